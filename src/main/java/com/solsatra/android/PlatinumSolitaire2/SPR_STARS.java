/*
 * Names the anims of the stars sprite. The seven named anims 0–6 match NUM_ANIMS 7, while the
 * sprite has 45 frames.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_STARS
{

	final int NUM_MODULES                               = 6;
	final int NUM_FRAMES 								= 45;
	final int NUM_ANIMS									= 7;

	final int A_UNDER_CARDS								= 0;
	final int A_STAR_BIG								= 1;
	final int A_STAR_SMALL								= 2;
	final int A_STAR_MEDIUM								= 3;
	final int A_MESSAGE									= 4;
	final int A_MESSAGE2								= 5;
	final int A_CONGRATULATION							= 6;

}
