package org.anddev.andengine.engine.camera;

/**
 * Stand-in for AndEngine's camera: the game's coordinate space, which touches are mapped into.
 */
public class Camera {
	private final float mWidth, mHeight;

	/**
	 * Drops pX and pY, which AndEngine's camera keeps as its origin.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
}
