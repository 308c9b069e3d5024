// Stand-in for AndEngine's MusicFactory.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
		// Only checks that the asset opens, where AndEngine also loads it into a MediaPlayer.
		context.getAssets().open(assetPath).close();
		Music music = new Music(assetPath);
		musicManager.add(music);
		return music;
	}
}
