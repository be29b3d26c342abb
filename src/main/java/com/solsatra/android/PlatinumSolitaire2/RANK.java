/*
 * Ranks run 0 (TWO) to 12 (ACE), giving TOTAL_RANKS 13; JOCKER 14 and NONE −1 lie outside that
 * range.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface RANK 
{
    int TWO = 0;
    int THREE = 1;
    int FOUR = 2;
    int FIVE = 3;
    int SIX = 4;
    int SEVEN = 5;
    int EIGHT = 6;
    int NINE = 7;
    int TEN = 8;
    int JACK = 9;
    int QUEEN = 10;
    int KING = 11;
    int ACE = 12;
    int JOCKER = 14;
    
    int TOTAL_RANKS = 13;
    int NONE = -1;
}
