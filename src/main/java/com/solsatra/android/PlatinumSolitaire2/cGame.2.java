package com.solsatra.android.PlatinumSolitaire2;

import java.util.Calendar;
import java.util.Enumeration;

import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Image;

/**
 * Declares the shared static state used by the game: card stacks, bonus and
 * undo bookkeeping, dialog and diary fields, sprites, sound flags and the
 * constant tables.
 */
public class cGame extends SceneEngine {
    /**
     * Every field in this class is static, so all cGame instances share one copy of this state.
     * Fields without an initializer start as 0, false or null.
     */
    public static long m_nCurTime;
    public static int m_nCurFrame;
    public static int m_nWaitFrame;
    static long m_lTimer;
    static int m_nRepaintX;
    static int m_nRepaintY;
    static int m_nRepaintW;
    static int m_nRepaintH;
    public static int m_nRepaintTableMode;
    public static int m_nLoadElement;
    public static int m_nLoadingColor;
    public static int m_nLoading_step;
    public static int m_nLoading_steps_count;
    public static int m_nCurrentPage = 0;
    public static int m_nCurrentGame = 0;
    static int m_nGameType;
    public static int m_nPageCount = 0;
    public static int m_nSoftKeyFont = 0;
    public static int m_nCupStr1_X = 0;
    public static int m_nCupStr1_Y = 0;
    public static int m_nCupStr2_X = 0;
    public static int m_nCupStr2_Y = 0;
    public static int m_nCupStr3_X = 0;
    public static int m_nCupStr3_Y = 0;
    public static int m_nFortuneCard1 = 0;
    public static int m_nFortuneCard2 = 0;
    public static int m_nFortune_x1 = 0;
    public static int m_nFortune_x2 = 0;
    public static int m_nFortune_x3 = 0;
    public static int m_nCup_X = 0;
    public static int m_nCup_Y = 0;
    public static int m_nCup_Side = 0;
    static int m_nTempI = 0;
    static int m_nTempJ = 0;
    public static int m_nTempStackPos = 0;
    public static int m_nSuitStackPos = 0;
    public static int m_nTotal_Cards = 0;
    public static int m_nHandPos = 0;
    public static int m_nHandStackFirstX = 0;
    public static int m_nCurHolePos;
    /**
     * Starts at -1 instead of 0, which lies outside any array index range.
     */
    static int m_nIMStackPos = -1;
    public static boolean m_bPaused = false;
    public static boolean m_bWaitResume = false;
    public static long m_nLastTime = 0;
    public static long m_nIdleTime = 0;
    public static long m_nUpTime = 0;
    /**
     * Null until assigned. Calling a method on it before then throws NullPointerException.
     */
    public static Calendar m_calendar;
    static boolean sizeChanged = false;
    public static boolean m_bSelectDeck = false;
    public static boolean m_bUseCardFromDeck = false;
    public static boolean m_bZoomVisible = false;
    public static int m_nHandAction;
    static int m_nMenuIndex;
    public static int m_nInGameState;
    static int m_nMainCard;
    static int m_nMainMenuY;
    static int m_nMainMenuScene;
    static byte[] m_chooseButtonPath;
    public static int m_nIngameMenuIndex;
    public static int m_nIngameMenuItemsCount;
    public static int m_nIngameMenuScene;
    public static int m_nIngameSubMenuIndex;
    public static int m_nIngameSubMenuCount;
    public static int m_nIngameSubMenuScene;
    public static int m_nIngameCard;
    public static int m_nIngameIcon;
    public static int m_nArrowOffset;
    public static int m_nArrowX;
    public static int m_nArrowY;
    public static int m_nLSoftKey;
    public static int m_nRSoftKey;
    public static int m_nOldLSoftKey;
    public static int m_nOldRSoftKey;
    public static int m_nLastLSoftKey;
    public static int m_nLastRSoftKey;
    static int m_nMapCursorPosition = 0;
    public static int m_nNextCombinationIndex = 0;
    public static int m_nPlayedTime = 0;
    public static int m_nImageChooseState;
    public static boolean m_bFirstMove;
    public static boolean m_bFirstMoveCombo;
    public static int m_nLocationIndex = 2;
    public static int m_nLocationIntroPos;
    static byte[] m_locationInfoCurrent;
    static boolean m_bShowLocationUnlockMessage;
    public static int m_nCurrentAction;
    static int m_nCursorX;
    static int m_nCursorY;
    static int m_nClipX;
    static int m_nClipY;
    static int m_nClipW;
    static int m_nClipH;
    static int m_nEndCardX;
    static int m_nEndCardY;
    static int m_nCurCardX;
    static int m_nCurCardY;
    static int m_nCurCard;
    static int m_nCurCardStepX;
    static int m_nCurCardStepY;
    static int m_nEmptyX;
    static int m_nEmptyY;
    static int m_nSelectedCardX;
    static int m_nSelectedCardY;
    static int m_nClickCount;
    static int m_nCardSize;
    public static int m_nCardStackHideOffset;
    static int m_nFirstSequenceRank;
    static int m_nLastSequenceRank;
    static int m_nLastRow;
    static int m_nSequenceRow;
    static boolean m_bSequence;
    static int m_nFlowerGardenCurrent;
    static int m_nFlowerGardenFreeCard;
    static boolean m_bFreeCellFix;
    static boolean m_bUseBackImage;
    public static int m_nDiaryMenuIndex;
    public static int m_nNextCombination2;
    public static int m_nNextCombinationX;
    public static int m_nNextCombinationY;
    public static int m_nNextCombination;
    public static int m_nNextCombinationX2;
    public static int m_nNextCombinationY2;
    public static boolean m_nLastisShowNextCombination;
    public static int m_nLastCardPos;
    public static int oldtouchPyramidX;
    public static int oldtouchPyramidY;
    public static int m_nTutorialDrawScene = -1;
    public static int m_nTutorialDrawSceneY = 0;
    public static int m_nNextCombinationLastPos;
    public static int m_nTutorialStep;
    public static int m_nTutororialSelectLine;
    static int m_nTutorSelectedCardX;
    static int m_nTutorSelectedCardY;
    static int m_nTutorSelectedCardX2;
    static int m_nTutorSelectedCardY2;
    public static int m_nTutorialMessageTitle;
    public static boolean m_bTutorialhowAnimationBox;
    public static int m_nTutorialShowBoxSceneID;
    public static int m_nAccountMoney = 0;
    public static int m_nBetPos;
    public static int m_nCardsForBet;
    public static int m_nStartingMoney = 0;
    public static int m_nCharacterMess;
    public static int m_nCharMessNextState;
    public static int m_nMessageID;
    static int m_nCurrentPhrase;
    public static boolean m_bCheckBonus = false;
    public static boolean m_bBonusWin = false;
    public static boolean m_bIsDblClk = false;
    public static boolean m_bIsWasDblClick = false;
    public static boolean m_bLineComplete = false;
    public static int m_nPlayerBet = 0;
    public static long m_lCurrentTime = 0;
    public static int m_nFallingCardDir;
    public static int m_nAutoMovingCount;
    public static int m_nFallingCardY;
    public static int m_nFallingCardX;
    public static int m_nFallingType;
    public static int m_nFallingStack_X;
    public static int m_nFallingStack_Y;
    public static int m_nFallingStack;
    public static int m_nFallingStackPos;
    public static int m_nFallingStackStep;
    public static int m_nGameSolvedSpeed;
    public static int m_nGameSolvedState;
    static int m_nDealInfoPos;
    static int m_nDealInfo_pause;
    static long m_lDealInfo_time;
    public static int m_nMaxCardsInStack;
    public static int m_nVisibleCardsInStack;
    public static int m_nStackLastCard_Y;
    public static int m_nLinesCount;
    public static int m_nMaxLines;
    public static int m_nReplaceCount;
    /**
     * Null until allocated, like m_nStarsPos and m_nAccountStats.
     */
    public static int[] m_nAutoMoveSteps;
    public static int m_nAutoMovePos;
    static int m_nLastKeyFlagPressed;
    static long m_lMotionTime = 0;
    static long m_lMotionTimeX;
    static int m_nMotionX = 0;
    static int m_nMotionX0 = 0;
    static int m_nMotionY = 0;
    static int m_nMotionY0 = 0;
    static int m_nMotionZ = 0;
    static int m_nMotionZ0 = 0;
    static int m_nMotionVX, m_nMotionVY, m_nMotionVZ;
    public static int m_nReplaceSteps;
    static int m_nScrollText_H, m_nScrollText_X, m_nScrollText_Y, m_nScrollText_W;
    public static int m_nScrollDy;
    public static int m_nScrollPageDy;
    public static int m_nScrollTextStart;
    static int m_nAboutLines;
    public static int m_nAboutScrollSpeed;
    static int m_nAboutStartLine;
    static int m_nAboutY;
    public static int m_nDiaryScrollHeight;
    public static int m_nDiaryScrollWindow_H;
    public static int m_nDiaryScrollPos;
    public static int m_nDiaryTextHeight;
    public static int m_nDiaryVisibleHeight;
    static int m_nDealState = 0;
    public static boolean m_bDialogIsNeedLoad = false;
    public static int m_nDialogNextState;
    public static boolean m_bNeedRedrawDiaryScene = false;
    public static long m_nLastUpTime;
    static long m_nFireDelay;
    public static long m_nLastFrameKeyPressed;
    public static int m_nYesNoItemsCount;
    public static int m_nYesNoText;
    static int m_nYesNoIndex;
    public static int m_nYesNoId;
    public static int m_nSummaryState = 0;
    public static int[] m_nStarsPos;
    public static int m_nCardsInHandStack;
    public static int m_nCardsInDeckStack;
    static int m_nCardsLeftInDeck;
    public static int m_nCardTakedFrom;
    public static int m_nHandDX = 0;
    public static int m_nHandDY = 0;
    public static int m_nHandX;
    public static int m_nHandY;
    public static int m_nBonusSaveBaseCards;
    /**
     * Stored as a byte, so only values from -128 to 127 fit.
     */
    public static byte m_nTmpHandCard;
    public static int m_nUsedTempStacks = 0;
    public static byte[] m_bonusCards;
    /**
     * These arrays stay null until they are allocated. They must be assigned before any element is
     * read or written.
     */
    public static byte[] m_nDeckStack;
    public static byte[] m_nHandStack;
    public static byte[][] m_nSuitStack;
    public static byte[] m_nTempStack;
    public static short[] m_nYesNoButtons;
    static int m_nYesNoButtons_H;
    public static int m_nZoomCardX = 0;
    public static int m_nZoomStep = 0;
    public static int m_nZoomFrame = 0;
    public static int m_nBonus_achivBronze = 0;
    public static int m_nBonus_achivSilver = 0;
    public static int m_nBonus_achivGold = 0;
    public static int m_nBonus_achivs = 0;
    public static int m_nBonus_riddle = 0;
    public static int m_nBonus_jackpot = 0;
    public static int m_nBonus_gamePrize = 0;
    public static int m_nBonus_totalPrize = 0;
    public static int m_nBonus_owner = 0;
    public static short[] m_bonusSystemCurrent;
    public static short[] m_bonusPrize;
    /**
     * The bonus tracking fields start at -1, which lies outside any array index range, rather than
     * at 0.
     */
    public static int m_nBonusSameSuiteCount = -1;
    public static int m_nBonusOp = -1;
    public static int m_nBonusPos = -1;
    public static int m_nBonusSuite = -1;
    public static int m_nBonusCardRank = -1;
    public static int m_nBonusLastOp = -1;
    public static int m_nBonusLastSuite = -1;
    public static int m_nBonusLastPos = -1;
    static int m_nBonusCombo;
    static int m_nBonusStraight;
    static boolean m_bBonusClearAllSameRank;
    static boolean m_bBonusEmpireEmptyRow;
    public static boolean m_bBonusEmpireClearAll;
    static boolean m_bBonusExecute;
    public static int m_nEmpireSuitFlag;
    public static int m_nDeckTurnCounter;
    public static int m_nLastCARD_STACK_TYPE;
    public static int m_nTableWareFrame;
    public static byte m_nRiddleIndex[];
    static int m_nCinematicX;
    static int m_nCinematicY;
    static int m_nCinematicID;
    static int m_nCinematicStep;
    public static int[] s_aryCinematicFlags;
    public static short[] s_aryCinematicID;
    public static byte[] m_aryRiddlesFlag;
    public static byte[] m_aryGlobalSettings;
    public static byte[] m_aryGamesComletedFlag;
    public static byte[] m_aryGamesLockedFlag;
    public static int m_nAccountGameTime = 0;
    public static int m_nAccountStats[][];
    static byte[] m_outAr;
    static byte[] m_inAr;
    /**
     * Held as a short, so the recorded output size cannot exceed 32767.
     */
    static short m_shOutSize;
    static int m_nReadOffset;
    static int m_nWriteOffset;
    static int m_nFilesCount;
    static int m_nFileCurrent;
    static Image m_fileImage;
    static StreamConnection m_stream;
    static long m_lDealTime;
    static int m_nDealCardsFirstPosX;
    static int m_nDealCardOffset;
    static int m_nDealFirstCardOpenDelay;
    static int m_nDealOpenCard;
    static int m_nDealOpenCardMax;
    static int m_nDealPause;
    /**
     * Null until an enumeration is assigned.
     */
    static Enumeration m_enum = null;
    public static int s_nCinematicsCount = 0;
    public static int s_nRunningCinematicIndex;
    public static int s_nRunningCinematicFirstTrack;
    public static int s_nRunningCinematicSize;
    static int s_nObjectPosX = 0;
    static int s_nObjectPosY = 0;
    static int s_nObjectFrame = 0;
    public static int s_nObjectCount = 0;
    static int s_nObjectAnim;
    static int s_nObjectPalette = 0;
    static boolean s_bObjectVisible;
    public static int m_nTmpPrevState;
    static int m_nSoundID = 0;
    static int m_nSoundCount;
    public static boolean m_bRestoreGame;
    public static boolean m_bRestoreSummary;
    public static int m_nRestoreCurrentGame;
    public static int m_nRestoreLocationIndex;
    public static byte[] s_aryCinematicSize;
    public static byte s_aryLevelData[];
    public static byte s_aryTrackFlags[];
    public static int s_aryTrackEnd[];
    public static int s_aryTrackObjects[];
    public static int s_aryTrackNext[];
    public static int s_aryTrackPrev[];
    public static int s_aryTrackTime[];
    public static int[] s_aryTrackStartX;
    public static int[] s_aryTrackStartY;
    public static boolean s_aryTrackRunning[];
    public static byte s_aryTracks[];
    public static short[] s_aryTracksStart;
    public static byte s_aryTrackType[];
    public static short s_aryObjectID[];
    public static short s_aryObjectStart[];
    public static int s_nTracks;
    public static boolean m_bOldHandState;
    static byte[] m_cards_save_buf;
    static int m_nDealCardsFirstPosY;
    public static boolean m_bDealGo = false;
    
