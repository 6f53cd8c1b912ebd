package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements Scene.IOnSceneTouchListener {
	AnimatedSprite[] tileSpr = new AnimatedSprite[110];//110 tiles

	int score;
	int level;
	int LevelUnlocked;

	boolean cond1,cond2,cond3,cond4,cond5,cond6,cond7,cond8,cond9,cond10,cond11,cond12,cond13,cond14,cond15,cond16;
	int Colvalue;

	int count;
	int movingCount;

	int starFrame; 
	int trasprnt; 
	int animationCount;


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
		if((col+2)%11!=0&&(col+1)!=0&&col+2<110&&tileSpr[col].getCurrentTileIndex()<10&&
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
		if(cond13&&col+3<110&&tileSpr[col].getCurrentTileIndex()<10&&tileSpr[col].getCurrentTileIndex()!=trasprnt&&
				tileSpr[col].getCurrentTileIndex()==tileSpr[col+3].getCurrentTileIndex()){
			Colvalue=col+1;cond5=true;
		}

		// The longer runs are tested only while count is below 1. Five across centres on col+2,
		// four down on col+11 and five down on col+22.
		if(count<1){

			if(cond13&&col+3<110&&col+4<110&&tileSpr[col].getCurrentTileIndex()<10&&tileSpr[col].getCurrentTileIndex()!=trasprnt&&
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

	int starCount;

	Random randomPos;

	boolean allFalse;
}
