/*
 * Groups int constants: BEGIN and END, plus a set of distinct step or message codes in which
 * NO_MESSAGE is -1.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface TUTOR
{
	public static final int BEGIN = 0;
	public static final int END = 1;

	
	/**
	 * -1 lies outside the range of the other message codes, which run from 39 to 62.
	 */
	public static final int NO_MESSAGE = -1;
	public static final int WAIT_CARDS_ON_TABLE = 49;
	public static final int PLAYER_INTERACTION = 46;
	public static final int SHOW_DIALOG_1 = 52;

	public static final int SHOW_DRAW_SCENE = 53;
	public static final int WAIT_CARD = 59;

	public static final int SHOW_WIN = 55;

	public static final int WAIT_CARDS_ON_SUIT = 61;
	 
	public static final int WAIT_CARD_2 = 62;
	
	public static final int SHOW_BOX_ANIMATION_BEGIN = 39; 

	public static final int SHOW_BOX_ANIMATION_END = 40; 

	
	public static final int SHOW_HAND = 50;

	public static final int WAIT_USER_PRESS_NEXT_STEP = 43;

	public static final int SET_CURRENT_SCENE = 47;
}
