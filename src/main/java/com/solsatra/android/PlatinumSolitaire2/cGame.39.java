package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Graphics;

/*
 * This part of cGame covers the search for a flower garden move, the map
 * screen update and drawing, and the arrow and map-info helpers.
 */
public class cGame extends SceneEngine {
	public static int _sub_state;
	public static long m_nUpTime;
	static int m_pointerPosX, m_pointerPosY;
	static int m_currentPointerReleasedX;
	/* Possible cards combinations */
	public static int m_nNextCombination, m_nNextCombinationLastPos,
			m_nNextCombinationX, m_nNextCombinationY, m_nNextCombination2,
			m_nNextCombinationX2, m_nNextCombinationY2;
	static int m_nFlowerGardenFreeCard;

	static boolean firstDraw = false;
		
	static byte m_mapPathPoint[];
	
	static final short m_aryBetOnLocation[] = { 100, 200, 300, 400, 500, 600 };
	static int m_nMapState;
	static int m_nMapCursorPosition, m_nMapCursorX, m_nMapCursorY, m_nMapCursorNewX, m_nMapCursorNewY, m_nMapDX, m_nMapDY;
	static int previousMapCursorPosition = 3;
	static byte[][] m_GameField;
	public static byte[][] m_nSuitStack;
	static int m_nGameType;
	static boolean isGameModeTimeAttack;
	public static boolean m_bRedrawMap;

	public static int m_nMapInstantState;
	static int m_nChooseGameButtonPos = 0;
	public static int m_nArrowX, m_nArrowY, m_nArrowOffset, m_nArrowOffsetStep = +1;
	
	public static boolean isTouchMoveR;
	public static boolean isTouchMoveL;
	
