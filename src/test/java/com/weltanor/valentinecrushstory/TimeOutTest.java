/*
 * Runs a level until its clock reaches zero and checks both outcomes: a retry when the targets are
 * not met, and completion with stars, bonus and unlock when they are. ticksUntilTimeOut steps at
 * most 200 ticks, stops as soon as either outcome's flag is set, and then requires the clock to be
 * 0.
 */
package com.weltanor.valentinecrushstory;

import static com.weltanor.valentinecrushstory.PlayBoard.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The clock runs out → try again (stored score back, popup keys, retry); with stars, unlock. */
@RunWith(RobolectricTestRunner.class)
public class TimeOutTest {
	private Game game;

	@Before
	public void clearBest() {
		ValentineActivity.bestscore = 0;
	}

	@After
	public void close() {
		if (game != null)
			game.close();
	}

	private void ticksUntilTimeOut() {
		for (int i = 0; i < 200 && !game.activity.tryagainBool && !game.activity.levelBool; i++)
			game.ticks(1);
		assertEquals(0, game.activity.gametime);
	}

	@Test
	public void timeOutRetriesWithStoredScoreAndUnlocksAfterFiveStarLevels() {
		// Levels 1 and 2 are stored with 5 stars each, 3 levels unlocked, and a score of 500.
		prefs("LevelCount", "3", "levelStars0", "5", "levelStars1", "5", "GameScore", "500");
		game = start(3, 1);
		ValentineActivity a = game.activity;
		assertEquals(3, a.level);
		assertEquals(500, a.score);
		set(a, a.candyFrames[0], 89, 90, 91);
		game.frames(1000);
		// The set call gives a match whose points raise the score above the stored 500.
		assertTrue(a.score > 500);

		ticksUntilTimeOut();
		assertTrue(a.tryagainBool);
		// On time-out the score falls back to the stored 500, dropping what this attempt earned.
		assertEquals(500, a.score);
		assertEquals("500", pref("GameScore"));
		game.frames(1000);
		// After 1000 frames the fail popup has reached y 0 with its three keys.
		assertEquals(0, a.levelFailPopUP.getY(), 0);
		assertTrue(a.menuKey2.isVisible() && a.mapkey2.isVisible() && a.BackPauseKey2.isVisible());
		game.ticks(5);
		assertFalse(a.tryagainBool);
		assertFalse(a.levelFailPopUP.isVisible());
		// 5 more ticks retry on their own, with the clock back at about 50.
		assertEquals(50, a.gametime, 1);

		targetsToBottom(a, 3);
		game.frames(2000);
		int score = a.score;
		ticksUntilTimeOut();
		assertFalse(a.tryagainBool);
		assertTrue(a.levelComStar.isVisible());
		assertEquals(3, a.levelStars[2]);
		assertEquals("4", pref("LevelCount"));
		// With the targets met, time-out completes the level with 3 stars, saves LevelCount 4 and
		// adds 2000 to the score.
		assertEquals(score + 2000, a.score);
		game.ticks(6);
		// 6 ticks later level 4 is running.
		assertEquals(4, a.level);
	}

	@Test
	public void tryAgainKeysRetryAtOnceAndLeaveToTheMenu() {
		prefs("LevelCount", "2");
		game = start(2, 1);
		ValentineActivity a = game.activity;
		ticksUntilTimeOut();
		game.frames(1000);
		game.tap(a.BackPauseKey2);
		assertFalse(a.tryagainBool);
		// The back key retries at once with the clock at 50.
		assertEquals(50, a.gametime);

		ticksUntilTimeOut();
		game.frames(1000);
		game.tap(a.menuKey2);
		assertSame(a.menuScene, game.scene());
		// The menu key leaves for the menu and hides the popup keys.
		assertFalse(a.menuKey2.isVisible() || a.mapkey2.isVisible() || a.BackPauseKey2.isVisible());
	}
}
