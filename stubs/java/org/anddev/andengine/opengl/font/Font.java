// Stand-in for AndEngine's Font.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	private final BitmapTextureAtlas mTexture;
	private final Typeface mTypeface;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;

	/**
	 * Only stores its arguments, whereas AndEngine's Font renders glyphs into its texture.
	 */
	public Font(BitmapTextureAtlas texture, Typeface typeface, float size, boolean antiAlias, int color) {
		mTexture = texture;
		mTypeface = typeface;
		mSize = size;
		mAntiAlias = antiAlias;
		mColor = color;
	}
}
