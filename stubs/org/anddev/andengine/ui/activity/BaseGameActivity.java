package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's game activity (the engine is not rebuilt, nothing is drawn). onCreate
 * takes the engine from onLoadEngine and shows a full-screen view that turns MotionEvents into
 * TouchEvents in camera coordinates (the camera stretched over the view). The first time the
 * activity is resumed with window focus it loads resources and the scene, shows that scene, calls
 * onLoadComplete, and starts the engine.
 */
public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		// A plain View takes the place of AndEngine's RenderSurfaceView, so no GL surface is
		// created.
		setContentView(new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent pEvent) {
				Camera camera = mEngine.getEngineOptions().getCamera();
				return mEngine.onTouchEvent(new TouchEvent(pEvent.getActionMasked(),
						pEvent.getX() * camera.getWidth() / getWidth(),
						pEvent.getY() * camera.getHeight() / getHeight()));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (hasWindowFocus())
			doResume();
	}

	@Override
	public void onWindowFocusChanged(boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		if (pHasWindowFocus)
			doResume();
	}

	private void doResume() {
		if (!mGameLoaded) {
			mGameLoaded = true;
			onLoadResources();
			mEngine.setScene(onLoadScene());
			onLoadComplete();
		}
		mEngine.start();
	}
}
