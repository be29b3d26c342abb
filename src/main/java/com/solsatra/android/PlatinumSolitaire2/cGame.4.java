package com.solsatra.android.PlatinumSolitaire2;

/*
 * This file is one section of the cGame class. It covers bonus tracking,
 * bonus loading and saving, a Yukon straight check, and bonus text lookup.
 * The members listed below are declared elsewhere in the class and are used here:
 *
 * static void calcAces()
 * public static String Replase_String(String pOriginalString, String pOldSubstring, String pNewSubstring)
 * public static final int GetSuit(int card)
 * public static final int GetRank(int card)
 * public static final boolean IsCardVisible(int card)
 * public static byte SetVisible(int card, boolean isVisible)
 * static void arReadAttach(byte[] buf, int nOffset)
 * static short arReadShort()
 * static void arWriteAttach(byte[] buf, int nOffset)
 * static void arWriteShort(int sh)
 * static void arWriteShortArray(short[] arr)
 * static void rsClear(String sRecordStoreName)
 * static byte[] rsOpen(String sRecordStoreName)
 * static void rsSave(String sRecordStoreName, byte[] buf, int offset, int length)
 * static int getCardCount(byte[] cardStack)
 */
public class cGame extends SceneEngine {
    static int m_nBonusStraight;
    static int m_nBonusCombo;
    static boolean m_bBonusClearAllSameRank;

    public static int m_nBonusOp = -1;
    public static int m_nBonusPos = -1;
    public static int m_nBonusSuite = -1;

    public static int m_nBonusLastOp = -1;
    public static int m_nBonusLastPos = -1;
    public static int m_nBonusLastSuite = -1;

    public static short[] m_bonusPrize;
    public static short[] m_bonusSystemCurrent;
    public static byte[] m_bonusCards;

    public static boolean m_bFirstMove;
    public static boolean m_bFirstMoveCombo;

    public static boolean m_bIsSameCardPlace;
    public static boolean m_bUndoTempFix;
    public static boolean m_bUndoRedoOperation;

    public static int m_nEmpireSuitFlag;
    public static boolean m_bUseCardFromDeck;
    public static int m_nUsedTempStacks;
    public static int m_nDeckTurnCounter;

    public static byte m_nTmpHandCard;
    public static int m_nHandPos;
    public static int m_nCurrentGame;

    static int m_nGameType;
    static int m_nMainCard;

