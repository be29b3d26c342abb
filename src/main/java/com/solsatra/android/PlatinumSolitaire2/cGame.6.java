package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Graphics;

/**
 * Game state and rules for the solitaire modes: betting, bonuses, the end-of-game summary and
 * four-digit cheat codes. All state is static and shared across screens.
 */
public class cGame extends SceneEngine {
    public static Graphics _g;
    public static int _last_state;
    public static int _next_state;
    public static int _state;
    public static boolean isDrawFirework;
    public static boolean isGameLosed;
    public static boolean isGameWin;
    public static boolean isShowCup;
    public static boolean isSummaryShowNoMoney;
    public static boolean lastUpTimeUpdated;
    static byte[][] m_GameField;
    static String[] m_IM;
    static byte[] m_IMAnimation;
    static byte[] m_IMPrize;
    public static byte[] m_LastBonusCards;
    public static byte[] m_aryGamesLockedFlag;
    public static byte[] m_aryRiddlesFlag;
    static boolean m_bBonusClearAllSameRank;
    public static boolean m_bBonusEmpireClearAll;
    static boolean m_bBonusEmpireEmptyRow;
    public static boolean m_bFirstMove;
    public static boolean m_bFirstMoveCombo;
    public static boolean m_bLineComplete;
    public static boolean m_bRestoreSummary;
    static boolean m_bShowLocationUnlockMessage;
    public static boolean m_bTutorialMode;
    public static boolean m_bUseCardFromDeck;
    public static byte[] m_bonusCards;
    public static short[] m_bonusSystemCurrent;
    public static int m_nAccountMoney;
    public static int[][] m_nAccountStats;
    static final byte[] m_aryBetMoneyForCard = new byte[]{10, 20, 30, 40, 50, 60};
    static final short[] m_aryBetOnLocation = new short[]{100, 200, 300, 400, 500, 600};
    public static ASpriteEx[] sprites;
    public static int m_nAcesStored;
    public static int m_nBetPos;
    static int m_nBonusCombo;
    public static int m_nBonusSaveBaseCards;
    static int m_nBonusStraight;
    public static int m_nBonus_achivBronze;
    public static int m_nBonus_achivGold;
    public static int m_nBonus_achivSilver;
    public static int m_nBonus_achivs;
    public static int m_nBonus_gamePrize;
    public static int m_nBonus_jackpot;
    public static int m_nBonus_owner;
    public static int m_nBonus_riddle;
    public static int m_nBonus_totalPrize;
    public static int m_nCardsForBet;
    public static int m_nCardsInDeckStack;
    static int m_nCardsLeftInDeck;
    public static int m_nCardsStored;
    public static int m_nCurrentGame;
    public static int m_nDeckTurnCounter;
    static int m_nGameType;
    public static int m_nInGameState;
    static int m_nMainCard;
    static int m_nMotionVX;
    static int m_nMotionVY;
    public static int m_nPlayedTime;
    public static int m_nPlayerBet;
    public static byte[] m_nRiddleIndex;
    public static int m_nStartingMoney;
    public static byte[][] m_nSuitStack;
    public static int m_nSummaryState;
    public static byte[] m_nTempStack;
    public static int m_nUsedTempStacks;
    public static int m_nYesNoId;
    public static String m_sDiaryText;
    public static String m_sIngameMessage;
    static int s_cheat;
    static int s_cheatLimitor;
    public static int m_nBonusOp = -1;
    public static int m_nBonusPos = -1;
    public static int m_nBonusSuite = -1;
    public static int m_nBonusCardRank = -1;
    public static int m_nBonusLastOp = -1;
    public static int m_nBonusLastPos = -1;
    public static int m_nBonusLastSuite = -1;
    public static int m_nLocationIndex = 2;
    static int m_nIMStackPos = -1;
    public static boolean m_bHandVisible = true;
    static boolean firstDraw = false;
    static int m_nChooseGameButtonPos = 0;

