/*
 * Gathers the integer codes for the state machine: top-level screens, the fourteen game states,
 * loading steps, image-chooser steps, sub-state phases, in-game sub-states and menu sub-states.
 * Codes are unique only within their own group, so the same number recurs across groups. For
 * example, 0 serves INIT_FIRST, CHOOSE_IMAGE_CREATE_LIST, CALENDAR_SELECT and
 * SUB_STATE_CONSTRUCTION. Game codes run 20–33, in-game codes run 200–223, and menu sub-states
 * mostly sit in 99–124.
 */
package com.solsatra.android.PlatinumSolitaire2;

public interface STATE
{
	//states
	int INIT_FIRST		                  				 		= 0;
	int MENU_CHOOSE_GAME_INSTANT							 	= 1;
	int LOADING										 		= 2;
	int MAIN_MENU				 							= 3;
	int SPLASH   											 		= 5;
	int MENU_CHOOSE_GAME_WORLD_TOUR							 						= 6;
	int MENU_MAP							 				= 7;
	
	int YES_NO 																 										= 8;
	int BET 										 				 				= 9;

	int SUMMARY 											 					= 10;
	int SCROLLING_TEXT 															= 11;
	
	//game states
	int GAME_INDEX_BASE                             	= 20;
	/**
	 * Each game code is GAME_INDEX_BASE plus a game index 0–13, and all fourteen codes 20–33 are
	 * taken. For example, GAME_FORTUNE 33 is index 13.
	 */
	int GAME_SOLITAIRE									= GAME_INDEX_BASE;
	
	/**
	 * ABOUT at 19 sits just below GAME_INDEX_BASE, so a state >= GAME_INDEX_BASE test leaves it
	 * out of the game range.
	 */
	int ABOUT									 					= 19;
	
	
	int CINEMATIC_DEBUG									   						= 13;
	/**
	 * This equals the number of game codes, 20–33. IGP shares the value 14, so the two cannot both
	 * be case labels in one switch.
	 */
	int GAME_COUNT									    			= 14;
	int IGP															 					= 14;
	
	
	int INFO_SCREEN									= 15;
	
	int LOCATION_INTRO											  					= 16;
	int CHARACTER_MESSAGE											  				= 17;
	int MAP_INSTANT_PLAY									  	= 18;

	
	int GAME_EMPIRE										 					= 22;
	int GAME_YUKON										 					= 27;
	int GAME_GOLF 														 				 	= 21;
	
	int GAME_MONTE_CARLO												 		= 23;
	
	int GAME_SPIDER										 					= 30;
	
	int GAME_FREE_CELL									 					= 24;
	int GAME_DECK										 					= 25;
	int GAME_PYRAMID									  					= 26;
	int GAME_FLOWER_GARDEN					  								= 29;
	int GAME_GUARDS_COLLAR							  						= 28;
	int GAME_BLACK_HOLE										  				= 31;
	int GAME_MEMORY										    				= 32;
	int GAME_FORTUNE										  				= 33;
	
	
	/**
	 * Loading steps 1–3 overlap top-level codes such as MENU_CHOOSE_GAME_INSTANT 1 and LOADING 2.
	 * They only make sense when held apart from the top-level state.
	 */
	int LOADING_UNLOAD							= 1;
	int LOADING_LOAD							= 2;
	int LOADING_WAIT							= 3;

	
	int MENU_HELP 												= 12;

///////////////////////////////////////////////////
/////states for MENU_CHOOSE_IMAGE_STATES
///////////////////////////////////////////////////
	final int CHOOSE_IMAGE_CREATE_LIST				= 0;
	final int CHOOSE_IMAGE_DRAW_SINGLE				= 1;
	final int CHOOSE_IMAGE_CREATE_IMAGE				= 2;
	final int CHOOSE_IMAGE_SELECT					= 3;
	final int CHOOSE_IMAGE_DRAW_LIST				= 4;	
	final int CHOOSE_IMAGE_GATHER_INFO				= 5;	

	//STATE EXIT
	int EXIT= 104;
	
	int CALENDAR_SELECT= 0;
	int CALENDAR_SELECTED= 1;

	 int FINAL_CUP= 222;
	 int DIARY_RIDDLES_MAIN= 220;
	 int WIN_ALL_SUITS= 223;
	 
	 
	 //sub states
		int SUB_STATE_CONSTRUCTION =0;
		int SUB_STATE_UPDATE =1;
		int SUB_STATE_DESTRUCTION =2;

	////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
	///////////////////////IN GAME SUBSTATES			 	/////////////////
	////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
	/////////////////
	//main sub states
	/////////////////
 	public final static int INGAME_IDLE = 200;
 	/**
 	 * Codes 200–216 run consecutively except 207, which has no name. Codes 217–223 add the jokers,
 	 * sound, calendar, deal, diary, cup and all-suits states.
 	 */
 	public final static int INGAME_CARD_SELECT = 201;
 	public final static int INGAME_CARD_REPLACE = 202;
 	public final static int INGAME_CHECK_COMBINATION = 203;
 	public final static int INGAME_MOVE_HAND = 204;
 	public final static int INGAME_MOVING_HAND = 205;
 	public final static int INGAME_HAND_ACTION = 206;
 	public final static int INGAME_UNDO_REDO_ACTION = 208;
 	public final static int INGAME_UNDO_REDO_MOVE = 209;
 	public final static int INGAME_TUTORIAL = 210;
	public final static int INGAME_SHUFFLE = 211;
 	public final static int INGAME_SHOW_MESSAGE = 212;
 	public final static int INGAME_TUTORIAL_END = 213;
 	public final static int INGAME_AUTO_MOVING = 214;		
	public final static int INGAME_INIT_GAME_FIELD = 215;
	public final static int INGAME_MOVING_CARD= 216;
 	public final static int INGAME_PLACE_JOKERS= 217;
	public final static int SELECT_SOUND= 218;
	public final static int DIARY_CALENDAR= 219;
	public final static int INGAME_CARDS_DEAL= 221;
	///////////////////////////////////////////////////////////////////
	
	//////////////////////////
	//MENU SUB STATES
	//////////////////////////
	int MENU_DIARY                                                =100;
	int DIARY_SCROLLING_ACHIV                                     =99;
	int DIARY_ACHIV_SELECT                                        =102;
	int DIARY_SCROLLING_TEXT                                      =103;
	
	int MENU_INGAME                                               = 105;
	
	int MENU_DIALOG                                               = 106;
	
	int MESSAGE_INGAME                                            = 107;
	
	int GAME_TUTORIAL                                             = 108;
	
	int DIALOG                                                    = 109;
	
	int MENU_INGAME_OPTIONS                                       = 110;
	
	int GAME_LOSE= 140;
	int GAME_WIN= 141;
	
	int GAME_FORTUNE_END= 122;
	
	int GAME_FREE_CELL_SELECT_OPTIONS= 123;
	
	int MENU_CHOOSE_IMAGE= 124;
}
