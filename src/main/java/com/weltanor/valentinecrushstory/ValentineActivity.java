package com.weltanor.valentinecrushstory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.iinmobi.adsdk.AdSdk;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import mobi.cyleren.android.ads.AdPosition;
import mobi.cyleren.android.ads.AdType;
import mobi.cyleren.android.ads.CylerenManager;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;

/**
 * Main game activity. Each screen is its own Scene switched with mEngine.setScene, and this
 * activity is the scene-touch listener for the scenes built here.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener{
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private static final int tileH=56, tileW=58;
	protected static final String STR_LANG_FILE[] = {"gfx/lang.en",};
	
	private static final String BILLBOARD_ZONE = "YOUR_CYLEREN_ZONE_ID";
	public static final int AnimationRxC[] = {1, 1};
	/**
	 * Static, so the value is shared by every instance of this activity in the same process.
	 */
	static int bestscore=0;
	public ValentineActivity() {}
	public List<TiledTextureRegion> listTR = new ArrayList<TiledTextureRegion>();
	public List<Texture> texturelist = new ArrayList<Texture>();
	public List<TiledTextureRegion> listOtherTR = new ArrayList<TiledTextureRegion>();
	public List<Texture> textureOtherlist = new ArrayList<Texture>();
	public List<TiledTextureRegion> listtextTR = new ArrayList<TiledTextureRegion>();
	public List<Texture> textureTextlist = new ArrayList<Texture>();
	
	private Camera mCamera;
	Random randomPos;

	Music bgsound,click,TryagainSound,bombmusic,batmusic,batAniMusic,popUpMusic,levelCompSound,TimeCountMusic;
	Music matchMusic;
	private Font mFont,smallfont,bigfont, xFont;
	Scene shopScene=null;
	Scene splashScene=null, menuScene=null, gameScene=null, helpScene=null, aboutScene=null;
	Scene levelSelctionScene;
	AnimatedSprite[] starsB = new AnimatedSprite[5];
	AnimatedSprite[] starsY = new AnimatedSprite[5];
	int backVal, candleCount;
	AnimatedSprite levelCom=null, levelComStar=null;
	boolean allFalse;
	AnimatedSprite soundSprite,continueSprite,helpSprite,aboutSprite,newGameSprite;
	int soundVal,startVal,endVal;
	boolean msgVisible,msgVisibleshop;
	AnimatedSprite gamepausedsprite=null,popUpInitial=null,popUpIns=null,popUpIns1=null,popUpTapSc=null,popUpexit=null;
	AnimatedSprite TimeRect=null,yesPopUp,noPopUp,noPopUpMenu,yesPopUpMenu,shopicon=null,handSpr=null,shopiconMenu;
	AnimatedSprite target1Show=null,target2Show=null,bombSpr=null, timeSpr=null;
	ChangeableText scoreText,BatText,bombText,timetext,levelShowtext,levelText,bestscoreText;
	int levelcount=1,gametime,LevelUnlocked=1,score,batCount=0,bombCount=0;
	SharedPreferences myPrefs;
	boolean pauseBool=false,levelBool=false;
	boolean tryagainBool=false,resetBool=false,soundBool=true;
	ChangeableText gift1CountVal,gift2CountVal,gift1Val,gift2Val,BuyBatCountText,BuyBombCountText,BuyTimeCountText;
	ChangeableText buyScore;	
	boolean bsuspend=false,Bombselected,bombBuyPending,batBuyPending,timeBuyPending,bombShopPending,batShopPending,timeShopPending,firepressed;
	AnimatedSprite[] blastSelection = new AnimatedSprite[7],buyText = new AnimatedSprite[3];
	AnimatedSprite[] tileAnimation = new AnimatedSprite[10],tileSpr=new AnimatedSprite[110];
	AnimatedSprite[] targetObj = new AnimatedSprite[4],targetAni = new AnimatedSprite[4];
	AnimatedSprite[] lockSpr = new AnimatedSprite[25];

	Scene logoScene,logoScene2;
	Texture logoTexture,logoAniText;
	TextureRegion logoTextureRegion;
	TiledTextureRegion logoAniTextreg;
	AnimatedSprite[] aniFrames=new AnimatedSprite[37];
	AnimatedSprite leftArrow,rightArrow;
	AnimatedSprite bg, buyText1,buyText2,buyText3,backKeyBg =null,menuKey=null,mapkey=null,BackPauseKey=null;
	AnimatedSprite menuKey2=null,mapkey2=null,BackPauseKey2=null,timeOverBg,batBlastSpr,congrtsbg;
	AnimatedSprite levelComPopUp,levelFailPopUP,BatBuy,BombBuy,TimeBuy, batHud,TimeHud,timeConfirm,batConfirm,bombConfirm;
	AnimatedSprite NoScorePopUp,greenSp,lockLevel,box1,box2,box3;
	private String savedLevel;
	String Lan;
	AnimatedSprite[] LevelNumbers = new AnimatedSprite[2];
	AnimatedSprite bombBlast,timeBg=null;
	AnimatedSprite helpHud,downArrow,upArrow,backSprhelp=null,backSprabout=null,backSprlevel=null;
	AnimatedSprite rateUs,moreGames;
	AnimatedSprite scoreBoard;
	AnimatedSprite pausesprite;
	
	private final int STATE_LEVELSEL =1;
	private final int STATE_GAME=2;
	private final int STATE_MENU=3;
	private final int STATE_HELP=4;
	private final int STATE_ABOUT=5;
	private final int STATE_SPLASH=6;
	
	int state;
	int lastCol;
	/**
	 * 110 board cells in 11 columns gives 10 rows; tileSpr is sized to match arrSiz.
	 */
	final int arrSiz=110;
	final int arrCol=11;	
	final int movingNum=14;
	int checkTime,helptextY=120,bombval=0,disaprTile=0,gameTimeDec=0,handCell=0,touchX,touchY,xyz;
	int animationCount;
	TestTimerTask task;
	Timer timer;
	
	
	int[] lockCol =new int[2];
	int[] levelStars = new int[30];
	boolean lockPresent;
	int level=1;	
	int Colvalue, popupYval=0;
	int levelVariant, setx, sety, swipeVisVal;
	int[] xpos = {33,38,52,33,52};
	int[] Ypos = {27,27,38,38,35};
	int RanVal=0;
	int[] candyFrames = new int[5], targetFrames = {15,16,17,18};
	int starFrame = 11, bomFrame = 13,batFrame=10,timeFrame=12, iceFrame=14, trasprnt=19;
	
	Rectangle rect;
	int gift1Count,gift2Count,BuyBatCount,BuyTimeCount, BuyBombCount,bombSelectValue,lockValue,lockValue1,lockValue2,lockValue3,lockValue4,lockValue5,lockValue6;
	int movingCount,changeframe1,changeframe2,boardReady, starPopUpShown, capCount,count,soxCount,bellCount,starCount,fireCount,clrCount,fire1Col,fire2Col;
	boolean cond1=false,cond2=false,cond3=false,cond4=false,cond5=false,cond6=false,cond7=false,cond8=false,cond9=false,cond10=false,cond11=false,cond12=false,cond13=false,cond14=false,cond15=false,cond16=false;
	int targetCount=0,targetVal;
	int targetCol1,targetCol2,targetCol3,targetCol4;
	int timeCount;
	boolean batSelet=false,batSelectVal=false,batAction=false,batUp=false,batleft=false;
	AnimatedSprite batSpr;
	boolean batDown,batRight, batReached,bombAction,batrow;
	AnimatedSprite swipeLeftImage,swipeDownImage;
	ConnectionDetector cd;
	boolean reduced=false;
	boolean[] targetObjBool = new boolean[4];
	boolean[] loopcheck = new boolean[5];
	boolean storePopUp=false, randomCheck=false;
	StringBuffer sb=null;
	InputStream is=null;
	private Context context;
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The context must be set before the ad calls below, which take it.
		context=this;
		cd = new ConnectionDetector(getApplicationContext());
		// Show an interstitial ad at start only when online
		if(cd.isConnectingToInternet())
		{
			context = this;
				CylerenManager cylerenManager = CylerenManager.getInstance(context);
				cylerenManager.setShowAt(AdPosition.START);
				cylerenManager.displayAd(BILLBOARD_ZONE, AdType.INTERSTITIAL);
		}	
		
		// This ad SDK starts whether or not a connection was detected above.
		AdSdk.getInstance().start(this);
	}
        
    protected void loadLogoScene2(){  
		
		logoScene2 = new Scene(1);    		
		logoScene2.setTouchAreaBindingEnabled(true);
		logoScene2.setOnSceneTouchListener(this);			
		// listOtherTR must already hold at least 21 regions, or get(20) throws.
		TiledTextureRegion texRegLogo1 = listOtherTR.get(20);			
		// Centres the logo on the camera; for example, a 320-wide region on the 720-wide camera
		// gives x = 200.
		int x = (CAMERA_WIDTH - texRegLogo1.getWidth()) / 2;
		int y = (CAMERA_HEIGHT - texRegLogo1.getHeight()) / 2;
		AnimatedSprite logo = new AnimatedSprite(x, y,texRegLogo1);		
		logoScene2.getTopLayer().addEntity(logo);	
		
		// This handler only reads checkTime and never increments it, so the delay depends on
		// whatever advances that counter.
		logoScene2.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
				checkTime=0;
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {				
				// Once checkTime passes 10, hides the logo and moves to the splash screen;
				// splashScene must already be built by then.
				if(checkTime>10)
				{
					checkTime=0;
					logoScene2.setVisible(false);	
					mEngine.setScene(splashScene);
					checkTime=0;
				}
			}
		});
	}    
	protected void loadSplashScene()
    {                
		// Single-layer scene; every entity goes on the top layer.
		splashScene = new Scene(1);		
		splashScene.setTouchAreaBindingEnabled(true);
		splashScene.setOnSceneTouchListener(this);
		//Background for splashScene
        AnimatedSprite splashSprite = new AnimatedSprite(0,0,listOtherTR.get(1));
        AnimatedSprite Title = new AnimatedSprite(-20,100,listOtherTR.get(19));
        Title.setPosition(Title.getX(), Title.getY());        

        // Background is added before the title so the title is drawn over it.
        splashScene.getTopLayer().addEntity(splashSprite);        
        splashScene.getTopLayer().addEntity(Title);
        
        splashScene.registerUpdateHandler(new IUpdateHandler() {
			
			@Override
			public void reset() {
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {				
				// Uses the same checkTime counter as the logo scene. Each transition resets it to
				// 0, so this scene counts its own 8 from zero.
				if(checkTime>8)
				{
					checkTime=0;
					timerCancel();
					bsuspend=false;
					pauseBool=false;
					// menuScene, aboutSprite and helpSprite are used without null checks, so the
					// menu must be loaded before this timeout fires. continueSprite and
					// newGameSprite may still be null.
					menuScene.reset();
					if(continueSprite!=null)
					{
						continueSprite.setCurrentTileIndex(0);
						// The continue option starts hidden each time the menu is reached from the
						// splash screen.
						continueSprite.setVisible(false);
					}
					if(newGameSprite!=null)
					{
						newGameSprite.setCurrentTileIndex(0);
						newGameSprite.setCurrentTileIndex(0);
					}
					aboutSprite.setCurrentTileIndex(0);
					helpSprite.setCurrentTileIndex(0);
					// Clears backVal before the menu scene becomes active.
					backVal=0;				
					mEngine.setScene(menuScene);				
				}
			}
		});
    }

	/**
	 * This activity builds the menu, help, about and level selection scenes, and switches between them
	 * by setting state and the engine scene.
	 */
	
	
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
		bestscoreText.setPosition(0, CAMERA_HEIGHT - bestscoreText.getHeight());
		
		TiledTextureRegion menuBgTextureRegion = listOtherTR.get(1);		
		// The sprite is centred on (360, 240), the middle of a 720x480 layout.
		AnimatedSprite menuBgSprite = new AnimatedSprite(360-menuBgTextureRegion.getWidth()/2, 240-menuBgTextureRegion.getHeight()/2, menuBgTextureRegion);
		
		AnimatedSprite titleText2 = new AnimatedSprite(10, -5, listOtherTR.get(19));
		titleText2.setPosition(titleText2.getX(),titleText2.getY());
		
		AnimatedSprite scorebg = new AnimatedSprite(0, 410, listtextTR.get(28));
		scorebg.setPosition(scorebg.getX(), CAMERA_HEIGHT-scorebg.getHeight());
		
		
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
					bombShopPending=false;
					batShopPending=false;
					timeShopPending=false;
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
		moreGames = new AnimatedSprite(CAMERA_WIDTH-moreTextureRegion.getWidth()/2, 0, moreTextureRegion)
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
					
					
					state=STATE_GAME;
					gameScene.setVisible(true);
					mEngine.setScene(gameScene);
				}
				else if(newGameSprite.getCurrentTileIndex()==1)
				{
					newGameSprite.setCurrentTileIndex(0);
					state=STATE_LEVELSEL;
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
					state=STATE_HELP;
					mEngine.setScene(helpScene);
				}
				else if(aboutSprite.getCurrentTileIndex()==1)
				{
					aboutSprite.setCurrentTileIndex(0);
					state=STATE_ABOUT;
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
		rect=new Rectangle(0, 60, CAMERA_WIDTH, 53);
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
					// helptextY moves in steps of 10 from 120. A tap or a held touch keeps
					// stepping while above -966, so the lowest value is -970 (the step from -960).
					if(helptextY>-966)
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
		greenSp= new AnimatedSprite((CAMERA_WIDTH-GreenSpReg.getWidth())/2, 240-GreenSpReg.getHeight()/2, GreenSpReg)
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
							// every frame, and a level that starts (init) sets it to 0.
							soundVal=1;
							onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, null);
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


	protected void loadGameScene() {
		gameScene = new Scene(1);
		gameScene.setOnSceneTouchListener(this);
		if (bgsound != null)
			bgsound.setLooping(true);
		initSprite();
		init();
		// The update handler does nothing until boardReady reaches 1, so the scene stays inert right
		// after loading.
		boardReady = 0;
		// The pause button shows frame 1 while not paused and frame 0 while paused.
		if (!pauseBool)
			pausesprite.setCurrentTileIndex(1);
		else
			pausesprite.setCurrentTileIndex(0);
		// The sound button shows frame 0 while sound is on.
		if (soundBool)
			soundSprite.setCurrentTileIndex(0);
		else
			soundSprite.setCurrentTileIndex(1);

		LoadScene();

		gameScene.registerTouchArea(soundSprite);
		gameScene.registerTouchArea(helpHud);
		gameScene.registerTouchArea(pausesprite);
		gameScene.registerTouchArea(bombBlast);
		gameScene.registerTouchArea(batHud);
		gameScene.registerTouchArea(TimeHud);
		gameScene.registerTouchArea(shopicon);
		// With binding on, a touch that starts on a registered area keeps reporting to that area
		// while it moves or lifts.
		gameScene.setTouchAreaBindingEnabled(true);
		gameScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (boardReady >= 1) {
					starCheck();
					congrtsani();
					bombText.setText(bombCount + "");
					scoreText.setText(score + "");
					BatText.setText(batCount + "");
					timetext.setText(timeCount + "");
					gift1CountVal.setText(gift1Count + "");
					if (gift2CountVal.isVisible())
						gift2CountVal.setText(gift2Count + "");

					// The animation is started only if it is not already running; calling animate
					// every frame would restart it at its first frame.
					if (menuKey.isVisible()) {
						if (!menuKey.isAnimationRunning()) {
							menuKey.animate(400);
						}
					} else if (!menuKey.isVisible()
							&& menuKey.isAnimationRunning()) {
						menuKey.stopAnimation();
					}
					if (menuKey2.isVisible()) {
						if (!menuKey2.isAnimationRunning()) {
							menuKey2.animate(400);
						}
					} else if (!menuKey2.isVisible()
							&& menuKey2.isAnimationRunning()) {
						menuKey2.stopAnimation();
					}
					if (mapkey.isVisible()) {
						if (!mapkey.isAnimationRunning()) {
							mapkey.animate(400);
						}
					} else if (!mapkey.isVisible()
							&& mapkey.isAnimationRunning()) {
						mapkey.stopAnimation();
					}
					if (mapkey2.isVisible()) {
						if (!mapkey2.isAnimationRunning()) {
							mapkey2.animate(400);
						}
					} else if (!mapkey2.isVisible()
							&& mapkey2.isAnimationRunning()) {
						mapkey2.stopAnimation();
					}
					if (BackPauseKey.isVisible()) {
						if (!BackPauseKey.isAnimationRunning()) {
							BackPauseKey.animate(400);
						}
					} else if (!BackPauseKey.isVisible()
							&& BackPauseKey.isAnimationRunning()) {
						BackPauseKey.stopAnimation();
					}
					if (BackPauseKey2.isVisible()) {
						if (!BackPauseKey2.isAnimationRunning()) {
							BackPauseKey2.animate(400);
						}
					} else if (!BackPauseKey2.isVisible()
							&& BackPauseKey2.isAnimationRunning()) {
						BackPauseKey2.stopAnimation();
					}

					gamePause();

					// The timer background animates only while play is actually running, with no
					// overlay and time left.
					if (timeBg != null && !bsuspend && !pauseBool
							&& !msgVisible && !storePopUp && !resetBool
							&& gametime > 0 && !congrtsbg.isVisible()) {
						if (!timeBg.isAnimationRunning()) {
							timeBg.animate(150);
						}
					} else {
						if (timeBg != null && timeBg.isAnimationRunning()) {
							timeBg.stopAnimation();
						}
					}
					// While box1 covers the board, the target, bat and bomb highlights are
					// stopped. box1 is hidden here only when the store popup is the sole overlay.
					if (box1.isVisible()) {
						for (int i = 0; i < targetAni.length; i++) {
							if (targetAni[i].isAnimationRunning()) {
								targetAni[i].stopAnimation();
							}
						}
						if (batHud != null && batHud.isAnimationRunning()) {
							batHud.stopAnimation();
						}
						if (bombBlast != null && bombBlast.isAnimationRunning()) {
							bombBlast.stopAnimation();
						}
						if (!bsuspend && !pauseBool && !msgVisible
								&& storePopUp && !tryagainBool && !levelBool) {
							box1.setVisible(false);
						}
					}

					tilesBlastAni(7);
					shopAct();

					if (!storePopUp) {
						popUpfalse();
					}
					// Game logic runs only when no message, pause or suspend is active. bestscore
					// is static, so it is shared by every instance of this activity in the
					// process.
					if (boardReady >= 1 && !msgVisible && !pauseBool && !bsuspend)
					{
						if (bestscore < score) {
							bestscore = score;
						}
						MovinPower();
						levelCompAct();
						if (!levelBool) {
							if (!tryagainBool) {
								TimeAct();
								// firepressed is cleared right after, so a fire press is handled
								// in at most one update.
								if (!randomCheck)
									FirePressAct();
								if (firepressed)
									firepressed = false;
								if (!resetBool && !storePopUp)
									batAct();
								BombAct();
								targetAct();
								randomAct();
							}
							tryagainAct();
							// Each lock follows the tile whose index is in lockCol. lockCol may
							// hold at most 25 entries, the size of lockSpr.
							for (int i = 0; i < lockCol.length; i++) {
								lockSpr[i].setPosition(
										tileSpr[lockCol[i]].getX(),
										tileSpr[lockCol[i]].getY());
							}
						}
					}
					popUpAct();

				}

			}
		});
		

	}

	public void popUpAct() {
		if (msgVisible && resetBool && !bsuspend && !levelBool
				&& gametime > 0 && !pauseBool) {
			popupANimation();

			if (resetBool && helpHud != null) {
				if (!helpHud.isAnimationRunning()) {
					helpHud.animate(200);
				}
			}
			// The popup text appears only once box2 has slid down to y 0 or below it.
			if (box2.isVisible() && box2.getY() >= 0) {
				popUpIns.setVisible(true);
				popUpTapSc.setVisible(true);
			}
		}
		if (msgVisible && !resetBool && !bsuspend && !levelBool
				&& gametime > 0 && !pauseBool) {
			popupANimation();
			if (box2.isVisible() && box2.getY() >= 0) {
				// On level 1 with score 0 the initial text is shown; with a nonzero score the
				// other text is shown. On a later level with score 0 only the boxes appear.
				if (!(bombBuyPending || batBuyPending || timeBuyPending)) {
					if (score == 0 && level == 1) {
						popUpInitial.setVisible(true);
						popUpTapSc.setVisible(true);
					} else if (score != 0) {
						popUpIns1.setVisible(true);
						popUpTapSc.setVisible(true);
					}
				}
			}
		}
	}

	void congrtsani() {
		if (congrtsbg.isVisible()) {
			if (!box1.isVisible())
				box1.setVisible(true);
			// Music switches once, when box3 first appears. box3 then slides down 1 px per frame
			// from above the screen, so a 300 px box needs 295 frames to reach y -5.
			if (!box3.isVisible()) {
				matchMusicStop();
				popUpMusicPlay();
				box3.setPosition(box3.getX(), -box3.getHeight());
				box3.setVisible(true);
			}
			if (box3.getY() < -5) {
				box3.setPosition(box3.getX(), box3.getY() + 1);
			}
		}
	}

	public void popupANimation() {
		if (!box1.isVisible())
			box1.setVisible(true);
		if (!box3.isVisible()) {
			matchMusicStop();
			popUpMusicPlay();
			box3.setPosition(box3.getX(), -box3.getHeight());
			box3.setVisible(true);
		}
		if (box3.getY() < -5) {
			box3.setPosition(box3.getX(), box3.getY() + 1);
		}
		// box2 starts only after box3 is within 5 px of its rest position, then moves 5 px per
		// frame.
		if (box3.getY() >= -5 && !box2.isVisible()) {
			box2.setPosition(box2.getX(), -box2.getHeight());
			box2.setVisible(true);
		}
		if (box2.getY() <= 0 && box2.isVisible()) {
			box2.setPosition(box2.getX(), box2.getY() + 5);
		}
	}

	// Clears the row (batrow) or column of the touched tile and plays the blast frames on it.
	public void batANimation() {
		startVal = endVal = 0;
		int rowValue;
		if (batrow) {
			// The board is 11 tiles wide and 10 rows tall. For handCell 25 this gives row 2,
			// startVal 23 and endVal 33, and the loop covers indices 23 to 33 inclusive.
			rowValue = (handCell / 11);
			startVal = (rowValue * 11) + 1;
			endVal = ((rowValue + 1) * 11);

			// Only the interior tiles, indices 12 to 98 outside columns 0 and 10, are shown. The
			// border row and column tiles stay hidden.
			for (int i = 0; i < 110; i++) {
				if (i > 11 && i < 99 && i % 11 != 0 && i % 11 != 10) {
					tileSpr[i].setVisible(true);
				} else {
					tileSpr[i].setVisible(false);
				}
			}
			for (int i = 0; i < tileAnimation.length; i++) {
				tileAnimation[i].setVisible(false);
			}
			for (int i = startVal; i <= endVal; i++) {
				// In row mode, transparent and ice tiles are left in place.
				if (tileSpr[i].getCurrentTileIndex() != trasprnt
						&& tileSpr[i].getCurrentTileIndex() != iceFrame) {
					tileSpr[i].setVisible(false);
					// targetObjBool makes sure each target object is placed only at the first
					// matching tile. batSpr, by contrast, moves to every matching tile, so the
					// last one wins.
					if (tileSpr[i].getCurrentTileIndex() == targetFrames[0]
							&& !targetObjBool[0]) {
						targetObj[0].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						targetObj[0].setVisible(true);
						targetObjBool[0] = true;
					}
					if (tileSpr[i].getCurrentTileIndex() == targetFrames[1]
							&& !targetObjBool[1]) {
						targetObj[1].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						targetObj[1].setVisible(true);
						targetObjBool[1] = true;
					}
					if (tileSpr[i].getCurrentTileIndex() == targetFrames[2]
							&& !targetObjBool[2]) {
						targetObj[2].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						targetObj[2].setVisible(true);
						targetObjBool[2] = true;
					}
					if (tileSpr[i].getCurrentTileIndex() == targetFrames[3]
							&& !targetObjBool[3]) {
						targetObj[3].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						targetObj[3].setVisible(true);
						targetObjBool[3] = true;
					}
					if (tileSpr[i].getCurrentTileIndex() == timeFrame
							&& !timeSpr.isVisible()) {
						timeSpr.setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						timeSpr.setVisible(true);
					}
					if (tileSpr[i].getCurrentTileIndex() == bomFrame
							&& !bombSpr.isVisible()) {
						bombSpr.setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						bombSpr.setVisible(true);
					}
					if (tileSpr[i].getCurrentTileIndex() == batFrame) {
						batSpr.setVisible(true);
						batSpr.setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
					}
					// This checks the touched tile, not tile i, so starTileSel runs once for every
					// cleared tile while the touched tile shows starFrame.
					if (tileSpr[handCell].getCurrentTileIndex() == starFrame) {
						starTileSel();
					}
					aniFrames[i - startVal].setPosition(tileSpr[i].getX(),
							tileSpr[i].getY());
					aniFrames[i - startVal].setVisible(true);
					// The blast sprite is stopped and reset to frame 0 so that reusing it restarts
					// the effect.
					if (aniFrames[i - startVal].isAnimationRunning())
						aniFrames[i - startVal].stopAnimation();
					aniFrames[i - startVal].setCurrentTileIndex(0);
					aniFrames[i - startVal].animate(200);
				}
			}
			for (int i = 0; i < tileAnimation.length; i++) {
				tileAnimation[i].setVisible(false);
			}
			movingCount = 0;
			batAction = true;
		} else {
			// In column mode handCell 25 gives column 3 and visits 3, 14, up to 91. The last row
			// is never cleared, so j stays at 9 or below.
			rowValue = handCell % 11;
			startVal = rowValue;
			endVal = (rowValue + 99);
			for (int i = startVal, j = 0; i < endVal; i += 11) {

				if (i + 11 < 110) {
					// In column mode, transparent and star tiles are left in place.
					if (tileSpr[i].getCurrentTileIndex() != trasprnt
							&& tileSpr[i].getCurrentTileIndex() != starFrame) {
						tileSpr[i].setVisible(false);
						aniFrames[j].setPosition(tileSpr[i].getX(),
								tileSpr[i].getY());
						aniFrames[j].setVisible(true);
						if (aniFrames[j].isAnimationRunning())
							aniFrames[j].stopAnimation();
						aniFrames[j].setCurrentTileIndex(0);
						aniFrames[j].animate(200);
						j++;
						if (tileSpr[i].getCurrentTileIndex() == targetFrames[0]
								&& !targetObjBool[0]) {
							targetObj[0].setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							targetObj[0].setVisible(true);
							targetObjBool[0] = true;
						}
						if (tileSpr[i].getCurrentTileIndex() == targetFrames[1]
								&& !targetObjBool[1]) {
							targetObj[1].setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							targetObj[1].setVisible(true);
							targetObjBool[1] = true;
						}
						if (tileSpr[i].getCurrentTileIndex() == targetFrames[2]
								&& !targetObjBool[2]) {
							targetObj[2].setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							targetObj[2].setVisible(true);
							targetObjBool[2] = true;
						}
						if (tileSpr[i].getCurrentTileIndex() == targetFrames[3]
								&& !targetObjBool[3]) {
							targetObj[3].setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							targetObj[3].setVisible(true);
							targetObjBool[3] = true;
						}
						if (tileSpr[i].getCurrentTileIndex() == batFrame) {
							batSpr.setVisible(true);
							batSpr.setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
						}
						if (tileSpr[handCell].getCurrentTileIndex() == starFrame) {
							starTileSel();
						}
						if (tileSpr[i].getCurrentTileIndex() == timeFrame
								&& !timeSpr.isVisible()) {
							timeSpr.setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							timeSpr.setVisible(true);
						}
						if (tileSpr[i].getCurrentTileIndex() == bomFrame
								&& !bombSpr.isVisible()) {
							bombSpr.setPosition(tileSpr[i].getX(),
									tileSpr[i].getY());
							bombSpr.setVisible(true);
						}
					}
				}
			}
			for (int i = 0; i < tileAnimation.length; i++) {
				tileAnimation[i].setVisible(false);
			}
			batrow = false;
			movingCount = 0;
			batAction = true;
		}
		if (batHud.isAnimationRunning()) {
			batHud.stopAnimation();
		}
		
		batAction = true;
		batSelet = false;
		animationCount = 0;
		// Each call uses up one bat.
		batCount--;
		movingCount = 0;
	}

	public void batBlast(int cellIndx, int endPos) {
		if (batrow) {
			for (int j = 1; j < 11; j++) {
				for (int k = cellIndx; k < endPos; k++) {
					// Row mode: for each row step j, the index k - (j-1)*11 is the cell and k -
					// j*11 is the cell one row above it. The strict "> 0" keeps the upper index in
					// range and also skips cell 0.
					if (k - (j * 11) > 0) {
						checkingLockDisabl(k - ((j - 1) * 11));
						// While movingCount is above zero, cells only slide down 4 px per call.
						// Frames are copied down only once movement has stopped. Frame 14 and
						// trasprnt cells never move.
						if (movingCount > 0
								&& tileSpr[k - ((j - 1) * 11)]
										.getCurrentTileIndex() != iceFrame
								&& tileSpr[k - ((j - 1) * 11)]
										.getCurrentTileIndex() != trasprnt) {
							tileSpr[k - ((j - 1) * 11)].setPosition(
									tileSpr[k - ((j - 1) * 11)].getX(),
									tileSpr[k - ((j - 1) * 11)].getY()
											+ 4);
						}

						else if (tileSpr[k - ((j - 1) * 11)]
								.getCurrentTileIndex() != iceFrame
								&& tileSpr[k - ((j) * 11)].getCurrentTileIndex() != trasprnt
								&& tileSpr[k - ((j - 1) * 11)]
										.getCurrentTileIndex() != trasprnt) {

							tileSpr[k - ((j - 1) * 11)].setCurrentTileIndex(tileSpr[k
									- ((j) * 11)].getCurrentTileIndex());
							tileSpr[k - ((j - 1) * 11)].setPosition(
									tileSpr[k - ((j) * 11)].getX(),
									tileSpr[k - ((j) * 11)].getY());
						} else if (tileSpr[k - ((j) * 11)]
								.getCurrentTileIndex() == trasprnt
								&& tileSpr[k - ((j - 1) * 11)]
										.getCurrentTileIndex() != trasprnt) {
							// The cell above is empty, so this cell gets a new random candy placed
							// 56 px higher so it can fall in. Ice cells keep their frame.
							checkingLockDisabl(k - ((j - 1) * 11));
							// Math.abs of the remainder gives 0..clrCount-1, since the remainder
							// keeps the sign of nextInt(). For example, -17 % 5 is -2, which gives
							// 2. clrCount must be nonzero and no larger than candyFrames.length.
							int a = Math.abs(randomPos.nextInt() % clrCount);

							if (tileSpr[k - ((j - 1) * 11)]
									.getCurrentTileIndex() != iceFrame) {
								tileSpr[k - ((j - 1) * 11)]
										.setCurrentTileIndex(candyFrames[a]);

								tileSpr[k - ((j - 1) * 11)]
										.setPosition(
												tileSpr[k - ((j - 1) * 11)]
														.getX(),
												tileSpr[k - ((j - 1) * 11)]
														.getY()
														- tileH);
							}
						}
					}
				}

			}
		} else {
			for (int k = 0; k < 11; k++) {
				// Column mode walks upward from endPos, one 11-wide row per step. Refilled candies
				// are stacked above the top edge at -k tile heights, so the k = 3 candy starts 3
				// tiles above the screen.
				if (endPos - (k * 11) > 0) {
					if (tileSpr[endPos - (k * 11)].getCurrentTileIndex() != trasprnt) {
						if (tileSpr[endPos - (k * 11)].getCurrentTileIndex() != iceFrame) {
							if (movingCount == 0) {
								checkingLockDisabl(endPos - (k * 11));
								int a = Math.abs(randomPos.nextInt() % clrCount);
								tileSpr[endPos - (k * 11)]
										.setCurrentTileIndex(candyFrames[a]);
								tileSpr[endPos - (k * 11)].setPosition(
										tileSpr[endPos - (k * 11)].getX(),
										-(k
												* tileSpr[0].getHeight()));

								tileSpr[endPos - (k * 11)].setVisible(true);
							} else {
								// While tiles are still moving, the column falls 16 px per call
								// instead of being refilled.
								tileSpr[endPos - (k * 11)].setPosition(
										tileSpr[endPos - (k * 11)].getX(),
										tileSpr[endPos - (k * 11)].getY()
												+ 16);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Only one of the seven selection highlights is shown at a time, so val must be 0-6. It is
	 * offset left by row tile widths and up by coloumn tile heights from curTil.
	 */
	public void blastSelVis(int val, int curTil, int row, int coloumn) {
		for (int i = 0; i < blastSelection.length; i++) {
			blastSelection[i].setVisible(false);
		}
		blastSelection[val].setVisible(true);
		blastSelection[val].setPosition(
				tileSpr[curTil].getX() - row
						* tileSpr[curTil].getWidth(),
				tileSpr[curTil].getY() - coloumn
						* tileSpr[curTil].getHeight());
	}

	public void MovinPower() {
		// && binds tighter than ||. Power-ups move when neither suspended nor messaged, or at any
		// time the store popup is open.
		if (bombSpr.isVisible() && (!bsuspend && !msgVisible || storePopUp)) {
			// The bomb flies up 6 px per call until it reaches bombBlast's Y, and then flies right
			// with Y snapped to that height.
			if (bombSpr.getY() > bombBlast.getY()) {
				bombSpr.setPosition(bombSpr.getX(), bombSpr.getY()
						- 6);
			}

			if (bombSpr.getY() <= bombBlast.getY()
					&& bombSpr.getX() < bombBlast.getX()) {
				bombSpr.setPosition(bombSpr.getX() + 6, bombBlast
						.getY());
			}
			if (bombSpr.getX() >= bombBlast.getX()
					&& bombSpr.getY() <= bombBlast.getY()
					&& bombSpr.isVisible() || targetCount >= targetVal) {
				bombCount++;
				bombSpr.setVisible(false);
			}
		}

		if (batSpr.isVisible() && (!bsuspend && !msgVisible || storePopUp)) {
			if (!batSpr.isAnimationRunning()) {
				batSpr.animate(100);
			}
			// The bat climbs (rotation 90) from above 220 and sinks (rotation 270) from 160 or
			// less. Inside the band (160, 220] it moves right, pinned at Y 220.
			if (batSpr.getY() > 220) {
				batSpr.setRotation(90);
				batSpr.setPosition(batSpr.getX(), batSpr.getY() - 5);
			} else if (batSpr.getY() <= 160) {
				batSpr.setRotation(270);
				batSpr.setPosition(batSpr.getX(), batSpr.getY() + 5);
			}
			if (batSpr.getY() <= 220 && batSpr.getY() > 160) {
				if (batSpr.getX() < batHud.getX()) {
					batSpr.setRotation(180);
					batSpr.setPosition(batSpr.getX() + 5, 220);
				}
			}
			// The arrival band includes 160 here, although the movement band above does not. After
			// arrival the bat is parked beside batHud at Y 225.
			if (batSpr.getX() >= batHud.getX() && batSpr.getY() <= 220
					&& batSpr.getY() >= 160 && batSpr.isVisible()
					|| targetCount >= targetVal) {
				batCount++;
				batSpr.setPosition(batHud.getX(), 225);
				batSpr.setVisible(false);
			}
		}

		if (timeSpr.isVisible() && (!bsuspend && !msgVisible || storePopUp)) {
			if (timeSpr.getY() > TimeHud.getY()) {
				timeSpr.setPosition(timeSpr.getX(),
						timeSpr.getY() - 5);
			}
			if (timeSpr.getY() <= TimeHud.getY()
					&& timeSpr.getX() < TimeHud.getX()) {
				timeSpr.setPosition(timeSpr.getX() + 5,
						TimeHud.getY());
			}
			// The time sprite follows the same up-then-right path toward TimeHud and adds one to
			// timeCount on arrival.
			if (timeSpr.getX() >= TimeHud.getX()
					&& timeSpr.getY() <= TimeHud.getY() && timeSpr.isVisible()
					|| targetCount >= targetVal) {
				timeCount++;
				timeSpr.setVisible(false);
			}
		}
	}

	public void animationtar() {
		for (int i = 0; i < targetObj.length; i++) {
			// Target frames come in groups of three (0-2, 3-5, ... 12-14). A stopped animation
			// that rests on a group's last frame is rewound to its first frame and replayed at 300
			// ms per frame. A target resting on a middle frame is never restarted.
			if (!targetObj[i].isAnimationRunning()) {
				if (targetObj[i].getCurrentTileIndex() == 2)
					targetObj[i].setCurrentTileIndex(0);
				else if (targetObj[i].getCurrentTileIndex() == 5)
					targetObj[i].setCurrentTileIndex(3);
				else if (targetObj[i].getCurrentTileIndex() == 8)
					targetObj[i].setCurrentTileIndex(6);
				if (targetObj[i].getCurrentTileIndex() == 11)
					targetObj[i].setCurrentTileIndex(9);
				if (targetObj[i].getCurrentTileIndex() == 14) {
					targetObj[i].setCurrentTileIndex(12);
				}
				if (targetObj[i].getCurrentTileIndex() == 0) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 0, 2, 1);
				} else if (targetObj[i].getCurrentTileIndex() == 3) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 3, 5, 1);
				} else if (targetObj[i].getCurrentTileIndex() == 6) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 6, 8, 1);
				} else if (targetObj[i].getCurrentTileIndex() == 9) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 9, 11, 1);
				} else if (targetObj[i].getCurrentTileIndex() == 12) {
					targetObj[i].animate(new long[] { 300, 300, 300 }, 12, 14,
							1);
				}
			}
		}
	}

	public void gamePause() {
		if (bsuspend) {
			// Clean-up runs while suspended unless the store is open. With the store open it runs
			// only when pauseBool is also set, and only in that case is the store closed below.
			if (!storePopUp || pauseBool) {
				if (timeBg != null) {
					if (timeBg.isAnimationRunning()) {
						timeBg.stopAnimation();
					}
				}
				if (levelFailPopUP != null) {
					if (levelFailPopUP.isVisible()) {
						levelFailPopUP.setVisible(false);
						menuKey2.setVisible(false);
						mapkey2.setVisible(false);
						BackPauseKey2.setVisible(false);
						gameScene.unregisterTouchArea(menuKey2);
						gameScene.unregisterTouchArea(mapkey2);
						gameScene.unregisterTouchArea(BackPauseKey2);
					}
				}
				if (levelCom != null) {
					if (levelCom.isVisible()) {
						levelCom.setVisible(false);
					}
				}
				if (congrtsbg != null) {
					if (congrtsbg.isVisible()) {
						congrtsbg.setVisible(false);
					}
				}
				if (levelComStar != null) {
					if (levelComStar.isVisible()) {
						levelComStar.setVisible(false);
					}
				}

				if (popUpInitial != null && popUpIns != null
						&& popUpIns1 != null && popUpTapSc != null
						&& box3 != null && box2 != null) {
					if (popUpInitial.isVisible()) {
						popUpInitial.setVisible(false);
					}
					if (popUpIns.isVisible()) {
						popUpIns.setVisible(false);
					}
					if (popUpIns1.isVisible()) {
						popUpIns1.setVisible(false);
					}
					if (popUpTapSc.isVisible()) {
						popUpTapSc.setVisible(false);
					}
					if (box3.isVisible())
						box3.setVisible(false);
					if (box2.isVisible())
						box2.setVisible(false);
				}
				if (batConfirm != null) {
					batConfirm.setVisible(false);
				}
				if (yesPopUp != null) {
					yesPopUp.setVisible(false);
				}
				if (noPopUp != null) {
					noPopUp.setVisible(false);
				}

				if (bombConfirm != null) {
					bombConfirm.setVisible(false);
				}
				if (timeConfirm != null) {
					timeConfirm.setVisible(false);
				}
				if (NoScorePopUp != null) {
					NoScorePopUp.setVisible(false);
				}
				if (batHud != null) {
					if (batHud.isAnimationRunning()) {
						batHud.stopAnimation();
					}
				}
				if (bombBlast != null) {
					if (bombBlast.isAnimationRunning()) {
						bombBlast.stopAnimation();
					}
				}
				if (helpHud != null) {
					if (helpHud.isAnimationRunning()) {
						helpHud.stopAnimation();
					}
				}
				if (shopicon != null) {
					if (shopicon.isAnimationRunning()) {
						shopicon.stopAnimation();
					}
				}

				for (int i = 0; i < targetAni.length; i++) {
					if (targetAni[i] != null) {
						if (targetAni[i].isAnimationRunning()) {
							targetAni[i].stopAnimation();
						}
					}
				}
				if (box1 != null && backKeyBg != null) {
					box1.setVisible(true);
				}
				if (pausesprite != null) {
					pausesprite.setCurrentTileIndex(0);
				}
				// The paused banner and box1 appear only once backKeyBg exists.
				if (gamepausedsprite != null && backKeyBg != null) {
					gamepausedsprite.setVisible(true);
				}
				if (storePopUp) {
					box2.setVisible(false);
					box3.setVisible(false);
					popUpfalse();
				}
				bgMusicStop();
				matchMusicStop();
				popUpMusicStop();
				bombmusicStop();
				levelcomMusicStop();
				tryagainMusicStop();
				batmusicStop();
				batAniMusicStop();
				timeCountMusicStop();
			}
		}
		// This runs whether or not the game is suspended. Any unpause hides the banner and puts
		// the pause button on frame 1 (frame 0 is the paused state).
		if (gamepausedsprite != null) {
			if (gamepausedsprite.isVisible() && !pauseBool) {
				gamepausedsprite.setVisible(false);
			}
		}
		if (!pauseBool && pausesprite != null) {
			pausesprite.setCurrentTileIndex(1);
		}
	}

	public void shopAct() {

		if (box1 != null) {
			if (box1.isVisible()) {
				if (swipeDownImage != null && swipeLeftImage != null) {
					swipeDownImage.setVisible(false);
					swipeLeftImage.setVisible(false);
					if (swipeDownImage.isAnimationRunning()) {
						swipeDownImage.stopAnimation();
					}
					if (swipeLeftImage.isAnimationRunning()) {
						swipeLeftImage.stopAnimation();
					}
				}
			}
		}
		if (storePopUp && !pauseBool) {
			if (!shopicon.isAnimationRunning()) {
				shopicon.animate(200);
			}
			this.popupANimation();
			// Shop widgets are filled in only once box2 has reached Y 0 or lower.
			if (box2.getY() >= 0) {
				if (box2.isVisible()) {
					// Prices: bat 7500 (buyText[2]), bomb 3500 (buyText[0]), time 2500
					// (buyText[1]). Frame 1 marks an affordable item. A running animation on that
					// item is not overridden.
					if (score >= BUY_BAT_COST) {
						if (!buyText[2].isAnimationRunning()) {
							buyText[2].setCurrentTileIndex(1);
						}
					} else
						buyText[2].setCurrentTileIndex(0);

					if (score >= BUY_BOMB_COST) {
						if (!buyText[0].isAnimationRunning()) {
							buyText[0].setCurrentTileIndex(1);
						}
					} else
						buyText[0].setCurrentTileIndex(0);

					if (score >= BUY_TIME_COST) {
						if (!buyText[1].isAnimationRunning()) {
							buyText[1].setCurrentTileIndex(1);
						}
					} else
						buyText[1].setCurrentTileIndex(0);

					BuyBombCountText.setText("" + BuyBombCount);
					BuyBatCountText.setText("" + BuyBatCount);
					BuyTimeCountText.setText("" + BuyTimeCount);
					BombBuy.setVisible(true);
					TimeBuy.setVisible(true);
					BatBuy.setVisible(true);
					buyScore.setVisible(true);
					BuyBatCountText.setVisible(true);
					BuyTimeCountText.setVisible(true);
					BuyBombCountText.setVisible(true);
					popUpexit.setVisible(true);
					for (int i = 0; i < buyText.length; i++) {
						if (buyText[i].isVisible() == false) {
							buyText[i].setVisible(true);
						}
					}
					scoreBoard.setVisible(true);
					buyScore.setText(score + "");
					buyScore.setVisible(true);
					// Only one pending purchase is handled per call, in the order bomb, bat, time.
					// A score below the price shows NoScorePopUp instead of a yes/no confirmation.
					if (bombBuyPending) {
						if (score >= BUY_BOMB_COST) {
							bombConfirm.setVisible(true);
							yesPopUp.setVisible(true);
							noPopUp.setVisible(true);
						} else {
							NoScorePopUp.setVisible(true);
						}
					} else if (batBuyPending) {

						if (score >= BUY_BAT_COST) {
							batConfirm.setVisible(true);
							yesPopUp.setVisible(true);
							noPopUp.setVisible(true);
						} else {
							NoScorePopUp.setVisible(true);
						}
					} else if (timeBuyPending) {
						if (score >= BUY_TIME_COST) {
							timeConfirm.setVisible(true);
							yesPopUp.setVisible(true);
							noPopUp.setVisible(true);
						} else {
							NoScorePopUp.setVisible(true);
						}
					}
				}
			}
		}
	}

	public void batPopUp() {
		if (swipeDownImage != null && swipeLeftImage != null) {
			swipeDownImage.setVisible(false);
			swipeLeftImage.setVisible(false);
			if (swipeDownImage.isAnimationRunning()) {
				swipeDownImage.stopAnimation();
			}
			if (swipeLeftImage.isAnimationRunning()) {
				swipeLeftImage.stopAnimation();
			}
		}
	}

	/**
	 * This hides the widgets that shopAct shows. The confirmation popups and shopicon are left as
	 * they are.
	 */
	public void popUpfalse() {
		BombBuy.setVisible(false);
		BatBuy.setVisible(false);
		TimeBuy.setVisible(false);
		popUpexit.setVisible(false);
		buyScore.setVisible(false);
		BuyBatCountText.setVisible(false);
		BuyTimeCountText.setVisible(false);
		BuyBombCountText.setVisible(false);
		for (int i = 0; i < buyText.length; i++) {
			buyText[i].setVisible(false);
		}
		scoreBoard.setVisible(false);
	}

	public void batAct()
	{
		if (batSelet && !bombAction && !batUp && !batleft && !batRight && !batDown && swipeVisVal == 0)
		{
			// alternate the swipe hints between the down and the left direction
			if (checkTime % 2 == 0)
			{
				swipeDownImage.setVisible(true);
				swipeLeftImage.setVisible(false);
				if (swipeLeftImage.isAnimationRunning())
				{
					swipeLeftImage.stopAnimation();
				}
			}
			else
			{
				swipeLeftImage.setVisible(true);
				swipeDownImage.setVisible(false);
				if (swipeDownImage.isAnimationRunning())
				{
					swipeDownImage.stopAnimation();
				}
			}
			// Each hint moves one slot whenever its animation has stopped. The down hint steps 58
			// px across X from 88 to 378 and then wraps to 88. The left hint steps 56 px down Y
			// from 81 to 417 and then wraps to 81.
			if (!swipeDownImage.isAnimationRunning() && swipeDownImage.isVisible())
			{
				swipeDownImage.animate(new long[]{300L, 300L, 300L}, 0, 2, 1);
				if (swipeDownImage.getX() < 378.0F)
				{
					swipeDownImage.setPosition(swipeDownImage.getX() + tileW, 352.0F);
				}
				else
				{
					swipeDownImage.setPosition(88.0F, 352.0F);
				}
			}
			if (!swipeLeftImage.isAnimationRunning() && swipeLeftImage.isVisible())
			{
				swipeLeftImage.animate(new long[]{300L, 300L, 300L}, 0, 2, 1);
				if (swipeLeftImage.getY() < 417.0F)
				{
					swipeLeftImage.setPosition(529.0F, swipeLeftImage.getY() + tileH);
				}
				else
				{
					swipeLeftImage.setPosition(529.0F, 81.0F);
				}
			}
		}
		else
		{
			batPopUp();
		}
		// The HUD animation runs only while no pause, suspend, message or store popup is open. It
		// is stopped again once no bat is selected or acting.
		if (batSelet && !bsuspend && !pauseBool && !msgVisible && !storePopUp && !batHud.isAnimationRunning())
		{
			batHud.animate(200L);
			xyz = 0;
		}
		if (batSelet && batBlastSpr.isVisible())
		{
			if (!batBlastSpr.isAnimationRunning())
			{
				batBlastSpr.animate(80L);
			}
			swipeLeftImage.setVisible(false);
			swipeDownImage.setVisible(false);
			batAniMusicPlay();
			// move the bat in the swiped direction until it leaves the board
			if (batRight)
			{
				// The bat moves 3 px per frame near its starting edge and 5 px after that. It
				// counts as arrived at X >= 600, X < 100, Y < 100 or Y >= 450.
				if (batBlastSpr.getX() > 133.0F)
				{
					batBlastSpr.setPosition(batBlastSpr.getX() + 5.0F, batBlastSpr.getY());
				}
				else
				{
					batBlastSpr.setPosition(batBlastSpr.getX() + 3.0F, batBlastSpr.getY());
				}
				if (batBlastSpr.getX() >= 600.0F)
				{
					batReached = true;
					batANimation();
					batBlastSpr.setVisible(false);
				}
			}
			else if (batleft)
			{
				if (batBlastSpr.getX() < 546.0F)
				{
					batBlastSpr.setPosition(batBlastSpr.getX() - 5.0F, batBlastSpr.getY());
				}
				else
				{
					batBlastSpr.setPosition(batBlastSpr.getX() - 3.0F, batBlastSpr.getY());
				}
				if (batBlastSpr.getX() < 100.0F)
				{
					batReached = true;
					batANimation();
					batBlastSpr.setVisible(false);
				}
			}
			else if (batUp)
			{
				if (batBlastSpr.getY() < 400.0F)
				{
					batBlastSpr.setPosition(batBlastSpr.getX(), batBlastSpr.getY() - 5.0F);
				}
				else
				{
					batBlastSpr.setPosition(batBlastSpr.getX(), batBlastSpr.getY() - 3.0F);
				}
				if (batBlastSpr.getY() < 100.0F)
				{
					batReached = true;
					batANimation();
					batBlastSpr.setVisible(false);
				}
			}
			else if (batDown)
			{
				if (batBlastSpr.getY() > 50.0F)
				{
					batBlastSpr.setPosition(batBlastSpr.getX(), batBlastSpr.getY() + 5.0F);
				}
				else
				{
					batBlastSpr.setPosition(batBlastSpr.getX(), batBlastSpr.getY() + 3.0F);
				}
				if (batBlastSpr.getY() >= 450.0F)
				{
					batReached = true;
					batANimation();
					batBlastSpr.setVisible(false);
				}
			}
		}
		if (!batAction && !batSelet && batHud.isAnimationRunning())
		{
			batHud.stopAnimation();
		}
		if (batAction && animationCount >= 6 && batReached)
		{
			batmusicPlay();
			// batBlast is called once per frame while movingCount <= lastStep. That is 15 calls when
			// batrow is set and 29 otherwise. Then every bat flag is cleared and the board is
			// restored.
			int lastStep;
			if (batrow)
			{
				lastStep = 14;
			}
			else
			{
				lastStep = 28;
			}
			if (movingCount <= lastStep)
			{
				batBlast(startVal, endVal);
				movingCount++;
			}
			else if (movingCount > lastStep)
			{
				batSelet = false;
				batAction = false;
				batrow = false;
				// border cells of the 11-wide grid stay hidden
				for (int i = 0; i < 110; i++)
				{
					if (i > 11 && i < 99 && i % 11 != 0 && i % 11 != 10)
					{
						tileSpr[i].setVisible(true);
					}
					else
					{
						tileSpr[i].setVisible(false);
					}
				}
				if (batBlastSpr.isAnimationRunning())
				{
					batBlastSpr.stopAnimation();
				}
				batBlastSpr.setVisible(false);
				batRight = false;
				batleft = false;
				batDown = false;
				batUp = false;
				movingCount = 0;
				tileSetPos();
				batmusicStop();
				return;
			}
		}
	}

	public void starCheck()
	{
		starCount = 0;
		// Cells 11 to 98 are scanned, including hidden border cells. starCount is recomputed from
		// zero on every call.
		for (int i = 11; i < 99; i++)
		{
			if (tileSpr[i].getCurrentTileIndex() == starFrame)
			{
				starCount++;
			}
		}
	}

	public void TimeAct()
	{
		if (gametime < 50)
		{
			// The bar is 3 px per unit of gametime, and its top moves so the bottom stays at 457.
			// For example, gametime 20 gives y 397 and height 60. gametime is capped at 50, which
			// is 150 px.
			TimeRect.setPosition(TimeRect.getX(), (50 - gametime) * 3 + 307);
			TimeRect.setHeight(gametime * 3);
		}
		else
		{
			if (gametime > 50)
			{
				gametime = 50;
			}
			TimeRect.setPosition(TimeRect.getX(), 307.0F);
			TimeRect.setHeight(150.0F);
		}
		if (gametime < 12 && !pauseBool && !bsuspend && !resetBool && !msgVisible && !tryagainBool)
		{
			// The countdown sound starts earlier on low levels. Below level 6 it starts at
			// gametime under 3, or at 3 when checkTime > 1. On levels 6 to 10 it starts under 2,
			// or at 2 when checkTime > 2. On levels 11 to 15 it starts at 1 or less, or at 2 when
			// checkTime > 1. On levels 16 to 30 it starts at 1 or less. Above level 30 it never
			// starts.
			if (level < 6)
			{
				if (gametime <= 3 && checkTime > 1 || gametime < 3)
				{
					bgMusicStop();
					timeCountMusicPlay();
				}
			}
			else if (level >= 6 && level < 11)
			{
				if (gametime <= 2 && checkTime > 2 || gametime < 2)
				{
					bgMusicStop();
					timeCountMusicPlay();
				}
			}
			else if (level >= 11 && level < 16)
			{
				if (gametime <= 2 && checkTime > 1 || gametime <= 1)
				{
					bgMusicStop();
					timeCountMusicPlay();
				}
			}
			else if (level >= 16 && level < 21)
			{
				if (gametime <= 1 && checkTime >= 4 || gametime <= 1)
				{
					bgMusicStop();
					timeCountMusicPlay();
				}
			}
			else if (level >= 21 && level <= 30 && (gametime <= 1 && checkTime > 5 || gametime <= 1))
			{
				bgMusicStop();
				timeCountMusicPlay();
			}
		}
		if (gametime <= 0)
		{
			timeCountMusicStop();
		}
	}

	public void tilesBlastAni(int Index)
	{
		for (int i = 0; i < aniFrames.length; i++)
		{
			if (aniFrames[i] != null && aniFrames[i].isAnimationRunning())
			{
				matchMusicPlay();
				// The blast ends once any running frame reaches Index. While a bat is selected, it
				// also waits for the bat to arrive.
				if (aniFrames[i].getCurrentTileIndex() >= Index && (!batSelet || batSelet && batReached))
				{
					animationCount = 6;
					aniFrames[i].stopAnimation();
					int k;
					for (k = 0; k < aniFrames.length; k++)
					{
						aniFrames[k].setVisible(false);
					}
					// A target is shown again only if it has moved away from its Ypos slot.
					for (int j = 0; j < targetObj.length; j++)
					{
						if (targetObj[j].getY() != Ypos[j])
						{
							targetObj[j].setVisible(true);
						}
					}
					// During a bat action the tile visibility is left alone, because batAct
					// restores it after its last batBlast.
					if (!batAction)
					{
						for (k = 0; k < tileSpr.length; k++)
						{
							if (k > 11 && k < 99 && k % 11 != 0 && k % 11 != 10)
							{
								tileSpr[k].setVisible(true);
							}
							else
							{
								tileSpr[k].setVisible(false);
							}
						}
					}
				}
			}
		}
	}

	public void FirePressAct()
	{
		if (firepressed && !levelBool && !batAction && !batSelet)
		{
			if (tileSpr[handCell].getCurrentTileIndex() == starFrame)
			{
				starTileSel();
				if (animationCount >= 6)
				{
					firepressed = false;
				}
			}
			else if (Bombselected)
			{
				for (int i = 0; i < tileAnimation.length; i++)
				{
					tileAnimation[i].setVisible(false);
				}
				if (bombSelectValue >= 1 && Bombselected)
				{
					if (bombSelectValue >= 1)
					{
						// Each bomb value sets its own flags before the blast. Values 6 and 7 set
						// only Colvalue.
						if (bombSelectValue == 1)
						{
							cond1 = true;
							cond9 = true;
							Colvalue = handCell;
						}
						else if (bombSelectValue == 2)
						{
							cond15 = true;
							Colvalue = handCell;
						}
						else if (bombSelectValue == 3)
						{
							cond13 = true;
							Colvalue = handCell;
						}
						else if (bombSelectValue == 5)
						{
							cond13 = true;
							cond3 = true;
							Colvalue = handCell;
						}
						else if (bombSelectValue == 4)
						{
							cond15 = true;
							cond3 = true;
							Colvalue = handCell;
						}
						else if (bombSelectValue == 6)
						{
							Colvalue = handCell;
						}
						else if (bombSelectValue == 7)
						{
							Colvalue = handCell;
						}
						movingCount = 0;
						animationCount = 0;
						bombmusicPlay();
						disapring(Colvalue, 100);
						if (bombBlast.isAnimationRunning())
						{
							bombBlast.stopAnimation();
						}
						bombAction = true;
					}
					Bombselected = false;
				}
				firepressed = false;
			}
			else if (fireCount == 0 && !Bombselected && !bombAction)
			{
				// first tap: pick the tile to swap
				checkingLock(handCell);
				if (!lockPresent)
				{
					fire1Col = handCell;
					changeframe1 = tileSpr[fire1Col].getCurrentTileIndex();
					// tileAnimation has 10 entries indexed by frame, so only frames 0 to 9 get a
					// highlight. Higher frames are still selected, just without one.
					if (changeframe1 < 10)
					{
						tileSpr[fire1Col].setVisible(false);
						for (int i = 0; i < tileAnimation.length; i++)
						{
							tileAnimation[i].setVisible(false);
						}
						tileAnimation[changeframe1].setVisible(true);
						tileAnimation[changeframe1].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY());
						tileAnimation[changeframe1].animate(200L);
					}
					fireCount = 1;
				}
				else
				{
					lockPresent = false;
				}
				firepressed = false;
			}
			else if (fireCount == 1 && !Bombselected)
			{
				// second tap: accept only a neighbouring tile
				tileSpr[fire1Col].setVisible(true);
				for (int i = 0; i < tileAnimation.length; i++)
				{
					tileAnimation[i].setVisible(false);
					if (tileAnimation[i].isAnimationRunning())
					{
						tileAnimation[i].stopAnimation();
					}
				}
				checkingLock(handCell);
				// The second tap must be a horizontal (±1) or vertical (±11) neighbour that is not
				// locked. Any other tap cancels the selection.
				if (handCell >= 11 && handCell < 110 && !lockPresent)
				{
					if (handCell != fire1Col + 11 && handCell != fire1Col - 11 && handCell != fire1Col + 1
							&& handCell != fire1Col - 1)
					{
						fireCount = 0;
						fire1Col = 0;
					}
					else
					{
						movingCount = 0;
						fire2Col = handCell;
						changeframe2 = tileSpr[fire2Col].getCurrentTileIndex();
						fireCount = 2;
						count = 0;
					}
				}
				else
				{
					fireCount = 0;
					fire1Col = 0;
					lockPresent = false;
				}
				firepressed = false;
			}
			firepressed = false;
		}
		if (fireCount == 2 && !batAction)
		{
			// slide the two tiles towards each other
			if (count < 8)
			{
				if (fire1Col == fire2Col + 1)
				{
					tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX() - 7.0F, tileSpr[fire1Col].getY());
					tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX() + 7.0F, tileSpr[fire2Col].getY());
				}
				else if (fire1Col == fire2Col - 1)
				{
					tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX() + 7.0F, tileSpr[fire1Col].getY());
					tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX() - 7.0F, tileSpr[fire2Col].getY());
				}
				else if (fire1Col == fire2Col + 11)
				{
					tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY() - 7.0F);
					tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX(), tileSpr[fire2Col].getY() + 7.0F);
				}
				else if (fire1Col == fire2Col - 11)
				{
					tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY() + 7.0F);
					tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX(), tileSpr[fire2Col].getY() - 7.0F);
				}
				count++;
			}
			if (count == 8)
			{
				// The tiles snap back to their grid positions, and the swap is then shown by
				// exchanging their frames rather than by moving the sprites.
				tileSetPos();
				tileSpr[fire1Col].setCurrentTileIndex(changeframe2);
				tileSpr[fire2Col].setCurrentTileIndex(changeframe1);
				cond1 = false;
				cond2 = false;
				cond3 = false;
				cond4 = false;
				cond5 = false;
				cond6 = false;
				cond7 = false;
				cond8 = false;
				cond9 = false;
				cond10 = false;
				cond11 = false;
				cond12 = false;
				cond13 = false;
				cond14 = false;
				cond15 = false;
				cond16 = false;
				if (!cond1 && !cond2 && !cond3 && !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9 && !cond10
						&& !cond11 && !cond12 && !cond13 && !cond14 && !cond15 && !cond16)
				{
					checkFrames(fire1Col, 80);
				}
				if (!cond1 && !cond2 && !cond3 && !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9 && !cond10
						&& !cond11 && !cond12 && !cond13 && !cond14 && !cond15 && !cond16)
				{
					checkFrames(fire2Col, 80);
				}
				count++;
				movingCount = 0;
			}
			if (count >= 8)
			{
				// If checkFrames set no flag, no match was found. animationCount is forced to 6 so
				// the swap is undone in the same frame.
				if (!cond1 && !cond2 && !cond3 && !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9 && !cond10
						&& !cond11 && !cond12 && !cond13 && !cond14 && !cond15 && !cond16 && !cond1 && !cond2 && !cond3
						&& !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9 && !cond10 && !cond11 && !cond12
						&& !cond13 && !cond14 && !cond15 && !cond16)
				{
					animationCount = 6;
				}
				if (animationCount >= 6)
				{
					if (!cond1 && !cond2 && !cond3 && !cond4 && !cond5 && !cond6 && !cond7 && !cond8 && !cond9
							&& !cond10 && !cond11 && !cond12 && !cond13 && !cond14 && !cond15 && !cond16)
					{
						// no match: slide the tiles back and restore their frames
						if (fire1Col == fire2Col + 1)
						{
							tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX() - 7.0F, tileSpr[fire1Col].getY());
							tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX() + 7.0F, tileSpr[fire2Col].getY());
						}
						else if (fire1Col == fire2Col - 1)
						{
							tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX() + 7.0F, tileSpr[fire1Col].getY());
							tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX() - 7.0F, tileSpr[fire2Col].getY());
						}
						else if (fire1Col == fire2Col + 11)
						{
							tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY() - 7.0F);
							tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX(), tileSpr[fire2Col].getY() + 7.0F);
						}
						else if (fire1Col == fire2Col - 11)
						{
							tileSpr[fire1Col].setPosition(tileSpr[fire1Col].getX(), tileSpr[fire1Col].getY() + 7.0F);
							tileSpr[fire2Col].setPosition(tileSpr[fire2Col].getX(), tileSpr[fire2Col].getY() - 7.0F);
						}
						movingCount++;
						if (movingCount >= 8)
						{
							tileSpr[fire1Col].setCurrentTileIndex(changeframe1);
							tileSpr[fire2Col].setCurrentTileIndex(changeframe2);
							// Jumping to 15 makes the cleanup block below run in this same call,
							// once the tiles have slid back and their original frames are
							// restored.
							movingCount = 15;
						}
					}
					else
					{
						// On a match, changeFrames runs once per frame from movingCount 0 to 14,
						// 15 calls in all, before the flags and the board are reset.
						changeFrames(Colvalue);
						movingCount++;
					}
					if (movingCount >= 15)
					{
						cond1 = false;
						cond2 = false;
						cond3 = false;
						cond4 = false;
						cond5 = false;
						cond6 = false;
						cond7 = false;
						cond8 = false;
						cond9 = false;
						cond10 = false;
						cond11 = false;
						cond12 = false;
						cond13 = false;
						cond14 = false;
						cond15 = false;
						cond16 = false;
						for (int k = 0; k < tileSpr.length; k++)
						{
							if (k > 11 && k < 99 && k % 11 != 0 && k % 11 != 10)
							{
								tileSpr[k].setVisible(true);
							}
							else
							{
								tileSpr[k].setVisible(false);
							}
						}
						tileSetPos();
						count = 0;
						fire1Col = 0;
						fire2Col = 0;
						fireCount = 0;
						return;
					}
				}
			}
		}
	}

	public void BombAct()
	{
		if (Bombselected && !bsuspend)
		{
			if (!bombBlast.isAnimationRunning())
			{
				bombBlast.animate(250);
			}
			// Pick the first blast shape that fits around the selected tile
			if (bombSelectValue == 0)
			{
				// Tiles sit in rows of 11, so ±1 is a horizontal neighbour, ±11 the tile below or
				// above, and the % 11 checks keep the shape from wrapping into the next row. Only
				// tiles whose frame is below 10 can be blasted.
				if ((handCell - 1) % 11 != 0 && (handCell - 1) % 11 != 0 && (handCell + 1) % 11 != 0)
				{
					if (tileSpr[handCell].getCurrentTileIndex() < 10 && tileSpr[handCell + 1].getCurrentTileIndex() < 10
							&& tileSpr[handCell - 1].getCurrentTileIndex() < 10
							&& tileSpr[handCell + 11].getCurrentTileIndex() < 10
							&& tileSpr[handCell - 11].getCurrentTileIndex() < 10)
					{
						blastSelVis(2, handCell, 1, 1);

						bombSelectValue = 1;
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}

			// Each later shape is tried only while bombSelectValue is still 0, so the first shape
			// that fits wins. A single tile (value 6) is the last fallback.
			if (bombSelectValue == 0)
			{
				// && binds tighter than ||, so any handCell of 22 or more passes this gate
				// whatever its column.
				if ((handCell - 2) % 11 != 0 && (handCell - 1) % 11 != 0 && handCell > 88 || handCell - 22 >= 0)
				{
					if (tileSpr[handCell].getCurrentTileIndex() < 10 && tileSpr[handCell - 2].getCurrentTileIndex() < 10
							&& tileSpr[handCell - 1].getCurrentTileIndex() < 10
							&& tileSpr[handCell - 11].getCurrentTileIndex() < 10
							&& tileSpr[handCell - 22].getCurrentTileIndex() < 10)
					{
						blastSelVis(1, handCell, 2, 2);

						bombSelectValue = 2;
						System.out.println("=============2 val");
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}

			if (bombSelectValue == 0)
			{
				if ((handCell + 4) % 11 != 0 && (handCell + 2) % 11 != 0 && (handCell + 3) % 11 != 0 && handCell > 33
						&& handCell - 22 >= 0)
				{
					if (tileSpr[handCell].getCurrentTileIndex() < 10 && tileSpr[handCell + 2].getCurrentTileIndex() < 10
							&& tileSpr[handCell + 1].getCurrentTileIndex() < 10
							&& tileSpr[handCell - 11].getCurrentTileIndex() < 10
							&& tileSpr[handCell - 22].getCurrentTileIndex() < 10)
					{
						blastSelVis(0, handCell, 0, 2);

						bombSelectValue = 3;
					}

					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}

			if (bombSelectValue == 0)
			{
				if ((handCell - 3) % 11 != 0 && (handCell - 2) % 11 != 0 && handCell > 11 && handCell + 22 < 99)
				{
					if (tileSpr[handCell].getCurrentTileIndex() < 10 && tileSpr[handCell].getCurrentTileIndex() < 10
							&& tileSpr[handCell - 2].getCurrentTileIndex() < 10
							&& tileSpr[handCell - 1].getCurrentTileIndex() < 10
							&& tileSpr[handCell + 11].getCurrentTileIndex() < 10
							&& tileSpr[handCell + 22].getCurrentTileIndex() < 10)
					{
						blastSelVis(4, handCell, 2, 0);
						bombSelectValue = 4;
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}

			if (bombSelectValue == 0)
			{
				if (handCell > 11 && handCell + 22 < 99 && (handCell + 3) % 11 != 0)
				{
					if (tileSpr[handCell + 2].getCurrentTileIndex() != trasprnt
							&& tileSpr[handCell + 1].getCurrentTileIndex() != trasprnt
							&& tileSpr[handCell].getCurrentTileIndex() < 10
							&& tileSpr[handCell + 2].getCurrentTileIndex() < 10
							&& tileSpr[handCell + 1].getCurrentTileIndex() < 10
							&& tileSpr[handCell + 11].getCurrentTileIndex() < 10
							&& tileSpr[handCell + 22].getCurrentTileIndex() < 10)
					{
						blastSelVis(3, handCell, 0, 0);
						bombSelectValue = 5;
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}
			if (bombSelectValue == 0)
			{
				if (handCell - 11 > 0)
				{
					if (tileSpr[handCell].getCurrentTileIndex() < 10 && tileSpr[handCell - 11].getCurrentTileIndex() < 10)
					{
						blastSelVis(6, handCell, 0, 1);

						bombSelectValue = 7;
					}
					else
						bombSelectValue = 0;
				}

				else
					bombSelectValue = 0;
			}
			if (bombSelectValue == 0)
			{
				if (tileSpr[handCell].getCurrentTileIndex() < 10)
				{
					blastSelVis(5, handCell, 0, 0);

					bombSelectValue = 6;
				}
				else
					bombSelectValue = 0;
			}

		}
		if (bombAction && bombCount > 0)
		{

			for (int i = 0; i < blastSelection.length; i++)
			{
				blastSelection[i].setVisible(false);
			}
			bombmusicPlay();
			if (bombSelectValue != 6 && bombSelectValue!=7)
			{
				// For shapes 2 and 3, checkingTarget runs only on the first calls, while
				// movingCount is still below 3.
				if ((bombSelectValue == 2 || bombSelectValue == 3) && movingCount < 3)
				{
					checkingTarget(Colvalue);
				}
				changeFrames(Colvalue);
			}
			else
			{
				if (bombSelectValue == 6)
				{
					checkingTarget(Colvalue);
				}
				if (bombSelectValue == 7)
				{
					checkingTarget(Colvalue);
					checkingTarget(Colvalue);
				}
						
				// Single and two-tile blasts finish in this same call: movingCount goes to 15, the
				// increment below makes it 16, and the reset block runs at once. Other shapes keep
				// calling changeFrames on every call until movingCount reaches 15.
				movingCount=15;

			}
		
			movingCount++;
			

			if (movingCount >= 15)
			{
				bombmusicStop();
				cond1 = false;
				cond2 = false;
				cond3 = false;
				cond4 = false;
				cond5 = false;
				cond6 = false;
				cond7 = false;
				cond8 = false;
				cond9 = false;
				cond10 = false;
				cond11 = false;
				cond12 = false;
				cond13 = false;
				cond14 = false;
				cond15 = false;
				cond16 = false;
				tileSetPos();
				count = 0;
				fire1Col = 0;
				fire2Col = 0;
				fireCount = 0;

				bombAction = false;
				Bombselected = false;
				bombSelectValue = 0;

				bombCount--;

			}

		}
		// bombval is set by targetAct when a bomb tile settles. Index 0 means "none", so tile 0
		// can never be reported this way.
		if(bombval>0)
		{
			checkingTarget(bombval);
			 bombSpr.setPosition(tileSpr[bombval].getX(), tileSpr[bombval].getY());
				bombSpr.setVisible(true);
			bombval=0;
		}
	}
	
	public void targetAct()
	{
		if (boardReady >= 1 && count < 1 && !levelBool)
		{

			for (int i = 0; i < 110; i++)
			{
				if (tileSpr[i].getCurrentTileIndex() == targetFrames[0] && !targetObjBool[0])
				{
					targetCol1 = i;
					targetObj[0].setPosition(tileSpr[targetCol1].getX(), tileSpr[targetCol1].getY());
					// Because of short-circuiting, the tile below (i + 11) is read only for tiles
					// past lastCol. A target counts as collected once the tile under it shows the
					// trasprnt frame.
					if (i > lastCol
							&& tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
					{
						targetObjBool[0] = true;
						checkingTarget(i);
					}

				}
				else if (tileSpr[i].getCurrentTileIndex() == targetFrames[0] && targetObjBool[0])
				{
					// Gives an index from 0 to clrCount - 1 whatever the sign of nextInt(). For
					// example, -7 % 5 is -2, and abs gives 2. clrCount must be above 0 and no
					// larger than candyFrames.length.
					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[i].setCurrentTileIndex(candyFrames[a]);
				}
				
				if (tileSpr[i].getCurrentTileIndex() == targetFrames[1] && !targetObjBool[1])
				{
					targetCol2 = i;
					targetObj[1].setPosition(tileSpr[targetCol2].getX(), tileSpr[targetCol2].getY());
					if (i > lastCol
							&& tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
					{
						targetObjBool[1] = true;
						checkingTarget(i);

					}

				}

				else if (tileSpr[i].getCurrentTileIndex() == targetFrames[1] && targetObjBool[1])
				{
					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[i].setCurrentTileIndex(candyFrames[a]);
				}
				
				if (tileSpr[i].getCurrentTileIndex() == targetFrames[2] && !targetObjBool[2])
				{
					targetCol3 = i;
					targetObj[2].setPosition(tileSpr[targetCol3].getX(), tileSpr[targetCol3].getY());
					if (i > lastCol && tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
					{
						targetObjBool[2] = true;
						checkingTarget(i);
					}
				}
				else if (tileSpr[i].getCurrentTileIndex() == targetFrames[2] && targetObjBool[2])
				{
					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[i].setCurrentTileIndex(candyFrames[a]);
				}
				
				if (tileSpr[i].getCurrentTileIndex() == targetFrames[3] && !targetObjBool[3])
				{
					targetCol4 = i;
					targetObj[3].setPosition(tileSpr[targetCol4].getX(), tileSpr[targetCol4].getY());
					if (i > lastCol
							&& tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
					{
						targetObjBool[3] = true;
						checkingTarget(i);
					}

				}
				
				else if (tileSpr[i].getCurrentTileIndex() == targetFrames[3] && targetObjBool[3])
				{
					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[i].setCurrentTileIndex(candyFrames[a]);
				}
				
				if (tileSpr[i].getCurrentTileIndex() == batFrame
						&& i > lastCol && tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
				{

						 checkingTarget(i);
						
						batSpr.setPosition(tileSpr[i].getX(), tileSpr[i].getY());
						batSpr.setVisible(true);
					

				}
				
				if (tileSpr[i].getCurrentTileIndex() == bomFrame
						&& i > lastCol && tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
				{

				bombval=i;	
				}
				if (tileSpr[i].getCurrentTileIndex() == timeFrame
						&& i > lastCol && tileSpr[i + 11].getCurrentTileIndex() == trasprnt)
				{
					
					  checkingTarget(i);
					
					timeSpr.setPosition(tileSpr[i].getX(), tileSpr[i].getY());
					timeSpr.setVisible(true);

				}
				// starPopUpShown makes this popup show only once, and savePopUpval stores that it has
				// been shown.
				if (tileSpr[i].getCurrentTileIndex() == starFrame && starPopUpShown == 0 && !levelBool && gametime>0)
				{
					popupYval = 79;
					msgVisible = true;
					box1.setVisible(true);
					box3.setPosition(box3.getX(), -box3.getHeight());
					box3.setVisible(true);
					matchMusicStop();
					popUpMusicPlay();
					
					starPopUpShown = 1;
					savePopUpval();
				}

				for (int j = 0; j < lockCol.length; j++)
				{
					// A lock is hidden once a tile sitting exactly on its position shows a
					// non-candy frame (10 or more).
					if (tileSpr[i].getCurrentTileIndex() >= 10 && tileSpr[i].getX() == lockSpr[j].getX()
							&& tileSpr[i].getY() == lockSpr[j].getY())
					{

						lockSpr[j].setCurrentTileIndex(1);
						lockSpr[j].setVisible(false);
					}
				}

				for (int j = 5; j < 11; j++)
				{
				}

			}
			// Puts each uncollected target's frame back at its recorded cell. The pass below then
			// replaces every other copy, so each target frame appears on exactly one tile.
			if (tileSpr[targetCol1].getCurrentTileIndex() != targetFrames[0] && !targetObjBool[0] && targetCol1 > 0)
			{
				tileSpr[targetCol1].setCurrentTileIndex(targetFrames[0]);
			}
			if (tileSpr[targetCol4].getCurrentTileIndex() != targetFrames[3] && !targetObjBool[3])
			{
				tileSpr[targetCol4].setCurrentTileIndex(targetFrames[3]);
			}
			if (tileSpr[targetCol3].getCurrentTileIndex() != targetFrames[2] && !targetObjBool[2])
			{
				tileSpr[targetCol3].setCurrentTileIndex(targetFrames[2]);
			}
			
			if (tileSpr[targetCol2].getCurrentTileIndex() != targetFrames[1] && !targetObjBool[1])
			{
				tileSpr[targetCol2].setCurrentTileIndex(targetFrames[1]);
			}
			for (int k = 0; k < 110; k++)
			{
				if (tileSpr[k].getCurrentTileIndex() == targetFrames[0] && k != targetCol1)
				{

					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[k].setCurrentTileIndex(candyFrames[a]);
				}
				else if (tileSpr[k].getCurrentTileIndex() == targetFrames[1] && k != targetCol2)
				{

					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[k].setCurrentTileIndex(candyFrames[a]);
				}
				else if (tileSpr[k].getCurrentTileIndex() == targetFrames[2] && k != targetCol3)
				{

					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[k].setCurrentTileIndex(candyFrames[a]);
				}
				
				else if (tileSpr[k].getCurrentTileIndex() == targetFrames[3] && k != targetCol4)
				{

					int a = Math.abs(randomPos.nextInt() % clrCount);
					tileSpr[k].setCurrentTileIndex(candyFrames[a]);
				}
			}
		}

		

		targetCount = 0;
		for (int i = 0; i < targetObj.length; i++)
		{
			if (!bsuspend && targetObjBool[i] && !tryagainBool)
			{
				if (targetObj[i].getY() > Ypos[i])

				{
					// Collected targets rise 5 + 2i px per call, then move left 6 + 2i px, then
					// snap to xpos/Ypos. Target 1 therefore moves 7 px up and 8 px left per call.
					targetObj[i].setPosition(targetObj[i].getX(), targetObj[i].getY() - 5 - i * 2);
				}
				else if (targetObj[i].getY() <= Ypos[i] && targetObj[i].getX() > xpos[i])
				{
					targetObj[i].setPosition(targetObj[i].getX() - 6 - i * 2, targetObj[i].getY());
				}
				if (targetObj[i].getY() <= Ypos[i] && targetObj[i].getX() <= xpos[i])
				{
					targetObj[i].setPosition(xpos[i], Ypos[i]);
				
				

					if ( targetObj[i].isVisible())
					{
						// The resting Y picks which gift counter a target adds to: 14 for gift1,
						// 70 for gift2.
						if (targetObj[i].getY() == 14 && targetObj[i].isVisible())
						{
							gift1Count++;
							gift1CountVal.setText(gift1Count + "");

							targetObj[i].setVisible(false);
						}
						else if (targetObj[i].getY() == 70 && targetObj[i].isVisible())
						{
							gift2Count++;
							if (gift2CountVal.isVisible())
								gift2CountVal.setText(gift2Count + "");

							targetObj[i].setVisible(false);
						}
					}

				}
			}
			// targetCount grows only once all four targets are collected. It is set back to 0
			// whenever a target has not yet reached its slot, so it counts only the run of arrived
			// targets up to the first one still moving.
			if (targetObjBool[0] && targetObjBool[1] && targetObjBool[2] && targetObjBool[3] && !levelBool && !levelBool)
			{
				if (targetObj[i].getX() <= xpos[i] && targetObj[i].getY() <= Ypos[i])
				{
					targetCount++;
				}
				else
					targetCount = 0;
			}
			
			if (!targetObjBool[i])
			{
				targetAni[i].setPosition(targetObj[i].getX(),targetObj[i].getY());
				if (!targetAni[i].isVisible())
					targetAni[i].setVisible(true);
				// Animation starts on ticks where checkTime % gameTimeDec == 1. gameTimeDec must
				// not be 0, and with a value of 1 this never happens.
				if (!targetAni[i].isAnimationRunning() && checkTime % gameTimeDec == 1)
					targetAni[i].animate(i * 30 + 50);
			}
			else
			{
				targetAni[i].setVisible(false);
				if (targetAni[i].isAnimationRunning())
					targetAni[i].stopAnimation();

			}

		}
		
	}
	public void levelCompAct()
	{
		// Runs once per completion: the overlay checks and the checkTime > 0 test stop it
		// repeating. The detection block further down sets checkTime to 0, so the overlays appear
		// on a later call, after checkTime has advanced.
		if (levelBool && !levelCom.isVisible() && !congrtsbg.isVisible() && !levelComStar.isVisible() && checkTime > 0)
		{

			// Overlays are parked above the screen and slide down through the steps at the end of
			// this method.
			box3.setPosition(box3.getX(),  -box3.getHeight());
			levelCom.setPosition(levelCom.getX(), -levelCom.getHeight());

			
			bgMusicStop();
			timeCountMusicStop();
			levelcomMusicPlay();

			for (int i = 0; i < aniFrames.length; i++)
			{
				if (aniFrames[i].isAnimationRunning())
				{
					animationCount = 6;
					aniFrames[i].stopAnimation();

					for (int k = 0; k < aniFrames.length; k++)
					{
						aniFrames[k].setVisible(false);
					}
					for (int j = 0; j < targetObj.length; j++)
					{
						if (targetObj[j].getY() != Ypos[j])

						{
							targetObj[j].setVisible(true);
						}
					}

					for (int k = 0; k < tileSpr.length; k++)
					{
						// Only the inner cells become visible again. The first and last rows and
						// columns 0 and 10 stay hidden.
						if (k > 11 && k < 99 && k % 11 != 0 && k % 11 != 10)
						{
							tileSpr[k].setVisible(true);

						}
						else
						{
							
							tileSpr[k].setVisible(false);
						}
					}

				}
			}
			for (int i = 0; i < tileAnimation.length; i++)
			{
				if (tileAnimation[i].isAnimationRunning())
					tileAnimation[i].stopAnimation();
				tileAnimation[i].setVisible(false);
			}

			
			if(level <30)
			{
			box1.setVisible(true);

			box3.setVisible(true);

			levelCom.setVisible(true);
			}
			else if (level == 30)
			{
				congrtsbg.setPosition(congrtsbg.getX(),  -congrtsbg.getTextureRegion().getHeight());
				
				congrtsbg.setVisible(true);
			}
			// Restarts the delay counter used by the two branches below: more than 5 ticks before
			// the next level, more than 9 before returning to the menu.
			checkTime = 0;
		}
		if (levelBool && level < 30)
		{
			for (int i = 0; i < targetObj.length; i++)
			{
				targetObj[i].setVisible(false);
			}
			
			// Tears down and rebuilds the scene for level + 1. levelBool is cleared first so the
			// completion path is not entered again.
			if (checkTime > 5)
			{
				box3.setVisible(false);
				levelcomMusicStop();
			
				levelBool = false;

				displayAd();
				level += 1;
			
				
				levelVariant = 0;
				count = 0;
				checkTime = 0;
				sceneRemove();
				init();
				LoadScene();
				bgMusicPlay();
			}
		}
		if (levelBool && level >= 30)
		{
			for (int i = 0; i < targetObj.length; i++)
			{
				targetObj[i].setVisible(false);
			}
			if (checkTime > 9)
			{
				timerCancel();
		
				count = 0;
				checkTime = 0;
				// After the last level, the stored level count is fixed at "30".
				SharedPreferences.Editor prefsEditor = myPrefs.edit();
				prefsEditor.remove("LevelCount");
				prefsEditor.putString("LevelCount", "30");
				prefsEditor.commit();
				displayAd();
				menuScene.reset();
				continueSprite.setVisible(false);
				continueSprite.setCurrentTileIndex(0);
				newGameSprite.setCurrentTileIndex(0);

				backVal = 0;
				mEngine.setScene(menuScene);

			}
		}
		if (targetCount >= targetVal && !levelBool)
		{
		
			
			timeCountMusicStop();
			for (int i = 0; i < targetObj.length; i++)
			{
				targetObj[i].setVisible(false);
			}
			// level is 1-based: level 1 writes levelStars[0].
			levelStars[level - 1] = 5;
			savestars();
			// The 2000-point bonus is paid only the first time a level is beaten, when it unlocks
			// the next one.
			if (LevelUnlocked < level + 1)
			{
				LevelUnlocked = level + 1;
				score+=2000;
				scoreText.setText(score + "");
			}
			SaveGame();
			// Power-ups still visible on the board when the level ends are credited back to the
			// player's stock.
			if (bombSpr.isVisible())
			{
				
				
				bombCount++;
				bombSpr.setVisible(false);
			}
			if (timeSpr.isVisible())
			{
				
				
				timeCount++;
				timeSpr.setVisible(false);
			}
			saveGameScore();
			saveTryPowerUps();
			if (batSpr.isVisible())
			{
				
				batCount++;
				batSpr.setVisible(false);
			}

			levelBool = true;
			checkTime = 0;

			msgVisible = false;

		}

		if (level < 30)
		{
			if (levelCom.getY() <= 0)
			{
				// levelCom drops 10 px per call until its Y is above 0. box3 drops 1 px per call
				// until it is above -5.
				levelCom.setPosition(levelCom.getX(), levelCom.getY() + 10);

			}
			if (box3.getY() <= -5)
				box3.setPosition(box3.getX(), box3.getY() + 1);
		}

		if (level == 30)
		{
			if (congrtsbg.getY() <= 0)
			{
				congrtsbg.setPosition(congrtsbg.getX(), congrtsbg.getY() + 10);

			}
		}

	}

	/**
	 * Game screen for the match board: finds runs, plays their clearing animations, places power-ups
	 * and handles the end of the timer.
	 */
	

	/**
	 * When no selection, power-up, overlay or match is pending, scan board indices 11 to 98. Every
	 * index where checkFrames leaves a cond flag set triggers changeFrames and tileSetPos.
	 */
	public void randomAct()
	{
		if (boardReady >=1)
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
					if(timeSpr.isVisible())
					{
						timeCount = timeCount+1;
						timeSpr.setVisible(false);
					}
					saveGameScore();
					saveTryPowerUps();
					levelBool = true;
					checkTime = 0;//Time is set back to zero
		    		// nextInt() % 2 is -1, 0 or 1; Math.abs maps it to 0 or 1.
		    		levelVariant = Math.abs(randomPos.nextInt() % 2); // random from 0 to 1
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
		
		int powerUp;
		// From level 6 the draw is 0 to 2, so the bat (2) can appear only there; lower levels get
		// only time (0) or bomb (1).
		if(level>5){
		// nextInt() % 3 lies between -2 and 2 and Math.abs folds it to 0..2, e.g. -7 % 3 = -1, giving 1.
		powerUp = Math.abs(randomPos.nextInt() % 3); // random from 0 to 2
		}
		else{
		powerUp = Math.abs(randomPos.nextInt() % 2); // random from 0 to 1
		}
		
		// 6 selects the single-tile branch in disapring.
		bombSelectValue = 6;
		matchMusicPlay();
		
		if(aniFrames[0].isVisible()== false && animationCount != 6)
		{
			
			// 100 ms per animation frame. This only runs while no clearing animation is
			// shown and none was just cut short.
			disapring(handCell,100); // hide the selected tile and play its animation
			
		}
		
		
		// If disapring ran just above, it left animationCount at 1, so the power-up is placed only
		// on a later call, once animationCount has reached 6.
		if(animationCount >= 6)
		{
		if (powerUp==0) {
			
		
			  checkingTarget(handCell); // we check if the target objects are reached
			  timeSpr.setPosition(tileSpr[handCell].getX(), tileSpr[handCell].getY());
			  timeSpr.setVisible(true); 
			  	
		}
		else if (powerUp==1) {
			
				  checkingTarget(handCell); // we check if the target objects are reached
				  bombSpr.setPosition(tileSpr[handCell].getX(), tileSpr[handCell].getY());
				  bombSpr.setVisible(true);
				  
				
				bombval = 0;
				
		}
		else if (powerUp==2) {
				
				checkingTarget(handCell); // we check if the target objects are reached 
				batSpr.setPosition(tileSpr[handCell].getX(), tileSpr[handCell].getY());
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

	/**
	 * Menu callbacks switch scenes and set state: STATE_LEVELSEL, STATE_GAME, STATE_HELP or
	 * STATE_ABOUT; STATE_SPLASH is set for the second logo scene.
	 */
	/**
	 * Needs listtextTR to hold at least four regions (continue, new game, help, about), or get
	 * throws IndexOutOfBoundsException.
	 */
	private void initMenu() {

		TiledTextureRegion texRegContGame = listtextTR.get(0);
		continueSprite = new AnimatedSprite(155, 345, texRegContGame) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// A button reacts only while the other three show tile 0, so a second button
				// cannot be pressed while one is held down.
				if (newGameSprite != null && continueSprite != null
						&& aboutSprite != null && helpSprite != null) {

					if (continueSprite.isVisible()
							&& newGameSprite.getCurrentTileIndex() == 0
							&& helpSprite.getCurrentTileIndex() == 0
							&& aboutSprite.getCurrentTileIndex() == 0) {

						// Tile 1 is the pressed look; the click sound is resumed only if it is not
						// already playing.
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							continueSprite.setCurrentTileIndex(1);
							if (click != null && !click.isPlaying()) {
								click.resume();
							}
						}

						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

							// Cleared first and set again below when the game was paused, so a
							// paused game stays suspended after continuing.
							bsuspend = false;

							timerCancel();
							timerStart();
							backkeyImage();

							// The overlay box is hidden only when no store popup, message, reset
							// or pause is showing.
							if (!storePopUp && !msgVisible && !resetBool
									&& !pauseBool) {
								box1.setVisible(false);
							}
							if (pauseBool) {
								bsuspend = true;
								box1.setVisible(true);
								gamepausedsprite.setVisible(true);
							}
							// Background music restarts only when the game is not paused, on
							// try-again or on level complete.
							if (!pauseBool && !tryagainBool && !levelBool) {
								bgMusicPlay();
							}

							state = STATE_GAME;
							gameScene.setVisible(true);
							mEngine.setScene(gameScene);

						}
					}
				}
				// The touch is consumed even when the guards above ignore it.
				return true;
			}
		};

		TiledTextureRegion texRegNewGame = listtextTR.get(1);
		newGameSprite = new AnimatedSprite(30, 302, texRegNewGame) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (newGameSprite != null && continueSprite != null
						&& aboutSprite != null && helpSprite != null) {

					if (newGameSprite.isVisible()
							&& continueSprite.getCurrentTileIndex() == 0
							&& helpSprite.getCurrentTileIndex() == 0
							&& aboutSprite.getCurrentTileIndex() == 0) {

						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							newGameSprite.setCurrentTileIndex(1);
							if (click != null && !click.isPlaying()) {
								click.resume();
							}

						}
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							newGameSprite.setCurrentTileIndex(0);
							// The game restarts from level 1 before replaceLevel runs, and
							// Continue stays hidden from here on.
							state = STATE_LEVELSEL;
							levelcount = 1;
							replaceLevel();
							soundVal = 0;
							continueSprite.setVisible(false);
							levelSelctionScene.setVisible(true);
							mEngine.setScene(levelSelctionScene);
						}
					}

				}
				return true;
			}
		};

		TiledTextureRegion texRegHelp = listtextTR.get(2);
		helpSprite = new AnimatedSprite(10, 242, texRegHelp) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (newGameSprite != null && continueSprite != null
						&& aboutSprite != null && helpSprite != null) {

					if (helpSprite.isVisible()
							&& newGameSprite.getCurrentTileIndex() == 0
							&& continueSprite.getCurrentTileIndex() == 0
							&& aboutSprite.getCurrentTileIndex() == 0) {

						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							helpSprite.setCurrentTileIndex(1);

							if (click != null && !click.isPlaying()) {
								click.resume();
							}
						}
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							// Help text starts again at y 120 each time the help scene opens.
							helptextY = 120;
							helpSprite.setCurrentTileIndex(0);
							state = STATE_HELP;
							mEngine.setScene(helpScene);
						}
					}

				}
				return true;
			}
		};

		TiledTextureRegion texRegAbout = listtextTR.get(3);
		aboutSprite = new AnimatedSprite(115, 255, texRegAbout) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (newGameSprite != null && continueSprite != null
						&& aboutSprite != null && helpSprite != null) {

					if (aboutSprite.isVisible()
							&& newGameSprite.getCurrentTileIndex() == 0
							&& helpSprite.getCurrentTileIndex() == 0
							&& continueSprite.getCurrentTileIndex() == 0) {

						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							aboutSprite.setCurrentTileIndex(1);

							if (click != null && !click.isPlaying()) {
								click.resume();
							}

						}

						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
							aboutSprite.setCurrentTileIndex(0);
							state = STATE_ABOUT;
							mEngine.setScene(aboutScene);
						}
					}

				}
				return true;
			}
		};
	}

	/**
	 * A failure while reading any image stops the texture loop and leaves listTR partly filled;
	 * sounds and fonts still load afterwards.
	 */
	protected void loadGameResources() {
		try {
			context=null;
			context = this;
			randomPos = new Random();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			String[] folderNameArray = { "gfx/ingame/", };
			for (int i = 0; i < folderNameArray.length; i++) {
				TextureRegionFactory.setAssetBasePath(folderNameArray[i]);
				// Strips the trailing slash, so "gfx/ingame/" is listed as "gfx/ingame".
				String[] fileNames = context.getResources().getAssets()
						.list(folderNameArray[i].substring(0,
								folderNameArray[i].lastIndexOf("/")));

				// Positions in listTR follow the sorted file names, so adding or renaming an image
				// in gfx/ingame/ shifts the index of every later entry.
				Arrays.sort(fileNames);

				// texturelist.get(j) matches fileNames[j] only while folderNameArray holds a
				// single folder, because texturelist keeps growing across folders.
				for (int j = 0; j < fileNames.length; j++) {
					int width;
					int height;

					String rscPath = folderNameArray[i]
							.concat(fileNames[j]);

					// Only the image bounds are decoded, to size a power-of-two texture
					InputStream in = context.getResources().getAssets()
							.open(rscPath);
					BitmapFactory.decodeStream(in, null, opt);
					width = opt.outWidth;
					height = opt.outHeight;

					// Each side is rounded up on its own, e.g. a 300 x 50 image gets a 512 x 64
					// texture.
					if (!MathUtils.isPowerOfTwo(width)) {
						width = MathUtils.nextPowerOfTwo(opt.outWidth);
					}
					if (!MathUtils.isPowerOfTwo(height)) {
						height = MathUtils.nextPowerOfTwo(opt.outHeight);
					}
					texturelist.add(new Texture(width, height,TextureOptions.BILINEAR_PREMULTIPLYALPHA));

					// Textureregions for tiledassets
					if (fileNames[j].equals("b03.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, fileNames[j], 0, 0,
								9, 1));
					else if (fileNames[j].equals("y16.png")
							|| fileNames[j].equals("y14.png")
							|| fileNames[j].equals("y10.png")
							|| fileNames[j].equals("a3.png")
							|| fileNames[j].equals("b14.png")
							|| fileNames[j].equals("b12.png")
							|| fileNames[j].equals("e0.png")
							|| fileNames[j].equals("c0.png")
							|| fileNames[j].equals("c1.png")
							|| fileNames[j].equals("c2.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, fileNames[j], 0, 0,
								2, 1));
					else if (fileNames[j].equals("f0.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, fileNames[j], 0, 0,
								5, 2));
					else if (fileNames[j].equals("a1.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, fileNames[j], 0, 0,
								3, 1));
					else if (fileNames[j].equals("g0.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, fileNames[j], 0, 0,
								5, 4));
					else if (fileNames[j].equals("h00.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, fileNames[j], 0, 0,
								5, 1));
					else if (fileNames[j].equals("h01.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, fileNames[j], 0, 0,
								3, 1));
					else if (fileNames[j].equals("d0.png")
							|| fileNames[j].equals("d1.png")
							|| fileNames[j].equals("d2.png")
							|| fileNames[j].equals("d3.png")
							|| fileNames[j].equals("d4.png")
							|| fileNames[j].equals("d5.png")
							|| fileNames[j].equals("d6.png")
							|| fileNames[j].equals("d7.png")
							|| fileNames[j].equals("d8.png")
							|| fileNames[j].equals("d9.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, fileNames[j], 0, 0,
								2, 1));
					else if (fileNames[j].equals("y12.png"))
						listTR.add(TextureRegionFactory.createTiledFromAsset(
								texturelist.get(j), context, fileNames[j], 0, 0,
								4, 1));
					else
						listTR.add(TextureRegionFactory
								.createTiledFromAsset(texturelist.get(j),
										context, fileNames[j], 0, 0,
										AnimationRxC[0], AnimationRxC[1]));

					// Each texture is loaded right after its region is created, so every entry in
					// listTR has a loaded texture behind it.
					mEngine.getTextureManager().loadTexture(texturelist.get(j));
				}
			}
			context=null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Sound files are resolved under gfx/sound/; if one fails, the ones after it stay null.
		MusicFactory.setAssetBasePath("gfx/sound/");
		Lan = getResources().getString(R.string.lan);

		try {
			bgsound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"bg_n.mp3");
			matchMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"tilematch.mp3");
			popUpMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"Popups.mp3");
			bombmusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"Bombblast.mp3");
			batmusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"Bat.mp3");
			batAniMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"beeAnimation.mp3");
			levelCompSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"levelcomp.mp3");
			TryagainSound = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"tryagain.mp3");
			TimeCountMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"timecount.mp3");
		} catch (final IllegalStateException e) {
			e.printStackTrace();
		} catch (final Exception e) {
			e.printStackTrace();
		}
		// Each font gets its own 1024 x 1024 texture to hold its glyphs.
		Texture mFontTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mFontTexture1 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mFontTexture3 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mFontTexture2 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		Texture mFontTexture4 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		String fontPath = "gfx/fonts/Jester.ttf";

		Typeface.createFromAsset(getAssets(), fontPath);
		xFont = new Font(mFontTexture4, Typeface.create(Typeface.DEFAULT_BOLD,
				Typeface.NORMAL), 18f, true, Color.BLACK);

		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT_BOLD,
				Typeface.NORMAL), 18, true, Color.WHITE);
		smallfont = new Font(mFontTexture1, Typeface.create(
				Typeface.DEFAULT_BOLD, Typeface.NORMAL), 15f, true, Color.WHITE);

		bigfont = new Font(mFontTexture3, Typeface.create(Typeface.DEFAULT_BOLD,
				Typeface.NORMAL), 30f, true, Color.WHITE);
		// Textures are registered with the texture manager before the fonts that draw into them
		// are loaded.
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getTextureManager().loadTexture(mFontTexture1);
		mEngine.getTextureManager().loadTexture(mFontTexture2);
		mEngine.getTextureManager().loadTexture(mFontTexture3);
		mEngine.getTextureManager().loadTexture(mFontTexture4);
		mEngine.getFontManager().loadFonts(mFont, smallfont, bigfont, xFont);
	}

	@Override
	public void onLoadComplete() {

		// Loading is moved into a timer callback that fires once, about 0.01 s after start, rather
		// than running inside onLoadComplete itself.
		mEngine.registerUpdateHandler(new TimerHandler(0.01f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Unregistered first so the callback never runs a second time.
						mEngine.unregisterUpdateHandler(pTimerHandler);

						// Text and menu images load before the game resources, and every resource
						// load comes before the scene builders that follow.
						textload();
						MenuImagesLoad();
						loadGameResources();
						loadLogoScene2();
						loadSplashScene();
						loadMenuScene();
						loadHelpScene();
						loadAboutScene();
						loadlevelSelScene();
						loadGameScene();
						loadShopScene();
						logoScene.setVisible(false);

						// STATE_SPLASH marks the second logo scene; checkTime is zeroed both before and
						// after timerStart.
						state = STATE_SPLASH;
						checkTime=0;
						 timerStart();
						checkTime=0;
						mEngine.setScene(logoScene2);
					}
				}));

	}
		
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
						// else-if order takes bombShopPending first.
						if (bombShopPending || batShopPending || timeShopPending) {
							
							// bombShopPending buys a bomb at 3500, batShopPending a bat at 7500 and timeShopPending a
							// time power-up at 2500, only when the score covers the price (the
							// hidden yes also takes taps on the not-enough panel, which only
							// closes it). The counts are saved right away, so they are kept even
							// if the shop is left without pressing exit.
							if (bombShopPending) {
								if(score >= BUY_BOMB_COST){
									score = score - BUY_BOMB_COST;
									BuyBombCount = BuyBombCount + 1;
									bombCount++;
								}
								saveGameScore();
								saveTryPowerUps();
								// Clearing msgVisibleshop is what closes the pop-up. The update
								// handler hides it on its next frame, and the buy tiles accept
								// taps again.
								msgVisibleshop = false;
								bombShopPending = false;
							} else if (batShopPending) {
								if(score >= BUY_BAT_COST){
									score = score - BUY_BAT_COST;
									BuyBatCount = BuyBatCount + 1;
									batCount++;
								}
								saveGameScore();
								saveTryPowerUps();
								msgVisibleshop = false;
								batShopPending = false;
							} else if (timeShopPending) {
								if(score >= BUY_TIME_COST){
									score = score - BUY_TIME_COST;
									BuyTimeCount = BuyTimeCount + 1;
									timeCount++;
								}
								saveGameScore();
								saveTryPowerUps();
								msgVisibleshop = false;
								timeShopPending = false;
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

						if (bombShopPending || batShopPending || timeShopPending) {
							msgVisibleshop = false;
							bombShopPending = false;
							batShopPending = false;
							timeShopPending = false;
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
								timeShopPending = true;
								msgVisibleshop = true;
								if(score >= BUY_TIME_COST ){
									timeConfirmMenu.setVisible(true);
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
								bombShopPending = true;
								msgVisibleshop = true;
								if(score >= BUY_BOMB_COST ){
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

			AnimatedSprite boxbuyShop2 = new AnimatedSprite(522, 120, listOtherTR.get(3)) {
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
					
					if(soundVal == 0){
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

							if (!msgVisibleshop) {
								batShopPending = true;
								msgVisibleshop = true;
								if(score >= BUY_BAT_COST ){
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
								bombShopPending = true;
								msgVisibleshop = true;
								if(score >= BUY_BOMB_COST ){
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
								timeShopPending = true;
								msgVisibleshop = true;
								if(score >= BUY_TIME_COST ){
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
								batShopPending = true;
								msgVisibleshop = true;
								if(score >= BUY_BAT_COST ){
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
					if (score >= BUY_BAT_COST) {
						if (!buyText3.isAnimationRunning()) {
							buyText3.setCurrentTileIndex(1);
						}
					} else {
						buyText3.setCurrentTileIndex(0);
					}

					if (score >= BUY_BOMB_COST) {
						if (!buyText2.isAnimationRunning()) {
							buyText2.setCurrentTileIndex(1);
						}
					} else {
						buyText2.setCurrentTileIndex(0);
					}
					if (score >= BUY_TIME_COST) {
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
		 mCamera =  new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		 return new Engine(new EngineOptions(true,EngineOptions.ScreenOrientation.LANDSCAPE,
				 new FillResolutionPolicy(),mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	public void textload() {
		try {

			// decoding size/dimension of the image
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// Only the bounds are decoded, so outWidth and outHeight are filled without allocating
			// pixels.
			opt.inJustDecodeBounds = true;
			String folderNameArray[] = new String[1];

			folderNameArray[0] = "gfx/" + Lan + "/";

			for (int j = 0; j < folderNameArray.length; j++) {
				// set Asset path
				TextureRegionFactory.setAssetBasePath(folderNameArray[j]);
				// get list of file to load
				String[] fileNames = context.getResources().getAssets()
						.list(folderNameArray[j]
								.substring(0, folderNameArray[j]
										.lastIndexOf("/")));

				// Sorting fixes the order, so each region's index in listtextTR follows file name
				// order, and other code can fetch regions by position.
				Arrays.sort(fileNames);// sort before
				// loading
				for (int i = 0; i < fileNames.length; i++) {
					// load resources
					String rscPath = folderNameArray[j].concat(fileNames[i]);
					// Relies on context, which only MenuImagesLoad assigns, so MenuImagesLoad must
					// run before this method.
					InputStream in = context.getResources().getAssets()
							.open(rscPath);
					BitmapFactory.decodeStream(in, null, opt);

					// this return original image dimensions
					int controlImageWidth = opt.outWidth;
					int controlImageHeight = opt.outHeight;
					boolean controlFlag;
					int width = controlImageWidth;
					controlFlag = MathUtils.isPowerOfTwo(controlImageWidth);
					// Textures are rounded up to powers of two, for example a 300x120 image gets a
					// 512x128 texture.
					if (controlFlag == false) {
						width = MathUtils.nextPowerOfTwo(opt.outWidth);
					}
					int height = controlImageHeight;
					controlFlag = MathUtils.isPowerOfTwo(controlImageHeight);
					if (controlFlag == false) {
						height = MathUtils.nextPowerOfTwo(opt.outHeight);
					}
					textureTextlist.add(new Texture(width, height, TextureOptions.BILINEAR_PREMULTIPLYALPHA));
					// Matching is by exact file name. A renamed asset silently falls through to
					// the single-tile branch.
					if ((fileNames[i].equals("a016.png"))
							|| (fileNames[i].equals("a009.png")))
						listtextTR.add(TextureRegionFactory.createTiledFromAsset(
								textureTextlist.get(i), context, fileNames[i],
								0, 0, 3, AnimationRxC[1]));
					else if ((fileNames[i].equals("a023.png"))
							|| (fileNames[i].equals("a024.png"))
							|| (fileNames[i].equals("a028.png"))
							|| (fileNames[i].equals("a031.png"))
							|| (fileNames[i].equals("a032.png"))
							|| (fileNames[i].equals("a033.png"))
							|| (fileNames[i].equals("a034.png")))
						listtextTR.add(TextureRegionFactory.createTiledFromAsset(
								textureTextlist.get(i), context, fileNames[i],
								0, 0, 2, AnimationRxC[1]));
					else if ((fileNames[i].equals("a026.png"))
							|| (fileNames[i].equals("a001.png"))
							|| (fileNames[i].equals("a002.png"))
							|| (fileNames[i].equals("a003.png"))
							|| (fileNames[i].equals("a004.png")))
						listtextTR.add(TextureRegionFactory.createTiledFromAsset(
								textureTextlist.get(i), context, fileNames[i],
								0, 0, 2, 1));
					else
						listtextTR.add(TextureRegionFactory.createTiledFromAsset(
								textureTextlist.get(i), context, fileNames[i],
								0, 0, AnimationRxC[0], AnimationRxC[1]));

					// Loading happens per file. An exception aborts the remaining files, leaving
					// both lists shorter than fileNames.
					mEngine.getTextureManager().loadTexture(
							textureTextlist.get(i));
				}

			}
		} catch (Exception e) {

		}
	}

	public void MenuImagesLoad() {
		context = null;
		// This is the only place context is set, and textload depends on it.
		context = this;
		try {

			// decoding size/dimension of the image
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			String folderNameArray[] = new String[1];

			folderNameArray[0] = "gfx/other/";

			for (int j = 0; j < folderNameArray.length; j++) {
				// set Asset path
				TextureRegionFactory.setAssetBasePath(folderNameArray[j]);
				// get list of file to load
				String[] fileNames = context.getResources().getAssets()
						.list(folderNameArray[j]
								.substring(0, folderNameArray[j]
										.lastIndexOf("/")));

				// Sorted names make listOtherTR indices stable; code that picks regions by index
				// depends on this order.
				Arrays.sort(fileNames);// sort before
				// loading
				for (int i = 0; i < fileNames.length; i++) {
					// load resources
					String rscPath = folderNameArray[j].concat(fileNames[i]);
					InputStream in = context.getResources().getAssets()
							.open(rscPath);
					BitmapFactory.decodeStream(in, null, opt);

					// this return original image dimensions
					int controlImageWidth = opt.outWidth;
					int controlImageHeight = opt.outHeight;
					boolean controlFlag;
					int width = controlImageWidth;
					controlFlag = MathUtils.isPowerOfTwo(controlImageWidth);
					if (controlFlag == false) {
						width = MathUtils.nextPowerOfTwo(opt.outWidth);
					}
					int height = controlImageHeight;
					controlFlag = MathUtils.isPowerOfTwo(controlImageHeight);
					if (controlFlag == false) {
						height = MathUtils.nextPowerOfTwo(opt.outHeight);
					}

					// Same rule as in textload: get(i) is only the texture just added if
					// textureOtherlist was empty on entry.
					textureOtherlist.add(new Texture(width, height,
							TextureOptions.BILINEAR_PREMULTIPLYALPHA));
					if (fileNames[i].equals("a009.png")) {
						// The 12 is the column count of a single-row strip, so the image width is
						// split into 12 frames.
						listOtherTR.add(TextureRegionFactory
								.createTiledFromAsset(textureOtherlist.get(i),
										context, fileNames[i], 0, 0, 12,
										AnimationRxC[1]));
					} else if ((fileNames[i].equals("a006.png"))
							|| (fileNames[i].equals("a007.png"))
							|| (fileNames[i].equals("a008.png")))
						listOtherTR.add(TextureRegionFactory
								.createTiledFromAsset(textureOtherlist.get(i),
										context, fileNames[i], 0, 0, 2,
										AnimationRxC[1]));
					else if ((fileNames[i].equals("z38.png"))
							|| (fileNames[i].equals("z39.png"))
							|| (fileNames[i].equals("z40.png")))
						listOtherTR.add(TextureRegionFactory
								.createTiledFromAsset(textureOtherlist.get(i),
										context, fileNames[i], 0, 0, 2,
										AnimationRxC[1]));

					else {
						listOtherTR.add(TextureRegionFactory
								.createTiledFromAsset(textureOtherlist.get(i),
										context, fileNames[i], 0, 0,
										AnimationRxC[0], AnimationRxC[1]));
					}
					mEngine.getTextureManager().loadTexture(
							textureOtherlist.get(i));
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadResources() {

		// textload builds its folder from this value as "gfx/" + Lan + "/", so it must be read
		// before textload runs.
		Lan = getResources().getString(R.string.lan);

		// Load Textures into GPU
		TextureRegionFactory.setAssetBasePath("gfx/");

		// 1024x512 is already a power of two on both sides, which is large enough for the logo
		// region at 0,0.
		logoTexture = new Texture(1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		logoTextureRegion = TextureRegionFactory.createFromAsset(logoTexture,
				this, "other/a001.png", 0, 0);
		ReadGamedata();
		mEngine.getTextureManager().loadTextures(logoTexture);

	}

	public void ReadGamedata() {

		myPrefs = getSharedPreferences("Valentine", MODE_PRIVATE);

		if (myPrefs != null) {

			// All values are stored as strings. A missing key keeps the field's current value, and
			// a non-numeric value makes parseInt throw.
			String levelstring = myPrefs.getString("LevelCount", null);

			String bombstring = myPrefs.getString("BombCount", null);
			String timestring = myPrefs.getString("TimeCount", null);
			String batstring = myPrefs.getString("BatCount", null);

			String gamescorestring = myPrefs.getString("GameScore", null);
			String bestscorestring = myPrefs.getString("BestScore", null);

			String swipePopUpstring = myPrefs.getString("SwipePopUp", null);
			String starPopUpstring = myPrefs.getString("StarPopUp", null);

			// levelStars must already be allocated with at most 30 entries. A null array throws on
			// length, and a longer one overruns this array.
			String[] levelStarsstring = new String[30];

			for (int k = 0; k < levelStars.length; k++) {

				levelStarsstring[k] = myPrefs.getString("levelStars" + k, null);

			}

			if (levelstring != null)
				LevelUnlocked = Integer.parseInt(levelstring);

			if (bombstring != null)
				bombCount = Integer.parseInt(bombstring);

			if (timestring != null)
				timeCount = Integer.parseInt(timestring);
			if (batstring != null)
				batCount = Integer.parseInt(batstring);
			if (gamescorestring != null)
				score = Integer.parseInt(gamescorestring);
			if (bestscorestring != null)
				bestscore = Integer.parseInt(bestscorestring);
			if (swipePopUpstring != null)
				swipeVisVal = Integer.parseInt(swipePopUpstring);

			if (starPopUpstring != null)
				starPopUpShown = Integer.parseInt(starPopUpstring);

			for (int k = 0; k < levelStars.length; k++) {
				if (levelStarsstring[k] != null)
					levelStars[k] = Integer.parseInt(levelStarsstring[k]);

			}

		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Any configuration change forces landscape again.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override
	public Scene onLoadScene() {

		logoScene = new Scene(1);
		Sprite logoSprite = new Sprite(0, 0, logoTextureRegion);
		logoScene.setVisible(true);
		logoScene.getTopLayer().addEntity(logoSprite);
		mEngine.setScene(logoScene);

		return logoScene;
	}

	public void replaceLevel() {

		// Tiles 0 and 1 are skipped, so digit d maps to tile d+2. Level 27 gives tiles 4 and 9,
		// and level 5 gives 2 and 7.
		LevelNumbers[0].setCurrentTileIndex(levelcount / 10 + 2);
		LevelNumbers[1].setCurrentTileIndex(levelcount % 10 + 2);

	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {

		switch (pKeyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:

			// level selection is also reachable from the paused game
			if (mEngine.getScene() == levelSelctionScene || state == STATE_LEVELSEL) {
				if (levelcount > 1) {
					// Levels wrap within 1..30, so left from 1 goes to 30.
					levelcount--;
					rightArrow.setCurrentTileIndex(0);
				} else
					levelcount = 30;

				// Locked levels change levelcount but leave the shown number unchanged.
				if (levelcount <= LevelUnlocked)
					replaceLevel();
				soundVal = 0;

			}

			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:

			if (mEngine.getScene() == levelSelctionScene || state == STATE_LEVELSEL) {

				// Right from 30 wraps to 1.
				if (levelcount < 30) {
					levelcount++;
					leftArrow.setCurrentTileIndex(0);
				} else
					levelcount = 1;

				if (levelcount <= LevelUnlocked) {
					replaceLevel();

				}

				soundVal = 0;

			}

			break;

		case KeyEvent.KEYCODE_DPAD_CENTER:

			if (mEngine.getScene() == levelSelctionScene || state == STATE_LEVELSEL) {
				// Only unlocked levels can be started.
				if (levelcount <= LevelUnlocked) {
					bsuspend = false;
					level = levelcount;
					// nextInt() may be negative, so the remainder is -1, 0 or 1. abs turns it into
					// 0 or 1.
					levelVariant = Math.abs(randomPos.nextInt() % 2);

					sceneRemove();
					timerCancel();
					timerStart();
					init();
					LoadScene();
					levelSelctionScene.setVisible(false);
					gameScene.setVisible(true);
					bgMusicPlay();
					// game running
					state = STATE_GAME;
					mEngine.setScene(gameScene);

				}

			}

			break;

		case KeyEvent.KEYCODE_7:
			if (mEngine.getScene() == shopScene) {
				menuScene.reset();
				continueSprite.setCurrentTileIndex(0);
				newGameSprite.setCurrentTileIndex(0);

				continueSprite.setVisible(false);
				backVal = 0;
				mEngine.setScene(menuScene);
			}

			break;

		}

		// Returning false leaves the key unconsumed, so the default key handling still runs.
		return false;
	}

	/**
	 * Routes touches and the back key according to whichever scene the engine currently shows.
	 */
	
	
	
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
				if(touchY>413 && touchY<=CAMERA_HEIGHT){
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
					if(touchY>413 && touchY<=CAMERA_HEIGHT){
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
							(pSceneTouchEvent.getY()>160)&&(pSceneTouchEvent.getY()<320)&&(pSceneTouchEvent.getX()>480&& pSceneTouchEvent.getX()<CAMERA_WIDTH)&&soundVal==0){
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
					if(bombShopPending && score<BUY_BOMB_COST||batShopPending && score<BUY_BAT_COST ||timeShopPending &&score<BUY_TIME_COST){
						 bombShopPending=false;
						 batShopPending=false;
						 timeShopPending=false;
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
				if(touchY>413 && touchY<=CAMERA_HEIGHT){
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
				if(touchY>413 && touchY<=CAMERA_HEIGHT){
					if(touchX<138){
					onKeyUp(KeyEvent.KEYCODE_BACK, null);
					backSprhelp.setCurrentTileIndex(0);
					}
				}
				break;
			case TouchEvent.ACTION_MOVE:
				// touchY is not updated during a move, so once the drag passes 20 px, every
				// further move event scrolls another 10.
				if((int) pSceneTouchEvent.getY()-touchY>20){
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
				if(touchY>413 && touchY<=CAMERA_HEIGHT){
					if(touchX<138){
						backSprabout.setCurrentTileIndex(1);
					}
				}
				break;
			case TouchEvent.ACTION_UP:
				if(touchY>413 && touchY<=CAMERA_HEIGHT){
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
								if(touchX>tileSpr[i].getX() && touchX<(tileSpr[i].getX()+tileW)){
									if(touchY>tileSpr[i].getY() && touchY<(tileSpr[i].getY()+tileH)){

										// A first tap on a different tile only moves the hand, and
										// a second tap on the same tile fires. With a bomb
										// selected, tiles at frame 10 or higher end the search
										// without moving the hand.
										if(handCell!=i){
											if(Bombselected){
												if(tileSpr[i].getCurrentTileIndex()>=10){
													break;
												}
											}
											handCell=i;		
											bombSelectValue=0;
											handSpr.setPosition(tileSpr[handCell].getX(),tileSpr[handCell].getY());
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
					if(boardReady>=1){
						// These unbraced ifs nest, so all three conditions must hold before the
						// popups are hidden.
						if(!batBuyPending && !bombBuyPending && !timeBuyPending)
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
							bombBuyPending=false;
							batBuyPending=false;
							timeBuyPending=false;
							msgVisible = false;
							NoScorePopUp.setVisible(false);
						}
					}
	
					if(bombBuyPending || batBuyPending || timeBuyPending){ 
						if(!pauseBool){
							// The yes/no hit area reaches 40 px above a button's top and 80 px
							// below it, plus 20 px on each side.
							if(touchY>=yesPopUp.getY()-40 && touchY<=yesPopUp.getY()+80){
								if(touchX>=yesPopUp.getX()-20 && touchX<=yesPopUp.getX()+yesPopUp.getWidth()+20){
									yesPopUp.setCurrentTileIndex(1);
									noPopUp.setCurrentTileIndex(0);
								}
								if(touchX>=noPopUp.getX()-20 && touchX<=noPopUp.getX()+noPopUp.getWidth()+20){
									if(bombBuyPending || batBuyPending || timeBuyPending){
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
				if(mEngine.getScene() == gameScene){
					if(touchX>=129 && touchX<=656){

						if((bombBuyPending || batBuyPending || timeBuyPending)&&!pauseBool){
							if(touchY>=yesPopUp.getY()-40 && touchY<=yesPopUp.getY()+80){
								if(touchX>=yesPopUp.getX()-20 && touchX<=yesPopUp.getX()+yesPopUp.getWidth()+20){
									if(bombBuyPending){
										bombSpr.setPosition(BombBuy.getX(),BombBuy.getY()+(BombBuy.getHeight()/2));
										bombBuyPending=false;
										if(score>=BUY_BOMB_COST)
										score=score-BUY_BOMB_COST;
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
									else if(batBuyPending){
										batSpr.setPosition(BatBuy.getX(),BatBuy.getY()+(BombBuy.getHeight()/2));
										batBuyPending=false;
										if(score>=BUY_BAT_COST)
										score=score-BUY_BAT_COST;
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
									else if(timeBuyPending){
										timeBuyPending=false;
										if(score>=BUY_TIME_COST)
										score=score-BUY_TIME_COST;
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
									if(bombBuyPending || batBuyPending || timeBuyPending){
										msgVisible=false;
										bombBuyPending=false;
										bombConfirm.setVisible(false);
										batBuyPending=false;
										batConfirm.setVisible(false);
										timeBuyPending=false;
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
						batBlastSpr.setRotation(180);
						// A rightward bat starts at x 100 rotated 180, and a leftward one starts
						// at x 600 rotated 360, both on the hand's row. Vertical bats start at y 0
						// or 460, 29 px left of the hand tile.
						batBlastSpr.setPosition(100, tileSpr[handCell].getY());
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
						batBlastSpr.setRotation(360);
						batBlastSpr.setPosition(600, tileSpr[handCell].getY());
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
						batBlastSpr.setRotation(270);
						batBlastSpr.setPosition(tileSpr[handCell].getX()-29, 0);
						batBlastSpr.setVisible(true);
						batPopUp();
						batSelectVal=false;
						swipeVisVal=1;
						savePopUpval();
					}
					else if(Ydiff>30 && -Xdiff<20){//from bottom
						batrow = false;
						batReached = false;
						batBlastSpr.setRotation(90);
						batBlastSpr.setPosition(tileSpr[handCell].getX()-29, 460);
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
						if(fire1Col+1<99 && tileSpr[fire1Col+1].getCurrentTileIndex()!=trasprnt && tileSpr[fire1Col+1].getCurrentTileIndex()!=iceFrame){
							firepressed=true;
							handCell=fire1Col+1;
						}
					}
					else if(-Xdiff>30 && Ydiff<20){//from right
						if(fire1Col-1>11 && tileSpr[fire1Col-1].getCurrentTileIndex()!=trasprnt && tileSpr[fire1Col-1].getCurrentTileIndex()!=iceFrame){
							firepressed=true;
							handCell=fire1Col-1;
						}
					}
					else if(-Ydiff>30 && -Xdiff<20){//from top
						if(fire1Col+11<99 && tileSpr[fire1Col+11].getCurrentTileIndex()!=trasprnt && tileSpr[fire1Col+11].getCurrentTileIndex()!=iceFrame){
							firepressed=true;
							handCell=fire1Col+11;
						}
					}
					else if(Ydiff>30 && -Xdiff<20){//from bottom
						if(fire1Col-11>11 && tileSpr[fire1Col-11].getCurrentTileIndex()!=trasprnt && tileSpr[fire1Col-11].getCurrentTileIndex()!=iceFrame){
							firepressed=true;
							handCell=fire1Col-11;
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
		levelcomMusicStop();
		tryagainMusicStop();
		batmusicStop();
		batAniMusicStop();
		timeCountMusicStop();
		try{
		myPrefs = getSharedPreferences("Valentine", MODE_PRIVATE);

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

    public void SaveGame() {
    	if (bestscore < score) {
    		bestscore = score;
    	}
        int storedLevel = 0;
        int storedBestScore = 0;
        myPrefs = getSharedPreferences("Valentine",MODE_PRIVATE);
        if (myPrefs != null){
            try{
                String levelRead = myPrefs.getString("LevelCount", null);
                String  ch = myPrefs.getString("BestScore", null);
                // If BestScore fails to parse, LevelCount is never read and storedLevel stays 0.
                if(ch != null)
                    storedBestScore = Integer.parseInt(ch);
                if (levelRead != null) {
                    storedLevel = Integer.parseInt(levelRead);
                }
            } catch (Exception e) {
            }
        }
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        // The unlocked level only rises to the current level, never drops.
        if (LevelUnlocked < level) {
            LevelUnlocked = level;
        }
        // Both values are written only when they exceed what is stored, so the saved progress and
        // best score never go down. A missing or unparsable key counts as 0.
        if (LevelUnlocked > storedLevel) {
            prefsEditor.remove("LevelCount");
            prefsEditor.putString("LevelCount", ""+(LevelUnlocked));
        }
        if (storedBestScore < bestscore) {
            prefsEditor.remove("BestScore");
            prefsEditor.putString("BestScore", ""+(bestscore));
        }

        prefsEditor.commit();
    }

    public void savestars() {
        myPrefs = getSharedPreferences("Valentine",MODE_PRIVATE);
        // levelStars must have at most 30 entries to fit these buffers.
        int storedStars[] = new int[30];
        String storedValues[] = new String[30];
        if (myPrefs != null) {
            try {
                for (int i = 0; i < levelStars.length; i++) {
                    storedValues[i] = myPrefs.getString("levelStars" + i, null);
                }
                for (int i = 0; i < levelStars.length; i++) {
                    if(storedValues[i] != null)
                        storedStars[i] = Integer.parseInt(storedValues[i]);
                }
            } catch (Exception e) {

            }
        }

        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        for (int i = 0; i < levelStars.length; i++) {
            // Writes on equal or higher, so a level's stored star count is never lowered. A
            // missing key counts as 0.
            if (storedStars[i] <= levelStars[i]) {
                prefsEditor.remove("levelStars" + i);
                prefsEditor.putString("levelStars" + i, ""+(levelStars[i]));
            }
        }
        prefsEditor.commit();
    }

    public void checkScore() {
        myPrefs = getSharedPreferences("Valentine",MODE_PRIVATE);

        int PrevScore = 0;
        String s=null;
        if (myPrefs != null){
            try{
                s  = myPrefs.getString("GameScore", null);
            }
            catch (Exception e){
            }
        }
        // The parse is outside the try, so a malformed GameScore throws here. A missing key counts
        // as 0, so any positive score is lowered to 0.
        if(s != null)
            PrevScore = Integer.parseInt(s);
        // score ends as the smaller of itself and the stored GameScore.
        if(PrevScore < score)
            score= PrevScore;
    }
    public void saveGameScore(){
        // myPrefs must already be assigned by SaveGame, savestars or checkScore. Values are stored
        // as strings and read back with parseInt.
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.remove("GameScore");
        prefsEditor.putString("GameScore", ""+(score));
        prefsEditor.commit();
    }

   public void savePopUpval() {
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.remove("SwipePopUp");
        prefsEditor.putString("SwipePopUp", ""+(swipeVisVal));
        prefsEditor.remove("StarPopUp");
        prefsEditor.putString("StarPopUp", ""+(starPopUpShown));
        prefsEditor.commit();
   }

    public void saveTryPowerUps(){
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        prefsEditor.remove("BombCount");
        prefsEditor.putString("BombCount", ""+(bombCount));
        prefsEditor.remove("TimeCount");
        prefsEditor.putString("TimeCount", ""+(timeCount));
        prefsEditor.remove("BatCount");
        prefsEditor.putString("BatCount", ""+(batCount));
        prefsEditor.commit();
    }

    public void tileLoad() {
		try {

			// Both regions must be loaded before this runs. A missing index 33 or 34 throws, the
			// catch below prints it, and the sprites not yet built stay null.
			TiledTextureRegion anireg = listTR.get(33);
			for (int i = 0; i < aniFrames.length; i++) {
				// Each sprite gets its own clone of the region so the frames animate
				// independently.
				aniFrames[i] = new AnimatedSprite(0, 0, anireg.clone());
				aniFrames[i].setVisible(false);
			}
            // Rows start at x 78 and y -52, so the first row sits partly above the top edge. Tile
            // 25 is row 2, column 3: x = 78 + 3*58 = 252, y = -52 + 2*56 = 60.
            setx = 18 + 60;
            sety = 64 - 116;
            TiledTextureRegion tilereg = listTR.get(34);
            // Grid of 11 tiles per row, 58 px apart horizontally and 56 px vertically
            for (int i = 0; i < 110; i++) {
                if (i < 11) {
                    tileSpr[i] = new AnimatedSprite(setx + i * 58, sety, tilereg.clone());
                } else if (i >= 11 && i < 22) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 11) * 58, sety + 56, tilereg.clone());
                } else if (i >= 22 && i < 33) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 22) * 58, sety + 112, tilereg.clone());
                } else if (i >= 33 && i < 44) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 33) * 58, sety + 168, tilereg.clone());
                } else if (i >= 44 && i < 55) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 44) * 58, sety + 224, tilereg.clone());
                } else if (i >= 55 && i < 66) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 55) * 58, sety + 280, tilereg.clone());
                } else if (i >= 66 && i < 77) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 66) * 58, sety + 336, tilereg.clone());
                } else if (i >= 77 && i < 88) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 77) * 58, sety + 392, tilereg.clone());
                } else if (i >= 88 && i < 99) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 88) * 58, sety + 448, tilereg.clone());
                } else if (i >= 99 && i < 110) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 99) * 58, sety + 504, tilereg.clone());
                }
                else if (i >= 110 && i < 121) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 110) * 58, sety + 560, tilereg.clone());
                }
                else if (i >= 121 && i < 132) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 121) * 58, sety + 616, tilereg.clone());
                }
                else if (i >= 132 && i < 143) {
                    tileSpr[i] = new AnimatedSprite(setx + (i - 132) * 58, sety + 672, tilereg.clone());
                }
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Activity that owns the game scene's HUD, shop, pause and help sprites. Most touch handlers are
	 * gated by shared flags (bsuspend, pauseBool, msgVisible, tryagainBool, levelBool), so a new popup
	 * must set the same flags to block the HUD beneath it.
	 */

	
	//For Buy Scene
	private static final int BUY_BOMB_COST = 3500;
	/**
	 * Shop prices in score points. An offer is affordable when score is at least the cost, so a
	 * score equal to the cost is enough.
	 */
	private static final int BUY_TIME_COST = 2500;

	private static final int BUY_BAT_COST = 7500;
	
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
		levelComStar = new AnimatedSprite((524-levelCompstrTextregion.getWidth())/2+129, (CAMERA_HEIGHT-levelCompstrTextregion.getHeight())/2 , levelCompstrTextregion);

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
    						if(!bombBuyPending && !batBuyPending && !timeBuyPending){
    							popupYval = 0;
    							bombBuyPending=true;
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
    						if(!bombBuyPending && !batBuyPending && !timeBuyPending){
    							popupYval = 0;
    							// Slot 1 is the time offer and sets timeBuyPending, not batBuyPending.
    							timeBuyPending=true;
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
    						if(!bombBuyPending && !batBuyPending && !timeBuyPending){
    							popupYval = 0;
    							// Slot 2 is the bat offer and sets batBuyPending.
    							batBuyPending=true;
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
		
		TiledTextureRegion timeHudReg = listTR.get(14);
		
		TimeHud=new AnimatedSprite( 652, 155,timeHudReg){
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
		        		bombBuyPending=false;
		        		bombConfirm.setVisible(false);
		        		batBuyPending = false;
		        		batConfirm.setVisible(false);
		        		 yesPopUp.setVisible(false) ; 
		        		noPopUp.setVisible(false);
		        		timeBuyPending = false;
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
	        	if(storePopUp && !NoScorePopUp.isVisible() && !bombBuyPending
	        			&& !batBuyPending && !timeBuyPending){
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
	        		
	        		bombBuyPending=false;
	        		batBuyPending = false;
	        		timeBuyPending = false;
	        		msgVisible = false;
	        		NoScorePopUp.setVisible(false);
	        	}
	         	}
	        	// The exit key is only highlighted when nothing pending would block the close.
	        	if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
	        		if(storePopUp && !NoScorePopUp.isVisible() && !bombBuyPending
		        			&& !batBuyPending && !timeBuyPending){
					popUpexit.setCurrentTileIndex(1);
					}
				soundVal=0;
			}
			}
				return true;
	        }
		};
		
		
		
		TiledTextureRegion bombBuyreg = listTR.get(17);
		
		
		
		// Shares bombBuyPending with buyText[0], so both buttons lead to the same pending bomb
		// purchase.
		BombBuy=new AnimatedSprite( 186,100,bombBuyreg ){
	        public boolean onAreaTouched( TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
			if(BombBuy.isVisible()){
	        if(soundVal==0 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
	        		&& storePopUp){
	        	if(!bombBuyPending && !batBuyPending && !timeBuyPending){
	        		bombBuyPending=true;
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
	        	if(!bombBuyPending && !batBuyPending && !timeBuyPending){
	        		timeBuyPending=true;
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
	        	if(!bombBuyPending && !batBuyPending && !timeBuyPending){
	        		batBuyPending=true;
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
		
		timeSpr = new AnimatedSprite(360,240, listTR.get(14));
		timeSpr.setVisible(false);
		
		
		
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
				 					levelcomMusicStop();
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
		
				 
				
		TiledTextureRegion helpHudReg = listTR.get(15);
		helpHud=new AnimatedSprite( 659, 350,helpHudReg){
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
		pausesprite=new AnimatedSprite( 661, CAMERA_HEIGHT-pauseregion.getHeight(),pauseregion){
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
		backKeyBg = new AnimatedSprite( 566, CAMERA_HEIGHT-backkeybgregion.getHeight(),backkeybgregion );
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
					if(menuKey2.isVisible()){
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
				
				// The level map is entered with STATE_LEVELSEL and levelcount 1 before replaceLevel runs.
				state=STATE_LEVELSEL;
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
					
					state=STATE_LEVELSEL;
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

	/**
	 * Activity that loads a stage and handles scene touches. loadLevelFile expects tileSpr, listTR,
	 * the target and gift sprites, and box1/box3 to be built before it runs.
	 */

	// Loads a level: opens its data stream, sets the board size, builds the
	// lock sprites and sets up the target and gift displays for the stage.
	public void loadLevelFile(int levelNumber) {
		// Cleared first so a failed lookup leaves null rather than the previous level's stream.
		// getResourceAsStream returns null when the path does not exist.
		is=null;

		// levelVariant 0, 1 and 2 pick folders 1, 2 and 3. Any other value falls back to folder 1. For
		// example, levelVariant 1 and level 4 open "/assets/gfx/levels/2/4.txt".
		if (levelVariant == 0) {
			is = getClass().getResourceAsStream("/assets/gfx/levels/1/" + level + ".txt");
		} else if (levelVariant == 1) {
			is = getClass().getResourceAsStream("/assets/gfx/levels/2/" + level + ".txt");
		} else if (levelVariant == 2) {
			is = getClass().getResourceAsStream("/assets/gfx/levels/3/" + level + ".txt");
		} else {
			is = getClass().getResourceAsStream("/assets/gfx/levels/1/" + level + ".txt");
		}

		// lastCol depends only on level, never on levelVariant. Any level not listed gets
		// 88.
		if (level == 8)
			lastCol = 11;
		else if (level == 6 || level == 11 || level == 12 || level == 14
				|| level == 18 || level == 30 || level == 28)
			lastCol = 77;
		else if (level == 10 || level == 4 || level == 5 || level == 21
				|| level == 22 || level == 7)
			lastCol = 55;
		else if (level == 13 || level == 15 || level == 26 || level == 25)
			lastCol = 66;
		else if (level == 17)
			lastCol = 22;
		else
			lastCol = 88;

		// lock sprites placed over board tiles
		TiledTextureRegion lockreg = listTR.get(19);
		// A new int[2] holds Java's default zeros, so both sprites sit at tileSpr[0]'s position
		// and show frame 1. A levelNumber of 7 or higher then replaces lockCol and rewrites lockSpr
		// from index 0.
		if (level < 7 || level == 10) {
			lockCol = new int[2];
			for (int i = 0; i < lockCol.length; i++) {
				// Each sprite gets its own clone of the region. In this engine's AnimatedSprite
				// the current frame is kept on the region, so a shared region would make every
				// lock show the same frame.
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(1);
			}
		}
		
		
		// The intro popup shows only on level 1 while no best score exists. box3 starts one full
		// height above the top edge (y = -height), and popupYval restarts at 0.
		if (level == 1&&bestscore==0) {
			popupYval = 0;
			msgVisible = true;
			box1.setVisible(true);
			box3.setPosition(box3.getX(), -box3.getHeight());
			box3.setVisible(true);
			
		}
		// These are reset to visible on every load because variants 3, 6, 10 and 18 hide them.
		// Without the reset, a single-target stage would leave them hidden for the next stage.
		target2Show.setVisible(true);
		gift1Val.setVisible(true);
		gift2Val.setVisible(true);
		// Variants outside 1..30 match no case. The texts, frames, Ypos and lockCol then keep
		// whatever the previous load left.
		switch (levelNumber) {
		case 1:
			// The two counts always add up to 4, one per targetObj entry. Here 2 + 2 gives "/2"
			// and "/2".
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(1);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(1);
			targetObj[3].setCurrentTileIndex(1);
			// Ypos holds one value per targetObj. Here 14 sits beside the two frame-0 targets and
			// 70 beside the two frame-1 targets.
			Ypos = new int[] { 14, 14, 70, 70 };
			break;
		case 2:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 70, 70, 70 };
			break;
		case 3:
			gift1Val.setText("/4");
			// Single-target stage: all four targets share one frame and gift1Val carries the full
			// "/4". gift2CountVal is hidden further down because it follows this flag.
			gift2Val.setVisible(false);
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(0);
			target2Show.setVisible(false);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 14, 14 };
			break;
		case 4:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 14, 70 };
			break;
		case 5:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 70, 70 };
			break;
		case 6:
			gift1Val.setText("/4");
			gift2Val.setVisible(false);
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(0);
			target2Show.setVisible(false);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 14, 14 };
			break;
		case 7:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 14, 70 };
			// Locks for this level. Only the entries before the trailing 0 are board cells.
			lockCol = new int[] { 59, 61, 0 };

			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				// The last entry, the trailing 0, is the only one switched to frame 1. It sits
				// over tileSpr[0] like the sprites in the level < 7 block.
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 8:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(1);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(0);
			targetObj[3].setCurrentTileIndex(1);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 24, 46, 30, 83, 38, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 9:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 46, 48, 58, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 10:
			gift1Val.setText("/4");
			gift2Val.setVisible(false);
			target1Show.setCurrentTileIndex(0);
			// No frame is set for target2Show here, only hidden; it keeps the frame from the last
			// load.
			target2Show.setVisible(false);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(0);
			targetObj[3].setCurrentTileIndex(0);
			Ypos = new int[] { 14, 14, 14, 14 };
			break;

		case 11:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 70, 70 };
			// 19 entries including the trailing 0. This stays within lockSpr's 25 slots, and every
			// index stays below 110.
			lockCol = new int[] { 23, 34, 45, 56, 67, 78, 31, 42, 53, 64, 75,
					86, 90, 96, 26, 36, 38, 48, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 12:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(2);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 37, 38, 39, 48, 49, 50, 60, 71, 82, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 13:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 71, 73, 74, 67, 70, 68, 53, 36, 51, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 14:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(2);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(0);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 71, 73, 79, 85, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 15:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(4);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 46, 47, 48, 51, 52, 53, 35, 42, 71, 73, 67,
					68, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 16:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 37, 39, 47, 51, 70, 71, 72, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 17:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 13, 25, 23, 24, 31, 41, 51, 61, 71, 27, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;

		case 18:
			gift1Val.setText("/4");
			gift2Val.setVisible(false);
			target1Show.setCurrentTileIndex(1);
			target2Show.setVisible(false);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(1);
			targetObj[3].setCurrentTileIndex(1);
			Ypos = new int[] { 14, 14, 14, 14 };
			lockCol = new int[] { 67, 70, 71, 72, 75, 31, 82, 86, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 19:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(4);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 23, 31, 59, 60, 61, 70, 72, 81, 82, 83, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 20:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(4);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 70, 72, 60, 82, 84, 80, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 21:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(2);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 13, 14, 24, 25, 35, 36, 46, 47, 57, 58, 68,
					69, 79, 80, 90, 91, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 22:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 68, 74, 80, 84, 92, 94, 64, 56, 37, 38, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 23:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 35, 37, 39, 41, 46, 48, 50, 52, 90, 91, 95,
					96, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 24:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(2);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(1);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 14, 70 };
			// The largest list: 21 entries including the trailing 0. It fills lockSpr[0..20].
			lockCol = new int[] { 79, 80, 81, 68, 69, 70, 90, 91, 92, 72, 73,
					74, 34, 35, 36, 42, 41, 40, 52, 46, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 25:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(2);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(2);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 34, 35, 47, 45, 46, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 26:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(3);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(0);
			targetObj[2].setCurrentTileIndex(0);
			targetObj[3].setCurrentTileIndex(3);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 12, 20, 24, 30, 36, 40, 70, 72, 84, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 27:
			gift1Val.setText("/2");
			gift2Val.setText("/2");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(2);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(2);
			targetObj[3].setCurrentTileIndex(2);
			Ypos = new int[] { 14, 14, 70, 70 };
			lockCol = new int[] { 48, 49, 50, 59, 61, 70, 72, 71, 81, 82, 83, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 28:
			gift1Val.setText("/1");
			gift2Val.setText("/3");
			target1Show.setCurrentTileIndex(0);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(0);
			targetObj[1].setCurrentTileIndex(4);
			targetObj[2].setCurrentTileIndex(4);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 70, 70, 70 };
			lockCol = new int[] { 48, 49, 50, 51, 52, 60, 72, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;

		case 29:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(3);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(3);
			targetObj[1].setCurrentTileIndex(3);
			targetObj[2].setCurrentTileIndex(3);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 14, 70 };
			lockCol = new int[] { 71, 82, 93, 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;
		case 30:
			gift1Val.setText("/3");
			gift2Val.setText("/1");
			target1Show.setCurrentTileIndex(1);
			target2Show.setCurrentTileIndex(4);
			targetObj[0].setCurrentTileIndex(1);
			targetObj[1].setCurrentTileIndex(1);
			targetObj[2].setCurrentTileIndex(1);
			targetObj[3].setCurrentTileIndex(4);
			Ypos = new int[] { 14, 14, 14, 70 };
			// Only the trailing 0, so the loop creates a single frame-1 sprite over tileSpr[0].
			lockCol = new int[] { 0 };
			for (int i = 0; i < lockCol.length; i++) {
				lockSpr[i] = new AnimatedSprite(0, 0, lockreg.clone());
				lockSpr[i].setPosition(tileSpr[lockCol[i]].getX(),
						tileSpr[lockCol[i]].getY());
				lockSpr[i].setCurrentTileIndex(0);
				if (i == lockCol.length - 1) {
					lockSpr[lockCol.length - 1].setCurrentTileIndex(1);
				}
			}
			break;

		}

		// All four targets share the same x. It is set after the switch because no case assigns
		// it.
		xpos = new int[] { 15, 15, 15, 15 };

		// Must follow the switch. gift2Val's visibility is decided there (hidden on single-target
		// variants), and the count label copies it.
		if (gift2Val.isVisible()) {
			gift2CountVal.setVisible(true);
		}  else {
			gift2CountVal.setVisible(false);
		}

		// Reset on every load, whatever the level or levelVariant.
		handCell = 62;

		// Shown last, after every case has set their frames. This loop throws NullPointerException
		// if any of the four targetObj entries is still null.
		for (int i = 0; i < targetObj.length; i++)
			targetObj[i].setVisible(true);
	}
	
	/**
	 * Resets all per-level state and rebuilds the board for the current level. Every sprite, text,
	 * array and stream used here must already exist, or the first null throws. boardReady is 0 while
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
		
		boardReady=0;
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
		 
		 bombBuyPending=false;
		 batBuyPending=false;
		 timeBuyPending=false;
		 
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
		 loadLevelFile(level);
		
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
					 tileSpr[i].setCurrentTileIndex(targetFrames[0]);//Target1
					 targetCol1=i;
					
				 }
				 else if(sb.charAt(i)=='G')
				 {
					 
					 tileSpr[i].setCurrentTileIndex(targetFrames[1]);//Target2
					 targetCol2=i;
				 }
				 else if(sb.charAt(i)=='H')
				 {
					 
					 tileSpr[i].setCurrentTileIndex(targetFrames[2]);//Target3
					 targetCol3=i;
				 }
				  else if(sb.charAt(i)=='K')
				 {
					 
					 tileSpr[i].setCurrentTileIndex(targetFrames[3]);//Target4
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
		
		// Cycles levelVariant 0 → 1 → 2 → 0 on each init. Any other value is left unchanged.
		if(levelVariant==0)
			levelVariant=1;
		else if(levelVariant==1)
			levelVariant=2;
		else if(levelVariant==2)
			levelVariant=0;
		
		// Marks the end of initialisation (set to 0 at the start).
		boardReady=1;
		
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

	/**
	 * Game activity that holds every sprite, text and music handle of the play screen and receives its
	 * scene touches. LoadScene and sceneRemove attach and detach them on the scene's top layer.
	 */


	/**
	 * Adds every entity to the top layer. Entities on one layer are drawn in the order they were
	 * added, so this order is the stacking order. The background and board come first, then tiles
	 * and animations, then pop-ups and shop items, and the pause and back keys come last so they
	 * cover everything else. Moving a line changes what appears over what. Every field and array
	 * slot must be created before this runs.
	 */
	private void LoadScene() {
		gameScene.getTopLayer().addEntity(bg);
		gameScene.getTopLayer().addEntity(timeBg);
		gameScene.getTopLayer().addEntity(TimeRect);
		gameScene.getTopLayer().addEntity(timeOverBg);
		gameScene.getTopLayer().addEntity(box1);

		gameScene.getTopLayer().addEntity(bombBlast);

		gameScene.getTopLayer().addEntity(TimeHud);
		gameScene.getTopLayer().addEntity(batHud);

		gameScene.getTopLayer().addEntity(shopicon);
		gameScene.getTopLayer().addEntity(target1Show);
		gameScene.getTopLayer().addEntity(target2Show);
		gameScene.getTopLayer().addEntity(levelText);
		gameScene.getTopLayer().addEntity(bombText);
		gameScene.getTopLayer().addEntity(timetext);
		gameScene.getTopLayer().addEntity(scoreText);
		gameScene.getTopLayer().addEntity(BatText);

		for (int i = 0; i < blastSelection.length; i++) {
			gameScene.getTopLayer().addEntity(blastSelection[i]);
		}

		// All 110 tile slots are added, including those that tileSetPos does not place.
		for (int i = 0; i < 110; i++) {
			gameScene.getTopLayer().addEntity(tileSpr[i]);
		}

		// Loops over lockCol.length, not lockSpr.length, so lockCol must be set and hold at most
		// 25 entries before this call. Only that many lock sprites are added.
		for (int i = 0; i < lockCol.length; i++) {
			gameScene.getTopLayer().addEntity(lockSpr[i]);
		}
		for (int i = 0; i < targetAni.length; i++) {
			gameScene.getTopLayer().addEntity(targetAni[i]);
		}
		for (int i = 0; i < targetObj.length; i++) {
			gameScene.getTopLayer().addEntity(targetObj[i]);
		}
		gameScene.getTopLayer().addEntity(gift1Val);
		gameScene.getTopLayer().addEntity(gift2Val);
		gameScene.getTopLayer().addEntity(gift1CountVal);
		gameScene.getTopLayer().addEntity(gift2CountVal);

		for (int i = 0; i < tileAnimation.length; i++) {
			gameScene.getTopLayer().addEntity(tileAnimation[i]);
		}
		for (int i = 0; i < aniFrames.length; i++) {
			gameScene.getTopLayer().addEntity(aniFrames[i]);
		}
		gameScene.getTopLayer().addEntity(handSpr);
		gameScene.getTopLayer().addEntity(helpHud);
		gameScene.getTopLayer().addEntity(soundSprite);
		gameScene.getTopLayer().addEntity(bombSpr);
		gameScene.getTopLayer().addEntity(timeSpr);

		gameScene.getTopLayer().addEntity(batSpr);
		gameScene.getTopLayer().addEntity(batBlastSpr);

		gameScene.getTopLayer().addEntity(swipeDownImage);
		gameScene.getTopLayer().addEntity(swipeLeftImage);
 		gameScene.getTopLayer().addEntity(box1);
		gameScene.getTopLayer().addEntity(box2);
		gameScene.getTopLayer().addEntity(levelFailPopUP);
		gameScene.getTopLayer().addEntity(levelCom);
		gameScene.getTopLayer().addEntity(congrtsbg);
		gameScene.getTopLayer().addEntity(box3);
		gameScene.getTopLayer().addEntity(scoreBoard);
		gameScene.getTopLayer().addEntity(popUpInitial);
		gameScene.getTopLayer().addEntity(popUpIns);
		gameScene.getTopLayer().addEntity(popUpIns1);
		gameScene.getTopLayer().addEntity(popUpTapSc);
		gameScene.getTopLayer().addEntity(popUpexit);
		gameScene.getTopLayer().addEntity(BombBuy);
		gameScene.getTopLayer().addEntity(TimeBuy);
		gameScene.getTopLayer().addEntity(BatBuy);

		gameScene.getTopLayer().addEntity(BuyBombCountText);
		gameScene.getTopLayer().addEntity(BuyTimeCountText);
		gameScene.getTopLayer().addEntity(BuyBatCountText);

		gameScene.getTopLayer().addEntity(buyScore);
		for (int i = 0; i < buyText.length; i++) {
			gameScene.getTopLayer().addEntity(buyText[i]);
		}
		gameScene.getTopLayer().addEntity(batConfirm);
		gameScene.getTopLayer().addEntity(bombConfirm);
		gameScene.getTopLayer().addEntity(timeConfirm);
		gameScene.getTopLayer().addEntity(NoScorePopUp);
		gameScene.getTopLayer().addEntity(yesPopUp);
		gameScene.getTopLayer().addEntity(noPopUp);
		gameScene.getTopLayer().addEntity(levelComStar);
		gameScene.getTopLayer().addEntity(gamepausedsprite);
		gameScene.getTopLayer().addEntity(pausesprite);
		gameScene.getTopLayer().addEntity(backKeyBg);
		gameScene.getTopLayer().addEntity(menuKey);
		gameScene.getTopLayer().addEntity(menuKey2);

		gameScene.getTopLayer().addEntity(mapkey2);
		gameScene.getTopLayer().addEntity(mapkey);

		gameScene.getTopLayer().addEntity(BackPauseKey);
		gameScene.getTopLayer().addEntity(BackPauseKey2);

	}

	/**
	 * Counterpart of LoadScene. Any entity added there must also be removed here, or it stays on
	 * the layer. The removal order does not affect drawing.
	 */
	private void sceneRemove() {
		gameScene.getTopLayer().removeEntity(bg);
		gameScene.getTopLayer().removeEntity(timeBg);
		gameScene.getTopLayer().removeEntity(TimeRect);
		gameScene.getTopLayer().removeEntity(timeOverBg);
		gameScene.getTopLayer().removeEntity(box1);
		
		
		gameScene.getTopLayer().removeEntity(bombBlast);

		gameScene.getTopLayer().removeEntity(TimeHud);
		gameScene.getTopLayer().removeEntity(batHud);
		gameScene.getTopLayer().removeEntity(shopicon);
		gameScene.getTopLayer().removeEntity(target1Show);
		gameScene.getTopLayer().removeEntity(target2Show);
		gameScene.getTopLayer().removeEntity(levelText);
		gameScene.getTopLayer().removeEntity(bombText);
		gameScene.getTopLayer().removeEntity(timetext);
		gameScene.getTopLayer().removeEntity(scoreText);
		gameScene.getTopLayer().removeEntity(BatText);
		for (int i = 0; i < 110; i++) {
			gameScene.getTopLayer().removeEntity(tileSpr[i]);
		}

		// Must see the same lockCol length as when LoadScene ran, or some lock sprites stay
		// attached.
		for (int i = 0; i < lockCol.length; i++) {
			gameScene.getTopLayer().removeEntity(lockSpr[i]);
		}

		for (int i = 0; i < blastSelection.length; i++) {
			gameScene.getTopLayer().removeEntity(blastSelection[i]);
		}

		for (int i = 0; i < targetAni.length; i++) {
			gameScene.getTopLayer().removeEntity(targetAni[i]);
		}
		for (int i = 0; i < targetObj.length; i++) {
			gameScene.getTopLayer().removeEntity(targetObj[i]);
		}

		gameScene.getTopLayer().removeEntity(gift1Val);
		gameScene.getTopLayer().removeEntity(gift2Val);
		gameScene.getTopLayer().removeEntity(gift1CountVal);
		gameScene.getTopLayer().removeEntity(gift2CountVal);

		for (int i = 0; i < tileAnimation.length; i++) {
			gameScene.getTopLayer().removeEntity(tileAnimation[i]);
		}

		for (int i = 0; i < aniFrames.length; i++) {
			gameScene.getTopLayer().removeEntity(aniFrames[i]);
		}

		gameScene.getTopLayer().removeEntity(handSpr);
		gameScene.getTopLayer().removeEntity(helpHud);
		gameScene.getTopLayer().removeEntity(soundSprite);
		gameScene.getTopLayer().removeEntity(bombSpr);
		gameScene.getTopLayer().removeEntity(timeSpr);

		gameScene.getTopLayer().removeEntity(batSpr);
		gameScene.getTopLayer().removeEntity(batBlastSpr);
		gameScene.getTopLayer().removeEntity(swipeDownImage);
		gameScene.getTopLayer().removeEntity(swipeLeftImage);
 		gameScene.getTopLayer().removeEntity(box1);
		gameScene.getTopLayer().removeEntity(box2);
		gameScene.getTopLayer().removeEntity(box3);
		gameScene.getTopLayer().removeEntity(scoreBoard);
		gameScene.getTopLayer().removeEntity(popUpInitial);
		gameScene.getTopLayer().removeEntity(popUpIns);
		gameScene.getTopLayer().removeEntity(popUpIns1);
		gameScene.getTopLayer().removeEntity(popUpTapSc);
		gameScene.getTopLayer().removeEntity(popUpexit);

		gameScene.getTopLayer().removeEntity(BombBuy);
		gameScene.getTopLayer().removeEntity(TimeBuy);
		gameScene.getTopLayer().removeEntity(BatBuy);

		gameScene.getTopLayer().removeEntity(BuyBombCountText);
		gameScene.getTopLayer().removeEntity(BuyTimeCountText);
		gameScene.getTopLayer().removeEntity(BuyBatCountText);

		gameScene.getTopLayer().removeEntity(buyScore);
		for (int i = 0; i < buyText.length; i++) {
			gameScene.getTopLayer().removeEntity(buyText[i]);
		}

		gameScene.getTopLayer().removeEntity(batConfirm);
		gameScene.getTopLayer().removeEntity(bombConfirm);
		gameScene.getTopLayer().removeEntity(timeConfirm);
		gameScene.getTopLayer().removeEntity(NoScorePopUp);
		gameScene.getTopLayer().removeEntity(yesPopUp);
		gameScene.getTopLayer().removeEntity(noPopUp);
		gameScene.getTopLayer().removeEntity(levelCom);
		gameScene.getTopLayer().removeEntity(levelComStar);
		gameScene.getTopLayer().removeEntity(levelFailPopUP);
		gameScene.getTopLayer().removeEntity(gamepausedsprite);
		gameScene.getTopLayer().removeEntity(pausesprite);

		gameScene.getTopLayer().removeEntity(backKeyBg);
		gameScene.getTopLayer().removeEntity(menuKey);
		gameScene.getTopLayer().removeEntity(menuKey2);
		gameScene.getTopLayer().removeEntity(mapkey);
		gameScene.getTopLayer().removeEntity(mapkey2);
		gameScene.getTopLayer().removeEntity(BackPauseKey);
		gameScene.getTopLayer().removeEntity(BackPauseKey2);

		gameScene.getTopLayer().removeEntity(congrtsbg);

	}

	/**
	 * Lays tiles out in 11 columns with a 58-pixel step, starting at (74, -52). Tile i goes to
	 * column i % 11 and row i / 11. For example, tile 23 is column 1, row 2, at x = 74 + 58 = 132
	 * and y = -52 + 116 = 64. Only rows 0 to 8 (tiles 0 to 98) are placed, so tiles 99 to 109 keep
	 * whatever position they already had.
	 */
	public void tileSetPos() {
		setx = 74;
		sety = -52;
		for (int i = 0; i < 110; i++) {
			if (i < 11) {
				tileSpr[i].setPosition(setx + i * 58, sety);
			} else if (i >= 11 && i < 22) {
				tileSpr[i].setPosition(setx + (i - 11) * 58,
						sety + 58);
			} else if (i >= 22 && i < 33) {
				tileSpr[i].setPosition(setx + (i - 22) * 58,
						sety + (58 * 2));
			} else if (i >= 33 && i < 44) {
				tileSpr[i].setPosition(setx + (i - 33) * 58,
						sety + ((58 * 3)));
			} else if (i >= 44 && i < 55) {
				tileSpr[i].setPosition(setx + (i - 44) * 58,
						sety + (58 * 4));
			} else if (i >= 55 && i < 66) {
				tileSpr[i].setPosition(setx + (i - 55) * 58,
						sety + (58 * 5));
			} else if (i >= 66 && i < 77) {
				tileSpr[i].setPosition(setx + (i - 66) * 58,
						sety + (58 * 6));
			} else if (i >= 77 && i < 88) {
				tileSpr[i].setPosition(setx + (i - 77) * 58,
						sety + (58 * 7));
			} else if (i >= 88 && i < 99) {
				tileSpr[i].setPosition(setx + (i - 88) * 58,
						sety + (58 * 8));
			}
		}
		// Runs after the grid is placed so the hand lands on its tile's new position. handCell
		// must be within 0..109.
		handSpr.setPosition(tileSpr[handCell].getX(),
				tileSpr[handCell].getY());
	}

	/**
	 * Does nothing when no timer exists. A cancelled java.util.Timer cannot schedule new tasks, so
	 * the field is cleared and a new Timer has to be created before the next schedule. Exceptions
	 * are printed rather than passed on.
	 */
	public void timerCancel() {// cancel the running timer
		try {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern for every play/stop pair below. Play acts only when the track is loaded and
	 * soundBool is true. It uses resume, so the track continues from where the last pause left it
	 * instead of restarting.
	 */
	public void timeCountMusicPlay() {
		if (TimeCountMusic != null && soundBool) {
			// When the track is already playing, the call leaves it untouched.
			if (!TimeCountMusic.isPlaying()) {
				TimeCountMusic.resume();
			}
		}
	}

	/**
	 * Stop ignores soundBool, so a track can still be paused after sound has been switched off. A
	 * null track is skipped.
	 */
	public void timeCountMusicStop() {
		if (TimeCountMusic != null) {
			if (TimeCountMusic.isPlaying()) {
				TimeCountMusic.pause();
			}
		}
	}

	public void tryagainMusicPlay() {
		if (TryagainSound != null && soundBool) {
			if (!TryagainSound.isPlaying()) {
				TryagainSound.resume();
			}
		}
	}

	public void tryagainMusicStop() {
		if (TryagainSound != null) {
			if (TryagainSound.isPlaying()) {
				TryagainSound.pause();
			}
		}
	}

	public void levelcomMusicPlay() {
		if (levelCompSound != null && soundBool) {
			if (!levelCompSound.isPlaying()) {
				levelCompSound.resume();
			}
		}
	}

	public void levelcomMusicStop() {
		if (levelCompSound != null) {
			if (levelCompSound.isPlaying()) {
				levelCompSound.pause();
			}
		}
	}

	public void bgMusicPlay() {
		if (bgsound != null && soundBool) {
			if (!bgsound.isPlaying()) {
				bgsound.resume();
			}
		}
	}

	public void bgMusicStop() {
		if (bgsound != null) {
			if (bgsound.isPlaying()) {
				bgsound.pause();
			}
		}
	}

	public void matchMusicPlay() {
		if (matchMusic != null && soundBool) {
			if (!matchMusic.isPlaying()) {
				matchMusic.resume();
			}
		}
	}

	public void matchMusicStop() {
		if (matchMusic != null) {
			if (matchMusic.isPlaying()) {
				matchMusic.pause();
			}
		}
	}

	public void popUpMusicPlay() {
		if (popUpMusic != null && soundBool) {
			if (!popUpMusic.isPlaying()) {
				popUpMusic.resume();
			}
		}
	}

	public void popUpMusicStop() {
		if (popUpMusic != null) {
			if (popUpMusic.isPlaying()) {
				popUpMusic.pause();
			}
		}
	}

	public void bombmusicPlay() {
		if (bombmusic != null && soundBool) {
			if (!bombmusic.isPlaying()) {
				bombmusic.resume();
			}
		}
	}

	public void bombmusicStop() {
		if (bombmusic != null) {
			if (bombmusic.isPlaying()) {
				bombmusic.pause();
			}
		}
	}

	public void batmusicPlay() {
		if (batmusic != null && soundBool) {
			if (!batmusic.isPlaying()) {
				batmusic.resume();
			}
		}
	}

	public void batmusicStop() {
		if (batmusic != null) {
			if (batmusic.isPlaying()) {
				batmusic.pause();
			}
		}
	}

	public void batAniMusicPlay() {
		if (batAniMusic != null && soundBool) {
			if (!batAniMusic.isPlaying()) {
				batAniMusic.resume();
			}
		}
	}

	public void batAniMusicStop() {
		if (batAniMusic != null) {
			if (batAniMusic.isPlaying()) {
				batAniMusic.pause();
			}
		}
	}


	/**
	 * Looks for runs of three or more equal frames through tile col, with neighbours at col±1 and
	 * at col±11. Each hit overwrites Colvalue, so the last matching check decides where the
	 * removal is centred.
	 */
	public void checkFrames(final int col, int AniTimer) {

		//Vertical checkings
		if(col>0&&col%11!=0&&(col+1)%11!=0&&col+1<110&&tileSpr[col].getCurrentTileIndex()<10&&
				tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col+1].getCurrentTileIndex()&&
						tileSpr[col].getCurrentTileIndex()==tileSpr[col-1].getCurrentTileIndex()) {
			cond1=true;Colvalue=col;
		}
		// cond2 (five across, centred on col) is only tested after cond1 has found the three
		// across.
		if(cond1&&col>1&&col+2<110&&(col+2)%11!=0&&(col-1)%11!=0&&col%11!=0&&tileSpr[col].getCurrentTileIndex()<10&&
				tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col+2].getCurrentTileIndex()&&
						tileSpr[col].getCurrentTileIndex()==tileSpr[col-2].getCurrentTileIndex()){
			cond2=true;Colvalue=col;
		}
		if(col+22<110&&tileSpr[col].getCurrentTileIndex()<10&&tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col+11].getCurrentTileIndex()&&
				tileSpr[col].getCurrentTileIndex()==tileSpr[col+22].getCurrentTileIndex()){
			cond3=true;Colvalue=col;
		}
		if(cond2&&cond3){cond4=true;Colvalue=col;}
		if(col>0&&col+2<110&&(col+2)%11!=0&&(col+1)%11!=0&&col%11!=0&&tileSpr[col].getCurrentTileIndex()<10&&
				tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col-1].getCurrentTileIndex()&&
						tileSpr[col].getCurrentTileIndex()==tileSpr[col+2].getCurrentTileIndex()&&
								tileSpr[col].getCurrentTileIndex()==tileSpr[col+1].getCurrentTileIndex()){
			cond5=true;Colvalue=col;
		}
		if(col+1<110&&col>1&&(col-1)%11!=0&&(col+1)%11!=0&&col%11!=0&&tileSpr[col].getCurrentTileIndex()<10&&
				tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col-1].getCurrentTileIndex()&&
						tileSpr[col].getCurrentTileIndex()==tileSpr[col+1].getCurrentTileIndex()
						&&tileSpr[col].getCurrentTileIndex()==tileSpr[col-2].getCurrentTileIndex()){
			cond6=true;Colvalue=col;
		}
		if(col-22>=0&&tileSpr[col].getCurrentTileIndex()<10&&tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col-11].getCurrentTileIndex()&&
				tileSpr[col].getCurrentTileIndex()==tileSpr[col-22].getCurrentTileIndex()){
			cond7=true;Colvalue=col;
		}
		if(col-11>=0&&col+11<110&&tileSpr[col].getCurrentTileIndex()<10&&
				tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col-11].getCurrentTileIndex()&&
						tileSpr[col].getCurrentTileIndex()==tileSpr[col+11].getCurrentTileIndex()){
			cond9=true;Colvalue=col;
		}
		if(cond9&&col-22>=0&&col+22<110&&tileSpr[col].getCurrentTileIndex()<10&&
				tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col+22].getCurrentTileIndex()&&
						tileSpr[col].getCurrentTileIndex()==tileSpr[col-22].getCurrentTileIndex()){
			cond10=true;Colvalue=col;
		}
		if(cond9&&col+22<110&&tileSpr[col].getCurrentTileIndex()<10&&
				tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col+22].getCurrentTileIndex()){
			cond11=true;Colvalue=col;
		}
		if(cond7&&col+11<110&&tileSpr[col].getCurrentTileIndex()<10&&
				tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col+11].getCurrentTileIndex()){
			cond12=true;Colvalue=col;
		}
		if((col+2)%11!=0&&(col+1)%11!=0&&col+2<110&&tileSpr[col].getCurrentTileIndex()<10&&
				tileSpr[col].getCurrentTileIndex()!=trasprnt&&tileSpr[col].getCurrentTileIndex()==tileSpr[col+1].getCurrentTileIndex()&&
						tileSpr[col].getCurrentTileIndex()==tileSpr[col+2].getCurrentTileIndex()){
			cond13=true;Colvalue=col;
		}
		if(cond10&&cond13){cond14=true;Colvalue=col;}
		if(col>1&&(col-1)%11!=0&&col%11!=0&&tileSpr[col].getCurrentTileIndex()<10&&tileSpr[col].getCurrentTileIndex()!=trasprnt&&
				tileSpr[col].getCurrentTileIndex()==tileSpr[col-1].getCurrentTileIndex()&&  tileSpr[col].getCurrentTileIndex()==tileSpr[col-2].getCurrentTileIndex()){
			cond15=true;Colvalue=col;
		}
		if(cond15&&cond10){cond16=true;Colvalue=col;}

		// Four in a line starting at col; Colvalue moves to col+1 so the removal sits on the run
		// rather than its end.
		if(cond13&&col+3<110&&(col+3)%11!=0&&tileSpr[col].getCurrentTileIndex()<10&&tileSpr[col].getCurrentTileIndex()!=trasprnt&&
				tileSpr[col].getCurrentTileIndex()==tileSpr[col+3].getCurrentTileIndex()){
			Colvalue=col+1;cond5=true;
		}

		// The longer runs are tested only while count is below 1. Five across centres on col+2,
		// four down on col+11 and five down on col+22.
		if(count<1){

			if(cond13&&col+3<110&&col+4<110&&(col+3)%11!=0&&(col+4)%11!=0&&tileSpr[col].getCurrentTileIndex()<10&&tileSpr[col].getCurrentTileIndex()!=trasprnt&&
					tileSpr[col].getCurrentTileIndex()==tileSpr[col+3].getCurrentTileIndex()&&
					tileSpr[col].getCurrentTileIndex()==tileSpr[col+4].getCurrentTileIndex()){
				Colvalue=col+2;cond2=true;
			}

			if(cond3&&col+33<110&&tileSpr[col].getCurrentTileIndex()<10&&tileSpr[col].getCurrentTileIndex()!=trasprnt&&
					tileSpr[col].getCurrentTileIndex()==tileSpr[col+33].getCurrentTileIndex()){
				Colvalue=col+11;cond11=true;
			}
			if(cond3&&col+33<110&&col+44<110&&tileSpr[col].getCurrentTileIndex()<10&&tileSpr[col].getCurrentTileIndex()!=trasprnt&&
					tileSpr[col].getCurrentTileIndex()==tileSpr[col+33].getCurrentTileIndex()&&
					tileSpr[col].getCurrentTileIndex()==tileSpr[col+44].getCurrentTileIndex()){
				Colvalue=col+22;		cond10=true;
			}
		}

		// animationCount is reset before disapring starts, so each match animates from zero.
		if(cond1||cond2||cond3||cond4||cond5||cond6||cond7||cond8||cond9||cond10||cond11||cond12||cond13||cond14||cond15||cond16){

			animationCount=0;
			matchMusicPlay();
			disapring(Colvalue,AniTimer);
		}

		// allFalse is true only when this call found no run at all.
		if(cond1||cond2||cond3||cond4||cond5||cond6||cond7||cond8||cond9||cond10||cond11||cond12||cond13||cond14||cond15||cond16){allFalse=false;} else{allFalse=true;}

		movingCount=0;
	}

	/**
	 * Applies the row part and then the column part of a cross match. The star and the 200-point
	 * bonus need movingCount of at least 14.
	 */
	public void cond4Changes(final int col){
		cond2Changes(col);
		Cond3Changes(col);
		if(movingCount>=14){
			if(LevelUnlocked<level+1&&level>5&&LevelUnlocked!=30&&starCount<4){
				for(int i=0;i<99;i++){
					// The result is 0 to 98, so the last 11 tiles never get a star. If 99 random
					// picks all miss a frame below 10, no star is placed.
					int k=Math.abs(randomPos.nextInt()%99);
					if(tileSpr[k].getCurrentTileIndex()<10){
						tileSpr[k].setCurrentTileIndex(starFrame);
						break;
					}
				}
			}
			cond4=false;
			score=score+200;		
		}
		// These flags are cleared in every case, but cond4 stays set when movingCount is below 14.
		cond2=false;cond3=false;cond1=false;cond5=false;cond6=false;cond13=false;cond15=false;
	}

		
		// Moves the tiles at i-2..i+2 and the columns above them down, refilling with random candies.
		public void cond2Changes(int i){
			// Only cells from the second row on have a row above to shift from.
			if(i>=11){
				if(tileSpr[i+1-11].getCurrentTileIndex()==trasprnt||tileSpr[i+1].getCurrentTileIndex()==trasprnt){
					if (i+1<110){
					if (movingCount == 0) {
						// nextInt may be negative, so the remainder lies in
						// -(clrCount-1)..clrCount-1 and abs maps it to a valid candyFrames index.
						// For example, clrCount 5 and nextInt -13 give 3. A clrCount of zero
						// throws ArithmeticException.
						int Num = Math.abs(randomPos.nextInt() % clrCount);
						if (i+1<110){if (tileSpr[i+1].getCurrentTileIndex() != trasprnt) {
						checkingLock(i+1);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent = false;
						}
						else
						tileSpr[i+1].setCurrentTileIndex(candyFrames[Num]);
						// Only the frame change sits under the else, so this lift runs whether a
						// lock was hit or not. The cell starts 56 px high and falls back in 14
						// steps of 4 px.
						tileSpr[i+1].setPosition(tileSpr[i+1].getX(), tileSpr[i+1].getY()-56);
						}}
						
					} else {

						if (tileSpr[i+1].getCurrentTileIndex() != trasprnt) {

							tileSpr[i+1].setPosition(tileSpr[i+1].getX(),
									tileSpr[i+1].getY() + 4);
						}
					}
					}}
				else{
			checkingLock(i+1);
			// checkingLock(i+1) runs before this test because the test reads lockValue. A cell in
			// the lock column is neither moved nor given the frame above.
			if(i+1!=lockCol[lockValue]){	
			
			if (movingCount > 0) {
				tileSpr[i+1].setPosition(tileSpr[i+1].getX(),
						tileSpr[i+1].getY() + 4);
			} else {

				// At movingCount zero the cell takes the position and frame of the cell one row
				// up, which shifts the candy down a row.
				tileSpr[i+1].setPosition(tileSpr[i+1 - 11].getX(),
						tileSpr[i+1 - 11].getY());

		tileSpr[i+1].setCurrentTileIndex(tileSpr[i+1
				- 11].getCurrentTileIndex());
			}
			}}
				if(tileSpr[i+2-11].getCurrentTileIndex()==trasprnt||tileSpr[i+2].getCurrentTileIndex()==trasprnt){
					if (i+2<110){
					if (movingCount == 0) {
						int Num = Math.abs(randomPos.nextInt() % clrCount);
						
						if (tileSpr[i+2].getCurrentTileIndex() != trasprnt) {
						checkingLock1(i+2);
						if(lockPresent){
							lockSpr[lockValue1].setCurrentTileIndex(1);
							lockPresent = false;
						}
						else
						tileSpr[i+2].setCurrentTileIndex(candyFrames[Num]);
						tileSpr[i+2].setPosition(tileSpr[i+2].getX(), tileSpr[i+2].getY()-56);
						}
						
					} else {

						if (tileSpr[i+2].getCurrentTileIndex() != trasprnt) {

							tileSpr[i+2].setPosition(tileSpr[i+2].getX(),
									tileSpr[i+2].getY() + 4);
						}
					}
					}}
				else{
			checkingLock1(i+2);
			if(i+2!=lockCol[lockValue1]){
			if (movingCount > 0) {
				tileSpr[i+2].setPosition(tileSpr[i+2].getX(),
						tileSpr[i+2].getY() + 4);
			} else {

				tileSpr[i+2].setPosition(tileSpr[i+2 - 11].getX(),
						tileSpr[i+2 - 11].getY());

		tileSpr[i+2].setCurrentTileIndex(tileSpr[i+2
				- 11].getCurrentTileIndex());
			}
			}}
				if(tileSpr[i-1-11].getCurrentTileIndex()==trasprnt||tileSpr[i-1].getCurrentTileIndex()==trasprnt){
					if (i-1>=0){
					if (movingCount == 0) {
						int Num = Math.abs(randomPos.nextInt() % clrCount);
						if (tileSpr[i-1].getCurrentTileIndex() != trasprnt) {
						checkingLock2(i-1);
						if(lockPresent){
							lockSpr[lockValue2].setCurrentTileIndex(1);
							lockPresent = false;
						}
						else
						tileSpr[i-1].setCurrentTileIndex(candyFrames[Num]);
						tileSpr[i-1].setPosition(tileSpr[i-1].getX(), tileSpr[i-1].getY()-56);
						}
						
					} else {
						if (tileSpr[i-1].getCurrentTileIndex() != trasprnt) {

							tileSpr[i-1].setPosition(tileSpr[i-1].getX(),
									tileSpr[i-1].getY() + 4);
						}
					}
					}}
				else{
			checkingLock2(i-1);
			if(i-1!=lockCol[lockValue2]){
			if (movingCount > 0) {
				tileSpr[i-1].setPosition(tileSpr[i-1].getX(),
						tileSpr[i-1].getY() + 4);
			} else {

				tileSpr[i-1].setPosition(tileSpr[i-1 - 11].getX(),
						tileSpr[i-1 - 11].getY());

		tileSpr[i-1].setCurrentTileIndex(tileSpr[i-1
				- 11].getCurrentTileIndex());
			}}}
				if(tileSpr[i-2-11].getCurrentTileIndex()==trasprnt || tileSpr[i-2].getCurrentTileIndex()==trasprnt){
					if (i-2>=0){
					if (movingCount == 0) {
						int Num = Math.abs(randomPos.nextInt() % clrCount);
						if (tileSpr[i-2].getCurrentTileIndex() != trasprnt) {
						checkingLock3(i-2);
						if(lockPresent){
							lockSpr[lockValue3].setCurrentTileIndex(1);
							lockPresent = false;
						}
						else
						tileSpr[i-2].setCurrentTileIndex(candyFrames[Num]);
						tileSpr[i-2].setPosition(tileSpr[i-2].getX(), tileSpr[i-2].getY()-56);
						}
						
					} else {

						if (tileSpr[i-2].getCurrentTileIndex() != trasprnt) {

							tileSpr[i-2].setPosition(tileSpr[i-2].getX(),
									tileSpr[i-2].getY() + 4);
						}
					}
					}}
				else{
			checkingLock3(i-2);
			if(i-2!=lockCol[lockValue3]){
			if (movingCount > 0) {
				tileSpr[i-2].setPosition(tileSpr[i-2].getX(),
						tileSpr[i-2].getY() + 4);
			} else {

				tileSpr[i-2].setPosition(tileSpr[i-2 - 11].getX(),
						tileSpr[i-2 - 11].getY());

		tileSpr[i-2].setCurrentTileIndex(tileSpr[i-2
				- 11].getCurrentTileIndex());
			}}}
				// The centre cell i is skipped here when any of cond7, cond9, cond11, cond12 or
				// cond3 is set. The centre column in the loop below ignores cond3.
				if(cond7 == false && cond9 == false && cond11 == false && cond12 == false && cond3 == false){
				if(tileSpr[i-11].getCurrentTileIndex()==trasprnt||tileSpr[i].getCurrentTileIndex()==trasprnt){
					if (i>=0 && i<110){
					if (movingCount == 0) {
						int Num = Math.abs(randomPos.nextInt() % clrCount);
						if (tileSpr[i].getCurrentTileIndex() != trasprnt) {
						checkingLock4(i);
						if(lockPresent){
							lockSpr[lockValue4].setCurrentTileIndex(1);
							lockPresent = false;
						}
						else
						tileSpr[i].setCurrentTileIndex(candyFrames[Num]);
						tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()-56);
						}
						
					} else {

						if (tileSpr[i].getCurrentTileIndex() != trasprnt) {

							tileSpr[i].setPosition(tileSpr[i].getX(),
									tileSpr[i].getY() + 4);
						}
					}
					}}
				else{
			checkingLock4(i);
			if(i!=lockCol[lockValue4]){
			if (movingCount > 0) {
				tileSpr[i].setPosition(tileSpr[i].getX(),
						tileSpr[i].getY() + 4);
			} else {

				tileSpr[i].setPosition(tileSpr[i - 11].getX(),
						tileSpr[i - 11].getY());

		tileSpr[i].setCurrentTileIndex(tileSpr[i - 11]
				.getCurrentTileIndex());
			}}}}	
				// row runs 11, 22, ..., 99, walking up each of the five columns. The cell at
				// offset - row copies from offset - (row + 11), one row higher, while that index
				// is not negative.
				for(int row = 11; row < 110;row+=11){

					if(i+1!=lockCol[lockValue]){
						// Lock checks for the column run on the first row only, and only once the
						// fall has finished. The last argument is the column slot 0 to 4, matching
						// the loopcheck index used for this column below.
						if((movingCount>=14||randomCheck)&&row==11){
							checkingLockForloop1(i+1-11,i+1,0);	
						}
					// A move happens only when both the cell and the one above hold a
					// non-transparent frame. Otherwise the cell gets a fresh random candy and the
					// 56 px lift.
					if ((i+1-(row+11))>=0 && (tileSpr[i + 1 - (row + 11)]
							.getCurrentTileIndex() != trasprnt)&&tileSpr[i + 1 - row]
									.getCurrentTileIndex()!=trasprnt){
					if((movingCount>=14||randomCheck)){
					checkingLockForloop(i+1-(row+11),i+1-row);
				}
		
						if (movingCount > 0) {
							tileSpr[i + 1 - row].setPosition(tileSpr[i + 1
									- row].getX(), tileSpr[i + 1 - row].getY() + 4);
						} else {
							tileSpr[i + 1 - row].setPosition(tileSpr[i + 1
									- (row + 11)].getX(), tileSpr[i + 1
									- (row + 11)].getY());

							tileSpr[i + 1 - row].setCurrentTileIndex(tileSpr[i + 1
									- (row + 11)].getCurrentTileIndex());
						}
					}
					else if((i + 1 - row)>0){
						if (movingCount == 0) {
							int Num = Math.abs(randomPos.nextInt() % clrCount);
							if(((i+1-row)>0)&&tileSpr[i + 1 - row]
									.getCurrentTileIndex()!=trasprnt )
							tileSpr[i + 1 - row].setCurrentTileIndex(candyFrames[Num]);
							tileSpr[i + 1 - row].setPosition(tileSpr[i + 1 - row]
									.getX(), tileSpr[i + 1 - row].getY() - 56);
						} else {
							if(((i+1-row)>0)&&tileSpr[i + 1 - row]
									.getCurrentTileIndex()!=trasprnt )
							tileSpr[i + 1 - row].setPosition(tileSpr[i + 1 - row]
									.getX(), tileSpr[i + 1 - row].getY() + 4);
						}
					}
					// On the last row (row 99) the check for the cell just above runs, then
					// loopcheck[0] is cleared so later calls skip it while it stays false.
					if(movingCount>=0&&row+11>=110&&loopcheck[0]==true){
						checkingLockForloop(i+1-11,i+1);	
						loopcheck[0] = false;
					}
					}else{
						// This is the lock column. Once the fall has finished, the lock sprite is
						// set to frame 1 and lockPresent is cleared, on every row of the loop.
						if((movingCount>=14||randomCheck)){
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
						}
					}

// The centre column shifts only when none of cond7, cond9, cond11, cond12 is set.
if(cond7 == false && cond9 == false && cond11 == false && cond12 == false){
					if(i!=lockCol[lockValue4]){
						if((movingCount>=14||randomCheck)&&row==11){
							checkingLockForloop1(i-11,i,1);	
						}
					if((i-(row+11))>=0&&((tileSpr[i - (row + 11)]
							.getCurrentTileIndex()!=trasprnt)&&tileSpr[i - row]
									.getCurrentTileIndex()!=trasprnt)){
					if((movingCount>=14||randomCheck)){
					checkingLockForloop(i-(row+11),i-row);
				}
						if (movingCount > 0) {
							tileSpr[i - row].setPosition(tileSpr[i - row].getX(),
									tileSpr[i-row].getY() + 4);
						} else {
							tileSpr[i - row].setPosition(tileSpr[i - (row + 11)]
									.getX(), tileSpr[i - (row + 11)].getY());

							tileSpr[i - row].setCurrentTileIndex(tileSpr[i - (row + 11)]
									.getCurrentTileIndex());
						}
					}else if(i-row>0){
						if (movingCount == 0) {
							int Num = Math.abs(randomPos.nextInt() % clrCount);
							if((i-row>0)&&tileSpr[i - row]
									.getCurrentTileIndex()!=trasprnt )
							tileSpr[i - row].setCurrentTileIndex(candyFrames[Num]);
							tileSpr[i - row].setPosition(tileSpr[i - row].getX(),
									tileSpr[i-row].getY()-56);
						} else{
							if (tileSpr[i - row].getCurrentTileIndex()!=trasprnt )
							tileSpr[i-row].setPosition(tileSpr[i-row].getX(), tileSpr[i-row].getY()+4);
						}
					}
					if(movingCount>=0&&row+11>=110&&loopcheck[1]==true){
						checkingLockForloop(i-11,i);	
						loopcheck[1] = false;
					}
					}else{
						if((movingCount>=14||randomCheck)){
						lockSpr[lockValue4].setCurrentTileIndex(1);
						lockPresent = false;
						}
					}
}
					if((i-1)!=lockCol[lockValue2]){
						if((movingCount>=14||randomCheck)&&row==11){
							checkingLockForloop1(i-1-11,i-1,2);	
						}
					if((((i-1)-(row+11))>=0)&&(tileSpr[(i-1) - (row + 11)]
							.getCurrentTileIndex()!=trasprnt && tileSpr[(i-1) - row]
									.getCurrentTileIndex()!=trasprnt)){
					if((movingCount>=14||randomCheck)){
					checkingLockForloop(i-1-(row+11),i-1-row);
				}
						if (movingCount > 0) {
							tileSpr[(i-1) - row].setPosition(tileSpr[(i-1) - row].getX(),
									tileSpr[(i-1)-row].getY() + 4);
						} else {
							tileSpr[(i-1) - row].setPosition(tileSpr[(i-1) - (row + 11)]
									.getX(), tileSpr[(i-1) - (row + 11)].getY());

							tileSpr[(i-1) - row].setCurrentTileIndex(tileSpr[(i-1) - (row + 11)]
									.getCurrentTileIndex());
						}
					}else if((i-1)-row>0){
						if (movingCount == 0) {
							int Num = Math.abs(randomPos.nextInt() % clrCount);

							if (tileSpr[(i-1) - row]
									.getCurrentTileIndex()!=trasprnt )
							tileSpr[(i-1) - row].setCurrentTileIndex(candyFrames[Num]);
							tileSpr[(i-1) - row].setPosition(tileSpr[(i-1) - row].getX(),
									tileSpr[(i-1)-row].getY()-56);
						} else {
							if (tileSpr[(i-1) - row]
									.getCurrentTileIndex()!=trasprnt )
							tileSpr[(i-1)-row].setPosition(tileSpr[(i-1)-row].getX(), tileSpr[(i-1)-row].getY()+4);
						}
					}
					
					if(movingCount>=0&&row+11>=110&&loopcheck[2]==true){
						checkingLockForloop(i-1-11,i-1);
						loopcheck[2] = false;	
					}
					}
					else{
						if((movingCount>=14||randomCheck)){
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent = false;
						}
					}
					if((i-2)!=lockCol[lockValue3]){
						if((movingCount>=14||randomCheck)&&row==11){
							checkingLockForloop1(i-2-11,i-2,3);	
						}
					if((((i-2)-(row+11))>=0)&&(tileSpr[(i-2) - (row + 11)]
							.getCurrentTileIndex()!=trasprnt && tileSpr[(i-2) - row]
									.getCurrentTileIndex()!=trasprnt)){
					if((movingCount>=14||randomCheck)){
					checkingLockForloop(i-2-(row+11),i-2-row);
				}
						if (movingCount > 0) {
							tileSpr[(i-2) - row].setPosition(tileSpr[(i-2) - row].getX(),
									tileSpr[(i-2) - row].getY() + 4);
						} else {
							tileSpr[(i-2) - row].setPosition(tileSpr[(i-2) - (row + 11)]
									.getX(), tileSpr[(i-2) - (row + 11)].getY());

							tileSpr[(i-2) - row].setCurrentTileIndex(tileSpr[(i-2) - (row + 11)]
									.getCurrentTileIndex());
						}
					}
					else if((i-2)-row>0){
						if (movingCount == 0) {
							int Num = Math.abs(randomPos.nextInt() % clrCount);
							if (tileSpr[(i-2) - row]
									.getCurrentTileIndex()!=trasprnt )
							tileSpr[(i-2) - row].setCurrentTileIndex(candyFrames[Num]);
							tileSpr[(i-2) - row].setPosition(tileSpr[(i-2) - row].getX(),
									tileSpr[(i-2) - row].getY()-56);
						} else {
							if (tileSpr[(i-2) - row]
									.getCurrentTileIndex()!=trasprnt )
							tileSpr[(i-2)-row].setPosition(tileSpr[(i-2)-row].getX(), tileSpr[(i-2)-row].getY()+4);
						}
					}
					if(movingCount>=0&&row+11>=110&&loopcheck[3]==true){
						checkingLockForloop(i-2-11,i-2);	
						loopcheck[3] = false;
					}
					}
					else{
						if((movingCount>=14||randomCheck)){
						lockSpr[lockValue3].setCurrentTileIndex(1);
						lockPresent = false;
						}
					}
					if(i+2!=lockCol[lockValue1]){
						if(movingCount>=0&&row==11){
							checkingLockForloop1(i+2-11,i+2,4);	
						}
					if(((i+2)-(row+11))>=0&&(tileSpr[(i+2) - (row + 11)]
							.getCurrentTileIndex()!=trasprnt && tileSpr[(i+2) - row]
									.getCurrentTileIndex()!=trasprnt)){
					if((movingCount>=14||randomCheck)){
					checkingLockForloop(i+2-(row+11),i+2-row);
				}
		
						if (movingCount > 0) {
							tileSpr[(i+2) - row].setPosition(tileSpr[(i+2) - row].getX(),
									tileSpr[(i+2)-row].getY() + 4);
						} else {
							tileSpr[(i+2) - row].setPosition(tileSpr[(i+2) - (row + 11)]
									.getX(), tileSpr[(i+2) - (row + 11)].getY());

							tileSpr[(i+2) - row].setCurrentTileIndex(tileSpr[(i+2) - (row + 11)]
									.getCurrentTileIndex());
						}
					}
					else if((i+2)-row>0){
						if (movingCount == 0) {
							int Num = Math.abs(randomPos.nextInt() % clrCount);

							if (tileSpr[(i+2) - row]
									.getCurrentTileIndex()!=trasprnt )
							tileSpr[(i+2) - row].setCurrentTileIndex(candyFrames[Num]);
							tileSpr[(i+2) - row].setPosition(tileSpr[(i+2) - row].getX(),
									tileSpr[(i+2)-row].getY()-56);
						} else {
							if (tileSpr[(i+2) - row]
									.getCurrentTileIndex()!=trasprnt )
							tileSpr[(i+2)-row].setPosition(tileSpr[(i+2)-row].getX(), tileSpr[(i+2)-row].getY()+4);
						}
					}
					if(movingCount>=0&&row+11>=110&&loopcheck[4]==true){
						checkingLockForloop(i+2-11,i+2);
						loopcheck[4] = false;	
					}
					}
					else{
						if((movingCount>=14||randomCheck)){
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;
						}
					}
				}
			}

			else if(movingCount!=0){
				if(i<110 && i>=0){
					if(tileSpr[i].getCurrentTileIndex()!=trasprnt)
						tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()+4);}
				if(i+1<110)
					if(tileSpr[i+1].getCurrentTileIndex()!=trasprnt)
					tileSpr[i+1].setPosition(tileSpr[i+1].getX(), tileSpr[i+1].getY()+4);
				if(i+2<110)
					if(tileSpr[i+2].getCurrentTileIndex()!=trasprnt)
					tileSpr[i+2].setPosition(tileSpr[i+2].getX(), tileSpr[i+2].getY()+4);
				if(i-2>=0)
					if(tileSpr[i-2].getCurrentTileIndex()!=trasprnt)
					tileSpr[i-2].setPosition(tileSpr[i-2].getX(), tileSpr[i-2].getY()+4);
				if(i-1>=0){
					if(tileSpr[i-1].getCurrentTileIndex()!=trasprnt)
					tileSpr[i-1].setPosition(tileSpr[i-1].getX(), tileSpr[i-1].getY()+4);
				
				}
			}
			else{
				if(movingCount==0){
					int Num1 = Math.abs(randomPos.nextInt() % clrCount);
					int Num2 = Math.abs(randomPos.nextInt() % clrCount);
					int Num3 = Math.abs(randomPos.nextInt() % clrCount);
					int Num4 = Math.abs(randomPos.nextInt() % clrCount);
					int Num5 = Math.abs(randomPos.nextInt() % clrCount);
					if(i+1<110)
						if(tileSpr[i+1].getCurrentTileIndex()!=trasprnt){
							checkingLock(i+1);
							if(lockPresent){
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent = false;
							}
							else
							tileSpr[i+1].setCurrentTileIndex(candyFrames[Num1]);
							tileSpr[i+1].setPosition(tileSpr[i+1].getX(), tileSpr[i+1].getY()-56);
						}
					if(i+2<110)
						if(tileSpr[i+2].getCurrentTileIndex()!=trasprnt){
							checkingLock1(i+2);
							if(lockPresent){
								lockSpr[lockValue1].setCurrentTileIndex(1);
								lockPresent = false;
							}
							else
							tileSpr[i+2].setCurrentTileIndex(candyFrames[Num2]);
							tileSpr[i+2].setPosition(tileSpr[i+2].getX(), tileSpr[i+2].getY()-56);
						}
					if(i-1>0)
						if(tileSpr[i-1].getCurrentTileIndex()!=trasprnt){
							checkingLock2(i-1);
							if(lockPresent){
								lockSpr[lockValue2].setCurrentTileIndex(1);
								lockPresent = false;
							}
							else
							tileSpr[i-1].setCurrentTileIndex(candyFrames[Num3]);
							tileSpr[i-1].setPosition(tileSpr[i-1].getX(), tileSpr[i-1].getY()-56);
						}
					if(i-2>=0)
						if(tileSpr[i-2].getCurrentTileIndex()!=trasprnt){
							checkingLock3(i-2);
							if(lockPresent){
								lockSpr[lockValue3].setCurrentTileIndex(1);
								lockPresent = false;
							}
						else
						tileSpr[i-2].setCurrentTileIndex(candyFrames[Num4]);
						tileSpr[i-2].setPosition(tileSpr[i-2].getX(), tileSpr[i-2].getY()-56);
						}
					if(i<110 && i>=0)
					if(tileSpr[i].getCurrentTileIndex()!=trasprnt){
						checkingLock4(i);
						if(lockPresent){
							lockSpr[lockValue4].setCurrentTileIndex(1);
							lockPresent = false;
						}
						else
						tileSpr[i].setCurrentTileIndex(candyFrames[Num5]);
						tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()-56);
					}
				}
			}

				// The finish runs when movingCount reaches 14, because 14 steps of 4 px cover the
				// 56 px a refilled cell was lifted. It also runs at once when randomCheck is set.
				if (movingCount >= 14||randomCheck) {
					// Stars appear on levels 6 to 11 only with cond7, cond3 or cond9 set, and on
					// level 12 and up always. In both cases LevelUnlocked must be at most level
					// and not 30, and starCount below 4.
					if ((((level > 5 && level < 12) && (cond7 || cond3 || cond9)) || (level >= 12))
							&& LevelUnlocked < level+1 && LevelUnlocked!=30&& starCount < 4) {
						// At most 99 random tries. m is 0 to 98, so index 99 and above never gets
						// a star, and a try fails when the frame is 10 or above. At most one star
						// is placed per call, possibly none.
						for (int n = 0; n < 99; n++) {
							int m = Math.abs(randomPos.nextInt() % 99);
							if (tileSpr[m].getCurrentTileIndex() < 10) {
								tileSpr[m].setCurrentTileIndex(starFrame);
								break;
							}
						}

					}
					// cond2 is cleared only when the fall has finished. Score gains 50 at that
					// point unless cond4 is set.
					cond2 = false;
					if (cond4 == false)
						score = score+50;
				}
				// These flags are cleared on every call, whether the fall has finished or not.
				cond1 = false;
				cond13 = false;
				cond15 = false;
				cond5 = false;
				cond6 = false;
		}

	/**
	 * Drops tiles after a vertical run of three at i, i+11 and i+22 is cleared, with i on top;
	 * each cleared cell takes the tile three rows above it. movingCount picks the phase: at 0
	 * tiles get new frames and start positions, above 0 they slide down, and at 14 or with
	 * randomCheck set, locks and score are settled.
	 */
	public void Cond3Changes(int i) {

		if (i >= 11) {

			if (i >= 33
					&& tileSpr[i].getCurrentTileIndex() != trasprnt) {
				if (tileSpr[i - 33].getCurrentTileIndex() != trasprnt
						&& tileSpr[i].getCurrentTileIndex() != trasprnt) {
					checkingLock(i);
					if (i != lockCol[lockValue]) {
						
						// Each moving step slides the sprite 12 px down; 14 steps of 12 cover 168
						// px, the same height refilled tiles are lifted by.
						if (movingCount > 0) {
							tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i]
									.getY()
									+ 12);
						} else {
							// At step 0 the cell takes the frame of the tile three rows up and
							// jumps to that tile's position, so the later slides animate the fall
							// back into place.
							tileSpr[i].setCurrentTileIndex(tileSpr[i
									- 33].getCurrentTileIndex());
							tileSpr[i].setPosition(tileSpr[i - 33]
									.getX(), tileSpr[i - 33]
									.getY());
						}
					}
				} else if (i < 110 && i >= 0) {
					if (movingCount == 0) {
						// Gives an index in 0..clrCount-1; clrCount must be positive or the
						// remainder throws.
						int b = Math.abs(randomPos.nextInt() % clrCount);
						if (tileSpr[i].getCurrentTileIndex() != trasprnt) {
							tileSpr[i].setCurrentTileIndex(candyFrames[b]);
						}

						// Refill: the cell is lifted 168 px so it slides back in over 14 steps.
						// Transparent cells keep their frame but are still lifted.
						tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i]
								.getY()
								- 168);
					} else {
						if (tileSpr[i].getCurrentTileIndex() != trasprnt) {
							tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()
								+ 12);
						}
					}

				}
				if (i != lockCol[lockValue]) {

					// Lock checks run only on the final step or on a randomCheck pass.
					if (movingCount >= 14 || randomCheck) {
						checkingLockForloop(i - 33, i);
					}
					// j = 33, 66, 99 walks up the column above i, each cell taking the tile 33
					// further up. Once that source is off the top, the cell is refilled instead;
					// for example, with i = 50 and j = 33 the source is 50 - 66 < 0, so cell 17
					// gets a fresh candy.
					for (int j = 33; j < 110; j += 33) {
						if (i - (j + 33) >= 0
								&& tileSpr[i - (j + 33)]
										.getCurrentTileIndex() != trasprnt
								&& tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
							if (movingCount >= 14 || randomCheck) {
								checkingLockForloop(i - (j + 33), i
										- j);
							}
							if (movingCount > 0) {
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												+ 12);
							} else {
								tileSpr[i - j].setCurrentTileIndex(tileSpr[i
										- (j + 33)]
										.getCurrentTileIndex());
								tileSpr[i - j].setPosition(
										tileSpr[i - (j + 33)].getX(),
										tileSpr[i - (j + 33)].getY());
							}
						} else if (i - j > 0) {
							if (movingCount == 0) {
								int b = Math
										.abs(randomPos.nextInt() % clrCount);
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setCurrentTileIndex(candyFrames[b]);
								}
								tileSpr[i - j].setPosition(tileSpr[i - j]
												.getX(), tileSpr[i - j].getY()
												- 168);
							} else {
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setPosition(
											tileSpr[i - j].getX(),
											tileSpr[i - j].getY()
													+ 12);
								}
							}
						}
					}

				} else {
					// When i matches the lock entry, nothing shifts; on the final step the lock
					// sprite shows frame 1 and lockPresent clears.
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}
			} else if (i < 110 && i >= 0) {
				if (movingCount == 0) {
					int b = Math.abs(randomPos.nextInt() % clrCount);
					if (tileSpr[i].getCurrentTileIndex() != trasprnt) {
						checkingLock(i);
						if(lockPresent){
							 lockSpr[lockValue].setCurrentTileIndex(1);
							 lockPresent = false;
						}
						else{
							tileSpr[i].setCurrentTileIndex(candyFrames[b]);
							tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i]
								.getY()
								- 168);
						}
					}
				} else {
					tileSpr[i].setPosition(tileSpr[i].getX(), tileSpr[i].getY()
							+ 12);
				}
			}
		}

		// Bottom cell of the run, i+22, is sourced from i-11, and the loop j = 11, 44, 77 shifts
		// its column. i must be at least 11 so i-11 exists.
		if (i + 22 < 110 && i >= 11) {

			if (i >= 11
					&& tileSpr[i - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[i + 22].getCurrentTileIndex() != trasprnt) {
				checkingLock1(i + 22);
				if (i + 22 != lockCol[lockValue1]) {
					if (movingCount > 0) {
						tileSpr[i + 22].setPosition(
								tileSpr[i + 22].getX(),
								tileSpr[i + 22].getY()
										+ 12);
					} else {
						tileSpr[i + 22].setCurrentTileIndex(tileSpr[i
								- 11].getCurrentTileIndex());
						tileSpr[i + 22].setPosition(
								tileSpr[i - 11].getX(), tileSpr[i
										- 11].getY());
					}
				} 
				if (i + 22 != lockCol[lockValue1]) {
					if (movingCount >= 14 || randomCheck) {
						checkingLockForloop(i - 11, i + 22);
					}
					for (int j = 11; j < 110; j += 33) {
						if (i - (j + 33) >= 0
								&& tileSpr[i - (j + 33)]
										.getCurrentTileIndex() != trasprnt
								&& tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
							if (movingCount >= 14 || randomCheck) {
								checkingLockForloop(i - (j + 33), i
										- j);
							}
							if (movingCount > 0) {
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												+ 12);
							} else {
								tileSpr[i - j].setCurrentTileIndex(tileSpr[i
										- (j + 33)]
										.getCurrentTileIndex());
								tileSpr[i - j].setPosition(
										tileSpr[i - (j + 33)].getX(),
										tileSpr[i - (j + 33)].getY());
							}
						} else if (i - j >= 0) {
							if (movingCount == 0) {
								int b = Math
										.abs(randomPos.nextInt() % clrCount);
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setCurrentTileIndex(candyFrames[b]);
								}
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												- 168);
							} else {
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setPosition(
											tileSpr[i - j].getX(),
											tileSpr[i - j].getY()
													+ 12);
								}
							}
						}
					}

				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}

			} else if (i + 22 >= 0) {
				if (movingCount == 0) {
					int b = Math.abs(randomPos.nextInt() % clrCount);

					if (tileSpr[i + 22].getCurrentTileIndex() != trasprnt) {
						checkingLock1(i + 22);
						if(lockPresent){
							 lockSpr[lockValue1].setCurrentTileIndex(1);
							 lockPresent = false;
						}
						else{
							tileSpr[i + 22].setCurrentTileIndex(candyFrames[b]);
						}
						tileSpr[i + 22]
						.setPosition(tileSpr[i + 22].getX(),
								tileSpr[i + 22].getY()
										- 168);
					}
				} else {
					tileSpr[i + 22].setPosition(
							tileSpr[i + 22].getX(),
							tileSpr[i + 22].getY()
									+ 12);
				}

			}
		}
		// Middle cell of the run, i+11, is sourced from i-22, and the loop j = 22, 55, 88 shifts
		// its column.
		if (i + 11 < 110 && i >= 11) {

			if (i >= 22
					&& tileSpr[i - 22].getCurrentTileIndex() != trasprnt
					&& tileSpr[i + 11].getCurrentTileIndex() != trasprnt) {
				checkingLock2(i + 11);
				if (i + 11 != lockCol[lockValue2]) {
					if (movingCount > 0) {
						tileSpr[i + 11].setPosition(
								tileSpr[i + 11].getX(),
								tileSpr[i + 11].getY()
										+ 12);
					} else {
						tileSpr[i + 11].setCurrentTileIndex(tileSpr[i
								- 22].getCurrentTileIndex());
						tileSpr[i + 11].setPosition(
								tileSpr[i - 22].getX(), tileSpr[i
										- 22].getY());
					}
				} 
				if (i + 11 != lockCol[lockValue2]) {
					if (movingCount >= 14 || randomCheck) {
						checkingLockForloop(i - 22, i + 11);
					}
					for (int j = 22; j < 110; j += 33) {
						if (i - (j + 33) >= 0
								&& tileSpr[i - (j + 33)]
										.getCurrentTileIndex() != trasprnt
								&& tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
							if (movingCount >= 14 || randomCheck) {
								checkingLockForloop(i - (j + 33), i
										- j);
							}
							if (movingCount > 0) {
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												+ 12);
							} else {
								tileSpr[i - j].setCurrentTileIndex(tileSpr[i
										- (j + 33)]
										.getCurrentTileIndex());
								tileSpr[i - j].setPosition(
										tileSpr[i - (j + 33)].getX(),
										tileSpr[i - (j + 33)].getY());
							}
						} else if (i - j > 0) {
							if (movingCount == 0) {
								int b = Math
										.abs(randomPos.nextInt() % clrCount);
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setCurrentTileIndex(candyFrames[b]);
								}
								tileSpr[i - j].setPosition(
										tileSpr[i - j].getX(), tileSpr[i - j]
												.getY()
												- 168);
							} else {
								if (tileSpr[i - j].getCurrentTileIndex() != trasprnt) {
									tileSpr[i - j].setPosition(
											tileSpr[i - j].getX(),
											tileSpr[i - j].getY()
													+ 12);
								}
							}
						}
					}

				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}
				
			} else if (i + 11 < 110) {
				if (movingCount == 0) {
					int b = Math.abs(randomPos.nextInt() % clrCount);
					if (tileSpr[i + 11].getCurrentTileIndex() != trasprnt) {
						checkingLock2(i + 11);
						if(lockPresent){
							 lockSpr[lockValue2].setCurrentTileIndex(1);
							 lockPresent = false;
						}
						else{
							tileSpr[i + 11].setCurrentTileIndex(candyFrames[b]);
						}
						tileSpr[i + 11]
								.setPosition(tileSpr[i + 11].getX(),
										tileSpr[i + 11].getY()
												- 168);
					}
				} else {
					tileSpr[i + 11].setPosition(
							tileSpr[i + 11].getX(),
							tileSpr[i + 11].getY()
									+ 12);
				}

			}
		}

		// On the final step cond3 clears, and 50 points are added unless cond4 is also set.
		if (movingCount >= 14 || randomCheck) {
			cond3 = false;
			if (!cond4) {
				score += 50;
			}
			// A star is placed only above level 5, while the next level is still locked,
			// LevelUnlocked is not 30 and starCount is below 4.
			if (((cond6 || cond5) && (LevelUnlocked < (level + 1)))&& (level > 5) && (LevelUnlocked != 30)&& starCount < 4) {
				for(int f =0; f <99; f++){
					// Up to 99 random tries over cells 0..98, where frames below 10 count as
					// candies. At most one star is placed, and none if every try misses.
					int k = Math.abs(randomPos.nextInt() % 99);
					if (tileSpr[k].getCurrentTileIndex() < 10) {
						// turn a random candy into a star
						tileSpr[k].setCurrentTileIndex(starFrame);
						break;
					}
				}
			}

		}

	}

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
					int colorIdx = Math.abs(randomPos.nextInt() % clrCount);
					if(tileSpr[pos+1].getCurrentTileIndex() != trasprnt){
						checkingLock(pos + 1);
						// A lock found here gets lock frame 1 instead of a new candy, and the
						// shared lockPresent flag is cleared for the next column's check.
						if (lockPresent) {
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent = false;
						} else {
							tileSpr[pos+1].setCurrentTileIndex(candyFrames[colorIdx]);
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
					int colorIdx = Math.abs(randomPos.nextInt() % clrCount);
					if(tileSpr[pos+2].getCurrentTileIndex() != trasprnt){
						checkingLock1(pos + 2);
						if (lockPresent) {
							lockSpr[lockValue1].setCurrentTileIndex(1);
							lockPresent = false;
						} else {
							tileSpr[pos+2].setCurrentTileIndex(candyFrames[colorIdx]);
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
							int colorIdx = Math.abs(randomPos.nextInt() % clrCount);
							if(tileSpr[pos-1].getCurrentTileIndex() != trasprnt){
								checkingLock2(pos - 1);
								if (lockPresent) {
									lockSpr[lockValue2].setCurrentTileIndex(1);
									lockPresent = false;
								} else {
									tileSpr[pos - 1].setCurrentTileIndex(candyFrames[colorIdx]);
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
					int colorIdx = Math.abs(randomPos.nextInt() % clrCount);
					if(tileSpr[pos].getCurrentTileIndex() != trasprnt){
						checkingLock3(pos);
						if (lockPresent) {
							lockSpr[lockValue3].setCurrentTileIndex(1);
							lockPresent = false;
						} else {
							tileSpr[pos].setCurrentTileIndex(candyFrames[colorIdx]);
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
						int colorIdx = Math.abs(randomPos.nextInt() % clrCount);
						if(pos+1 - j>0 && tileSpr[pos + 1 - j].getCurrentTileIndex() != trasprnt){
							tileSpr[pos + 1 -j].setCurrentTileIndex(candyFrames[colorIdx]);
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
						int colorIdx = Math.abs(randomPos.nextInt() % clrCount);
						if(tileSpr[pos - j].getCurrentTileIndex() != trasprnt){
							tileSpr[pos - j].setCurrentTileIndex(candyFrames[colorIdx]);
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
						int colorIdx = Math.abs(randomPos.nextInt() % clrCount);
						if(tileSpr[pos - 1 - j].getCurrentTileIndex() != trasprnt){
							tileSpr[pos - 1 - j].setCurrentTileIndex(candyFrames[colorIdx]);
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
						int colorIdx = Math.abs(randomPos.nextInt() % clrCount);
						if(pos+2 - j>0 && tileSpr[pos + 2 - j].getCurrentTileIndex() != trasprnt){
							tileSpr[pos + 2 -j].setCurrentTileIndex(candyFrames[colorIdx]);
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
			int colorIdx1 = Math.abs(randomPos.nextInt() % clrCount);
			int colorIdx2 = Math.abs(randomPos.nextInt() % clrCount);
			int colorIdx3 = Math.abs(randomPos.nextInt() % clrCount);
			int colorIdx4 = Math.abs(randomPos.nextInt() % clrCount);

			if (pos+1<110){
			if(tileSpr[pos+1].getCurrentTileIndex() != trasprnt){	
			checkingLock(pos+1);
			if (lockPresent) {
				lockSpr[lockValue].setCurrentTileIndex(1);
				lockPresent = false;
			} else {
				tileSpr[pos + 1].setCurrentTileIndex(candyFrames[colorIdx1]);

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
					tileSpr[pos + 2].setCurrentTileIndex(candyFrames[colorIdx2]);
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
				tileSpr[pos - 1].setCurrentTileIndex(candyFrames[colorIdx3]);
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
						tileSpr[pos].setCurrentTileIndex(candyFrames[colorIdx4]);
					}
					tileSpr[pos].setPosition(tileSpr[pos].getX(),
							tileSpr[pos].getY() - 56);
				}
			}

		} else  {
	
		if(pos<110 && pos>=0 ){
	
			if (tileSpr[pos].getCurrentTileIndex() != trasprnt)
		 	tileSpr[pos].setPosition(tileSpr[pos]
		  					.getX(), tileSpr[pos].getY() + 4);
		}
			  if(pos-1>=0){
					if (tileSpr[pos -1].getCurrentTileIndex() != trasprnt)
				 		tileSpr[pos -1 ].setPosition(tileSpr[pos - 1]
				                     .getX(), tileSpr[pos - 1].getY() + 4);
			  } 
			  if(pos+2<110){
					 if (tileSpr[pos +2].getCurrentTileIndex() != trasprnt)
				  		tileSpr[pos + 2].setPosition(tileSpr[pos + 2]
				                   .getX(), tileSpr[pos + 2].getY() + 4);
			  } 
			  if(pos+1<110 ){
				  if (tileSpr[pos +1].getCurrentTileIndex() != trasprnt)
						tileSpr[pos +1 ].setPosition(tileSpr[pos + 1]
				 									.getX(), tileSpr[pos + 1].getY() + 4);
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
					int starCell = Math.abs(randomPos.nextInt() % 99);
					if (tileSpr[starCell].getCurrentTileIndex() < 10) {
						tileSpr[starCell].setCurrentTileIndex(starFrame);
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

	/**
	 * Game activity for the tile board; it also receives scene touches through IOnSceneTouchListener.
	 */

	/**
	 * Runs one step of the fall for four side-by-side tiles: col + 1, col, col - 1 and col - 2. It
	 * is called repeatedly. While movingCount > 0, tiles slide down 4 pixels per call. At
	 * movingCount 0 they snap to the tile above and take its frame.
	 */
	public void cond6Changes(int col)
	{
		if (col > 11) {
			// A tile is shifted down only when both it and the tile above are non-transparent.
			// Otherwise, at movingCount 0, it is refilled with a random candy or its lock is
			// marked.
			if (tileSpr[col + 1 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
				checkingLock(col + 1);
				// lockValue is read right after checkingLock(col + 1). A tile at
				// lockCol[lockValue] neither falls nor takes the frame from above.
				if (col + 1 != lockCol[lockValue]) {
					if (movingCount > 0) {
						tileSpr[col + 1].setPosition(
								tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);
					} else {
						tileSpr[col + 1].setPosition(
								tileSpr[col + 1 - 11].getX(),
								tileSpr[col + 1 - 11].getY());
						tileSpr[col + 1].setCurrentTileIndex(tileSpr[col + 1
								- 11].getCurrentTileIndex());
					}
				}
			} else {
				if (col + 1 < 110) {
					if (movingCount == 0) {
						// nextInt() % clrCount lies between -(clrCount - 1) and clrCount - 1, so
						// abs gives an index 0..clrCount - 1 into candyFrames. For example, -7 % 5
						// = -2, which becomes 2. A clrCount of 0 throws ArithmeticException.
						int randA = Math.abs(randomPos.nextInt() % (clrCount));
						if (col + 1 >= 0
								&& tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
							checkingLock(col + 1);
							if (lockPresent) {
								// For a locked tile, the lock sprite switches to frame 1 instead
								// of a candy being drawn. lockPresent is cleared so the next tile
								// starts unset.
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent = false;
							} else {
								tileSpr[col + 1]
										.setCurrentTileIndex(candyFrames[randA]);
							}
							// A new candy is parked 56 pixels up so that later +4 steps bring it
							// back down. 56 = 14 steps x 4 pixels, which matches the movingCount
							// >= 14 test used to finish the fall.
							tileSpr[col + 1].setPosition(
									tileSpr[col + 1].getX(),
									tileSpr[col + 1].getY() - 56);
						}
					} else {
						if (tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
							tileSpr[col + 1].setPosition(
									tileSpr[col + 1].getX(),
									tileSpr[col + 1].getY() + 4);
						}
					}
				}
			}
			// Same pattern as col + 1. Here col - 1 pairs with checkingLock1 and lockValue1, col -
			// 2 with checkingLock2 and lockValue2, and col with checkingLock3 and lockValue3.
			if (tileSpr[col - 1 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
				checkingLock1(col - 1);
				if (col - 1 != lockCol[lockValue1]) {
					if (movingCount > 0) {
						tileSpr[col - 1].setPosition(
								tileSpr[col - 1].getX(),
								tileSpr[col - 1].getY() + 4);
					} else {
						tileSpr[col - 1].setCurrentTileIndex(tileSpr[col - 1
								- 11].getCurrentTileIndex());
						tileSpr[col - 1]
								.setPosition(tileSpr[col - 1 - 11].getX(),
										tileSpr[col - 1 - 11].getY());
					}
				}
			} else {
				if (col - 1 >= 0) {
					if (movingCount == 0) {
						int randC = Math.abs(randomPos.nextInt() % clrCount);
						if (col - 1 >= 0
								&& tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
							checkingLock1(col - 1);
							if (lockPresent) {
								lockSpr[lockValue1].setCurrentTileIndex(1);
								lockPresent = false;
							} else {
								tileSpr[col - 1]
										.setCurrentTileIndex(candyFrames[randC]);
							}
							tileSpr[col - 1].setPosition(
									tileSpr[col - 1].getX(),
									tileSpr[col - 1].getY() - 56);
						}
					} else {
						if (tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
							tileSpr[col - 1].setPosition(
									tileSpr[col - 1].getX(),
									tileSpr[col - 1].getY() + 4);
						}

					}
				}
			}
			if (col - 2 - 11 >= 0 && tileSpr[col - 2 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
				checkingLock2(col - 2);
				if (col - 2 != lockCol[lockValue2]) {
					if (movingCount > 0) {
						tileSpr[col - 2].setPosition(
								tileSpr[col - 2].getX(),
								tileSpr[col - 2].getY() + 4);
					} else {
						tileSpr[col - 2].setCurrentTileIndex(tileSpr[col - 2
								- 11].getCurrentTileIndex());
						tileSpr[col - 2]
								.setPosition(tileSpr[col - 2 - 11].getX(),
										tileSpr[col - 2 - 11].getY());
					}
				}
			} else {
				if (col - 2 >= 0) {
					if (movingCount == 0) {
						int randD = Math.abs(randomPos.nextInt() % clrCount);
						if (col - 2 >= 0
								&& tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
							checkingLock2(col - 2);
							if (lockPresent) {
								lockSpr[lockValue2].setCurrentTileIndex(1);
								lockPresent = false;
							} else {
								tileSpr[col - 2]
										.setCurrentTileIndex(candyFrames[randD]);
							}
							tileSpr[col - 2].setPosition(
									tileSpr[col - 2].getX(),
									tileSpr[col - 2].getY() - 56);
						}
					} else {
						if (tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
							tileSpr[col - 2].setPosition(
									tileSpr[col - 2].getX(),
									tileSpr[col - 2].getY() + 4);
						}

					}
				}
			}
			if (tileSpr[col - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col].getCurrentTileIndex() != trasprnt) {
				checkingLock3(col);
				if (col != lockCol[lockValue3]) {
					if (movingCount > 0) {
						tileSpr[col].setPosition(tileSpr[col].getX(),
								tileSpr[col].getY() + 4);
					} else {
						tileSpr[col]
								.setCurrentTileIndex(tileSpr[col - 11].getCurrentTileIndex());
						tileSpr[col].setPosition(tileSpr[col - 11].getX(),
								tileSpr[col - 11].getY());
					}
				}
			} else {
				if (col >= 0 && col < 110) {
					if (movingCount == 0) {
						int randE = Math.abs(randomPos.nextInt() % clrCount);
						if (col >= 0
								&& tileSpr[col].getCurrentTileIndex() != trasprnt) {
							checkingLock3(col);
							if (lockPresent) {
								lockSpr[lockValue3].setCurrentTileIndex(1);
								lockPresent = false;
							} else {
								tileSpr[col]
										.setCurrentTileIndex(candyFrames[randE]);
							}
							tileSpr[col].setPosition(tileSpr[col].getX(),
									tileSpr[col].getY() - 56);
						}
					} else {
						if (tileSpr[col].getCurrentTileIndex() != trasprnt) {
							tileSpr[col].setPosition(tileSpr[col].getX(),
									tileSpr[col].getY() + 4);
						}

					}
				}
			}

			// Walks up each column one row at a time, x = 11, 22, ... 99 (9 passes). The tile at
			// index - x takes its frame and position from the tile one row higher, at index - (x +
			// 11).
			for (int x = 11; x < 110; x += 11) {
				if (col + 1 != lockCol[lockValue]) {
					// Lock checks inside the loop run only on the final step (movingCount >= 14)
					// or when randomCheck is set. checkingLockForloop1 runs only on the first pass
					// (x == 11); its last argument, 0 to 3, goes with col + 1, col, col - 1 and
					// col - 2.
					if (movingCount >= 14 || randomCheck) {
						if (x == 11) {
							checkingLockForloop1(col + 1 - 11, col + 1, 0);
						}
					}
					// The >= 0 test keeps the source index from going below 0 near the top row,
					// which would throw ArrayIndexOutOfBoundsException.
					if (col + 1 - (x + 11) >= 0
							&& tileSpr[col + 1 - (x + 11)]
									.getCurrentTileIndex() != trasprnt
							&& tileSpr[col + 1 - x].getCurrentTileIndex() != trasprnt) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(col + 1 - (x + 11), col + 1 - x);
						}
						if (movingCount > 0) {
							tileSpr[col + 1 - x].setPosition(
									tileSpr[col + 1 - x].getX(),
									tileSpr[col + 1 - x].getY() + 4);
						} else {
							tileSpr[col + 1 - x]
									.setCurrentTileIndex(tileSpr[col + 1
											- (x + 11)].getCurrentTileIndex());
							tileSpr[col + 1 - x].setPosition(
									tileSpr[col + 1 - (x + 11)].getX(),
									tileSpr[col + 1 - (x + 11)].getY());
						}
					} else {
						if (col + 1 - x >= 0) {
							if (movingCount == 0) {
								int colorIdx = Math.abs(randomPos.nextInt()
										% (clrCount));
								if (col + 1 - x >= 0
										&& tileSpr[col + 1 - x]
												.getCurrentTileIndex() != trasprnt) {

									tileSpr[col + 1 - x]
											.setCurrentTileIndex(candyFrames[colorIdx]);
									tileSpr[col + 1 - x].setPosition(
											tileSpr[col + 1 - x].getX(),
											tileSpr[col + 1 - x].getY() - 56);
								}
							} else {
								if (tileSpr[col + 1 - x]
										.getCurrentTileIndex() != trasprnt) {
									tileSpr[col + 1 - x].setPosition(
											tileSpr[col + 1 - x].getX(),
											tileSpr[col + 1 - x].getY() + 4);
								}

							}
						}
					}
					// x + 11 >= 110 is true only on the last pass (x = 99). loopcheck[0] makes
					// this closing check run at most once until it is set true again. Indices 1, 2
					// and 3 play the same role for col, col - 1 and col - 2.
					if (movingCount >= 0 && x + 11 >= 110) {
						if (loopcheck[0] == true) {
							checkingLockForloop(col + 1 - 11, col + 1);
							loopcheck[0] = false;
						}
					}
				} else {
					// A tile at the lock position is never moved. On the final step its lock
					// sprite goes to frame 1.
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}
				if (col != lockCol[lockValue3]) {
					if (movingCount >= 14 || randomCheck) {
						if (x == 11) {
							checkingLockForloop1(col - 11, col, 1);
						}
					}
					if (col - (x + 11) >= 0
							&& tileSpr[col - (x + 11)].getCurrentTileIndex() != trasprnt
							&& tileSpr[col - x].getCurrentTileIndex() != trasprnt) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(col - (x + 11), col - x);
						}
						if (movingCount > 0) {
							tileSpr[col - x].setPosition(tileSpr[col - x]
									.getX(), tileSpr[col - x].getY() + 4);
						} else {
							tileSpr[col - x].setCurrentTileIndex(tileSpr[col
									- (x + 11)].getCurrentTileIndex());
							tileSpr[col - x].setPosition(
									tileSpr[col - (x + 11)].getX(),
									tileSpr[col - (x + 11)].getY());
						}
					} else {
						if (col - x >= 0) {
							if (movingCount == 0) {
								int colorIdx = Math.abs(randomPos.nextInt()
										% (clrCount));
								if (col - x >= 0
										&& tileSpr[col - x]
												.getCurrentTileIndex() != trasprnt) {

									tileSpr[col - x]
											.setCurrentTileIndex(candyFrames[colorIdx]);
									tileSpr[col - x].setPosition(
											tileSpr[col - x].getX(),
											tileSpr[col - x].getY() - 56);
								}
							} else {
								tileSpr[col - x].setPosition(tileSpr[col - x]
										.getX(), tileSpr[col - x].getY() + 4);
							}
						}
					}
					if (movingCount >= 0 && x + 11 >= 110) {
						if (loopcheck[1] == true) {
							checkingLockForloop(col - 11, col);
							loopcheck[1] = false;
						}
					}
				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue3].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}

				if (col - 1 != lockCol[lockValue1]) {
					if (movingCount >= 14 || randomCheck) {
						if (x == 11) {
							checkingLockForloop1(col - 1 - 11, col - 1, 2);
						}
					}
					if (col - 1 - (x + 11) >= 0
							&& tileSpr[col - 1 - (x + 11)]
									.getCurrentTileIndex() != trasprnt
							&& tileSpr[col - 1 - x].getCurrentTileIndex() != trasprnt) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(col - 1 - (x + 11), col - 1
									- x);
						}
						if (movingCount > 0) {
							tileSpr[col - 1 - x].setPosition(
									tileSpr[col - 1 - x].getX(),
									tileSpr[col - 1 - x].getY() + 4);
						} else {
							tileSpr[col - 1 - x]
									.setCurrentTileIndex(tileSpr[col - 1
											- (x + 11)].getCurrentTileIndex());
							tileSpr[col - 1 - x].setPosition(
									tileSpr[col - 1 - (x + 11)].getX(),
									tileSpr[col - 1 - (x + 11)].getY());
						}
					} else {
						if (col - 1 - x >= 0) {
							if (movingCount == 0) {
								int colorIdx = Math.abs(randomPos.nextInt()
										% (clrCount));
								if (col - 1 - x >= 0
										&& tileSpr[col - 1 - x]
												.getCurrentTileIndex() != trasprnt) {

									tileSpr[col - 1 - x]
											.setCurrentTileIndex(candyFrames[colorIdx]);
									tileSpr[col - 1 - x].setPosition(
											tileSpr[col - 1 - x].getX(),
											tileSpr[col - 1 - x].getY() - 56);
								}
							} else {
								if (tileSpr[col - 1 - x]
										.getCurrentTileIndex() != trasprnt) {
									tileSpr[col - 1 - x].setPosition(
											tileSpr[col - 1 - x].getX(),
											tileSpr[col - 1 - x].getY() + 4);
								}
							}
						}

					}
					if (movingCount >= 0 && x + 11 >= 110) {
						if (loopcheck[2] == true) {
							checkingLockForloop(col - 1 - 11, col - 1);
							loopcheck[2] = false;
						}
					}
				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}

				if (col - 2 != lockCol[lockValue2]) {
					if (movingCount >= 14 || randomCheck) {
						if (x == 11) {
							checkingLockForloop1(col - 2 - 11, col - 2, 3);
						}
					}
					if (col - 2 - (x + 11) >= 0
							&& tileSpr[col - 2 - (x + 11)]
									.getCurrentTileIndex() != trasprnt
							&& tileSpr[col - 2 - x].getCurrentTileIndex() != trasprnt) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(col - 2 - (x + 11), col - 2
									- x);
						}
						if (movingCount > 0) {
							tileSpr[col - 2 - x].setPosition(
									tileSpr[col - 2 - x].getX(),
									tileSpr[col - 2 - x].getY() + 4);
						} else {
							tileSpr[col - 2 - x]
									.setCurrentTileIndex(tileSpr[col - 2
											- (x + 11)].getCurrentTileIndex());
							tileSpr[col - 2 - x].setPosition(
									tileSpr[col - 2 - (x + 11)].getX(),
									tileSpr[col - 2 - (x + 11)].getY());
						}
					} else {
						if (col - 2 - x >= 0) {
							if (movingCount == 0) {
								int colorIdx = Math.abs(randomPos.nextInt()
										% (clrCount));
								if (col - 2 - x >= 0
										&& tileSpr[col - 2 - x]
												.getCurrentTileIndex() != trasprnt) {

									tileSpr[col - 2 - x]
											.setCurrentTileIndex(candyFrames[colorIdx]);
									tileSpr[col - 2 - x].setPosition(
											tileSpr[col - 2 - x].getX(),
											tileSpr[col - 2 - x].getY() - 56);
								}
							} else {
								if (tileSpr[col - 2 - x]
										.getCurrentTileIndex() != trasprnt) {
									tileSpr[col - 2 - x].setPosition(
											tileSpr[col - 2 - x].getX(),
											tileSpr[col - 2 - x].getY() + 4);
								}
							}
						}
					}
					if (movingCount >= 0 && x + 11 >= 110) {
						if (loopcheck[3] == true) {
							checkingLockForloop(col - 2 - 11, col - 2);
							loopcheck[3] = false;
						}
					}
				} else {
					if (movingCount >= 14 || randomCheck) {
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent = false;
					}
				}

			}

		} else {

			// Branch for col <= 11: there is no row above to copy from, so each non-transparent
			// tile of the four gets a fresh candy and is raised 56 pixels. Each tile uses the next
			// numbered lock helper, from checkingLock1 for col + 1 to checkingLock4 for col. All
			// four random values are drawn even when a lock uses its tile.
			if (movingCount == 0) {
				int randA = Math.abs(randomPos.nextInt() % (clrCount));
				int randC = Math.abs(randomPos.nextInt() % (clrCount));
				int randD = Math.abs(randomPos.nextInt() % (clrCount));
				int randE = Math.abs(randomPos.nextInt() % (clrCount));
				if (col + 1 < 110
						&& tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
					checkingLock1(col + 1);
					if (lockPresent) {
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;
					} else {
						tileSpr[col + 1].setCurrentTileIndex(candyFrames[randA]);
					}
					tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
							tileSpr[col + 1].getY() - 56);
				}
				if (col - 1 >= 0
						&& tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
					checkingLock2(col - 1);
					if (lockPresent) {
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent = false;
					} else {
						tileSpr[col - 1].setCurrentTileIndex(candyFrames[randC]);
					}
					tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
							tileSpr[col - 1].getY() - 56);
				}
				if (col - 2 >= 0
						&& tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
					checkingLock3(col - 2);
					if (lockPresent) {
						lockSpr[lockValue3].setCurrentTileIndex(1);
						lockPresent = false;
					} else {
						tileSpr[col - 2].setCurrentTileIndex(candyFrames[randD]);
					}
					tileSpr[col - 2].setPosition(tileSpr[col - 2].getX(),
							tileSpr[col - 2].getY() - 56);
				}
				if (col < 110 && col >= 0
						&& tileSpr[col].getCurrentTileIndex() != trasprnt) {
					checkingLock4(col);
					if (lockPresent) {
						lockSpr[lockValue4].setCurrentTileIndex(1);
						lockPresent = false;
					} else {
						tileSpr[col].setCurrentTileIndex(candyFrames[randE]);
					}
					tileSpr[col]
							.setPosition(tileSpr[col].getX(),
									tileSpr[col].getY() - 56);
				}
			} else {
				// While moving, the four tiles move only when the whole group col - 2 .. col + 1
				// lies inside 0..109.
				if (col - 2 >= 0 && col + 1 < 110) {
					if (tileSpr[col].getCurrentTileIndex() != trasprnt) {
						tileSpr[col].setPosition(tileSpr[col].getX(),
								tileSpr[col].getY() + 4);
					}
					if (tileSpr[col - 2].getCurrentTileIndex() != trasprnt) {
						tileSpr[col - 2].setPosition(tileSpr[col - 2].getX(),
								tileSpr[col - 2].getY() + 4);
					}
					if (tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
						tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
								tileSpr[col - 1].getY() + 4);
					}
					if (tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);
					}

				}
			}

		}
		// Runs when the fall is over (movingCount >= 14) or when randomCheck is set. cond6 is
		// cleared and 10 points are added for each such call.
		if (movingCount >= 14 || randomCheck) {
			if (cond7) {
				// Only on levels above 5, while the next level is still locked, LevelUnlocked is
				// not 30 and starCount is under 4.
				if (level >5 && LevelUnlocked < level + 1) {
					if (level >5 && LevelUnlocked != 30 && starCount < 4) {
						// try random tiles until one below frame 10 becomes a star
						for (int j = 0; j < 99; j++) {
							// The index ranges over 0..98, so tiles 99..109 are never picked.
							// After 99 draws with no frame below 10, no star is placed on this
							// call.
							int rndmValue = Math.abs(randomPos.nextInt() % (99));
							if (tileSpr[rndmValue].getCurrentTileIndex() < 10) {
								tileSpr[rndmValue].setCurrentTileIndex(starFrame);
								break;
							}
						}
					}
				}
			}
			cond6 = false;
			score = score + 10;
		}
		// cond1 and cond15 are cleared on every call, whichever branch ran.
		cond1 = false;
		cond15 = false;
	}

	/**
	 * Updates the two columns to the right of col: while tiles are moving they slide
	 * down 4px per step, otherwise each tile takes the one above it and the top row is
	 * refilled with random candies. Locks on those columns are released as they are reached.
	 */
	public void cond14Changes(int col) {	

		// Column col is handled by con10Changin before the two indices after it, so its update
		// lands first on every call.
		con10Changin(col);
		// The grid is 11 wide, so an index of 11 or more has a tile one row above at index - 11;
		// the top row has none and is refilled at random in the else branch.
		if (col >= 11) {
			if ((tileSpr[(col + 1) - (11)].getCurrentTileIndex() != trasprnt) && (tileSpr[(col + 1)].getCurrentTileIndex() != trasprnt)) {
				// This runs before lockCol[lockValue5] is read, so the comparison uses the value
				// it leaves.
				checkingLock5(col + 1);
				if((col + 1) != lockCol[lockValue5]){
					// Each step slides 4px, and 14 steps make 56px, which is the one-row offset
					// used when tiles are snapped back.
					if (movingCount > 0) {
						tileSpr[(col + 1)].setPosition(tileSpr[(col + 1)].getX(),
								tileSpr[(col + 1)].getY() + 4);
					} else {
						// With movingCount at 0 the tile takes the frame and position of the one
						// above, one row higher, so the next 14 steps slide it down into its own
						// cell.
						tileSpr[(col + 1)].setCurrentTileIndex(tileSpr[(col + 1) - (11)].getCurrentTileIndex());
						tileSpr[(col + 1)].setPosition(tileSpr[(col + 1) - (11)].getX(), tileSpr[(col + 1) - (11)].getY());
					}
				}
			} else if ((col + 1) < 110) {
				if (movingCount == 0) {
					// This gives 0 to clrCount - 1, so clrCount must be above 0 and candyFrames
					// must hold at least clrCount frames.
					int a = Math.abs(randomPos.nextInt() % clrCount);
					if (((col + 1) < 110) && tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
						checkingLock(col + 1);
						if((col + 1) == lockCol[lockValue]){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent = false;
						}else{
							tileSpr[(col + 1)].setCurrentTileIndex(candyFrames[a]);
						}
						// The tile is lifted 56px, one row, so it drops back into place over the
						// following steps.
						tileSpr[(col + 1)].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() - 56);
					}
				} else {
					if (tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
						tileSpr[(col + 1)].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);
					}
				}
			}
			if ((tileSpr[(col + 2) - (11)].getCurrentTileIndex() != trasprnt) && (tileSpr[(col + 2)].getCurrentTileIndex() != trasprnt)) {
				checkingLock6(col + 2);
				if((col + 2) != lockCol[lockValue6]){
					if (movingCount > 0) {
						tileSpr[(col + 2)].setPosition(tileSpr[(col + 2)].getX(),
								tileSpr[(col + 2)].getY() + 4);
					} else {
						tileSpr[(col + 2)].setCurrentTileIndex(tileSpr[(col + 2) - (11)].getCurrentTileIndex());
						tileSpr[(col + 2)].setPosition(tileSpr[(col + 2) - (11)].getX(), tileSpr[(col + 2) - (11)].getY());
					}
				}
			} else if ((col + 2) < 110) {
				if (movingCount == 0) {
					int b = Math.abs(randomPos.nextInt() % clrCount);
					if (((col + 2) < 110) && tileSpr[col + 2].getCurrentTileIndex() != trasprnt) {
						checkingLock1(col + 2);
						if((col + 2) == lockCol[lockValue1]){
							lockSpr[lockValue1].setCurrentTileIndex(1);
							lockPresent = false;
						}else{
							tileSpr[(col + 2)].setCurrentTileIndex(candyFrames[b]);
						}
						tileSpr[(col + 2)].setPosition(tileSpr[col + 2].getX(),
								tileSpr[col + 2].getY() - 56);
					}
				} else {
					if (tileSpr[col + 2].getCurrentTileIndex() != trasprnt) {
						tileSpr[(col + 2)].setPosition(tileSpr[col + 2].getX(),
								tileSpr[col + 2].getY() + 4);
					}
				}
			}
			// x walks up one row at a time (11, 22, ... 99). For col + 1 = 57 and x = 11, tile 46
			// takes from tile 35.
			for (int x = 11; x < 110; x = x + 11) {
				if((col + 1) != lockCol[lockValue5]){
					if((movingCount >= 14 || randomCheck) && x == 11){
						checkingLockForloop1(col + 1 - 11,col + 1,0);
					}
					if (((col + 1) - (x + 11)) >= 0 && (tileSpr[col + 1
							- (x + 11)].getCurrentTileIndex() != trasprnt) && tileSpr[col + 1 - x].getCurrentTileIndex() != trasprnt) {
						if(movingCount >= 14 || randomCheck ){
							checkingLockForloop(col + 1 - (x + 11),col + 1 - x);
						}
						if (movingCount > 0) {
							tileSpr[col + 1 - x].setPosition(
									tileSpr[col + 1 - x].getX(),
									tileSpr[col + 1 - x].getY() + 4);
						} else {

							tileSpr[col + 1 - x]
									.setCurrentTileIndex(tileSpr[col + 1
											- (x + 11)].getCurrentTileIndex());

							tileSpr[col + 1 - x]
									.setPosition(tileSpr[col + 1
											- (x + 11)].getX(),
											tileSpr[col + 1
													- (x + 11)].getY());

						}
					} else if ((col + 1) - x > 0) {
						if (movingCount == 0) {
							int i = Math.abs(randomPos.nextInt() % clrCount);
							if (((col + 1) - x) > 0 && tileSpr[col + 1 - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[col + 1 - x]
										.setCurrentTileIndex(candyFrames[i]);
							}
							tileSpr[col + 1 - x].setPosition(
									tileSpr[col + 1 - x].getX(),
									tileSpr[col + 1 - x].getY() - 56);

						} else {
							if (tileSpr[col + 1 - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[col + 1 - x].setPosition(
										tileSpr[col + 1 - x].getX(),
										tileSpr[col + 1 - x].getY() + 4);
							}
						}

					}
					// loopcheck[0] lets this final check run only once until the flag is set
					// again.
					if(movingCount == 0 && (x + 11) >= 110 && loopcheck[0] ){
						checkingLockForloop(col +1 -11, col +1);
						loopcheck[0] = false;
					}
				}else{
					if(movingCount >= 14 || randomCheck){
						lockSpr[lockValue5].setCurrentTileIndex(1);
						lockPresent = false;}}


				if((col + 2) != lockCol[lockValue6]){
					if((movingCount >= 14 || randomCheck)&& x == 11){
						checkingLockForloop1(col + 2 - 11,col + 2,1);
					}
					if (((col + 2) - (x + 11)) >= 0 && (tileSpr[col + 2
							- (x + 11)].getCurrentTileIndex() != trasprnt) && tileSpr[col + 2 - x].getCurrentTileIndex() != trasprnt) {
						if(movingCount >= 14 || randomCheck ){
							checkingLockForloop(col + 2 - (x + 11),col + 2 - x);
						}
						if (movingCount > 0) {
							tileSpr[col + 2 - x].setPosition(
									tileSpr[col + 2 - x].getX(),
									tileSpr[col + 2 - x].getY() + 4);
						} else {

							tileSpr[col + 2 - x]
									.setCurrentTileIndex(tileSpr[col + 2
											- (x + 11)].getCurrentTileIndex());

							tileSpr[col + 2 - x]
									.setPosition(tileSpr[col + 2
											- (x + 11)].getX(),
											tileSpr[col + 2
													- (x + 11)].getY());

						}
					} else if ((col + 2) - x > 0) {
						if (movingCount == 0) {
							int i = Math.abs(randomPos.nextInt() % clrCount);
							if (((col + 2) - x) > 0 && tileSpr[col + 2 - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[col + 2 - x]
										.setCurrentTileIndex(candyFrames[i]);
							}
							tileSpr[col + 2 - x].setPosition(
									tileSpr[col + 2 - x].getX(),
									tileSpr[col + 2 - x].getY() - 56);
						} else {
							if (tileSpr[col + 2 - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[col + 2 - x].setPosition(
										tileSpr[col + 2 - x].getX(),
										tileSpr[col + 2 - x].getY() + 4);
							}
						}

					}
					if((movingCount >= 14 || randomCheck)&& (x + 11) >= 110 && loopcheck[1] ){
						checkingLockForloop(col +2 -11, col +2);
						loopcheck[1] = false;
					}
				}else{
					if(movingCount >= 14 || randomCheck){
						lockSpr[lockValue6].setCurrentTileIndex(1);
						lockPresent = false;}}
			}
		} else {
			// In the top row there is nothing above to copy, so both cells get random candies; the
			// < 110 checks keep col + 1 and col + 2 inside the 110-tile array.
			if (movingCount == 0) {
				int a = Math.abs(randomPos.nextInt() % clrCount);
				int b = Math.abs(randomPos.nextInt() % clrCount);
				if (((col + 1) < 110) && tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
					checkingLock(col + 1);
					if((col + 1) == lockCol[lockValue]){
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;

					}else{
						tileSpr[col + 1].setCurrentTileIndex(candyFrames[a]);
					}
					tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
							tileSpr[col + 1].getY() - 56);
				}
				if (((col + 2) < 110) && tileSpr[col + 2].getCurrentTileIndex() != trasprnt) {
					checkingLock1(col + 2);
					if((col + 2) == lockCol[lockValue1]){
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;

					}else{
						tileSpr[col + 2].setCurrentTileIndex(candyFrames[b]);
					}
					tileSpr[col + 2].setPosition(tileSpr[col + 2].getX(),
							tileSpr[col + 2].getY() - 56);
				}
			} else {
				if ( ((col + 1) < 110) && tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
					tileSpr[(col + 1)].setPosition(tileSpr[col + 1].getX(),
							tileSpr[col + 1].getY() + 4);
				}
				if (  ((col + 2) < 110) && tileSpr[col + 2].getCurrentTileIndex() != trasprnt) {
					tileSpr[(col + 2)].setPosition(tileSpr[col + 2].getX(),
							tileSpr[col + 2].getY() + 4);
				}
			}
		}
		// A movingCount of 14 or more means the 56px slide is finished, so the pass is settled and
		// scored once.
		if(movingCount >= 14 || randomCheck ){
			if(LevelUnlocked < level + 1){ 
				if(level > 5 && LevelUnlocked != 30){
					if(starCount < 4){
						// A star is tried at up to 99 random indices, but only indices 0 to 98 can
						// be picked. If none of the picked tiles has a frame below 10, no star is
						// placed.
						for(int i = 0 ; i < 99 ; i++){
							int k = Math.abs(randomPos.nextInt() % 99);
							if(tileSpr[k].getCurrentTileIndex() < 10){
								tileSpr[k].setCurrentTileIndex(starFrame);
								break ;
							}
						}

					}}}
			cond14 = false;
			score += 200;
		}
		// These flags are cleared on every call, even mid-slide, while cond14 is cleared only once
		// the slide finishes.
		cond10 = cond13 = cond11 = cond12 = cond9 = cond7= false;

	}

	/**
	 * Tiles are kept row-major, 11 per row, so index-11 is the tile directly above. The 110 sprites
	 * make 10 rows, and every index must stay in 0..109.
	 */

	// Refills and moves down the tiles of the three adjacent columns starting at tile m
	public void cond13changes(int m){
		
		// The false branch handles the top row, which has no tile above it, so it always gets
		// fresh candy there.
		if ((m-11)>=0){	//check m-11 tile transparency and current tile for both conditions
			if(!cond7){	
				if(tileSpr[m-11].getCurrentTileIndex()!=trasprnt&&tileSpr[m].getCurrentTileIndex()!=trasprnt){
					
					checkingLock(m);
					
					// This reads lockValue as checkingLock(m) just left it, so the two calls must
					// stay in this order.
					if(m!=lockCol[lockValue]){	
						if(movingCount>0){
							tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()+4.0F);
						}
						else{
							// When the step counter hits zero, the tile takes the frame and
							// position of the tile above. That starts it one row higher, and the
							// +4 steps slide it down from there.
							tileSpr[m].setPosition(tileSpr[m-11].getX(),tileSpr[m-11].getY());
							tileSpr[m].setCurrentTileIndex(tileSpr[m-11].getCurrentTileIndex());
						}
					}
				}
				else{	// calculate one random value and apply it to the tile if it is not transparent
					if(m>=0&&m<110){
						if(movingCount==0){	
							// The remainder can be negative, so abs is taken. The result is in
							// 0..clrCount-1, which needs clrCount>0 and candyFrames to hold at
							// least clrCount entries. A number is drawn even when the tile below
							// turns out transparent.
							int a=Math.abs(randomPos.nextInt()%clrCount);
							if(m>=0&&m<110&&tileSpr[m].getCurrentTileIndex()!=trasprnt){	//if a lock exists show it, otherwise set a new candy
								checkingLock(m);
								if(lockPresent){
									lockSpr[lockValue].setCurrentTileIndex(1);
									// lockPresent is shared by all three columns, so it is cleared
									// right away to stop it leaking into the next column.
									lockPresent=false;
								}
								else{
									tileSpr[m].setCurrentTileIndex(candyFrames[a]);
								}
								// The new frame is lifted 56 px, which is 14 steps of 4 px, the
								// same count that the movingCount>=14 checks wait for.
								tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()-56.0F);
							}
						}
						else{
							if(tileSpr[m].getCurrentTileIndex()!=trasprnt)	// tile exists, move it down
								tileSpr[m].setPosition(tileSpr[m].getX(),tileSpr[m].getY()+4.0F);
						}
					}
				}
			}
			
			// same above process for 2nd tile
			if(tileSpr[(m+1)-11].getCurrentTileIndex()!=trasprnt&&tileSpr[m+1].getCurrentTileIndex()!=trasprnt){
				
				checkingLock1(m+1);
				if(m+1!=lockCol[lockValue1]){
				if(movingCount>0)
					tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()+4.0F);
				else{
					tileSpr[m+1].setCurrentTileIndex(tileSpr[(m+1)-11].getCurrentTileIndex());
					tileSpr[m+1].setPosition(tileSpr[m+1-11].getX(),tileSpr[m+1-11].getY());
				}
				}
			}
			else{
				if(m+1<110){
					if(movingCount==0){
						int b=Math.abs(randomPos.nextInt()%clrCount);
						if(tileSpr[m+1].getCurrentTileIndex()!=trasprnt){
							checkingLock1(m+1);
							if(lockPresent){
								lockSpr[lockValue1].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else{
								tileSpr[m+1].setCurrentTileIndex(candyFrames[b]);
							}
							tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()-56.0F);
							}
						}
					else{
						if(tileSpr[m+1].getCurrentTileIndex()!=trasprnt)
							tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()+4.0F);
						}
				}
			}
				
			// same repeat for 3rd tile
			if(tileSpr[(m+2)-11].getCurrentTileIndex()!=trasprnt&&tileSpr[m+2].getCurrentTileIndex()!=trasprnt){
				
				checkingLock2(m+2);
				if(m+2!=lockCol[lockValue2]){
				if(movingCount>0)
					tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()+4.0F);
				else{
					tileSpr[m+2].setCurrentTileIndex(tileSpr[(m+2)-11].getCurrentTileIndex());
					tileSpr[m+2].setPosition(tileSpr[m+2-11].getX(),tileSpr[m+2-11].getY());
				}
				}
			}
			else{
				if(m+2<110){
					if(movingCount==0){
						int c=Math.abs(randomPos.nextInt()%clrCount);
						if(tileSpr[m+2].getCurrentTileIndex()!=trasprnt){
							checkingLock2(m+2);
							if(lockPresent){
								lockSpr[lockValue2].setCurrentTileIndex(1);
								lockPresent=false;
							}
							else{
								tileSpr[m+2].setCurrentTileIndex(candyFrames[c]);
							}
							tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()-56.0F);
						}
					}
					else{
						if(tileSpr[m+2].getCurrentTileIndex()!=trasprnt)
							tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()+4.0F);
					}
				}
			}
		
			//Downfall Tiles as column moves down
			for(int j=11;j<110;j+=11){
				
				
				// The !cond7 guard applies only to the first column; columns m+1 and m+2 are not
				// gated by it.
				if(m!=lockCol[lockValue]&&!cond7){
					
					if((movingCount>=14||randomCheck)&&j==11){
						checkingLockForloop1(m-11, m, 0);
					}
					
					// Checking m-(j+11)>=0 also keeps m-j at 11 or more, so both indices are in
					// range.
					if((m-(j+11))>=0&&tileSpr[m-(j+11)].getCurrentTileIndex()!=trasprnt&&tileSpr[m-j].getCurrentTileIndex()!=trasprnt){
						
						if(movingCount>=14||randomCheck){
							checkingLockForloop(m-(j+11), m-j);
						}
						
						if(movingCount>0){
							tileSpr[m-j].setPosition(tileSpr[m-j].getX(), tileSpr[m-j].getY()+4.0F);
						}
						else{
							tileSpr[m-j].setCurrentTileIndex(tileSpr[(m-(j+11))].getCurrentTileIndex());
							tileSpr[m-j].setPosition(tileSpr[m-(j+11)].getX(),tileSpr[m-(j+11)].getY());
						}
					}
					else{
					if((m-j)>0){
						if(movingCount==0){
							int y1 =Math.abs(randomPos.nextInt()%clrCount);
							if(tileSpr[m-j].getCurrentTileIndex()!=trasprnt){
								tileSpr[m-j].setCurrentTileIndex(candyFrames[y1]);
							}
							tileSpr[m-j].setPosition(tileSpr[m-j].getX(), tileSpr[m-j].getY()-56.0F);
						}
						else{
							if(tileSpr[m-j].getCurrentTileIndex()!=trasprnt)
								tileSpr[m-j].setPosition(tileSpr[m-j].getX(), tileSpr[m-j].getY()+4.0F);
						}
					}
					
					}
					
					if(movingCount>=(0)){
						// This runs only on the last pass (j=99) and while loopcheck[0] is set.
						// Clearing the flag keeps it to one call until it is set again.
						if((j+11)>=110&&loopcheck[0]){
							checkingLockForloop(m-11, m);
							loopcheck[0]=false;
						}
					}
				}
				else{
					if((movingCount>=14||randomCheck)){
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					
				}
				

				if(m+1!=lockCol[lockValue1]){
					
					if((movingCount>=14||randomCheck)&&j==11){
						checkingLockForloop1((m+1)-11, m+1, 1);
					}
					
					if(((m+1)-(j+11))>=0&&tileSpr[(m+1)-(j+11)].getCurrentTileIndex()!=trasprnt&&tileSpr[(m+1)-j].getCurrentTileIndex()!=trasprnt){
						
						if((movingCount>=14||randomCheck)){
							checkingLockForloop(((m+1)-(j+11)), (m+1)-j);
						}
						
						if(movingCount>0){
							tileSpr[(m+1)-j].setPosition(tileSpr[(m+1)-j].getX(), tileSpr[(m+1)-j].getY()+4.0F);	
						}
						else{
							tileSpr[(m+1)-j].setCurrentTileIndex(tileSpr[((m+1)-(j+11))].getCurrentTileIndex());
							tileSpr[(m+1)-j].setPosition(tileSpr[(m+1)-(j+11)].getX(),tileSpr[(m+1)-(j+11)].getY());
						}
						
					}
					else{
						if(((m+1)-j)>0){
							if(movingCount==0){
								int y1 =Math.abs(randomPos.nextInt()%clrCount);
								if(tileSpr[(m+1)-j].getCurrentTileIndex()!=trasprnt){
									tileSpr[(m+1)-j].setCurrentTileIndex(candyFrames[y1]);
								}
								tileSpr[(m+1)-j].setPosition(tileSpr[(m+1)-j].getX(), tileSpr[(m+1)-j].getY()-56.0F);
							}
							else{
								if(tileSpr[(m+1)-j].getCurrentTileIndex()!=trasprnt)
									tileSpr[(m+1)-j].setPosition(tileSpr[(m+1)-j].getX(), tileSpr[(m+1)-j].getY()+4.0F);
							}
						}
					}
					
					if(movingCount>=(0)){
						if((j+11)>=110&&loopcheck[1]){
							checkingLockForloop((m+1)-11, m+1);
							loopcheck[1]=false;
						}
					}
				}
				else{
					if((movingCount>=14||randomCheck)){
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
				
				if(m+2!=lockCol[lockValue2]){
					
					if((movingCount>=14||randomCheck)&&j==11){
						checkingLockForloop1((m+2)-11, m+2, 2);
					}
					
					if(((m+2)-(j+11))>=0&&tileSpr[(m+2)-(j+11)].getCurrentTileIndex()!=trasprnt&&tileSpr[(m+2)-j].getCurrentTileIndex()!=trasprnt){
						
						if((movingCount>=14||randomCheck)){
							checkingLockForloop(((m+2)-(j+11)), (m+2)-j);
						}
						
						if(movingCount>0){
							tileSpr[(m+2)-j].setPosition(tileSpr[(m+2)-j].getX(), tileSpr[(m+2)-j].getY()+4.0F);
						}
						else{
							tileSpr[(m+2)-j].setCurrentTileIndex(tileSpr[((m+2)-(j+11))].getCurrentTileIndex());
							tileSpr[(m+2)-j].setPosition(tileSpr[(m+2)-(j+11)].getX(),tileSpr[(m+2)-(j+11)].getY());
						}
					}
					else{
						if(((m+2)-j)>0){
							if(movingCount==0){
								int y1 =Math.abs(randomPos.nextInt()%clrCount);
								if(tileSpr[(m+2)-j].getCurrentTileIndex()!=trasprnt){
									tileSpr[(m+2)-j].setCurrentTileIndex(candyFrames[y1]);
								}
								tileSpr[(m+2)-j].setPosition(tileSpr[(m+2)-j].getX(), tileSpr[(m+2)-j].getY()-56.0F);
							}
							else{
								if(tileSpr[(m+2)-j].getCurrentTileIndex()!=trasprnt)
									tileSpr[(m+2)-j].setPosition(tileSpr[(m+2)-j].getX(), tileSpr[(m+2)-j].getY()+4.0F);
							}
						}
					}
					
					if(movingCount>=(0)){
						if((j+11)>=110&&loopcheck[2]){
							checkingLockForloop((m+2)-11, m+2);
							loopcheck[2]=false;
						}
					}
				}
				else{
					if((movingCount>=14||randomCheck)){
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
			}
			
		}
		else{
			if(movingCount==0){
				// All three values are drawn before any tile is checked.
				int frameMiddle=Math.abs(randomPos.nextInt()%clrCount);
				int frameRight=Math.abs(randomPos.nextInt()%clrCount);
				int frameLeft=Math.abs(randomPos.nextInt()%clrCount);
				if(m+1<110&&tileSpr[m+1].getCurrentTileIndex()!=trasprnt){
					checkingLock(m+1);
					// movingCount is 0 in this branch, so only randomCheck can choose the lock
					// instead of a candy.
					if(movingCount<14&&!randomCheck){
						tileSpr[m+1].setCurrentTileIndex(candyFrames[frameMiddle]);
					}
					else{
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					
					tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()-56.0F);
				}

				if(m+2<110&&tileSpr[m+2].getCurrentTileIndex()!=trasprnt){
					checkingLock(m+2);
					if(movingCount<14&&!randomCheck){
						tileSpr[m+2].setCurrentTileIndex(candyFrames[frameRight]);
					}
					else{
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					
					tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()-56.0F);
				}

				if(m<110&&tileSpr[m].getCurrentTileIndex()!=trasprnt){
					checkingLock(m);
					if(movingCount<14&&!randomCheck){
						tileSpr[m].setCurrentTileIndex(candyFrames[frameLeft]);
					}
					else{
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent=false;
					}
					
					
					tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()-56.0F);
				}
			}
			else{
				if(m>=0&&m<110&&tileSpr[m].getCurrentTileIndex()!=trasprnt)
					tileSpr[m].setPosition(tileSpr[m].getX(), tileSpr[m].getY()+4.0F);
				if(m+2<110&&tileSpr[m+2].getCurrentTileIndex()!=trasprnt)
					tileSpr[m+2].setPosition(tileSpr[m+2].getX(), tileSpr[m+2].getY()+4.0F);
				if(m+1<110&&tileSpr[m+1].getCurrentTileIndex()!=trasprnt)
					tileSpr[m+1].setPosition(tileSpr[m+1].getX(), tileSpr[m+1].getY()+4.0F);				}
		}

		//place a star on a random tile
		if(movingCount>=14||randomCheck){
			// A star is only considered above level 5, while the next level is still locked,
			// LevelUnlocked is not 30, and fewer than 4 stars exist.
			if((cond9||cond7||cond11||cond12)&&LevelUnlocked<level+1&&level>5&&LevelUnlocked!=30&&starCount<4){
				for(int k=0;k<99;k++)
				{
					// r is in 0..98, so the last row (99..109) never gets a star. After 99 misses
					// no star is placed, and at most one is placed per call.
					int r=Math.abs(randomPos.nextInt()%99);
					if(tileSpr[r].getCurrentTileIndex()<10)
						{
							tileSpr[r].setCurrentTileIndex(starFrame);
							break;
						}
				}		
			}
			
			// Score and the cond13 reset happen only once movingCount>=14 or randomCheck holds.
			score+=10;
			cond13=false;
		}
		
	}

	/**
	 * Game activity whose board is 110 tile sprites; index arithmetic treats them as rows of 11, so
	 * x-11 is the cell one row up.
	 */

	/**
	 * Drops the three neighbouring columns ending at x (x, x-1, x-2). While movingCount is above
	 * zero each tile slides down 4 pixels; at zero the move is committed by copying frames down
	 * and refilling from the top.
	 */
	public void cond15Changes(int x){

		// With cond7 set, column x is skipped, but columns x-1 and x-2 are still handled.
		if(!cond7){
		// shift tiles down by one row, or refill them with a random candy
		if(x-11>=0){
			if(tileSpr[x-11].getCurrentTileIndex()==trasprnt||tileSpr[x].getCurrentTileIndex()==trasprnt){
				if(movingCount==0){
					// The absolute remainder keeps the pick in 0..clrCount-1, so clrCount must be
					// above zero and candyFrames must hold at least clrCount entries.
					int a=Math.abs(randomPos.nextInt()%clrCount);
					if(x<110){
						if(tileSpr[x].getCurrentTileIndex() != trasprnt){
							checkingLock(x);
							if(lockPresent){
								// A lock on this cell is switched to frame 1 instead of the candy
								// being replaced, and lockPresent is cleared so the next check
								// starts from false.
								lockSpr[lockValue].setCurrentTileIndex(1);
								lockPresent=false;	
							}else{
								tileSpr[x].setCurrentTileIndex(candyFrames[a]);
							}
							// Lifting by 56 pixels moves the tile up one row; 14 slides of 4
							// pixels bring it back, which matches the movingCount>=14 checks
							// below.
							tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()-56);
						}
						}	
				}else{
					if(x<110){
						if(tileSpr[x].getCurrentTileIndex() != trasprnt){
							tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()+4);
						}
					}
				}
			}else{
				checkingLock(x);
				// A locked cell keeps its tile and position.
				if(x==lockCol[lockValue]){
					
				}else{
					if(movingCount>0){
						tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()+4);
					}
					else{	
						// Column x copies from x-11 here, before the loop below overwrites x-11,
						// so the frame moves down instead of being lost.
						tileSpr[x].setCurrentTileIndex(tileSpr[x-11].getCurrentTileIndex());
						tileSpr[x].setPosition(tileSpr[x-11].getX(),tileSpr[x-11].getY());
					}
				}
			}
		}else if(x-11>=0&&x<110){
			if(movingCount==0){
				int a=Math.abs(randomPos.nextInt()%clrCount);
				if(x-11>=0 && x<110){
					if(tileSpr[x-11].getCurrentTileIndex() != trasprnt){
						checkingLock(x);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}else{
							tileSpr[x].setCurrentTileIndex(candyFrames[a]);
						}
						tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()-56);
					}
					}
			}else{
				if(tileSpr[x-11].getCurrentTileIndex() != trasprnt){
					tileSpr[x].setPosition(tileSpr[x].getX(),tileSpr[x].getY()+4);
				}
			}
		}
		}
		//1
		if(x-1-11>=0){
			// Same steps for column x-1, using checkingLock1 and lockValue1.
			if(tileSpr[x-1-11].getCurrentTileIndex()==trasprnt||tileSpr[x-1].getCurrentTileIndex()==trasprnt){
				if((x-1)-11>=0&&(x-1)-11<110){
					if(movingCount==0){
						int b=Math.abs(randomPos.nextInt()%clrCount);
						if(tileSpr[x-1].getCurrentTileIndex() != trasprnt){
						checkingLock1(x-1);
						if(lockPresent){
							lockSpr[lockValue1].setCurrentTileIndex(1);
							lockPresent=false;
						}else{
							tileSpr[x-1].setCurrentTileIndex(candyFrames[b]);
						}
						tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()-56);
						}
					}else{
						if(tileSpr[x-1].getCurrentTileIndex() != trasprnt){
						tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()+4);}
					}
				}
			}else{
				checkingLock1(x-1);
				if(x-1==lockCol[lockValue1]){
						
				}else{
					if(movingCount>0){
						tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()+4);
					}
					else{
						tileSpr[x-1].setCurrentTileIndex(tileSpr[x-1-11].getCurrentTileIndex());
						tileSpr[x-1].setPosition(tileSpr[x-1-11].getX(),tileSpr[x-1-11].getY());
					}
				}
			}
		}else if(x-1-11>=0&&x-1-11<110){
			if(movingCount==0){
				int b=Math.abs(randomPos.nextInt()%clrCount);
				if(x-1-11>=0 && x-1-11<110){
				if(tileSpr[x-1].getCurrentTileIndex() != trasprnt){
				checkingLock1(x-1);
				if(lockPresent){
					lockSpr[lockValue1].setCurrentTileIndex(1);
					lockPresent=false;
				}else{
					tileSpr[x-1].setCurrentTileIndex(candyFrames[b]);
				}
				tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()-56);
				}
				}
			}else{
				if(tileSpr[x-1].getCurrentTileIndex() != trasprnt){
					tileSpr[x-1].setPosition(tileSpr[x-1].getX(),tileSpr[x-1].getY()+4);
				}
			}
		}
		//2
		if(x-2-11>=0){
			if(tileSpr[x-2-11].getCurrentTileIndex()==trasprnt||tileSpr[x-2].getCurrentTileIndex()==trasprnt){
				if(x-2-11>=0&&x-2-11<110){
					if(movingCount==0){
						int c=Math.abs(randomPos.nextInt()%clrCount);
						if(x-2-11>=0 && x-2-11<110){
						if(tileSpr[x-2].getCurrentTileIndex() != trasprnt){
						checkingLock2(x-2);
						if(lockPresent){
							lockSpr[lockValue2].setCurrentTileIndex(1);
							lockPresent=false;
						}else{
							tileSpr[x-2].setCurrentTileIndex(candyFrames[c]);
						}
						tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()-56);
						}
						}
					}else{
						if(tileSpr[x-2].getCurrentTileIndex() != trasprnt){
							tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()+4);
						}
					}
				}
			}else{
				checkingLock2(x-2);
				// Here the cell is only held when lockPresent is also set.
				if(lockPresent&&x-2==lockCol[lockValue2]){
				}else{
					if(movingCount>0){
						tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()+4);
					}
					else{
						tileSpr[x-2].setCurrentTileIndex(tileSpr[x-2-11].getCurrentTileIndex());
						tileSpr[x-2].setPosition(tileSpr[x-2-11].getX(),tileSpr[x-2-11].getY());
					}
				}
			}
		}else if(x-2-11>=0&&x-2-11<110){
			if(movingCount==0){
				int c=Math.abs(randomPos.nextInt()%clrCount);
				if(x-2-11>=0 && x-2-11<110){
				if(tileSpr[x-2].getCurrentTileIndex() != trasprnt){
				checkingLock2(x-2);
				if(lockPresent){
					lockSpr[lockValue2].setCurrentTileIndex(1);
					lockPresent=false;
				}else{
					tileSpr[x-2].setCurrentTileIndex(candyFrames[c]);
				}
				tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()-56);
				}
				}
			}else{
				if(tileSpr[x-2].getCurrentTileIndex() != trasprnt){
					tileSpr[x-2].setPosition(tileSpr[x-2].getX(),tileSpr[x-2].getY()+4);
				}
			}
		}
		//Loop
		for (int i=11; i<110; i+=11) {
			/////0////
			if(x!=lockCol[lockValue]){
			if((movingCount>=14||randomCheck)&&i ==11){
			checkingLockForloop1(x-11,x,0);
			}
			// A cell only takes the frame of the cell above when both are non-transparent and the
			// upper index is not negative; otherwise it is refilled.
			if((x-(11+i))>=0&&tileSpr[x-(11+i)].getCurrentTileIndex()!=trasprnt&&tileSpr[x-i].getCurrentTileIndex()!=trasprnt){
				if(movingCount>=14||randomCheck){
				checkingLockForloop(x-(11+i),x-i);
				}
				if(movingCount>0){
					tileSpr[x-i].setPosition(tileSpr[x-i].getX(),tileSpr[x-i].getY()+4);
				}
				else{
					
					tileSpr[x-i].setCurrentTileIndex(tileSpr[x-(11+i)].getCurrentTileIndex());
					tileSpr[x-i].setPosition(tileSpr[x-(11+i)].getX(),tileSpr[x-(11+i)].getY());
				}
				
			}else if(x-i>=0){
					if(movingCount==0){
						int i1=Math.abs(randomPos.nextInt()%clrCount);
						if(x-i>=0 ) { 
							if(tileSpr[x-i].getCurrentTileIndex() != trasprnt){
								tileSpr[x-i].setCurrentTileIndex(candyFrames[i1]);
							}
							
							}	
							// A refilled cell is lifted one row (56 pixels) so the slide can bring
							// it back down.
							tileSpr[x-i].setPosition(tileSpr[x-i].getX(),tileSpr[x-i].getY()-56);
					}else{
						if(tileSpr[x-i].getCurrentTileIndex() != trasprnt){
							tileSpr[x-i].setPosition(tileSpr[x-i].getX(),tileSpr[x-i].getY()+4);
						}
					}
			}
			if(movingCount>=0){
				// (i+11)>=110 holds only on the last pass, i = 99; clearing loopcheck[0] keeps
				// this lock check to one run.
				if((i+11)>=110 && loopcheck[0]){
					checkingLockForloop(x-11,x);
					loopcheck[0]=false;
				}
			}
			}else{
				// For a locked column the lock switches to frame 1 once the slide has finished or
				// randomCheck is set.
				if(movingCount>=14||randomCheck){
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent=false;
					
				}
			}
			///1////
			if((x-1)!=lockCol[lockValue1]){
				
				if((movingCount>=14||randomCheck)&&i ==11){
				checkingLockForloop1(x-1-11,x-1,1);
				}
				if((x-1-(11+i))>=0&&tileSpr[x-1-(11+i)].getCurrentTileIndex()!=trasprnt&&tileSpr[x-1-i].getCurrentTileIndex()!=trasprnt){
					if(movingCount>=14||randomCheck){
					checkingLockForloop(x-1-(11+i),x-1-i);
					}
					if(movingCount>0){
						tileSpr[x-1-i].setPosition(tileSpr[x-1-i].getX(),tileSpr[x-1-i].getY()+4);
					}
					else{
						tileSpr[x-1-i].setCurrentTileIndex(tileSpr[x-1-(11+i)].getCurrentTileIndex());
						tileSpr[x-1-i].setPosition(tileSpr[x-1-(11+i)].getX(),tileSpr[x-1-(11+i)].getY());
					}
						
				}else if(x-1-i>=0){
						if(movingCount==0){
							int i1=Math.abs(randomPos.nextInt()%clrCount);
							if(x-1-i>=0 ) { 
								if(tileSpr[x-1-i].getCurrentTileIndex() != trasprnt){
									tileSpr[x-1-i].setCurrentTileIndex(candyFrames[i1]);
								}
								}	
							tileSpr[x-1-i].setPosition(tileSpr[x-1-i].getX(),tileSpr[x-1-i].getY()-56);
						}else{ 
							if(tileSpr[x-1-i].getCurrentTileIndex() != trasprnt){
								tileSpr[x-1-i].setPosition(tileSpr[x-1-i].getX(),tileSpr[x-1-i].getY()+4);
							}
						}
				}
				if(movingCount>=0){
					if((i+11)>=110 && loopcheck[1]){
						
						checkingLockForloop1(x-1-11,x-1,1);
						loopcheck[1]=false;
					}
				}
				}else{
					if(movingCount>=14||randomCheck){
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
			///2////
			if((x-2)!=lockCol[lockValue2]){
				if((movingCount>=14||randomCheck)&&i ==11){
					checkingLockForloop1(x-2-11,x-2,2);
				}
				if((x-2-(11+i))>=0&&tileSpr[x-2-(11+i)].getCurrentTileIndex()!=trasprnt&&tileSpr[x-2-i].getCurrentTileIndex()!=trasprnt){
					if(movingCount>=14||randomCheck){
					checkingLockForloop(x-2-(11+i),x-2-i);
					}
					if(movingCount>0){
						tileSpr[x-2-i].setPosition(tileSpr[x-2-i].getX(),tileSpr[x-2-i].getY()+4);
					}
					else{
						tileSpr[x-2-i].setCurrentTileIndex(tileSpr[x-2-(11+i)].getCurrentTileIndex());
						tileSpr[x-2-i].setPosition(tileSpr[x-2-(11+i)].getX(),tileSpr[x-2-(11+i)].getY());
					}
						
				}else if(x-2-i>=0){
						if(movingCount==0){
							int i1=Math.abs(randomPos.nextInt()%clrCount);
							if(x-2-i>=0 ) { 
								if(tileSpr[x-2-i].getCurrentTileIndex() != trasprnt){
									tileSpr[x-2-i].setCurrentTileIndex(candyFrames[i1]);
								}
								}	
							tileSpr[x-2-i].setPosition(tileSpr[x-2-i].getX(),tileSpr[x-2-i].getY()-56);
						}else{ 
							if(tileSpr[x-2-i].getCurrentTileIndex() != trasprnt){
								tileSpr[x-2-i].setPosition(tileSpr[x-2-i].getX(),tileSpr[x-2-i].getY()+4);
							}
						}
				}
				if(movingCount>=0){
					if((i+11)>=110 && loopcheck[2]){
						checkingLockForloop(x-2-11,x-2);
						loopcheck[2]=false;
					}
				}
				}else{
					if(movingCount>=14||randomCheck){
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent=false;
					}
				}
		}
		//Loop END
		if(movingCount>=14||randomCheck){
			score+=10;
			cond15=false;
		}
	}

	/**
	 * Game screen with a board of 110 tile sprites and 25 lock sprites. It handles scene touches
	 * itself.
	 */


	/**
	 * Shifts columns col - 1, col and col + 1 down by one tile and refills the top of each column
	 * with random candy frames.
	 */
	public void cond1Changes(int col) {

		// Since col > 11 means col >= 12, the reads at col - 1 - 11 never go below index 0.
		// Columns 0 to 11 take the first-row branch instead.
		if (col > 11) {

			if (tileSpr[col + 1 - 11].getCurrentTileIndex() != trasprnt
					&& tileSpr[col + 1].getCurrentTileIndex() != trasprnt) {
				checkingLock(col + 1);

				// A locked tile neither slides nor takes the tile above; it stays as it is.
				if (col + 1 != lockCol[lockValue]) {
					if (movingCount > 0)
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);
					else {
						// The commit step, at movingCount 0: the tile takes both the frame and the
						// position of the tile above, so the offset built up by the +4 steps is
						// replaced.
						tileSpr[col + 1].setCurrentTileIndex(tileSpr[col + 1 - 11]
								.getCurrentTileIndex());
						tileSpr[col + 1].setPosition(tileSpr[col + 1 - 11].getX(),
								tileSpr[col + 1 - 11].getY());
					}

				}
			} else {
				if (movingCount == 0) {
					// Java's % keeps the sign of nextInt(), so abs is needed to get a valid index
					// 0 to clrCount-1. For example, -7 % 5 is -2, and abs gives 2. A clrCount of
					// zero throws ArithmeticException.
					int frame = Math.abs(randomPos.nextInt() % clrCount);

					if ((col + 1 < 110 && tileSpr[col + 1].getCurrentTileIndex() != trasprnt)) {
						checkingLock(col + 1);
						// When lockPresent is set, the tile keeps its frame and only the lock
						// sprite switches to frame 1. The flag is cleared so the next check starts
						// from false.
						if (lockPresent) {
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent = false;
						} else
							tileSpr[col + 1].setCurrentTileIndex(candyFrames[frame]);

						// The lift of 56 equals fourteen of the 4-pixel steps in this method,
						// matching the movingCount >= 14 threshold.
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() - 56);

					}
				}

				else {
					if ((tileSpr[col + 1].getCurrentTileIndex() != trasprnt))
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);

				}
			}

			if ((tileSpr[col - 1 - 11].getCurrentTileIndex() != trasprnt && tileSpr[col - 1]
					.getCurrentTileIndex() != trasprnt)) {
				checkingLock1(col - 1);

				if (col - 1 != lockCol[lockValue1]) {

					if (movingCount > 0)
						tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
								tileSpr[col - 1].getY() + 4);
					else {
						tileSpr[col - 1].setCurrentTileIndex(tileSpr[col - 1 - 11]
								.getCurrentTileIndex());
						tileSpr[col - 1]
								.setPosition(tileSpr[col - 1 - 11].getX(),
										tileSpr[col - 1 - 11].getY());
					}

				}
			} else {
				if ((col - 1 >= 0)) {

					if (movingCount == 0) {
						int frame = Math.abs(randomPos.nextInt() % clrCount);

						if ((col - 1 >= 0 && tileSpr[col - 1]
								.getCurrentTileIndex() != trasprnt)) {
							checkingLock1(col - 1);
							if (lockPresent) {
								lockSpr[lockValue1].setCurrentTileIndex(1);
								lockPresent = false;
							} else

								tileSpr[col - 1]
										.setCurrentTileIndex(candyFrames[frame]);
							tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
									tileSpr[col - 1].getY() - 56);

						}
					} else {
						if (tileSpr[col - 1].getCurrentTileIndex() != trasprnt) {
							tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
									tileSpr[col - 1].getY() + 4);
						}
					}
				}
			}

			// While cond9 is true, the centre column col is left untouched here and in the row
			// walk below.
			if (cond9 != true) {
				if ((tileSpr[col - 11].getCurrentTileIndex() != trasprnt && tileSpr[col]
						.getCurrentTileIndex() != trasprnt)) {
					checkingLock2(col);

					if (col != lockCol[lockValue2]) {

						if (movingCount > 0)

							tileSpr[col].setPosition(tileSpr[col].getX(),
									tileSpr[col].getY() + 4);
						else {
							tileSpr[col].setCurrentTileIndex(tileSpr[col - 11]
									.getCurrentTileIndex());
							tileSpr[col].setPosition(tileSpr[col - 11].getX(),
									tileSpr[col - 11].getY());
						}
					}

				} else {

					if ((col < 110 && col >= 0)) {
						if (movingCount == 0) {
							int frame = Math.abs(randomPos.nextInt() % clrCount);

							if (col < 110 && col >= 0
									&& tileSpr[col].getCurrentTileIndex() != trasprnt) {
								checkingLock2(col);
								if (lockPresent) {
									lockSpr[lockValue2].setCurrentTileIndex(1);
									lockPresent = false;
								} else
									tileSpr[col]
											.setCurrentTileIndex(candyFrames[frame]);
								tileSpr[col].setPosition(tileSpr[col].getX(),
										tileSpr[col].getY() - 56);
							}
						} else {
							if (tileSpr[col].getCurrentTileIndex() != trasprnt)
								tileSpr[col].setPosition(tileSpr[col].getX(),
										tileSpr[col].getY() + 4);

						}

					}
				}
			}

			// Walk up the three columns, one row (11 tiles) at a time
			for (int rowOffset = 11; rowOffset < 110; rowOffset += 11) {

				// Rows are handled bottom-up. Each tile copies from the one 11 above before that
				// tile is itself overwritten on the next pass. Walking top-down would copy a
				// single frame down the whole column.
				if (col + 1 != lockCol[lockValue]) {
					// Requiring rowOffset == 11 limits this check to the first pass of the walk.
					if (((movingCount >= 14 || randomCheck) && rowOffset == 11))
						checkingLockForloop1(col + 1 - 11, col + 1, 0);

					if ((col + 1 - (rowOffset + 11) >= 0
							&& tileSpr[col + 1 - (rowOffset + 11)]
									.getCurrentTileIndex() != trasprnt && tileSpr[col + 1 - rowOffset]
							.getCurrentTileIndex() != trasprnt)) {
						if ((movingCount >= 14 || randomCheck))
							checkingLockForloop(col + 1 - (rowOffset + 11), col + 1- rowOffset);

						if (movingCount > 0)
							tileSpr[col + 1 - rowOffset].setPosition(
									tileSpr[col + 1 - rowOffset].getX(),
									tileSpr[col + 1 - rowOffset].getY() + 4);
						else {
							tileSpr[col + 1 - rowOffset]
									.setCurrentTileIndex(tileSpr[col + 1 - (rowOffset + 11)]
											.getCurrentTileIndex());
							tileSpr[col + 1 - rowOffset].setPosition(
									tileSpr[col + 1 - (rowOffset + 11)].getX(),
									tileSpr[col + 1 - (rowOffset + 11)].getY());
						}

					} else {
						// Reached when the tile above is empty or lies above the board.
						if (col + 1 - rowOffset > 0) {
							if (movingCount == 0) {
								int frame = Math.abs(randomPos.nextInt() % clrCount);

								if (col + 1 - rowOffset > 0
										&& tileSpr[col + 1 - rowOffset]
												.getCurrentTileIndex() != trasprnt)
									tileSpr[col + 1 - rowOffset]
											.setCurrentTileIndex(candyFrames[frame]);

								tileSpr[col + 1 - rowOffset].setPosition(
										tileSpr[col + 1 - rowOffset].getX(),
										tileSpr[col + 1 - rowOffset].getY() - 56);
							} else {
								if (tileSpr[col + 1 - rowOffset].getCurrentTileIndex() != trasprnt)
									tileSpr[col + 1 - rowOffset].setPosition(
											tileSpr[col + 1 - rowOffset].getX(),
											tileSpr[col + 1 - rowOffset].getY() + 4);
							}
						}
					}

					// This condition is always true for a non-negative movingCount, so only
					// loopcheck[0] gates the last-row check for col + 1.
					if ((movingCount >= 0)) {
						// The condition rowOffset + 11 >= 110 holds only on the last pass
						// (rowOffset 99). The loopcheck flag makes this check run at most once
						// until the flag is set true again. Indices 0, 1 and 2 stand for col + 1,
						// col and col - 1, the same as the third argument of checkingLockForloop1.
						if ((rowOffset + 11 >= 110) && loopcheck[0]) {
							checkingLockForloop(col + 1 - 11, col + 1);
							loopcheck[0] = false;

						}
					}

				}

				else {
					if ((movingCount >= 14 || randomCheck)) {
						lockPresent = false;
						lockSpr[lockValue].setCurrentTileIndex(1);
					}
				} 
				if (col != lockCol[lockValue2] && cond9 != true) {
					if ((movingCount >= 14 || randomCheck)
							&& rowOffset == 11)
						checkingLockForloop1(col - 11, col, 1);

					if (((col - (rowOffset + 11) >= 0) && tileSpr[col - (rowOffset + 11)]
							.getCurrentTileIndex() != trasprnt && tileSpr[col - rowOffset]
							.getCurrentTileIndex() != trasprnt)) {
						if ((movingCount >= 14 || randomCheck))
							checkingLockForloop(col - (rowOffset + 11), col - rowOffset);
						if (movingCount > 0)
							tileSpr[col - rowOffset].setPosition(tileSpr[col - rowOffset].getX(),
									tileSpr[col - rowOffset].getY() + 4);
						else {
							tileSpr[col - rowOffset]
									.setPosition(tileSpr[col - (rowOffset + 11)].getX(),
											tileSpr[col - (rowOffset + 11)].getY());
							tileSpr[col - rowOffset]
									.setCurrentTileIndex(tileSpr[col - (rowOffset + 11)]
											.getCurrentTileIndex());
						}

					} else {
						if (col - rowOffset > 0) {
							if (movingCount == 0) {
								int frame = Math.abs(randomPos.nextInt() % clrCount);

								if (tileSpr[col - rowOffset].getCurrentTileIndex() != trasprnt)
									tileSpr[col - rowOffset]
											.setCurrentTileIndex(candyFrames[frame]);

								tileSpr[col - rowOffset].setPosition(tileSpr[col - rowOffset]
										.getX(), tileSpr[col - rowOffset].getY() - 56);
							} else {
								if (tileSpr[col - rowOffset].getCurrentTileIndex() != trasprnt)
									tileSpr[col - rowOffset].setPosition(
											tileSpr[col - rowOffset].getX(),
											tileSpr[col - rowOffset].getY() + 4);
							}
						}
					}

					if (((movingCount >= 14 || randomCheck))) {
						if ((rowOffset + 11 >= 110) && loopcheck[1]) {
							checkingLockForloop(col - 11, col);
							loopcheck[1] = false;
						}
					}
				} else {
					if ((movingCount >= 14 || randomCheck)) {
						lockPresent = false;
						lockSpr[lockValue2].setCurrentTileIndex(1);
					}
				} 
				
				if (col - 1 != lockCol[lockValue1]) {
					if ((movingCount >= 14 || randomCheck)
							&& rowOffset == 11)
						checkingLockForloop1(col - 1 - 11, col - 1, 2);
					
					if (((col - 1 - (rowOffset + 11) >= 0) && tileSpr[col - 1 - (rowOffset + 11)]
							.getCurrentTileIndex() != trasprnt && tileSpr[col - 1
							- rowOffset].getCurrentTileIndex() != trasprnt)) {
						if ((movingCount >= 14 || randomCheck))
							checkingLockForloop(col - 1 - (rowOffset + 11),
									col - 1 - rowOffset);
						if (movingCount > 0)
							tileSpr[col - 1 - rowOffset].setPosition(
									tileSpr[col - 1 - rowOffset].getX(),
									tileSpr[col - 1 - rowOffset].getY() + 4);
						else {
							tileSpr[col - 1 - rowOffset]
									.setCurrentTileIndex(tileSpr[col - 1
											- (rowOffset + 11)].getCurrentTileIndex());
							tileSpr[col - 1 - rowOffset]
									.setPosition(tileSpr[col - 1 - (rowOffset + 11)]
											.getX(),
											tileSpr[col - 1 - (rowOffset + 11)].getY());
						}
						
					} else {
						if (col - 1 - rowOffset > 0) {
							if (movingCount == 0) {
								int frame = Math.abs(randomPos.nextInt() % clrCount);
								
								if (col - 1 - rowOffset > 0
										&& tileSpr[col - 1 - rowOffset]
												.getCurrentTileIndex() != trasprnt)
									tileSpr[col - 1 - rowOffset]
											.setCurrentTileIndex(candyFrames[frame]);
								
								tileSpr[col - 1 - rowOffset].setPosition(
										tileSpr[col - 1 - rowOffset].getX(),
										tileSpr[col - 1 - rowOffset].getY() - 56);
							} else {
								if (tileSpr[col - 1 - rowOffset].getCurrentTileIndex() != trasprnt)
									tileSpr[col - 1 - rowOffset].setPosition(
											tileSpr[col - 1 - rowOffset].getX(),
											tileSpr[col - 1 - rowOffset].getY() + 4);
							}
						}
					}

					if (((movingCount >= 14 || randomCheck))) {
						if ((rowOffset + 11 >= 110) && loopcheck[2]) {

							checkingLockForloop(col - 1 - 11, col - 1);
							loopcheck[2] = false;
						}
					}
				} else {
					if ((movingCount >= 14 || randomCheck)) {
						lockPresent = false;
						lockSpr[lockValue1].setCurrentTileIndex(1);
					}
				} 


			}

		}

		// Exception condition for the first row

		else {

			// A row with no tile above: at commit, each of the three tiles gets an independent
			// random frame and is lifted 56 pixels.
			if (movingCount == 0) {
				int frameRight = Math.abs(randomPos.nextInt() % clrCount);
				int frameLeft = Math.abs(randomPos.nextInt() % clrCount);
				int frameCenter = Math.abs(randomPos.nextInt() % clrCount);

				if ((col + 1 < 110 && tileSpr[col + 1].getCurrentTileIndex() != trasprnt)) {
					checkingLock(col + 1);

					if (lockPresent) {
						lockPresent = false;
						lockSpr[lockValue].setCurrentTileIndex(1);
					}

					else {

						tileSpr[col + 1].setCurrentTileIndex(candyFrames[frameRight]);
					}

					tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
							tileSpr[col + 1].getY() - 56);
				}

				if ((col - 1 >= 0 && tileSpr[col - 1].getCurrentTileIndex() != trasprnt)) {

					tileSpr[col - 1].setCurrentTileIndex(candyFrames[frameLeft]);
					checkingLock1(col - 1);

					if (lockPresent) {
						lockSpr[lockValue1].setCurrentTileIndex(1);
						lockPresent = false;

					} else
						tileSpr[col - 1].setCurrentTileIndex(candyFrames[frameLeft]);
					tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
							tileSpr[col - 1].getY() - 56);

				}

				if ((col < 110 && col >= 0 && tileSpr[col].getCurrentTileIndex() != trasprnt)) {
					checkingLock2(col);

					if (lockPresent) {
						lockSpr[lockValue2].setCurrentTileIndex(1);
						lockPresent = false;
					} else
						tileSpr[col].setCurrentTileIndex(candyFrames[frameCenter]);
					tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY()
							- 56);
				}
			} else {
				// col > 0 keeps col - 1 on the board.
				if ((col > 0 && col < 110)) {

					if (tileSpr[col].getCurrentTileIndex() != trasprnt)
						tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col]
								.getY() + 4);

					if (tileSpr[col - 1].getCurrentTileIndex() != trasprnt)
						tileSpr[col - 1].setPosition(tileSpr[col - 1].getX(),
								tileSpr[col - 1].getY() + 4);

					if (tileSpr[col + 1].getCurrentTileIndex() != trasprnt)
						tileSpr[col + 1].setPosition(tileSpr[col + 1].getX(),
								tileSpr[col + 1].getY() + 4);

				}
			}

		}

		// Adds 10 on every call that meets this condition, not once per match.
		if (((movingCount >= 14 || randomCheck))) {
			cond1 = false;
			score = score + 10;

		}

	}

	/**
	 * Clears a vertical run of three cells (tempVal-11, tempVal, tempVal+11). Rows are 11 cells
	 * wide, so 33 is three rows, and everything above the run drops by three rows. The method is
	 * called once per animation step. At movingCount 0, frames are copied and positions reset.
	 * While movingCount > 0, tiles only slide down 12 px. At movingCount >= 14, or when
	 * randomCheck is set, the step is finalized. 14 steps × 12 px = 168 = 84 * 2, so a refilled
	 * cell lifted 168 px returns to its starting y.
	 */
	public void cond9Changes(int tempVal)
	{

		// Shifts only when the cell three rows up exists and neither it nor tempVal is
		// transparent. Transparent cells are holes that are never moved or refilled.
		if ((tempVal - 33 >= 0)
				&& !(tileSpr[(tempVal - 33)].getCurrentTileIndex() == trasprnt)
				&& !(tileSpr[tempVal].getCurrentTileIndex() == trasprnt)) {
			// Sets lockValue to the lock on this cell, or to the trailing 0 entry when there is
			// none; the comparison below then decides whether the cell is locked.
			checkingLock(tempVal);

			// A locked cell keeps its tile; the clear is spent on opening the lock instead (see
			// the else branch).
			if (tempVal!=lockCol[lockValue]) {
				if (movingCount > 0) {

					tileSpr[tempVal].setPosition(tileSpr[tempVal].getX(),
							tileSpr[tempVal].getY() + 12);
				} else {
					tileSpr[tempVal]
							.setCurrentTileIndex(tileSpr[tempVal - 33]
									.getCurrentTileIndex());

					tileSpr[tempVal].setPosition(tileSpr[tempVal - 33].getX(),
							tileSpr[tempVal - 33].getY());

				}
			}
			if (tempVal!=lockCol[lockValue]) {
				if (movingCount >= 14 || randomCheck) {
					checkingLockForloop(tempVal-33,tempVal);
				}

				// x takes the values 33, 66 and 99, so the cells one, two and three runs higher
				// each pull from three rows further up.
				for (int x = 33; x < 110; x = x + 33) {
					if ((tempVal - (x + 33)) >= 0 && !(tileSpr[tempVal - (x + 33)].getCurrentTileIndex() == trasprnt)&& !(tileSpr[tempVal - x].getCurrentTileIndex() == trasprnt)) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop(tempVal-(x+33),tempVal - x);
						}

						if (movingCount > 0) {

							tileSpr[tempVal - x].setPosition(
									tileSpr[tempVal - x].getX(),
									tileSpr[tempVal - x].getY() + 12);

						} else {

							tileSpr[tempVal - x]
									.setCurrentTileIndex(tileSpr[tempVal
											- (x + 33)].getCurrentTileIndex());

							tileSpr[tempVal - x]
									.setPosition(tileSpr[tempVal - (x + 33)]
											.getX(),
											tileSpr[tempVal - (x + 33)].getY());

						}
					} else if ((tempVal - x) >= 0) {
						if (movingCount == 0) {
							// nextInt() can be negative, so % yields -(clrCount-1)..clrCount-1 and
							// abs maps it into 0..clrCount-1. clrCount must be positive (zero
							// throws) and no larger than candyFrames.length.
							int a = Math.abs(randomPos.nextInt() % clrCount);
							if (tileSpr[tempVal - x].getCurrentTileIndex() != trasprnt) {
								tileSpr[tempVal - x]
										.setCurrentTileIndex(candyFrames[a]);
							}

							tileSpr[tempVal - x].setPosition(
									tileSpr[tempVal - x].getX(),
									tileSpr[tempVal - x].getY() - 84 * 2);

						} else {
							if (tileSpr[tempVal - x].getCurrentTileIndex() != trasprnt)
								tileSpr[tempVal - x].setPosition(
										tileSpr[tempVal - x].getX(),
										tileSpr[tempVal - x].getY() + 12);

						}
					}
				}
			}else {
				// The lock absorbs this clear. Frame 1 marks it opened, and lockPresent is reset
				// for the next lookup.
				if (movingCount >= 14 || randomCheck ) {
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent = false;
				}

			}

		} else if (tempVal < 110 && tempVal >= 0) {
			if (movingCount == 0) {

				int a = Math.abs(randomPos.nextInt() % clrCount);

				if (tileSpr[tempVal].getCurrentTileIndex() != trasprnt) {
					checkingLock(tempVal);
					if (lockPresent) {

						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					} else {

						tileSpr[tempVal]
								.setCurrentTileIndex(candyFrames[a]);

					}
					tileSpr[tempVal].setPosition(tileSpr[tempVal].getX(),
							tileSpr[tempVal].getY() - 84 * 2);

				}
			} else {
				if (tileSpr[tempVal].getCurrentTileIndex() != trasprnt)
					tileSpr[tempVal].setPosition(tileSpr[tempVal].getX(),
							tileSpr[tempVal].getY() + 12);

			}

		}
		// Same shift for the lower cell of the run, tempVal+11, whose source is tempVal-22.
		if ((tempVal - 22 >= 0)
				&& !(tileSpr[(tempVal - 22)].getCurrentTileIndex() == trasprnt)
				&& !(tileSpr[(tempVal + 11)].getCurrentTileIndex() == trasprnt)) {

			checkingLock(tempVal + 11);
			if (tempVal + 11!=lockCol[lockValue]) {
				if (movingCount > 0) {

					tileSpr[(tempVal + 11)].setPosition(
							tileSpr[(tempVal + 11)].getX(),
							tileSpr[(tempVal + 11)].getY() + 12);
				} else {
					tileSpr[(tempVal + 11)]
							.setCurrentTileIndex(tileSpr[(tempVal + 11) - 33]
									.getCurrentTileIndex());

					tileSpr[(tempVal + 11)].setPosition(
							tileSpr[(tempVal + 11) - 33].getX(),
							tileSpr[(tempVal + 11) - 33].getY());

				}
			}
			if (tempVal + 11!=lockCol[lockValue]) {
				if (movingCount >= 14 || randomCheck) {
					checkingLockForloop((tempVal + 11)-33,tempVal + 11);
				}

				for (int x = 33; x < 110; x = x + 33) {
					if (((tempVal + 11) - (x + 33)) >= 0
							&& !(tileSpr[(tempVal + 11) - (x + 33)]
									.getCurrentTileIndex() == trasprnt)
							&& !(tileSpr[(tempVal + 11) - x]
									.getCurrentTileIndex() == trasprnt)) {
						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop((tempVal + 11)-(x + 33),(tempVal + 11) - x);
						}
						if (movingCount > 0) {

							tileSpr[(tempVal + 11) - x].setPosition(
									tileSpr[(tempVal + 11) - x].getX(),
									tileSpr[(tempVal + 11) - x].getY() + 12);

						} else {

							tileSpr[(tempVal + 11) - x]
									.setCurrentTileIndex(tileSpr[(tempVal + 11)
											- (x + 33)].getCurrentTileIndex());

							tileSpr[(tempVal + 11) - x]
									.setPosition(
											tileSpr[(tempVal + 11) - (x + 33)]
													.getX(),
											tileSpr[(tempVal + 11) - (x + 33)]
													.getY());

						}
					} else if ((tempVal + 11) - x < 110
							&& (tempVal + 11) - x >= 0) {

						if (movingCount == 0) {

							int a = Math.abs(randomPos.nextInt() % clrCount);

							if (tileSpr[(tempVal + 11) - x]
									.getCurrentTileIndex() != trasprnt) {
								tileSpr[(tempVal + 11) - x]
										.setCurrentTileIndex(candyFrames[a]);
							}

							tileSpr[(tempVal + 11) - x].setPosition(
									tileSpr[(tempVal + 11) - x].getX(),
									tileSpr[(tempVal + 11) - x].getY() - 84 * 2);

						} else {
							if (tileSpr[(tempVal + 11) - x]
									.getCurrentTileIndex() != trasprnt)
								tileSpr[(tempVal + 11) - x]
										.setPosition(tileSpr[(tempVal + 11) - x]
												.getX(),
												tileSpr[(tempVal + 11) - x]
														.getY() + 12);

						}
					}
				}
			}else {
				if (movingCount >= 14 || randomCheck ) {
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent = false;
				}

			}

		} else if ((tempVal + 11) < 110) {

			if (movingCount == 0) {
				int a = Math.abs(randomPos.nextInt() % clrCount);
				if (tileSpr[tempVal + 11].getCurrentTileIndex() != trasprnt) {
					lockPresent = false;
					checkingLock(tempVal + 11);
					if (lockPresent) {
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					} else {

						tileSpr[tempVal + 11]
								.setCurrentTileIndex(candyFrames[a]);

					}
					tileSpr[tempVal + 11].setPosition(
							tileSpr[tempVal + 11].getX(),
							tileSpr[tempVal + 11].getY() - 84 * 2);

				}
			} else {
				if (tileSpr[tempVal + 11].getCurrentTileIndex() != trasprnt)
					tileSpr[tempVal + 11].setPosition(
							tileSpr[tempVal + 11].getX(),
							tileSpr[tempVal + 11].getY() + 12);

			}

		}

		// Same shift for the upper cell of the run, tempVal-11, whose source is tempVal-44.
		if ((tempVal - 44 >= 0)
				&& !(tileSpr[(tempVal - 44)].getCurrentTileIndex() == trasprnt)
				&& !(tileSpr[(tempVal - 11)].getCurrentTileIndex() == trasprnt)) {

			checkingLock(tempVal - 11);
			if (tempVal - 11!=lockCol[lockValue]) {
				if (movingCount > 0) {

					tileSpr[(tempVal - 11)].setPosition(
							tileSpr[(tempVal - 11)].getX(),
							tileSpr[(tempVal - 11)].getY() + 12);
				} else {
					tileSpr[(tempVal - 11)]
							.setCurrentTileIndex(tileSpr[(tempVal - 11) - 33]
									.getCurrentTileIndex());

					tileSpr[(tempVal - 11)].setPosition(
							tileSpr[(tempVal - 11) - 33].getX(),
							tileSpr[(tempVal - 11) - 33].getY());

				}
			}
			if (tempVal - 11!=lockCol[lockValue]) {
				if (movingCount >= 14 || randomCheck) {
					checkingLockForloop((tempVal - 11)-33,(tempVal - 11));
				}

				for (int x = 33; x < 110; x = x + 33) {
					if (((tempVal - 11) - (x + 33)) >= 0
							&& !(tileSpr[(tempVal - 11) - (x + 33)]
									.getCurrentTileIndex() == trasprnt)
							&& !(tileSpr[(tempVal - 11) - x]
									.getCurrentTileIndex() == trasprnt)) {

						if (movingCount >= 14 || randomCheck) {
							checkingLockForloop((tempVal - 11)-(x + 33),(tempVal - 11) - x);
						}
						if (movingCount > 0) {

							tileSpr[(tempVal - 11) - x].setPosition(
									tileSpr[(tempVal - 11) - x].getX(),
									tileSpr[(tempVal - 11) - x].getY() + 12);

						} else {

							tileSpr[(tempVal - 11) - x]
									.setCurrentTileIndex(tileSpr[(tempVal - 11)
											- (x + 33)].getCurrentTileIndex());

							tileSpr[(tempVal - 11) - x]
									.setPosition(
											tileSpr[(tempVal - 11) - (x + 33)]
													.getX(),
											tileSpr[(tempVal - 11) - (x + 33)]
													.getY());

						}
					} else if (((tempVal - 11) - x) >= 0 && tempVal < 110) {

						if (movingCount == 0) {
							int a = Math.abs(randomPos.nextInt() % clrCount);
							if (tileSpr[(tempVal - 11) - x]
									.getCurrentTileIndex() != trasprnt) {
								tileSpr[(tempVal - 11) - x]
										.setCurrentTileIndex(candyFrames[a]);
							}

							tileSpr[(tempVal - 11) - x].setPosition(
									tileSpr[(tempVal - 11) - x].getX(),
									tileSpr[(tempVal - 11) - x].getY() - 84 * 2);

						} else {
							if (tileSpr[(tempVal - 11) - x]
									.getCurrentTileIndex() != trasprnt)
								tileSpr[(tempVal - 11) - x]
										.setPosition(tileSpr[(tempVal - 11) - x]
												.getX(),
												tileSpr[(tempVal - 11) - x]
														.getY() + 12);

						}
					}
				}
			}else {
				if (movingCount >= 14 || randomCheck ) {
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent = false;
				}

			}

		} else if ((tempVal - 11) >= 0 && tempVal < 110) {

			if (movingCount == 0) {
				int a = Math.abs(randomPos.nextInt() % clrCount);
				if (tileSpr[tempVal - 11].getCurrentTileIndex() != trasprnt) {
					lockPresent = false;
					checkingLock(tempVal - 11);
					if (lockPresent) {
						lockSpr[lockValue].setCurrentTileIndex(1);
						lockPresent = false;
					} else {

						tileSpr[tempVal - 11]
								.setCurrentTileIndex(candyFrames[a]);

					}
					tileSpr[tempVal - 11].setPosition(
							tileSpr[tempVal - 11].getX(),
							tileSpr[tempVal - 11].getY() - 84 * 2);

				}
			} else {
				if (tileSpr[tempVal - 11].getCurrentTileIndex() != trasprnt)
					tileSpr[tempVal - 11].setPosition(
							tileSpr[tempVal - 11].getX(),
							tileSpr[tempVal - 11].getY() + 12);

			}

		}

		// Scored once per cleared run, on the finalizing step; clearing cond9 stops later steps
		// from repeating it.
		if (movingCount >= 14 || randomCheck) {
			cond9 = false;
			score = score + 10;
		}
	}

	/**
	 * Runs every animation step for the pending effects in cond1..cond16, and the order matters.
	 * cond4, cond2 and cond3 exclude each other. cond10, cond12 and cond11 clear cond7, cond9 (and
	 * cond3) before those are tested further down, so a larger effect suppresses the smaller ones
	 * in the same step.
	 */
	public void changeFrames(int tempVal) {

		if (cond4) {
			cond4Changes(tempVal);

		} else if (cond2) {

			cond2Changes(tempVal);

		} else if (cond3 && !cond11) {

			Cond3Changes(tempVal);

		}

		if (cond5) {
			cond5Changes(tempVal);
		} else if (cond6) {
			cond6Changes(tempVal);
		}
		if (cond14) {
			cond14Changes(tempVal);
		} else if (cond10) {
			con10Changin(tempVal);
			// Effects run every step, but scoring, star placement and clearing the flag happen
			// only on the finalizing step.
			if (movingCount >= 14 || randomCheck) {
				if ((level < 12 && level > 5 && (cond15 || cond13))
						|| level >= 12) {
					if (LevelUnlocked < level + 1 && LevelUnlocked != 30 && starCount < 4) {

						// Makes up to 99 random tries over cells 0..98 for one with a frame below
						// 10, and the first hit becomes a star. If every try misses, no star is
						// placed. This only happens while the next level is still locked,
						// LevelUnlocked isn't 30, and starCount is below 4.
						for (int tries = 0; tries < 99; tries++) {
							int n = Math.abs(randomPos.nextInt() % 99);
							if (tileSpr[n].getCurrentTileIndex() < 10) {

								tileSpr[n].setCurrentTileIndex(starFrame);
								break;
							}
						}
					}
				}
				score = score + 50;
				cond10 = false;
			}
			// Cleared on every step, not only the last, so the smaller effects stay off for the
			// whole animation.
			cond11 = false;
			cond12 = false;
			cond9 = false;
			cond7 = false;
		} else if (cond13) {
			cond13changes(tempVal);
		}
		if (cond12) {
			cond12Change(tempVal);
			if (movingCount >= 14 || randomCheck) {
				if (cond15) {
					if (LevelUnlocked < level + 1 && level > 5 && LevelUnlocked != 30 && starCount < 4) {

						for (int tries = 0; tries < 99; tries++) {
							int n = Math.abs(randomPos.nextInt() % 99);
							if (tileSpr[n].getCurrentTileIndex() < 10) {

								tileSpr[n].setCurrentTileIndex(starFrame);
								break;
							}
						}
					}
				}
				cond12 = false;
				score = score + 10;
			}
			cond7 = false;
			cond9 = false;
		} else if (cond11) {
			cond11Change(tempVal);
			if (movingCount >= 14 || randomCheck) {
				if (cond15) {
					if (LevelUnlocked < level + 1 && level > 5 && LevelUnlocked != 30 && starCount < 4) {

						for (int tries = 0; tries < 99; tries++) {
							int n = Math.abs(randomPos.nextInt() % 99);
							if (tileSpr[n].getCurrentTileIndex() < 10) {

								tileSpr[n].setCurrentTileIndex(starFrame);
								break;
							}
						}
					}
				}
				cond11 = false;
				score = score + 10;
			}

			cond9 = false;
			cond3 = false;
		}
		if (cond15) {
			cond15Changes(tempVal);
		}
		if (cond7 && !cond10 && !cond12) {
			con7Changin(tempVal);
			if (movingCount >= 14 || randomCheck) {
				cond7 = false;
				score = score + 50;
			}
		}
		if (cond1) {
			cond1Changes(tempVal);
		}
		if (cond9) {
			cond9Changes(tempVal);
		}
		if (cond8) {
			cond8 = false;
		}
		if (cond16) {
			cond16 = false;

		}
		// Only once frames are settled: rescans cells 11..98 for each target's frame. A later
		// match overwrites an earlier one, and the else-if lets a cell count for one target only.
		if (movingCount == 0) {
			for (int x = 11; x < 99; x++) {
				if (tileSpr[x].getCurrentTileIndex() == targetFrames[0]
						&& !targetObjBool[0]) {
					targetCol1 = x;

				} else if (tileSpr[x].getCurrentTileIndex() == targetFrames[1]
						&& !targetObjBool[1]) {
					targetCol2 = x;

				} else if (tileSpr[x].getCurrentTileIndex() == targetFrames[2]
						&& !targetObjBool[2]) {
					targetCol3 = x;

				} else if (tileSpr[x].getCurrentTileIndex() == targetFrames[3]
						&& !targetObjBool[3]) {
					targetCol4 = x;

				}
			}

		}
		// Targets flagged in targetObjBool stay put; the others follow their tile, including
		// mid-slide.
		if (!targetObjBool[3])
			targetObj[3].setPosition(tileSpr[targetCol4].getX(),
					tileSpr[targetCol4].getY());
		if (!targetObjBool[2])
			targetObj[2].setPosition(tileSpr[targetCol3].getX(),
					tileSpr[targetCol3].getY());
		if (!targetObjBool[1])
			targetObj[1].setPosition(tileSpr[targetCol2].getX(),
					tileSpr[targetCol2].getY());
		if (!targetObjBool[0])
			targetObj[0].setPosition(tileSpr[targetCol1].getX(),
					tileSpr[targetCol1].getY());

	}

	/**
	 * Drops the column above tempVal by one row (11 cells). It walks upward so each cell reads the
	 * one above before that one is overwritten; walking downward would smear one frame down the
	 * whole column. The top cell, and any cell under a transparent one, gets a random candy. A
	 * lock on tempVal is opened and hidden.
	 */
	public void checkingTarget(int tempVal) {
		checkingLock(tempVal);
		if (tempVal==lockCol[lockValue]) {
			lockSpr[lockValue].setCurrentTileIndex(1);
			lockSpr[lockValue].setVisible(false);
		}
		for (int x = tempVal; x >= 0; x = x - 11) {
			if ((x - 11) >= 0) {
				if (tileSpr[x - 11].getCurrentTileIndex() != trasprnt) {

					tileSpr[x]
							.setCurrentTileIndex(tileSpr[x - 11]
									.getCurrentTileIndex());

					if (tileSpr[x - 11].getCurrentTileIndex() == targetFrames[0]) {

						targetCol1 = x;
					}
					if (tileSpr[x - 11].getCurrentTileIndex() == targetFrames[1]) {

						targetCol2 = x;
					}
					if (tileSpr[x - 11].getCurrentTileIndex() == targetFrames[2]) {

						targetCol3 = x;
					}
					if (tileSpr[x - 11].getCurrentTileIndex() == targetFrames[3]) {

						targetCol4 = x;
					}
				} else {

					int a = Math.abs(randomPos.nextInt() % clrCount);
					if (x >= 0) {
						if (tileSpr[x].getCurrentTileIndex() != trasprnt) {
							tileSpr[x].setCurrentTileIndex(candyFrames[a]);
						}
					}
				}

			} else {

				int a = Math.abs(randomPos.nextInt() % clrCount);
				if (x >= 0) {
					if (tileSpr[x].getCurrentTileIndex() != trasprnt) {
						tileSpr[x].setCurrentTileIndex(candyFrames[a]);
					}
				}
			}
		}
	}
	public void checkingLockForloop(int a,int b)
	{
		
	}
	public void checkingLockForloop1(int a,int b,int c)
	{
		
		
	}
	/**
	 * Opens and hides every unopened lock (frame 0) on tempVal.
	 */
	public void checkingLockDisabl(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockSpr[locks].setCurrentTileIndex(1);	
				lockSpr[locks].setVisible(false);
			}
		}
	}
	/**
	 * Finds an unopened lock (frame 0) on tempVal, and if several match, the last one wins.
	 * lockValue falls back to the last entry, the trailing 0 (a border cell), when nothing
	 * matches. lockPresent is only ever set here, never cleared, so callers reset it after
	 * spending the lock.
	 */
	public void checkingLock(int tempVal)
	{
		lockValue=lockCol.length-1;
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue=lockCol.length-1;
		}
	}
	/**
	 * Like checkingLock but writes lockValue1 without resetting it first, so if lockPresent is
	 * already true and nothing matches, the old index stays; with lockPresent false it falls back
	 * to the trailing 0 entry. checkingLock2..6 behave the same way.
	 */
	public void checkingLock1(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue1=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue1=lockCol.length-1;
		}
	}
	public void checkingLock2(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue2=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue2=lockCol.length-1;
		}
	}
	public void checkingLock3(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue3=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue3=lockCol.length-1;
		}
	}
	
	public void checkingLock4(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue4=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue4=lockCol.length-1;
		}
	}
	public void checkingLock5(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue5=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue5=lockCol.length-1;
		}
	}
	public void checkingLock6(int tempVal)
	{
		for (int locks = 0; locks < lockCol.length; locks++) {
			if (tempVal == lockCol[locks]
					&& lockSpr[locks].getCurrentTileIndex() == 0) {
				lockValue6=locks;
				lockPresent=true;
			}
		}
		if (!lockPresent) {
			lockValue6=lockCol.length-1;
		}
	}

	/**
	 * Game activity whose board is the 110-entry tileSpr array, with lock overlays in lockSpr. Board
	 * indices are compared with lockCol entries.
	 */
	
	/**
	 * Called once per animation step, in five lanes: col-22, col-11, col, col+11 and col+22. In
	 * each lane the tile at the lane index takes the place of the tile 55 below it, and the tile
	 * 55 lower still is handled the same way. While movingCount > 0 the affected tiles only slide
	 * 12 px down. When movingCount is 0 they snap to their source's frame and position. Tiles
	 * whose source is missing or transparent get a new random candy and are lifted 280 px.
	 */
	public void con10Changin(int col){
		
		// Copy only when both the target and its source exist and are not transparent. Otherwise
		// the lane falls to the refill branch further down.
		if((col-55) >=0 && tileSpr[col-55].getCurrentTileIndex()!=trasprnt && tileSpr[col].getCurrentTileIndex()!=trasprnt ){
			checkingLock(col);
			// A tile at the locked index stays put. lockValue must already point at a valid
			// lockCol entry, because checkingLock runs first.
			if(col != lockCol[lockValue]){
				if(movingCount>0)
					tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY()+12);
				else{
					// Index col is copied before col-55 is overwritten in the loop below.
					// Reversing the order would copy the already-updated frame.
					tileSpr[col].setCurrentTileIndex(tileSpr[col-55].getCurrentTileIndex());
					tileSpr[col].setPosition(tileSpr[col-55].getX(), tileSpr[col-55].getY());
				}
			}
			if(col != lockCol[lockValue]){
				// Lock handling only runs from step 14 on, or when randomCheck is set.
				if(movingCount >= 14 || randomCheck){
					checkingLockForloop(col-55,col);}
		
			// With x starting at 55 and stopping below 110, this loop body runs exactly once. For
			// col=80 it moves tile 25 from tile -30, which fails the >= 0 test, so tile 25 is
			// refilled.
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if(((col-x)-(5*11)) >= 0 && tileSpr[(col-x)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col-x].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop((col-x)-(5*11),col-x);
					
					if(movingCount>0)
						tileSpr[col-x].setPosition(tileSpr[col-x].getX(), tileSpr[col-x].getY()+12);
					else{
						tileSpr[col-x].setCurrentTileIndex(tileSpr[(col-x)-(5*11)].getCurrentTileIndex());
						tileSpr[col-x].setPosition(tileSpr[(col-x)-(5*11)].getX(), tileSpr[(col-x)-(5*11)].getY());
					}	
				}else if((col-x)>=0 && (col-x)<110){
					// A new colour is given only on the final step (movingCount == 0). Earlier
					// steps just keep the tile sliding.
					if(movingCount == 0){
							// The remainder may be negative, so abs keeps the index in
							// 0..clrCount-1. With nextInt() = -17 and clrCount = 5, -17 % 5 = -2,
							// giving 2. clrCount must be at least 1, or the modulo throws.
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							// A transparent tile keeps its frame but is still lifted 280 px.
							if(tileSpr[col-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[col-x].setCurrentTileIndex(candyFrames[randColor]);
							tileSpr[col-x].setPosition(tileSpr[col-x].getX(), tileSpr[col-x].getY()-280);
					}else if(tileSpr[col-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[col-x].setPosition(tileSpr[col-x].getX(), tileSpr[col-x].getY()+12);
				}
			}	
			}else{
				if(movingCount >= 14 || randomCheck){
					// Frame 1 on the lock sprite, with lockPresent cleared, marks that lock as
					// released.
					lockSpr[lockValue].setCurrentTileIndex(1);
					lockPresent=false;
				}	
			}
		}else if(col >=0 && col < 110){
			// Refill path when the lane tile has no usable source. If a lock sits there, the lock
			// is released instead of the colour being replaced.
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(col >=0 && col < 110 && tileSpr[col].getCurrentTileIndex()!=trasprnt){
					checkingLock(col);
					if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
					else
						tileSpr[col].setCurrentTileIndex(candyFrames[randColor]);
					tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY()-280);	
					}	
			}else if(tileSpr[col].getCurrentTileIndex()!=trasprnt)
				tileSpr[col].setPosition(tileSpr[col].getX(), tileSpr[col].getY()+12);
		}
		
		// Same steps as for col, for lane col+22. Its lock comparison uses lockValue1 from
		// checkingLock1.
		if(((col+(2*11))-(5*11)) >=0 && tileSpr[(col+(2*11))-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col+(2*11)].getCurrentTileIndex()!=trasprnt ){
			checkingLock1(col+(2*11));
			if(col+(2*11) != lockCol[lockValue1]){
				if(movingCount>0)
					tileSpr[col+(2*11)].setPosition(tileSpr[col+(2*11)].getX(), tileSpr[col+(2*11)].getY()+12);
				else{
					tileSpr[col+(2*11)].setCurrentTileIndex(tileSpr[(col+(2*11))-(5*11)].getCurrentTileIndex());
					tileSpr[col+(2*11)].setPosition(tileSpr[(col+(2*11))-(5*11)].getX(), tileSpr[(col+(2*11))-(5*11)].getY());
			}	
			}
			if(col+(2*11) != lockCol[lockValue1]){
			if(movingCount >= 14 || randomCheck){
				checkingLockForloop((col+(2*11))-(5*11),col+(2*11));}
		
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if((((col+(2*11))-x)-(5*11)) >= 0 && tileSpr[((col+(2*11))-x)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[(col+(2*11))-x].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop(((col+(2*11))-x)-(5*11),(col+(2*11))-x);
					
					if(movingCount>0)
						tileSpr[(col+(2*11))-x].setPosition(tileSpr[(col+(2*11))-x].getX(), tileSpr[(col+(2*11))-x].getY()+12);
					else{
						tileSpr[(col+(2*11))-x].setCurrentTileIndex(tileSpr[((col+(2*11))-x)-(5*11)].getCurrentTileIndex());
						tileSpr[(col+(2*11))-x].setPosition(tileSpr[((col+(2*11))-x)-(5*11)].getX(), tileSpr[((col+(2*11))-x)-(5*11)].getY());
					}	
				}else if(((col+(2*11))-x)>=0 && ((col+(2*11))-x)<110){
					if(movingCount == 0){
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							if(tileSpr[(col+(2*11))-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[(col+(2*11))-x].setCurrentTileIndex(candyFrames[randColor]);
							tileSpr[(col+(2*11))-x].setPosition(tileSpr[(col+(2*11))-x].getX(), tileSpr[(col+(2*11))-x].getY()-280);
					}else if(tileSpr[(col+(2*11))-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[(col+(2*11))-x].setPosition(tileSpr[(col+(2*11))-x].getX(), tileSpr[(col+(2*11))-x].getY()+12);
				}
			}	
			}else{
				if(movingCount >= 14 || randomCheck){
					lockSpr[lockValue1].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
		}else if(col+(2*11) < 110){
			
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(tileSpr[col+(2*11)].getCurrentTileIndex()!=trasprnt){
						checkingLock(col+(2*11));
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else
							tileSpr[col+(2*11)].setCurrentTileIndex(candyFrames[randColor]);	
						tileSpr[col+(2*11)].setPosition(tileSpr[col+(2*11)].getX(), tileSpr[col+(2*11)].getY()-280);
					}
			}else if(tileSpr[col+(2*11)].getCurrentTileIndex()!=trasprnt)
				tileSpr[col+(2*11)].setPosition(tileSpr[col+(2*11)].getX(), tileSpr[col+(2*11)].getY()+12);
		}
		
		// Same steps for lane col+11, using lockValue2 from checkingLock2. The inner refill test
		// has no upper bound, only >= 0.
		if(((col+11)-(5*11)) >=0 && tileSpr[(col+11)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col+11].getCurrentTileIndex()!=trasprnt ){
			checkingLock2(col+11);
			if(col+11 != lockCol[lockValue2]){
				if(movingCount>0)
					tileSpr[col+11].setPosition(tileSpr[col+11].getX(), tileSpr[col+11].getY()+12);
				else{
					tileSpr[col+11].setCurrentTileIndex(tileSpr[(col+11)-(5*11)].getCurrentTileIndex());
					tileSpr[col+11].setPosition(tileSpr[(col+11)-(5*11)].getX(), tileSpr[(col+11)-(5*11)].getY());
				}	
			}
			if(col+11 != lockCol[lockValue2]){
			if(movingCount >= 14 || randomCheck){
				checkingLockForloop((col+11)-(5*11),col+11);}
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if((((col+11)-x)-(5*11)) >= 0 && tileSpr[((col+11)-x)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[(col+11)-x].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop(((col+11)-x)-(5*11),(col+11)-x);
					
					if(movingCount>0)
						tileSpr[(col+11)-x].setPosition(tileSpr[(col+11)-x].getX(), tileSpr[(col+11)-x].getY()+12);
					else{
						tileSpr[(col+11)-x].setCurrentTileIndex(tileSpr[((col+11)-x)-(5*11)].getCurrentTileIndex());
						tileSpr[(col+11)-x].setPosition(tileSpr[((col+11)-x)-(5*11)].getX(), tileSpr[((col+11)-x)-(5*11)].getY());
					}	
				}else if(((col+11)-x)>=0){
					if(movingCount == 0){
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							if(tileSpr[(col+11)-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[(col+11)-x].setCurrentTileIndex(candyFrames[randColor]);	
							tileSpr[(col+11)-x].setPosition(tileSpr[(col+11)-x].getX(), tileSpr[(col+11)-x].getY()-280);
					}else if(tileSpr[(col+11)-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[(col+11)-x].setPosition(tileSpr[(col+11)-x].getX(), tileSpr[(col+11)-x].getY()+12);
				}
			}	
			}else{
				if(movingCount >= 14 || randomCheck){
					lockSpr[lockValue2].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
		}else if(col+11 < 110){
			
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(col+11 < 110 && tileSpr[col+11].getCurrentTileIndex()!=trasprnt){
						checkingLock(col+11);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else
							tileSpr[col+11].setCurrentTileIndex(candyFrames[randColor]);
						tileSpr[col+11].setPosition(tileSpr[col+11].getX(), tileSpr[col+11].getY()-280);	
					}
			}else if(tileSpr[col+11].getCurrentTileIndex()!=trasprnt)
				tileSpr[col+11].setPosition(tileSpr[col+11].getX(), tileSpr[col+11].getY()+12);
		}
		
		// Same steps for lane col-11, using lockValue3 from checkingLock3.
		if(((col-11)-(5*11)) >=0 && tileSpr[(col-11)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col-11].getCurrentTileIndex()!=trasprnt ){
			checkingLock3(col-11);
			if(col-11 != lockCol[lockValue3]){
				if(movingCount>0)
					tileSpr[col-11].setPosition(tileSpr[col-11].getX(), tileSpr[col-11].getY()+12);
				else{
					tileSpr[col-11].setCurrentTileIndex(tileSpr[(col-11)-(5*11)].getCurrentTileIndex());
					tileSpr[col-11].setPosition(tileSpr[(col-11)-(5*11)].getX(), tileSpr[(col-11)-(5*11)].getY());
				}	
			}
			if(col-11 != lockCol[lockValue3]){
			if(movingCount >= 14 || randomCheck){
				checkingLockForloop((col-11)-(5*11),col-11);}
				
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if((((col-11)-x)-(5*11)) >= 0 && tileSpr[((col-11)-x)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[(col-11)-x].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop(((col-11)-x)-(5*11),(col-11)-x);
					
					if(movingCount>0)
						tileSpr[(col-11)-x].setPosition(tileSpr[(col-11)-x].getX(), tileSpr[(col-11)-x].getY()+12);
					else{
						tileSpr[(col-11)-x].setCurrentTileIndex(tileSpr[((col-11)-x)-(5*11)].getCurrentTileIndex());
						tileSpr[(col-11)-x].setPosition(tileSpr[((col-11)-x)-(5*11)].getX(), tileSpr[((col-11)-x)-(5*11)].getY());
					}	
				}else if(((col-11)-x)>=0){
					if(movingCount == 0){
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							if((col-11)-x >=0 && tileSpr[(col-11)-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[(col-11)-x].setCurrentTileIndex(candyFrames[randColor]);
							tileSpr[(col-11)-x].setPosition(tileSpr[(col-11)-x].getX(), tileSpr[(col-11)-x].getY()-280);
					}else if(tileSpr[(col-11)-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[(col-11)-x].setPosition(tileSpr[(col-11)-x].getX(), tileSpr[(col-11)-x].getY()+12);
				}
			}	
			
			}else{
				if(movingCount >= 14 || randomCheck){
					lockSpr[lockValue3].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
		}else if(col-11 >= 0){
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(col-11 >=0 && tileSpr[col-11].getCurrentTileIndex()!=trasprnt){
						checkingLock(col-11);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else
							tileSpr[col-11].setCurrentTileIndex(candyFrames[randColor]);
						tileSpr[col-11].setPosition(tileSpr[col-11].getX(), tileSpr[col-11].getY()-280);
					}
			}else if(tileSpr[col-11].getCurrentTileIndex()!=trasprnt)
				tileSpr[col-11].setPosition(tileSpr[col-11].getX(), tileSpr[col-11].getY()+12);
		}
		
		// Same steps for lane col-22, using lockValue4 from checkingLock4. Each lane has its own
		// lock index, so one lane's lock lookup does not disturb the others.
		if(((col-22)-(5*11)) >=0 && tileSpr[(col-22)-(5*11)].getCurrentTileIndex()!=trasprnt && tileSpr[col-22].getCurrentTileIndex()!=trasprnt ){
			checkingLock4(col-22);
			if(col-22 != lockCol[lockValue4]){
				if(movingCount>0)
					tileSpr[col-22].setPosition(tileSpr[col-22].getX(), tileSpr[col-22].getY()+12);
				else{
					tileSpr[col-22].setCurrentTileIndex(tileSpr[(col-22)-(5*11)].getCurrentTileIndex());
					tileSpr[col-22].setPosition(tileSpr[(col-22)-(5*11)].getX(), tileSpr[(col-22)-(5*11)].getY());
				}	
			}
			if(col-22 != lockCol[lockValue4]){
			if(movingCount >= 14 || randomCheck){
				checkingLockForloop((col-22)-(5*11),col-22);}
			
			for(int x=(5*11);x<(10*11);x=x+(5*11)){//for row wise
				if((((col-22)-x)-(5*11)) >= 0 && tileSpr[(col-22)-x].getCurrentTileIndex()!=trasprnt && tileSpr[((col-22)-x)-(5*11)].getCurrentTileIndex()!=trasprnt){
					
					if(movingCount >= 14 || randomCheck)
						checkingLockForloop(((col-22)-x)-(5*11),(col-22)-x);
					
					if(movingCount>0)
						tileSpr[(col-22)-x].setPosition(tileSpr[(col-22)-x].getX(), tileSpr[(col-22)-x].getY()+12);
					else{
						tileSpr[(col-22)-x].setCurrentTileIndex(tileSpr[((col-22)-x)-(5*11)].getCurrentTileIndex());
						tileSpr[(col-22)-x].setPosition(tileSpr[((col-22)-x)-(5*11)].getX(), tileSpr[((col-22)-x)-(5*11)].getY());
					}	
				}else if(((col-22)-x)>=0){
					if(movingCount == 0){
							int randColor=Math.abs(randomPos.nextInt()%clrCount);
							if(tileSpr[(col-22)-x].getCurrentTileIndex()!=trasprnt)
								tileSpr[(col-22)-x].setCurrentTileIndex(candyFrames[randColor]);
							tileSpr[(col-22)-x].setPosition(tileSpr[(col-22)-x].getX(), tileSpr[(col-22)-x].getY()-280);
					}else if(tileSpr[(col-22)-x].getCurrentTileIndex()!=trasprnt)
						tileSpr[(col-22)-x].setPosition(tileSpr[(col-22)-x].getX(), tileSpr[(col-22)-x].getY()+12);
				}
			}	
			}else{
				if(movingCount >= 14 || randomCheck){
					lockSpr[lockValue4].setCurrentTileIndex(1);
					lockPresent=false;
				}
			}
		}else if(col-22 >= 0){
			if(movingCount == 0){
					int randColor=Math.abs(randomPos.nextInt()%clrCount);
					if(col-22 >=0 && tileSpr[col-22].getCurrentTileIndex()!=trasprnt){
						checkingLock(col-22);
						if(lockPresent){
							lockSpr[lockValue].setCurrentTileIndex(1);
							lockPresent=false;
						}
						else
							tileSpr[col-22].setCurrentTileIndex(candyFrames[randColor]);
						tileSpr[col-22].setPosition(tileSpr[col-22].getX(), tileSpr[col-22].getY()-280);
					}
			}else if(tileSpr[col-22].getCurrentTileIndex()!=trasprnt)
				tileSpr[col-22].setPosition(tileSpr[col-22].getX(), tileSpr[col-22].getY()+12);
		}
		
	}

	/**
	 * Activity driving the falling-candy board: tileSpr holds 110 board cells, lockSpr holds up to 25
	 * lock overlays, and lockCol[lockValue] names the cell currently covered by a lock.
	 */
	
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

					CylerenManager.getInstance(context).release(this);
					super.finish();
				}
			} else
				super.finish();
		}
	}
	
	public void displayAd(){
		if(cd.isConnectingToInternet()){
			
		context = this;
		CylerenManager cylerenManager = CylerenManager.getInstance(context);
		cylerenManager.setShowAt(AdPosition.IN);
		cylerenManager.displayAd(BILLBOARD_ZONE, AdType.INTERSTITIAL);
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
			if (bsuspend || pauseBool || mEngine.getScene() != gameScene || msgVisible || storePopUp){
			}
			else {
				// While a level is being played or the try-again popup waits to retry, ticks count
				// only with no message, store popup, time, bomb or bat sprite showing.
				if(levelBool || (targetCount < targetVal && !msgVisible && (!targetObjBool[0] || !targetObjBool[1] || !targetObjBool[2] || !targetObjBool[3]) && !timeSpr.isVisible() && !bombSpr.isVisible() && !batSpr.isVisible() && !batBlastSpr.isVisible()))
				{
					checkTime++;
				}
				if (gametime > 0) {
					// gametime drops by one after every gameTimeDec counted ticks; checkTime is
					// reset only in the !levelBool branch.
					if (checkTime >= gameTimeDec) {
						
						if(!levelBool){
							if (targetCount < targetVal && (!targetObjBool[0] || !targetObjBool[1] || !targetObjBool[2] || !targetObjBool[3])) {
								if (gametime > 0 && !timeSpr.isVisible() && !batSpr.isVisible() && !bombSpr.isVisible()){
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
