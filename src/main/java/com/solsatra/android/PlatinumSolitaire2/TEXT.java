/*
 * Assigns an integer index to each label and message the game names, grouped by area: soft keys,
 * menus, tutorials, bonuses, the map, dialogs, betting, the summary, options, help, riddles,
 * fortune-card readings, about lines and diary labels. The interface has no methods and no public
 * modifier, so any class in this package can implement it and use the bare names, or write
 * TEXT.NAME. Values run from 0 to 874. Declaration order often differs from value order, so
 * related groups have to be read by value. Many groups are contiguous runs with fixed strides,
 * which the comments below trace with worked numbers.
 */
package com.solsatra.android.PlatinumSolitaire2;

/**
 * Java makes every field of an interface public, static and final, so the modifiers written here
 * change nothing. Each field is a compile-time constant and is inlined into the classes that use
 * it, so changing a value means recompiling those classes as well.
 */
interface TEXT
{
	/**
	 * Full weekday names take 647–653, but the run starts at Saturday: Saturday 647, Sunday 648,
	 * then Monday 649 through Friday 653. Counting from SHEET1_DIARY_SATURDAY makes Saturday 0, so
	 * Wednesday is 647 + 4 = 651.
	 */
	static final int SHEET1_DIARY_MONDAY = 649;//Monday
	static final int SHEET1_DIARY_TUESDAY = 650;//Tuesday
	static final int SHEET1_DIARY_WEDNESDAY = 651;//Wednesday
	static final int SHEET1_DIARY_THURSDAY = 652;//Thursday
	static final int SHEET1_DIARY_FRIDAY = 653;//Friday
	static final int SHEET1_DIARY_SATURDAY = 647;//Saturday
	static final int SHEET1_DIARY_SUNDAY = 648;//Sunday

	/**
	 * Short weekday names use a Sunday-first run, 518–524: Sunday 518, Monday 519 through Saturday
	 * 524. Counting from SHEET1_DIARY_SUNDAY_SMALL, Thursday is 518 + 4 = 522. The long names
	 * above start at Saturday, so one weekday offset cannot serve both sets.
	 */
	static final int SHEET1_DIARY_MONDAY_SMALL = 519;//Mon
	static final int SHEET1_DIARY_TUESDAY_SMALL = 520;//Tue
	static final int SHEET1_DIARY_WEDNESDAY_SMALL = 521;//Wed
	static final int SHEET1_DIARY_THURSDAY_SMALL = 522;//Thu
	static final int SHEET1_DIARY_FRIDAY_SMALL = 523;//Fri
	static final int SHEET1_DIARY_SATURDAY_SMALL = 524;//Sat
	static final int SHEET1_DIARY_SUNDAY_SMALL = 518;//Sun

	/**
	 * 506 stands alone between the diary percentage groups, which end at 505, and
	 * SHEET1_DIARY_BROWSE at 507. It sits apart from the date-suffix constants at 258–261.
	 */
	static final int SHEET1_DIARY_FIRST = 506;//1st
	/**
	 * The six diary statistics labels form the run 658–663 in the order declared, directly after
	 * SHEET1_DIARY_SOLVE_ALL_RIDDLES at 657.
	 */
	static final int SHEET1_DIARY_HIGHSCORE = 658;//High Score
	static final int SHEET1_DIARY_GAMES_WON = 659;//Games Won
	static final int SHEET1_DIARY_GAMES_PLAYED = 660;//Games Played
	static final int SHEET1_DIARY_ACCURACY = 661;//Accuracy
	static final int SHEET1_DIARY_TOTAL_CASH = 662;//Total Cash
	static final int SHEET1_DIARY_TOTAL_TIME = 663;//Total Time

	/**
	 * 654–657 continue the long weekday run, which ends with Friday at 653, and lead into the
	 * statistics labels at 658.
	 */
	static final int SHEET1_RIDDLE = 654;//Riddle
	static final int SHEET1_ANSWER = 655;//Answer
	static final int SHEET1_IN = 656;//In
	static final int SHEET1_DIARY_SOLVE_ALL_RIDDLES = 657;//Solve All Riddles
	/**
	 * Tutorials (38) belongs to the main-menu run 36–44, whose other members are declared
	 * elsewhere: World Tour 36, Instant Play 37, Tutorials 38, Diary 39, then Play More Games 40
	 * through Exit 44.
	 */
	static final int SHEET1_MENU_MAIN_TUTOR 					= 38;//Tutorials

	/**
	 * The lowest indexes, 0–15, hold the soft-key captions at 0–9 and then short shared words. No
	 * is 14 and Yes is 15, so No comes before Yes by value.
	 */
	static final int SHEET1_SOFT_KEY_BACK			 					= 0; //BACK
	static final int SHEET1_SOFT_KEY_OK							 			= 1; //OK
	static final int SHEET1_SOFT_KEY_RESTART 							= 2; //RESTART
	static final int SHEET1_SOFT_KEY_GO_TO_MENU 				= 3; //GO TO MENU
	static final int SHEET1_SOFT_KEY_CONTINUE 					= 4; //CONTINUE
	static final int SHEET1_SOFT_KEY_NEXT 								= 5; //NEXT
	static final int SHEET1_SOFT_KEY_PLAY 							= 6; //PLAY
	static final int SHEET1_SOFT_KEY_MENU 							= 7; //MENU
	static final int SHEET1_SOFT_KEY_SKIP 							= 8; //SKIP
	static final int SHEET1_SOFT_KEY_CALENDAR 					= 9; //Calendar
	static final int SHEET1_MONEY_MARK 								= 10;
	static final int SHEET1_PRESS_ANY_KEY 							= 11;
	static final int SHEET1_LOADING 											= 13;//Loading
	static final int SHEET1_NO 														= 14;//No
	static final int SHEET1_YES 													= 15;//Yes
	static final int SHEET1_MAIN_MENU_WORLD_TOUR 		= 36;//World Tour
 	static final int SHEET1_MAIN_MENU_INSTANT 					= 37;//Instant Play
	static final int SHEET1_MENU_MAIN_DIARY 							= 39;//Diary
	/**
	 * Declared out of place, 12 fills the slot between SHEET1_PRESS_ANY_KEY (11) and
	 * SHEET1_LOADING (13).
	 */
	static final int SHEET1_TO_CONTINUE 									= 12; //to continue
	/**
	 * 35 follows the five difficulty and length words at 30–34 and comes just before the main-menu
	 * run that starts at 36.
	 */
	static final int SHEET1_NONE = 35;// none
	/**
	 * Months form a contiguous run, 464–475, in calendar order, so month n (1–12) is 463 + n; June
	 * is 463 + 6 = 469. Outside 1–12 the same sum lands on 463, which is SHEET1_FORTUNE_AS_2, or
	 * on 476, which is SHEET1_DIARY_NO_GAME_1.
	 */
	static final int SHEET1_MONTH_1 = 464;// January
	static final int SHEET1_MONTH_2 = 465;// February
	static final int SHEET1_MONTH_3 = 466;// March
	static final int SHEET1_MONTH_4 = 467;// April
	static final int SHEET1_MONTH_5 = 468; //May
	static final int SHEET1_MONTH_6 = 469; //June
	static final int SHEET1_MONTH_7 = 470; //July
	static final int SHEET1_MONTH_8 = 471; //August
	static final int SHEET1_MONTH_9 = 472; //September
	static final int SHEET1_MONTH_10 = 473; //October
	static final int SHEET1_MONTH_11 = 474; //November
	static final int SHEET1_MONTH_12 = 475; //December



  //MAIN MENU

  static final int SHEET1_MENU_MAIN_PLAY_MORE_GAMES = 40;
  /**
   * The main-menu entries continue the 36–44 run. Exit at 44 is the last of them, and the in-game
   * menu starts at 45.
   */
  static final int SHEET1_MENU_MAIN_OPTIONS = 41;
  static final int SHEET1_MENU_MAIN_HELP	= 42;
  static final int SHEET1_MENU_MAIN_ABOUT	= 43;
  static final int SHEET1_MENU_MAIN_EXIT	= 44;

  //END MAIN MENU

  // INGAME MENU

  static final int SHEET1_MENU_INGAME_TITLE = 45;
  static final int SHEET1_MENU_MAIN_IMAGE= 46;
  static final int SHEET1_MENU_INGAME_RESUME= 47;
  static final int SHEET1_MENU_INGAME_END_GAME= 48;
  static final int SHEET1_MENU_INGAME_GO_TO_MAIN_MENU= 49;
  static final int SHEET1_MENU_INGAME_RESTART= 50;
  static final int SHEET1_MENU_INGAME_CHANGE_GAME= 51;
  static final int SHEET1_MENU_INGAME_SKIP_TUTORIAL= 52;

  // END INGAME MENU

  //TUTORIAL

  static final int SHEET1_TUTORIAL_CONFIRM= 53;
  static final int SHEET1_TUTORIAL_5_TO_DROP_CARD= 54;
  static final int SHEET1_TUTORIAL_5_TO_DROP_COLUMN= 55;
  static final int SHEET1_TUTORIAL_5_TO_PICK_CARD= 56;
  static final int SHEET1_TUTORIAL_HAND_TO_DECK= 57;
  static final int SHEET1_TUTORIAL_AUTO_MOVE= 58;
  static final int SHEET1_TUTORIAL_CHOOSE_TUTORIAL= 59;
  static final int SHEET1_TUTORIAL_START_LAYOUT= 60;

