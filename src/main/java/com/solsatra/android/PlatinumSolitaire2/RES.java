/*
 * Integer resource identifiers, one per named asset group, with gaps in the numbering: 2, 13,
 * 15–17, 20–21, 25–26, 30, 32, 36–37, 46 and 50 are unused before LOADING. As interface fields
 * they are public static final compile-time constants, so each user inlines the value and a
 * renumbering needs a full recompile. Every value is distinct. FONT_TAHOMA is declared last but
 * takes 22, which falls in one of the gaps.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface RES 
{
    /**
     * These two negative values stay apart from every asset id, all of which are 0 or more.
     */
    int CLOSE_LIB                                    = -1;
    int OPEN_LIB                                     = -2;
    int GL_LOGO                                      = 0;
    int SPLASH                                       = 1;
    int FONT_BOOKANTIQUA                             = 3;
    int FONT_BIG                                     = 4;
    int BG_0                                         = 5;
    int BG_1                                         = 6;
    int BG_2                                         = 7;
    int BG_3                                         = 8;
    int BG_4                                         = 9;
    int CARDSET                                      = 10;
    int CARDMAT                                      = 11;
    int HAND                                         = 12;
    int SCENES_TABLE                                 = 14;
    int CARD_ELEMENTS                                = 18;
    int CHARACTER                                    = 19;
    int SCENE_TUTORIAL                               = 23;
    int SCENES                                       = 24;
    int MENU_CHOOSE_GAME_BG                          = 27; 
    int MENU_CHOOSE_GAME_BUTTON                      = 28;
    int MENU_CHOOSE_GAME_ICONS                       = 29;
    int MENU_MAP_ICONS                               = 31;
    int STRAIN                                       = 33;
    int GAME_STAT_INONS                              = 34;
    int STARS_ANIM                                   = 35;
    int CHGAME_BUTTON_FRAME                          = 38;
    int GAME_COMPLETED_ICON                          = 39;
    int BUTTON_SHADOW                                = 40;
    int FIREWORK                                     = 41;
    int BONUS_CARD                                   = 42;
    int BONUS_ICON                                   = 43;
    int BET                                          = 44;
    int ARROW                                        = 45;
    int DIARY_ICONS                                  = 47;
    int DIARY_RIDDLE_PIC                             = 48;
    int ZOOM_CARD                                    = 49;

    
    /**
     * Numbering resumes at 51 after skipping 50, then runs without gaps up to 66.
     */
    int LOADING                                      = 51;
    int MENU_MAP_600KB                               = 52;
    int BIG_ICON_600KB                               = 53;
    int GAMES_PREVIEW                                = 54;
    int CUP                                          = 55;
    int PADLOCK                                      = 56;
    int COPYRIGHT                                    = 57;
    int CARDS_TRAJECTORY                             = 58;
    int SHUFFLE                                      = 59;
    int TABLEWARE                                    = 60;
    int IGP_NEW                                      = 61;
    int BUTTON                                       = 62;
    int KEYPAD                                       = 63;
    int BUTTON_2                                     = 64;
    int HOUSE                                        = 65;
    int FONT_TAHOMA_C                                = 66;
    /**
     * 67 is one past FONT_TAHOMA_C at 66, the largest id listed. FONT_TAHOMA at 22 sits below it,
     * so an id added above 66 would pass COUNT.
     */
    int COUNT                                        = 67;
    
    //fonts
    int FONT_TAHOMA                                  = 22;
}
