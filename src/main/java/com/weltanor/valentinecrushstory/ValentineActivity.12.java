package com.weltanor.valentinecrushstory;

import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements
		Scene.IOnSceneTouchListener {
	static int bestscore;
	SharedPreferences myPrefs;
	int level;
	int score;
	int timeCount;
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];

	int swipeVisVal;
	int aftInt1;

	int setx;
	int sety;
	int bombCount;
	int batCount;
	int LevelUnlocked;

	public List<TiledTextureRegion> listTR = new ArrayList<TiledTextureRegion>();
	int[] levelStars;

    public void SaveGame() {
    	if (bestscore < score) {
    		bestscore = score;
    	}
        int levstr = 0;
        int checkScore = 0;
        myPrefs = getSharedPreferences("Valentine",MODE_WORLD_READABLE);
        if (myPrefs != null){
            try{
                String levelRead = myPrefs.getString("LevelCount", null);
                String  ch = myPrefs.getString("BestScore", null);
                // If BestScore fails to parse, LevelCount is never read and levstr stays 0.
                if(ch != null)
                    checkScore = Integer.parseInt(ch);
                if (levelRead != null) {
                    levstr = Integer.parseInt(levelRead);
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
        if (LevelUnlocked > levstr) {
            prefsEditor.remove("LevelCount");
            prefsEditor.putString("LevelCount", ""+(LevelUnlocked));
        }
        if (checkScore < bestscore) {
            prefsEditor.remove("BestScore");
            prefsEditor.putString("BestScore", ""+(bestscore));
        }

        prefsEditor.commit();
    }

    public void savestars() {
        myPrefs = getSharedPreferences("Valentine",MODE_WORLD_READABLE);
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
        myPrefs = getSharedPreferences("Valentine",MODE_WORLD_READABLE);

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
        prefsEditor.putString("StarPopUp", ""+(aftInt1));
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
    AnimatedSprite[] aniFrames = new AnimatedSprite[37];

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

}