    public static void bonusInfoEvents(int nTypeCheck, int nCard, int nSuiteCard) {
        boolean bRecordCard = false;
        int nCard1 = SetVisible(nCard, true);
        // Bonuses are tracked only in game type 1 with a loaded bonus array, and never while undo
        // or redo runs, so replayed moves do not add to combo or straight counts.
        if (m_nGameType != 1 || m_bonusSystemCurrent == null || m_bUndoRedoOperation || m_bUndoTempFix) {
            return;
        }
        if (nCard1 != -1) {
            if (nTypeCheck == 3 || nTypeCheck == 5 || nTypeCheck == 1) {
                bRecordCard = true;
            }
            if (bRecordCard && !m_bIsSameCardPlace) {
                // shift the recent card history and put the new card in front
                for (int n = 3; n != 0; n--) {
                    m_bonusCards[n] = m_bonusCards[n - 1];
                }
                byte[] bonusCards = m_bonusCards;
                nCard1 = (byte) nCard1;
                bonusCards[0] = (byte) nCard1;
            }
        }
        boolean bStraight = false;
        if (IsCardVisible(m_bonusCards[0])) {
            int rank = GetRank(m_bonusCards[0]);
            if (IsCardVisible(m_bonusCards[1])) {
                rank -= GetRank(m_bonusCards[1]);
            } else {
                // With no second visible card in the history, the new card is compared against
                // m_nMainCard.
                rank -= GetRank(m_nMainCard);
            }
            // The move continues a straight when its rank is one above the previous card's, or
            // when the ranks differ by 12 in either direction, which joins the two ends of a
            // 13-rank run (for example 12 after 0, or 0 after 12).
            bStraight = rank == 1 || Math_Abs(rank) == 12;
        }
        switch (nTypeCheck) {
            case 1:
                calcAces();
                if (m_nHandPos == 4) {
                    // Position 4 marks a temp stack: its suit index sets one bit, so suit 2 sets
                    // bit 4.
                    m_nUsedTempStacks = (1 << nSuiteCard) | m_nUsedTempStacks;
                }
                if (m_nCurrentGame == 28 && m_nHandPos == 0 && m_nBonusPos == 4) {
                    bStraight = false;
                    m_nBonusStraight = bStraight ? 1 : 0;
                    m_nBonusCombo = 0;
                } else {
                    if (m_nHandPos == 0 && m_nBonusPos == 0 && !m_bIsSameCardPlace) {
                        m_nBonusStraight = false ? 1 : 0;
                        m_nBonusCombo = 0;
                    } else {
                        if (m_nHandPos == 0 && m_nBonusPos == 3) {
                            m_nBonusStraight = false ? 1 : 0;
                            m_nBonusCombo = 0;
                        } else {
                            if (m_nHandPos == 1 && !m_bIsSameCardPlace) {
                                m_nBonusCombo++;
                                if (bStraight) {
                                    m_nBonusStraight++;
                                } else {
                                    m_nBonusStraight = false ? 1 : 0;
                                }
                                m_bFirstMoveCombo = m_bFirstMove;
                            }
                        }
                    }
                }
                m_bFirstMove = m_nBonusLastOp == -1;
                break;
            case 2:
            default:
                break;
            case 3:
                m_nBonusCombo++;
                if (bStraight) {
                    m_nBonusStraight++;
                    break;
                } else {
                    m_nBonusStraight = false ? 1 : 0;
                    break;
                }
            case 4:
                m_nBonusStraight = false ? 1 : 0;
                m_nBonusCombo = 0;
                m_bUseCardFromDeck = true;
                m_bFirstMove = false;
                break;
            case 5:
                m_nBonusCombo++;
                if (bStraight) {
                    m_nBonusStraight++;
                } else {
                    m_nBonusStraight = false ? 1 : 0;
                }
                m_bFirstMoveCombo = m_bFirstMove;
                if (m_nHandPos == 2) {
                    m_bUseCardFromDeck = true;
                }
                calcAces();
                if (m_nCurrentGame == 21 && !m_bBonusClearAllSameRank && m_nBonusCombo > 1) {
                    for (int n = 0; n < m_bonusCards.length && !m_bBonusClearAllSameRank && IsCardVisible(m_bonusCards[n]); n++) {
                        int nRank = GetRank(m_bonusCards[n]);
                        int nSum = 0;
                        for (int j = n + 1; j < m_bonusCards.length - 1 && IsCardVisible(m_bonusCards[j]); j++) {
                            if (nRank == GetRank(m_bonusCards[j])) {
                                if (nSum + 1 == 4) {
                                    m_bBonusClearAllSameRank = true;
                                }
                                break;
                            }
                        }
                    }
                }
                m_bFirstMove = m_nBonusLastOp == -1;
                break;
            case 6:
                if (m_nCurrentGame != 26) {
                    m_nDeckTurnCounter++;
                }
                if (m_nCurrentGame == 22) {
                    m_bUseCardFromDeck = true;
                    m_nEmpireSuitFlag = (1 << GetSuit(m_nTmpHandCard)) | m_nEmpireSuitFlag;
                }
                m_nBonusStraight = 0;
                m_nBonusCombo = 0;
                break;
            case 7:
                m_nBonusStraight = false ? 1 : 0;
                m_nBonusCombo = 0;
                m_bFirstMove = false;
                break;
        }
        // The previous op, position and suit are copied into the "last" fields before being
        // overwritten, so this order must stay; m_bFirstMove above reads m_nBonusLastOp before
        // this shift.
        m_nBonusLastOp = m_nBonusOp;
        m_nBonusLastPos = m_nBonusPos;
        m_nBonusLastSuite = m_nBonusSuite;
        m_nBonusOp = nTypeCheck;
        m_nBonusPos = m_nHandPos;
        // Moves at position 4 keep no suit.
        m_nBonusSuite = m_nHandPos == 4 ? -1 : nSuiteCard;
    }

    public static void resetBonus() {
        rsClear("bnsname");
    }

    public static void bonusLoad() {
        byte[] array = rsOpen("bnsname");
        // A fresh zeroed array is always made, so with no saved record every prize reads 0.
        m_bonusPrize = new short[14];
        if (array != null) {
            arReadAttach(array, 0);
            for (int i = 0; i < m_bonusPrize.length; i++) {
                m_bonusPrize[i] = arReadShort();
            }
        }
    }

    public static void bonusSave(int nBonusSaveType) {
        // m_nCurrentGame must lie in 20..33 to index the 14 prize slots; game 22 maps to slot 2.
        int nIndex = m_nCurrentGame - 20;
        // Bits are ORed in, so a bonus once earned is never cleared by a later save.
        m_bonusPrize[nIndex] |= nBonusSaveType;
        int nCount = m_bonusPrize.length << 1;
        // The + binds before <<, so the buffer is (m_bonusSystemCurrent.length + 1) * 2 bytes,
        // e.g. 36 bytes for 17 entries. The prize save below needs 28 bytes (14 shorts), so
        // m_bonusSystemCurrent needs at least 13 entries.
        byte[] buf = new byte[m_bonusSystemCurrent.length + 1 << 1];
        arWriteAttach(buf, 0);
        for (int i = 0; i < m_bonusPrize.length; i++) {
            arWriteShort(m_bonusPrize[i]);
        }
        // Only the first nCount bytes make up the prize record; the same buffer is then reused for
        // the per-game record.
        rsSave("bnsname", buf, 0, nCount);
        arWriteAttach(buf, 0);
        arWriteShortArray(m_bonusSystemCurrent);
        rsSave("bnr" + nIndex, buf, 0, buf.length);
    }

