package com.weltanor.valentinecrushstory;

import android.view.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	/**
	 * Shared touch gate for every shop sprite. A buy tile acts only while this is 0, sets it to 1
	 * on ACTION_DOWN and back to 0 on ACTION_UP, so one press opens at most one pop-up.
	 */
	int soundVal = 0;
	
	// shop commonents
		Scene shopScene = null;
		/**
		 * Pending-purchase flags. A buy tap sets one, and the yes or no button clears it.
		 */
		boolean key7shop;
		boolean key8shop;
		boolean key9shop;

		AnimatedSprite yesPopUpMenu;
		AnimatedSprite noPopUpMenu;
		AnimatedSprite buyText1;
		AnimatedSprite buyText2;
		AnimatedSprite buyText3;
		private Font mFont;
		int BuyBombCount;
		int BuyBatCount;
		int BuyTimeCount;
		/**
		 * While this is true a purchase pop-up is open and further buy taps are ignored.
		 */
		boolean msgVisibleshop;
		int bombCount;
		int batCount;
		int timeCount;
		int score;
		
		private Camera mCamera;
		
		
		public List<TiledTextureRegion> listOtherTR = new ArrayList<TiledTextureRegion>();
		public List<TiledTextureRegion> listtextTR = new ArrayList<TiledTextureRegion>();
		
