package com.weltanor.valentinecrushstory;

import java.util.Timer;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Game activity that holds every sprite, text and music handle of the play screen and receives its
 * scene touches. LoadScene and sceneRemove attach and detach them on the scene's top layer.
 */
public class ValentineActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {

	Scene gameScene = null;
	AnimatedSprite bg, soundSprite, TimeRect, TimeHud, box1, box2, box3,
			timeBg, scoreBoard, timeConfirm, bombConfirm, batConfirm,
			swipeDownImage, swipeLeftImage, levelFailPopUP, timeOverBg,
			congrtsbg;
	AnimatedSprite levelCom = null;
	AnimatedSprite levelComStar = null;
	AnimatedSprite pausesprite, gamepausedsprite = null;
	AnimatedSprite popUpInitial = null;
	AnimatedSprite popUpIns = null;
	AnimatedSprite popUpIns1 = null;
	AnimatedSprite popUpTapSc = null;
	AnimatedSprite popUpexit = null;
	AnimatedSprite shopicon;
	 AnimatedSprite batBlastSpr;
	AnimatedSprite handSpr = null;
	AnimatedSprite target1Show = null;
	AnimatedSprite target2Show = null;
	AnimatedSprite bombSpr = null;
	AnimatedSprite Lifespr = null;
	AnimatedSprite bombBlast, helpHud;
	AnimatedSprite[] blastSelection = new AnimatedSprite[7];
	 AnimatedSprite batHud;
	AnimatedSprite[] tileAnimation = new AnimatedSprite[10];
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	AnimatedSprite[] aniFrames = new AnimatedSprite[37];
	AnimatedSprite[] targetObj = new AnimatedSprite[4];
	AnimatedSprite[] lockSpr = new AnimatedSprite[25];
	AnimatedSprite[] targetAni = new AnimatedSprite[4];
	AnimatedSprite batSpr;
	AnimatedSprite[] buyText = new AnimatedSprite[3];
	AnimatedSprite BombBuy, TimeBuy, BatBuy;
	ChangeableText timetext, scoreText, bombText, levelText, buyScore,
			BatText;
	ChangeableText gift1Val;
	ChangeableText gift2Val;
	ChangeableText gift1CountVal;
	ChangeableText gift2CountVal;
	ChangeableText BuyBombCountText;
	ChangeableText BuyTimeCountText;
	ChangeableText BuyBatCountText;
	AnimatedSprite backKeyBg = null;
	AnimatedSprite menuKey = null;
	AnimatedSprite mapkey = null;
	AnimatedSprite BackPauseKey = null;
	AnimatedSprite menuKey2 = null;
	AnimatedSprite mapkey2 = null;
	AnimatedSprite BackPauseKey2 = null;
	AnimatedSprite NoScorePopUp;
	AnimatedSprite noPopUp;
	AnimatedSprite yesPopUp;
	AnimatedSprite timeBg = null;

	Timer timer;

	int handCount, setx, sety;

	int[] lockCol;

	Music bgsound;
	Music batmusic;
	Music bombmusic;
	Music matchMusic;
	Music levelCompSound;
	Music TimeCountMusic;
	Music popUpMusic;
	boolean soundBool;
	Music TryagainSound;
	
	Music batAniMusic;


