// Stand-in for AndEngine's BoundCamera.
package org.anddev.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;

	public BoundCamera(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public void setBoundsEnabled(boolean boundsEnabled) {
		// Only stored; this stub never clamps anything to bounds.
		mBoundsEnabled = boundsEnabled;
	}
}
