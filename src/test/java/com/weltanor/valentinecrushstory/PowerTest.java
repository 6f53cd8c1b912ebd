/*
 * Tests the power-ups on level 1 through touches on the HUD and the board. The bomb is armed,
 * aimed by a first tap and fired by a second tap on the same cell. The bat clears a row or a
 * column in the direction of a swipe. Extra time adds seconds up to a cap. Bonus tiles fly to
 * their counters. Each use lowers a stock count that the prefs keep across pauses, and settle
 * waits until every cleared cell is refilled before anything is compared.
 */
package com.weltanor.valentinecrushstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Power-ups on the game scene (bomb, bat, extra time, bonus icons) through HUD touches and frames. */
@RunWith(RobolectricTestRunner.class)
public class PowerTest {
	private Game game;

	@After
	public void close() {
		if (game != null)
			game.close();
	}

	private void settle(ValentineActivity a) {
		game.frames(100);
		// Waits up to 6 s of frames for hidden cells to refill, then fails if any are still
		// hidden.
		for (int i = 0; i < 60 && !PlayLevel.hidden(a).isEmpty(); i++)
			game.frames(100);
		assertEquals("", PlayLevel.hidden(a));
	}

	@Test
	public void bombArmsShowsItsShapeAndBlastsOnSecondTap() {
		game = PlayLevel.start("BombCount", "2");
		ValentineActivity a = game.activity;
		game.tap(a.bombBlast);
		assertTrue(a.Bombselected);
		game.tap(a.tileSpr[35]);
		// Aiming at cell 35 picks shape value 1, which shows outline 2.
		assertEquals(1, a.bombSelectValue);
		assertTrue(a.blastSelection[2].isVisible());
		// a second touch disarms, also right after a board tap
		game.tap(a.bombBlast);
		assertFalse(a.Bombselected);
		assertFalse(a.blastSelection[2].isVisible());

		game.tap(a.bombBlast);
		game.tap(a.tileSpr[24]);
		PlayLevel.tapCell(game, 24); // same tile again: fire
		game.frames(16);
		// The blast hides the aimed cell, its left and right neighbours, and the cells one row
		// above and below it (24±1, 24±11).
		assertEquals("13 23 24 25 35", PlayLevel.hidden(a));
		settle(a);
		for (int cell : new int[] { 13, 23, 24, 25, 35 })
			assertTrue(a.tileSpr[cell].getCurrentTileIndex() < 10);
		assertFalse(a.Bombselected);
		// Firing once lowers the stock from 2 to 1 and updates the HUD text to match.
		assertEquals(1, a.bombCount);
		assertEquals("1", a.bombText.getText());
	}

	@Test
	public void batFliesOnASwipeAndIsUsedUp() {
		game = PlayLevel.start("BatCount", "2");
		ValentineActivity a = game.activity;
		game.tap(a.batHud);
		assertTrue(a.batSelet);
		assertTrue(a.swipeDownImage.isVisible() || a.swipeLeftImage.isVisible());
		game.tap(a.tileSpr[25]);
		PlayLevel.swipe(game, 25, 40, 0);
		assertTrue(a.batBlastSpr.isVisible());
		// The first swipe sets SwipePopUp to "1".
		assertEquals("1", PlayBoard.pref("SwipePopUp"));
		for (int i = 0; i < 300 && a.batBlastSpr.isVisible(); i++)
			game.frames(16);
		assertFalse(PlayLevel.hidden(a).isEmpty());
		settle(a);
		assertEquals(1, a.batCount);
		assertEquals("1", a.BatText.getText());

		game.tap(a.batHud);
		assertTrue(a.batSelet);
		// Because SwipePopUp is now "1", a second selection shows no swipe hint.
		assertFalse(a.swipeDownImage.isVisible() || a.swipeLeftImage.isVisible());
	}

	@Test
	public void extraTimeAddsFortyUpToTheCap() {
		game = PlayLevel.start("TimeCount", "2");
		ValentineActivity a = game.activity;
		a.gametime = 5;
		game.tap(a.TimeHud);
		// Starts from 5 s and adds 40 s.
		assertEquals(45, a.gametime);
		assertEquals(1, a.timeCount);
		assertEquals("1", a.timetext.getText());
		game.tap(a.TimeHud);
		// 45+40 would be 85, but the time is capped at 50 and the charge is still used.
		assertEquals(50, a.gametime);
		assertEquals(0, a.timeCount);
		game.tap(a.TimeHud);
		// With no charges left, the tap changes nothing.
		assertEquals(50, a.gametime);
		assertEquals(0, a.timeCount);
	}

