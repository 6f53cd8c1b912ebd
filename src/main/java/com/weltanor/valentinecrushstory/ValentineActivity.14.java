package com.weltanor.valentinecrushstory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity that loads a stage and handles scene touches. loadinNotepad expects tileSpr, listTR,
 * the target and gift sprites, and box1/box3 to be built before it runs.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	/**
	 * Static, so one value is shared by every instance of the activity. The first-level popup in
	 * loadinNotepad is shown only while it is 0.
	 */
	static int bestscore;
	int LevelVal;
	int level;
	/**
	 * 110 slots. Every lockCol entry is used as an index here; the largest listed is 96.
	 */
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	int lastCol;
	InputStream is;
	AnimatedSprite[] targetObj = new AnimatedSprite[4];
	int[] xpos, Ypos;
	/**
	 * 25 slots. The longest lockCol list (variant 24) has 21 entries, so any list longer than 25
	 * throws ArrayIndexOutOfBoundsException.
	 */
	AnimatedSprite[] lockSpr = new AnimatedSprite[25];
	int[] lockCol;
	int handCount;

	/**
	 * loadinNotepad reads index 19, so this must hold at least 20 regions before a level loads.
	 */
	public List<TiledTextureRegion> listTR = new ArrayList<TiledTextureRegion>();
	AnimatedSprite target1Show = null, target2Show = null;
	ChangeableText gift1Val;
	ChangeableText gift2Val;
	ChangeableText gift2CountVal;
	AnimatedSprite box1, box3;
	boolean msgVisible;
	int popupYval;

	// Loads a level: opens its data stream, sets the board size, builds the
	// lock sprites and sets up the target and gift displays for the stage.
	public void loadinNotepad(int variant) {
		// Cleared first so a failed lookup leaves null rather than the previous level's stream.
		// getResourceAsStream returns null when the path does not exist.
		is=null;

		// LevelVal 0, 1 and 2 pick folders 1, 2 and 3. Any other value falls back to folder 1. For
		// example, LevelVal 1 and level 4 open "/assets/gfx/levels/2/4.txt".
		if (LevelVal == 0) {
			is = getClass().getResourceAsStream("/assets/gfx/levels/1/" + level + ".txt");
		} else if (LevelVal == 1) {
			is = getClass().getResourceAsStream("/assets/gfx/levels/2/" + level + ".txt");
		} else if (LevelVal == 2) {
			is = getClass().getResourceAsStream("/assets/gfx/levels/3/" + level + ".txt");
		} else {
			is = getClass().getResourceAsStream("/assets/gfx/levels/1/" + level + ".txt");
		}

		// lastCol depends only on level, never on variant or LevelVal. Any level not listed gets
		// 88.
		if (level == 8)
			lastCol = 11;
		else if (level == 6 || level == 11 || level == 12 || level == 14
				|| level == 18 || level == 30 || level == 28)
			lastCol = 77;
		else if (level == 10 || level == 4 || level == 5 || level == 21
				|| level == 22 || level == 7)
			lastCol = 55;
		else if (level == 13 || level == 15 || level == 26 || level == 25)
			lastCol = 66;
		else if (level == 17)
			lastCol = 22;
		else
			lastCol = 88;

		// lock sprites placed over board tiles
		TiledTextureRegion lockreg = listTR.get(19);
		// A new int[2] holds Java's default zeros, so both sprites sit at tileSpr[0]'s position
		// and show frame 1. A variant of 7 or higher then replaces lockCol and rewrites lockSpr
		// from index 0.
		if (level < 7 || level == 10) {
			lockCol = new int[2];
			for (int i = 0; i < lockCol.length; i++) {
				// Each sprite gets its own clone of the region. In this engine's AnimatedSprite
				// the current frame is kept on the region, so a shared region would make every
				// lock show the same frame.
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(1);
			}
		}
		
		
		// The intro popup shows only on level 1 while no best score exists. box3 starts one full
		// height above the top edge (y = -height), and popupYval restarts at 0.
		if (level == 1&&bestscore==0) {
			popupYval = 0;
			msgVisible = true;
			box1.setVisible(true);
			box3.setPosition(box3.getX(), -box3.getHeight());
			box3.setVisible(true);
			
		}
		// These are reset to visible on every load because variants 3, 6, 10 and 18 hide them.
		// Without the reset, a single-target stage would leave them hidden for the next stage.
		target2Show.setVisible(true);
		gift1Val.setVisible(true);
		gift2Val.setVisible(true);
		// Variants outside 1..30 match no case. The texts, frames, Ypos and lockCol then keep
		// whatever the previous load left.
		switch (variant) {
		case 1:
			// The two counts always add up to 4, one per targetObj entry. Here 2 + 2 gives "/2"
			// and "/2".
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(1);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(1);
			targetObj[3].setCurrentTileIndex(1);
			// Ypos holds one value per targetObj. Here 14 sits beside the two frame-0 targets and
			// 70 beside the two frame-1 targets.
			Ypos = new int[] { 14, 14, 70, 70 };
			break;
		case 2:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 70, 70, 70 };
			break;
		case 3:
			gift1Val.setText("/4");
			// Single-target stage: all four targets share one frame and gift1Val carries the full
			// "/4". gift2CountVal is hidden further down because it follows this flag.
			gift2Val.setVisible(false);
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(0);
			target2Show.setVisible(false);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 14, 14 };
			break;
		case 4:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 14, 70 };
			break;
		case 5:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 70, 70 };
			break;
		case 6:
			gift1Val.setText("/4");
			gift2Val.setVisible(false);
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(0);
			target2Show.setVisible(false);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 14, 14 };
			break;
		case 7:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 14, 70 };
			// Locks for this variant. Only the entries before the trailing 0 are board cells.
			lockCol = new int[] { 59, 61, 0 };

			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				// The last entry, the trailing 0, is the only one switched to frame 1. It sits
				// over tileSpr[0] like the sprites in the level < 7 block.
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 8:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(1);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(0);
			targetObj[3].setCurrentTileIndex(1);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 24, 46, 30, 83, 38, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 9:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 46, 48, 58, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 10:
			gift1Val.setText("/4");
			gift2Val.setVisible(false);
			target1Show.setCurrentTileIndex(0);
			// No frame is set for target2Show here, only hidden; it keeps the frame from the last
			// load.
			target2Show.setVisible(false);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(0);
			targetObj[3].setCurrentTileIndex(0);
			Ypos = new int[] { 14, 14, 14, 14 };
			break;

		case 11:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 70, 70 };
			// 19 entries including the trailing 0. This stays within lockSpr's 25 slots, and every
			// index stays below 110.
			lockCol = new int[] { 23, 34, 45, 56, 67, 78, 31, 42, 53, 64, 75,
					86, 90, 96, 26, 36, 38, 48, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 12:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(2);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 37, 38, 39, 48, 49, 50, 60, 71, 82, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 13:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 71, 73, 74, 67, 70, 68, 53, 36, 51, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 14:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(2);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(0);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 71, 73, 79, 85, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 15:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(4);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 46, 47, 48, 51, 52, 53, 35, 42, 71, 73, 67,
					68, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 16:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 37, 39, 47, 51, 70, 71, 72, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 17:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 13, 25, 23, 24, 31, 41, 51, 61, 71, 27, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;

		case 18:
			gift1Val.setText("/4");
			gift2Val.setVisible(false);
			target1Show.setCurrentTileIndex(1);
			target2Show.setVisible(false);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(1);
			targetObj[3].setCurrentTileIndex(1);
			Ypos = new int[] { 14, 14, 14, 14 };
			lockCol = new int[] { 67, 70, 71, 72, 75, 31, 82, 86, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 19:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(4);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 23, 31, 59, 60, 61, 70, 72, 81, 82, 83, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 20:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(4);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 70, 72, 60, 82, 84, 80, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 21:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 13, 14, 24, 25, 35, 36, 46, 47, 57, 58, 68,
					69, 79, 80, 90, 91, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 22:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 68, 74, 80, 84, 92, 94, 64, 56, 37, 38, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 23:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 35, 37, 39, 41, 46, 48, 50, 52, 90, 91, 95,
					96, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 24:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(2);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(1);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 14, 70 };
			// The largest list: 21 entries including the trailing 0. It fills lockSpr[0..20].
			lockCol = new int[] { 79, 80, 81, 68, 69, 70, 90, 91, 92, 72, 73,
					74, 34, 35, 36, 42, 41, 40, 52, 46, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 25:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 34, 35, 47, 45, 46, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 26:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(0);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 12, 20, 24, 30, 36, 40, 70, 72, 84, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 27:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(2);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 48, 49, 50, 59, 61, 70, 72, 71, 81, 82, 83, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 28:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(4);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 48, 49, 50, 51, 52, 60, 72, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;

		case 29:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 71, 82, 93, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 30:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(1);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 14, 70 };
			// Only the trailing 0, so the loop creates a single frame-1 sprite over tileSpr[0].
			lockCol = new int[] { 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;

		}

		// All four targets share the same x. It is set after the switch because no case assigns
		// it.
		xpos = new int[] { 15, 15, 15, 15 };

		// Must follow the switch. gift2Val's visibility is decided there (hidden on single-target
		// variants), and the count label copies it.
		if (gift2Val.isVisible()) {
			gift2CountVal.setVisible(true);
		}  else {
			gift2CountVal.setVisible(false);
		}

		// Reset on every load, whatever the level or variant.
		handCount = 62;

		// Shown last, after every case has set their frames. This loop throws NullPointerException
		// if any of the four targetObj entries is still null.
		for (int i = 0; i < targetObj.length; i++)
			targetObj[i].setVisible(true);
	}

}
