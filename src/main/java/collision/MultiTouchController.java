/*
 * Turns Android motion events into the engine's touch events and keeps each pointer's id, so that
 * several fingers can be told apart. A down or an up, whether for the first finger or a later one,
 * fires one event for the pointer whose action it is. A move fires one event for each pointer
 * still down, because a move carries all of them. Any other action returns false.
 */
package collision;

import android.os.Build;
import android.view.MotionEvent;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.BaseTouchController;

public class MultiTouchController extends BaseTouchController {
	/**
	 * Throws MultiTouchException below Eclair, so callers must be ready to fall back to a single
	 * pointer.
	 */
	public MultiTouchController() throws MultiTouchException {
		// Pointer ids in MotionEvents came with Android 2.0 (Eclair).
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
			throw new MultiTouchException();
		}
	}

	@Override
	public boolean onHandleMotionEvent(final MotionEvent pMotionEvent) {
		switch (pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				return this.fireChangedPointer(pMotionEvent, TouchEvent.ACTION_DOWN);
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				return this.fireChangedPointer(pMotionEvent, TouchEvent.ACTION_UP);
			case MotionEvent.ACTION_MOVE:
				boolean handled = false;
				for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
					handled |= this.fireTouchEvent(pMotionEvent.getX(i), pMotionEvent.getY(i), TouchEvent.ACTION_MOVE, pMotionEvent.getPointerId(i), pMotionEvent);
				}
				// True if any pointer's event was handled; |= does not short-circuit, so every
				// pointer still fires after one is handled.
				return handled;
			default:
				return false;
		}
	}

	private boolean fireChangedPointer(final MotionEvent pMotionEvent, final int pAction) {
		final int index = pMotionEvent.getActionIndex();
		return this.fireTouchEvent(pMotionEvent.getX(index), pMotionEvent.getY(index), pAction, pMotionEvent.getPointerId(index), pMotionEvent);
	}
}
