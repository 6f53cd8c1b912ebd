package com.weltanor.valentinecrushstory;

import java.util.Random;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class ValentineActivity extends BaseGameActivity implements
				Scene.IOnSceneTouchListener {
		Random randomPos;
		/**
		 * The board is 10 rows of 11 cells. Index - 11 is the cell one row up, and index + 11 one
		 * row down.
		 */
		AnimatedSprite[] tileSpr = new AnimatedSprite[110];
		AnimatedSprite[] lockSpr = new AnimatedSprite[25];
		/**
		 * Reset to false after each use here, so one lock hit does not carry over to the next
		 * cell.
		 */
		boolean lockPresent = false;


			boolean randomCheck = false;
		
		int clrCount;
		int movingCount;
		int starCount;
		boolean cond1;
		boolean cond2;
		boolean cond3;
		boolean cond4;
		boolean cond5;
		boolean cond6;
		boolean cond7;
		boolean cond9;
		boolean cond11;
		boolean cond12;
		boolean cond13;
		boolean cond15;
		int level;
		int[] candyFrames ;
		int[] lockCol;
		/**
		 * One flag per column slot: 0 for i+1, 1 for i, 2 for i-1, 3 for i-2, 4 for i+2.
		 */
		boolean[] loopcheck ;
		/**
		 * One lock index per neighbour cell (i+1, i+2, i-1, i-2, i), so checking one cell does not
		 * overwrite the lock index found for another.
		 */
		int lockValue = 0;
		int lockValue1 = 0;
		int lockValue2 = 0;
		int lockValue3 = 0;
		int lockValue4 = 0;
		int score;
		int LevelUnlocked ;
		int starFrame ;
		/**
		 * Cells showing this frame are never moved or given a new candy here, and a column shift
		 * stops at them.
		 */
		int trasprnt;

		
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
					tileSpr[i+1].setPosition(tileSpr[i+1].getX(), tileSpr[i+1].getY()-56);
				if(i+2<110)
					if(tileSpr[i+2].getCurrentTileIndex()!=trasprnt)
					tileSpr[i+2].setPosition(tileSpr[i+2].getX(), tileSpr[i+2].getY()-56);
				if(i-2>=0)
					if(tileSpr[i-2].getCurrentTileIndex()!=trasprnt)
					tileSpr[i-2].setPosition(tileSpr[i-2].getX(), tileSpr[i-2].getY()-56);
				if(i-1>=0){
					if(tileSpr[i-1].getCurrentTileIndex()!=trasprnt)
					tileSpr[i-1].setPosition(tileSpr[i-1].getX(), tileSpr[i-1].getY()-56);
				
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
		
}
