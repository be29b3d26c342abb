package com.solsatra.android.PlatinumSolitaire2;

import com.solsatra.android.wrapper.IGP;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends SceneEngine {
	public static Graphics _g;
	public static int _next_state;
	public static int _sub_state;

	public static int m_nCurrentGame;
	public static int m_nCardsInHandStack;
	public static int m_nHandPos;
	public static boolean isTouchMoveL;
	public static boolean isTouchMoveR;

	public static void FrontBufferRepaint() {

		switch (_state) {
			case 1:
			case 18:
				if (_sub_state == 1)
					Draw_Arrows(_g);
				DrawSoftKeys(_g);
				break;

			case 3:
				if (IGP.IsAvailable()) {
					getSceneElementProperty(11, 9);
					m_nSceneX -= (getSceneStringWidth() >> 1) + (sprites[61].GetModuleWidth(0) >> 1) + 1;
					m_nSceneY += sprites[22].GetFontHeight() - sprites[61].GetModuleHeight(0) >> 1;
					IGP.drawNewArrow(_g, sprites[61]._module_image_imageAA[0][0], 280, 296, 3);
				}
				break;

			case 7:
				// The cross-hair is drawn only once no state switch is pending.
				if (_state == _next_state) {
					int c_offset = 16;
					Draw_Arrows(_g);
					// cross-hair lines around the map cursor
					drawLine(_g, 14309456, m_nMapCursorX + c_offset, m_nMapCursorY, 320, m_nMapCursorY);
					drawLine(_g, 14309456, m_nMapCursorX - c_offset, m_nMapCursorY, 0, m_nMapCursorY);
					drawLine(_g, 14309456, m_nMapCursorX, m_nMapCursorY - c_offset, m_nMapCursorX, 26);
					drawLine(_g, 14309456, m_nMapCursorX, m_nMapCursorY + c_offset, m_nMapCursorX, 240);
					m_sceneSprites[11].PaintFrame(_g, 6, m_nMapCursorX, m_nMapCursorY, 0);
					DrawSoftKeys(_g);
				}
				break;

			case 222:
				if (_sub_state == 1) {
					sprites[22].SetCurrentPalette(4);
					_g.drawImage(g_imgBackBuffer, 0, 0, 0);
					sprites[55].PaintFrame(_g, 0, m_nCup_X, m_nCup_Y, 0);
					if (m_nGameSolvedState == 0)
						sprites[22].DrawString(_g, Text_GetString(748), m_nCupStr1_X, m_nCupStr1_Y, 3);
					if (m_nGameSolvedState == 1)
						sprites[22].DrawString(_g, Text_GetString(749), m_nCupStr2_X, m_nCupStr2_Y, 3);
					if (m_nGameSolvedState == 2)
						sprites[22].DrawString(_g, Text_GetString(750), m_nCupStr3_X, m_nCupStr3_Y, 3);
					if (isDrawStarsAnim && gp_Stars != null)
						DrawStarsAnim(_g);
					if (isDrawFirework)
						drawFireworks(_g);
					DrawSoftKeys(_g);
				}
				break;

			case 223:
				Paint_WinAllSuits(g_graBackBuffer);
				_g.drawImage(g_imgBackBuffer, 0, 0, 0);
				DrawSoftKeys(_g);
				break;

			default:
				break;
		}
	}

	
	public static int touchArrowL;
	public static boolean touchArrowLb;
	public static int touchArrowR;
	public static boolean touchArrowRb;
	public static boolean touchStar;
	public static boolean touchPound;
	public static boolean touchZero;
	public static byte touchSKL;
	public static byte touchSKR;
	public static int m_nArrowX;
	public static int m_nArrowY;
	public static int m_nArrowOffset;

	public static void touchArrows() {

		if(m_pointerPosX != -1) {
			// Touch zones are 74 by 60 at each screen edge, centred vertically on the arrow.
			if(isInRectangle(m_pointerPosX, m_pointerPosY, 0, m_nArrowY - 30, 74, 60)) {
				touchArrowLb = true;
				// A move counts only when the pointer was released at this x. Any release clears
				// the highlight below.
				if(m_pointerPosX == m_currentPointerReleasedX)
					isTouchMoveL = true;				
			}
			else if(isInRectangle(m_pointerPosX, m_pointerPosY, 320 - 74, m_nArrowY - 30, 74, 60)) {
				touchArrowRb = true;
				if(m_pointerPosX == m_currentPointerReleasedX)
					isTouchMoveR = true;
			}
			else {
				touchArrowLb = false;
				touchArrowRb = false;
			}
			
			if(m_currentPointerReleasedX != -1) {
				touchArrowLb = false;
				touchArrowRb = false;
			}
		}
	}

	public static void Draw_Arrows(Graphics g) {

		touchArrowL = 16;
		touchArrowR = 17;
		// Highlighted frames blink on for 5 of every 10 ticks of m_nUpTime.
		boolean b = m_nUpTime % 10L < 5L;

		if (touchArrowLb)
			touchArrowL = b ? 20 : 16;

		if (touchArrowRb)
			touchArrowR = b ? 21 : 17;

		if(_state != 1)
			g.drawImage(g_imgBackBuffer, 0, 0, 0);

		sprites[45].PaintFrame(g, touchArrowL, m_nArrowX + m_nArrowOffset, m_nArrowY, 0);
		// The right arrow mirrors the left one about the 320-pixel width.
		sprites[45].PaintFrame(g, touchArrowR, 320 - m_nArrowX - m_nArrowOffset, m_nArrowY, 0);
	}
	///////////////// SOFT KEYS /////////////////////////////////////////////////////////

	public static int m_nLSoftKey;
	public static int m_nRSoftKey;
	public static int m_nRepaintTableMode;

	// -2 leaves the current soft key unchanged
	public static void SetSoftKeys(int l_key, int r_key) {

		if (l_key != -2)
			m_nLSoftKey = l_key;
		if (r_key != -2)
			m_nRSoftKey = r_key;

		m_nRepaintTableMode = 1;
	}

	public static void DrawSoftKeys(Graphics g) {
	}

	public static void DrawTouchSoftKeys(Graphics g) {

		if (sprites[66] != null && sprites[62] != null) {

			if (m_nLSoftKey != -1) {
				sprites[66].SetCurrentPalette(touchSKL+1);
				sprites[62].PaintFrame(g, touchSKL, 0, 445, 0);
				sprites[66].DrawString(g, Text_GetString(m_nLSoftKey), 41, 468, 33);
			}

			if (m_nRSoftKey != -1) {
				// House states and these states draw the right key from sprite 65 instead of a
				// labelled button.
				if(isHousePresent() || _state == 17 || _state == 105 || _state == 109 || _state == 122)
				{					
					sprites[65].PaintFrame(g, touchSKR, 0, 0, 0);
				}
				else
				{
					sprites[66].SetCurrentPalette(touchSKR+1);
					sprites[62].PaintFrame(g, touchSKR, 238, 445, 0);
					sprites[66].DrawString(g, Text_GetString(m_nRSoftKey), 279, 468, 33);
				}
			}

			if (isHousePresent()) {		

				m_keypad.PaintFrame(g, touchStar?1:0, 160 - m_keypad.GetFrameWidth(touchStar?1:0) - m_keypad.GetFrameWidth(touchStar?3:2) / 2 + 10, 480 - m_keypad.GetFrameHeight(0), 0);
				m_keypad.PaintFrame(g, touchPound?3:2, 160 - m_keypad.GetFrameWidth(touchStar?3:2) / 2 + 10, 480 - m_keypad.GetFrameHeight(0), 0);
				m_keypad.PaintFrame(g, touchZero?5:4, m_keypad.GetFrameWidth(touchStar?3:2) / 2 + 160 + 10, 480 - m_keypad.GetFrameHeight(0), 0);
			}
		}
	}

	private static boolean isHousePresent() {

		// House states are 20 to 33.
		return _state >= 20 && _state < 34 ;
	}

	public static void SetCharacterAnim(int anim) {
		gp_character.SetAnim(anim, 1);
		if (anim == 2) {
			Play_Sound(0, 18, 1, true);
		}
	}

	public static void DrawCharacter(Graphics g, int x, int y) {
		if (gp_character != null) {
			gp_character.SetPos(x, y);
			if (!gp_character.IsAnimOver())
				gp_character.Update(10);
			else
				gp_character.SetAnim(0, -1);

			// After more than 180 idle ticks the idle animation 3 starts. It ends once idle time
			// drops to 1 or less.
			if (m_nIdleTime > 180 && gp_character.GetAnim() != 3) {
				gp_character.SetAnim(3, -1);
			} else if (m_nIdleTime <= 1 && gp_character.GetAnim() == 3) {
				gp_character.SetAnim(0, -1);
			}

			gp_character.Render();
		}
	}

	static String[] m_IM;
	static byte[] m_IMAnimation;
	static byte[] m_IMPrize;


	static int m_nIMStackPos = -1;

	/**
	 * The stack index starts at -1, so the first message goes to slot 0. The three arrays must
	 * have room for m_nIMStackPos + 1 entries.
	 */
	public static void pushIngameMessage(String msg, int nAnimation, int nBonusType)
	{
		m_nIMStackPos++;
		m_IMAnimation[m_nIMStackPos] = (byte)nAnimation;
		m_IM[m_nIMStackPos] = msg;		
		m_IMPrize[m_nIMStackPos] = (byte)nBonusType;
	}

	public static String m_sIngameMessage;
	public static String m_sIngameMessageTitle;

	public static void ShowIngameMessage(String msg) {
		m_sIngameMessage = msg;
		Switch_State(107, false, true);
	}

	public static void DrawIngameMessage(String sMessage, Graphics g, int x, int y, boolean isHasTitle) {

		int w = 230;

		if(_state == 17){
			w = 160;
		}
		
		sprites[22].SetLineSpacing(3);
		short[] m_aryTextWrap = sprites[22].WraptextB(sMessage, w, 0);
		int h;
		int title_h = isHasTitle ? sprites[22].GetFontHeight() : 0;
		// Each line adds the 3-pixel spacing set above.
		h = m_aryTextWrap[0] * sprites[22].GetFontHeight()	+ m_aryTextWrap[0] * 3;
		// Padding covers the 10-pixel gaps: four with a title, two without.
		int pad = (isHasTitle ? 4 : 2) * 10;
		// Centres the box on the given y.
		y -= (title_h + h >> 1) + pad;
		int rect_h = title_h + h + pad;

		fillARGBRect(g, 0xc0000000, 0, y, 320, rect_h, false);

		sprites[22].SetCurrentPalette(1);
		if (isHasTitle) {
			sprites[33].PaintFrame(g, 0, 0, y, 0);
			y += 10;
			sprites[22].DrawString(g, m_sIngameMessageTitle, x, y, 17);
			y += sprites[22].GetFontHeight() + 10;
		}
		sprites[33].PaintFrame(g, 0, 0, y, 0);
		y += 10;

		sprites[22].DrawPageB(g, sMessage, m_aryTextWrap, x, y, 0, -1, 17);
		drawIcon(g, sMessage, "/H", sprites[22], x - 1, y, 0);
		drawIcon(g, sMessage, "/A", sprites[22], x - 1, y, 0);
		drawIcon(g, sMessage, "/U", sprites[22], x - 1, y, 0);

		y += h + 10;
		sprites[33].PaintFrame(g, 0, 0, y, 0);
	}

	// Reads the pixels packed by width, then moves each row to honour offset and scanlength
	static void GetRgbWrapper(Image img, int[] buffer, int offset, int scanlength, int sx, int sy, int w, int h) {
		img.getRGB(buffer, 0, w, sx, sy, w, h);
		int y, x;
		int diffOffsetByLine = scanlength - w;

		// Start one row step past the last row's shift. With w=4, scanlength=6, h=2, offset=10:
		// start 14, row 1 shifts by 12 to index 16, row 0 by 10 to index 10.
		int diffOffset = (diffOffsetByLine) * h + offset;
		// With offset 0 and scanlength equal to w the packed layout is already right and nothing
		// moves.
		if (diffOffset != 0) {
			for (y = h - 1; y >= 0; y--) {
				diffOffset -= diffOffsetByLine;
				int rowStart = y * w;
				for (x = 0; x < w; x++) {
					buffer[rowStart + diffOffset + x] = buffer[rowStart + x];
					buffer[rowStart + x] = 0;
				}
			}
		}
	}

	static int m_nMapCursorX;
	static int m_nMapCursorY;

	/**
	 * Lays out the top message of the stack, so at least one message must have been pushed.
	 */
	public static void setIngameMessageSettings() {
		int nCard = (int) m_IMPrize[m_nIMStackPos];

		m_sceneSprites[18].SetCurrentPalette(nCard);
		m_sceneSprites[19].SetCurrentPalette(nCard);

		getSceneElementProperty(9, 1);
		int nUpY = m_nSceneY;

		getSceneElementProperty(9, 2);
		int nTextY = m_nSceneY;

		m_sSceneText[0] = m_IM[m_nIMStackPos];
		m_nSceneUseString = 0;
		setSceneElementProperty(9, 2);

		int nLines = getScenePageLine(m_sSceneText[0], 9, 2);
		// Line spacing is counted twice more than the lines. With 2 lines, font height 20 and
		// spacing 3 this gives 40 + 12 = 52.
		int nTextH = nLines * sprites[22].GetFontHeight() + (nLines + 2) * sprites[22].GetLineSpacing();

		getSceneElementProperty(9, 3);
		int nDnY = nTextY + nTextH;
		m_nSceneY = nDnY;
		setSceneElementProperty(9, 3);

		getSceneElementProperty(9, 5);
		// The frame height runs from element 1's top down to the bottom element placed just below
		// the text.
		int h = nDnY - nUpY;
		m_nSceneH = h;
		setSceneElementProperty(9, 5);

		getSceneElementProperty(9, 9);
		// Game ids start at 20, so game 20 uses frame 0.
		m_nSceneFrameID = m_nCurrentGame - 20;
		setSceneElementProperty(9, 9);

		Play_Sound(0, 14, 1, true);
	}

	static int s_playingSoundWhenInterupt = -1;

	@Override
	public void hideNotify() {
		try {
			// The index is kept only while none is stored yet, so a second hide before resume
			// keeps the first sound. Errors here are swallowed so the pause below still runs.
			if (GLLibPlayer.Snd_IsPlaying(0) && sound_enable && s_playingSoundWhenInterupt == -1) {
					s_playingSoundWhenInterupt = GLLibPlayer.Snd_GetCurrentSoundIndex(0);
			}
		} catch (Throwable e) {
		}

		Pause();
		GLLibPlayer.Snd_StopAllSounds();
		GLLibPlayer.Snd_StopAllSounds();
	}

	@Override
	public void showNotify() {
		Resume();
	}

	/* Motion sensor */
	static boolean m_bMotionInitCoords;
	static long m_lMotionTimeX;
	static int m_nMotionX;
	static int m_nMotionY;
	static int m_nMotionZ;
	static int m_nMotionX0;
	static int m_nMotionY0;
	static int m_nMotionZ0;
	static int m_nMotionVX;
	static int m_nMotionVY;
	static int m_nMotionVZ;
	static int m_nUserInputSimulationKey;
	static boolean m_bUserInputSimulation;
	static long m_lMotionTime;
	static int m_nMotionSensorSimState;
	static long m_nSensorLastHintTime;

	/**
	 * The first call after m_bMotionInitCoords is set only seeds the baseline. After that each
	 * axis velocity is the change over at least 200 ms.
	 */
	static void motionCalcParam(long nTime) {
		if (m_bMotionInitCoords) {
			m_nMotionX0 = m_nMotionX;
			m_nMotionY0 = m_nMotionY;
			m_nMotionZ0 = m_nMotionZ;
			m_lMotionTimeX = nTime;
			m_bMotionInitCoords = false;
		}

		if (nTime - m_lMotionTimeX >= 200) {
			m_nMotionVX = m_nMotionX - m_nMotionX0;
			m_nMotionX0 = m_nMotionX;
			m_nMotionVY = m_nMotionY - m_nMotionY0;
			m_nMotionY0 = m_nMotionY;
			m_nMotionVZ = m_nMotionZ - m_nMotionZ0;
			m_nMotionZ0 = m_nMotionZ;
			m_lMotionTimeX = nTime;
		}
	}

	/**
	 * State 0 watches for a gesture, state 2 waits for the hand to reach position 1, and state 4
	 * waits for the hand to empty. States 2 and 4 fall back to 0 after 2500 ms.
	 */
	static void motionSensorProcess() {
		long now = System.currentTimeMillis();
		motionCalcParam(now);

		boolean bMoveCardToSuit = false;
		switch (m_nMotionSensorSimState) {
		case 0:
			// Only these games test the tilt, so the others never move a card by motion.
			switch (m_nCurrentGame) {
			case 20:
			case 24:
			case 27:
			case 28:
			case 29: {
				if (m_nMotionVX > 240 && m_nMotionVY > 240)
					bMoveCardToSuit = true;
				else
					bMoveCardToSuit = false;
			}
				break;
			}

			if (bMoveCardToSuit && m_nCardsInHandStack == 1
					&& (m_nHandPos == 3 || m_nHandPos == 0 || m_nHandPos == 5)) {
				// Hand position 3 sends key 4, positions 0 and 5 send key 1.
				m_nUserInputSimulationKey = m_nHandPos == 3 ? 4 : 1;
				m_nMotionSensorSimState = 2;
				m_lMotionTime = now;
				m_bUserInputSimulation = true;
			} else {
				// A Z shake with an empty hand sends key 16, at most once every 2000 ms.
				if (!bMoveCardToSuit && Math_Abs(m_nMotionVZ) > 1000
						&& now > m_nSensorLastHintTime + 2000
						&& m_nCardsInHandStack == 0) {

					m_nSensorLastHintTime = now;
					m_bUserInputSimulation = true;
					m_nUserInputSimulationKey = 16;

				}
			}

			break;

		case 2:
			if (m_nHandPos == 1) {
				m_bUserInputSimulation = true;
				m_nUserInputSimulationKey = 5;
				m_nMotionSensorSimState = 4;
				m_lMotionTime = now;
				break;
			} else if (now - m_lMotionTime >= 2500) {
				m_nMotionSensorSimState = 0;
			}

			break;
		case 4:

			if (m_nCardsInHandStack == 0 || now - m_lMotionTime >= 2500) {
				m_nMotionSensorSimState = 0;
			}

			break;

		}
	}

	public static  GLLibPlayer gp_character;
	public static ASpriteEx[] sprites;
	public static int _state;
	public static  ASprite m_keypad;
	public static  long m_nIdleTime;

	static int m_pointerPosX, m_pointerPosY;

	public static Graphics g_graBackBuffer;
	public static Image g_imgBackBuffer;
	public static int m_nCup_X;
	public static int m_nCup_Y;
	public static int m_nCupStr1_X;
	public static int m_nCupStr1_Y;
	public static int m_nCupStr2_X;
	public static int m_nCupStr2_Y;
	public static int m_nCupStr3_X;
	public static int m_nCupStr3_Y;
	public static int m_nGameSolvedState;
	public static long m_nUpTime;
	public static boolean sound_enable;
	static int m_currentPointerReleasedX;

	public static boolean isDrawStarsAnim;
	public static GLLibPlayer gp_Stars;
	public static boolean isDrawFirework;
}
