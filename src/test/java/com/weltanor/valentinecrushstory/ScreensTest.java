/*
 * Drives the game's activity under Robolectric through taps, touches, key events and frame runs.
 * After each step it checks the shown scene, sprite states, fields and stored preferences. Each
 * test begins at the menu through toMenu, which keeps every Game it makes so that close shuts them
 * all. clearRecords empties the ad stubs' shared logs and zeroes the static best score before each
 * test, so one test's records and best score never reach the next. The key and tap helpers run 100
 * frames after their input, so the screen has changed before the caller asserts.
 */
package com.weltanor.valentinecrushstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.iinmobi.adsdk.AdSdk;

import java.util.ArrayList;
import java.util.List;

import mobi.cyleren.android.ads.CylerenManager;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Menu, help, about, level selection, pause, menu shop, saved progress. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Every Game made by toMenu, so that close can shut each one; progressComesBackInANewActivity
	 * makes two.
	 */
	private final List<Game> games = new ArrayList<Game>();
	/**
	 * The latest Game and its activity; toMenu replaces both, so the helpers always act on the
	 * newest one.
	 */
	private Game game;
	private ValentineActivity a;

	@Before
	public void clearRecords() {
		// The stub's getInstance ignores its context, hence null; the singleton's list is shared
		// by every test, so it is emptied here.
		CylerenManager.getInstance(null).requests.clear();
		AdSdk.getInstance().calls.clear();
		ValentineActivity.bestscore = 0;
	}

	@After
	public void close() {
		// Closes every game opened in the test, not only the last.
		for (Game g : games)
			g.close();
	}

	private void toMenu() {
		game = Game.toMenu();
		games.add(game);
		a = game.activity;
	}

	private void key(int code) {
		// Sends a full press, down then up, to the activity's key dispatch.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		// 100 frames let the key's effect play out before the caller asserts.
		game.frames(100);
	}

	private void tap(float x, float y) {
		game.tap(x, y);
		game.frames(100);
	}

	/**
	 * Taps a button that acts on its press. The game's buttons share one flag, soundVal: a button
	 * that acts on release leaves it set, and then a first tap only clears it (as on the device), so
	 * the press is tapped once more.
	 */
	private void press(AnimatedSprite button) {
		if (a.soundVal != 0)
			game.tap(button);
		game.tap(button);
	}

	/** New Game, then the card of level 1; waits out the start popup and taps it away. */
	private void playLevel1() {
		game.tap(a.newGameSprite);
		game.tap(a.greenSp);
		assertSame(a.gameScene, game.scene());
		game.frames(4000);
		tap(360, 240);
		assertFalse(a.msgVisible);
	}

	@Test
	public void menuButtonsOpenTheirScreensAndStoreLinks() {
		toMenu();
		// The best score is set after the menu is already up, and 100 frames later the label shows
		// 4321, so the label is refreshed while the menu runs.
		ValentineActivity.bestscore = 4321;
		game.frames(100);
		assertEquals("4321", a.bestscoreText.getText());
		// No game has been played in this test, so Continue stays hidden.
		assertFalse(a.continueSprite.isVisible());

		game.tap(a.helpSprite);
		assertSame(a.helpScene, game.scene());
		// Back from each sub-screen returns to the menu; only the last return is asserted, after
		// the shop.
		key(KeyEvent.KEYCODE_BACK);
		game.tap(a.aboutSprite);
		assertSame(a.aboutScene, game.scene());
		key(KeyEvent.KEYCODE_BACK);
		game.tap(a.shopiconMenu);
		assertSame(a.shopScene, game.scene());
		key(KeyEvent.KEYCODE_BACK);
		assertSame(a.menuScene, game.scene());

		game.tap(a.rateUs);
		// Robolectric records the started intent instead of launching it; Rate Us must give
		// ACTION_VIEW with the store page.
		Intent rate = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.weltanor.valentinecrushstory", rate.getDataString());
		game.tap(a.moreGames);
		assertEquals("https://play.google.com/store/search?q=%22Sample%20Studio%22&hl=en",
				shadowOf(a).getNextStartedActivity().getDataString());

		// With the network made unavailable, each store button shows a toast and starts nothing:
		// two toasts and no started intent.
		Game.offline();
		game.tap(a.rateUs);
		assertEquals("No internet connection.. please check", ShadowToast.getTextOfLatestToast());
		game.tap(a.moreGames);
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(a).getNextStartedActivity());

		game.tap(a.newGameSprite);
		assertSame(a.levelSelctionScene, game.scene());
		// New Game opens level selection at level 1.
		assertEquals(1, a.levelcount);
	}

	@Test
	public void helpScrollsByArrowsAndDragThenBackZoneReturns() {
		toMenu();
		game.tap(a.helpSprite);
		// Help opens with the text at y 120 and the up arrow hidden at the top.
		assertEquals(120, a.helptextY);
		assertFalse(a.upArrow.isVisible());
		for (int i = 0; i < 3; i++)
			game.tap(a.downArrow);
		// Each down-arrow tap moves the text by 10: 120 − 3 × 10 = 90, and the up arrow shows once
		// it has left the top.
		assertEquals(90, a.helptextY);
		assertTrue(a.upArrow.isVisible());
		game.tap(a.upArrow);
		// One up tap adds 10 back: 90 + 10 = 100.
		assertEquals(100, a.helptextY);

		game.touch(MotionEvent.ACTION_DOWN, 300, 200);
		game.touch(MotionEvent.ACTION_MOVE, 300, 230);
		// A drag step moves the text by 10, not by the finger's distance: moving down 30 takes 100
		// to 90, and moving up 60 then releasing ends at 100.
		assertEquals(90, a.helptextY);
		game.touch(MotionEvent.ACTION_MOVE, 300, 170);
		game.touch(MotionEvent.ACTION_UP, 300, 170);
		assertEquals(100, a.helptextY);

		// The lower-left point (60, 450) is the back zone; it returns to the menu and sets the
		// help button back to tile 0.
		tap(60, 450);
		assertSame(a.menuScene, game.scene());
		assertEquals(0, a.helpSprite.getCurrentTileIndex());
		game.tap(a.helpSprite);
		// Reopening help starts again at 120, so the scroll position is not kept.
		assertEquals(120, a.helptextY);
	}

	@Test
	public void aboutShowsAndBackZoneReturns() {
		toMenu();
		game.tap(a.aboutSprite);
		assertSame(a.aboutScene, game.scene());
		// The same lower-left back zone leaves About and resets the About button's tile.
		tap(60, 450);
		assertSame(a.menuScene, game.scene());
		assertEquals(0, a.aboutSprite.getCurrentTileIndex());
	}

	@Test
	public void levelSelectionShowsDigitsStarsAndLockAndStartsALevel() {
		// Three levels unlocked and two stars stored under levelStars1.
		PlayBoard.prefs("LevelCount", "3", "levelStars1", "2");
		toMenu();
		game.tap(a.newGameSprite);
		// A tap on the right side (600, 240) moves to the next level, 2.
		tap(600, 240);
		assertEquals(2, a.levelcount);
		assertFalse(a.lockLevel.isVisible());
		// Level digits use tiles offset by 2: level 2 shows "0" and "2" as tiles 2 and 4.
		assertEquals(0 + 2, a.LevelNumbers[0].getCurrentTileIndex());
		assertEquals(2 + 2, a.LevelNumbers[1].getCurrentTileIndex());
		// levelStars1 is read for level 2; its 2 stars show star slots 0 and 1 but not slot 2.
		assertTrue(a.starsY[1].isVisible());
		assertFalse(a.starsY[2].isVisible());

		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// Two right moves reach level 4, past the 3 unlocked, so the lock shows and the digits and
		// stars are hidden.
		assertEquals(4, a.levelcount);
		assertTrue(a.lockLevel.isVisible());
		assertFalse(a.LevelNumbers[0].isVisible());
		assertFalse(a.starsY[0].isVisible());
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		// Left to level 3, then a tap on the left side (100, 240) goes back to 2.
		tap(100, 240);
		assertEquals(2, a.levelcount);

		key(KeyEvent.KEYCODE_BACK);
		assertSame(a.menuScene, game.scene());
		game.tap(a.newGameSprite);
		// Level selection reopens at 1 after Back, so one right tap gives 2 again and the green
		// card starts level 2.
		tap(600, 240);
		game.tap(a.greenSp);
		assertSame(a.gameScene, game.scene());
		assertEquals(2, a.level);
	}

	@Test
	public void pauseResumeSoundHelpPopupMapMenuAndContinue() {
		toMenu();
		playLevel1();
		press(a.pausesprite);
		assertTrue(a.pauseBool);
		assertTrue(a.gamepausedsprite.isVisible());
		// Pausing shows the menu, map and back keys; the back key resumes and hides them.
		assertTrue(a.menuKey.isVisible() && a.mapkey.isVisible() && a.BackPauseKey.isVisible());
		game.tap(a.BackPauseKey);
		assertFalse(a.pauseBool);
		assertFalse(a.gamepausedsprite.isVisible());
		assertFalse(a.menuKey.isVisible());

		press(a.soundSprite);
		assertFalse(a.soundBool);
		// Sound goes off with tile 1, and a second press turns it on and has the background music
		// playing.
		assertEquals(1, a.soundSprite.getCurrentTileIndex());
		press(a.soundSprite);
		assertTrue(a.soundBool);
		assertTrue(a.bgsound.isPlaying());

		press(a.helpHud);
		assertTrue(a.resetBool);
		game.frames(4000);
		// The help HUD sets resetBool, and 4000 frames later the instructions popup is up; a
		// centre tap closes both.
		assertTrue(a.popUpIns.isVisible());
		tap(360, 240);
		assertFalse(a.resetBool);
		assertFalse(a.popUpIns.isVisible());

		key(KeyEvent.KEYCODE_BACK);
		// Back during play pauses the game instead of leaving it.
		assertTrue(a.pauseBool && a.menuKey.isVisible());
		game.tap(a.BackPauseKey);
		assertFalse(a.pauseBool);
		game.controller.windowFocusChanged(false);
		// Losing window focus pauses as well; the map key is still shown after focus returns and
		// works next.
		assertTrue(a.pauseBool && a.menuKey.isVisible());
		game.controller.windowFocusChanged(true);
		game.tap(a.mapkey);
		assertSame(a.levelSelctionScene, game.scene());
		game.tap(a.greenSp);
		game.controller.pause();
		// The controller's pause pauses the game and saves progress; after only level 1 the stored
		// LevelCount is 1.
		assertTrue(a.pauseBool && a.menuKey.isVisible());
		assertEquals("1", PlayBoard.pref("LevelCount"));
		game.controller.resume();

		game.tap(a.menuKey);
		assertSame(a.menuScene, game.scene());
		// Once a level has been played the menu shows Continue, which returns to the game still
		// paused.
		assertTrue(a.continueSprite.isVisible());
		game.tap(a.continueSprite);
		assertSame(a.gameScene, game.scene());
		assertTrue(a.pauseBool && a.gamepausedsprite.isVisible() && a.BackPauseKey.isVisible());
	}

	@Test
	public void menuShopBuysWithYesCancelsWithNoAndExitSaves() {
		toMenu();
		a.score = 14000;
		game.tap(a.shopiconMenu);
		// With 14000 the first item's label is tile 1; at 2400
		// (menuShopRefusesEachItemWhenScoreIsShort) it is tile 0.
		assertEquals(1, a.buyText1.getCurrentTileIndex());
		press(a.buyText1);
		assertTrue(a.yesPopUpMenu.isVisible());
		game.tap(a.yesPopUpMenu);
		// Time costs 2500: 14000 − 2500 = 11500, and the new count is saved at once.
		assertEquals(11500, a.score);
		assertEquals(1, a.timeCount);
		assertEquals("1", PlayBoard.pref("TimeCount"));
		assertFalse(a.yesPopUpMenu.isVisible());

		press(a.buyText2);
		game.tap(a.noPopUpMenu);
		// No closes the confirmation without buying anything.
		assertEquals(0, a.bombCount);
		assertFalse(a.yesPopUpMenu.isVisible());
		press(a.buyText2);
		game.tap(a.yesPopUpMenu);
		assertEquals(1, a.bombCount);
		press(a.buyText3);
		game.tap(a.yesPopUpMenu);
		assertEquals(1, a.batCount);
		assertEquals(1, a.BuyBatCount);
		// With one bat bought, the bat label turns to tile 0.
		assertEquals(0, a.buyText3.getCurrentTileIndex());

		a.score = 7000;
		tap(60, 450);
		assertSame(a.menuScene, game.scene());
		// The score is changed just before leaving, so the stored 7000 shows that the back zone
		// saves the values current at exit.
		assertEquals("7000", PlayBoard.pref("GameScore"));
		assertEquals("1", PlayBoard.pref("BatCount"));
	}

	@Test
	public void progressComesBackInANewActivity() {
		toMenu();
		// Unlock, score, a bought bomb, stars and popup flags are set here and saved by savestars,
		// savePopUpval and the controller's pause.
		a.LevelUnlocked = 4;
		a.score = 8000;
		game.tap(a.shopiconMenu);
		press(a.buyText2);
		game.tap(a.yesPopUpMenu);
		key(KeyEvent.KEYCODE_BACK);
		playLevel1();
		a.levelStars[2] = 3;
		a.swipeVisVal = 1;
		a.starPopUpShown = 1;
		a.savestars();
		a.savePopUpval();
		game.controller.pause();

		// bestscore is cleared and a new Game is made, so every value below must come from
		// storage.
		ValentineActivity.bestscore = 0;
		toMenu();
		assertEquals(4, a.LevelUnlocked);
		assertEquals(4500, ValentineActivity.bestscore);
		// 8000 minus the 3500 bomb is 4500, which comes back as both score and best score.
		assertEquals(4500, a.score);
		assertEquals(1, a.bombCount);
		assertEquals(3, a.levelStars[2]);
		assertEquals(1, a.swipeVisVal);
		assertEquals(1, a.starPopUpShown);
	}

	@Test
	public void levelBrowsingWrapsBothWaysAndALockedLevelDoesNotStart() {
		toMenu();
		game.tap(a.newGameSprite);
		tap(100, 240);
		// Left from level 1 wraps to 30, the last level, which is locked.
		assertEquals(30, a.levelcount);
		assertTrue(a.lockLevel.isVisible());
		game.tap(a.greenSp);
		key(KeyEvent.KEYCODE_DPAD_CENTER);
		// Neither the green card nor DPAD center starts a locked level.
		assertSame(a.levelSelctionScene, game.scene());
		tap(600, 240);
		// Right from 30 wraps round to 1.
		assertEquals(1, a.levelcount);
		key(KeyEvent.KEYCODE_DPAD_LEFT);
		key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// Left then right is a round trip that ends back at 1, unlocked.
		assertEquals(1, a.levelcount);
		assertFalse(a.lockLevel.isVisible());
	}

	@Test
	public void helpScrollStopsAtBothEnds() {
		toMenu();
		game.tap(a.helpSprite);
		for (int i = 0; i < 120; i++)
			game.tap(a.downArrow);
		// 120 down taps would pass the end; the text stops at −970, which is 109 steps of 10 below
		// 120.
		assertEquals(-970, a.helptextY);
		tap(300, 50);
		game.touch(MotionEvent.ACTION_DOWN, 300, 200);
		game.touch(MotionEvent.ACTION_MOVE, 300, 260);
		game.touch(MotionEvent.ACTION_UP, 300, 260);
		game.frames(100);
		// A drag down cannot move it further past that end.
		assertEquals(-970, a.helptextY);
		assertFalse(a.downArrow.isVisible());
		assertTrue(a.upArrow.isVisible());

		for (int i = 0; i < 120; i++)
			game.tap(a.upArrow);
		tap(300, 460);
		// 120 up taps bring it back to 120 and it stops there; the arrows swap visibility at each
		// end.
		assertEquals(120, a.helptextY);
		assertFalse(a.upArrow.isVisible());
		assertTrue(a.downArrow.isVisible());
	}

	@Test
	public void backTwiceOnTheMenuExitsAndAsksForTheEndAd() {
		toMenu();
		key(KeyEvent.KEYCODE_BACK);
		// The first Back on the menu only warns with a toast.
		assertEquals("Press back again to exit game ", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		game.tap(a.aboutSprite);
		key(KeyEvent.KEYCODE_BACK);
		key(KeyEvent.KEYCODE_BACK);
		// Visiting About in between clears the pending exit, so the next Back on the menu warns
		// again: 2 toasts.
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(a.isFinishing());
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(a.isFinishing());
		// A second Back in a row finishes the activity and records an END ad request.
		assertTrue(CylerenManager.getInstance(null).requests.contains("END YOUR_CYLEREN_ZONE_ID"));
	}

	@Test
	public void menuShopRefusesEachItemWhenScoreIsShort() {
		toMenu();
		a.score = 2400;
		game.tap(a.shopiconMenu);
		// At 2400 no item is affordable (time, the cheapest, is 2500), and the first label shows
		// tile 0.
		assertEquals(0, a.buyText1.getCurrentTileIndex());
		press(a.buyText1);
		assertFalse(a.yesPopUpMenu.isVisible());
		// A press shows the not-enough message instead of a confirmation; a tap on yes, on (600,
		// 40) or on no only dismisses it.
		assertTrue(a.msgVisibleshop);
		game.tap(a.yesPopUpMenu);
		assertFalse(a.msgVisibleshop);
		press(a.buyText2);
		tap(600, 40);
		assertFalse(a.msgVisibleshop);
		press(a.buyText3);
		game.tap(a.noPopUpMenu);
		assertFalse(a.msgVisibleshop);
		assertEquals(2400, a.score);
		assertEquals(0, a.timeCount + a.bombCount + a.batCount);
		// Nothing was bought: the score is unchanged and the owned and bought counts are all zero.
		assertEquals(0, a.BuyTimeCount + a.BuyBombCount + a.BuyBatCount);
	}

	@Test
	public void savedLevelCountAndBestScoreNeverGoDown() {
		PlayBoard.prefs("LevelCount", "5", "BestScore", "9000");
		toMenu();
		assertEquals(5, a.LevelUnlocked);
		assertEquals(9000, ValentineActivity.bestscore);
		// Lower values in memory do not overwrite the higher stored ones on pause.
		playLevel1();
		a.LevelUnlocked = 2;
		ValentineActivity.bestscore = 100;
		game.controller.pause();
		assertEquals("5", PlayBoard.pref("LevelCount"));
		assertEquals("9000", PlayBoard.pref("BestScore"));

		game.controller.resume();
		a.level = 7;
		a.score = 9500;
		game.controller.pause();
		// Higher values do: level 7 is saved as LevelCount and score 9500 as BestScore, so
		// LevelCount follows level, not LevelUnlocked.
		assertEquals("7", PlayBoard.pref("LevelCount"));
		assertEquals("9500", PlayBoard.pref("BestScore"));
	}
}
