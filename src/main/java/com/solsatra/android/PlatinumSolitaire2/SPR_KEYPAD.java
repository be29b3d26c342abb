/*
 * Names frame indices 0–2 for the hint, undo and auto keypad buttons.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_KEYPAD
{
	public static final int F_HINT = 0;
	public static final int F_UNDO = 1;
	public static final int F_AUTO = 2;

}
