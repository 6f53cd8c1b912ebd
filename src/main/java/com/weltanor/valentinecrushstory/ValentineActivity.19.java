package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/*
 * Candy-board cascade logic: moves tiles down, refills empty cells and
 * handles lock tiles.
 */
public class ValentineActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {

	int clrCount;
	boolean cond3;
	boolean cond4;
	boolean cond5;
	boolean cond6;
	boolean lockPresent;
	int lockValue;
	int lockValue1;
	int lockValue2;
	int movingCount;
	Random randomPos;
	int score;
	int starCount;
	/**
	 * 110 cells laid out 11 to a row, so index minus 11 is the cell one row up and index minus 33
	 * is three rows up.
	 */
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	AnimatedSprite[] lockSpr = new AnimatedSprite[25];
	int[] lockCol;
	int level;
	int LevelUnlocked;
	int[] candyFrames;
	int starFrame;
	int trasprnt;
	boolean randomCheck;

	/**
	 * Drops tiles after a vertical run of three at i, i+11 and i+22 is cleared, with i on top;
	 * each cleared cell takes the tile three rows above it. movingCount picks the phase: at 0
	 * tiles get new frames and start positions, above 0 they slide down, and at 14 or with
	 * randomCheck set, locks and score are settled.
	 */
	public void Cond3Changes(int i) {

		if (i - 33 >= 0) {

			if (i >= 33
					&& tileSpr[i].getCurrentTileIndex() != trasprnt) {
				if (tileSpr[i - 33].getCurrentTileIndex() != trasprnt
						&& tileSpr[i].getCurrentTileIndex() != trasprnt) {
					checkingLock(i);
					if (i != lockCol[lockValue]) {
						
						// Each moving step slides the sprite 12 px down; 14 steps of 12 cover 168
						// px, the same height refilled tiles are lifted by.
						if (movingCount > 0) {
							tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i]
									.getY()
									+ 12);
						} else {
							// At step 0 the cell takes the frame of the tile three rows up and
							// jumps to that tile's position, so the later slides animate the fall
							// back into place.
							tileSpr[i].setCurrentTileIndex(tileSpr[i
									- 33].getCurrentTileIndex());
							tileSpr[i].setPosition(tileSpr[i - 33]
									.getX(), tileSpr[i - 33]
									.getY());
						}
					}
				} else if (i < 110 && i >= 0) {
					if (movingCount == 0) {
						// Gives an index in 0..clrCount-1; clrCount must be positive or the
						// remainder throws.
						int b = Math.abs(randomPos.nextInt() % clrCount);
						if (tileSpr[i].getCurrentTileIndex() != trasprnt) {
							tileSpr[i].setCurrentTileIndex(candyFrames[b]);
						}

						// Refill: the cell is lifted 168 px so it slides back in over 14 steps.
						// Transparent cells keep their frame but are still lifted.
						tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i]
								.getY()
								- 168);
					} else {
						if (tileSpr[i].getCurrentTileIndex() != trasprnt) {
							tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()
								+ 12);
						}
					}

				}
				if (i != lockCol[lockValue]) {

					// Lock checks run only on the final step or on a randomCheck pass.
					if (movingCount >= 14 || randomCheck) {
						checkingLockForloop(i - 33, i);
					}
					// j = 33, 66, 99 walks up the column above i, each cell taking the tile 33
					// further up. Once that source is off the top, the cell is refilled instead;
					// for example, with i = 50 and j = 33 the source is 50 - 66 < 0, so cell 17
					// gets a fresh candy.
					for (int j = 33; j < 110; j += 33) {
						if (i - (j + 33) >= 0
								&& tileSpr[i - (j + 33)]
										.getCurrentTileIndex() != trasprnt
								&& tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
							if (movingCount >= 14 || randomCheck) {
								checkingLockForloop(i - (j + 33), i
										- j);
							}
							if (movingCount > 0) {
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												+ 12);
							} else {
								tileSpr[i - j].setCurrentTileIndex(tileSpr[i
										- (j + 33)]
										.getCurrentTileIndex());
								tileSpr[i - j].setPosition(
										tileSpr[i - (j + 33)].getX(),
										tileSpr[i - (j + 33)].getY());
							}
						} else if (i - j > 0) {
							if (movingCount == 0) {
								int b = Math
										.abs(randomPos.nextInt() % clrCount);
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setCurrentTileIndex(candyFrames[b]);
								}
								tileSpr[i - j].setPosition(tileSpr[i - j]
												.getX(), tileSpr[i - j].getY()
												- 168);
							} else {
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setPosition(
											tileSpr[i - j].getX(),
											tileSpr[i - j].getY()
													+ 12);
								}
							}
						}
					}

				} else {
					// When i matches the lock entry, nothing shifts; on the final step the lock
					// sprite shows frame 1 and lockPresent clears.
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}
			} else if (i < 110 && i >= 0) {
				if (movingCount == 0) {
					int b = Math.abs(randomPos.nextInt() % clrCount);
					if (tileSpr[i].getCurrentTileIndex() != trasprnt) {
						checkingLock(i);
						if(lockPresent){
							 lockSpr[lockValue].setCurrentTileIndex(1);
							 lockPresent = false;
						}
						else{
							tileSpr[i].setCurrentTileIndex(candyFrames[b]);
							tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i]
								.getY()
								- 168);
						}
					}
				} else {
					tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()
							+ 12);
				}
			}
		}

		// Bottom cell of the run, i+22, is sourced from i-11, and the loop j = 11, 44, 77 shifts
		// its column. i must be at least 11 so i-11 exists.
		if (i + 22 < 110 && i >= 11) {

			if (i >= 11
					&& tileSpr[i - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[i + 22].getCurrentTileIndex() != trasprnt) {
				checkingLock1(i + 22);
				if (i + 22 != lockCol[lockValue1]) {
					if (movingCount > 0) {
						tileSpr[i + 22].setPosition(
								tileSpr[i + 22].getX(),
								tileSpr[i + 22].getY()
										+ 12);
					} else {
						tileSpr[i + 22].setCurrentTileIndex(tileSpr[i
								- 11].getCurrentTileIndex());
						tileSpr[i + 22].setPosition(
								tileSpr[i - 11].getX(), tileSpr[i
										- 11].getY());
					}
				} 
				if (i + 22 != lockCol[lockValue1]) {
					if (movingCount >= 14 || randomCheck) {
						checkingLockForloop(i - 11, i + 22);
					}
					for (int j = 11; j < 110; j += 33) {
						if (i - (j + 33) >= 0
								&& tileSpr[i - (j + 33)]
										.getCurrentTileIndex() != trasprnt
								&& tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
							if (movingCount >= 14 || randomCheck) {
								checkingLockForloop(i - (j + 33), i
										- j);
							}
							if (movingCount > 0) {
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												+ 12);
							} else {
								tileSpr[i - j].setCurrentTileIndex(tileSpr[i
										- (j + 33)]
										.getCurrentTileIndex());
								tileSpr[i - j].setPosition(
										tileSpr[i - (j + 33)].getX(),
										tileSpr[i - (j + 33)].getY());
							}
						} else if (i - j >= 0) {
							if (movingCount == 0) {
								int b = Math
										.abs(randomPos.nextInt() % clrCount);
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setCurrentTileIndex(candyFrames[b]);
								}
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												- 168);
							} else {
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setPosition(
											tileSpr[i - j].getX(),
											tileSpr[i - j].getY()
													+ 12);
								}
							}
						}
					}

				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}

			} else if (i + 22 >= 0) {
				if (movingCount == 0) {
					int b = Math.abs(randomPos.nextInt() % clrCount);

					if (tileSpr[i + 22].getCurrentTileIndex() != trasprnt) {
						checkingLock1(i + 22);
						if(lockPresent){
							 lockSpr[lockValue1].setCurrentTileIndex(1);
							 lockPresent = false;
						}
						else{
							tileSpr[i + 22].setCurrentTileIndex(candyFrames[b]);
						}
						tileSpr[i + 22]
						.setPosition(tileSpr[i + 22].getX(),
								tileSpr[i + 22].getY()
										- 168);
					}
				} else {
					tileSpr[i + 22].setPosition(
							tileSpr[i + 22].getX(),
							tileSpr[i + 22].getY()
									+ 12);
				}

			}
		}
		// Middle cell of the run, i+11, is sourced from i-22, and the loop j = 22, 55, 88 shifts
		// its column.
		if (i + 11 < 110 && i >= 22) {

			if (i >= 22
					&& tileSpr[i - 22].getCurrentTileIndex() != trasprnt
					&& tileSpr[i + 11].getCurrentTileIndex() != trasprnt) {
				checkingLock2(i + 11);
				if (i + 11 != lockCol[lockValue2]) {
					if (movingCount > 0) {
						tileSpr[i + 11].setPosition(
								tileSpr[i + 11].getX(),
								tileSpr[i + 11].getY()
										+ 12);
					} else {
						tileSpr[i + 11].setCurrentTileIndex(tileSpr[i
								- 22].getCurrentTileIndex());
						tileSpr[i + 11].setPosition(
								tileSpr[i - 22].getX(), tileSpr[i
										- 22].getY());
					}
				} 
				if (i + 11 != lockCol[lockValue2]) {
					if (movingCount >= 14 || randomCheck) {
						checkingLockForloop(i - 22, i + 11);
					}
					for (int j = 22; j < 110; j += 33) {
						if (i - (j + 33) >= 0
								&& tileSpr[i - (j + 33)]
										.getCurrentTileIndex() != trasprnt
								&& tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
							if (movingCount >= 14 || randomCheck) {
								checkingLockForloop(i - (j + 33), i
										- j);
							}
							if (movingCount > 0) {
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												+ 12);
							} else {
								tileSpr[i - j].setCurrentTileIndex(tileSpr[i
										- (j + 33)]
										.getCurrentTileIndex());
								tileSpr[i - j].setPosition(
										tileSpr[i - (j + 33)].getX(),
										tileSpr[i - (j + 33)].getY());
							}
						} else if (i - j > 0) {
							if (movingCount == 0) {
								int b = Math
										.abs(randomPos.nextInt() % clrCount);
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setCurrentTileIndex(candyFrames[b]);
								}
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												- 168);
							} else {
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setPosition(
											tileSpr[i - j].getX(),
											tileSpr[i - j].getY()
													+ 12);
								}
							}
						}
					}

				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}
				
			} else if (i + 11 < 110) {
				if (movingCount == 0) {
					int b = Math.abs(randomPos.nextInt() % clrCount);
					if (tileSpr[i + 11].getCurrentTileIndex() != trasprnt) {
						checkingLock2(i + 11);
						if(lockPresent){
							 lockSpr[lockValue2].setCurrentTileIndex(1);
							 lockPresent = false;
						}
						else{
							tileSpr[i + 11].setCurrentTileIndex(candyFrames[b]);
						}
						tileSpr[i + 11]
								.setPosition(tileSpr[i + 11].getX(),
										tileSpr[i + 11].getY()
												- 168);
					}
				} else {
					tileSpr[i + 11].setPosition(
							tileSpr[i + 11].getX(),
							tileSpr[i + 11].getY()
									+ 12);
				}

			}
		}

		// On the final step cond3 clears, and 50 points are added unless cond4 is also set.
		if (movingCount >= 14 || randomCheck) {
			cond3 = false;
			if (!cond4) {
				score += 50;
			}
			// A star is placed only above level 5, while the next level is still locked,
			// LevelUnlocked is not 30 and starCount is below 4.
			if (((cond6 || cond5) && (LevelUnlocked < (level + 1)))&& (level > 5) && (LevelUnlocked != 30)&& starCount < 4) {
				for(int f =0; f <99; f++){
					// Up to 99 random tries over cells 0..98, where frames below 10 count as
					// candies. At most one star is placed, and none if every try misses.
					int k = Math.abs(randomPos.nextInt() % 99);
					if (tileSpr[k].getCurrentTileIndex() < 10) {
						// turn a random candy into a star
						tileSpr[k].setCurrentTileIndex(starFrame);
						break;
					}
				}
			}

		}

	}

}
