// Stand-in for AndEngine's BaseOnScreenControl.
package org.anddev.andengine.engine.camera.hud.controls;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseOnScreenControl extends Scene {
	public interface IOnScreenControlListener {
		void onControlChange(BaseOnScreenControl baseOnScreenControl, float valueX, float valueY);
	}

	private final Sprite mControlBase, mControlKnob;
	private final float mTimeBetweenUpdates;
	private final IOnScreenControlListener mListener;
	private float mValueX, mValueY, mSinceUpdate;
	private int mPointerID = -1;

	/**
	 * The camera argument is ignored here, where AndEngine's control is a HUD set on that camera.
	 */
	public BaseOnScreenControl(float x, float y, Camera camera, TextureRegion baseRegion, TextureRegion knobRegion, float timeBetweenUpdates, IOnScreenControlListener listener) {
		mControlBase = new Sprite(x, y, baseRegion);
		mControlKnob = new Sprite(0, 0, knobRegion);
		mTimeBetweenUpdates = timeBetweenUpdates;
		mListener = listener;
		attachChild(mControlBase);
		attachChild(mControlKnob);
		setValues(0, 0);
	}

	public Sprite getControlBase() {
		return mControlBase;
	}

	/** Nested controls see the touch first; then a down on the base holds the knob for that pointer until it lifts. */
	@Override
	public boolean onSceneTouchEvent(TouchEvent event) {
		if (super.onSceneTouchEvent(event)) {
			return true;
		}
		float halfWidth = mControlBase.getWidth() / 2, halfHeight = mControlBase.getHeight() / 2;
		if (event.getPointerID() == mPointerID) {
			if (!event.isActionMove() && !event.isActionDown()) {
				mPointerID = -1;
				setValues(0, 0);
				return true;
			}
		} else if (mPointerID != -1 || !event.isActionDown() || !mControlBase.contains(event.getX(), event.getY())) {
			return false;
		}
		mPointerID = event.getPointerID();
		setValues(clamp((event.getX() - mControlBase.getX()) / halfWidth - 1), clamp((event.getY() - mControlBase.getY()) / halfHeight - 1));
		return true;
	}

	private static float clamp(float value) {
		return Math.max(-1, Math.min(1, value));
	}

	private void setValues(float valueX, float valueY) {
		mValueX = valueX;
		mValueY = valueY;
		mControlKnob.setPosition(mControlBase.getX() + mControlBase.getWidth() * (1 + valueX) / 2 - mControlKnob.getWidth() / 2, mControlBase.getY() + mControlBase.getHeight() * (1 + valueY) / 2 - mControlKnob.getHeight() / 2);
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		super.onUpdate(secondsElapsed);
		mSinceUpdate += secondsElapsed;
		if (mSinceUpdate >= mTimeBetweenUpdates) {
			mSinceUpdate -= mTimeBetweenUpdates;
			mListener.onControlChange(this, mValueX, mValueY);
		}
	}
}
