package com.solsatra.android.PlatinumSolitaire2;

import com.solsatra.android.wrapper.IGP;
import javax.microedition.lcdui.Graphics;

/** Main Game Controller */
public class cGame extends SceneEngine {
	/**
	 * Time of the previous portrait frame in milliseconds, used for the play clock.
	 */
	public static long m_nLastTime;
	public static int m_nWaitFrame;
	public static boolean m_bWaitResume;
	public static int m_nYesNoId;
	public static long m_nCurTime;

	public static long m_nLastUpTime, m_nUpTime;
	public static boolean lastUpTimeUpdated;
	/**
	 * Indexed by m_nLocationIndex, so the index must stay in 0..5.
	 */
	final static short m_aryJackpot[] = { 1000, 2500, 4000, 5500, 7000, 8500 };
	public static int m_nInGameState;
	public static boolean isGameWin, isGameLosed;
	public static int m_nRepaintTableMode;
	// counted in frames
	public static long m_nIdleTime;
	public static int m_nCardsForBet, m_nCardsStored;
	public static int m_nPlayerBet, m_nBonus_jackpot;
	public static boolean isBetSecured;
	public static int m_nLocationIndex = 2;
	public static boolean isDrawStarsAnim, isDrawFirework;
	public static String m_sIngameMessage;
	/**
	 * -1 means no in-game message is stacked.
	 */
	static int m_nIMStackPos = -1;
	static byte[] m_IMAnimation;
	static String[] m_IM;
	static int m_currentPointerPressedX;
	public static boolean m_bTutorialMode;
	public static boolean m_bUndoTempFix, isAutoMoving;
	public static int m_nCurrentGame, m_nMapInstantState;
	static int m_nGameType;
	public static int[][] m_nAccountStats;
	public static int m_nPlayedTime;
	static boolean isGameModeTimeAttack;
	static int m_nCinematicID, m_nCinematicStep, m_nCinematicX, m_nCinematicY;
	public static int[] s_aryCinematicFlags;

	public static byte[] m_tutorialRunData;

	public static Graphics _g;
	public static int _last_state;
	public static int _next_state;
	public static int _state;
	public static int _sub_state;
	public static Graphics g_graBackBuffer;
	public static boolean isDialogUseConstructor;
	public static boolean isNeedRefreshBackBuffer;
	public static boolean isNeedUpdateAfterDialog;
	static boolean m_bBonusExecute;
	public static boolean m_bDialogIsNeedLoad;
	public static int m_nDialogNextState;
	public static int m_nLSoftKey;
	public static int m_nRSoftKey;
	public static int m_nLastLSoftKey;
	public static int m_nLastRSoftKey;
	static int m_nSoundCount;
	public static boolean sound_enable;
	public static ASpriteEx[] sprites;
	public static boolean touchKeyRelease;
	public static boolean touchPound;
	public static boolean touchStar;
	public static boolean touchZero;
	public static boolean m_bPaintBack = true;
	static int s_playingSoundWhenInterupt = -1;
	static boolean sizeChanged = false;
	public static boolean m_bHandVisible = true;
	static boolean firstDraw = false;

