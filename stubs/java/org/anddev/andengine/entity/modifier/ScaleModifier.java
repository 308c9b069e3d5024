// Stand-in for AndEngine's ScaleModifier.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier implements IEntityModifier {
	private final float mDuration, mFrom, mTo;
	private float mElapsed;
	private boolean mFinished;

	public ScaleModifier(float duration, float fromScale, float toScale) {
		mDuration = duration;
		mFrom = fromScale;
		mTo = toScale;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		if (mFinished) {
			return 0;
		}
		float used = secondsElapsed;
		if (used >= mDuration - mElapsed) {
			used = mDuration - mElapsed;
			mElapsed = mDuration;
			mFinished = true;
		} else {
			mElapsed += used;
		}
		item.setScale(mFinished ? mTo : mFrom + (mTo - mFrom) * mElapsed / mDuration);
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}
}
