/*
 * Collects integer index constants and string keys for resource packs, grouped by prefix: PACK_
 * strings, then TEXT_, MAIN_SPR_, SCENES_, SOUNDS_ and ARB_ indices. Within each group the indices
 * start at 0 and rise by one with no gaps. Each group's _MAX constant is one past the last index,
 * so it equals the number of entries. The interface has no methods and no public modifier, so only
 * types in this package can implement it or name its constants. As compile-time constants, the
 * values are copied into every class that uses them, and all of those classes must be recompiled
 * after a change.
 */
package com.solsatra.android.PlatinumSolitaire2;

/**
 * Every field here is implicitly public, static and final as an interface member, so the explicit
 * final static modifiers below change nothing, and a new entry written without them gives the same
 * constant.
 */
interface DATA {
	
	/**
	 * Five of the six pack keys end in a slash and one digit, running 0 to 4 in declaration order,
	 * while PACK_TEXT ends in letters and does not continue that numeric sequence.
	 */
	String PACK_MIME_TYPE		= "/0";
	String PACK_MAIN			= "/1";
	String PACK_SCENES			= "/2";
	String PACK_SOUNDS			= "/3";
	String PACK_ARB				= "/4";
	String PACK_TEXT			= "/EN";
	
	/**
	 * TEXT_MAX is the last index plus one, 0 + 1 = 1, which keeps the same count convention as the
	 * other _MAX constants.
	 */
	final static int TEXT_LANG 											= 0;
	final static int TEXT_MAX 											= 0 + 1;
	
