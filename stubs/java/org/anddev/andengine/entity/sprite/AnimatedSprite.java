// Stand-in for AndEngine's AnimatedSprite: one tile in size.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	public AnimatedSprite(float x, float y, TiledTextureRegion region) {
		super(x, y, region.getTileWidth(), region.getTileHeight(), region);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public void setCurrentTileIndex(int tileColumn, int tileRow) {
		getTextureRegion().setCurrentTileIndex(tileColumn, tileRow);
	}
}
