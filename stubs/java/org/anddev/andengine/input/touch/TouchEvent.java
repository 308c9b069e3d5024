// Stand-in for AndEngine's TouchEvent.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final float mX, mY;
	private final int mAction, mPointerID;

	/**
	 * The MotionEvent is ignored and not kept, unlike AndEngine's TouchEvent, which holds it and
	 * returns it from getMotionEvent.
	 */
	private TouchEvent(float x, float y, int action, int pointerID, MotionEvent motionEvent) {
		mX = x;
		mY = y;
		mAction = action;
		mPointerID = pointerID;
	}

	/**
	 * Each call builds a new event, whereas AndEngine takes events from a pool and recycles them
	 * after use.
	 */
	public static TouchEvent obtain(float x, float y, int action, int pointerID, MotionEvent motionEvent) {
		return new TouchEvent(x, y, action, pointerID, motionEvent);
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getPointerID() {
		return mPointerID;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == ACTION_UP;
	}

	public boolean isActionMove() {
		return mAction == ACTION_MOVE;
	}
}
