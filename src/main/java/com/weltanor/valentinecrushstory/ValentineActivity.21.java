package com.weltanor.valentinecrushstory;
import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Game activity for the tile board; it also receives scene touches through IOnSceneTouchListener.
 */
public class ValentineActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {
	Random randomPos;

	/**
	 * 110 tiles laid out 11 per row, so 10 rows; index - 11 is always the tile directly above.
	 */
	AnimatedSprite tileSpr[] = new AnimatedSprite[110];
	AnimatedSprite lockSpr[] = new AnimatedSprite[25];
	int lockCol[];
	boolean lockPresent, cond1, cond15, cond6, cond7;
	int clrCount;

	int candyFrames[];
	boolean randomCheck;

	int lockValue, lockValue1, lockValue2, lockValue3, lockValue4;

	int level, LevelUnlocked;

	boolean loopcheck[];
	int starCount;
	int starFrame;
	int trasprnt;
	int movingCount;
	int score;

	/**
	 * Runs one step of the fall for four side-by-side tiles: col + 1, col, col - 1 and col - 2. It
	 * is called repeatedly. While movingCount > 0, tiles slide down 4 pixels per call. At
	 * movingCount 0 they snap to the tile above and take its frame.
	 */
	public void cond6Changes(int col)
	{
		if (col > 11) {
			// A tile is shifted down only when both it and the tile above are non-transparent.
			// Otherwise, at movingCount 0, it is refilled with a random candy or its lock is
			// marked.
			if (tileSpr[col + 1 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
				checkingLock(col + 1);
				// lockValue is read right after checkingLock(col + 1). A tile at
				// lockCol[lockValue] neither falls nor takes the frame from above.
				if (col + 1 != lockCol[lockValue]) {
					if (movingCount > 0) {
						tileSpr[col + 1].setPosition(
								tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);
					} else {
						tileSpr[col + 1].setPosition(
								tileSpr[col + 1 - 11].getX(),
								tileSpr[col + 1 - 11].getY());
						tileSpr[col + 1].setCurrentTileIndex(tileSpr[col + 1
								- 11].getCurrentTileIndex());
					}
				}
			} else {
				if (col + 1 < 110) {
					if (movingCount == 0) {
						// nextInt() % clrCount lies between -(clrCount - 1) and clrCount - 1, so
						// abs gives an index 0..clrCount - 1 into candyFrames. For example, -7 % 5
						// = -2, which becomes 2. A clrCount of 0 throws ArithmeticException.
						int randA = Math.abs(randomPos.nextInt() % (clrCount));
						if (col + 1 >= 0
								&& tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
							checkingLock(col + 1);
							if (lockPresent) {
								// For a locked tile, the lock sprite switches to frame 1 instead
								// of a candy being drawn. lockPresent is cleared so the next tile
								// starts unset.
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent = false;
							} else {
								tileSpr[col + 1]
										.setCurrentTileIndex(candyFrames[randA]);
							}
							// A new candy is parked 56 pixels up so that later +4 steps bring it
							// back down. 56 = 14 steps x 4 pixels, which matches the movingCount
							// >= 14 test used to finish the fall.
							tileSpr[col + 1].setPosition(
									tileSpr[col + 1].getX(),
									tileSpr[col + 1].getY() - 56);
						}
					} else {
						if (tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
							tileSpr[col + 1].setPosition(
									tileSpr[col + 1].getX(),
									tileSpr[col + 1].getY() + 4);
						}
					}
				}
			}
			// Same pattern as col + 1. Here col - 1 pairs with checkingLock1 and lockValue1, col -
			// 2 with checkingLock2 and lockValue2, and col with checkingLock3 and lockValue3.
			if (tileSpr[col - 1 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
				checkingLock1(col - 1);
				if (col - 1 != lockCol[lockValue1]) {
					if (movingCount > 0) {
						tileSpr[col - 1].setPosition(
								tileSpr[col - 1].getX(),
								tileSpr[col - 1].getY() + 4);
					} else {
						tileSpr[col - 1].setCurrentTileIndex(tileSpr[col - 1
								- 11].getCurrentTileIndex());
						tileSpr[col - 1]
								.setPosition(tileSpr[col - 1 - 11].getX(),
										tileSpr[col - 1 - 11].getY());
					}
				}
			} else {
				if (col - 1 >= 0) {
					if (movingCount == 0) {
						int randC = Math.abs(randomPos.nextInt() % clrCount);
						if (col - 1 >= 0
								&& tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
							checkingLock1(col - 1);
							if (lockPresent) {
								lockSpr[lockValue1].setCurrentTileIndex(1);
								lockPresent = false;
							} else {
								tileSpr[col - 1]
										.setCurrentTileIndex(candyFrames[randC]);
							}
							tileSpr[col - 1].setPosition(
									tileSpr[col - 1].getX(),
									tileSpr[col - 1].getY() - 56);
						}
					} else {
						if (tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
							tileSpr[col - 1].setPosition(
									tileSpr[col - 1].getX(),
									tileSpr[col - 1].getY() + 4);
						}

					}
				}
			}
			if (tileSpr[col - 2 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
				checkingLock2(col - 2);
				if (col - 2 != lockCol[lockValue2]) {
					if (movingCount > 0) {
						tileSpr[col - 2].setPosition(
								tileSpr[col - 2].getX(),
								tileSpr[col - 2].getY() + 4);
					} else {
						tileSpr[col - 2].setCurrentTileIndex(tileSpr[col - 2
								- 11].getCurrentTileIndex());
						tileSpr[col - 2]
								.setPosition(tileSpr[col - 2 - 11].getX(),
										tileSpr[col - 2 - 11].getY());
					}
				}
			} else {
				if (col - 2 >= 0) {
					if (movingCount == 0) {
						int randD = Math.abs(randomPos.nextInt() % clrCount);
						if (col - 2 >= 0
								&& tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
							checkingLock2(col - 2);
							if (lockPresent) {
								lockSpr[lockValue2].setCurrentTileIndex(1);
								lockPresent = false;
							} else {
								tileSpr[col - 2]
										.setCurrentTileIndex(candyFrames[randD]);
							}
							tileSpr[col - 2].setPosition(
									tileSpr[col - 2].getX(),
									tileSpr[col - 2].getY() - 56);
						}
					} else {
						if (tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
							tileSpr[col - 2].setPosition(
									tileSpr[col - 2].getX(),
									tileSpr[col - 2].getY() + 4);
						}

					}
				}
			}
			if (tileSpr[col - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col].getCurrentTileIndex() != trasprnt) {
				checkingLock3(col);
				if (col != lockCol[lockValue3]) {
					if (movingCount > 0) {
						tileSpr[col].setPosition(tileSpr[col].getX(),
								tileSpr[col].getY() + 4);
					} else {
						tileSpr[col]
								.setCurrentTileIndex(tileSpr[col - 11].getCurrentTileIndex());
						tileSpr[col].setPosition(tileSpr[col - 11].getX(),
								tileSpr[col - 11].getY());
					}
				}
			} else {
				if (col >= 0 && col < 110) {
					if (movingCount == 0) {
						int randE = Math.abs(randomPos.nextInt() % clrCount);
						if (col >= 0
								&& tileSpr[col].getCurrentTileIndex() != trasprnt) {
							checkingLock3(col);
							if (lockPresent) {
								lockSpr[lockValue3].setCurrentTileIndex(1);
								lockPresent = false;
							} else {
								tileSpr[col]
										.setCurrentTileIndex(candyFrames[randE]);
							}
							tileSpr[col].setPosition(tileSpr[col].getX(),
									tileSpr[col].getY() - 56);
						}
					} else {
						if (tileSpr[col].getCurrentTileIndex() != trasprnt) {
							tileSpr[col].setPosition(tileSpr[col].getX(),
									tileSpr[col].getY() + 4);
						}

					}
				}
			}

			// Walks up each column one row at a time, x = 11, 22, ... 99 (9 passes). The tile at
			// index - x takes its frame and position from the tile one row higher, at index - (x +
			// 11).
			for (int x = 11; x < 110; x += 11) {
				if (col + 1 != lockCol[lockValue]) {
					// Lock checks inside the loop run only on the final step (movingCount >= 14)
					// or when randomCheck is set. checkingLockForloop1 runs only on the first pass
					// (x == 11); its last argument, 0 to 3, goes with col + 1, col, col - 1 and
					// col - 2.
					if (movingCount >= 14 || randomCheck) {
						if (x == 11) {
							checkingLockForloop1(col + 1 - 11, col + 1, 0);
						}
					}
					// The >= 0 test keeps the source index from going below 0 near the top row,
					// which would throw ArrayIndexOutOfBoundsException.
					if (col + 1 - (x + 11) >= 0
							&& tileSpr[col + 1 - (x + 11)]
									.getCurrentTileIndex() != trasprnt
							&& tileSpr[col + 1 - x].getCurrentTileIndex() != trasprnt) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(col + 1 - (x + 11), col + 1 - x);
						}
						if (movingCount > 0) {
							tileSpr[col + 1 - x].setPosition(
									tileSpr[col + 1 - x].getX(),
									tileSpr[col + 1 - x].getY() + 4);
						} else {
							tileSpr[col + 1 - x]
									.setCurrentTileIndex(tileSpr[col + 1
											- (x + 11)].getCurrentTileIndex());
							tileSpr[col + 1 - x].setPosition(
									tileSpr[col + 1 - (x + 11)].getX(),
									tileSpr[col + 1 - (x + 11)].getY());
						}
					} else {
						if (col + 1 - x >= 0) {
							if (movingCount == 0) {
								int colorIdx = Math.abs(randomPos.nextInt()
										% (clrCount));
								if (col + 1 - x >= 0
										&& tileSpr[col + 1 - x]
												.getCurrentTileIndex() != trasprnt) {

									tileSpr[col + 1 - x]
											.setCurrentTileIndex(candyFrames[colorIdx]);
									tileSpr[col + 1 - x].setPosition(
											tileSpr[col + 1 - x].getX(),
											tileSpr[col + 1 - x].getY() - 56);
								}
							} else {
								if (tileSpr[col + 1 - x]
										.getCurrentTileIndex() != trasprnt) {
									tileSpr[col + 1 - x].setPosition(
											tileSpr[col + 1 - x].getX(),
											tileSpr[col + 1 - x].getY() + 4);
								}

							}
						}
					}
					// x + 11 >= 110 is true only on the last pass (x = 99). loopcheck[0] makes
					// this closing check run at most once until it is set true again. Indices 1, 2
					// and 3 play the same role for col, col - 1 and col - 2.
					if (movingCount >= 0 && x + 11 >= 110) {
						if (loopcheck[0] == true) {
							checkingLockForloop(col + 1 - 11, col + 1);
							loopcheck[0] = false;
						}
					}
				} else {
					// A tile at the lock position is never moved. On the final step its lock
					// sprite goes to frame 1.
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}
				if (col != lockCol[lockValue3]) {
					if (movingCount >= 14 || randomCheck) {
						if (x == 11) {
							checkingLockForloop1(col - 11, col, 1);
						}
					}
					if (col - (x + 11) >= 0
							&& tileSpr[col - (x + 11)].getCurrentTileIndex() != trasprnt
							&& tileSpr[col - x].getCurrentTileIndex() != trasprnt) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(col - (x + 11), col - x);
						}
						if (movingCount > 0) {
							tileSpr[col - x].setPosition(tileSpr[col - x]
									.getX(), tileSpr[col - x].getY() + 4);
						} else {
							tileSpr[col - x].setCurrentTileIndex(tileSpr[col
									- (x + 11)].getCurrentTileIndex());
							tileSpr[col - x].setPosition(
									tileSpr[col - (x + 11)].getX(),
									tileSpr[col - (x + 11)].getY());
						}
					} else {
						if (col - x >= 0) {
							if (movingCount == 0) {
								int colorIdx = Math.abs(randomPos.nextInt()
										% (clrCount));
								if (col - x >= 0
										&& tileSpr[col - x]
												.getCurrentTileIndex() != trasprnt) {

									tileSpr[col - x]
											.setCurrentTileIndex(candyFrames[colorIdx]);
									tileSpr[col - x].setPosition(
											tileSpr[col - x].getX(),
											tileSpr[col - x].getY() - 56);
								}
							} else {
								tileSpr[col - x].setPosition(tileSpr[col - x]
										.getX(), tileSpr[col - x].getY() + 4);
							}
						}
					}
					if (movingCount >= 0 && x + 11 >= 110) {
						if (loopcheck[1] == true) {
							checkingLockForloop(col - 11, col);
							loopcheck[1] = false;
						}
					}
				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue3].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}

				if (col - 1 != lockCol[lockValue1]) {
					if (movingCount >= 14 || randomCheck) {
						if (x == 11) {
							checkingLockForloop1(col - 1 - 11, col - 1, 2);
						}
					}
					if (col - 1 - (x + 11) >= 0
							&& tileSpr[col - 1 - (x + 11)]
									.getCurrentTileIndex() != trasprnt
							&& tileSpr[col - 1 - x].getCurrentTileIndex() != trasprnt) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(col - 1 - (x + 11), col - 1
									- x);
						}
						if (movingCount > 0) {
							tileSpr[col - 1 - x].setPosition(
									tileSpr[col - 1 - x].getX(),
									tileSpr[col - 1 - x].getY() + 4);
						} else {
							tileSpr[col - 1 - x]
									.setCurrentTileIndex(tileSpr[col - 1
											- (x + 11)].getCurrentTileIndex());
							tileSpr[col - 1 - x].setPosition(
									tileSpr[col - 1 - (x + 11)].getX(),
									tileSpr[col - 1 - (x + 11)].getY());
						}
					} else {
						if (col - 1 - x >= 0) {
							if (movingCount == 0) {
								int colorIdx = Math.abs(randomPos.nextInt()
										% (clrCount));
								if (col - 1 - x >= 0
										&& tileSpr[col - 1 - x]
												.getCurrentTileIndex() != trasprnt) {

									tileSpr[col - 1 - x]
											.setCurrentTileIndex(candyFrames[colorIdx]);
									tileSpr[col - 1 - x].setPosition(
											tileSpr[col - 1 - x].getX(),
											tileSpr[col - 1 - x].getY() - 56);
								}
							} else {
								if (tileSpr[col - 1 - x]
										.getCurrentTileIndex() != trasprnt) {
									tileSpr[col - 1 - x].setPosition(
											tileSpr[col - 1 - x].getX(),
											tileSpr[col - 1 - x].getY() + 4);
								}
							}
						}

					}
					if (movingCount >= 0 && x + 11 >= 110) {
						if (loopcheck[2] == true) {
							checkingLockForloop(col - 1 - 11, col - 1);
							loopcheck[2] = false;
						}
					}
				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}

				if (col - 2 != lockCol[lockValue2]) {
					if (movingCount >= 14 || randomCheck) {
						if (x == 11) {
							checkingLockForloop1(col - 2 - 11, col - 2, 3);
						}
					}
					if (col - 2 - (x + 11) >= 0
							&& tileSpr[col - 2 - (x + 11)]
									.getCurrentTileIndex() != trasprnt
							&& tileSpr[col - 2 - x].getCurrentTileIndex() != trasprnt) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(col - 2 - (x + 11), col - 2
									- x);
						}
						if (movingCount > 0) {
							tileSpr[col - 2 - x].setPosition(
									tileSpr[col - 2 - x].getX(),
									tileSpr[col - 2 - x].getY() + 4);
						} else {
							tileSpr[col - 2 - x]
									.setCurrentTileIndex(tileSpr[col - 2
											- (x + 11)].getCurrentTileIndex());
							tileSpr[col - 2 - x].setPosition(
									tileSpr[col - 2 - (x + 11)].getX(),
									tileSpr[col - 2 - (x + 11)].getY());
						}
					} else {
						if (col - 2 - x >= 0) {
							if (movingCount == 0) {
								int colorIdx = Math.abs(randomPos.nextInt()
										% (clrCount));
								if (col - 2 - x >= 0
										&& tileSpr[col - 2 - x]
												.getCurrentTileIndex() != trasprnt) {

									tileSpr[col - 2 - x]
											.setCurrentTileIndex(candyFrames[colorIdx]);
									tileSpr[col - 2 - x].setPosition(
											tileSpr[col - 2 - x].getX(),
											tileSpr[col - 2 - x].getY() - 56);
								}
							} else {
								if (tileSpr[col - 2 - x]
										.getCurrentTileIndex() != trasprnt) {
									tileSpr[col - 2 - x].setPosition(
											tileSpr[col - 2 - x].getX(),
											tileSpr[col - 2 - x].getY() + 4);
								}
							}
						}
					}
					if (movingCount >= 0 && x + 11 >= 110) {
						if (loopcheck[3] == true) {
							checkingLockForloop(col - 2 - 11, col - 2);
							loopcheck[3] = false;
						}
					}
				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}

			}

		} else {

			// Branch for col <= 11: there is no row above to copy from, so each non-transparent
			// tile of the four gets a fresh candy and is raised 56 pixels. Each tile uses the next
			// numbered lock helper, from checkingLock1 for col + 1 to checkingLock4 for col. All
			// four random values are drawn even when a lock uses its tile.
			if (movingCount == 0) {
				int randA = Math.abs(randomPos.nextInt() % (clrCount));
				int randC = Math.abs(randomPos.nextInt() % (clrCount));
				int randD = Math.abs(randomPos.nextInt() % (clrCount));
				int randE = Math.abs(randomPos.nextInt() % (clrCount));
				if (col + 1 < 110
						&& tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
					checkingLock1(col + 1);
					if (lockPresent) {
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;
					} else {
						tileSpr[col + 1].setCurrentTileIndex(candyFrames[randA]);
					}
					tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
							tileSpr[col + 1].getY() - 56);
				}
				if (col - 1 < 110
						&& tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
					checkingLock2(col - 1);
					if (lockPresent) {
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent = false;
					} else {
						tileSpr[col - 1].setCurrentTileIndex(candyFrames[randC]);
					}
					tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
							tileSpr[col - 1].getY() - 56);
				}
				if (col - 2 < 110
						&& tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
					checkingLock3(col - 2);
					if (lockPresent) {
						lockSpr[lockValue3].setCurrentTileIndex(1);
						lockPresent = false;
					} else {
						tileSpr[col - 2].setCurrentTileIndex(candyFrames[randD]);
					}
					tileSpr[col - 2].setPosition(tileSpr[col - 2].getX(),
							tileSpr[col - 2].getY() - 56);
				}
				if (col < 110 && col >= 0
						&& tileSpr[col].getCurrentTileIndex() != trasprnt) {
					checkingLock4(col);
					if (lockPresent) {
						lockSpr[lockValue4].setCurrentTileIndex(1);
						lockPresent = false;
					} else {
						tileSpr[col].setCurrentTileIndex(candyFrames[randE]);
					}
					tileSpr[col]
							.setPosition(tileSpr[col].getX(),
									tileSpr[col].getY() - 56);
				}
			} else {
				// While moving, the four tiles move only when the whole group col - 2 .. col + 1
				// lies inside 0..109.
				if (col - 2 >= 0 && col + 1 < 110) {
					if (tileSpr[col].getCurrentTileIndex() != trasprnt) {
						tileSpr[col].setPosition(tileSpr[col].getX(),
								tileSpr[col].getY() - 56);
					}
					if (tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
						tileSpr[col - 2].setPosition(tileSpr[col - 2].getX(),
								tileSpr[col - 2].getY() - 56);
					}
					if (tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
						tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
								tileSpr[col - 1].getY() - 56);
					}
					if (tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() - 56);
					}

				}
			}

		}
		// Runs when the fall is over (movingCount >= 14) or when randomCheck is set. cond6 is
		// cleared and 10 points are added for each such call.
		if (movingCount >= 14 || randomCheck) {
			if (cond7) {
				// Only on levels above 5, while the next level is still locked, LevelUnlocked is
				// not 30 and starCount is under 4.
				if (level >5 && LevelUnlocked < level + 1) {
					if (level >5 && LevelUnlocked != 30 && starCount < 4) {
						// try random tiles until one below frame 10 becomes a star
						for (int j = 0; j < 99; j++) {
							// The index ranges over 0..98, so tiles 99..109 are never picked.
							// After 99 draws with no frame below 10, no star is placed on this
							// call.
							int rndmValue = Math.abs(randomPos.nextInt() % (99));
							if (tileSpr[rndmValue].getCurrentTileIndex() < 10) {
								tileSpr[rndmValue].setCurrentTileIndex(starFrame);
								break;
							}
						}
					}
				}
			}
			cond6 = false;
			score = score + 10;
		}
		// cond1 and cond15 are cleared on every call, whichever branch ran.
		cond1 = false;
		cond15 = false;
	}

	
}
