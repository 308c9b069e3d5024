// Stand-in for AndEngine's TextureManager.
package org.anddev.andengine.opengl.texture;

import java.util.HashSet;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final HashSet<BitmapTextureAtlas> mLoaded = new HashSet<>();

	/**
	 * Only records the atlas in a set, whereas AndEngine uploads the texture to OpenGL.
	 */
	public boolean loadTexture(BitmapTextureAtlas texture) {
		return mLoaded.add(texture);
	}

	public boolean unloadTexture(BitmapTextureAtlas texture) {
		return mLoaded.remove(texture);
	}

	public boolean isTextureLoaded(BitmapTextureAtlas texture) {
		return mLoaded.contains(texture);
	}
}
