/*
 * Checks the board rules by placing tile frames directly and letting frames run. Seeded starts fix
 * the refills, so that each comparison with an earlier copy of the board checks a single cascade.
 * Cleared cells take the tiles from above them. Locks hold their cells in place until a run
 * through them opens the lock. J cells and the border never change, and targets count once when
 * they reach the collection row. bestscore is static, so it is reset before each test.
 */
package com.weltanor.valentinecrushstory;

import static com.weltanor.valentinecrushstory.PlayBoard.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The board rules that play and time-out rest on: runs, locks, J cells, targets, the first-time bonus. */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {
	private Game game;

	@Before
	public void clearBest() {
		// The static field keeps its value from earlier tests in the same run, which would change
		// the result of a level's completion.
		ValentineActivity.bestscore = 0;
	}

	@After
	public void close() {
		if (game != null)
			game.close();
	}

	@Test
	public void rowAndColumnRunsClearButANonRunStays() {
		game = start(1, 3); // seed 3: the refills make no further run
		ValentineActivity a = game.activity;
		set(a, frameOf(a, 'B'), 97); // row 8 ..A A B, column 9 ..C B B: no run
		int[] before = board(a);
		game.frames(500);
		// The board is unchanged after half a second, so no run was found.
		assertArrayEquals(before, board(a));
		assertEquals(0, a.score);

		set(a, frameOf(a, 'C'), 31); // row run 29 30 31 (10 points)
		game.frames(1000);
		assertEquals(10, a.score);
		// In each cleared cell of a row run, the tile from one row up has fallen in.
		for (int cell = 29; cell <= 31; cell++)
			assertEquals(before[cell - 11], a.tileSpr[cell].getCurrentTileIndex());

		before = board(a);
		set(a, frameOf(a, 'B'), 56); // column run 45 56 67 (50 points): column 1 falls three rows
		game.frames(1000);
		// The column run of three raises the score by 50, from 10 to 60, where the row run gave
		// 10.
		assertEquals(60, a.score);
		for (int cell = 45; cell <= 67; cell += 11)
			assertEquals(before[cell - 33], a.tileSpr[cell].getCurrentTileIndex());
	}

	@Test
	public void columnRunsInTheTopRowsRefillEveryCell() {
		game = start(1, 3); // colours 8, 0, 1; frame 5 is never a refill
		ValentineActivity a = game.activity;
		set(a, 5, 20, 31, 42, 23, 34, 45); // column runs from row 1 (column 9) and row 2 (column 1)
		game.frames(1000);
		// Every one of the six cells now holds a frame other than 5, which means each was
		// refilled.
		for (int cell : new int[] { 20, 31, 42, 23, 34, 45 })
			assertTrue("cell " + cell, a.tileSpr[cell].getCurrentTileIndex() != 5);
	}

	@Test
	public void lockedCellIsNotSwappedNorMovedAndItsLockOpensWhenCleared() {
		prefs("LevelCount", "9");
		game = start(9, 2); // locks on 46, 48, 58; seed 2: no later cascade moves column 3
		ValentineActivity a = game.activity;
		for (int i = 0; i < 3; i++)
			assertEquals(0, a.lockSpr[i].getCurrentTileIndex());

		int[] before = board(a);
		tapCell(game, 47);
		tapCell(game, 46);
		game.frames(500);
		// Tapping 47 and then the locked 46 changes no tile.
		assertArrayEquals(before, board(a));

		set(a, before[58], 56, 57); // row run 56 57 58 through the lock on 58
		game.frames(1000);
		assertEquals(before[58], a.tileSpr[58].getCurrentTileIndex());
		assertEquals(before[47], a.tileSpr[47].getCurrentTileIndex());
		assertEquals(1, a.lockSpr[2].getCurrentTileIndex());
		// Only the lock on 58 opens, to frame 1; cell 58 and cell 47 above it keep their frames,
		// so nothing falls through a lock.
		assertEquals(0, a.lockSpr[0].getCurrentTileIndex());
		assertEquals(0, a.lockSpr[1].getCurrentTileIndex());
	}

	@Test
	public void aLockUnderAColumnRunSparesOtherLocksAndAnOpenedFirstLockNoLongerHolds() {
		prefs("LevelCount", "20");
		game = start(20, 1); // locks on 70, 72, 60, 82, 84, 80
		ValentineActivity a = game.activity;
		int f = a.tileSpr[60].getCurrentTileIndex();
		set(a, 1, 27);
		set(a, f, 38); // swapping 49 and 48 makes column run 38 49 60 over the lock on 60
		tapCell(game, 49);
		tapCell(game, 48);
		game.frames(1000);
		// The lock on 60 (lock 0 is the one on 70 here) stays closed, and the single run gives 10
		// points.
		assertEquals(0, a.lockSpr[0].getCurrentTileIndex());
		assertEquals(10, a.score); // 38 is refilled, so 38 49 60 do not match again

		set(a, 1, 71); // row run 69 70 71 opens the lock on 70
		game.frames(1000);
		assertEquals(1, a.lockSpr[0].getCurrentTileIndex());
		set(a, a.tileSpr[69].getCurrentTileIndex(), 59, 81); // swapping 70 and 69: column run 59 70 81
		int[] before = board(a);
		tapCell(game, 70);
		tapCell(game, 69);
		game.frames(1000);
		// With its lock open, cell 70 now falls normally and receives the tile from three rows up.
		assertEquals(before[37], a.tileSpr[70].getCurrentTileIndex());

		before = board(a);
		set(a, before[70], 69, 71); // row run 69 70 71 again: each cell takes the tile above it
		game.frames(1000);
		for (int cell = 69; cell <= 71; cell++)
			assertEquals("cell " + cell, before[cell - 11], a.tileSpr[cell].getCurrentTileIndex());
	}

	@Test
	public void jCellsStayTargetsCountOnceAndABeatenLevelPaysNoBonus() {
		prefs("LevelCount", "2");
		// LevelCount 2 marks level 1 as already beaten before play starts.
		game = start(1, 1);
		ValentineActivity a = game.activity;
		set(a, 19, 35);
		set(a, frameOf(a, 'B'), 46, 12); // row runs 45 46 47 under the J and 12 13 14 under the border
		game.frames(1000);
		assertTrue(a.score > 0);
		// The J on 35 keeps frame 19 while the run under it clears, and every border cell stays
		// frame 19.
		assertEquals(19, a.tileSpr[35].getCurrentTileIndex());
		for (int i = 0; i < 110; i++)
			if (i < 11 || i >= 99 || i % 11 == 0 || i % 11 == 10)
				assertEquals("border " + i, 19, a.tileSpr[i].getCurrentTileIndex());

		targetsToBottom(a, 1);
		game.frames(2000);
		assertEquals(1, a.gift1Count);
		set(a, 15, 92);
		game.frames(2000);
		// A second F frame placed on the collection row is not counted again and becomes a candy
		// (frame below 10).
		assertEquals(1, a.gift1Count);
		assertTrue(a.tileSpr[92].getCurrentTileIndex() < 10);

		set(a, a.tileSpr[90].getCurrentTileIndex(), a.targetCol2, a.targetCol3, a.targetCol4);
		set(a, 16, 92);
		set(a, 17, 94);
		set(a, 18, 96);
		int score = a.score;
		// Records the score one frame before levelBool turns true, so the next assertion can show
		// that completion adds nothing.
		for (int i = 0; i < 300 && !a.levelBool; i++) {
			score = a.score;
			game.frames(16);
		}
		assertTrue(a.levelBool);
		assertEquals(score, a.score);
		// Completing a level that was already beaten leaves LevelUnlocked at 2.
		assertEquals(2, a.LevelUnlocked);
	}

	@Test
	public void aBigMatchAddsNoStarOnceFourAreOnTheBoard() {
		// StarPopUp 1 keeps the star popup from interrupting the frames.
		prefs("LevelCount", "12", "StarPopUp", "1");
		game = start(12, 1);
		ValentineActivity a = game.activity;
		set(a, a.starFrame, 91, 92, 93, 94);
		set(a, a.candyFrames[0], 23, 34, 45, 56, 67); // five down in column 1
		game.frames(1000);
		assertTrue(a.score >= 50);
		int stars = 0;
		for (int i = 0; i < 110; i++)
			if (a.tileSpr[i].getCurrentTileIndex() == a.starFrame)
				stars++;
		// Four stars were already on the board, so the five-tile run adds none and the count stays
		// 4.
		assertEquals(4, stars);
	}
}
