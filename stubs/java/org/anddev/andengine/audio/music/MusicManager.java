// Stand-in for AndEngine's MusicManager: keeps the engine's music so that it goes with the activity.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<>();

	synchronized void add(Music music) {
		mMusics.add(music);
	}

	public synchronized void releaseAll() {
		for (Music music : mMusics) {
			music.release();
		}
		mMusics.clear();
	}
}
