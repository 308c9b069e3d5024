// Stand-in for AndEngine's TiledTextureRegion.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
	private final int mColumns, mRows;
	private int mCurrentColumn, mCurrentRow;

	public TiledTextureRegion(BitmapTextureAtlas texture, int width, int height, String assetPath, int columns, int rows) {
		super(texture, width, height, assetPath);
		mColumns = columns;
		mRows = rows;
	}

	public int getTileWidth() {
		return getWidth() / mColumns;
	}

	public int getTileHeight() {
		return getHeight() / mRows;
	}

	public int getCurrentTileColumn() {
		return mCurrentColumn;
	}

	public int getCurrentTileRow() {
		return mCurrentRow;
	}

	public void setCurrentTileIndex(int tileColumn, int tileRow) {
		mCurrentColumn = tileColumn;
		mCurrentRow = tileRow;
	}

	public TiledTextureRegion deepCopy() {
		TiledTextureRegion copy = new TiledTextureRegion(getTexture(), getWidth(), getHeight(), getAssetPath(), mColumns, mRows);
		copy.setCurrentTileIndex(mCurrentColumn, mCurrentRow);
		return copy;
	}
}
