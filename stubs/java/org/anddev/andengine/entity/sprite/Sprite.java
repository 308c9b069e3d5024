// Stand-in for AndEngine's Sprite: held, never drawn.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Entity implements Scene.ITouchArea {
	private final TextureRegion mTextureRegion;
	private final float mWidth, mHeight;
	private float mX, mY, mRotation, mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private int mSourceBlendFunction, mDestinationBlendFunction;

	public Sprite(float x, float y, TextureRegion region) {
		this(x, y, region.getWidth(), region.getHeight(), region);
	}

	protected Sprite(float x, float y, float width, float height, TextureRegion region) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		mTextureRegion = region;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getRotation() {
		return mRotation;
	}

	/** Degrees, clockwise on screen, about the centre. */
	public void setRotation(float rotation) {
		mRotation = rotation;
	}

	public void setColor(float red, float green, float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}

	public void setAlpha(float alpha) {
		mAlpha = alpha;
	}

	public void setBlendFunction(int sourceBlendFunction, int destinationBlendFunction) {
		mSourceBlendFunction = sourceBlendFunction;
		mDestinationBlendFunction = destinationBlendFunction;
	}

	/** Undoes the rotation and scale about the centre; the result is relative to the unscaled top-left. */
	@Override
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		double angle = Math.toRadians(-mRotation), cos = Math.cos(angle), sin = Math.sin(angle);
		float dx = x - mX - mWidth / 2, dy = y - mY - mHeight / 2;
		return new float[] { (float) (dx * cos - dy * sin) / getScaleX() + mWidth / 2, (float) (dx * sin + dy * cos) / getScaleX() + mHeight / 2 };
	}

	@Override
	public boolean contains(float x, float y) {
		float[] local = convertSceneToLocalCoordinates(x, y);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		return false;
	}
}