	@Override
	void Game_update() throws Exception {
		// If device is on landscape screen ...

		if (getWidth() > getHeight()) {
			int SC_W = getWidth();
			int SC_H = getHeight();

			g.setColor(0x0);
			g.setClip(0, 0, SC_W, SC_H);
			g.fillRect(0, 0, SC_W, SC_H);

			// The font sprite is loaded on first use, so the portrait warning can be drawn before
			// any pack is loaded.
			if (sprites[66] == null) {
				Pack_Open("/1");
				Load_Element(66);
				Pack_Close();
			}

			// The palette is switched only for this text and then restored, so other users of
			// sprite 66 keep theirs.
			int pal = sprites[66].GetCurrentPalette();
			sprites[66].SetCurrentPalette(1);

			sprites[66].DrawPage(g, "PLEASE RUN THIS GAME IN PORTRAIT MODE",
					(SC_W >> 1), (SC_H >> 1), 3);

			sprites[66].SetCurrentPalette(pal);
		} else {
			// Returning to portrait after a size change forces a single back-buffer refresh.
			if (sizeChanged) {
				isNeedRefreshBackBuffer = true;
				sizeChanged = false;
			}
			try {
				// A game interrupted while the right soft key is 7 is moved to the in-game menu
				// (105). After every interrupt, updates wait 14 frames before resuming sound.
				if (s_game_interruptNotify) {
					if (m_nCurrentGame != -1 && m_nRSoftKey == 7) {
						Switch_State(105, false, true);
					}
					m_nWaitFrame = 14;
					m_bWaitResume = true;
					// First state (0) and loading (2) are never back-buffer repainted around an
					// interrupt.
					if (_state != 0 && _state != 2) {
						m_bPaintBack = true;

						BackBufferUpdate();

					}
				}

				// The back buffer is refreshed on every waiting frame and on the frame the wait
				// ends.
				if (m_bWaitResume) {
					if (--m_nWaitFrame <= 0) {
						m_bWaitResume = false;
						// in the main menu, the interrupted sound is restarted from sound 0
						if (s_playingSoundWhenInterupt != -1 && _state == 3) {
							s_playingSoundWhenInterupt = 0;
							m_nSoundCount = 1;

						}

						// then resume playing sound
						if (s_playingSoundWhenInterupt != -1) {
							if (sound_enable)
								GLLibPlayer.Snd_Play(0, s_playingSoundWhenInterupt, m_nSoundCount, 100, 7);
							s_playingSoundWhenInterupt = -1;
						}
					}
					if (_state != 0 && _state != 2) {
						m_bPaintBack = true;
						BackBufferUpdate();
					}
				}

				_g = g;

				m_nUpTime++;
				// 1000 / 1000 is 1, so this compares whole seconds. lastUpTimeUpdated flips about
				// once a second, and the win, lose, message and dialog screens use it to alternate
				// between drawing scene 55 and the plain back buffer.
				if ((long) (m_nLastUpTime + 1000 / 1000) <= System
						.currentTimeMillis() / 1000) {
					m_nLastUpTime = (System.currentTimeMillis() / 1000);
					lastUpTimeUpdated = !lastUpTimeUpdated;
				}

				m_nCurTime = System.currentTimeMillis();

				// The play clock runs only in game states 20..33. It stops in tutorial mode, in
				// in-game states 210 and 221, and on the frame an interrupt is reported.
				if (m_nInGameState != 210 && !m_bTutorialMode
						&& _state >= 20
						&& _state < 34
						&& m_nInGameState != 221
						&& !s_game_interruptNotify) {

					// Time-attack standard games and game 32 count down, in milliseconds, from a
					// preset m_nPlayedTime. The clock stops at 0 and flags a loss unless the game
					// is already won. If the countdown starts at 0, it never runs and never flags
					// a loss. All other games count elapsed milliseconds up.
					if (isGameModeTimeAttack && m_nGameType == 0
							|| m_nCurrentGame == 32) {
						if (m_nPlayedTime > 0) {
							m_nPlayedTime -= (m_nCurTime - m_nLastTime);
							if (m_nPlayedTime < 0) {
								m_nPlayedTime = 0;
							}
							if (m_nPlayedTime == 0 && !isGameWin) {
								isGameLosed = true;
							}
						}
					} else {
						m_nPlayedTime += (m_nCurTime - m_nLastTime);
					}
				}

				// Updated on every portrait frame, even while the play timer is paused (menus,
				// tutorial, dealing, interrupt), so paused time is not charged to the timer when
				// play resumes.
				m_nLastTime = m_nCurTime;

				// Any touch, key, in-game state other than 200, win/lose screen or pending
				// transition resets the idle frame counter. Otherwise it grows by one per frame.
				if (m_currentPointerPressedX != -1 || WasAnyKeyPressed() > -1
						|| m_nInGameState != 200
						|| _state == 141
						|| _state == 140
						|| _state != _next_state) {
					m_nIdleTime = 0;
				} else {
					m_nIdleTime++;
				}

				// The undo flag lasts only while the table stays in state 206.
				if (m_nInGameState != 206 && m_bUndoTempFix) {
					m_bUndoTempFix = false;
				}

				// Dealing (221) advances only inside a game state.
				if (m_nInGameState == 221
						&& _state >= 20
						&& _state < 34) {
					update_deal();
				}

				UpdateZoomCard();

				if (m_bTutorialMode
						&& _state >= 20
						&& _state < 34) {

					if (m_nInGameState == 210) {
						if (tutorialProcessCommands()) {
							// Game type 3 leaves the tutorial by destroying the game and reloading
							// state 1. Other types return to the game's init sub-state.
							if (m_nGameType == 3) {
								m_bTutorialMode = false;
								Destroy_Game();
								firstDraw = true;
								Load_State(1);
							} else {
								// Game ids start at 20, so game 23 marks tutorial slot 3 as run.
								// The slot is saved at once so the tutorial is not offered again.
								int nCurrentTutorial = m_nCurrentGame
										- 20 + 0;
								m_tutorialRunData[nCurrentTutorial] = 1;
								saveTutorialRunData();

								m_bTutorialMode = false;
								_sub_state = 0;
							}
						}
					} else {
						// In tutorial mode, a settled table (200, no auto-move) is handed to
						// tutorial command processing (210) on the next frame.
						if (m_nInGameState == 200 && !isAutoMoving) {
							m_nInGameState = 210;
						}
					}
				} else {
					if (m_bBonusExecute) {
						bonusProcess();
					}
				}

				// State 222 is left out, so the cup animation screen does not get this refresh.
				if (_state != 222
						&& (isDrawStarsAnim || isDrawFirework)) {
					BackBufferUpdate();
				}

				if (isNeedUpdateAfterDialog) {
					BackBufferUpdate();
					isNeedUpdateAfterDialog = false;
				}

				switch (_state) {
				// -----------------------------------------------------------------------------------------------
				// FIRST STATE
				// -----------------------------------------------------------------------------------------------
				case 0:
					switch (_sub_state) {
					case 0:
						Init_First_State();
						break;

					case 1:
						Update_First_State();
						break;

					case 2:
						Destroy_First_State();
						break;
					}
					break;

				case 1:
				case 6:
					updateChooseGame();
					break;
					
				case 2:
					switch (_sub_state) {
					case 0:
						Init_Loading();
						break;

					case 1:
						Update_Loading();
						break;

					case 2:
						Destruction_Loading();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// MAIN MENU STATE
				// -----------------------------------------------------------------------------------------------
				case 3:
					switch (_sub_state) {
					case 0:
						Init_Main_Menu();
						break;

					case 1:
						Update_Main_Menu();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// SPLASH STATE
				// -----------------------------------------------------------------------------------------------
				case 5:
					switch (_sub_state) {
					case 0:
						Init_Splash();
						break;

					case 1:
						Update_Splash();
						break;

					case 2:
						Destroy_Splash();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME MAP STATE
				// -----------------------------------------------------------------------------------------------
				case 7:
					updateMap();
					break;
				// -----------------------------------------------------------------------------------------------
				// YES/NO DIALOG BOX STATE
				// -----------------------------------------------------------------------------------------------
				case 8:
					switch (_sub_state) {
					case 0:

						// For yes/no ids 17 and 14, frame 0 of sprite 1 is painted into the back
						// buffer before the dialog.
						if (m_nYesNoId == 17 || m_nYesNoId == 14) {
							sprites[1].PaintFrame(g_graBackBuffer, 0, 0, 0, 0);
							Update_Yes_No();
						} else {
							Update_Yes_No();
						}
						break;

					case 1:
						Update_Yes_No();
						break;
					}
					// The yes/no dialog consumes any pending back-buffer refresh request.
					isNeedRefreshBackBuffer = false;
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME BET STATE
				// -----------------------------------------------------------------------------------------------
				case 9:
					switch (_sub_state) {
					case 0:
						Init_Game_Bet();
						break;

					case 1:
						Update_Game_Bet();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME SUMMARY
				// -----------------------------------------------------------------------------------------------
				case 10:
					switch (_sub_state) {
					case 0:
						Init_Game_Summary();
						break;

					case 1:
						Update_Game_Summary();
						break;
					}
					break;
					// -----------------------------------------------------------------------------------------------
				// SCROLLING TEXT
				// -----------------------------------------------------------------------------------------------
				case 11:
					switch (_sub_state) {
					case 0:
						BackBufferUpdate();
						break;
					case 1:
						Update_Scrolling_Text();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// IN GAME HELP
				// -----------------------------------------------------------------------------------------------
				case 12:
					switch (_sub_state) {
					case 0:
						Init_InGame_Help();
						break;

					case 1:
						Update_InGame_Help();
						break;
					}
					break;
				
				// -----------------------------------------------------------------------------------------------
				// TEST TUTORIAL
				// -----------------------------------------------------------------------------------------------
				case 13:
					switch (_sub_state) {
					case 0:
						m_nCinematicStep = 0;
						m_nCinematicID = 63;

						InitCinematics(m_nCinematicID);
						StartCinematic(0, true);

						break;
					case 1:
						// Debug

						SetColor(0x000000);
						FillRect(0, 0, GetScreenWidth(), GetScreenHeight());

						UpdateCinematic();
						PaintCinematic(m_nCinematicX, m_nCinematicY);
						// Cinematic ids step by 2 from 63, so id 67 shows as tutorial 3. The id
						// stays odd, between 63 and 103.
						sprites[22].DrawString(g, "Tutorial: " + ((m_nCinematicID - 63) / 2 + 1)
								+ "." + m_nCinematicStep, 0, 5, 0);
						if (WasKeyPressedEx(5)) {
							InitCinematics(m_nCinematicID);
							StartCinematic(m_nCinematicStep, true);
						} else if (WasKeyPressedEx(6)) {
							// The step wraps to 0 after the last cinematic flag.
							if (m_nCinematicStep >= s_aryCinematicFlags.length - 1) {
								m_nCinematicStep = 0;
							} else {
								m_nCinematicStep++;
							}

							InitCinematics(m_nCinematicID);
							StartCinematic(m_nCinematicStep, true);
						} else if (WasKeyPressedEx(3)) {
							if (m_nCinematicID > 63) {
								m_nCinematicStep = 0;
								m_nCinematicID -= 2;

								InitCinematics(m_nCinematicID);
								StartCinematic(m_nCinematicStep, true);
							}
						} else if (WasKeyPressedEx(4)) {
							if (m_nCinematicID < 102) {
								m_nCinematicStep = 0;
								m_nCinematicID += 2;

								InitCinematics(m_nCinematicID);
								StartCinematic(m_nCinematicStep, true);
							}
						}
						break;
					}

					break;
				// -----------------------------------------------------------------------------------------------
				// IGP
				// -----------------------------------------------------------------------------------------------
				case 14:
					switch (_sub_state) {
					case 0:
						IGP.enterIGP(Text_GetString(13), 0);
						SetSoftKeys(-1, -1);
						break;
					case 1:
						Update_IGP();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// FIRST START INFO A CHAPTER, MAP LOCATION,
				// -----------------------------------------------------------------------------------------------
				case 15:
					switch (_sub_state) {
					case 0:
						BackBufferUpdate();
						break;

					case 1:

						Update_InfoScreen();
						break;
					}
					break;
				case 16:
					switch (_sub_state) {
					case 0:
						BackBufferUpdate();
						break;

					case 1:
						Update_LocationIntro();
						break;

					}
					break;

				case 17:
					switch (_sub_state) {
					case 0:
						BackBufferUpdate();
						break;
					case 1:
						Update_CharacterMessage();
						break;
					}
					break;

				case 18:
					switch (_sub_state) {
					case 0:
						m_nLocationIndex = 0;
						m_nMapInstantState = 0;
						SetInfo_MapInstantPlay();
						break;
					case 1:
						Update_MapInstantPlay();
						break;
					}
					break;
				case 19:
					Update_About();
					break;

				// -----------------------------------------------------------------------------------------------
				// GAME SOLITAIRE
				// -----------------------------------------------------------------------------------------------
				case 20:
					switch (_sub_state) {
					case 0:
						Init_Game_Solitaire();
						break;
					case 1:
						Update_Game_Solitaire();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME GOLF
				// -----------------------------------------------------------------------------------------------
				case 21:
					switch (_sub_state) {
					case 0:
						Init_Game_Golf();
						break;
					case 1:
						Update_Game_Golf();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME EMPIRE
				// -----------------------------------------------------------------------------------------------
				case 22:
					switch (_sub_state) {
					case 0:
						Init_Game_Empire();
						break;
					case 1:
						Update_Game_Empire();
						break;
					}
					break;
				
				// -----------------------------------------------------------------------------------------------
				// GAME MONTE CARLO
				// -----------------------------------------------------------------------------------------------
				case 23:
					switch (_sub_state) {
					case 0:
						Init_Game_Monte_Carlo();
						break;
					case 1:
						Update_Game_Monte_Carlo();
						break;
					}
					break;
				
				// -----------------------------------------------------------------------------------------------
				// GAME FREECELL
				// -----------------------------------------------------------------------------------------------
				case 24:
					switch (_sub_state) {
					case 0:
						Init_Game_FreeCell();
						break;
					case 1:
						Update_Game_FreeCell();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME DECK
				// -----------------------------------------------------------------------------------------------
				case 25:
					switch (_sub_state) {
					case 0:
						Init_Game_Deck();
						break;
					case 1:
						Update_Game_Deck();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME PYRAMID
				// -----------------------------------------------------------------------------------------------
				case 26:
					switch (_sub_state) {
					case 0:
						Init_Game_Pyramid();
						break;
					case 1:
						Update_Game_Pyramid();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME Yukon
				// -----------------------------------------------------------------------------------------------
				case 27:
					switch (_sub_state) {
					case 0:
						Init_Game_Yukon();
						break;
					case 1:
						Update_Game_Yukon();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME Guard's Collar
				// -----------------------------------------------------------------------------------------------
				case 28:
					switch (_sub_state) {
					case 0:
						Init_Game_Guards_Collar();
						break;
					case 1:
						Update_Game_Guards_Collar();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME Flower Garden
				// -----------------------------------------------------------------------------------------------
				case 29:
					switch (_sub_state) {
					case 0:
						Init_Game_FlowerGarden();
						break;
					case 1:
						updateFlowerGarden();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME Spider
				// -----------------------------------------------------------------------------------------------
				case 30:
					switch (_sub_state) {
					case 0:
						Init_Game_Spider();
						break;
					case 1:
						Update_Game_Spider();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME BLACK HOLE
				// -----------------------------------------------------------------------------------------------
				case 31:
					switch (_sub_state) {
					case 0:
						Init_Game_Black_Hole();
						break;
					case 1:
						Update_Game_Black_Hole();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME MEMORY
				// -----------------------------------------------------------------------------------------------
				case 32:
					switch (_sub_state) {
					case 0:
						Init_Game_Memory();
						break;
					case 1:
						Update_Game_Memory();
						break;
					}
					break;

				// -----------------------------------------------------------------------------------------------
				// GAME FORTUNE
				// -----------------------------------------------------------------------------------------------
				case 33:
					switch (_sub_state) {
					case 0:
						Init_Game_Fortune();
						break;
					case 1:
						Update_Game_Fortune();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME_FORTUNE SUBMENU
				// -----------------------------------------------------------------------------------------------
				case 124:
					updateImageChoose();
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME_FORTUNE END
				// -----------------------------------------------------------------------------------------------
				case 122:
					switch (_sub_state) {
					case 0:
						Init_Game_Fortune_End();
						break;
					case 1:
						Update_Game_Fortune_End();
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// GAME WIN / LOSE
				// -----------------------------------------------------------------------------------------------
				case 140:
				case 141:
					switch (_sub_state) {
					case 0:
						SetCharacterAnim(_state == 141 ? 1
								: 0);
						if (_state == 141) {
							// Row is game id minus 20. Column 2 counts wins.
							m_nAccountStats[m_nCurrentGame
									- 20][2]++;
							if (m_nCurrentGame != 32) {
								// The bonus comes from m_aryJackpot by location index. Game 32
								// uses 2000 + index * 2000 instead, so index 2 gives 6000 there
								// and 4000 elsewhere.
								m_nBonus_jackpot = m_aryJackpot[m_nLocationIndex];
							} else {
								m_nBonus_jackpot = 2000 + m_nLocationIndex
										* 2000;
							}

							m_sIngameMessage = Text_GetString(267);
							showFireworks(5000);
							Play_Sound(0, 17, 1, true);
						} else {
							if (isGameModeTimeAttack && m_nGameType == 0
									|| m_nCurrentGame == 32) {
								m_sIngameMessage = Text_GetString(269);
							} else {
								m_sIngameMessage = Text_GetString(268);
							}
							if (m_nGameType != 1) {
								Play_Sound(0, 6, 1, true);
							}
						}
						// Game type 1 computes bonuses for every game except 33.
						if (m_nGameType == 1 && m_nCurrentGame != 33) {
							calcBonuses();
						}
						m_nRepaintTableMode = 1;
						SetSoftKeys(-1, -1);

						setDiaryGameInfo(m_nCurrentGame, _state == 141);

						m_bHandVisible = false;
						m_bBonusExecute = false;
						BackBufferUpdate();
						break;
					case 1:

						if (lastUpTimeUpdated) {
							drawScene(_g, 55, 0, 0);
						} else {
							BackBufferUpdate();
						}

						if (isScreenTouched()
								|| WasKeyPressedEx(18)
								|| WasKeyPressedEx(5)) {

							isDrawFirework = false;
							isDrawStarsAnim = false;

							if (m_nGameType == 1) {
								// The random offset is added to base 705 after a secured bet (or a
								// win in game 32), otherwise to base 711.
								int mess = Math_Rand(0, 6);

								if (m_nCurrentGame != 32) {
									mess += (isBetSecured) ? 705 : 711;
								} else {
									mess += _state == 141 ? 705
											: 711;
								}

								if (isBetSecured) {
									showFireworks(5000);
									Play_Sound(0, 7, 1, true);
								} else {
									Play_Sound(0, 6, 1, true);
								}

								// The game is destroyed before the character message is shown, so
								// the message closes the hand.
								Destroy_Game();

								Show_CharacterMessage(mess, 10, false, true);
							} else {
								Init_Yes_No(13);
							}

							SetCharacterAnim(_state == 141 ? 1
									: 0);
						}
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// INGAME MENU
				// -----------------------------------------------------------------------------------------------
				case 105:
					switch (_sub_state) {
					case 0:
						Init_InGame_Menu();
						break;

					case 1:
						Update_InGame_Menu();
						break;
					case 2:
						Destroy_InGame_Menu();
						break;
					}
					break;

				// -----------------------------------------------------------------------------------------------
				// INGAME MESSAGE
				// -----------------------------------------------------------------------------------------------
				case 107:
					switch (_sub_state) {
					case 0:
						clearPointer();
						// Soft keys are saved here and restored when the last stacked message is
						// dismissed.
						m_nLastLSoftKey = m_nLSoftKey;
						m_nLastRSoftKey = m_nRSoftKey;
						SetSoftKeys(-1, -1);
						m_nRepaintTableMode = 1;
						StartStarsAnim(m_IMAnimation[m_nIMStackPos],
								160,
								240);
						m_sIngameMessage = m_IM[m_nIMStackPos];
						setIngameMessageSettings();

						BackBufferUpdate();
						break;

					case 1:

						if (lastUpTimeUpdated) {
							drawScene(_g, 55, 0, 0);
						} else {
							BackBufferUpdate();
						}

						if (isScreenTouched()
								|| WasKeyPressedEx(18)
								|| WasKeyPressedEx(5)) {
							m_nIMStackPos--;

							// Reaching 0 or below empties the stack (-1). The state is restored
							// directly, with _next_state set equal, so no transition or idle reset
							// follows.
							if (m_nIMStackPos <= 0) {
								m_nIMStackPos = -1;

								_state = _last_state;
								_next_state = _last_state;
								SetSoftKeys(m_nLastLSoftKey, m_nLastRSoftKey);
								m_nRepaintTableMode = 1;
								BackBufferUpdate();
							} else {
								StartStarsAnim(m_IMAnimation[m_nIMStackPos],
										160,
										240);
								setIngameMessageSettings();
							}
						}

						if (isDrawStarsAnim) {
							BackBufferUpdate();
						}

						break;

					}
					break;
				// -----------------------------------------------------------------------------------------------
				// DIALOG
				// -----------------------------------------------------------------------------------------------
				case 109:
					switch (_sub_state) {
					case 0:
						SetSoftKeys(-1, -1);
						BackBufferUpdate();
						clearPointer();

						break;

					case 1:
						if (lastUpTimeUpdated) {
							drawScene(_g, 55, 0, 0);
						} else {
							BackBufferUpdate();
						}

						if (isScreenTouched()
								|| WasKeyPressedEx(18)
								|| WasKeyPressedEx(5)) {

							// Either a full state load or an in-place switch. The in-place path
							// repaints once afterwards and clears pending keys so the closing
							// press is not reused.
							if (m_bDialogIsNeedLoad) {
								Load_State(m_nDialogNextState);
							} else {
								Init_SoftKeys(m_nDialogNextState);
								Switch_State(m_nDialogNextState, false,
										isDialogUseConstructor);
								isNeedUpdateAfterDialog = true;
								ResetKey();
							}
						}
						break;
					}
					break;
				// -----------------------------------------------------------------------------------------------
				// INGAME OPTIONS
				// -----------------------------------------------------------------------------------------------
				case 110:
					switch (_sub_state) {
					case 0:
						Init_InGame_Options();
						break;

					case 1:
						Update_InGame_Options();
						break;
					}
					break;

				// -----------------------------------------------------------------------------------------------
				// WIN ALL SUITS
				// -----------------------------------------------------------------------------------------------
				case 223:
					switch (_sub_state) {
					case 0:
						Init_WinAllSuits();
						break;

					case 1:
						Update_WinAllSuits();
						break;
					}
					break;

				// -----------------------------------------------------------------------------------------------
				// REMOVE_DEBUG
				// -----------------------------------------------------------------------------------------------
				case 218:
					switch (_sub_state) {
					case 0:
						sound_enable = false; // turn off sound

						g_graBackBuffer.setColor(0xFF3B115A);
						g_graBackBuffer.fillRect(0, 0, 320, 320);
						fillARGBGradientRect(g_graBackBuffer, 0xFF3B115A,
								0xFF6A3A88, 0, 320, 320, 160, 1, 0);

						Init_Yes_No(6);
						break;
					}

					break;

				// -----------------------------------------------------------------------------------------------
				// DIARY
				// -----------------------------------------------------------------------------------------------
				case 100:
					switch (_sub_state) {
					case 0:
						// The sound plays only when the diary is entered straight from loading.
						if (_last_state == 2) {
							Play_Sound(0, 4, 0, true);
						}
						// The diary menu is set up only when Show_InfoScreen returns false.
						if (!Show_InfoScreen()) {
							SetSoftKeys(-1, 0);
							setInfoMenuDiary();
							BackBufferUpdate();
						}
						break;
					case 1:
						SetSoftKeys(-1, 0);
						updateMenuDiary();
						break;
					}
					break;
				case 102:
					switch (_sub_state) {
					case 0:
						SetSoftKeys(-1, 0);
						setInfoDiaryAchivSelect();
						BackBufferUpdate();
						break;
					case 1:
						updateDiaryAchivSelect();
						break;
					}
					break;
				case 219:
					switch (_sub_state) {
					case 0:
						Init_DiaryCalendar();
						break;
					case 1:
						Update_DiaryCalendar();
						break;
					}
					break;
				case 220:
					switch (_sub_state) {
					case 0:
						Init_DiaryRiddlesMain();
						break;
					case 1:
						Update_DiaryRiddlesMain();
						break;

					}
					break;
				case 103:
					switch (_sub_state) {
					case 0:

						Init_DiaryScrollingText();
						
						break;

					case 1:
						Update_DiaryScrollingText();
						break;
					}
					break;

				// -----------------------------------------------------------------------------------------------
				// CUP ANIMATION
				// -----------------------------------------------------------------------------------------------
				case 222:
					switch (_sub_state) {
					case 0:
						Init_GameSolved();
						break;

					case 1:
						Update_GameSolved();
						break;

					case 2:
						Destroy_Cup();
						break;
					}
					break;

				}

				// End-of-hand checks run only at table state 200 with the in-game message stack
				// empty. Securing a bet takes this frame. A win or loss set in the same frame is
				// handled on a later frame.
				if (_state >= 20
						&& _state < 34
						&& m_nInGameState == 200
						&& m_nIMStackPos == -1) {
					// A bet counts only when both m_nPlayerBet and m_nCardsForBet are above 0.
					// isBetSecured stops this from firing twice in one game.
					if (!isBetSecured && m_nPlayerBet > 0
							&& m_nCardsForBet > 0
							&& m_nCardsStored >= m_nCardsForBet) {
						isBetSecured = true;
						showFireworks(500);
						Init_Dialog(Text_GetString(585), -1, false,
								false);
						Play_Sound(0, 20, 1, true);
					} else if (isGameWin || isGameLosed) {
						// A win goes to the win-all-suits screen (223), not straight to 140/141.
						// Both flags are cleared so the switch happens once.
						if (isGameWin) {

							Switch_State(223, false,
									true);
						} else {
							Switch_State(isGameWin ? 141
									: 140, false, true);
						}
						isGameWin = isGameLosed = false;
					}
				}

				if (_state != 222
						&& (isDrawStarsAnim || isDrawFirework)) {
					BackBufferUpdate();
				}

				BackBufferRepaint();
				FrontBufferRepaint();
				DrawTouchSoftKeys(_g);

				// Touch soft keys are turned into one key release per frame, in priority pound,
				// star, then 0. All three flags are cleared together.
				if (touchKeyRelease) {
					touchKeyRelease = false;
					if (touchPound) {
						keyReleased(KEY_POUND);
					} else if (touchStar) {
						keyReleased(KEY_STAR);
					} else if (touchZero) {
						keyReleased(KEY_NUM0);
					}
					touchPound = touchStar = touchZero = false;
				}

				// Runs after painting, so this frame draws the old state.
				Update_States();

				GLLibPlayer.Snd_Update();
			} catch (Throwable thr) {
				thr.printStackTrace();
			}
		}
	}

}
