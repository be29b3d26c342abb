package com.solsatra.android.PlatinumSolitaire2;

public class cGame extends SceneEngine {
    public static int _state;
    public static int m_nPlayedTime;
    public static boolean m_bCheckBonus = false;
    public static boolean isGameWin = false;
    public static int m_nBonusLastPos = -1; // for bonus source recognize
    public static int m_nBonusLastOp = -1;
    static int m_nBonusStraight = 0;
    public static int m_nBonus_achivGold = 0;
    static int m_nBonusCombo = 0;
    public static int m_nBonusPos = -1;
    public static int m_nAcesStored = 0;
    public static int m_nBonusOp = -1;
    static boolean m_bBonusClearAllSameRank = false;
    static boolean m_bBonusEmpireEmptyRow = false;
    public static boolean m_bBonusEmpireClearAll = false;
    static byte[][] m_GameField = (byte[][]) null;
    public static byte[] m_nTempStack = null;
    public static byte[][] m_nSuitStack = (byte[][]) null;
    static int m_nCardsLeftInDeck = 0;
    static public int m_nCardsStored = 0;
    public static int m_nInGameState = 0;
    public static int m_nUsedTempStacks = 0;
    public static int m_nBonus_achivSilver = 0;
    public static int m_nBonusSaveBaseCards = 0;
    public static int m_nBonus_achivBronze = 0;
    public static int m_nCurrentGame;
    public static int m_nDeckTurnCounter = 0;
    static int m_nGameType = 0;
    public static boolean m_bFirstMove;
    public static boolean m_bFirstMoveCombo;
    public static boolean m_bUseCardFromDeck = false;
    public static byte[] m_bonusCards;
    public static int m_nCardsInHandStack = 0;
    public static short[] m_bonusSystemCurrent = null;