	// Finds the next possible move after the one found last time;
	// when none is left, the search starts again from the first one.
	public static boolean IsFlowerGardenHasCombination() {
		m_nNextCombination = m_nNextCombination2 = -1;

		int nCycles = 0;

// Check Up in Stack //
		for (int i = 0; i < m_nFlowerGardenFreeCard; i++) {
			nCycles++;

			// Skip moves already reported by earlier calls.
			if (nCycles <= m_nNextCombinationLastPos) continue;

			// row 6 holds the free cards
			int nCard = m_GameField[6][i];
			int nCardRank = GetRank(nCard);


			// A rank 12 card can always go to the suit stack indexed by its own suit, so no stack
			// check is needed.
			if (nCardRank == 12) {
				nCard = 0;

				m_nNextCombination = nCard;
				m_nNextCombinationX = 6;
				m_nNextCombinationY = i;
				m_nNextCombination2 = 1;
				m_nNextCombinationX2 = GetSuit(m_GameField[6][i]);
				m_nNextCombinationLastPos = nCycles;
				return true;
			} else {
				for (int j = 0; j < m_nSuitStack.length; j++) {
					// Only non-empty suit stacks are compared; n is the index of their top card.
					if (isCardExist(m_nSuitStack[j][0])) {
						int n = Cards_In_Stack(m_nSuitStack[j]) - 1;
						if (GetSuit(nCard) != GetSuit(m_nSuitStack[j][n])) continue;
						int nCard2 = m_nSuitStack[j][n];
						int nCardRank2 = GetRank(nCard2);

						// Rank 0 may follow rank 12; otherwise the rank must be exactly one higher
						// than the top card.
						if ((nCardRank == 0 && nCardRank2 == 12) || (nCardRank - nCardRank2 == 1)) {
							nCard = 0;

							m_nNextCombination = nCard;
							m_nNextCombinationX = 6;
							m_nNextCombinationY = i;
							m_nNextCombination2 = 1;
							m_nNextCombinationX2 = j;
							m_nNextCombinationLastPos = nCycles;
							return true;
						}
					}
				}
			}
		}

// Check Free Cell // 

		for (int i = 0; i < m_nFlowerGardenFreeCard; i++) {
			for (int j = 0; j < 6; j++) {
				nCycles++;
				// A first slot of 0 marks an empty column, which has no top card to take.
				if (nCycles <= m_nNextCombinationLastPos || m_GameField[j][0] == 0) continue;
				int n = Cards_In_Stack(m_GameField[j]) - 1;
				if (!isCanPutCardFlowerGarden(m_GameField[6][i], m_GameField[j][n])) continue;
				
				m_nNextCombination = 0;
				m_nNextCombination2 = 0;
				m_nNextCombinationX = j;
				m_nNextCombinationY = n;

				m_nNextCombinationX2 = 6;
				m_nNextCombinationY2 = i;

				m_nNextCombinationLastPos = nCycles;
				return true;
			}
		}

// Check Revert //            

		for (int i = 0; i < 6; i++) {
			if (m_GameField[i][0] == 0) continue;
			int nCard = m_GameField[i][Cards_In_Stack(m_GameField[i]) - 1];

			nCycles++;
			if (nCycles <= m_nNextCombinationLastPos) continue;
			
			int n = GetSuit(nCard);
			int nCardRank = GetRank(nCard);

			// Suit stacks are indexed by suit, so only the stack of the card's own suit is
			// checked.
			if (Cards_In_Stack(m_nSuitStack[n]) > 0) {
				int nCard2 = m_nSuitStack[n][Cards_In_Stack(m_nSuitStack[n]) - 1];
				int nCardRank2 = GetRank(nCard2);

				if ((nCardRank != 0 || nCardRank2 != 12) && ((nCardRank - nCardRank2) != 1)) continue;
				m_nNextCombination = 0;
				m_nNextCombinationX = i;
				m_nNextCombinationY = Cards_In_Stack(m_GameField[i]) - 1;
				m_nNextCombination2 = 1;
				m_nNextCombinationX2 = n;

				m_nNextCombinationLastPos = nCycles;
				return true;
			} else {
				if (nCardRank == 12) {
					m_nNextCombination = 0;
					m_nNextCombinationX = i;
					m_nNextCombinationY = Cards_In_Stack(m_GameField[i]) - 1;
					m_nNextCombination2 = 1;
					m_nNextCombinationX2 = n;

					m_nNextCombinationLastPos = nCycles;
					return true;
				}
			}
		}

// Check Stack //     

		for (int j = 0; j < 6; j++) {

			int nCard2 = 0;
			// nCard2 stays 0 when target column j is empty.
			if (Cards_In_Stack(m_GameField[j]) > 0) nCard2 = m_GameField[j][Cards_In_Stack(m_GameField[j]) - 1];

			for (int i = 0; i < 6; i++) {
				if (m_GameField[i][0] == 0 || i == j) continue;
				int n = Cards_In_Stack(m_GameField[i]);

				for (int k = n; k > 0; k--) {
					int nCard = m_GameField[i][k - 1];

					// Walk down from the top while each card fits on the one below. At the first
					// break, the cards underneath can no longer move as one run.
					if ((k != n) && !isCanPutCardFlowerGarden(m_GameField[i][k], m_GameField[i][k - 1])) break;

					nCycles++;
					if (nCycles <= m_nNextCombinationLastPos) continue;
					
					// An empty target is offered only if cards remain below the run (k - 1 > 0).
					// Moving a whole column into an empty one changes nothing.
					if (nCard2 == 0 && k - 1 > 0) {
						nCard = 0;
						m_nNextCombination = nCard;
						m_nNextCombination2 = 0;
						m_nNextCombinationX = i;
						m_nNextCombinationY = k - 1;

						m_nNextCombinationX2 = j;
						m_nNextCombinationY2 = 0;

						m_nNextCombinationLastPos = nCycles;
						return true;
					} else {
						if (IsCardVisible(nCard2) && isCanPutCardFlowerGarden(nCard, nCard2)) {
							m_nNextCombination = 0;
							m_nNextCombination2 = 0;
							m_nNextCombinationX = j;
							m_nNextCombinationY = Cards_In_Stack(m_GameField[j]) - 1;

							m_nNextCombinationX2 = i;
							m_nNextCombinationY2 = k - 1;

							m_nNextCombinationLastPos = nCycles;
							return true;
						}
					}
				}
			}
		}

// If Not Match All Stack - Reset Cycles and Do Next Cycle //      
		if (m_nNextCombinationLastPos > 0) {
			// This recursion runs at most once: on the second pass LastPos is 0, so if nothing
			// matches then, the call returns false.
			m_nNextCombinationLastPos = 0;
			return IsFlowerGardenHasCombination();
		}

		return false;
	}
	