	/**
	 * Adds every entity to the top layer. Entities on one layer are drawn in the order they were
	 * added, so this order is the stacking order. The background and board come first, then tiles
	 * and animations, then pop-ups and shop items, and the pause and back keys come last so they
	 * cover everything else. Moving a line changes what appears over what. Every field and array
	 * slot must be created before this runs.
	 */
	private void LoadScene() {
		gameScene.getTopLayer().addEntity(bg);
		gameScene.getTopLayer().addEntity(timeBg);
		gameScene.getTopLayer().addEntity(TimeRect);
		gameScene.getTopLayer().addEntity(timeOverBg);
		gameScene.getTopLayer().addEntity(box1);

		gameScene.getTopLayer().addEntity(bombBlast);

		gameScene.getTopLayer().addEntity(TimeHud);
		gameScene.getTopLayer().addEntity(batHud);

		gameScene.getTopLayer().addEntity(shopicon);
		gameScene.getTopLayer().addEntity(target1Show);
		gameScene.getTopLayer().addEntity(target2Show);
		gameScene.getTopLayer().addEntity(levelText);
		gameScene.getTopLayer().addEntity(bombText);
		gameScene.getTopLayer().addEntity(timetext);
		gameScene.getTopLayer().addEntity(scoreText);
		gameScene.getTopLayer().addEntity(BatText);

		for (int i = 0; i < blastSelection.length; i++) {
			gameScene.getTopLayer().addEntity(blastSelection[i]);
		}

		// All 110 tile slots are added, including those that tileSetPos does not place.
		for (int i = 0; i < 110; i++) {
			gameScene.getTopLayer().addEntity(tileSpr[i]);
		}

		// Loops over lockCol.length, not lockSpr.length, so lockCol must be set and hold at most
		// 25 entries before this call. Only that many lock sprites are added.
		for (int i = 0; i < lockCol.length; i++) {
			gameScene.getTopLayer().addEntity(lockSpr[i]);
		}
		for (int i = 0; i < targetAni.length; i++) {
			gameScene.getTopLayer().addEntity(targetAni[i]);
		}
		for (int i = 0; i < targetObj.length; i++) {
			gameScene.getTopLayer().addEntity(targetObj[i]);
		}
		gameScene.getTopLayer().addEntity(gift1Val);
		gameScene.getTopLayer().addEntity(gift2Val);
		gameScene.getTopLayer().addEntity(gift1CountVal);
		gameScene.getTopLayer().addEntity(gift2CountVal);

		for (int i = 0; i < tileAnimation.length; i++) {
			gameScene.getTopLayer().addEntity(tileAnimation[i]);
		}
		for (int i = 0; i < aniFrames.length; i++) {
			gameScene.getTopLayer().addEntity(aniFrames[i]);
		}
		gameScene.getTopLayer().addEntity(handSpr);
		gameScene.getTopLayer().addEntity(helpHud);
		gameScene.getTopLayer().addEntity(soundSprite);
		gameScene.getTopLayer().addEntity(bombSpr);
		gameScene.getTopLayer().addEntity(Lifespr);

		gameScene.getTopLayer().addEntity(batSpr);
		gameScene.getTopLayer().addEntity(batBlastSpr);

		gameScene.getTopLayer().addEntity(swipeDownImage);
		gameScene.getTopLayer().addEntity(swipeLeftImage);
 		gameScene.getTopLayer().addEntity(box1);
		gameScene.getTopLayer().addEntity(box2);
		gameScene.getTopLayer().addEntity(levelFailPopUP);
		gameScene.getTopLayer().addEntity(levelCom);
		gameScene.getTopLayer().addEntity(congrtsbg);
		gameScene.getTopLayer().addEntity(box3);
		gameScene.getTopLayer().addEntity(scoreBoard);
		gameScene.getTopLayer().addEntity(popUpInitial);
		gameScene.getTopLayer().addEntity(popUpIns);
		gameScene.getTopLayer().addEntity(popUpIns1);
		gameScene.getTopLayer().addEntity(popUpTapSc);
		gameScene.getTopLayer().addEntity(popUpexit);
		gameScene.getTopLayer().addEntity(BombBuy);
		gameScene.getTopLayer().addEntity(TimeBuy);
		gameScene.getTopLayer().addEntity(BatBuy);

		gameScene.getTopLayer().addEntity(BuyBombCountText);
		gameScene.getTopLayer().addEntity(BuyTimeCountText);
		gameScene.getTopLayer().addEntity(BuyBatCountText);

		gameScene.getTopLayer().addEntity(buyScore);
		for (int i = 0; i < buyText.length; i++) {
			gameScene.getTopLayer().addEntity(buyText[i]);
		}
		gameScene.getTopLayer().addEntity(batConfirm);
		gameScene.getTopLayer().addEntity(bombConfirm);
		gameScene.getTopLayer().addEntity(timeConfirm);
		gameScene.getTopLayer().addEntity(NoScorePopUp);
		gameScene.getTopLayer().addEntity(yesPopUp);
		gameScene.getTopLayer().addEntity(noPopUp);
		gameScene.getTopLayer().addEntity(levelComStar);
		gameScene.getTopLayer().addEntity(gamepausedsprite);
		gameScene.getTopLayer().addEntity(pausesprite);
		gameScene.getTopLayer().addEntity(backKeyBg);
		gameScene.getTopLayer().addEntity(menuKey);
		gameScene.getTopLayer().addEntity(menuKey2);

		gameScene.getTopLayer().addEntity(mapkey2);
		gameScene.getTopLayer().addEntity(mapkey);

		gameScene.getTopLayer().addEntity(BackPauseKey);
		gameScene.getTopLayer().addEntity(BackPauseKey2);

	}

