/*
 * Names one even frame per game for the tableware sprite. The fourteen names take 0–26 in steps of
 * 2, leaving the odd indices unnamed, which fills NUM_FRAMES 28.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_TABLEWARE
{

	final int NUM_MODULES								= 2;
	final int NUM_FRAMES 								= 28;
	final int NUM_ANIMS									= 0;


	/**
	 * Each value equals (game state − STATE.GAME_INDEX_BASE) × 2. For example, GAME_YUKON 27 gives
	 * (27 − 20) × 2 = 14.
	 */
	public static final int  F_SOLITAIRE = 0;
	public static final int  F_GOLF = 2;
	public static final int  F_EMPIRE = 4;
	public static final int  F_MONTE_CARLO = 6;
	public static final int  F_FREE_CELL = 8;
	public static final int  F_DECK = 10;
	public static final int  F_PYRAMID = 12;
	public static final int  F_YUKON = 14;
	public static final int  F_FLOWER_GARDER = 18;
	public static final int  F_GUARDS_COLLAR = 16;
	public static final int  F_SPIDER = 20;
	public static final int  F_BLACK_HOLE = 22;
	public static final int  F_MEMORY = 24;
	public static final int  F_FORTUNE = 26;

}