	public static void updateMap() {
        if (_sub_state == 0) {
            // While the info screen is showing, setup is retried on a later frame.
            if (Show_InfoScreen()) return;
            Play_Sound(0, 3, 0, true);
            m_mapPathPoint = new byte[6];
            byte[] m_mapPathIcon = new byte[6];
            m_mapPathPoint[0] = 11;
            m_mapPathPoint[1] = 12;
            m_mapPathPoint[2] = 13;
            m_mapPathPoint[3] = 14;
            m_mapPathPoint[4] = 15;
            m_mapPathPoint[5] = 16;
            m_mapPathIcon[0] = 3;
            m_mapPathIcon[1] = 4;
            m_mapPathIcon[2] = 18;
            m_mapPathIcon[3] = 19;
            m_mapPathIcon[4] = 20;
            m_mapPathIcon[5] = 21;
            if (m_nGameType == 1) {
                if (isLocationLocked(0)) {
                    unlockLocation(0);
                }
            }
            for (int i = 0; i < 6; i++) {
				getSceneElementProperty(43, m_mapPathIcon[i]);
				// Icons of locked locations are hidden.
				m_bSceneVisible = !isLocationLocked(getLocationIndex(i));
				m_nScenePalDis = 1;
				writeShort(m_nScenePalDis);
				setSceneElementProperty(43, m_mapPathIcon[i]);
			}
			setMapInfo();
            getSceneElementProperty(43, m_mapPathPoint[m_nMapCursorPosition]);
            m_nMapCursorX = m_nSceneX;
            m_nMapCursorY = m_nSceneY;
            getSceneElementProperty(43, 30);
            m_nArrowX = m_nSceneX;
            m_nArrowY = m_nSceneY;
            BackBufferUpdate();
			// A saved game brings up yes/no dialog 16 over the map.
			if (loadGame()) Init_Yes_No(16);
        } else if (_sub_state == 2) {
             
        } else {
            switch (m_nMapState) {
                case 0:
                    int d = 0;
                    boolean isTouchConfirm = false;
                    isTouchMoveL = false;
                    isTouchMoveR = false;
					if (m_pointerPosX != -1) {
                        for (int i = 0; i < m_mapPathPoint.length; i++) {
                            if (isInRectangle(m_pointerPosX, m_pointerPosY, SCREEN_TOUCH.CITY_IMAGE_X[i], SCREEN_TOUCH.CITY_IMAGE_Y[i], 40, 40)) {
								// A release on the selected city confirms only if it was already
								// selected at the previous release. The first release just records
								// it, so two taps are needed.
								if (m_currentPointerReleasedX != -1 && i == m_nMapCursorPosition) {
                                    if (previousMapCursorPosition == m_nMapCursorPosition) {
                                        isTouchConfirm = true;
                                    } else {
                                        previousMapCursorPosition = m_nMapCursorPosition;
                                    }
                                } else {
									// Tapping another city jumps the cursor by the index
									// difference. A direction key checked below replaces this with
									// a single step.
									d = i - m_nMapCursorPosition;
								}
								break;
                            }
                        }
						
						// check if the location picture is touched to confirm
                        getSceneElementProperty(43, 25);
						
						if (isInRectangle(m_pointerPosX, m_pointerPosY, m_nSceneX, m_nSceneY, m_sceneSprites[m_nSceneSpriteID].GetFrameHeight(0), m_sceneSprites[m_nSceneSpriteID].GetFrameWidth(0)) ) {
								isTouchConfirm = true;
						}
                        // check is pressed any arrow
						touchArrows();
						// The pointer is cleared so one touch is handled only once.
						clearPointer();
					}

                    if (WasKeyPressedEx(19)) {
                        Switch_State(3, true, true);
                        Play_Sound(1, 34, 1, true);
                        return;
                    }

// Left Arrow //
                    if (isTouchMoveL || IsKeyDownEx(3) || IsKeyDown(10)  || IsKeyDown(14) || WasKeyPressedEx(2)) {
                        d = -1;

// Right Arrow //
                    } else if (isTouchMoveR || IsKeyDownEx(4) || IsKeyDown(12) || IsKeyDown(8) || WasKeyPressedEx(1)) {
                        d = +1;

                    } else if (isTouchConfirm || WasKeyPressedEx(18) || WasKeyPressedEx(5)) {
						if (!isLocationLocked(getLocationIndex(m_nMapCursorPosition))) {
							m_nLocationIndex = getLocationIndex(m_nMapCursorPosition);
							m_nChooseGameButtonPos = 0;
							firstDraw = true;
							Load_State(6);
							Play_Sound(1, 34, 1, true);
							return;
						}
                     }
                        // move the cursor towards the newly selected location
                        if (d != 0) {
                            m_nMapCursorPosition += d;

                            // The cursor wraps around at both ends of the six locations.
                            if (m_nMapCursorPosition < 0) m_nMapCursorPosition = m_mapPathPoint.length - 1;
                            if (m_nMapCursorPosition >= m_mapPathPoint.length) m_nMapCursorPosition = 0;

                            setMapInfo();

                            getSceneElementProperty(43, m_mapPathPoint[m_nMapCursorPosition]);
                            m_nMapCursorNewX = m_nSceneX;
                            m_nMapCursorNewY = m_nSceneY;

                            m_nMapDX = m_nMapDY = 0;
                            // The cursor glides 15 pixels per frame on each axis. From x 100 to
                            // 140 it goes 115, 130, then snaps to 140 once the gap is below 15.
                            if (m_nMapCursorX != m_nMapCursorNewX) m_nMapDX = (m_nMapCursorNewX > m_nMapCursorX) ? +15 : -15;
                            if (m_nMapCursorY != m_nMapCursorNewY) m_nMapDY = (m_nMapCursorNewY > m_nMapCursorY) ? +15 : -15;

                            // Input is ignored in state 1 until the cursor reaches its target.
                            m_nMapState = 1;
                        }
                    break;

                case 1:
                    if (m_nMapCursorX != m_nMapCursorNewX) {
                        if (Math_Abs(m_nMapCursorX - m_nMapCursorNewX) < 15) m_nMapCursorX = m_nMapCursorNewX;
                        else m_nMapCursorX += m_nMapDX;
                    }

                    if (m_nMapCursorY != m_nMapCursorNewY) {
                        if (Math_Abs(m_nMapCursorY - m_nMapCursorNewY) < 15) m_nMapCursorY = m_nMapCursorNewY;
                        else m_nMapCursorY += m_nMapDY;
                    }

                    if ((m_nMapCursorX == m_nMapCursorNewX) && (m_nMapCursorY == m_nMapCursorNewY)) {
                        m_nMapState = 0;
                    }

                    BackBufferUpdate();
                    break;
                 
            }


            Update_Arrows();
       }
    }

