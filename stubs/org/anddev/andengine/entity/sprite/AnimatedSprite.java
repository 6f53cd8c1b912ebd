package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's animated sprite (nothing is drawn). The current tile is held by the
 * tiled region, so sprites that share a region share the frame. animate(ms) loops over all tiles
 * until stopAnimation; animate(durations, first, last, loopCount) plays first..last once plus
 * loopCount repeats and stops on the last frame. Frames advance with the engine's update time.
 */
public class AnimatedSprite extends Sprite {
	private long[] mDurations;
	private int mFirstTile, mLastTile, mLoops, mFrame;
	private float mElapsedMs;
	private boolean mAnimationRunning;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) super.getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return getTextureRegion().getCurrentTileIndex();
	}

	public void setCurrentTileIndex(int pTileIndex) {
		getTextureRegion().setCurrentTileIndex(pTileIndex);
	}

	public void animate(long pFrameDurationEach) {
		long[] durations = new long[getTextureRegion().getTileCount()];
		java.util.Arrays.fill(durations, pFrameDurationEach);
		animate(durations, 0, durations.length - 1, -1);
	}

	public void animate(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, int pLoopCount) {
		mDurations = pFrameDurations;
		mFirstTile = pFirstTileIndex;
		mLastTile = pLastTileIndex;
		mLoops = pLoopCount;
		mFrame = pFirstTileIndex;
		mElapsedMs = 0;
		mAnimationRunning = true;
		setCurrentTileIndex(mFrame);
	}

	public void stopAnimation() {
		mAnimationRunning = false;
	}

	public boolean isAnimationRunning() {
		return mAnimationRunning;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mAnimationRunning)
			return;
		mElapsedMs += pSecondsElapsed * 1000;
		while (mAnimationRunning && mElapsedMs >= mDurations[mFrame - mFirstTile]) {
			mElapsedMs -= mDurations[mFrame - mFirstTile];
			if (mFrame < mLastTile) {
				mFrame++;
			} else if (mLoops != 0) {
				if (mLoops > 0)
					mLoops--;
				mFrame = mFirstTile;
			} else {
				mAnimationRunning = false;
			}
			setCurrentTileIndex(mFrame);
		}
	}
}
