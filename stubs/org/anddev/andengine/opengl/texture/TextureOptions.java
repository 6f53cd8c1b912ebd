package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's texture options (no GPU: the option is only named).
 */
public class TextureOptions {
	/**
	 * AndEngine's constant carries GL filter, wrap and premultiplied-alpha settings; this one
	 * holds none.
	 */
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