	/**
	 * A new sprite takes the next free index, 81, and MAIN_MAX must then rise to 82 to stay equal
	 * to the count.
	 */
	final static int MAIN_SPR_SPLASH 									= 0;
	/**
	 * Character images sit at 1 to 6 and their masks at 7 to 12, so CHARACTER_MASK_n = CHARACTER_n
	 * + 6; for n = 2 that is 3 + 6 = 9. Inserting an entry inside either run breaks that fixed
	 * distance.
	 */
	final static int MAIN_SPR_CHARACTER_0								= 1;
	final static int MAIN_SPR_CHARACTER_1								= 2;
	final static int MAIN_SPR_CHARACTER_2								= 3;
	final static int MAIN_SPR_CHARACTER_3								= 4;
	final static int MAIN_SPR_CHARACTER_4								= 5;
	final static int MAIN_SPR_CHARACTER_5								= 6;
	final static int MAIN_SPR_CHARACTER_MASK_0							= 7;
	final static int MAIN_SPR_CHARACTER_MASK_1							= 8;
	final static int MAIN_SPR_CHARACTER_MASK_2							= 9;
	final static int MAIN_SPR_CHARACTER_MASK_3							= 10;
	final static int MAIN_SPR_CHARACTER_MASK_4							= 11;
	final static int MAIN_SPR_CHARACTER_MASK_5							= 12;
	/**
	 * TABLE_n = 13 + n, the third run of six in a row after the character images and masks.
	 */
	final static int MAIN_SPR_TABLE_0									= 13;
	final static int MAIN_SPR_TABLE_1									= 14;
	final static int MAIN_SPR_TABLE_2									= 15;
	final static int MAIN_SPR_TABLE_3									= 16;
	final static int MAIN_SPR_TABLE_4									= 17;
	final static int MAIN_SPR_TABLE_5									= 18;
	final static int MAIN_SPR_SOLSATRA_LOGO								= 19;
	final static int MAIN_SPR_FONT_MAP									= 20;
	final static int MAIN_SPR_CARDSET									= 21;
	final static int MAIN_SPR_CARDMAT									= 22;
	final static int MAIN_SPR_HAND										= 23;
	final static int MAIN_SPR_FONT_TAHOMA_C								= 24;
	final static int MAIN_SPR_CARD_ELEMENTS								= 25;
	final static int MAIN_SPR_FONT_TAHOMA								= 26;
	final static int MAIN_SPR_STRAIN									= 27;
	final static int MAIN_SPR_TABLE_ELEMENTS							= 28;
	final static int MAIN_SPR_TABLE_ELEMENTS_MASK						= 29;
	/**
	 * CHGAME_BUTTON at 30 is separated from CHGAME_BUTTON_MASK at 36 and CHGAME_BUTTON_FRAME at 37
	 * by five other entries, whereas MAP_ICONS at 32 and STARS at 34 each have their mask at the
	 * very next index.
	 */
	final static int MAIN_SPR_CHGAME_BUTTON								= 30;
	final static int MAIN_SPR_CHGAME_ICON								= 31;
	final static int MAIN_SPR_MAP_ICONS									= 32;
	final static int MAIN_SPR_MAP_ICONS_MASK							= 33;
	final static int MAIN_SPR_STARS										= 34;
	final static int MAIN_SPR_STARS_MASK								= 35;
	final static int MAIN_SPR_CHGAME_BUTTON_MASK						= 36;
	final static int MAIN_SPR_CHGAME_BUTTON_FRAME						= 37;
	final static int MAIN_SPR_GAME_COMPLETED							= 38;
	final static int MAIN_SPR_BUTTON_SHADOW								= 39;
	final static int MAIN_SPR_BUTTON_SHADOW_MASK						= 40;
	final static int MAIN_SPR_FIREWORK									= 41;
	final static int MAIN_SPR_BONUS_CARD								= 42;
	final static int MAIN_SPR_BONUS_ICON								= 43;
	final static int MAIN_SPR_BET										= 44;
	final static int MAIN_SPR_ARROW										= 45;
	final static int MAIN_SPR_DIARY_ICONS								= 46;
	final static int MAIN_SPR_FONT_BOOKANTIQUA							= 47;
	final static int MAIN_SPR_RIDDLE_PICTURE							= 48;
	final static int MAIN_SPR_ZOOM										= 49;
	final static int MAIN_SPR_LOADING									= 50;
	final static int MAIN_SPR_GAMES_PREVIEW								= 51;
	final static int MAIN_SPR_CUP										= 52;
	final static int MAIN_SPR_PADLOCK									= 53;
	final static int MAIN_SPR_MAP_ICONS_BIG_600KB						= 54;
	final static int MAIN_SPR_CARDS_TRAJECTORY							= 55;
	final static int MAIN_SPR_MAP_BG_600KB								= 56;
	final static int MAIN_SPR_COPYRIGHT									= 57;
	final static int MAIN_SPR_NEW										= 58;
	/**
	 * CHANGE_BG_n = 59 + n, another run of six.
	 */
	final static int MAIN_SPR_CHANGE_BG_0								= 59;
	final static int MAIN_SPR_CHANGE_BG_1								= 60;
	final static int MAIN_SPR_CHANGE_BG_2								= 61;
	final static int MAIN_SPR_CHANGE_BG_3								= 62;
	final static int MAIN_SPR_CHANGE_BG_4								= 63;
	final static int MAIN_SPR_CHANGE_BG_5								= 64;
	final static int MAIN_SPR_SHUFFLE									= 65;
	/**
	 * In the tableware runs the masks come first, at 66 to 71, and the images follow at 72 to 77,
	 * the reverse of the character runs. Here TABLEWARE_n = TABLEWARE_n_MASK + 6, so TABLEWARE_4 =
	 * 70 + 6 = 76.
	 */
	final static int MAIN_SPR_TABLEWARE_0_MASK							= 66;
	final static int MAIN_SPR_TABLEWARE_1_MASK							= 67;
	final static int MAIN_SPR_TABLEWARE_2_MASK							= 68;
	final static int MAIN_SPR_TABLEWARE_3_MASK							= 69;
	final static int MAIN_SPR_TABLEWARE_4_MASK							= 70;
	final static int MAIN_SPR_TABLEWARE_5_MASK							= 71;
	final static int MAIN_SPR_TABLEWARE_0								= 72;
	final static int MAIN_SPR_TABLEWARE_1								= 73;
	final static int MAIN_SPR_TABLEWARE_2								= 74;
	final static int MAIN_SPR_TABLEWARE_3								= 75;
	final static int MAIN_SPR_TABLEWARE_4								= 76;
	final static int MAIN_SPR_TABLEWARE_5								= 77;
	final static int MAIN_SPR_BUTTON									= 78;
	final static int MAIN_SPR_KEYPAD									= 79;
	final static int MAIN_SPR_HOUSE										= 80;
	final static int MAIN_MAX 											= 81;

