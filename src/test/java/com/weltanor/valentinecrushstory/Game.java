/*
 * Lets tests drive a ValentineActivity as a host would. The constructor brings the activity all
 * the way to window focus. From then on, time passes only through the frames method, which idles
 * the main looper, and the ticks method, which also runs the app's timer task by hand. The engine
 * and its current scene are read through AndEngine's private mEngine field. Touches are given in
 * the game's 720x480 scene coordinates and scaled to the content view's real size. close must be
 * called at the end so the app's timer does not outlive the test.
 */
package com.weltanor.valentinecrushstory;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the activity as its host does: lifecycle, looper frames, the app's timer task, touches. */
class Game {
	final ActivityController<ValentineActivity> controller;
	final ValentineActivity activity;

	Game() {
		// The activity receives the whole start-up chain, through visibility and window focus,
		// before the tests touch it.
		controller = Robolectric.buildActivity(ValentineActivity.class).create().start().resume().visible()
				.windowFocusChanged(true);
		activity = controller.get();
	}

	static Game toMenu() {
		Game game = new Game();
		// Polls at most 60 ticks; if the menu never shows, the method returns anyway and the
		// caller's later assertions fail.
		game.ticksUntil(game.activity.menuScene);
		return game;
	}

	Engine engine() {
		try {
			// BaseGameActivity keeps the engine in a private field, so it is read by reflection; a
			// missing field becomes an AssertionError.
			java.lang.reflect.Field field = BaseGameActivity.class.getDeclaredField("mEngine");
			field.setAccessible(true);
			return (Engine) field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Scene scene() {
		return engine().getScene();
	}

	void frames(long ms) {
		// Advances the looper clock by ms and runs whatever it posts in that time, including
		// engine frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the app's own timer task (one second of its clock) between frames. */
	void ticks(int count) {
		for (int i = 0; i < count; i++) {
			frames(50);
			// Each run stands for one second on the app's clock; the 50 ms of frames before and
			// after let scene changes settle.
			activity.task.run();
			frames(50);
		}
	}

	void ticksUntil(Scene scene) {
		// Compares scenes by identity and stops quietly after 60 ticks.
		for (int i = 0; i < 60 && scene() != scene; i++)
			ticks(1);
	}

	void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scales scene coordinates to pixels: x 360 on a view 1440 pixels wide becomes 720.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 720f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of a sprite, then lets half a second of frames pass. */
	void tap(Entity entity) {
		tap(entity.getX() + entity.getWidth() / 2, entity.getY() + entity.getHeight() / 2);
		frames(500);
	}

	/** No active network, so ConnectionDetector says offline. */
	static void offline() {
		// With no active network info, ConnectionDetector reports the device as offline.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	void close() {
		// Stops the app's own Timer so it cannot fire after the test ends.
		activity.timerCancel();
	}
}