    public static void Init_Game_Bet() {
        m_bHandVisible = false;
        m_nStartingMoney = m_nAccountMoney;
        // Even the lowest bet (position 0) must be affordable. Otherwise a dialog is shown and the
        // bet screen is not set up.
        if (getBetSum(0) > m_nAccountMoney) {
            Init_Dialog(Text_GetString(586), 6, true, true);
            return;
        }
        m_nBetPos = 0;
        // Skips bet positions whose card requirement is negative. The game's row needs at least
        // one non-negative entry, or the index runs past the row. Games are numbered from 20, so
        // m_nCurrentGame - 20 is the row index.
        while (m_aryCardsStoreInfo[m_nCurrentGame - 20][m_nBetPos] < 0) {
            m_nBetPos++;
        }
        SetSoftKeys(1, 0);
        setBetInfo();
    }

    public static void Init_SoftKeys(int eState) {
        switch (eState) {
            case 3:
                SetSoftKeys(-1, -1);
                break;
            case 6:
                SetSoftKeys(-1, 0);
                break;
            case 10:
                SetSoftKeys(-1, -1);
                break;
            case 23:
                if (m_bTutorialMode) {
                    SetSoftKeys(5, 7);
                    break;
                }
                int i;
                SetSoftKeys(-1, 7);
                // Any empty field cell enables the left soft key
                if (m_GameField != null) {
                    for (i = 0; i < m_GameField.length; i++) {
                        for (int j = 0; j < m_GameField[0].length; j++) {
                            if (m_GameField[i][j] == 0) {
                                SetSoftKeys(5, 7);
                                break;
                            }
                        }
                    }
                    return;
                }
                return;
            case 33:
                if (m_nInGameState == 211) {
                    SetSoftKeys(8, 7);
                    break;
                }
                SetSoftKeys(-1, 7);
                break;
            case 105:
                SetSoftKeys(-1, -1);
                break;
            case 21:
            case 25:
            case 26:
            case 30:
                if (m_nInGameState == 221) {
                    SetSoftKeys(-1, 7);
                    break;
                }
                SetSoftKeys(5, 7);
                break;
            default:
                // States 20 to 33 that are not listed above get the left key only in tutorial
                // mode.
                if (eState >= 20 && eState < 34) {
                    if (m_bTutorialMode) {
                        SetSoftKeys(5, 7);
                        return;
                    } else {
                        SetSoftKeys(-1, 7);
                        return;
                    }
                }
        }
    }

    /**
     * The limit ends as 10^3 = 1000, so AddToCheat keeps a rolling window of the last four digits
     * typed.
     */
    static void InitCheats() {
        s_cheat = 0;
        s_cheatLimitor = 1;
        for (int i = 1; i < 4; i++) {
            s_cheatLimitor *= 10;
        }
    }

    static void AddToCheat(int nDigit) {
        // Keep only the last digits, then append the new one
        s_cheat %= s_cheatLimitor;
        s_cheat = s_cheat * 10 + nDigit;
    }

