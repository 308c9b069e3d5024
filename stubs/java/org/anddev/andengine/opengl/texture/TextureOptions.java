// Stand-in for AndEngine's TextureOptions.
package org.anddev.andengine.opengl.texture;

public enum TextureOptions {
	NEAREST, BILINEAR_PREMULTIPLYALPHA
}