    static final boolean checkYukonStraight(byte[] cardStack) {
        int nLastRank = 0;
        boolean bKingFound = false;
        int nStraightCount = 0;
        // Only the face-up run from the bottom of the stack is scanned; the first face-down card
        // ends it.
        for (int i = 0, length = getCardCount(cardStack); i < length && IsCardVisible(cardStack[i]); i++) {
            final int nRank = GetRank(cardStack[i]);
            if (bKingFound && (nRank - nLastRank == -1 || nRank - nLastRank == 12)) {
                ++nStraightCount;
            } else if (nRank == 11) {
                bKingFound = true;
                // Each rank 11 restarts the count at 1. A full straight needs 13 counted cards,
                // e.g. ranks 11, 10, ..., 0, then 12 through the wrap by 12.
                nStraightCount = 1;
            }
            nLastRank = nRank;
        }
        return nStraightCount == 13;
    }

    public static String getBonusText(int nGame, int nBonusType) {
        // -1 means the entry has no parameter.
        short m_nBonus20 = -1;
        // pairs of text ID and parameter for each game
        final short[][] A_CNST_BONUS_SYSTEM = {
                {192, 7, 195, 30, 223, m_nBonus20, 192, 10, 195, 10, 215, m_nBonus20, 192, m_nBonus20,
                        195, 5, 193, m_nBonus20},
                {192, m_nBonus20, 242, 13, 244, m_nBonus20, 195, 15, 242, 9, 232, m_nBonus20, 195, 8,
                        242, 5, 233, m_nBonus20},
                {192, 2, 225, m_nBonus20, 248, m_nBonus20, 192, m_nBonus20, 226, m_nBonus20, 254, 4,
                        240, m_nBonus20, 228, m_nBonus20, 255, 2},
                {192, 2, 251, 16, 243, m_nBonus20, 192, 3, 251, 10, 231, m_nBonus20, 192, m_nBonus20,
                        251, 6, 227, m_nBonus20},
                {192, 7, 221, m_nBonus20, 237, m_nBonus20, 192, m_nBonus20, 195, 13, 238, m_nBonus20,
                        222, m_nBonus20, 253, m_nBonus20, 193, m_nBonus20},
                {192, 2, 195, 10, 234, m_nBonus20, 192, m_nBonus20, 246, m_nBonus20, 250, 4, 229,
                        m_nBonus20, 251, 6, 205, m_nBonus20},
                {192, m_nBonus20, 198, m_nBonus20, 239, m_nBonus20, 203, m_nBonus20, 195, 8, 247,
                        m_nBonus20, 202, m_nBonus20, 199, m_nBonus20, 204, m_nBonus20},
                {192, 7, 209, m_nBonus20, 252, m_nBonus20, 192, m_nBonus20, 195, 5, 216, m_nBonus20,
                        217, m_nBonus20, 193, m_nBonus20, 214, m_nBonus20},
                {192, m_nBonus20, 195, 15, 196, m_nBonus20, 869, m_nBonus20, 207, 15, 195, 5, 199,
                        m_nBonus20, 207, 5, 224, m_nBonus20},
                {192, m_nBonus20, 210, 2, 195, 30, 195, 5, 207, 8, 206, m_nBonus20, 253, m_nBonus20,
                        193, m_nBonus20, 217, 1},
                {192, 13, 200, m_nBonus20, 212, 4, 192, m_nBonus20, 212, 3, 262, m_nBonus20, 214,
                        m_nBonus20, 212, 2, 212, 1},
                {192, 5, 218, m_nBonus20, 193, m_nBonus20, 192, m_nBonus20, 219, m_nBonus20, 242, 4,
                        199, m_nBonus20, 220, m_nBonus20, 195, 2},
                {257},
                {257}};

        short nTextID; // text ID
        short nParamID; // parameter inserted into the text, -1 if none
        // Each bonus takes two shorts, so bonus type 3 reads entries 6 and 7; full rows hold 9
        // bonuses.
        final int nBonusIndex = nBonusType * 2;
        nTextID = A_CNST_BONUS_SYSTEM[nGame][nBonusIndex + 0];
        nParamID = A_CNST_BONUS_SYSTEM[nGame][nBonusIndex + 1];
        String sbonustxt;
        if (nTextID == -1) {
            sbonustxt = "";
        } else if (nParamID != -1 && nTextID == 192) {
            // Text 192 with a parameter shows text 241 with the number put in place of %s.
            sbonustxt = Replase_String(Text_GetString(241), "%s", nParamID + "");
        } else if (nParamID == 1 && nTextID == 212) {
            // Text 212 with parameter 1 shows text 211 instead, with nothing substituted.
            sbonustxt = Text_GetString(211);
        } else {
            sbonustxt = Text_GetString(nTextID);
            sbonustxt = Replase_String(sbonustxt, "%s", nParamID == -1 ? "" : nParamID + "");
        }
        return sbonustxt;
    }

}