    public static boolean m_bRedrawMap;
    public static boolean m_bRedrawCardDeck;
    public static byte m_tutorialSaveParam[];
    public static byte m_tutorCurrentData[];
    public static short m_currentTutorial[];
    public static byte m_tutorialRunData[];
    
    public static int touchArrowL;
    public static int touchArrowR;
    public static boolean touchArrowLb;
    public static boolean touchArrowRb;
    public static boolean touchPound = false;
    public static boolean touchStar	= false;
    public static boolean touchKeyRelease = false;
    public static byte touchSKL;
    public static byte touchSKR;
    public static boolean touchZero;
    public static boolean touchTutorial;
    public static int touchMove_d;
    public static boolean tutorialHasNotFinished = false;
    
    public static int m_nTutorialMessage = -1;
    
    public static boolean m_bPaintBack = true;
    static boolean firstDraw = false;
    /**
     * These offsets are public and non-final, so any code can move them for all readers.
     */
    public static int DAY_NUMBER_OFFSET_X	= 41;
    public static int DAY_NUMBER_OFFSET_Y	= 107;
    
    public static String	m_sMotionDebugX = "";
    public static String	m_sMotionDebugY = "";
    public static String	m_sMotionDebugZ = "";
    
    public static boolean sound_enable;
    public static ASpriteEx[] sprites;
    public static ASprite m_keypad;
    public static ASprite m_copyright;
    
