// Stand-in for AndEngine's RatioResolutionPolicy.
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Only stores the ratio; nothing in this stub sizes a view with it.
 */
public class RatioResolutionPolicy {
	private final float mWidth, mHeight;

	public RatioResolutionPolicy(float width, float height) {
		mWidth = width;
		mHeight = height;
	}
}
