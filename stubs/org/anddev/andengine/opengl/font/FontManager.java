package org.anddev.andengine.opengl.font;

/**
 * Stand-in for AndEngine's font manager (no GPU, so no glyphs to upload).
 */
public class FontManager {
	/**
	 * Does nothing here; AndEngine's FontManager keeps the fonts so that their glyph textures get
	 * updated.
	 */
	public void loadFonts(Font... pFonts) {
	}
}
