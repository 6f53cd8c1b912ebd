package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener
{
	/**
	 * 110 cell sprites in one flat array. The handled cells are 11 apart, and a drop pulls from 44
	 * lower, so each index used must stay within 0..109.
	 */
	AnimatedSprite[] tileSpr= new AnimatedSprite[11*10];
	/**
	 * lockValue indexes both lockCol and this array, so any value checkingLock leaves must be
	 * below 25.
	 */
	AnimatedSprite[] lockSpr= new AnimatedSprite[25];
	int[] lockCol;
	int[] candyFrames;
	int clrCount;
	int lockValue;
	int movingCount;
	int trasprnt;
	boolean randomCheck;
	boolean lockPresent;
	Random randomPos;
	
	/**
	 * Refills the four cells i-11, i, i+11 and i+22 (11 apart) by pulling each from the index 44
	 * (11*4) lower. With movingCount 0 it sets frames and positions. With movingCount above 0 it
	 * only moves sprites down 16 px. A cell showing trasprnt is never pulled from and is not moved
	 * while movingCount is above 0.
	 */
	public void cond11Change(int i)
	{

	// Only when i-44 is on the board can cell i be pulled from above. Otherwise the else branch
	// refills i in place.
	if((i-11*4)>=0)// this is checking the pos where the spiral drop should start if in this if
	{
		// this is checking if the position for Spiral drop is valid or not

		if((i-11*4)>=0 && tileSpr[i-(11*4)].getCurrentTileIndex()!= trasprnt && tileSpr[i].getCurrentTileIndex()!= trasprnt)
		{

			//checking which position it is and give it to lockValue
			checkingLock(i);

			// Cell i is filled before the loop shifts the cells above it (ind 44, then 88). So
			// each copy reads its source before a later pass overwrites that source.
			if (i == lockCol[lockValue])
			{
				// the locked cell does not drop
			}
			else 
			{
				if (movingCount>0)
				{
					tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()+16);
				}
				else
				{ //we set the spiral drop 
					// Taking the source's frame and position makes the cell start where the source
					// was drawn. The +16 moves on later calls then slide it down.
					tileSpr[i].setCurrentTileIndex(tileSpr[i-(11*4)].getCurrentTileIndex());
					tileSpr[i].setPosition(tileSpr[i-(11*4)].getX(), tileSpr[i-(11*4)].getY());
				}

			}



			if (i == lockCol[lockValue])
			{
				// a locked cell does not drop; its lock is released instead
				if (movingCount>=14 || randomCheck == true)
				{
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
			else 
			{
				// Lock checks run once movingCount reaches 14, where 14 × 16 = 224 px of sliding
				// is done, or at any count when randomCheck is true.
				if (movingCount>=14 || randomCheck == true)
				{
					// check the lock for the cell being shifted
					checkingLockForloop((i-(11*4)), i);
				}

				// walk up the column in steps of 44
				for(int ind=11*4;ind<11*10;ind+=11*4)
				{
					//calculating subsequent spiral.
					if((i-(ind+11*4))>=0 && tileSpr[i-(ind+11*4)].getCurrentTileIndex()!= trasprnt && tileSpr[i-ind].getCurrentTileIndex()!=trasprnt)
					{
						// ind takes only 44 and 88, because 132 is not below 110. So at most two
						// more cells above the target are shifted.
						if (movingCount>=14 || randomCheck == true)
						{
							//checking here for the same
							checkingLockForloop((i-(ind+11*4)), (i-ind));

						}
						if (movingCount>0)
						{
							tileSpr[i-ind].setPosition(tileSpr[i-ind].getX(), tileSpr[i-ind].getY()+16);
						}
						else
						{
							tileSpr[i-ind].setCurrentTileIndex(tileSpr[i-(ind+11*4)].getCurrentTileIndex());
							tileSpr[i-ind].setPosition(tileSpr[i-(ind+11*4)].getX(), tileSpr[i-(ind+11*4)].getY());
						}


					}
					else
					{
						// Reached when the source is above the board or either cell is trasprnt.
						// The cell gets a fresh random candy instead of a shifted one.
						if((i-ind)>=0 && (i-ind)<11*10)
						{
							// r = |nextInt % clrCount| lies in 0..clrCount-1. For example, nextInt
							// -7 with clrCount 5 gives -2, then 2. The remainder is always smaller
							// than clrCount in size, so Math.abs never sees Integer.MIN_VALUE. A
							// clrCount of 0 throws ArithmeticException.
							if (movingCount==0)
							{
								// pick a random candy
								int r =Math.abs( randomPos.nextInt() % clrCount );
								if (tileSpr[i-ind].getCurrentTileIndex()!= trasprnt)
								{	
									tileSpr[i-ind].setCurrentTileIndex(candyFrames[r]);
								}
								// Raising the sprite by 224 px, which is 14 steps of 16, lets 14
								// later +16 moves bring the new candy back to its slot.
								tileSpr[i-ind].setPosition(tileSpr[i-ind].getX(), tileSpr[i-ind].getY()-224);
								
							}
							else
							{
								if (tileSpr[i-ind].getCurrentTileIndex()!= trasprnt)
								{
									tileSpr[i-ind].setPosition(tileSpr[i-ind].getX(), tileSpr[i-ind].getY()+16);
								}
							}

						}

					}
				}
			
			
			
			}
		}
		else
		{

			// Source off the board or a trasprnt cell is involved, so i is refilled in place
			// rather than shifted.
			if((i>=0)&&(i<11*10))
			{
				if (movingCount==0)
				{
					// pick a random candy
					int r =Math.abs( randomPos.nextInt() % clrCount );
					if((i>=0)&&(i<11*10))
					{
						if (tileSpr[i].getCurrentTileIndex()!= trasprnt)
						{
							checkingLock(i);
							// lockValue and lockPresent are read right after checkingLock(i), so
							// that call must come first. A locked cell keeps its frame and only
							// its lock sprite changes.
							if (lockPresent)
							{
								// unlock the lock sprite instead of refilling the cell
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else 
							{
								// not a lock: refill with a random candy
								tileSpr[i].setCurrentTileIndex(candyFrames[r]);

							}
							// The 224 px raise happens whether or not the cell held a lock.
							tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()-224);
						}
						
					}
					

				}
				else
				{

					if (tileSpr[i].getCurrentTileIndex()!= trasprnt)
					{
						tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()+16);
					}

				}

			}
		}
	}
	else
	{
		// i-44 is below 0, so nothing lies above to pull from and i can only be refilled.
		if((i>=0)&&(i<11*10))
		{
			if (movingCount==0)
			{
				// pick a random candy
				int r =Math.abs( randomPos.nextInt() % clrCount );
				if((i>=0)&&(i<11*10))
				{
					if (tileSpr[i].getCurrentTileIndex()!= trasprnt)
					{
						checkingLock(i);
						if (lockPresent)
						{
							// unlock the lock sprite instead of refilling the cell
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else 
						{
							// not a lock: refill with a random candy
							tileSpr[i].setCurrentTileIndex(candyFrames[r]);

						}
						tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()-224);
					}

				}
				

			}
			else
			{
				if (tileSpr[i].getCurrentTileIndex()!= trasprnt)
				{
					tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()+16);
				}
			}

		}

	}



	// Same steps as for i, applied to the cell 11 further on (i+11), with its source at i+11-44.
	if((i+11-(11*4))>=0)
	{
		// this is checking if the position for Spiral drop is valid or not

		if((i+11-(11*4))>=0 && tileSpr[i+11-(11*4)].getCurrentTileIndex()!= trasprnt && tileSpr[i+11].getCurrentTileIndex()!= trasprnt)
		{

			//checking which position it is and give it to lockValue
			checkingLock(i+11);
			
			// lockValue was just set by checkingLock(i+11), so this compares against the i+11
			// cell, not i.
			if (i+11 == lockCol[lockValue])
			{
				// the locked cell does not drop
			}
			else 
			{
				if (movingCount>0)
				{
					tileSpr[i+11].setPosition(tileSpr[i+11].getX(), tileSpr[i+11].getY()+16);
				}
				else
				{ //we set the spiral drop 
					tileSpr[i+11].setCurrentTileIndex(tileSpr[i+11-(11*4)].getCurrentTileIndex());
					tileSpr[i+11].setPosition(tileSpr[i+11-(11*4)].getX(), tileSpr[i+11-(11*4)].getY());
				}

			}




			if (i+11 == lockCol[lockValue])
			{
				// a locked cell does not drop; its lock is released instead
				if (movingCount>=14 || randomCheck == true)
				{
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
			else 
			{
				if (movingCount>=14 || randomCheck == true)
				{
					// check the lock for the cell being shifted
					checkingLockForloop((i+11-(11*4)), i+11);
				}

				// walk up the column in steps of 44
				for(int ind=11*4;ind<11*10;ind+=11*4)
				{
					//calculating subsequent spiral.
					if((i+11-(ind+11*4))>=0 && tileSpr[i+11-(ind+11*4)].getCurrentTileIndex()!= trasprnt && tileSpr[i+11-ind].getCurrentTileIndex()!=trasprnt)
					{
						if (movingCount>=14 || randomCheck == true)
						{
							//checking here for the same
							checkingLockForloop((i+11-(ind+11*4)), (i+11-ind));

						}
						if (movingCount>0)
						{
							tileSpr[i+11-ind].setPosition(tileSpr[i+11-ind].getX(), tileSpr[i+11-ind].getY()+16);
						}
						else
						{
							tileSpr[i+11-ind].setCurrentTileIndex(tileSpr[i+11-(ind+11*4)].getCurrentTileIndex());
							tileSpr[i+11-ind].setPosition(tileSpr[i+11-(ind+11*4)].getX(), tileSpr[i+11-(ind+11*4)].getY());
						}


					}
					else
					{
						// Only a lower bound is checked here. The upper bound depends on the
						// i+11-ind index being reachable from the guards above.
						if((i+11-ind)>=0)
						{
							if (movingCount==0)
							{
								// pick a random candy
								int r =Math.abs( randomPos.nextInt() % clrCount );
								if (tileSpr[i+11-ind].getCurrentTileIndex()!= trasprnt)
								{	
									tileSpr[i+11-ind].setCurrentTileIndex(candyFrames[r]);
								}
								tileSpr[i+11-ind].setPosition(tileSpr[i+11-ind].getX(), tileSpr[i+11-ind].getY()-224);
								
							}
							else
							{
								if (tileSpr[i+11-ind].getCurrentTileIndex()!= trasprnt)
								{
									tileSpr[i+11-ind].setPosition(tileSpr[i+11-ind].getX(), tileSpr[i+11-ind].getY()+16);
								}
							}

						}

					}
				}
			}
		}
		else
		{
			// The fallback refill for i+11 checks only the upper bound, since i+11 cannot be below
			// 0 when i is not.
			if((i+11)<11*10)
			{
				if (movingCount==0)
				{
					// pick a random candy
					int r =Math.abs( randomPos.nextInt() % clrCount );
					if((i+11)<11*10)
					{
						if (tileSpr[i+11].getCurrentTileIndex()!= trasprnt)
						{
							checkingLock(i+11);
							if (lockPresent)
							{
								// unlock the lock sprite instead of refilling the cell
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else 
							{
								// not a lock: refill with a random candy
								tileSpr[i+11].setCurrentTileIndex(candyFrames[r]);

							}
							tileSpr[i+11].setPosition(tileSpr[i+11].getX(), tileSpr[i+11].getY()-224);
						}
						
					}
					

				}
				else
				{

					if (tileSpr[i+11].getCurrentTileIndex()!= trasprnt)
					{
						tileSpr[i+11].setPosition(tileSpr[i+11].getX(), tileSpr[i+11].getY()+16);
					}

				}

			}

		}
	}
	else
	{
		if((i+11)<11*10)
		{
			if (movingCount==0)
			{
				// pick a random candy
				int r =Math.abs( randomPos.nextInt() % clrCount );
				if((i+11)<11*10 && tileSpr[i+11].getCurrentTileIndex()!= trasprnt)
				{
					checkingLock(i+11);
					if (lockPresent)
					{
						// unlock the lock sprite instead of refilling the cell
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					else 
					{
						// not a lock: refill with a random candy
						tileSpr[i+11].setCurrentTileIndex(candyFrames[r]);

					}
					tileSpr[i+11].setPosition(tileSpr[i+11].getX(), tileSpr[i+11].getY()-224);
				}

			}
			else
			{
				if (tileSpr[i+11].getCurrentTileIndex()!= trasprnt)
				{
					tileSpr[i+11].setPosition(tileSpr[i+11].getX(), tileSpr[i+11].getY()+16);
				}
			}

		}

	}



	// Same steps again for the cell 11 before i (i-11), with its source at i-55.
	if((i-11-(11*4))>=0)
	{
		// this is checking if the position for Spiral drop is valid or not
		if((i-11-(11*4))>=0 && tileSpr[i-11-(11*4)].getCurrentTileIndex()!= trasprnt && tileSpr[i-11].getCurrentTileIndex()!= trasprnt)
		{
			//checking which position lock is in for lockValue
			checkingLock(i-11);

			if (i-11 == lockCol[lockValue])
			{
				// the locked cell does not drop
			}
			else 
			{
				if (movingCount>0)
				{
					tileSpr[i-11].setPosition(tileSpr[i-11].getX(), tileSpr[i-11].getY()+16);
				}
				else
				{ //we set the spiral drop 
					tileSpr[i-11].setCurrentTileIndex(tileSpr[i-11-(11*4)].getCurrentTileIndex());
					tileSpr[i-11].setPosition(tileSpr[i-11-(11*4)].getX(), tileSpr[i-11-(11*4)].getY());
				}

			}




			if (i-11 == lockCol[lockValue])
			{
				// a locked cell does not drop; its lock is released instead
				if (movingCount>=14 || randomCheck == true)
				{
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
			else 
			{
				if (movingCount>=14 || randomCheck == true)
				{
					// check the lock for the cell being shifted
					checkingLockForloop((i-11-(11*4)), i-11);
				}

				// walk up the column in steps of 44
				for(int ind=11*4;ind<11*10;ind+=11*4)
				{
					//calculating subsequent spiral.
					if((i-11-(ind+11*4))>=0 && tileSpr[i-11-(ind+11*4)].getCurrentTileIndex()!= trasprnt && tileSpr[i-11-ind].getCurrentTileIndex()!=trasprnt)
					{
						if (movingCount>=14 || randomCheck == true)
						{
							//checking here for the same
							checkingLockForloop((i-11-(ind+11*4)), (i-11-ind));

						}
						if (movingCount>0)
						{
							tileSpr[i-11-ind].setPosition(tileSpr[i-11-ind].getX(), tileSpr[i-11-ind].getY()+16);
						}
						else
						{
							tileSpr[i-11-ind].setCurrentTileIndex(tileSpr[i-11-(ind+11*4)].getCurrentTileIndex());
							tileSpr[i-11-ind].setPosition(tileSpr[i-11-(ind+11*4)].getX(), tileSpr[i-11-(ind+11*4)].getY());
						}


					}
					else
					{
						if((i-11-ind)<11*10 && (i-11-ind)>=0)
						{
							if (movingCount==0)
							{
								// pick a random candy
								int r =Math.abs( randomPos.nextInt() % clrCount );
								if (tileSpr[i-11-ind].getCurrentTileIndex()!= trasprnt)
								{	
									tileSpr[i-11-ind].setCurrentTileIndex(candyFrames[r]);
								}	
								tileSpr[i-11-ind].setPosition(tileSpr[i-11-ind].getX(), tileSpr[i-11-ind].getY()-224);
								
							}
							else
							{
								if (tileSpr[i-11-ind].getCurrentTileIndex()!= trasprnt)
								{
									tileSpr[i-11-ind].setPosition(tileSpr[i-11-ind].getX(), tileSpr[i-11-ind].getY()+16);
								}
							}

						}

					}
				}
			}
		}
		else
		{
			if((i-11)<11*10)
			{
				if (movingCount==0)
				{
					// pick a random candy
					int r =Math.abs( randomPos.nextInt() % clrCount );
					if((i-11)<11*10 && tileSpr[i-11].getCurrentTileIndex()!= trasprnt)
					{
						checkingLock(i-11);
						if (lockPresent)
						{
							// unlock the lock sprite instead of refilling the cell
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else 
						{
							// not a lock: refill with a random candy
							tileSpr[i-11].setCurrentTileIndex(candyFrames[r]);

						}
						tileSpr[i-11].setPosition(tileSpr[i-11].getX(), tileSpr[i-11].getY()-224);
					}

				}
				else
				{

					if (tileSpr[i-11].getCurrentTileIndex()!= trasprnt)
					{
						tileSpr[i-11].setPosition(tileSpr[i-11].getX(), tileSpr[i-11].getY()+16);
					}

				}

			}

		}
	}
	else
	{
		// i-11 may be below 0 here, so the lower bound is what guards the array.
		if((i-11)>=0)
		{
			if (movingCount==0)
			{
				// pick a random candy
				int r =Math.abs( randomPos.nextInt() % clrCount );
				if((i-11)>=0)
				{
					if (tileSpr[i-11].getCurrentTileIndex()!= trasprnt)
					{
						checkingLock(i-11);
						if (lockPresent)
						{
							// unlock the lock sprite instead of refilling the cell
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else 
						{
							// not a lock: refill with a random candy
							tileSpr[i-11].setCurrentTileIndex(candyFrames[r]);

						}
						tileSpr[i-11].setPosition(tileSpr[i-11].getX(), tileSpr[i-11].getY()-224);
					}
					
				}
				

			}
			else
			{
				if (tileSpr[i-11].getCurrentTileIndex()!= trasprnt)
				{
					tileSpr[i-11].setPosition(tileSpr[i-11].getX(), tileSpr[i-11].getY()+16);
				}
			}

		}

	}



	// Same steps again for the cell 22 after i (i+22), with its source at i+22-44.
	if((i+22-(11*4))>=0)
	{
		// this is checking if the position for Spiral drop is valid or not
		if((i+22-(11*4))>=0 && tileSpr[i+22-(11*4)].getCurrentTileIndex()!= trasprnt && tileSpr[i+22].getCurrentTileIndex()!= trasprnt)
		{
			//checking which position it is and give it to lockValue
			checkingLock(i+22);
			if (i+22 == lockCol[lockValue])
			{
				// the locked cell does not drop
			}
			else 
			{
				if (movingCount>0)
				{
					tileSpr[i+22].setPosition(tileSpr[i+22].getX(), tileSpr[i+22].getY()+16);
				}
				else
				{ //we set the spiral drop 
					tileSpr[i+22].setCurrentTileIndex(tileSpr[i+22-(11*4)].getCurrentTileIndex());
					tileSpr[i+22].setPosition(tileSpr[i+22-(11*4)].getX(), tileSpr[i+22-(11*4)].getY());
				}

			}


			if (i+22 == lockCol[lockValue])
			{
				// a locked cell does not drop; its lock is released instead
				if (movingCount>=14 || randomCheck == true)
				{
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
			else 
			{
				if (movingCount>=14 || randomCheck == true)
				{
					// check the lock for the cell being shifted
					checkingLockForloop((i+22-(11*4)), i+22);
				}

				// walk up the column in steps of 44
				for(int ind=11*4;ind<11*10;ind+=11*4)
				{
					//calculating subsequent spiral.
					if((i+22-(ind+11*4))>=0 && tileSpr[i+22-(ind+11*4)].getCurrentTileIndex()!= trasprnt && tileSpr[i+22-ind].getCurrentTileIndex()!=trasprnt)
					{
						if (movingCount>=14 || randomCheck == true)
						{
							//checking here for the same
							checkingLockForloop((i+22-(ind+11*4)), (i+22-ind));

						}
						if (movingCount>0)
						{
							tileSpr[i+22-ind].setPosition(tileSpr[i+22-ind].getX(), tileSpr[i+22-ind].getY()+16);
						}
						else
						{
							tileSpr[i+22-ind].setCurrentTileIndex(tileSpr[i+22-(ind+11*4)].getCurrentTileIndex());
							tileSpr[i+22-ind].setPosition(tileSpr[i+22-(ind+11*4)].getX(), tileSpr[i+22-(ind+11*4)].getY());
						}


					}
					else
					{
						// Both bounds are checked, so indexes from the loop stay within 0..109.
						if((i+22-ind)<11*10 && (i+22-ind)>=0)
						{
							if (movingCount==0)
							{
								// pick a random candy
								int r =Math.abs( randomPos.nextInt() % clrCount );
								if (tileSpr[i+22-ind].getCurrentTileIndex()!= trasprnt)
								{	
									tileSpr[i+22-ind].setCurrentTileIndex(candyFrames[r]);
								}	
								tileSpr[i+22-ind].setPosition(tileSpr[i+22-ind].getX(), tileSpr[i+22-ind].getY()-224);
								
							}
							else
							{
								if (tileSpr[i+22-ind].getCurrentTileIndex()!= trasprnt)
								{
									tileSpr[i+22-ind].setPosition(tileSpr[i+22-ind].getX(), tileSpr[i+22-ind].getY()+16);
								}
							}

						}

					}
				}
			}
		}
		else
		{
			// Refill for i+22 only while it is still on the board, that is below 110.
			if((i+22)<11*10)
			{
				if (movingCount==0)
				{
					// pick a random candy
					int r =Math.abs( randomPos.nextInt() % clrCount );
					if((i+22)<11*10 && tileSpr[i+22].getCurrentTileIndex()!= trasprnt)
					{
						checkingLock(i+22);
						if (lockPresent)
						{
							// unlock the lock sprite instead of refilling the cell
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else 
						{
							// not a lock: refill with a random candy
							tileSpr[i+22].setCurrentTileIndex(candyFrames[r]);

						}
						tileSpr[i+22].setPosition(tileSpr[i+22].getX(), tileSpr[i+22].getY()-224);
					}
					

				}
				else
				{

					if (tileSpr[i+22].getCurrentTileIndex()!= trasprnt)
					{
						tileSpr[i+22].setPosition(tileSpr[i+22].getX(), tileSpr[i+22].getY()+16);
					}

				}

			}

		}
	}
	else
	{
		if((i+22)<11*10)
		{
			if (movingCount==0)
			{
				// pick a random candy
				int r =Math.abs( randomPos.nextInt() % clrCount );
				if((i+22)<11*10 && tileSpr[i+22].getCurrentTileIndex()!= trasprnt)
				{
					checkingLock(i+22);
					if (lockPresent)
					{
						// unlock the lock sprite instead of refilling the cell
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					else 
					{
						// not a lock: refill with a random candy
						tileSpr[i+22].setCurrentTileIndex(candyFrames[r]);

					}
					tileSpr[i+22].setPosition(tileSpr[i+22].getX(), tileSpr[i+22].getY()-224);
				}
				

			}
			else
			{
				if (tileSpr[i+22].getCurrentTileIndex()!= trasprnt)
				{
					tileSpr[i+22].setPosition(tileSpr[i+22].getX(), tileSpr[i+22].getY()+16);
				}
			}

		}

	}



	}
}
