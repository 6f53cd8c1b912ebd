package com.weltanor.valentinecrushstory;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.MathUtils;

public class ValentineActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {

	SharedPreferences myPrefs;
	Scene logoScene;

	Scene levelSelctionScene;

	private Context context;

	int state;

	int backVal;
	static int bestscore;
	int aftInt1;
	int levelcount;

	public static final int[] AnimationRxC = { 1, 1 };
	public List<TiledTextureRegion> listOtherTR = new ArrayList<TiledTextureRegion>();
	public List<Texture> textureOtherlist = new ArrayList<Texture>();

	public List<TiledTextureRegion> listtextTR = new ArrayList<TiledTextureRegion>();
	public List<Texture> textureTextlist = new ArrayList<Texture>();

	public void textload() {
		try {

			// decoding size/dimension of the image
			BitmapFactory.Options opt = new BitmapFactory.Options();
			// Only the bounds are decoded, so outWidth and outHeight are filled without allocating
			// pixels.
			opt.inJustDecodeBounds = true;
			String folderNameArray[] = new String[1];

			folderNameArray[0] = new String("gfx/" + Lan + "/");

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

			folderNameArray[0] = new String("gfx/other/");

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

	TextureRegion logoTextureRegion;
	Texture logoTexture;

	int LevelUnlocked;

	AnimatedSprite continueSprite;
	AnimatedSprite newGameSprite;
	Scene shopScene = null;
	Scene menuScene = null;
	Scene gameScene = null;

	String Lan;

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

	int[] levelStars;
	int LevelVal;

	public void ReadGamedata() {

		myPrefs = getSharedPreferences("Valentine", MODE_PRIVATE);

		if (myPrefs != null) {

			// All values are stored as strings. A missing key keeps the field's current value, and
			// a non-numeric value makes parseInt throw.
			String levelcount = myPrefs.getString("LevelCount", null);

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

			if (levelcount != null)
				LevelUnlocked = Integer.parseInt(levelcount);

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
				aftInt1 = Integer.parseInt(starPopUpstring);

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

			// state 1: level selection is also reachable from the paused game
			if (mEngine.getScene() == levelSelctionScene || state == 1) {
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

			if (mEngine.getScene() == levelSelctionScene || state == 1) {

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

			if (mEngine.getScene() == levelSelctionScene || state == 1) {
				// Only unlocked levels can be started.
				if (levelcount <= LevelUnlocked) {
					bsuspend = false;
					level = levelcount;
					int randomNum = randomPos.nextInt();

					// nextInt() may be negative, so the remainder is -1, 0 or 1. abs turns it into
					// 0 or 1.
					LevelVal = Math.abs(randomNum % 2);

					sceneRemove();
					timerCancel();
					timerStart();
					init();
					LoadScene();
					levelSelctionScene.setVisible(false);
					gameScene.setVisible(true);
					bgMusicPlay();
					// state 2: game running
					state = 2;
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

	Random randomPos;
	AnimatedSprite leftArrow;
	AnimatedSprite rightArrow;
	AnimatedSprite[] LevelNumbers = new AnimatedSprite[2];
	int bombCount;
	int batCount;
	int timeCount;
	int score;
	int soundVal;
	int level;
	int swipeVisVal;
	boolean bsuspend;

}
