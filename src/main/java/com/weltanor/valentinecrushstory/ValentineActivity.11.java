package com.weltanor.valentinecrushstory;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Routes touches and the back key according to whichever scene the engine currently shows.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener{
	//===================================================
	//objects Declaration
	//===================================================
	
	//Scene Declaration
	Scene levelSelctionScene;
	Scene shopScene =null;
	Scene menuScene=null;
	Scene gameScene=null;
	Scene helpScene=null;
	Scene aboutScene=null;
	
	// SpriteDeclaration
	AnimatedSprite popUpInitial=null;
    AnimatedSprite popUpIns=null;
    AnimatedSprite popUpIns1=null;
    AnimatedSprite popUpTapSc=null;
	AnimatedSprite handSpr=null;
	AnimatedSprite bombSpr=null;
	AnimatedSprite helpHud=null;
	/**
	 * Holds exactly 110 tiles, and the hit test loops over indices 0 to 109.
	 */
	AnimatedSprite[] tileSpr=new AnimatedSprite[110];
	AnimatedSprite menuKey=null;
	AnimatedSprite mapkey=null;
	AnimatedSprite BackPauseKey=null;
	AnimatedSprite menuKey2=null;
	AnimatedSprite mapkey2=null;
	AnimatedSprite BackPauseKey2=null;
	AnimatedSprite backSprhelp=null;
	AnimatedSprite backSprabout=null;
	AnimatedSprite backSprlevel=null;
	AnimatedSprite noPopUp,yesPopUp,NoScorePopUp,bombConfirm,BombBuy,BatBuy,batBlastSpr,batConfirm,timeConfirm;
	AnimatedSprite congrtsbg,helpSprite,aboutSprite,continueSprite,newGameSprite;
	AnimatedSprite batSpr,box1,box2,box3;
	AnimatedSprite rightArrow,leftArrow;
	   //Save game components
	
	SharedPreferences myPrefs;
	
	//Variable Declaration
	
	int helptextY;
	int bombCount,batCount,handCount,touchX,touchY,score,fireCount,level,fire1Col,iceFrame,trasprnt,BuyBombCount,BuyBatCount,BuyTimeCount;
	int timeCount,aftInt,swipeVisVal;
	boolean bsuspend,firepressed,msgVisible,Bombselected,pauseBool,levelBool,tryagainBool,resetBool,batSelet,batRight,batleft;
	boolean batSelectVal,batAction,batDown,batUp,batrow,batReached,
	 storePopUp,msgVisibleshop,key7press,key8press,key9press,key7shop,key8shop,key9shop;  
	
	int soundVal;
	int backVal;
	
	//chanegable text
	ChangeableText timetext;
	ChangeableText bombText;
	ChangeableText BatText;
	int bombSelectValue;
	
	
	
	//Scene Touch Action Event
	@Override
	public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
		//======================================================
		//Game Level selection Scene Action calls
		//======================================================
		if (mEngine.getScene() == levelSelctionScene) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				touchX=(int)pSceneTouchEvent.getX();
				touchY=(int)pSceneTouchEvent.getY();
				if(touchY>413 && touchY<=480){
					if(touchX<138){
						backSprlevel.setCurrentTileIndex(1);
					}
				}
				if(touchY>160 && touchY<320 && touchX<240 && touchX>0 ){
					rightArrow.setCurrentTileIndex(1);
				}
				else if(touchY>160&&touchY<320&&touchX>rightArrow.getX()&&touchY<720){
					leftArrow.setCurrentTileIndex(1);
				}
				// soundVal is reset on every press and set to 1 once an arrow fires, so one
				// release triggers at most one page change.
				soundVal=0;
				break;
			case TouchEvent.ACTION_UP:
				if(soundVal==0){
					if(touchY>413 && touchY<=480){
						if(touchX<138){
							backSprlevel.setCurrentTileIndex(0);
							// onKeyUp here never reads its event, so passing null is enough to
							// reuse the back handling.
							onKeyUp(KeyEvent.KEYCODE_BACK, null);
						}
					}
					if((pSceneTouchEvent.getY()>160)&&(pSceneTouchEvent.getY()<320)&&(pSceneTouchEvent.getX()<240&&pSceneTouchEvent.getX()>0)){
						if(soundVal==0){
							soundVal=1;
							onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT,null);
						}
					}
					else if((mEngine.getScene() == levelSelctionScene) && 
							(pSceneTouchEvent.getY()>160)&&(pSceneTouchEvent.getY()<320)&&(pSceneTouchEvent.getX()>480&& pSceneTouchEvent.getX()<720)&&soundVal==0){
						soundVal=1;
						onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
					}
				}
				break;
			}
		}
		else if (mEngine.getScene() == shopScene) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				if(msgVisibleshop){
					// && binds tighter than ||, so each flag is paired with its own price. The
					// message is cleared only when the flagged item costs more than the current
					// score.
					if(key7shop && score<3500||key8shop && score<7500 ||key9shop &&score<2500){
						 key7shop=false;
						 key8shop=false;
						 key9shop=false;
						 msgVisibleshop=false;
					}
				}
				
				break;
			  }
		}
		else if (mEngine.getScene() == helpScene) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				touchX=(int)pSceneTouchEvent.getX();
				touchY=(int)pSceneTouchEvent.getY();
				if(touchY>413 && touchY<=480){
					if(touchX<138){
						backSprhelp.setCurrentTileIndex(1);
					}
				}
				// checking up touch condition
				if((touchX>226 && touchX<529) && (touchY>0 && touchY<=110)){
					// The bound is checked before the step, so helptextY can pass the limit by up
					// to 9. For example, -960 becomes -970.
					if (helptextY>-966){
					helptextY = helptextY-10;
					}
				}
				else 	if((touchX>226 && touchX<529) && (touchY>=438)){
					if(helptextY<120){
					helptextY = helptextY+10;
					}
				}
				break;
			case TouchEvent.ACTION_UP:
				if(touchY>413 && touchY<=480){
					if(touchX<138){
					onKeyUp(KeyEvent.KEYCODE_BACK, null);
					backSprhelp.setCurrentTileIndex(0);
					}
				}
				break;
			case TouchEvent.ACTION_MOVE:
				// touchY is not updated during a move, so once the drag passes 20 px, every
				// further move event scrolls another 10.
				int moving = (int) pSceneTouchEvent.getY()-touchY;
				if(moving>20){
			 if (helptextY>-966){
						helptextY = helptextY-10;
						}
				}else if((touchY -(int) pSceneTouchEvent.getY())>20)
			if(helptextY<120){
				helptextY = helptextY+10;
			}
			break;
			}
		}
		else if (mEngine.getScene() == aboutScene) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				 touchX=(int)pSceneTouchEvent.getX();
				 touchY=(int)pSceneTouchEvent.getY();
				if(touchY>413 && touchY<=480){
					if(touchX<138){
						backSprabout.setCurrentTileIndex(1);
					}
				}
				break;
			case TouchEvent.ACTION_UP:
				if(touchY>413 && touchY<=480){
					if(touchX<138){
						backSprabout.setCurrentTileIndex(0);
						onKeyUp(KeyEvent.KEYCODE_BACK, null);
					}
				}
				break;
			}
		}
		else if (mEngine.getScene() == gameScene) {
			switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				
				soundVal=0;
				touchX=(int)pSceneTouchEvent.getX();
				touchY=(int)pSceneTouchEvent.getY();

				if(!levelBool&&!tryagainBool&&!firepressed&&!msgVisible&&!pauseBool){

					if(!bsuspend){
						for(int i=0;i<110;i++){	
							// Tiles showing trasprnt or iceFrame cannot be picked. The hit box is
							// 58 by 56 from the sprite's top-left, with strict bounds, so a tap
							// exactly on an edge misses.
							if(tileSpr[i].getCurrentTileIndex()!=trasprnt && tileSpr[i].getCurrentTileIndex()!=iceFrame){
								if(touchX>tileSpr[i].getX() && touchX<(tileSpr[i].getX()+58)){
									if(touchY>tileSpr[i].getY() && touchY<(tileSpr[i].getY()+56)){

										// A first tap on a different tile only moves the hand, and
										// a second tap on the same tile fires. With a bomb
										// selected, tiles at frame 10 or higher end the search
										// without moving the hand.
										if(handCount!=i){
											if(Bombselected){
												if(tileSpr[i].getCurrentTileIndex()>=10){
													break;
												}
											}
											handCount=i;		
											bombSelectValue=0;
											handSpr.setPosition(tileSpr[handCount].getX(),tileSpr[handCount].getY());
											if(batSelet){
												batSelectVal=true;
											}
											if((Bombselected && fireCount==1)||!Bombselected)
												firepressed=true;
											break;
										}else{
											if(batSelet){
												batSelectVal=true;
											}
											firepressed=true;
											break;
										}
									}
								}

							}
						}			
					}
				}
				// Popup dismissal and the yes/no buttons react only to taps with x from 129 to
				// 656.
				if(touchX>=129 && touchX<=656){
					if(aftInt>=1){
						// These unbraced ifs nest, so all three conditions must hold before the
						// popups are hidden.
						if(!key8press && !key7press && !key9press)
						 if((msgVisible && !bsuspend)|| resetBool)
						if (popUpInitial.isVisible() || popUpIns.isVisible() || popUpIns1.isVisible()) {
							msgVisible = false;
							resetBool = false;
							bsuspend = false;
							box1.setVisible(false);
							box2.setVisible(false);
							box3.setVisible(false);
							popUpInitial.setVisible(false);
							popUpIns.setVisible(false);
							popUpIns1.setVisible(false);
							popUpTapSc.setVisible(false);
							popUpMusicStop();
							if (helpHud.isAnimationRunning()) {
								helpHud.stopAnimation();
							}
						}

					}
					if(storePopUp){
						if(NoScorePopUp.isVisible()){
							key7press=false;
							key8press=false;
							key9press=false;
							msgVisible = false;
							NoScorePopUp.setVisible(false);
						}
					}
	
					if(key7press || key8press || key9press){ 
						if(!pauseBool){
							// The yes/no hit area reaches 40 px above a button's top and 80 px
							// below it, plus 20 px on each side.
							if(touchY>=yesPopUp.getY()-40 && touchY<=yesPopUp.getY()+80){
								if(touchX>=yesPopUp.getX()-20 && touchX<=yesPopUp.getX()+yesPopUp.getWidth()+20){
									yesPopUp.setCurrentTileIndex(1);
									noPopUp.setCurrentTileIndex(0);
								}
								if(touchX>=noPopUp.getX()-20 && touchX<=noPopUp.getX()+noPopUp.getWidth()+20){
									if(key7press || key8press || key9press){
										yesPopUp.setCurrentTileIndex(0);
										noPopUp.setCurrentTileIndex(1);
									}
								}
							}

						}
					}
				}
				break;
			case TouchEvent.ACTION_UP:
				soundVal=1;
				if(mEngine.getScene() == gameScene){
					if(touchX>=129 && touchX<=656){

						if((key7press || key8press || key9press)&&!pauseBool){
							if(touchY>=yesPopUp.getY()-40 && touchY<=yesPopUp.getY()+80){
								if(touchX>=yesPopUp.getX()-20 && touchX<=yesPopUp.getX()+yesPopUp.getWidth()+20){
									if(key7press){
										bombSpr.setPosition(BombBuy.getX(),BombBuy.getY()+(BombBuy.getHeight()/2));
										key7press=false;
										if(score>=3500)
										score=score-3500;
										BuyBombCount++;
										bombCount++;
										// Score and power-up counts are written right after each
										// purchase, so they survive an interruption.
										saveGameScore();
										saveTryPowerUps();
										bombText.setText(""+bombCount);
										msgVisible=false;
										yesPopUp.setVisible(false);
										noPopUp.setVisible(false);
										bombConfirm.setVisible(false);
									}
									else if(key8press){
										batSpr.setPosition(BatBuy.getX(),BatBuy.getY()+(BombBuy.getHeight()/2));
										key8press=false;
										if(score>=7500)
										score=score-7500;
										BuyBatCount++;
										batCount++;
										saveGameScore();
										saveTryPowerUps();
										BatText.setText(""+batCount);
										msgVisible=false;
										yesPopUp.setVisible(false);
										noPopUp.setVisible(false);
										batConfirm.setVisible(false);
									}
									else if(key9press){
										key9press=false;
										if(score>=2500)
										score=score-2500;
										BuyTimeCount++;
										timeCount++;
										saveGameScore();
										saveTryPowerUps();
										timetext.setText(""+timeCount);
										msgVisible=false;
										yesPopUp.setVisible(false);
										noPopUp.setVisible(false);
										timeConfirm.setVisible(false);
									}
								}
								// Choosing no clears all three purchase flags and hides every
								// confirm sprite, whichever one was open.
								if(touchX>=noPopUp.getX()-20 && touchX<=noPopUp.getX()+noPopUp.getWidth()+20){
									if(key7press || key8press || key9press){
										msgVisible=false;
										key7press=false;
										bombConfirm.setVisible(false);
										key8press=false;
										batConfirm.setVisible(false);
										key9press=false;
										yesPopUp.setVisible(false);
										noPopUp.setVisible(false);
										timeConfirm.setVisible(false);
									}


								}
							}
						}
					}
				}

				break;
			case TouchEvent.ACTION_MOVE:
				// Xdiff is positive for a rightward drag and Ydiff is positive for an upward one,
				// since screen y grows downward. Both are measured from the ACTION_DOWN point, not
				// from the previous move.
				int Xdiff=(int)pSceneTouchEvent.getX()-touchX;
				int Ydiff=touchY-(int)pSceneTouchEvent.getY();
				
				//***********
				//BAT LOGIC
				//***********
				
				if(batSelet && !bsuspend && !pauseBool && !msgVisible && !batDown && !batUp && !batleft && !batRight && batSelectVal){
					if(Xdiff>30 && Ydiff<20){//from left
						batReached = false;
						batrow = true;
						int bugAngle=180;
						batBlastSpr.setRotation(bugAngle);
						// A rightward bat starts at x 100 rotated 180, and a leftward one starts
						// at x 600 rotated 360, both on the hand's row. Vertical bats start at y 0
						// or 460, 29 px left of the hand tile.
						batBlastSpr.setPosition(100, tileSpr[handCount].getY());
						batBlastSpr.setVisible(true);
						batRight = true;
						batleft = false;
						batDown = false;
						batUp = false;
						batPopUp();
						swipeVisVal=1;
						savePopUpval();
						batSelectVal=false;
					}
					else if(-Xdiff>30 && Ydiff<20){//from right
						batReached = false;
						int bugAngle=360;
						batBlastSpr.setRotation(bugAngle);
						batBlastSpr.setPosition(600, tileSpr[handCount].getY());
						batBlastSpr.setVisible(true);
						batrow = true;
						batRight = false;
						batleft = true;
						batDown = false;
						batUp = false;
						batPopUp();
						batSelectVal=false;
						swipeVisVal=1;
						savePopUpval();
					}
					else if(-Ydiff>30 && -Xdiff<20){//from top
						batReached = false;
						batrow = false;
						batRight = false;
						batleft = false;
						batDown = true;
						batUp = false;
						int bugAngle=270;
						batBlastSpr.setRotation(bugAngle);
						batBlastSpr.setPosition(tileSpr[handCount].getX()-29, 0);
						batBlastSpr.setVisible(true);
						batPopUp();
						batSelectVal=false;
						swipeVisVal=1;
						savePopUpval();
					}
					else if(Ydiff>30 && -Xdiff<20){//from bottom
						batrow = false;
						batReached = false;
						int bugAngle=90;
						batBlastSpr.setRotation(bugAngle);
						batBlastSpr.setPosition(tileSpr[handCount].getX()-29, 460);
						batBlastSpr.setVisible(true);
						batRight = false;
						batleft = false;
						batDown = false;
						batUp = true;
						batPopUp();
						swipeVisVal=1;
						savePopUpval();
						batSelectVal=false;
					}
				}
	//****************		
		//HAND LOGIC
	//****************
				if(fireCount==1 && !levelBool && !tryagainBool &&!bsuspend && !pauseBool && !batSelet && !batAction){
					if(Xdiff>30 && Ydiff<20){//from left
						if(fire1Col+1<99 && tileSpr[fire1Col+1].getCurrentTileIndex()!=trasprnt && tileSpr[fire1Col+1].getCurrentTileIndex()!=14){
							firepressed=true;
							handCount=fire1Col+1;
						}
					}
					else if(-Xdiff>30 && Ydiff<20){//from right
						if(fire1Col-1>11 && tileSpr[fire1Col-1].getCurrentTileIndex()!=trasprnt && tileSpr[fire1Col-1].getCurrentTileIndex()!=14){
							firepressed=true;
							handCount=fire1Col-1;
						}
					}
					else if(-Ydiff>30 && -Xdiff<20){//from top
						if(fire1Col+11<99 && tileSpr[fire1Col+11].getCurrentTileIndex()!=trasprnt && tileSpr[fire1Col+11].getCurrentTileIndex()!=14){
							firepressed=true;
							handCount=fire1Col+11;
						}
					}
					else if(Ydiff>30 && -Xdiff<20){//from bottom
						if(fire1Col-11>11 && tileSpr[fire1Col-11].getCurrentTileIndex()!=trasprnt && tileSpr[fire1Col-11].getCurrentTileIndex()!=14){
							firepressed=true;
							handCount=fire1Col-11;
						}
					}
				}

					break;
				}
		}
