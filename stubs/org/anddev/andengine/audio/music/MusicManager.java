package org.anddev.andengine.audio.music;

/**
 * Stand-in for AndEngine's music manager (no sound device).
 */
public class MusicManager {
}