	public static int m_nLocationIndex = 2;
	public static void setMapInfo() {
		String sLocked = Text_GetString(556);
		String sLocation = Text_GetString(557);
		String sFee = Text_GetString(527) + ' ';
		
		// redraw the map unless both the new and the previous location are locked
		if (!isLocationLocked(getLocationIndex(m_nMapCursorPosition)) || !isLocationLocked(m_nLocationIndex)) {
			m_bRedrawMap = true;
		}
		
		m_nLocationIndex = getLocationIndex(m_nMapCursorPosition);
		
		if (!isLocationLocked(m_nLocationIndex)) {
			if(m_nLocationIndex == 3){
				// Location 3 takes its name from text 738 instead of 530 + index.
				sLocation = Text_GetString(738);
			}else{
				sLocation = Text_GetString(530 + m_nLocationIndex);
			}
			// m_aryBetOnLocation is indexed by location, so the index must stay within 0..5.
			sFee += "\\2" + GetMoney(m_aryBetOnLocation[m_nLocationIndex]);
			SetSoftKeys(-1, 7);
		} else{
			sFee += "\\2" + sLocked;
			SetSoftKeys(-1, 7);
		}

		getSceneElementProperty(43, 25);
		// frame 6 shows a locked location
		if (isLocationLocked(m_nLocationIndex)) {
			m_nSceneFrameID = 6;
		} else m_nSceneFrameID = m_nLocationIndex;
		setSceneElementProperty(43, 25);
		
		getSceneElementProperty(43, 24);
		m_nSceneUseString = 3;
		m_sSceneText[m_nSceneUseString] = sLocation;
		setSceneElementProperty(43, 24);

		getSceneElementProperty(43, 9);
		m_nSceneUseString = 1;
		m_sSceneText[m_nSceneUseString] = sFee;
		setSceneElementProperty(43, 9);
	}

	public static void paintMap(Graphics g) {
        if(m_bRedrawMap) {
			drawScene(g, 43, 0, 0);
			m_bRedrawMap = false;
		}
    }

