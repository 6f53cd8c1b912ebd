package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Stand-in for AndEngine's engine (not rebuilt; there is no renderer). It holds the shown scene and
 * runs the update loop on the main looper, a frame about every 1/60 s while started and not
 * paused: the engine's update handlers, then the shown scene's handlers and animations.
 * Touches go to the shown scene.
 */
public class Engine {
	/**
	 * A fixed delay between frames; AndEngine's base Engine runs its update thread without a frame
	 * cap.
	 */
	private static final long FRAME_MS = 16;

	private final EngineOptions mEngineOptions;
	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private volatile Scene mScene;
	private boolean mStarted, mRunning;
	private long mLastFrame;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastFrame) / 1000f;
			mLastFrame = now;
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
				handler.onUpdate(seconds);
			Scene scene = mScene;
			if (scene != null)
				scene.onUpdate(seconds);
			if (mRunning)
				mHandler.postDelayed(this, FRAME_MS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() { return mEngineOptions; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public MusicManager getMusicManager() { return mMusicManager; }

	public Scene getScene() { return mScene; }
	public void setScene(Scene pScene) { mScene = pScene; }

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void start() {
		mStarted = true;
		onResume();
	}

	public void onResume() {
		if (mStarted && !mRunning) {
			mRunning = true;
			mLastFrame = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MS);
		}
	}

	public void onPause() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/**
	 * Hands the event straight to the scene; AndEngine's engine first converts it into scene
	 * coordinates through the camera.
	 */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		Scene scene = mScene;
		return scene != null && scene.onSceneTouchEvent(pTouchEvent);
	}
}
