// Stand-in for AndEngine's SingleTouchControler: the first pointer only.
package org.anddev.andengine.input.touch.controller;

import android.view.MotionEvent;

public class SingleTouchControler extends BaseTouchController {
	@Override
	public boolean onHandleMotionEvent(MotionEvent motionEvent) {
		int action = motionEvent.getActionMasked();
		// Pointer and later actions are dropped, whereas AndEngine forwards every action as
		// pointer 0.
		if (action > MotionEvent.ACTION_CANCEL) {
			return false;
		}
		return fireTouchEvent(motionEvent.getX(0), motionEvent.getY(0), action, motionEvent.getPointerId(0), motionEvent);
	}
}
