package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's texture (no GPU, so nothing is uploaded): what regions are cut from.
 */
public class Texture {
	/**
	 * Size and options are dropped and nothing is checked; AndEngine's Texture keeps them and
	 * throws IllegalArgumentException when a side is not a power of two.
	 */
	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
	}
}