    static int s_cheat = 0;
    static int s_cheatLimitor;
    public static boolean m_bHandVisible = true;
    /**
     * Each of the first thirteen rows holds nine ascending values. The last row holds only a zero,
     * so index 0 is its only valid column. The row at index 10 starts at -1 and then climbs in
     * steps of 13 up to 104. Every value must fit a byte: a constant above 127 fails to compile in
     * this initializer. The final modifier fixes only the reference, so the rows stay writable.
     */
    static final byte m_aryCardsStoreInfo[][] = {
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {4, 8, 12, 16, 20, 24, 28, 32, 35},
        {2, 4, 6, 8, 10, 11, 12, 13, 14},
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {-1, 13, 26, 39, 52, 65, 78, 91, 104},
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {4, 8, 12, 16, 20, 24, 28, 32, 36},
        {0}
    };
    /**
     * Each entry is ten times the matching m_aryBetMoneyForCard entry: index 2 holds 300 against
     * 30 there. Both tables have six entries.
     */
    static final short m_aryBetOnLocation[] = {100, 200, 300, 400, 500, 600};
    /**
     * A byte table, so entries are limited to 127. The values follow 10 * (i + 1), giving 60 at
     * index 5.
     */
    static final byte m_aryBetMoneyForCard[] = {10, 20, 30, 40, 50, 60};
    /**
     * Six rows of eight entries. Each row has three 2s and five 1s, so every row sums to 11. The
     * row count matches the six entries of m_aryBetOnLocation, m_aryBetMoneyForCard and
     * m_aryJackpot. The trailing comma after the last row is legal Java and adds no row.
     */
    static final byte m_aryOwnerBonus[][] = {
        {2, 2, 1, 1, 1, 1, 1, 1},
        {2, 1, 2, 1, 1, 1, 1, 1},
        {1, 2, 2, 1, 1, 1, 1, 1},
        {2, 1, 1, 1, 1, 1, 1, 2},
        {2, 1, 1, 1, 1, 1, 2, 1},
        {1, 1, 2, 1, 1, 1, 2, 1},

    };
    /**
     * Grows by 1500 per step, 1000 + 1500 * i, so index 5 gives 8500. Entries must stay within
     * short range, at most 32767.
     */
    static final short m_aryJackpot[] = {1000, 2500, 4000, 5500, 7000, 8500};
    static int m_nDealInfoMaxPos;
    static short m_dealInfo[];
    static short m_dealCardsInfo[];
    static long m_lDealTimeBegin;
    static int m_nUndoMode;
    static int m_nRedoCmdCount;
    static int m_nUndoCmdCount;
    static int m_nUndoCmdCurrent;
    static int m_nRedoCurCmd;
    static int m_nUndoCmdFirst;
    static int m_nUndoCmdLast;
    /**
     * Both undo stores start as null, and the undo counters start at 0.
     */
    static byte[] m_undoBuffer;
    static int[] m_undoCmd;
    public static boolean m_bUndoTempFix = false;
    public static boolean m_bIsEmpireUndo = false;
    public static boolean m_bIsSameCardPlace = false;
    static int m_nUndoDirection;
    static int m_nUndoAutoTurnSize;
    public static int m_nUndoSuit;
    static int m_nUndoAutoTurnI;
    public static boolean m_bIsUndo = false;
    public static boolean m_bUndoRedoOperation;
    static boolean m_bUndoLoadFix = false;
    public static int m_nCardsStored = 0;
    public static int m_nTmpCardsStored = 0;
    public static int m_nAcesStored;
    