//======================================================================================
// GamePlay scene End off the scene touch event program calling
//======================================================================================
		else{
			mEngine.getScene();
		}
		// Every touch is consumed, whichever scene is showing.
		return true;
	}
	
	 
   
     //========================================================
     //This is the code for save game upon interrupted  phones
     //========================================================
	public void backKeyACt(){
	    // The game is marked suspended unless the try-again state is showing, so continuing later
	    // resumes play. All music stops before saving.
	    if(!tryagainBool){
            bsuspend=true;
          }
		bgMusicStop();
		matchMusicStop();
		popUpMusicStop();
		bombmusicStop();
		levelMusicStop();
		tryagainMusicStop();
		batmusicStop();
		batAniMusicStop();
		timeCountMusicStop();
		try{
		myPrefs = getSharedPreferences("Valentine", MODE_WORLD_READABLE);

		Log.v("back key","home key pressed");
		SaveGame();
		saveTryPowerUps();
		}catch (Throwable t) {
		t.printStackTrace();
		}
	}
	
	public void backkeyImage(){
		// The visibility check stops repeated back presses from registering the same touch areas
		// again.
		if(menuKey!=null && !menuKey.isVisible()){
    	gameScene.registerTouchArea(menuKey);
		gameScene.registerTouchArea(mapkey);
		gameScene.registerTouchArea(BackPauseKey);
		box1.setVisible(true);
		menuKey.setVisible(true);
		mapkey.setVisible(true);
		BackPauseKey.setVisible(true);
		gamePause();
		}
	}
	public void backkeyImage2(){
		if(!menuKey2.isVisible()){
    	gameScene.registerTouchArea(menuKey2);
		gameScene.registerTouchArea(mapkey2);
		gameScene.registerTouchArea(BackPauseKey2);
		box1.setVisible(true);
		menuKey2.setVisible(true);
		mapkey2.setVisible(true);
		BackPauseKey2.setVisible(true);
		gamePause();
		}
	}
	//=============================================
	//Scene KeyUp  Action Event
	//=============================================
	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if(mEngine.getScene() == shopScene){
				saveGameScore();
				saveTryPowerUps();
				menuScene.reset();
				continueSprite.setCurrentTileIndex(0);
				newGameSprite.setCurrentTileIndex(0);
				continueSprite.setVisible(false);
				// backVal goes back to 0 on every return to the menu, so the exit confirmation
				// always starts from the first press.
				backVal=0;
				this.mEngine.setScene(menuScene);
			}
			else if(mEngine.getScene() == levelSelctionScene){
				bsuspend = false;
				pauseBool = false;
				menuScene.reset();
				continueSprite.setCurrentTileIndex(0);
				newGameSprite.setCurrentTileIndex(0);
				continueSprite.setVisible(false);
				backVal=0;
				this.mEngine.setScene(menuScene);
			}
			else if(mEngine.getScene() == gameScene){//Game Scene Back key Event
				// Back pauses the game only outside the try-again and congratulations states. On
				// level 30 it pauses only while levelBool is false.
				if(!tryagainBool && !congrtsbg.isVisible() && (level!=30 || (!levelBool && level==30))){
					bsuspend=true;
					pauseBool=true;
					backkeyImage();
				}
				
			}
			else if(mEngine.getScene() == helpScene){//Help Scene Back key Event
				helpSprite.setCurrentTileIndex(0);
				menuScene.reset();
				// Continue is offered only when a game was suspended.
				if(bsuspend){
					continueSprite.setVisible(true);
				}
				else{
					continueSprite.setVisible(false);
				}
				continueSprite.setCurrentTileIndex(0);
				newGameSprite.setCurrentTileIndex(0);
				aboutSprite.setCurrentTileIndex(0);
				helpSprite.setCurrentTileIndex(0);
				backVal=0;
				this.mEngine.setScene(menuScene);
			}
			else if(mEngine.getScene() == aboutScene){
				menuScene.reset();
				if(bsuspend){
					continueSprite.setVisible(true);
				}
				else{
					continueSprite.setVisible(false);
				}
				continueSprite.setCurrentTileIndex(0);
				newGameSprite.setCurrentTileIndex(0);
				aboutSprite.setCurrentTileIndex(0);
				helpSprite.setCurrentTileIndex(0);
				backVal=0;
				this.mEngine.setScene(menuScene);
			}
			else if(mEngine.getScene() == menuScene){//Menu Scene Back key Event
				// The first back press on the menu shows a hint. The second sends the task to the
				// back and finishes the activity.
				backVal++;
				if(backVal==1){
					Toast.makeText(getApplicationContext(), "Press back again to exit game ", Toast.LENGTH_SHORT).show();
				}
				if(backVal==2){
					moveTaskToBack(true);
					finish();
				}
			}
		}
		// Every key is reported as handled, including keys other than back.
		return true;
	}
}
