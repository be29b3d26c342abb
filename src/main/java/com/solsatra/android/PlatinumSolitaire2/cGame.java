package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds the game's state and constants as static members, so every caller reads and writes one
 * shared copy no matter how many cGame objects exist.
 */
public class cGame extends SceneEngine {
	//===================================================================================
	//  STATIC VARIABLES
	//===================================================================================

	public static int _state;
	/**
	 * Fields that are never assigned start at 0 under Java's default values, so any state constant
	 * equal to 0 is also the state at startup.
	 */
	public static int _sub_state;
	public static int _next_state;			// to which state the app should go after processing the current state
	public static int _last_state;			// state which was running before changing the current state
	public static int _last_soundID;
	public static int _last_soundCount;
	public static int _loadToState;
	public static int _loading_state;
	public static boolean _use_constructor;	// specifies if the current state will call its constructor
	public static boolean _use_destructor;	// specifies if the current state will call its destructor

	static boolean isGameModeTimeAttack;
	public static int[] m_LoadingMap; 		// data map used for the loading screen

	public static Thread 				_thread;

	public static Graphics				_g;
	public static Image					g_imgBackBuffer;
	public static Graphics				g_graBackBuffer;

	final static int THREAD_TYPE_BASIC = 0;
	final static int THREAD_TYPE_CAMERA = 1;
	final static int THREAD_TYPE_OBJECT = 2;
	final static int THREAD_TYPE_SI = 3;

	/**
	 * Layer commands take 20 to 24 in sequence. The palette command stands apart at 100, so new
	 * layer commands can use 25 onward without meeting it.
	 */
	static final int CCMD_OBJ_LAYER					= 20;
	static final int CCMD_OBJ_LAYER_SET_POS			= 21;
	static final int CCMD_OBJ_LAYER_SET_ANIM		= 22;
	static final int CCMD_OBJ_LAYER_ADD_FLAGS		= 23;
	static final int CCMD_OBJ_LAYER_REMOVE_FLAGS	= 24;

	static final int CCMD_OBJ_LAYER_SET_PALETTE		= 100;

	//===================================================================================
	//  CONSTANTS
	//===================================================================================

	public static final int MAX_PARAMS 				= 14;
	public static final int MAX_OBJECTS 			= 50;
	public static final int MAX_VIEW_CARD			= 8;
	static final int WAIT_FRAME						= 14;

	/**
	 * The waiting state is 0, the default value of an int field, so an unset simulate state reads
	 * as waiting.
	 */
	final static int SIMULATE_STATE_WAITING				= 0;
	final static int SIMULATE_STATE_SIM_UP				= 1;
	final static int SIMULATE_STATE_SIM_WAIT_ON_SUIT	= 2;
	final static int SIMULATE_STATE_SIM_WAIT_DOWN		= 3;
	final static int SIMULATE_STATE_SIM_PAUSE			= 4;

	/**
	 * Both palette markers are negative and differ from each other, so "no palette" and "rebuild
	 * all" stay distinct. Neither can equal a non-negative index.
	 */
	final static int LS_PAL_NONE			= -1; 	// specifies no value for the current palette
	final static int LS_PAL_BUILD_ALL		= -2; 	// specifies a "flag" that indicates that the palette must be built again
	final static int LS_MASK_NONE			= -1; 	// specifies no value for the current mask

	final static int TIME_REFRESH			= 200;
	/**
	 * Skip sizes equal the widths in bytes of Java's byte, short and int (1, 2 and 4), and they
	 * must stay in step with those types.
	 */
	final static int SKIP_BYTE				= 1;
	final static int SKIP_SHORT				= 2;
	final static int SKIP_INT				= 4;

	public final static int SCROLL_DY		= 6;

	//===================================================================================
	//  RMS NAMES  
	//===================================================================================  
	public static final String RMS_ACCOUNT = "act";
	public static final String RMS_SETTINGS = "cfg"; 					//the game settings
	public static final String RMS_TMP = "tmp";