  static final int SHEET1_TUTORIAL_THE_DECK= 61;
  static final int SHEET1_TUTORIAL_PLAYING_CARDS= 62;
  static final int SHEET1_TUTORIAL_SAVE_STACK= 63;
  static final int SHEET1_TUTORIAL_SAVE_STACK_2= 64;
  static final int SHEET1_TUTORIAL_FREE_CELLS= 65;
  static final int SHEET1_TUTORIAL_FOUNDATIONS= 66;
  static final int SHEET1_TUTORIAL_RESERVE= 67;
  static final int SHEET1_TUTORIAL_SUIT_STACK= 68;
  static final int SHEET1_TUTORIAL_SUIT_STACK_2= 69;
  static final int SHEET1_TUTORIAL_DECK= 70;
  /**
   * 646 sits between SHEET1_HELP_RIDDLES (645) and SHEET1_DIARY_SATURDAY (647), far from the other
   * general tutorial texts at 53–70.
   */
  static final int SHEET1_TUTORIAL_COMPLETE= 646;

  /**
   * Tutorial captions fill 71–124, 54 entries grouped by game in this order: Pyramid 4, Monte
   * Carlo 4, Black Hole 3, Golf 4, Deck 4, Free Cell 5, Empire 5, Flower Garden 4, Guards Collar
   * 5, Solitaire 4, Spider 5, Yukon 4, Memory 3. The counts differ, so each game's first caption
   * has no fixed stride. Free Cell, for example, starts at 71 + 4 + 4 + 3 + 4 + 4 = 90.
   */
  static final int SHEET1_TUTORIAL_CAP_PYRAMID_1= 71;
  static final int SHEET1_TUTORIAL_CAP_PYRAMID_2= 72;
  static final int SHEET1_TUTORIAL_CAP_PYRAMID_3= 73;
  static final int SHEET1_TUTORIAL_CAP_PYRAMID_4= 74;
  static final int SHEET1_TUTORIAL_CAP_MONTE_CARLO_1= 75;
  static final int SHEET1_TUTORIAL_CAP_MONTE_CARLO_2= 76;
  static final int SHEET1_TUTORIAL_CAP_MONTE_CARLO_3= 77;
  static final int SHEET1_TUTORIAL_CAP_MONTE_CARLO_4= 78;
  static final int SHEET1_TUTORIAL_CAP_BLACK_HOLE_1= 79;
  static final int SHEET1_TUTORIAL_CAP_BLACK_HOLE_2= 80;
  static final int SHEET1_TUTORIAL_CAP_BLACK_HOLE_3= 81;
  static final int SHEET1_TUTORIAL_CAP_GOLF_1= 82;
  static final int SHEET1_TUTORIAL_CAP_GOLF_2= 83;
  static final int SHEET1_TUTORIAL_CAP_GOLF_3= 84;
  static final int SHEET1_TUTORIAL_CAP_GOLF_4= 85;
  static final int SHEET1_TUTORIAL_CAP_DECK_1= 86;
  static final int SHEET1_TUTORIAL_CAP_DECK_2= 87;
  static final int SHEET1_TUTORIAL_CAP_DECK_3= 88;
  static final int SHEET1_TUTORIAL_CAP_DECK_4= 89;
  static final int SHEET1_TUTORIAL_CAP_FREE_CELL_1= 90;
  static final int SHEET1_TUTORIAL_CAP_FREE_CELL_2= 91;
  static final int SHEET1_TUTORIAL_CAP_FREE_CELL_3= 92;
  static final int SHEET1_TUTORIAL_CAP_FREE_CELL_4= 93;
  static final int SHEET1_TUTORIAL_CAP_FREE_CELL_5= 94;
  static final int SHEET1_TUTORIAL_CAP_EMPIRE_1= 95;
  static final int SHEET1_TUTORIAL_CAP_EMPIRE_2= 96;
  static final int SHEET1_TUTORIAL_CAP_EMPIRE_3= 97;
  static final int SHEET1_TUTORIAL_CAP_EMPIRE_4= 98;
  static final int SHEET1_TUTORIAL_CAP_EMPIRE_5= 99;
  static final int SHEET1_TUTORIAL_CAP_FLOWER_GARDEN_1= 100;
  static final int SHEET1_TUTORIAL_CAP_FLOWER_GARDEN_2= 101;
  static final int SHEET1_TUTORIAL_CAP_FLOWER_GARDEN_3= 102;
  static final int SHEET1_TUTORIAL_CAP_FLOWER_GARDEN_4= 103;
  static final int SHEET1_TUTORIAL_CAP_GUARDS_COLLAR_1= 104;
  static final int SHEET1_TUTORIAL_CAP_GUARDS_COLLAR_2= 105;
  static final int SHEET1_TUTORIAL_CAP_GUARDS_COLLAR_3= 106;
  static final int SHEET1_TUTORIAL_CAP_GUARDS_COLLAR_4= 107;
  static final int SHEET1_TUTORIAL_CAP_GUARDS_COLLAR_5= 108;
  static final int SHEET1_TUTORIAL_CAP_SOLITAIRE_1= 109;
  static final int SHEET1_TUTORIAL_CAP_SOLITAIRE_2= 110;
  static final int SHEET1_TUTORIAL_CAP_SOLITAIRE_3= 111;
  static final int SHEET1_TUTORIAL_CAP_SOLITAIRE_4= 112;
  static final int SHEET1_TUTORIAL_CAP_SPIDER_1= 113;
  static final int SHEET1_TUTORIAL_CAP_SPIDER_2= 114;
  static final int SHEET1_TUTORIAL_CAP_SPIDER_3= 115;
  static final int SHEET1_TUTORIAL_CAP_SPIDER_4= 116;
  static final int SHEET1_TUTORIAL_CAP_SPIDER_5= 117;
  static final int SHEET1_TUTORIAL_CAP_YUKON_1= 118;
  static final int SHEET1_TUTORIAL_CAP_YUKON_2= 119;
  static final int SHEET1_TUTORIAL_CAP_YUKON_3= 120;
  static final int SHEET1_TUTORIAL_CAP_YUKON_4= 121;
  static final int SHEET1_TUTORIAL_CAP_MEMORY_1= 122;
  static final int SHEET1_TUTORIAL_CAP_MEMORY_2= 123;
  static final int SHEET1_TUTORIAL_CAP_MEMORY_3= 124;

  /**
   * Monte Carlo's tutorial texts are numbered GAME_1 to GAME_5 (125–129), while the other games
   * below number theirs from STEP_2.
   */
  static final int SHEET1_TUTORIAL_MONTE_CARLO_GAME_1= 125;
  static final int SHEET1_TUTORIAL_MONTE_CARLO_GAME_2= 126;
  static final int SHEET1_TUTORIAL_MONTE_CARLO_GAME_3= 127;
  static final int SHEET1_TUTORIAL_MONTE_CARLO_GAME_4= 128;
  static final int SHEET1_TUTORIAL_MONTE_CARLO_GAME_5= 129;


  /**
   * Per-game step texts run contiguously from 130 to 191 in this order: Pyramid, Black Hole, Golf,
   * Deck, Free Cell, Empire, Flower Garden, Guards Collar, Solitaire, Spider, Yukon, Memory.
   * Within a game, step n is that game's STEP_2 value plus n − 2, so Pyramid step 5 is 130 + 3 =
   * 133.
   */
  static final int SHEET1_TUTORIAL_PYRAMID_STEP_2= 130;
  static final int SHEET1_TUTORIAL_PYRAMID_STEP_3= 131;
  static final int SHEET1_TUTORIAL_PYRAMID_STEP_4= 132;
  static final int SHEET1_TUTORIAL_PYRAMID_STEP_5= 133;
  static final int SHEET1_TUTORIAL_PYRAMID_STEP_6= 134;

  static final int SHEET1_TUTORIAL_BLACK_HOLE_STEP_2= 135;
  static final int SHEET1_TUTORIAL_BLACK_HOLE_STEP_3= 136;
  static final int SHEET1_TUTORIAL_BLACK_HOLE_STEP_4= 137;
  static final int SHEET1_TUTORIAL_BLACK_HOLE_STEP_5= 138;

  static final int SHEET1_TUTORIAL_GOLF_STEP_2= 139;
  static final int SHEET1_TUTORIAL_GOLF_STEP_3= 140;
  static final int SHEET1_TUTORIAL_GOLF_STEP_4= 141;
  static final int SHEET1_TUTORIAL_GOLF_STEP_5= 142;
  static final int SHEET1_TUTORIAL_GOLF_STEP_6= 143;

  static final int SHEET1_TUTORIAL_DECK_STEP_2= 144;
  static final int SHEET1_TUTORIAL_DECK_STEP_3= 145;
  static final int SHEET1_TUTORIAL_DECK_STEP_4= 146;
  static final int SHEET1_TUTORIAL_DECK_STEP_5= 147;
  static final int SHEET1_TUTORIAL_DECK_STEP_6= 148;

  /**
   * Free Cell, Empire, Guards Collar and Spider have six steps (2–7). Black Hole and Memory have
   * four (2–5), and the rest have five (2–6). Adding a game's count to its first value gives the
   * next game's first value, for example Free Cell 149 + 6 = 155 for Empire.
   */
  static final int SHEET1_TUTORIAL_FREE_CELL_STEP_2= 149;
  static final int SHEET1_TUTORIAL_FREE_CELL_STEP_3= 150;
  static final int SHEET1_TUTORIAL_FREE_CELL_STEP_4= 151;
  static final int SHEET1_TUTORIAL_FREE_CELL_STEP_5= 152;
  static final int SHEET1_TUTORIAL_FREE_CELL_STEP_6= 153;
  static final int SHEET1_TUTORIAL_FREE_CELL_STEP_7= 154;


  static final int SHEET1_TUTORIAL_EMPIRE_STEP_2= 155;
  static final int SHEET1_TUTORIAL_EMPIRE_STEP_3= 156;
  static final int SHEET1_TUTORIAL_EMPIRE_STEP_4= 157;
  static final int SHEET1_TUTORIAL_EMPIRE_STEP_5= 158;
  static final int SHEET1_TUTORIAL_EMPIRE_STEP_6= 159;
  static final int SHEET1_TUTORIAL_EMPIRE_STEP_7= 160;

