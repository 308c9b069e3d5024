// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int x, int y) {
		// The path is used as given, whereas AndEngine prefixes the base path set with
		// setAssetBasePath.
		return createFromSource(atlas, new AssetBitmapTextureAtlasSource(context, assetPath), x, y);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas atlas, IBitmapTextureAtlasSource source, int x, int y) {
		place(atlas, source, x, y);
		return new TextureRegion(atlas, source.getWidth(), source.getHeight(), source.getAssetPath());
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath, int x, int y, int columns, int rows) {
		IBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(context, assetPath);
		place(atlas, source, x, y);
		return new TiledTextureRegion(atlas, source.getWidth(), source.getHeight(), assetPath, columns, rows);
	}

	/**
	 * Only the bounds are checked and nothing is added to the atlas, whereas AndEngine stores the
	 * source there to fill with its pixels.
	 */
	private static void place(BitmapTextureAtlas atlas, IBitmapTextureAtlasSource source, int x, int y) {
		if (x < 0 || y < 0 || x + source.getWidth() > atlas.mWidth || y + source.getHeight() > atlas.mHeight) {
			throw new IllegalArgumentException(source.getAssetPath() + " does not fit its " + atlas.mWidth + "x" + atlas.mHeight + " atlas at " + x + "," + y);
		}
	}
}
