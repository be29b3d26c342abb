/*
 * Compile-time switches and debug values for the game; every boolean here is false except
 * IS_REMOVE_REDO, which is true.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface GameConfiguration {

    /**
     * Interface fields are implicitly public static final, so the static keyword changes nothing
     * and every entry is a constant.
     */
    static boolean IS_DEBUG_CINEMATIC = false;

    boolean IS_DEBUG_DIARY_DATE = false;

    boolean IS_DEBUG_FREE_CELL_AUTO_MOVE_OFF = false;

    boolean IS_COMPLETE_ALL = false;

    boolean IS_UNLOCK_ALL = false;

    static boolean USE_FAST_SWITCH = false;

    static boolean IS_CHEATS = false;

    int FAST_SWITCH_STATE = 20,

    FAST_SWITCH_GAME_TYPE = 1,

    FAST_SWITCH_MONEY = 25000;

    boolean IS_UNDO_SOLITAIRE_DISABLED = false;

    boolean IS_AUTO_MOVE_DISABLED = false;

    static boolean IS_SHOW_FPS = false;

    /**
     * The || false term has no effect, so IS_DEBUG always equals IS_SHOW_FPS, and turning on the
     * FPS display turns on debug mode with it.
     */
    boolean IS_DEBUG = IS_SHOW_FPS || false;

    boolean IS_REMOVE_UNDO = false;

    boolean IS_REMOVE_REDO = true;

    boolean IS_DEBUG_IDE = false;

    boolean IS_DEBUG_MOTION_SENSOR = false;

    int DEBUG_FILL_SUIT = 0,

    DEBUG_FILL_RANK = 12;

    static boolean DEBUG_GAME_PYRAMID_MOVE_POSITION = false;

    boolean DEBUG_FILL_DECK = false,

    DEBUG_CARD_SET = false,

    DEBUG_CHOOSE_IMAGE = false,

    DEBUG_CREATE_SEQUENCE = false,

    DEBUG_CREATE_FIELD_CARDS = false,

    CHECK_SHUFFLE = false,

    DEBUG_DUMP_STACK = false,

    DEBUG_TUTOR = false,

    DEBUG_DIARY = false;
}