	public static final int RMS_SETTING_SHOW_UNLOCKING_LOCATION 	= 0;
	public static final int RMS_SETTING_SHOW_UNLOCKING_GAME 		= 1;
	public static final int RMS_SETTING_WAS_INTRO_CARREER 			= 2;
	public static final int RMS_SETTING_WAS_INTRO_FREE_PLAY 		= 3;
	public static final int RMS_SETTING_WAS_INTRO_DIARY 			= 4;
	public static final int RMS_SETTING_LOCATION_INTRO 				= 5;
	public static final int RMS_SETTING_OWNER_ENABLE 				= 6;
	public static final int RMS_SETTING_ZOOM_ENABLE 				= 7;
	public static final int RMS_SETTING_INSTANT_TIME_ATTACK 		= 8;
	public static final int RMS_SETTING_TABLEWARE_ENABLE 			= 9;
	/**
	 * The count is one more than the highest setting index, 9. A new RMS_SETTING_ index takes
	 * value 10, and this count must grow with it.
	 */
	public static final int RMS_SETTING_COUNT 						= 10;

	public static final String RMS_SAVE_CARDS_INSTANT 				= "sc_ins";
	public static final String RMS_SAVE_CARDS_CAREER 				= "sc_car";
	public static final int RMS_SAVE_CARDS_BUF_SIZE 				= 2000;

	static final int AR_CURRENT_OFFSET 		= -1;
  
	/**
	 * The two soft-key markers, -1 and -2, must stay different from each other, because "no key"
	 * and "leave unchanged" are separate requests.
	 */
	public final static int SOFT_KEY_NO_KEY 	= -1;
	public final static int SOFT_KEY_DONT_CHANGE= -2;


	public static final int MAIN_MENU_SELECT_WORLD_TOUR = 0;
	public static final int MAIN_MENU_SELECT_INSTANT_PLAY = 1;
	public static final int MAIN_MENU_SELECT_MY_PROFILE = 2;
	public static final int MAIN_MENU_SELECT_IGP = 3;
	public static final int MAIN_MENU_SELECT_OPTIONS = 4;
	public static final int MAIN_MENU_SELECT_HELP = 5;
	public static final int MAIN_MENU_SELECT_ABOUT = 6;
	public static final int MAIN_MENU_SELECT_EXIT = 7;

	//RMS names for riddles
	public static final String RIDDLES_NAME = "rdn";
	public static final String RIDDLE_INDEX	= "rdi";

	static final int RIDDLE_LOCKED = 0;
	static final int RIDDLE_FREE = 1;
	static final int RIDDLE_SOLVED = 2;

	public static final int PHRASE_NO_GAME = 1;
	public static final int PHRASE_PERCENT = 2;

	public static final int PICTS_EMPTY = 100;

	//Action constants
	public static final int ACTION_NONE  	= 0;
	public static final int ACTION_LEFT		= 1;
	public static final int ACTION_RIGHT 	= 2;
	public static final int ACTION_UP  		= 3;
	public static final int ACTION_DOWN		= 4;
	public static final int ACTION_SELECT	= 5;
	public static final int ACTION_LEFT_UP	= 6;
	public static final int ACTION_RIGHT_UP		= 7;
	public static final int ACTION_LEFT_DOWN	= 8;
	public static final int ACTION_RIGHT_DOWN	= 9;
	public static final int ACTION_HOLD			= 10;

	/**
	 * Hand commands are negative bytes (-126 and -125), so they never equal an ACTION_ code, all
	 * of which run from 0 to 10.
	 */
	public static final byte ACTION_MOVE_HAND		= (byte)-126;

	public static final byte ACTION_HAND_ACTION		= (byte)-125;

	//****************************************************************
	static final int MAX_UNDO_COMMAND_COUNT  = 100;
	static final int UNDO_MODE_UNDO = 1;
	static final int UNDO_MODE_REDO = 2;

