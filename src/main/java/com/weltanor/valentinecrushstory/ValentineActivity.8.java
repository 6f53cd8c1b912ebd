package com.weltanor.valentinecrushstory;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;

/**
 * Menu callbacks switch scenes and set state: 1 is level selection, 2 the game, 4 help, 5 about
 * and 6 the second logo scene.
 */
public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	public List<TiledTextureRegion> listTR = new ArrayList<TiledTextureRegion>();
	public List<Texture> texturelist = new ArrayList<Texture>();
	public List<TiledTextureRegion> listtextTR = new ArrayList<TiledTextureRegion>();
	private Font mFont;
	private Font smallfont;
	private Font bigfont;
	private Font xFont;
	String Lan;

	 Music bgsound;
	 Music matchMusic;
	 Music popUpMusic;
	 Music bombmusic;
	 Music batmusic;
	 Music batAniMusic;
	 Music TryagainSound;
	 Music levelCompSound;
	 Music TimeCountMusic;
	 Music click;
	
	Random randomPos;
	Scene gameScene=null;
	Scene helpScene=null;
	Scene aboutScene=null;
	public static final int[] AnimationRxC = { 1, 1 };
	AnimatedSprite box1;
	AnimatedSprite gamepausedsprite = null;
	AnimatedSprite continueSprite;
	AnimatedSprite newGameSprite;
	AnimatedSprite helpSprite;
	AnimatedSprite aboutSprite;
	Scene levelSelctionScene;
	Scene logoScene;
	Scene logoScene2;
	
	int helptextY;
	
	int checkTime;
	int state;
	int soundVal;
	
	int levelcount;
	boolean bsuspend;
	boolean pauseBool;
	boolean levelBool;
	boolean tryagainBool;
	boolean resetBool;
	boolean msgVisible;
	boolean storePopUp;
	
	private Context context;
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

							state = 2;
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
							state = 1;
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
							state = 4;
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
							state = 5;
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
			String[] folderNameArray = { new String("gfx/ingame/"), };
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

						// State 6 marks the second logo scene; checkTime is zeroed both before and
						// after timerStart.
						state = 6;
						checkTime=0;
						 timerStart();
						checkTime=0;
						mEngine.setScene(logoScene2);
					}
				}));

	}

}
