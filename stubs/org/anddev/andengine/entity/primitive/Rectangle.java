package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's rectangle (nothing is drawn, so its colour is not kept).
 */
public class Rectangle extends Entity {
	public Rectangle(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * AndEngine draws the rectangle in this colour; here the arguments are ignored.
	 */
	public void setColor(float pRed, float pGreen, float pBlue) {
	}
}
