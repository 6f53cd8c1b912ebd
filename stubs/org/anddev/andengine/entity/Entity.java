package org.anddev.andengine.entity;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's entity (the engine is not rebuilt, nothing is drawn): position, size
 * and visibility of a thing on a layer; a registered touch area is hit inside its
 * rectangle, shown or not; the engine calls onUpdate on the shown scene's entities every frame.
 */
public class Entity {
	protected float mX, mY, mWidth, mHeight;
	private boolean mVisible = true;

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }
	/** Nothing is drawn and touch areas are axis-aligned rectangles, so rotation changes nothing here. */
	public void setRotation(float pRotation) { }

	/**
	 * Tests the unrotated, unscaled rectangle with inclusive edges; AndEngine's shapes test their
	 * transformed outline.
	 */
	public boolean contains(float pX, float pY) {
		return pX >= getX() && pX <= getX() + getWidth() && pY >= getY() && pY <= getY() + getHeight();
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	public void onUpdate(float pSecondsElapsed) {
	}
}
