/*
 * Names animation indices 0–3 of the character sprite, and NUM_ANIMS 4 equals their count.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_CHARACTER
{
	final int NUM_MODULES								= 14;
	final int NUM_FRAMES 								= 14;
	final int NUM_ANIMS									= 4;

	final int A_IDLE									= 0;
	final int A_SMILE									= 1;
	final int A_NO										= 2;
	final int A_FALL_ASLEEP								= 3;

}
