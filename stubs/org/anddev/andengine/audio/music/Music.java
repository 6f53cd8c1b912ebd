package org.anddev.andengine.audio.music;

import android.os.SystemClock;

/**
 * Stand-in for AndEngine's music (no sound device): play state only. A track plays for its length,
 * unless it loops; pause keeps the position, and resume goes on from it (from the start once the
 * track has ended).
 */
public class Music {
	private final long mLengthMs;
	private long mPositionMs, mStartedAt;
	private boolean mPlaying, mLooping;

	/**
	 * Takes a length in milliseconds, not a MediaPlayer as AndEngine's Music does.
	 */
	Music(long pLengthMs) {
		mLengthMs = pLengthMs;
	}

	public void resume() {
		if (isPlaying())
			return;
		if (mPositionMs >= mLengthMs)
			mPositionMs = 0;
		mStartedAt = SystemClock.uptimeMillis();
		mPlaying = true;
	}

	public void pause() {
		if (isPlaying())
			mPositionMs += SystemClock.uptimeMillis() - mStartedAt;
		mPlaying = false;
	}

	public boolean isPlaying() {
		if (mPlaying && !mLooping && mPositionMs + SystemClock.uptimeMillis() - mStartedAt >= mLengthMs) {
			mPlaying = false;
			mPositionMs = mLengthMs;
		}
		return mPlaying;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
