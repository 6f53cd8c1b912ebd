package com.weltanor.valentinecrushstory;
import android.content.SharedPreferences;
import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener
{
	Scene	menuScene	= null;

	AnimatedSprite[] blastSelection	= new AnimatedSprite[7];
	AnimatedSprite[]	tileAnimation		= new AnimatedSprite[10];
	AnimatedSprite[]	tileSpr			= new AnimatedSprite[110];
	AnimatedSprite[]	aniFrames		= new AnimatedSprite[37];
	AnimatedSprite[]	targetObj		= new AnimatedSprite[4];	
	AnimatedSprite[]	lockSpr			= new AnimatedSprite[25];
	AnimatedSprite[]	targetAni		= new AnimatedSprite[4];
	
	int					LevelVal;
	int bombval ;
	int handCount;
	int backVal;
	int					fire1Col, fire2Col;
	int xpos[];
	int Ypos[];
	 int bombCount, batCount;
	int gameTimeDec;
	int candyFrames[];
	int targetFrames[];
	int lockCol[];
	int levelStars[];
	int starFrame;
	int bomFrame;
	int batFrame;
	int timeFrame;
	int trasprnt;
	boolean Bombselected, bombAction, levelBool, tryagainBool;
	int bombSelectValue;
	int Colvalue;
	int aftInt, aftInt1, popupYval;
	boolean cond1, cond2, cond3, cond4, cond5, cond6, cond7, cond8, cond9, cond10, cond11, cond12, cond13, cond14, cond15,
	cond16;
	int targetVal;
	int targetCount;
	int gametime;
	int score, level, timeCount;
	int animationCount;
	AnimatedSprite levelCom = null;
	AnimatedSprite levelComStar = null;
	AnimatedSprite bombSpr = null;
	AnimatedSprite Lifespr = null;
	AnimatedSprite batSpr;
	AnimatedSprite box1;
	AnimatedSprite box3;
	AnimatedSprite continueSprite;
	AnimatedSprite newGameSprite;
	boolean[] targetObjBool;
	SharedPreferences myPrefs;
	int clrCount;

	int count ;
	int LevelUnlocked ;
	boolean msgVisible;
	ChangeableText scoreText;
	ChangeableText gift1CountVal;
	ChangeableText gift2CountVal;
	int gift1Count, gift2Count;
	Random randomPos;
	int checkTime;
	boolean bsuspend;
	int fireCount;
	int movingCount;
	AnimatedSprite bombBlast;
	int targetCol1, targetCol2, targetCol3, targetCol4;
	int lastCol;
	AnimatedSprite congrtsbg;

	public void BombAct()
	{
		if (Bombselected && !bsuspend)
		{
			if (!bombBlast.isAnimationRunning())
			{
				bombBlast.animate(250);
			}
			// Pick the first blast shape that fits around the selected tile
			if (bombSelectValue == 0)
			{
				// Tiles sit in rows of 11, so ±1 is a horizontal neighbour, ±11 the tile below or
				// above, and the % 11 checks keep the shape from wrapping into the next row. Only
				// tiles whose frame is below 10 can be blasted.
				if ((handCount - 1) % 11 != 0 && (handCount - 1) % 11 != 0 && (handCount + 1) % 11 != 0)
				{
					if (tileSpr[handCount].getCurrentTileIndex() < 10 && tileSpr[handCount + 1].getCurrentTileIndex() < 10
							&& tileSpr[handCount - 1].getCurrentTileIndex() < 10
							&& tileSpr[handCount + 11].getCurrentTileIndex() < 10
							&& tileSpr[handCount - 11].getCurrentTileIndex() < 10)
					{
						blastSelVis(2, handCount, 1, 1);

						bombSelectValue = 1;
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}

			// Each later shape is tried only while bombSelectValue is still 0, so the first shape
			// that fits wins. A single tile (value 6) is the last fallback.
			if (bombSelectValue == 0)
			{
				// && binds tighter than ||, so any handCount of 22 or more passes this gate
				// whatever its column.
				if ((handCount - 2) % 11 != 0 && (handCount - 1) % 11 != 0 && handCount > 88 || handCount - 22 >= 0)
				{
					if (tileSpr[handCount].getCurrentTileIndex() < 10 && tileSpr[handCount - 2].getCurrentTileIndex() < 10
							&& tileSpr[handCount - 1].getCurrentTileIndex() < 10
							&& tileSpr[handCount - 11].getCurrentTileIndex() < 10
							&& tileSpr[handCount - 22].getCurrentTileIndex() < 10)
					{
						blastSelVis(1, handCount, 2, 2);

						bombSelectValue = 2;
						System.out.println("=============2 val");
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}

			if (bombSelectValue == 0)
			{
				if ((handCount + 4) % 11 != 0 && (handCount + 2) % 11 != 0 && (handCount + 3) % 11 != 0 && handCount > 33
						&& handCount - 22 >= 0)
				{
					if (tileSpr[handCount].getCurrentTileIndex() < 10 && tileSpr[handCount + 2].getCurrentTileIndex() < 10
							&& tileSpr[handCount + 1].getCurrentTileIndex() < 10
							&& tileSpr[handCount - 11].getCurrentTileIndex() < 10
							&& tileSpr[handCount - 22].getCurrentTileIndex() < 10)
					{
						blastSelVis(0, handCount, 0, 2);

						bombSelectValue = 3;
					}

					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}

			if (bombSelectValue == 0)
			{
				if ((handCount - 3) % 11 != 0 && (handCount - 2) % 11 != 0 && handCount > 11 && handCount + 22 < 99)
				{
					if (tileSpr[handCount].getCurrentTileIndex() < 10 && tileSpr[handCount].getCurrentTileIndex() < 10
							&& tileSpr[handCount - 2].getCurrentTileIndex() < 10
							&& tileSpr[handCount - 1].getCurrentTileIndex() < 10
							&& tileSpr[handCount + 11].getCurrentTileIndex() < 10
							&& tileSpr[handCount + 22].getCurrentTileIndex() < 10)
					{
						blastSelVis(4, handCount, 2, 0);
						bombSelectValue = 4;
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}

			if (bombSelectValue == 0)
			{
				if (handCount > 11 && handCount + 22 < 99 && (handCount + 3) % 11 != 0)
				{
					if (tileSpr[handCount + 2].getCurrentTileIndex() != trasprnt
							&& tileSpr[handCount + 1].getCurrentTileIndex() != trasprnt
							&& tileSpr[handCount].getCurrentTileIndex() < 10
							&& tileSpr[handCount + 2].getCurrentTileIndex() < 10
							&& tileSpr[handCount + 1].getCurrentTileIndex() < 10
							&& tileSpr[handCount + 11].getCurrentTileIndex() < 10
							&& tileSpr[handCount + 22].getCurrentTileIndex() < 10)
					{
						blastSelVis(3, handCount, 0, 0);
						bombSelectValue = 5;
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}
			if (bombSelectValue == 0)
			{
				if (handCount - 11 > 0)
				{
					if (tileSpr[handCount].getCurrentTileIndex() < 10 && tileSpr[handCount - 11].getCurrentTileIndex() < 10)
					{
						blastSelVis(6, handCount, 0, 1);

						bombSelectValue = 7;
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}
			if (bombSelectValue == 0)
			{
				if (tileSpr[handCount].getCurrentTileIndex() < 10)
				{
					blastSelVis(5, handCount, 0, 0);

					bombSelectValue = 6;
				}
				else
					bombSelectValue = 0;
			}

		}
		if (bombAction && bombCount > 0)
		{

			for (int i = 0; i < blastSelection.length; i++)
			{
				blastSelection[i].setVisible(false);
			}
			bombmusicPlay();
			if (bombSelectValue != 6 && bombSelectValue!=7)
			{
				// For shapes 2 and 3, checkingTarget runs only on the first calls, while
				// movingCount is still below 3.
				if ((bombSelectValue == 2 || bombSelectValue == 3) && movingCount < 3)
				{
					checkingTarget(Colvalue);
				}
				changeFrames(Colvalue);
			}
			else
			{
				if (bombSelectValue == 6)
				{
					checkingTarget(Colvalue);
				}
				if (bombSelectValue == 7)
				{
					checkingTarget(Colvalue);
					checkingTarget(Colvalue);
				}
						
				// Single and two-tile blasts finish in this same call: movingCount goes to 15, the
				// increment below makes it 16, and the reset block runs at once. Other shapes keep
				// calling changeFrames on every call until movingCount reaches 15.
				movingCount=15;

			}
		
			movingCount++;
			

			if (movingCount >= 15)
			{
				bombmusicStop();
				cond1 = false;
				cond2 = false;
				cond3 = false;
				cond4 = false;
				cond5 = false;
				cond6 = false;
				cond7 = false;
				cond8 = false;
				cond9 = false;
				cond10 = false;
				cond11 = false;
				cond12 = false;
				cond13 = false;
				cond14 = false;
				cond15 = false;
				cond16 = false;
				tileSetPos();
				count = 0;
				fire1Col = 0;
				fire2Col = 0;
				fireCount = 0;

				bombAction = false;
				Bombselected = false;
				bombSelectValue = 0;

				bombCount--;

			}

		}
		// bombval is set by targetAct when a bomb tile settles. Index 0 means "none", so tile 0
		// can never be reported this way.
		if(bombval>0)
		{
			checkingTarget(bombval);
			 bombSpr.setPosition(tileSpr[bombval].getX(), tileSpr[bombval].getY());
				bombSpr.setVisible(true);
			bombval=0;
		}
	}
	
	public void targetAct()
	{
		if (aftInt >= 1 && count < 1 && !levelBool)
		{

			for (int i = 0; i < 110; i++)
			{
				if (tileSpr[i].getCurrentTileIndex() == targetFrames[0] && !targetObjBool[0])
				{
					targetCol1 = i;
					targetObj[0].setPosition(tileSpr[targetCol1].getX(), tileSpr[targetCol1].getY());
					// Because of short-circuiting, the tile below (i + 11) is read only for tiles
					// past lastCol. A target counts as collected once the tile under it shows the
					// trasprnt frame.
					if (i > lastCol
							&& tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
					{
						targetObjBool[0] = true;
						checkingTarget(i);
					}

				}
				else if (tileSpr[i].getCurrentTileIndex() == targetFrames[0] && targetObjBool[0])
				{
					// Gives an index from 0 to clrCount - 1 whatever the sign of nextInt(). For
					// example, -7 % 5 is -2, and abs gives 2. clrCount must be above 0 and no
					// larger than candyFrames.length.
					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[i].setCurrentTileIndex(candyFrames[a]);
				}
				
				if (tileSpr[i].getCurrentTileIndex() == targetFrames[1] && !targetObjBool[1])
				{
					targetCol2 = i;
					targetObj[1].setPosition(tileSpr[targetCol2].getX(), tileSpr[targetCol2].getY());
					if (i > lastCol
							&& tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
					{
						targetObjBool[1] = true;
						checkingTarget(i);

					}

				}

				else if (tileSpr[i].getCurrentTileIndex() == targetFrames[1] && targetObjBool[1])
				{
					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[i].setCurrentTileIndex(candyFrames[a]);
				}
				
				if (tileSpr[i].getCurrentTileIndex() == targetFrames[2] && !targetObjBool[2])
				{
					targetCol3 = i;
					targetObj[2].setPosition(tileSpr[targetCol3].getX(), tileSpr[targetCol3].getY());
					if (i > lastCol && tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
					{
						targetObjBool[2] = true;
						checkingTarget(i);
					}
				}
				else if (tileSpr[i].getCurrentTileIndex() == targetFrames[2] && targetObjBool[2])
				{
					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[i].setCurrentTileIndex(candyFrames[a]);
				}
				
				if (tileSpr[i].getCurrentTileIndex() == targetFrames[3] && !targetObjBool[3])
				{
					targetCol4 = i;
					targetObj[3].setPosition(tileSpr[targetCol4].getX(), tileSpr[targetCol4].getY());
					if (i > lastCol
							&& tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
					{
						targetObjBool[3] = true;
						checkingTarget(i);
					}

				}
				
				else if (tileSpr[i].getCurrentTileIndex() == targetFrames[3] && targetObjBool[3])
				{
					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[i].setCurrentTileIndex(candyFrames[a]);
				}
				
				if (tileSpr[i].getCurrentTileIndex() == batFrame
						&& i > lastCol && tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
				{

						 checkingTarget(i);
						
						batSpr.setPosition(tileSpr[i].getX(), tileSpr[i].getY());
						batSpr.setVisible(true);
					

				}
				
				if (tileSpr[i].getCurrentTileIndex() == bomFrame
						&& i > lastCol && tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
				{

				bombval=i;	
				}
				if (tileSpr[i].getCurrentTileIndex() == timeFrame
						&& i > lastCol && tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
				{
					
					  checkingTarget(i);
					
					Lifespr.setPosition(tileSpr[i].getX(), tileSpr[i].getY());
					Lifespr.setVisible(true);

				}
				// aftInt1 makes this popup show only once, and savePopUpval stores that it has
				// been shown.
				if (tileSpr[i].getCurrentTileIndex() == starFrame && aftInt1 == 0 && !levelBool && gametime>0)
				{
					popupYval = 79;
					msgVisible = true;
					box1.setVisible(true);
					box3.setPosition(box3.getX(), -box3.getHeight());
					box3.setVisible(true);
					matchMusicStop();
					popUpMusicPlay();
					
					aftInt1 = 1;
					savePopUpval();
				}

				for (int j = 0; j < lockCol.length; j++)
				{
					// A lock is hidden once a tile sitting exactly on its position shows a frame
					// at or beyond clrCount.
					if (tileSpr[i].getCurrentTileIndex() >= clrCount && tileSpr[i].getX() == lockSpr[j].getX()
							&& tileSpr[i].getY() == lockSpr[j].getY())
					{

						lockSpr[j].setCurrentTileIndex(1);
						lockSpr[j].setVisible(false);
					}
				}

				for (int j = 5; j < 11; j++)
				{
				}

			}
			// Puts each uncollected target's frame back at its recorded cell. The pass below then
			// replaces every other copy, so each target frame appears on exactly one tile.
			if (tileSpr[targetCol1].getCurrentTileIndex() != targetFrames[0] && !targetObjBool[0] && targetCol1 > 0)
			{
				tileSpr[targetCol1].setCurrentTileIndex(targetFrames[0]);
			}
			if (tileSpr[targetCol4].getCurrentTileIndex() != targetFrames[3] && !targetObjBool[3])
			{
				tileSpr[targetCol4].setCurrentTileIndex(targetFrames[3]);
			}
			if (tileSpr[targetCol3].getCurrentTileIndex() != targetFrames[2] && !targetObjBool[2])
			{
				tileSpr[targetCol3].setCurrentTileIndex(targetFrames[2]);
			}
			
			if (tileSpr[targetCol2].getCurrentTileIndex() != targetFrames[1] && !targetObjBool[1])
			{
				tileSpr[targetCol2].setCurrentTileIndex(targetFrames[1]);
			}
			for (int k = 0; k < 110; k++)
			{
				if (tileSpr[k].getCurrentTileIndex() == targetFrames[0] && k != targetCol1)
				{

					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[k].setCurrentTileIndex(candyFrames[a]);
				}
				else if (tileSpr[k].getCurrentTileIndex() == targetFrames[1] && k != targetCol2)
				{

					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[k].setCurrentTileIndex(candyFrames[a]);
				}
				else if (tileSpr[k].getCurrentTileIndex() == targetFrames[2] && k != targetCol3)
				{

					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[k].setCurrentTileIndex(candyFrames[a]);
				}
				
				else if (tileSpr[k].getCurrentTileIndex() == targetFrames[3] && k != targetCol4)
				{

					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[k].setCurrentTileIndex(candyFrames[a]);
				}
			}
		}

		

		targetCount = 0;
		for (int i = 0; i < targetObj.length; i++)
		{
			if (!bsuspend && targetObjBool[i] && !tryagainBool)
			{
				if (targetObj[i].getY() > Ypos[i])

				{
					// Collected targets rise 5 + 2i px per call, then move left 6 + 2i px, then
					// snap to xpos/Ypos. Target 1 therefore moves 7 px up and 8 px left per call.
					targetObj[i].setPosition(targetObj[i].getX(), targetObj[i].getY() - 5 - i * 2);
				}
				else if (targetObj[i].getY() <= Ypos[i] && targetObj[i].getX() > xpos[i])
				{
					targetObj[i].setPosition(targetObj[i].getX() - 6 - i * 2, targetObj[i].getY());
				}
				if (targetObj[i].getY() <= Ypos[i] && targetObj[i].getX() <= xpos[i])
				{
					targetObj[i].setPosition(xpos[i], Ypos[i]);
				
				

					if ( targetObj[i].isVisible())
					{
						// The resting Y picks which gift counter a target adds to: 14 for gift1,
						// 70 for gift2.
						if (targetObj[i].getY() == 14 && targetObj[i].isVisible())
						{
							gift1Count++;
							gift1CountVal.setText(gift1Count + "");

							targetObj[i].setVisible(false);
						}
						else if (targetObj[i].getY() == 70 && targetObj[i].isVisible())
						{
							gift2Count++;
							if (gift2CountVal.isVisible())
								gift2CountVal.setText(gift2Count + "");

							targetObj[i].setVisible(false);
						}
					}

				}
			}
			// targetCount grows only once all four targets are collected. It is set back to 0
			// whenever a target has not yet reached its slot, so it counts only the run of arrived
			// targets up to the first one still moving.
			if (targetObjBool[0] && targetObjBool[1] && targetObjBool[2] && targetObjBool[3] && !levelBool && !levelBool)
			{
				if (targetObj[i].getX() <= xpos[i] && targetObj[i].getY() <= Ypos[i])
				{
					targetCount++;
				}
				else
					targetCount = 0;
			}
			
			if (!targetObjBool[i])
			{
				targetAni[i].setPosition(targetObj[i].getX(),targetObj[i].getY());
				if (!targetAni[i].isVisible())
					targetAni[i].setVisible(true);
				// Animation starts on ticks where checkTime % gameTimeDec == 1. gameTimeDec must
				// not be 0, and with a value of 1 this never happens.
				if (!targetAni[i].isAnimationRunning() && checkTime % gameTimeDec == 1)
					targetAni[i].animate(i * 30 + 50);
			}
			else
			{
				targetAni[i].setVisible(false);
				if (targetAni[i].isAnimationRunning())
					targetAni[i].stopAnimation();

			}

		}
		
	}
	public void levelCompAct()
	{
		// Runs once per completion: the overlay checks and the checkTime > 0 test stop it
		// repeating. The detection block further down sets checkTime to 0, so the overlays appear
		// on a later call, after checkTime has advanced.
		if (levelBool && !levelCom.isVisible() && !congrtsbg.isVisible() && !levelComStar.isVisible() && checkTime > 0)
		{

			// Overlays are parked above the screen and slide down through the steps at the end of
			// this method.
			box3.setPosition(box3.getX(),  -box3.getHeight());
			levelCom.setPosition(levelCom.getX(), -levelCom.getHeight());

			
			bgMusicStop();
			timeCountMusicStop();
			levelcomMusicPlay();

			for (int i = 0; i < aniFrames.length; i++)
			{
				if (aniFrames[i].isAnimationRunning())
				{
					animationCount = 6;
					aniFrames[i].stopAnimation();

					for (int k = 0; k < aniFrames.length; k++)
					{
						aniFrames[k].setVisible(false);
					}
					for (int j = 0; j < targetObj.length; j++)
					{
						if (targetObj[j].getY() != Ypos[j])

						{
							targetObj[j].setVisible(true);
						}
					}

					for (int k = 0; k < tileSpr.length; k++)
					{
						// Only the inner cells become visible again. The first and last rows and
						// columns 0 and 10 stay hidden.
						if (k > 11 && k < 99 && k % 11 != 0 && k % 11 != 10)
						{
							tileSpr[k].setVisible(true);

						}
						else
						{
							
							tileSpr[k].setVisible(false);
						}
					}

				}
			}
			for (int i = 0; i < tileAnimation.length; i++)
			{
				if (tileAnimation[i].isAnimationRunning())
					tileAnimation[i].stopAnimation();
				tileAnimation[i].setVisible(false);
			}

			
			if(level <30)
			{
			box1.setVisible(true);

			box3.setVisible(true);

			levelCom.setVisible(true);
			}
			else if (level == 30)
			{
				congrtsbg.setPosition(congrtsbg.getX(),  -congrtsbg.getTextureRegion().getHeight());
				
				congrtsbg.setVisible(true);
			}
			// Restarts the delay counter used by the two branches below: more than 5 ticks before
			// the next level, more than 9 before returning to the menu.
			checkTime = 0;
		}
		if (levelBool && level < 30)
		{
			for (int i = 0; i < targetObj.length; i++)
			{
				targetObj[i].setVisible(false);
			}
			
			// Tears down and rebuilds the scene for level + 1. levelBool is cleared first so the
			// completion path is not entered again.
			if (checkTime > 5)
			{
				box3.setVisible(false);
				levelMusicStop();
			
				levelBool = false;

				displayAdd();
				level += 1;
			
				
				LevelVal = 0;
				count = 0;
				checkTime = 0;
				sceneRemove();
				init();
				LoadScene();
				bgMusicPlay();
			}
		}
		if (levelBool && level >= 30)
		{
			for (int i = 0; i < targetObj.length; i++)
			{
				targetObj[i].setVisible(false);
			}
			if (checkTime > 9)
			{
				timerCancel();
		
				count = 0;
				checkTime = 0;
				// After the last level, the stored level count is fixed at "30".
				SharedPreferences.Editor prefsEditor = myPrefs.edit();
				prefsEditor.remove("LevelCount");
				prefsEditor.putString("LevelCount", "30");
				prefsEditor.commit();
				displayAdd();
				menuScene.reset();
				continueSprite.setVisible(false);
				continueSprite.setCurrentTileIndex(0);
				newGameSprite.setCurrentTileIndex(0);

				backVal = 0;
				mEngine.setScene(menuScene);

			}
		}
		if (targetCount >= targetVal && !levelBool)
		{
		
			
			timeCountMusicStop();
			for (int i = 0; i < targetObj.length; i++)
			{
				targetObj[i].setVisible(false);
			}
			// level is 1-based: level 1 writes levelStars[0].
			levelStars[level - 1] = 5;
			savestars();
			// The 2000-point bonus is paid only the first time a level is beaten, when it unlocks
			// the next one.
			if (LevelUnlocked < level + 1)
			{
				LevelUnlocked = level + 1;
				score+=2000;
				scoreText.setText(score + "");
			}
			SaveGame();
			// Power-ups still visible on the board when the level ends are credited back to the
			// player's stock.
			if (bombSpr.isVisible())
			{
				
				
				bombCount++;
				bombSpr.setVisible(false);
			}
			if (Lifespr.isVisible())
			{
				
				
				timeCount++;
				Lifespr.setVisible(false);
			}
			saveGameScore();
			saveTryPowerUps();
			if (batSpr.isVisible())
			{
				
				batCount++;
				batSpr.setVisible(false);
			}

			levelBool = true;
			checkTime = 0;

			msgVisible = false;

		}

		if (level < 30)
		{
			if (levelCom.getY() <= 0)
			{
				// levelCom drops 10 px per call until its Y is above 0. box3 drops 1 px per call
				// until it is above -5.
				levelCom.setPosition(levelCom.getX(), levelCom.getY() + 10);

			}
			if (box3.getY() <= -5)
				box3.setPosition(box3.getX(), box3.getY() + 1);
		}

		if (level == 30)
		{
			if (congrtsbg.getY() <= 0)
			{
				congrtsbg.setPosition(congrtsbg.getX(), congrtsbg.getY() + 10);

			}
		}

	}

}
