/*
 * Names the frame and animation indices of the arrow sprite. NUM_FRAMES 22 and NUM_ANIMS 5 are one
 * past the highest named frame (21) and the highest named anim (4).
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_ARROW
{
	final int NUM_MODULES                               = 3;
	final int NUM_FRAMES 								= 22;
	final int NUM_ANIMS									= 5;

	public static final int F__ = 0;
	public static final int F_1 = 1;
	public static final int F_2 = 2;
	public static final int F_3 = 3;
	public static final int F_4 = 4;
	public static final int F_5 = 5;
	public static final int F_6 = 6;
	public static final int F_7 = 7;
	public static final int F_8 = 8;
	public static final int F_9 = 9;
	public static final int F_10 = 10;
	public static final int F_11 = 11;
	public static final int F_12 = 12;
	public static final int F_13 = 13;
	public static final int F_UP = 14;
	public static final int F_DOWN = 15;
	public static final int F_LEFT = 16;
	public static final int F_RIGHT = 17;
	public static final int F_UP_SMALL = 18;
	public static final int F_DOWN_SMALL = 19;
	public static final int F_TOUCHED_LEFT = 20;
	public static final int F_TOUCHED_RIGHT = 21;


	/**
	 * The values do not follow declaration order: A_LEFT is 1 and A_RIGHT is 2, so look up each
	 * value rather than trusting line order.
	 */
	int A_MOVE_ARROW  									= 0;
	int A_RIGHT  	    								= 2;
	int A_LEFT 		 									= 1;
	int A_UP		  									= 3;
	int A_DOWN  									    = 4;

}
