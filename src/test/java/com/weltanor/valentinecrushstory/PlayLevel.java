/*
 * A shorter way into level 1 for the power-up tests. It writes the prefs, taps through the menu,
 * and stops the app's timer so that game time moves only when a test ticks it. Cells are then
 * tapped or swiped at the centres of their tiles, and the hidden method lists the interior cells
 * that are cleared and not yet refilled.
 */
package com.weltanor.valentinecrushstory;

import android.view.MotionEvent;

/** Starts level 1 from the menu with the given prefs "Valentine" (key, value, ...); acts on board cells. */
class PlayLevel {
	/** BestScore 1 skips the first-play popup. The app's real 1 s timer is stopped (tests call ticks). */
	static Game start(String... keyValues) {
		PlayBoard.prefs("BestScore", "1");
		// The caller's pairs are written after BestScore, so they can override it.
		PlayBoard.prefs(keyValues);
		Game game = Game.toMenu();
		game.tap(game.activity.newGameSprite);
		game.tap(game.activity.greenSp);
		game.activity.timerCancel();
		// Lets the board settle after the timer stops and before the test acts.
		game.frames(100);
		return game;
	}

	/** Taps the centre of a board cell; no frames pass. */
	static void tapCell(Game game, int cell) {
		// Adding 29 and 28 to a tile's corner lands at the centre of its 58-unit cell.
		game.tap(game.activity.tileSpr[cell].getX() + 29, game.activity.tileSpr[cell].getY() + 28);
	}

	static void swipe(Game game, int cell, int dx, int dy) {
		float x = game.activity.tileSpr[cell].getX() + 29, y = game.activity.tileSpr[cell].getY() + 28;
		game.touch(MotionEvent.ACTION_DOWN, x, y);
		// Down, a move by dx and dy, then up at the moved point; the tests use 40 units to make
		// one swipe.
		game.touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
		game.touch(MotionEvent.ACTION_UP, x + dx, y + dy);
	}

	/** Interior cells (rows 1-8, columns 1-9) that are hidden now. */
	static String hidden(ValentineActivity activity) {
		StringBuilder cells = new StringBuilder();
		// Indexes 12 to 97, without columns 0 and 10, cover exactly rows 1 to 8 and columns 1 to
		// 9; the result is empty when every cell there is visible.
		for (int i = 12; i < 98; i++)
			if (i % 11 != 0 && i % 11 != 10 && !activity.tileSpr[i].isVisible())
				cells.append(cells.length() == 0 ? "" : " ").append(i);
		return cells.toString();
	}
}
