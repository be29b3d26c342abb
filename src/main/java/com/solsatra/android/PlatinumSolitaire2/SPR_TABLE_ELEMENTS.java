package com.solsatra.android.PlatinumSolitaire2;

/**
 * Table slot frames; NUM_FRAMES = 6 covers 0..5.
 */
interface SPR_TABLE_ELEMENTS
{
	final int NUM_MODULES								= 4;
	final int NUM_FRAMES 								= 6;
	final int NUM_ANIMS									= 0;

	public static final int F_0 = 0; // deck place 1
	public static final int F_1 = 1; // deck "take" place 1
	public static final int F_STORED = 2; // free cells place 1
	public static final int F_STORED_2 = 3; // free cells place 2
	public static final int F_TIMER = 4; 
	public static final int F_5 = 5; //a,2,3,4 cards place
}
