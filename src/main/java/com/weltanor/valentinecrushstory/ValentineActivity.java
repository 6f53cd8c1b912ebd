package com.weltanor.valentinecrushstory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.iinmobi.adsdk.AdSdk;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import mobi.cyleren.android.ads.AdPosition;
import mobi.cyleren.android.ads.AdType;
import mobi.cyleren.android.ads.CylerenManager;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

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
	AnimatedSprite target1Show=null,target2Show=null,bombSpr=null, Lifespr=null;
	ChangeableText scoreText,BatText,bombText,timetext,levelShowtext,levelText,bestscoreText;
	int levelcount=1,gametime,LevelUnlocked=1,score,batCount=0,bombCount=0;
	SharedPreferences myPrefs;
	boolean pauseBool=false,levelBool=false;
	boolean tryagainBool=false,resetBool=false,soundBool=true;
	ChangeableText gift1CountVal,gift2CountVal,gift1Val,gift2Val,BuyBatCountText,BuyBombCountText,BuyTimeCountText;
	ChangeableText buyScore;	
	boolean bsuspend=false,Bombselected,key7press,key8press,key9press,key7shop,key8shop,key9shop,firepressed;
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
	int checkTime,helptextY=120,bombval=0,disaprTile=0,gameTimeDec=0,handCount=0,touchX,touchY,xyz;
	int animationCount;
	TestTimerTask task;
	Timer timer;
	
	
	int[] lockCol =new int[2];
	int[] levelStars = new int[30];
	boolean lockPresent;
	int level=1;	
	int Colvalue, popupYval=0;
	int LevelVal, setx, sety, swipeVisVal;
	int[] xpos = {33,38,52,33,52};
	int[] Ypos = {27,27,38,38,35};
	int RanVal=0;
	int[] candyFrames = new int[5], targetFrames = {15,16,17,18};
	int starFrame = 11, bomFrame = 13,batFrame=10,timeFrame=12, iceFrame=14, trasprnt=19;
	
	Rectangle rect;
	int gift1Count,gift2Count,BuyBatCount,BuyTimeCount, BuyBombCount,bombSelectValue,lockValue,lockValue1,lockValue2,lockValue3,lockValue4,lockValue5,lockValue6;
	int movingCount,changeframe1,changeframe2,aftInt, aftInt1, capCount,count,soxCount,bellCount,starCount,fireCount,clrCount,fire1Col,fire2Col;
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

}
