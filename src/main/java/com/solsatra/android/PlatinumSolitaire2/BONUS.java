/*
 * Holds integer constants for bonus handling. They cover single-bit tier flags for gold, silver
 * and bronze at three levels each, a block of numbered bonus kinds, negative parameter codes for
 * special conditions, and money amounts per tier.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface BONUS {
	/**
	 * At 7, the mask covers exactly the three gold bits 1, 2 and 4.
	 */
	public final static int BONUS_MASK = 7;
	/**
	 * Each tier flag is a distinct power of two, so flags can be combined with OR and tested with
	 * AND. Gold uses bits 0 to 2, silver bits 3 to 5 and bronze bits 6 to 8.
	 */
	public final static int BONUS_TYPE_GOLD1 = 1;
	public final static int BONUS_TYPE_GOLD2 = 2;
	public final static int BONUS_TYPE_GOLD3 = 4;
	public final static int BONUS_TYPE_SILVER1 = 8;
	public final static int BONUS_TYPE_SILVER2 = 16;
	public final static int BONUS_TYPE_SILVER3 = 32;
	public final static int BONUS_TYPE_BRONZE1 = 64;
	public final static int BONUS_TYPE_BRONZE2 = 128;
	public final static int BONUS_TYPE_BRONZE3 = 256;
	/**
	 * 357 sets bits 0, 2, 5, 6 and 8, so ANDing it with a single tier flag matches GOLD1, GOLD3,
	 * SILVER3, BRONZE1 and BRONZE3.
	 */
	public final static int BONUS_TYPE_SKIP = 357;
	/**
	 * Bonus kinds run consecutively from 257 to 289.
	 */
	public final static int BONUS_NOT_IMPLEMENTED = 257;
	public final static int BONUS_DONE = 258;
	public final static int BONUS_PARAM_DONE = 259;
	public final static int BONUS_GAME_TIME_COMPLETE = 260;
	public final static int BONUS_CARD_COMBO = 261;
	public final static int BONUS_ACE = 262;
	public final static int BONUS_CARDS_STRAIGHT = 263;
	public final static int BONUS_USE_ALL_RESERVE_CARD = 264;
	public final static int BONUS_SECURE_CARDS = 265;
	public final static int BONUS_SECURE_SUIT = 266;
	public final static int BONUS_REMOVE_SUIT = 267;
	public final static int BONUS_TURN_CARDS = 268;
	public final static int BONUS_CARD_DEL = 269;
	public final static int BONUS_ACE_FIRST_MOVE = 270;
	public final static int BONUS_CLEAR_COLUMN = 271;
	public final static int BONUS_USE_FREE_CELL = 272;
	public final static int BONUS_USE_HALF_RESERVE_CARD = 273;
	public final static int BONUS_COMPLETE_GAME_WITH_1_PASS = 274;
	public final static int BONUS_USE_FISRT_DECK_CARD = 275;
	public final static int BONUS_REMOVE_WITHOUT_DECK = 276;
	public final static int BONUS_CARDS_LEFT = 277;
	public final static int BONUS_USE_REMOVE_ALL_CARDS_AFTER_USING_DECK = 278;
	public final static int BONUS_CLEAR_COMPLETE_LINE = 279;
	public final static int BONUS_DECK_CLEAR_COLUMN = 280;
	public final static int BONUS_CARD_COMBO_SAME_SUIT = 281;
	public final static int BONUS_PAIR_SAME_SUIT = 282;
	public final static int BONUS_CARD_COMBO_SAME_RANK = 283;
	public final static int BONUS_REMOVE_ALL_SAME_SUIT = 284;
	public final static int BONUS_REMOVE_1_ROW = 285;
	public final static int BONUS_REMOVE_CARD_COMBO = 286;
	public final static int BONUS_CLEAR_ALL_SAME_RANK = 287;
	public final static int BONUS_STRAIGHT_4_SAME_SUIT = 288;
	public final static int BONUS_SAVE_BASE_CARDS = 289;

	/**
	 * Parameter codes repeat across groups (-3 is both a combo and a card-delete code), so each
	 * code only has meaning together with its bonus kind.
	 */
	public final static int PARAM_BONUS_SECURE_CARDS_FIRST_MOVE = -1;

	public final static int PARAM_CARD_COMBO_COUNT = 1;
	public final static int PARAM_CARD_COMBO_FIRST_MOVE = -3;
	public final static int PARAM_CARD_COMBO_FROM_A_TO_K = -2;

	public final static int PARAM_CARD_DEL_FIRST_MOVE = -4;
	public final static int PARAM_CARD_DEL_2_CARD_KINGS = -3;
	public final static int PARAM_CARD_DEL_2_KINGS = -2;
	public final static int PARAM_CARD_DEL_3_KINGS = -1;

	public final static int PARAM_CARD_DEL_SECURE_SAME_TWICE = -5;

	public final static int PARAM_TURN_CARD_ALL = -1;
	public final static int PARAM_TURN_CARD_HALF = -2;

	/**
	 * Gold pays three times the bronze amount and silver twice.
	 */
	public final static int BONUS_MONEY_GOLD = 9000;
	public final static int BONUS_MONEY_SILVER = 6000;
	public final static int BONUS_MONEY_BRONZE = 3000;
	public final static int BONUS_MONEY_RIDDLE = 2000;

}
