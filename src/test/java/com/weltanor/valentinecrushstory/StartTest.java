/*
 * Runs a fresh Game through its start scenes to the menu and checks which ad calls the stub
 * singletons recorded. Their logs are emptied before each test because they outlive it.
 */
package com.weltanor.valentinecrushstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.iinmobi.adsdk.AdSdk;

import mobi.cyleren.android.ads.CylerenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, through the logos and the splash, to the menu; ads asked for at start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Game game;

	@Before
	public void clearRecords() {
		CylerenManager.getInstance(null).requests.clear();
		AdSdk.getInstance().calls.clear();
		ValentineActivity.bestscore = 0;
	}

	@After
	public void close() {
		if (game != null)
			game.close();
	}

	@Test
	public void startsThroughLogosToMenuAndAsksForStartAd() {
		game = new Game();
		assertSame(game.activity.logoScene, game.scene());
		// 100 frames are enough to leave the first logo for the second.
		game.frames(100);
		assertSame(game.activity.logoScene2, game.scene());
		game.ticksUntil(game.activity.splashScene);
		assertSame(game.activity.splashScene, game.scene());
		game.ticksUntil(game.activity.menuScene);
		assertSame(game.activity.menuScene, game.scene());

		game.tap(game.activity.newGameSprite);
		assertSame(game.activity.levelSelctionScene, game.scene());
		// One start ad is asked for, as an interstitial, and the iinmobi calls come in the order
		// start, setLocationQuantity 5, activityStart.
		assertEquals("[START YOUR_CYLEREN_ZONE_ID INTERSTITIAL]", CylerenManager.getInstance(null).requests.toString());
		assertEquals("[start, setLocationQuantity 5, activityStart]", AdSdk.getInstance().calls.toString());
	}

	@Test
	public void offlineStartAsksForNoAdButRuns() {
		Game.offline();
		game = Game.toMenu();
		assertSame(game.activity.menuScene, game.scene());
		// Offline, no Cyleren ad is requested, yet AdSdk is still called and the menu is reached.
		assertTrue(CylerenManager.getInstance(null).requests.isEmpty());
		assertFalse(AdSdk.getInstance().calls.isEmpty());
	}
}
