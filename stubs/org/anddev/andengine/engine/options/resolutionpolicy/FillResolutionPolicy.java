package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stand-in for AndEngine's fill policy: the camera is stretched over the whole view.
 */
public class FillResolutionPolicy {
}
