package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's scene (the engine is not rebuilt, nothing is drawn). Holds its layers,
 * touch areas and update handlers. A touch goes to the touch areas from the last registered to the
 * first, hidden or not, and the first whose onAreaTouched returns true takes it; with binding on,
 * the MOVE and UP after a DOWN that an area took go to that area wherever they fall. A touch no
 * area takes goes to the scene touch listener.
 */
public class Scene {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final Layer[] mLayers;
	private final List<Entity> mTouchAreas = new ArrayList<Entity>();
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingEnabled, mVisible = true;
	private Entity mBoundTouchArea;

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++)
			mLayers[i] = new Layer();
	}

	public Layer getTopLayer() {
		return mLayers[mLayers.length - 1];
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Entity pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public void setTouchAreaBindingEnabled(boolean pEnabled) {
		mTouchAreaBindingEnabled = pEnabled;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void reset() {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
			handler.reset();
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean pVisible) { mVisible = pVisible; }

	/** One frame: the scene's update handlers, then its entities (animations). */
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
			handler.onUpdate(pSecondsElapsed);
		for (Layer layer : mLayers)
			for (Entity entity : layer.getEntities())
				entity.onUpdate(pSecondsElapsed);
	}

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		float x = pEvent.getX(), y = pEvent.getY();
		if (mBoundTouchArea != null && pEvent.getAction() != TouchEvent.ACTION_DOWN) {
			Entity bound = mBoundTouchArea;
			if (pEvent.getAction() == TouchEvent.ACTION_UP)
				mBoundTouchArea = null;
			if (bound.onAreaTouched(pEvent, x - bound.getX(), y - bound.getY()))
				return true;
			return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
		}
		List<Entity> areas = new ArrayList<Entity>(mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			Entity area = areas.get(i);
			if (area.contains(x, y) && area.onAreaTouched(pEvent, x - area.getX(), y - area.getY())) {
				if (mTouchAreaBindingEnabled && pEvent.getAction() == TouchEvent.ACTION_DOWN)
					mBoundTouchArea = area;
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pEvent);
	}
}
