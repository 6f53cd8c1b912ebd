package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Game activity whose board is 110 tile sprites; index arithmetic treats them as rows of 11, so
 * x-11 is the cell one row up.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	
	/**
	 * 110 tiles at 11 per row give 10 rows, so every index below must stay within 0..109.
	 */
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	AnimatedSprite[] lockSpr = new AnimatedSprite[25];
	int clrCount;
	Random randomPos;
	int movingCount;
	int score;
	boolean cond15;
	boolean cond7;
	int[] candyFrames;
	boolean randomCheck;
	int[] lockCol;
	int trasprnt;
	boolean[] loopcheck;
	boolean lockPresent;
	int lockValue;
	int lockValue1;
	int lockValue2;

	/**
	 * Drops the three neighbouring columns ending at x (x, x-1, x-2). While movingCount is above
	 * zero each tile slides down 4 pixels; at zero the move is committed by copying frames down
	 * and refilling from the top.
	 */
	public void cond15Changes(int x){

		// With cond7 set, column x is skipped, but columns x-1 and x-2 are still handled.
		if(!cond7){
		// shift tiles down by one row, or refill them with a random candy
		if(x-11>=0){
			if(tileSpr[x-11].getCurrentTileIndex()==trasprnt||tileSpr[x].getCurrentTileIndex()==trasprnt){
				if(movingCount==0){
					// The absolute remainder keeps the pick in 0..clrCount-1, so clrCount must be
					// above zero and candyFrames must hold at least clrCount entries.
					int a=Math.abs(randomPos.nextInt()%clrCount);
					if(x<110){
						if(tileSpr[x].getCurrentTileIndex() != trasprnt){
							checkingLock(x);
							if(lockPresent){
								// A lock on this cell is switched to frame 1 instead of the candy
								// being replaced, and lockPresent is cleared so the next check
								// starts from false.
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent=false;	
							}else{
								tileSpr[x].setCurrentTileIndex(candyFrames[a]);
							}
							// Lifting by 56 pixels moves the tile up one row; 14 slides of 4
							// pixels bring it back, which matches the movingCount>=14 checks
							// below.
							tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()-56);
						}
						}	
				}else{
					if(x<110){
						if(tileSpr[x].getCurrentTileIndex() != trasprnt){
							tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()+4);
						}
					}
				}
			}else{
				checkingLock(x);
				// A locked cell keeps its tile and position.
				if(x==lockCol[lockValue]){
					
				}else{
					if(movingCount>0){
						tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()+4);
					}
					else{	
						// Column x copies from x-11 here, before the loop below overwrites x-11,
						// so the frame moves down instead of being lost.
						tileSpr[x].setCurrentTileIndex(tileSpr[x-11].getCurrentTileIndex());
						tileSpr[x].setPosition(tileSpr[x-11].getX(),tileSpr[x-11].getY());
					}
				}
			}
		}else if(x-11>=0&&x<110){
			if(movingCount==0){
				int a=Math.abs(randomPos.nextInt()%clrCount);
				if(x-11>=0 && x<110){
					if(tileSpr[x-11].getCurrentTileIndex() != trasprnt){
						checkingLock(x);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}else{
							tileSpr[x].setCurrentTileIndex(candyFrames[a]);
						}
						tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()-56);
					}
					}
			}else{
				if(tileSpr[x-11].getCurrentTileIndex() != trasprnt){
					tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()+4);
				}
			}
		}
		}
		//1
		if(x-1-11>=0){
			// Same steps for column x-1, using checkingLock1 and lockValue1.
			if(tileSpr[x-1-11].getCurrentTileIndex()==trasprnt||tileSpr[x-1].getCurrentTileIndex()==trasprnt){
				if((x-1)-11>=0&&(x-1)-11<110){
					if(movingCount==0){
						int b=Math.abs(randomPos.nextInt()%clrCount);
						if(tileSpr[x-1].getCurrentTileIndex() != trasprnt){
						checkingLock1(x-1);
						if(lockPresent){
							lockSpr[lockValue1].setCurrentTileIndex(1);
							lockPresent=false;
						}else{
							tileSpr[x-1].setCurrentTileIndex(candyFrames[b]);
						}
						tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()-56);
						}
					}else{
						if(tileSpr[x-1].getCurrentTileIndex() != trasprnt){
						tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()+4);}
					}
				}
			}else{
				checkingLock1(x-1);
				if(x-1==lockCol[lockValue1]){
						
				}else{
					if(movingCount>0){
						tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()+4);
					}
					else{
						tileSpr[x-1].setCurrentTileIndex(tileSpr[x-1-11].getCurrentTileIndex());
						tileSpr[x-1].setPosition(tileSpr[x-1-11].getX(),tileSpr[x-1-11].getY());
					}
				}
			}
		}else if(x-1-11>=0&&x-1-11<110){
			if(movingCount==0){
				int b=Math.abs(randomPos.nextInt()%clrCount);
				if(x-1-11>=0 && x-1-11<110){
				if(tileSpr[x-1].getCurrentTileIndex() != trasprnt){
				checkingLock1(x-1);
				if(lockPresent){
					lockSpr[lockValue1].setCurrentTileIndex(1);
					lockPresent=false;
				}else{
					tileSpr[x-1].setCurrentTileIndex(candyFrames[b]);
				}
				tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()-56);
				}
				}
			}else{
				if(tileSpr[x-1].getCurrentTileIndex() != trasprnt){
					tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()+4);
				}
			}
		}
		//2
		if(x-2-11>=0){
			if(tileSpr[x-2-11].getCurrentTileIndex()==trasprnt||tileSpr[x-2].getCurrentTileIndex()==trasprnt){
				if(x-2-11>=0&&x-2-11<110){
					if(movingCount==0){
						int c=Math.abs(randomPos.nextInt()%clrCount);
						if(x-2-11>=0 && x-2-11<110){
						if(tileSpr[x-2].getCurrentTileIndex() != trasprnt){
						checkingLock2(x-2);
						if(lockPresent){
							lockSpr[lockValue2].setCurrentTileIndex(1);
							lockPresent=false;
						}else{
							tileSpr[x-2].setCurrentTileIndex(candyFrames[c]);
						}
						tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()-56);
						}
						}
					}else{
						if(tileSpr[x-2].getCurrentTileIndex() != trasprnt){
							tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()+4);
						}
					}
				}
			}else{
				checkingLock2(x-2);
				// Here the cell is only held when lockPresent is also set.
				if(lockPresent&&x-2==lockCol[lockValue2]){
				}else{
					if(movingCount>0){
						tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()+4);
					}
					else{
						tileSpr[x-2].setCurrentTileIndex(tileSpr[x-2-11].getCurrentTileIndex());
						tileSpr[x-2].setPosition(tileSpr[x-2-11].getX(),tileSpr[x-2-11].getY());
					}
				}
			}
		}else if(x-2-11>=0&&x-2-11<110){
			if(movingCount==0){
				int c=Math.abs(randomPos.nextInt()%clrCount);
				if(x-2-11>=0 && x-2-11<110){
				if(tileSpr[x-2].getCurrentTileIndex() != trasprnt){
				checkingLock2(x-2);
				if(lockPresent){
					lockSpr[lockValue2].setCurrentTileIndex(1);
					lockPresent=false;
				}else{
					tileSpr[x-2].setCurrentTileIndex(candyFrames[c]);
				}
				tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()-56);
				}
				}
			}else{
				if(tileSpr[x-2].getCurrentTileIndex() != trasprnt){
					tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()+4);
				}
			}
		}
		//Loop
		for (int i=11; i<110; i+=11) {
			/////0////
			if(x!=lockCol[lockValue]){
			if((movingCount>=14||randomCheck)&&i ==11){
			checkingLockForloop1(x-11,x,0);
			}
			// A cell only takes the frame of the cell above when both are non-transparent and the
			// upper index is not negative; otherwise it is refilled.
			if((x-(11+i))>=0&&tileSpr[x-(11+i)].getCurrentTileIndex()!=trasprnt&&tileSpr[x-i].getCurrentTileIndex()!=trasprnt){
				if(movingCount>=14||randomCheck){
				checkingLockForloop(x-(11+i),x-i);
				}
				if(movingCount>0){
					tileSpr[x-i].setPosition(tileSpr[x-i].getX(),tileSpr[x-i].getY()+4);
				}
				else{
					
					tileSpr[x-i].setCurrentTileIndex(tileSpr[x-(11+i)].getCurrentTileIndex());
					tileSpr[x-i].setPosition(tileSpr[x-(11+i)].getX(),tileSpr[x-(11+i)].getY());
				}
				
			}else if(x-i>=0){
					if(movingCount==0){
						int i1=Math.abs(randomPos.nextInt()%clrCount);
						if(x-i>=0 ) { 
							if(tileSpr[x-i].getCurrentTileIndex() != trasprnt){
								tileSpr[x-i].setCurrentTileIndex(candyFrames[i1]);
							}
							
							}	
							// A refilled cell is lifted one row (56 pixels) so the slide can bring
							// it back down.
							tileSpr[x-i].setPosition(tileSpr[x-i].getX(),tileSpr[x-i].getY()-56);
					}else{
						if(tileSpr[x-i].getCurrentTileIndex() != trasprnt){
							tileSpr[x-i].setPosition(tileSpr[x-i].getX(),tileSpr[x-i].getY()+4);
						}
					}
			}
			if(movingCount>=0){
				// (i+11)>=110 holds only on the last pass, i = 99; clearing loopcheck[0] keeps
				// this lock check to one run.
				if((i+11)>=110 && loopcheck[0]){
					checkingLockForloop(x-11,x);
					loopcheck[0]=false;
				}
			}
			}else{
				// For a locked column the lock switches to frame 1 once the slide has finished or
				// randomCheck is set.
				if(movingCount>=14||randomCheck){
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent=false;
					
				}
			}
			///1////
			if((x-1)!=lockCol[lockValue1]){
				
				if((movingCount>=14||randomCheck)&&i ==11){
				checkingLockForloop1(x-1-11,x-1,1);
				}
				if((x-1-(11+i))>=0&&tileSpr[x-1-(11+i)].getCurrentTileIndex()!=trasprnt&&tileSpr[x-1-i].getCurrentTileIndex()!=trasprnt){
					if(movingCount>=14||randomCheck){
					checkingLockForloop(x-1-(11+i),x-1-i);
					}
					if(movingCount>0){
						tileSpr[x-1-i].setPosition(tileSpr[x-1-i].getX(),tileSpr[x-1-i].getY()+4);
					}
					else{
						tileSpr[x-1-i].setCurrentTileIndex(tileSpr[x-1-(11+i)].getCurrentTileIndex());
						tileSpr[x-1-i].setPosition(tileSpr[x-1-(11+i)].getX(),tileSpr[x-1-(11+i)].getY());
					}
						
				}else if(x-1-i>=0){
						if(movingCount==0){
							int i1=Math.abs(randomPos.nextInt()%clrCount);
							if(x-1-i>=0 ) { 
								if(tileSpr[x-1-i].getCurrentTileIndex() != trasprnt){
									tileSpr[x-1-i].setCurrentTileIndex(candyFrames[i1]);
								}
								}	
							tileSpr[x-1-i].setPosition(tileSpr[x-1-i].getX(),tileSpr[x-1-i].getY()-56);
						}else{ 
							if(tileSpr[x-1-i].getCurrentTileIndex() != trasprnt){
								tileSpr[x-1-i].setPosition(tileSpr[x-1-i].getX(),tileSpr[x-1-i].getY()+4);
							}
						}
				}
				if(movingCount>=0){
					if((i+11)>=110 && loopcheck[1]){
						
						checkingLockForloop1(x-1-11,x-1,1);
						loopcheck[1]=false;
					}
				}
				}else{
					if(movingCount>=14||randomCheck){
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
			///2////
			if((x-2)!=lockCol[lockValue2]){
				if((movingCount>=14||randomCheck)&&i ==11){
					checkingLockForloop1(x-2-11,x-2,2);
				}
				if((x-2-(11+i))>=0&&tileSpr[x-2-(11+i)].getCurrentTileIndex()!=trasprnt&&tileSpr[x-2-i].getCurrentTileIndex()!=trasprnt){
					if(movingCount>=14||randomCheck){
					checkingLockForloop(x-2-(11+i),x-2-i);
					}
					if(movingCount>0){
						tileSpr[x-2-i].setPosition(tileSpr[x-2-i].getX(),tileSpr[x-2-i].getY()+4);
					}
					else{
						tileSpr[x-2-i].setCurrentTileIndex(tileSpr[x-2-(11+i)].getCurrentTileIndex());
						tileSpr[x-2-i].setPosition(tileSpr[x-2-(11+i)].getX(),tileSpr[x-2-(11+i)].getY());
					}
						
				}else if(x-2-i>=0){
						if(movingCount==0){
							int i1=Math.abs(randomPos.nextInt()%clrCount);
							if(x-2-i>=0 ) { 
								if(tileSpr[x-2-i].getCurrentTileIndex() != trasprnt){
									tileSpr[x-2-i].setCurrentTileIndex(candyFrames[i1]);
								}
								}	
							tileSpr[x-2-i].setPosition(tileSpr[x-2-i].getX(),tileSpr[x-2-i].getY()-56);
						}else{ 
							if(tileSpr[x-2-i].getCurrentTileIndex() != trasprnt){
								tileSpr[x-2-i].setPosition(tileSpr[x-2-i].getX(),tileSpr[x-2-i].getY()+4);
							}
						}
				}
				if(movingCount>=0){
					if((i+11)>=110 && loopcheck[2]){
						checkingLockForloop(x-2-11,x-2);
						loopcheck[2]=false;
					}
				}
				}else{
					if(movingCount>=14||randomCheck){
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
		}
		//Loop END
		if(movingCount>=14||randomCheck){
			score+=10;
			cond15=false;
		}
	}
}
