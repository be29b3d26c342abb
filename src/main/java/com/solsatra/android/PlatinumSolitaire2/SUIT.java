/*
 * Defines suit codes 0–3 and their count. SPR_CARDSET frames follow this suit order.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface SUIT
{
	
	int TOTAL_SUITS 											= 4;
	int DIAMOND 										  		= 0;
	int HEART 													= 1;
	int CLUB 											 		= 2;
	int SPRADE 													= 3;
	}
