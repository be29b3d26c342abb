/*
 * Holds the game's layout, timing, color, count and money values as compile-time ints in one
 * public interface, so any class can read them by name or by implementing it. Several values are
 * built from others, such as GAMEZONE_W from SCR_W, LOCATIONS_COUNT from GAMES_COUNT_PER_LOCATION
 * and RIDDLES_COUNT from the riddle table size, so changing a base constant moves every value
 * built on it. Each using class keeps its own copy of these values and needs recompiling after any
 * edit.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface DEF {
	
	/**
	 * SCR_W feeds GAMEZONE_W and ZOOM_CARD_START_X, but ZOOM_CARD_Y is built from a literal 480
	 * rather than SCR_H, so only a width change carries through to it.
	 */
	static final int		SCR_W									= 320;
	static final int		SCR_H									= 480;
	/**
	 * These equal the Android KeyEvent codes for the menu key (82) and the back key (4).
	 */
	static final int		ANDROID_MENU							= 82;
	static final int		ANDROID_BACK							= 4;
	
	/**
	 * With only six hex digits its top byte is 0, unlike INTRO_MESSAGE_COLOR1 and
	 * INTRO_MESSAGE_COLOR2, whose top byte is 0xFF.
	 */
	final static int		SOFT_KEY_COLOR							= 0xffffff;
	final static int		TUTORIAL_DIALOG_BOTTOM_OFFSET			= 20;
	final static int		TUTORIAL_ARROW_BOTTOM_OFFSET			= 0;
	
	/**
	 * The zone spans the full screen width, 320, and 240 rows from y 45, so its bottom edge is at
	 * 45 + 240 = 285.
	 */
	static final int 		GAMEZONE_X 								= 0;
	static final int 		GAMEZONE_Y 								= 45;
	static final int 		GAMEZONE_W 								= SCR_W;
	static final int 		GAMEZONE_H 								= 240;
	
	final static int        MAP_AIM_OFFSET_UP 						= 26;
	final static int        MAP_AIM_OFFSET_DN 						= 240;
	final static int        MAP_AIM_OFFSET_CON 						= 16;
	
	final static int		INTRO_MESSAGE_COLOR1					= 0xFF3B115A;
	final static int 		INTRO_MESSAGE_COLOR2					= 0xFF6A3A88;
	
	/**
	 * The fill leaves a margin of 5 on each side of the 320 width (5 + 310 = 315) and runs from y
	 * 35 to 35 + 275 = 310.
	 */
	final static int        INGAME_FILL_X                     		= 5;
	final static int        INGAME_FILL_Y                     		= 35;
	final static int        INGAME_FILL_W                     		= 310;
	final static int        INGAME_FILL_H                     		= 275;
	/**
	 * The top byte, 0x9f, is the alpha: 159 of 255, over black.
	 */
	final static int        INGAME_FILL_COLOR                 		= 0x9f000000;	//ARGB
	
	final static int        GAMES_COUNT_PER_LOCATION          		= 8;
	/**
	 * 8 - 2 = 6, the same length as the six-entry runs in DATA such as MAIN_SPR_CHARACTER_0 to 5,
	 * which do not grow when this value does.
	 */
	final static int        LOCATIONS_COUNT                   		= GAMES_COUNT_PER_LOCATION - 2;
	
	final static int        STARTING_MONEY                    		= 2000;
	final static int        MAXIMUM_MONEY                     		= 9999999;
	
	final static int        FULL_STARIGHT_CARD_COUNT          		= 13;
	
	final static int 		MAX_FILL_W 								= 220;
	final static int 		MAX_FILL_H 								= 220;
	
	final static int 		MEMORY_TIME_LIMIT_STEP 					= 10;
	final static int 		MEMORY_FIRST_TIME_LIMIT 				= 95;
	/**
	 * This equals STARTING_MONEY, 2000, but the two are separate literals, so changing one leaves
	 * the other as it is.
	 */
	final static int 		MEMORY_PRIZE 							= 2000;

    final static int		INGAME_MESSAGE_W						= 230;
    final static int		INGAME_MESSAGE_Y						= 240;
    final static int		LOCATION_MESSAGE_Y						= 240;
    final static int		INGAME_MESSAGE_FILL_COLOR				= 0xE25F0976; //ARGB
    final static int		INGAME_MESSAGE_FILL_OFFSET				= 10;
    final static int		INGAME_MESSAGE_TITLE_OFFSET				= 8;
    final static int		INGAME_MESSAGE_LINE_SPACING				= 3;

    final static int		MENU_INGAME_FILL_COLOR					= 0xC0000000;
    final static int		MENU_MAIN_FILL_COLOR					= 0x80000000;
   	final static int		MENU_MAIN_GAME_Y						= 100;
	final static int		MENU_INGAME_GAME_X						= 20;
	final static int		MENU_INGAME_GAME_Y						= 110;
	final static int		MENU_FILE_GAME_X						= 20;
	final static int		MENU_FILE_GAME_Y						= 20;
	final static int		MENU_SELECT_GAME_Y						= 12;
	final static int		MENU_MAIN_OFFSET						= 5;
	/**
	 * Tied to MENU_MAIN_OFFSET, so both menus share the offset of 5.
	 */
	final static int		MENU_INGAME_OFFSET						= MENU_MAIN_OFFSET;
    final static int		MENU_FILE_OFFSET						= 20;
    final static int		MENU_INGAME_CAREER_COUNT				= 7;
    final static int		MENU_INGAME_INSTANT_COUNT				= 7;
    final static int		MENU_INGAME_TUTORIAL_COUNT				= 6;
    final static int		MENU_INGAME_OPTIONS_COUNT				= 3;
    final static int		MENU_INGAME_OPTIONS_TUTORIAL_COUNT		= 1;
    final static int		MENU_INGAME_HELP_COUNT					= 7;
    final static int		MENU_INGAME_HELP_TUTORIAL_COUNT			= 2;
    final static int		MENU_MAIN_COUNT							= 8;
    final static int		MAIN_MENU_COUNT							= 4;
    /**
     * Tied to MENU_MAIN_COUNT, so both stay at 8 together.
     */
    final static int		MENU_HELP_COUNT							= MENU_MAIN_COUNT;
	final static int		MENU_SELECT_GAMES_COUNT					= 14;	// number of games in file
	final static int		PHRASE_COUNT							= 5;
	/**
	 * The three speeds are hex for 200, 400 and 600, a 1:2:3 ratio, while the matching
	 * MOTION_MENU_DX values 6, 8 and 20 do not keep that ratio.
	 */
	final static int        MOTION_SPEED_LOW                        = 0xC8;
	final static int        MOTION_SPEED_MEDIUM                     = 0x190;
	final static int        MOTION_SPEED_HIGH                       = 0x258;
												
	final static int        MOTION_MENU_DX_LOW                      = 6;
	final static int        MOTION_MENU_DX_MEDIUM                   = 8;
	final static int        MOTION_MENU_DX_HIGH                     = 20;

	final static int		SPLASH_Y								= 450;
	final static int 		SPLASH_STRING_COLOR						= 0xffffff;
	final static int		SPLASH_STRING_Y							= 150;

	final static int        FIREWORKS_TIME                          = 5000;
	final static int        FIREWORKS_SHORT_TIME                    = 500;

    final static int		YES_NO_Y_OFFSET							= 40;
    final static int		ZOOM_CARD_Y								= 480 - 64;
	final static int		ZOOM_CARD_WAIT_TIME						= 60;
	final static int		ZOOM_CARD_SPEED							= 5;
	/**
	 * The card starts 20 past the right edge, 320 + 20 = 340, and ends at 290, a span of 50 that
	 * is ten times ZOOM_CARD_SPEED of 5.
	 */
	final static int		ZOOM_CARD_START_X						= SCR_W + 20;
	final static int		ZOOM_CARD_END_X							= 290;

	final static int		GAME_ICONS_POS_Y						= 3;

	final static int 		CALENDAR_RECT_OFFSET_X					= 59;
	final static int 		CALENDAR_RECT_OFFSET_Y					= 233;
	final static int 		CALENDAR_DATE_X							= 31;
	final static int 		CALENDAR_DATE_Y							= 136;
	/**
	 * Calendar cells are 26 square on a pitch of 30, which leaves a gap of 4 between neighbours.
	 */
	final static int 		CALENDAR_RECT_WIDTH							= 26;
	final static int 		CALENDAR_RECT_HEIGHT						= 26;
	final static int 		CALENDAR_DATE_DX							= 30;
	final static int 		CALENDAR_DATE_DY							= 30;

	final static int 		TIME_IDLE_ZOOM_CARD                         = 30;
	final static int 		TIME_IDLE_CHAR_SLEEP                        = 180;
	final static int 		TIME_SOLSATRA_LOGO                          = 3000;
	final static int        TIME_FALLING_CARD                           = 50;

	final static int		DIARY_LINES_OFFSET				= -4;
	final static int		DIARY_LINE_SPACING				= 1;
	final static int		DIARY_TEXT_LINES				= 16;

	final static int        SCENES_CHOOSE_GAME_GAMES_OFFSET_Y			= 70;

	final static int        CHARACTER_MESSAGE_X							= 224;
	final static int        CHARACTER_MESSAGE_W							= 160;

	final static int        DIARY_RIDDLE_TABLE_W						= 9;
	final static int        DIARY_RIDDLE_TABLE_H						= 8;
	final static int        RIDDLES_COUNT						        = DIARY_RIDDLE_TABLE_W * DIARY_RIDDLE_TABLE_H;

	final static int		ABOUT_VERSION_LINE							= 2;
	final static int		ABOUT_SCROLL_SPEED_MIN						= 1;
	final static int		ABOUT_SCROLL_SPEED_MAX						= 2;
	final static int		CINEMATIC_DY								= 4;

	final static int		MAP_POINT_LINES_COLOR						= 0xDA5850;

	/**
	 * Written in signed decimal, each value lies between -16777216 and -1, so its top byte is
	 * 0xFF. There are six _0 and _1 pairs, numbered 0 to 5.
	 */
	final static int		LOADING_COLOR_0_0							= -11132649;
	final static int		LOADING_COLOR_0_1							= -7318251;
	final static int		LOADING_COLOR_1_0							= -15763;
	final static int		LOADING_COLOR_1_1							= -335426;
	final static int		LOADING_COLOR_2_0							= -11194012;
	final static int		LOADING_COLOR_2_1							= -9288305;
	final static int		LOADING_COLOR_3_0							= -14538895;
	final static int		LOADING_COLOR_3_1							= -12490844;
	final static int		LOADING_COLOR_4_0							= -15309201;
	final static int		LOADING_COLOR_4_1							= -9726551;
	final static int		LOADING_COLOR_5_0							= -8648955;
	final static int		LOADING_COLOR_5_1							= -5956846;

	final static int		CARD_S_W									= 16;
	final static int		CARD_S_H									= 26;
	final static int		CARD_M_W									= 35;
	final static int		CARD_M_H									= 57;
	final static int		CARD_B_W									= 42;
	final static int		CARD_B_H									= 66;

	final static int		CARD_OFFSET_X								= 28;
	final static int		CARD_OFFSET_Y								= 27;

	final static int		TIME_REPLACE_CARD							= 100;

	final static int		HAND_ANIM_SPEED_NORMAL						= 20;
	final static int		HAND_ANIM_SPEED_FAST						= 60;
	final static int		ANIM_SPEED									= 15;
	final static int		HAND_WITH_CARD_OFFSET						= -4;
	final static int		HAND_SHUFFLE_SPEED							= 15;

	final static int		CARD_IN_HAND_X_OFFSET						= 0;
	final static int		CARD_IN_HAND_X_OFFSET_2						= 7;
	final static int		CARD_IN_HAND_Y_OFFSET						= 22;
	final static int		CARD_IN_HAND_Y_OFFSET_2						= 11;
	final static int		CARD_IN_HAND_Y_OFFSET_DECK_TO_DECK_STACK	= 5;

	final static int		WAIT_FRAME_COUNT							= 30;

}