  static final int SHEET1_TUTORIAL_FLOWER_GARDEN_STEP_2= 161;
  static final int SHEET1_TUTORIAL_FLOWER_GARDEN_STEP_3= 162;
  static final int SHEET1_TUTORIAL_FLOWER_GARDEN_STEP_4= 163;
  static final int SHEET1_TUTORIAL_FLOWER_GARDEN_STEP_5= 164;
  static final int SHEET1_TUTORIAL_FLOWER_GARDEN_STEP_6= 165;

  static final int SHEET1_TUTORIAL_GUARDS_COLLAR_STEP_2= 166;
  static final int SHEET1_TUTORIAL_GUARDS_COLLAR_STEP_3= 167;
  static final int SHEET1_TUTORIAL_GUARDS_COLLAR_STEP_4= 168;
  static final int SHEET1_TUTORIAL_GUARDS_COLLAR_STEP_5= 169;
  static final int SHEET1_TUTORIAL_GUARDS_COLLAR_STEP_6= 170;
  static final int SHEET1_TUTORIAL_GUARDS_COLLAR_STEP_7= 171;

  static final int SHEET1_TUTORIAL_SOLITAIRE_STEP_2= 172;
  static final int SHEET1_TUTORIAL_SOLITAIRE_STEP_3= 173;
  static final int SHEET1_TUTORIAL_SOLITAIRE_STEP_4= 174;
  static final int SHEET1_TUTORIAL_SOLITAIRE_STEP_5= 175;
  static final int SHEET1_TUTORIAL_SOLITAIRE_STEP_6= 176;

  static final int SHEET1_TUTORIAL_SPIDER_STEP_2= 177;
  static final int SHEET1_TUTORIAL_SPIDER_STEP_3= 178;
  static final int SHEET1_TUTORIAL_SPIDER_STEP_4= 179;
  static final int SHEET1_TUTORIAL_SPIDER_STEP_5= 180;
  static final int SHEET1_TUTORIAL_SPIDER_STEP_6= 181;
  static final int SHEET1_TUTORIAL_SPIDER_STEP_7= 182;

  static final int SHEET1_TUTORIAL_YUKON_STEP_2= 183;
  static final int SHEET1_TUTORIAL_YUKON_STEP_3= 184;
  static final int SHEET1_TUTORIAL_YUKON_STEP_4= 185;
  static final int SHEET1_TUTORIAL_YUKON_STEP_5= 186;
  static final int SHEET1_TUTORIAL_YUKON_STEP_6= 187;

  static final int SHEET1_TUTORIAL_MEMORY_STEP_2= 188;
  static final int SHEET1_TUTORIAL_MEMORY_STEP_3= 189;
  static final int SHEET1_TUTORIAL_MEMORY_STEP_4= 190;
  static final int SHEET1_TUTORIAL_MEMORY_STEP_5= 191;


  // END TUTORIAL

  //BONUS

  static final int SHEET1_BONUS_GAME_TIME_COMPLETE= 192;
  static final int SHEET1_BONUS_ACE= 193;
  static final int SHEET1_BONUS_GAME_MINUTES= 194;
  static final int SHEET1_BONUS_COMBO= 195;
  static final int SHEET1_BONUS_USE_ALL_RESERVE_CARD= 196;
  static final int SHEET1_BONUS_CLEAR_LINE= 197;
  static final int SHEET1_BONUS_CLEAR_PYRAMID= 198;
  static final int SHEET1_BONUS_FIRST_MOVE_SECURE= 199;
  static final int SHEET1_BONUS_OPEN_ALL_CLOSED= 200;
  static final int SHEET1_BONUS_GAME_COMPLETE_WITH_1_PASS= 201;
  static final int SHEET1_BONUS_TWO_KING= 202;
  static final int SHEET1_BONUS_THREE_KING= 203;
  static final int SHEET1_BONUS_3_CARDS_2_KING= 204;
  static final int SHEET1_BONUS_REMOVE_WITHOUT_DECK= 205;
  static final int SHEET1_BONUS_USE_HALF_RESERVE_CARD= 206;
  static final int SHEET1_BONUS_SECURE_CARDS= 207;
  static final int SHEET1_BONUS_SECURE_CARDS_END= 208;
  static final int SHEET1_BONUS_SECURE_SUITE_YUKON= 209;
  static final int SHEET1_BONUS_SECURE_SUITE_FLOWER_GARDEN= 210;
  static final int SHEET1_BONUS_REMOVE_1_SUIT= 211;
  static final int SHEET1_BONUS_REMOVE= 212;
  static final int SHEET1_BONUS_REMOVE_END= 213;
  static final int SHEET1_BONUS_TURN_1_CARD= 214;
  static final int SHEET1_BONUS_TURN_ALL_CARD_SOLITAIRE= 215;
  static final int SHEET1_BONUS_TURN_ALL_CARD_SPIDER= 216;
  static final int SHEET1_BONUS_CLEAR_COLUMNS= 217;
  static final int SHEET1_BONUS_CLEAR_COLUMNS_BH_10= 218;
  static final int SHEET1_BONUS_CLEAR_COLUMNS_BH_7= 219;
  static final int SHEET1_BONUS_CLEAR_COLUMNS_BH_3= 220;
  static final int SHEET1_BONUS_CLEAR_COLUMNS_FC= 221;
  static final int SHEET1_BONUS_ACE_FIRST_MOVE= 222;
  static final int SHEET1_BONUS_COMPLETE_GAME_WITH_1_PASS= 223;
  static final int SHEET1_BONUS_USE_FISRT_DECK_CARD= 224;
  /**
   * Values here follow the order of declaration, not the number in each name: the 10 entry is 225,
   * 8 is 226, 6 is 227, 3 is 228 and 4 is 229.
   */
  static final int SHEET1_BONUS_REMOVE_10_WITHOUT_DECK= 225;
  static final int SHEET1_BONUS_REMOVE_8_WITHOUT_DECK= 226;
  static final int SHEET1_BONUS_REMOVE_6_WITHOUT_DECK= 227;
  static final int SHEET1_BONUS_REMOVE_3_WITHOUT_DECK= 228;
  static final int SHEET1_BONUS_REMOVE_4_WITHOUT_DECK= 229;
  static final int SHEET1_BONUS_SECURE_4_WITHOUT_DECK= 230;
  static final int SHEET1_BONUS_4_CARDS_LEFT= 231;
  static final int SHEET1_BONUS_ALBATROSS= 232;
  static final int SHEET1_BONUS_PAR= 233;
  static final int SHEET1_BONUS_REMOVE_ALL_AFTER_DECK= 234;
  static final int SHEET1_BONUS_4_CARDS_COMBO_SAME_RANK= 235;
  static final int SHEET1_BONUS_USE_REMOVE_ALL_CARDS_AFTER_USING_DECK= 236;
  static final int SHEET1_BONUS_USE_ONLY_2_FREE_CELL= 237;
  static final int SHEET1_BONUS_USE_ONLY_3_FREE_CELL= 238;
  static final int SHEET1_BONUS_CLEAR_COMPLETE_LINE= 239;
  static final int SHEET1_BONUS_REMOVE_ALL_FROM_ROW= 240;
  static final int SHEET1_BONUS_GAME_MINUTES_UNDER= 241;
  static final int SHEET1_BONUS_STRAIGHT= 242;
  static final int SHEET1_BONUS_CLEAR_4_1_COMBO= 243;
  static final int SHEET1_BONUS_CLEAR_ALL_1_COMBO= 244;
  static final int SHEET1_BONUS_REMOVE_ALL_ROW= 245;
  static final int SHEET1_BONUS_PAIR_SAME_SUIT= 246;
  static final int SHEET1_BONUS_SECURE_TWICE= 247;
  static final int SHEET1_BONUS_REMOVE_ALL_SAME_SUIT= 248;
  static final int SHEET1_BONUS_CARD_COMBO_2= 249;
  static final int SHEET1_BONUS_CARD_COMBO_4= 250;
  static final int SHEET1_BONUS_REMOVE_COMBO= 251;
  static final int SHEET1_BONUS_COMPLETE_STRAIGHT= 252;
  static final int SHEET1_BONUS_COMBO_FISRT_MOVE_1= 253;
  static final int SHEET1_BONUS_CARD_SECURE_4= 254;
  static final int SHEET1_BONUS_CARD_SECURE_2= 255;
  /**
   * 262 lies outside the 192–255 run. Its neighbours are SHEET1_DIARY_DATE_SUFFIX_THREE at 261 and
   * SHEET1_IGP_MORE_GAMES_TITLE at 263.
   */
  static final int SHEET1_BONUS_TURN_HALF= 262;
  /**
   * 567 places this caption among the dialog texts at 564–581, apart from the bonus descriptions.
   */
  static final int SHEET1_BONUS_CAPTION= 567;
  /**
   * 866–869 come right after SHEET1_MENU_INGAME_GO_TO_MAP (865) and right before
   * SHEET1_OPTIONS_TABLEWARE (870).
   */
  static final int SHEET1_BONUS_CARD_SECURE_2_RANK= 866;
  static final int SHEET1_BONUS_REMOVE_ALL_SAME= 867;
  static final int SHEET1_BONUS_STRAIGHT_4_CARDS= 868;
  static final int SHEET1_BONUS_ALL_BASE_CARDS_SECURE= 869;

  //END BONUS

  // INSTANT PLAY MAP

