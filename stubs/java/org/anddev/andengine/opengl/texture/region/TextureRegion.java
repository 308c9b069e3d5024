// Stand-in for AndEngine's TextureRegion: a size and the asset it came from, no pixels.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final int mWidth, mHeight;
	private final String mAssetPath;

	public TextureRegion(BitmapTextureAtlas texture, int width, int height, String assetPath) {
		mTexture = texture;
		mWidth = width;
		mHeight = height;
		mAssetPath = assetPath;
	}

	public BitmapTextureAtlas getTexture() {
		return mTexture;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public String getAssetPath() {
		return mAssetPath;
	}
}
