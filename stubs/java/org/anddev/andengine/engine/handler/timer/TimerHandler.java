// Stand-in for AndEngine's TimerHandler: fires once.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final float mSeconds;
	private final ITimerCallback mCallback;
	private double mElapsed;
	private boolean mDone;

	public TimerHandler(float seconds, ITimerCallback callback) {
		mSeconds = seconds;
		mCallback = callback;
	}

	@Override
	public void onUpdate(float secondsElapsed) {
		if (mDone) {
			return;
		}
		mElapsed += secondsElapsed;
		if (mElapsed >= mSeconds) {
			mDone = true;
			mCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mElapsed = 0;
		mDone = false;
	}
}