  static final int SHEET1_MAP_TITLE = 555;
  /**
   * PLACE_0 is declared ahead of the rest of its group, but its value, 549, is the start of the
   * PLACE run that PLACE_1 continues at 550.
   */
  static final int SHEET1_MAP_PLACE_0 = 549;
  static final int SHEET1_MAP_TXT_UNKNOWN = 556;
  static final int SHEET1_MAP_TXT_LOCKED = 557;
  static final int SHEET1_MAP_TXT_PLACE = 529;
  static final int SHEET1_MAP_TXT_FEE = 527;
  static final int SHEET1_MAP_TXT_DIFFICULTY = 528;
  static final int SHEET1_MAP_TXT_OWNER = 526;
  static final int SHEET1_MAP_LOCATION_0 = 530;
  static final int SHEET1_MAP_LOCATION_1 = 531;
  static final int SHEET1_MAP_LOCATION_2 = 532;
  static final int SHEET1_MAP_LOCATION_3 = 533;
  static final int SHEET1_MAP_LOCATION_4 = 534;
  static final int SHEET1_MAP_LOCATION_5 = 535;
  static final int SHEET1_MAP_OWNER_0 = 536;
  static final int SHEET1_MAP_OWNER_1 = 537;
  static final int SHEET1_MAP_OWNER_2 = 538;
  static final int SHEET1_MAP_OWNER_3 = 539;
  static final int SHEET1_MAP_OWNER_4 = 540;
  static final int SHEET1_MAP_OWNER_5 = 541;
  static final int SHEET1_MAP_FEE_0 = 542;
  static final int SHEET1_MAP_FEE_1 = 543;
  static final int SHEET1_MAP_FEE_2 = 544;
  static final int SHEET1_MAP_FEE_3 = 545;
  static final int SHEET1_MAP_FEE_4 = 546;
  static final int SHEET1_MAP_FEE_5 = 547;
  static final int SHEET1_MAP_FEE_FREE = 548;
  static final int SHEET1_MAP_PLACE_1 = 550;
  static final int SHEET1_MAP_PLACE_2 = 551;
  static final int SHEET1_MAP_PLACE_3 = 552;
  static final int SHEET1_MAP_PLACE_4 = 553;
  static final int SHEET1_MAP_PLACE_5 = 554;

  /**
   * 525 sits just before the first map label at 526 and just after SHEET1_DIARY_SATURDAY_SMALL at
   * 524.
   */
  static final int SHEET1_IMAGE_RESET 					= 525;//Reset



  // END INSTANT PLAY MAP

  static final int SHEET1_DLG_GO_TO_MAP 				= 864;//Go to the Map!
  static final int SHEET1_MENU_INGAME_GO_TO_MAP 				= 865;//Go to Map

	// DLG
	static final int SHEET1_DLG_END_GAME = 569;//END GAME
	static final int SHEET1_DLG_EXIT_AND_SAVE = 570;//Exit and save
	static final int SHEET1_DLG_EXIT = 571;//Exit?
	static final int SHEET1_DLG_WANT_GO_TO_MENU = 573;//GO TO MENU
	static final int SHEET1_DLG_GO_TO_LOCATION_MENU = 572;//Go to location menu?
	static final int SHEET1_DLG_WANT_SKIP_TUTORIAL = 574;//Skip tutorial?
	static final int SHEET1_DLG_WANT_CHANGE_GAME = 575;//Change game?
	/**
	 * The load-game title is 580, and its two choices, Resume and Abort, sit just below it at 578
	 * and 579.
	 */
	static final int SHEET1_DLG_LOAD_GAME = 580;//LOAD GAME
	static final int SHEET1_DLG_LOAD_GAME_RESUME = 578;//Resume
	static final int SHEET1_DLG_LOAD_GAME_ABORT = 579;//Abort
	static final int SHEET1_DLG_SAVE_GAME = 577;//Save Game?
	static final int SHEET1_DLG_ERASE_DATA = 576;//Erase Data?
	static final int SHEET1_DLG_ERASE_DATA_CONFIRM = 581;
	static final int SHEET1_DLG_SOUND = 568;//SOUND
	static final int SHEET1_DLG_RESTART = 564;//RESTART
	static final int SHEET1_DLG_RETRY= 565;//RETRY
	static final int SHEET1_DLG_PLAY_AGAIN = 566;//PLAY AGAIN

	//END DLG

	//INGAME INFO
	static final int SHEET1_CHGAME_TITLE= 558;
	static final int SHEET1_CHGAME_TXT_PATIENCE= 559;//Patience:
	static final int SHEET1_CHGAME_TXT_DIFFICULTY= 560;//Difficulty:
	static final int SHEET1_CHGAME_TXT_TIME= 561;//Time:
	static final int SHEET1_CHGAME_TXT_FAVORITE=562;//Favorite:
	static final int SHEET1_CHGAME_TXT_SUCCESS= 563;

	//END INGAME INFO


	static final int SHEET1_BET_CARDS_TO_SECURE= 583;//Cards to secure:
	static final int SHEET1_BET_SECURE= 585;//Secure
	static final int SHEET1_BET_YOU_HAVE= 584;//You have:
	static final int SHEET1_BET_YOUR_BET= 582;//Your bet:
	static final int SHEET1_BET_NO_MONEY= 586;//No money left

  /**
   * Nine two-part bet messages fill 687–704. Message k, part p (1 or 2), is 687 + 2(k − 1) + (p −
   * 1), so SHEET1_BET_MESS_6_2 is 687 + 10 + 1 = 698. In each pair, part 2 is the part 1 value
   * plus one.
   */
  static final int SHEET1_BET_MESS_1_1= 687;
  static final int SHEET1_BET_MESS_1_2= 688;
  static final int SHEET1_BET_MESS_2_1= 689;
  static final int SHEET1_BET_MESS_2_2= 690;
  static final int SHEET1_BET_MESS_3_1= 691;
  static final int SHEET1_BET_MESS_3_2= 692;
  static final int SHEET1_BET_MESS_4_1= 693;
  static final int SHEET1_BET_MESS_4_2= 694;
  static final int SHEET1_BET_MESS_5_1= 695;
  static final int SHEET1_BET_MESS_5_2= 696;
  static final int SHEET1_BET_MESS_6_1= 697;
  static final int SHEET1_BET_MESS_6_2= 698;
  static final int SHEET1_BET_MESS_7_1= 699;
  static final int SHEET1_BET_MESS_7_2= 700;
  static final int SHEET1_BET_MESS_8_1= 701;
  static final int SHEET1_BET_MESS_8_2= 702;
  static final int SHEET1_BET_MESS_9_1= 703;
  static final int SHEET1_BET_MESS_9_2= 704;


  //SUMMARY

  static final int SHEET1_SUMMARY_SUMMARY= 588;//SUMMARY
  static final int SHEET1_SUMMARY_BONUSES= 587;//Bonuses:
  static final int SHEET1_SUMMARY_ACHIV= 589;//* Achievements:
  static final int SHEET1_SUMMARY_OWNER_BONUS= 590;//* Owner's bonus:
  static final int SHEET1_SUMMARY_RIDDLE_BONUS= 591;//* Riddle bonus:
  static final int SHEET1_SUMMARY_JACKPOT= 592;//Jackpot:
  static final int SHEET1_SUMMARY_START_MONEY= 593;//Start money:
  static final int SHEET1_SUMMARY_YOU_BET= 594;//You bet:
  static final int SHEET1_SUMMARY_PRIZE= 595;//Prize:
  static final int SHEET1_SUMMARY_TIME= 596;//Time:
  static final int SHEET1_SUMMARY_TOTAL= 597;//Total:
  static final int SHEET1_SUMMARY_NO_MONEY= 598;//Sorry, you have no money left.

  //END SUMMARY

  //OPTIONS

  static final int SHEET1_OPTIONS_OPTIONS = 599;//OPTIONS
  static final int SHEET1_OPTIONS_SOUND= 600;//Sound
  static final int SHEET1_OPTIONS_ON= 601;//On
  static final int SHEET1_OPTIONS_OFF= 602;//Off
  static final int SHEET1_OPTIONS_OWNER= 603;//Owner
  static final int SHEET1_OPTIONS_RESET_GAME  = 605;// Reset Game
  static final int SHEET1_OPTIONS_ZOOM = 604;
  static final int SHEET1_OPTIONS_TABLEWARE  = 870;

  //END OPTIONS

  //GAMES NAME

  static final int SHEET1_MENU_GAME_SOLITAIRE= 16;
  static final int SHEET1_MENU_GAME_GOLF= 17;
  static final int SHEET1_MENU_GAME_EMPIRE= 18;
  static final int SHEET1_MENU_GAME_MONTE_CARLO= 19;
  static final int SHEET1_MENU_GAME_FREE_CELL= 20;
  static final int SHEET1_MENU_GAME_DECK= 21;
  static final int SHEET1_MENU_GAME_PYRAMID= 22;
  static final int SHEET1_MENU_GAME_YUKON= 23;
  static final int SHEET1_MENU_GAME_GUARDS_COLLAR= 24;
  static final int SHEET1_MENU_GAME_FLOWER_GARDEN= 25;
  static final int SHEET1_MENU_GAME_SPIDER= 26;
  static final int SHEET1_MENU_GAME_BLACK_HOLE= 27;
  static final int SHEET1_MENU_GAME_MEMORY= 28;
  static final int SHEET1_MENU_GAME_FORTUNE= 29;
  /**
   * Fortune status texts sit at 272–277: Games 272, UNLOCK 273, Active Riddle 274, Riddles 275,
   * Solved 276, Available Riddles 277.
   */
  static final int SHEET1_FORTUNE_RIDDLES  = 275;// Riddles
  static final int SHEET1_FORTUNE_SOLVED  = 276;// Solved
  static final int SHEET1_FORTUNE_AVAILABLE  = 277;// Available Riddles
  static final int SHEET1_FORTUNE_ACTIVE_RIDDLE  = 274;// Active Riddle
  static final int SHEET1_GAMES  = 272;// Games
  static final int SHEET1_UNLOCK  = 273;// UNLOCK

  //END GAME NAME