    /**
     * Fifty slots, each null until assigned.
     */
    static String m_names[]	= new String[50];
    static int m_nBeginCol = 0;
    static int m_nCol = 0;
    static int m_nDateCol = 0;
    static int m_nDateRow = 0;
    public static byte m_lastCards[] = new byte[4];
    /**
     * -1 and 4 sit one before and one past the valid indices of the four-entry m_lastCards.
     */
    static int m_nLSuit = -1;
    static int m_nRSuit = 4;
    /**
     * Fifty bytes, all zero at start.
     */
    public static byte m_flowerGardenInfo[] = new byte[50];
    static int m_nLastCardPlaceX = -1;
    static int m_nLastCardPlaceY = -1;
    public static boolean m_bHandsMade = false;
    /**
     * Starts at 3 while m_nMapCursorPosition starts at 0, so the two differ before any cursor
     * change.
     */
    static int previousMapCursorPosition = 3;
    static long s_lastPaintTime;
    static StringBuffer s_fpsBuffer;
    /**
     * Twelve entries, all within short range. The array is not final, so a write at run time
     * changes the starting values seen by every later read.
     */
    static short[] m_TimeAttackStartTime = {480, 220, 280, 210, 600, 150, 270, 480, 960, 660, 1200, 360};
    public static String m_sDay;
    public static String m_sDayDetail;
    public static String m_sGameTime;
    public static String m_sDiaryText;
    static String m_sCurrentGameStat;
    public static String m_sIngameMessage;
    public static String m_sIngameMessageTitle;
    static int m_nDay;
    static int m_nDate;
    static int m_nMonth;
    static int m_nYear;
    static int m_nCurrentDate;
    static int m_nCurrentDayOfMonth;
    static int m_nCurrentMonth;
    static int m_nCurrentYear;
    static int m_nFirstDayOfWeek;
    /**
     * Starts at 31, the largest value in DAY_IN_MONTH.
     */
    static int m_nDayCount = 31;
    public static boolean time_overlap = false;
    static int m_nCalendarState = 0;
    public static byte m_diaryStory[];
    public static byte m_diaryToday[];
    public static byte m_diaryPicts[];
    static int s_nMaxLinePerPage;
    static int m_nDiaryLeftLineCount;
    static int m_nDiaryRightLineCount;
    public static int m_nDiaryOffset;
    /**
     * Month lengths in order from January to December, with 28 for February. The table has no
     * leap-year entry, so any 29-day February must be handled by the reader.
     */
    static final byte DAY_IN_MONTH[] = {
        31, 28, 31, 30, 31, 30, 31,
        31, 30, 31, 30, 31 };
    
