package com.weltanor.valentinecrushstory;
import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {

	AnimatedSprite tileSpr[] = new AnimatedSprite[110];
	Random randomPos;
	int level;
	boolean cond1, cond2, cond3, cond4, cond5, cond6, cond7, cond8, cond9,
	cond10, cond11, cond12, cond13, cond14, cond15, cond16;
	int trasprnt;
	int clrCount;
	int movingCount;
	int starFrame, starCount;
	boolean randomCheck;
	AnimatedSprite targetObj[] = new AnimatedSprite[4];
	boolean targetObjBool[];
	int targetCol1;
	int targetCol2;
	int targetCol3;
	int targetCol4;
	int[] targetFrames;
	AnimatedSprite lockSpr[] = new AnimatedSprite[25];
	int lockCol[];
	boolean lockPresent;
	int lockValue,lockValue1,lockValue2,lockValue3,lockValue4,lockValue5,lockValue6;
	int score;
	int LevelUnlocked;
	int[] candyFrames;

	/**
	 * Clears a vertical run of three cells (tempVal-11, tempVal, tempVal+11). Rows are 11 cells
	 * wide, so 33 is three rows, and everything above the run drops by three rows. The method is
	 * called once per animation step. At movingCount 0, frames are copied and positions reset.
	 * While movingCount > 0, tiles only slide down 12 px. At movingCount >= 14, or when
	 * randomCheck is set, the step is finalized. 14 steps × 12 px = 168 = 84 * 2, so a refilled
	 * cell lifted 168 px returns to its starting y.
	 */
	public void cond9Changes(int tempVal)
	{

		// Shifts only when the cell three rows up exists and neither it nor tempVal is
		// transparent. Transparent cells are holes that are never moved or refilled.
		if ((tempVal - 33 >= 0)
				&& !(tileSpr[(tempVal - 33)].getCurrentTileIndex() == trasprnt)
				&& !(tileSpr[tempVal].getCurrentTileIndex() == trasprnt)) {
			// Sets lockValue to the lock on this cell, or 0 when there is none; the comparison
			// below then decides whether the cell is locked.
			checkingLock(tempVal);

			// A locked cell keeps its tile; the clear is spent on opening the lock instead (see
			// the else branch).
			if (tempVal!=lockCol[lockValue]) {
				if (movingCount > 0) {

					tileSpr[tempVal].setPosition(tileSpr[tempVal].getX(),
							tileSpr[tempVal].getY() + 12);
				} else {
					tileSpr[tempVal]
							.setCurrentTileIndex(tileSpr[tempVal - 33]
									.getCurrentTileIndex());

					tileSpr[tempVal].setPosition(tileSpr[tempVal - 33].getX(),
							tileSpr[tempVal - 33].getY());

				}
			}
			if (tempVal!=lockCol[lockValue]) {
				if (movingCount >= 14 || randomCheck) {
					checkingLockForloop(tempVal-33,tempVal);
				}

				// x takes the values 33, 66 and 99, so the cells one, two and three runs higher
				// each pull from three rows further up.
				for (int x = 33; x < 110; x = x + 33) {
					if ((tempVal - (x + 33)) >= 0 && !(tileSpr[tempVal - (x + 33)].getCurrentTileIndex() == trasprnt)&& !(tileSpr[tempVal - x].getCurrentTileIndex() == trasprnt)) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(tempVal-(x+33),tempVal - x);
						}

						if (movingCount > 0) {

							tileSpr[tempVal - x].setPosition(
									tileSpr[tempVal - x].getX(),
									tileSpr[tempVal - x].getY() + 12);

						} else {

							tileSpr[tempVal - x]
									.setCurrentTileIndex(tileSpr[tempVal
											- (x + 33)].getCurrentTileIndex());

							tileSpr[tempVal - x]
									.setPosition(tileSpr[tempVal - (x + 33)]
											.getX(),
											tileSpr[tempVal - (x + 33)].getY());

						}
					} else if ((tempVal - x) >= 0) {
						if (movingCount == 0) {
							// nextInt() can be negative, so % yields -(clrCount-1)..clrCount-1 and
							// abs maps it into 0..clrCount-1. clrCount must be positive (zero
							// throws) and no larger than candyFrames.length.
							int a = Math.abs(randomPos.nextInt() % clrCount);
							if (tileSpr[tempVal - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[tempVal - x]
										.setCurrentTileIndex(candyFrames[a]);
							}

							tileSpr[tempVal - x].setPosition(
									tileSpr[tempVal - x].getX(),
									tileSpr[tempVal - x].getY() - 84 * 2);

						} else {
							if (tileSpr[tempVal - x].getCurrentTileIndex() != trasprnt)
								tileSpr[tempVal - x].setPosition(
										tileSpr[tempVal - x].getX(),
										tileSpr[tempVal - x].getY() + 12);

						}
					}
				}
			}else {
				// The lock absorbs this clear. Frame 1 marks it opened, and lockPresent is reset
				// for the next lookup.
				if (movingCount >= 14 || randomCheck ) {
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent = false;
				}

			}

		} else if (tempVal < 110 && tempVal >= 0) {
			if (movingCount == 0) {

				int a = Math.abs(randomPos.nextInt() % clrCount);

				if (tileSpr[tempVal].getCurrentTileIndex() != trasprnt) {
					checkingLock(tempVal);
					if (lockPresent) {

						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					} else {

						tileSpr[tempVal]
								.setCurrentTileIndex(candyFrames[a]);

					}
					tileSpr[tempVal].setPosition(tileSpr[tempVal].getX(),
							tileSpr[tempVal].getY() - 84 * 2);

				}
			} else {
				if (tileSpr[tempVal].getCurrentTileIndex() != trasprnt)
					tileSpr[tempVal].setPosition(tileSpr[tempVal].getX(),
							tileSpr[tempVal].getY() + 12);

			}

		}
		// Same shift for the lower cell of the run, tempVal+11, whose source is tempVal-22.
		if ((tempVal - 22 >= 0)
				&& !(tileSpr[(tempVal - 22)].getCurrentTileIndex() == trasprnt)
				&& !(tileSpr[(tempVal + 11)].getCurrentTileIndex() == trasprnt)) {

			checkingLock(tempVal + 11);
			if (tempVal + 11!=lockCol[lockValue]) {
				if (movingCount > 0) {

					tileSpr[(tempVal + 11)].setPosition(
							tileSpr[(tempVal + 11)].getX(),
							tileSpr[(tempVal + 11)].getY() + 12);
				} else {
					tileSpr[(tempVal + 11)]
							.setCurrentTileIndex(tileSpr[(tempVal + 11) - 33]
									.getCurrentTileIndex());

					tileSpr[(tempVal + 11)].setPosition(
							tileSpr[(tempVal + 11) - 33].getX(),
							tileSpr[(tempVal + 11) - 33].getY());

				}
			}
			if (tempVal + 11!=lockCol[lockValue]) {
				if (movingCount >= 14 || randomCheck) {
					checkingLockForloop((tempVal + 11)-33,tempVal + 11);
				}

				for (int x = 33; x < 110; x = x + 33) {
					if (((tempVal + 11) - (x + 33)) >= 0
							&& !(tileSpr[(tempVal + 11) - (x + 33)]
									.getCurrentTileIndex() == trasprnt)
							&& !(tileSpr[(tempVal + 11) - x]
									.getCurrentTileIndex() == trasprnt)) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop((tempVal + 11)-(x + 33),(tempVal + 11) - x);
						}
						if (movingCount > 0) {

							tileSpr[(tempVal + 11) - x].setPosition(
									tileSpr[(tempVal + 11) - x].getX(),
									tileSpr[(tempVal + 11) - x].getY() + 12);

						} else {

							tileSpr[(tempVal + 11) - x]
									.setCurrentTileIndex(tileSpr[(tempVal + 11)
											- (x + 33)].getCurrentTileIndex());

							tileSpr[(tempVal + 11) - x]
									.setPosition(
											tileSpr[(tempVal + 11) - (x + 33)]
													.getX(),
											tileSpr[(tempVal + 11) - (x + 33)]
													.getY());

						}
					} else if ((tempVal + 11) - x < 110
							&& (tempVal + 11) - x >= 0) {

						if (movingCount == 0) {

							int a = Math.abs(randomPos.nextInt() % clrCount);

							if (tileSpr[(tempVal + 11) - x]
									.getCurrentTileIndex() != trasprnt) {
								tileSpr[(tempVal + 11) - x]
										.setCurrentTileIndex(candyFrames[a]);
							}

							tileSpr[(tempVal + 11) - x].setPosition(
									tileSpr[(tempVal + 11) - x].getX(),
									tileSpr[(tempVal + 11) - x].getY() - 84 * 2);

						} else {
							if (tileSpr[(tempVal + 11) - x]
									.getCurrentTileIndex() != trasprnt)
								tileSpr[(tempVal + 11) - x]
										.setPosition(tileSpr[(tempVal + 11) - x]
												.getX(),
												tileSpr[(tempVal + 11) - x]
														.getY() + 12);

						}
					}
				}
			}else {
				if (movingCount >= 14 || randomCheck ) {
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent = false;
				}

			}

		} else if ((tempVal + 11) < 110) {

			if (movingCount == 0) {
				int a = Math.abs(randomPos.nextInt() % clrCount);
				if (tileSpr[tempVal + 11].getCurrentTileIndex() != trasprnt) {
					checkingLock(tempVal + 11);
					if (lockPresent) {
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					} else {

						tileSpr[tempVal + 11]
								.setCurrentTileIndex(candyFrames[a]);

					}
					tileSpr[tempVal + 11].setPosition(
							tileSpr[tempVal + 11].getX(),
							tileSpr[tempVal + 11].getY() - 84 * 2);

				}
			} else {
				if (tileSpr[tempVal + 11].getCurrentTileIndex() != trasprnt)
					tileSpr[tempVal + 11].setPosition(
							tileSpr[tempVal + 11].getX(),
							tileSpr[tempVal + 11].getY() + 12);

			}

		}

		// Same shift for the upper cell of the run, tempVal-11, whose source is tempVal-44.
		if ((tempVal - 44 >= 0)
				&& !(tileSpr[(tempVal - 44)].getCurrentTileIndex() == trasprnt)
				&& !(tileSpr[(tempVal - 11)].getCurrentTileIndex() == trasprnt)) {

			checkingLock(tempVal - 11);
			if (tempVal - 11!=lockCol[lockValue]) {
				if (movingCount > 0) {

					tileSpr[(tempVal - 11)].setPosition(
							tileSpr[(tempVal - 11)].getX(),
							tileSpr[(tempVal - 11)].getY() + 12);
				} else {
					tileSpr[(tempVal - 11)]
							.setCurrentTileIndex(tileSpr[(tempVal - 11) - 33]
									.getCurrentTileIndex());

					tileSpr[(tempVal - 11)].setPosition(
							tileSpr[(tempVal - 11) - 33].getX(),
							tileSpr[(tempVal - 11) - 33].getY());

				}
			}
			if (tempVal - 11!=lockCol[lockValue]) {
				if (movingCount >= 14 || randomCheck) {
					checkingLockForloop((tempVal - 11)-33,(tempVal - 11));
				}

				for (int x = 33; x < 110; x = x + 33) {
					if (((tempVal - 11) - (x + 33)) >= 0
							&& !(tileSpr[(tempVal - 11) - (x + 33)]
									.getCurrentTileIndex() == trasprnt)
							&& !(tileSpr[(tempVal - 11) - x]
									.getCurrentTileIndex() == trasprnt)) {

						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop((tempVal - 11)-(x + 33),(tempVal - 11) - x);
						}
						if (movingCount > 0) {

							tileSpr[(tempVal - 11) - x].setPosition(
									tileSpr[(tempVal - 11) - x].getX(),
									tileSpr[(tempVal - 11) - x].getY() + 12);

						} else {

							tileSpr[(tempVal - 11) - x]
									.setCurrentTileIndex(tileSpr[(tempVal - 11)
											- (x + 33)].getCurrentTileIndex());

							tileSpr[(tempVal - 11) - x]
									.setPosition(
											tileSpr[(tempVal - 11) - (x + 33)]
													.getX(),
											tileSpr[(tempVal - 11) - (x + 33)]
													.getY());

						}
					} else if (((tempVal - 11) - x) >= 0 && tempVal < 110) {

						if (movingCount == 0) {
							int a = Math.abs(randomPos.nextInt() % clrCount);
							if (tileSpr[(tempVal - 11) - x]
									.getCurrentTileIndex() != trasprnt) {
								tileSpr[(tempVal - 11) - x]
										.setCurrentTileIndex(candyFrames[a]);
							}

							tileSpr[(tempVal - 11) - x].setPosition(
									tileSpr[(tempVal - 11) - x].getX(),
									tileSpr[(tempVal - 11) - x].getY() - 84 * 2);

						} else {
							if (tileSpr[(tempVal - 11) - x]
									.getCurrentTileIndex() != trasprnt)
								tileSpr[(tempVal - 11) - x]
										.setPosition(tileSpr[(tempVal - 11) - x]
												.getX(),
												tileSpr[(tempVal - 11) - x]
														.getY() + 12);

						}
					}
				}
			}else {
				if (movingCount >= 14 || randomCheck ) {
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent = false;
				}

			}

		} else if ((tempVal - 11) >= 0 && tempVal < 110) {

			if (movingCount == 0) {
				int a = Math.abs(randomPos.nextInt() % clrCount);
				if (tileSpr[tempVal - 11].getCurrentTileIndex() != trasprnt) {
					checkingLock(tempVal - 11);
					if (lockPresent) {
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					} else {

						tileSpr[tempVal - 11]
								.setCurrentTileIndex(candyFrames[a]);

					}
					tileSpr[tempVal - 11].setPosition(
							tileSpr[tempVal - 11].getX(),
							tileSpr[tempVal - 11].getY() - 84 * 2);

				}
			} else {
				if (tileSpr[tempVal - 11].getCurrentTileIndex() != trasprnt)
					tileSpr[tempVal - 11].setPosition(
							tileSpr[tempVal - 11].getX(),
							tileSpr[tempVal - 11].getY() + 12);

			}

		}

		// Scored once per cleared run, on the finalizing step; clearing cond9 stops later steps
		// from repeating it.
		if (movingCount >= 14 || randomCheck) {
			cond9 = false;
			score = score + 10;
		}
	}

	/**
	 * Runs every animation step for the pending effects in cond1..cond16, and the order matters.
	 * cond4, cond2 and cond3 exclude each other. cond10, cond12 and cond11 clear cond7, cond9 (and
	 * cond3) before those are tested further down, so a larger effect suppresses the smaller ones
	 * in the same step.
	 */
	public void changeFrames(int tempVal) {

		if (cond4) {
			cond4Changes(tempVal);

		} else if (cond2) {

			cond2Changes(tempVal);

		} else if (cond3 && !cond11) {

			Cond3Changes(tempVal);

		}

		if (cond5) {
			cond5Changes(tempVal);
		} else if (cond6) {
			cond6Changes(tempVal);
		}
		if (cond14) {
			cond14Changes(tempVal);
		} else if (cond10) {
			con10Changin(tempVal);
			// Effects run every step, but scoring, star placement and clearing the flag happen
			// only on the finalizing step.
			if (movingCount >= 14 || randomCheck) {
				if ((level < 12 && level > 5 && (cond15 || cond13))
						|| level >= 12) {
					if (LevelUnlocked < level + 1 && LevelUnlocked != 30 && starCount < 4) {

						// Makes up to 99 random tries over cells 0..98 for one with a frame below
						// 10, and the first hit becomes a star. If every try misses, no star is
						// placed. This only happens while the next level is still locked,
						// LevelUnlocked isn't 30, and starCount is below 4.
						for (int stars = 0; stars < 99; stars++) {
							int n = Math.abs(randomPos.nextInt() % 99);
							if (tileSpr[n].getCurrentTileIndex() < 10) {

								tileSpr[n].setCurrentTileIndex(starFrame);
								break;
							}
						}
					}
				}
				score = score + 50;
				cond10 = false;
			}
			// Cleared on every step, not only the last, so the smaller effects stay off for the
			// whole animation.
			cond11 = false;
			cond12 = false;
			cond9 = false;
			cond7 = false;
		} else if (cond13) {
			cond13changes(tempVal);
		}
		if (cond12) {
			cond12Change(tempVal);
			if (movingCount >= 14 || randomCheck) {
				if (cond15) {
					if (LevelUnlocked < level + 1 && level > 5 && LevelUnlocked != 30 && starCount < 4) {

						for (int stars = 0; stars < 99; stars++) {
							int n = Math.abs(randomPos.nextInt() % 99);
							if (tileSpr[n].getCurrentTileIndex() < 10) {

								tileSpr[n].setCurrentTileIndex(starFrame);
								break;
							}
						}
					}
				}
				cond12 = false;
				score = score + 10;
			}
			cond7 = false;
			cond9 = false;
		} else if (cond11) {
			cond11Change(tempVal);
			if (movingCount >= 14 || randomCheck) {
				if (cond15) {
					if (LevelUnlocked < level + 1 && level > 5 && LevelUnlocked != 30 && starCount < 4) {

						for (int stars = 0; stars < 99; stars++) {
							int n = Math.abs(randomPos.nextInt() % 99);
							if (tileSpr[n].getCurrentTileIndex() < 10) {

								tileSpr[n].setCurrentTileIndex(starFrame);
								break;
							}
						}
					}
				}
				cond11 = false;
				score = score + 10;
			}

			cond9 = false;
			cond3 = false;
		}
		if (cond15) {
			cond15Changes(tempVal);
		}
		if (cond7 && !cond10 && !cond12) {
			con7Changin(tempVal);
			if (movingCount >= 14 || randomCheck) {
				cond7 = false;
				score = score + 50;
			}
		}
		if (cond1) {
			cond1Changes(tempVal);
		}
		if (cond9) {
			cond9Changes(tempVal);
		}
		if (cond8) {
			cond8 = false;
		}
		if (cond16) {
			cond16 = false;

		}
		// Only once frames are settled: rescans cells 11..98 for each target's frame. A later
		// match overwrites an earlier one, and the else-if lets a cell count for one target only.
		if (movingCount == 0) {
			for (int x = 11; x < 99; x++) {
				if (tileSpr[x].getCurrentTileIndex() == targetFrames[0]
						&& !targetObjBool[0]) {
					targetCol1 = x;

				} else if (tileSpr[x].getCurrentTileIndex() == targetFrames[1]
						&& !targetObjBool[1]) {
					targetCol2 = x;

				} else if (tileSpr[x].getCurrentTileIndex() == targetFrames[2]
						&& !targetObjBool[2]) {
					targetCol3 = x;

				} else if (tileSpr[x].getCurrentTileIndex() == targetFrames[3]
						&& !targetObjBool[3]) {
					targetCol4 = x;

				}
			}

		}
		// Targets flagged in targetObjBool stay put; the others follow their tile, including
		// mid-slide.
		if (!targetObjBool[3])
			targetObj[3].setPosition(tileSpr[targetCol4].getX(),
					tileSpr[targetCol4].getY());
		if (!targetObjBool[2])
			targetObj[2].setPosition(tileSpr[targetCol3].getX(),
					tileSpr[targetCol3].getY());
		if (!targetObjBool[1])
			targetObj[1].setPosition(tileSpr[targetCol2].getX(),
					tileSpr[targetCol2].getY());
		if (!targetObjBool[0])
			targetObj[0].setPosition(tileSpr[targetCol1].getX(),
					tileSpr[targetCol1].getY());

	}

	/**
	 * Drops the column above tempVal by one row (11 cells). It walks upward so each cell reads the
	 * one above before that one is overwritten; walking downward would smear one frame down the
	 * whole column. The top cell, and any cell under a transparent one, gets a random candy. A
	 * lock on tempVal is opened and hidden.
	 */
	public void checkingTarget(int tempVal) {
		checkingLock(tempVal);
		if (tempVal==lockCol[lockValue]) {
			lockSpr[lockValue].setCurrentTileIndex(1);
			lockSpr[lockValue].setVisible(false);
		}
		for (int x = tempVal; x >= 0; x = x - 11) {
			if ((x - 11) >= 0) {
				if (tileSpr[x - 11].getCurrentTileIndex() != trasprnt) {

					tileSpr[x]
							.setCurrentTileIndex(tileSpr[x - 11]
									.getCurrentTileIndex());

					if (tileSpr[x - 11].getCurrentTileIndex() == targetFrames[0]) {

						targetCol1 = x;
					}
					if (tileSpr[x - 11].getCurrentTileIndex() == targetFrames[1]) {

						targetCol2 = x;
					}
					if (tileSpr[x - 11].getCurrentTileIndex() == targetFrames[2]) {

						targetCol3 = x;
					}
					if (tileSpr[x - 11].getCurrentTileIndex() == targetFrames[3]) {

						targetCol4 = x;
					}
				} else {

					int a = Math.abs(randomPos.nextInt() % clrCount);
					if (x >= 0) {
						if (tileSpr[x].getCurrentTileIndex() != trasprnt) {
							tileSpr[x].setCurrentTileIndex(candyFrames[a]);
						}
					}
				}

			} else {

				int a = Math.abs(randomPos.nextInt() % clrCount);
				if (x >= 0) {
					if (tileSpr[x].getCurrentTileIndex() != trasprnt) {
						tileSpr[x].setCurrentTileIndex(candyFrames[a]);
					}
				}
			}
		}
	}
	public void checkingLockForloop(int a,int b)
	{
		
	}
	public void checkingLockForloop1(int a,int b,int c)
	{
		
		
	}
	/**
	 * Opens and hides every unopened lock (frame 0) on tempVal.
	 */
	public void checkingLockDisabl(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockSpr[locks].setCurrentTileIndex(1);	
				lockSpr[locks].setVisible(false);
			}
		}
	}
	/**
	 * Finds an unopened lock (frame 0) on tempVal, and if several match, the last one wins.
	 * lockValue falls back to 0 when nothing matches. lockPresent is only ever set here, never
	 * cleared, so callers reset it after spending the lock.
	 */
	public void checkingLock(int tempVal)
	{
		lockValue=0;
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue=0;
		}
	}
	/**
	 * Like checkingLock but writes lockValue1 without resetting it first, so if lockPresent is
	 * already true and nothing matches, the old index stays. checkingLock2..6 behave the same way.
	 */
	public void checkingLock1(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue1=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue1=0;
		}
	}
	public void checkingLock2(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue2=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue2=0;
		}
	}
	public void checkingLock3(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue3=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue3=0;
		}
	}
	
	public void checkingLock4(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue4=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue4=0;
		}
	}
	public void checkingLock5(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue5=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue5=0;
		}
	}
	public void checkingLock6(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue6=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue6=0;
		}
	}
	
}
