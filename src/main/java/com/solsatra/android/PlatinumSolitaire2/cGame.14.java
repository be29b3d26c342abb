package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine {

	public static byte[] m_Deck;

	static short[] m_TimeAttackStartTime = new short[] { 480, 220, 280, 210, 600, 150, 270, 480, 960, 660, 1200, 360 };

	static int m_nMainCard;
	static int m_nGameType;
	static int m_nCardsLeftInDeck;
	static byte[][] m_GameField;
	public static byte[][] m_GameFieldHidden;
	public static int m_nHandStackFirstX;
	public static byte[] m_nHandStack;
	public static int m_nCardsInHandStack;
	public static int m_nCardsInDeckStack;
	public static byte m_nTmpHandCard;
	public static int m_nTotal_Cards;
	public static int m_nInGameState;
	static int m_nSelectedCardX;
	static int m_nSelectedCardY;
	public static int m_nCardsStored;
	public static boolean isTouchMoveR;
	public static boolean isTouchMoveL;
	public static boolean isGameWin;
	public static boolean isGameLosed;
	public static boolean isBetSecured;
	public static int m_nHandPos;
	public static int m_nSuitStackPos;
	public static int m_nAutoMovePos;
	public static boolean isAutoMoving;
	public static int[] m_nAutoMoveSteps;
	public static int m_nNextCombinationX;
	public static int m_nNextCombinationY;
	public static boolean isShowNextCombination;
	public static int m_nHandAction;
	public static boolean isHandAnimOver;
	public static boolean m_bRedrawCardDeck;
	public static boolean isNeedRefreshBackBuffer;
	public static int m_nCardsForBet = 0;
	public static int m_nPlayedTime;
	public static int m_nCurrentGame;
	public static int m_nAutoMovingCount;
	public static int m_nNextCombinationLastPos;
	public static int m_nCurrentAction;
	public static boolean isCardTouched;
	public static boolean isCardDelayTouched;
	public static int m_nBonus_riddle;
	public static GLLibPlayer gp_hand;
	public static boolean m_bTutorialMode;
	public static int m_nAccountGameTime;
	public static int[][] m_nAccountStats;
	public static byte[] m_nRiddleIndex;
	public static int m_nRepaintTableMode;
	public static int m_nTutorialStep;
	public static short[] m_currentTutorial;
	public static short[] m_bonusSystemCurrent;
	public static int m_nLocationIndex = 2;
	public static byte[] m_tutorCurrentData;
	public static byte[] m_tutorialRunData;
	public static boolean m_bRestoreGame;
	public static int m_nTutorialMessage = -1;
	public static boolean m_bHandVisible = true;
	static boolean m_bBonusExecute;
	static boolean m_bUserInputSimulation;
	static int m_nCardSize;
	static int m_nChooseGameButtonPos = 0;
	static int m_currentPointerPressedX;
	static int m_currentPointerPressedY;
	static int m_nRepaintX;
	static int m_nRepaintY;
	static int m_nRepaintW;
	static int m_nRepaintH;
	static int m_nTempI;
	public static int m_nHandX;
	public static int m_nHandY;

	public static long m_nIdleTime = 0;

	static boolean isGameModeTimeAttack = false;

	static int m_nCursorX;
	static int m_nCursorY;

	static int m_nTutorSelectedCardX;
	static int m_nTutorSelectedCardY;
	static int m_nTutorSelectedCardX2;
	static int m_nTutorSelectedCardY2;
	public static int m_nTutororialSelectLine;

	public static void Init_Game() {
		m_nSuitStackPos = 0;
		m_bBonusExecute = false;
		m_nCardsForBet = 0;
		m_nIdleTime = 0L;

		initUndo();
		resetBonuses();
		m_bUserInputSimulation = false;
		m_nTutororialSelectLine = -1;
		isAutoMoving = false;
		m_bHandVisible = true;
		m_nMainCard = 0;
		m_nRepaintTableMode = 1;
		m_nCardSize = 0;

		isGameLosed = false;
		isGameWin = false;
		m_nHandStack = null;
		m_nSelectedCardX = -1;
		m_nSelectedCardY = -1;
		m_nCardsInHandStack = 0;
		m_nCardsInDeckStack = 0;
		m_nInGameState = 200;
		m_nHandPos = 0;
		isNeedRefreshBackBuffer = true;

		m_nTutorialMessage = -1;
		m_nHandStackFirstX = -1;
		m_nAutoMovePos = 0;
		m_nNextCombinationLastPos = 0;
		isShowNextCombination = false;
		m_nIdleTime = 0L;
		ResetGameStatistic();

		SetHandAction(-1);
		gp_hand.SetAnim(0, -1);

		m_nTutorSelectedCardX = -1;
		m_nTutorSelectedCardY = -1;
		m_nTutorSelectedCardX2 = -1;
		m_nTutorSelectedCardY2 = -1;
		m_bonusSystemCurrent = null;
		// Game ids start at 20, so this zero-based index selects the tutorial flags, the pack
		// entries and the m_nAccountStats row.
		int nCurrentTutorial = m_nCurrentGame - 20 + 0;

		if (m_nCurrentGame != 33) {
			if (m_nGameType == 1 && m_nCurrentGame != 32 && m_nRiddleIndex[0] != -1) {
				// a riddle is pending: check whether this game answers it
				int nAnswetText = 285;
				int nIndex = getRiddleIndexForGame(m_nLocationIndex, m_nChooseGameButtonPos);
				// The riddle counts as solved when this game's index equals the stored value or is
				// one below it.
				if (m_nRiddleIndex[0] == nIndex || m_nRiddleIndex[0] - 1 == nIndex) {
					nAnswetText = 284;
					finishRiddle(m_nRiddleIndex[0]);
					m_nBonus_riddle = 2000;
				} else {
					m_nBonus_riddle = 0;
				}
				Init_Dialog(Text_GetString(nAnswetText), m_nCurrentGame, false, true);
				// Clearing the riddle here means it is judged only once, whatever the answer.
				m_nRiddleIndex[0] = -1;
				saveGamesFlag();
				m_bHandVisible = false;
			} else {
				loadTutorialRunData();
				m_nTutorialStep = 0;
				// A run flag of 0 means the game has not been played before, so the yes/no dialog
				// opens before play starts.
				if (!m_bTutorialMode && m_nGameType != 3 && m_tutorialRunData[nCurrentTutorial] == 0) {
					Init_Yes_No(1);
				} else if (!m_bTutorialMode && m_nGameType != 3) {
					setDiaryGameInfo(m_nCurrentGame, false);
					init_game_after_dlg();
					if (!m_bRestoreGame && m_nGameType == 1 && m_nCurrentGame != 32) {
						Switch_State(9, false, true);
					} else {
						Play_Sound(0, m_nLocationIndex + 8, 1, true);
					}
					m_nAccountStats[m_nCurrentGame - 20][1]++;
				} else {
					Init_Tutorial();
					Pack_Open("/4");
					byte[] buf = Pack_ReadData(nCurrentTutorial + 14);

					// The data holds two bytes per short, so a trailing odd byte is ignored.
					m_currentTutorial = new short[buf.length >> 1];
					arReadAttach(buf, 0);
					for (int n = 0; n < m_currentTutorial.length; n++) {
						m_currentTutorial[n] = arReadShort();
					}
					m_tutorCurrentData = Pack_ReadData(nCurrentTutorial + 0);

					m_nTutorialStep = 0;
					m_nCurrentAction = m_currentTutorial[m_nTutorialStep];
					m_nTutorialMessage = -1;

					Pack_Close();
				}

				BackBufferUpdate();
			}
		}
	}

	public static void Destroy_Game() {
		if (m_nCurrentGame != -1) {
			if (isGameModeTimeAttack && m_nGameType == 0) {
				// Time-attack games store the remaining time rather than the elapsed time. The
				// start seconds come from the table, indexed from game 20. Example: game 21 starts
				// at 220 s, and 100500 ms played gives (220 - 100) * 1000 = 120000.
				m_nPlayedTime = (m_TimeAttackStartTime[m_nCurrentGame - 20] - m_nPlayedTime / 1000) * 1000;
			} else if (m_nCurrentGame == 32) {
				// Game 32 allows 95 - 10 * location seconds, so location 2 gives 75 s. The elapsed
				// time is converted to the remaining time the same way.
				m_nPlayedTime = ((95 - (m_nLocationIndex * 10)) - m_nPlayedTime / 1000) * 1000;
			}

			if (!m_bTutorialMode && m_nGameType != 3) {
				m_nAccountGameTime += m_nPlayedTime / 1000;

			}

			if (m_nGameType == 1 && isBetSecured) {
				completeGame(m_nChooseGameButtonPos);
			}
			m_nCurrentGame = -1;
			saveAccountSettings();
		}
	}

	public static boolean isGolfHasCombination() {
		// Columns are counted only when they are non-empty. The search resumes after the last hint
		// returned, so repeated calls step through the playable columns in turn.
		boolean bFind = false;
		int tmpCount = 0;
		for (int i = 0; i < 7; i++) {
			if (isCardExist(m_GameField[i][0])) {
				tmpCount++;
				if (tmpCount > m_nNextCombinationLastPos) {
					// This is the index of the column's top card.
					int h = Cards_In_Stack(m_GameField[i]) - 1;
					// neighbouring ranks, King and Ace wrap around
					int diff = Math_Abs(GetRank(m_nMainCard) - GetRank(m_GameField[i][h]));
					if (diff == 1 || diff == 12) {
						m_nNextCombinationX = i;
						m_nNextCombinationY = h;
						m_nNextCombinationLastPos = tmpCount;
						return true;
					}
				}
			}
		}
		// If nothing is found past the last hint, the search restarts once from the first column.
		// The recursion ends because the second call starts at 0.
		if (m_nNextCombinationLastPos > 0) {
			m_nNextCombinationLastPos = 0;
			return isGolfHasCombination();
		}
		return bFind;
	}

	public static void Golf_AutoMove() {
		if (isShowNextCombination || isGolfHasCombination()) {
			isShowNextCombination = false;
			m_nAutoMovePos = 0;
			isAutoMoving = true;
			System.out.println("AUTOMOVING 1");
			// Auto-move script read by state 214. Step 2 takes the next two values as the cursor
			// column and row, 7 plays the card there, and 10 draws from the deck.
			m_nAutoMoveSteps = new int[4];
			m_nAutoMoveSteps[0] = 2;
			m_nAutoMoveSteps[1] = m_nNextCombinationX;
			m_nAutoMoveSteps[2] = m_nNextCombinationY;
			m_nAutoMoveSteps[3] = 7;
		} else if (m_nCardsLeftInDeck > 0) { // No combination but have cards in the deck
			m_nAutoMovePos = 0;
			isAutoMoving = true;
			System.out.println("AUTOMOVING 2");
			m_nAutoMoveSteps = new int[1];
			m_nAutoMoveSteps[0] = 10;
		}
	}

	public static void BlackHole_AutoMove() {
		if (isShowNextCombination || IsBlackHoleHasCombination()) {
			isShowNextCombination = false;
			m_nAutoMovePos = 0;
			System.out.println("AUTOMOVING 3");
			isAutoMoving = true;
			m_nAutoMoveSteps = new int[4];
			m_nAutoMoveSteps[0] = 2;
			m_nAutoMoveSteps[1] = m_nNextCombinationX;
			m_nAutoMoveSteps[2] = m_nNextCombinationY;
			m_nAutoMoveSteps[3] = 7;
		}
	}

	public static void CheckWinGolf() {
		// Cards leave a column from the top down, so an empty bottom slot means the column is
		// empty.
		for (int i = 0; i < 7; i++) {
			if (isCardExist(m_GameField[i][0])) {
				return;
			}
		}
		isGameWin = true;
	}

	public static void Init_Game_Golf() {
		// This must be set before Init_Game, which reads m_nCurrentGame.
		m_nCurrentGame = 21;
		Init_Game();
		m_nCursorY = 4;
		m_nCursorX = 3;

		m_nHandStack = null;
		m_GameField = new byte[7][5];
		m_nTotal_Cards = 52;
		ResetDeck(13, 4);
		MakeAllCardsVisible(true);
		ShuffleDeck();

		// 7 columns of 5 take 35 cards and the next card goes face up, so 36 are dealt and 16 stay
		// in the deck.
		m_GameFieldHidden = new byte[7][5];
		int curCard = 0;
		for (int i = 0; i < 7; ++i) {
			for (int j = 0; j < 5; ++j) {
				m_GameField[i][j] = m_Deck[curCard++];
				m_GameFieldHidden[i][j] = 0;
			}
		}
		m_nMainCard = m_Deck[curCard++];
		m_nCardsLeftInDeck = m_nTotal_Cards - curCard;

		// These layout numbers (x 4, y 170, column step 45, row step 12) must match DrawCardStack
		// and cardTouchedInField.
		SetHandToLastCard(4, 170, 45, 12, 10);

		Post_Init_Game();
		gp_hand.SetPos(m_nHandX, m_nHandY);
		m_nRepaintTableMode = 1;
	}

	public static void touchGolfHandPos() {
		isCardTouched = false;
		if (m_currentPointerPressedX != -1) {
			if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 4, 170, 315, 310)) {
				if (m_nHandPos != 0) {
					m_nHandPos = 0;
					m_nCursorX = -1;
				}
			} else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 116, 75, 26 + 16, 66)) {
				if (m_nCardsInHandStack < (1)) {
					if (m_nHandPos != 2) {
						m_nHandPos = 2;
						m_nInGameState = 204;
						isCardDelayTouched = true;
					} else {
						isCardTouched = true;
					}
					clearPointer();
				}
			}
		}
	}

	public static void Update_Game_Golf() {
		touchInStateTutorial(0, 0, 320, 480);
		if (WasKeyPressedEx(19)) {
			Switch_State(105, false, true);
		} else {
			switch (m_nInGameState) {
				case 204 :
					if (m_bRedrawCardDeck) {
						// Only this rectangle around the face-up card is repainted instead of the
						// whole table.
						m_nRepaintX = 146;
						m_nRepaintY = 75;
						m_nRepaintW = 31;
						m_nRepaintH = 45;
						m_nRepaintTableMode = 2;
						m_bRedrawCardDeck = false;
					}

					switch (m_nHandPos) {
						case 0 :
							SetHandToLastCard(4, 170, 45, 12, 10);
							break;
						case 2 :
							m_nHandX = 116;
							m_nHandY = 75;
							break;
						case 3 :
							m_nHandX = 161;
							m_nHandY = 75;
							break;
					}

					m_nInGameState = 205;
					break;

				case 205 :

					ingameMoveHand();
					break;
				case 206 :
					if (isHandAnimOver) {
						switch (m_nHandAction) {
							case 1 : // +++++++++++++++++++++++++++++++++++++++++++++++ Deck Stack +++++++++++++
								m_nMainCard = m_nTmpHandCard;
								// Once the deck runs out, the hand goes back to the field.
								if (m_nCardsLeftInDeck == 0) {
									SetSoftKeys(-1, 7);
									m_nHandPos = 0;
									m_nCursorX = -1;
									Move_ToLastCard(3, false);
								}
								break;
							case 5 : // +++++++++++++++++++++++++++++++++++++++++++++++ Play Stack +++++++++++++++++++
								// The undo state is saved before the field changes.
								saveUndo(8, false);
								bonusInfoEvents(5, m_GameField[m_nCursorX][m_nCursorY], -1);
								m_bRedrawCardDeck = true;
								m_nMainCard = m_GameField[m_nCursorX][m_nCursorY];
								// 0 empties the slot, which isCardExist then reports as no card.
								m_GameField[m_nCursorX][m_nCursorY] = 0;
								m_nCardsStored++;
								calcCardClip(1, m_nCursorX, m_nCursorY, m_nCursorX,
										m_nCursorY);
								CheckWinGolf();
								if (isGameWin) {
									m_nHandPos = 3;
								} else {
									// If the column still has cards, the cursor stays on it.
									// Otherwise columns 0-2 move the cursor right and the others
									// move it left.
									if (isCardExist(m_GameField[m_nCursorX][0])) {
										Move_ToLastCard(1, false);
									} else {
										if (m_nCursorX < 3)
											Move_ToLastCard(3, false);
										else
											Move_ToLastCard(2, false);
									}
								}
								break;

						}
						SetHandAction(-1);
						m_nInGameState = 204;
						// Losing is checked after every action: no deck left and no playable
						// column. This call also moves the hint position.
						if (!isGameWin && m_nCardsLeftInDeck == 0 && !isGolfHasCombination()) {
							isGameLosed = true;
						}
					}
					break;

				case 200 :
					m_bHandVisible = true;

					// While the auto-move script runs, input is ignored.
					if (isAutoMoving) {
						m_nInGameState = 214;
						return;
					}

					touchGolfHandPos();
					cardTouchedInField(4, 170, 45, 12);
					cardDelayTouched();
					if (isCardTouched || WasKeyPressedEx(5)) {
						if (m_nHandPos == 0) {
							if (!(isCardExist(m_GameField[m_nCursorX][m_nCursorY]))) // Checking is card not empty
							{
								return;
							} else {
								int diff = Math_Abs(GetRank(m_nMainCard)
										- GetRank(m_GameField[m_nCursorX][m_nCursorY]));

								if (diff == 1 || diff == 12) {
									SetHandAction(5);
									m_nInGameState = 206;
									SetCharacterAnim(1);
								} else
									SetCharacterAnim(2);
							}
						} else if (m_nHandPos == 2) {
							if (m_nCardsLeftInDeck > 0) {
								// The deck is read forward from the first undealt card, index 36
								// on the first draw.
								m_nTmpHandCard = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
								SetHandAction(1);
								m_nInGameState = 206;
								m_nCardsLeftInDeck--;
							}
						}
					} else if (isTouchMoveR || WasKeyPressed_GameControl(4)) {
						if (m_nHandPos == 0)
							Move_ToLastCard(3, false);
					} else if (isTouchMoveL || WasKeyPressed_GameControl(3)) {
						if (m_nHandPos == 0)
							Move_ToLastCard(2, false);
					} else if (WasKeyPressedEx(1) || WasKeyPressedEx(7) || WasKeyPressedEx(9)) {
						if (m_nCardsLeftInDeck > 0 && (m_nHandPos == 0)) {
							m_nHandPos = 2;
							m_nInGameState = 204;
						}
					}

					else if (WasKeyPressedEx(2)) {
						if (m_nHandPos == 2) {
							m_nHandPos = 0;
							m_nCursorX = 3;
							Move_ToLastCard(1, false);
							// Moves right from column 3 until a column with cards is found.
							while (!isCardExist(m_GameField[m_nCursorX][0])) {
								Move_ToLastCard(3, false);
							}
						}
					}

					else if (WasKeyPressedEx(15)) {
						m_nHandPos = 0;
						// Starting outside 0..6 puts the cursor on the edge column after one move.
						m_nCursorX = 7;
						Move_ToLastCard(2, false);
					} else if (WasKeyPressedEx(13)) {
						m_nHandPos = 0;
						m_nCursorX = -1;
						Move_ToLastCard(3, false);
					} else if (WasKeyPressedEx(17)) {
						doUndo();
					} else if (WasKeyPressedEx(18) && !isAutoMoving) {
						if (m_nCardsLeftInDeck > 0) {
							m_nAutoMovePos = 0;
							isAutoMoving = true;
							m_nAutoMoveSteps = new int[1];
							m_nAutoMoveSteps[0] = 10;
						}
					} else if (WasKeyPressedEx(16)) {
						if (isGolfHasCombination()) {
							Play_Sound(0, 24, 1, true);
							isShowNextCombination = true;
							m_nRepaintTableMode = 1;
							// The hint stays for 1500 ms or until any key is pressed.
							Game_Timer_Start(1500L);
							ResetKey();
						} else {
							SetCharacterAnim(2);
						}
					} else if (WasKeyPressedEx(6) && !isAutoMoving) {
						// Auto-move is refused while the hand holds cards.
						if (m_nCardsInHandStack != 0) {
							SetCharacterAnim(2);
							return;
						}
						m_nAutoMovingCount = 0;
						Golf_AutoMove();
						return;
					}

					if (isShowNextCombination) {
						if (Game_Timer_IsTimeElapsed() || (WasAnyKeyPressed() > -1)) {
							isShowNextCombination = false;
							m_nRepaintTableMode = 1;
						}
					}
					break;

				case 214 :
					// When the script is done, the cursor leaves an emptied slot before normal
					// input resumes.
					if (m_nAutoMovePos >= m_nAutoMoveSteps.length) {
						m_nAutoMovePos = 0;
						isAutoMoving = false;
						if (!isCardExist(m_GameField[m_nCursorX][m_nCursorY])) {
							Move_ToLastCard(3, false);
						}
						m_nInGameState = 204;
						return;
					}

					switch (m_nAutoMoveSteps[m_nAutoMovePos]) {
						case 2 :
							// The pre-increments consume the two operands, and the increment below
							// moves past the last one.
							m_nCursorX = m_nAutoMoveSteps[++m_nAutoMovePos];
							m_nCursorY = m_nAutoMoveSteps[++m_nAutoMovePos];
							m_nHandPos = 0;
							m_nInGameState = 204;
							break;
						case 7 :
							SetHandAction(5);
							m_nInGameState = 206;
							break;
						case 10 :
							// This returns without advancing, so the draw step runs again once the
							// hand reaches the deck.
							if (m_nHandPos != 2) {
								m_nHandPos = 2;
								m_nInGameState = 204;
								return;
							}
							m_nTmpHandCard = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
							SetHandAction(1);
							m_nInGameState = 206;
							m_nCardsLeftInDeck--;
							break;
					}
					m_nAutoMovePos++;

					break;

			}
			BackBufferUpdate();
		}
	}

	public static void Paint_Game_Golf(Graphics g) {
		paintGameTable(g);
		Paint_Game_Statistic(g, true, true);
		m_nTempI = -1;
		DrawCard(g, (byte) m_nMainCard, 161, 75, false, true);
		if (m_nCardsLeftInDeck > 0) {
			DrawDeck(g, 116, 75, 1);
		}
		if (m_nInGameState != 221) {
			for (int i = 0; i < 7; i++) {
				m_nTempI = i;
				int cardSelected = -1;
				// Only the hinted column passes a row to highlight.
				if (isShowNextCombination && m_nNextCombinationX == i) {
					cardSelected = m_nNextCombinationY;
				}
				DrawCardStack(g, m_GameField[i], i * 45 + 4, 170, 12, 5, 1, cardSelected);
			}
		}
	}

}
