package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Game screen with a board of 110 tile sprites and 25 lock sprites. It handles scene touches
 * itself.
 */
public class ValentineActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {

	/**
	 * 110 tiles form 10 rows of 11; index minus 11 is the tile directly above.
	 */
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	AnimatedSprite[] lockSpr = new AnimatedSprite[25];

	int candyFrames[];
	/**
	 * Tiles showing frame trasprnt are skipped by every slide, copy and refill below.
	 */
	int trasprnt;

	Random randomPos;
	int clrCount;

	int[] lockCol;

	boolean[] loopcheck;
	boolean cond1;
	boolean cond9;
	boolean randomCheck;
	boolean lockPresent;

	int lockValue, lockValue1, lockValue2;

	/**
	 * Above 0, tiles slide down 4 pixels per call. At 0, frames and positions are committed. At 14
	 * or more (or when randomCheck is set), lock checks and scoring run.
	 */
	int movingCount;
	int score;


	/**
	 * Shifts columns col - 1, col and col + 1 down by one tile and refills the top of each column
	 * with random candy frames.
	 */
	public void cond1Changes(int col) {

		// Since col > 11 means col >= 12, the reads at col - 1 - 11 never go below index 0.
		// Columns 0 to 11 take the first-row branch instead.
		if (col > 11) {

			if (tileSpr[col + 1 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
				checkingLock(col + 1);

				// A locked tile neither slides nor takes the tile above; it stays as it is.
				if (col + 1 != lockCol[lockValue]) {
					if (movingCount > 0)
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);
					else {
						// The commit step, at movingCount 0: the tile takes both the frame and the
						// position of the tile above, so the offset built up by the +4 steps is
						// replaced.
						tileSpr[col + 1].setCurrentTileIndex(tileSpr[col + 1 - 11]
								.getCurrentTileIndex());
						tileSpr[col + 1].setPosition(tileSpr[col + 1 - 11].getX(),
								tileSpr[col + 1 - 11].getY());
					}

				}
			} else {
				if (movingCount == 0) {
					// Java's % keeps the sign of nextInt(), so abs is needed to get a valid index
					// 0 to clrCount-1. For example, -7 % 5 is -2, and abs gives 2. A clrCount of
					// zero throws ArithmeticException.
					int frame = Math.abs((int) randomPos.nextInt() % clrCount);

					if ((col + 1 < 110 && tileSpr[col + 1].getCurrentTileIndex() != trasprnt)) {
						checkingLock(col + 1);
						// When lockPresent is set, the tile keeps its frame and only the lock
						// sprite switches to frame 1. The flag is cleared so the next check starts
						// from false.
						if (lockPresent) {
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent = false;
						} else
							tileSpr[col + 1].setCurrentTileIndex(candyFrames[frame]);

						// The lift of 56 equals fourteen of the 4-pixel steps in this method,
						// matching the movingCount >= 14 threshold.
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() - 56);

					}
				}

				else {
					if ((tileSpr[col + 1].getCurrentTileIndex() != trasprnt))
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);

				}
			}

