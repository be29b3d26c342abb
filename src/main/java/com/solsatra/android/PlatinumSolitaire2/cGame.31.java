package com.solsatra.android.PlatinumSolitaire2;
import java.lang.reflect.Array;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine {
    public static GLLibPlayer gp_shuffle;
    public static GLLibPlayer gp_hand;
    public static GLLibPlayer gp_cardReplace;
    public static ASpriteEx[] sprites;
    public static byte[] m_Deck;
    static byte[][] m_GameField;
    public static byte[] m_nDeckStack;
    static int m_nRepaintX;
    static int m_nRepaintY;
    static int m_nRepaintW;
    static int m_nRepaintH;
    public static int m_nRepaintTableMode;
    public static int m_nInGameState;
    public static int m_nDeckTurnCounter;
    public static boolean m_bSelectDeck;
    static int m_nSelectedCardX;
    static int m_nSelectedCardY;
    public static int m_nTutororialSelectLine;
    public static int m_nReplaceSteps;
    public static int m_nReplaceCount;
    public static int m_nFortune_x1;
    public static int m_nFortune_x2;
    public static int m_nFortune_x3;
    public static byte[] m_FortuneMaxAvailRiddles = {0, 3, 3, 3, 9, 9, 9, 15, 15, 15, 21, 21, 21, 29, 29, 29, 35, 35,
            35, 41, 41, 41, 47, 47, 47, 53, 53, 53, 59, 59, 59, 65, 65, 72};
    public static boolean isCardTouched;
    public static boolean isRiddleEnable;
    public static int m_nFortuneCard1;
    public static int m_nFortuneCard2;
    static int m_nCardSize;
    static int m_nEmptyX;
    static int m_nEmptyY;
    static int m_nTempI;
    static int m_nTempJ;
    public static int m_nHandAction;
    public static boolean isGameLosed;
    static int m_nCardsLeftInDeck;
    public static int m_nCardsInDeckStack;
    public static int m_nNextCombination2;
    public static int m_nNextCombination;
    public static int m_nNextCombinationX2;
    public static int m_nNextCombinationY2;
    public static int m_nNextCombinationX;
    public static int m_nNextCombinationY;
    public static int m_nNextCombinationLastPos;
    public static boolean isFortuneWasPrepare;
    public static boolean m_bHandVisible = true;
    public static boolean isShowNextCombination;
    public static int m_nCurrentGame;
    public static int m_nTotal_Cards;
    static int m_nCursorX;
    static int m_nCursorY;
    static int m_currentPointerPressedX;
    static int m_currentPointerPressedY;
    public static int m_nHandPos;
    public static int m_nHandX;
    public static int m_nHandY;

    static int m_nPyramidFreeMovesCount = 0;
    static byte[] m_pyramidFreeMoves = new byte[60];

    public static void Paint_Game_Pyramid(Graphics gr) {
        boolean temp;
        paintGameTable(gr);
        Paint_Game_Statistic(gr, true, true);
        if (m_nCardsLeftInDeck > 0) {
            // The deck card is highlighted when the hint involves the deck (code 2) or the deck is
            // selected.
            if ((!(isShowNextCombination)) || ((!((m_nNextCombination == 2))) && (!((m_nNextCombination2 == 2))))) {
                temp = false;
            } else {
                temp = true;
            }
            if ((m_bSelectDeck)) {
                temp = true;
            }
            DrawCard(gr, m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck], 20, 75, temp, true);
        } else if (Cards_In_Stack(m_nDeckStack) > 0) {
            // An empty deck with cards on the stack shows the re-rack image until two turns are
            // used, then frame 6.
            if (m_nDeckTurnCounter < 2) {
                DrawDeckRerack(gr, 20, 75);
            } else {
                sprites[18].PaintFrame(gr, 6, 20, 75, 0);
            }
        }
        if ((m_nCardsInDeckStack > 0) && (m_nHandAction != 9)) {
            if ((isShowNextCombination) && ((m_nNextCombination == 3) || (m_nNextCombination2 == 3))) {
                temp = true;
            } else {
                temp = false;
            }
            // A selected X of -2 marks the stack top as selected.
            if (m_nSelectedCardX == -2) {
                temp = true;
            }
            DrawCard(gr, m_nDeckStack[m_nCardsInDeckStack - 1], 65, 75, temp, true);
        }
        // In state 221 only the deck and stack are drawn, not the pyramid.
        if (m_nInGameState == 221) {
            return;
        }
        int cY = 150;
        int cX = 139;
        int i = 0;
        while (i < 7) {
            m_nTempJ = i;
            int j = 0;
            while (j < m_GameField[i].length) {
                m_nTempI = j;
                if (m_GameField[i][j] != 0) {
                    // A pyramid card is highlighted when it is on the tutorial line, is the
                    // selected card, or is either half of the current hint.
                    if (((!((i == m_nTutororialSelectLine))) && ((i != m_nSelectedCardY) || (j != m_nSelectedCardX))) && ((!((isShowNextCombination)) || (!(((((m_nNextCombinationX == j) && (m_nNextCombinationY == i))) || (((m_nNextCombinationX2 == j) && (m_nNextCombinationY2 == i))))))))) {
                        temp = false;
                    } else {
                        temp = true;
                    }
                    DrawCard(gr, m_GameField[i][j], cX, cY, temp, true);
                }
                if (j != m_GameField[i].length - 1) {
                    cX += 45;
                } else {
                    // The next row starts half this row's width left of 139. Rows that grow by one
                    // card stay centred: row 0 has 1 card, so row 1 starts at 117 with cards at
                    // 117 and 162.
                    cX = 139 - ((m_GameField[i].length * 45) / 2);
                }
                j++;

            }
            cY += 12;
            i++;

        }

    }

    /**
     * Losing needs an empty deck and a stack that is empty or has used both re-racks. The check
     * calls the hint search, so it also moves the current hint and its position.
     */
    public static void CheckPyramidLose() {
        if ((m_nCardsLeftInDeck <= 0) && ((m_nCardsInDeckStack <= 0) || (m_nDeckTurnCounter >= 2))) {
            if (!(isPyramidHasCombination())) {
                isGameLosed = true;
            }
        }
    }

    // Finds the next possible move after the last reported one; wraps around once to the start.
    public static boolean isPyramidHasCombination() {
        int comb_max_pos;
        int cardId;
        int cardRank;
        int i2;
        m_nNextCombination = -1;
        m_nNextCombination2 = -1;
        m_nNextCombinationX = -1;
        m_nNextCombinationY = -1;
        m_nNextCombinationX2 = -1;
        m_nNextCombinationY2 = -1;
        comb_max_pos = 0;
        // m_pyramidFreeMoves holds (column, row) byte pairs, and the count is in bytes, so every
        // loop steps by 2 and reads m_GameField[row][column].
        pyramidInitFreeMoves((true));
        // With no free pyramid card this returns false, even if the deck and stack cards could
        // pair.
        if (m_nPyramidFreeMovesCount == 0) {
            return false;
        }
        if (m_nCardsLeftInDeck > 0) {
            cardId = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
            cardRank = GetRank(cardId);
            // The rank-11 check and the deck-plus-stack pair share this one position.
            comb_max_pos += 1;
            if ((comb_max_pos > m_nNextCombinationLastPos) && (cardRank == 11)) {
                m_nNextCombination = 2;
                m_nNextCombinationLastPos = comb_max_pos;
                return true;
            } else if ((comb_max_pos > m_nNextCombinationLastPos) && (m_nCardsInDeckStack > 0) && ((Pyramid_GetPoints(cardId) + Pyramid_GetPoints(m_nDeckStack[m_nCardsInDeckStack - 1]) == 13))) {
                m_nNextCombination = 2;
                m_nNextCombination2 = 3;
                m_nNextCombinationLastPos = comb_max_pos;
                return true;
            }
            i2 = 0;
            while (i2 <= m_nPyramidFreeMovesCount - 1) {
                comb_max_pos += 1;
                if ((comb_max_pos > m_nNextCombinationLastPos) && ((Pyramid_GetPoints(cardId) + Pyramid_GetPoints(m_GameField[m_pyramidFreeMoves[i2 + 1]][m_pyramidFreeMoves[i2]])) == 13)) {
                    m_nNextCombination = 2;
                    m_nNextCombination2 = 0;
                    m_nNextCombinationX2 = m_pyramidFreeMoves[i2];
                    m_nNextCombinationY2 = m_pyramidFreeMoves[i2 + 1];
                    m_nNextCombinationLastPos = comb_max_pos;
                    return true;
                }
                i2 += 2;

            }

        }
        if (m_nCardsInDeckStack > 0) {
            cardId = m_nDeckStack[m_nCardsInDeckStack - 1];
            cardRank = GetRank(cardId);
            comb_max_pos += 1;
            if ((comb_max_pos > m_nNextCombinationLastPos) && (cardRank == 11)) {
                m_nNextCombination = 3;
                m_nNextCombinationLastPos = comb_max_pos;
                return true;
            }
            i2 = 0;
            while (i2 <= (m_nPyramidFreeMovesCount - 1)) {
                comb_max_pos += 1;
                if ((comb_max_pos > m_nNextCombinationLastPos) && ((Pyramid_GetPoints(cardId) + Pyramid_GetPoints(m_GameField[m_pyramidFreeMoves[i2 + 1]][m_pyramidFreeMoves[i2]])) == 13)) {
                    m_nNextCombination = 3;
                    m_nNextCombination2 = 0;
                    m_nNextCombinationX2 = m_pyramidFreeMoves[i2];
                    m_nNextCombinationY2 = m_pyramidFreeMoves[i2 + 1];
                    m_nNextCombinationLastPos = comb_max_pos;
                    return true;
                }
                i2 += 2;
            }

        }
        i2 = 0;
        while (i2 <= (m_nPyramidFreeMovesCount - 1)) {
            comb_max_pos += 1;
            if ((comb_max_pos > m_nNextCombinationLastPos) && (GetRank(m_GameField[m_pyramidFreeMoves[i2 + 1]][m_pyramidFreeMoves[i2]]) == 11)) {
                m_nNextCombination = 0;
                m_nNextCombinationX = m_pyramidFreeMoves[i2];
                m_nNextCombinationY = m_pyramidFreeMoves[i2 + 1];
                m_nNextCombinationLastPos = comb_max_pos;
                return true;
            }
            i2 += 2;
        }

        i2 = 0;
        // j2 starts one entry after i2, so each pair is tried once and no card is paired with
        // itself. The bound leaves room for at least one partner.
        while (i2 <= (m_nPyramidFreeMovesCount - 3)) {
            int j2 = i2 + 2;
            while (j2 <= (m_nPyramidFreeMovesCount - 1)) {
                comb_max_pos += 1;
                if ((comb_max_pos > m_nNextCombinationLastPos) && (((Pyramid_GetPoints(m_GameField[m_pyramidFreeMoves[i2 + 1]][m_pyramidFreeMoves[i2]])) + (Pyramid_GetPoints(m_GameField[m_pyramidFreeMoves[j2 + 1]][m_pyramidFreeMoves[j2]]))) == 13)) {
                    m_nNextCombination = 0;
                    m_nNextCombination2 = 0;
                    m_nNextCombinationX = m_pyramidFreeMoves[i2];
                    m_nNextCombinationY = m_pyramidFreeMoves[i2 + 1];
                    m_nNextCombinationX2 = m_pyramidFreeMoves[j2];
                    m_nNextCombinationY2 = m_pyramidFreeMoves[j2 + 1];
                    m_nNextCombinationLastPos = comb_max_pos;
                    return true;
                }
                j2 += 2;
            }

            i2 += 2;
        }

        // Nothing was found past the last hint, so the search restarts from 0. The recursion runs
        // at most once, because the second call starts at 0 and this branch then fails.
        if (m_nNextCombinationLastPos > 0) {
            m_nNextCombinationLastPos = 0;
            return isPyramidHasCombination();
        }
        return false;
    }

    public static void setPyramydClip() {
        m_nRepaintX = 16;
        m_nRepaintY = 40;
        m_nRepaintW = 210;
        m_nRepaintH = 167;
        m_nRepaintTableMode = 2;
    }

    /**
     * Counts unlocked games on a 6 by 8 grid, skipping indices 3 and 5 (at most 36), and uses that
     * count to look up how many riddles are available.
     */
    public static void calcRiddlesStats() {
        int i;
        m_nFortune_x1 = 0;
        int col = 0;
        while (col < 6) {
            i = 0;
            while (i < 8) {
                if ((i != 3) && ((i != 5) && (!(isGameLocked(col, i))))) {
                    m_nFortune_x1++;
                }
                i++;
            }
            col++;
        }
        m_nFortune_x2 = getRiddlesCount(2);
        // The table has 34 entries, so this needs 3 to 36 unlocked games. For example, 3 gives
        // index 0 (0 riddles) and 36 gives index 33 (72).
        m_nFortune_x3 = m_FortuneMaxAvailRiddles[m_nFortune_x1 - 3];
    }

    public static void Init_Game_Fortune() {
        m_nCurrentGame = 33;
        Init_Game();
        m_nFortuneCard1 = 0;
        m_nFortuneCard2 = 0;
        m_nCardSize = 0;
        m_nCursorX = 0;
        m_nCursorY = 0;
        // Fortune uses a field with 3 rows of 2 slots.
        m_GameField = ((byte[][]) (Array.newInstance(Byte.TYPE, new int[]{3, 2})));
        m_nTotal_Cards = 52;
        m_nCardsLeftInDeck = m_nTotal_Cards;
        ResetDeck(13, 4);
        ShuffleDeck();
        m_nHandPos = 2;
        m_nHandX = 139;
        m_nHandY = 75;
        gp_hand.SetPos(m_nHandX, m_nHandY);
        gp_cardReplace = new GLLibPlayer(sprites[12], 0, 0);
        gp_cardReplace.SetSprite(sprites[12]);
        m_nReplaceSteps = 0;
        m_nReplaceCount = 0;
        m_bHandVisible = false;
        m_nEmptyX = 0;
        m_nEmptyY = 0;
        m_nInGameState = 211;
        gp_shuffle.SetAnim(-1, 1);
        gp_shuffle.SetAnim(0, 1);
        gp_shuffle.SetPos(139, 75);
        // The dialog appears only on the first setup. Riddles are offered while the solved count
        // is below the available count, and later setups show only soft keys.
        if ((!(isFortuneWasPrepare))) {
            if (m_nFortune_x2 < m_nFortune_x3) {
                isRiddleEnable = true;
                Init_Dialog(Text_GetString(282), 33, false, false);
            } else {
                isRiddleEnable = false;
                Init_Yes_No(2);
            }
            isFortuneWasPrepare = true;
        } else {
            Init_SoftKeys(33);
        }
        Post_Init_Game();
    }

    public static void touchFortuneHandPos() {
        isCardTouched = false;
        // An X of -1 means no press. The touch area is 180 by 140 starting at (79,146).
        if ((!((m_currentPointerPressedX == -1))) && ((((isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 79, 146, 180, 140)))))) {
            // The cells are 61 by 71 pixels. A touch at (150,220) gives cell (1,1).
            int _nCursorX = ((m_currentPointerPressedX - 79) / 61);
            int _nCursorY = ((m_currentPointerPressedY - 146) / 71);
            // Touching the cell the cursor is already on counts as a card touch, while touching
            // any other cell only moves the cursor and sets state 204.
            if (((m_nCursorX == _nCursorX) && (m_nCursorY == _nCursorY))) {
                isCardTouched = true;
            } else {
                m_nCursorX = _nCursorX;
                m_nCursorY = _nCursorY;
                m_nInGameState = 204;
            }
        }
        // The press is cleared on every path, so each touch is handled only once.
        clearPointer();
    }

}
