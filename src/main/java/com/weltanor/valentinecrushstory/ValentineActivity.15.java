package com.weltanor.valentinecrushstory;

import java.io.InputStream;
import java.util.Random;
import java.util.Timer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener 
{

	AnimatedSprite timeBg=null;
	
	Scene gameScene=null;
	
	AnimatedSprite congrtsbg;
	AnimatedSprite levelCom=null;
	AnimatedSprite levelComStar=null;
	AnimatedSprite gamepausedsprite=null;
	AnimatedSprite popUpInitial=null;
	AnimatedSprite popUpIns=null;
	
	AnimatedSprite popUpIns1=null;
	AnimatedSprite popUpTapSc=null;
	AnimatedSprite popUpexit=null;
	AnimatedSprite TimeRect=null;
	AnimatedSprite shopicon=null;
	
	
	AnimatedSprite helpHud=null;
	AnimatedSprite scoreBoard=null;
	AnimatedSprite[] blastSelection=new AnimatedSprite[7];
	AnimatedSprite[] tileAnimation=new AnimatedSprite[10];
	AnimatedSprite[] tileSpr=new AnimatedSprite[110];
	AnimatedSprite[] aniFrames=new AnimatedSprite[37];
	AnimatedSprite[] targetObj=new AnimatedSprite[4];
	AnimatedSprite[] targetAni=new AnimatedSprite[4];
	
	
	AnimatedSprite[] buyText=new AnimatedSprite[3];
	AnimatedSprite batHud,batSpr,batBlastSpr;
	
	AnimatedSprite backKeyBg=null;
	AnimatedSprite menuKey=null;
	AnimatedSprite mapkey=null;
	AnimatedSprite BackPauseKey=null;
	
	AnimatedSprite menuKey2=null;
	AnimatedSprite mapkey2=null;
	AnimatedSprite BackPauseKey2=null;
	
	Random randomPos;
	
	AnimatedSprite box1,box2,box3;
	int timeCount,Colvalue,movingCount,score,aftInt;
	
	int starFrame,bomFrame,batFrame,timeFrame,iceFrame,trasprnt;
	boolean randomCheck,pauseBool,Bombselected,bombAction,loopcheck[],bsuspend;
	TestTimerTask task;
	Timer timer;
	boolean batSelet,batUp,batDown,batleft,batRight;
	boolean batAction,batrow,targetObjBool[];
	boolean batSelectVal,levelBool,resetBool,tryagainBool;
	
	AnimatedSprite yesPopUp,noPopUp,levelFailPopUP,batConfirm,timeConfirm,bombConfirm,BombBuy,BatBuy,TimeBuy,NoScorePopUp;
	int checkTime,count,changeframe1,changeframe2,LevelVal,fireCount,fire1Col,fire2Col;
	int targetVal,lockValue,lockValue1,lockValue2,lockValue3,lockValue4,lockValue5,bombval;
	int bombCount,batCount,clrCount,gameTimeDec,gametime,soundVal,lockValue6,	LevelUnlocked,endVal,startVal;
	boolean cond1,cond2,cond3,cond4,cond5,cond6,cond7,cond8,cond9,cond10,cond11,cond12,key7press,key8press,key9press;
	boolean allFalse,lockPresent,cond13,msgVisible,storePopUp;
	int animationCount,popupYval,targetCount,gift1Count,gift2Count;
	int bombSelectValue,level,swipeVisVal;
	
	StringBuffer sb;
	InputStream is; 
	int[] candyFrames;
	ChangeableText scoreText,levelText;
	ChangeableText buyScore;
	
	ChangeableText BuyBombCountText,BuyBatCountText,BuyTimeCountText;
	int BuyBombCount,BuyBatCount,BuyTimeCount;
	int touchX,touchY;
	int targetCol1, targetCol2,targetCol3,targetCol4;
	
	/**
	 * Resets all per-level state and rebuilds the board for the current level. Every sprite, text,
	 * array and stream used here must already exist, or the first null throws. aftInt is 0 while
	 * this runs and becomes 1 only at the end.
	 */
	public void  init() {
		
		
		// Starts the background animation only if it is not already running, so calling init again
		// does not restart it. Each frame lasts 150 ms.
		if(!timeBg.isAnimationRunning())
			timeBg.animate(150);
	
		popupYval=0;
		
		bombCount=0;
		batCount=0;
		
		timeCount=0;
		score=0;
		
		swipeVisVal=0;
		
		// level and LevelUnlocked are read only after this call, for the texts, the colour count
		// and the layout.
		ReadGamedata();
		
		
		timeCountMusicStop();
		
		if(LevelUnlocked==1)
		{
		score=0;
		}
		levelText.setText(level+"");
		scoreText.setText(score+"");
		
		aftInt=0;
		animationCount=0;
		bombval=0;
		bombSelectValue=0;
		BuyBombCount=0;
		BuyBatCount=0;
		BuyTimeCount=0;
		
		
		checkTime=0;
		count=0;
		changeframe1=0;
		changeframe2=0;
		Colvalue=0;
		fireCount=0;
		fire1Col=0;
		fire2Col=0;
		lockValue=0;
		lockValue1=0;
		lockValue2=0;
		lockValue3=0;
		lockValue4=0;
		lockValue5=0;
		lockValue6=0;
		movingCount=0;
		soundVal=0;
		
		
		targetCol1=0;
		targetCol2=0;
		targetCol3=0;
		targetCol4=0;
		targetCount=0;
		targetVal=4;
		touchX=0;
		touchY=0;
		endVal=0;
		startVal=0;
		gift1Count=0;
		gift2Count=0;

		// The number of candy colours grows with the level: levels below 6 use 3, levels 6 to 10
		// use 4, and higher levels use 5. candyFrames always holds exactly clrCount frames.
		if(level<6)
			clrCount=3;
		else if(level>=6&&level<11)
			clrCount=4;
		else
			clrCount=5;
			// pick one of the candy colour sets at random
			int cVal=Math.abs(randomPos.nextInt()%10);
			// abs(nextInt() % 10) lies in 0..9. Every set holds frames 0..9 only, which is why a
			// tile index below 10 counts as a candy further down.
			if(cVal==0)
			{
				if(clrCount==3)
					candyFrames=new int[]{0,1,2};
				else if(clrCount==4)
					candyFrames=new int[]{0,1,2,3};
				else
					candyFrames=new int[]{0,1,2,3,4};	
			}
			else if(cVal==1){
				if(clrCount==3)
					candyFrames=new int[]{3,4,5};	
				else if(clrCount==4)
					candyFrames=new int[]{4,5,6,7};	
				else
					candyFrames=new int[]{5,6,7,8,9};
				
			}
			else if(cVal==2){
				if(clrCount==3)
					candyFrames=new int[]{6,7,8};
				
				else if(clrCount==4)
					candyFrames=new int[]{8,9,0,4};
				else
				candyFrames=new int[]{0,1,2,5,6};
			}
			else if(cVal==3){
				if(clrCount==3)
					candyFrames=new int[]{9,0,3};
				else if(clrCount==4)
					candyFrames=new int[]{2,3,4,5};
				else
					candyFrames=new int[]{3,4,7,8,9};
			}
			else if(cVal==4){
				if(clrCount==3)
					candyFrames=new int[]{6,1,4};
				else if(clrCount==4)
					candyFrames=new int[]{0,1,6,7};
				else
					candyFrames=new int[]{0,2,4,5,7};
			}
			else if(cVal==5){
				if(clrCount==3)
					candyFrames=new int[]{7,2,5};
				else if(clrCount==4)
					candyFrames=new int[]{0,2,4,6};
				else
					candyFrames=new int[]{1,3,6,8,9};
			}
		 	else if(cVal==6){
		 		if(clrCount==3)
					candyFrames=new int[]{8,0,1};
		 		else if(clrCount==4)
					candyFrames=new int[]{2,6,8,7};
				else
					candyFrames=new int[]{6,1,2,5,9};
			}
		 	else if(cVal==7){
		 		if(clrCount==3)
					candyFrames=new int[]{1,4,7};
		 		else if(clrCount==4)
					candyFrames=new int[]{0,4,5,9};
		 		else
					candyFrames=new int[]{3,4,6,8,1};
			}
		 	else if(cVal==8){
		 		if(clrCount==3)
					candyFrames=new int[]{2,5,8};
		 		else if(clrCount==4)
		 			candyFrames=new int[]{9,1,3,7};
				else
					candyFrames=new int[]{1,2,3,6,7};
			}
		 	else if(cVal==9){
		 		if(clrCount==3)
					candyFrames=new int[]{9,4,8};
		 		else if(clrCount==4)
					candyFrames=new int[]{2,4,8,9};
		 		else
					candyFrames=new int[]{3,4,5,6,7};
			}
			else{
		 		
				if(clrCount==3)
					candyFrames=new int[]{3,8,9};
		 		else if(clrCount==4)
					candyFrames=new int[]{0,3,4,5};
		 		else
					candyFrames=new int[]{2,3,6,7,8};
			}
		
		gametime=50;
		
		// Levels above 30 match no branch, so gameTimeDec keeps whatever value it already had.
		if(level<6)
			gameTimeDec=3;
		else if(level>=6&&level<11)
			gameTimeDec=4;
		else if(level>=11&&level<16)
			gameTimeDec=5;
		else if(level>=16&&level<21)
			gameTimeDec=6;
		else if(level>=21&&level<=30)
			gameTimeDec=7;
		
	
		
		TimeRect.setPosition(TimeRect.getX(), 307);
		TimeRect.setHeight(150);
		
		allFalse=true;
		
		bsuspend=false;
			
		 Bombselected=false;
		 bombAction=false;
		 bsuspend=false;
		 batSelet=false;
		 
		
		 batAction=false;
		 
		 batrow=false;
		 batDown=false;
		 batRight=false;
		 batUp=false;
		 batleft=false;
		 batSelectVal=false;
		 cond1=false;
		 cond2=false;
		 cond3=false;
		 cond4=false;
		 cond5=false;
		 cond6=false;
		 cond7=false;
		 cond8=false;
		 cond9=false;
		 cond10=false;cond11=false;cond12=false;cond13=false;
		 
		 key7press=false;
		 key8press=false;
		 key9press=false;
		 
		 lockPresent=false;
		
		levelBool=false;
		
		for(int k=0;k<loopcheck.length;k++)
			loopcheck[k]=false;
		msgVisible=false;
		
		pauseBool=false;
		
		resetBool=false;
		randomCheck=false;
		storePopUp=false;
		
		for(int a=0;a<targetObjBool.length;a++)
			targetObjBool[a]=false;
		tryagainBool=false;
		
		levelCom.setVisible(false);
		levelComStar.setVisible(false);
		levelFailPopUP.setVisible(false);
		
		
		
		gamepausedsprite.setVisible(false);
		box3.setVisible(false);
		box2.setVisible(false);
		box1.setVisible(false);
		congrtsbg.setVisible(false);
		batSpr.setVisible(false);
		batBlastSpr.setVisible(false);
		TimeBuy.setVisible(false);
		BatBuy.setVisible(false);
		BombBuy.setVisible(false);
		backKeyBg.setVisible(false);
		menuKey.setVisible(false);
		menuKey2.setVisible(false);
		mapkey.setVisible(false);
		mapkey2.setVisible(false);
		BackPauseKey.setVisible(false);
		BackPauseKey2.setVisible(false);
		BuyBatCountText.setVisible(false);
		BuyTimeCountText.setVisible(false);
		BuyBombCountText.setVisible(false);
		
		
		// Hiding a sprite does not stop it from receiving touches. These keys are unregistered so
		// that invisible buttons cannot be tapped.
		gameScene.unregisterTouchArea(menuKey);
		gameScene.unregisterTouchArea(menuKey2);
		gameScene.unregisterTouchArea(mapkey);
		gameScene.unregisterTouchArea(mapkey2);
		gameScene.unregisterTouchArea(BackPauseKey);
		gameScene.unregisterTouchArea(BackPauseKey2);
		
		 for(int i=0;i<blastSelection.length;i++)
			 blastSelection[i].setVisible(false);
		 // Every frame is hidden; only the animation stop depends on the check.
		 for(int k=0;k<aniFrames.length;k++)
		 {
			 if(aniFrames[k].isAnimationRunning())
				 aniFrames[k].stopAnimation();
				 aniFrames[k].setVisible(false);
		 }
		 if(batHud.isAnimationRunning())
			 batHud.stopAnimation();
		 if(helpHud.isAnimationRunning())
			 helpHud.stopAnimation();
		 if(shopicon.isAnimationRunning())
			 shopicon.stopAnimation();
		 
		 
		 // only the inner cells of the 11-wide grid are shown
		 for(int i=0;i<tileSpr.length;i++){
			 
			 // The board is 11 wide and 10 rows high, with 110 cells. Row 0, row 9 (99..109),
			 // column 0 (i % 11 == 0) and column 10 are hidden. For example, 23 is row 2, column 1
			 // and is shown, while 21 is column 10 and is hidden.
			 if(i<=11||i>=99||i%11==0||i%11==10)
				 tileSpr[i].setVisible(false);
	
			 else
				 tileSpr[i].setVisible(true);
		 }	
		 for(int i=0;i<tileAnimation.length;i++)
			 tileAnimation[i].setVisible(false);
		 for(int i=0;i<buyText.length;i++)
			 buyText[i].setVisible(false);
		 scoreBoard.setVisible(false);
		 buyScore.setVisible(false);
		 batConfirm.setVisible(false);
		 bombConfirm.setVisible(false);
		 timeConfirm.setVisible(false);
		 NoScorePopUp.setVisible(false);
		 yesPopUp.setVisible(false);
		 noPopUp.setVisible(false);
		 yesPopUp.setCurrentTileIndex(0);
		 noPopUp.setCurrentTileIndex(0);
		 
		 
		 // A fresh buffer is used so that the previous level's layout is not appended to.
		 sb = null;
		 sb = new StringBuffer();
		 
		 // Runs before the loop below that drains is into sb.
		 loadinNotepad(level);
		
		 popUpInitial.setVisible(false);
		 popUpIns.setVisible(false);
		 
		 popUpIns1.setVisible(false);
		 popUpTapSc.setVisible(false);
		 popUpexit.setVisible(false);
		 
		 // read the level layout stream into the StringBuffer
		 int ch;
		 // Each byte becomes one char, so the layout is read as single-byte characters. On an
		 // exception the trace is printed and whatever was read so far is still mapped.
		 try {
			while ((ch = is.read()) != -1) 
			 {
				  sb.append((char) ch);
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		// map each layout character to a tile frame
		 for(int i=0;i<sb.length();i++)
		 {
			 // Only the first 110 characters map to cells, one per cell in order. A character that
			 // matches no letter, such as a line break, still takes up a cell and leaves that
			 // tile's previous frame in place. 'D' and 'E' index candyFrames[3] and [4], so they
			 // are only valid on levels with 4 or 5 colours.
			 if(i<110)
			 {
				
				 if(sb.charAt(i)=='A')
				 {	
					
					 tileSpr[i].setCurrentTileIndex(candyFrames[0]);//Color1
					
				 }
				 else if(sb.charAt(i)=='B')
				 {	
					
					 tileSpr[i].setCurrentTileIndex(candyFrames[1]);//Color2
					
					
				 }
				 else if(sb.charAt(i)=='C')
				 {	
					
					 tileSpr[i].setCurrentTileIndex(candyFrames[2]);//Color3
					 
				 }
				 else if(sb.charAt(i)=='D')
				 {	
					
					 tileSpr[i].setCurrentTileIndex(candyFrames[3]);//Color4
					 
					
				 }
				 else if(sb.charAt(i)=='E')
				 {
					
					 
					 tileSpr[i].setCurrentTileIndex(candyFrames[4]);
					
				 }
				 else if(sb.charAt(i)=='F')
				 {
					
					 // When a target letter is missing, its targetCol stays 0 from the reset, and
					 // that target is placed over cell 0 further down.
					 tileSpr[i].setCurrentTileIndex(15);//Target1
					 targetCol1=i;
					
				 }
				 else if(sb.charAt(i)=='G')
				 {
					 
					 tileSpr[i].setCurrentTileIndex(16);//Target2
					 targetCol2=i;
				 }
				 else if(sb.charAt(i)=='H')
				 {
					 
					 tileSpr[i].setCurrentTileIndex(17);//Target3
					 targetCol3=i;
				 }
				  else if(sb.charAt(i)=='K')
				 {
					 
					 tileSpr[i].setCurrentTileIndex(18);//Target4
					 targetCol4=i;
				 }
				 else if(sb.charAt(i)=='L')
				 {

			    	   tileSpr[i].setCurrentTileIndex(batFrame);// Bat Icon
			    	   
				 }

				 else if(sb.charAt(i)=='M')
				 {

			    	   tileSpr[i].setCurrentTileIndex(starFrame);// star Icon
			    	  
				 }
				 else if(sb.charAt(i)=='N')
				 {

			    	   tileSpr[i].setCurrentTileIndex(timeFrame);// time Icon
			    	 
				 }
				 else if(sb.charAt(i)=='I')
				 {

			    	   tileSpr[i].setCurrentTileIndex(bomFrame);// Bomb  Icon
			    	   
				 }
				
				 else if(sb.charAt(i)=='J')
				 {

			    	   tileSpr[i].setCurrentTileIndex(trasprnt);// transparent  Icon
			    	   
				 }
				 else if(sb.charAt(i)=='S')
				 {

			    	   tileSpr[i].setCurrentTileIndex(iceFrame);// ice  Icon
			    	   
				 }
			 
			 }
			
   	   
		 }
		 
		
		
		 
		 // move bonus icons to random candy cells
		 for(int i=11;i<88;i++)
		 {
			
			 if(tileSpr[i].getCurrentTileIndex()==batFrame)
			 {
    			System.currentTimeMillis();
   		    	int randmVal=Math.abs(randomPos.nextInt()%77);
   		    	int randmTVal=Math.abs(randomPos.nextInt()%clrCount);
   		    	
   		    	if(tileSpr[randmVal].getCurrentTileIndex()<10)
   		    	{
   		    		tileSpr[randmVal].setCurrentTileIndex(batFrame);
   		    		tileSpr[i].setCurrentTileIndex(candyFrames[randmTVal]);
   		    	}
			 }
			 else  if(tileSpr[i].getCurrentTileIndex()==timeFrame)
			 {
     			System.currentTimeMillis();
    		    	int randmVal=Math.abs(randomPos.nextInt()%77);
    		    	int randmTVal=Math.abs(randomPos.nextInt()%clrCount);
    		    	
    		    	if(tileSpr[randmVal].getCurrentTileIndex()<10)
    		    	{
    		    		tileSpr[randmVal].setCurrentTileIndex(timeFrame);
    		    		tileSpr[i].setCurrentTileIndex(candyFrames[randmTVal]);  	
    		    	}
				 
			 }
			 else  if(tileSpr[i].getCurrentTileIndex()==bomFrame)
			 {
     			System.currentTimeMillis();
    		    	int randmVal=Math.abs(randomPos.nextInt()%77);
    		    	int randmTVal=Math.abs(randomPos.nextInt()%clrCount);
    		    	
    		    	if(tileSpr[randmVal].getCurrentTileIndex()<10)
    		    	{
    		    		tileSpr[randmVal].setCurrentTileIndex(bomFrame);
    		    		tileSpr[i].setCurrentTileIndex(candyFrames[randmTVal]);
    		    		
    		    	}
			 }
		 
		 }
		 targetObj[0].setPosition(tileSpr[targetCol1].getX(), tileSpr[targetCol1].getY());
		 targetObj[1].setPosition(tileSpr[targetCol2].getX(), tileSpr[targetCol2].getY());
		 targetObj[2].setPosition(tileSpr[targetCol3].getX(), tileSpr[targetCol3].getY());
		 targetObj[3].setPosition(tileSpr[targetCol4].getX(), tileSpr[targetCol4].getY());
		 
		 targetAni[0].setPosition(tileSpr[targetCol1].getX(), tileSpr[targetCol1].getY());
		 targetAni[1].setPosition(tileSpr[targetCol2].getX(), tileSpr[targetCol2].getY());
		 targetAni[2].setPosition(tileSpr[targetCol3].getX(), tileSpr[targetCol3].getY());
		 targetAni[3].setPosition(tileSpr[targetCol4].getX(), tileSpr[targetCol4].getY());
		
		
	
		
		 for(int i=0;i<=level;i++)
		 {
		   if(i>=10&&i<=9||i>=20&&level<20)
		   {
			   
		   }
		   
		 }
		 
		 
	   tileSetPos();
		
		// Cycles LevelVal 0 → 1 → 2 → 0 on each init. Any other value is left unchanged.
		if(LevelVal==0)
			LevelVal=1;
		else if(LevelVal==1)
			LevelVal=2;
		else if(LevelVal==2)
			LevelVal=0;
		
		// Marks the end of initialisation (set to 0 at the start).
		aftInt=1;
		
	}
	/**
	 * Runs a new TestTimerTask at once and then every 1000 ms on the Timer's own thread, not the
	 * UI thread.
	 */
	public void timerStart(){
		
		if(timer!=null)
			timer=null;
		timer = new Timer();
	    task = new TestTimerTask();
				
		// Scheduling the timer instance to repeatedly call 
		// the run() method of TestTimerTask class.
		timer.schedule(task, 0, 1000);
				
	}
}