	@Test
	public void bonusIconsFlyToTheirCountersAndTheStarPopUpShowsOnce() {
		game = PlayLevel.start();
		ValentineActivity a = game.activity;
		// Bonus frames placed on the collection row start their fly-to-counter sprites at the next
		// frames.
		a.tileSpr[91].setCurrentTileIndex(a.batFrame);
		a.tileSpr[93].setCurrentTileIndex(a.timeFrame);
		a.tileSpr[95].setCurrentTileIndex(a.bomFrame);
		game.frames(100);
		assertTrue(a.batSpr.isVisible() && a.timeSpr.isVisible() && a.bombSpr.isVisible());
		game.frames(3000);
		// Once the sprites land and hide, each counter has gained exactly one.
		assertFalse(a.batSpr.isVisible() || a.timeSpr.isVisible() || a.bombSpr.isVisible());
		assertEquals(1, a.batCount);
		assertEquals(1, a.timeCount);
		assertEquals(1, a.bombCount);
		assertEquals("1", a.bombText.getText());

		a.tileSpr[30].setCurrentTileIndex(a.starFrame);
		game.frames(100);
		assertTrue(a.msgVisible && a.box3.isVisible());
		// A star shows its popup once and records this in StarPopUp.
		assertEquals("1", PlayBoard.pref("StarPopUp"));
		game.frames(3000);
		game.tap(360, 240);
		assertFalse(a.msgVisible);
		game.frames(500);
		assertFalse(a.msgVisible || a.box3.isVisible());
	}

	@Test
	public void bombShapeFitsTheBoardEdge() {
		game = PlayLevel.start("BombCount", "1");
		ValentineActivity a = game.activity;
		game.tap(a.bombBlast);
		// corner cell -> shape value -> outline; each shape keeps to the board
		int[][] corners = { { 12, 5, 3 }, { 20, 4, 4 }, { 89, 3, 0 }, { 97, 2, 1 } };
		for (int[] corner : corners) {
			game.tap(a.tileSpr[corner[0]]);
			assertEquals(corner[1], a.bombSelectValue);
			for (int i = 0; i < a.blastSelection.length; i++)
				assertEquals(i == corner[2], a.blastSelection[i].isVisible());
		}
		// Near the right edge, outline 1 begins two cells left of 97.
		assertEquals(a.tileSpr[97].getX() - 2 * 58, a.blastSelection[1].getX(), 0);
		// a target tile (frame 10 or more) neither moves the hand nor changes the shape
		game.tap(a.tileSpr[58]);
		// Tapping the target on 58 leaves the aim at 97, keeps shape 2, and uses no charge.
		assertEquals(97, a.handCell);
		assertEquals(2, a.bombSelectValue);
		assertEquals(1, a.bombCount);
	}

	@Test
	public void batClearsItsRowOrItsColumn() {
		game = PlayLevel.start("BatCount", "2");
		ValentineActivity a = game.activity;
		int[][] swipes = { { 40, 0 }, { 0, 40 } };
		// A right swipe on 23 clears row 2, columns 1 to 9; a down swipe clears column 1, rows 1
		// to 8.
		String[] cleared = { "23 24 25 26 27 28 29 30 31", "12 23 34 45 56 67 78 89" };
		for (int s = 0; s < 2; s++) {
			game.tap(a.batHud);
			PlayLevel.swipe(game, 23, swipes[s][0], swipes[s][1]);
			for (int i = 0; i < 300 && a.batBlastSpr.isVisible(); i++)
				game.frames(16);
			assertEquals(cleared[s], PlayLevel.hidden(a));
			settle(a);
			// Each bat use lowers the count, from 2 to 1 and then to 0.
			assertEquals(1 - s, a.batCount);
		}
	}

	@Test
	public void stockCountsAreKeptInPrefs() {
		game = PlayLevel.start("BombCount", "1", "BatCount", "3", "TimeCount", "2");
		ValentineActivity a = game.activity;
		assertEquals("1 3 2", a.bombCount + " " + a.batCount + " " + a.timeCount);
		game.tap(a.bombBlast);
		game.tap(a.tileSpr[24]);
		PlayLevel.tapCell(game, 24);
		settle(a);
		assertEquals(0, a.bombCount);
		game.tap(a.bombBlast);
		// With no bombs left, tapping the bomb HUD does not arm it.
		assertFalse(a.Bombselected);
		// Pausing writes the three stock counts to prefs.
		game.controller.pause();
		assertEquals("0 3 2", PlayBoard.pref("BombCount") + " "
				+ PlayBoard.pref("BatCount") + " " + PlayBoard.pref("TimeCount"));
		game.close();

		game = PlayLevel.start();
		a = game.activity;
		// A new start reads the counts back from prefs; PlayLevel.start only writes BestScore, so
		// these values survive.
		assertEquals("0 3 2", a.bombCount + " " + a.batCount + " " + a.timeCount);
		assertEquals("3", a.BatText.getText());
	}
}
