package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends SceneEngine
{
	public static Graphics _g;
	public static int _state;
	public static int _last_state;

	public static Graphics g_graBackBuffer;
	public static Image g_imgBackBuffer;
	public static boolean isNeedRefreshBackBuffer;
	public static boolean isNeedUpdateAfterDialog;
	public static boolean isTouching;

	public static byte[] m_aryGlobalSettings;
	public static boolean m_bOldHandState;
	public static boolean m_bTutorialMode;
	static boolean m_bUseBackImage;
	public static boolean m_bZoomVisible;
	static int m_currentPointerReleasedX;
	static Image m_fileImage;
	public static int m_nCardsForBet;
	public static int m_nCardsStored;
	public static int m_nCurrentGame;
	static int m_nGameType;
	public static int m_nInGameState;
	public static int m_nIngameMenuIndex;
	public static int m_nIngameMenuItemsCount;
	public static int m_nIngameMenuScene;
	public static int m_nIngameSubMenuCount;
	public static int m_nIngameSubMenuIndex;
	public static int m_nIngameSubMenuScene;
	public static int m_nPlayedTime;
	public static int m_nRepaintTableMode;
	public static int m_nTableWareFrame;
	public static int m_nTmpPrevState;
	public static int m_nTotal_Cards;
	static int m_pointerPosX;
	static int m_pointerPosY;
	public static boolean sound_enable;
	public static ASpriteEx[] sprites;

	public static int	m_nLocationIndex					= 2;
	public static boolean m_bHandVisible = true;
	static boolean firstDraw = false;

	static int m_pointerCrtSelection;
	static int m_nMenuIndex = 0;

	/**
	 * Handles one frame of the in-game menu. A first tap on an item only focuses it, and a release
	 * on the item already focused confirms it. Keys move the focus or confirm.
	 */
	public static void Update_InGame_Menu()
	{
		// check touch events
		boolean isTouchConfirm = false;
		int _pointerPosX = m_pointerPosX , _pointerPosY = m_pointerPosY;
		if(_pointerPosX != -1 )
		{
			// Scenes 59 and 60 share one layout, and every other menu scene uses the second set of
			// values.
			int frame_5 = (m_nIngameMenuScene == 60) ? 108 : ((m_nIngameMenuScene == 59) ?  108 : 134) ;
			int frame_6 = (m_nIngameMenuScene == 60) ? 222 :  ((m_nIngameMenuScene == 59) ?  222 : 238) ;
			
			// The hit area grows by 50 per item, so 5 items give 250.
			if(whichItemFocused(_pointerPosX,_pointerPosY, 48, frame_5 ,frame_6, m_nIngameMenuItemsCount * 50, m_nIngameMenuItemsCount))
			{
				// A confirm needs a release on the item that was already focused, so a fresh tap
				// never fires an action by itself.
				if(m_currentPointerReleasedX != -1 && m_nIngameMenuIndex == m_pointerCrtSelection)
				{
					isTouchConfirm = true;
				}
				else
				{
					isTouching = true;
					m_nIngameMenuIndex = m_pointerCrtSelection;
					setIngameMenuInfo();
				}
			}
			else
			{
				isTouching = false;
				setIngameMenuInfo();
			}
			
			// The pointer is consumed here so one tap is handled only once.
			clearPointer();
		}

		// check key event
		if(WasKeyPressed_GameControl(1))
		{
			m_nIngameMenuIndex--;
			// Up from index 0, or from -1 when nothing is focused, wraps to the last item.
			if(m_nIngameMenuIndex < 0)
				m_nIngameMenuIndex = m_nIngameMenuItemsCount - 1;
			setIngameMenuInfo();
		}
		else if(WasKeyPressed_GameControl(2))
		{
			m_nIngameMenuIndex++;
			// Down from the last item wraps to 0.
			if(m_nIngameMenuIndex > m_nIngameMenuItemsCount - 1)
				m_nIngameMenuIndex = 0;
			setIngameMenuInfo();
		}
		else if(isTouchConfirm || WasKeyPressedEx(5) || WasKeyPressedEx(18))
		{
			switch(m_nIngameMenuIndex)
			{
			case 0://resume
					Switch_State(m_nCurrentGame, true, false);
				break;
			case 1:
				// Game 33 is tested before the game type, so it always gets dialog 10. For a game
				// type not listed here, no dialog opens, but the click sound still plays.
				if(m_nCurrentGame == 33)
				{
					Init_Yes_No(10);
					
				}
				else
				{
					if(m_bTutorialMode || m_nGameType == 3)
					{
						Init_Yes_No(11);
					}
					else if(m_nGameType == 1)
					{
						Init_Yes_No(7);
					}
					else if(m_nGameType == 0 )
					{

						Init_Yes_No(0);
					}
				}
				break;
			case 2:
				Switch_State(110, false, true);
				break;
			case 3:
				m_nIngameSubMenuIndex = -1;
				isTouching = false;
				Switch_State(12, false, true);
				break;
			case 4:
			{
				// The non-tutorial type 1 test must come first, because a tutorial of type 1
				// belongs to the next branch.
				if(!m_bTutorialMode && m_nGameType == 1)
				{
					Init_Yes_No(18);
				}
				else if(m_bTutorialMode || m_nGameType == 3)
				{
					Init_Yes_No(9);
				}
				else
				{
					Init_Yes_No(12);
				}
				break;
			}
			case 5:
			{
				if(!m_bTutorialMode && m_nGameType == 1)
				{
					Init_Yes_No(9);
				}
				else if(m_bTutorialMode || m_nGameType == 3)
				{
					Init_Yes_No(8);
				}
				else
				{
				     Init_Yes_No(9);
				     
				}
				break;
			}
		case 6:
			{
				 Init_Yes_No(8);
				break;
			}
			default :
				break;
			}
			// The click sound plays for every confirm, even when the chosen case does nothing.
			Play_Sound(1, 34, 1, true);
		}
		else if(WasKeyPressedEx(19))
		{
			Switch_State(m_nCurrentGame, true, false);
			Play_Sound(1, 34, 1, true);

		}
	}

	public static void Destroy_InGame_Menu()
	{
		Init_SoftKeys(m_nCurrentGame);
		// Puts back the hand visibility saved in m_bOldHandState.
		m_bHandVisible = m_bOldHandState;

		m_nRepaintTableMode = 1;
		// A game left in state 200 resumes in state 204.
		if(m_nInGameState == 200)
		{
			m_nInGameState = 204;
		}
		BackBufferUpdate();
	}

	public static void Paint_InGame_Menu(Graphics g)
	{
		drawScene(g, m_nIngameMenuScene, 0, 0);
	}

	public static void Init_InGame_Options()
	{
		if(m_bTutorialMode || m_nGameType == 3)
		{
			m_nTmpPrevState =  105;
			m_nIngameSubMenuScene = 47;
			m_nIngameSubMenuCount = 1;
		}
		else if(m_nMenuIndex == 4)
		{
			m_nTmpPrevState =  3;
			m_nIngameSubMenuCount = 5 ;
			// When settings 2, 3 and 4 are all zero, scene 62 is used with only 4 items, so index
			// 4 (dialog 14) cannot be selected.
			if(m_aryGlobalSettings[2]>0 || m_aryGlobalSettings[3]>0 || m_aryGlobalSettings[4]>0)
			{
				m_nIngameSubMenuScene = 50;
			}
			else
			{
				m_nIngameSubMenuScene = 62;
				m_nIngameSubMenuCount--;
			}
		}
		else
		{
			m_nTmpPrevState =  105;
			if(m_nCurrentGame == 20 || m_nCurrentGame == 31 || m_nCurrentGame == 24 || m_nCurrentGame == 30)
			{
				m_nIngameSubMenuScene = 17;
				m_nIngameSubMenuCount = 3;
			}
			else
			{
				m_nIngameSubMenuCount = 4;
				m_nIngameSubMenuScene = 56;
			}
		}

		// -1 means nothing is highlighted until the user moves or taps.
		m_nIngameSubMenuIndex = -1;
		isTouching = false;
		
		setIngameOptionsInfo();
		
		SetSoftKeys(-1, 0);
	}

	public static void Update_InGame_Options()
	{
		boolean isTouchConfirm = false;
		if(m_pointerPosX != -1)
		{
			int nFrameY = 111;

			// Only a count of exactly 4 matches this test. A count of 2 or 3 falls to the last
			// branch.
			if(m_nIngameSubMenuCount > 3 && m_nIngameSubMenuCount < 5)
			{
				nFrameY = 136;
			}
			else if(m_nIngameSubMenuCount == 5)
			{
				nFrameY = 111;
			}
			else if(m_nIngameSubMenuCount == 1)
			{
				nFrameY = 233;
			}
			else
			{
				nFrameY = 166;
			}

			if(whichItemFocused(m_pointerPosX,m_pointerPosY, 48, nFrameY, 222, m_nIngameSubMenuCount * 50, m_nIngameSubMenuCount))
			{
				if(m_currentPointerReleasedX != -1 && m_nIngameSubMenuIndex == m_pointerCrtSelection)
				{
					isTouchConfirm = true;
				}
				else
				{
					isTouching = true;
					m_nIngameSubMenuIndex = m_pointerCrtSelection;
					setIngameOptionsInfo();
				}
			}
			else
			{
				isTouching = false;
				setIngameOptionsInfo();
			}

			clearPointer();
		}

		if(WasKeyPressed_GameControl(1))
		{
			m_nIngameSubMenuIndex--;
			if(m_nIngameSubMenuIndex < 0)
				m_nIngameSubMenuIndex = m_nIngameSubMenuCount - 1;
			setIngameOptionsInfo();
		}
		else if(WasKeyPressed_GameControl(2))
		{
			m_nIngameSubMenuIndex++;
			if(m_nIngameSubMenuIndex > m_nIngameSubMenuCount - 1)
				m_nIngameSubMenuIndex = 0;
			setIngameOptionsInfo();
		}
		else if(isTouchConfirm || WasKeyPressedEx(5) || WasKeyPressedEx(18))
		{
			switch(m_nIngameSubMenuIndex)
			{
			case 0://sound
				sound_enable = !sound_enable;
				if(!sound_enable)
					GLLibPlayer.Snd_StopAllSounds();
				// When sound is turned back on in state 110, the music is restarted. The track
				// depends on whether the menu came from state 3.
				if (sound_enable && _state == 110) {
					if (_last_state == 3) {
						Play_Sound(0, 0, 1, false);
					} else {
						Play_Sound(0, 14, 1, false);
					}
				} else if (_last_state == 3) {
					Play_Sound(0, 0, 1, true);
				}
				break;
			case 1:
				// Toggles between 0 and 1. This holds only while the stored byte is 0 or 1, since
				// a 2 would become -1.
				m_aryGlobalSettings[6] = (byte)(1-m_aryGlobalSettings[6]);
				break;
			case 2://zoom
				m_aryGlobalSettings[7] = (byte)(1-m_aryGlobalSettings[7]);
				// Turning this setting on also hides any zoom being shown.
				if(m_aryGlobalSettings[7] != 0)
				{
					m_bZoomVisible = false;
				}
				break;
			case 3:
				m_aryGlobalSettings[9] = (byte)(1-m_aryGlobalSettings[9]);
				break;
			case 4:
				Init_Yes_No(14);
				break;
			default:
				break;
			}
			setIngameOptionsInfo();
			Play_Sound(1, 34, 1, true);
		}
		else if(WasKeyPressedEx(19))
		{
			// Settings are saved before leaving, so the toggles made here persist.
			saveGlobalSettings();
			Switch_State(m_nTmpPrevState, false, true);
			Init_SoftKeys(m_nTmpPrevState);
			isNeedUpdateAfterDialog = true;
			Play_Sound(1, 34, 1, true);
		}
	}

	public static void setIngameOptionsInfo()
	{	
		getSceneElementProperty(m_nIngameSubMenuScene, 1);
		m_sSceneText[0] = Text_GetString(600)+": "+(sound_enable? Text_GetString(601):Text_GetString(602));
		m_nSceneUseString = 0;
		setSceneElementProperty(m_nIngameSubMenuScene, 1);

		getSceneElementProperty(m_nIngameSubMenuScene, 2);
		m_sSceneText[1] = Text_GetString(603)+": "+(m_aryGlobalSettings[6] != 0? Text_GetString(601):Text_GetString(602));
		m_nSceneUseString = 1;
		setSceneElementProperty(m_nIngameSubMenuScene, 2);

		getSceneElementProperty(m_nIngameSubMenuScene, 3);
		m_sSceneText[2] = Text_GetString(604)+": "+(m_aryGlobalSettings[7] != 0? Text_GetString(601):Text_GetString(602));
		m_nSceneUseString = 2;
		setSceneElementProperty(m_nIngameSubMenuScene, 3);

		// The fourth line exists only in the main-menu options and in scene 56.
		if (m_nMenuIndex == 4 || m_nIngameSubMenuScene == 56) {
			getSceneElementProperty(m_nIngameSubMenuScene, 4);
			m_sSceneText[3] = Text_GetString(870) + ": "
					+ (m_aryGlobalSettings[9] != 0 ? Text_GetString(601) : Text_GetString(602));
			m_nSceneUseString = 3;
			setSceneElementProperty(m_nIngameSubMenuScene, 4);
		}

		// Text elements use ids i+1 and highlight elements use i+10. These ids stay apart only
		// while the item count is at most 9. Palette and frame are 0 when focused, 3 and 2 while
		// being touched, and 1 otherwise.
		for (int i = 0; i < m_nIngameSubMenuCount; i++) {
			getSceneElementProperty(m_nIngameSubMenuScene, i + 1);
			m_nScenePalDis = (i == m_nIngameSubMenuIndex) ? (isTouching ? 3 : 0)
					: 1;
			setSceneElementProperty(m_nIngameSubMenuScene, i + 1);

			getSceneElementProperty(m_nIngameSubMenuScene, i + 10);
			m_nSceneFrameID = (i == m_nIngameSubMenuIndex) ? (isTouching ? 2
					: 0) : 1;
			setSceneElementProperty(m_nIngameSubMenuScene, i + 10);
		}

		BackBufferUpdate();
	}

	public static void Paint_InGame_Options(Graphics g)
	{
		drawScene(g, m_nIngameSubMenuScene, 0, 0);
	}
	static int m_nChooseGameButtonPos = 0;



	public static void Init_InGame_Help()
	{
		// Game type 2 opens help from the main menu with 8 entries and returns to state 3.
		if(m_nGameType == 2)
		{
			m_nTmpPrevState		=	3;
			m_nIngameSubMenuScene = 19;
			m_nIngameSubMenuCount = 8;
		}
		else if(m_bTutorialMode || m_nGameType == 3 || m_nGameType == 0)
		{
			m_nTmpPrevState = 105;
			m_nIngameSubMenuScene = 49;
			m_nIngameSubMenuCount = 2;
		}

		else 
		{
			m_nTmpPrevState = 105;
			m_nIngameSubMenuScene =48;
			m_nIngameSubMenuCount = 7;
		}

		setIngameHelpInfo();
		BackBufferUpdate();

		// Makes Paint_InGame_Help rebuild the cached back buffer on its next call.
		firstDraw 	= true;
		SetSoftKeys(-1, 0);
	}

	public static void Update_InGame_Help()
	{
		boolean isTouchConfirm = false;
		if(m_pointerPosX != -1)
		{
			int frame_y ;
			int frame_h ;
			
			// The hit area depends on the entry count: up to 2, up to 7, or more.
			if (m_nIngameSubMenuCount <= 2) {
				frame_y = 158;
				frame_h = 192;
			} else if (m_nIngameSubMenuCount <= 7) {
				frame_y = 78;
				frame_h = 343;
			} else {
				frame_y = 46;
				frame_h = 386;
			}

			if(whichItemFocused( m_pointerPosX,m_pointerPosY, 48, frame_y ,222, frame_h, m_nIngameSubMenuCount))
			{
				if(m_currentPointerReleasedX != -1 && m_nIngameSubMenuIndex == m_pointerCrtSelection)
				{
					isTouchConfirm = true;
				}
				else
				{
					isTouching = true;
					m_nIngameSubMenuIndex = m_pointerCrtSelection;
					setIngameHelpInfo();
				}
			}
			else
			{
				isTouching = false;
				setIngameHelpInfo();
			}

			clearPointer();
		}
		Paint_InGame_Help(_g);

		if(WasKeyPressed_GameControl(1))
		{
			m_nIngameSubMenuIndex--;
			if(m_nIngameSubMenuIndex < 0)
				m_nIngameSubMenuIndex = m_nIngameSubMenuCount - 1;
			setIngameHelpInfo();
		}
		else if(WasKeyPressed_GameControl(2))
		{
			m_nIngameSubMenuIndex++;
			if(m_nIngameSubMenuIndex > m_nIngameSubMenuCount - 1)
				m_nIngameSubMenuIndex = 0;
			setIngameHelpInfo();
		}
		else if(isTouchConfirm || WasKeyPressedEx(5) || WasKeyPressedEx(18))
		{
			// outside scene 19 the second entry is skipped
			int nIndex = (m_nIngameSubMenuScene != 19 && 
					m_nIngameSubMenuIndex > 0)? (m_nIngameSubMenuIndex + 1) : m_nIngameSubMenuIndex;
			switch(nIndex)
			{
			case 0:
				if(m_nGameType == 2)
				{
					m_nChooseGameButtonPos = 0;
					firstDraw 	= true;
					Switch_State(1, false, true);	
				}
				else
				{
					int nTypeGame = 0;
					if(m_nGameType == 1)
					{
						// In game type 1 the game number comes from the location table, offset by
						// 20.
						nTypeGame = m_locationInfo[m_nLocationIndex][m_nChooseGameButtonPos] - 20;
					}
					else
					{
						nTypeGame = m_nChooseGameButtonPos;
					}
					// Games 12 and 13 have their own title and text strings. Any other game n uses
					// strings 615+n and 627+n.
					Show_Scrolling_Text(Text_GetString(nTypeGame == 12 ? 871 : nTypeGame == 13 ? 873: nTypeGame + 615), 
							Text_GetString(nTypeGame == 12 ? 872 : nTypeGame == 13 ? 874: nTypeGame + 627));
				}
				break;
			case 1:
					m_nChooseGameButtonPos = 0;
					// Switches to type 3, which the rest of the code treats like tutorial mode.
					m_nGameType=3;
					firstDraw 	= true;
					Switch_State(1, true, true);
				break;
			case 2:
				Show_Scrolling_Text(Text_GetString(607),Text_GetString(639));
				break;
			case 3:
				Show_Scrolling_Text(Text_GetString(609),Text_GetString(641));
				break;
			case 4:
				Show_Scrolling_Text(Text_GetString(610),Text_GetString(642));
				break;
			case 5:
				Show_Scrolling_Text(Text_GetString(613),Text_GetString(643));
				break;
			case 6:
				Show_Scrolling_Text(Text_GetString(611),Text_GetString(644));
				break;
			case 7:
				Show_Scrolling_Text(Text_GetString(612),Text_GetString(645));
				break;
			default:
				break;
			}
			isNeedRefreshBackBuffer = false;
			Play_Sound(1, 34, 1, true);
		}
		else if(WasKeyPressedEx(19))
		{
			Switch_State(m_nTmpPrevState, false, true);
			Init_SoftKeys(m_nTmpPrevState);
			isNeedUpdateAfterDialog = true;
			isNeedRefreshBackBuffer = false;
			Play_Sound(1, 34, 1, true);
		}
	}

	public static void setIngameHelpInfo()
	{
		for(int i = 0; i< m_nIngameSubMenuCount; ++i)
		{
			getSceneElementProperty(m_nIngameSubMenuScene, i + 1);
			
			m_nScenePalDis = (i == m_nIngameSubMenuIndex)? (isTouching? 3:0):1;

			setSceneElementProperty(m_nIngameSubMenuScene, i + 1);

			getSceneElementProperty(m_nIngameSubMenuScene, i + 10);
			m_nSceneFrameID = (i == m_nIngameSubMenuIndex)? (isTouching? 2:0):1;
			setSceneElementProperty(m_nIngameSubMenuScene, i + 10);
		}
	}

	public static void Paint_InGame_Help(Graphics g)
	{
		if(m_nIngameSubMenuScene == 19)
		{
			// On the first draw, every entry is rendered unselected into the back buffer once.
			// Later frames copy that image and redraw only the focused entry over it.
			if(firstDraw)
			{
				g_graBackBuffer = g_imgBackBuffer.getGraphics();
	
				if(sprites[1] != null)
					sprites[1].PaintFrame(g_graBackBuffer, 0, 0, 0, 0);
	
				for(int i = 0; i< m_nIngameSubMenuCount; ++i)
				{
					getSceneElementProperty(m_nIngameSubMenuScene, i + 1);
					m_nScenePalDis = 1;
					setSceneElementProperty(m_nIngameSubMenuScene, i + 1);
	
					getSceneElementProperty(m_nIngameSubMenuScene, i + 10);
					m_nSceneFrameID = 1;
					setSceneElementProperty(m_nIngameSubMenuScene, i + 10);
					
					m_nIngameSubMenuIndex = -1;
					isTouching            = false;
				}
				
				drawScene(g_graBackBuffer, m_nIngameSubMenuScene, 0, 0);
	
				firstDraw = false;
			}
	
			_g.drawImage(g_imgBackBuffer, 0, 0, 0);
	
			getSceneElementProperty(m_nIngameSubMenuScene, m_nIngameSubMenuIndex + 10);
			m_sceneSprites[m_nSceneSpriteID].PaintFrame(_g, m_nSceneFrameID, m_nSceneX, m_nSceneY, 0);
			getSceneElementProperty(m_nIngameSubMenuScene, m_nIngameSubMenuIndex + 1);
	
			m_sceneSprites[m_nSceneSpriteID].SetCurrentPalette(2);
			
			m_sceneSprites[m_nSceneSpriteID].DrawString(_g,(m_nSceneUseString != -1)?m_sSceneText[m_nSceneUseString]:Text_GetString(m_nSceneTextID),m_nSceneX,m_nSceneY,m_nSceneHAlign | m_nSceneVAlign);
		}
		else
		{	
			drawScene(_g, m_nIngameSubMenuScene, 0, 0);
		}
	}
	
	public static void Paint_Game_Statistic(Graphics g , boolean isShowTime, boolean isShowCardsStored)
	{
		if(isShowCardsStored)
		{
			sprites[34].PaintFrame(g, 2, 0, 26, 0);

			// Type 1 games other than 32 compare against the bet. The palette is 2 below the bet,
			// 1 at the bet and 3 above it.
			if(m_nGameType == 1 && m_nCurrentGame != 32)
			{
				if(m_nCardsStored < m_nCardsForBet)
				{
					sprites[22].SetCurrentPalette(2);
				}
				else if(m_nCardsStored == m_nCardsForBet)
				{
					sprites[22].SetCurrentPalette(1);
				}
				else
				{
					sprites[22].SetCurrentPalette(3);
				}
			}
			else
			{
				sprites[22].SetCurrentPalette(1);
			}

			int total_cards = m_nTotal_Cards;

			// Games 21 and 25 show a fixed total of 35 and 48 instead of m_nTotal_Cards.
			if (m_nCurrentGame == 21)
				total_cards = 35;
			else if (m_nCurrentGame == 25)
				total_cards = 48;

			sprites[22].DrawString(g,m_nCardsStored+"\\1/"+((m_nGameType == 1 && m_nCurrentGame != 32)? m_nCardsForBet : total_cards),252,29,Graphics.TOP | Graphics.LEFT);
		}
		if(isShowTime && m_nGameType != 3 && !m_bTutorialMode)
		{
			sprites[22].SetCurrentPalette(1);
			sprites[34].PaintFrame(g, 4, 0, 0, 0);
			// The played time is in milliseconds, so 125000 is shown as 125 seconds.
			sprites[22].DrawString(g,TimeToString(m_nPlayedTime/ 1000),280, 3, Graphics.TOP | Graphics.RIGHT);

		}
	}

	// paint the table background
	public static void paintGameTable(Graphics gr)
	{
		// Falls back to scene 0 when the image is disabled or was never loaded.
		if(m_bUseBackImage && m_fileImage != null)
		{
			gr.drawImage(m_fileImage, 0, 0, 0);
		}
		else
		{
			drawScene(gr, 0, 0, 0);
		}

		// Setting 9 is the same flag that option index 3 toggles.
		if(m_aryGlobalSettings[9] != 0)
		{
			sprites[60].PaintFrame(gr, m_nTableWareFrame, 0, 0, 0);
		}
	}

	public static void SaveAction(byte actionID)
	{
	}
	
	public static void MakePrevAction()
	{
	}

	public static void MakeNextAction()
	{			
	   }


}
