package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for AndEngine's font manager (no GPU): keeps the fonts it is asked to load.
 */
public class FontManager {
	private final List<Font> mFonts = new ArrayList<Font>();

	public void loadFonts(Font... pFonts) {
		mFonts.addAll(Arrays.asList(pFonts));
	}
}
