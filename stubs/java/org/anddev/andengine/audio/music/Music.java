// Stand-in for AndEngine's Music, with no audio device: logs each call; only a looping track keeps playing.
package org.anddev.andengine.audio.music;

import android.util.Log;

public class Music {
	private static final String TAG = "Music";
	private final String mAssetPath;
	private volatile boolean mLooping, mPlaying;
	private float mVolume = 1;

	Music(String assetPath) {
		mAssetPath = assetPath;
	}

	public void play() {
		// A track that does not loop counts as finished at once, where AndEngine's Music keeps
		// playing until the track ends.
		mPlaying = mLooping;
		Log.i(TAG, (mLooping ? "play looping " : "play ") + mAssetPath);
	}

	public void pause() {
		mPlaying = false;
		Log.i(TAG, "pause " + mAssetPath);
	}

	public void stop() {
		mPlaying = false;
		Log.i(TAG, "stop " + mAssetPath);
	}

	void release() {
		mPlaying = false;
		Log.i(TAG, "release " + mAssetPath);
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean looping) {
		mLooping = looping;
	}

	public void setVolume(float volume) {
		mVolume = volume;
	}
}
