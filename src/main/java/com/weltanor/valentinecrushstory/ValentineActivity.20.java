package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener
{
	
	

	//------------Variables------------------------------------------

	AnimatedSprite tileSpr[] = new AnimatedSprite[110];
	AnimatedSprite lockSpr[] = new AnimatedSprite[25];

	boolean cond1, cond5, cond7, cond13;
	boolean lockPresent, randomCheck;
	int movingCount, lockValue, lockValue1, lockValue2, lockValue3, clrCount, score;
	int lockCol[], starCount, trasprnt, level, starFrame, LevelUnlocked;
	int[] candyFrames;
	
	/**
	 * Four entries, one per column (0: pos + 1, 1: pos, 2: pos - 1, 3: pos + 2), used only on the
	 * last pass of the row loop.
	 */
	boolean loopcheck[];
	Random randomPos;

	//-----------------end of Variables---------------------------------

	//----------------------------------------cond5 Changes ---------------------------------------------------------
	
	// Moves the tiles at pos - 1 .. pos + 2 and the columns above them down by one row
	// (animated in 4px steps while movingCount > 0) and refills the top with random candies.
	public void cond5Changes(int pos) {

		// pos > 11 guarantees pos - 1 - 11 >= 0, so the left neighbour and the tile itself both
		// have a cell above them to copy from. A smaller pos takes the refill-only branch at the
		// bottom.
		if (pos > 11) {

			if(pos+1 -11>=0)
			if ( tileSpr[pos + 1 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[pos+1].getCurrentTileIndex() != trasprnt) {

				// right neighbour slides down
				
					checkingLock(pos + 1);
					
					// A cell matching lockCol[lockValue] stays put. The four columns keep separate
					// indices (lockValue for pos + 1, lockValue1 for pos + 2, lockValue2 for pos -
					// 1, lockValue3 for pos) so their lock checks don't overwrite one another.
					if (pos + 1 != lockCol[lockValue]) {
						
						// While movingCount > 0 the sprite only slides 4 px per call. At 0 it
						// takes the frame and position of the cell above, which ends the shift.
						if (movingCount > 0) {
							tileSpr[pos+1].setPosition(tileSpr[pos+1].getX(),
									tileSpr[pos+1].getY() + 4);
							
						} else {
							tileSpr[pos+1].setCurrentTileIndex(tileSpr[pos + 1 - 11]
									.getCurrentTileIndex());
							tileSpr[pos+1].setPosition(tileSpr[pos + 1 - 11].getX(),
									tileSpr[pos + 1 - 11].getY());
						}

					}
				
			} else if(pos+1<110){
				
				if (movingCount == 0) {
					// Taking the remainder before Math.abs keeps the result in 0 .. clrCount - 1,
					// even for Integer.MIN_VALUE. clrCount must be at least 1 and no larger than
					// candyFrames.length.
					int nextLevelPos = Math.abs(randomPos.nextInt() % clrCount);
					if(tileSpr[pos+1].getCurrentTileIndex() != trasprnt){
						checkingLock(pos + 1);
						// A lock found here gets lock frame 1 instead of a new candy, and the
						// shared lockPresent flag is cleared for the next column's check.
						if (lockPresent) {
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent = false;
						} else {
							tileSpr[pos+1].setCurrentTileIndex(candyFrames[nextLevelPos]);
						}
						// The refilled tile is lifted 56 px, the distance of 14 steps of 4 px, so
						// later slides bring it back down by one row.
						tileSpr[pos+1].setPosition(tileSpr[pos+1].getX(),
								tileSpr[pos+1].getY() - 56);
					}
					
					
				} else if(tileSpr[pos+1].getCurrentTileIndex() != trasprnt){
					tileSpr[pos+1].setPosition(tileSpr[pos+1].getX(),
							tileSpr[pos+1].getY() + 4);
				}
				
				
			}
			if (tileSpr[pos + 2 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[pos+2].getCurrentTileIndex() != trasprnt) {

				// second right neighbour slides down
				checkingLock1(pos + 2);
				
				if (pos + 2 != lockCol[lockValue1]) {

					if (movingCount > 0) {
						tileSpr[pos+2].setPosition(tileSpr[pos+2].getX(),
								tileSpr[pos + 2].getY() + 4);
						
					} else {
						tileSpr[pos+2].setCurrentTileIndex(tileSpr[pos + 2 - 11]
								.getCurrentTileIndex());
						tileSpr[pos+2].setPosition(tileSpr[pos + 2 - 11].getX(),
								tileSpr[pos + 2 - 11].getY());
					}

				}
			} else if(pos+2<110){
					
				if (movingCount == 0) {
					int nextLevelPos = Math.abs(randomPos.nextInt() % clrCount);
					if(tileSpr[pos+2].getCurrentTileIndex() != trasprnt){
						checkingLock1(pos + 2);
						if (lockPresent) {
							lockSpr[lockValue1].setCurrentTileIndex(1);
							lockPresent = false;
						} else {
							tileSpr[pos+2].setCurrentTileIndex(candyFrames[nextLevelPos]);
						}
						tileSpr[pos+2].setPosition(tileSpr[pos+2].getX(),
								tileSpr[pos+2].getY() - 56);
					}
					
					
				} else if(tileSpr[pos+2].getCurrentTileIndex() != trasprnt){
					tileSpr[pos+2].setPosition(tileSpr[pos+2].getX(),
							tileSpr[pos+2].getY() + 4);
				}
				
				
			}
			if (tileSpr[pos - 1 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[pos-1].getCurrentTileIndex() != trasprnt) {
				// left neighbour slides down
				

				checkingLock2(pos - 1);
				
			if (pos - 1 != lockCol[lockValue2]) {

					if (movingCount > 0) {
						tileSpr[pos-1].setPosition(tileSpr[pos-1].getX(),
								tileSpr[pos - 1].getY() + 4);
						
					} else {
						tileSpr[pos - 1].setCurrentTileIndex(tileSpr[pos - 1
								- 11].getCurrentTileIndex());
						tileSpr[pos - 1].setPosition(tileSpr[pos - 1 - 11]
								.getX(), tileSpr[pos - 1 - 11].getY());
					
					}

				}
			} else if (pos - 1 >=0){
			
						if (movingCount == 0) {
							int nextLevelPos = Math.abs(randomPos.nextInt() % clrCount);
							if(tileSpr[pos-1].getCurrentTileIndex() != trasprnt){
								checkingLock2(pos - 1);
								if (lockPresent) {
									lockSpr[lockValue2].setCurrentTileIndex(1);
									lockPresent = false;
								} else {
									tileSpr[pos - 1].setCurrentTileIndex(candyFrames[nextLevelPos]);
								}
								tileSpr[pos - 1].setPosition(tileSpr[pos - 1].getX(),
										tileSpr[pos - 1].getY() - 56);
							}
							
							
						} else if(tileSpr[pos-1].getCurrentTileIndex() != trasprnt){
							tileSpr[pos-1].setPosition(tileSpr[pos - 1].getX(),
									tileSpr[pos - 1].getY() + 4);
						}
 	        }
			
			
			if (tileSpr[pos-11].getCurrentTileIndex() != trasprnt
					&& tileSpr[pos].getCurrentTileIndex() != trasprnt) {
				// the tile itself slides down
				
					checkingLock3(pos);
					if (pos != lockCol[lockValue3]) {
						
						if (movingCount > 0) {
							tileSpr[pos].setPosition(tileSpr[pos].getX(),
							tileSpr[pos].getY() + 4);
							
						}else{
						// This copy reads pos - 11 before the loop below replaces that cell with
						// the one above it, so the step must stay ahead of the loop.
						tileSpr[pos].setCurrentTileIndex(tileSpr[pos-11]
							.getCurrentTileIndex());
						tileSpr[pos].setPosition(tileSpr[pos-11].getX(),
								tileSpr[pos-11].getY());
						}

					}
			
			} else if (pos < 110 && pos >=0){
				
				if (movingCount == 0) {
					int nextLevelPos = Math.abs(randomPos.nextInt() % clrCount);
					if(tileSpr[pos].getCurrentTileIndex() != trasprnt){
						checkingLock3(pos);
						if (lockPresent) {
							lockSpr[lockValue3].setCurrentTileIndex(1);
							lockPresent = false;
						} else {
							tileSpr[pos].setCurrentTileIndex(candyFrames[nextLevelPos]);
						}
						tileSpr[pos].setPosition(tileSpr[pos].getX(),
								tileSpr[pos].getY() - 56);
					}
					
					
				} else if(tileSpr[pos].getCurrentTileIndex() != trasprnt){
					tileSpr[pos].setPosition(tileSpr[pos].getX(),
							tileSpr[pos].getY() + 4);
				}
				
			}

			// shift the rest of each of the four columns down, row by row
			for (int j = 11; j < 110; j = j + 11) {

				if (pos+1 != lockCol[lockValue]) {
					
					//Checking Locks by changing the lockPresent Value
					if ((movingCount >= 14 || randomCheck) && j == 11)
					checkingLockForloop1(pos+ 1 -11,pos+1,0);
					
				if ((pos + 1 - (j + 11)) >= 0
						&& tileSpr[pos + 1 - (j + 11)].getCurrentTileIndex() != trasprnt
						&& tileSpr[pos + 1- j].getCurrentTileIndex() != trasprnt) {

						
						if (movingCount >= 14 || randomCheck){
							// ((j + 1) + 10) equals j + 11, so this checks the same source cell
							// that the copy below reads. For j = 11 that is pos + 1 - 22.
							checkingLockForloop(pos+1 -((j + 1) + 10),pos+1-j);
							
						}
						
						
						if (movingCount > 0) {
							tileSpr[pos + 1 -j].setPosition(tileSpr[pos + 1 -j]
									.getX(), tileSpr[pos + 1 - j].getY() + 4);
							
						}
						
						else {
							tileSpr[pos + 1 - j].setCurrentTileIndex(tileSpr[pos + 1 - (j + 11)]
									.getCurrentTileIndex());
							
							tileSpr[pos + 1 -j].setPosition(tileSpr[pos + 1- (j + 11)]
									.getX(), tileSpr[pos + 1 - (j + 11)].getY());
						}

				} else if((pos + 1-j)>0){
					
					if (movingCount == 0) {
						int nextLevelPos = Math.abs(randomPos.nextInt() % clrCount);
						if(pos+1 - j>0 && tileSpr[pos + 1 - j].getCurrentTileIndex() != trasprnt){
							tileSpr[pos + 1 -j].setCurrentTileIndex(candyFrames[nextLevelPos]);
						}
						tileSpr[pos + 1 -j ].setPosition(tileSpr[pos+1-j ].getX(),
						tileSpr[pos + 1 - j ].getY() - 56);
					
						
					}else if(tileSpr[pos + 1 - j ].getCurrentTileIndex() != trasprnt){
						tileSpr[pos + 1 -j].setPosition(tileSpr[pos + 1- j].getX(),
								tileSpr[pos + 1 - j].getY() + 4);
					}

			}
				
				// Runs only on the last row pass (j = 99). loopcheck[0] makes it fire once per
				// column until the flag is set true again elsewhere.
				if (movingCount >= 0 && (j+11 )>=110){
					if (loopcheck[0]){
				checkingLockForloop(pos + 1 - 11, pos + 1);
					loopcheck[0] = false;
				}
				}
		} else {
				
			if (movingCount >= 14 || randomCheck){
			lockSpr[lockValue].setCurrentTileIndex(1);
			lockPresent = false;}
				
		}
				
				if (pos != lockCol[lockValue3]) {
					
					//Checking Locks by changing the lockPresent Value
					if ((movingCount >= 14 || randomCheck) && j == 11)
					checkingLockForloop1(pos- 11,pos,1);
					
				if ((pos - (j + 11)) >= 0
						&& tileSpr[pos - (j + 11)].getCurrentTileIndex() != trasprnt
						&& tileSpr[pos - j].getCurrentTileIndex() != trasprnt) {

						
						if (movingCount >= 14 || randomCheck)
							checkingLockForloop(pos -((j + 1) + 10),pos-j);
						
						
						if (movingCount > 0) {
							tileSpr[pos - j].setPosition(tileSpr[pos - j].getX(),
							tileSpr[pos - j].getY() + 4);
							
						}
						
						else {
							tileSpr[pos - j].setCurrentTileIndex(tileSpr[pos - (j + 11)]
									.getCurrentTileIndex());
							tileSpr[pos - j].setPosition(tileSpr[pos
									- (j + 11)].getX(),
									tileSpr[pos - (j + 11)].getY());
						}

				} else if((pos-j)>0){
					
					if (movingCount == 0) {
						int nextLevelPos = Math.abs(randomPos.nextInt() % clrCount);
						if(tileSpr[pos - j].getCurrentTileIndex() != trasprnt){
							tileSpr[pos - j].setCurrentTileIndex(candyFrames[nextLevelPos]);
						}
						tileSpr[pos - j ].setPosition(tileSpr[pos - j].getX(),
						tileSpr[pos - j].getY() - 56);
					}
					
					
					else if(tileSpr[pos - j].getCurrentTileIndex() != trasprnt){
						tileSpr[pos - j].setPosition(tileSpr[pos - j].getX(),
								tileSpr[pos - j].getY() + 4);
					}

			}
			if (movingCount >= 0 && (j+11 )>=110){
				if (loopcheck[1]){
			checkingLockForloop(pos - 11, pos);
				loopcheck[1] = false;
				}
		}
		}else {
			if (movingCount >= 14 || randomCheck){
			lockSpr[lockValue3].setCurrentTileIndex(1);
			lockPresent = false;
			} 
		}
				
				if (pos-1 !=  lockCol[lockValue2]) {
					
					//Checking Locks by changing the lockPresent Value
					if ((movingCount >= 14 || randomCheck) && j == 11)
					checkingLockForloop1(pos-1 - 11,pos-1,2);
					
				if ((pos - 1 - (j + 11)) >= 0
						&& tileSpr[pos -1 - (j + 11)].getCurrentTileIndex() != trasprnt
						&& tileSpr[pos - 1 - j].getCurrentTileIndex() != trasprnt) {

						
						if (movingCount >= 14  || randomCheck)
							checkingLockForloop(pos-1 -((j + 1) + 10),pos-1-j);
						
						
						if (movingCount > 0) {
							tileSpr[pos - 1 - j].setPosition(tileSpr[pos - 1 - j]
									.getX(), tileSpr[pos - 1  - j].getY() + 4);
							
						}
						
						else {
							tileSpr[pos - 1 - j].setCurrentTileIndex(tileSpr[pos -1 - (j + 11)]
									.getCurrentTileIndex());
							tileSpr[pos - 1 - j].setPosition(tileSpr[pos -1
									- (j + 11)].getX(),
									tileSpr[pos - 1 - (j + 11)].getY());
						}

				} else if((pos-1-j)>0){
					
					if (movingCount == 0) {
						int nextLevelPos = Math.abs(randomPos.nextInt() % clrCount);
						if(tileSpr[pos - 1 - j].getCurrentTileIndex() != trasprnt){
							tileSpr[pos - 1 - j].setCurrentTileIndex(candyFrames[nextLevelPos]);
						}
						
						tileSpr[pos - 1 - j].setPosition(tileSpr[pos - 1 - j].getX(),
						tileSpr[pos - 1 - j].getY() - 56);
					}
					
					
					else if(tileSpr[pos - 1 - j ].getCurrentTileIndex() != trasprnt){
						tileSpr[pos - 1 - j].setPosition(tileSpr[pos - 1 - j ].getX(),
								tileSpr[pos - 1 - j].getY() + 4);
					}

			}if (movingCount >= 0 && (j+11 )>=110){
				
				if (loopcheck[2]){
			checkingLockForloop(pos - 1 - 11, pos - 1);
				loopcheck[2] = false;
				}
		}
		} else {
			if (movingCount >= 14 || randomCheck){
				
			lockSpr[lockValue2].setCurrentTileIndex(1);
			lockPresent = false;
			}
			
		}
				
				if (pos+2 != lockCol[lockValue1]) {
					
					//Checking Locks by changing the lockPresent Value
					if (movingCount >= 0 && j == 11)
					checkingLockForloop1(pos+2 - 11,pos+2,3);
					
				if ((pos + 2 - (j + 11)) >= 0
						&& tileSpr[pos +2 - (j + 11)].getCurrentTileIndex() != trasprnt
						&& tileSpr[pos + 2- j].getCurrentTileIndex() != trasprnt) {

						
						if (movingCount >= 14  || randomCheck)
							checkingLockForloop(pos+ 2 -((j + 1) + 10),pos+2-j);
						
						
						if (movingCount > 0) {
							tileSpr[pos + 2 -j].setPosition(tileSpr[pos + 2 -j]
									.getX(), tileSpr[pos + 2 - j].getY() + 4);
						}
						
						else {
							tileSpr[pos + 2 - j].setCurrentTileIndex(tileSpr[pos + 2 - (j + 11)]
									.getCurrentTileIndex());
							
							tileSpr[pos + 2 -j].setPosition(tileSpr[pos + 2- (j + 11)]
									.getX(), tileSpr[pos + 2 - (j + 11)].getY());
						}

				} else if((pos+2-j)>0){
					if (movingCount == 0) {
						int nextLevelPos = Math.abs(randomPos.nextInt() % clrCount);
						if(pos+2 - j>0 && tileSpr[pos + 2 - j].getCurrentTileIndex() != trasprnt){
							tileSpr[pos + 2 -j].setCurrentTileIndex(candyFrames[nextLevelPos]);
						}
						
						tileSpr[pos + 2 -j ].setPosition(tileSpr[pos+2-j ].getX(),
						tileSpr[pos + 2 - j ].getY() - 56);
					}
					
					
					else if(tileSpr[pos + 2 - j ].getCurrentTileIndex() != trasprnt){
						tileSpr[pos + 2 -j].setPosition(tileSpr[pos + 2 - j].getX(),
								tileSpr[pos + 2 - j].getY() + 4);
						
					}

			}
				if (movingCount >= 0 && (j+11 )>=110){
				if (loopcheck[3]){
			checkingLockForloop(pos + 2 - 11, pos + 2);
				loopcheck[3] = false;

				}
				}
		} else {
			if (movingCount >= 14 || randomCheck){
			lockSpr[lockValue1].setCurrentTileIndex(1);
			lockPresent = false;
	 }
}

			}

	}

	else {

		// The tile sits near the top, so nothing is copied down. Each of the four cells draws its
		// own random candy, and the bounds checks keep pos - 1 and pos + 2 inside 0 .. 109.
		if (movingCount == 0) {
			int nextLevel = Math.abs(randomPos.nextInt() % clrCount);
			int nextLevel1 = Math.abs(randomPos.nextInt() % clrCount);
			int nextLevel2 = Math.abs(randomPos.nextInt() % clrCount);
			int nextLevel3 = Math.abs(randomPos.nextInt() % clrCount);

			if (pos+1<110){
			if(tileSpr[pos+1].getCurrentTileIndex() != trasprnt){	
			checkingLock(pos+1);
			if (lockPresent) {
				lockSpr[lockValue].setCurrentTileIndex(1);
				lockPresent = false;
			} else {
				tileSpr[pos + 1].setCurrentTileIndex(candyFrames[nextLevel]);

			}
			tileSpr[pos + 1].setPosition(tileSpr[pos + 1].getX(),
					tileSpr[pos + 1].getY() - 56);
			}
			}
			if(pos+2<110){
			if (tileSpr[pos+2].getCurrentTileIndex() != trasprnt){
				checkingLock1(pos+2);
				if (lockPresent) {
					lockSpr[lockValue1].setCurrentTileIndex(1);
					lockPresent = false;
				} else {
					tileSpr[pos + 2].setCurrentTileIndex(candyFrames[nextLevel1]);
				}
				tileSpr[pos + 2].setPosition(tileSpr[pos + 2 ].getX(),
						tileSpr[pos + 2].getY() - 56);
			}
			}
			if(pos-1>=0 ){
				if (tileSpr[pos-1].getCurrentTileIndex() != trasprnt){
			checkingLock2(pos-1);
			if (lockPresent) {
				lockSpr[lockValue2].setCurrentTileIndex(1);
				lockPresent = false;
			} else {
				tileSpr[pos - 1].setCurrentTileIndex(candyFrames[nextLevel2]);
			}
			tileSpr[pos - 1].setPosition(tileSpr[pos - 1].getX(),
					tileSpr[pos - 1].getY() - 56);
				}
			}
			if (pos<110 && pos>=0){
				if (tileSpr[pos].getCurrentTileIndex() != trasprnt){
					checkingLock3(pos);
					if (lockPresent) {
						lockSpr[lockValue3].setCurrentTileIndex(1);
						lockPresent = false;
					} else {
						tileSpr[pos].setCurrentTileIndex(candyFrames[nextLevel3]);
					}
					tileSpr[pos].setPosition(tileSpr[pos].getX(),
							tileSpr[pos].getY() - 56);
				}
			}

		} else  {
	
		if(pos<110 && pos>=0 ){
	
			if (tileSpr[pos].getCurrentTileIndex() != trasprnt)
		 	tileSpr[pos].setPosition(tileSpr[pos + 2]
		  					.getX(), tileSpr[pos + 2].getY() + 4);
		}
			  if(pos-1>=0){
					if (tileSpr[pos -1].getCurrentTileIndex() != trasprnt)
				 		tileSpr[pos -1 ].setPosition(tileSpr[pos + 2]
				                     .getX(), tileSpr[pos + 2].getY() + 4);
			  } 
			  if(pos+2<110){
					 if (tileSpr[pos +2].getCurrentTileIndex() != trasprnt)
				  		tileSpr[pos + 2].setPosition(tileSpr[pos + 2]
				                   .getX(), tileSpr[pos + 2].getY() + 4);
			  } 
			  if(pos+1<110 ){
				  if (tileSpr[pos +1].getCurrentTileIndex() != trasprnt)
						tileSpr[pos +1 ].setPosition(tileSpr[pos + 2]
				 									.getX(), tileSpr[pos + 2].getY() + 4);
			   }

		}
	}

		// 14 ticks of 4 px make 56 px, one row height. That is the same distance a refilled tile
		// is lifted, so this marks the end of a one-row drop. The score, the cond5 clear and the
		// star placement happen once per finished drop.
		if (movingCount >= 14 || randomCheck) {

			// Stars are added only past level 5, with cond7 set, on a level not yet unlocked, and
			// never when LevelUnlocked is 30.
			if (level > 5 && cond7 && level > 5 && LevelUnlocked < level+1 && LevelUnlocked != 30) {
				if (starCount<4)
				for (int i = 0; i < 99; i++) {
					int starX = Math.abs(randomPos.nextInt() % 99);
					if (tileSpr[starX].getCurrentTileIndex() < 10) {
						tileSpr[starX].setCurrentTileIndex(starFrame);
						break;
					}
				}
			}
			cond5 = false;
			score+=10;

		}
		// cond13 and cond1 are cleared on every call, not only when the drop finishes.
		cond13 = false;
		cond1 = false;
	
	}
//---------------------------------end of cond5Changes-------------------------------------------------------------------


}
