/*
 * Names all 55 frames of the zoom sprite: 52 numbered frames F_0–F_51, two jokers at 52 and 53,
 * and F_ZOOM at 54. Each F_n name equals n.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_ZOOM
{

	/**
	 * The sprite has 55 frames against 32 modules, and the named frames 0–54 cover every frame
	 * index.
	 */
	final int NUM_MODULES                               = 32;
	final int NUM_FRAMES 								= 55;
	final int NUM_ANIMS									= 0;

	public static final int  F_0 = 0;
	public static final int  F_1 = 1;
	public static final int  F_2 = 2;
	public static final int  F_3 = 3;
	public static final int  F_4 = 4;
	public static final int  F_5 = 5;
	public static final int  F_6 = 6;
	public static final int  F_7 = 7;
	public static final int  F_8 = 8;
	public static final int  F_9 = 9;
	public static final int  F_10 = 10;
	public static final int  F_11 = 11;
	public static final int  F_12 = 12;
	public static final int  F_13 = 13;
	public static final int  F_14 = 14;
	public static final int  F_15 = 15;
	public static final int  F_16 = 16;
	public static final int  F_17 = 17;
	public static final int  F_18 = 18;
	public static final int  F_19 = 19;
	public static final int  F_20 = 20;
	public static final int  F_21 = 21;
	public static final int  F_22 = 22;
	public static final int  F_23 = 23;
	public static final int  F_24 = 24;
	public static final int  F_25 = 25;
	public static final int  F_26 = 26;
	public static final int  F_27 = 27;
	public static final int  F_28 = 28;
	public static final int  F_29 = 29;
	public static final int  F_30 = 30;
	public static final int  F_31 = 31;
	public static final int  F_32 = 32;
	public static final int  F_33 = 33;
	public static final int  F_34 = 34;
	public static final int  F_35 = 35;
	public static final int  F_36 = 36;
	public static final int  F_37 = 37;
	public static final int  F_38 = 38;
	public static final int  F_39 = 39;
	public static final int  F_40 = 40;
	public static final int  F_41 = 41;
	public static final int  F_42 = 42;
	public static final int  F_43 = 43;
	public static final int  F_44 = 44;
	public static final int  F_45 = 45;
	public static final int  F_46= 46;
	public static final int  F_47 = 47;
	public static final int  F_48 = 48;
	public static final int  F_49 = 49;
	public static final int  F_50 = 50;
	public static final int  F_51 = 51;
	
	/**
	 * Joker order is the reverse of SPR_CARDSET: here black is 52 and red is 53, while the card
	 * set puts red at 156 and black at 157. No single fixed offset maps one pair onto the other.
	 */
	public static final int  F_JOCKER_RED = 53;
	public static final int  F_JOCKER_BLACK = 52;
	public static final int  F_ZOOM = 54;
}