	/**
	 * Counterpart of LoadScene. Any entity added there must also be removed here, or it stays on
	 * the layer. The removal order does not affect drawing.
	 */
	private void sceneRemove() {
		gameScene.getTopLayer().removeEntity(bg);
		gameScene.getTopLayer().removeEntity(timeBg);
		gameScene.getTopLayer().removeEntity(TimeRect);
		gameScene.getTopLayer().removeEntity(timeOverBg);
		gameScene.getTopLayer().removeEntity(box1);
		
		
		gameScene.getTopLayer().removeEntity(bombBlast);

		gameScene.getTopLayer().removeEntity(TimeHud);
		gameScene.getTopLayer().removeEntity(batHud);
		gameScene.getTopLayer().removeEntity(shopicon);
		gameScene.getTopLayer().removeEntity(target1Show);
		gameScene.getTopLayer().removeEntity(target2Show);
		gameScene.getTopLayer().removeEntity(levelText);
		gameScene.getTopLayer().removeEntity(bombText);
		gameScene.getTopLayer().removeEntity(timetext);
		gameScene.getTopLayer().removeEntity(scoreText);
		gameScene.getTopLayer().removeEntity(BatText);
		for (int i = 0; i < 110; i++) {
			gameScene.getTopLayer().removeEntity(tileSpr[i]);
		}

		// Must see the same lockCol length as when LoadScene ran, or some lock sprites stay
		// attached.
		for (int i = 0; i < lockCol.length; i++) {
			gameScene.getTopLayer().removeEntity(lockSpr[i]);
		}

		for (int i = 0; i < blastSelection.length; i++) {
			gameScene.getTopLayer().removeEntity(blastSelection[i]);
		}

		for (int i = 0; i < targetAni.length; i++) {
			gameScene.getTopLayer().removeEntity(targetAni[i]);
		}
		for (int i = 0; i < targetObj.length; i++) {
			gameScene.getTopLayer().removeEntity(targetObj[i]);
		}

		gameScene.getTopLayer().removeEntity(gift1Val);
		gameScene.getTopLayer().removeEntity(gift2Val);
		gameScene.getTopLayer().removeEntity(gift1CountVal);
		gameScene.getTopLayer().removeEntity(gift2CountVal);

		for (int i = 0; i < tileAnimation.length; i++) {
			gameScene.getTopLayer().removeEntity(tileAnimation[i]);
		}

		for (int i = 0; i < aniFrames.length; i++) {
			gameScene.getTopLayer().removeEntity(aniFrames[i]);
		}

		gameScene.getTopLayer().removeEntity(handSpr);
		gameScene.getTopLayer().removeEntity(helpHud);
		gameScene.getTopLayer().removeEntity(soundSprite);
		gameScene.getTopLayer().removeEntity(bombSpr);
		gameScene.getTopLayer().removeEntity(Lifespr);

		gameScene.getTopLayer().removeEntity(batSpr);
		gameScene.getTopLayer().removeEntity(batBlastSpr);
		gameScene.getTopLayer().removeEntity(swipeDownImage);
		gameScene.getTopLayer().removeEntity(swipeLeftImage);
 		gameScene.getTopLayer().removeEntity(box1);
		gameScene.getTopLayer().removeEntity(box2);
		gameScene.getTopLayer().removeEntity(box3);
		gameScene.getTopLayer().removeEntity(scoreBoard);
		gameScene.getTopLayer().removeEntity(popUpInitial);
		gameScene.getTopLayer().removeEntity(popUpIns);
		gameScene.getTopLayer().removeEntity(popUpIns1);
		gameScene.getTopLayer().removeEntity(popUpTapSc);
		gameScene.getTopLayer().removeEntity(popUpexit);

		gameScene.getTopLayer().removeEntity(BombBuy);
		gameScene.getTopLayer().removeEntity(TimeBuy);
		gameScene.getTopLayer().removeEntity(BatBuy);

		gameScene.getTopLayer().removeEntity(BuyBombCountText);
		gameScene.getTopLayer().removeEntity(BuyTimeCountText);
		gameScene.getTopLayer().removeEntity(BuyBatCountText);

		gameScene.getTopLayer().removeEntity(buyScore);
		for (int i = 0; i < buyText.length; i++) {
			gameScene.getTopLayer().removeEntity(buyText[i]);
		}

		gameScene.getTopLayer().removeEntity(batConfirm);
		gameScene.getTopLayer().removeEntity(bombConfirm);
		gameScene.getTopLayer().removeEntity(timeConfirm);
		gameScene.getTopLayer().removeEntity(NoScorePopUp);
		gameScene.getTopLayer().removeEntity(yesPopUp);
		gameScene.getTopLayer().removeEntity(noPopUp);
		gameScene.getTopLayer().removeEntity(levelCom);
		gameScene.getTopLayer().removeEntity(levelComStar);
		gameScene.getTopLayer().removeEntity(levelFailPopUP);
		gameScene.getTopLayer().removeEntity(gamepausedsprite);
		gameScene.getTopLayer().removeEntity(pausesprite);

		gameScene.getTopLayer().removeEntity(backKeyBg);
		gameScene.getTopLayer().removeEntity(menuKey);
		gameScene.getTopLayer().removeEntity(menuKey2);
		gameScene.getTopLayer().removeEntity(mapkey);
		gameScene.getTopLayer().removeEntity(mapkey2);
		gameScene.getTopLayer().removeEntity(BackPauseKey);
		gameScene.getTopLayer().removeEntity(BackPauseKey2);

		gameScene.getTopLayer().removeEntity(congrtsbg);

	}

