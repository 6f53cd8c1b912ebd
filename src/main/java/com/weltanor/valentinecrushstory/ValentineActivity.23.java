package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Tiles are kept row-major, 11 per row, so index-11 is the tile directly above. The 110 sprites
 * make 10 rows, and every index must stay in 0..109.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	int clrCount;
	boolean cond11,cond12,cond13,cond7,cond9;
	boolean lockPresent;
	int lockValue,lockValue1,lockValue2;
	int movingCount;
	Random randomPos;
	int score;
	int starCount;
	AnimatedSprite[] tileSpr =new AnimatedSprite[110];
	AnimatedSprite[] lockSpr =new AnimatedSprite[25];
	int []lockCol;
	int level;
	int LevelUnlocked;
	int []candyFrames;
	int starFrame;
	int trasprnt;
	boolean []loopcheck;
	boolean randomCheck;

	// Refills and moves down the tiles of the three adjacent columns starting at tile m
	public void cond13changes(int m){
		
		// The false branch handles the top row, which has no tile above it, so it always gets
		// fresh candy there.
		if ((m-11)>=0){	//check m-11 tile transparency and current tile for both conditions
			if(!cond7){	
				if(tileSpr[m-11].getCurrentTileIndex()!=trasprnt&&tileSpr[m].getCurrentTileIndex()!=trasprnt){
					
					checkingLock(m);
					
					// This reads lockValue as checkingLock(m) just left it, so the two calls must
					// stay in this order.
					if(m!=lockCol[lockValue]){	
						if(movingCount>0){
							tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()+4.0F);
						}
						else{
							// When the step counter hits zero, the tile takes the frame and
							// position of the tile above. That starts it one row higher, and the
							// +4 steps slide it down from there.
							tileSpr[m].setPosition(tileSpr[m-11].getX(),tileSpr[m-11].getY());
							tileSpr[m].setCurrentTileIndex(tileSpr[m-11].getCurrentTileIndex());
						}
					}
				}
				else{	// calculate one random value and apply it to the tile if it is not transparent
					if(m>=0&&m<110){
						if(movingCount==0){	
							// The remainder can be negative, so abs is taken. The result is in
							// 0..clrCount-1, which needs clrCount>0 and candyFrames to hold at
							// least clrCount entries. A number is drawn even when the tile below
							// turns out transparent.
							int a=Math.abs(randomPos.nextInt()%clrCount);
							if(m>=0&&m<110&&tileSpr[m].getCurrentTileIndex()!=trasprnt){	//if a lock exists show it, otherwise set a new candy
								checkingLock(m);
								if(lockPresent){
									lockSpr[lockValue].setCurrentTileIndex(1);
									// lockPresent is shared by all three columns, so it is cleared
									// right away to stop it leaking into the next column.
									lockPresent=false;
								}
								else{
									tileSpr[m].setCurrentTileIndex(candyFrames[a]);
								}
								// The new frame is lifted 56 px, which is 14 steps of 4 px, the
								// same count that the movingCount>=14 checks wait for.
								tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()-56.0F);
							}
						}
						else{
							if(tileSpr[m].getCurrentTileIndex()!=trasprnt)	// tile exists, move it down
								tileSpr[m].setPosition(tileSpr[m].getX(),tileSpr[m].getY()+4.0F);
						}
					}
				}
			}
			
			// same above process for 2nd tile
			if(tileSpr[(m+1)-11].getCurrentTileIndex()!=trasprnt&&tileSpr[m+1].getCurrentTileIndex()!=trasprnt){
				
				checkingLock1(m+1);
				if(m+1!=lockCol[lockValue1]){
				if(movingCount>0)
					tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()+4.0F);
				else{
					tileSpr[m+1].setCurrentTileIndex(tileSpr[(m+1)-11].getCurrentTileIndex());
					tileSpr[m+1].setPosition(tileSpr[m+1-11].getX(),tileSpr[m+1-11].getY());
				}
				}
			}
			else{
				if(m+1<110){
					if(movingCount==0){
						int b=Math.abs(randomPos.nextInt()%clrCount);
						if(tileSpr[m+1].getCurrentTileIndex()!=trasprnt){
							checkingLock1(m+1);
							if(lockPresent){
								lockSpr[lockValue1].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else{
								tileSpr[m+1].setCurrentTileIndex(candyFrames[b]);
							}
							tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()-56.0F);
							}
						}
					else{
						if(tileSpr[m+1].getCurrentTileIndex()!=trasprnt)
							tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()+4.0F);
						}
				}
			}
				
			// same repeat for 3rd tile
			if(tileSpr[(m+2)-11].getCurrentTileIndex()!=trasprnt&&tileSpr[m+2].getCurrentTileIndex()!=trasprnt){
				
				checkingLock2(m+2);
				if(m+2!=lockCol[lockValue2]){
				if(movingCount>0)
					tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()+4.0F);
				else{
					tileSpr[m+2].setCurrentTileIndex(tileSpr[(m+2)-11].getCurrentTileIndex());
					tileSpr[m+2].setPosition(tileSpr[m+2-11].getX(),tileSpr[m+2-11].getY());
				}
				}
			}
			else{
				if(m+2<110){
					if(movingCount==0){
						int c=Math.abs(randomPos.nextInt()%clrCount);
						if(tileSpr[m+2].getCurrentTileIndex()!=trasprnt){
							checkingLock2(m+2);
							if(lockPresent){
								lockSpr[lockValue2].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else{
								tileSpr[m+2].setCurrentTileIndex(candyFrames[c]);
							}
							tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()-56.0F);
						}
					}
					else{
						if(tileSpr[m+2].getCurrentTileIndex()!=trasprnt)
							tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()+4.0F);
					}
				}
			}
		
			//Downfall Tiles as column moves down
			for(int j=11;j<110;j+=11){
				
				
				// The !cond7 guard applies only to the first column; columns m+1 and m+2 are not
				// gated by it.
				if(m!=lockCol[lockValue]&&!cond7){
					
					if((movingCount>=14||randomCheck)&&j==11){
						checkingLockForloop1(m-11, m, 0);
					}
					
					// Checking m-(j+11)>=0 also keeps m-j at 11 or more, so both indices are in
					// range.
					if((m-(j+11))>=0&&tileSpr[m-(j+11)].getCurrentTileIndex()!=trasprnt&&tileSpr[m-j].getCurrentTileIndex()!=trasprnt){
						
						if(movingCount>=14||randomCheck){
							checkingLockForloop(m-(j+11), m-j);
						}
						
						if(movingCount>0){
							tileSpr[m-j].setPosition(tileSpr[m-j].getX(), tileSpr[m-j].getY()+4.0F);
						}
						else{
							tileSpr[m-j].setCurrentTileIndex(tileSpr[(m-(j+11))].getCurrentTileIndex());
							tileSpr[m-j].setPosition(tileSpr[m-(j+11)].getX(),tileSpr[m-(j+11)].getY());
						}
					}
					else{
					if((m-j)>0){
						if(movingCount==0){
							int y1 =Math.abs(randomPos.nextInt()%clrCount);
							if(tileSpr[m-j].getCurrentTileIndex()!=trasprnt){
								tileSpr[m-j].setCurrentTileIndex(candyFrames[y1]);
							}
							tileSpr[m-j].setPosition(tileSpr[m-j].getX(), tileSpr[m-j].getY()-56.0F);
						}
						else{
							if(tileSpr[m-j].getCurrentTileIndex()!=trasprnt)
								tileSpr[m-j].setPosition(tileSpr[m-j].getX(), tileSpr[m-j].getY()+4.0F);
						}
					}
					
					}
					
					if(movingCount>=(0)){
						// This runs only on the last pass (j=99) and while loopcheck[0] is set.
						// Clearing the flag keeps it to one call until it is set again.
						if((j+11)>=110&&loopcheck[0]){
							checkingLockForloop(m-11, m);
							loopcheck[0]=false;
						}
					}
				}
				else{
					if((movingCount>=14||randomCheck)){
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					
				}
				

				if(m+1!=lockCol[lockValue1]){
					
					if((movingCount>=14||randomCheck)&&j==11){
						checkingLockForloop1((m+1)-11, m+1, 1);
					}
					
					if(((m+1)-(j+11))>=0&&tileSpr[(m+1)-(j+11)].getCurrentTileIndex()!=trasprnt&&tileSpr[(m+1)-j].getCurrentTileIndex()!=trasprnt){
						
						if((movingCount>=14||randomCheck)){
							checkingLockForloop(((m+1)-(j+11)), (m+1)-j);
						}
						
						if(movingCount>0){
							tileSpr[(m+1)-j].setPosition(tileSpr[(m+1)-j].getX(), tileSpr[(m+1)-j].getY()+4.0F);	
						}
						else{
							tileSpr[(m+1)-j].setCurrentTileIndex(tileSpr[((m+1)-(j+11))].getCurrentTileIndex());
							tileSpr[(m+1)-j].setPosition(tileSpr[(m+1)-(j+11)].getX(),tileSpr[(m+1)-(j+11)].getY());
						}
						
					}
					else{
						if(((m+1)-j)>0){
							if(movingCount==0){
								int y1 =Math.abs(randomPos.nextInt()%clrCount);
								if(tileSpr[(m+1)-j].getCurrentTileIndex()!=trasprnt){
									tileSpr[(m+1)-j].setCurrentTileIndex(candyFrames[y1]);
								}
								tileSpr[(m+1)-j].setPosition(tileSpr[(m+1)-j].getX(), tileSpr[(m+1)-j].getY()-56.0F);
							}
							else{
								if(tileSpr[(m+1)-j].getCurrentTileIndex()!=trasprnt)
									tileSpr[(m+1)-j].setPosition(tileSpr[(m+1)-j].getX(), tileSpr[(m+1)-j].getY()+4.0F);
							}
						}
					}
					
					if(movingCount>=(0)){
						if((j+11)>=110&&loopcheck[1]){
							checkingLockForloop((m+1)-11, m+1);
							loopcheck[1]=false;
						}
					}
				}
				else{
					if((movingCount>=14||randomCheck)){
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
				
				if(m+2!=lockCol[lockValue2]){
					
					if((movingCount>=14||randomCheck)&&j==11){
						checkingLockForloop1((m+2)-11, m+2, 2);
					}
					
					if(((m+2)-(j+11))>=0&&tileSpr[(m+2)-(j+11)].getCurrentTileIndex()!=trasprnt&&tileSpr[(m+2)-j].getCurrentTileIndex()!=trasprnt){
						
						if((movingCount>=14||randomCheck)){
							checkingLockForloop(((m+2)-(j+11)), (m+2)-j);
						}
						
						if(movingCount>0){
							tileSpr[(m+2)-j].setPosition(tileSpr[(m+2)-j].getX(), tileSpr[(m+2)-j].getY()+4.0F);
						}
						else{
							tileSpr[(m+2)-j].setCurrentTileIndex(tileSpr[((m+2)-(j+11))].getCurrentTileIndex());
							tileSpr[(m+2)-j].setPosition(tileSpr[(m+2)-(j+11)].getX(),tileSpr[(m+2)-(j+11)].getY());
						}
					}
					else{
						if(((m+2)-j)>0){
							if(movingCount==0){
								int y1 =Math.abs(randomPos.nextInt()%clrCount);
								if(tileSpr[(m+2)-j].getCurrentTileIndex()!=trasprnt){
									tileSpr[(m+2)-j].setCurrentTileIndex(candyFrames[y1]);
								}
								tileSpr[(m+2)-j].setPosition(tileSpr[(m+2)-j].getX(), tileSpr[(m+2)-j].getY()-56.0F);
							}
							else{
								if(tileSpr[(m+2)-j].getCurrentTileIndex()!=trasprnt)
									tileSpr[(m+2)-j].setPosition(tileSpr[(m+2)-j].getX(), tileSpr[(m+2)-j].getY()+4.0F);
							}
						}
					}
					
					if(movingCount>=(0)){
						if((j+11)>=110&&loopcheck[2]){
							checkingLockForloop((m+2)-11, m+2);
							loopcheck[2]=false;
						}
					}
				}
				else{
					if((movingCount>=14||randomCheck)){
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
			}
			
		}
		else{
			if(movingCount==0){
				// All three values are drawn before any tile is checked. x goes to m+1, y to m+2
				// and z to m.
				int x=Math.abs(randomPos.nextInt()%clrCount);
				int y=Math.abs(randomPos.nextInt()%clrCount);
				int z=Math.abs(randomPos.nextInt()%clrCount);
				if(m+1<110&&tileSpr[m+1].getCurrentTileIndex()!=trasprnt){
					checkingLock(m+1);
					// movingCount is 0 in this branch, so only randomCheck can choose the lock
					// instead of a candy.
					if(movingCount<14&&!randomCheck){
						tileSpr[m+1].setCurrentTileIndex(candyFrames[x]);
					}
					else{
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					
					tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()-56.0F);
				}

				if(m+2<110&&tileSpr[m+2].getCurrentTileIndex()!=trasprnt){
					checkingLock(m+2);
					if(movingCount<14&&!randomCheck){
						tileSpr[m+2].setCurrentTileIndex(candyFrames[y]);
					}
					else{
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					
					tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()-56.0F);
				}

				if(m<110&&tileSpr[m].getCurrentTileIndex()!=trasprnt){
					checkingLock(m);
					if(movingCount<14&&!randomCheck){
						tileSpr[m].setCurrentTileIndex(candyFrames[z]);
					}
					else{
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					
					
					tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()-56.0F);
				}
			}
			else{
				if(m>=0&&m<110&&tileSpr[m].getCurrentTileIndex()!=trasprnt)
					tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()+4.0F);
				if(m+2<110&&tileSpr[m+2].getCurrentTileIndex()!=trasprnt)
					tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()+4.0F);
				if(m+1<110&&tileSpr[m+1].getCurrentTileIndex()!=trasprnt)
					tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()+4.0F);				}
		}

		//place a star on a random tile
		if(movingCount>=14||randomCheck){
			// A star is only considered above level 5, while the next level is still locked,
			// LevelUnlocked is not 30, and fewer than 4 stars exist.
			if((cond9||cond7||cond11||cond12)&&LevelUnlocked<level+1&&level>5&&LevelUnlocked!=30&&starCount<4){
				for(int k=0;k<99;k++)
				{
					// r is in 0..98, so the last row (99..109) never gets a star. After 99 misses
					// no star is placed, and at most one is placed per call.
					int r=Math.abs(randomPos.nextInt()%99);
					if(tileSpr[r].getCurrentTileIndex()<10)
						{
							tileSpr[r].setCurrentTileIndex(starFrame);
							break;
						}
				}		
			}
			
			// Score and the cond13 reset happen only once movingCount>=14 or randomCheck holds.
			score+=10;
			cond13=false;
		}
		
	}
}