	public static final int UNDO_OP_TAKE               = 1;
	public static final int UNDO_OP_PUT                = 2;
	public static final int UNDO_OP_AUTO_TURN          = 3;

	public static final int UNDO_OP_DECK               = 4;
	public static final int UNDO_OP_HAC_SOL            = 5;

	public static final int UNDO_OP_HAC_GC             = 6;
	public static final int UNDO_OP_HAC_GC2            = 7;

	public static final int UNDO_OP_CLICK_ON_GAME_FIELD  = 8;
	public static final int UNDO_OP_2CARDS_ON_GAME_FIELD = 9;
	public static final int UNDO_OP_PUT_CARD_FROM_DECK   = 10;

	public static final int UNDO_OP_TURN_DECK                 = 11;
	public static final int UNDO_OP_CARDS_REPLACE_PYRAMID     = 12;

	public static final int UNDO_OP_CARDS_REPLACE_MONTECARLO  = 13;
	public static final int UNDO_OP_CARDS_REPLACE_SPIDER      = 14;

	public static final int UNDO_OP_CARDS_REPLACE_DECK        = 15;

	public static final int UNDO_OP_FREE_CELL                 = 16;
	public static final int UNDO_REDO_BUFFER_SIZE             = 5500;       // 5.5k
	/**
	 * With chunks capped at 1100 bytes, the 5500-byte buffer holds exactly five full-size chunks
	 * (5500 / 1100 = 5). Raising this cap lowers that number unless the buffer grows too.
	 */
	public static final int UNDO_REDO_MAX_CHUNK_DATA_SIZE = 1100;

	public static final int UNDO_REDO_MAX_CACHE_CMD_COUNT = 7;

	//===================================================================================
	//  CAREER SPECIFIC VARIABLES
	//===================================================================================
	public static final String TUTORIAL_RMS_NAME 	= "tut";

	public static final int TUTORIAL_GAME_COUNT 	= 15;
	public static final int TUTOR_MONTE_CARLO 		= 0;
	public static final int TUTOR_GOLF 				= 1;
	public static final int TUTORIAL_SAVE_PARAM_MAX_SIZE = 100;

	//System rms

	public static final String BONUS_RMS_NAME = "bnsname";
	public static final String DIARY_RMS_NAME = "dr";
	public static final String DIARY_TODAY_RMS_NAME = "drtd";
	public static final String DIARY_PICTS_RMS_NAME = "drpc";
	public static final String GAMES_COMPLETE_RMS_NAME = "gcm";
	public static final String GAMES_LOCKED_RMS_NAME = "glk";
	public static final String BONUS_SYSTEM_RMS_NAME = "bnr";

	public static final int DIARY_SIZE = 1000;
	public static final int DIARY_TODAY_SIZE = 100;
	public static final int DIARY_PICTS_SIZE = 64;

	//operations
	public static final int OP_PICTS_ADD 		= 1;
	public static final int OP_PICTS_REMOVE 	= 2;
	public static final int OP_PICTS_GET 		= 3;

	public static final int FILE_API_INIT 				= 1;
	public static final int FILE_API_OPEN_IMAGE 		= 2;
	public static final int FILE_API_CREATE_FILE_LIST 	= 3;

	//account statistics
	public static final int ACCOUNT_STATS_HIGHSCORE = 0;
	public static final int ACCOUNT_STATS_GAMES_PLAYED = 1;
	public static final int ACCOUNT_STATS_GAMES_WON = 2;
	/**
	 * Keep this equal to the number of statistics indices above, 0 to 2.
	 */
	public static final int ACCOUNT_STATS_COUNT = 3;

	//cards
	public static final int CARD_STACK_TYPE_HIDE_UP = 0;
	public static final int CARD_STACK_TYPE_HIDE_DOWN = 1;
	public static final int CARD_STACK_TYPE_HIDE_UP_DOWN = 2;