    /**
     * Scans the bonus table, awards each bonus whose condition holds now, and marks it so it
     * cannot fire again. Table entries below 257 set the bonus type. Values from 257 up are
     * opcodes, some followed by one or two parameter slots. 258 and 357 are already-awarded
     * markers, and 259 is a skip tag followed by a count.
     */
    public static void bonusProcess() {
        int i;
        int j;
        int nBonusEvent;
        // Bonuses only run for game type 1 with a loaded table. They are held off in states 17 and
        // 109 and in in-game state 221.
        if (m_nGameType != 1) {
            return;
        }
        if (m_bonusSystemCurrent == null) {
            return;
        }
        if (17 == _state) {
            return;
        }
        if (m_nInGameState == 221) {
            return;
        }
        if (_state == 109) {
            return;
        }
        // Cleared before the scan, so a new check must be requested again after this call.
        m_bCheckBonus = false;
        String sMsgBonus = "";
        int nBonusType = 0;
        for (i = 0; i < m_bonusSystemCurrent.length; i++) {
            int nNextIndex;
            int nBonusValue = m_bonusSystemCurrent[i];
            int nMsgID;
            // entries marked by an earlier award are skipped
            if (nBonusValue == 258) {
                continue;
            }
            if (nBonusValue == 357) {
                continue;
            }
            // The skip count includes its own slot: with 259 at p and count c at p+1, the loop
            // resumes at p+c+1. A count of 1 skips only the count slot itself.
            if (nBonusValue == 259) { //Next Tag
                nNextIndex = m_bonusSystemCurrent[i + 1];
                i += nNextIndex;
            } else {
                if (nBonusValue < 257) {
                    // The type stays in effect for every following opcode until the next value
                    // below 257 replaces it.
                    nBonusType = nBonusValue;
                    continue;
                }
                nBonusEvent = -1;
                switch (nBonusValue) {
                    case 257:
                        break;
                    case 260: //Time
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        // The parameter is a limit in minutes compared against milliseconds: 5
                        // gives 5*1000*60 = 300000. -1 awards on any win regardless of time.
                        if ((isGameWin) && ((nMsgID == -1) || (m_nPlayedTime <= nMsgID * 1000 * 60))) {
                            if (nMsgID != -1) { //Time
                                sMsgBonus = Replase_String(Text_GetString(241), "%s", new StringBuilder(String.valueOf(nMsgID)).toString());
                            } else {
                                sMsgBonus = Text_GetString(192);
                            }
                            nBonusEvent = 1;
                        }
                        break;
                    case 261: //Combo
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        if (nMsgID == -3) { //First Move
                            // In games 29 and 24 the first-move bonus needs a combo above 1 and
                            // the first-move-combo flag. Other games need a combo of exactly 1 on
                            // the first move.
                            if ((m_nCurrentGame == 29) || (m_nCurrentGame == 24)) {
                                if ((m_nBonusCombo > 1) && (m_bFirstMoveCombo)) {
                                    sMsgBonus = Text_GetString(253);
                                    nBonusEvent = 1;
                                    break;
                                }
                            } else if ((m_nBonusCombo == 1) && (m_bFirstMove)) {
                                sMsgBonus = Text_GetString(199);
                                nBonusEvent = 1;
                                break;
                            }
                        } else if (m_nBonusCombo == nMsgID) {
                            sMsgBonus = Replase_String(Text_GetString(195), "%s", new StringBuilder(String.valueOf(nMsgID)).append("").toString());
                            nBonusEvent = 1;
                            break;
                        }
                        break;
                    case 262: //Find aces
                        // Fires once all four aces are stored.
                        if (m_nAcesStored == 4) {
                            sMsgBonus = Text_GetString(193);
                            nBonusEvent = 0;
                            break;
                        }
                        break;
                    case 263: //Sequence
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        if ((nMsgID == -1) && (m_nCardsInHandStack == 0)) {
                            // Any one field row forming a Yukon straight is enough. Only an empty
                            // hand is checked, and the inner break stops at the first matching
                            // row.
                            for (j = 0; j < m_GameField.length; j++) {
                                if (checkYukonStraight(m_GameField[j])) {
                                    sMsgBonus = Replase_String(Text_GetString(252), "%s", new StringBuilder(String.valueOf(nMsgID)).append("").toString());
                                    nBonusEvent = 1;
                                    break;
                                }
                            }
                            break;
                        }
                        if (m_nBonusStraight == nMsgID) {
                            sMsgBonus = Replase_String(Text_GetString(242), "%s", new StringBuilder(String.valueOf(nMsgID)).append("").toString());
                            nBonusEvent = 1;
                            break;
                        }
                        break;
                    case 264:
                        if ((m_nTempStack != null)
                            && (m_nTempStack[0] == 0) &&
                                (m_nCardsInHandStack == 0)) {
                            sMsgBonus = Text_GetString(196);
                            nBonusEvent = 0;
                            break;
                        }
                        break;
                    case 267:
                    case 266:
                    case 265:
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        if (nBonusValue == 267) {
                            // For 267 the parameter counts whole suits, so 2 becomes 26 stored
                            // cards.
                            nMsgID *= 13;
                        }
                        j = 0;
                        int superCount = 0;
                        // Game 28 takes its stored count from m_nCardsStored instead of summing
                        // the four suit stacks.
                        if (m_nCurrentGame == 28) {
                            j = m_nCardsStored;
                        } else if (m_nSuitStack != null) {
                            for (int k = 0; k < 4; k++) {
                                int nSuitStackSize = getCardCount(m_nSuitStack[k]);
                                j += nSuitStackSize;
                                if (nSuitStackSize == 13) {
                                    superCount++;
                                }
                            }
                        }
                        if (j == nMsgID) {
                            if (nBonusValue == 265) {
                                sMsgBonus = Replase_String(Text_GetString(207), "%s", new StringBuilder(String.valueOf(j)).append("").toString());
                                nBonusEvent = 1;
                            } else if (nBonusValue == 267) {
                                // A single full suit uses its own message; larger counts are
                                // inserted into the plural text.
                                if (j / 13 == 1) {
                                    sMsgBonus = Text_GetString(211);
                                } else {
                                    sMsgBonus = Replase_String(Text_GetString(212), "%s", new StringBuilder(String.valueOf(j / 13)).append("").toString());
                                }
                                nBonusEvent = 1;
                            }
                        } else if (nBonusValue == 266 &&
                                (superCount == nMsgID)) {
                            if (m_nCurrentGame == 29) {
                                sMsgBonus = Text_GetString(210);
                            } else {
                                sMsgBonus = Text_GetString(209);
                            }
                            nBonusEvent = 1;
                        } else if ((nMsgID == -1) && //One Ace needed case
                                   (m_nCardsStored == 1) &&
                                   (m_bFirstMove)) {
                            sMsgBonus = Text_GetString(199);
                            nBonusEvent = 1;
                        }
                        break;
                    case 268:
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        i++;
                        int nTextMsgID = m_bonusSystemCurrent[i];
                        j = 0;
                        for (int cur_row = 0; cur_row < m_GameField.length; cur_row++) {
                            // Counts cards that exist but are face down. The bonus fires only on
                            // an exact match with the parameter.
                            for (int cur_card = 0; cur_card < m_GameField[cur_row].length; cur_card++) {
                                int card = m_GameField[cur_row][cur_card];
                                if ((isCardExist(card)) &&
                                    (!IsCardVisible(card))) {
                                    j++;
                                }
                            }
                        }
                        if (nMsgID == j) {
                            sMsgBonus = Text_GetString(nTextMsgID);
                            nBonusEvent = 2;
                            break;
                        }
                        break;
                    case 269:
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        i++;
                        nTextMsgID = m_bonusSystemCurrent[i];
                        switch (nMsgID) {
                            case -5:
                                if (m_nBonusCombo == 4) {
                                    // m_bonusCards must hold at least four entries whenever the
                                    // combo reaches 4. Cases 281 and 288 also read indexes up to
                                    // 3.
                                    if ((GetRank(m_bonusCards[0]) == GetRank(m_bonusCards[2])) ||
                                        (GetRank(m_bonusCards[0]) == GetRank(m_bonusCards[3]))) {
                                        sMsgBonus = Text_GetString(nTextMsgID);
                                        nBonusEvent = 2;
                                    }
                                }
                                break;
                            case -4:
                                if ((m_nBonusCombo > 0) && (m_bFirstMove)) {
                                    sMsgBonus = Text_GetString(nTextMsgID);
                                    nBonusEvent = 2;
                                }
                                break;
                            case -3:
                                if ((m_nBonusCombo == 3) && (GetRank(m_bonusCards[0]) == 11)) {
                                    sMsgBonus = Text_GetString(nTextMsgID);
                                    nBonusEvent = 2;
                                }
                                break;
                            case -2: //Pair
                                if ((m_nBonusCombo == 2) &&
                                    (IsCardVisible(m_bonusCards[1])) &&
                                    (GetRank(m_bonusCards[0]) == 11) &&
                                    (GetRank(m_bonusCards[1]) == 11)) {
                                    sMsgBonus = Text_GetString(nTextMsgID);
                                    nBonusEvent = 2;
                                }
                                break;
                            case -1: //Triple
                                if ((m_nBonusCombo == 3) &&
                                    (IsCardVisible(m_bonusCards[2])) &&
                                    (GetRank(m_bonusCards[0]) == 11) &&
                                    (GetRank(m_bonusCards[1]) == 11) &&
                                    (GetRank(m_bonusCards[2]) == 11)) {
                                    sMsgBonus = Text_GetString(nTextMsgID);
                                    nBonusEvent = 2;
                                }
                                break;
                        }

                        break;
                    case 270:
                        if ((m_bFirstMove) && (m_nAcesStored == 1)) {
                            sMsgBonus = Text_GetString(222);
                            nBonusEvent = 0;
                        }
                        break;
                    case 271: //Empty rows
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        i++;
                        nTextMsgID = m_bonusSystemCurrent[i];
                        j = 0;
                        for (int cur_row = 0; cur_row < m_GameField.length; cur_row++) {
                            // Game 31 leaves rows 3, 9, 10 and 11 out of the empty-row count. A
                            // row counts as empty when its first slot is 0, so every row needs at
                            // least one slot.
                            if ((m_nCurrentGame != 31) || ((cur_row != 3) && (cur_row != 9) && (cur_row != 10) && (cur_row != 11))) {
                                if (m_GameField[cur_row][0] == 0) {
                                    j++;
                                }
                            }
                        }

                        // Game 25 awards on any empty row, but only after a deck card was used and
                        // outside in-game state 202. Other games need at least the parameter's
                        // number of empty rows. Both require an empty hand.
                        if ((m_nCardsInHandStack == 0) &&
                            (((nMsgID <= j) && (m_nCurrentGame != 25)) ||
                             ((m_nCurrentGame == 25) &&
                              (j > 0) &&
                              (m_bUseCardFromDeck) &&
                              (m_nInGameState != 202)))) {
                            sMsgBonus = Text_GetString(nTextMsgID);
                            nBonusEvent = 2;
                        }
                        break;
                    case 272: //Tempstack
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        i++;
                        nTextMsgID = m_bonusSystemCurrent[i];
                        if ((isGameWin) &&
                            (nMsgID == bitCount(m_nUsedTempStacks))) {
                            sMsgBonus = Text_GetString(nTextMsgID);
                            nBonusEvent = 2;
                        }
                        break;
                    case 273:
                        // Reads row 6 directly, so the field needs at least seven rows when this
                        // opcode is present.
                        if ((m_GameField[6] != null) &&
                            (getCardCount(m_GameField[6]) == 8) &&
                            (m_nCardsInHandStack == 0)) {
                            sMsgBonus = Text_GetString(206);
                            nBonusEvent = 0;
                        }
                        break;
                    case 274:
                        if ((isGameWin) &&
                            (m_nDeckTurnCounter == 1)) {
                            sMsgBonus = Text_GetString(223);
                            nBonusEvent = 0;
                        }
                        break;
                    case 275:
                        // Every value here must match exactly, including 33 cards left in the
                        // deck. The bonus fires only in that one position.
                        if ((m_nBonusLastOp == 2) &&
                            (m_nBonusLastPos == 3) &&
                            (m_nCardsInHandStack == 0) &&
                            (m_nCardsLeftInDeck == 33) &&
                            (m_nBonusPos != 3)) {
                            sMsgBonus = Text_GetString(224);
                            nBonusEvent = 0;
                        }
                        break;
                    case 276:
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        i++;
                        nTextMsgID = m_bonusSystemCurrent[i];
                        if ((!m_bUseCardFromDeck) &&
                            (nMsgID == m_nBonusCombo)) {
                            sMsgBonus = Text_GetString(nTextMsgID);
                            nBonusEvent = 2;
                        }
                        break;
                    case 277:
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        i++;
                        nTextMsgID = m_bonusSystemCurrent[i];
                        int nCountField = 0;
                        // The field count is skipped in game 23 while in-game state 202 is active.
                        if ((m_nCurrentGame != 23) || (m_nInGameState != 202)) {
                            for (int cur_row = 0; cur_row < m_GameField.length; cur_row++) {
                                for (int cur_card = 0; cur_card < m_GameField[cur_row].length; cur_card++) {
                                    if (isCardExist(m_GameField[cur_row][cur_card]))
                                    {
                                        nCountField++;
                                    }
                                }
                            }
                            if ((nMsgID == nCountField) && (nBonusValue == 277)) {
                                sMsgBonus = Text_GetString(nTextMsgID);
                                nBonusEvent = 2;
                            }
                        }
                        break;
                    case 278:
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        i++;
                        nTextMsgID = m_bonusSystemCurrent[i];
                        nCountField = 0;
                        for (int cur_row = 0; cur_row < m_GameField.length; cur_row++) {
                            for (int cur_card = 0; cur_card < m_GameField[cur_row].length; cur_card++) {
                                if (isCardExist(m_GameField[cur_row][cur_card]))
                                {
                                    nCountField++;
                                }
                            }
                        }
                        if ((m_bUseCardFromDeck) &&
                            (nCountField == nMsgID)) {
                            sMsgBonus = Text_GetString(nTextMsgID);
                            nBonusEvent = 2;
                        }
                        break;
                    case 279:
                        i++;
                        nTextMsgID = m_bonusSystemCurrent[i];
                        if ((!m_bUseCardFromDeck) &&
                            (m_nBonusOp == 3) &&
                            (getExistCardCount(m_GameField[6]) == 0)) {
                            sMsgBonus = Text_GetString(nTextMsgID);
                            nBonusEvent = 1;
                        }
                        break;
                    case 281:
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        if (m_nBonusCombo == nMsgID) {
                            if (IsCardVisible(m_bonusCards[0])) {
                                j = GetSuit(m_bonusCards[0]);
                                int countCards = 1;
                                // Counts visible combo cards sharing the first card's suit. The
                                // first face-down card ends the count, while cards of other suits
                                // are passed over.
                                for (int cur_card = 1; cur_card < 4; cur_card++) {
                                    if (!IsCardVisible(m_bonusCards[cur_card])) {
                                        break;
                                    }
                                    if (GetSuit(m_bonusCards[cur_card]) != j) {
                                        continue;
                                    }
                                    countCards++;
                                }

                                if (countCards >= nMsgID) {
                                    if (nMsgID == 4) {
                                        sMsgBonus = Replase_String(Text_GetString(250), "%s", new StringBuilder(String.valueOf(nMsgID)).append("").toString());
                                    } else {
                                        sMsgBonus = Replase_String(Text_GetString(249), "%s", new StringBuilder(String.valueOf(nMsgID)).append("").toString());
                                    }
                                    nBonusEvent = 1;
                                }
                            }
                        }
                        break;
                    case 282:
                        if ((IsCardVisible(m_bonusCards[1])) &&
                            (GetSuit(m_bonusCards[0]) == GetSuit(m_bonusCards[1])) &&
                            (Math_Abs(GetRank(m_bonusCards[0]) - GetRank(m_bonusCards[1])) == 1)) {
                            sMsgBonus = Text_GetString(246);
                            nBonusEvent = 0;
                        }
                        break;
                    case 283: //Equals
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        int nSameRankCount = 1;
                        if (IsCardVisible(m_bonusCards[0])) {
                            j = GetRank(m_bonusCards[0]);
                            // Reads m_bonusCards up to index parameter-1. The run must be unbroken
                            // from the first card, and a pair uses a different message than longer
                            // runs.
                            for (int cur_card = 1; cur_card < nMsgID; cur_card++) {
                                if ((!IsCardVisible(m_bonusCards[cur_card])) ||
                                    (j != GetRank(m_bonusCards[cur_card]))) {
                                    break;
                                }
                                nSameRankCount++;
                            }
                            if (nSameRankCount == nMsgID) {
                                sMsgBonus = Text_GetString(nMsgID == 2 ? 866 : 243);
                                nBonusEvent = 1;
                            }
                        }
                        break;
                    case 284:
                        if (m_bBonusEmpireClearAll) {
                            sMsgBonus = Text_GetString(867);
                            nBonusEvent = 0;
                        }
                        break;
                    case 285:
                        if (m_bBonusEmpireEmptyRow) {
                            sMsgBonus = Text_GetString(240);
                            nBonusEvent = 0;
                        }
                        break;
                    case 286:
                        i++;
                        nMsgID = m_bonusSystemCurrent[i];
                        if (m_nBonusCombo == nMsgID) {
                            sMsgBonus = Replase_String(Text_GetString(251), "%s", new StringBuilder(String.valueOf(nMsgID)).append("").toString());
                            nBonusEvent = 1;
                        }
                        break;
                    case 287:
                        if (m_bBonusClearAllSameRank) {
                            sMsgBonus = Text_GetString(244);
                            nBonusEvent = 0;
                        }
                        break;
                    case 288:
                        // Needs a straight of exactly four whose first four combo cards share one
                        // suit.
                        if ((m_nBonusStraight == 4) &&
                            (GetSuit(m_bonusCards[0]) == GetSuit(m_bonusCards[1])) &&
                            (GetSuit(m_bonusCards[0]) == GetSuit(m_bonusCards[2])) &&
                            (GetSuit(m_bonusCards[0]) == GetSuit(m_bonusCards[3]))) {
                            sMsgBonus = Text_GetString(868);
                            nBonusEvent = 0;
                        }
                        break;
                    case 289:
                        if (m_nBonusSaveBaseCards == 4) {
                            sMsgBonus = Text_GetString(869);
                            nBonusEvent = 0;
                        }
                }
                // nBonusEvent stays -1 unless a case matched. Otherwise it holds how many
                // parameter slots that opcode read, which the marking below depends on.
                if (nBonusEvent >= 0) {
                    nMsgID = 0;
                    // The type picks the medal: 1, 2 or 4 count as gold (message style 2), 8, 16
                    // or 32 as silver (0), and 64, 128 or 256 as bronze (1). Any other type counts
                    // toward no medal and uses style 0.
                    if ((nBonusType == 1) || (nBonusType == 2) || (nBonusType == 4)) {
                        m_nBonus_achivGold += 1;
                        nMsgID = 2;
                    } else if ((nBonusType == 8) || (nBonusType == 16) || (nBonusType == 32)) {
                        m_nBonus_achivSilver += 1;
                        nMsgID = 0;
                    } else if ((nBonusType == 64) || (nBonusType == 128) || (nBonusType == 256)) {
                        m_nBonus_achivBronze += 1;
                        nMsgID = 1;
                    }
                    if (nBonusEvent == 0) {
                        // An award with no parameters overwrites the slot before the opcode with
                        // 357 and the opcode with 258, so later scans skip both. This assumes the
                        // slot just before the opcode holds the bonus type.
                        m_bonusSystemCurrent[(i - 1)] = 357;
                        m_bonusSystemCurrent[i] = 258;
                    } else {
                        // An award with 1 or 2 parameters rewrites the type slot to 357, the
                        // opcode to 259 and the next slot to the parameter count. A later scan
                        // then jumps over the remaining parameter slots. With two parameters and
                        // the opcode at 10: slot 9 becomes 357, 10 becomes 259, 11 becomes 2, and
                        // slots 11 and 12 are skipped.
                        m_bonusSystemCurrent[(i - nBonusEvent - 1)] = 357;
                        m_bonusSystemCurrent[(i - nBonusEvent)] = 259;
                        // The count is only ever 1 or 2 here, so narrowing through byte keeps its
                        // value.
                        m_bonusSystemCurrent[(i - nBonusEvent + 1)] = (short) (byte) nBonusEvent;
                    }
                    bonusSave(nBonusType);
                    pushIngameMessage(sMsgBonus, 4, nMsgID);
                    nBonusEvent = 0;
                    // The loop keeps scanning after an award, so several bonuses can be pushed and
                    // saved in one call.
                    Switch_State(107, nBonusEvent != 0, true);
                }
            }
        }
    }
}
