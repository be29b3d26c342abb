package com.solsatra.android.PlatinumSolitaire2;

import com.solsatra.android.wrapper.IGP;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class cGame extends SceneEngine
{
	public static Graphics _g;

	public static int _last_state;
	public static int _state;
	public static int _sub_state;

	public static int _next_state;
	public static int _loadToState;
	public static int _loading_state;
	public static boolean _use_destructor;
	public static boolean _use_constructor;

	public static Graphics g_graBackBuffer;
	public static Image g_imgBackBuffer;

	public static GLLibPlayer gp_GLLogo;
	public static GLLibPlayer gp_Stars;
	public static GLLibPlayer gp_character;
	public static GLLibPlayer[] gp_firework;
	public static GLLibPlayer gp_gameUnlocking;
	public static GLLibPlayer gp_hand;
	public static GLLibPlayer gp_shuffle;
	static GLLibPlayer[] m_arrows;

	public static boolean isDrawStarsAnim;
	public static boolean isShowNextCombination;
	public static boolean lastUpTimeUpdated;

	public static int m_nLoading_step;
	public static int m_nLoading_steps_count;
	public static int m_nLoadElement;
	public static boolean isLoadingHasHint;
	public static int[] m_LoadingMap;
	public static StringBuffer m_TimeStringBuffer;
	public static StringBuffer m_MoneyStringBuffer;
	static boolean firstDraw = false;
	public static ASprite m_copyright;
	public static ASprite m_keypad;
	public static boolean sound_enable;

	public static int m_nLocationIndex = 2;
	public static boolean isNoFreeMemory;

	static int m_currentPointerReleasedX;

	static int m_nTempI, m_nTempJ;

	public static int m_nRepaintTableMode;

	public static int m_nCurrentGame;

	public static boolean m_bTutorialMode;

	static int m_nCardSize;
	static int m_nGameType;
	static int m_nTutorSelectedCardX;
	static int m_nTutorSelectedCardY;
	static int m_nTutorSelectedCardX2;
	static int m_nTutorSelectedCardY2;

	public static String m_sIngameMessage;
	public static String m_sIngameMessageTitle;

	public static ASpriteEx[] sprites;

	void Game_paint() throws Exception
	{
	}

	public static void Update_States()
	{
		if (_next_state != _state)
		{
			if (_next_state == 12) {
				firstDraw = true;
			}

			// Transitions take two calls: with a destructor, the first call sets _sub_state to 2
			// so the old state can close, and only the next call moves _state to _next_state.
			// Sub-state 0 runs the constructor once, 1 is the normal update.
			if (_sub_state == 2)
			{
				// we are closing previous state
				_state = _next_state;

				if (_use_constructor)
					_sub_state = 0;
				else
					_sub_state = 1;
			}
			else
			// we set next step to close current state
			// after we close current state we set our next state
			{
				if (_use_destructor)
					_sub_state = 2;
				else
				{
					_state = _next_state;

					if (_use_constructor)
						_sub_state = 0;
					else
						_sub_state = 1;
				}
			}
			// Any state change asks for a full table repaint.
			m_nRepaintTableMode = 1;
		}
		else if (_sub_state == 0)
		{
			_sub_state = 1;
		}
	}

	public static void Switch_State(int nextState, boolean isUseDestructor,
			boolean isUseConstructor)
	{
		// _last_state is what Init_Loading and Paint_Loading use to choose the hint and the
		// background colours.
		_last_state = _state;
		_next_state = nextState;

		if (isUseDestructor)
			_use_destructor = true;
		else
			_use_destructor = false;

		if (isUseConstructor)
			_use_constructor = true;
		else
			_use_constructor = false;
	}

	/**
	 * Every loaded transition goes through state 2 with both destructor and constructor, and the
	 * real target is kept in _loadToState until loading ends.
	 */
	public static void Load_State(int nextState)
	{
		_last_state = _state;
		_loadToState = nextState;

		_use_destructor = true;
		_use_constructor = true;
		_next_state = 2;
		// stop all sounds before switch state;
		GLLibPlayer.Snd_StopAllSounds();

	}

	public static void Load_FirstData()
	{
		m_TimeStringBuffer = new StringBuffer();
		m_MoneyStringBuffer = new StringBuffer();

		loadGlobalSettings();
		loadGamesFlags();

		try
		{
			GLLibPlayer.Snd_Init(36);
		}
		catch (Exception e)
		{

		}

		// Element 24 opens and closes pack 2 itself, so it runs outside the pack 1 block below.
		Load_Element(24);

		Pack_Open("/1");
		m_copyright = loadSprite(57, false);
		Load_Element(22);
		Load_Element(51);
		Pack_Close();

		Text_LoadTextFromPack("/EN", 0);
		loadAccountSettings();

		initTodayDate();
		loadDiaryToday();

		Load_Sounds();

		IGP.initialize(s_application, GloftPSO2.s_cGameInstance, GetScreenWidth(), GetScreenHeight());
		
		// probe whether the record store still has room for 20000 bytes
		byte[] tmp = new byte[20000];
		rsSave("tmp", tmp, 0, tmp.length);
		if (rsOpen("tmp") == null) {
			isNoFreeMemory = true;
		} else {
			isNoFreeMemory = false;
		}
		try {
			RecordStore.deleteRecordStore("tmp");
		} catch (Exception e) {}
	}

	public static void Init_First_State()
	{
		// first loading
		m_nCurrentGame = -1;

		m_rgbRect = new int[220 * 220];
		// The random seed is set here, before any shuffle or loading hint uses Math_Rand.
		Math_RandSetSeed(System.currentTimeMillis());

		sprites = new ASpriteEx[67];
		m_sceneSprites = new ASpriteEx[29];
		m_scenePlayers = new GLLibPlayer[2];

		g_imgBackBuffer = Image.createImage(320, 480);
		g_graBackBuffer = g_imgBackBuffer.getGraphics();

		Pack_Open("/1");
		Load_Element(0);
		Pack_Close();
		m_keypad = loadSprite(79, false);

		gp_GLLogo = new GLLibPlayer(sprites[0], 160,
				240);
		gp_GLLogo.SetSprite(sprites[0]);
		gp_GLLogo.SetAnim(0, 1);

		Update_First_State();
	}

	public static void Update_First_State()
	{
		// The logo animation plays once. On the frame it ends, a 3-second timer starts and the
		// first data loads, and that happens only once, because later frames take the else branch.
		if (!gp_GLLogo.IsAnimOver())
		{
			gp_GLLogo.Update(15);
			if (gp_GLLogo.IsAnimOver())
			{
				Game_Timer_Start(3000);
				Load_FirstData();
			}
		}
		else
		{
			// After the timer, sound is enabled and the loading screen leads on to state 5.
			if (Game_Timer_IsTimeElapsed())
			{
				sound_enable = true;
				Load_State(5);
			}
		}

		// DRAW HERE
		_g.setColor(0xffffff);
		_g.fillRect(0, 0, 320, 480);

		GLLib.g = _g;
		gp_GLLogo.Render();
	}

	public static void Destroy_First_State()
	{
		gp_GLLogo = null;
	}

	public static void Init_Loading()
	{
		SetSoftKeys(-1, -1);
		m_nLoading_steps_count = 0;
		m_nLoading_step = 0;
		_loading_state = 1;
		m_nLoadElement = 0;
		
		// A hint page, which waits for a key or tap, is shown only going from 7 to 6, or from 6 or
		// 18 into the game states 20 to 33.
		isLoadingHasHint = _last_state == 7 && _loadToState == 6 || 
				(_last_state == 6 || _last_state == 18) && 
				_loadToState >= 20 && _loadToState < 34;

		// loading map: -2 followed by a pack number opens that pack, -1 closes it,
		// any other value is an element to load
		switch (_loadToState)
		{
		case 1:
		case 3:
		case 5:
		case 7:
		case 19:
		case 218:
			m_LoadingMap = new int[] 
			{
				-2, 1, // open pack 1

				53, 33, 1, 66, 22, 62, 65, 52, 31, 40, 45, 51, 28, 29, 38, 61,

				-1 // close pack 1
			};
		break;
		case 6:
			m_LoadingMap = new int[] 
			{
				-2, 1,
				
				33, 66, 22, 62, 65, 19, 27, 28, 29, 38, 39, 40, 45, 51, 54, 53, 47,
				
				-1
			};
		break;
		case 13:
			m_LoadingMap = new int[] 
			{
				-2, 1,
				
				22, 66, 62, 65, 10, 11, 18, 12,
				
				-1
			};
		break;
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 222:
			m_LoadingMap = new int[] 
			{
				-2, 1,
				
				33, 60, 27, 19, 22, 66, 62, 65, 10, 11, 18, 12, 33, 35, 34, 14, 40, 41,
				42, 43, 44, 45, 49, 51, 55, 58,
				
				-1
			};
		break;
		case 33:
			m_LoadingMap = new int[] 
			{
				-2, 1,
				
				45, 33, 60, 27, 19, 22, 66, 62, 65, 10, 11, 18, 12, 34, 14, 40, 49, 51,
				59,
				
				-1
			};
		break;
		case 100:
		case 124:
			m_LoadingMap = new int[] 
			{
				-2, 1,
				
				29, 33, 48, 22, 66, 45, 62, 65, 3, 47, 28, 51, 56, 42, 43,
				
				-1
			};
		break;
		default:
		break;
		}

		// Total steps: one per pack open (its pack number is skipped), one per pack close, one per
		// listed element not yet loaded, and one per loaded sprite that is not listed and will be
		// unloaded. Update_Loading adds one step for each of these.
		int i;
		for (i = 0; i < m_LoadingMap.length; i++)
		{
			if (m_LoadingMap[i] == -2) // open pack
			{
				m_nLoading_steps_count++;
				i++;
			}
			else if (m_LoadingMap[i] == -1) // close pack
			{
				m_nLoading_steps_count++;
			}
			else
			{
				if (sprites[m_LoadingMap[i]] == null)
					m_nLoading_steps_count++;
			}
		}

		// This counts the unloads that loading state 1 will do.
		for (i = 0; i < sprites.length; i++)
		{
			if (!isNeedToLoad(i))
			{
				if (sprites[i] != null)
					m_nLoading_steps_count++;
			}
		}

		Paint_Loading();
	}
	
	/**
	 * Each call does at most one unload, pack action or element load and then returns, so the
	 * progress bar is repainted between steps.
	 */
	public static void Update_Loading()
	{
		Paint_Loading();

		switch (_loading_state)
		{
		// Sprites not in the new map are freed first, before anything new is loaded.
		case 1:
			// unloading
			if (m_nLoadElement < sprites.length)
			{
				if (sprites[m_nLoadElement] != null
						&& !isNeedToLoad(m_nLoadElement))
				{
					Unload_Element(m_nLoadElement);
					m_nLoadElement++;
					m_nLoading_step++;
					return;
				}
				m_nLoadElement++;
				return;
			}
			m_nLoadElement = 0;
			_loading_state = 2;
			break;
		case 2:
			// loading
			while (m_nLoadElement < m_LoadingMap.length)
			{
				if (m_LoadingMap[m_nLoadElement] == -2) // open pack
				{
					Pack_Open("/" + m_LoadingMap[m_nLoadElement + 1]);

					m_nLoadElement += 2;
					m_nLoading_step++;
					return;
				}
				else if (m_LoadingMap[m_nLoadElement] == -1)// close pack
				{
					Pack_Close();

					m_nLoadElement++;
					m_nLoading_step++;
					return;
				}
				else
				{
					// Elements that are already loaded cost no step and are skipped in the same
					// call.
					if (sprites[m_LoadingMap[m_nLoadElement]] == null)
					{
						Load_Element(m_LoadingMap[m_nLoadElement]);
						m_nLoadElement++;
						m_nLoading_step++;
						return;
					}
					else
					{
						m_nLoadElement++;
					}
				}
			}

			if (isLoadingHasHint)
			{
				_loading_state = 3;
			}
			else
			{
				Switch_State(_loadToState, true, true);
			}

			break;
		case 3:
			// Only key codes 1 to 19 or a pointer release leave the hint page.
			if (m_currentPointerReleasedX != -1 || (WasAnyKeyPressed() >= 1 && WasAnyKeyPressed() <= 19))
			{
				Switch_State(_loadToState, true, true);
			}
			break;
		default:
			break;
		}
		
		// The pointer is cleared every frame so a release counts only once.
		clearPointer();
	}

	public static void Paint_Loading()
	{
		// The background is drawn into the back buffer only in the constructor sub-state, and
		// later frames just copy that buffer.
		if (_sub_state == 0)
		{
			int color1 = -12906150;
			int color2 = -9815416;

			// Loading screens tied to the game use colours chosen by m_nLocationIndex. Any other
			// index keeps the default colours.
			if (isLoadingHasHint || _last_state == 8
				|| _last_state == 10 || _last_state == 6) 
			{
				switch(m_nLocationIndex) {
				case 0:
					color1 = -7206329; 
					color2 = -1168748;
					break;
				case 1:
					color1 = -16281906;
					color2 = -7418907;
					break;
				case 2:
					color1 = -9037146;
					color2 = -5489498;
					break;
				case 3:
					color1 = -14538895;
					color2 = -12557150;
					break;
				case 4:
					color1 = -7986131;
					color2 = -1612448;
					break;
				case 5:
					color1 = -15251943;
					color2 = -2967481;
					break;
				default:
					break;
				}
			}
			
			g_graBackBuffer.setColor(color1);
			// The top 320 rows are a solid colour and the last 160 rows are a gradient to color2.
			g_graBackBuffer.fillRect(0, 0, 320, 320);
			fillARGBGradientRect(g_graBackBuffer, color1, color2, 0, 320, 320, 160, 1, 0);

			if (isLoadingHasHint)
			{
				if (_sub_state == 0)
				{
					m_sIngameMessageTitle = Text_GetString(718);
					// The hint text is drawn from the strings just after title 718. Game type 1
					// has a wider random range than the others.
					m_sIngameMessage = Text_GetString(Math_Rand(1, m_nGameType == 1 ? 19 : 6 ) +719);
				}
				DrawIngameMessage(m_sIngameMessage, g_graBackBuffer, 160, 240,
						true);
			}
		}

		_g.drawImage(g_imgBackBuffer, 0, 0, 0);
		
		if (_loading_state != 3) {
			// For example, step 7 of 20 gives 35%, which shows frame 35 / 10 % 13 + 1 = 4. The
			// range 0 to 100% uses frames 1 to 11.
			int iPercent = (m_nLoading_step * 100) / m_nLoading_steps_count;
			
			int nFrame = (iPercent / 10) % 13 + 1;
			
			sprites[51].PaintFrame(_g, nFrame, 160, 384, 0);
			
			sprites[22].SetCurrentPalette(1);
			sprites[22].DrawString(_g, iPercent+"%", 160, 427, Graphics.TOP | Graphics.HCENTER);
		}
		else if (lastUpTimeUpdated){
			drawScene(_g, 55, 0, 0);
		}
	}

	public static void Destruction_Loading()
	{
		m_LoadingMap = null;
	}

	/**
	 * This is a linear scan of the whole map, pack markers included.
	 */
	public static boolean isNeedToLoad(int element)
	{
		for (int i = 0; i < m_LoadingMap.length; i++)
		{
			if (m_LoadingMap[i] == element)
				return true;
		}
		return false;
	}

	public static void Load_Element(int id)
	{
		ASpriteEx mask = null;
		
		switch (id)
		{
		case 0:
			sprites[0] = loadSprite(19, true);
		break;
		case 1:
			// Many elements are also placed in m_sceneSprites, so scenes draw the same object, and
			// it must be cleared in both places when unloaded.
			m_sceneSprites[20] = sprites[1] = loadSprite(0, false);
		break;
		case 3:
			m_sceneSprites[0] = sprites[3] = loadFont(47, 20, true);
		break;
		case 10:
			sprites[10] = loadSprite(21, false);
			
			// init cache data for speed
			sprites[10].BuildCacheImages(0, 0, -1, -1);
		break;
		case 11:
			sprites[11] = loadSprite(22, true);
		break;
		case 12:
			sprites[12] = loadSprite(23, false);
			// For element 12 the cache is built for the location palette, its cache data is then
			// freed, and the matching palette is set.
			sprites[12].BuildCacheImages(m_nLocationIndex, 0, -1, -1);
			sprites[12].FreeCacheData();
			sprites[12].SetCurrentPalette(m_nLocationIndex);

			gp_hand = new GLLibPlayer(sprites[12], 0, 0);
			gp_hand.SetSprite(sprites[12]);
			gp_hand.SetAnim(0, -1);
		break;
		case 14:
			m_sceneSprites[3] = sprites[14] = loadSprite(m_nLocationIndex + 13, true);
		break;
		case 18:
			sprites[18] = loadSprite(25, true);
		break;
		case 19:
			// In tutorial mode an already-loaded character sprite is kept, so gp_character is not
			// rebuilt.
			if (!m_bTutorialMode || sprites[19] == null) {
				sprites[19] = loadSprite(m_nLocationIndex+1, true);
				
				mask = loadSprite(m_nLocationIndex+7, false);
				sprites[19].ApplyAlphaMask(0, mask);
				
				gp_character = new GLLibPlayer(sprites[19], 0, 0);
				gp_character.SetSprite(sprites[19]);
				gp_character.SetAnim(0, -1);
			}
		break;
		case 22:
			sprites[22] = loadFont(26, 20, false);
			sprites[22].BuildCacheImages(0, 0, -1, -1);
			sprites[22].BuildCacheImages(1, 0, -1, -1);
			sprites[22].BuildCacheImages(2, 0, -1, -1);
			sprites[22].BuildCacheImages(3, 0, -1, -1);
			m_sceneSprites[14] = sprites[22];
		break;
		case 24:
			// scenes are read from pack 2
			Pack_Open("/2");
			m_scenes = new byte[104][];
			for (int n = 0; n < 104; n++) {
				m_scenes[n] = Pack_ReadData(n);
			}
			Pack_Close();
		break;
		case 27:
		{
			boolean bBuild = false;
			m_sceneSprites[7] = sprites[27] = loadSprite(m_nLocationIndex + 59, bBuild);
		}
		break;
		case 28:
			sprites[28] = loadSprite(30, true);
			
			m_sceneSprites[8] = sprites[28];
			
			gp_gameUnlocking = new GLLibPlayer(m_sceneSprites[8], 0, 0);
			gp_gameUnlocking.SetSprite(m_sceneSprites[8]);
			gp_gameUnlocking.SetAnim(0, 1);
		break;
		case 29:
			m_sceneSprites[9] = sprites[29] = loadSprite(31, true);
		break;
		case 31:
			mask = loadSprite(33, false);
			sprites[31] = loadSprite(32, true);
			sprites[31].ApplyAlphaMask(0, mask);
			
			m_sceneSprites[11] = sprites[31];
		break;
		case 33:
			m_sceneSprites[16] = sprites[33] = loadSprite(27, true);
		break;
		case 34:
			sprites[34] = loadSprite(28, true);
			mask = loadSprite(29, false);
			sprites[34].ApplyAlphaMask(0, mask);
		break;
		case 35:
			sprites[35] = loadSprite(34, true);
			
			mask = loadSprite(35, false);
			sprites[35].ApplyAlphaMask(0, mask);
			
			gp_Stars = new GLLibPlayer(sprites[35], 0, 0);
			gp_Stars.SetSprite(sprites[35]);
		break;
		case 38:
			sprites[38] = loadSprite(37, true);
		break;
		case 39:
			sprites[39] = loadSprite(38, true);
		break;
		case 40:
			sprites[40] = loadSprite(39, true);
			
			mask = loadSprite(40, false);
			sprites[40].ApplyAlphaMask(0, mask);
			
			m_sceneSprites[17] = sprites[40];
		break;
		case 41:
		{
			sprites[41] = loadSprite(41, true);
			int nfireworks = 3;
			gp_firework = new GLLibPlayer[nfireworks];
			for (int i = 0; i < nfireworks; i++) {
				gp_firework[i] = new GLLibPlayer(sprites[41], 0, 0);
				gp_firework[i].SetSprite(sprites[41]);
				gp_firework[i].sprite.SetCurrentPalette(i);
				gp_firework[i].SetAnim(0, 1);
			}
		}
		break;
		case 42:
			m_sceneSprites[19] = sprites[42] = loadSprite(42, true);
		break;
		case 43:
			m_sceneSprites[18] = sprites[43] = loadSprite(43, true);
		break;
		case 44:
			m_sceneSprites[21] = sprites[44] = loadSprite(44, false);
		break;
		case 45:
			sprites[45] = loadSprite(45, true);
			
			m_sceneSprites[22] = sprites[45];
			
			m_scenePlayers[0] = new GLLibPlayer(sprites[45], 0, 0);
			m_scenePlayers[0].SetAnim(0, -1);
			
			m_arrows = new GLLibPlayer[4];
			for (int i = 0; i < m_arrows.length; i++) {
				m_arrows[i] = new GLLibPlayer(sprites[45], 0, 0);
				m_arrows[i].SetAnim(0, -1);
			}
		break;
		case 47:
			m_sceneSprites[23] = sprites[47] = loadSprite(46, true);
		break;
		case 48:
			sprites[48] = loadSprite(48, false);
		break;
		case 49:
			sprites[49] = loadSprite(49, false);
			sprites[49].BuildCacheImages(m_nLocationIndex, 0, -1, -1);
			sprites[49].SetCurrentPalette(m_nLocationIndex);
		break;
		case 51:
			sprites[51] = loadSprite(50, false);
		break;
		case 52:
			m_sceneSprites[24] = sprites[52] = loadSprite(56, false);
		break;
		case 53:
			m_sceneSprites[25] = sprites[53] = loadSprite(54, true);
		break;
		case 54:
			m_sceneSprites[26] = sprites[54] = loadSprite(51, true);
		break;
		case 55:
			sprites[55] = loadSprite(52, false);
		break;
		case 56:
			m_sceneSprites[27] = sprites[56] = loadSprite(53, true);
		break;
		case 58:
			sprites[58] = loadSprite(55, false);
		break;
		case 59:
			sprites[59] = loadSprite(65, false);
			sprites[59].BuildCacheImages(m_nLocationIndex, 0, -1, -1);
			sprites[59].FreeCacheData();
			sprites[59].SetCurrentPalette(m_nLocationIndex);
			
			gp_shuffle = new GLLibPlayer(sprites[59], 0, 0);
			gp_shuffle.SetSprite(sprites[59]);
			gp_shuffle.SetAnim(0, 1);
		break;
		case 60:
			sprites[60] = loadSprite(m_nLocationIndex + 72, true);
			mask = loadSprite(m_nLocationIndex + 66, false);
			sprites[60].ApplyAlphaMask(0, mask);
		break;
		case 61:
			sprites[61] = loadSprite(58, true);
		break;
		case 62:
			sprites[62] = loadSprite(78, true);
		break;
		case 65:
			sprites[65] = loadSprite(80, true);
		break;
		case 66:
			m_sceneSprites[2] = sprites[66] = loadFont(24, 20, false);
		break;
		
		default:
		break;
		}
		
		// Each alpha mask is used only while it is applied, and it is freed after the switch.
		if (mask != null) {
			mask.FreeMemory();
		}
	}

	/**
	 * sprites[id] must be loaded. Players built on it are cleared so they do not keep the freed
	 * sprite.
	 */
	public static void Unload_Element(int id)
	{
		sprites[id].unload();
		sprites[id] = null;

		switch (id)
		{
		case 12:
			gp_hand = null;
			break;
		case 14:
			m_sceneSprites[3] = null;
			break;
		case 19:
			gp_character = null;
		break;
		case 35:
			// Clearing this stops code from drawing the stars with the gp_Stars player that is now
			// null.
			isDrawStarsAnim = false;
			gp_Stars = null;
			break;

		default:
		}
	}

	public static void DrawCard(Graphics g, byte card, int x, int y,
			boolean isSelected, boolean isFull)
	{
		// State 30 always draws cards at size 2.
		if (_state == 30)
			m_nCardSize = 2;

		// DRAW CARD
		int pal = 0;
		// In tutorial mode, the card at m_nTempI/m_nTempJ is highlighted if it matches one of the
		// two tutorial cards. The caller must set those indices before drawing.
		if (isSelected || (m_bTutorialMode && !isShowNextCombination && (m_nTempI == m_nTutorSelectedCardX && m_nTempJ == m_nTutorSelectedCardY
			|| (m_nTempI == m_nTutorSelectedCardX2 && m_nTempJ == m_nTutorSelectedCardY2)))) {
			pal = 1;
		}

		sprites[11].SetCurrentPalette(pal);
		sprites[10].SetCurrentPalette(pal);

		getClip(g);

		sprites[11].GetFrameHeight(m_nCardSize);

		if (isFull)
		{
			sprites[11].PaintFrame(g, m_nCardSize, x, y, 0);
		}
		else
		{
			if (m_nCardSize == 0) {
				sprites[11].PaintFrame(g, m_nCardSize, x, y,
						0);
			}
			else {
				sprites[11].PaintFrame(g, m_nCardSize, x, y,
						0);
			}
		}

		// Frame = rank + suit * 13 + size * 52. For example, rank 3, suit 2, size 1 gives 3 + 26 +
		// 52 = 81. Rank 14 uses frame 156 for suits 0 to 1 and frame 157 for the others, for every
		// size.
		int cardFrame = GetRank(card) != 14 ? GetRank(card)
			+ GetSuit(card) * 13 + m_nCardSize * 52 : (GetSuit(card) < 2 ? 156
			: 157);

		sprites[10].PaintFrame(g,
				cardFrame, x, y, 0);
	}

}