    /**
     * Public, non-final ints rather than compile-time constants, so reassigning either one changes
     * it for all code that reads it.
     */
    public static int REC_DIARY_TODAY = 10;
    public static int REC_DIARY_STORY		= 1; 
    
    
    static int s_playingSoundWhenInterupt = -1;
    public static long	m_nFireworkTime = 0;
    
    
    static long m_nSensorLastHintTime = 0;
    /**
     * Holds 34 entries that never decrease. After the leading 0, most values repeat in groups of
     * three, and 65 appears twice before the final 72. That largest value, 72, equals the length
     * of m_diaryRiddlesPos. The array is public and non-final, so a write through it changes the
     * values for every reader.
     */
    public static byte m_FortuneMaxAvailRiddles[] = {0, 3, 3, 3, 9, 9, 9, 15, 15, 15, 21, 21, 21, 29, 29, 29, 35, 35, 35, 41, 41, 41, 47, 47, 47, 53, 53, 53, 59, 59, 59, 65, 65, 72 };
    public static boolean m_bSameStack;
    public static boolean m_bTutorialMode;
    /**
     * Holds 72 entries and includes negative values. An entry therefore cannot serve directly as
     * an array index until its sign has been handled.
     */
    static final byte m_diaryRiddlesPos[] = {
        21, 13, 44, -22, -51, -66, 23, 1, 24, 53, 2, -20, 9, 18, 19, -11,
        26, 71, 28, 7, 29, 17, 31, 61, -57, 42, 68, 4,
        5, 69, 3, 8, -16, 70, 32, 6, 50, 46, 15, 36, -45,
        60, 41, 63, 34, 40, 39, 58, 47, -30, 10, 48, 67, 55, 49, 59,
        27, 12, 52, 54, 43, 56, 38, 14,
        33, 64, 25, -35, 0, 62, 37, 65 };
    public static int m_nAlpha;
    public static int m_nR = 0x00000000;