  static final int SHEET1_EASY  = 30;// Easy
  static final int SHEET1_MEDIUM  = 31;// Medium
  static final int SHEET1_HARD  = 32;// Hard
  static final int SHEET1_LONG  = 33;// Long
  static final int SHEET1_QUICK  = 34;// Quick
  // HELP

  static final int SHEET1_HELP_TITLE  					= 606;//HELP
  static final int SHEET1_HELP_CONTROLS  					= 607;//Controls
  static final int SHEET1_HELP_RULES  						= 608;//Rules
  static final int SHEET1_RULES  							= 614;//Rules
  /**
   * The two control texts are adjacent, 639 and 640, with the second carrying the MS suffix.
   */
  static final int SHEET1_HELP_CONTROLS_TEXT  				= 639;
  static final int SHEET1_HELP_CONTROLS_TEXT_MS  			= 640;
  static final int SHEET1_HELP_BETTING_TITLE  				= 609;//Betting
  static final int SHEET1_HELP_BETTING	  					= 641;
  static final int SHEET1_HELP_OWNERS_BONUS_TITLE  			= 611;//Owners bonus
  static final int SHEET1_HELP_SOLVED_GAME_PRIZE_TITLE  	= 610;
  static final int SHEET1_HELP_ACHIEVEMENTS_TITLE  			= 613;//Achievements
  static final int SHEET1_HELP_SOLVED_GAME_PRIZE	  			= 642;
  static final int SHEET1_HELP_ACHIEVEMENTS	  				= 643;
  static final int SHEET1_HELP_RIDDLES  					= 645;

	/**
	 * Rule titles (615–626) and rule bodies (627–638) list the same twelve games in the same
	 * order, so each body is its title + 12; the GOLF title at 616 pairs with the body at 628.
	 */
	static final int SHEET1_HELP_RULES_SOLITAIRE_TITLE  					= 615;//SOLITAIRE
  static final int SHEET1_HELP_RULES_GOLF_TITLE  							= 616;//GOLF
  static final int SHEET1_HELP_RULES_EMPIRE_TITLE  							= 617;//EMPIRE
  static final int SHEET1_HELP_RULES_MONTE_CARLO_TITLE  							= 618;//MONTE CARLO
  static final int SHEET1_HELP_RULES_FREECELL_TITLE  							= 619;//FREE CELL
  static final int SHEET1_HELP_RULES_DECK_TITLE  							= 620;//THE DECK
  static final int SHEET1_HELP_RULES_PYRAMID_TITLE  							= 621;//PYRAMID
  static final int SHEET1_HELP_RULES_YUKON_TITLE  							= 622;//YUKON
  static final int SHEET1_HELP_RULES_GUARDS_COLLAR_TITLE  							= 623;//GUARDS COLLAR
  static final int SHEET1_HELP_RULES_FLOWER_GARDEN_TITLE  							= 624;//FLOWER GARDEN
  static final int SHEET1_HELP_RULES_SPIDER_TITLE  							= 625;//SPIDER
  static final int SHEET1_HELP_RULES_BLACK_HOLE_TITLE  							= 626;//BLACK HOLE

  static final int SHEET1_HELP_RULES_SOLITAIRE  							= 627;
  static final int SHEET1_HELP_RULES_GOLF	 								= 628;
  static final int SHEET1_HELP_RULES_EMPIRE	  								= 629;
  static final int SHEET1_HELP_RULES_MONTE_CARLO	  							= 630;
  static final int SHEET1_HELP_RULES_FREECELL	  								= 631;
  static final int SHEET1_HELP_RULES_DECK	  								= 632;
  static final int SHEET1_HELP_RULES_PYRAMID	  								= 633;
  static final int SHEET1_HELP_RULES_YUKON	  								= 634;
  static final int SHEET1_HELP_RULES_GUARDS_COLLAR	  								= 635;
  static final int SHEET1_HELP_RULES_FLOWER_GARDEN	  								= 636;
  static final int SHEET1_HELP_RULES_SPIDER	  								= 637;
  static final int SHEET1_HELP_RULES_BLACK_HOLE	  								= 638;
	/**
	 * Memory and Fortune Telling help sits at 871–874, with each title followed directly by its
	 * body (title + 1). This differs from the +12 pairing of the twelve games above.
	 */
	static final int SHEET1_HELP_RULES_MEMORY_TITLE = 871;
	static final int SHEET1_HELP_RULES_MEMORY = 872;
	static final int SHEET1_HELP_RULES_FORTUNE_TELLING_TITLE = 873;
	static final int SHEET1_HELP_RULES_FORTUNE_TELLING = 874;



  /**
   * 612 fills the gap between the owners-bonus title (611) and the achievements title (613). 644
   * lies between the achievements body (643) and the riddles body (645).
   */
  static final int SHEET1_HELP_RIDDLES_TITLE					= 612;//Riddles
  static final int SHEET1_HELP_OWNERS_FAVORITE_GAME			= 644;
  /**
   * Holds 863, one past SHEET1_STR_ABOUT112 (862). The about lines declared below are 110 indexes,
   * 753–862.
   */
  static final int SHEET1_ABOUT_NUM_STRINGS					= 863;//AboutLine#

  /**
   * About lines are contiguous from 753 to 862. The names go from ABOUT1 to ABOUT42 and then jump
   * to ABOUT45, while the values keep rising by one. So ABOUTn is 752 + n up to 42 and 750 + n
   * from 45 on; ABOUT100 is 850.
   */
  static final int SHEET1_STR_ABOUT1  					= 753;//Platinum Solitaire 2
  static final int SHEET1_STR_ABOUT2  					= 754;
  static final int SHEET1_STR_ABOUT3  					= 755;
  static final int SHEET1_STR_ABOUT4  					= 756;
  static final int SHEET1_STR_ABOUT5  					= 757;
  static final int SHEET1_STR_ABOUT6  					= 758;
  static final int SHEET1_STR_ABOUT7  					= 759;
  static final int SHEET1_STR_ABOUT8  					= 760;
  static final int SHEET1_STR_ABOUT9  					= 761;
  static final int SHEET1_STR_ABOUT10 					= 762;
  static final int SHEET1_STR_ABOUT11 					= 763;
  static final int SHEET1_STR_ABOUT12 					= 764;
  static final int SHEET1_STR_ABOUT13 					= 765;
  static final int SHEET1_STR_ABOUT14 					= 766;
  static final int SHEET1_STR_ABOUT15 					= 767;
  static final int SHEET1_STR_ABOUT16 					= 768;
  static final int SHEET1_STR_ABOUT17 					= 769;
  static final int SHEET1_STR_ABOUT18 					= 770;
  static final int SHEET1_STR_ABOUT19 					= 771;
  static final int SHEET1_STR_ABOUT20 					= 772;
  static final int SHEET1_STR_ABOUT21 					= 773;
  static final int SHEET1_STR_ABOUT22 					= 774;
  static final int SHEET1_STR_ABOUT23 					= 775;
  static final int SHEET1_STR_ABOUT24 					= 776;
  static final int SHEET1_STR_ABOUT25 					= 777;
  static final int SHEET1_STR_ABOUT26 					= 778;
  static final int SHEET1_STR_ABOUT27 					= 779;
  static final int SHEET1_STR_ABOUT28 					= 780;
  static final int SHEET1_STR_ABOUT29 					= 781;
  static final int SHEET1_STR_ABOUT30 					= 782;
  static final int SHEET1_STR_ABOUT31 					= 783;
  static final int SHEET1_STR_ABOUT32 					= 784;
  static final int SHEET1_STR_ABOUT33 					= 785;
  static final int SHEET1_STR_ABOUT34 					= 786;
  static final int SHEET1_STR_ABOUT35 					= 787;
  static final int SHEET1_STR_ABOUT36 					= 788;
  static final int SHEET1_STR_ABOUT37 					= 789;
  static final int SHEET1_STR_ABOUT38 					= 790;
  static final int SHEET1_STR_ABOUT39 					= 791;
  static final int SHEET1_STR_ABOUT40 					= 792;
  static final int SHEET1_STR_ABOUT41 					= 793;
  static final int SHEET1_STR_ABOUT42 					= 794;
  /**
   * From here on, the number in the name is two ahead of value − 752: ABOUT45 is 795, not 797.
   */
  static final int SHEET1_STR_ABOUT45 					= 795;
  static final int SHEET1_STR_ABOUT46 					= 796;
  static final int SHEET1_STR_ABOUT47 					= 797;
  static final int SHEET1_STR_ABOUT48 					= 798;
  static final int SHEET1_STR_ABOUT49 					= 799;
  static final int SHEET1_STR_ABOUT50 					= 800;
  static final int SHEET1_STR_ABOUT51 					= 801;
  static final int SHEET1_STR_ABOUT52 					= 802;
  static final int SHEET1_STR_ABOUT53 					= 803;
  static final int SHEET1_STR_ABOUT54 					= 804;
  static final int SHEET1_STR_ABOUT55 					= 805;
  static final int SHEET1_STR_ABOUT56 					= 806;
  static final int SHEET1_STR_ABOUT57 					= 807;
  static final int SHEET1_STR_ABOUT58 					= 808;
  static final int SHEET1_STR_ABOUT59 					= 809;
  static final int SHEET1_STR_ABOUT60 					= 810;
  static final int SHEET1_STR_ABOUT61 					= 811;
  static final int SHEET1_STR_ABOUT62 					= 812;
  static final int SHEET1_STR_ABOUT63 					= 813;
  static final int SHEET1_STR_ABOUT64 					= 814;
  static final int SHEET1_STR_ABOUT65 					= 815;
  static final int SHEET1_STR_ABOUT66 					= 816;
  static final int SHEET1_STR_ABOUT67 					= 817;
  static final int SHEET1_STR_ABOUT68 					= 818;
  static final int SHEET1_STR_ABOUT69 					= 819;
  static final int SHEET1_STR_ABOUT70 					= 820;
  static final int SHEET1_STR_ABOUT71 					= 821;
  static final int SHEET1_STR_ABOUT72 					= 822;
  static final int SHEET1_STR_ABOUT73 					= 823;
  static final int SHEET1_STR_ABOUT74 					= 824;
  static final int SHEET1_STR_ABOUT75 					= 825;
  static final int SHEET1_STR_ABOUT76 					= 826;
  static final int SHEET1_STR_ABOUT77 					= 827;
  static final int SHEET1_STR_ABOUT78 					= 828;
  static final int SHEET1_STR_ABOUT79 					= 829;
  static final int SHEET1_STR_ABOUT80 					= 830;
  static final int SHEET1_STR_ABOUT81 					= 831;
  static final int SHEET1_STR_ABOUT82 					= 832;
  static final int SHEET1_STR_ABOUT83 					= 833;
  static final int SHEET1_STR_ABOUT84 					= 834;
  static final int SHEET1_STR_ABOUT85 					= 835;
  static final int SHEET1_STR_ABOUT86 					= 836;
  static final int SHEET1_STR_ABOUT87 					= 837;
  static final int SHEET1_STR_ABOUT88 					= 838;
  static final int SHEET1_STR_ABOUT89 					= 839;
  static final int SHEET1_STR_ABOUT90 					= 840;
  static final int SHEET1_STR_ABOUT91 					= 841;
  static final int SHEET1_STR_ABOUT92 					= 842;
  static final int SHEET1_STR_ABOUT93 					= 843;
  static final int SHEET1_STR_ABOUT94 					= 844;
  static final int SHEET1_STR_ABOUT95 					= 845;
  static final int SHEET1_STR_ABOUT96 					= 846;
  static final int SHEET1_STR_ABOUT97 					= 847;
  static final int SHEET1_STR_ABOUT98 					= 848;
  static final int SHEET1_STR_ABOUT99 					= 849;
  static final int SHEET1_STR_ABOUT100 					= 850;
  static final int SHEET1_STR_ABOUT101 					= 851;
  static final int SHEET1_STR_ABOUT102 					= 852;
  static final int SHEET1_STR_ABOUT103 					= 853;
  static final int SHEET1_STR_ABOUT104 					= 854;
  static final int SHEET1_STR_ABOUT105 					= 855;
  static final int SHEET1_STR_ABOUT106 					= 856;
  static final int SHEET1_STR_ABOUT107 					= 857;
  static final int SHEET1_STR_ABOUT108 					= 858;
  static final int SHEET1_STR_ABOUT109 					= 859;
  static final int SHEET1_STR_ABOUT110 					= 860;
  static final int SHEET1_STR_ABOUT111 					= 861;
  static final int SHEET1_STR_ABOUT112 					= 862;