	//Bonuses
	public static final int BONUS_CARDS_COUNT = 4;
	public static final int BONUS_CARDS_GOLF_COUNT = 35;

	public static final int BONUS_NULL = -1;
	static final int BONUS_CARD_PAL_SILVER = 0;
	static final int BONUS_CARD_PAL_BRONZE = 1;
	static final int BONUS_CARD_PAL_GOLD = 2;

	//date
	static final int DATE_X = 31;
	static final int DATE_Y = 136;
	static final int DATE_DX = 30;
	static final int DATE_DY = 30;

	//map
	static final int MAP_STATE_WAIT_USER_INPUT = 0;
	static final int MAP_STATE_MOVE_CURSOR = 1;
	static final int MAP_MOVE_DX = 15;
	public static final int MAP_AIM_OFFSET_DN = 150;

	/**
	 * The constructor phase is 0 and the destructor phase is 2, with animation in between.
	 */
	static final int DEAL_STATE_CONSTRUCTOR = 0;
	static final int DEAL_STATE_ANIMATE = 1;
	static final int DEAL_STATE_DESTRUCTOR = 2;

	static final int DEAL_PARAM_TARGET_X = 0;
	static final int DEAL_PARAM_TARGET_Y = 1;
	static final int DEAL_PARAM_POS_X = 2;
	static final int DEAL_PARAM_POS_Y = 3;
	static final int DEAL_PARAM_DXDY = 4;
	/**
	 * Covers parameter indices 0 to 4. A new DEAL_PARAM_ index needs this count raised.
	 */
	static final int DEAL_PARAM_COUNT = 5;

	/**
	 * Hidden is 0, so an unset value of this kind reads as hidden.
	 */
	public static final int DEAL_HIDDEN = 0;
	public static final int DEAL_VISIBLE = 1;
	static final int DEAL_MIN_POS_X = 5;
	static final int DEAL_MIN_POS_Y = 5;

	/**
	 * Idle is -1 and the other hand actions start at 1, so no hand action constant here has value
	 * 0.
	 */
	public static final int HAND_ACTION_IDLE = -1;
	public static final int HAND_ACTION_TAKE_CARD_FROM_DECK = 1;
	public static final int HAND_ACTION_TURN_CARD			= 2;
	public static final int HAND_ACTION_TAKE_CARD			= 3;
	public static final int HAND_ACTION_PUT_CARD			= 4;
	public static final int HAND_ACTION_CLICK				= 5;
	public static final int HAND_ACTION_CLICK2				= 6;
	public static final int HAND_ACTION_TURN_DECK			= 7;
	public static final int HAND_ACTION_TAKE_CARD_FROM_DECK2= 8;
	public static final int HAND_ACTION_TURN_DECK2			= 9;

	public static final int HAND_POS_GAME_FIELD				= 0;
	public static final int HAND_POS_SUIT_STACK				= 1;
	public static final int HAND_POS_DECK					= 2;
	public static final int HAND_POS_DECK_STACK				= 3;
	public static final int HAND_POS_TEMP_STACK				= 4;
	public static final int HAND_POS_GAME_FIELD_RESERVE_PILE= 5;

	static final int OBJ_CARD = 1;
	static final int OBJ_CARD_PARAM_PALETTE = 0;
	static final int OBJ_CARD_PARAM_FRAME = 1;
	static final int OBJ_CARD_PARAM_VISIBLE = 2;

	static final int OBJ_CARD_ELEMENTS = 3;

	static final int OBJ_CARD_ELEMENTS_PARAM_PALETTE = 0;
	static final int OBJ_CARD_ELEMENTS_PARAM_FRAME = 1;
	static final int OBJ_CARD_ELEMENTS_PARAM_VISIBLE = 2;

	static final int OBJ_HAND = 2;
	static final int OBJ_HAND_PARAM_ANIM = 0;
	static final int OBJ_HAND_PARAM_VISIBLE = 1;

