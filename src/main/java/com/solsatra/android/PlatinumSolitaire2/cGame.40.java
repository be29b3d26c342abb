package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

/**
 * Game
 */
public class cGame extends SceneEngine
{
	public static GLLibPlayer	gp_gameUnlocking;
	public static boolean		isNeedUpdateAfterDialog = false;
	public static boolean		isFortuneWasPrepare		= false;
	public static boolean		isTouchMoveL;
	public static boolean		isTouchMoveR;
	static boolean				isGameModeTimeAttack;								// Time Attack

	// Menu
	static int					m_pointerPosX;
	static int					m_pointerPosY;
	static boolean				isTouchConfirmed;
	static int					m_nMenuIndex;
	static byte[]				m_chooseButtonPath;
	static int					m_nGameType;
	public static int			m_nLSoftKey;

	// Location Info
	public static byte[]		m_nRiddleIndex;
	public static int			m_nLocationIndex		= 2;
	public static int			m_nAccountMoney;

	static boolean				firstDraw				= false;
	static int					m_nChooseGameButtonPos	= 0;
	static final byte[][]		m_gameInfo				= { { 31, 33 }, { 30, 31 }, { 31, 34 }, { 30, 31 }, { 32, 33 }, { 30, 34 }, { 31, 31 }, { 31, 33 }, { 32, 33 }, { 32, 31 }, { 32, 31 }, { 30, 34 }, { 31, 34 }, { 35, 34 } };
	static byte[]				m_locationInfoCurrent;
	public static int			m_nIngameSubMenuIndex;
	public static int			previousChooseGameButtonPos		= 0;
	public static byte			m_aryGamesLockedFlag[];
	public static byte			m_aryGlobalSettings[];
	static int					m_nTableWareFrame;
	public static int			m_nMapInstantState;
	public static int			m_nFortune_x2, m_nFortune_x3;

	public static int			m_nArrowX, m_nArrowY;		//use for show arrow
	public static boolean		updateChooseBG					= false;

	public static int			_last_state, _sub_state;

	// Update --------------------------------------------------------------------------------------------------------------

	public static void Update_MapInstantPlay()
	{
		// Touch moves are cleared each frame so one swipe moves only one step.
		isTouchMoveL = false;
		isTouchMoveR = false;

		if (m_pointerPosX != -1)
		{
			// The upper strip picks the mode row (0), the lower one the location row (1).
			if (isInRectangle(m_pointerPosX, m_pointerPosY, 10, 46, 300, 59))
			{
				m_nMapInstantState = 0;

				touchArrows();
			}
			else if (isInRectangle(m_pointerPosX, m_pointerPosY, 10, 229, 300, 175))
			{
				m_nMapInstantState = 1;

				touchArrows();
			}

			SetInfo_MapInstantPlay();

			clearPointer();
		}

		// In row 0, left or right toggles Time Attack. In row 1, it cycles locations, wrapping
		// within 0..5.
		if (isTouchMoveR || WasKeyPressed_GameControl(4)) //right
		{
			if (m_nMapInstantState == 1)
			{
				m_nLocationIndex++;
				if (m_nLocationIndex > 5)
					m_nLocationIndex = 0;
				Play_Sound(1, 33, 1, true);
			}
			else
				isGameModeTimeAttack = !isGameModeTimeAttack;
			SetInfo_MapInstantPlay();
		}
		else if (isTouchMoveL || WasKeyPressed_GameControl(3)) //left
		{
			if (m_nMapInstantState == 1)
			{
				m_nLocationIndex--;
				if (m_nLocationIndex < 0)
					m_nLocationIndex = 5;
				Play_Sound(1, 33, 1, true);
			}
			else
				isGameModeTimeAttack = !isGameModeTimeAttack;
			SetInfo_MapInstantPlay();
		}
		else if (WasKeyPressedEx(1)) //up
		{
			if (m_nMapInstantState == 1)
			{
				m_nMapInstantState = 0;
				SetInfo_MapInstantPlay();
			}
		}
		else if (WasKeyPressedEx(2)) //down
		{
			if (m_nMapInstantState == 0)
			{
				m_nMapInstantState = 1;
				SetInfo_MapInstantPlay();
			}
		}
		else if (WasKeyPressedEx(19)) // back 
		{
			firstDraw = true;
			Switch_State(1, false, false);

			if (m_nGameType != 1)
			{
				getSceneElementProperty(12, 30);
				m_nArrowX = m_nSceneX;
				m_nArrowY = m_nSceneY;
			}

			isNeedUpdateAfterDialog = true;
			SetSoftKeys(-1, 0);
			Play_Sound(1, 34, 1, true);
		}
		else if ((WasKeyPressedEx(18) || WasKeyPressedEx(5)) && !isLocationLocked(m_nLocationIndex)) // fire
		{
			// Game states start at 20, one per button position.
			Load_State(20 + m_nChooseGameButtonPos);
			Play_Sound(1, 34, 1, true);
		}

		Update_Arrows();
	}

