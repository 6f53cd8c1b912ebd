package com.weltanor.valentinecrushstory;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * This activity builds the menu, help, about and level selection scenes, and switches between them
 * by setting state and the engine scene.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener{
	
	/**
	 * This is static, so every instance of this activity shares one best score.
	 */
	static int bestscore;
	boolean key7shop=false;
	boolean key8shop=false;
	boolean key9shop=false;
	
	boolean msgVisibleshop=false;
	ChangeableText bestscoreText;

	
	int soundVal=0;
	
	public List<TiledTextureRegion> listTR = new ArrayList<TiledTextureRegion>();
	public List<TiledTextureRegion> listOtherTR = new ArrayList<TiledTextureRegion>();
	public List<TiledTextureRegion> listtextTR = new ArrayList<TiledTextureRegion>();
	
	Scene shopScene = null;
	Scene menuScene = null;
	Scene levelSelctionScene;
	Scene gameScene = null;
	Scene helpScene = null;
	Scene aboutScene = null;
	
	Rectangle rect;
	AnimatedSprite continueSprite;
	AnimatedSprite newGameSprite;
	AnimatedSprite helpSprite;
	AnimatedSprite aboutSprite;
	
	AnimatedSprite shopiconMenu;
	AnimatedSprite rateUs;
	AnimatedSprite moreGames;
	
	AnimatedSprite leftArrow;
	AnimatedSprite rightArrow;
	AnimatedSprite greenSp;
		
	AnimatedSprite[] starsY=new AnimatedSprite[5];
	AnimatedSprite[] LevelNumbers=new AnimatedSprite[2];
	
	AnimatedSprite lockLevel;
	AnimatedSprite downArrow=null; 
	AnimatedSprite upArrow=null; 
	
	AnimatedSprite gamepausedsprite =null;	
	
	AnimatedSprite box1;
	
	AnimatedSprite backSprhelp=null;
	AnimatedSprite backSprabout=null;
	AnimatedSprite backSprlevel=null;
	
	
	int state;
	int helptextY;
	int[] levelStars;
	
	
	int levelcount;
	
	
	int LevelUnlocked;
	
	private Font bigfont;
	
	ChangeableText levelShowtext;
	
	Music click;

	ConnectionDetector cd;

	boolean msgVisible=false;
	boolean bsuspend=false;
	boolean pauseBool=false;
	boolean resetBool=false;
	boolean storePopUp=false;
	
	
	private void loadMenuScene()
	{		
		
		// The base path must be set before createMusicFromAsset, because the file name is resolved
		// against it.
		MusicFactory.setAssetBasePath("gfx/sound/");
		// If loading fails, click stays null. Every use checks for null, and menu actions then run
		// without waiting for a sound.
		try {
			click = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "menuclick.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace(); 
		} catch (final Exception e) {
			e.printStackTrace();
		}
		
		initMenu();
		menuScene = new Scene(1);
		menuScene.setOnSceneTouchListener(this);
		
		bestscoreText=new ChangeableText(80, 437, bigfont, ""+bestscore, 100);
		// The text is anchored to the bottom edge: y = 480 minus its height.
		bestscoreText.setPosition(0, 480 - bestscoreText.getHeight());
		
		TiledTextureRegion menuBgTextureRegion = listOtherTR.get(1);		
		// The sprite is centred on (360, 240), the middle of a 720x480 layout.
		AnimatedSprite menuBgSprite = new AnimatedSprite(360-menuBgTextureRegion.getWidth()/2, 240-menuBgTextureRegion.getHeight()/2, menuBgTextureRegion);
		
		AnimatedSprite titleText2 = new AnimatedSprite(10, -5, listOtherTR.get(19));
		titleText2.setPosition(titleText2.getX(),titleText2.getY());
		
		AnimatedSprite scorebg = new AnimatedSprite(0, 410, listtextTR.get(28));
		scorebg.setPosition(scorebg.getX(), 480-scorebg.getHeight());
		
		
		TiledTextureRegion shopBuyreg = listtextTR.get(25);
		shopiconMenu = new AnimatedSprite(220, 390, shopBuyreg)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// soundVal lets the click play once per press. ACTION_UP sets it back to 0.
				if(soundVal==0){
					if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					{
						shopiconMenu.setCurrentTileIndex(1);
						if(click!=null && !click.isPlaying()){
							click.resume();
						}
						soundVal=1;
					}
				}

				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{	
					shopiconMenu.setCurrentTileIndex(0);
					// The shop flags are cleared so the shop always opens in its initial state.
					key7shop=false;
					key8shop=false;
					key9shop=false;
					msgVisibleshop=false;
					mEngine.setScene(shopScene);
					soundVal=0;
					}
				return true;
			}
		};
		shopiconMenu.setCurrentTileIndex(0);
		
		
		
		
		TiledTextureRegion rateTextureRegion = listtextTR.get(31);
		rateUs = new AnimatedSprite(536, 0, rateTextureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					if(click!=null && !click.isPlaying()){
						click.resume();
					}
				}
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
					{
					
					// The store page opens only when connected. Otherwise a short toast is shown
					// and nothing else happens.
					if(cd.isConnectingToInternet()){
						Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=com.weltanor.valentinecrushstory");
						Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
						startActivity(myIntent); 
					}else{
						Toast.makeText(getBaseContext(), "No internet connection.. please check", Toast.LENGTH_SHORT).show();
					}
					}
				return true;
			}
		};
		
		TiledTextureRegion moreTextureRegion = listtextTR.get(32);
		moreGames = new AnimatedSprite(720-moreTextureRegion.getWidth()/2, 0, moreTextureRegion)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					if(click!=null && !click.isPlaying()){
						click.resume();
					}
				}
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
					{
					
					if(cd.isConnectingToInternet()){
						Uri marketUri = Uri.parse("https://play.google.com/store/search?q=%22Sample%20Studio%22&hl=en");
						Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
						startActivity(myIntent); 
					}else{
						Toast.makeText(getBaseContext(), "No internet connection.. please check", Toast.LENGTH_SHORT).show();
					}
					}
				return true;
			}
		};
		

		menuScene.getTopLayer().addEntity(menuBgSprite);
		menuScene.getTopLayer().addEntity(titleText2);
		// This is set once here, and the update handler below then repeats it every frame.
		if(bsuspend){ 
			continueSprite.setVisible(true);
		}else{
			continueSprite.setVisible(false);
		}
		
		
		
		menuScene.getTopLayer().addEntity(newGameSprite);
		menuScene.getTopLayer().addEntity(continueSprite);
		menuScene.getTopLayer().addEntity(helpSprite);
		menuScene.getTopLayer().addEntity(aboutSprite);
		menuScene.getTopLayer().addEntity(shopiconMenu);
		menuScene.getTopLayer().addEntity(scorebg);
		menuScene.getTopLayer().addEntity(bestscoreText);
		menuScene.getTopLayer().addEntity(rateUs);
		menuScene.getTopLayer().addEntity(moreGames);
		
		menuScene.registerTouchArea(newGameSprite);
		menuScene.registerTouchArea(continueSprite);
		menuScene.registerTouchArea(helpSprite);
		menuScene.registerTouchArea(aboutSprite);
		menuScene.registerTouchArea(shopiconMenu);
		menuScene.registerTouchArea(rateUs);
		menuScene.registerTouchArea(moreGames);
		
		
		// This runs every frame. It keeps the Continue button and the best score current while the
		// menu is shown.
		menuScene.registerUpdateHandler(new IUpdateHandler() {			
			
			@Override
			public void reset() {				
				
			}
			
			@Override
			public void onUpdate(float arg0) {
				if(bsuspend){
					continueSprite.setVisible(true);			
				}else{
					continueSprite.setVisible(false);
				}
				bestscoreText.setText(""+bestscore);			
				
				// menu actions run once the click sound has finished
				if(click!=null && !click.isPlaying()){
				// Tile index 1 marks a pressed button. Each branch puts it back to 0 so its action
				// runs once, and only one action runs per frame, checked in this order.
				if(continueSprite.getCurrentTileIndex()==1)
				{
					continueSprite.setCurrentTileIndex(0);
					bsuspend=false;
					timerCancel();
					timerStart();
					backkeyImage();
					
					// box1 stays visible if a store, message, reset or pause popup is still
					// active.
					if(storePopUp==false && msgVisible==false && resetBool==false && pauseBool==false){
						box1.setVisible(false);
					}
					
					// A paused game keeps bsuspend true, so Continue remains offered and the pause
					// box is shown again.
					if(pauseBool){
						bsuspend=true;
						box1.setVisible(true);
						gamepausedsprite.setVisible(true);
					}
					
					
					state=2;
					gameScene.setVisible(true);
					mEngine.setScene(gameScene);
				}
				else if(newGameSprite.getCurrentTileIndex()==1)
				{
					newGameSprite.setCurrentTileIndex(0);
					state=1;
					// New Game always starts level selection at level 1.
					levelcount=1;
					replaceLevel();
					soundVal=0;
					
					continueSprite.setVisible(false);
					levelSelctionScene.setVisible(true);
					mEngine.setScene(levelSelctionScene);
				}
				else if(helpSprite.getCurrentTileIndex()==1)
				{	
					// The help text always reopens scrolled to the top (y 120).
					helptextY=120;
					helpSprite.setCurrentTileIndex(0);
					state=4;
					mEngine.setScene(helpScene);
				}
				else if(aboutSprite.getCurrentTileIndex()==1)
				{
					aboutSprite.setCurrentTileIndex(0);
					state=5;
					mEngine.setScene(aboutScene);
				}
			
				}
			}
		});	
		
	}
	
	protected void loadHelpScene()
	{		
		helpScene = new Scene(1);
		helpScene.setTouchAreaBindingEnabled(true);
		helpScene.setOnSceneTouchListener(this);
		
		TiledTextureRegion helpTextureRegion = listtextTR.get(4);
		TiledTextureRegion aboutbgTextureRegion = listOtherTR.get(2);
		
		AnimatedSprite helpbg = new AnimatedSprite(0, 0, aboutbgTextureRegion);
		
		// This local hides the menu's helpSprite field. The help update handler moves this local
		// sprite.
		AnimatedSprite helpSprite = new AnimatedSprite(36, helptextY, helpTextureRegion);
		
		AnimatedSprite helptext = new AnimatedSprite(305, 7, listtextTR.get(24));
		
		AnimatedSprite TopBar = new AnimatedSprite(0, 0, listOtherTR.get(2));
		rect=new Rectangle(0, 60, 720, 53);
		rect.setColor(0, 0, 0);
		
		backSprhelp=new AnimatedSprite(-35, 430, listtextTR.get(27));
	
		TiledTextureRegion textReg=listOtherTR.get(7);
		
		// scrolls the help text up while held
		downArrow=new AnimatedSprite(597, 438, textReg.clone())
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					downArrow.setCurrentTileIndex(0);
				}
				else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					// helptextY moves in steps of 10 from 120. A held touch keeps stepping while
					// above -966, so the lowest value is -970 (the step from -960).
					if(helptextY>-836)
					{
						downArrow.setCurrentTileIndex(1);
						helptextY-=10;
					}					
				}
				else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE)
				{
					if(helptextY>-966)
				 	{
				 		downArrow.setCurrentTileIndex(1);
				 		helptextY-=10;
				 	}
				}
				return true;
			}
		};
		
		
		textReg.setFlippedVertical(true);
		upArrow=new AnimatedSprite(597, -8, textReg)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
				{
					upArrow.setCurrentTileIndex(0);
				}
				else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				{
					// The top limit is 120. Because steps of 10 stay aligned with the start, the
					// value returns exactly to 120 and never goes past it.
					if(helptextY<120)
					{
						upArrow.setCurrentTileIndex(1);
						helptextY+=10;
					}					
				}
				else if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE)
				{
					if(helptextY<120)
				 	{
				 		upArrow.setCurrentTileIndex(1);
				 		helptextY+=10;
				 	}
				}
				return true;
			}
		};
		
		downArrow.setVisible(true);
		// The text starts at the top, so there is nothing to scroll up yet. The update handler
		// keeps both arrows' visibility in line with helptextY.
		upArrow.setVisible(false);
		
		// The update handler moves this sprite to x 36 on the first frame.
		helpSprite.setPosition(0, helptextY);
		
		helpScene.getTopLayer().addEntity(helpbg);
		helpScene.getTopLayer().addEntity(helpSprite);
		helpScene.getTopLayer().addEntity(TopBar);
		helpScene.getTopLayer().addEntity(helptext);
		helpScene.getTopLayer().addEntity(rect);
		helpScene.getTopLayer().addEntity(upArrow);
		helpScene.getTopLayer().addEntity(downArrow);
		helpScene.getTopLayer().addEntity(backSprhelp);
		
		helpScene.registerTouchArea(upArrow);
		helpScene.registerTouchArea(downArrow);
		
		
		helpScene.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
				
			}
			
			@Override
			public void onUpdate(float arg0) {
				
				helpSprite.setPosition(36, helptextY);
				
				// These visibility checks use the same bounds as the touch handlers, so an arrow
				// disappears once its limit is reached.
				if(helptextY>-966)
				{
					downArrow.setVisible(true);
				}
				else
				{
					downArrow.setVisible(false);
				}
				
				if(helptextY<120)
			 	{
					upArrow.setVisible(true);
			 	}
			 	else
			 	{
			 		upArrow.setVisible(false);
			 	}	
				
			}
		});				
	}
	
	protected void loadAboutScene()
	{
		aboutScene = new Scene(1);
		aboutScene.setTouchAreaBindingEnabled(true);
		aboutScene.setOnSceneTouchListener(this);
		
		backSprabout=new AnimatedSprite(-35, 430, listtextTR.get(27));
		
		TiledTextureRegion aboutTextureRegion=listtextTR.get(5);
		TiledTextureRegion aboutbgTextureRegion = listOtherTR.get(2);
		
		AnimatedSprite aboutSbg = new AnimatedSprite(0, 0, aboutbgTextureRegion);
		
		AnimatedSprite aboutSprite = new AnimatedSprite(0, 62, aboutTextureRegion);
		
		AnimatedSprite aboutHeadSprite = new AnimatedSprite(290, 7, listtextTR.get(29));
		
		aboutScene.getTopLayer().addEntity(aboutSbg);
		aboutScene.getTopLayer().addEntity(aboutSprite);
		aboutScene.getTopLayer().addEntity(aboutHeadSprite);
		aboutScene.getTopLayer().addEntity(backSprabout);
		
	}
	
	protected void loadlevelSelScene()
	{
	
	     AnimatedSprite selBg = new AnimatedSprite(0, 0, listTR.get(38));
	     levelSelctionScene = new Scene(1);
	     levelSelctionScene.setOnSceneTouchListener(this);
	   
		 TiledTextureRegion numReg = listOtherTR.get(8);
		 
		 TiledTextureRegion arrowLreg= listOtherTR.get(5);
		 
		 backSprlevel =new AnimatedSprite(-35, 430, listtextTR.get(27));
		 
		 leftArrow=new AnimatedSprite(613, 147, arrowLreg);
		 
		 TiledTextureRegion arrowRreg= listOtherTR.get(6);
		 rightArrow=new AnimatedSprite(7, 147, arrowRreg);
		 
	 	 leftArrow.setCurrentTileIndex(0);
		 rightArrow.setCurrentTileIndex(0);
		
		
		TiledTextureRegion GreenSpReg = listOtherTR.get(10);
		
		// The card is centred. For example, a region 300 wide and 200 high lands at (210, 140).
		greenSp= new AnimatedSprite((720-GreenSpReg.getWidth())/2, 240-GreenSpReg.getHeight()/2, GreenSpReg)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				// Touches are ignored while the lock overlay is showing.
				if(greenSp.isVisible() &&! lockLevel.isVisible()){
					
					if(soundVal==0)
					{
						if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP)
						{
						
							// A released tap on the level card is handled as a centre key press.
							// soundVal=1 blocks repeats, but the update handler sets it back to 0
							// every frame.
							onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, null);
							soundVal=1;
						}
					}
				}	
				return true;
			}
		};		
		
		for (int i = 0; i <LevelNumbers.length; i++) {
			
			// The two digit sprites sit 35 and 65 px right of the card and 45 px below its top.
			LevelNumbers[i]= new AnimatedSprite((greenSp.getX()+(i*30+35)),(greenSp.getY()+45), numReg.clone());	
		}
		
		TiledTextureRegion LockSp = listOtherTR.get(9);
		lockLevel=new AnimatedSprite(greenSp.getX(), greenSp.getY(), LockSp);
		
		levelShowtext=new ChangeableText(360, 240, bigfont,"Level:"+ levelcount, 100);
		levelShowtext.setPosition(360-(levelShowtext.getWidth()/2)-3, 478-bigfont.getLineHeight());
		
		TiledTextureRegion starYReg = listOtherTR.get(11);
		
		for (int i = 0; i < starsY.length; i++) {
			
			// Five stars 45 px apart span x offsets 82 to 262 from the card.
			starsY[i]=new AnimatedSprite(greenSp.getX()+82+i*45, greenSp.getY()+290, starYReg.clone());	
		}
		levelload();
		
		levelSelctionScene.getTopLayer().addEntity(selBg);
		levelSelctionScene.getTopLayer().addEntity(greenSp);
		for (int i = 0; i <LevelNumbers.length; i++) {
			
			levelSelctionScene.getTopLayer().addEntity(LevelNumbers[i]);	
		}
		levelSelctionScene.getTopLayer().addEntity(rightArrow);
		for (int i = 0; i < starsY.length; i++) {
			
			levelSelctionScene.getTopLayer().addEntity(starsY[i]);	
		}
		levelSelctionScene.getTopLayer().addEntity(leftArrow);		
		levelSelctionScene.getTopLayer().addEntity(levelShowtext);
		levelSelctionScene.getTopLayer().addEntity(backSprlevel);
		levelSelctionScene.getTopLayer().addEntity(lockLevel);
		
		levelSelctionScene.registerTouchArea(greenSp);
		
		levelSelctionScene.registerUpdateHandler(new IUpdateHandler() {		
			@Override
			public void reset() {
				
			}
			
			@Override
			public void onUpdate(float arg0) {
						
				levelShowtext.setText("LEVEL:"+levelcount);
				
				// locked level: show the lock and hide stars and numbers
				if(levelcount>LevelUnlocked){
					
					if(greenSp!=null)
					{
						greenSp.setVisible(true);
					}					
					if(lockLevel!=null)
					{
						lockLevel.setVisible(true);
					}
					for (int i = 0; i < starsY.length; i++) {
						if(starsY[i]!=null)
						{
							starsY[i].setVisible(false);
						}	
					}
				LevelNumbers[0].setVisible(false);
				LevelNumbers[1].setVisible(false);
				
				soundVal=0;
				// Returning here skips replaceLevel, so a locked level is never loaded.
				return;
				}
				
				for (int i = 0; i < starsY.length; i++) {

					// levelStars is indexed from zero while levelcount starts at 1, so it needs at
					// least levelcount entries. A value of 3 shows stars 0 to 2 and hides stars 3
					// and 4.
					if(i<levelStars[levelcount-1])
					{						
						if(starsY[i]!=null)
						{
							starsY[i].setVisible(true);
						}						
					}
					else
					{
						if(starsY[i]!=null)
						{
							starsY[i].setVisible(false);
						}	
					}
				}
				
				if(lockLevel!=null)
				{
					lockLevel.setVisible(false);
				}	
				
				if(greenSp!=null)
				{
					greenSp.setVisible(true);
				}

				LevelNumbers[0].setVisible(true);
				LevelNumbers[1].setVisible(true);
				
				// This runs every frame while an unlocked level is shown, not only when levelcount
				// changes.
				replaceLevel();
				soundVal=0;
			}
		});		
		
	}
	
	private void levelload() {
	}
}