	// Draws a line pixel by pixel, fading it out along its length.
	static void drawLine(Graphics g, int c, int x1, int y1, int x2, int y2) {
		// Worked example: 275 << 24 keeps 0x13, so the first pixel has alpha 19. Alpha falls to 0
		// at da 256, reads 255 at da 255, then fades by 1 per pixel. The loop stops when da
		// reaches 0, so at most 275 pixels are drawn.
		int da = 275;
		int ai = 1;

		// only the low eight bits of da end up in the alpha byte
		int color = (0xffffff & c) | (da << 24);

		boolean xDirection = x2 - x1 >= 0;
		boolean yDirection = y2 - y1 >= 0;

		int dx = (xDirection) ? 1 : -1;
		int dy = (yDirection) ? 1 : -1;

		int lengthX = Math.abs(x2 - x1);
		int lengthY = Math.abs(y2 - y1);

		int length = Math.max(lengthX, lengthY);
		int x, y;
		int d, length1;

		// The single point drawn here is drawn again by the loop below, because lengthY <= lengthX
		// holds.
		if (length == 0) {
			setARGBColor(g, color);
			g.drawLine(x1, y1, x1, y1);
		}

		if (lengthY <= lengthX) {
			x = x1;
			y = y1;
			// d is the Bresenham error term. The deltas are doubled so it stays an integer, and
			// the minor axis steps whenever d turns positive.
			d = -lengthX;

			length1 = length + 1;
			while ((length1--) > 0 && da > 0) {
				setARGBColor(g, color);
				g.drawLine(x, y, x, y);

				x += dx;
				d += (lengthY << 1);
				if (d > 0) {
					d -= (lengthX << 1);
					y += dy;
				}
				da -= ai;
				color = (0xffffff & c) | (da << 24);
            }
        } else {
			x = x1;
			y = y1;
			d = -lengthY;

			length1 = length + 1;
			while ((length1--) > 0 && da > 0) {
				setARGBColor(g, color);
				g.drawLine(x, y, x, y);

				y += dy;
				d += (lengthX << 1);

				if (d > 0) {
					d -= (lengthY << 1);
					x += dx;
				}
				da -= ai;
				color = (0xffffff & c) | (da << 24);
            }
		}
	}

    public static void Update_Arrows() {
        // The offset changes every third tick and reverses once its size exceeds 5, so it swings
        // between -6 and 6.
        if ((m_nUpTime % 3) == 0) {
            if (Math_Abs(m_nArrowOffset) > 5) m_nArrowOffsetStep = -m_nArrowOffsetStep;
            m_nArrowOffset += m_nArrowOffsetStep;
        }
    }

    static public void SetInfo_MapInstantPlay() {
		getSceneElementProperty(44, 1);
		// The button text id follows the selected button: 16 for the first.
		m_nSceneTextID = 16 + m_nChooseGameButtonPos;
		setSceneElementProperty(44, 1);

		getSceneElementProperty(44, 2);
		m_nSceneTextID = 530 + m_nLocationIndex;
		setSceneElementProperty(44, 2);

		getSceneElementProperty(44, 3);
		if (isLocationLocked(m_nLocationIndex)) {
			m_nSceneFrameID = 6;
			SetSoftKeys(-1, -2);
		} else {
			SetSoftKeys(+1, -2);
            m_nSceneFrameID = m_nLocationIndex;
		}
		setSceneElementProperty(44, 3);

		getSceneElementProperty(44, 10);
		m_nSceneFrameID = m_nChooseGameButtonPos;
		setSceneElementProperty(44, 10);

		getSceneElementProperty(44, 20);
		m_nSceneTextID = (isGameModeTimeAttack) ? 740 : 741;
		setSceneElementProperty(44, 20);

		getSceneElementProperty(44, 15);
		m_nSceneTextID = 745 + m_nMapInstantState;
		setSceneElementProperty(44, 15);

		// The arrow sits at element 30 in instant state 0 and at element 40 otherwise.
		if (m_nMapInstantState == 0) {
			getSceneElementProperty(44, 30);
			m_nArrowX = m_nSceneX;
			m_nArrowY = m_nSceneY;
		}
		else {
			getSceneElementProperty(44, 40);
			m_nArrowX = m_nSceneX;
			m_nArrowY = m_nSceneY;
		}

		BackBufferUpdate();
	}
	
}