  /**
   * 751 and 752 sit right after the three cup texts at 748–750 and right before the first about
   * line at 753.
   */
  static final int SHEET1_YEAR_MARK  = 751;// (C)
  static final int SHEET1_IGP_PROPOSITION  = 752;
  static final int SHEET1_CUP_1  = 748;
  static final int SHEET1_CUP_2  = 749;
  static final int SHEET1_CUP_3  = 750;
  /**
   * These texts, 738–747, are declared from high value to low: the Rio location 738, the game-mode
   * labels 739–741, the time-attack message 742, minutes and sec at 743–744, the two map hints at
   * 745–746, and You selected at 747.
   */
  static final int SHEET1_MAP_YOU_SELECTED  = 747;// You selected
  static final int SHEET1_INSTANT_PLAY_MAP_HINT_UP  = 745;
  static final int SHEET1_INSTANT_PLAY_MAP_HINT_DN  = 746;

  static final int SHEET1_SEC  = 744;// sec
  static final int SHEET1_MINUTES  = 743;// minutes
  static final int SHEET1_TIME_ATTACK_MESS  = 742;
  static final int SHEET1_GAME_MODE_TIME_ATTACK  = 740;// Time Attack
  static final int SHEET1_GAME_MODE_NORMAL  = 741;// Normal
  static final int SHEET1_GAME_MODE  = 739;// Game Mode
  static final int SHEET1_MAP_LOCATION_RIO  = 738;
  /**
   * Hints are declared from 19 down to 1, but their values rise with the number: HINT_n is 718 +
   * n, so HINT_1 is 719 and HINT_19 is 737. The Hint: title is 718 and Press any Key is 717.
   */
  static final int SHEET1_HINT_19  = 737;
  static final int SHEET1_HINT_18  = 736;
  static final int SHEET1_HINT_17  = 735;
  static final int SHEET1_HINT_16  = 734;
  static final int SHEET1_HINT_15  = 733;
  static final int SHEET1_HINT_14  = 732;
  static final int SHEET1_HINT_13  = 731;
  static final int SHEET1_HINT_12  = 730;
  static final int SHEET1_HINT_11  = 729;
  static final int SHEET1_HINT_10  = 728;
  static final int SHEET1_HINT_9  = 727;
  static final int SHEET1_HINT_8  = 726;
  static final int SHEET1_HINT_7  = 725;
  static final int SHEET1_HINT_6  = 724;
  static final int SHEET1_HINT_5  = 723;
  static final int SHEET1_HINT_4  = 722;
  static final int SHEET1_HINT_3  = 721;
  static final int SHEET1_HINT_2  = 720;
  static final int SHEET1_HINT_1  = 719;
  static final int SHEET1_HINT_TITLE  = 718;//Hint:
  static final int SHEET1_HINT_PRESS_ANY_KEY  = 717;// Press any Key
  /**
   * Result messages take 705–716. WIN_1 to WIN_6 are 705–710 and LOSE_1 to LOSE_6 are 711–716, so
   * LOSE_n is WIN_n + 6; LOSE_4 is 708 + 6 = 714.
   */
  static final int SHEET1_LOSE_6  = 716;
  static final int SHEET1_LOSE_5  = 715;
  static final int SHEET1_LOSE_4  = 714;
  static final int SHEET1_LOSE_3  = 713;
  static final int SHEET1_LOSE_2  = 712;
  static final int SHEET1_LOSE_1  = 711;
  static final int SHEET1_WIN_6  = 710;
  static final int SHEET1_WIN_5  = 709;
  static final int SHEET1_WIN_4  = 708;
  static final int SHEET1_WIN_3  = 707;
  static final int SHEET1_WIN_2  = 706;
  static final int SHEET1_WIN_1  = 705;
  /**
   * 664–686 hold intro and welcome texts: Location 664, No Preview 665, the chat texts 666–667,
   * three welcomes 668–670, the intro labels 671–674, and then two lines per city from 675: Paris
   * 675–676, Miami 677–678, Moscow 679–680, Rio 681–682, Singapore 683–684, London 685–686.
   */
  static final int SHEET1_MORE_GAMES_AND_FREE_CHAT  = 667;// More Games,+ FREE CHAT
  static final int SHEET1_FREE_CHAT  = 666;
  static final int SHEET1_NO_PREVIEW  = 665;// No Preview
  static final int SHEET1_LOCATION  = 664;// Location:
  /**
   * 686 follows SHEET1_INTRO_LONDON_1 (685) and completes the London pair.
   */
  static final int SHEET1_NTRO_LONDON_2  = 686;
  static final int SHEET1_INTRO_LONDON_1  = 685;
  static final int SHEET1_INTRO_SINGAPORE_2  = 684;
  static final int SHEET1_INTRO_SINGAPORE_1  = 683;
  static final int SHEET1_INTRO_RIO_2  = 682;
  static final int SHEET1_INTRO_RIO_1  = 681;
  static final int SHEET1_INTRO_MOSCOW_2  = 680;
  static final int SHEET1_INTRO_MOSCOW_1  = 679;
  static final int SHEET1_INTRO_MIAMI_2  = 678;
  static final int SHEET1_INTRO_MIAMI_1  = 677;
  static final int SHEET1_WELCOME_TO_DIARY  = 670;// Welcome to Diary
  static final int SHEET1_WELCOME_TO_WORLD_TOUR  = 669;// Welcome to World Tour
  static final int SHEET1_WELCOME_TO_INSTANT_PLAY  = 668;// Welcome to Instant Play
  static final int SHEET1_INTRO_FREE_PLAY  = 673;// Free Play
  static final int SHEET1_INTRO_CAREER  = 672;// Career
  static final int SHEET1_INTRO_WELCOME_IN  = 671;// Welcome!
  static final int SHEET1_INTRO_PARIS_2  = 676;
  static final int SHEET1_INTRO_PARIS_1  = 675;
  static final int SHEET1_INTRO_PROFILE  = 674;

  /**
   * In-game messages 265–271 are declared from the highest down: 5 cards saved 265, 5 in a row
   * 266, You WIN 267, lose by no moves 268, lose by time 269, 4 aces saved 270, unlocked location
   * 271.
   */
  static final int SHEET1_MESSAGE_UNLOCKED_LOCATION  = 271;
  static final int SHEET1_MESSAGE_4_ACES_SAVED  = 270;
  static final int SHEET1_MESSAGE_YOU_LOSE_TIME  = 269;// You lose by time.
  static final int SHEET1_MESSAGE_YOU_LOSE  = 268;// You lose by no moves.
  static final int SHEET1_MESSAGE_YOU_WIN  = 267;// You WIN
  static final int SHEET1_MESSAGE_5_CARDS_SAVED_IN_ROW  = 266;// 5 cards saved in a row!
  static final int SHEET1_MESSAGE_5_CARDS_SAVED  = 265;
  static final int SHEET1_IGP_MORE_GAMES  = 264;// MoreGames
  static final int SHEET1_IGP_MORE_GAMES_TITLE  = 263;
  /**
   * Riddle-flow texts run 278–285: New Riddles 278, the first riddle 279, the title 280, three
   * prompts at 281–283, then correct 284 and incorrect 285.
   */
  static final int SHEET1_FORTUNE_NO_FREE_RIDDLE	  = 283;
  static final int SHEET1_FORTUNE_PREPARE  = 282;
  static final int SHEET1_FORTUNE_WANT_KNOW  = 281;
  static final int SHEET1_FORTUNE_RIDDLE_TITLE  = 280;// Riddle
  static final int SHEET1_FORTUNE_RIDDLE_FIRST  = 279;