    static void checkCheatEntered() {
        switch (s_cheat) {
            case 1111: {
                // Win the current game at once
                isGameWin = true;
                m_nCardsInDeckStack = 0;
                m_nCardsLeftInDeck = 0;
                m_nMainCard = 0;
                int j;
                for (j = 0; j < m_GameField.length; j++) {
                    for (int i = 0; i < m_GameField[j].length; i++) {
                        m_GameField[j][i] = 0;
                    }
                }
                // Each suit stack gets rank 12 in slot 0 and ranks 0, 1, 2 and up in the later
                // slots. The suit is j % 4, so any stacks past four repeat the suits.
                if (m_nSuitStack != null) {
                    for (j = 0; j < m_nSuitStack.length; j++) {
                        m_nSuitStack[j][0] = (byte) CreateCard(12, j % 4);
                        for (int i = 1; i < m_nSuitStack[j].length; i++) {
                            m_nSuitStack[j][i] = (byte) CreateCard(i - 1, j % 4);
                        }
                    }
                }
                if (m_nTempStack != null) {
                    for (j = 0; j < m_nTempStack.length; j++) {
                        m_nTempStack[j] = 0;
                    }
                }
                break;
            }
            case 1133:
                isShowCup = true;
                Load_State(222);
                break;
            case 1379:
                // Raising the stored count to the bet requirement makes calcBonuses pay the game
                // prize instead of taking the bet.
                if (m_nCardsStored < m_nCardsForBet) {
                    m_nCardsStored = m_nCardsForBet;
                }
                if (m_nGameType == 1) {
                    completeGame(m_nChooseGameButtonPos);
                }
                break;
            case 1937: {
                // Unlock all games and riddles, give money
                m_aryGamesLockedFlag = new byte[6];
                int i;
                for (i = 0; i < m_aryGamesLockedFlag.length; i++) {
                    m_aryGamesLockedFlag[i] = -1;
                }
                m_nAccountMoney = 9001120;
                saveAccountSettings();
                // Sets 72 riddle flags, so m_aryRiddlesFlag must hold at least 72 entries.
                for (i = 0; i < 72; i++) {
                    m_aryRiddlesFlag[i] = 1;
                }
                saveGamesFlag();
                break;
            }
            case 2222:
                m_nMotionVX = 241;
                m_nMotionVY = 241;
                m_nMotionVY = 241;
                break;
            case 3311: {
                // Reload the bonus system data of the current game
                int nCurrentTutorial = m_nCurrentGame - 20;
                Pack_Open("/4");
                byte[] buf = Pack_ReadData(nCurrentTutorial + 28);
                // Each short takes two bytes, so the buffer length is halved. Example: 40 bytes
                // give 20 values.
                m_bonusSystemCurrent = new short[buf.length >> 1];
                arReadAttach(buf, 0);
                for (int n = 0; n < m_bonusSystemCurrent.length; n++) {
                    m_bonusSystemCurrent[n] = arReadShort();
                }
                Pack_Close();
                break;
            }
            case 7799:
                // Assigns a riddle only when none is set yet (-1) and the state is 6.
                if (m_nRiddleIndex[0] == -1 && _state == 6) {
                    int nCount = getRiddlesCount(1);
                    if (nCount == 0) {
                        Init_Dialog(Text_GetString(283), -1, false, false);
                        break;
                    }
                    int nRiddleNum = Math_Rand(0, nCount);
                    m_nRiddleIndex[0] = (byte) getFreeRiddleByNum(nRiddleNum);
                    saveGamesFlag();
                    Init_Dialog(Text_GetString(280) + "\n" + Text_GetString(m_nRiddleIndex[0] + 286), -1, false, false);
                }
                break;
            case 9731:
                isGameLosed = true;
                break;
            case 9977:
                m_sDiaryText = "";
                // Joins the 31 texts 476 to 506 inclusive, with a blank line after each.
                for (int i = 476; i <= 506; i++) {
                    m_sDiaryText = m_sDiaryText + Text_GetString(i) + "\n\n";
                }
                initScroll();
                BackBufferUpdate();
                break;
            default:
                break;
        }
    }

    static void UpdateCheats() {
        // Cheat input is read only after InitCheats has set a nonzero limit.
        if (s_cheatLimitor != 0) {
            if (WasKeyReleased(6)) {
                AddToCheat(0);
            } else if (WasKeyReleased(7)) {
                AddToCheat(1);
            } else if (WasKeyReleased(8)) {
                AddToCheat(2);
            } else if (WasKeyReleased(9)) {
                AddToCheat(3);
            } else if (WasKeyReleased(10)) {
                AddToCheat(4);
            } else if (WasKeyReleased(11)) {
                AddToCheat(5);
            } else if (WasKeyReleased(12)) {
                AddToCheat(6);
            } else if (WasKeyReleased(13)) {
                AddToCheat(7);
            } else if (WasKeyReleased(14)) {
                AddToCheat(8);
            } else if (WasKeyReleased(15)) {
                AddToCheat(9);
            } else if (WasKeyReleased(17)) {
                // Key 17 submits the window, and it is cleared whether or not a code matched.
                checkCheatEntered();
                s_cheat = 0;
            }
        }
    }