	final static int SCENES_TABLE										= 0;
	final static int SCENES_CALENDAR									= 1;
	final static int SCENES_CONFIRM_TUTORIAL							= 2;
	final static int SCENES_TUTORIAL_MESSAGE							= 3;
	final static int SCENES_MAP											= 4;
	final static int SCENES_CHOOSE_GAME_MAIN							= 5;
	final static int SCENES_CHOOSE_GAME_GAMES							= 6;
	final static int SCENES_CHOOSE_GAME_FORTUNE							= 7;
	final static int SCENES_CHOOSE_GAME_FORTUNE_LOCKED					= 8;
	final static int SCENES_BONUS_MESSAGE								= 9;
	final static int SCENES_MENU_YES_NO									= 10;
	final static int SCENES_MAIN_MENU									= 11;
	final static int SCENES_CHOOSE_GAME_INSTANT							= 12;
	final static int SCENES_BET											= 13;
	final static int SCENES_SUMMARY										= 14;
	final static int SCENES_INGAME_MENU_CAREER							= 15;
	final static int SCENES_TUTORIAL_BOX								= 16;
	final static int SCENES_INGAME_OPTIONS								= 17;
	final static int SCENES_SCROLLING_TEXT								= 18;
	final static int SCENES_MENU_HELP									= 19;
	final static int SCENES_TUTORIAL_MESSAGE_NEW						= 20;
	/**
	 * The tutorial scenes at 21 to 34 hold 14 entries, one of them TUTORIAL_WIN at 22. They list
	 * the games in a different order from the DEAL_CARDS scenes at 91 to 103, so no fixed offset
	 * maps one run onto the other. For example, TUTORIAL_PYRAMID is 21 but DEAL_CARDS_PYRAMID is
	 * 97, while TUTORIAL_GOLF is 25 and DEAL_CARDS_GOLF is 92.
	 */
	final static int SCENES_TUTORIAL_PYRAMID							= 21;
	final static int SCENES_TUTORIAL_WIN								= 22;
	final static int SCENES_TUTORIAL_MONTE_CARLO						= 23;
	final static int SCENES_TUTORIAL_BLACK_HOLE							= 24;
	final static int SCENES_TUTORIAL_GOLF								= 25;
	final static int SCENES_TUTORIAL_DECK								= 26;
	final static int SCENES_TUTORIAL_FREE_CELL							= 27;
	final static int SCENES_TUTORIAL_EMPIRE								= 28;
	final static int SCENES_TUTORIAL_FLOWER_GARDEN						= 29;
	final static int SCENES_TUTORIAL_GUARDS_COLLAR						= 30;
	final static int SCENES_TUTORIAL_SOLITAIRE							= 31;
	final static int SCENES_TUTORIAL_SPIDER								= 32;
	final static int SCENES_TUTORIAL_YUKON								= 33;
	final static int SCENES_TUTORIAL_MEMORY								= 34;
	final static int SCENES_MENU_DIARY									= 35;
	final static int SCENES_DIARY_BG									= 36;
	final static int SCENES_DIARY_STATS									= 37;
	final static int SCENES_DIARY_ACHIV_SELECT							= 38;
	final static int SCENES_DIARY_SCROLLING_TEXT						= 39;
	final static int SCENES_DIARY_CALENDAR								= 40;
	final static int SCENES_SCROLLING_TEXT_WINDOW						= 41;
	final static int SCENES_DIARY_RIDDLES_MAIN							= 42;
	final static int SCENES_MAP_600KB									= 43;
	final static int SCENES_MAP_INSTANT									= 44;
	final static int SCENES_INGAME_MENU_INSTANT							= 45;
	final static int SCENES_INGAME_MENU_TUTORIAL						= 46;
	final static int SCENES_INGAME_OPTIONS_TUTORIAL						= 47;
	final static int SCENES_INGAME_HELP									= 48;
	final static int SCENES_INGAME_HELP_TUTORIAL						= 49;
	final static int SCENES_MENU_OPTIONS								= 50;
	final static int SCENES_DIARY_STATS_TEXT							= 51;
	final static int SCENES_CUP											= 52;
	/**
	 * Menu variants that differ only by a suffix such as _NO_IGP, _NO_EXIT or _NO_RESET each get
	 * their own index. MAIN_MENU (11), MAIN_MENU_NO_IGP (53), MAIN_MENU_NO_EXIT (57) and
	 * MAIN_MENU_NO_IGP_NO_EXIT (58) are therefore four separate entries.
	 */
	final static int SCENES_MAIN_MENU_NO_IGP							= 53;
	final static int SCENES_DIARY_ACHIV_SCROLLING						= 54;
	final static int SCENES_PRESS_ANY_KEY								= 55;
	final static int SCENES_INGAME_OPTIONS_WITH_TE						= 56;
	final static int SCENES_MAIN_MENU_NO_EXIT							= 57;
	final static int SCENES_MAIN_MENU_NO_IGP_NO_EXIT					= 58;
	final static int SCENES_INGAME_MENU_INSTANT_NO_EXIT					= 59;
	final static int SCENES_INGAME_MENU_WORLD_NO_EXIT					= 60;
	final static int SCENES_INGAME_MENU_TUTORIAL_NO_EXIT				= 61;
	final static int SCENES_MENU_OPTIONS_NO_RESET						= 62;
	/**
	 * Cinematic scenes come in pairs: SCENES_CIN_n is 61 + 2n and SCENES_CIN_n_CINEMATIC is 62 +
	 * 2n. For n = 7 the pair is 75 and 76, and n runs from 1 to 14, ending at 89 and 90.
	 */
	final static int SCENES_CIN_1										= 63;
	final static int SCENES_CIN_1_CINEMATIC								= 64;
	final static int SCENES_CIN_2										= 65;
	final static int SCENES_CIN_2_CINEMATIC								= 66;
	final static int SCENES_CIN_3										= 67;
	final static int SCENES_CIN_3_CINEMATIC								= 68;
	final static int SCENES_CIN_4										= 69;
	final static int SCENES_CIN_4_CINEMATIC								= 70;
	final static int SCENES_CIN_5										= 71;
	final static int SCENES_CIN_5_CINEMATIC								= 72;
	final static int SCENES_CIN_6										= 73;
	final static int SCENES_CIN_6_CINEMATIC								= 74;
	final static int SCENES_CIN_7										= 75;
	final static int SCENES_CIN_7_CINEMATIC								= 76;
	final static int SCENES_CIN_8										= 77;
	final static int SCENES_CIN_8_CINEMATIC								= 78;
	final static int SCENES_CIN_9										= 79;
	final static int SCENES_CIN_9_CINEMATIC								= 80;
	final static int SCENES_CIN_10										= 81;
	final static int SCENES_CIN_10_CINEMATIC							= 82;
	final static int SCENES_CIN_11										= 83;
	final static int SCENES_CIN_11_CINEMATIC							= 84;
	final static int SCENES_CIN_12										= 85;
	final static int SCENES_CIN_12_CINEMATIC							= 86;
	final static int SCENES_CIN_13										= 87;
	final static int SCENES_CIN_13_CINEMATIC							= 88;
	final static int SCENES_CIN_14										= 89;
	final static int SCENES_CIN_14_CINEMATIC							= 90;
	/**
	 * The DEAL_CARDS_ scenes take the last 13 indices, 91 to 103, one for each game name in the
	 * tutorial run except WIN.
	 */
	final static int SCENES_DEAL_CARDS_SOLITAIRE						= 91;
	final static int SCENES_DEAL_CARDS_GOLF								= 92;
	final static int SCENES_DEAL_CARDS_EMPIRE							= 93;
	final static int SCENES_DEAL_CARDS_MONTE_CARLO						= 94;
	final static int SCENES_DEAL_CARDS_FREE_CELL						= 95;
	final static int SCENES_DEAL_CARDS_DECK								= 96;
	final static int SCENES_DEAL_CARDS_PYRAMID							= 97;
	final static int SCENES_DEAL_CARDS_YUKON							= 98;
	final static int SCENES_DEAL_CARDS_GUARDS_COLLAR					= 99;
	final static int SCENES_DEAL_CARDS_FLOWER_GARDEN					= 100;
	final static int SCENES_DEAL_CARDS_SPIDER							= 101;
	final static int SCENES_DEAL_CARDS_BLACK_HOLE						= 102;
	final static int SCENES_DEAL_CARDS_MEMORY							= 103;
	final static int SCENES_MAX 										= 104;

