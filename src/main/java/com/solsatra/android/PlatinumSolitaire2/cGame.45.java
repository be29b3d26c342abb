package com.solsatra.android.PlatinumSolitaire2;

import android.content.Context;
import android.media.AudioManager;

import com.solsatra.android.wrapper.IGP;
import com.solsatra.android.wrapper.Utils;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine
{
	public static int _state;

	public static int _last_state;

	public static int _sub_state;

	public static Graphics _g;

	public static int m_nLocationIndex = 2;

	public static int m_nLocationIntroPos;

	public static int m_nCharacterMess;

	public static int m_nCharMessNextState;

	public static boolean isNeedUpdateAfterDialog = false;

	public static boolean lastUpTimeUpdated;

	public static String m_sIngameMessageTitle;

	public static String m_sIngameMessage;

	public static boolean isCharMessNeadLoadState;

	public static boolean isCharMessUseConstructor;

	public static boolean m_bRestoreGame;

	public static int m_nCurrentGame;

	public static boolean sound_enable;

	static int m_nGameType;

	static int s_nMaxLinePerPage;

	static short[] m_aAboutStringY;

	public static int m_nAboutScrollSpeed;

	static int m_nAboutStartLine;

	public static boolean isTouchMoveD;

	public static boolean isTouchMoveU;

	static byte[] m_cards_save_buf;

	static int m_nSoundID;

	static int m_nSoundCount;

	public static byte[] m_aryGlobalSettings;

	static int m_nAboutLines;

	static int m_nAboutY;

	public static boolean isShowCup;

	static int s_playingSoundWhenInterupt = -1;

	public static int m_nScrollTextStart;

	public static int m_nMaxLines;

	public static int m_nLinesCount;

	public static int m_nOldLSoftKey;

	public static int m_nOldRSoftKey;

	public static ASpriteEx[] sprites;

	static int m_nScrollText_X;

	static int m_nScrollText_Y;

	static int m_nScrollText_W;

	static int m_nScrollText_H;

	static int m_pointerPosX;

	static int m_pointerPosY;

	static int m_pointerCrtSelection;

	static int m_currentPointerPressedX;

	static int m_currentPointerPressedY;

	static int m_currentPointerReleasedX;

	static int m_currentPointerReleasedY;

	static int m_pointerDraggedX;

	static int m_pointerDraggedY;

	static int SOFT_KEY_Y_OFFSET = 0;

	static boolean m_bBonusExecute;

	public static int m_nRSoftKey;

	public static int m_nLSoftKey;

	public static boolean touchStar;

	public static boolean touchZero;

	public static boolean touchPound;

	public static byte touchSKR;

	public static byte touchSKL;

	public static boolean touchKeyRelease;

	public static ASprite m_keypad;

	public static void touchScrollingText()
    {
        cGame.isTouchMoveD = false;
        cGame.isTouchMoveU = false;

        // The top 120 pixels scroll up and the bottom band from y 360 scroll down. The release is
        // consumed either way.
        if (cGame.m_currentPointerReleasedX != -1)
        {	        

            if (cGame.isInRectangle(cGame.m_currentPointerReleasedX, cGame.m_currentPointerReleasedY,
                    0, 0,
            		320, 120))
            {
            	cGame.isTouchMoveU = true;       	
            }
            else if (cGame.isInRectangle(cGame.m_currentPointerReleasedX, cGame.m_currentPointerReleasedY,
            		0, 360,
            		320, 120))
            {
            	cGame.isTouchMoveD = true;
            }

            cGame.clearPointer();
        }
        
    }
	
	public static void Update_Scrolling_Text()
	{
		touchScrollingText();
		if (WasKeyPressedEx(19))
		{
			Destroy_Scrolling_Text();
			Switch_State(_last_state, false, false);

			// Softkeys saved as m_nOldLSoftKey and m_nOldRSoftKey are restored after the previous
			// state is back.
			SetSoftKeys(m_nOldLSoftKey, m_nOldRSoftKey);
			isNeedUpdateAfterDialog = true;
		}
		else if( isTouchMoveU || WasKeyPressed_GameControl(1) )
		{
			if( m_nScrollTextStart > 0 )
			{
				m_nScrollTextStart--;
				setInfoScrollingText();
			}
		}
		else if( isTouchMoveD || WasKeyPressed_GameControl(2) )
		{
			// This keeps the first visible line within 0..m_nLinesCount - m_nMaxLines, so the last
			// page stays full.
			if( m_nScrollTextStart < m_nLinesCount - m_nMaxLines )
			{
				m_nScrollTextStart++;
				setInfoScrollingText();
			}
		}
	}
	
	public static void Destroy_Scrolling_Text()
	{
		getSceneElementProperty(18, 2);
		m_nSceneUseString = 1;
		// The scroll text is cleared and scene elements 3 and 11 are made visible again.
		m_sSceneText[1] = "";
		setSceneElementProperty(18, 2);

		getSceneElementProperty(18, 3);
		m_bSceneVisible = true;
		setSceneElementProperty(18, 3);

		getSceneElementProperty(18, 11);
		m_bSceneVisible = true;
		setSceneElementProperty(18, 11);
	}

	public static void Paint_Scrolling_Text(Graphics g)
	{
		Paint_FillBG(g);
		drawScene(g, 18, 0, 0);
	}

	public static boolean Show_InfoScreen()
	{
		switch (_state)
		{
		case 1:
			// Each tip is shown once. Its flag byte is set and saved before the tip is displayed,
			// so it stays shown even if the screen is left early.
			if (m_aryGlobalSettings[3] <= 0)
			{
				m_aryGlobalSettings[3] = (byte) 0x1;
				m_sIngameMessageTitle = Text_GetString(668);
				m_sIngameMessage = Text_GetString(673);
			}
			else
			{
				return false;
			}
			break;
		case 7:
			if (m_nGameType == 1)
			{
				if (m_aryGlobalSettings[2] <= 0)
				{
					m_aryGlobalSettings[2] = 0x1;
					m_sIngameMessageTitle = Text_GetString(669);
					m_sIngameMessage = Text_GetString(672);
				}
				else
				{
					return false;
				}
			}
			break;
		case 100:
			if (m_aryGlobalSettings[4] <= 0)
			{
				m_aryGlobalSettings[4] = (byte) 0x1;
				m_sIngameMessageTitle = Text_GetString(670);
				m_sIngameMessage = Text_GetString(674);
			}
			else
			{
				return false;
			}
			break;
		}

		Play_Sound(0, 15, 1, true);
		saveGlobalSettings();

		SetSoftKeys(-1, -1);
		Switch_State(15, false, true);
		return true;
	}

	public static void Update_InfoScreen()
	{
		if (lastUpTimeUpdated)
			drawScene(_g, 55, 0, 0);
		else
			BackBufferUpdate();
		if (isScreenTouched() || WasKeyPressedEx(18) || WasKeyPressedEx(5))
		{
			Switch_State(_last_state, false, true);
		}
	}

	public static void Paint_FillBG(Graphics g)
	{
		g.setColor(-12906150);
		g.fillRect(0, 0, 320, 240);
		// The top half is a solid fill and the bottom half, from y 240, is a vertical gradient.
		fillARGBGradientRect(g, -12906150, -9815416, 0, 240, 320, 240,
				1, 0);
	}

	public static void Paint_InfoScreen(Graphics g)
	{
		Paint_FillBG(g);
		DrawIngameMessage(m_sIngameMessage, g, 160, 240, true);
	}

	public static boolean Show_LocationIntro()
	{
		// one bit per location marks its intro as already shown
		if (((m_aryGlobalSettings[5] >> m_nLocationIndex) & 1) == 1)
		{
			return false;
		}
		else
		{
			m_aryGlobalSettings[5] |= (1 << m_nLocationIndex);
			saveGlobalSettings();
			SetSoftKeys(-1, -1);

			m_nLocationIntroPos = 0;
			// Each location owns two consecutive strings. Index 2 uses 679 for the first page and
			// 680 for the second.
			m_sIngameMessage = Text_GetString(m_nLocationIndex * 2 + 675);

			Play_Sound(0, 1, 0, true);
			Switch_State(16, false, true);
			return true;
		}

	}

	public static void Update_LocationIntro()
	{
		if (lastUpTimeUpdated)
			drawScene(_g, 55, 0, 0);
		else
			BackBufferUpdate();
		if (isScreenTouched() || WasKeyPressedEx(18) || WasKeyPressedEx(5))
		{
			// The intro has exactly two pages. The second touch or key returns to the previous
			// state.
			if (m_nLocationIntroPos < 1)
			{
				m_nLocationIntroPos++;
				m_sIngameMessage = Text_GetString(m_nLocationIndex * 2 + 675
						+ 1);
				BackBufferUpdate();
			}
			else
			{
				Switch_State(_last_state, false, true);
			}
		}
	}

	public static void Paint_LocationIntro(Graphics g)
	{
		sprites[27].PaintFrame(g, 0, 0, 0, 0);
		sprites[19].PaintFrame(g, 0, 0, 480, 0);

		DrawIngameMessage(m_sIngameMessage, g, 160, 240, false);
	}

	public static void Show_CharacterMessage(int messageID, int nextState,
			boolean isNeadLoad, boolean isUseConstructor)
	{
		SetSoftKeys(-1, -1);
		m_nCharacterMess = messageID;
		isCharMessNeadLoadState = isNeadLoad;
		m_nCharMessNextState = nextState;
		isCharMessUseConstructor = isUseConstructor;
		Switch_State(17, false, true);
	}

	public static void Update_CharacterMessage()
	{
		if (lastUpTimeUpdated)
			drawScene(_g, 55, 0, 0);
		else
			BackBufferUpdate();
		if (isScreenTouched() || WasKeyPressedEx(18)
				|| WasKeyPressedEx(5))
		{
			// When a load is requested, Load_State takes over the transition. Otherwise, returning
			// to the current game re-initialises it and sets the bonus flag.
			if (!isCharMessNeadLoadState)
			{
				if(m_nCharMessNextState == m_nCurrentGame)
				{
					init_game_after_dlg();
					m_bBonusExecute = true;
				}
				Init_SoftKeys(m_nCharMessNextState);
				Switch_State(m_nCharMessNextState, false,
						isCharMessUseConstructor);
				isNeedUpdateAfterDialog = true;
			}
			else
				Load_State(m_nCharMessNextState);
		}
	}

	public static void Paint_CharacterMessage(Graphics g)
	{
		DrawIngameMessage(Text_GetString(m_nCharacterMess), g,
		 224, 456, false);
		sprites[19].PaintFrame(g, 0, 0, 480, 0);
	}

	/**
	 * Both edges count as inside, so the hit area is width + 1 by height + 1 pixels.
	 */
	public static boolean isInRectangle(int posX,int posY, int x, int y, int width,int height)
	{
		if(posX < x || posY < y)
			return false;
		if(posX > x + width || posY > y + height)
			return false;		
		return true;
	}
	
	public static boolean isScreenTouched()
	{
		// Reading a release consumes it, so only the first caller in a frame sees the touch.
		if(m_currentPointerReleasedX != -1 || m_currentPointerReleasedY != -1)
		{
			clearPointer();
			return true;
		}
		else
			return false;
	}
	
	public static boolean whichItemFocused(int pointerX,int pointerY,int menuX,int menuY,int menuW,int menuH,int menuItemLength)
	{
		if(isInRectangle(pointerX, pointerY, menuX, menuY, menuW, menuH))
		{
			// The band is split evenly among the items. With menuY 100, menuH 200 and 4 items,
			// pointerY 250 gives 150*4/200 = 3.
			m_pointerCrtSelection = (pointerY - menuY ) * menuItemLength/menuH;
			
			// The rectangle test includes its bottom edge, so pointerY equal to menuY + menuH
			// yields menuItemLength. That case is pulled back to the last item.
			if(m_pointerCrtSelection == menuItemLength)
				m_pointerCrtSelection --;
			
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public static void clearPointer()
	{
		m_currentPointerPressedX = -1;
		m_currentPointerPressedY = -1;
		m_currentPointerReleasedX = -1;
	    m_currentPointerReleasedY = -1;
	    m_pointerDraggedX = -1;
	    m_pointerDraggedY = -1;
	    m_pointerPosX = -1;
	    m_pointerPosY = -1;
	}

	public boolean isInSoftkeyR(int x, int y) {
		// While isHousePresent() is true, the right softkey hit area moves to the 40x40 top-left
		// corner.
		if (isHousePresent())
			return (x < 40 && y < 40 && cGame.m_nRSoftKey != -1);

		return (x > 238
				&& y > 445 - SOFT_KEY_Y_OFFSET && cGame.m_nRSoftKey != -1);

	}

	public boolean isInSoftkeyL(int x, int y) {

		return (x < 82 && y > 445
				- SOFT_KEY_Y_OFFSET && cGame.m_nLSoftKey != -1);

	}

	public boolean isInTouchScreenKeypad(int x, int y) {
		return (y > 445 - SOFT_KEY_Y_OFFSET && x >= 82 && x <= 238);
	}
	
	@Override
	protected void pointerPressed(int x, int y) {
		IGP.updatePointerPressed(x, y);
		if (isInTouchScreenKeypad(x, y)) {
			// touchStar is cleared here, so the touchStar ternaries below always pick frames 0, 2
			// and 4. Star sits left of the centre button, pound is centred on x 170 and zero lies
			// to its right.
			touchZero = false;
			touchStar = false;
			touchPound = false;

			if (isInRectangle(
					x,
					y,
					160
							- m_keypad.GetFrameWidth(touchStar ? 1 : 0)
							- (m_keypad.GetFrameWidth(touchStar ? 3 : 2) / 2)
							+ 10,
					480
							- m_keypad.GetFrameHeight(0),
					m_keypad.GetFrameWidth(touchStar ? 1 : 0),
					(m_keypad.GetFrameHeight(touchStar ? 1 : 0)))) {
				touchStar = true;

			} else if (isInRectangle(
					x,
					y,
					160
							- (m_keypad.GetFrameWidth(touchStar ? 3 : 2) / 2)
							+ 10,
					480
							- m_keypad.GetFrameHeight(0),
					m_keypad.GetFrameWidth(touchStar ? 3 : 2),
					(m_keypad.GetFrameHeight(touchStar ? 3 : 2)))) {

				touchPound = true;
			} else if (isInRectangle(
					x,
					y,
					160
							+ (m_keypad.GetFrameWidth(touchStar ? 3 : 2) / 2)
							+ 10,
					480
							- m_keypad.GetFrameHeight(0),
					m_keypad.GetFrameWidth(touchStar ? 5 : 4),
					(m_keypad.GetFrameHeight(touchStar ? 5 : 4)))) {

				touchZero = true;
			}
		} else if (isInSoftkeyL(x, y)) {
			touchSKL = 1;
		} else if (isInSoftkeyR(x, y)) {
			touchSKR = 1;
		} else {
			touchSKL = 0;
			touchSKR = 0;
			m_currentPointerPressedX = x;
			m_currentPointerPressedY = y;
			m_pointerDraggedX = x;
			m_pointerDraggedY = y;
			m_pointerPosX = x;
			m_pointerPosY = y;
		}
	}

	@Override
	protected void pointerReleased(int x, int y) {
		IGP.updatePointerReleased(x, y);
		if (isInTouchScreenKeypad(x, y)) {

			// The key sent depends on the flags set by the last press or drag, not on the release
			// point.
			touchKeyRelease = true;
			// key codes are the characters '#', '*' and '0'
			if (touchPound)
				keyPressed(35);

			else if (touchStar)
				keyPressed(42);

			else if (touchZero)
				keyPressed(48);
			
			clearPointer();
		} else if (isInSoftkeyL(x, y)) {
			keyPressed(GLLibConfig.keycodeLeftSoftkey);
			clearPointer();
		} else if (isInSoftkeyR(x, y)) {
			keyPressed(GLLibConfig.keycodeRightSoftkey);
			clearPointer();
		} else {
			m_currentPointerReleasedX = x;
		    m_currentPointerReleasedY = y;
			m_pointerPosX = x;
			m_pointerPosY = y;
		}
		
		// Softkey highlight flags are dropped on every release, whichever branch ran.
		touchSKL = 0;
		touchSKR = 0;
	}
	
	@Override
	protected void pointerDragged(int x, int y) {
		IGP.updatePointerDragged(x, y);
		// A drag inside the keypad re-evaluates which button is under the finger. Sliding off
		// every button clears all three flags, so the release fires no key.
		if (isInTouchScreenKeypad(x, y)) {
			touchSKL = 0;
			touchSKR = 0;
			touchZero = false;
			touchStar = false;
			touchPound = false;
			if (isInRectangle(
					x,
					y,
					160
							- m_keypad.GetFrameWidth(touchStar ? 1 : 0)
							- (m_keypad.GetFrameWidth(touchStar ? 3 : 2) / 2)
							+ 10,
					480
							- m_keypad.GetFrameHeight(0),
					m_keypad.GetFrameWidth(touchStar ? 1 : 0),
					(m_keypad.GetFrameHeight(touchStar ? 1 : 0)))) {
				
				touchStar = true;

			} else if (isInRectangle(
					x,
					y,
					160
							- (m_keypad.GetFrameWidth(touchStar ? 3 : 2) / 2)
							+ 10,
					480
							- m_keypad.GetFrameHeight(0),
					m_keypad.GetFrameWidth(touchStar ? 3 : 2),
					(m_keypad.GetFrameHeight(touchStar ? 3 : 2)))) {

				touchPound = true;
			} else if (isInRectangle(
					x,
					y,
					160
							+ (m_keypad.GetFrameWidth(touchStar ? 3 : 2) / 2)
							+ 10,
					480
							- m_keypad.GetFrameHeight(0),
					m_keypad.GetFrameWidth(touchStar ? 5 : 4),
					(m_keypad.GetFrameHeight(touchStar ? 5 : 4)))) {

				touchZero = true;
			}

		} else if (isInSoftkeyL(x, y)) {
			touchSKL = 1;
		} else if (isInSoftkeyR(x, y)) {
			touchSKR = 1;
		} else {
			touchZero = false;
			touchStar = false;
			touchPound = false;
			touchSKL = 0;
			touchSKR = 0;
			
			m_pointerDraggedX = x;
			m_pointerDraggedY = y;		
			m_pointerPosX = x;
			m_pointerPosY = y;
		}
	}

	public static void PaintAbout(Graphics g)
	{
		try
		{
			if (_sub_state == 1)
			{
				for (int i = m_nAboutStartLine; i <= m_nAboutStartLine + s_nMaxLinePerPage && i < m_nAboutLines; i++)
				{
					String crt = Text_GetString(753 + i);

					if (crt == null)
					{
						continue;
					}
					// Line 2 gets the MIDlet-Version application property appended.
					if (i == 2)
					{
						crt = Text_GetString(753 + i) + " " + GloftPSO2.s_midletInstance.getAppProperty("MIDlet-Version");
					}
					// Only lines whose y lies strictly between 50 and 408 are drawn.
					if (408 > m_nAboutY + m_aAboutStringY[i] && 50 < m_nAboutY + m_aAboutStringY[i])
					{
						sprites[22].SetCurrentPalette(3);
						sprites[22].DrawString(g, crt, 160, m_nAboutY + m_aAboutStringY[i], 17);
					}
				}
			}
		}
		catch (Throwable e)
		{
		}
	}

	public static void Update_About()
	{

		if (_sub_state == 1)
		{

			try
			{
				if (!GLLibPlayer.Snd_IsPlaying(0))
				{
					Play_Sound(0, 5, 0, true);
				}
			}
			catch (Exception pe)
			{
			}

			touchScrollingText();

			// This gives the first line index above the top of the box. With box top 60, m_nAboutY
			// -40 and a line step of 20, it is 5. Negative results mean the text has not reached
			// the top yet.
			m_nAboutStartLine = (cGame.m_nScrollText_Y - m_nAboutY)
					/ ( sprites[22].GetLineSpacing()+sprites[22].GetFontHeight());
			if (m_nAboutStartLine < 0)
			{
				m_nAboutStartLine = 0;
			}
			// When scrolled down past the starting point, the text is moved above the box by its
			// full height plus the box height, so it reappears from the top.
			if (m_nAboutY > cGame.m_nScrollText_Y + cGame.m_nScrollText_H)
			{
				m_nAboutY = m_nAboutY - cGame.m_nScrollText_H - m_nAboutLines
						* (sprites[22].GetLineSpacing() + sprites[22].GetFontHeight());
			}

			// Once every line has scrolled off the top, the text restarts from just below the box.
			if (m_nAboutStartLine >= m_nAboutLines)
			{
				m_nAboutY = cGame.m_nScrollText_Y + cGame.m_nScrollText_H;
				m_nAboutStartLine = (cGame.m_nScrollText_Y - m_nAboutY)
						/ ( sprites[22].GetLineSpacing()+ sprites[22].GetFontHeight());
				if (m_nAboutStartLine < 0)
				{
					m_nAboutStartLine = 0;
				}
			}
			// Without the cup, only key 19 leaves. With it, key 18 or 5 leaves.
			if (!isShowCup && WasKeyPressedEx(19) || isShowCup && (WasKeyPressedEx(18) || WasKeyPressedEx(5)))
			{
				Switch_State(3, false, true);
				isShowCup = false;
				GLLibPlayer.Snd_StopAllSounds();
				// The line table is dropped so the next entry rebuilds it in sub-state 0.
				m_aAboutStringY = null;
				Play_Sound(1, 34, 1, false);
				return;
			}
			else if (isTouchMoveD || WasKeyPressedEx(2))
			{
				// A press against the current direction first stops the scroll. Repeated presses
				// then speed it up to at most 2 pixels per frame either way.
				if (m_nAboutScrollSpeed > 0)
				{
					m_nAboutScrollSpeed = 0;
				}
				else if (m_nAboutScrollSpeed > -2)
				{
					m_nAboutScrollSpeed--;
				}
			}
			else if (isTouchMoveU || WasKeyPressedEx(1))
			{
				if (m_nAboutScrollSpeed < 0)
				{
					m_nAboutScrollSpeed = 0;
				}
				else if (m_nAboutScrollSpeed < 2)
				{
					m_nAboutScrollSpeed++;
				}
			}
			m_nAboutY += m_nAboutScrollSpeed;
		}
		else if (_sub_state == 0)
		{
			// Scrolling starts upward at 1 pixel per frame.
			m_nAboutScrollSpeed = -1;

			getSceneElementProperty(18, 2);
			m_nScrollText_X = m_nSceneX;
			m_nScrollText_Y = m_nSceneY;
			m_nScrollText_W = m_nSceneW;
			m_nScrollText_H = m_nSceneH;

			getSceneElementProperty(18, 1);
			m_nSceneUseString = 0;
			m_sSceneText[0] = Text_GetString(43);
			setSceneElementProperty(18, 1);

			getSceneElementProperty(18, 2);
			m_nSceneUseString = 1;
			m_sSceneText[1] = "";
			setSceneElementProperty(18, 2);

			m_nAboutLines = 110;

			m_aAboutStringY = new short[m_nAboutLines];

			int ls = ( sprites[22].GetLineSpacing()+ sprites[22].GetFontHeight());
			// This counts lines from the screen top to the box bottom, which PaintAbout uses as
			// its window past the first visible line.
			s_nMaxLinePerPage = (m_nScrollText_H + m_nScrollText_Y) / ls;
			int yy = -20;
			for (int i = 0; i < m_nAboutLines; i++)
			{
				// Lines with no string keep -1 but still advance yy, so gaps keep the spacing of
				// the lines around them.
				m_aAboutStringY[i] = -1;
				String crt = Text_GetString(753 + i);
				if (crt == null)
				{
					yy += ls;
					continue;
				}
				m_aAboutStringY[i] = (short) yy;

				yy += ls;
			}

			// The text starts just below the box and scrolls up into view.
			m_nAboutY = m_nScrollText_Y + m_nScrollText_H;
			if (!isShowCup)
				SetSoftKeys(-1, 0);
			else
				SetSoftKeys(4, -1);

		}
		BackBufferUpdate();
	}

	public static void Load_Sounds()
	{
		try
		{
			// If any load throws, the remaining sounds stay unloaded and the error is only logged.
			Pack_LoadMIME("/0");
			for (int i = 0; i < 36; i++)
			{
				GLLibPlayer.Snd_LoadSound("/3", i);
			}
		}
		catch (Exception pe)
		{
			pe.printStackTrace();
		}
	}

	public static void Play_Sound(int play_channel, int sound_id, int times_play, boolean forceplay)
	{
		if (forceplay)
		{
			GLLibPlayer.Snd_Stop(play_channel);
		}
		// The tracked sound is cleared even when sound is off, so nothing is resumed later. Only
		// channel 0 records its id and repeat count.
		m_nSoundID = -1;
		s_playingSoundWhenInterupt = -1;

		if (sound_enable)
		{
			if (play_channel == 0)
			{
				m_nSoundID = sound_id;
				m_nSoundCount = times_play;
			}

			Context context = Utils.getContext();
		    AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		    // Playback uses the device's current music stream volume.
		    int crtVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			GLLibPlayer.Snd_Play(play_channel, sound_id, times_play, crtVolume, 7);
		}
	}

	public static void saveResetGame(boolean bCurrent)
	{

		m_bRestoreGame = false;
		m_cards_save_buf = new byte[5];
		// The buffer holds byte 0, short -1 and byte -1, which is the reset record.
		arWriteAttach(m_cards_save_buf, 0);
		arWriteByte(0);
		arWriteShort(-1);
		arWriteByte(-1);

		// The game type picks the slot: 0 writes "sc_ins" and any other value writes "sc_car".
		// Passing false resets both slots.
		if (bCurrent)
			rsSave((m_nGameType == 0) ? "sc_ins" : "sc_car", m_cards_save_buf, 0, m_cards_save_buf.length);

		else
		{
			rsSave("sc_ins", m_cards_save_buf, 0, m_cards_save_buf.length);
			rsSave("sc_car", m_cards_save_buf, 0, m_cards_save_buf.length);

		}

	}

}