    /**
     * The bet grows by half the location base per position. Example: base 300 gives 300, 450, 600
     * for positions 0, 1, 2.
     */
    public static int getBetSum(int pos) {
        return m_aryBetOnLocation[m_nLocationIndex] + ((m_aryBetOnLocation[m_nLocationIndex] * pos) >> 1);
    }

    public static void setBetInfo() {
        getSceneElementProperty(13, 1);
        m_nSceneUseString = 0;
        m_sSceneText[0] = GetMoney(getBetSum(m_nBetPos));
        setSceneElementProperty(13, 1);
        getSceneElementProperty(13, 2);
        m_nSceneUseString = 1;
        m_nCardsForBet = m_aryCardsStoreInfo[m_nCurrentGame - 20][m_nBetPos];
        m_sSceneText[1] = "" + m_nCardsForBet;
        setSceneElementProperty(13, 2);
        getSceneElementProperty(13, 3);
        m_nSceneUseString = 2;
        m_sSceneText[2] = GetMoney(m_nAccountMoney);
        setSceneElementProperty(13, 3);
        getSceneElementProperty(13, 10);
        m_nSceneFrameID = m_nBetPos;
        setSceneElementProperty(13, 10);
        getSceneElementProperty(13, 4);
        // The "previous" arrow shows only when an earlier position exists and is usable.
        m_bSceneVisible = m_nBetPos > 0 && m_aryCardsStoreInfo[m_nCurrentGame - 20][m_nBetPos - 1] >= 0;
        setSceneElementProperty(13, 4);
        getSceneElementProperty(13, 16);
        // The "next" arrow shows only when a later position exists and the player can pay for it.
        m_bSceneVisible = m_nBetPos < m_aryCardsStoreInfo[m_nCurrentGame - 20].length - 1 && m_nAccountMoney >= getBetSum(m_nBetPos + 1);
        setSceneElementProperty(13, 16);
        // The bet shown and the bet stored are the same value, and this one is charged or paid in
        // calcBonuses.
        m_nPlayerBet = getBetSum(m_nBetPos);
        Play_Sound(0, 19, 1, true);
        BackBufferUpdate();
    }

    public static void resetBonuses() {
        bonusLoad();
        m_nBonus_achivs = 0;
        m_nBonus_owner = 0;
        m_nBonus_jackpot = 0;
        m_nBonus_gamePrize = 0;
        m_nBonus_totalPrize = 0;
        m_nBonus_achivGold = 0;
        m_nBonus_achivSilver = 0;
        m_nBonus_achivBronze = 0;
        m_nPlayerBet = 0;
        m_nBonusCombo = 0;
        m_nBonusStraight = 0;
        m_nDeckTurnCounter = 0;
        m_bUseCardFromDeck = false;
        m_bFirstMove = true;
        m_bFirstMoveCombo = false;
        m_bLineComplete = false;
        m_nBonusSaveBaseCards = 0;
        m_nAcesStored = 0;
        m_nUsedTempStacks = 0;
        m_nBonusOp = -1;
        m_nBonusPos = -1;
        m_nBonusSuite = -1;
        m_nBonusCardRank = -1;
        m_nBonusLastOp = -1;
        m_nBonusLastPos = -1;
        m_nBonusLastSuite = -1;
        m_nIMStackPos = -1;
        m_IMAnimation = new byte[5];
        m_IM = new String[5];
        m_IMPrize = new byte[5];
        int nBonusCardsCount;
        // Game 21 tracks 35 bonus cards, all other games track 4. Both arrays are reallocated, so
        // earlier contents are dropped.
        if (m_nCurrentGame == 21) {
            nBonusCardsCount = 35;
        } else {
            nBonusCardsCount = 4;
        }
        m_LastBonusCards = new byte[nBonusCardsCount];
        m_bonusCards = new byte[nBonusCardsCount];
        m_bBonusEmpireClearAll = false;
        m_bBonusEmpireEmptyRow = false;
        m_bBonusClearAllSameRank = false;
    }

