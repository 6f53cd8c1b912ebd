package com.weltanor.valentinecrushstory;
import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Game activity whose board is the 110-entry tileSpr array, with lock overlays in lockSpr. Board
 * indices are compared with lockCol entries.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener{

	/**
	 * Index arithmetic below steps in multiples of 11, and the source for a tile is always the
	 * tile 55 lower in this array.
	 */
	AnimatedSprite tileSpr[]=new AnimatedSprite[110];
	AnimatedSprite lockSpr[]=new AnimatedSprite[25];
	int trasprnt;
	int[] candyFrames;
	int clrCount;
	Random randomPos;
	int movingCount;
	int lockCol[];
	boolean randomCheck;
	int lockValue;
	int lockValue1;
	int lockValue2;
	int lockValue3;
	int lockValue4;
	boolean lockPresent;
	
	/**
	 * Called once per animation step, in five lanes: col-22, col-11, col, col+11 and col+22. In
	 * each lane the tile at the lane index takes the place of the tile 55 below it, and the tile
	 * 55 lower still is handled the same way. While movingCount > 0 the affected tiles only slide
	 * 12 px down. When movingCount is 0 they snap to their source's frame and position. Tiles
	 * whose source is missing or transparent get a new random candy and are lifted 280 px.
	 */
	public void con10Changin(int col){
		
		// Copy only when both the target and its source exist and are not transparent. Otherwise
		// the lane falls to the refill branch further down.
		if((col-55) >=0 && tileSpr[col-55].getCurrentTileIndex()!=trasprnt && tileSpr[col].getCurrentTileIndex()!=trasprnt ){
			checkingLock(col);
			// A tile at the locked index stays put. lockValue must already point at a valid
			// lockCol entry, because checkingLock runs first.
			if(col != lockCol[lockValue]){
				if(movingCount>0)
					tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY()+12);
				else{
					// Index col is copied before col-55 is overwritten in the loop below.
					// Reversing the order would copy the already-updated frame.
					tileSpr[col].setCurrentTileIndex(tileSpr[col-55].getCurrentTileIndex());
					tileSpr[col].setPosition(tileSpr[col-55].getX(), tileSpr[col-55].getY());
				}
			}
			if(col != lockCol[lockValue]){
				// Lock handling only runs from step 14 on, or when randomCheck is set.
				if(movingCount >= 14 || randomCheck){
					checkingLockForloop(col-55,col);}
		
			// With x starting at 55 and stopping below 110, this loop body runs exactly once. For
			// col=80 it moves tile 25 from tile -30, which fails the >= 0 test, so tile 25 is
			// refilled.
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if(((col-x)-(5*11)) >= 0 && tileSpr[(col-x)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col-x].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop((col-x)-(5*11),col-x);
					
					if(movingCount>0)
						tileSpr[col-x].setPosition(tileSpr[col-x].getX(), tileSpr[col-x].getY()+12);
					else{
						tileSpr[col-x].setCurrentTileIndex(tileSpr[(col-x)-(5*11)].getCurrentTileIndex());
						tileSpr[col-x].setPosition(tileSpr[(col-x)-(5*11)].getX(), tileSpr[(col-x)-(5*11)].getY());
					}	
				}else if((col-x)>=0 && (col-x)<110){
					// A new colour is given only on the final step (movingCount == 0). Earlier
					// steps just keep the tile sliding.
					if(movingCount == 0){
							// The remainder may be negative, so abs keeps the index in
							// 0..clrCount-1. With nextInt() = -17 and clrCount = 5, -17 % 5 = -2,
							// giving 2. clrCount must be at least 1, or the modulo throws.
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							// A transparent tile keeps its frame but is still lifted 280 px.
							if(tileSpr[col-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[col-x].setCurrentTileIndex(candyFrames[randColor]);
							tileSpr[col-x].setPosition(tileSpr[col-x].getX(), tileSpr[col-x].getY()-280);
					}else if(tileSpr[col-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[col-x].setPosition(tileSpr[col-x].getX(), tileSpr[col-x].getY()+12);
				}
			}	
			}else{
				if(movingCount >= 14 || randomCheck){
					// Frame 1 on the lock sprite, with lockPresent cleared, marks that lock as
					// released.
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent=false;
				}	
			}
		}else if(col >=0 && col < 110){
			// Refill path when the lane tile has no usable source. If a lock sits there, the lock
			// is released instead of the colour being replaced.
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(col >=0 && col < 110 && tileSpr[col].getCurrentTileIndex()!=trasprnt){
					checkingLock(col);
					if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
					else
						tileSpr[col].setCurrentTileIndex(candyFrames[randColor]);
					tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY()-280);	
					}	
			}else if(tileSpr[col].getCurrentTileIndex()!=trasprnt)
				tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY()+12);
		}
		
		// Same steps as for col, for lane col+22. Its lock comparison uses lockValue1 from
		// checkingLock1.
		if(((col+(2*11))-(5*11)) >=0 && tileSpr[(col+(2*11))-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col+(2*11)].getCurrentTileIndex()!=trasprnt ){
			checkingLock1(col+(2*11));
			if(col+(2*11) != lockCol[lockValue1]){
				if(movingCount>0)
					tileSpr[col+(2*11)].setPosition(tileSpr[col+(2*11)].getX(), tileSpr[col+(2*11)].getY()+12);
				else{
					tileSpr[col+(2*11)].setCurrentTileIndex(tileSpr[(col+(2*11))-(5*11)].getCurrentTileIndex());
					tileSpr[col+(2*11)].setPosition(tileSpr[(col+(2*11))-(5*11)].getX(), tileSpr[(col+(2*11))-(5*11)].getY());
			}	
			}
			if(col+(2*11) != lockCol[lockValue1]){
			if(movingCount >= 14 || randomCheck){
				checkingLockForloop((col+(2*11))-(5*11),col+(2*11));}
		
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if((((col+(2*11))-x)-(5*11)) >= 0 && tileSpr[((col+(2*11))-x)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[(col+(2*11))-x].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop(((col+(2*11))-x)-(5*11),(col+(2*11))-x);
					
					if(movingCount>0)
						tileSpr[(col+(2*11))-x].setPosition(tileSpr[(col+(2*11))-x].getX(), tileSpr[(col+(2*11))-x].getY()+12);
					else{
						tileSpr[(col+(2*11))-x].setCurrentTileIndex(tileSpr[((col+(2*11))-x)-(5*11)].getCurrentTileIndex());
						tileSpr[(col+(2*11))-x].setPosition(tileSpr[((col+(2*11))-x)-(5*11)].getX(), tileSpr[((col+(2*11))-x)-(5*11)].getY());
					}	
				}else if(((col+(2*11))-x)>=0 && ((col+(2*11))-x)<110){
					if(movingCount == 0){
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							if(tileSpr[(col+(2*11))-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[(col+(2*11))-x].setCurrentTileIndex(candyFrames[randColor]);
							tileSpr[(col+(2*11))-x].setPosition(tileSpr[(col+(2*11))-x].getX(), tileSpr[(col+(2*11))-x].getY()-280);
					}else if(tileSpr[(col+(2*11))-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[(col+(2*11))-x].setPosition(tileSpr[(col+(2*11))-x].getX(), tileSpr[(col+(2*11))-x].getY()+12);
				}
			}	
			}else{
				if(movingCount >= 14 || randomCheck){
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
		}else if(col+(2*11) < 110){
			
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(tileSpr[col+(2*11)].getCurrentTileIndex()!=trasprnt){
						checkingLock(col+(2*11));
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else
							tileSpr[col+(2*11)].setCurrentTileIndex(candyFrames[randColor]);	
						tileSpr[col+(2*11)].setPosition(tileSpr[col+(2*11)].getX(), tileSpr[col+(2*11)].getY()-280);
					}
			}else if(tileSpr[col+(2*11)].getCurrentTileIndex()!=trasprnt)
				tileSpr[col+(2*11)].setPosition(tileSpr[col+(2*11)].getX(), tileSpr[col+(2*11)].getY()+12);
		}
		
		// Same steps for lane col+11, using lockValue2 from checkingLock2. The inner refill test
		// has no upper bound, only >= 0.
		if(((col+11)-(5*11)) >=0 && tileSpr[(col+11)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col+11].getCurrentTileIndex()!=trasprnt ){
			checkingLock2(col+11);
			if(col+11 != lockCol[lockValue2]){
				if(movingCount>0)
					tileSpr[col+11].setPosition(tileSpr[col+11].getX(), tileSpr[col+11].getY()+12);
				else{
					tileSpr[col+11].setCurrentTileIndex(tileSpr[(col+11)-(5*11)].getCurrentTileIndex());
					tileSpr[col+11].setPosition(tileSpr[(col+11)-(5*11)].getX(), tileSpr[(col+11)-(5*11)].getY());
				}	
			}
			if(col+11 != lockCol[lockValue2]){
			if(movingCount >= 14 || randomCheck){
				checkingLockForloop((col+11)-(5*11),col+11);}
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if((((col+11)-x)-(5*11)) >= 0 && tileSpr[((col+11)-x)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[(col+11)-x].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop(((col+11)-x)-(5*11),(col+11)-x);
					
					if(movingCount>0)
						tileSpr[(col+11)-x].setPosition(tileSpr[(col+11)-x].getX(), tileSpr[(col+11)-x].getY()+12);
					else{
						tileSpr[(col+11)-x].setCurrentTileIndex(tileSpr[((col+11)-x)-(5*11)].getCurrentTileIndex());
						tileSpr[(col+11)-x].setPosition(tileSpr[((col+11)-x)-(5*11)].getX(), tileSpr[((col+11)-x)-(5*11)].getY());
					}	
				}else if(((col+11)-x)>=0){
					if(movingCount == 0){
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							if(tileSpr[(col+11)-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[(col+11)-x].setCurrentTileIndex(candyFrames[randColor]);	
							tileSpr[(col+11)-x].setPosition(tileSpr[(col+11)-x].getX(), tileSpr[(col+11)-x].getY()-280);
					}else if(tileSpr[(col+11)-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[(col+11)-x].setPosition(tileSpr[(col+11)-x].getX(), tileSpr[(col+11)-x].getY()+12);
				}
			}	
			}else{
				if(movingCount >= 14 || randomCheck){
					lockSpr[lockValue2].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
		}else if(col+11 < 110){
			
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(col+11 < 110 && tileSpr[col+11].getCurrentTileIndex()!=trasprnt){
						checkingLock(col+11);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else
							tileSpr[col+11].setCurrentTileIndex(candyFrames[randColor]);
						tileSpr[col+11].setPosition(tileSpr[col+11].getX(), tileSpr[col+11].getY()-280);	
					}
			}else if(tileSpr[col+11].getCurrentTileIndex()!=trasprnt)
				tileSpr[col+11].setPosition(tileSpr[col+11].getX(), tileSpr[col+11].getY()+12);
		}
		
		// Same steps for lane col-11, using lockValue3 from checkingLock3.
		if(((col-11)-(5*11)) >=0 && tileSpr[(col-11)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col-11].getCurrentTileIndex()!=trasprnt ){
			checkingLock3(col-11);
			if(col-11 != lockCol[lockValue3]){
				if(movingCount>0)
					tileSpr[col-11].setPosition(tileSpr[col-11].getX(), tileSpr[col-11].getY()+12);
				else{
					tileSpr[col-11].setCurrentTileIndex(tileSpr[(col-11)-(5*11)].getCurrentTileIndex());
					tileSpr[col-11].setPosition(tileSpr[(col-11)-(5*11)].getX(), tileSpr[(col-11)-(5*11)].getY());
				}	
			}
			if(col-11 != lockCol[lockValue3]){
			if(movingCount >= 14 || randomCheck){
				checkingLockForloop((col-11)-(5*11),col-11);}
				
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if((((col-11)-x)-(5*11)) >= 0 && tileSpr[((col-11)-x)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[(col-11)-x].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop(((col-11)-x)-(5*11),(col-11)-x);
					
					if(movingCount>0)
						tileSpr[(col-11)-x].setPosition(tileSpr[(col-11)-x].getX(), tileSpr[(col-11)-x].getY()+12);
					else{
						tileSpr[(col-11)-x].setCurrentTileIndex(tileSpr[((col-11)-x)-(5*11)].getCurrentTileIndex());
						tileSpr[(col-11)-x].setPosition(tileSpr[((col-11)-x)-(5*11)].getX(), tileSpr[((col-11)-x)-(5*11)].getY());
					}	
				}else if(((col-11)-x)>=0){
					if(movingCount == 0){
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							if((col-11)-x >=0 && tileSpr[(col-11)-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[(col-11)-x].setCurrentTileIndex(candyFrames[randColor]);
							tileSpr[(col-11)-x].setPosition(tileSpr[(col-11)-x].getX(), tileSpr[(col-11)-x].getY()-280);
					}else if(tileSpr[(col-11)-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[(col-11)-x].setPosition(tileSpr[(col-11)-x].getX(), tileSpr[(col-11)-x].getY()+12);
				}
			}	
			
			}else{
				if(movingCount >= 14 || randomCheck){
					lockSpr[lockValue3].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
		}else if(col-11 >= 0){
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(col-11 >=0 && tileSpr[col-11].getCurrentTileIndex()!=trasprnt){
						checkingLock(col-11);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else
							tileSpr[col-11].setCurrentTileIndex(candyFrames[randColor]);
						tileSpr[col-11].setPosition(tileSpr[col-11].getX(), tileSpr[col-11].getY()-280);
					}
			}else if(tileSpr[col-11].getCurrentTileIndex()!=trasprnt)
				tileSpr[col-11].setPosition(tileSpr[col-11].getX(), tileSpr[col-11].getY()+12);
		}
		
		// Same steps for lane col-22, using lockValue4 from checkingLock4. Each lane has its own
		// lock index, so one lane's lock lookup does not disturb the others.
		if(((col-22)-(5*11)) >=0 && tileSpr[(col-22)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col-22].getCurrentTileIndex()!=trasprnt ){
			checkingLock4(col-22);
			if(col-22 != lockCol[lockValue4]){
				if(movingCount>0)
					tileSpr[col-22].setPosition(tileSpr[col-22].getX(), tileSpr[col-22].getY()+12);
				else{
					tileSpr[col-22].setCurrentTileIndex(tileSpr[(col-22)-(5*11)].getCurrentTileIndex());
					tileSpr[col-22].setPosition(tileSpr[(col-22)-(5*11)].getX(), tileSpr[(col-22)-(5*11)].getY());
				}	
			}
			if(col-22 != lockCol[lockValue4]){
			if(movingCount >= 14 || randomCheck){
				checkingLockForloop((col-22)-(5*11),col-22);}
			
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if((((col-22)-x)-(5*11)) >= 0 && tileSpr[(col-22)-x].getCurrentTileIndex()!=trasprnt && tileSpr[((col-22)-x)-(5*11)].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop(((col-22)-x)-(5*11),(col-22)-x);
					
					if(movingCount>0)
						tileSpr[(col-22)-x].setPosition(tileSpr[(col-22)-x].getX(), tileSpr[(col-22)-x].getY()+12);
					else{
						tileSpr[(col-22)-x].setCurrentTileIndex(tileSpr[((col-22)-x)-(5*11)].getCurrentTileIndex());
						tileSpr[(col-22)-x].setPosition(tileSpr[((col-22)-x)-(5*11)].getX(), tileSpr[((col-22)-x)-(5*11)].getY());
					}	
				}else if(((col-22)-x)>=0){
					if(movingCount == 0){
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							if(tileSpr[(col-22)-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[(col-22)-x].setCurrentTileIndex(candyFrames[randColor]);
							tileSpr[(col-22)-x].setPosition(tileSpr[(col-22)-x].getX(), tileSpr[(col-22)-x].getY()-280);
					}else if(tileSpr[(col-22)-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[(col-22)-x].setPosition(tileSpr[(col-22)-x].getX(), tileSpr[(col-22)-x].getY()+12);
				}
			}	
			}else{
				if(movingCount >= 14 || randomCheck){
					lockSpr[lockValue4].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
		}else if(col-22 >= 0){
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(col-22 >=0 && tileSpr[col-22].getCurrentTileIndex()!=trasprnt){
						checkingLock(col-22);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else
							tileSpr[col-22].setCurrentTileIndex(candyFrames[randColor]);
						tileSpr[col-22].setPosition(tileSpr[col-22].getX(), tileSpr[col-22].getY()-280);
					}
			}else if(tileSpr[col-22].getCurrentTileIndex()!=trasprnt)
				tileSpr[col-22].setPosition(tileSpr[col-22].getX(), tileSpr[col-22].getY()+12);
		}
		
	}

	}
