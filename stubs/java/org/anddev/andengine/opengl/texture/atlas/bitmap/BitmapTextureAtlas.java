// Stand-in for AndEngine's BitmapTextureAtlas: a size, no pixels.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	/**
	 * Any width and height are accepted, whereas AndEngine's BitmapTextureAtlas throws unless both
	 * are powers of two.
	 */
	public BitmapTextureAtlas(int width, int height, TextureOptions textureOptions) {
		mWidth = width;
		mHeight = height;
		mTextureOptions = textureOptions;
	}
}
