// Stand-in for AndEngine's BaseTouchController.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseTouchController implements ITouchController {
	private ITouchEventCallback mTouchEventCallback;

	@Override
	public void setTouchEventCallback(ITouchEventCallback touchEventCallback) {
		mTouchEventCallback = touchEventCallback;
	}

	protected boolean fireTouchEvent(float x, float y, int action, int pointerID, MotionEvent motionEvent) {
		// The callback is called at once on the calling thread, whereas AndEngine can instead
		// queue the event for its update thread.
		return mTouchEventCallback != null && mTouchEventCallback.onTouchEvent(TouchEvent.obtain(x, y, action, pointerID, motionEvent));
	}
}
