package com.weltanor.valentinecrushstory;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener
{
	boolean Bombselected;
	int Colvalue;
	int animationCount;
	AnimatedSprite batBlastSpr;
	boolean batDown;
	AnimatedSprite batHud;
	boolean batReached;
	boolean batRight;
	boolean batrow;
	boolean bombAction;
	AnimatedSprite bombBlast;
	int bombSelectValue;
	int changeframe1;
	int changeframe2;
	int checkTime;
	boolean cond1;
	boolean cond10;
	boolean cond11;
	boolean cond12;
	boolean cond13;
	boolean cond14;
	boolean cond15;
	boolean cond16;
	boolean cond2;
	boolean cond3;
	boolean cond4;
	boolean cond5;
	boolean cond6;
	boolean cond7;
	boolean cond8;
	boolean cond9;
	int count;
	int endVal;
	int fire1Col;
	int fire2Col;
	int fireCount;
	boolean firepressed;
	int gametime;
	boolean lockPresent;
	int movingCount;
	boolean msgVisible;
	int starCount;
	int startVal;
	AnimatedSprite swipeDownImage;
	AnimatedSprite swipeLeftImage;
	int swipeVisVal;
	int xyz;
	AnimatedSprite TimeRect = null;
	AnimatedSprite[] tileAnimation = new AnimatedSprite[10];
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	AnimatedSprite[] aniFrames = new AnimatedSprite[37];
	AnimatedSprite[] targetObj = new AnimatedSprite[4];
	int handCount;
	int level;
	int[] Ypos;
	int starFrame;
	boolean bsuspend;
	boolean pauseBool;
	boolean levelBool;
	boolean tryagainBool;
	boolean resetBool;
	boolean batSelet;
	boolean batAction;
	boolean batUp;
	boolean batleft;
	boolean storePopUp;

	public void batAct()
	{
		if (batSelet && !bombAction && !batUp && !batleft && !batRight && !batleft && swipeVisVal == 0)
		{
			// alternate the swipe hints between the down and the left direction
			if (checkTime % 2 == 0)
			{
				swipeDownImage.setVisible(true);
				swipeLeftImage.setVisible(false);
				if (swipeLeftImage.isAnimationRunning())
				{
					swipeLeftImage.stopAnimation();
				}
			}
			else
			{
				swipeLeftImage.setVisible(true);
				swipeDownImage.setVisible(false);
				if (swipeDownImage.isAnimationRunning())
				{
					swipeDownImage.stopAnimation();
				}
			}
			// Each hint moves one slot whenever its animation has stopped. The down hint steps 58
			// px across X from 88 to 378 and then wraps to 88. The left hint steps 56 px down Y
			// from 81 to 417 and then wraps to 81.
			if (!swipeDownImage.isAnimationRunning() && swipeDownImage.isVisible())
			{
				swipeDownImage.animate(new long[]{300L, 300L, 300L}, 0, 2, 1);
				if (swipeDownImage.getX() < 378.0F)
				{
					swipeDownImage.setPosition(swipeDownImage.getX() + 58.0F, 352.0F);
				}
				else
				{
					swipeDownImage.setPosition(88.0F, 352.0F);
				}
			}
			if (!swipeLeftImage.isAnimationRunning() && swipeLeftImage.isVisible())
			{
				swipeLeftImage.animate(new long[]{300L, 300L, 300L}, 0, 2, 1);
				if (swipeLeftImage.getY() < 417.0F)
				{
					swipeLeftImage.setPosition(529.0F, swipeLeftImage.getY() + 56.0F);
				}
				else
				{
					swipeLeftImage.setPosition(529.0F, 81.0F);
				}
			}
		}
		else
		{
			batPopUp();
		}
		// The HUD animation runs only while no pause, suspend, message or store popup is open. It
		// is stopped again once no bat is selected or acting.
		if (batSelet && !bsuspend && !pauseBool && !msgVisible && !storePopUp && !batHud.isAnimationRunning())
		{
			batHud.animate(200L);
			xyz = 0;
		}
		if (batSelet && batBlastSpr.isVisible())
		{
			if (!batBlastSpr.isAnimationRunning())
			{
				batBlastSpr.animate(80L);
			}
			swipeLeftImage.setVisible(false);
			swipeDownImage.setVisible(false);
			batAniMusicPlay();
			// move the bat in the swiped direction until it leaves the board
			if (batRight)
			{
				// The bat moves 3 px per frame near its starting edge and 5 px after that. It
				// counts as arrived at X >= 600, X < 100, Y < 100 or Y >= 450.
				if (batBlastSpr.getX() > 133.0F)
				{
					batBlastSpr.setPosition(batBlastSpr.getX() + 5.0F, batBlastSpr.getY());
				}
				else
				{
					batBlastSpr.setPosition(batBlastSpr.getX() + 3.0F, batBlastSpr.getY());
				}
				if (batBlastSpr.getX() >= 600.0F)
				{
					batReached = true;
					batANimation();
					batBlastSpr.setVisible(false);
				}
			}
			else if (batleft)
			{
				if (batBlastSpr.getX() < 546.0F)
				{
					batBlastSpr.setPosition(batBlastSpr.getX() - 5.0F, batBlastSpr.getY());
				}
				else
				{
					batBlastSpr.setPosition(batBlastSpr.getX() - 3.0F, batBlastSpr.getY());
				}
				if (batBlastSpr.getX() < 100.0F)
				{
					batReached = true;
					batANimation();
					batBlastSpr.setVisible(false);
				}
			}
			else if (batUp)
			{
				if (batBlastSpr.getY() < 400.0F)
				{
					batBlastSpr.setPosition(batBlastSpr.getX(), batBlastSpr.getY() - 5.0F);
				}
				else
				{
					batBlastSpr.setPosition(batBlastSpr.getX(), batBlastSpr.getY() - 3.0F);
				}
				if (batBlastSpr.getY() < 100.0F)
				{
					batReached = true;
					batANimation();
					batBlastSpr.setVisible(false);
				}
			}
			else if (batDown)
			{
				if (batBlastSpr.getY() > 50.0F)
				{
					batBlastSpr.setPosition(batBlastSpr.getX(), batBlastSpr.getY() + 5.0F);
				}
				else
				{
					batBlastSpr.setPosition(batBlastSpr.getX(), batBlastSpr.getY() + 3.0F);
				}
				if (batBlastSpr.getY() >= 450.0F)
				{
					batReached = true;
					batANimation();
					batBlastSpr.setVisible(false);
				}
			}
		}
		if (!batAction && !batSelet && batHud.isAnimationRunning())
		{
			batHud.stopAnimation();
		}
		if (batAction && animationCount >= 6 && batReached)
		{
			batmusicPlay();
			// batBlast is called once per frame while movingCount <= x. That is 15 calls when
			// batrow is set and 29 otherwise. Then every bat flag is cleared and the board is
			// restored.
			int x;
			if (batrow)
			{
				x = 14;
			}
			else
			{
				x = 28;
			}
			if (movingCount <= x)
			{
				batBlast(startVal, endVal);
				movingCount++;
			}
			else if (movingCount > x)
			{
				batSelet = false;
				batAction = false;
				batrow = false;
				// border cells of the 11-wide grid stay hidden
				for (int i = 0; i < 110; i++)
				{
					if (i > 11 && i < 99 && i % 11 != 0 && i % 11 != 10)
					{
						tileSpr[i].setVisible(true);
					}
					else
					{
						tileSpr[i].setVisible(false);
					}
				}
				if (batBlastSpr.isAnimationRunning())
				{
					batBlastSpr.stopAnimation();
				}
				batBlastSpr.setVisible(false);
				batRight = false;
				batleft = false;
				batDown = false;
				batUp = false;
				movingCount = 0;
				tileSetPos();
				batmusicStop();
				return;
			}
		}
	}

	public void starCheck()
	{
		starCount = 0;
		// Cells 11 to 98 are scanned, including hidden border cells. starCount is recomputed from
		// zero on every call.
		for (int i = 11; i < 99; i++)
		{
			if (tileSpr[i].getCurrentTileIndex() == 10)
			{
				starCount++;
			}
		}
	}

	public void TimeAct()
	{
		if (gametime < 50)
		{
			// The bar is 3 px per unit of gametime, and its top moves so the bottom stays at 457.
			// For example, gametime 20 gives y 397 and height 60. gametime is capped at 50, which
			// is 150 px.
			TimeRect.setPosition(TimeRect.getX(), (50 - gametime) * 3 + 307);
			TimeRect.setHeight(gametime * 3);
		}
		else
		{
			if (gametime > 50)
			{
				gametime = 50;
			}
			TimeRect.setPosition(TimeRect.getX(), 307.0F);
			TimeRect.setHeight(150.0F);
		}
		if (gametime < 12 && !pauseBool && !bsuspend && !resetBool && !msgVisible && !tryagainBool)
		{
			// The countdown sound starts earlier on low levels. Below level 6 it starts at
			// gametime under 3, or at 3 when checkTime > 1. On levels 6 to 10 it starts under 2,
			// or at 2 when checkTime > 2. On levels 11 to 15 it starts at 1 or less, or at 2 when
			// checkTime > 1. On levels 16 to 30 it starts at 1 or less. Above level 30 it never
			// starts.
			if (level < 6)
			{
				if (gametime <= 3 && checkTime > 1 || gametime < 3)
				{
					bgMusicStop();
					timeCountMusicPlay();
				}
			}
			else if (level >= 6 && level < 11)
			{
				if (gametime <= 2 && checkTime > 2 || gametime < 2)
				{
					bgMusicStop();
					timeCountMusicPlay();
				}
			}
			else if (level >= 11 && level < 16)
			{
				if (gametime <= 2 && checkTime > 1 || gametime <= 1)
				{
					bgMusicStop();
					timeCountMusicPlay();
				}
			}
			else if (level >= 16 && level < 21)
			{
				if (gametime <= 1 && checkTime >= 4 || gametime <= 1)
				{
					bgMusicStop();
					timeCountMusicPlay();
				}
			}
			else if (level >= 21 && level <= 30 && (gametime <= 1 && checkTime > 5 || gametime <= 1))
			{
				bgMusicStop();
				timeCountMusicPlay();
			}
		}
		if (gametime <= 0)
		{
			timeCountMusicStop();
		}
	}

	public void tilesBlastAni(int Index)
	{
		for (int i = 0; i < aniFrames.length; i++)
		{
			if (aniFrames[i] != null && aniFrames[i].isAnimationRunning())
			{
				matchMusicPlay();
				// The blast ends once any running frame reaches Index. While a bat is selected, it
				// also waits for the bat to arrive.
				if (aniFrames[i].getCurrentTileIndex() >= Index && (!batSelet || batSelet && batReached))
				{
					animationCount = 6;
					aniFrames[i].stopAnimation();
					int k;
					for (k = 0; k < aniFrames.length; k++)
					{
						aniFrames[k].setVisible(false);
					}
					// A target is shown again only if it has moved away from its Ypos slot.
					for (int j = 0; j < targetObj.length; j++)
					{
						if (targetObj[j].getY() != Ypos[j])
						{
							targetObj[j].setVisible(true);
						}
					}
					// During a bat action the tile visibility is left alone, because batAct
					// restores it after its last batBlast.
					if (!batAction)
					{
						for (k = 0; k < tileSpr.length; k++)
						{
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
			}
		}
	}

	public void FirePressAct()
	{
		if (firepressed && !levelBool && !batAction && !batSelet)
		{
			if (tileSpr[handCount].getCurrentTileIndex() == starFrame)
			{
				starTileSel();
				if (animationCount >= 6)
				{
					firepressed = false;
				}
			}
			else if (Bombselected)
			{
				for (int i = 0; i < tileAnimation.length; i++)
				{
					tileAnimation[i].setVisible(false);
				}
				if (bombSelectValue >= 1 && Bombselected)
				{
					if (bombSelectValue >= 1)
					{
						// Each bomb value sets its own flags before the blast. Values 6 and 7 set
						// only Colvalue.
						if (bombSelectValue == 1)
						{
							cond1 = true;
							cond9 = true;
							Colvalue = handCount;
						}
						else if (bombSelectValue == 2)
						{
							cond15 = true;
							Colvalue = handCount;
						}
						else if (bombSelectValue == 3)
						{
							cond13 = true;
							Colvalue = handCount;
						}
						else if (bombSelectValue == 5)
						{
							cond13 = true;
							cond3 = true;
							Colvalue = handCount;
						}
						else if (bombSelectValue == 4)
						{
							cond15 = true;
							cond3 = true;
							Colvalue = handCount;
						}
						else if (bombSelectValue == 6)
						{
							Colvalue = handCount;
						}
						else if (bombSelectValue == 7)
						{
							Colvalue = handCount;
						}
						movingCount = 0;
						animationCount = 0;
						bombmusicPlay();
						disapring(Colvalue, 100);
						if (bombBlast.isAnimationRunning())
						{
							bombBlast.stopAnimation();
						}
						bombAction = true;
					}
					Bombselected = false;
				}
				firepressed = false;
			}
			else if (fireCount == 0 && !Bombselected && !bombAction)
			{
				// first tap: pick the tile to swap
				checkingLock(handCount);
				if (!lockPresent)
				{
					fire1Col = handCount;
					changeframe1 = tileSpr[fire1Col].getCurrentTileIndex();
					// tileAnimation has 10 entries indexed by frame, so only frames 0 to 9 get a
					// highlight. Higher frames are still selected, just without one.
					if (changeframe1 < 10)
					{
						tileSpr[fire1Col].setVisible(false);
						for (int i = 0; i < tileAnimation.length; i++)
						{
							tileAnimation[i].setVisible(false);
						}
						tileAnimation[changeframe1].setVisible(true);
						tileAnimation[changeframe1].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY());
						tileAnimation[changeframe1].animate(200L);
					}
					fireCount = 1;
				}
				else
				{
					lockPresent = false;
				}
				firepressed = false;
			}
			else if (fireCount == 1 && !Bombselected)
			{
				// second tap: accept only a neighbouring tile
				tileSpr[fire1Col].setVisible(true);
				for (int i = 0; i < tileAnimation.length; i++)
				{
					tileAnimation[i].setVisible(false);
					if (tileAnimation[i].isAnimationRunning())
					{
						tileAnimation[i].stopAnimation();
					}
				}
				checkingLock(handCount);
				// The second tap must be a horizontal (±1) or vertical (±11) neighbour that is not
				// locked. Any other tap cancels the selection.
				if (handCount >= 11 && handCount < 110 && !lockPresent)
				{
					if (handCount != fire1Col + 11 && handCount != fire1Col - 11 && handCount != fire1Col + 1
							&& handCount != fire1Col - 1)
					{
						fireCount = 0;
						fire1Col = 0;
					}
					else
					{
						movingCount = 0;
						fire2Col = handCount;
						changeframe2 = tileSpr[fire2Col].getCurrentTileIndex();
						fireCount = 2;
						count = 0;
					}
				}
				else
				{
					fireCount = 0;
					fire1Col = 0;
					lockPresent = false;
				}
				firepressed = false;
			}
			firepressed = false;
		}
		if (fireCount == 2 && !batAction)
		{
			// slide the two tiles towards each other
			if (count < 8)
			{
				if (fire1Col == fire2Col + 1)
				{
					tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX() - 7.0F, tileSpr[fire1Col].getY());
					tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX() + 7.0F, tileSpr[fire2Col].getY());
				}
				else if (fire1Col == fire2Col - 1)
				{
					tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX() + 7.0F, tileSpr[fire1Col].getY());
					tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX() - 7.0F, tileSpr[fire2Col].getY());
				}
				else if (fire1Col == fire2Col + 11)
				{
					tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY() - 7.0F);
					tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX(), tileSpr[fire2Col].getY() + 7.0F);
				}
				else if (fire1Col == fire2Col - 11)
				{
					tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY() + 7.0F);
					tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX(), tileSpr[fire2Col].getY() - 7.0F);
				}
				count++;
			}
			if (count == 8)
			{
				// The tiles snap back to their grid positions, and the swap is then shown by
				// exchanging their frames rather than by moving the sprites.
				tileSetPos();
				tileSpr[fire1Col].setCurrentTileIndex(changeframe2);
				tileSpr[fire2Col].setCurrentTileIndex(changeframe1);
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
				if (!cond1 && !cond2 && !cond3 && !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9 && !cond10
						&& !cond11 && !cond12 && !cond13 && !cond14 && !cond15 && !cond16)
				{
					checkFrames(fire1Col, 80);
				}
				if (!cond1 && !cond2 && !cond3 && !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9 && !cond10
						&& !cond11 && !cond12 && !cond13 && !cond14 && !cond15 && !cond16)
				{
					checkFrames(fire2Col, 80);
				}
				count++;
				movingCount = 0;
			}
			if (count >= 8)
			{
				// If checkFrames set no flag, no match was found. animationCount is forced to 6 so
				// the swap is undone in the same frame.
				if (!cond1 && !cond2 && !cond3 && !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9 && !cond10
						&& !cond11 && !cond12 && !cond13 && !cond14 && !cond15 && !cond16 && !cond1 && !cond2 && !cond3
						&& !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9 && !cond10 && !cond11 && !cond12
						&& !cond13 && !cond14 && !cond15 && !cond16)
				{
					animationCount = 6;
				}
				if (animationCount >= 6)
				{
					if (!cond1 && !cond2 && !cond3 && !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9
							&& !cond10 && !cond11 && !cond12 && !cond13 && !cond14 && !cond15 && !cond16)
					{
						// no match: slide the tiles back and restore their frames
						if (fire1Col == fire2Col + 1)
						{
							tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX() - 7.0F, tileSpr[fire1Col].getY());
							tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX() + 7.0F, tileSpr[fire2Col].getY());
						}
						else if (fire1Col == fire2Col - 1)
						{
							tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX() + 7.0F, tileSpr[fire1Col].getY());
							tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX() - 7.0F, tileSpr[fire2Col].getY());
						}
						else if (fire1Col == fire2Col + 11)
						{
							tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY() - 7.0F);
							tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX(), tileSpr[fire2Col].getY() + 7.0F);
						}
						else if (fire1Col == fire2Col - 11)
						{
							tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY() + 7.0F);
							tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX(), tileSpr[fire2Col].getY() - 7.0F);
						}
						movingCount++;
						if (movingCount >= 8)
						{
							tileSpr[fire1Col].setCurrentTileIndex(changeframe1);
							tileSpr[fire2Col].setCurrentTileIndex(changeframe2);
							// Jumping to 15 makes the cleanup block below run in this same call,
							// once the tiles have slid back and their original frames are
							// restored.
							movingCount = 15;
						}
					}
					else
					{
						// On a match, changeFrames runs once per frame from movingCount 0 to 14,
						// 15 calls in all, before the flags and the board are reset.
						changeFrames(Colvalue);
						movingCount++;
					}
					if (movingCount >= 15)
					{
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
						for (int k = 0; k < tileSpr.length; k++)
						{
							if (k > 11 && k < 99 && k % 11 != 0 && k % 11 != 10)
							{
								tileSpr[k].setVisible(true);
							}
							else
							{
								tileSpr[k].setVisible(false);
							}
						}
						tileSetPos();
						count = 0;
						fire1Col = 0;
						fire2Col = 0;
						fireCount = 0;
						return;
					}
				}
			}
		}
	}
}