    public static void calcBonuses() {
        // Game 32 has no bet or card prize. It only completes the game when a jackpot was won.
        if (m_nCurrentGame != 32) {
            // Bet is lost when not enough cards were stored
            if (m_nCardsStored < m_nCardsForBet) {
                // Negating the bet turns it into a loss inside the total below.
                m_nPlayerBet = -m_nPlayerBet;
            } else {
                // Example: location 1 pays 20 per card, bet position 2 multiplies by 3, and 10
                // stored cards give 20 * 3 * 10 = 600.
                m_nBonus_gamePrize = m_aryBetMoneyForCard[m_nLocationIndex] * (m_nBetPos + 1) * m_nCardsStored;
                if (m_nBonus_jackpot > 0 && m_aryOwnerBonus[m_nLocationIndex][m_nChooseGameButtonPos] == 2) {
                    m_nBonus_owner = m_nBonus_jackpot;
                }
            }
            m_nBonus_achivs = m_nBonus_achivGold * 9000 + m_nBonus_achivSilver * 6000 + m_nBonus_achivBronze * 3000;
        } else if (m_nBonus_jackpot > 0) {
            completeGame(m_nChooseGameButtonPos);
        }
        // A lost bet makes this term negative, so the total can be below zero and reduce the
        // balance.
        m_nBonus_totalPrize = m_nPlayerBet + m_nBonus_achivs + m_nBonus_owner + m_nBonus_riddle + m_nBonus_jackpot + m_nBonus_gamePrize;
        m_nAccountMoney += m_nBonus_totalPrize;
        // The balance is capped at seven digits. No lower bound is applied here.
        if (m_nAccountMoney > 9999999) {
            m_nAccountMoney = 9999999;
        }
        // Best prize record for this game
        if (m_nBonus_totalPrize > 0 && m_nAccountStats[m_nCurrentGame - 20][0] < m_nBonus_totalPrize) {
            m_nAccountStats[m_nCurrentGame - 20][0] = m_nBonus_totalPrize;
        }
        saveAccountSettings();
    }

    public static void Init_Game_Summary() {
        isDrawFirework = false;
        if (m_bShowLocationUnlockMessage) {
            // When the unlock message is shown, the summary is built on a later call, after the
            // dialog closes.
            Init_Dialog(Text_GetString(271) + " \n\\2" + Text_GetString(m_nLocationIndex + 530 + 1), 10, false, true);
            m_bShowLocationUnlockMessage = false;
            return;
        }
        saveResetGame(true);
        m_nSummaryState = 0;
        getSceneElementProperty(14, 5);
        m_nSceneUseString = 4;
        m_sSceneText[4] = GetMoney(m_nStartingMoney);
        setSceneElementProperty(14, 5);
        getSceneElementProperty(14, 6);
        m_nSceneUseString = 5;
        // The prefix is added only to positive amounts. Zero and negative amounts are formatted as
        // they are.
        m_sSceneText[5] = (m_nPlayerBet > 0 ? "\\2+" : "") + GetMoney(m_nPlayerBet);
        setSceneElementProperty(14, 6);
        getSceneElementProperty(14, 1);
        m_nSceneUseString = 0;
        m_sSceneText[0] = (m_nBonus_achivs > 0 ? "\\2+" : "") + GetMoney(m_nBonus_achivs);
        setSceneElementProperty(14, 1);
        getSceneElementProperty(14, 2);
        m_nSceneUseString = 1;
        m_sSceneText[1] = (m_nBonus_owner > 0 ? "\\2+" : "") + GetMoney(m_nBonus_owner);
        setSceneElementProperty(14, 2);
        getSceneElementProperty(14, 3);
        m_nSceneUseString = 2;
        m_sSceneText[2] = (m_nBonus_riddle > 0 ? "\\2+" : "") + GetMoney(m_nBonus_riddle);
        setSceneElementProperty(14, 3);
        getSceneElementProperty(14, 4);
        m_nSceneUseString = 3;
        m_sSceneText[3] = (m_nBonus_jackpot > 0 ? "\\2+" : "") + GetMoney(m_nBonus_jackpot);
        setSceneElementProperty(14, 4);
        getSceneElementProperty(14, 7);
        m_nSceneUseString = 6;
        m_sSceneText[6] = (m_nBonus_gamePrize > 0 ? "\\2+" : "") + GetMoney(m_nBonus_gamePrize);
        setSceneElementProperty(14, 7);
        getSceneElementProperty(14, 8);
        m_nSceneUseString = 7;
        // Played time is in milliseconds and shown as m:ss. Example: 75000 ms gives "1:15".
        int nSec = m_nPlayedTime / 1000;
        String sMin = "" + (nSec / 60);
        nSec %= 60;
        m_sSceneText[7] = sMin + ":" + (nSec < 10 ? "0" + nSec : "" + nSec);
        setSceneElementProperty(14, 8);
        getSceneElementProperty(14, 9);
        m_nSceneUseString = 8;
        m_sSceneText[8] = GetMoney(m_nBonus_totalPrize);
        setSceneElementProperty(14, 9);
        getSceneElementProperty(14, 10);
        m_nSceneUseString = 9;
        m_sSceneText[9] = GetMoney(m_nAccountMoney);
        setSceneElementProperty(14, 10);
        // The warning shows when the balance is below the cheapest base bet of any location.
        if (m_nAccountMoney < m_aryBetOnLocation[0]) {
            isSummaryShowNoMoney = true;
        } else {
            isSummaryShowNoMoney = false;
        }
        SetSoftKeys(-1, -1);
        Play_Sound(0, 25, 1, true);
        BackBufferUpdate();
    }