    // Motion sensor vars
    static int m_nMotionSensorSimState = 0;
    static boolean m_bMotionSensorApi;
    static int m_nMotionMenuDx = 0;
    static boolean m_bUserInputSimulation = false;
    static boolean m_bUserInputSimulationKeyDown = false;
    static int m_nUserInputSimulationKey;
    static boolean m_bMotionInitCoords = false;

    static int m_nYesNoText_H;
    static boolean m_bDrawLines;
    static int m_pointerPosX;
    static int m_pointerPosY;
    static int m_pointerCrtSelection;
    static int m_pointerDraggedX;
    static int m_pointerDraggedY;
    static int m_currentPointerPressedX;
    static int m_currentPointerPressedY;
    static int m_currentPointerReleasedX;
    static int m_currentPointerReleasedY;
    static byte[] m_debugDeck;
    /**
     * Sixty bytes, all zero at start. m_nPyramidFreeMovesCount starts at 0 alongside it.
     */
    static byte[] m_pyramidFreeMoves = new byte[60];
    static int m_nNearLeftIndex = -1;
    static int m_nNearRightIndex = -1;
    static int m_nCornerLeftIndex = -1;
    static int m_nCornerRightIndex = -1;
    static int m_nPyramidFreeMovesCount = 0;

    static int m_nMapCursorX;
    static int m_nMapCursorY;
    static int m_nMapDX;
    static int m_nMapDY;
    static int m_nMapCursorNewX;
    static int m_nMapCursorNewY;
    static int m_nMapState;
    public static int m_nMapInstantState;
    static byte[] m_mapPathPoint;


    public static int m_nTmpCard1;
    public static int m_nTmpCard2;

    static long m_lLastFireTime	= 0;
    static long m_lLastFireKeyPressed = 0;
}
