/*
 * Gives the sound channel numbers: music plays on 0, while interface and in-game effects share
 * channel 1.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface SOUND 
{
	//play @ interface
	public static final int k_interface_channel            = 1;
	
	//play @ in game
	public static final int k_bgm_channel	            = 0;
	public static final int k_ingame_channel            = 1;
	
}
