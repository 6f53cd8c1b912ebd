package com.weltanor.valentinecrushstory;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Activity that owns the game scene's HUD, shop, pause and help sprites. Most touch handlers are
 * gated by shared flags (bsuspend, pauseBool, msgVisible, tryagainBool, levelBool), so a new popup
 * must set the same flags to block the HUD beneath it.
 */
public class ValentineActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {

	
	//For Buy Scene
	private static final int BUY_BOMB_COST = 3500;
	/**
	 * Shop prices in score points. An offer is affordable when score is at least the cost, so a
	 * score equal to the cost is enough.
	 */
	private static final int BUY_TIME_COST = 2500;

	private static final int BUY_BAT_COST = 7500;
	
	Scene menuScene = null;
	Scene gameScene = null;
	AnimatedSprite levelCom = null;
	AnimatedSprite levelComStar = null;
	AnimatedSprite gamepausedsprite = null;
	AnimatedSprite popUpInitial = null;
	AnimatedSprite  popUpIns = null;
	AnimatedSprite popUpIns1 = null;
	AnimatedSprite  popUpTapSc = null;
	AnimatedSprite popUpexit = null;
	AnimatedSprite TimeRect = null;
	AnimatedSprite shopicon = null;
	AnimatedSprite handSpr = null;
	AnimatedSprite target1Show = null;
	AnimatedSprite target2Show = null;
	AnimatedSprite bombSpr = null;
	AnimatedSprite Lifespr = null;
	AnimatedSprite helpHud = null;
	AnimatedSprite scoreBoard = null;
	