	/**
	 * The 14 SND_M_ entries take indices 0 to 13 and the 22 SND_SFX_ entries take 14 to 35, so
	 * SOUNDS_MAX, at 36, counts both runs.
	 */
	final static int SOUNDS_SND_M_TITLE									= 0;
	final static int SOUNDS_SND_M_LOCATION								= 1;
	final static int SOUNDS_SND_M_INSTANT_PLAY_MAP						= 2;
	final static int SOUNDS_SND_M_WORLD_TOUR_MODE						= 3;
	final static int SOUNDS_SND_M_PROFILE_MODE							= 4;
	final static int SOUNDS_SND_M_ABOUT									= 5;
	final static int SOUNDS_SND_M_LOSE									= 6;
	final static int SOUNDS_SND_M_WIN									= 7;
	/**
	 * START_n = 7 + n, so START_1 is 8, not 7.
	 */
	final static int SOUNDS_SND_M_START_1								= 8;
	final static int SOUNDS_SND_M_START_2								= 9;
	final static int SOUNDS_SND_M_START_3								= 10;
	final static int SOUNDS_SND_M_START_4								= 11;
	final static int SOUNDS_SND_M_START_5								= 12;
	final static int SOUNDS_SND_M_START_6								= 13;
	/**
	 * The first SFX index follows directly after SND_M_START_6, so inserting a new SND_M_ entry
	 * shifts every SFX index up by one.
	 */
	final static int SOUNDS_SND_SFX_BONUS								= 14;
	final static int SOUNDS_SND_SFX_QUESTIONS							= 15;
	final static int SOUNDS_SND_SFX_CARD_SAVING							= 16;
	final static int SOUNDS_SND_SFX_JACKPOT								= 17;
	final static int SOUNDS_SND_SFX_INVALID_MOVE						= 18;
	final static int SOUNDS_SND_SFX_BET									= 19;
	final static int SOUNDS_SND_SFX_BET_CONFIRM							= 20;
	final static int SOUNDS_SND_SFX_BET_ERROR							= 21;
	final static int SOUNDS_SND_SFX_TUTORIAL_COMPLETE					= 22;
	final static int SOUNDS_SND_SFX_TUTORIAL_MODE						= 23;
	final static int SOUNDS_SND_SFX_HINT								= 24;
	final static int SOUNDS_SND_SFX_SUMMARY								= 25;
	final static int SOUNDS_SND_SFX_CARD_SHUFFLE						= 26;
	final static int SOUNDS_SND_SFX_CARD_TURN							= 27;
	final static int SOUNDS_SND_SFX_CARD_DROP							= 28;
	final static int SOUNDS_SND_SFX_AUTO_MOVE							= 29;
	final static int SOUNDS_SND_SFX_UNDO_REDO							= 30;
	final static int SOUNDS_SND_SFX_IGM									= 31;
	final static int SOUNDS_SND_SFX_CARD_PICKUP							= 32;
	final static int SOUNDS_SND_SFX_BROWSE								= 33;
	final static int SOUNDS_SND_SFX_SELECT								= 34;
	final static int SOUNDS_SND_SFX_DECK_TURN							= 35;
	final static int SOUNDS_MAX 										= 36;