	public static void Paint_MapInstantPlay(Graphics g) 
	{
		Paint_FillBG(g);
		drawScene(g, 44, 0, 0);
	}

	static void setChooseInfo()
	{
		if (m_nGameType == 1)
		{
			getSceneElementProperty(5, 6);
			// Subtracting 20 turns the location's state id into a game index.
			m_nSceneFrameID = m_locationInfoCurrent[m_nChooseGameButtonPos] - 20;
			m_bSceneVisible = !isGameLocked(m_nLocationIndex, m_nChooseGameButtonPos);
			setSceneElementProperty(5, 6);

			getSceneElementProperty(5, 7);
			m_bSceneVisible = isGameLocked(m_nLocationIndex, m_nChooseGameButtonPos);
			setSceneElementProperty(5, 7);
		}

		if (m_nGameType == 1 && m_nChooseGameButtonPos == 3 && !isGameLocked(m_nLocationIndex, m_nChooseGameButtonPos)
		) // fortune
		{
			if (m_nRiddleIndex[0] == -1)
			{
				getSceneElementProperty(7, 11);
				m_nSceneUseString = 0;
				m_sSceneText[0] = m_nFortune_x2 + " " + Text_GetString(275);
				setSceneElementProperty(7, 11);

				getSceneElementProperty(7, 1);
				m_nSceneUseString = 1;
				// The second line shows only the gap between the two fortune amounts.
				m_sSceneText[1] = (m_nFortune_x3 - m_nFortune_x2) + " " + Text_GetString(275);
				setSceneElementProperty(7, 1);

				getSceneElementProperty(7, 6);
				m_nSceneUseString = 2;
				m_sSceneText[2] = "";
				setSceneElementProperty(7, 6);

				SetSoftKeys(-1, 0);
			}
			else
			{
				getSceneElementProperty(8, 1);
				m_nSceneUseString = 0;
				m_sSceneText[0] = Text_GetString(286 + m_nRiddleIndex[0]);
				setSceneElementProperty(8, 1);

				SetSoftKeys(-1, 0);
			}
		}
		else if (m_nGameType == 1 && isGameLocked(m_nLocationIndex, m_nChooseGameButtonPos))
		{
			for (int i = 1; i < 4; i++)
			{
				getSceneElementProperty(6, i);
				m_nSceneUseString = i;
				m_sSceneText[i] = Text_GetString(557);
				setSceneElementProperty(6, i);
			}

			SetSoftKeys(-1, 0);
		}
		else
		{
			int curGame = m_nChooseGameButtonPos;
			int nScene = 12;

			if (m_nGameType == 1)
			{
				curGame = m_locationInfoCurrent[m_nChooseGameButtonPos] - 20;
				nScene = 6;
			}
			getSceneElementProperty(nScene, 1);

			if (m_nGameType == 1 && m_aryOwnerBonus[m_nLocationIndex][m_nChooseGameButtonPos] == 2)
				m_sSceneText[5] = Text_GetString(562) + " ";
			else
				m_sSceneText[5] = ("");

			if (m_nGameType == 1)
				m_sSceneText[5] += Text_GetString(curGame + 16);
			else
				m_sSceneText[5] += Text_GetString(curGame + 16).toUpperCase();
			m_nSceneUseString = 5;
			setSceneElementProperty(nScene, 1);

			for (int n = 1; n < 3; n++)
			{
				getSceneElementProperty(nScene, n + 1);
				// Column n-1 of m_gameInfo holds the two description text ids, written to text
				// slots 6 and 7. curGame must stay below 14.
				m_sSceneText[n + 5] = Text_GetString(m_gameInfo[curGame][n - 1]);
				m_nSceneUseString = n + 5;
				setSceneElementProperty(nScene, n + 1);
			}

			SetSoftKeys(-1, 0);
		}
	}

