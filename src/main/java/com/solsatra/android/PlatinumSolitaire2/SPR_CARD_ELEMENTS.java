/*
 * Names the card-element frames. The B, M and S groups each hold seven frames in the same order:
 * four suit slots in SUIT order, then RERACK, EMPTY and NORERACK. The groups start at 0, 7 and 14,
 * and F_21–F_26 fill the remaining indices up to NUM_FRAMES 27.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_CARD_ELEMENTS
{
	final int NUM_MODULES                               = 17;
	final int NUM_FRAMES 								= 27;
	final int NUM_ANIMS									= 6;


	public static final int F_B_EMPTY_D =0;
	public static final int F_B_EMPTY_H =1;
	public static final int F_B_EMPTY_C =2;
	public static final int F_B_EMPTY_S =3;
	public static final int F_B_RERACK =4;
	public static final int F_B_EMPTY =5;
	public static final int F_B_NORERACK =6;


	 static final int F_M_EMPTY_D = 7;
	 static final int F_M_EMPTY_H = 8;
	 static final int F_M_EMPTY_C = 9;
	 static final int F_M_EMPTY_S = 10;
	 static final int F_M_RERACK   = 11;
	 static final int F_M_EMPTY   = 12;
	 static final int F_M_NORERACK   = 13;

	 static final int F_S_EMPTY_D = 14;
	 static final int F_S_EMPTY_H = 15;
	 static final int F_S_EMPTY_C = 16;
	 static final int F_S_EMPTY_S = 17;

	 /**
	  * This is offset 4 within the S group, so 14 + 4 = 18; the M group gives 7 + 4 = 11 the same
	  * way.
	  */
	 static final int F_S_RERACK =18;
	 static final int F_S_EMPTY =19;
	 static final int F_S_NORERACK =20;

	 static final int F_21 = 21;
	 static final int F_22 = 22;
	 static final int F_23 = 23;
	 static final int F_24 = 24;
	 static final int F_25 = 25;
	 static final int F_26 = 26;
}
