/*
 * Plays a level from start to finish with fixed seeds. Level 1 is read cell by cell against its
 * level file, a failed swap and a matching swap are checked, all targets are collected, and the
 * test waits through the timer ticks until level 2 loads. A second test does the same for the last
 * level, which ends at the menu. Ad requests go to the manager's shared list and are cleared
 * before each test, so the online and offline cases can compare the full list.
 */
package com.weltanor.valentinecrushstory;

import static com.weltanor.valentinecrushstory.PlayBoard.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import mobi.cyleren.android.ads.CylerenManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A level from the card to the next level; level 30 to the congratulations and the menu. A
 * completed level asks for the IN ad when online, and none offline.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private Game game;
	private final List<String> adRequests = CylerenManager.getInstance(null).requests;

	@Before
	public void clearBest() {
		ValentineActivity.bestscore = 0;
		adRequests.clear();
	}

	@After
	public void close() {
		if (game != null)
			game.close();
	}

	@Test
	public void levelOneSwapsMatchesCollectsTargetsAndLoadsLevelTwo() throws Exception {
		game = start(1, 5);
		ValentineActivity a = game.activity;
		assertSame(a.gameScene, game.scene());
		String file = file(1);
		// The freshly started board shows exactly the letters of level file 1.
		for (int i = 0; i < 110; i++)
			assertEquals("cell " + i, frameOf(a, file.charAt(i)), a.tileSpr[i].getCurrentTileIndex());

		// 89 <-> 90 makes no run: the tiles slide back and the board stays as it was
		int[] before = board(a);
		tapCell(game, 89);
		tapCell(game, 90);
		game.frames(1000);
		assertArrayEquals(before, board(a));
		assertEquals(0, a.score);

		// 29 <-> 40 makes the row run 39 40 41: rows 1-2 of those columns fall one row, row 1 refills
		tapCell(game, 29);
		tapCell(game, 40);
		game.frames(2000);
		int swapped = before[29];
		before[29] = before[40];
		before[40] = swapped;
		int[] after = board(a);
		for (int i = 0; i < 110; i++) {
			int column = i % 11, row = i / 11;
			// Only columns 6 to 8, rows 1 to 3 change: row 1 is refilled with candies below frame
			// 10, and rows 2 and 3 take the tile from one row up.
			if (column < 6 || column > 8 || row == 0 || row > 3)
				assertEquals("cell " + i, before[i], after[i]);
			else if (row == 1)
				assertTrue("refill " + i, after[i] < 10);
			else
				assertEquals("cell " + i, before[i - 11], after[i]);
		}
		assertEquals(10, a.score); // seed 5: the refills make no further run

		targetsToBottom(a, 4);
		int scoreBefore = a.score;
		// Keeps the score from the frame before completion, so the completion bonus can be
		// measured.
		for (int i = 0; i < 300 && !a.levelBool; i++) {
			scoreBefore = a.score;
			game.frames(16);
		}
		game.frames(100);
		assertEquals("2", a.gift1CountVal.getText());
		assertEquals("2", a.gift2CountVal.getText());
		assertTrue(a.levelBool);
		assertEquals(5, a.levelStars[0]);
		assertEquals("5", pref("levelStars0"));
		assertEquals("2", pref("LevelCount"));
		// Level 1 is being completed for the first time, so the score rises by exactly 2000 and
		// LevelCount becomes "2".
		assertEquals(scoreBefore + 2000, a.score);
		// One tick shows the level-complete screen, and six more load level 2.
		game.ticks(1);
		assertTrue(a.levelCom.isVisible());
		game.ticks(6);
		assertEquals(2, a.level);
		// One request comes from start-up and one from the completed level.
		assertEquals("[START YOUR_CYLEREN_ZONE_ID INTERSTITIAL, IN YOUR_CYLEREN_ZONE_ID INTERSTITIAL]", adRequests.toString());
		// Level 2's targets are placed at the positions of their letters in its file.
		assertEquals(file(2).indexOf('F'), a.targetCol1);
		assertEquals(16, a.tileSpr[file(2).indexOf('G')].getCurrentTileIndex());
	}

	@Test
	public void levelThirtyShowsCongratulationsAndReturnsToMenu() {
		// Offline, so completing the level must add no ad request.
		Game.offline();
		prefs("LevelCount", "30");
		game = start(30, 1);
		ValentineActivity a = game.activity;
		assertEquals(30, a.level);
		targetsToBottom(a, 4);
		game.frames(3000);
		assertTrue(a.levelBool);
		game.ticks(1);
		assertTrue(a.congrtsbg.isVisible());
		// The congratulations screen shows after one tick, and the menu returns after ten more;
		// LevelCount stays at 30.
		game.ticks(10);
		assertSame(a.menuScene, game.scene());
		assertEquals("30", pref("LevelCount"));
		assertTrue(adRequests.isEmpty());
	}
}
