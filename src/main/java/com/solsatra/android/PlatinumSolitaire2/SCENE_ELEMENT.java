/*
 * Element indices within scenes, grouped for the map, diary and tutorial. Numbers repeat across
 * groups (3 and 4 each appear in several of them), so a value only has meaning together with its
 * scene.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface SCENE_ELEMENT 
{
	// The scene Map
	int MAP_PATH_ICON_1 = 3;
	int MAP_PATH_ICON_2 = 4;
	int MAP_TXT_OWNER = 8;
	int MAP_TXT_FEE = 9;
	int MAP_TXT_DIFFICULTY = 10;
	int MAP_PATH_POINT_1 = 11;
	int MAP_PATH_POINT_2 = 12;
	int MAP_PATH_POINT_3 = 13;
	int MAP_PATH_POINT_4 = 14;
	int MAP_PATH_POINT_5 = 15;
	int MAP_PATH_POINT_6 = 16;
	int MAP_PATH_ICON_3 = 18;
	int MAP_PATH_ICON_4 = 19;
	int MAP_PATH_ICON_5 = 20;
	int MAP_PATH_ICON_6 = 21;
	int MAP_TXT_LOCATION_TITLE = 24;
	int MAP_BIG_ICON = 25;
	int MAP_TXT_PLACE = 26;
	// The Diary Scene
	int DIARY = 1;
	int DIARY_LEFT_PAGE = 3;
	int DIARY_RIGHT_PAGE = 4;
	int DIARY_TEXT_DAY = 5;
	int DIARY_TEXT_MONTH_NAME = 6;
	int DIARY_TEXT_MESSAGE_BAR = 7;
	int DIARY_TEXT_MESSAGE = 8;
	
	int TUTORIAL_MESSAGE_FONT = 4;
}
