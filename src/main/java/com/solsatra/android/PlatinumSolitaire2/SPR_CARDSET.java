/*
 * Names every frame of the card set sprite. There are three groups (B, M, S) of 52 single-card
 * frames, then two jokers, then three groups of four suit frames. A card frame is base + suit × 13
 * + rank offset. The bases are 0, 52 and 104, and suits follow the SUIT order: diamond 0, heart 1,
 * club 2, spade 3. Rank offsets run from 0 for 2 up to 12 for A. Suit frames are base + suit, with
 * bases 158, 162 and 166.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface SPR_CARDSET
{
	/**
	 * NUM_FRAMES 170 matches the named indices 0–169 exactly: 156 card frames, 2 jokers and 12
	 * suit frames, one name per index with no gaps.
	 */
	final int NUM_MODULES                               = 88;
	final int NUM_FRAMES 								= 170;
	final int NUM_ANIMS									= 0;

	 /**
	  * The constants are listed by rank, but the values run by suit: diamonds 0–12, hearts 13–25,
	  * clubs 26–38, spades 39–51. For example, F_B_QH = 0 + 1 × 13 + 10 = 23.
	  */
	 static final int F_B_2D = 0;
	 static final int F_B_2C = 26;
	 static final int F_B_2H = 13;
	 static final int F_B_2S = 39;
	 static final int F_B_3D = 1;
	 static final int F_B_3C= 27;
	 static final int F_B_3H = 14;
	 static final int F_B_3S= 40;
	 static final int F_B_4D = 2;
	 static final int F_B_4C= 28;
	 static final int F_B_4H = 15;
	 static final int F_B_4S= 41;
	 static final int F_B_5D = 3;
	 static final int F_B_5C= 29;
	 static final int F_B_5H = 16;
	 static final int F_B_5S= 42;
	 static final int F_B_6D = 4;
	 static final int F_B_6C= 30;
	 static final int F_B_6H = 17;
	 static final int F_B_6S= 43;
	 static final int F_B_7D = 5;
	 static final int F_B_7C= 31;
	 static final int F_B_7H = 18;
	 static final int F_B_7S= 44;
	 static final int F_B_8D = 6;
	 static final int F_B_8C= 32;
	 static final int F_B_8H = 19;
	 static final int F_B_8S= 45;
	 static final int F_B_9D = 7;
	 static final int F_B_9C= 33;
	 static final int F_B_9H = 20;
	 static final int F_B_9S= 46;
	 /**
	  * Ranks 2–10 take offsets 0–8, then J takes 9, Q 10, K 11 and A 12, so F_B_10D = 0 + 0 × 13 +
	  * 8.
	  */
	 static final int F_B_10D= 8;
	 static final int F_B_10C= 34;
	 static final int F_B_10H= 21;
	 static final int F_B_10S= 47;
	 static final int F_B_JD = 9;
	 static final int F_B_JC = 35;
	 static final int F_B_JH = 22;
	 static final int F_B_JS = 48;
	 static final int F_B_QD = 10;
	 static final int F_B_QC = 36;
	 static final int F_B_QH = 23;
	 static final int F_B_QS = 49;
	 static final int F_B_KD = 11;
	 static final int F_B_KC = 37;
	 static final int F_B_KH = 24;
	 static final int F_B_KS = 50;
	 static final int F_B_AD = 12;
	 static final int F_B_AC = 38;
	 static final int F_B_AH = 25;
	 static final int F_B_AS = 51;

	 /**
	  * This is the same layout shifted by 52, so F_M_7C = 52 + 2 × 13 + 5 = 83.
	  */
	 static final int F_M_2D = 52;
	 static final int F_M_2C = 78;
	 static final int F_M_2H = 65;
	 static final int F_M_2S = 91;
	 static final int F_M_3D = 53;
	 static final int F_M_3C= 79;
	 static final int F_M_3H = 66;
	 static final int F_M_3S= 92;
	 static final int F_M_4D = 54;
	 static final int F_M_4C= 80;
	 static final int F_M_4H = 67;
	 static final int F_M_4S= 93;
	 static final int F_M_5D = 55;
	 static final int F_M_5C= 81;
	 static final int F_M_5H = 68;
	 static final int F_M_5S= 94;
	 static final int F_M_6D = 56;
	 static final int F_M_6C= 82;
	 static final int F_M_6H = 69;
	 static final int F_M_6S= 95;
	 static final int F_M_7D = 57;
	 static final int F_M_7C= 83;
	 static final int F_M_7H = 70;
	 static final int F_M_7S= 96;
	 static final int F_M_8D = 58;
	 static final int F_M_8C= 84;
	 static final int F_M_8H = 71;
	 static final int F_M_8S= 97;
	 static final int F_M_9D = 59;
	 static final int F_M_9C= 85;
	 static final int F_M_9H = 72;
	 static final int F_M_9S= 98;
	 static final int F_M_10D= 60;
	 static final int F_M_10C= 86;
	 static final int F_M_10H= 73;
	 static final int F_M_10S= 99;
	 static final int F_M_JD = 61;
	 static final int F_M_JC = 87;
	 static final int F_M_JH = 74;
	 static final int F_M_JS = 100;
	 static final int F_M_QD = 62;
	 static final int F_M_QC = 88;
	 static final int F_M_QH = 75;
	 static final int F_M_QS = 101;
	 static final int F_M_KD = 63;
	 static final int F_M_KC = 89;
	 static final int F_M_KH = 76;
	 static final int F_M_KS = 102;
	 static final int F_M_AD = 64;
	 static final int F_M_AC = 90;
	 static final int F_M_AH = 77;
	 static final int F_M_AS = 103;


	 /**
	  * This is the same layout shifted by 104, ending at F_S_AS = 104 + 3 × 13 + 12 = 155.
	  */
	 static final int F_S_2D = 104;
	 static final int F_S_2C = 130;
	 static final int F_S_2H = 117;
	 static final int F_S_2S = 143;
	 static final int F_S_3D = 105;
	 static final int F_S_3C= 131;
	 static final int F_S_3H = 118;
	 static final int F_S_3S= 144;
	 static final int F_S_4D = 106;
	 static final int F_S_4C= 132;
	 static final int F_S_4H = 119;
	 static final int F_S_4S= 145;
	 static final int F_S_5D = 107;
	 static final int F_S_5C= 133;
	 static final int F_S_5H = 120;
	 static final int F_S_5S= 146;
	 static final int F_S_6D = 108;
	 static final int F_S_6C= 134;
	 static final int F_S_6H = 121;
	 static final int F_S_6S= 147;
	 static final int F_S_7D = 109;
	 static final int F_S_7C= 135;
	 static final int F_S_7H = 122;
	 static final int F_S_7S= 148;
	 static final int F_S_8D = 110;
	 static final int F_S_8C= 136;
	 static final int F_S_8H = 123;
	 static final int F_S_8S= 149;
	 static final int F_S_9D = 111;
	 static final int F_S_9C= 137;
	 static final int F_S_9H = 124;
	 static final int F_S_9S= 150;
	 static final int F_S_10D= 112;
	 static final int F_S_10C= 138;
	 static final int F_S_10H= 125;
	 static final int F_S_10S= 151;
	 static final int F_S_JD = 113;
	 static final int F_S_JC = 139;
	 static final int F_S_JH = 126;
	 static final int F_S_JS = 152;
	 static final int F_S_QD = 114;
	 static final int F_S_QC = 140;
	 static final int F_S_QH = 127;
	 static final int F_S_QS = 153;
	 static final int F_S_KD = 115;
	 static final int F_S_KC = 141;
	 static final int F_S_KH = 128;
	 static final int F_S_KS = 154;
	 static final int F_S_AD = 116;
	 static final int F_S_AC = 142;
	 static final int F_S_AH = 129;
	 static final int F_S_AS = 155;


	 /**
	  * The jokers take the two indices right after the last S card, with red before black.
	  */
	 static final int F_JOKER_RED = 156;
	 static final int F_JOKER_BLACK = 157;

	 /**
	  * Suit frames step by 4 per group and by 1 per suit in SUIT order. For example, F_B_H = 158 +
	  * 1 = 159 and F_M_H = 162 + 1 = 163.
	  */
	 static final int F_B_D = 158;
	 static final int F_B_H = 159;
	 static final int F_B_C = 160;
	 static final int F_B_S = 161;

	 static final int F_M_D = 162;
	 static final int F_M_H = 163;
	 static final int F_M_C = 164;
	 static final int F_M_S = 165;

	 static final int F_S_D = 166;
	 static final int F_S_H = 167;
	 static final int F_S_C = 168;
	 static final int F_S_S = 169;
}