// shop scene
		
		public void loadShopScene() {
			// One layer, and every shop entity goes on it.
			shopScene = new Scene(1);

			// Binding keeps later moves and the ACTION_UP routed to the sprite that got the
			// ACTION_DOWN, which is where the buy tiles set soundVal back to 0.
			shopScene.setTouchAreaBindingEnabled(true);
			shopScene.setOnSceneTouchListener(this);

			AnimatedSprite shopBg = new AnimatedSprite(0, 0, listOtherTR.get(2));
			AnimatedSprite shopTextBg = new AnimatedSprite(227,5, listtextTR.get(26));
			
			
			AnimatedSprite batConfirmMenu =  new AnimatedSprite(152, 300, listtextTR.get(18));
			AnimatedSprite bombConfirmMenu =  new AnimatedSprite(152, 300, listtextTR.get(19));
			AnimatedSprite timeConfirmMenu =  new AnimatedSprite(152, 300, listtextTR.get(20));
			AnimatedSprite NoScorePopUpMenu = new AnimatedSprite(152, 300, listtextTR.get(21));
			
			batConfirmMenu.setVisible(false);
			bombConfirmMenu.setVisible(false);
			timeConfirmMenu.setVisible(false);
			NoScorePopUpMenu.setVisible(false);
			
			// Placed relative to the confirm panel at (152+120, 300+80) = (272, 380). The no
			// button sits at (152+267, 380) = (419, 380).
			yesPopUpMenu = new AnimatedSprite( batConfirmMenu.getX()+120, 80+ batConfirmMenu.getY(), listtextTR.get(22)){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

						// Only one pending flag is acted on per tap. If several were set, the
						// else-if order takes key7shop first.
						if (key7shop || key8shop || key9shop) {
							
							// key7shop buys a bomb at 3500, key8shop a bat at 7500 and key9shop a
							// time power-up at 2500. The counts are saved right away, so they are
							// kept even if the shop is left without pressing exit.
							if (key7shop) {
								if(score >= 3500){
									score = score - 3500;
								}
								BuyBombCount = BuyBombCount + 1;
								bombCount++;
								saveGameScore();
								saveTryPowerUps();
								// Clearing msgVisibleshop is what closes the pop-up. The update
								// handler hides it on its next frame, and the buy tiles accept
								// taps again.
								msgVisibleshop = false;
								key7shop = false;
							} else if (key8shop) {
								if(score >= 7500){
									score = score - 7500;
								}
								BuyBatCount = BuyBatCount + 1;
								batCount++;
								saveGameScore();
								saveTryPowerUps();
								msgVisibleshop = false;
								key8shop = false;
							} else if (key9shop) {
								if(score >= 2500){
									score = score - 2500;
								}
								BuyTimeCount = BuyTimeCount + 1;
								timeCount++;
								saveGameScore();
								saveTryPowerUps();
								msgVisibleshop = false;
								key9shop = false;
							}

						}
						yesPopUpMenu.setCurrentTileIndex(0);
						soundVal = 1;
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					  if(soundVal == 0){
							yesPopUpMenu.setCurrentTileIndex(1);
								soundVal = 1;
						}
					}
					
					return true;
				}
			};
			
			
			noPopUpMenu = new AnimatedSprite(267+ batConfirmMenu.getX(), 80 + batConfirmMenu.getY(), listtextTR.get(23)){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

						if (key7shop || key8shop || key9shop) {
							msgVisibleshop = false;
							key7shop = false;
							key8shop = false;
							key9shop = false;
						}

						noPopUpMenu.setCurrentTileIndex(1);
						soundVal = 1;
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					  if(soundVal == 0){
							noPopUpMenu.setCurrentTileIndex(1);
								soundVal = 1;
						}
					}
					
					return true;
				}
			};
			
			yesPopUpMenu.setCurrentTileIndex(0);
			noPopUpMenu.setCurrentTileIndex(0);

			AnimatedSprite boxbuyShop1 = new AnimatedSprite(73, 120, listOtherTR.get(12)) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if(soundVal == 0){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

							if (!msgVisibleshop) {
								key7shop = true;
								msgVisibleshop = true;
								if(score >= 3500 ){
									batConfirmMenu.setVisible(true);
									yesPopUpMenu.setCurrentTileIndex(0);
									noPopUpMenu.setCurrentTileIndex(0);
									yesPopUpMenu.setVisible(true);
									noPopUpMenu.setVisible(true);
								}else{
									NoScorePopUpMenu.setVisible(true);
								}
							}
							soundVal = 1;
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						soundVal = 0;
					}

					return true;
				}
			};

			AnimatedSprite boxbuyShop = new AnimatedSprite(298, 120, listOtherTR.get(13)) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if(soundVal == 0){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

							if (!msgVisibleshop) {
								key9shop = true;
								msgVisibleshop = true;
								if(score >= 2500 ){
									yesPopUpMenu.setCurrentTileIndex(0);
									noPopUpMenu.setCurrentTileIndex(0);
									timeConfirmMenu.setVisible(true);
									yesPopUpMenu.setVisible(true);
									noPopUpMenu.setVisible(true);
								}else{
									NoScorePopUpMenu.setVisible(true);
								}
							}
							soundVal = 1;
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						soundVal = 0;
					}

					return true;
				}
			};

			AnimatedSprite boxbuyShop2 = new AnimatedSprite(522, 120, listOtherTR.get(3)) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					
					if(soundVal == 0){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

							if (!msgVisibleshop) {
								key8shop = true;
								msgVisibleshop = true;
								if(score >= 7500 ){
									yesPopUpMenu.setCurrentTileIndex(0);
									noPopUpMenu.setCurrentTileIndex(0);
									batConfirmMenu.setVisible(true);
									yesPopUpMenu.setVisible(true);
									noPopUpMenu.setVisible(true);
								}else{
									NoScorePopUpMenu.setVisible(true);
								}
							}
							soundVal = 1;
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						soundVal = 0;
					}

					return true;
				}
			};

			ChangeableText buyScoremenu = new ChangeableText(shopTextBg.getX()+111,
					shopTextBg.getY()+62, mFont, ""
							+ score, 100);
			// Count labels sit 110 to the right of and 50 below their tile, e.g. (298+110, 120+50)
			// = (408, 170). 100 is the most characters the text can grow to.
			ChangeableText BuyBombCountval = new ChangeableText(boxbuyShop.getX()+110+ 0, boxbuyShop.getY()+50+0, mFont, ""
					+ BuyBombCount, 100);
			ChangeableText BuyBatCountval = new ChangeableText(boxbuyShop2.getX()+110+ 0, boxbuyShop2.getY()+50+0, mFont, ""
					+ BuyBatCount, 100);

			ChangeableText BuyTimeCountval = new ChangeableText(boxbuyShop1.getX()+110+ 0, boxbuyShop1.getY()+50+0, mFont, ""
					+ BuyTimeCount, 100);

			
			// Each buy label gets its own clone because the current tile index is held in the
			// region. Sharing one region would make all three labels show the same frame.
			final TiledTextureRegion buyTextreg = listtextTR.get(15);
			buyText2 = new AnimatedSprite(boxbuyShop.getX(),
					boxbuyShop.getY(), buyTextreg.clone()) {

				private AnimatedSprite animate;

				public boolean onAreaTouched(
						final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if(soundVal == 0){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

							if (!msgVisibleshop) {
								key7shop = true;
								msgVisibleshop = true;
								if(score >= 3500 ){
									// Plays frames 1 and 2 for 100 ms each, about 200 ms in all,
									// as press feedback. After that the update handler sets the
									// resting tile again.
									buyText2.animate(new long[]{100, 100}, 1, 2, 0);
									yesPopUpMenu.setCurrentTileIndex(0);
									noPopUpMenu.setCurrentTileIndex(0);
									bombConfirmMenu.setVisible(true);
									yesPopUpMenu.setVisible(true);
									noPopUpMenu.setVisible(true);
								}else{
									NoScorePopUpMenu.setVisible(true);
								}
							}
							soundVal = 1;
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						soundVal = 0;
					}
					return true;
				}
			};

			buyText1 = new AnimatedSprite(boxbuyShop1.getX(),
					boxbuyShop1.getY(), buyTextreg.clone()) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(soundVal == 0){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

							if (!msgVisibleshop) {
								key9shop = true;
								msgVisibleshop = true;
								if(score >= 2500 ){
									buyText1.animate(new long[]{100, 100}, 1, 2, 0);
									yesPopUpMenu.setCurrentTileIndex(0);
									noPopUpMenu.setCurrentTileIndex(0);
									timeConfirmMenu.setVisible(true);
									yesPopUpMenu.setVisible(true);
									noPopUpMenu.setVisible(true);
								}else{
									NoScorePopUpMenu.setVisible(true);
								}
							}
							soundVal = 1;
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						soundVal = 0;
					}
					return true;
				}
			};

			buyText3 = new AnimatedSprite(boxbuyShop2.getX(),
					boxbuyShop2.getY(), buyTextreg.clone()) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(soundVal == 0){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

							if (!msgVisibleshop) {
								key8shop = true;
								msgVisibleshop = true;
								if(score >= 7500 ){
									buyText3.animate(new long[]{100, 100}, 1, 2, 0);
									yesPopUpMenu.setCurrentTileIndex(0);
									noPopUpMenu.setCurrentTileIndex(0);
									batConfirmMenu.setVisible(true);
									yesPopUpMenu.setVisible(true);
									noPopUpMenu.setVisible(true);
								}else{
									NoScorePopUpMenu.setVisible(true);
								}
							}
							soundVal = 1;
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						soundVal = 0;
					}
					return true;
				}
			};

			final TiledTextureRegion shopexitreg = listtextTR.get(27);
			AnimatedSprite ShoppopUpexit = new AnimatedSprite(-35, 430, shopexitreg){
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(soundVal == 0){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {							
							saveGameScore();
							saveTryPowerUps();
							// The key event is passed as null, so whatever handles KEYCODE_7 must
							// not read it. Score and power-ups are saved first so they survive
							// leaving the shop.
							onKeyDown(KeyEvent.KEYCODE_7,null);
							soundVal = 1;
						}
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					  
						soundVal = 0;
						
					}
										
					return true;
				}
			};
			// Add order is draw order. Pop-ups come after the tiles so they cover them, and yes
			// and no come last so they sit on top of the confirm panels.
			shopScene.getTopLayer().addEntity(shopBg);
			shopScene.getTopLayer().addEntity(boxbuyShop);
			shopScene.getTopLayer().addEntity(boxbuyShop1);
			shopScene.getTopLayer().addEntity(boxbuyShop2);
			shopScene.getTopLayer().addEntity(shopTextBg);
			shopScene.getTopLayer().addEntity(buyScoremenu);
			shopScene.getTopLayer().addEntity(BuyBombCountval);
			shopScene.getTopLayer().addEntity(BuyBatCountval);
			shopScene.getTopLayer().addEntity(BuyTimeCountval);
			shopScene.getTopLayer().addEntity(buyText1);
			shopScene.getTopLayer().addEntity(buyText2);
			shopScene.getTopLayer().addEntity(buyText3);
			shopScene.getTopLayer().addEntity(NoScorePopUpMenu);
			shopScene.getTopLayer().addEntity(batConfirmMenu);
			shopScene.getTopLayer().addEntity(bombConfirmMenu);
			shopScene.getTopLayer().addEntity(timeConfirmMenu);
			shopScene.getTopLayer().addEntity(ShoppopUpexit);
			shopScene.getTopLayer().addEntity(yesPopUpMenu);
			shopScene.getTopLayer().addEntity(noPopUpMenu);
			
			shopScene.registerTouchArea(ShoppopUpexit);
			shopScene.registerTouchArea(boxbuyShop);
			shopScene.registerTouchArea(boxbuyShop1);
			shopScene.registerTouchArea(boxbuyShop2);
			shopScene.registerTouchArea(buyText1);
			shopScene.registerTouchArea(buyText2);
			shopScene.registerTouchArea(buyText3);
			shopScene.registerTouchArea(yesPopUpMenu);
			shopScene.registerTouchArea(noPopUpMenu);
			
			
			
			shopScene.registerUpdateHandler(new IUpdateHandler() {
				@Override
				public void reset() {
				}

				@Override
				public void onUpdate(float pSecondsElapsed) {
					
					// Pop-ups are hidden only here. Touch handlers just clear msgVisibleshop and
					// leave the hiding to this per-frame pass.
					if(!msgVisibleshop){
						NoScorePopUpMenu.setVisible(false);
						batConfirmMenu.setVisible(false);
						bombConfirmMenu.setVisible(false);
						timeConfirmMenu.setVisible(false);
						
						yesPopUpMenu.setVisible(false);
						noPopUpMenu.setVisible(false);
					}
					if(!msgVisibleshop && NoScorePopUpMenu.isVisible() ){
						NoScorePopUpMenu.setVisible(false);
					}
					
					// Tile 1 marks an item as affordable and tile 0 as not. While the press
					// animation runs, the frame is left alone so the animation can finish.
					if (score >= 7500) {
						if (!buyText3.isAnimationRunning()) {
							buyText3.setCurrentTileIndex(1);
						}
					} else {
						buyText3.setCurrentTileIndex(0);
					}

					if (score >= 3500) {
						if (!buyText2.isAnimationRunning()) {
							buyText2.setCurrentTileIndex(1);
						}
					} else {
						buyText2.setCurrentTileIndex(0);
					}
					if (score >= 2500) {
						if (!buyText1.isAnimationRunning()) {
							buyText1.setCurrentTileIndex(1);
						}
					} else {
						buyText1.setCurrentTileIndex(0);
					}

					BuyBombCountval.setText("" + BuyBombCount);
					BuyBatCountval.setText("" + BuyBatCount);
					BuyTimeCountval.setText("" + BuyTimeCount);
					buyScoremenu.setText("" + score);

				}
			});

		}
		
	@Override
	public Engine onLoadEngine() {
		 // All sprite coordinates use this 720x480 space, and FillResolutionPolicy stretches it to
		 // fill the screen.
		 mCamera =  new Camera(0, 0, 720, 480);
		 return new Engine(new EngineOptions(true,EngineOptions.ScreenOrientation.LANDSCAPE,
				 new FillResolutionPolicy(),mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	
}
