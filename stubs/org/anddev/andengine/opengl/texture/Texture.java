package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine's texture (no GPU): its size and options.
 */
public class Texture {
	private final int mWidth, mHeight;
	private final TextureOptions mTextureOptions;

	public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
		mWidth = pWidth;
		mHeight = pHeight;
		mTextureOptions = pTextureOptions;
	}
}