    public static void Update_Game_Summary() {
        if (lastUpTimeUpdated) {
            drawScene(_g, 55, 0, 0);
        } else {
            BackBufferUpdate();
        }
        if (isScreenTouched() || WasKeyPressedEx(18) || WasKeyPressedEx(5)) {
            // The first confirm with too little money grants 500 and shows a message instead of
            // leaving. State 1 stops the grant from repeating on the next confirm.
            if (isSummaryShowNoMoney && m_nSummaryState != 1) {
                cGame.m_nAccountMoney += 500;
                m_nSummaryState = 1;
                m_sIngameMessage = Text_GetString(598);
                BackBufferUpdate();
            } else if (_last_state == 8 && m_nYesNoId == 15) {
                Load_State(3);
            } else if (_last_state == 8 && m_nYesNoId == 18) {
                Load_State(7);
            } else if (m_bRestoreSummary) {
                m_bRestoreSummary = false;
                if (isShowCup) {
                    Load_State(222);
                } else {
                    Unload_Element(19);
                    Unload_Element(27);
                    Switch_State(7, false, true);
                }
            } else if (isShowCup) {
                Switch_State(222, false, true);
            } else {
                firstDraw = true;
                Load_State(6);
            }
            // The riddle bonus is cleared after every confirm, so a later summary does not count
            // it again.
            m_nBonus_riddle = 0;
        }
    }

    public static void Paint_Game_Summary(Graphics g) {
        // Nothing is drawn while the next state is 109.
        if (cGame._next_state != 109) {
            try {
                sprites[27].PaintFrame(g, 0, 0, 0, 0);
                if (m_nSummaryState == 0) {
                    drawScene(g, 14, 0, 0);
                } else {
                    DrawIngameMessage(m_sIngameMessage, g, 160, 240, false);
                }
                sprites[19].PaintFrame(g, 0, 0, 480, 0);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces only the first match. If there is no match, the original string is returned. An
     * empty search string matches at offset 0, so the new text is put in front.
     */
    public static String Replase_String(String pOriginalString, String pOldSubstring, String pNewSubstring) {
        int nOffset = pOriginalString.indexOf(pOldSubstring);
        if (nOffset < 0) {
            return pOriginalString;
        }
        StringBuffer pStringBuffer = new StringBuffer(pOriginalString);
        pStringBuffer.delete(nOffset, pOldSubstring.length() + nOffset);
        pStringBuffer.insert(nOffset, pNewSubstring);
        return pStringBuffer.toString();
    }
}
