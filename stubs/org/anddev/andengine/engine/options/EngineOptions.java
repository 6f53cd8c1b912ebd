package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/**
 * Stand-in for AndEngine's engine options: the camera, orientation and what the game needs.
 */
public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE }

	private final Camera mCamera;

	/**
	 * Keeps only the camera; AndEngine's options also keep fullscreen, orientation and resolution
	 * policy.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() { return mCamera; }

	/** No sound device: music and sound keep a play state only, whatever is asked. */
	public EngineOptions setNeedsMusic(boolean pNeedsMusic) {
		return this;
	}

	public EngineOptions setNeedsSound(boolean pNeedsSound) {
		return this;
	}
}
