package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {
	Scene gameScene = null;
	AnimatedSprite levelCom = null;
	AnimatedSprite levelComStar = null;
	AnimatedSprite gamepausedsprite = null;
	AnimatedSprite popUpInitial = null;
	AnimatedSprite popUpIns = null;
	AnimatedSprite popUpIns1 = null;
	AnimatedSprite popUpTapSc = null;
	AnimatedSprite shopicon = null;
	AnimatedSprite NoScorePopUp, BombBuy, TimeBuy, BatBuy, yesPopUp, noPopUp,
			bombConfirm, timeConfirm, batConfirm;
	AnimatedSprite popUpexit = null;
	AnimatedSprite congrtsbg;
	AnimatedSprite swipeDownImage, swipeLeftImage;
	ChangeableText buyScore;
	ChangeableText BuyBombCountText, BuyTimeCountText, BuyBatCountText;
	AnimatedSprite pausesprite;
	AnimatedSprite bombSpr = null;
	AnimatedSprite Lifespr = null;
	AnimatedSprite helpHud = null;
	AnimatedSprite batSpr;
	AnimatedSprite scoreBoard = null;
	AnimatedSprite[] blastSelection = new AnimatedSprite[7];
	AnimatedSprite batHud;
	AnimatedSprite TimeHud;
	AnimatedSprite bombBlast;
	/**
	 * The board is 11 cells wide, so index i - 11 is the cell directly above i. 110 cells is 10
	 * rows.
	 */
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	AnimatedSprite[] targetObj = new AnimatedSprite[4];
	AnimatedSprite[] targetAni = new AnimatedSprite[4];
	AnimatedSprite[] buyText = new AnimatedSprite[3];
	AnimatedSprite levelFailPopUP;
	AnimatedSprite backKeyBg = null;
	AnimatedSprite menuKey2 = null;
	AnimatedSprite mapkey2 = null;
	AnimatedSprite BackPauseKey2 = null;
	AnimatedSprite timeBg = null;
	AnimatedSprite box1, box2, box3;
	boolean storePopUp;
	boolean key7press;
	boolean key8press;
	boolean key9press;
	boolean msgVisible;
	Random randomPos;
	int bombCount, batCount;
	int BuyBombCount, BuyBatCount, BuyTimeCount;
	int clrCount;
	int[] candyFrames;
	int iceFrame, trasprnt;
	boolean bsuspend;
	int targetVal, targetCount, movingCount;
	boolean batrow;
	boolean pauseBool;
	int timeCount;
	int score;

	public void batBlast(int cellIndx, int endPos) {
		if (batrow) {
			for (int j = 1; j < 11; j++) {
				for (int k = cellIndx; k < endPos; k++) {
					// Row mode: for each row step j, the index k - (j-1)*11 is the cell and k -
					// j*11 is the cell one row above it. The strict "> 0" keeps the upper index in
					// range and also skips cell 0.
					if (k - (j * 11) > 0) {
						checkingLockDisabl(k - ((j - 1) * 11));
						// While movingCount is above zero, cells only slide down 4 px per call.
						// Frames are copied down only once movement has stopped. Frame 14 and
						// trasprnt cells never move.
						if (movingCount > 0
								&& tileSpr[k - ((j - 1) * 11)]
										.getCurrentTileIndex() != 14
								&& tileSpr[k - ((j - 1) * 11)]
										.getCurrentTileIndex() != trasprnt) {
							tileSpr[k - ((j - 1) * 11)].setPosition(
									tileSpr[k - ((j - 1) * 11)].getX(),
									tileSpr[k - ((j - 1) * 11)].getY()
											+ (float) (4));
						}

						else if (tileSpr[k - ((j - 1) * 11)]
								.getCurrentTileIndex() != 14
								&& tileSpr[k - ((j) * 11)].getCurrentTileIndex() != trasprnt
								&& tileSpr[k - ((j - 1) * 11)]
										.getCurrentTileIndex() != trasprnt) {

							tileSpr[k - ((j - 1) * 11)].setCurrentTileIndex(tileSpr[k
									- ((j) * 11)].getCurrentTileIndex());
							tileSpr[k - ((j - 1) * 11)].setPosition(
									tileSpr[k - ((j) * 11)].getX(),
									tileSpr[k - ((j) * 11)].getY());
						} else if (tileSpr[k - ((j) * 11)]
								.getCurrentTileIndex() == trasprnt
								&& tileSpr[k - ((j - 1) * 11)]
										.getCurrentTileIndex() != trasprnt) {
							// The cell above is empty, so this cell gets a new random candy placed
							// 56 px higher so it can fall in. Ice cells keep their frame.
							checkingLockDisabl(k - ((j - 1) * 11));
							// Math.abs of the remainder gives 0..clrCount-1, since the remainder
							// keeps the sign of nextInt(). For example, -17 % 5 is -2, which gives
							// 2. clrCount must be nonzero and no larger than candyFrames.length.
							int a = Math.abs(randomPos.nextInt() % clrCount);

							if (tileSpr[k - ((j - 1) * 11)]
									.getCurrentTileIndex() != iceFrame) {
								tileSpr[k - ((j - 1) * 11)]
										.setCurrentTileIndex(candyFrames[a]);

								tileSpr[k - ((j - 1) * 11)]
										.setPosition(
												tileSpr[k - ((j - 1) * 11)]
														.getX(),
												tileSpr[k - ((j - 1) * 11)]
														.getY()
														- (float) (56));
							}
						}
					}
				}

			}
		} else {
			for (int k = 0; k < 11; k++) {
				// Column mode walks upward from endPos, one 11-wide row per step. Refilled candies
				// are stacked above the top edge at -k tile heights, so the k = 3 candy starts 3
				// tiles above the screen.
				if (endPos - (k * 11) > 0) {
					if (tileSpr[endPos - (k * 11)].getCurrentTileIndex() != trasprnt) {
						if (tileSpr[endPos - (k * 11)].getCurrentTileIndex() != 14) {
							if (movingCount == 0) {
								checkingLockDisabl(endPos - (k * 11));
								int a = Math.abs(randomPos.nextInt() % clrCount);
								tileSpr[endPos - (k * 11)]
										.setCurrentTileIndex(candyFrames[a]);
								tileSpr[endPos - (k * 11)].setPosition(
										tileSpr[endPos - (k * 11)].getX(),
										-(float) ((k)
												* tileSpr[0].getHeight()));

								tileSpr[endPos - (k * 11)].setVisible(true);
							} else {
								// While tiles are still moving, the column falls 16 px per call
								// instead of being refilled.
								tileSpr[endPos - (k * 11)].setPosition(
										tileSpr[endPos - (k * 11)].getX(),
										tileSpr[endPos - (k * 11)].getY()
												+ 16);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only one of the seven selection highlights is shown at a time, so val must be 0-6. It is
	 * offset left by row tile widths and up by coloumn tile heights from curTil.
	 */
	public void blastSelVis(int val, int curTil, int row, int coloumn) {
		for (int i = 0; i < blastSelection.length; i++) {
			blastSelection[i].setVisible(false);
		}
		blastSelection[val].setVisible(true);
		blastSelection[val].setPosition(
				tileSpr[curTil].getX() - ((float) row)
						* tileSpr[curTil].getWidth(),
				tileSpr[curTil].getY() - ((float) coloumn)
						* tileSpr[curTil].getHeight());
	}

	public void MovinPower() {
		// && binds tighter than ||. Power-ups move when neither suspended nor messaged, or at any
		// time the store popup is open.
		if (bombSpr.isVisible() && (!bsuspend && !msgVisible || storePopUp)) {
			// The bomb flies up 6 px per call until it reaches bombBlast's Y, and then flies right
			// with Y snapped to that height.
			if (bombSpr.getY() > bombBlast.getY()) {
				bombSpr.setPosition(bombSpr.getX(), bombSpr.getY()
						- (float) (6));
			}

			if (bombSpr.getY() <= bombBlast.getY()
					&& bombSpr.getX() < bombBlast.getX()) {
				bombSpr.setPosition(bombSpr.getX() + (float) (6), bombBlast
						.getY());
			}
			if (bombSpr.getX() >= bombBlast.getX()
					&& bombSpr.getY() <= bombBlast.getY()
					&& bombSpr.isVisible() || targetCount >= targetVal) {
				bombCount++;
				bombSpr.setVisible(false);
			}
		}

		if (batSpr.isVisible() && (!bsuspend && !msgVisible || storePopUp)) {
			if (!batSpr.isAnimationRunning()) {
				batSpr.animate(100);
			}
			// The bat climbs (rotation 90) from above 220 and sinks (rotation 270) from 160 or
			// less. Inside the band (160, 220] it moves right, pinned at Y 220.
			if (batSpr.getY() > 220) {
				int bugAngle = 90;
				batSpr.setRotation(bugAngle);
				batSpr.setPosition(batSpr.getX(), batSpr.getY() - (float) (5));
			} else if (batSpr.getY() <= 160) {
				int bugAngle = 270;
				batSpr.setRotation(bugAngle);
				batSpr.setPosition(batSpr.getX(), batSpr.getY() + (float) (5));
			}
			if (batSpr.getY() <= 220 && batSpr.getY() > 160) {
				if (batSpr.getX() < batHud.getX()) {
					int bugAngle = 180;
					batSpr.setRotation(bugAngle);
					batSpr.setPosition(batSpr.getX() + (float) (5), 220);
				}
			}
			// The arrival band includes 160 here, although the movement band above does not. After
			// arrival the bat is parked beside batHud at Y 225.
			if (batSpr.getX() >= batHud.getX() && batSpr.getY() <= 220
					&& batSpr.getY() >= 160 && batSpr.isVisible()
					|| targetCount >= targetVal) {
				batCount++;
				batSpr.setPosition(batHud.getX(), 225);
				batSpr.setVisible(false);
			}
		}

		if (Lifespr.isVisible() && (!bsuspend && !msgVisible || storePopUp)) {
			if (Lifespr.getY() > TimeHud.getY()) {
				Lifespr.setPosition(Lifespr.getX(),
						Lifespr.getY() - (float) (5));
			}
			if (Lifespr.getY() <= TimeHud.getY()
					&& Lifespr.getX() < TimeHud.getX()) {
				Lifespr.setPosition(Lifespr.getX() + (float) (5),
						TimeHud.getY());
			}
			// The life sprite follows the same up-then-right path toward TimeHud and adds one to
			// timeCount on arrival.
			if (Lifespr.getX() >= TimeHud.getX()
					&& Lifespr.getY() <= TimeHud.getY() && Lifespr.isVisible()
					|| targetCount >= targetVal) {
				timeCount++;
				Lifespr.setVisible(false);
			}
		}
	}

	public void animationtar() {
		for (int i = 0; i < targetObj.length; i++) {
			// Target frames come in groups of three (0-2, 3-5, ... 12-14). A stopped animation
			// that rests on a group's last frame is rewound to its first frame and replayed at 300
			// ms per frame. A target resting on a middle frame is never restarted.
			if (!targetObj[i].isAnimationRunning()) {
				if (targetObj[i].getCurrentTileIndex() == 2)
					targetObj[i].setCurrentTileIndex(0);
				else if (targetObj[i].getCurrentTileIndex() == 5)
					targetObj[i].setCurrentTileIndex(3);
				else if (targetObj[i].getCurrentTileIndex() == 8)
					targetObj[i].setCurrentTileIndex(6);
				if (targetObj[i].getCurrentTileIndex() == 11)
					targetObj[i].setCurrentTileIndex(9);
				if (targetObj[i].getCurrentTileIndex() == 14) {
					targetObj[i].setCurrentTileIndex(12);
				}
				if (targetObj[i].getCurrentTileIndex() == 0) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 0, 2, 1);
				} else if (targetObj[i].getCurrentTileIndex() == 3) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 3, 5, 1);
				} else if (targetObj[i].getCurrentTileIndex() == 6) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 6, 8, 1);
				} else if (targetObj[i].getCurrentTileIndex() == 9) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 9, 11, 1);
				} else if (targetObj[i].getCurrentTileIndex() == 12) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 12, 14,
							1);
				}
			}
		}
	}

	public void gamePause() {
		if (bsuspend) {
			// Clean-up runs while suspended unless the store is open. With the store open it runs
			// only when pauseBool is also set, and only in that case is the store closed below.
			if (!storePopUp || pauseBool) {
				if (timeBg != null) {
					if (timeBg.isAnimationRunning()) {
						timeBg.stopAnimation();
					}
				}
				if (levelFailPopUP != null) {
					if (levelFailPopUP.isVisible()) {
						levelFailPopUP.setVisible(false);
						menuKey2.setVisible(false);
						mapkey2.setVisible(false);
						BackPauseKey2.setVisible(false);
						gameScene.unregisterTouchArea(menuKey2);
						gameScene.unregisterTouchArea(mapkey2);
						gameScene.unregisterTouchArea(BackPauseKey2);
					}
				}
				if (levelCom != null) {
					if (levelCom.isVisible()) {
						levelCom.setVisible(false);
					}
				}
				if (congrtsbg != null) {
					if (congrtsbg.isVisible()) {
						congrtsbg.setVisible(false);
					}
				}
				if (levelComStar != null) {
					if (levelComStar.isVisible()) {
						levelComStar.setVisible(false);
					}
				}

				if (popUpInitial != null && popUpIns != null
						&& popUpIns1 != null && popUpTapSc != null
						&& box3 != null && box2 != null) {
					if (popUpInitial.isVisible()) {
						popUpInitial.setVisible(false);
					}
					if (popUpIns.isVisible()) {
						popUpIns.setVisible(false);
					}
					if (popUpIns1.isVisible()) {
						popUpIns1.setVisible(false);
					}
					if (popUpTapSc.isVisible()) {
						popUpTapSc.setVisible(false);
					}
					if (box3.isVisible())
						box3.setVisible(false);
					if (box2.isVisible())
						box2.setVisible(false);
				}
				if (batConfirm != null) {
					batConfirm.setVisible(false);
				}
				if (yesPopUp != null) {
					yesPopUp.setVisible(false);
				}
				if (noPopUp != null) {
					noPopUp.setVisible(false);
				}

				if (bombConfirm != null) {
					bombConfirm.setVisible(false);
				}
				if (timeConfirm != null) {
					timeConfirm.setVisible(false);
				}
				if (NoScorePopUp != null) {
					NoScorePopUp.setVisible(false);
				}
				if (batHud != null) {
					if (batHud.isAnimationRunning()) {
						batHud.stopAnimation();
					}
				}
				if (bombBlast != null) {
					if (bombBlast.isAnimationRunning()) {
						bombBlast.stopAnimation();
					}
				}
				if (helpHud != null) {
					if (helpHud.isAnimationRunning()) {
						helpHud.stopAnimation();
					}
				}
				if (shopicon != null) {
					if (shopicon.isAnimationRunning()) {
						shopicon.stopAnimation();
					}
				}

				for (int i = 0; i < targetAni.length; i++) {
					if (targetAni[i] != null) {
						if (targetAni[i].isAnimationRunning()) {
							targetAni[i].stopAnimation();
						}
					}
				}
				if (box1 != null && backKeyBg != null) {
					box1.setVisible(true);
				}
				if (pausesprite != null) {
					pausesprite.setCurrentTileIndex(0);
				}
				// The paused banner and box1 appear only once backKeyBg exists.
				if (gamepausedsprite != null && backKeyBg != null) {
					gamepausedsprite.setVisible(true);
				}
				if (storePopUp) {
					box2.setVisible(false);
					box3.setVisible(false);
					popUpfalse();
				}
				bgMusicStop();
				matchMusicStop();
				popUpMusicStop();
				bombmusicStop();
				levelMusicStop();
				tryagainMusicStop();
				batmusicStop();
				batAniMusicStop();
				timeCountMusicStop();
			}
		}
		// This runs whether or not the game is suspended. Any unpause hides the banner and puts
		// the pause button on frame 1 (frame 0 is the paused state).
		if (gamepausedsprite != null) {
			if (gamepausedsprite.isVisible() && !pauseBool) {
				gamepausedsprite.setVisible(false);
			}
		}
		if (!pauseBool && pausesprite != null) {
			pausesprite.setCurrentTileIndex(1);
		}
	}

	public void shopAct() {

		if (box1 != null) {
			if (box1.isVisible()) {
				if (swipeDownImage != null && swipeLeftImage != null) {
					swipeDownImage.setVisible(false);
					swipeLeftImage.setVisible(false);
					if (swipeDownImage.isAnimationRunning()) {
						swipeDownImage.stopAnimation();
					}
					if (swipeLeftImage.isAnimationRunning()) {
						swipeLeftImage.stopAnimation();
					}
				}
			}
		}
		if (storePopUp && !pauseBool) {
			if (!shopicon.isAnimationRunning()) {
				shopicon.animate(200);
			}
			this.popupANimation();
			// Shop widgets are filled in only once box2 has reached Y 0 or lower.
			if (box2.getY() >= 0) {
				if (box2.isVisible()) {
					// Prices: bat 7500 (buyText[2]), bomb 3500 (buyText[0]), time 2500
					// (buyText[1]). Frame 1 marks an affordable item. A running animation on that
					// item is not overridden.
					if (score >= 7500) {
						if (!buyText[2].isAnimationRunning()) {
							buyText[2].setCurrentTileIndex(1);
						}
					} else
						buyText[2].setCurrentTileIndex(0);

					if (score >= 3500) {
						if (!buyText[0].isAnimationRunning()) {
							buyText[0].setCurrentTileIndex(1);
						}
					} else
						buyText[0].setCurrentTileIndex(0);

					if (score >= 2500) {
						if (!buyText[1].isAnimationRunning()) {
							buyText[1].setCurrentTileIndex(1);
						}
					} else
						buyText[1].setCurrentTileIndex(0);

					BuyBombCountText.setText("" + BuyBombCount);
					BuyBatCountText.setText("" + BuyBatCount);
					BuyTimeCountText.setText("" + BuyTimeCount);
					BombBuy.setVisible(true);
					TimeBuy.setVisible(true);
					BatBuy.setVisible(true);
					buyScore.setVisible(true);
					BuyBatCountText.setVisible(true);
					BuyTimeCountText.setVisible(true);
					BuyBombCountText.setVisible(true);
					popUpexit.setVisible(true);
					for (int i = 0; i < buyText.length; i++) {
						if (buyText[i].isVisible() == false) {
							buyText[i].setVisible(true);
						}
					}
					scoreBoard.setVisible(true);
					buyScore.setText(score + "");
					buyScore.setVisible(true);
					// Only one pending purchase is handled per call, in the order bomb, bat, time.
					// A score below the price shows NoScorePopUp instead of a yes/no confirmation.
					if (key7press) {
						if (score >= 3500) {
							bombConfirm.setVisible(true);
							yesPopUp.setVisible(true);
							noPopUp.setVisible(true);
						} else {
							NoScorePopUp.setVisible(true);
						}
					} else if (key8press) {

						if (score >= 7500) {
							batConfirm.setVisible(true);
							yesPopUp.setVisible(true);
							noPopUp.setVisible(true);
						} else {
							NoScorePopUp.setVisible(true);
						}
					} else if (key9press) {
						if (score >= 2500) {
							timeConfirm.setVisible(true);
							yesPopUp.setVisible(true);
							noPopUp.setVisible(true);
						} else {
							NoScorePopUp.setVisible(true);
						}
					}
				}
			}
		}
	}

	public void batPopUp() {
		if (swipeDownImage != null && swipeLeftImage != null) {
			swipeDownImage.setVisible(false);
			swipeLeftImage.setVisible(false);
			if (swipeDownImage.isAnimationRunning()) {
				swipeDownImage.stopAnimation();
			}
			if (swipeLeftImage.isAnimationRunning()) {
				swipeLeftImage.stopAnimation();
			}
		}
	}

	/**
	 * This hides the widgets that shopAct shows. The confirmation popups and shopicon are left as
	 * they are.
	 */
	public void popUpfalse() {
		BombBuy.setVisible(false);
		BatBuy.setVisible(false);
		TimeBuy.setVisible(false);
		popUpexit.setVisible(false);
		buyScore.setVisible(false);
		BuyBatCountText.setVisible(false);
		BuyTimeCountText.setVisible(false);
		BuyBombCountText.setVisible(false);
		for (int i = 0; i < buyText.length; i++) {
			buyText[i].setVisible(false);
		}
		scoreBoard.setVisible(false);
	}

}
