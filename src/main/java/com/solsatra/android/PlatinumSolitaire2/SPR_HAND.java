/*
 * Names the frame and animation indices of the hand sprite. Frames 0–16 and 18–46 carry names,
 * with 10–15 holding three DECK/DECK_UP pairs. Anims 0–18 carry names except 12. NUM_FRAMES 47 and
 * NUM_ANIMS 19 are one past the highest index.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_HAND
{

	final int NUM_MODULES                               = 26;
	final int NUM_FRAMES 								= 47;
	final int NUM_ANIMS									= 19;


	 final int F_0 =0;
	 final int F_1 =1;
	 final int F_2 =2;
	 final int F_3 =3;
	 final int F_4 =4;
	 final int F_5 =5;
	 final int F_6 =6;
	 final int F_7 =7;
	 final int F_8 =8;
	 final int F_9 =9;
	 final int F_18 =18;
	 final int F_19 =19;
	 final int F_20 =20;
	 final int F_21 =21;
	 final int F_22 =22;
	 final int F_23 =23;
	 final int F_24 =24;
	 final int F_25 =25;
	 final int F_26 =26;
	 final int F_27 =27;
	 final int F_28 =28;
	 final int F_29 =29;
	 final int F_30 =30;
	 final int F_31 =31;
	 final int F_32 =32;
	 final int F_33 =33;
	 final int F_34 =34;
	 final int F_35 =35;
	 final int F_36 =36;
	 final int F_37 =37;
	 final int F_38 =38;
	 final int F_39 =39;
	 final int F_40 =40;
	 final int F_41 =41;
	 final int F_42 =42;
	 final int F_43 =43;
	 final int F_44 =44;
	 final int F_45 =45;
	 final int F_46 =46;

//deck
	 final int F_B_DECK = 10;
	 /**
	  * Each UP frame sits right after its base frame, and the pairs step by 2: B uses 10/11, M
	  * uses 12/13 and S uses 14/15.
	  */
	 final int F_B_DECK_UP = 11;

	 final int F_M_DECK = 12;
	 final int F_M_DECK_UP = 13;

	 final int F_S_DECK = 14;
	 final int F_S_DECK_UP = 15;

	 final int F__ = 16;

//anims
	final int A_IDLE 									= 0;
	final int A_TAKE									= 1;
	final int A_PLACE									= 2;
	final int A_CLICK									= 3;
	final int A_TURN									= 4;
	/**
	 * Deck animations come in take/turn pairs: RED at 5/6, 2 at 7/8 and BLACK at 17/18.
	 */
	final int A_TAKE_FROM_DECK_RED						= 5;
	final int A_TURN_DECK_RED							= 6;
	final int A_TAKE_FROM_DECK2 						= 7;
	final int A_TURN_DECK2 								= 8;
	final int A_SELECT 									= 9;
	final int A_CARD_REPLACE_1 							= 10;
	final int A_CARD_REPLACE_2 							= 11;
	final int A_CARD_REPLACE_4 							= 13;

	public final static  int A_14  = 14;
	public final static  int A_15  = 15;
	public final static  int A_16  = 16;
	public final static  int A_TAKE_FROM_DECK_BLACK  = 17;
	public final static  int A_TURN_DECK_BLACK  = 18;

}
