// Stand-in for AndEngine's ITouchController.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;

public interface ITouchController {
	interface ITouchEventCallback {
		boolean onTouchEvent(TouchEvent touchEvent);
	}

	void setTouchEventCallback(ITouchEventCallback touchEventCallback);

	boolean onHandleMotionEvent(MotionEvent motionEvent);
}