	/**
	 * Side codes are not declared in value order: up is 0, down 1, left 2, right 3, the diagonals
	 * 4 to 7, then 8 to 10. Stepping through sides by value gives up, down, left, right, not the
	 * order listed here.
	 */
	public static final int SIDE_UP = 0;
	public static final int SIDE_LEFT = 2;
	public static final int SIDE_RIGHT = 3;
	public static final int SIDE_DOWN = 1;
	public static final int SIDE_ANY_FREE = 8;
	public static final int SIDE_DOWN_LEFT = 6;
	public static final int SIDE_DOWN_RIGHT = 7;
	public static final int SIDE_UP_LEFT = 4;
	public static final int SIDE_UP_RIGHT = 5;
	public static final int SIDE_CORNER_LEFT = 9;
	public static final int SIDE_CORNER_RIGHT = 10;

	public static final int AUTO_MOVE_TAKE_CARD = 0;
	public static final int AUTO_MOVE_PLACE_CARD = 1;
	public static final int AUTO_MOVE_HAND_TO_CARD = 2;
	public static final int AUTO_MOVE_HAND_TO_SUIT_STACK = 3;
	public static final int AUTO_MOVE_HAND_TO_DECK_STACK = 4;
	public static final int AUTO_MOVE_HAND_TO_TEMP_STACK = 5;
	public static final int AUTO_MOVE_HAND_TO_OLD_POS = 6;
	public static final int AUTO_MOVE_CLICK = 7;
	public static final int AUTO_MOVE_CLICK2 = 8;
	public static final int AUTO_MOVE_TURN_CARD = 9;
	public static final int AUTO_MOVE_TAKE_CARD_FROM_DECK = 10;
	public static final int AUTO_MOVE_TURN_DECK = 11;

	static final int REPAINT_TABLE_NONE = 0;
	static final int REPAINT_TABLE_ALL = 1;
	static final int REPAINT_TABLE_ZONE = 2;
	static final int REPAINT_TABLE_HAND = 3;
	static final int REPAINT_TABLE_ZONE_HAND_ANIM = 4;

	final static int MAX_DEAL_CARD = 50;

	static final int DEAL_INFO_TIME = 0;
	static final int DEAL_INFO_TARGET_X = 1;
	static final int DEAL_INFO_TARGET_Y = 2;
	static final int DEAL_INFO_DX = 3;
	static final int DEAL_INFO_DY = 4;
	/**
	 * Covers info indices 0 to 4. DEAL_INFO_NULL is -1 so it can never match one of these indices.
	 */
	static final int DEAL_INFO_PARAM_COUNT = 5;
	static final int DEAL_INFO_NULL = -1;
	static int itemsCount;
	static final int DEAL_INFO_MAX_SIZE = 200;

	public static byte[] m_Deck;
	public static byte[] m_LastBonusCards;

	final static int DEAL_CARDS_COUNT = 10;
	final static int DEAL_BACK = 0;
	final static int DEAL_CARD_POSITION = 1;
	final static int DEAL_CARD_BACK = 0;
	final static int DEAL_CARD = 2;

	static final int ROW_PARAM_BEGIN = 0;
	static final int ROW_PARAM_END = 1;
	static final int ROW_PARAM_FIRST_LEFT = 2;
	static final int ROW_PARAM_FIRST_RIGHT = 3;

	static final int CARD_CLIP_MONTECARLO = 0;
	static final int CARD_CLIP_GOLF = 1;
	static final int CARD_CLIP_DECK = 2;
	static final int CARD_CLIP_PYRAMID = 3;
	static final int CARD_CLIP_FREE_CELL = 4;
	static final int CARD_CLIP_SOLITAIRE = 5;

	public static final int BONUS_INFO_PUT_CARD = 1;
	public static final int BONUS_INFO_TAKE_CARD = 2;
	public static final int BONUS_INFO_CARD_DEL = 3;
	public static final int BONUS_INFO_RESET = 4;
	public static final int BONUS_INFO_CLICK_CARD = 5;
	public static final int BONUS_INFO_TURN_DECK = 6;
	public static final int BONUS_INFO_TAKE_DECK = 7;

