/*
 * Resource slots for scenes, numbered 0 to 28 with 4–6 unused; SCENE_RESOURCE_COUNT 29 is one past
 * the highest. PLAYER_ARROWS and FONT_BOOK_ANTIQUA share 0. CHARACTER is 12 here but 19 in RES.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface SCENE_RESOURCE {

	int PLAYER_ARROWS = 0;
	int FONT_BOOK_ANTIQUA = 0;
	int FONT_NORMAL = 1;
	int FONT_TAHOMA_C = 2;
	int TABLE3 = 3;
	int CHGAME_BG = 7;
	int CHGAME_BUTTON = 8;
	int CHGAME_ICON = 9;
	int MAP_BG = 10;
	int MAP_ICONS = 11;
	int CHARACTER = 12;
	int FONT_KOBEL = 13;
	int FONT_TAHOMA = 14;
	int MAP_ICONS_BIG = 15;
	int STRAIN = 16;
	int BUTTON_SHADOW = 17;
	int BONUS_ICON = 18;
	int BONUS_CARD = 19;
	int SPALSH = 20;
	int BET = 21;
	int ARROWS = 22;
	int DIARY_ICONS = 23;
	int MAP_BG_600KB = 24;
	int MAP_ICONS_BIG_600KB = 25;
	int GAMES_PREVIEW = 26;
	int PADLOCK = 27;
	int BUTTON_2 = 28;
	int SCENE_RESOURCE_COUNT = 29;	
	
}
