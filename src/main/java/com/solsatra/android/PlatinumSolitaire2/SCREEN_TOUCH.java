/*
 * Holds pixel positions and sizes for the touchable screen regions. Each region pairs an X/Y
 * position with either W/H sizes or a single SIDE length. Many menus share X 48 and W 222, so X +
 * W comes to 270 for all of them.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SCREEN_TOUCH
{
	/**
	 * These are parallel arrays of six entries, where entry i of the X array goes with entry i of
	 * the Y array. Each entry is a square CITY_IMAGE_SIDE long, so entry 2 at (84, 51) reaches 124
	 * and 91.
	 */
	public static final short [] CITY_IMAGE_X = {37,  17,  84,  141, 199, 266};
	public static final short [] CITY_IMAGE_Y = {163, 94,  51,  66,  48,  142};
	public static final short CITY_IMAGE_SIDE = 40;
	
	public static final short CALENDAR_X = 59;
	public static final short CALENDAR_Y = 234;
	
	public static final short RIDDLES_X = 19;
	public static final short RIDDLES_Y = 149;
	public static final short RIDDLES_SIDE = 30;

	public static final int MAIN_MENU_X = 48;
	public static final int MAIN_MENU_Y = 150;
	public static final int MAIN_MENU_H =  293;
	public static final int MAIN_MENU_W = 222;
	/**
	 * This main-menu variant starts 22 higher and is 45 taller than MAIN_MENU_Y/H: 128 + 338 =
	 * 466, against 150 + 293 = 443.
	 */
	public static final int MAIN_MENU_Y_IGP = 128;
	public static final int MAIN_MENU_H_IGP =  338;
	public static final int HOUSE_KEY_W = 40;
	public static final int HOUSE_KEY_H = 40;

	public static final short IGM_OPTION_X = 48;
	public static final short IGM_OPTION_Y = 166;
	public static final short IGM_OPTION_H = 240;
	public static final short IGM_OPTION_W = 222;

	public static final short IGM_TUTORIAL_X = 48;
	public static final short IGM_TUTORIAL_Y = 134;
	/**
	 * This box is wider than the other IGM boxes, so X + W here is 286 rather than 270.
	 */
	public static final short IGM_TUTORIAL_W = 238;

	public static final short IGM_WORLD_X = 48;
	public static final short IGM_WORLD_Y = 108;
	public static final short IGM_WORLD_W = 222;
	
	public static final short IGM_INSTANT_X = 48;
	public static final short IGM_INSTANT_Y = 108;
	public static final short IGM_INSTANT_W = 222;

	public static final short STRING_OFFSET_Y = 50;

	public static final int SOFT_KEY_W = 82;
	public static final int SOFT_KEY_H = 35;
	
	public static final int YES_NO_X = 48;
	public static final int YES_NO_Y = 218;
	public static final int YES_NO_W = 222;
	public static final int YES_NO_H = 76;
	
	public static final short KEYPAD_W = 20;
	public static final short KEYPAD_H = 20;
	/**
	 * The three X values differ by exactly KEYPAD_W, so the keys touch with no gap: 95–115,
	 * 115–135 and 135–155. All three cover y 278–298.
	 */
	public static final short KEYPAD_X1 = 95;
	public static final short KEYPAD_X2 = 115;
	public static final short KEYPAD_X3 = 135;
	public static final short KEYPAD_Y = 278;
	
	public static final short CARD_W = 42;
	public static final short CARD_H = 66;


	public static final short CHOOSE_GAME_IMAGE_OFFX = 74;
	public static final short CHOOSE_GAME_IMAGE_OFFY = 93;
	public static final short CHOOSE_GAME_IMAGE_SIDE = 57;
	public static final short CHOOSE_GAME_IMAGE_X = 18;
	public static final short CHOOSE_GAME_IMAGE_Y = 74;
	public static final short CHOOSE_GAME_IMAGE_DIARY_Y = 77;

	public static final short MENU_DIARY_X = 37;
	public static final short MENU_DIARY_Y = 110;
	public static final short MENU_DIARY_W = 183;
	public static final short MENU_DIARY_H = 272;

	/**
	 * The scroll strip starts at 270, the same value as X + W of the 222-wide menus, and it
	 * reaches 320.
	 */
	public static final short DIARY_SCROLL_X = 270;
	public static final short DIARY_SCROLL_Y = 163;
	public static final short DIARY_SCROLL_W = 50;
	public static final short DIARY_SCROLL_H = 276;

	public static final short HELP_MENU_X = 48;
	public static final short HELP_MENU_Y = 46;
	public static final short HELP_MENU_W = 222;
	public static final short HELP_MENU_H = 386;

	public static final short MAP_INSTANT_X = 10;
	public static final short MAP_INSTANT_Y = 229;
	public static final short MAP_INSTANT_W = 300;
	public static final short MAP_INSTANT_H = 175;
	public static final short MAP_INSTANT_MOD_Y = 46;
	public static final short MAP_INSTANT_MOD_H = 59;
}
