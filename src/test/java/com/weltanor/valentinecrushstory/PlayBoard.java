/*
 * Helpers for the play tests, built on Game. They write and read the "Valentine" prefs, walk from
 * the menu to a chosen level, and seed the app's random before the level is built so that colours
 * and refills repeat. Other helpers tap a cell by its board index, read and overwrite tile frames,
 * translate level-file letters into frames, and move targets onto the collection row. Cells are
 * numbered row by row on an 11-column board of 110 cells.
 */
package com.weltanor.valentinecrushstory;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.util.Random;

import org.robolectric.RuntimeEnvironment;

/** Starts a level the way a player does and reads or arranges its board (for the play tests). */
class PlayBoard {
	static void prefs(String... keysAndValues) {
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
				.getSharedPreferences("Valentine", Context.MODE_PRIVATE).edit();
		// Takes the values as key-value pairs; an odd number of arguments throws on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2)
			editor.putString(keysAndValues[i], keysAndValues[i + 1]);
		// commit writes at once, so the activity sees the values when it reads them.
		editor.commit();
	}

	static String pref(String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Valentine", Context.MODE_PRIVATE)
				.getString(key, null);
	}

	/**
	 * Menu, new game, the arrow zones to the level (right from 1, left once for 30), then a tap on
	 * the card. The app's random gets a seed first, so colours and refills repeat. The level 1
	 * intro popup is tapped away.
	 */
	static Game start(int level, long seed) {
		Game game = Game.toMenu();
		ValentineActivity a = game.activity;
		game.tap(a.newGameSprite);
		// Level 30 is reached with one left-arrow tap; the loop below skips level 30 because of
		// its level < 30 condition.
		if (level == 30)
			game.tap(100, 240);
		for (int i = 1; i < level && level < 30; i++)
			game.tap(600, 240);
		// The seed must be set before the card is tapped, since the level is built with this
		// random.
		a.randomPos = new Random(seed);
		game.tap(a.greenSp);
		if (a.msgVisible) {
			// The popup accepts a dismissing tap only after its 3 s of frames have passed.
			game.frames(3000);
			game.tap(360, 240);
		}
		return game;
	}

	static void tapCell(Game game, int cell) {
		// Each cell is 58 units square: cell 24 is column 2, row 2, so it is tapped at x 74+116+29
		// = 219 and y -52+116+28 = 92.
		game.tap(74 + 58 * (cell % 11) + 29, -52 + 58 * (cell / 11) + 28);
		game.frames(100);
	}

	static int[] board(ValentineActivity a) {
		int[] frames = new int[110];
		for (int i = 0; i < 110; i++)
			frames[i] = a.tileSpr[i].getCurrentTileIndex();
		return frames;
	}

	static void set(ValentineActivity a, int frame, int... cells) {
		for (int cell : cells)
			a.tileSpr[cell].setCurrentTileIndex(frame);
	}

	/** The frame a level-file letter shows: candies by the level's colour set, F G H K targets, J. */
	static int frameOf(ValentineActivity a, char letter) {
		// 'J' gives frame 19, F G H K give frames 15 to 18, and any other letter indexes
		// candyFrames from 'A' = 0.
		return letter == 'J' ? 19 : "FGHK".indexOf(letter) >= 0 ? 15 + "FGHK".indexOf(letter)
				: a.candyFrames[letter - 'A'];
	}

	static String file(int level) throws Exception {
		// The level file is read from test resources, and its first 110 characters are the cells
		// in board order.
		try (InputStream in = PlayBoard.class.getResourceAsStream("/assets/gfx/levels/1/" + level + ".txt")) {
			return new String(in.readAllBytes(), "US-ASCII");
		}
	}

	/** Moves the first count targets (F, G, H, K) to the collection row: cells 90, 92, 94, 96. */
	static void targetsToBottom(ValentineActivity a, int count) {
		int[] at = { a.targetCol1, a.targetCol2, a.targetCol3, a.targetCol4 };
		for (int k = 0; k < count; k++) {
			// Swaps the two frames: target k goes to cell 90+2k, and its old cell receives the
			// tile that was there, so target 1 lands on cell 92 as frame 16.
			a.tileSpr[at[k]].setCurrentTileIndex(a.tileSpr[90 + 2 * k].getCurrentTileIndex());
			a.tileSpr[90 + 2 * k].setCurrentTileIndex(15 + k);
		}
	}
}
