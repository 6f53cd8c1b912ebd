/*
 * Starts a level with stored preferences through PlayLevel.start, opens the in-game shop, and
 * checks its popups, the score paid, the counts and what is saved. Each test sets game, and close
 * shuts it when one was made.
 */
package com.weltanor.valentinecrushstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-game shop opened from shopicon; purchases paid with score. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private Game game;

	@After
	public void close() {
		if (game != null)
			game.close();
	}

	@Test
	public void shopSellsABombForScore() {
		game = PlayLevel.start("LevelCount", "2", "GameScore", "5000");
		ValentineActivity a = game.activity;
		game.tap(a.shopicon);
		// Opening sets storePopUp and bsuspend at once, but the shop's sprites are checked only
		// after 3000 frames have run.
		assertTrue(a.storePopUp && a.bsuspend);
		game.frames(3000);
		assertTrue(a.box2.isVisible() && a.BombBuy.isVisible() && a.buyText[0].isVisible() && a.popUpexit.isVisible());
		assertEquals("5000", a.buyScore.getText());

		game.tap(a.buyText[0]);
		assertTrue(a.bombConfirm.isVisible() && a.yesPopUp.isVisible() && a.noPopUp.isVisible());
		game.tap(a.yesPopUp);
		// A bomb costs 3500: 5000 − 3500 = 1500, and the score and count are saved at once.
		assertEquals(1500, a.score);
		assertEquals(1, a.bombCount);
		assertEquals(1, a.BuyBombCount);
		assertFalse(a.bombConfirm.isVisible() || a.yesPopUp.isVisible());
		assertEquals("1500", PlayBoard.pref("GameScore"));
		assertEquals("1", PlayBoard.pref("BombCount"));

		// shopicon again (right after the yes tap) closes the shop and unregisters its buttons
		game.tap(a.shopicon);
		assertFalse(a.storePopUp || a.bsuspend || a.box2.isVisible() || a.buyText[0].isVisible());
		game.tap(a.buyText[0]);
		// Once the shop is closed, a tap on the buy label starts no purchase.
		assertFalse(a.bombBuyPending);
		assertEquals(1500, a.score);
	}

	@Test
	public void purchaseIsRefusedWhenScoreIsShort() {
		game = PlayLevel.start("LevelCount", "2", "GameScore", "3000", "BombCount", "1");
		ValentineActivity a = game.activity;
		game.tap(a.shopicon);
		game.frames(3000);

		// bomb 3500: not enough; a tap in the popup band, even on yes, only dismisses
		game.tap(a.buyText[0]);
		assertTrue(a.NoScorePopUp.isVisible());
		assertFalse(a.bombConfirm.isVisible() || a.yesPopUp.isVisible());
		game.tap(a.yesPopUp);
		assertFalse(a.NoScorePopUp.isVisible() || a.bombBuyPending);

		// bat 7500: not enough; popUpexit dismisses the popup and leaves the shop open
		game.tap(a.buyText[2]);
		assertTrue(a.NoScorePopUp.isVisible());
		game.tap(a.popUpexit);
		assertFalse(a.NoScorePopUp.isVisible() || a.batBuyPending);
		assertTrue(a.storePopUp);

		// time 2500: affordable, but no buys nothing
		game.tap(a.buyText[1]);
		assertTrue(a.timeConfirm.isVisible() && a.yesPopUp.isVisible());
		game.tap(a.noPopUp);
		assertFalse(a.timeConfirm.isVisible() || a.timeBuyPending);

		// Nothing was bought: the score and stored values are unchanged, and the one stored bomb
		// is kept.
		assertEquals(3000, a.score);
		assertEquals("1 0 0", a.bombCount + " " + a.batCount + " " + a.timeCount);
		assertEquals("3000", PlayBoard.pref("GameScore"));
		assertEquals("1", PlayBoard.pref("BombCount"));
		game.tap(a.shopicon);
		assertFalse(a.storePopUp);
	}
}