	public static GLLibPlayer gp_gameUnlocking;

	public static boolean lastUpTimeUpdated = false;

	public static GLLibPlayer[] m_arrows;

	public static boolean isGameWin, isGameLosed;
	public static boolean isShowCup;

	// cheat codes
	static final int CHEAT_GET_RIDDLE 		= 7799;
	static final int CHEAT_GET_DIARY_TEXT 	= 9977;
	static final int CHEAT_WIN2 			= 1111;
	static final int CHEAT_RELOAD_BONUSES 	= 3311;
	static final int CHEAT_BET_SECURE		= 1379;
	static final int CHEAT_CUP 				= 1133;
	static final int CHEAT_MOTION_SENSOR 	= 2222;
	public static boolean isBetSecured 		= false;

	public static boolean isRiddleEnable;

	/**
	 * Instant play is 0, the default value of an int field, so an unset game type reads as
	 * instant.
	 */
	static final int GAME_TYPE_INSTANT = 0;
	static final int GAME_TYPE_CAREER = 1;
	static final int GAME_TYPE_HELP = 2;
	static final int GAME_TYPE_TUTORIAL = 3;

	static final int PYRAMID_ANGLE_LEFT = 1;
	static final int PYRAMID_ANGLE_RIGHT = 2;

	static byte[][] m_GameField;
	public static byte[][] m_GameFieldHidden;

	public static final int FIELD_INFO_SUITE = 1;
	public static final int FIELD_INFO_COLUMN = 100;

	static final int INGAME_MESSAGE_STACK_SIZE 	= 5;

	//===================================================================================
	//  MODEL VARIABLES
	//===================================================================================

	public static final int FALLING_SUITS		= 0;
	public static final int FALLING_HOLE		= 1;

	static final int CARD_DEL_COLOR = 8882055;	//#878787

	public static GLLibPlayer[] gp_firework;
	public static boolean isNeedRepaintFalling;

	/**
	 * This flag, KEY_FLAG_FLIP_X and TRACK_FLAG_INTERPOLATE all equal 1. Each belongs to its own
	 * flag set, and putting two of them in one value would make them indistinguishable.
	 */
	static final int CINEMATIC_FLAG_LOOP 		= 1;
	static final int DBL_CLK_DELAY				= 200;
	static final int KEY_FLAG_FLIP_X			= 1;
	static final int KEY_FLAG_FLIP_Y			= 2;
	/**
	 * Hide and pause use high bits (1 << 23 = 8388608, 1 << 29 = 536870912), so they can be OR-ed
	 * with the flip bits 1 and 2 without overlap. A new key flag must avoid bits 0, 1, 23 and 29.
	 */
	static final int KEY_FLAG_HIDE				= 1 << 23;
	static final int KEY_FLAG_PAUSE				= 1 << 29;
	static final int MOTION_MAX_TIME			= 2500;
	static final int TRACK_FLAG_INTERPOLATE 	= 1;

	public static boolean isShowNextCombination 	 = false;
	public static boolean isTouchOK;
	static boolean isTouchConfirmed;
	public static boolean isTouchMoveL;
	public static boolean isTouchMoveR;
	public static boolean isTouchMoveU;
	public static boolean isTouchMoveD;
	public static boolean isTouching;

	public static boolean isCharMessNeadLoadState;
	public static boolean isCharMessUseConstructor;

	public static boolean isDialogUseConstructor;

	public static boolean isFortuneWasPrepare;

	public static GLLibPlayer gp_cardReplace;
	public static GLLibPlayer gp_character;
	public static GLLibPlayer gp_shuffle;
	public static GLLibPlayer gp_Stars;
	public static GLLibPlayer gp_GLLogo;
	public static boolean isDrawStarsAnim;
	public static boolean isUseSimpleCheck;
	public static boolean isFastHandSpeed;