	public static void updateChooseGame()
	{
		updateChooseBG = false;
		if (_sub_state == 0)
		{
			// Sub-state 0 initialises the screen unless an intro or info screen takes over first.
			// Returning from state 16 skips both, and also skips restarting the menu music.
			if (_last_state == 16
					|| (!(m_nGameType == 1 && Show_LocationIntro()) && !(m_nGameType == 0 && Show_InfoScreen())))	
			{
				if (m_nMenuIndex == 0 && _last_state != 16)
					Play_Sound(0, 1, 0, true);
				else if (m_nMenuIndex == 1)
					Play_Sound(0, 2, 0, true);
				m_chooseButtonPath = new byte[12];
				m_chooseButtonPath[0] = 11;
				m_chooseButtonPath[1] = 12;
				m_chooseButtonPath[2] = 13;
				m_chooseButtonPath[3] = 14;
				m_chooseButtonPath[4] = 15;
				m_chooseButtonPath[5] = 16;
				m_chooseButtonPath[6] = 17;
				m_chooseButtonPath[7] = 18;
				m_chooseButtonPath[8] = 19;
				m_chooseButtonPath[9] = 20;
				m_chooseButtonPath[10] = 21;
				m_chooseButtonPath[11] = 22;

				// Must be set before setChooseInfo, which reads it.
				m_locationInfoCurrent = m_locationInfo[m_nLocationIndex];

				BackBufferUpdate();

				if (m_nGameType == 1)
					calcRiddlesStats();

				getSceneElementProperty(12, 1);
				m_nSceneTextID = m_nGameType == 3 ? 59 : 558;
				setSceneElementProperty(12, 1);
				
				setChooseInfo();

				// Only game type 0 offers to load a saved game.
				if (m_nGameType == 0 && loadGame())
					Init_Yes_No(16); // do you want to load game?

				if (m_nGameType != 1)
				{
					getSceneElementProperty(12, 30);
					m_nArrowX = m_nSceneX;
					m_nArrowY = m_nSceneY;
				}
				isFortuneWasPrepare = false;
			}

		}
		else if (_sub_state != 2)
		{
			if (Update_ChooseAllGames())
			{
				setChooseInfo();

			}
			else if (WasKeyPressedEx(19)) // back
			{
				if (m_nGameType == 1)
				{
					Load_State(7);
					return;
				}
				else if (m_nGameType == 0)
				{
					Switch_State(3, false, true);
					return;
				}
				else
				{
					// Remember which submenu entry led here before the type is reset to 2.
					m_nIngameSubMenuIndex = (m_nGameType == 3) ? 1 : 0;
					m_nGameType = 2;
					Switch_State(12, false, true);
					return;
				}
			}
			else if (isTouchConfirmed || WasKeyPressedEx(5) || WasKeyPressedEx(18)) // fire
			{
				if (previousChooseGameButtonPos != m_nChooseGameButtonPos) // first tap selects, second tap confirms
				{
					previousChooseGameButtonPos = m_nChooseGameButtonPos;
				}
				else
				{
					if (m_nGameType == 1)
					{
						// The fortune slot (3) may start only while no riddle is pending (index
						// -1). Any other slot only needs to be unlocked.
						if ((m_nChooseGameButtonPos == 3 && m_nRiddleIndex[0] == -1 || m_nChooseGameButtonPos != 3)
								&& !isGameLocked(m_nLocationIndex, m_nChooseGameButtonPos))
						{
							// When the bet exceeds the balance, location 0 tops the account up to
							// 50 and still starts. Other locations show a dialog and return before
							// Load_State.
							if (getBetSum(0) > m_nAccountMoney)
							{
								if (m_nLocationIndex != 0)
								{
									Play_Sound(0, 21, 1, true);
									Init_Dialog(Text_GetString(586), -1, false, false); // get more money
									return;
								}
								else
								{
									m_nAccountMoney = 50;
								}
							}

							Load_State(m_locationInfoCurrent[m_nChooseGameButtonPos]);
							// Location entries are state ids offset by 20, so each game owns a
							// pair of tableware frames. For example, entry 23 is game 3, giving
							// base frame 6 plus the random offset.
							m_nTableWareFrame = ((m_locationInfoCurrent[m_nChooseGameButtonPos] - 20) << 1)
									+ Math_Rand(0, 2);
						}
					}
					else if (m_nGameType == 0)
					{
						Switch_State(18, false, true);
						m_nTableWareFrame = (m_nChooseGameButtonPos << 1) + Math_Rand(0, 2);
					}
					else if (m_nGameType == 3)
					{
						m_nLocationIndex = 0;
						Load_State(20 + m_nChooseGameButtonPos);
						m_nTableWareFrame = (m_nChooseGameButtonPos << 1) + Math_Rand(0, 2);

					}
					else
					{
						Show_Scrolling_Text(
							Text_GetString(m_nChooseGameButtonPos + 615),
							Text_GetString(m_nChooseGameButtonPos + 627));
					}
				}
				if (m_nLSoftKey == 1)
					Play_Sound(1, 34, 1, true);
			}

			// A pending unlock is stored as a location in [0] and a game bit in [1]. It animates
			// only while that location is on screen, redrawing the back buffer every frame.
			if (m_nGameType == 1 && m_aryGlobalSettings[0] == m_nLocationIndex)
			{
				if (!gp_gameUnlocking.IsAnimOver())
				{
					updateChooseBG = true;
					gp_gameUnlocking.Update(30);
				}
				else
				{
					// Commit the pending unlock once its animation ends. Slot [1] is a bit index,
					// so game 2 ORs in 4. Both slots are then reset to -1 so this runs only once,
					// and the flags are saved.
					m_aryGamesLockedFlag[m_nLocationIndex] |= (1 << m_aryGlobalSettings[1]);
					m_aryGlobalSettings[0] = -1;
					m_aryGlobalSettings[1] = -1;

					saveGamesFlag();
				}

				BackBufferUpdate();
			}

			if (m_nGameType != 1)
				Update_Arrows();
		}
	}
}