  static final int SHEET1_FORTUNE_ANSWER_INCORRECT  = 285;
  static final int SHEET1_FORTUNE_ANSWER_CORRECT  = 284;

  /**
   * The singular and plural forms are adjacent at 358 and 359, between the last riddle part (357)
   * and the first card reading (360).
   */
  static final int SHEET1_FORTUNE_JOCKER  = 358;//Jocker
  static final int SHEET1_FORTUNE_JOCKERS  = 359;//Jockers
  static final int SHEET1_FORTUNE_NEW_RIDDLES  = 278;

  /**
   * Card readings fill 360–463 as two blocks of 52: the _1 texts at 360–411 and the _2 texts at
   * 412–463, so X_2 = X_1 + 52. Within a block, the suit letters come in the order D, H, C, S,
   * each 13 apart, and the ranks go 2 to 10, then J, Q, K, A. Counting J, Q, K, A as 11–14, value
   * = 360 + 13·suit + (rank − 2) + 52·(part − 1), so 7S_1 is 360 + 39 + 5 = 404.
   */
  static final int SHEET1_FORTUNE_AC_1  = 398;
  static final int SHEET1_FORTUNE_AC_2  = 450;
  static final int SHEET1_FORTUNE_AD_1  = 372;
  static final int SHEET1_FORTUNE_AD_2  = 424;
  static final int SHEET1_FORTUNE_AH_1  = 385;
  static final int SHEET1_FORTUNE_AH_2  = 437;
  static final int SHEET1_FORTUNE_AS_1  = 411;
  static final int SHEET1_FORTUNE_AS_2  = 463;
  static final int SHEET1_FORTUNE_JC_1  = 395;
  static final int SHEET1_FORTUNE_JC_2  = 447;
  static final int SHEET1_FORTUNE_JD_1  = 369;
  static final int SHEET1_FORTUNE_JD_2  = 421;
  static final int SHEET1_FORTUNE_JH_1  = 382;
  static final int SHEET1_FORTUNE_JH_2  = 434;
  static final int SHEET1_FORTUNE_JS_1  = 408;
  static final int SHEET1_FORTUNE_JS_2  = 460;
  static final int SHEET1_FORTUNE_KC_1  = 397;
  static final int SHEET1_FORTUNE_KC_2  = 449;
  static final int SHEET1_FORTUNE_KD_1  = 371;
  static final int SHEET1_FORTUNE_KD_2  = 423;
  static final int SHEET1_FORTUNE_KH_1  = 384;
  static final int SHEET1_FORTUNE_KH_2  = 436;
  static final int SHEET1_FORTUNE_KS_1  = 410;
  static final int SHEET1_FORTUNE_KS_2  = 462;
  static final int SHEET1_FORTUNE_QC_1  = 396;
  static final int SHEET1_FORTUNE_QC_2  = 448;
  static final int SHEET1_FORTUNE_QD_1  = 370;
  static final int SHEET1_FORTUNE_QD_2  = 422;
  static final int SHEET1_FORTUNE_QH_1  = 383;
  static final int SHEET1_FORTUNE_QH_2  = 435;
  static final int SHEET1_FORTUNE_QS_1  = 409;
  static final int SHEET1_FORTUNE_QS_2  = 461;
  static final int SHEET1_FORTUNE_10C_1  = 394;
  static final int SHEET1_FORTUNE_10C_2  = 446;
  static final int SHEET1_FORTUNE_10D_1  = 368;
  static final int SHEET1_FORTUNE_10D_2  = 420;
  static final int SHEET1_FORTUNE_10H_1  = 381;
  static final int SHEET1_FORTUNE_10H_2  = 433;
  static final int SHEET1_FORTUNE_10S_1  = 407;
  static final int SHEET1_FORTUNE_10S_2  = 459;
  static final int SHEET1_FORTUNE_2C_1  = 386;
  static final int SHEET1_FORTUNE_2C_2  = 438;
  static final int SHEET1_FORTUNE_2D_1  = 360;
  static final int SHEET1_FORTUNE_2D_2  = 412;
  static final int SHEET1_FORTUNE_2H_1  = 373;
  static final int SHEET1_FORTUNE_2H_2  = 425;
  static final int SHEET1_FORTUNE_2S_1  = 399;
  static final int SHEET1_FORTUNE_2S_2  = 451;
  static final int SHEET1_FORTUNE_3C_1  = 387;
  static final int SHEET1_FORTUNE_3C_2  = 439;
  static final int SHEET1_FORTUNE_3D_1  = 361;
  static final int SHEET1_FORTUNE_3D_2  = 413;
  static final int SHEET1_FORTUNE_3H_1  = 374;
  static final int SHEET1_FORTUNE_3H_2  = 426;
  static final int SHEET1_FORTUNE_3S_1  = 400;
  static final int SHEET1_FORTUNE_3S_2  = 452;
  static final int SHEET1_FORTUNE_4C_1  = 388;
  static final int SHEET1_FORTUNE_4C_2  = 440;
  static final int SHEET1_FORTUNE_4D_1  = 362;
  static final int SHEET1_FORTUNE_4D_2  = 414;
  static final int SHEET1_FORTUNE_4H_1  = 375;
  static final int SHEET1_FORTUNE_4H_2  = 427;
  static final int SHEET1_FORTUNE_4S_1  = 401;
  static final int SHEET1_FORTUNE_4S_2  = 453;
  static final int SHEET1_FORTUNE_5C_1  = 389;
  static final int SHEET1_FORTUNE_5C_2  = 441;
  static final int SHEET1_FORTUNE_5D_1  = 363;
  static final int SHEET1_FORTUNE_5D_2  = 415;
  static final int SHEET1_FORTUNE_5H_1  = 376;
  static final int SHEET1_FORTUNE_5H_2  = 428;
  static final int SHEET1_FORTUNE_5S_1  = 402;
  static final int SHEET1_FORTUNE_5S_2  = 454;
  static final int SHEET1_FORTUNE_6C_1  = 390;
  static final int SHEET1_FORTUNE_6C_2  = 442;
  static final int SHEET1_FORTUNE_6D_1  = 364;
  static final int SHEET1_FORTUNE_6D_2  = 416;
  static final int SHEET1_FORTUNE_6H_1  = 377;
  static final int SHEET1_FORTUNE_6H_2  = 429;
  static final int SHEET1_FORTUNE_6S_1  = 403;
  static final int SHEET1_FORTUNE_6S_2  = 455;
  static final int SHEET1_FORTUNE_7C_1  = 391;
  static final int SHEET1_FORTUNE_7C_2  = 443;
  static final int SHEET1_FORTUNE_7D_1  = 365;
  static final int SHEET1_FORTUNE_7D_2  = 417;
  static final int SHEET1_FORTUNE_7H_1  = 378;
  static final int SHEET1_FORTUNE_7H_2  = 430;
  static final int SHEET1_FORTUNE_7S_1  = 404;
  static final int SHEET1_FORTUNE_7S_2  = 456;
  static final int SHEET1_FORTUNE_8C_1  = 392;
  static final int SHEET1_FORTUNE_8C_2  = 444;
  static final int SHEET1_FORTUNE_8D_1  = 366;
  static final int SHEET1_FORTUNE_8D_2  = 418;
  static final int SHEET1_FORTUNE_8H_1  = 379;
  static final int SHEET1_FORTUNE_8H_2  = 431;
  static final int SHEET1_FORTUNE_8S_1  = 405;
  static final int SHEET1_FORTUNE_8S_2  = 457;
  static final int SHEET1_FORTUNE_9C_1  = 393;
  static final int SHEET1_FORTUNE_9C_2  = 445;
  static final int SHEET1_FORTUNE_9D_1  = 367;
  static final int SHEET1_FORTUNE_9D_2  = 419;
  static final int SHEET1_FORTUNE_9H_1  = 380;
  static final int SHEET1_FORTUNE_9H_2  = 432;
  static final int SHEET1_FORTUNE_9S_1  = 406;
  static final int SHEET1_FORTUNE_9S_2  = 458;
  /**
   * Riddles come in six groups of six, each riddle in an A part and a B part, filling 286–357.
   * RIDDLE_g_rA is 286 + 12(g − 1) + 2(r − 1), and the B part is one more. Groups are declared
   * from 6 down to 1, but values rise with g: RIDDLE_4_3A is 286 + 36 + 4 = 326.
   */
  static final int SHEET1_FORTUNE_RIDDLE_6_1A = 346;
  static final int SHEET1_FORTUNE_RIDDLE_6_1B = 347;
  static final int SHEET1_FORTUNE_RIDDLE_6_2A = 348;
  static final int SHEET1_FORTUNE_RIDDLE_6_2B = 349;
  static final int SHEET1_FORTUNE_RIDDLE_6_3A = 350;
  static final int SHEET1_FORTUNE_RIDDLE_6_3B = 351;
  static final int SHEET1_FORTUNE_RIDDLE_6_4A = 352;
  static final int SHEET1_FORTUNE_RIDDLE_6_4B = 353;
  static final int SHEET1_FORTUNE_RIDDLE_6_5A = 354;
  static final int SHEET1_FORTUNE_RIDDLE_6_5B = 355;
  static final int SHEET1_FORTUNE_RIDDLE_6_6A = 356;
  static final int SHEET1_FORTUNE_RIDDLE_6_6B = 357;
  static final int SHEET1_FORTUNE_RIDDLE_5_1A = 334;
  static final int SHEET1_FORTUNE_RIDDLE_5_1B = 335;
  static final int SHEET1_FORTUNE_RIDDLE_5_2A = 336;
  static final int SHEET1_FORTUNE_RIDDLE_5_2B = 337;
  static final int SHEET1_FORTUNE_RIDDLE_5_3A = 338;
  static final int SHEET1_FORTUNE_RIDDLE_5_3B = 339;
  static final int SHEET1_FORTUNE_RIDDLE_5_4A = 340;
  static final int SHEET1_FORTUNE_RIDDLE_5_4B = 341;
  static final int SHEET1_FORTUNE_RIDDLE_5_5A = 342;
  static final int SHEET1_FORTUNE_RIDDLE_5_5B = 343;
  static final int SHEET1_FORTUNE_RIDDLE_5_6A = 344;
  static final int SHEET1_FORTUNE_RIDDLE_5_6B = 345;
  static final int SHEET1_FORTUNE_RIDDLE_4_1A = 322;
  static final int SHEET1_FORTUNE_RIDDLE_4_1B = 323;
  static final int SHEET1_FORTUNE_RIDDLE_4_2A = 324;
  static final int SHEET1_FORTUNE_RIDDLE_4_2B = 325;
  static final int SHEET1_FORTUNE_RIDDLE_4_3A = 326;
  static final int SHEET1_FORTUNE_RIDDLE_4_3B = 327;
  static final int SHEET1_FORTUNE_RIDDLE_4_4A = 328;
  static final int SHEET1_FORTUNE_RIDDLE_4_4B = 329;
  static final int SHEET1_FORTUNE_RIDDLE_4_5A = 330;
  static final int SHEET1_FORTUNE_RIDDLE_4_5B = 331;
  static final int SHEET1_FORTUNE_RIDDLE_4_6A = 332;
  static final int SHEET1_FORTUNE_RIDDLE_4_6B = 333;
  static final int SHEET1_FORTUNE_RIDDLE_3_1A = 310;
  static final int SHEET1_FORTUNE_RIDDLE_3_1B = 311;
  static final int SHEET1_FORTUNE_RIDDLE_3_2A = 312;
  static final int SHEET1_FORTUNE_RIDDLE_3_2B = 313;
  static final int SHEET1_FORTUNE_RIDDLE_3_3A = 314;
  static final int SHEET1_FORTUNE_RIDDLE_3_3B = 315;
  static final int SHEET1_FORTUNE_RIDDLE_3_4A = 316;
  static final int SHEET1_FORTUNE_RIDDLE_3_4B = 317;
  static final int SHEET1_FORTUNE_RIDDLE_3_5A = 318;
  static final int SHEET1_FORTUNE_RIDDLE_3_5B = 319;
  static final int SHEET1_FORTUNE_RIDDLE_3_6A = 320;
  static final int SHEET1_FORTUNE_RIDDLE_3_6B = 321;
  static final int SHEET1_FORTUNE_RIDDLE_2_1A = 298;
  static final int SHEET1_FORTUNE_RIDDLE_2_1B = 299;
  static final int SHEET1_FORTUNE_RIDDLE_2_2A = 300;
  static final int SHEET1_FORTUNE_RIDDLE_2_2B = 301;
  static final int SHEET1_FORTUNE_RIDDLE_2_3A = 302;
  static final int SHEET1_FORTUNE_RIDDLE_2_3B = 303;
  static final int SHEET1_FORTUNE_RIDDLE_2_4A = 304;
  static final int SHEET1_FORTUNE_RIDDLE_2_4B = 305;
  static final int SHEET1_FORTUNE_RIDDLE_2_5A = 306;
  static final int SHEET1_FORTUNE_RIDDLE_2_5B = 307;
  static final int SHEET1_FORTUNE_RIDDLE_2_6A = 308;
  static final int SHEET1_FORTUNE_RIDDLE_2_6B = 309;
  static final int SHEET1_FORTUNE_RIDDLE_1_1A = 286;
  static final int SHEET1_FORTUNE_RIDDLE_1_1B = 287;
  static final int SHEET1_FORTUNE_RIDDLE_1_2A = 288;
  static final int SHEET1_FORTUNE_RIDDLE_1_2B = 289;
  static final int SHEET1_FORTUNE_RIDDLE_1_3A = 290;
  static final int SHEET1_FORTUNE_RIDDLE_1_3B = 291;
  static final int SHEET1_FORTUNE_RIDDLE_1_4A = 292;
  static final int SHEET1_FORTUNE_RIDDLE_1_4B = 293;
  static final int SHEET1_FORTUNE_RIDDLE_1_5A = 294;
  static final int SHEET1_FORTUNE_RIDDLE_1_5B = 295;
  static final int SHEET1_FORTUNE_RIDDLE_1_6A = 296;
  static final int SHEET1_FORTUNE_RIDDLE_1_6B = 297;