	public static boolean isLoadingHasHint;

	public static final int	LOADING_COLOR_0_0		= -7206329;
	public static final int	LOADING_COLOR_0_1		= -1168748;
	public static final int	LOADING_COLOR_1_0		= -16281906;
	public static final int	LOADING_COLOR_1_1		= -7418907;
	public static final int	LOADING_COLOR_2_0		= -9037146;
	public static final int	LOADING_COLOR_2_1		= -5489498;
	public static final int	LOADING_COLOR_3_0		= -14538895;
	public static final int	LOADING_COLOR_3_1		= -12557150;
	public static final int	LOADING_COLOR_4_0		= -7986131;
	public static final int	LOADING_COLOR_4_1		= -1612448;
	public static final int	LOADING_COLOR_5_0		= -15251943;
	public static final int	LOADING_COLOR_5_1		= -2967481;

	public static final int DECK_COUNTER_ALIGN_NONE			= -1;
	public static final int DECK_COUNTER_ALIGN_LEFT			= 1;
	public static final int DECK_COUNTER_ALIGN_RIGHT		= 2;

	public static boolean isGuardsCollarAutoFirstCheck;

	/**
	 * will be set to true when hand anim is finished
	 */
	public static boolean isHandAnimOver;
	static byte[] m_IMAnimation;
	static byte[] m_IMPrize;
	static String[] m_IM;  

	public static boolean isFirstMakePrevAction;

	static short[] m_aAboutStringY;

	public static GLLibPlayer gp_hand;

	public static boolean isDrawFirework;

	public static boolean isCardDelayTouchHold;
	public static boolean isCardTouchHold;
	public static boolean isCardDelayTouched;
	public static boolean isCardTouched;

	public static boolean isSummaryShowNoMoney;
	public static boolean isMoveHandInited;
	public static boolean isAutoMoving;
	public static boolean isFastHandAction;
	public static boolean isAdvancedAutoMove;
	public static boolean isNeedRefreshBackBuffer;
	public static boolean isNoFreeMemory;
	public static boolean isNeedUpdateAfterDialog;

	public static StringBuffer m_TimeStringBuffer;
	public static StringBuffer m_MoneyStringBuffer;

	//yes/no dialogs
	public static final int YES_NO_RESTART 					= 0;
	public static final int YES_NO_PLAY_TUTORIAL 			= 1;
	public static final int YES_NO_NO_FREE_RIDDLES 			= 2;
	public static final int YES_NO_WANT_KNOW_PROPHECY 		= 3;
	public static final int YES_NO_FORTUNE_1_JOCKER 		= 4;
	public static final int YES_NO_FORTUNE_2_JOCKERS 		= 5;
	public static final int YES_NO_SOUND 					= 6;
	public static final int YES_NO_WANT_END_GAME 			= 7;
	public static final int YES_NO_WANT_EXIT_GAME_INGAME 	= 8;
	public static final int YES_NO_WANT_GO_TO_MENU 			= 9;
	public static final int YES_NO_GO_TO_LOCATION_MENU 		= 10;
	public static final int YES_NO_SKIP_TUTORIAL 			= 11;
	public static final int YES_NO_CHANGE_GAME 				= 12;
	public static final int YES_NO_RETRY 					= 13;
	public static final int YES_NO_ERASE_DATA 				= 14;
	public static final int YES_NO_WANT_SAVE_GAME 			= 15;
	public static final int YES_NO_WANT_LOAD_GAME 			= 16;
	public static final int YES_NO_WANT_EXIT_GAME_MMENU 	= 17;
	public static final int YES_NO_GO_TO_MAP 				= 18;

	/**
	 * The codes below and the CHEAT_ codes above are all four digits long, which is this length.
	 */
	final static int cheat_length = 4;
	final static int cheat_unlock_all = 1937;
	final static int cheat_loose = 9731;



}