			if ((tileSpr[col - 1 - 11].getCurrentTileIndex() != trasprnt && tileSpr[col - 1]
					.getCurrentTileIndex() != trasprnt)) {
				checkingLock1(col - 1);

				if (col - 1 != lockCol[lockValue1]) {

					if (movingCount > 0)
						tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
								tileSpr[col - 1].getY() + 4);
					else {
						tileSpr[col - 1].setCurrentTileIndex(tileSpr[col - 1 - 11]
								.getCurrentTileIndex());
						tileSpr[col - 1]
								.setPosition(tileSpr[col - 1 - 11].getX(),
										tileSpr[col - 1 - 11].getY());
					}

				}
			} else {
				if ((col - 1 >= 0)) {

					if (movingCount == 0) {
						int frame = Math.abs((int) randomPos.nextInt() % clrCount);

						if ((col - 1 >= 0 && tileSpr[col - 1]
								.getCurrentTileIndex() != trasprnt)) {
							checkingLock1(col - 1);
							if (lockPresent) {
								lockSpr[lockValue1].setCurrentTileIndex(1);
								lockPresent = false;
							} else

								tileSpr[col - 1]
										.setCurrentTileIndex(candyFrames[frame]);
							tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
									tileSpr[col - 1].getY() - 56);

						}
					} else {
						if (tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
							tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
									tileSpr[col - 1].getY() + 4);
						}
					}
				}
			}

			// While cond9 is true, the centre column col is left untouched here and in the row
			// walk below.
			if (cond9 != true) {
				if ((tileSpr[col - 11].getCurrentTileIndex() != trasprnt && tileSpr[col]
						.getCurrentTileIndex() != trasprnt)) {
					checkingLock2(col);

					if (col != lockCol[lockValue2]) {

						if (movingCount > 0)

							tileSpr[col].setPosition(tileSpr[col].getX(),
									tileSpr[col].getY() + 4);
						else {
							tileSpr[col].setCurrentTileIndex(tileSpr[col - 11]
									.getCurrentTileIndex());
							tileSpr[col].setPosition(tileSpr[col - 11].getX(),
									tileSpr[col - 11].getY());
						}
					}

				} else {

					if ((col < 110 && col >= 0)) {
						if (movingCount == 0) {
							int frame = Math.abs((int) randomPos.nextInt() % clrCount);

							if (col < 110 && col >= 0
									&& tileSpr[col].getCurrentTileIndex() != trasprnt) {
								checkingLock2(col);
								if (lockPresent) {
									lockSpr[lockValue1].setCurrentTileIndex(1);
									lockPresent = false;
								} else
									tileSpr[col]
											.setCurrentTileIndex(candyFrames[frame]);
								tileSpr[col].setPosition(tileSpr[col].getX(),
										tileSpr[col].getY() - 56);
							}
						} else {
							if (tileSpr[col].getCurrentTileIndex() != trasprnt)
								tileSpr[col].setPosition(tileSpr[col].getX(),
										tileSpr[col].getY() + 4);

						}

					}
				}
			}

			// Walk up the three columns, one row (11 tiles) at a time
			for (int rowOffset = 11; rowOffset < 110; rowOffset += 11) {

				// Rows are handled bottom-up. Each tile copies from the one 11 above before that
				// tile is itself overwritten on the next pass. Walking top-down would copy a
				// single frame down the whole column.
				if (col + 1 != lockCol[lockValue]) {
					// Requiring rowOffset == 11 limits this check to the first pass of the walk.
					if (((movingCount >= 14 || randomCheck) && rowOffset == 11))
						checkingLockForloop1(col + 1 - 11, col + 1, 0);

					if ((col + 1 - (rowOffset + 11) >= 0
							&& tileSpr[col + 1 - (rowOffset + 11)]
									.getCurrentTileIndex() != trasprnt && tileSpr[col + 1 - rowOffset]
							.getCurrentTileIndex() != trasprnt)) {
						if ((movingCount >= 14 || randomCheck))
							checkingLockForloop(col + 1 - (rowOffset + 11), col + 1- rowOffset);

						if (movingCount > 0)
							tileSpr[col + 1 - rowOffset].setPosition(
									tileSpr[col + 1 - rowOffset].getX(),
									tileSpr[col + 1 - rowOffset].getY() + 4);
						else {
							tileSpr[col + 1 - rowOffset]
									.setCurrentTileIndex(tileSpr[col + 1 - (rowOffset + 11)]
											.getCurrentTileIndex());
							tileSpr[col + 1 - rowOffset].setPosition(
									tileSpr[col + 1 - (rowOffset + 11)].getX(),
									tileSpr[col + 1 - (rowOffset + 11)].getY());
						}

					} else {
						// Reached when the tile above is empty or lies above the board.
						if (col + 1 - rowOffset > 0) {
							if (movingCount == 0) {
								int frame = Math.abs((int) randomPos.nextInt() % clrCount);

								if (col + 1 - rowOffset > 0
										&& tileSpr[col + 1 - rowOffset]
												.getCurrentTileIndex() != trasprnt)
									tileSpr[col + 1 - rowOffset]
											.setCurrentTileIndex(candyFrames[frame]);

								tileSpr[col + 1 - rowOffset].setPosition(
										tileSpr[col + 1 - rowOffset].getX(),
										tileSpr[col + 1 - rowOffset].getY() - 56);
							} else {
								if (tileSpr[col + 1 - rowOffset].getCurrentTileIndex() != trasprnt)
									tileSpr[col + 1 - rowOffset].setPosition(
											tileSpr[col + 1 - rowOffset].getX(),
											tileSpr[col + 1 - rowOffset].getY() + 4);
							}
						}
					}

					// This condition is always true for a non-negative movingCount, so only
					// loopcheck[0] gates the last-row check for col + 1.
					if ((movingCount >= 0)) {
						// The condition rowOffset + 11 >= 110 holds only on the last pass
						// (rowOffset 99). The loopcheck flag makes this check run at most once
						// until the flag is set true again. Indices 0, 1 and 2 stand for col + 1,
						// col and col - 1, the same as the third argument of checkingLockForloop1.
						if ((rowOffset + 11 >= 110) && loopcheck[0]) {
							checkingLockForloop(col + 1 - 11, col + 1);
							loopcheck[0] = false;

						}
					}

				}

				else {
					if ((movingCount >= 14 || randomCheck)) {
						lockPresent = false;
						lockSpr[lockValue].setCurrentTileIndex(1);
					}
				} 
				if (col != lockCol[lockValue2] && cond9 != true) {
					if ((movingCount >= 14 || randomCheck)
							&& rowOffset == 11)
						checkingLockForloop1(col - 11, col, 1);

					if (((col - (rowOffset + 11) >= 0) && tileSpr[col - (rowOffset + 11)]
							.getCurrentTileIndex() != trasprnt && tileSpr[col - rowOffset]
							.getCurrentTileIndex() != trasprnt)) {
						if ((movingCount >= 14 || randomCheck))
							checkingLockForloop(col - (rowOffset + 11), col - rowOffset);
						if (movingCount > 0)
							tileSpr[col - rowOffset].setPosition(tileSpr[col - rowOffset].getX(),
									tileSpr[col - rowOffset].getY() + 4);
						else {
							tileSpr[col - rowOffset]
									.setPosition(tileSpr[col - (rowOffset + 11)].getX(),
											tileSpr[col - (rowOffset + 11)].getY());
							tileSpr[col - rowOffset]
									.setCurrentTileIndex(tileSpr[col - (rowOffset + 11)]
											.getCurrentTileIndex());
						}

					} else {
						if (col - rowOffset > 0) {
							if (movingCount == 0) {
								int frame = Math.abs((int) randomPos.nextInt() % clrCount);

								if (tileSpr[col - rowOffset].getCurrentTileIndex() != trasprnt)
									tileSpr[col - rowOffset]
											.setCurrentTileIndex(candyFrames[frame]);

								tileSpr[col - rowOffset].setPosition(tileSpr[col - rowOffset]
										.getX(), tileSpr[col - rowOffset].getY() - 56);
							} else {
								if (tileSpr[col - rowOffset].getCurrentTileIndex() != trasprnt)
									tileSpr[col - rowOffset].setPosition(
											tileSpr[col - rowOffset].getX(),
											tileSpr[col - rowOffset].getY() + 4);
							}
						}
					}

					if (((movingCount >= 14 || randomCheck))) {
						if ((rowOffset + 11 >= 110) && loopcheck[1]) {
							checkingLockForloop(col - 11, col);
							loopcheck[1] = false;
						}
					}
				} else {
					if ((movingCount >= 14 || randomCheck)) {
						lockPresent = false;
						lockSpr[lockValue2].setCurrentTileIndex(1);
					}
				} 
				
				if (col - 1 != lockCol[lockValue1]) {
					if ((movingCount >= 14 || randomCheck)
							&& rowOffset == 11)
						checkingLockForloop1(col - 1 - 11, col - 1, 2);
					
					if (((col - 1 - (rowOffset + 11) >= 0) && tileSpr[col - 1 - (rowOffset + 11)]
							.getCurrentTileIndex() != trasprnt && tileSpr[col - 1
							- rowOffset].getCurrentTileIndex() != trasprnt)) {
						if ((movingCount >= 14 || randomCheck))
							checkingLockForloop(col - 1 - (rowOffset + 11),
									col - 1 - rowOffset);
						if (movingCount > 0)
							tileSpr[col - 1 - rowOffset].setPosition(
									tileSpr[col - 1 - rowOffset].getX(),
									tileSpr[col - 1 - rowOffset].getY() + 4);
						else {
							tileSpr[col - 1 - rowOffset]
									.setCurrentTileIndex(tileSpr[col - 1
											- (rowOffset + 11)].getCurrentTileIndex());
							tileSpr[col - 1 - rowOffset]
									.setPosition(tileSpr[col - 1 - (rowOffset + 11)]
											.getX(),
											tileSpr[col - 1 - (rowOffset + 11)].getY());
						}
						
					} else {
						if (col - 1 - rowOffset > 0) {
							if (movingCount == 0) {
								int frame = Math.abs((int) randomPos.nextInt() % clrCount);
								
								if (col - 1 - rowOffset > 0
										&& tileSpr[col - 1 - rowOffset]
												.getCurrentTileIndex() != trasprnt)
									tileSpr[col - 1 - rowOffset]
											.setCurrentTileIndex(candyFrames[frame]);
								
								tileSpr[col - 1 - rowOffset].setPosition(
										tileSpr[col - 1 - rowOffset].getX(),
										tileSpr[col - 1 - rowOffset].getY() - 56);
							} else {
								if (tileSpr[col - 1 - rowOffset].getCurrentTileIndex() != trasprnt)
									tileSpr[col - 1 - rowOffset].setPosition(
											tileSpr[col - 1 - rowOffset].getX(),
											tileSpr[col - 1 - rowOffset].getY() + 4);
							}
						}
					}

					if (((movingCount >= 14 || randomCheck))) {
						if ((rowOffset + 11 >= 110) && loopcheck[2]) {

							checkingLockForloop(col - 1 - 11, col - 1);
							loopcheck[2] = false;
						}
					}
				} else {
					if ((movingCount >= 14 || randomCheck)) {
						lockPresent = false;
						lockSpr[lockValue1].setCurrentTileIndex(1);
					}
				} 


			}

		}

		// Exception condition for the first row

		else {

			// A row with no tile above: at commit, each of the three tiles gets an independent
			// random frame and is lifted 56 pixels.
			if (movingCount == 0) {
				int frameRight = Math.abs((int) randomPos.nextInt() % clrCount);
				int frameLeft = Math.abs((int) randomPos.nextInt() % clrCount);
				int frameCenter = Math.abs((int) randomPos.nextInt() % clrCount);

				if ((col + 1 < 110 && tileSpr[col + 1].getCurrentTileIndex() != trasprnt)) {
					checkingLock(col + 1);

					if (lockPresent) {
						lockPresent = false;
						lockSpr[lockValue].setCurrentTileIndex(1);
					}

					else {

						tileSpr[col + 1].setCurrentTileIndex(candyFrames[frameRight]);
					}

					tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
							tileSpr[col + 1].getY() - 56);
				}

				if ((col - 1 >= 0 && tileSpr[col - 1].getCurrentTileIndex() != trasprnt)) {

					tileSpr[col - 1].setCurrentTileIndex(candyFrames[frameLeft]);
					checkingLock1(col - 1);

					if (lockPresent) {
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;

					} else
						tileSpr[col - 1].setCurrentTileIndex(candyFrames[frameLeft]);
					tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
							tileSpr[col - 1].getY() - 56);

				}

				if ((col < 110 && col >= 0 && tileSpr[col].getCurrentTileIndex() != trasprnt)) {
					checkingLock2(col);

					if (lockPresent) {
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;
					} else
						tileSpr[col].setCurrentTileIndex(candyFrames[frameCenter]);
					tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY()
							- 56);
				}
			} else {
				// col > 0 keeps col - 1 on the board.
				if ((col > 0 && col < 110)) {

					if (tileSpr[col].getCurrentTileIndex() != trasprnt)
						tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col]
								.getY() + 4);

					if (tileSpr[col - 1].getCurrentTileIndex() != trasprnt)
						tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
								tileSpr[col - 1].getY() + 4);

					if (tileSpr[col + 1].getCurrentTileIndex() != trasprnt)
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);

				}
			}

		}

		// Adds 10 on every call that meets this condition, not once per match.
		if (((movingCount >= 14 || randomCheck))) {
			cond1 = false;
			score = score + 10;

		}

	}

}
