// Stand-in for AndEngine's FontManager.
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<>();

	public void loadFont(Font font) {
		mFonts.add(font);
	}
}