	/**
	 * Lays tiles out in 11 columns with a 58-pixel step, starting at (74, -52). Tile i goes to
	 * column i % 11 and row i / 11. For example, tile 23 is column 1, row 2, at x = 74 + 58 = 132
	 * and y = -52 + 116 = 64. Only rows 0 to 8 (tiles 0 to 98) are placed, so tiles 99 to 109 keep
	 * whatever position they already had.
	 */
	public void tileSetPos() {
		setx = 74;
		sety = -52;
		for (int i = 0; i < 110; i++) {
			if (i < 11) {
				tileSpr[i].setPosition((float) (setx + i * 58), sety);
			} else if (i >= 11 && i < 22) {
				tileSpr[i].setPosition((float) (setx + (i - 11) * 58),
						sety + 58);
			} else if (i >= 22 && i < 33) {
				tileSpr[i].setPosition((float) (setx + (i - 22) * 58),
						sety + (58 * 2));
			} else if (i >= 33 && i < 44) {
				tileSpr[i].setPosition((float) (setx + (i - 33) * 58),
						sety + ((58 * 3)));
			} else if (i >= 44 && i < 55) {
				tileSpr[i].setPosition((float) (setx + (i - 44) * 58),
						sety + (58 * 4));
			} else if (i >= 55 && i < 66) {
				tileSpr[i].setPosition((float) (setx + (i - 55) * 58),
						sety + (58 * 5));
			} else if (i >= 66 && i < 77) {
				tileSpr[i].setPosition((float) (setx + (i - 66) * 58),
						sety + (58 * 6));
			} else if (i >= 77 && i < 88) {
				tileSpr[i].setPosition((float) (setx + (i - 77) * 58),
						sety + (58 * 7));
			} else if (i >= 88 && i < 99) {
				tileSpr[i].setPosition((float) (setx + (i - 88) * 58),
						sety + (58 * 8));
			}
		}
		// Runs after the grid is placed so the hand lands on its tile's new position. handCount
		// must be within 0..109.
		handSpr.setPosition(tileSpr[handCount].getX(),
				tileSpr[handCount].getY());
	}

