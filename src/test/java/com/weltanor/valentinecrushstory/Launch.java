/*
 * Runs as a JUnit test so that Robolectric supplies the Android runtime. It polls the engine's
 * scene every 16 ms and prints each change by field name. The loop sleeps in real time as well,
 * because the app's timer counts real seconds while the looper counts virtual ones.
 */
package com.weltanor.valentinecrushstory;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (not part of the test run): the host's part only. Builds the launcher activity,
 * lets main-looper frames and real seconds pass (the app's own Timer counts real seconds) until the
 * menu is up, then -Dseconds more, and prints the name of each scene the engine shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() throws Exception {
		Game game = new Game();
		// -Dseconds is given in seconds and turned into ms; a menuAt of -1 means the menu has not
		// appeared yet.
		long extra = Long.getLong("seconds", 0) * 1000, menuAt = -1, start = System.currentTimeMillis();
		Scene shown = null;
		// Until the menu appears, the loop allows up to 60 real seconds; after that it runs for
		// extra ms more, so with seconds=0 it ends just after the menu shows.
		while (menuAt < 0 ? System.currentTimeMillis() - start < 60000 : System.currentTimeMillis() - menuAt < extra) {
			if (game.scene() != shown) {
				shown = game.scene();
				System.out.println("scene: " + nameOf(game.activity, shown));
				if (shown == game.activity.menuScene && menuAt < 0)
					menuAt = System.currentTimeMillis();
			}
			// Looper time and real time move in the same 16 ms steps, so engine frames and the
			// real Timer stay roughly together.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			Thread.sleep(16);
		}
		game.close();
	}

	/**
	 * Returns the name of the activity's Scene-typed field that holds this exact instance, or the
	 * scene's toString when no field holds it.
	 */
	private static String nameOf(ValentineActivity activity, Scene scene) throws IllegalAccessException {
		for (Field field : ValentineActivity.class.getDeclaredFields())
			if (field.getType() == Scene.class) {
				field.setAccessible(true);
				if (field.get(activity) == scene)
					return field.getName();
			}
		return String.valueOf(scene);
	}
}