  // Diary

  static final int SHEET1_DIARY_BRONZE = 516;//Bronze
  static final int SHEET1_DIARY_SILVER = 515;//Silver
  static final int SHEET1_DIARY_GOLD = 514;//Gold
  static final int SHEET1_DIARY_PATIENCE = 513;//Patience

  static final int SHEET1_DIARY_CHOOSE_PATIENCE = 517;//Choose Patience

  static final int SHEET1_DIARY_MY_ACHIV = 510;//My Achiv.
  static final int SHEET1_DIARY_MY_STATS = 511;//My Stats
  static final int SHEET1_DIARY_MY_PROFILE = 512;//My Profile

  /**
   * Diary navigation labels are 507–512: Browse 507, My Diary 508, My Riddles 509, My Achiv. 510,
   * My Stats 511, My Profile 512.
   */
  static final int SHEET1_DIARY_MY_DIARY = 508;//My Diary
  static final int SHEET1_DIARY_MY_RIDDLES = 509;//My Riddles
  static final int SHEET1_DIARY_BROWSE = 507;//Browse

  /**
   * 476–505 form six groups of five: NO_GAME at 476–480, then PERCENT_0, _35, _60, _99 and _100.
   * The k-th entry of group g (0 for NO_GAME up to 5 for 100) is 476 + 5g + (k − 1), so
   * PERCENT_60_3 is 476 + 15 + 2 = 493. All five entries in a group share one trailing comment, so
   * only the suffix tells them apart.
   */
  static final int SHEET1_DIARY_PERCENT_0_1 = 481;//0 %
  static final int SHEET1_DIARY_PERCENT_0_2 = 482;//0 %
  static final int SHEET1_DIARY_PERCENT_0_3 = 483;//0 %
  static final int SHEET1_DIARY_PERCENT_0_4 = 484;//0 %
  static final int SHEET1_DIARY_PERCENT_0_5 = 485;//0 %

  static final int SHEET1_DIARY_PERCENT_35_1 = 486;//35 %
  static final int SHEET1_DIARY_PERCENT_35_2 = 487;//35 %
  static final int SHEET1_DIARY_PERCENT_35_3 = 488;//35 %
  static final int SHEET1_DIARY_PERCENT_35_4 = 489;//35 %
  static final int SHEET1_DIARY_PERCENT_35_5 = 490;//35 %

  static final int SHEET1_DIARY_PERCENT_60_1 = 491;//60 %
  static final int SHEET1_DIARY_PERCENT_60_2 = 492;//60 %
  static final int SHEET1_DIARY_PERCENT_60_3 = 493;//60 %
  static final int SHEET1_DIARY_PERCENT_60_4 = 494;//60 %
  static final int SHEET1_DIARY_PERCENT_60_5 = 495;//60 %

  static final int SHEET1_DIARY_PERCENT_99_1 = 496;//99 %
  static final int SHEET1_DIARY_PERCENT_99_2 = 497;//99 %
  static final int SHEET1_DIARY_PERCENT_99_3 = 498;//99 %
  static final int SHEET1_DIARY_PERCENT_99_4 = 499;//99 %
  static final int SHEET1_DIARY_PERCENT_99_5 = 500;//99 %

  static final int SHEET1_DIARY_PERCENT_100_1 = 501;//100 %
  static final int SHEET1_DIARY_PERCENT_100_2 = 502;//100 %
  static final int SHEET1_DIARY_PERCENT_100_3 = 503;//100 %
  static final int SHEET1_DIARY_PERCENT_100_4 = 504;//100 %
  static final int SHEET1_DIARY_PERCENT_100_5 = 505;//100 %

  /**
   * NO_GAME_1 to NO_GAME_5 come first by value (476–480), ahead of the percentage groups, even
   * though they are declared after them.
   */
  static final int SHEET1_DIARY_NO_GAME_1 = 476;
  static final int SHEET1_DIARY_NO_GAME_2 = 477;
  static final int SHEET1_DIARY_NO_GAME_3 = 478;
  static final int SHEET1_DIARY_NO_GAME_4 = 479;
  static final int SHEET1_DIARY_NO_GAME_5 = 480;

  /**
   * Date suffixes are 258–261, with the general suffix first: ONE = GENERAL + 1, TWO = GENERAL +
   * 2, THREE = GENERAL + 3. So a selector of 0 for the general case and 1–3 otherwise maps to 258
   * + selector, for example 2 → 260.
   */
  static final int SHEET1_DIARY_DATE_SUFFIX_ONE = 259;//st
  static final int SHEET1_DIARY_DATE_SUFFIX_TWO = 260;//nd
  static final int SHEET1_DIARY_DATE_SUFFIX_THREE = 261;//rd
  static final int SHEET1_DIARY_DATE_SUFFIX_GENERAL = 258;//th
  /**
   * Played Today (256) and Won Today (257) sit just below the date suffixes that start at 258.
   */
  static final int SHEET1_DIARY_PLAYED_TODAY = 256;// Played Today!!!!
  static final int SHEET1_DIARY_WON_TODAY = 257;// WON TODAY!!!!


  // END Diary

}
