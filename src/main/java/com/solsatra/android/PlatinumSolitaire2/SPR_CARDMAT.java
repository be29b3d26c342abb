/*
 * Names the six card mat frames. Each _2 frame sits exactly 3 above its counterpart, so F_MAT_OLD
 * is 2 and F_MAT_OLD_2 is 5.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_CARDMAT
{
	final int NUM_MODULES                               = 6;
	final int NUM_FRAMES 								= 6;
	final int NUM_ANIMS									= 0;

	public static final int F_MAT_BIG   = 0;
	public static final int F_MAT_MEDIUM= 1;
	public static final int F_MAT_OLD   = 2;
	public static final int F_MAT_BIG_2 = 3;
	public static final int F_MAT_MEDIUM_2 = 4;
	public static final int F_MAT_OLD_2 = 5;

}
