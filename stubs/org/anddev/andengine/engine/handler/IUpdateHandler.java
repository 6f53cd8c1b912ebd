package org.anddev.andengine.engine.handler;

/**
 * Stand-in for AndEngine's update handler: called every engine frame with the seconds since the last.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
