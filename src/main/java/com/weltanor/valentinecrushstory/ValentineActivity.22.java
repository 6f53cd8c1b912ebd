package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements 
		Scene.IOnSceneTouchListener {

	// ===========================================================
	// Fields
	// ===========================================================

	int level;

	int movingCount;

	int clrCount;

	boolean cond10;

	boolean cond11;

	boolean cond12;

	boolean cond13;

	boolean cond14;

	boolean cond9;

	boolean cond7;

	int trasprnt;

	Random randomPos;

	// The tiles sprites of the game scene
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	AnimatedSprite[] lockSpr = new AnimatedSprite[25];

	int[] lockCol;
	int lockValue;
	int lockValue5;
	int lockValue6;
	int lockValue1;
	boolean lockPresent;

	boolean[] loopcheck;
	boolean randomCheck;

	int starCount;

	int starFrame;

	int[] candyFrames;

	int score;
	int LevelUnlocked;

	/**
	 * Updates the two columns to the right of col: while tiles are moving they slide
	 * down 4px per step, otherwise each tile takes the one above it and the top row is
	 * refilled with random candies. Locks on those columns are released as they are reached.
	 */
	public void cond14Changes(int col) {	

		// Column col is handled by con10Changin before the two indices after it, so its update
		// lands first on every call.
		con10Changin(col);
		// The grid is 11 wide, so an index of 11 or more has a tile one row above at index - 11;
		// the top row has none and is refilled at random in the else branch.
		if (col >= 11) {
			if ((tileSpr[(col + 1) - (11)].getCurrentTileIndex() != trasprnt) && (tileSpr[(col + 1)].getCurrentTileIndex() != trasprnt)) {
				// This runs before lockCol[lockValue5] is read, so the comparison uses the value
				// it leaves.
				checkingLock5(col + 1);
				if((col + 1) != lockCol[lockValue5]){
					// Each step slides 4px, and 14 steps make 56px, which is the one-row offset
					// used when tiles are snapped back.
					if (movingCount > 0) {
						tileSpr[(col + 1)].setPosition(tileSpr[(col + 1)].getX(),
								tileSpr[(col + 1)].getY() + 4);
					} else {
						// With movingCount at 0 the tile takes the frame and position of the one
						// above, one row higher, so the next 14 steps slide it down into its own
						// cell.
						tileSpr[(col + 1)].setCurrentTileIndex(tileSpr[(col + 1) - (11)].getCurrentTileIndex());
						tileSpr[(col + 1)].setPosition(tileSpr[(col + 1) - (11)].getX(), tileSpr[(col + 1) - (11)].getY());
					}
				}
			} else if ((col + 1) < 110) {
				if (movingCount == 0) {
					// This gives 0 to clrCount - 1, so clrCount must be above 0 and candyFrames
					// must hold at least clrCount frames.
					int a = Math.abs(randomPos.nextInt() % clrCount);
					if (((col + 1) < 110) && tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
						checkingLock(col + 1);
						if((col + 1) != lockCol[lockValue]){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent = false;
						}else{
							tileSpr[(col + 1)].setCurrentTileIndex(candyFrames[a]);
						}
						// The tile is lifted 56px, one row, so it drops back into place over the
						// following steps.
						tileSpr[(col + 1)].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() - 56);
					}
				} else {
					if (tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
						tileSpr[(col + 1)].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);
					}
				}
			}
			if ((tileSpr[(col + 2) - (11)].getCurrentTileIndex() != trasprnt) && (tileSpr[(col + 2)].getCurrentTileIndex() != trasprnt)) {
				checkingLock6(col + 2);
				if((col + 2) != lockCol[lockValue6]){
					if (movingCount > 0) {
						tileSpr[(col + 2)].setPosition(tileSpr[(col + 2)].getX(),
								tileSpr[(col + 2)].getY() + 4);
					} else {
						tileSpr[(col + 2)].setCurrentTileIndex(tileSpr[(col + 2) - (11)].getCurrentTileIndex());
						tileSpr[(col + 2)].setPosition(tileSpr[(col + 2) - (11)].getX(), tileSpr[(col + 2) - (11)].getY());
					}
				}
			} else if ((col + 2) < 110) {
				if (movingCount == 0) {
					int b = Math.abs(randomPos.nextInt() % clrCount);
					if (((col + 2) < 110) && tileSpr[col + 2].getCurrentTileIndex() != trasprnt) {
						checkingLock1(col + 2);
						if((col + 2) == lockCol[lockValue1]){
							lockSpr[lockValue1].setCurrentTileIndex(1);
							lockPresent = false;
						}else{
							tileSpr[(col + 2)].setCurrentTileIndex(candyFrames[b]);
						}
						tileSpr[(col + 2)].setPosition(tileSpr[col + 2].getX(),
								tileSpr[col + 2].getY() - 56);
					}
				} else {
					if (tileSpr[col + 2].getCurrentTileIndex() != trasprnt) {
						tileSpr[(col + 2)].setPosition(tileSpr[col + 2].getX(),
								tileSpr[col + 2].getY() + 4);
					}
				}
			}
			// x walks up one row at a time (11, 22, ... 99). For col + 1 = 57 and x = 11, tile 46
			// takes from tile 35.
			for (int x = 11; x < 110; x = x + 11) {
				if((col + 1) != lockCol[lockValue5]){
					if((movingCount >= 14 || randomCheck) && x == 11){
						checkingLockForloop1(col + 1 - 11,col + 1,0);
					}
					if (((col + 1) - (x + 11)) >= 0 && (tileSpr[col + 1
							- (x + 11)].getCurrentTileIndex() != trasprnt) && tileSpr[col + 1 - x].getCurrentTileIndex() != trasprnt) {
						if(movingCount >= 14 || randomCheck ){
							checkingLockForloop(col + 1 - (x + 11),col + 1 - x);
						}
						if (movingCount > 0) {
							tileSpr[col + 1 - x].setPosition(
									tileSpr[col + 1 - x].getX(),
									tileSpr[col + 1 - x].getY() + 4);
						} else {

							tileSpr[col + 1 - x]
									.setCurrentTileIndex(tileSpr[col + 1
											- (x + 11)].getCurrentTileIndex());

							tileSpr[col + 1 - x]
									.setPosition(tileSpr[col + 1
											- (x + 11)].getX(),
											tileSpr[col + 1
													- (x + 11)].getY());

						}
					} else if ((col + 1) - x > 0) {
						if (movingCount == 0) {
							int i = Math.abs(randomPos.nextInt() % clrCount);
							if (((col + 1) - x) > 0 && tileSpr[col + 1 - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[col + 1 - x]
										.setCurrentTileIndex(candyFrames[i]);
							}
							tileSpr[col + 1 - x].setPosition(
									tileSpr[col + 1 - x].getX(),
									tileSpr[col + 1 - x].getY() - 56);

						} else {
							if (tileSpr[col + 1 - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[col + 1 - x].setPosition(
										tileSpr[col + 1 - x].getX(),
										tileSpr[col + 1 - x].getY() + 4);
							}
						}

					}
					// loopcheck[0] lets this final check run only once until the flag is set
					// again.
					if(movingCount == 0 && (x + 11) >= 110 && loopcheck[0] ){
						checkingLockForloop(col +1 -11, col +1);
						loopcheck[0] = false;
					}
				}else{
					if(movingCount >= 14 || randomCheck){
						lockSpr[lockValue5].setCurrentTileIndex(1);
						lockPresent = false;}}


				if((col + 2) != lockCol[lockValue6]){
					if((movingCount >= 14 || randomCheck)&& x == 11){
						checkingLockForloop1(col + 2 - 11,col + 2,1);
					}
					if (((col + 2) - (x + 11)) >= 0 && (tileSpr[col + 2
							- (x + 11)].getCurrentTileIndex() != trasprnt) && tileSpr[col + 2 - x].getCurrentTileIndex() != trasprnt) {
						if(movingCount >= 14 || randomCheck ){
							checkingLockForloop(col + 2 - (x + 11),col + 2 - x);
						}
						if (movingCount > 0) {
							tileSpr[col + 2 - x].setPosition(
									tileSpr[col + 2 - x].getX(),
									tileSpr[col + 2 - x].getY() + 4);
						} else {

							tileSpr[col + 2 - x]
									.setCurrentTileIndex(tileSpr[col + 2
											- (x + 11)].getCurrentTileIndex());

							tileSpr[col + 2 - x]
									.setPosition(tileSpr[col + 2
											- (x + 11)].getX(),
											tileSpr[col + 2
													- (x + 11)].getY());

						}
					} else if ((col + 2) - x > 0) {
						if (movingCount == 0) {
							int i = Math.abs(randomPos.nextInt() % clrCount);
							if (((col + 2) - x) > 0 && tileSpr[col + 2 - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[col + 2 - x]
										.setCurrentTileIndex(candyFrames[i]);
							}
							tileSpr[col + 2 - x].setPosition(
									tileSpr[col + 2 - x].getX(),
									tileSpr[col + 2 - x].getY() - 56);
						} else {
							if (tileSpr[col + 2 - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[col + 2 - x].setPosition(
										tileSpr[col + 2 - x].getX(),
										tileSpr[col + 2 - x].getY() + 4);
							}
						}

					}
					if((movingCount >= 14 || randomCheck)&& (x + 11) >= 110 && loopcheck[1] ){
						checkingLockForloop(col +2 -11, col +2);
						loopcheck[1] = false;
					}
				}else{
					if(movingCount >= 14 || randomCheck){
						lockSpr[lockValue6].setCurrentTileIndex(1);
						lockPresent = false;}}
			}
		} else {
			// In the top row there is nothing above to copy, so both cells get random candies; the
			// < 110 checks keep col + 1 and col + 2 inside the 110-tile array.
			if (movingCount == 0) {
				int a = Math.abs(randomPos.nextInt() % clrCount);
				int b = Math.abs(randomPos.nextInt() % clrCount);
				if (((col + 1) < 110) && tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
					checkingLock(col + 1);
					if((col + 1) != lockCol[lockValue]){
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;

					}else{
						tileSpr[col + 1].setCurrentTileIndex(candyFrames[a]);
					}
					tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
							tileSpr[col + 1].getY() - 56);
				}
				if (((col + 2) < 110) && tileSpr[col + 2].getCurrentTileIndex() != trasprnt) {
					checkingLock1(col + 2);
					if((col + 2) != lockCol[lockValue1]){
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;

					}else{
						tileSpr[col + 2].setCurrentTileIndex(candyFrames[b]);
					}
					tileSpr[col + 2].setPosition(tileSpr[col + 2].getX(),
							tileSpr[col + 2].getY() - 56);
				}
			} else {
				if ( ((col + 1) < 110) && tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
					tileSpr[(col + 1)].setPosition(tileSpr[col + 1].getX(),
							tileSpr[col + 1].getY() + 4);
				}
				if (  ((col + 2) < 110) && tileSpr[col + 2].getCurrentTileIndex() != trasprnt) {
					tileSpr[(col + 2)].setPosition(tileSpr[col + 2].getX(),
							tileSpr[col + 2].getY() + 4);
				}
			}
		}
		// A movingCount of 14 or more means the 56px slide is finished, so the pass is settled and
		// scored once.
		if(movingCount >= 14 || randomCheck ){
			if(LevelUnlocked < level + 1){ 
				if(level > 5 && LevelUnlocked != 30){
					if(starCount < 4){
						// A star is tried at up to 99 random indices, but only indices 0 to 98 can
						// be picked. If none of the picked tiles has a frame below 10, no star is
						// placed.
						for(int i = 0 ; i < 99 ; i++){
							int k = Math.abs(randomPos.nextInt() % 99);
							if(tileSpr[k].getCurrentTileIndex() < 10){
								tileSpr[k].setCurrentTileIndex(starFrame);
								break ;
							}
						}

					}}}
			cond14 = false;
			score += 200;
		}
		// These flags are cleared on every call, even mid-slide, while cond14 is cleared only once
		// the slide finishes.
		cond10 = cond13 = cond11 = cond12 = cond9 = cond7= false;

	}


}
