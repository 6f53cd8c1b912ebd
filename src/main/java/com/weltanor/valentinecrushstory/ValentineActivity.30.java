package com.weltanor.valentinecrushstory;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.iinmobi.adsdk.AdSdk;
import java.util.Random;
import java.util.TimerTask;

import mobi.cyleren.android.ads.AdPosition;
import mobi.cyleren.android.ads.AdType;
import mobi.cyleren.android.ads.CylerenManager;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener{
	
	AnimatedSprite batSpr;
	AnimatedSprite batBlastSpr;
	private Context context;
	ConnectionDetector cd;
	Scene splashScene = null;
	Scene gameScene = null;
	Scene logoScene2;
	Random randomPos;
	AnimatedSprite bombSpr = null;
	AnimatedSprite Lifespr = null;
	AnimatedSprite []tileSpr = new AnimatedSprite[110];
	AnimatedSprite []lockSpr = new AnimatedSprite[25];
	int lockValue;
	int lockValue1;
	int lockValue2;
	
	int movingCount;
	
	int targetCount;
	int targetVal;
	int gametime;
	int gameTimeDec;
	int clrCount;
	int[] lockCol;
	int[] candyFrames;
	int trasprnt;
	int checkTime;
	
	boolean bsuspend;
	boolean msgVisible;
	boolean pauseBool;
	boolean levelBool;
	boolean tryagainBool;
	boolean[] targetObjBool;
	
	boolean storePopUp;
	
	boolean lockPresent;
	boolean randomCheck;

	public void con7Changin(int col){
		// Cells are 11 apart per row, so col-33 is three rows up: the cell that falls into col
		// once three cells of a vertical line are cleared. Transparent cells are not part of the
		// board and neither give nor take a tile.
		if(col-33 >= 0 && tileSpr[col-33].getCurrentTileIndex() != trasprnt && tileSpr[col ].getCurrentTileIndex() != trasprnt){

			checkingLock(col);
			if(col !=lockCol[lockValue]){
				// Each tick slides the tile 12 px down; 14 ticks make 168 px, exactly the distance
				// back up that a refilled tile is reset to.
				if(movingCount > 0)
					tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY() + 12);
				else{
				// When movingCount is 0 the slide is finished: the tile takes the frame and
				// position of the cell three rows up, so it ends where it started with the new
				// content.
				tileSpr[col].setCurrentTileIndex(tileSpr[col-33].getCurrentTileIndex());
				tileSpr[col].setPosition(tileSpr[col-33].getX(), tileSpr[col-33].getY());
				}
			}
			if(col !=lockCol[lockValue]){
				// Lock checks run only on the last ticks of the slide (or when randomCheck is
				// set), so a lock is resolved once per move rather than on every tick.
				if(movingCount >= 14 || randomCheck) // near the end of the move animation
					checkingLockForloop(col-33, col);
				// x takes 33, 66 and 99, shifting each cell higher up the column down by three
				// rows. Cells with nothing three rows above them get a new random tile instead.
				for(int x=33;x<110;x+=33){
					if(col-(x+33) >= 0 && tileSpr[col-(x+33)].getCurrentTileIndex() != trasprnt && tileSpr[col-x].getCurrentTileIndex() != trasprnt){
						if(movingCount >= 14 || randomCheck)
							checkingLockForloop(col-(x+33), col-x);
						if(movingCount > 0)
							tileSpr[col-x].setPosition(tileSpr[col-x].getX(), tileSpr[col-x].getY() + 12);
						else{
							tileSpr[col-x].setCurrentTileIndex(tileSpr[col-(x+33)].getCurrentTileIndex());
							tileSpr[col-x].setPosition(tileSpr[col-(x+33)].getX(), tileSpr[col-(x+33)].getY());
						
						}
					}else if(col-x >= 0){
						if(movingCount == 0){
							// Taking the remainder before Math.abs keeps the index in
							// 0..clrCount-1. A clrCount of 0 throws ArithmeticException.
							final int a = Math.abs(randomPos.nextInt()%clrCount);
							if(tileSpr[col-x].getCurrentTileIndex() != trasprnt)
								tileSpr[col-x].setCurrentTileIndex(candyFrames[a]);
							// A new tile is placed 168 px above its cell so the following 14 ticks
							// of 12 px slide it back into place.
							tileSpr[col-x].setPosition(tileSpr[col-x].getX(), tileSpr[col-x].getY()-168);
						}else{
							if(tileSpr[col-x].getCurrentTileIndex() != trasprnt)
								tileSpr[col-x].setPosition(tileSpr[col-x].getX(), tileSpr[col-x].getY() + 12);
						}
					}
				}}else{
					// A locked cell keeps its tile; the clear only switches its lock sprite to
					// frame 1.
					if((movingCount >= 14 || randomCheck)){
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent =false;
					}
				}
		}else if(col > 0  &&  col<110)
			if(movingCount == 0){
			final int a = Math.abs(randomPos.nextInt()%clrCount);
			if(tileSpr[col ].getCurrentTileIndex() != trasprnt){
				checkingLock(col);
				if(lockPresent){
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent =false;
				}else
					tileSpr[col].setCurrentTileIndex(candyFrames[a]);
				tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY()-168);
			}}else{
				if(tileSpr[col ].getCurrentTileIndex() != trasprnt)
					tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY() + 12);
			}
			// Same shift for the middle cell (col-11), using lockValue1 so its lock is tracked
			// separately from col's.
			if(col-44 >= 0 && tileSpr[col-44].getCurrentTileIndex() != trasprnt && tileSpr[col-11].getCurrentTileIndex() != trasprnt){

				checkingLock1(col-11);
				if(col-11 != lockCol[lockValue1]){
					if(movingCount > 0)
						tileSpr[col-11].setPosition(tileSpr[col-11].getX(), tileSpr[col-11].getY() + 12);
					else{
					tileSpr[col-11].setCurrentTileIndex(tileSpr[col-11-33].getCurrentTileIndex());
					tileSpr[col-11].setPosition(tileSpr[col-11-33].getX(), tileSpr[col-11-33].getY());}
				}
				if(col-11 != lockCol[lockValue1]){
					if(movingCount >= 14 || randomCheck) // near the end of the move animation
						checkingLockForloop(col-11-33, col-11);
					for(int x=33;x<110;x+=33){
						if(col-11-(x+33) >= 0 && tileSpr[col-11-(x+33)].getCurrentTileIndex() != trasprnt && tileSpr[col-11-x].getCurrentTileIndex() != trasprnt){
							if(movingCount >= 14 || randomCheck)
								checkingLockForloop(col-11-(x+33), col-11-x);
							if(movingCount > 0)
								tileSpr[col-11-x].setPosition(tileSpr[col-11-x].getX(), tileSpr[col-11-x].getY() + 12);
							else{
								tileSpr[col-11-x].setCurrentTileIndex(tileSpr[col-11-(x+33)].getCurrentTileIndex());
								tileSpr[col-11-x].setPosition(tileSpr[col-11-(x+33)].getX(), tileSpr[col-11-(x+33)].getY());
							}
						}
						else if(col-11-x >= 0)
							if(movingCount == 0){
								final int a = Math.abs(randomPos.nextInt()%clrCount);
								if(tileSpr[col-11-x].getCurrentTileIndex() != trasprnt){
									tileSpr[col-11-x].setCurrentTileIndex(candyFrames[a]);
								tileSpr[col-11-x].setPosition(tileSpr[col-11-x].getX(), tileSpr[col-11-x].getY()-168);}
							}else{
								if(tileSpr[col-11-x].getCurrentTileIndex() != trasprnt)
									tileSpr[col-11-x].setPosition(tileSpr[col-11-x].getX(), tileSpr[col-11-x].getY() + 12);
							}
					}}else{
						if((movingCount >= 14 || randomCheck)){
							lockSpr[lockValue1].setCurrentTileIndex(1);
							lockPresent =false;
						}
					}
			}else if(col-11 >= 0)
				if(movingCount == 0){
				final int a = Math.abs(randomPos.nextInt()%clrCount);
				if(tileSpr[col-11].getCurrentTileIndex() != trasprnt){
					checkingLock1(col-11);
					if(lockPresent){
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent =false;
					}else
						tileSpr[col-11].setCurrentTileIndex(candyFrames[a]);
					tileSpr[col-11].setPosition(tileSpr[col-11].getX(), tileSpr[col-11].getY()-168);
				}}else
					tileSpr[col-11].setPosition(tileSpr[col-11].getX(), tileSpr[col-11].getY() + 12);

			// Same shift for the top cell (col-22), using lockValue2.
			if(col-55 >= 0 && tileSpr[col-55].getCurrentTileIndex() != trasprnt && tileSpr[col-22].getCurrentTileIndex() != trasprnt){

				checkingLock2(col-22);

				if(col-22 !=lockCol[lockValue2]){
					if(movingCount > 0)
						tileSpr[col-22].setPosition(tileSpr[col-22].getX(), tileSpr[col-22].getY() + 12);
					else{
					tileSpr[col-22].setCurrentTileIndex(tileSpr[col-22-33].getCurrentTileIndex());
					tileSpr[col-22].setPosition(tileSpr[col-22-33].getX(), tileSpr[col-22-33].getY());}
				}
				if(col-22 !=lockCol[lockValue2]){
					if(movingCount >= 14 || randomCheck) // near the end of the move animation
						checkingLockForloop(col-22-33, col-22);
					for(int x=33;x<110;x+=33){
						if(col-22-(x+33) >= 0 && tileSpr[col-22-(x+33)].getCurrentTileIndex() != trasprnt && tileSpr[col-22-x].getCurrentTileIndex() != trasprnt){
							if(movingCount >= 14 || randomCheck)
								checkingLockForloop(col-22-(x+33), col-22-x);
							if(movingCount > 0)
								tileSpr[col-22-x].setPosition(tileSpr[col-22-x].getX(), tileSpr[col-22-x].getY() + 12);
							else{
								tileSpr[col-22-x].setCurrentTileIndex(tileSpr[col-22-(x+33)].getCurrentTileIndex());
								tileSpr[col-22-x].setPosition(tileSpr[col-22-(x+33)].getX(), tileSpr[col-22-(x+33)].getY());}
						}else if( col-22-x >= 0)
							if(movingCount == 0){
								final int a = Math.abs(randomPos.nextInt()%clrCount);
								if(tileSpr[col-22-x].getCurrentTileIndex() != trasprnt)
									tileSpr[col-22-x].setCurrentTileIndex(candyFrames[a]);
								tileSpr[col-22-x].setPosition(tileSpr[col-22-x].getX(), tileSpr[col-22-x].getY()-168);
							}else{
								if(tileSpr[col-22-x].getCurrentTileIndex() != trasprnt)
									tileSpr[col-22-x].setPosition(tileSpr[col-22-x].getX(), tileSpr[col-22-x].getY() + 12);
							}
					}

				}else{
					if((movingCount >= 14 || randomCheck)){
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent =false;
					}
				}

			}else if(col-22 >= 0)
				if(movingCount == 0)
				{
					final int a = Math.abs(randomPos.nextInt()%clrCount);
					if(tileSpr[col-22].getCurrentTileIndex() != trasprnt){
						checkingLock(col-22);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent =false;
						}else{
							tileSpr[col-22].setCurrentTileIndex(candyFrames[a]);
						}
						tileSpr[col-22].setPosition(tileSpr[col-22].getX(), tileSpr[col-22].getY()-168);
					}}
				else{
					tileSpr[col-22].setPosition(tileSpr[col-22].getX(), tileSpr[col-22].getY() + 12);
				}
	}
	
	@Override
	protected void onPause() {
		// Game state and power-ups are saved only while the game scene is shown, and before the
		// engine is paused.
		if(mEngine.getScene() == gameScene) {
			System.out.println("======== on pase");
			bsuspend = true;
			pauseBool =true;
			Log.v("pause", "Pause met called");
			SaveGame();
			saveTryPowerUps();
			backkeyImage();
			System.out.println("==== on pause last");
		}
		super.onPause();
		mEngine.onPause();
	}

	@Override
	protected void onResume() {
		mEngine.onResume();
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		AdSdk.getInstance().setLocationQuantity(5);
		AdSdk.getInstance().activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		AdSdk.getInstance().activityStop(this);
	}

	@Override
	public void finish() {
		// The end-of-session ad is requested only after the activity has started finishing, and
		// only with a connection.
		super.finish(); // execute called method's code first
		if(cd.isConnectingToInternet()){
			context = this;
			CylerenManager cylerenManager = CylerenManager.getInstance(context);
			cylerenManager.setShowAt(AdPosition.END);
			cylerenManager.displayAd("YOUR_CYLEREN_ZONE_ID");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 888, the activity finishes when the result carries showAt "end" or carries
		// no data at all.
		if (requestCode == 888) {
			if (data != null) {
				if (data.hasExtra("showAt")&& data.getStringExtra("showAt").equalsIgnoreCase("end")) {

					CylerenManager cylerenManager2 = CylerenManager.getInstance(context);
					cylerenManager2.release(this);
					super.finish();
				}
			} else
				super.finish();
		}
	}
	
	public void displayAdd(){
		if(cd.isConnectingToInternet()){
			
		context = this;
		CylerenManager cylerenManager = CylerenManager.getInstance(context);
		cylerenManager.setShowAt(AdPosition.IN);
		cylerenManager.displayAd("YOUR_CYLEREN_ZONE_ID", AdType.INTERSTITIAL);
		}
	}
	
	 @Override  
	 public  synchronized void onWindowFocusChanged(boolean pHasWindowFocus) {  
	  super.onWindowFocusChanged(pHasWindowFocus);  
	  // Any focus change, gained or lost, pauses a running game, so play resumes only through the
	  // pause screen.
	  if(mEngine.getScene() == gameScene){
			bsuspend = true;
			pauseBool =true;
			backkeyImage();
			System.out.println("===================23444");
	  }
	 }
	 
	 
	// Counts ticks and decreases the game clock while a level is being played.
	class TestTimerTask extends TimerTask {
		@Override
		public final void run() {
			// On the splash and logo scenes checkTime counts ticks even though no game clock runs.
			if(mEngine.getScene() == splashScene || mEngine.getScene() == logoScene2)
				checkTime++;
			if (bsuspend || pauseBool || mEngine.getScene() != gameScene || msgVisible || storePopUp || tryagainBool){
			}
			else {
				// While a level is being played, ticks count only with no message, store popup,
				// life, bomb or bat sprite showing.
				if(levelBool || (targetCount < targetVal && !msgVisible && (!targetObjBool[0] || !targetObjBool[1] || !targetObjBool[2] || !targetObjBool[3]) && !Lifespr.isVisible() && !bombSpr.isVisible() && !batSpr.isVisible() && !batBlastSpr.isVisible()))
				{
					checkTime++;
				}
				if (gametime > 0) {
					// gametime drops by one after every gameTimeDec counted ticks; checkTime is
					// reset only in the !levelBool branch.
					if (checkTime >= gameTimeDec) {
						
						if(!levelBool){
							if (targetCount < targetVal && (!targetObjBool[0] || !targetObjBool[1] || !targetObjBool[2] || !targetObjBool[3])) {
								if (gametime > 0 && !Lifespr.isVisible() && !batSpr.isVisible() && !bombSpr.isVisible()){
									gametime--;
								}
							} 
							checkTime = 0;
						}
					} 
				} 
			}
		}
	}
}
