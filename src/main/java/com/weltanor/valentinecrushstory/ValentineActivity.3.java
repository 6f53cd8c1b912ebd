package com.weltanor.valentinecrushstory;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {

	static int bestscore = 0;
	AnimatedSprite soundSprite;
	Music bgsound;
	Scene gameScene = null;
	AnimatedSprite popUpInitial = null, popUpIns = null, popUpIns1 = null,
			popUpTapSc = null;
	AnimatedSprite shopicon = null, bombSpr = null, Lifespr = null,
			helpHud = null;
	AnimatedSprite[] tileAnimation = new AnimatedSprite[10];
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	AnimatedSprite[] aniFrames = new AnimatedSprite[37];
	AnimatedSprite[] targetObj = new AnimatedSprite[4];
	AnimatedSprite[] lockSpr = new AnimatedSprite[25];
	AnimatedSprite[] targetAni = new AnimatedSprite[4];

	AnimatedSprite menuKey = null, mapkey = null, BackPauseKey = null,
			menuKey2 = null, mapkey2 = null, BackPauseKey2 = null;
	AnimatedSprite timeBg = null;
	int animationCount;
	int movingCount, batCount, handCount, bombCount;
	int[] lockCol;
	int score;
	int timeCount;
	int gametime;
	int level;
	int aftInt;
	AnimatedSprite congrtsbg, pausesprite, bombBlast, batHud, TimeHud,
			batSpr, box1, box2, box3;
	ChangeableText timetext, scoreText, bombText, BatText, gift1CountVal,
			gift2CountVal;
	boolean msgVisible, key7press, key8press, key9press, batrow;
	boolean firepressed;
	boolean bsuspend, pauseBool, levelBool, tryagainBool, resetBool,
			soundBool;
	boolean[] targetObjBool;
	boolean batSelet, batAction, storePopUp, randomCheck;
	int[] targetFrames;
	int starFrame, bomFrame, batFrame, timeFrame, iceFrame, trasprnt;
	int gift1Count, gift2Count;


	protected void loadGameScene() {
		gameScene = new Scene(1);
		gameScene.setOnSceneTouchListener(this);
		if (bgsound != null)
			bgsound.setLooping(true);
		initSprite();
		init();
		// The update handler does nothing until aftInt reaches 1, so the scene stays inert right
		// after loading.
		aftInt = 0;
		// The pause button shows frame 1 while not paused and frame 0 while paused.
		if (!pauseBool)
			pausesprite.setCurrentTileIndex(1);
		else
			pausesprite.setCurrentTileIndex(0);
		// The sound button shows frame 0 while sound is on.
		if (soundBool)
			soundSprite.setCurrentTileIndex(0);
		else
			soundSprite.setCurrentTileIndex(1);

		LoadScene();

		gameScene.registerTouchArea(soundSprite);
		gameScene.registerTouchArea(helpHud);
		gameScene.registerTouchArea(pausesprite);
		gameScene.registerTouchArea(bombBlast);
		gameScene.registerTouchArea(batHud);
		gameScene.registerTouchArea(TimeHud);
		gameScene.registerTouchArea(shopicon);
		// With binding on, a touch that starts on a registered area keeps reporting to that area
		// while it moves or lifts.
		gameScene.setTouchAreaBindingEnabled(true);
		gameScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (aftInt >= 1) {
					starCheck();
					congrtsani();
					bombText.setText(bombCount + "");
					scoreText.setText(score + "");
					BatText.setText(batCount + "");
					timetext.setText(timeCount + "");
					gift1CountVal.setText(gift1Count + "");
					if (gift2CountVal.isVisible())
						gift2CountVal.setText(gift2Count + "");

					// The animation is started only if it is not already running; calling animate
					// every frame would restart it at its first frame.
					if (menuKey.isVisible()) {
						if (!menuKey.isAnimationRunning()) {
							menuKey.animate(400);
						}
					} else if (!menuKey.isVisible()
							&& menuKey.isAnimationRunning()) {
						menuKey.stopAnimation();
					}
					if (menuKey2.isVisible()) {
						if (!menuKey2.isAnimationRunning()) {
							menuKey2.animate(400);
						}
					} else if (!menuKey2.isVisible()
							&& menuKey2.isAnimationRunning()) {
						menuKey2.stopAnimation();
					}
					if (mapkey.isVisible()) {
						if (!mapkey.isAnimationRunning()) {
							mapkey.animate(400);
						}
					} else if (!mapkey.isVisible()
							&& mapkey.isAnimationRunning()) {
						mapkey.stopAnimation();
					}
					if (mapkey2.isVisible()) {
						if (!mapkey2.isAnimationRunning()) {
							mapkey2.animate(400);
						}
					} else if (!mapkey2.isVisible()
							&& mapkey2.isAnimationRunning()) {
						mapkey2.stopAnimation();
					}
					if (BackPauseKey.isVisible()) {
						if (!BackPauseKey.isAnimationRunning()) {
							BackPauseKey.animate(400);
						}
					} else if (!BackPauseKey.isVisible()
							&& BackPauseKey.isAnimationRunning()) {
						BackPauseKey.stopAnimation();
					}
					if (BackPauseKey2.isVisible()) {
						if (!BackPauseKey2.isAnimationRunning()) {
							BackPauseKey2.animate(400);
						}
					} else if (!BackPauseKey2.isVisible()
							&& BackPauseKey2.isAnimationRunning()) {
						BackPauseKey2.stopAnimation();
					}

					gamePause();

					// The timer background animates only while play is actually running, with no
					// overlay and time left.
					if (timeBg != null && !bsuspend && !pauseBool
							&& !msgVisible && !storePopUp && !resetBool
							&& gametime > 0 && !congrtsbg.isVisible()) {
						if (!timeBg.isAnimationRunning()) {
							timeBg.animate(150);
						}
					} else {
						if (timeBg != null && timeBg.isAnimationRunning()) {
							timeBg.stopAnimation();
						}
					}
					// While box1 covers the board, the target, bat and bomb highlights are
					// stopped. box1 is hidden here only when the store popup is the sole overlay.
					if (box1.isVisible()) {
						for (int i = 0; i < targetAni.length; i++) {
							if (targetAni[i].isAnimationRunning()) {
								targetAni[i].stopAnimation();
							}
						}
						if (batHud != null && batHud.isAnimationRunning()) {
							batHud.stopAnimation();
						}
						if (bombBlast != null && bombBlast.isAnimationRunning()) {
							bombBlast.stopAnimation();
						}
						if (!bsuspend && !pauseBool && !msgVisible
								&& storePopUp && !tryagainBool && !levelBool) {
							box1.setVisible(false);
						}
					}

					tilesBlastAni(7);
					shopAct();

					if (!storePopUp) {
						popUpfalse();
					}
					// Game logic runs only when no message, pause or suspend is active. bestscore
					// is static, so it is shared by every instance of this activity in the
					// process.
					if (aftInt >= 1 && !msgVisible && !pauseBool && !bsuspend)
					{
						if (bestscore < score) {
							bestscore = score;
						}
						MovinPower();
						levelCompAct();
						if (!levelBool) {
							if (!tryagainBool) {
								TimeAct();
								// firepressed is cleared right after, so a fire press is handled
								// in at most one update.
								if (!randomCheck)
									FirePressAct();
								if (firepressed)
									firepressed = false;
								if (!resetBool && !storePopUp)
									batAct();
								BombAct();
								targetAct();
								randomAct();
							}
							tryagainAct();
							// Each lock follows the tile whose index is in lockCol. lockCol may
							// hold at most 25 entries, the size of lockSpr.
							for (int i = 0; i < lockCol.length; i++) {
								lockSpr[i].setPosition(
										tileSpr[lockCol[i]].getX(),
										tileSpr[lockCol[i]].getY());
							}
						}
					}
					popUpAct();

				}

			}
		});
		

	}

	public void popUpAct() {
		if (msgVisible && resetBool && !bsuspend && !levelBool
				&& gametime > 0 && !pauseBool) {
			popupANimation();

			if (resetBool && helpHud != null) {
				if (!helpHud.isAnimationRunning()) {
					helpHud.animate(200);
				}
			}
			// The popup text appears only once box2 has slid down to y 0 or below it.
			if (box2.isVisible() && box2.getY() >= 0) {
				popUpIns.setVisible(true);
				popUpTapSc.setVisible(true);
			}
		}
		if (msgVisible && !resetBool && !bsuspend && !levelBool
				&& gametime > 0 && !pauseBool) {
			popupANimation();
			if (box2.isVisible() && box2.getY() >= 0) {
				// On level 1 with score 0 the initial text is shown; with a nonzero score the
				// other text is shown. On a later level with score 0 only the boxes appear.
				if (!(key7press || key8press || key9press)) {
					if (score == 0 && level == 1) {
						popUpInitial.setVisible(true);
						popUpTapSc.setVisible(true);
					} else if (score != 0) {
						popUpIns1.setVisible(true);
						popUpTapSc.setVisible(true);
					}
				}
			}
		}
	}

	void congrtsani() {
		if (congrtsbg.isVisible()) {
			if (!box1.isVisible())
				box1.setVisible(true);
			// Music switches once, when box3 first appears. box3 then slides down 1 px per frame
			// from above the screen, so a 300 px box needs 295 frames to reach y -5.
			if (!box3.isVisible()) {
				matchMusicStop();
				popUpMusicPlay();
				box3.setPosition(box3.getX(), -box3.getHeight());
				box3.setVisible(true);
			}
			if (box3.getY() < -5) {
				box3.setPosition(box3.getX(), box3.getY() + 1);
			}
		}
	}

	public void popupANimation() {
		if (!box1.isVisible())
			box1.setVisible(true);
		if (!box3.isVisible()) {
			matchMusicStop();
			popUpMusicPlay();
			box3.setPosition(box3.getX(), -box3.getHeight());
			box3.setVisible(true);
		}
		if (box3.getY() < -5) {
			box3.setPosition(box3.getX(), box3.getY() + 1);
		}
		// box2 starts only after box3 is within 5 px of its rest position, then moves 5 px per
		// frame.
		if (box3.getY() >= -5 && !box2.isVisible()) {
			box2.setPosition(box2.getX(), -box2.getHeight());
			box2.setVisible(true);
		}
		if (box2.getY() <= 0 && box2.isVisible()) {
			box2.setPosition(box2.getX(), box2.getY() + 5);
		}
	}

	/**
	 * Range of tiles last cleared by the bat, kept between calls.
	 */
	int startVal, endVal;

	// Clears the row (batrow) or column of the touched tile and plays the blast frames on it.
	public void batANimation() {
		startVal = endVal = 0;
		int rowValue;
		if (batrow) {
			// The board is 11 tiles wide and 10 rows tall. For handCount 25 this gives row 2,
			// startVal 23 and endVal 33, and the loop covers indices 23 to 33 inclusive.
			rowValue = (handCount / 11);
			startVal = (rowValue * 11) + 1;
			endVal = ((rowValue + 1) * 11);

			// Only the interior tiles, indices 12 to 98 outside columns 0 and 10, are shown. The
			// border row and column tiles stay hidden.
			for (int i = 0; i < 110; i++) {
				if (i > 11 && i < 99 && i % 11 != 0 && i % 11 != 10) {
					tileSpr[i].setVisible(true);
				} else {
					tileSpr[i].setVisible(false);
				}
			}
			for (int i = 0; i < tileAnimation.length; i++) {
				tileAnimation[i].setVisible(false);
			}
			for (int i = startVal; i <= endVal; i++) {
				// In row mode, transparent and ice tiles are left in place.
				if (tileSpr[i].getCurrentTileIndex() != trasprnt
						&& tileSpr[i].getCurrentTileIndex() != iceFrame) {
					tileSpr[i].setVisible(false);
					// targetObjBool makes sure each target object is placed only at the first
					// matching tile. batSpr, by contrast, moves to every matching tile, so the
					// last one wins.
					if (tileSpr[i].getCurrentTileIndex() == targetFrames[0]
							&& !targetObjBool[0]) {
						targetObj[0].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						targetObj[0].setVisible(true);
						targetObjBool[0] = true;
					}
					if (tileSpr[i].getCurrentTileIndex() == targetFrames[1]
							&& !targetObjBool[1]) {
						targetObj[1].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						targetObj[1].setVisible(true);
						targetObjBool[1] = true;
					}
					if (tileSpr[i].getCurrentTileIndex() == targetFrames[2]
							&& !targetObjBool[2]) {
						targetObj[2].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						targetObj[2].setVisible(true);
						targetObjBool[2] = true;
					}
					if (tileSpr[i].getCurrentTileIndex() == targetFrames[3]
							&& !targetObjBool[3]) {
						targetObj[3].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						targetObj[3].setVisible(true);
						targetObjBool[3] = true;
					}
					if (tileSpr[i].getCurrentTileIndex() == timeFrame
							&& !Lifespr.isVisible()) {
						Lifespr.setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						Lifespr.setVisible(true);
					}
					if (tileSpr[i].getCurrentTileIndex() == bomFrame
							&& !bombSpr.isVisible()) {
						bombSpr.setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						bombSpr.setVisible(true);
					}
					if (tileSpr[i].getCurrentTileIndex() == batFrame) {
						batSpr.setVisible(true);
						batSpr.setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
					}
					// This checks the touched tile, not tile i, so starTileSel runs once for every
					// cleared tile while the touched tile shows starFrame.
					if (tileSpr[handCount].getCurrentTileIndex() == starFrame) {
						starTileSel();
					}
					aniFrames[i - startVal].setPosition(tileSpr[i].getX(),
							tileSpr[i].getY());
					aniFrames[i - startVal].setVisible(true);
					// The blast sprite is stopped and reset to frame 0 so that reusing it restarts
					// the effect.
					if (aniFrames[i - startVal].isAnimationRunning())
						aniFrames[i - startVal].stopAnimation();
					aniFrames[i - startVal].setCurrentTileIndex(0);
					aniFrames[i - startVal].animate(200);
				}
			}
			for (int i = 0; i < tileAnimation.length; i++) {
				tileAnimation[i].setVisible(false);
			}
			movingCount = 0;
			batAction = true;
		} else {
			// In column mode handCount 25 gives column 3 and visits 3, 14, up to 91. The last row
			// is never cleared, so j stays at 9 or below.
			rowValue = handCount % 11;
			startVal = rowValue;
			endVal = (rowValue + 99);
			for (int i = startVal, j = 0; i < endVal; i += 11) {

				if (i + 11 < 110) {
					// In column mode, transparent and star tiles are left in place.
					if (tileSpr[i].getCurrentTileIndex() != trasprnt
							&& tileSpr[i].getCurrentTileIndex() != starFrame) {
						tileSpr[i].setVisible(false);
						aniFrames[j].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						aniFrames[j].setVisible(true);
						if (aniFrames[j].isAnimationRunning())
							aniFrames[j].stopAnimation();
						aniFrames[j].setCurrentTileIndex(0);
						aniFrames[j].animate(200);
						j++;
						if (tileSpr[i].getCurrentTileIndex() == targetFrames[0]
								&& !targetObjBool[0]) {
							targetObj[0].setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							targetObj[0].setVisible(true);
							targetObjBool[0] = true;
						}
						if (tileSpr[i].getCurrentTileIndex() == targetFrames[1]
								&& !targetObjBool[1]) {
							targetObj[1].setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							targetObj[1].setVisible(true);
							targetObjBool[1] = true;
						}
						if (tileSpr[i].getCurrentTileIndex() == targetFrames[2]
								&& !targetObjBool[2]) {
							targetObj[2].setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							targetObj[2].setVisible(true);
							targetObjBool[2] = true;
						}
						if (tileSpr[i].getCurrentTileIndex() == targetFrames[3]
								&& !targetObjBool[3]) {
							targetObj[3].setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							targetObj[3].setVisible(true);
							targetObjBool[3] = true;
						}
						if (tileSpr[i].getCurrentTileIndex() == batFrame) {
							batSpr.setVisible(true);
							batSpr.setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
						}
						if (tileSpr[handCount].getCurrentTileIndex() == starFrame) {
							starTileSel();
						}
						if (tileSpr[i].getCurrentTileIndex() == timeFrame
								&& !Lifespr.isVisible()) {
							Lifespr.setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							Lifespr.setVisible(true);
						}
						if (tileSpr[i].getCurrentTileIndex() == bomFrame
								&& !bombSpr.isVisible()) {
							bombSpr.setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							bombSpr.setVisible(true);
						}
					}
				}
			}
			for (int i = 0; i < tileAnimation.length; i++) {
				tileAnimation[i].setVisible(false);
			}
			batrow = false;
			movingCount = 0;
			batAction = true;
		}
		if (batHud.isAnimationRunning()) {
			batHud.stopAnimation();
		}
		
		batAction = true;
		batSelet = false;
		animationCount = 0;
		// Each call uses up one bat.
		batCount--;
		movingCount = 0;
	}

	

}