	/**
	 * Does nothing when no timer exists. A cancelled java.util.Timer cannot schedule new tasks, so
	 * the field is cleared and a new Timer has to be created before the next schedule. Exceptions
	 * are printed rather than passed on.
	 */
	public void timerCancel() {// cancel the running timer
		try {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for every play/stop pair below. Play acts only when the track is loaded and
	 * soundBool is true. It uses resume, so the track continues from where the last pause left it
	 * instead of restarting.
	 */
	public void timeCountMusicPlay() {
		if (TimeCountMusic != null && soundBool) {
			// When the track is already playing, the call leaves it untouched.
			if (!TimeCountMusic.isPlaying()) {
				TimeCountMusic.resume();
			}
		}
	}

	/**
	 * Stop ignores soundBool, so a track can still be paused after sound has been switched off. A
	 * null track is skipped.
	 */
	public void timeCountMusicStop() {
		if (TimeCountMusic != null) {
			if (TimeCountMusic.isPlaying()) {
				TimeCountMusic.pause();
			}
		}
	}

	public void tryagainMusicPlay() {
		if (TryagainSound != null && soundBool) {
			if (!TryagainSound.isPlaying()) {
				TryagainSound.resume();
			}
		}
	}

	public void tryagainMusicStop() {
		if (TryagainSound != null) {
			if (TryagainSound.isPlaying()) {
				TryagainSound.pause();
			}
		}
	}

	public void levelcomMusicPlay() {
		if (levelCompSound != null && soundBool) {
			if (!levelCompSound.isPlaying()) {
				levelCompSound.resume();
			}
		}
	}

	public void levelMusicStop() {
		if (levelCompSound != null) {
			if (levelCompSound.isPlaying()) {
				levelCompSound.pause();
			}
		}
	}

	public void bgMusicPlay() {
		if (bgsound != null && soundBool) {
			if (!bgsound.isPlaying()) {
				bgsound.resume();
			}
		}
	}

	public void bgMusicStop() {
		if (bgsound != null) {
			if (bgsound.isPlaying()) {
				bgsound.pause();
			}
		}
	}

	public void matchMusicPlay() {
		if (matchMusic != null && soundBool) {
			if (!matchMusic.isPlaying()) {
				matchMusic.resume();
			}
		}
	}

	public void matchMusicStop() {
		if (matchMusic != null) {
			if (matchMusic.isPlaying()) {
				matchMusic.pause();
			}
		}
	}

	public void popUpMusicPlay() {
		if (popUpMusic != null && soundBool) {
			if (!popUpMusic.isPlaying()) {
				popUpMusic.resume();
			}
		}
	}

	public void popUpMusicStop() {
		if (popUpMusic != null) {
			if (popUpMusic.isPlaying()) {
				popUpMusic.pause();
			}
		}
	}

	public void bombmusicPlay() {
		if (bombmusic != null && soundBool) {
			if (!bombmusic.isPlaying()) {
				bombmusic.resume();
			}
		}
	}

	public void bombmusicStop() {
		if (bombmusic != null) {
			if (bombmusic.isPlaying()) {
				bombmusic.pause();
			}
		}
	}

	public void batmusicPlay() {
		if (batmusic != null && soundBool) {
			if (!batmusic.isPlaying()) {
				batmusic.resume();
			}
		}
	}

	public void batmusicStop() {
		if (batmusic != null) {
			if (batmusic.isPlaying()) {
				batmusic.pause();
			}
		}
	}

	public void batAniMusicPlay() {
		if (batAniMusic != null && soundBool) {
			if (!batAniMusic.isPlaying()) {
				batAniMusic.resume();
			}
		}
	}

	public void batAniMusicStop() {
		if (batAniMusic != null) {
			if (batAniMusic.isPlaying()) {
				batAniMusic.pause();
			}
		}
	}

}
