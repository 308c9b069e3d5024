// Stand-in for AndEngine's MusicManager (nothing to manage without an audio device).
package org.anddev.andengine.audio.music;

public class MusicManager {
}
