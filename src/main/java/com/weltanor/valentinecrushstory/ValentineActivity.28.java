package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity driving the falling-candy board: tileSpr holds 110 board cells, lockSpr holds up to 25
 * lock overlays, and lockCol[lockValue] names the cell currently covered by a lock.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener{

	int lockValue,movingCount;
	int[] lockCol;
	boolean lockPresent,randomCheck;
	
	AnimatedSprite[] lockSpr = new AnimatedSprite[25];
	
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	
	int clrCount,trasprnt;
	
	int[] candyFrames;
	
	Random randomPos;
	
/**
 * Advances the refill of the four cells m+11, m, m-11 and m-22 by one frame. movingCount 0 is the
 * setup frame: each cell takes the tile and position of the cell 44 indices lower, and cells with
 * no such source get a new candy lifted 224 px. Every later frame slides the cells down 16 px, so
 * 14 frames of 16 px cover those 224 px. Lock checks run only once movingCount reaches 14, or at
 * any frame when randomCheck is set.
 */
public void cond12Change(int m){
		
		// The cell is shifted only when both it and its source 44 indices lower exist and neither
		// shows the trasprnt frame. Otherwise it is refilled from the else branch instead.
		if(m-44>=0 && tileSpr[m-44].getCurrentTileIndex()!=trasprnt && tileSpr[m].getCurrentTileIndex()!=trasprnt){
												
				// checkingLock must run before lockCol[lockValue] is read, because the comparison
				// on the next line uses whatever lock it selects.
				checkingLock(m);
														
				// A locked cell keeps its tile and position. Only the lock overlay changes, in the
				// else branch below.
				if(m!=lockCol[lockValue]){
					if(movingCount>0)
					tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()+16);
					else{
						tileSpr[m].setCurrentTileIndex(tileSpr[m-44].getCurrentTileIndex());
						tileSpr[m].setPosition(tileSpr[m-44].getX(), tileSpr[m-44].getY());	
					}
				}
									
				if(m!=lockCol[lockValue]){
										
					// Lock matching runs on the last animation frame or when randomCheck forces
					// it, never on the in-between slide frames.
					if(movingCount>=14 || randomCheck){
												
						checkingLockForloop(m-44,m);		
																																					
					}
											
					// i takes only the values 44 and 88. These are the two further cells up the
					// same chain that shift along with m.
					for(int i=44;i<110;i=i+44){	
												
						// The chain continues only while both the source and the target are
						// non-trasprnt. The first blocked or out-of-range link gets a fresh candy
						// instead.
						if(m-(i+44)>=0 && tileSpr[m-(i+44)].getCurrentTileIndex()!=trasprnt && tileSpr[m-i].getCurrentTileIndex()!=trasprnt){
																							
							if(movingCount>=14 || randomCheck){
								checkingLockForloop(m-(i+44),m-i);		
							}
																											
							if(movingCount>0)
							tileSpr[m-i].setPosition(tileSpr[m-i].getX(), tileSpr[m-i].getY()+16);
							else{
								tileSpr[m-i].setCurrentTileIndex(tileSpr[m-(i+44)].getCurrentTileIndex());
								tileSpr[m-i].setPosition(tileSpr[m-(i+44)].getX(), tileSpr[m-(i+44)].getY());
							}
												
						}
						else{ 
													
							// Only cells inside the 0..109 array range are touched. For smaller
							// indices the step is skipped entirely.
							if(m-i>=0 && m-i<110){		
														
								if(movingCount==0){
														
									// The remainder lies strictly between -clrCount and clrCount,
									// so abs yields an index from 0 to clrCount-1. Math.abs never
									// sees Integer.MIN_VALUE here. clrCount must be above zero,
									// and candyFrames must have at least clrCount entries.
									int k=Math.abs(randomPos.nextInt()%clrCount);
															
									if(tileSpr[m-i].getCurrentTileIndex()!=trasprnt){
										tileSpr[m-i].setCurrentTileIndex(candyFrames[k]);
									}
									// The new candy starts 224 px above its slot. The 14 later
									// frames of +16 px bring it back down.
									tileSpr[m-i].setPosition(tileSpr[m-i].getX(), tileSpr[m-i].getY()-224);
									
								}
								else{				
									if(tileSpr[m-i].getCurrentTileIndex()!=trasprnt)
									tileSpr[m-i].setPosition(tileSpr[m-i].getX(), tileSpr[m-i].getY()+16);
								}
							}
						}
					} 
				}
				else{ 
					// When the lock's own cell is reached on a checking frame, the lock sprite
					// switches to frame 1 and lockPresent is cleared.
					if(movingCount>=14 || randomCheck){
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
											
			}
			else{ 
				// The cell has no usable source, so on the setup frame it is refilled in place
				// rather than copied from above.
				if(m>=0 && m<110){
					
					if(movingCount==0){																				
						
						// A random value is drawn on every setup pass, even when the cell is
						// trasprnt and the value goes unused.
						int k=Math.abs(randomPos.nextInt()%clrCount);
						
						if (tileSpr[m].getCurrentTileIndex()!=trasprnt) {
							
							checkingLock(m);
														
							// If a lock sits on this cell, the lock is released instead of giving
							// the cell a new candy. The cell is still lifted 224 px.
							if(lockPresent){
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else{
								tileSpr[m].setCurrentTileIndex(candyFrames[k]);
							}
																										
							tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()-224);
																				
						}
					}
					else{	
														
						if(tileSpr[m].getCurrentTileIndex()!=trasprnt){			
													
							tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()+16);
																				
						}
					}	
				}
			}
											
			// Same steps as for m, applied to m+11. The refill branch below additionally requires
			// m+11 to stay below 110.
			if(m+(11)-44>=0 && tileSpr[m+(11)-44].getCurrentTileIndex()!=trasprnt && tileSpr[m+(11)].getCurrentTileIndex()!=trasprnt){
																						
				checkingLock(m+11);
																			
				if(m+(11)!=lockCol[lockValue]){
					if(movingCount>0)
					tileSpr[m+(11)].setPosition(tileSpr[m+(11)].getX(), tileSpr[m+(11)].getY()+16);
					else{
						tileSpr[m+(11)].setCurrentTileIndex(tileSpr[m+(11)-44].getCurrentTileIndex());
						tileSpr[m+(11)].setPosition(tileSpr[m+(11)-44].getX(), tileSpr[m+(11)-44].getY());	
					}
				}	
									
				if(m+(11)!=lockCol[lockValue]){
												
					if(movingCount>=14 || randomCheck){
												
						checkingLockForloop(m+(11)-44,m+(11));
						
					}
											
					for(int i=44;i<110;i=i+44){	
											
						if(m+(11)-(i+44)>=0 && tileSpr[m+(11)-(i+44)].getCurrentTileIndex()!=trasprnt && tileSpr[m+(11)-i].getCurrentTileIndex()!=trasprnt){
																							
							if(movingCount>=14 || randomCheck){
								checkingLockForloop(m+(11)-(i+44),m+(11)-i);
							}
											
							if(movingCount>0)
							tileSpr[m+(11)-i].setPosition(tileSpr[m+(11)-i].getX(), tileSpr[m+(11)-i].getY()+16);
							else{
								tileSpr[m+(11)-i].setCurrentTileIndex(tileSpr[m+(11)-(i+44)].getCurrentTileIndex());
								tileSpr[m+(11)-i].setPosition(tileSpr[m+(11)-(i+44)].getX(), tileSpr[m+(11)-(i+44)].getY());
							}
												
						}
						else{ 
													
							if(m+(11)-i>=0){		
																							
								if(movingCount==0){
														
									int k=Math.abs(randomPos.nextInt()%clrCount);
														
									if(m+(11)-i>=0)
									if(tileSpr[m+(11)-i].getCurrentTileIndex()!=trasprnt)
										tileSpr[m+(11)-i].setCurrentTileIndex(candyFrames[k]);
																					
									tileSpr[m+(11)-i].setPosition(tileSpr[m+(11)-i].getX(), tileSpr[m+(11)-i].getY()-224);
								}
								else{				
									if(tileSpr[m+(11)-i].getCurrentTileIndex()!=trasprnt)
									tileSpr[m+(11)-i].setPosition(tileSpr[m+(11)-i].getX(), tileSpr[m+(11)-i].getY()+16);
								}
							}
						}
					} 
				}
				else{ 
					if(movingCount>=14 || randomCheck){
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
											
			}
			else{ 
													
				if(m+11<110){
														
					if(movingCount==0){																				
																
						int k=Math.abs(randomPos.nextInt()%clrCount);
														
						if (m+11<110)
						if(tileSpr[m+11].getCurrentTileIndex()!=trasprnt) {
													
							checkingLock(m+11);
																		
							if(lockPresent){
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else{
								tileSpr[m+11].setCurrentTileIndex(candyFrames[k]);
							}
																										
							tileSpr[m+11].setPosition(tileSpr[m+11].getX(), tileSpr[m+11].getY()-224);
						}
					}
					else{	
																		
						if(tileSpr[m+11].getCurrentTileIndex()!=trasprnt){																	
							tileSpr[m+11].setPosition(tileSpr[m+11].getX(), tileSpr[m+11].getY()+16);
						}
					}
				}
			}
												
			// This outer guard repeats the inner test. When it fails, m-11 is always refilled
			// rather than shifted.
			if(m-(11)-44>=0){
																		
				if(m-(11)-44>=0 && tileSpr[m-(11)-44].getCurrentTileIndex()!=trasprnt && tileSpr[m-(11)].getCurrentTileIndex()!=trasprnt){
																							
					checkingLock(m-11);
																							
					if(m-(11)!=lockCol[lockValue]){
						if(movingCount>0)
						tileSpr[m-(11)].setPosition(tileSpr[m-(11)].getX(), tileSpr[m-(11)].getY()+16);
						else{
							tileSpr[m-(11)].setCurrentTileIndex(tileSpr[m-(11)-44].getCurrentTileIndex());
							tileSpr[m-(11)].setPosition(tileSpr[m-(11)-44].getX(), tileSpr[m-(11)-44].getY());	
						}
					}	
									
					if(m-(11)!=lockCol[lockValue]){
												
						if(movingCount>=14 || randomCheck){
												
							checkingLockForloop(m-(11)-44,m-(11));
											
						}
											
						for(int i=44;i<110;i=i+44){	
														
							if(m-(11)-(i+44)>=0 && m-(11)-(i+44)<110 && tileSpr[m-(11)-(i+44)].getCurrentTileIndex()!=trasprnt && tileSpr[m-(11)-i].getCurrentTileIndex()!=trasprnt){
								
								if(movingCount>=14 || randomCheck){
									checkingLockForloop(m-(11)-(i+44),m-(11)-i);
								}
																											
								if(movingCount>0)
								tileSpr[m-(11)-i].setPosition(tileSpr[m-(11)-i].getX(), tileSpr[m-(11)-i].getY()+16);
								else{
									tileSpr[m-(11)-i].setCurrentTileIndex(tileSpr[m-(11)-(i+44)].getCurrentTileIndex());
									tileSpr[m-(11)-i].setPosition(tileSpr[m-(11)-(i+44)].getX(), tileSpr[m-(11)-(i+44)].getY());
								}
												
							}
							else{ 
													
								if(m-(11)-i>=0){		
																							
									if(movingCount==0){
															
										int k=Math.abs(randomPos.nextInt()%clrCount);
																		
										if(m-(11)-i>=0)
										if(tileSpr[m-(11)-i].getCurrentTileIndex()!=trasprnt)
											tileSpr[m-(11)-i].setCurrentTileIndex(candyFrames[k]);
										
										tileSpr[m-(11)-i].setPosition(tileSpr[m-(11)-i].getX(), tileSpr[m-(11)-i].getY()-224);
									}
									else{				
										if(tileSpr[m-(11)-i].getCurrentTileIndex()!=trasprnt)
										tileSpr[m-(11)-i].setPosition(tileSpr[m-(11)-i].getX(), tileSpr[m-(11)-i].getY()+16);
									}
								}
							}
						} 
					}
					else{ 
						if(movingCount>=14 || randomCheck){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
					}
												
				}
				else{ 
													
					if(m-11>=0){
														
						if(movingCount==0){																				
																
							int k=Math.abs(randomPos.nextInt()%clrCount);
																		
							if (m-11>=0)
							if(tileSpr[m-11].getCurrentTileIndex()!=trasprnt){
														
								checkingLock(m-11);
																		
								if(lockPresent){
									lockSpr[lockValue].setCurrentTileIndex(1);
									lockPresent=false;
								}
								else{
									tileSpr[m-11].setCurrentTileIndex(candyFrames[k]);
								}
																										
								tileSpr[m-11].setPosition(tileSpr[m-11].getX(), tileSpr[m-11].getY()-224);
							}
						}
						else{	
																		
							if(tileSpr[m-11].getCurrentTileIndex()!=trasprnt){																	
								tileSpr[m-11].setPosition(tileSpr[m-11].getX(), tileSpr[m-11].getY()+16);
							}
						}
					}	
					
				}
			}
			else{ 
													
				if(m-11>=0){
													
					if(movingCount==0){																				
														
						int k=Math.abs(randomPos.nextInt()%clrCount);
												
						if (m-11>=0)
						if(tileSpr[m-11].getCurrentTileIndex()!=trasprnt){
																		
							checkingLock(m-11);
																		
							if(lockPresent){
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else{
								tileSpr[m-11].setCurrentTileIndex(candyFrames[k]);
							}
																										
							tileSpr[m-11].setPosition(tileSpr[m-11].getX(), tileSpr[m-11].getY()-224);
																				
						}
					}
					else{	
														
						if(tileSpr[m-11].getCurrentTileIndex()!=trasprnt){																	
							tileSpr[m-11].setPosition(tileSpr[m-11].getX(), tileSpr[m-11].getY()+16);
						}
					}
				}
			}
											
			// m-22 follows the same shift-or-refill rules as m-11.
			if(m-(22)-44>=0){
														
				if(m-(22)-44>=0 && tileSpr[m-(22)-44].getCurrentTileIndex()!=trasprnt && tileSpr[m-(22)].getCurrentTileIndex()!=trasprnt){
															
					checkingLock(m-22);
															
					if(m-(22)!=lockCol[lockValue]){
						if(movingCount>0)
						tileSpr[m-(22)].setPosition(tileSpr[m-(22)].getX(), tileSpr[m-(22)].getY()+16);
						else{
							tileSpr[m-(22)].setCurrentTileIndex(tileSpr[m-(22)-44].getCurrentTileIndex());
							tileSpr[m-(22)].setPosition(tileSpr[m-(22)-44].getX(), tileSpr[m-(22)-44].getY());	
						}
					}	
									
					if(m-(22)!=lockCol[lockValue]){
											
						if(movingCount>=14 || randomCheck){
												
							checkingLockForloop(m-(22)-44,m-(22));
											
						}
										
						for(int i=44;i<110;i=i+44){	
												
							if(m-(22)-(i+44)>=0 && tileSpr[m-(22)-(i+44)].getCurrentTileIndex()!=trasprnt && tileSpr[m-(22)-i].getCurrentTileIndex()!=trasprnt){
												
								if(movingCount>=14 || randomCheck){
									checkingLockForloop(m-(22)-(i+44),m-(22)-i);
								}
											
								if(movingCount>0)
								tileSpr[m-(22)-i].setPosition(tileSpr[m-(22)-i].getX(), tileSpr[m-(22)-i].getY()+16);
								else{
									tileSpr[m-(22)-i].setCurrentTileIndex(tileSpr[m-(22)-(i+44)].getCurrentTileIndex());
									tileSpr[m-(22)-i].setPosition(tileSpr[m-(22)-(i+44)].getX(), tileSpr[m-(22)-(i+44)].getY());
								}
												
							}
							else{ 
															
								if(m-(22)-i>=0){		
																							
									if(movingCount==0){
										
										int k=Math.abs(randomPos.nextInt()%clrCount);
										
										if(tileSpr[m-(22)-i].getCurrentTileIndex()!=trasprnt)
											tileSpr[m-(22)-i].setCurrentTileIndex(candyFrames[k]);
										
										tileSpr[m-(22)-i].setPosition(tileSpr[m-(22)-i].getX(), tileSpr[m-(22)-i].getY()-224);
																				
									}
									else{				
										if(tileSpr[m-(22)-i].getCurrentTileIndex()!=trasprnt)
										tileSpr[m-(22)-i].setPosition(tileSpr[m-(22)-i].getX(), tileSpr[m-(22)-i].getY()+16);
									}
								}
							}
						} 
					}
					else{ 
						if(movingCount>=14 || randomCheck){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
					}
												
				}
				else{ 
														
					if(m-22>=0){
														
						if(movingCount==0){																				
															
							int k=Math.abs(randomPos.nextInt()%clrCount);
																			
							if (m-22>=0)
							if(tileSpr[m-22].getCurrentTileIndex()!=trasprnt){
																			
								checkingLock(m-22);
																		
								if(lockPresent){
									lockSpr[lockValue].setCurrentTileIndex(1);
									lockPresent=false;
								}
								else{
									tileSpr[m-22].setCurrentTileIndex(candyFrames[k]);
								}
																										
								tileSpr[m-22].setPosition(tileSpr[m-22].getX(), tileSpr[m-22].getY()-224);
							}
						}
						else{	
																		
							if(tileSpr[m-22].getCurrentTileIndex()!=trasprnt)																
								tileSpr[m-22].setPosition(tileSpr[m-22].getX(), tileSpr[m-22].getY()+16);
							
						}
					}	
					
				}
			}
			else{ 
				if(m-22>=0){
														
					if(movingCount==0){																				
														
						int k=Math.abs(randomPos.nextInt()%clrCount);
												
						if (m-22>=0)
						if(tileSpr[m-22].getCurrentTileIndex()!=trasprnt){
																	
							checkingLock(m-22);
																		
							if(lockPresent){
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else{
								tileSpr[m-22].setCurrentTileIndex(candyFrames[k]);
							}
																										
							tileSpr[m-22].setPosition(tileSpr[m-22].getX(), tileSpr[m-22].getY()-224);
																				
						}
					}
					else{	
														
						if(tileSpr[m-22].getCurrentTileIndex()!=trasprnt){																	
							tileSpr[m-22].setPosition(tileSpr[m-22].getX(), tileSpr[m-22].getY()+16);
						}
					}
				}		
			}
		
	}
}