	/**
	 * The ARB_ indices form three runs of 14 each: TUTOR_DATA0 to 13 at 0 to 13, TUTOR_PROCESS0 to
	 * 13 at 14 to 27, and BONUS_DATA0 to 13 at 28 to 41.
	 */
	final static int ARB_TUTOR_DATA0									= 0;
	final static int ARB_TUTOR_DATA1									= 1;
	final static int ARB_TUTOR_DATA2									= 2;
	final static int ARB_TUTOR_DATA3									= 3;
	final static int ARB_TUTOR_DATA4									= 4;
	final static int ARB_TUTOR_DATA5									= 5;
	final static int ARB_TUTOR_DATA6									= 6;
	final static int ARB_TUTOR_DATA7									= 7;
	final static int ARB_TUTOR_DATA8									= 8;
	final static int ARB_TUTOR_DATA9									= 9;
	final static int ARB_TUTOR_DATA10									= 10;
	final static int ARB_TUTOR_DATA11									= 11;
	final static int ARB_TUTOR_DATA12									= 12;
	final static int ARB_TUTOR_DATA13									= 13;
	/**
	 * TUTOR_PROCESSn = n + 14, a fixed offset from TUTOR_DATAn; for n = 5 that is 19.
	 */
	final static int ARB_TUTOR_PROCESS0									= 14;
	final static int ARB_TUTOR_PROCESS1									= 15;
	final static int ARB_TUTOR_PROCESS2									= 16;
	final static int ARB_TUTOR_PROCESS3									= 17;
	final static int ARB_TUTOR_PROCESS4									= 18;
	final static int ARB_TUTOR_PROCESS5									= 19;
	final static int ARB_TUTOR_PROCESS6									= 20;
	final static int ARB_TUTOR_PROCESS7									= 21;
	final static int ARB_TUTOR_PROCESS8									= 22;
	final static int ARB_TUTOR_PROCESS9									= 23;
	final static int ARB_TUTOR_PROCESS10								= 24;
	final static int ARB_TUTOR_PROCESS11								= 25;
	final static int ARB_TUTOR_PROCESS12								= 26;
	final static int ARB_TUTOR_PROCESS13								= 27;
	/**
	 * BONUS_DATAn = n + 28, two runs of 14 past TUTOR_DATAn, so BONUS_DATA13 is 41.
	 */
	final static int ARB_BONUS_DATA0									= 28;
	final static int ARB_BONUS_DATA1									= 29;
	final static int ARB_BONUS_DATA2									= 30;
	final static int ARB_BONUS_DATA3									= 31;
	final static int ARB_BONUS_DATA4									= 32;
	final static int ARB_BONUS_DATA5									= 33;
	final static int ARB_BONUS_DATA6									= 34;
	final static int ARB_BONUS_DATA7									= 35;
	final static int ARB_BONUS_DATA8									= 36;
	final static int ARB_BONUS_DATA9									= 37;
	final static int ARB_BONUS_DATA10									= 38;
	final static int ARB_BONUS_DATA11									= 39;
	final static int ARB_BONUS_DATA12									= 40;
	final static int ARB_BONUS_DATA13									= 41;
	/**
	 * COS_TABLE follows the three runs at 42, which makes ARB_MAX 3 × 14 + 1 = 43.
	 */
	final static int ARB_COS_TABLE										= 42;
	final static int ARB_MAX 											= 43;
}