	AnimatedSprite[] blastSelection = new AnimatedSprite[7];
	AnimatedSprite[] tileAnimation = new AnimatedSprite[10];
	/**
	 * The bomb handler calls every tileSpr and tileAnimation entry, so all of them must be
	 * non-null before the first touch.
	 */
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];
	AnimatedSprite[] targetObj = new AnimatedSprite[4];
	AnimatedSprite[] targetAni = new AnimatedSprite[4];
	AnimatedSprite[] buyText = new AnimatedSprite[3];
	
	AnimatedSprite continueSprite;
	AnimatedSprite newGameSprite;
	
	AnimatedSprite backKeyBg = null;
	AnimatedSprite menuKey = null;
	AnimatedSprite mapkey = null;
	AnimatedSprite BackPauseKey = null;
	
	AnimatedSprite menuKey2 = null;
	AnimatedSprite mapkey2 = null;
	AnimatedSprite BackPauseKey2 = null;
	
	AnimatedSprite noPopUp; //Shop
	
	//ShopScene
	AnimatedSprite TimeBuy;
	AnimatedSprite BombBuy;
	AnimatedSprite BatBuy;
	ChangeableText BuyBombCountText, BuyBatCountText, BuyTimeCountText, buyScore;
	int BuyBombCount, BuyBatCount, BuyTimeCount;
	
	//for Bat ani
	AnimatedSprite batSpr, batBlastSpr;
	
	AnimatedSprite  batHud,box1, box3, box2, soundSprite;
	/**
	 * soundVal is a press latch shared by all handlers. HUD buttons set it to 1 on ACTION_DOWN and
	 * clear it on ACTION_UP, so one press fires one action. The menu, map and resume keys work the
	 * other way round: DOWN clears it and UP fires the action.
	 */
	int soundVal, popupYval, backVal, levelcount;
	boolean msgVisible,bombAction, Bombselected, batSelet, batAction, batRight, 
	batleft, batDown, batUp, reduced, bsuspend, pauseBool, resetBool, soundBool, storePopUp;
	
	
	AnimatedSprite pausesprite;
	AnimatedSprite yesPopUp ;
	AnimatedSprite bombConfirm;
	AnimatedSprite timeConfirm;
	//Shop Choice
	AnimatedSprite batConfirm;
	
	
	Scene levelSelctionScene;
	int bombSelectValue;
	
	
	
	private Font smallfont,xFont;
	
	ChangeableText gift1Val,gift2Val,gift1CountVal,gift2CountVal;
	
	//Shop Scene
	AnimatedSprite NoScorePopUp;
	/**
	 * Only one shop offer can be pending at a time. key7press is bomb, key8press is bat and
	 * key9press is time, whether set from the buyText slots or from BombBuy, BatBuy and TimeBuy.
	 */
	boolean key7press, key8press, tryagainBool, levelBool, key9press;
	
	//For Time Increment Hud Touch
	int gametime, checkTime;
	
	
	ChangeableText scoreText,timetext,levelText,bombText,BatText;
	int score, level, batCount, bombCount,timeCount;
	
	
	int state;
	
	
	public List<TiledTextureRegion> listTR = new ArrayList<TiledTextureRegion>();
	public List<TiledTextureRegion> listOtherTR = new ArrayList<TiledTextureRegion>();

	public List<TiledTextureRegion> listtextTR = new ArrayList<TiledTextureRegion>();
	AnimatedSprite bg,congrtsbg,levelFailPopUP,timeBg;
	
	private Font mFont;
	//Score
	static int bestscore;
	
	AnimatedSprite bombBlast,TimeHud;
	
	//To Time Out Game
	AnimatedSprite timeOverBg;
	
	AnimatedSprite swipeDownImage, swipeLeftImage;
	
	// Creates the game scene's sprites, texts and touch handlers.
	public void initSprite(){
		
		// Precondition: the three region lists and mFont, xFont and smallfont must already be
		// loaded. This method reads listTR up to index 46, listtextTR up to 30 and listOtherTR up
		// to 18.
		TiledTextureRegion bgTextureRegion = listTR.get(1);
		bg = new AnimatedSprite(0, 0, bgTextureRegion);
		

		TiledTextureRegion levelCompTextregion = listtextTR.get(10);
		levelCom = new AnimatedSprite(0 + 140, 0, levelCompTextregion);
		
		 
		timeBg = new AnimatedSprite( 26, 309, listTR.get(36));
		timeOverBg = new AnimatedSprite(0,0, listTR.get(37));
		
		
		TiledTextureRegion gameOverregion = listOtherTR.get(8);
		
		
		gift1Val = new ChangeableText(80, 50, mFont, "/4");
		gift2Val = new ChangeableText(80, 100, mFont, "/4");
		
		gift1CountVal = new ChangeableText(70, 50, mFont, "0");
		gift2CountVal = new ChangeableText(70, 100, mFont, "0");
		
		TiledTextureRegion levelCompstrTextregion = listtextTR.get(7);
		// Centers the star inside a 524-wide area starting at x=129, and vertically in 480. For
		// example, a 200x100 region lands at (291, 190).
		levelComStar = new AnimatedSprite((524-levelCompstrTextregion.getWidth())/2+129, (480-levelCompstrTextregion.getHeight())/2 , levelCompstrTextregion);

		TiledTextureRegion levelFailpopupregion = listOtherTR.get(14);
		levelFailPopUP = new AnimatedSprite(0+140, (0), levelFailpopupregion);
		levelFailPopUP.setVisible(false);

		TiledTextureRegion gamepausedrigion = listtextTR.get(9);
	
		// Centers the sprite horizontally on x=360.
		gamepausedsprite=new AnimatedSprite((360-gamepausedrigion.getWidth()/2),60, gamepausedrigion);
		
		tileLoad();
		
		TiledTextureRegion tarshow = listTR.get(35);
		target1Show = new AnimatedSprite(15, 14, tarshow);
		// Each sprite gets its own region clone, because an AndEngine TiledTextureRegion holds the
		// current tile index. Sprites sharing one region would always show the same frame.
		target2Show = new AnimatedSprite(15, 14+56, tarshow.clone());
		
		TiledTextureRegion tl = listTR.get(35);
		//TargetText
		for (int i = 0; i < targetObj.length; i++) {
			if(targetObj[i]!=null)
				targetObj[i]=null;
			// One clone per target, so each target can show its own tile.
			targetObj[i] = new AnimatedSprite(0, 0, tl.clone());
			targetObj[i].setVisible(true);
		}
		
		TiledTextureRegion timerectrigion = listTR.get(43);
		TimeRect=new AnimatedSprite( 25, 307,timerectrigion);
		
		levelText=new  ChangeableText( 35.0f, 258.0f , mFont, level+"" , 100);
		timetext= new  ChangeableText( 701.0f, 149.0f , xFont, ":"+timeCount, 100);
		bombText= new  ChangeableText(701.0f, 76.0f , xFont, bombCount+"", 100);
		scoreText= new  ChangeableText( 12.0f, 197.0f , mFont, score+"" , 100);
		BatText= new  ChangeableText( 701.0f, 219.0f , xFont, batCount+"" , 100);
		
		
		 TiledTextureRegion buyTextreg = listtextTR.get(8);
		for(int i = 0 ; i <buyText.length ;i++){
    			// Slot 0 is the bomb offer. A press while the shop is open and no offer is pending
    			// shows the bomb confirmation, or NoScorePopUp if the score is short.
    			buyText[0]=new AnimatedSprite(186, 100, buyTextreg.clone()){
    				public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
    				
    					if(buyText[0].isVisible()){
    					if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
    							&& storePopUp){
    						if(!key7press && !key8press && !key9press){
    							popupYval = 0;
    							key7press=true;
    							msgVisible=true;
    							// The confirmation popups and yes/no keys are created at the end
    							// of this method. The handler only reads them at touch time, so
    							// this method must finish before any touch arrives.
    							if (score >= BUY_BOMB_COST) {
    								buyText[0].animate(new long[] { 100, 100 }, 1,
    										2, 0);
    								yesPopUp.setCurrentTileIndex(0);
    								noPopUp.setCurrentTileIndex(0);
    								bombConfirm.setVisible(true);
    								yesPopUp.setVisible(true);
    								noPopUp.setVisible(true);
    							} else {
    								NoScorePopUp.setVisible(true);
    							}

    						}
    						soundVal=1;
    					}
    					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
    						soundVal=0;
    					}
    					}
    					return true;
    				}
		        };

		        buyText[1]=new AnimatedSprite(334, 100, buyTextreg.clone()){
    				public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
    				
    					if(buyText[1].isVisible()){
    					if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
    							&& storePopUp){
    						if(!key7press && !key8press && !key9press){
    							popupYval = 0;
    							// Slot 1 is the time offer and sets key9press, not key8press.
    							key9press=true;
    							msgVisible=true;
    							if (score >= BUY_TIME_COST) {
    								buyText[1].animate(new long[] { 100, 100 }, 1,
    										2, 0);
    								yesPopUp.setCurrentTileIndex(0);
    								noPopUp.setCurrentTileIndex(0);
    								timeConfirm.setVisible(true);
    								yesPopUp.setVisible(true);
    								noPopUp.setVisible(true);
    							} else {
    								NoScorePopUp.setVisible(true);
    							}
    						}
    						soundVal=1;
    					}
    					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
    						soundVal=0;
    					}
    				}
    					return true;
    			}
		        };

		        buyText[2]=new AnimatedSprite(482, 100, buyTextreg.clone()){
    				public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
    				
    					if(buyText[2].isVisible()){
    					if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
    							&& storePopUp){
    						if(!key7press && !key8press && !key9press){
    							popupYval = 0;
    							// Slot 2 is the bat offer and sets key8press.
    							key8press=true;
    							msgVisible=true;
    							if (score >= BUY_BAT_COST) {
    								buyText[2].animate(new long[] { 100, 100 }, 1,
    										2, 0);
    								yesPopUp.setCurrentTileIndex(0);
    								noPopUp.setCurrentTileIndex(0);
    								batConfirm.setVisible(true);
    								yesPopUp.setVisible(true);
    								noPopUp.setVisible(true);
    							} else {
    								NoScorePopUp.setVisible(true);
    							}
    						}
    						soundVal=1;
    					}
    					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
    						soundVal=0;
    					}
    				}
    					return true;
    			}
		        };

			buyText[i].setVisible(false);
		
		} 
		
		//for Bat Sprite
		TiledTextureRegion bombBlastreg = listTR.get(13);
			
		batSpr = new AnimatedSprite(669.0f, 295, listTR.get(42));
		batSpr.setVisible(false);
		batBlastSpr = new AnimatedSprite(669.0f, 295,listTR.get(42));
		batBlastSpr.setVisible(false);
		
		batHud=new AnimatedSprite( 658, 223,listTR.get(44)){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The bat is ignored while the game is suspended, paused, showing a message, or on
				// a fail or level-complete screen.
				if(batHud.isVisible() && !bsuspend && !pauseBool && !msgVisible && !tryagainBool && !levelBool){
			if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
				// Selecting the bat needs a bat in stock and no bomb selected. All four direction
				// flags are cleared so that a fresh direction must be chosen.
				if( batCount > 0 && !batAction && !batSelet  && !Bombselected)
				{
					batSelet=true;
					batHud.animate(200);
					batleft=false;
					batRight=false;
					batUp=false;
					batDown=false;									
				}
				else if(batSelet)
				{
					
					if(bombBlast.isAnimationRunning())
						bombBlast.stopAnimation();
					
					batSelet=false;
					batleft=false;
					batRight=false;
					batUp=false;
					batDown=false;	
					
				}
			soundVal=1;
			}
			if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
				soundVal=0;
			}
				}
			return true;
		}
		};
		
		bombBlast=new AnimatedSprite(659.0f, 80,bombBlastreg){
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(bombBlast.isVisible() && !bsuspend && !tryagainBool && !msgVisible && !pauseBool && !levelBool){
				if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// A bomb can be armed only with stock left and with no bomb or bat already
					// armed or in action. A second press while armed disarms it.
					if( bombCount > 0 && !bombAction && !Bombselected && !batSelet && !batAction)
					{
						Bombselected=true;
						bombBlast.animate(200);
						for(int i = 0; i < tileSpr.length; i++){
							// Read as 10 rows of 11 (index = row*11 + col), this shows rows 1–8
							// and columns 1–9 and hides the border. For example, 12 is shown, 21
							// (col 10) and 22 (col 0) are hidden, and 99–109 (row 9) are hidden.
							if(i>11 && i<99 && (i%11)!=0 && i%11!=10){
								tileSpr[i].setVisible(true);
							}
							else{
								tileSpr[i].setVisible(false);
							}
							}
						for(int i = 0; i < tileAnimation.length; i++){
							tileAnimation[i].setVisible(false);
							
							}
							// Starts each bomb placement with no target chosen.
							bombSelectValue = 0;
					}else if(Bombselected){
						for (int i = 0; i < blastSelection.length; i++) {
							blastSelection[i].setVisible(false);
						}
						if(bombBlast.isAnimationRunning())
							bombBlast.stopAnimation();
						Bombselected=false;
						}
				soundVal=1;
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					soundVal=0;
				}
				}
				return true;
			}
		};
		
		TiledTextureRegion timecoltreg = listTR.get(14);
		
		TimeHud=new AnimatedSprite( 652, 155,timecoltreg){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(TimeHud.isVisible() && !bsuspend && !msgVisible && !pauseBool && !tryagainBool && !levelBool){
			// Extra time is only granted while gametime is below 70, and each grant uses one
			// timeCount. For example, 65 becomes 105. The result can never exceed 109.
			if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && gametime < 70){
				if( timeCount > 0 && gametime < 70)
				{
					gametime += 40;
					timeCount -= 1;
					
					timeCountMusicStop();
					bgMusicPlay();
				}
			soundVal=1;
			}
			if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
				soundVal=0;
			}
			}
			return true;
		}
		};
		
		
		
		TiledTextureRegion shopBuyreg = listTR.get(46);
		
		shopicon=new AnimatedSprite( 658,290,shopBuyreg ){
	        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(shopicon.isVisible()){
	        if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
	        		&& shopicon.isVisible()){
	        	// The shop cannot be toggled while paused, in help, or on a fail or level-complete
	        	// screen.
	        	if(!pauseBool && !resetBool && !tryagainBool && !levelBool){
	        	// The shop icon toggles the shop. This branch closes it, drops any pending offer
	        	// and clears the basket counts.
	        	if(storePopUp){
	        		storePopUp = false;
		        		bsuspend=false;
		        		msgVisible=false;
		        		key7press=false;
		        		bombConfirm.setVisible(false);
		        		key8press = false;
		        		batConfirm.setVisible(false);
		        		 yesPopUp.setVisible(false) ; 
		        		noPopUp.setVisible(false);
		        		key9press = false;
		        		NoScorePopUp.setVisible(false);
		        		timeConfirm.setVisible(false);
	        		if(shopicon.isAnimationRunning())
	        			shopicon.stopAnimation();
	        		BombBuy.setVisible(false);
            		TimeBuy.setVisible(false);
            		BatBuy.setVisible(false);
            		buyScore.setVisible(false);
            		BuyBatCountText.setVisible(false);
        			BuyTimeCountText.setVisible(false);
        			BuyBombCountText.setVisible(false);
        			// msgVisible was cleared a few lines up, so box1 is always hidden here.
        			if(!msgVisible)
	            					box1.setVisible(false);
            		box2.setVisible(false);
            		box3.setVisible(false);
            		// These unregister calls must mirror the registrations made when the shop
            		// opens, including all three buyText slots and popUpexit. Otherwise closed
            		// items keep receiving touches.
            		gameScene.unregisterTouchArea(TimeBuy);
            		gameScene.unregisterTouchArea(BatBuy);
            		gameScene.unregisterTouchArea(BombBuy);
            		gameScene.unregisterTouchArea(popUpexit);
            		gameScene.unregisterTouchArea(buyText[0]);
    				gameScene.unregisterTouchArea(buyText[1]);
    				gameScene.unregisterTouchArea(buyText[2]);
            		popUpexit.setVisible(false);
        			for (int i = 0; i < buyText.length; i++) {
        				buyText[i].setVisible(false);
        				}
        			scoreBoard.setVisible(false);
        			buyScore.setVisible(false);
        			BuyBombCount = 0;
        			BuyBatCount = 0;
        			BuyTimeCount = 0;
	        		}else{
	        			// Opening the shop over a message hides that message first.
	        			if(msgVisible){
	        				 popUpInitial.setVisible(false);
		            	  	popUpIns.setVisible(false);
		            	  	popUpIns1.setVisible(false);
		            	  	popUpTapSc.setVisible(false);
		            	  	box3.setVisible(false);
		            	  	box2.setVisible(false);
	        			}
	        			
	        			BuyBombCount = 0;
	        			BuyBatCount = 0;
	        			BuyTimeCount = 0;
	        			
	        			
					timeCountMusicStop();

					popUpMusicPlay();
	        		popupYval = 0;
	        		storePopUp = true;
	        		// bsuspend blocks the HUD handlers while the shop is open. The sound toggle
	        		// checks storePopUp, so it still works in the shop.
	        		bsuspend = true;
	        		gameScene.registerTouchArea(TimeBuy);
	        		gameScene.registerTouchArea(BatBuy);
	        		gameScene.registerTouchArea(BombBuy);
	        		
					gameScene.registerTouchArea(buyText[0]);
					gameScene.registerTouchArea(buyText[1]);
					gameScene.registerTouchArea(buyText[2]);
	        		
	        		gameScene.registerTouchArea(popUpexit);
	        		
	        		shopicon.animate(200);
	        	}
	        	}
	         	soundVal=1;
	         	}
	        	if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
				soundVal=0;
			}
			}
				return true;
	        }
		};
		
		
		TiledTextureRegion shopexitreg = listtextTR.get(30);
		
		// Centered on x=460, and placed one region height below y=240.
		popUpexit=new AnimatedSprite( 460-(shopexitreg.getWidth()/2), shopexitreg.getHeight()+240 ,shopexitreg ){
		        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(popUpexit.isVisible()){
	        // The press is armed on DOWN by switching to tile 1. Any later event, normally the UP,
	        // then closes the shop because the tile index is already 1. The close is skipped while
	        // an offer or the no-score message is pending.
	        if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP
	        		|| popUpexit.getCurrentTileIndex()==1){
	        	if(storePopUp && !NoScorePopUp.isVisible() && !key7press
	        			&& !key8press && !key9press){
	        		popUpexit.setCurrentTileIndex(0);
	        		
	        		storePopUp = false;
	        		BuyBombCount = 0;
            			BuyBatCount = 0;
            			BuyTimeCount = 0;
	        		bsuspend = false;
	        		if(shopicon.isAnimationRunning())
	        			shopicon.stopAnimation();
	        		BombBuy.setVisible(false);
            		TimeBuy.setVisible(false);
            		BatBuy.setVisible(false);
            		box1.setVisible(false);
            		box2.setVisible(false);
            		box3.setVisible(false);
            		buyScore.setVisible(false);
            		BuyBatCountText.setVisible(false);
        			BuyTimeCountText.setVisible(false);
        			BuyBombCountText.setVisible(false);
            		popUpexit.setVisible(false);
            		gameScene.unregisterTouchArea(TimeBuy);
            		gameScene.unregisterTouchArea(BatBuy);
            		gameScene.unregisterTouchArea(BombBuy);
            		gameScene.unregisterTouchArea(popUpexit);
            		gameScene.unregisterTouchArea(buyText[0]);
    				gameScene.unregisterTouchArea(buyText[1]);
    				gameScene.unregisterTouchArea(buyText[2]);
        			for (int i = 0; i < buyText.length; i++) {
        				buyText[i].setVisible(false);
        				}
        			
        			scoreBoard.setVisible(false);
        			buyScore.setVisible(false);
        		}
	        	// Dismissing the no-score message only clears the pending offer. The shop itself
	        	// stays open.
	        	if(NoScorePopUp.isVisible()){
	        		
	        		popUpexit.setCurrentTileIndex(0);
	        		
	        		key7press=false;
	        		key8press = false;
	        		key9press = false;
	        		msgVisible = false;
	        		NoScorePopUp.setVisible(false);
	        	}
	        	soundVal=1;
	         	}
	        	// The exit key is only highlighted when nothing pending would block the close.
	        	if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
	        		if(storePopUp && !NoScorePopUp.isVisible() && !key7press
		        			&& !key8press && !key9press){
					popUpexit.setCurrentTileIndex(1);
					}
				soundVal=0;
			}
			}
				return true;
	        }
		};
		
		
		
		TiledTextureRegion bombBuyreg = listTR.get(17);
		
		
		
		// Shares key7press with buyText[0], so both buttons lead to the same pending bomb
		// purchase.
		BombBuy=new AnimatedSprite( 186,100,bombBuyreg ){
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(BombBuy.isVisible()){
	        if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
	        		&& storePopUp){
	        	if(!key7press && !key8press && !key9press){
	        		key7press=true;
	        		msgVisible = true;
	        		if (score >= BUY_BOMB_COST) {
    					bombConfirm.setVisible(true);
    					yesPopUp.setCurrentTileIndex(0);
    					noPopUp.setCurrentTileIndex(0);
    					yesPopUp.setVisible(true);
    					noPopUp.setVisible(true);
    				} else {
    					NoScorePopUp.setVisible(true);
    				}

		        	}
	         	soundVal=1;
	         	}
	        	if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
				soundVal=0;
			}
			}
				return true;
	        }
		};
		

		
		TiledTextureRegion timeBuyreg = listTR.get(18);
		TimeBuy=new AnimatedSprite( 334,100,timeBuyreg ){
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(TimeBuy.isVisible()){
	        if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
	        		&& storePopUp){
	        	if(!key7press && !key8press && !key9press){
	        		key9press=true;
	        		msgVisible = true;
	        		if (score >= BUY_TIME_COST) {
    					yesPopUp.setCurrentTileIndex(0);
    					noPopUp.setCurrentTileIndex(0);
    					timeConfirm.setVisible(true);
    					yesPopUp.setVisible(true);
    					noPopUp.setVisible(true);
    				} else {
    					NoScorePopUp.setVisible(true);
    				}
		        	}
	         	soundVal=1;
	         	}
	        	if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
				soundVal=0;
			}
			}
				return true;
	        }
		};
		

		TiledTextureRegion batBuyReg = listTR.get(45);
		
		BatBuy=new AnimatedSprite( 482,100,batBuyReg ){
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(BatBuy.isVisible()){
	        if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
	        		&& storePopUp){
	        	if(!key7press && !key8press && !key9press){
	        		key8press=true;
	        		msgVisible = true;
	        		if (score >= BUY_BAT_COST) {
    					yesPopUp.setCurrentTileIndex(0);
    					noPopUp.setCurrentTileIndex(0);
    					batConfirm.setVisible(true);
    					yesPopUp.setVisible(true);
    					noPopUp.setVisible(true);
    				} else {
    					NoScorePopUp.setVisible(true);
    				}
		        	}
	         	soundVal=1;
	         	}
	        	if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
				soundVal=0;
			}
			}
				return true;
	        }
		};
	
		
	
		// The positions are derived from BombBuy, BatBuy and TimeBuy, so these texts must be
		// created after those sprites.
		BuyBombCountText = new ChangeableText( BombBuy.getX()+84, BombBuy.getY()+39.0f, smallfont,BuyBombCount+"", 100);
	 	BuyBatCountText = new ChangeableText( BatBuy.getX()+84,BatBuy.getY()+39.0f, smallfont,BuyBatCount+"", 100);
	 	BuyTimeCountText = new ChangeableText( TimeBuy.getX()+84, TimeBuy.getY()+39.0f, smallfont,BuyTimeCount+"", 100);
	 	
	 	BuyBatCountText.setVisible(false);
	 	BuyTimeCountText.setVisible(false);
	 	BuyBombCountText.setVisible(false);
	 	
		handSpr = new AnimatedSprite(360, 240, listTR.get(3));
		
		
		bombSpr = new AnimatedSprite(360, 240, listTR.get(13));
		bombSpr.setVisible(false);
		
		Lifespr = new AnimatedSprite(360,240, listTR.get(14));
		Lifespr.setVisible(false);
		
		
		
		// tileAnimation entries take consecutive regions: listTR 22 through 31 for the 10 slots.
		int tileanireg = 22;
		for(int i = 0 ; i <tileAnimation.length ;i++){
			tileAnimation[i]=new AnimatedSprite( 360, 240, listTR.get( tileanireg +i));
			tileAnimation[i].setVisible(false);
		}
		
		for(int i=0 ; i < targetAni.length ; i++ ){
			targetAni[i] = new AnimatedSprite(0, 0, listTR.get(5));
		}
		
		
		TiledTextureRegion region1 = listTR.get(29);
		congrtsbg = new AnimatedSprite(0 + 140, 0, listtextTR.get(6));
		congrtsbg.setVisible(false);
		 
		 
		 TiledTextureRegion box3reg = listTR.get(6);
		 box1 = new AnimatedSprite( 129, 0, listTR.get(4));
		 box1.setVisible(false);
		 // Vertically centered on y=240.
		 box3 = new AnimatedSprite( 123, 240-(box3reg.getHeight()/2), box3reg);
		 box3.setVisible(false);
		 box2 = new AnimatedSprite((0+140), 79, listTR.get(41));
		 box2.setVisible(false);
		 // These popups are positioned relative to box2, which must exist before them.
		 popUpInitial = new AnimatedSprite(10+box2.getX(), 105, listtextTR.get(12));
		 popUpInitial.setVisible(false);
		
		 popUpIns1 = new AnimatedSprite(115+box2.getX(), 80, listtextTR.get(13));
		 popUpIns1.setVisible(false);
		
		 popUpTapSc = new AnimatedSprite(40+box2.getX(), 320, listtextTR.get(17));
		 popUpTapSc.setVisible(false);
		
		 popUpIns = new AnimatedSprite(35+box2.getX(), 50, listtextTR.get(14));
		 popUpIns.setVisible(false);
		 
		 scoreBoard = new AnimatedSprite(120+box2.getX(), 15, listtextTR.get(16));
		 scoreBoard.setVisible(false);
		 buyScore = new ChangeableText(scoreBoard.getX()+102,scoreBoard.getY()+7, mFont, score+"", 100);
		 buyScore.setVisible(false);                       
		
				 for(int i=0;i<blastSelection.length;i++){
					 // Slots 0–5 use listTR 7–12. Slot 6 uses region 16, because 13–15 hold the
					 // bomb, time and help regions.
					 if(i!=6){
						 blastSelection[i] = new AnimatedSprite(0,0, listTR.get(i+7));
						 blastSelection[i].setVisible(false);
					 }else{
						 blastSelection[6] = new AnimatedSprite(0,0, listTR.get(16));
						 blastSelection[6].setVisible(false);
					 }
				 }
		 
				 TiledTextureRegion soundRegion = listTR.get(21);
				 soundSprite = new AnimatedSprite(0 +660,  0, soundRegion){
				 	public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				 		// Unlike the other HUD buttons, sound can be toggled while the shop is
				 		// open, even though bsuspend is set then.
				 		if((!bsuspend || storePopUp) && !pauseBool  && !tryagainBool){
				 			if(soundVal==0 && pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN
				 					&& (!bsuspend || storePopUp)){
				 				soundVal=1;
				 				// Tile 0 means sound on and tile 1 means muted. Muting stops every
				 				// track, and unmuting restarts only the background music.
				 				if(soundSprite.getCurrentTileIndex()==0){
				 					soundSprite.setCurrentTileIndex(1);
				 					bgMusicStop();
				 					matchMusicStop();
				 					popUpMusicStop();
				 					bombmusicStop();
				 					levelMusicStop();
				 					tryagainMusicStop();
				 					batmusicStop();
				 					batAniMusicStop();
				 					timeCountMusicStop();
									soundBool=false;
				 				}else{
				 					if(!bsuspend || storePopUp){
				 					soundSprite.setCurrentTileIndex(0);
				 					soundBool=true;
				 					bgMusicPlay();
				 					}
				 				}
				 			}
				 				
				 			if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
				 				soundVal=0;
				 			}
				 		}
				 		return true;
			 	}};
		
				 
				
		TiledTextureRegion resetTextueregion = listTR.get(15);
		helpHud=new AnimatedSprite( 659, 350,resetTextueregion){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(soundVal == 0 && pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN 
					&& !pauseBool && !msgVisible && !resetBool ){
				if(!bsuspend && !tryagainBool && !levelBool)
					if(!msgVisible && !box3.isVisible())
						{
						// popupYval 79 matches box2's y. box3 starts one height above the top
						// edge, fully out of view.
						popupYval = 79;
						msgVisible=true;
						resetBool=true;
						box1.setVisible(true);
						box3.setPosition(box3.getX(), -box3.getHeight());
						box3.setVisible(true);
                    timeCountMusicStop();
				    matchMusicStop();					
					popUpMusicPlay();
					if(!helpHud.isAnimationRunning())
	    				helpHud.animate(200);
					}
				else{
				if(popUpIns.isVisible() && resetBool){
						
					popUpMusicStop();
					msgVisible=false;
					resetBool=false;
						box1.setVisible(false);
						box2.setVisible(false);
						box3.setVisible(false);
						 popUpIns.setVisible(false);
						 popUpTapSc.setVisible(false);
						 
							if(helpHud.isAnimationRunning())
								helpHud.stopAnimation();
						}
					}	

				soundVal=1;
				}
			
			if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
				soundVal=0;
			}
		return true;
			}
		};
		
		
		
		TiledTextureRegion pauseregion = listTR.get(20);
		pausesprite=new AnimatedSprite( 661, 480-pauseregion.getHeight(),pauseregion){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
					// Pause is ignored while the second set of menu keys is showing.
					if(!menuKey2.isVisible()){
						if(soundVal == 0 && pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) 
						{
							if(!pauseBool && !menuKey.isVisible())
							{
							
							box1.setVisible(true);
							if(box3.isVisible()){
								box3.setVisible(false);
							}
							if(box2.isVisible()){
								box2.setVisible(false);
							}								
							gamepausedsprite.setVisible(true);
							pausesprite.setCurrentTileIndex(0);
							// bsuspend and pauseBool together block every HUD handler until a
							// resume key clears them.
							bsuspend = true;
							
							Log.v("pause", "Pause met called");
							pauseBool=true;
							bgMusicStop();
							reduced=false;
							
							backkeyImage();
							
							}
						soundVal=1;
						}
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
						soundVal=0;
						}
					}
				
				return true;
			}
		};
		
		TiledTextureRegion backkeybgregion = listTR.get(39);
		backKeyBg = new AnimatedSprite( 566, 480-backkeybgregion.getHeight(),backkeybgregion );
		backKeyBg.setVisible(false);
		
		TiledTextureRegion menuregion = listTR.get(32);
		menuKey=new AnimatedSprite( 213, 306,menuregion){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(menuKey.isVisible()){
				// Acts on release; the DOWN branch below only arms the highlight. bestscore is
				// static, so the best result survives scene changes.
				if(soundVal == 0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				soundVal=1;
				if(bestscore < score)
					bestscore = score;
				
				backKeyACt();
				if(menuKey.isVisible()){
					box1.setVisible(false);
					backKeyBg.setVisible(false);
					menuKey.setVisible(false);
					mapkey.setVisible(false);
					mapkey2.setVisible(false);
					BackPauseKey.setVisible(false);
					BackPauseKey2.setVisible(false);
					
					gameScene.unregisterTouchArea(menuKey);
					gameScene.unregisterTouchArea(mapkey);
					gameScene.unregisterTouchArea(mapkey2);
					gameScene.unregisterTouchArea(BackPauseKey);
					gameScene.unregisterTouchArea(BackPauseKey2);
					}
				timerCancel();
				menuKey.setCurrentTileIndex(0);
				menuScene.reset();
				continueSprite.setCurrentTileIndex(0);
				newGameSprite.setCurrentTileIndex(0);
				backVal=0;
				mEngine.setScene(menuScene);
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					menuKey.setCurrentTileIndex(1);
					soundVal=0;
          		}
			}
			return true;
			}
		};
		
		 menuKey.setVisible(false);
		
		 TiledTextureRegion menuregion2 = listOtherTR.get(17);
			menuKey2=new AnimatedSprite( 230, 395,menuregion2){
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(menuKey2.isVisible()){
					if(soundVal == 0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					soundVal=1;
					if(bestscore < score)
						bestscore = score;
					
					backKeyACt();
					if(menuKey.isVisible()){
					box1.setVisible(false);
					backKeyBg.setVisible(false);
					menuKey2.setVisible(false);
					mapkey.setVisible(false);
					mapkey2.setVisible(false);
					BackPauseKey.setVisible(false);
					BackPauseKey2.setVisible(false);
					
					gameScene.unregisterTouchArea(menuKey2);
					gameScene.unregisterTouchArea(mapkey);
					gameScene.unregisterTouchArea(mapkey2);
					gameScene.unregisterTouchArea(BackPauseKey);
					gameScene.unregisterTouchArea(BackPauseKey2);
					}
					timerCancel();
					menuKey2.setCurrentTileIndex(0);
					menuScene.reset();
					continueSprite.setCurrentTileIndex(0);
					newGameSprite.setCurrentTileIndex(0);
					backVal=0;
					mEngine.setScene(menuScene);
					}
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
						menuKey2.setCurrentTileIndex(1);
						soundVal=0;
	              		}
				}
				return true;
				}
			};
			
			 menuKey2.setVisible(false);
	 
			 
			 		
		TiledTextureRegion mapregion = listTR.get(2);
		mapkey=new AnimatedSprite( 460, 306,mapregion){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	
				if(mapkey.isVisible()){
				if(soundVal == 0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				soundVal=1;
				
				if(bestscore < score)
					bestscore = score;
				
				backKeyACt();
				if(menuKey.isVisible()){
					pauseBool=false;
					box1.setVisible(false);
					backKeyBg.setVisible(false);
					menuKey.setVisible(false);
					menuKey2.setVisible(false);
					mapkey.setVisible(false);
					
					gameScene.unregisterTouchArea(menuKey);
					gameScene.unregisterTouchArea(menuKey2);
					gameScene.unregisterTouchArea(mapkey);
					gameScene.unregisterTouchArea(BackPauseKey);
					gameScene.unregisterTouchArea(BackPauseKey2);
					}
				
				// The level map is entered with state 1 and levelcount 1 before replaceLevel runs.
				state=1;
				levelcount=1;
				replaceLevel();
				soundVal=0;
				mapkey.setCurrentTileIndex(0);
				levelSelctionScene.setVisible(true);
				mEngine.setScene(levelSelctionScene);
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					mapkey.setCurrentTileIndex(1);
					soundVal=0;
				}
			}
				return true;
			}
		};
		
		 mapkey.setVisible(false);
		 
		 TiledTextureRegion mapregion2 = listOtherTR.get(16);
			mapkey2=new AnimatedSprite( 450, 401,mapregion2){
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	
					if(mapkey2.isVisible()){
					if(soundVal == 0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					soundVal=1;
					
					if(bestscore < score)
						bestscore = score;
					
					backKeyACt();
					if(menuKey2.isVisible()){
						pauseBool=false;
						box1.setVisible(false);
						backKeyBg.setVisible(false);
						menuKey.setVisible(false);
						menuKey2.setVisible(false);
						mapkey2.setVisible(false);
						
						gameScene.unregisterTouchArea(menuKey);
						gameScene.unregisterTouchArea(menuKey2);
						gameScene.unregisterTouchArea(mapkey2);
						gameScene.unregisterTouchArea(BackPauseKey);
						gameScene.unregisterTouchArea(BackPauseKey2);
						}
					
					state=1;
					levelcount=1;
					replaceLevel();
					soundVal=0;
					mapkey2.setCurrentTileIndex(0);
					levelSelctionScene.setVisible(true);
					mEngine.setScene(levelSelctionScene);
					}
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
						mapkey2.setCurrentTileIndex(1);
						soundVal=0;
					}
				}
					return true;
				}
			};
			
			 mapkey2.setVisible(false);
			 
		
		TiledTextureRegion backpause = listTR.get(40);
		BackPauseKey=new AnimatedSprite( 337, 306,backpause){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Resume also acts on release. Popup boxes owned by the shop, help or
					// level-complete screens stay visible.
					if(BackPauseKey.isVisible() && soundVal == 0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
				soundVal=1;

				if(menuKey.isVisible()){
					box1.setVisible(false);
					backKeyBg.setVisible(false);
					menuKey.setVisible(false);
					menuKey2.setVisible(false);
					mapkey.setVisible(false);
					mapkey2.setVisible(false);
					BackPauseKey.setVisible(false);
					
					gameScene.unregisterTouchArea(menuKey);
					gameScene.unregisterTouchArea(menuKey2);
					gameScene.unregisterTouchArea(mapkey);
					gameScene.unregisterTouchArea(mapkey2);
					gameScene.unregisterTouchArea(BackPauseKey);
					
					// Coming back from a failed level sets checkTime to 5. From a completed level
					// it is set to 1 below.
					if(tryagainBool){
						checkTime = 5;
						levelFailPopUP.setVisible(false);
						}
					box3.setVisible(false);
					box2.setVisible(false);
          			if(!storePopUp && !msgVisible && !resetBool && !levelBool)
          				box1.setVisible(false);
					// bsuspend stays set while the shop is open, so the HUD remains blocked behind
					// it.
					if(!storePopUp)
					bsuspend=false;
					pauseBool=false;
					if(levelBool)
						checkTime = 1;
					
					bgMusicPlay();
					
					BackPauseKey.setCurrentTileIndex(0);
					pausesprite.setCurrentTileIndex(1);
					
					}
				
				}
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
						BackPauseKey.setCurrentTileIndex(1);
						soundVal=0;
					}
				return true;
			}
		};
		
		BackPauseKey.setVisible(false);
		 
			TiledTextureRegion backpause2 = listOtherTR.get(18);
			BackPauseKey2 = new AnimatedSprite( 340, 402, backpause2) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
						if(BackPauseKey2.isVisible() && soundVal == 0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					soundVal=1;
					if(menuKey2.isVisible()){
						box1.setVisible(false);
						backKeyBg.setVisible(false);
						menuKey.setVisible(false);
						menuKey2.setVisible(false);
						mapkey.setVisible(false);
						mapkey2.setVisible(false);
						BackPauseKey2.setVisible(false);
						
						gameScene.unregisterTouchArea(menuKey);
						gameScene.unregisterTouchArea(menuKey2);
						gameScene.unregisterTouchArea(mapkey);
						gameScene.unregisterTouchArea(mapkey2);
						gameScene.unregisterTouchArea(BackPauseKey2);
						
						if(tryagainBool){
							checkTime = 5;
							levelFailPopUP.setVisible(false);
							}
						box3.setVisible(false);
						box2.setVisible(false);
	          			if(!storePopUp && !msgVisible && !resetBool && !levelBool )
	          				box1.setVisible(false);
						if(!storePopUp)
						bsuspend=false;
						pauseBool=false;
						if(levelBool)
							checkTime = 1;
						
						bgMusicPlay();
						
						BackPauseKey2.setCurrentTileIndex(0);
						pausesprite.setCurrentTileIndex(1);
						
						}
					
					}
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							BackPauseKey2.setCurrentTileIndex(1);
							soundVal=0;
						}
					return true;
				}
			};
			BackPauseKey2.setVisible(false);
		 
		 //Shop Scene 
		 batConfirm = new AnimatedSprite(130, 20+(buyText[0].getY()+buyText[0].getHeight()) , listtextTR.get(18));
		 bombConfirm = new AnimatedSprite(130, 20+(buyText[0].getY()+buyText[0].getHeight()) , listtextTR.get(19));
		 timeConfirm = new AnimatedSprite(130, 20+(buyText[0].getY()+buyText[0].getHeight()) , listtextTR.get(20));
		 NoScorePopUp = new AnimatedSprite(130, 20+(buyText[0].getY()+buyText[0].getHeight()) , listtextTR.get(21));
		 yesPopUp = new AnimatedSprite(120+batConfirm.getX(), 85+batConfirm.getY(), listtextTR.get(22));
		 noPopUp = new AnimatedSprite(280+batConfirm.getX(), 85+batConfirm.getY(), listtextTR.get(23));
		 
		 yesPopUp.setCurrentTileIndex(0);
		 noPopUp.setCurrentTileIndex(0);
		 
		swipeDownImage = new AnimatedSprite(88, 352, listTR.get(0));
		swipeLeftImage = new AnimatedSprite(529, 81, listTR.get(0));
		// One region serves both swipe hints. The down hint is the left hint rotated by 90
		// degrees.
		swipeDownImage.setRotation(90f);	
		swipeDownImage.setVisible(false);
		swipeLeftImage.setVisible(false);

		
	}

	
}
