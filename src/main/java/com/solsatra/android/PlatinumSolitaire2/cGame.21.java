package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine{
	
	public static GLLibPlayer gp_hand;
	public static boolean isAdvancedAutoMove;
	static boolean isGameModeTimeAttack;
	public static boolean isShowNextCombination;
	public static byte[] m_Deck;
	static byte[][] m_GameField;
	public static byte[][] m_GameFieldHidden;
	public static byte[] m_aryGlobalSettings;
	public static boolean m_bDealGo;
	// flying cards: target x, target y, current x, current y, packed step (dx << 8 | dy)
	static short[] m_dealCardsInfo;
	// deal script: start time, target x, target y, step x, step y
	static short[] m_dealInfo;
	static long m_lDealInfo_time;
	static long m_lDealTime;
	static int m_nCardSize;
	public static int m_nCardsInDeckStack;
	static int m_nCardsLeftInDeck;
	public static int m_nCurrentGame;
	static int m_nCursorX;
	static int m_nCursorY;
	static int m_nDealCardOffset;
	static int m_nDealCardsFirstPosX;
	static int m_nDealCardsFirstPosY;
	static int m_nDealFirstCardOpenDelay;
	static int m_nDealInfoMaxPos;
	static int m_nDealInfoPos;
	static int m_nDealInfo_pause;
	static int m_nDealOpenCard;
	static int m_nDealOpenCardMax;
	static int m_nDealPause;
	public static byte[] m_nDeckStack;
	static int m_nGameType;
	public static int m_nHandAction;
	public static int m_nHandPos;
	public static byte[] m_nHandStack;
	public static int m_nHandX;
	public static int m_nHandY;
	public static int m_nInGameState;
	public static int m_nNextCombination;
	public static int m_nNextCombination2;
	public static int m_nNextCombinationX;
	public static int m_nNextCombinationX2;
	public static int m_nNextCombinationY;
	public static int m_nNextCombinationY2;
	public static int m_nPlayedTime;
	public static byte[][] m_nSuitStack;
	static int m_nTempI;
	public static byte[] m_nTempStack;
	public static int m_nTotal_Cards;
	public static ASpriteEx[] sprites;
	static int m_nDealState = 0;

	static void deal_loadDealInfo() {
		if (m_dealInfo == null) {
			// 200 shorts hold 40 five-field entries. A deal script with more entries runs past the
			// end of the array.
			m_dealInfo = new short[200];
		}
		for (int n = 0; n < m_dealInfo.length; n++) {
			// Every field starts at -1, so unused entries have time -1 and update_deal never
			// launches them.
			m_dealInfo[n] = -1;
		}
		Pack_Open("/2");
		// Each game's deal script is stored by game number: game 20 reads entry 91, game 32 reads
		// entry 103.
		sceneData = Pack_ReadData(m_nCurrentGame - 20 + 91);
		Pack_Close();
		int nLen = sceneData.length;
		offset = 0;
		readVars(0);
		readShort();
		m_nDealFirstCardOpenDelay = readShort();
		m_nDealOpenCardMax = readShort();
		m_nDealPause = readShort();
		skipBytes(2);
		readVars(0);
		m_nDealCardsFirstPosX = m_nSceneX;
		m_nDealCardsFirstPosY = m_nSceneY;
		skipBytes(2);
		m_nDealInfoMaxPos = 0;
		m_nDealInfoPos = 0;
		while (offset < nLen) {
			readVars(0);
			m_dealInfo[m_nDealInfoPos + 1] = (short) m_nSceneX;
			m_dealInfo[m_nDealInfoPos + 2] = (short) m_nSceneY;
			readShort();
			m_dealInfo[m_nDealInfoPos + 0] = (short) readShort();
			int nPosX = readShort();
			int nPosY = readShort();
			// step points from the deck towards the target
			m_dealInfo[m_nDealInfoPos + 3] = (short) (m_nSceneX < m_nDealCardsFirstPosX ? -nPosX : nPosX);
			m_dealInfo[m_nDealInfoPos + 4] = (short) (m_nSceneY < m_nDealCardsFirstPosY ? -nPosY : nPosY);
			debug_dealCard();
			m_nDealInfoPos += 5;
			skipBytes(2);
		}
		// This marks the end of the loaded entries. The position is then reset by update_deal
		// before dealing starts.
		m_nDealInfoMaxPos = m_nDealInfoPos;
	}

	public static void update_deal() {
		long now = s_game_currentFrameNB;
		// State 0 loads the script, state 1 runs the deal, and state 2 ends it once. Time is
		// counted in frames, not milliseconds.
		switch (m_nDealState) {
			case 0:
				m_bDealGo = false;
				m_dealCardsInfo = new short[50];
				for (int n = 0; n < m_dealCardsInfo.length; n++) {
					m_dealCardsInfo[n] = -1;
				}
				m_nDealOpenCard = -1;
				m_nDealCardOffset = 0;
				deal_loadDealInfo();
				m_nDealInfoPos = 0;
				m_lDealInfo_time = now;
				m_nDealState = 1;
				break;
			case 1:
				// m_nDealOpenCard starts at -1 and goes up by one every m_nDealPause frames, but
				// only after the first-card delay has passed.
				if (m_nDealOpenCard >= m_nDealOpenCardMax) {
					m_nDealState = 2;
					break;
				}
				if (now - m_lDealInfo_time > m_nDealFirstCardOpenDelay) {
					m_bDealGo = true;
				}
				if (m_bDealGo && now - m_lDealTime > m_nDealPause) {
					m_lDealTime = now;
					m_nDealOpenCard++;
				}
				for (int n = 0; n < m_dealInfo.length; n += 5) {
					int nTime = m_dealInfo[n + 0];
					if (nTime != -1 && now - m_lDealInfo_time >= nTime) {
						addDealCard();
					}
				}
				break;
			case 2:
				m_nInGameState = 200;
				Init_SoftKeys(m_nCurrentGame);
				if (isGameModeTimeAttack && m_nGameType == 0 || m_nCurrentGame == 32) {
					// m_nPlayedTime is in milliseconds. For example, 125000 gives 2 minutes and
					// "05" seconds, and the minutes part is left out when it is 0.
					int sec = m_nPlayedTime / 1000;
					int min = 0;
					if (sec >= 60) {
						min = sec / 60;
						sec %= 60;
					}
					String secStr = "" + sec;
					if (sec < 10) {
						secStr = "0" + secStr;
					}
					String sMess = secStr + " " + Text_GetString(744);
					if (min > 0) {
						sMess = min + " " + Text_GetString(743) + " " + sMess;
					}
					Init_Dialog(Text_GetString(742) + " " + sMess, -1, false, false);
				}
				break;
			default:
				break;
		}
	}

	public static void debug_dealCard() {}

	public static void addDealCard() {
		// This always uses the entry at m_nDealInfoPos, not the entry the caller found due, so
		// entries are launched in file order. Setting the time to -1 stops the same entry from
		// being launched again.
		m_nDealInfo_pause = m_dealInfo[m_nDealInfoPos + 0];
		m_dealInfo[m_nDealInfoPos + 0] = -1;
		m_dealCardsInfo[m_nDealCardOffset + 2] = (short) m_nDealCardsFirstPosX;
		m_dealCardsInfo[m_nDealCardOffset + 3] = (short) m_nDealCardsFirstPosY;
		m_dealCardsInfo[m_nDealCardOffset + 0] = m_dealInfo[m_nDealInfoPos + 1];
		m_dealCardsInfo[m_nDealCardOffset + 1] = m_dealInfo[m_nDealInfoPos + 2];
		int nDx = m_dealInfo[m_nDealInfoPos + 3];
		int nDy = m_dealInfo[m_nDealInfoPos + 4];
		// Both steps are squeezed into one byte each, so every step must stay within -128..127.
		// Paint_deal restores the sign with (byte) casts: dx = -3, dy = 5 packs to 0xFD05 and
		// unpacks back to -3 and 5.
		m_dealCardsInfo[m_nDealCardOffset + 4] = (short) ((nDx & 0xff) << 8 | nDy & 0xff);
		debug_dealCard();
		m_nDealCardOffset += 5;
		m_nDealInfoPos += 5;
		// The flight buffer holds 10 cards (50 / 5). When it wraps, a new card overwrites the
		// oldest slot even if that card is still flying.
		if (m_nDealCardOffset >= m_dealCardsInfo.length) {
			m_nDealCardOffset = 0;
		}
	}

	public static void paint_deal(Graphics g) {
		// Nothing is drawn before state 0 has built the deal buffers.
		if (m_nDealState != 0) {
			int x = 0;
			int step = 0;
			int nCard = 0;
			int nFieldY = 0;
			int nStepX = 0;
			int nStepY = 0;
			int nColumns = 0;
			if (m_nCurrentGame == 20) {
				x = 4;
				nStepX = 45;
				nFieldY = 150;
				nStepY = 12;
				nColumns = 7;
			} else if (m_nCurrentGame == 21) {
				x = 4;
				nStepX = 45;
				nFieldY = 170;
				nStepY = 12;
				nColumns = 7;
			} else if (m_nCurrentGame == 22) {
				x = 50;
				nStepX = 45;
				nFieldY = 75;
				nStepY = 70;
				nColumns = 15;
			} else if (m_nCurrentGame == 23) {
				x = 70;
				nStepX = 45;
				nFieldY = 75;
				nStepY = 70;
				nColumns = 5;
			} else if (m_nCurrentGame == 24) {
				x = 2;
				nStepX = 40;
				nFieldY = 150;
				nStepY = 11;
				nColumns = 8;
			} else if (m_nCurrentGame == 25) {
				x = 65;
				nStepX = 45;
				nFieldY = 150;
				nStepY = 12;
				nColumns = 4;
			} else if (m_nCurrentGame == 26) {
				x = 139;
				nStepX = 45;
				nFieldY = 150;
				nStepY = 12;
				nColumns = 7;
			} else if (m_nCurrentGame == 27) {
				x = 4;
				nStepX = 45;
				nFieldY = 150;
				nStepY = 12;
				nColumns = 7;
			} else if (m_nCurrentGame == 28) {
				x = 125;
				nStepX = 45;
				nFieldY = 150;
				nStepY = 12;
				nColumns = 4;
			} else if (m_nCurrentGame == 29) {
				x = 4;
				nStepX = 45;
				nFieldY = 150;
				nStepY = 12;
				nColumns = 6;
			} else if (m_nCurrentGame == 30) {
				x = 2;
				nStepX = 32;
				nFieldY = 150;
				nStepY = 11;
				nColumns = 10;
			} else if (m_nCurrentGame == 31) {
				x = 2;
				nStepX = 32;
				nFieldY = 150;
				nStepY = 11;
				nColumns = 10;
			} else if (m_nCurrentGame == 32) {
				x = 70;
				nStepX = 45;
				nFieldY = 75;
				nStepY = 70;
				nColumns = 4;
			}
			int y;
			int i;
			int j;
			if (m_nCurrentGame == 28) {
				int line_w = 40;
				if (m_nCardSize == 1) {
					line_w = 33;
				}
				x = 25;
				y = 150;
				step = 12;
				int size = 13;
				int maxCardsVisible = 6;
				nCard = 0;
				int j1 = 0;
				while (j1 < size) {
					// nCard counts cards in deal order. A card is drawn only once the open counter
					// has reached it.
					if (nCard <= m_nDealOpenCard) {
						if (j1 == maxCardsVisible - 1 && j1 != size - 1) {
							// collapse the middle of the stack into a single marker
							sprites[11].PaintFrame(g, m_nCardSize, x, y, 0);
							g.setColor(8882055);
							g.drawLine(x + 1, y + 3, x + line_w, y + 3);
							int i1 = step >> 1;
							y += 6;
							// Together with j1++ this skips to the last card. With 13 cards,
							// indices 5 to 11 are replaced by the marker.
							j1 = size - 2;
						} else {
							DrawCard(g, m_nTempStack[j1], x, y, false, true);
							y += step;
						}
					}
					j1++;
					nCard++;
				}
				// The tableau is revealed only after the 13-card reserve; its cards are counted
				// from 13 onward.
				if (m_nDealOpenCard > 13) {
					nCard = 13;
					x = 125;
					int i1 = 0;
					while (i1 < nColumns) {
						y = nFieldY;
						step = nStepY;
						int j2 = 0;
						while (j2 < m_GameField[i1].length) {
							// A nonzero m_GameFieldHidden entry means the deal has reached this
							// card, so it may be drawn.
							if (nCard < m_nDealOpenCard) {
								m_GameFieldHidden[i1][j2] = 1;
							}
							// A zero card value marks the end of a column.
							if (m_GameField[i1][j2] == 0) {
								break;
							}
							if (m_GameFieldHidden[i1][j2] != 0) {
								if (IsCardVisible(m_GameField[i1][j2])) {
									DrawCard(g, m_GameField[i1][j2], x, y, false, true);
									y += step;
								} else {
									boolean isFull = true;
									if (j2 != 0 && m_GameFieldHidden[i1][j2 - 1] == 0) {
										isFull = false;
									}
									DrawHiddenCard(g, x, y, isFull);
									if (m_nCurrentGame != 20 && m_nCurrentGame != 27 && m_nCurrentGame != 30) {
										y += step;
									} else {
										// In these games hidden cards overlap more tightly: with a
										// step of 12 they advance by only 4 pixels.
										y += step / 3;
									}
								}
							}
							j2++;
							nCard++;
						}
						i1++;
						x += nStepX;
					}
				}
			} else if (m_nCurrentGame == 31) {
				x = 5;
				y = 75;
				for (int i1 = 0; i1 < m_GameField.length; i1++) {
					if (i1 == 7 || i1 == 14) {
						x = 5;
						y += 105;
					}
					step = 12;
					int y1 = y;
					int j1 = 0;
					while (j1 < m_GameField[i1].length) {
						// Unlike the other layouts, this marks only the card whose index equals
						// the open counter.
						if (nCard == m_nDealOpenCard) {
							m_GameFieldHidden[i1][j1] = 1;
						}
						if (m_GameField[i1][j1] == 0) {
							break;
						}
						if (m_GameFieldHidden[i1][j1] != 0 && IsCardVisible(m_GameField[i1][j1])) {
							DrawCard(g, m_GameField[i1][j1], x, y1, false, true);
							y1 += step;
						}
						j1++;
						nCard++;
					}
					x += 45;
				}
			} else if (m_nCurrentGame == 26) {
				x = 139;
				y = 150;
				for (int i1 = 0; i1 < 7; i1++) {
					int j1 = 0;
					while (j1 < m_GameField[i1].length) {
						if (nCard < m_nDealOpenCard) {
							m_GameFieldHidden[i1][j1] = 1;
						}
						if (m_GameField[i1][j1] == 0) {
							break;
						}
						if (m_GameFieldHidden[i1][j1] != 0) {
							if (m_GameField[i1][j1] != 0) {
								DrawCard(g, m_GameField[i1][j1], x, y, false, true);
							}
							if (j1 != m_GameField[i1].length - 1) {
								x += 45;
							} else {
								x = 139 - m_GameField[i1].length * 45 / 2;
							}
						}
						j1++;
						nCard++;
					}
					y += 12;
				}
			} else if (m_nCurrentGame == 22) {
				x = 50;
				y = 75;
				int i1 = 0;
				while (i1 < m_GameField.length) {
					if (nCard < m_nDealOpenCard) {
						m_GameFieldHidden[i1][0] = 1;
					}
					if (m_GameField[i1][0] == 0) {
						break;
					}
					if (m_GameFieldHidden[i1][0] != 0) {
						// Five cards go in each row; the 6th and 11th cards start a new row.
						if (i1 == 5 || i1 == 10) {
							x = 50;
							y += 70;
						}
						if (m_GameField[i1][0] != 0) {
							DrawCard(g, m_GameField[i1][0], x, y, false, true);
						} else {
							sprites[18].PaintFrame(g, 5, x, y, 0);
						}
						x += 45;
					}
					i1++;
					nCard++;
				}
			} else {
				i = 0;
				while (i < nColumns) {
					y = nFieldY;
					step = nStepY;
					j = 0;
					while (j < m_GameField[i].length) {
						if (nCard < m_nDealOpenCard) {
							m_GameFieldHidden[i][j] = 1;
						}
						if (m_GameField[i][j] == 0) {
							break;
						}
						if (m_GameFieldHidden[i][j] != 0) {
							if (IsCardVisible(m_GameField[i][j])) {
								DrawCard(g, m_GameField[i][j], x, y, false, true);
								y += step;
							} else {
								boolean isFull = true;
								if (j != 0 && m_GameFieldHidden[i][j - 1] == 0) {
									isFull = false;
								}
								DrawHiddenCard(g, x, y, isFull);
								if (m_nCurrentGame != 20 && m_nCurrentGame != 27 && m_nCurrentGame != 30) {
									y += step;
								} else {
									y += step / 3;
								}
							}
						}
						j++;
						nCard++;
					}
					i++;
					x += nStepX;
				}
			}
			if (m_nCurrentGame == 29 && m_nDealOpenCard > 36) {
				x = 274;
				y = 75;
				i = 6;
				j = 0;
				while (j < m_GameField[i].length) {
					if (nCard < m_nDealOpenCard) {
						m_GameFieldHidden[i][j] = 1;
					}
					if (m_GameField[i][j] == 0) {
						break;
					}
					if (m_GameFieldHidden[i][j] != 0 && IsCardVisible(m_GameField[i][j])) {
						DrawCard(g, m_GameField[i][j], x, y, false, true);
						y += step;
					}
					j++;
					nCard++;
				}
			}
			// move the flying cards one step towards their targets
			for (int n = 0; n < 50; n += 5) {
				int nTargetX = m_dealCardsInfo[n + 0];
				if (nTargetX != -1) {
					int nTargetY = m_dealCardsInfo[n + 1];
					int nPosX = m_dealCardsInfo[n + 2];
					int nPosY = m_dealCardsInfo[n + 3];
					int nDXDY = m_dealCardsInfo[n + 4];
					int nDx = (byte) (nDXDY >> 8);
					int nDy = (byte) (nDXDY & 0xff);
					int nPosX1;
					// The card moves a full step until it is within one step of the target, then
					// snaps onto it. For example, x 100 moving towards 107 with step 5 goes to
					// 105, then 107.
					if (Math_Abs(nPosX - nTargetX) > Math_Abs(nDx)) {
						nPosX1 = nDx + nPosX;
					} else {
						nPosX1 = nTargetX;
					}
					int nPosY1;
					if (Math_Abs(nPosY - nTargetY) > Math_Abs(nDy)) {
						nPosY1 = nDy + nPosY;
					} else {
						nPosY1 = nTargetY;
					}
					DrawHiddenCard(g, nPosX1, nPosY1, true);
					// The slot is freed only when both axes have arrived.
					if (nTargetX == nPosX1 && nTargetY == nPosY1) {
						m_dealCardsInfo[n + 0] = -1;
					}
					m_dealCardsInfo[n + 2] = (short) nPosX1;
					m_dealCardsInfo[n + 3] = (short) nPosY1;
				}
			}
		}
	}

	public static void Paint_Game_Solitaire(Graphics g) {
		paintGameTable(g);
		Paint_Game_Statistic(g, true, true);
		m_nTempI = -1;
		// The draw pile is shown while cards remain. After that, a rerack marker is shown only if
		// the waste stack still has cards.
		if (m_nCardsLeftInDeck > 0) {
			DrawDeck(g, 15, 70, -1);
		} else if (Cards_In_Stack(m_nDeckStack) > 0) {
			DrawDeckRerack(g, 15, 70);
		}
		if (m_nCardsInDeckStack > 0 && m_nHandAction != 7) {
			boolean isSelected = false;
			if (isShowNextCombination && (m_nNextCombination == 3 || m_nNextCombination2 == 3)) {
				isSelected = true;
			}
			DrawCard(g, m_nDeckStack[m_nCardsInDeckStack - 1], 62, 70, isSelected, true);
		}
		DrawSuitStack(g, 120, 70, 45, false);
		if (m_nInGameState != 221) {
			int maxCards;
			// Columns 0 and 1 are capped at 5 visible cards when setting 6 is on. Columns 2 to 5
			// always allow 18. Column 6 is capped at 5 only by setting 7.
			if (m_aryGlobalSettings[6] != 0) {
				maxCards = 5;
			} else {
				maxCards = 18;
			}
			for (int i = 0; i < 7; i++) {
				m_nTempI = i;
				int hideType = 1;
				// The column under the cursor is drawn with hide type 0 while the hand is at
				// position 0.
				if (m_nHandPos == 0 && i == m_nCursorX) {
					hideType = 0;
				}
				if (i == 2) {
					maxCards = 18;
				}
				if (i == 6 && m_aryGlobalSettings[7] != 0) {
					maxCards = 5;
				}
				int cardSelected = -1;
				if (isShowNextCombination) {
					if (m_nNextCombination == 0 && m_nNextCombinationX == i) {
						cardSelected = m_nNextCombinationY;
					} else if (m_nNextCombination2 == 0 && m_nNextCombinationX2 == i) {
						cardSelected = m_nNextCombinationY2;
					}
					// When the hint points at an empty slot, a placeholder frame is drawn there
					// instead of a highlighted card.
					if (m_nNextCombination2 == 0 && m_nNextCombinationX2 == i
							&& m_GameField[m_nNextCombinationX2][m_nNextCombinationY2] == 0) {
						sprites[18].PaintFrame(g, m_nCardSize * -7 + 5, i * 45 + 4, 150, 0);
					}
				}
				DrawCardStack(g, m_GameField[i], i * 45 + 4, 150, 12, maxCards, hideType, cardSelected);
			}
		}
	}

	public static void Init_Game_Yukon() {
		m_nCurrentGame = 27;
		Init_Game();
		isAdvancedAutoMove = false;
		m_nSuitStack = new byte[4][13];
		m_nHandStack = new byte[52];
		m_nCursorX = 0;
		m_nCursorY = 0;
		m_GameField = new byte[7][52];
		m_GameFieldHidden = new byte[7][52];
		m_nTotal_Cards = 52;
		ResetDeck(13, 4);
		ShuffleDeck();
		int curCard = 0;
		m_GameField[0][0] = m_Deck[curCard++];
		m_GameField[0][0] = SetVisible(m_GameField[0][0], true);
		// column i gets i hidden cards followed by five open ones
		for (int i = 1; i < 7; i++) {
			for (int j = 0; j < i + 5; j++) {
				m_GameField[i][j] = m_Deck[curCard++];
				if (j >= i) {
					m_GameField[i][j] = SetVisible(m_GameField[i][j], true);
				}
				m_GameFieldHidden[i][j] = 0;
			}
		}
		m_nCardsLeftInDeck = 0;
		SetHandToLastCard(4, 150, 45, 12, 6);
		Post_Init_Game();
		gp_hand.SetPos(m_nHandX, m_nHandY);
	}
}
