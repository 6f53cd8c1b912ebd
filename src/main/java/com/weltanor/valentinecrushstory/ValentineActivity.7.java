package com.weltanor.valentinecrushstory;
import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Game screen for the match board: finds runs, plays their clearing animations, places power-ups
 * and handles the end of the timer.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener{
	boolean cond16;
	boolean cond15;
	boolean cond14;
	boolean cond13;
	boolean cond12;
	boolean cond11;
	boolean cond10;
	boolean cond9;
	boolean cond8;
	boolean cond7;
	boolean cond6;
	boolean cond5;
	boolean cond4;
	boolean cond3;
	boolean cond2;
	boolean cond1;
	boolean allFalse;
	
	
	int movingCount;
	boolean bombAction;
	boolean batAction;
	boolean Bombselected;
	boolean bsuspend;
	boolean pauseBool;
	boolean levelBool;
	boolean tryagainBool;
	boolean[] targetObjBool;
	boolean batSelet;
	
	Random randomPos;
	int timeCount, aftInt, Colvalue, score, checkTime;
	int LevelVal, targetCount, targetCol1, targetCol2, targetCol3, targetCol4;
	boolean randomCheck;
	ChangeableText scoreText;
	
	AnimatedSprite pausesprite, bombSpr = null, Lifespr = null, batSpr, levelComStar = null, box3, box1, levelFailPopUP;
	/**
	 * aniFrames has one slot per cleared cell of each run shape in disapring. Slot 0 is shared by
	 * the bomb and the shapes cond1, cond3, cond5, cond6 and cond7.
	 */
	AnimatedSprite[] blastSelection = new AnimatedSprite[7], aniFrames = new AnimatedSprite[37], tileAnimation = new AnimatedSprite[10], targetObj = new AnimatedSprite[4];
	/**
	 * The board is 10 rows of 11, with index = row*11 + column, so ±1 is a horizontal neighbour
	 * and ±11 a vertical one. Only indices 12 to 97 with column 1 to 9 are shown; e.g. 23 is row
	 * 2, column 1.
	 */
	AnimatedSprite[] tileSpr = new AnimatedSprite[110]; // Tile Sprites
	int bombval, animationCount, handCount, count, bombCount, batCount;
	int bombSelectValue;
	int gametime; // game Time
	
	int[] levelStars, targetFrames, xpos, Ypos;
	int level, LevelUnlocked;
	

	/**
	 * When no selection, power-up, overlay or match is pending, scan board indices 11 to 98. Every
	 * index where checkFrames leaves a cond flag set triggers changeFrames and tileSetPos.
	 */
	public void randomAct()
	{
		if (aftInt >=1)
		{
		if (count < 1 && !Bombselected && !bombAction && !batAction && !batSelet && !box1.isVisible() && !cond1 && !cond2 && !cond3 && !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9 && !cond10 && !cond11 && !cond12 && !cond13 && !cond14 && !cond15 && !cond16)
		{
		allFalse = true;
		for(int i=11;i<99;i++)
		{
			checkFrames(i,100);
			if(cond1||cond2||cond3||cond4||cond5||cond6||cond7||cond8||cond9||cond10||cond11||cond12||cond13||cond14||cond15||cond16)
			{
				// randomCheck is raised only for the duration of changeFrames.
				randomCheck = true;
				movingCount = 0;
				changeFrames(Colvalue);
				randomCheck = false;
				tileSetPos();
			}
		}
		}
		}
	}

		
	public void tryagainAct()
	{
		// Runs once per timeout, because every branch sets levelBool or tryagainBool.
		if(gametime<=0 && tryagainBool==false && levelBool==false)
		{
			// Move the popups above the screen so they can slide in
			levelFailPopUP.setPosition(levelFailPopUP.getX() ,-levelFailPopUP.getHeight());
			box3.setPosition(box3.getX(), -box3.getHeight());

			// An unused bomb still on the board goes back to the stock before saving.
			if(bombSpr.isVisible())
			{
				bombSpr.setVisible(false);
				bombCount = bombCount+1;
			}
			
			targetCount = 0;
			for(int i =0; i<targetObj.length;i++) // we check if the target objects are reached
			{
				// A target counts as reached once it sits at or above and left of its goal
				// position xpos[i], Ypos[i].
				if (targetObj[i].getX() <= xpos[i] && targetObj[i].getY() <= Ypos[i])
				{  
					
					targetCount++;
				}
					
			}
			
			// Only a better result replaces the stored count, so a worse retry never lowers it.
			if(levelStars[level-1]<targetCount) // Keeps the best star count of the level
			{
				levelStars[level-1] = targetCount;
			}
			
			savestars(); // This stores the stars for level
			
			// Levels 1 and 2 have no two earlier levels to check and level 30 never unlocks, so
			// they always end as try-again.
			if(level>2&&level != 30)
			{
				// Unlocking needs five stars on both previous levels and at least three on this
				// one. E.g. level 7 with 3 targets reached, after 5 and 5 on levels 5 and 6, sets
				// LevelUnlocked to 8 and adds 2000 points.
				if(levelStars[level-3]==5 && levelStars[level-2]==5 && levelStars[level-1]>=3 && LevelUnlocked<level+1)
				{
					if(LevelUnlocked<level+1) // This is used for level unlocked 
				    {
						LevelUnlocked = level+1;// This is used for level unlocked 
		    			score = score + 2000;  // Adds score
						scoreText.setText(""+score); // Displays text
				    }
					SaveGame(); // Level unlocked is stored in this method	
					// Power-ups still on the board go back to their counters before
					// saveTryPowerUps stores them.
					if(batSpr.isVisible())
					{
						batCount = batCount+1;
						batSpr.setVisible(false);
					}
					if(bombSpr.isVisible())
					{
						bombCount = bombCount+1;
						bombSpr.setVisible(false);
					}
					if(Lifespr.isVisible())
					{
						timeCount = timeCount+1;
						Lifespr.setVisible(false);
					}
					saveGameScore();
					saveTryPowerUps();
					levelBool = true;
					checkTime = 0;//Time is set back to zero
					int a = randomPos.nextInt();
		        	int b = 2;
		    		// a % 2 is -1, 0 or 1; Math.abs maps it to 0 or 1.
		    		int randomLevel = Math.abs(a % b); // random from 0 to 1
		    		LevelVal = randomLevel; // Store the random value
					box1.setVisible(true); // Black window visible
					levelComStar.setVisible(true); // star Image visible
					bgMusicStop();
					levelcomMusicPlay();
					
					
					// Stop any running animation and reset the frames, target objects and tiles
					for(int i=0;i<aniFrames.length;i++)
					{
						if(aniFrames[i].isAnimationRunning())
						{
							animationCount = 6;
							aniFrames[i].stopAnimation();
							
							for(int j=0;j<aniFrames.length;j++)
							{
							aniFrames[j].setVisible(false);
							}
							
							for(int k=0;k<targetObj.length;k++)
							{
								if(targetObj[k].getY()!= Ypos[k])
								{
									targetObj[k].setVisible(true);
								}
							}
							
							for(int k=0;k<tileSpr.length;k++)
							{
								// Same visibility rule as in starTileSel: only inner board cells
								// are shown.
								if(k>11&&k<99&&k%11!=0&&k%11!=10)
								tileSpr[k].setVisible(true);
								else
								tileSpr[k].setVisible(false);
									
							}
							
						}
					}
					
					
					for(int i=0;i<tileAnimation.length;i++)
					{
						if(tileAnimation[i].isAnimationRunning())
						{
							tileAnimation[i].stopAnimation();
						}
						tileAnimation[i].setVisible(false);
					}
					
					
				}
				
				else
				{
					bgMusicStop();
					timeCountMusicStop();
					tryagainMusicPlay();
					checkScore(); // High score
					saveGameScore(); // Score saved
					saveTryPowerUps(); // Power ups saved
					tryagainBool = true;
				}
				
				
			}
			else
			{
				bgMusicStop();
				timeCountMusicStop();
				tryagainMusicPlay();
				checkScore(); // High score
				saveGameScore(); // Score saved
				saveTryPowerUps(); // Power ups saved
				tryagainBool = true;	
			}
		
			
		}
		
		// Runs on every call while checkTime is below 4, sliding the popups in step by step. box3
		// moves 1 pixel per call until it passes -5; levelFailPopUP moves 10 pixels until its y
		// reaches 0.
		if(tryagainBool && pauseBool==false && checkTime <4)
		{
			
				box1.setVisible(true);// Black silhouette appears
	    		 if (pausesprite != null)
	    		 {
	    		 pausesprite.setCurrentTileIndex(0);
	    		 }	    		
	    		 levelFailPopUP.setVisible(true); // pop up window appears
	    		 // The back key image is shown only once the popup is fully on screen.
	    		 if(levelFailPopUP.getY() >=0) // the image appears if it is completely visible in the screen
	    		 {
	    			 backkeyImage2(); // enables the back key image
	    		 }
	    		                
	    		 box3.setVisible(true);	
	    		 
	    		 if(box3.getY()<-5) // Sliding window for retry
	    		 {
	    			 box3.setPosition(box3.getX(), box3.getY()+1);
	    		 }
	    		 if(levelFailPopUP.getY()<0) // sliding window for level fail
	    		 {
	    			 levelFailPopUP.setPosition(levelFailPopUP.getX() ,levelFailPopUP.getY()+10); 
	    		 }
	    		     		
		}
		
		// At checkTime exactly 4 neither block runs. The restart waits while bsuspend is set.
		// Music is stopped before the scene is torn down and restarted after it is reloaded.
		if(tryagainBool && checkTime>4) // restart the level after the retry delay
		{
			
			box3.setVisible(false);	
			if(!bsuspend)
			{
			tryagainMusicStop();
			sceneRemove(); // Removing the scene
			init();
			LoadScene(); // Loading the scene again
			bgMusicPlay();
			}
		}
	
		
	}
	

	public void starTileSel() // This Method is called when the power ups appear on the game panel
	{			
			for(int i=0;i<tileAnimation.length;i++)
			{
			tileAnimation[i].setVisible(false);
			}
		
		
		// Restores the inner board: shows indices 12..97 with column 1..9 and hides the border.
		for(int j=0;j<tileSpr.length;j++)
		{
			if(j>11&&j<99&&j%11!=0&&j%11!=10)
			tileSpr[j].setVisible(true);
			else
			tileSpr[j].setVisible(false);
				
		}
	
		
		// Drops any bomb blast preview left from a selection.
		if(Bombselected)
		{
			for(int k=0;k<blastSelection.length;k++)
			{
				blastSelection[k].setVisible(false);
			}
			
			Bombselected = false;
		}
		
		int randomLevel;
		// From level 6 the draw is 0 to 2, so the bat (2) can appear only there; lower levels get
		// only life (0) or bomb (1).
		if(level>5){
		int a = randomPos.nextInt();
    	int b = 3;
		// a % 3 lies between -2 and 2 and Math.abs folds it to 0..2, e.g. -7 % 3 = -1, giving 1.
		randomLevel = Math.abs(a % b); // random from 0 to 2
		}
		else{
		int a = randomPos.nextInt();
    	int b = 2;
		randomLevel = Math.abs(a % b); // random from 0 to 1
		}
		
		// 6 selects the single-tile branch in disapring.
		bombSelectValue = 6;
		matchMusicPlay();
		
		if(aniFrames[0].isVisible()== false && animationCount != 6)
		{
			
			// 101-1 = 100 ms per animation frame. This only runs while no clearing animation is
			// shown and none was just cut short.
			disapring(handCount,(101-1)); // hide the selected tile and play its animation
			
		}
		
		
		// If disapring ran just above, it left animationCount at 1, so the power-up is placed only
		// on a later call, once animationCount has reached 6.
		if(animationCount >= 6)
		{
		if (randomLevel==0) {
			
		
			  checkingTarget(handCount); // we check if the target objects are reached
			  Lifespr.setPosition(tileSpr[handCount].getX(), tileSpr[handCount].getY());
			  Lifespr.setVisible(true); 
			  	
		}
		else if (randomLevel==1) {
			
				  checkingTarget(handCount); // we check if the target objects are reached
				  bombSpr.setPosition(tileSpr[handCount].getX(), tileSpr[handCount].getY());
				  bombSpr.setVisible(true);
				  
				
				bombval = 0;
				
		}
		else if (randomLevel==2) {
				
				checkingTarget(handCount); // we check if the target objects are reached 
				batSpr.setPosition(tileSpr[handCount].getX(), tileSpr[handCount].getY());
				batSpr.setVisible(true);
					
							
		}
				
		
		}
  }
    	
	
	/**
	 * col must be a shown board index; shapes reach up to two rows (±22) or two columns (±2) away
	 * from it. anitimer is passed to animate as the duration of each frame in milliseconds.
	 */
	public void disapring(int col,int anitimer) // Hides the matched tiles and plays their disappear animations
    {
		for(int i=0;i<aniFrames.length;i++)
		{
			aniFrames[i].setVisible(false);			
		}
		
		for(int j=0;j<tileSpr.length;j++)
		{
			if(j>11&&j<99&&j%11!=0&&j%11!=10)
			tileSpr[j].setVisible(true);
			else
			tileSpr[j].setVisible(false);
				
		}	
		// A target object follows the tile showing its frame while its targetObjBool entry is
		// false. Later matches overwrite earlier ones, so it ends on the highest matching index.
		// The else-if chain lets one tile move at most one target.
		for(int bf=0;bf<110;bf++)
        {
                
            if(tileSpr[bf].getCurrentTileIndex()== targetFrames[0] && targetObjBool[0]== false)
            {
                    targetCol1 = bf;
            targetObj[0].setPosition(tileSpr[targetCol1].getX(), tileSpr[targetCol1].getY());
            }
            else if(tileSpr[bf].getCurrentTileIndex() == targetFrames[1]  && targetObjBool[1]== false)
            {
                    targetCol2 = bf;
            targetObj[1].setPosition(tileSpr[targetCol2].getX(), tileSpr[targetCol2].getY());
            }
            else if(tileSpr[bf].getCurrentTileIndex() == targetFrames[2]  && targetObjBool[2]== false)
            {
                    targetCol3 = bf;
            targetObj[2].setPosition(tileSpr[targetCol3].getX(), tileSpr[targetCol3].getY());
            }
            else if(tileSpr[bf].getCurrentTileIndex() == targetFrames[3]  && targetObjBool[3]== false)
            {
                    targetCol4 = bf;
            targetObj[3].setPosition(tileSpr[targetCol4].getX(), tileSpr[targetCol4].getY());
            }
           
        }

		if(bombSelectValue==6)// Normal Tile falls
		{
		
		tileSpr[col].setVisible(false);
		aniFrames[0].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
		aniFrames[0].setVisible(true);
        						
		}
		// 7 clears col and the tile one row above it (col - 11).
		if(bombSelectValue==7)
		{
		tileSpr[col].setVisible(false);
		tileSpr[col - 11].setVisible(false);
		aniFrames[0].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
		aniFrames[0].setVisible(true);
		aniFrames[1].setPosition(tileSpr[col - 11].getX(), tileSpr[col - 11].getY());
		aniFrames[1].setVisible(true);
		}

		// Each flag clears one run shape around col. A shape is skipped when a longer overlapping
		// shape also holds, so cond1 gives way to cond6 or cond15 unless cond2 makes it a
		// five-tile row.
		if(cond1 && !((cond6 || cond15) && cond2==false))
        {
			  tileSpr[col].setVisible(false);
             tileSpr[col + 1].setVisible(false);
             tileSpr[col - 1].setVisible(false);
             	                 
             aniFrames[0].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
             aniFrames[1].setPosition(tileSpr[col + 1].getX(), tileSpr[col + 1].getY());
             aniFrames[2].setPosition(tileSpr[col - 1].getX(), tileSpr[col - 1].getY());
             
             aniFrames[0].setVisible(true);
             aniFrames[1].setVisible(true);
             aniFrames[2].setVisible(true);

        }
		
		
        if(cond2) 
        {
                tileSpr[col + 2].setVisible(false);
            tileSpr[col - 2].setVisible(false);
                
            aniFrames[3].setPosition(tileSpr[col - 2].getX(), tileSpr[col - 2].getY());
            aniFrames[4].setPosition(tileSpr[col + 2].getX(), tileSpr[col + 2].getY());
            
            aniFrames[3].setVisible(true);
            aniFrames[4].setVisible(true);

        }
		
		if(cond3 && !cond11) 
        { 
             tileSpr[col].setVisible(false);
             tileSpr[col + 11].setVisible(false);
             tileSpr[col + 22].setVisible(false);
                                 
             aniFrames[0].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
             aniFrames[5].setPosition(tileSpr[col + 11].getX(), tileSpr[col + 11].getY());
             aniFrames[6].setPosition(tileSpr[col + 22].getX(), tileSpr[col + 22].getY());

             aniFrames[0].setVisible(true);
             aniFrames[5].setVisible(true);
             aniFrames[6].setVisible(true);
        }
                 
        if(cond5 && !cond2)
        {
        	   tileSpr[col].setVisible(false);
             tileSpr[col - 1].setVisible(false);
             tileSpr[col + 2].setVisible(false);
             tileSpr[col + 1].setVisible(false);                 
             
             aniFrames[0].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
             aniFrames[7].setPosition(tileSpr[col + 1].getX(), tileSpr[col + 1].getY());
             aniFrames[8].setPosition(tileSpr[col - 1].getX(), tileSpr[col - 1].getY());
             aniFrames[9].setPosition(tileSpr[col + 2].getX(), tileSpr[col + 2].getY());
             
             aniFrames[0].setVisible(true);
             aniFrames[7].setVisible(true);
             aniFrames[8].setVisible(true);
             aniFrames[9].setVisible(true);

        }
                  
        if(cond6 && !cond2) 
        {
        	  tileSpr[col].setVisible(false);
              tileSpr[col - 1].setVisible(false);
              tileSpr[col - 2].setVisible(false);
              tileSpr[col + 1].setVisible(false);
              
              aniFrames[0].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
              aniFrames[10].setPosition(tileSpr[col + 1].getX(), tileSpr[col + 1].getY());
              aniFrames[11].setPosition(tileSpr[col - 1].getX(), tileSpr[col - 1].getY());
              aniFrames[12].setPosition(tileSpr[col - 2].getX(), tileSpr[col - 2].getY());
              
              aniFrames[0].setVisible(true);
              aniFrames[10].setVisible(true);
              aniFrames[11].setVisible(true);
              aniFrames[12].setVisible(true);
        }
                 
        if(cond7 && !cond12 && !cond10)
        {
        	  tileSpr[col].setVisible(false);
                tileSpr[col - 11].setVisible(false);
                tileSpr[col - 22].setVisible(false);                        
                
                aniFrames[0].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
                aniFrames[13].setPosition(tileSpr[col - 11].getX(), tileSpr[col - 11].getY());
                aniFrames[14].setPosition(tileSpr[col - 22].getX(), tileSpr[col - 22].getY());
                
                aniFrames[0].setVisible(true);
                aniFrames[13].setVisible(true);
                aniFrames[14].setVisible(true);
        }
                 
        if(cond9 && !cond11 && !cond12 && !cond10)
        {
                                
                tileSpr[col].setVisible(false);
                tileSpr[col - 11].setVisible(false);
                tileSpr[col + 11].setVisible(false);
                                
                aniFrames[15].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
                aniFrames[16].setPosition(tileSpr[col + 11].getX(), tileSpr[col + 11].getY());
                aniFrames[17].setPosition(tileSpr[col - 11].getX(), tileSpr[col - 11].getY());
                
                aniFrames[15].setVisible(true);
                aniFrames[16].setVisible(true);
                aniFrames[17].setVisible(true);
        }
                
        if(cond10)
        {
        	 tileSpr[col].setVisible(false);
                tileSpr[col - 22].setVisible(false);
                tileSpr[col + 22].setVisible(false);
                tileSpr[col - 11].setVisible(false);
                tileSpr[col + 11].setVisible(false);                        
                
                aniFrames[18].setPosition(tileSpr[col + 11].getX(), tileSpr[col + 11].getY());
                aniFrames[19].setPosition(tileSpr[col - 11].getX(), tileSpr[col - 11].getY());
                
                aniFrames[18].setVisible(true);
                aniFrames[19].setVisible(true);
                
                aniFrames[20].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
                aniFrames[21].setPosition(tileSpr[col - 22].getX(), tileSpr[col - 22].getY());
                aniFrames[22].setPosition(tileSpr[col + 22].getX(), tileSpr[col + 22].getY());
                
                
                aniFrames[20].setVisible(true);
                aniFrames[21].setVisible(true);
                aniFrames[22].setVisible(true);
        }        
                                                                                        
        if(cond11 && !cond10)
           {
        	         tileSpr[col].setVisible(false);
                    tileSpr[col - 11].setVisible(false);
                        tileSpr[col + 11].setVisible(false);
                        tileSpr[col + 22].setVisible(false);
                        
                        aniFrames[23].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
                        aniFrames[24].setPosition(tileSpr[col - 11].getX(), tileSpr[col - 11].getY());
                        aniFrames[25].setPosition(tileSpr[col + 11].getX(), tileSpr[col + 11].getY());
                        aniFrames[26].setPosition(tileSpr[col + 22].getX(), tileSpr[col + 22].getY());
                        
                        aniFrames[23].setVisible(true);
                        aniFrames[24].setVisible(true);
                        aniFrames[25].setVisible(true);
                        aniFrames[26].setVisible(true);

           }

        if(cond12 && !cond10)
        {
        	 tileSpr[col].setVisible(false);
                tileSpr[col - 11].setVisible(false);
                tileSpr[col - 22].setVisible(false);
                tileSpr[col + 11].setVisible(false);
                
                aniFrames[27].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
                aniFrames[28].setPosition(tileSpr[col + 11].getX(), tileSpr[col + 11].getY());
                aniFrames[29].setPosition(tileSpr[col - 11].getX(), tileSpr[col - 11].getY());
                aniFrames[30].setPosition(tileSpr[col - 22].getX(), tileSpr[col - 22].getY());
                
                aniFrames[30].setVisible(true);
                aniFrames[29].setVisible(true);
                aniFrames[28].setVisible(true);
                aniFrames[27].setVisible(true);

        }                
                
        if(cond13 && !cond2 && !cond5)
        {
        	 tileSpr[col].setVisible(false);
                tileSpr[col + 1].setVisible(false);
                tileSpr[col + 2].setVisible(false);                        
                
                aniFrames[31].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
                aniFrames[32].setPosition(tileSpr[col + 1].getX(), tileSpr[col + 1].getY());
                aniFrames[33].setPosition(tileSpr[col + 2].getX(), tileSpr[col + 2].getY());

                
                aniFrames[31].setVisible(true);
                aniFrames[32].setVisible(true);
                aniFrames[33].setVisible(true);

        } 
        
        if(cond15 && !cond2 && !cond6)
        {
        	 tileSpr[col].setVisible(false);
                tileSpr[col - 2].setVisible(false);
                tileSpr[col - 1].setVisible(false);                        
                
                aniFrames[34].setPosition(tileSpr[col].getX(), tileSpr[col].getY());
                aniFrames[35].setPosition(tileSpr[col - 2].getX(), tileSpr[col - 2].getY());
                aniFrames[36].setPosition(tileSpr[col - 1].getX(), tileSpr[col - 1].getY());

                
                aniFrames[34].setVisible(true);
                aniFrames[35].setVisible(true);
                aniFrames[36].setVisible(true);
        
        
        } 

		// At the end we run the animation screen
        for(int t=0;t<aniFrames.length;t++) 
        {
			// Every frame made visible above is restarted from its first frame. animationCount is
			// left at 1 when any frame ran.
			if(aniFrames[t] != null && aniFrames[t].isVisible())
			{
            if (aniFrames[t].isAnimationRunning())
            {
                    aniFrames[t].stopAnimation();
            }
            animationCount = 0;
			aniFrames[t].animate(anitimer);
			animationCount = 1;
			}
        }
		
		
		
    }

}
