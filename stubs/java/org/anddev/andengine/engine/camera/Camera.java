// Stand-in for AndEngine's Camera.
package org.anddev.andengine.engine.camera;

/**
 * Only holds its bounds; nothing in this stub draws or converts through them.
 */
public class Camera {
	private final float mX, mY, mWidth, mHeight;

	public Camera(float x, float y, float width, float height) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}
}
