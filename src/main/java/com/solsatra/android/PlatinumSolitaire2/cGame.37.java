package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

// This file shows part 37 of the cGame class. It holds the flower garden game logic:
// the per-frame update, painting, auto-move search, and the helpers that write and
// read the per-column info buffer. Members used here but declared elsewhere:
//   public static void bonusInfoEvents(int nTypeCheck, int nCard, int nSuiteCard)
//   public static void Game_Timer_Start(long lTimeMillis)
//   public static boolean Game_Timer_IsTimeElapsed()
//   public static final int GetSuit(int card)
//   public static final int GetRank(int card)
//   public static final boolean IsCardVisible(int card)
//   public static void BackBufferUpdate()
//   public static void SetCharacterAnim(int anim)
//   public static void Switch_State(int nextState, boolean isUseDestructor, boolean isUseConstructor)
//   public static void DrawCard(Graphics g, byte card, int x, int y, boolean isSelected, boolean isFull)
//   public static void DrawCardStack(Graphics g, byte[] stack, int x, int y, int step, int maxCardsVisible, int stackType, int cardSelected)
//   public static void PutAllCards(boolean isReverse)
//   public static void cardTouchedInField(int field_x, int field_y, int step_x, int step_y)
//   public static void cardDelayTouched()
//   public static void SetHandToLastCard(int field_x, int field_y, int step_x, int step_y, int maxCrads_visible)
//   public static void SetHandAction(int action)
//   public static boolean WasKeyPressedEx(int keyFlag)
//   public static boolean WasKeyPressed_GameControl(int key)
//   public static boolean IsKeyDownEx(int keyFlag)
//   public static void calcCardClip(int nGame, int nX, int nY, int nX1, int nY1)
//   public static void Move_ToExistCard()
//   public static void Move_ToLastCard(int side, boolean isUseEmptyCell)
//   public static int Cards_In_Stack(byte[] stack)
//   public static void DrawSuitStack(Graphics g, int x, int y, int step, boolean isEmptySuit)
//   public static void Solitaire_Turn_Deck()
//   public static void ingameMoveHand()
//   public static void Paint_Game_Statistic(Graphics g, boolean isShowTime, boolean isShowCardsStored)
//   static void arReadAttach(byte[] buf, int nOffset)
//   static byte arReadByte()
//   static void arWriteAttach(byte[] buf, int nOffset)
//   static void arWriteSkip(int n)
//   static void arWriteShort(int sh)
//   static void arWriteByte(int by)
//   public static final void CheckWinFlowerGarden()
//   public static final void CheckLoseFlowerGarden()
//   public static boolean isFlowerGardenSolvedCards()
//   static int getCardCount(byte[] cardStack)
//   public static void drawCardStack(Graphics g, int nCol, byte[] cardStack, int nX, int nY, int nSelectedCard, int nMaxCard, boolean bViewFirstLast)
//   public static void StartStarsAnim(int anim, int x, int y)
//   public static boolean IsFlowerGardenHasCombination()
//   public static void saveUndo(int nOperation, boolean bCheckFirstPosition)
//   public static void doUndo()
//   public static void Play_Sound(int channel, int id, int count, boolean isStop)
//   by name only: is_dbl_clk, moveHandFlowerGarden, paintGameTable, touchFlowerGardenHandPos, touchInStateTutorial
public class cGame extends SceneEngine
{
    public static byte[][] m_nSuitStack;
    public static int m_nUndoSuit;
    public static byte[] m_aryGlobalSettings;
    public static byte[] m_nDeckStack;
    public static int m_nCardsInDeckStack;
    public static int m_nInGameState;
    public static int m_nHandPos;
    public static int m_nSuitStackPos;
    public static int m_nHandX;
    public static int m_nHandY;
    public static int m_nHandAction;
    public static byte[] m_nHandStack;
    public static int m_nCardsInHandStack;
    public static int m_nCardsStored;
    public static boolean isFastHandSpeed;
    public static int[] m_nAutoMoveSteps;
    public static int m_nAutoMovePos;
    public static boolean isAutoMoving;
    public static int m_nAutoMovingCount;
    public static boolean isCardTouched;
    public static boolean isCardTouchHold;
    public static boolean isGameWin;
    public static boolean isGameLosed;
    public static boolean isTouchMoveL;
    public static boolean isTouchMoveR;
    public static boolean isTouchMoveU;
    public static boolean isHandAnimOver;
    public static boolean isShowNextCombination;
    static byte[][] m_GameField;
    static int m_nCardSize;
    static int m_nCursorX;
    static int m_nCursorY;
    public static ASpriteEx[] sprites;
    static int m_nTempI;
    static boolean m_bSequence;
    static int m_nLastRow;
    static int m_nSequenceRow;
    static int m_nFirstSequenceRank;
    static int m_nLastSequenceRank;
    static int m_nWriteOffset;
    public static byte[] m_flowerGardenInfo = new byte[50];
    static int m_nFlowerGardenCurrent;
    static int m_nFlowerGardenFreeCard;
    static int m_nLSuit = -1;
    static int m_nRSuit = 4;
    public static int m_nRepaintTableMode;
    public static int m_nNextCombination;
    public static int m_nNextCombinationX;
    public static int m_nNextCombinationY;
    public static int m_nNextCombination2;
    public static int m_nNextCombinationX2;
    public static int m_nNextCombinationY2;
    static int m_nLastCardPlaceX = -1;
    static int m_nLastCardPlaceY = -1;
    
    public static final void updateFlowerGarden() {
        if (WasKeyPressedEx(19)) {
            Switch_State(105, false, true);
        }
        else {
            // The reserve selection is kept only while the hand is on the reserve (position 5).
            if (cGame.m_nHandPos != 5) {
                cGame.m_nFlowerGardenCurrent = -1;
            }
            touchInStateTutorial(0, 0, 320, 480);
            switch (cGame.m_nInGameState) {
                case 200: {
                    if (cGame.isAutoMoving) {
                        cGame.m_nInGameState = 214;
                        System.out.println("MOVINGGGGGGGGGGGGGGG");
                        return;
                    }
                    touchFlowerGardenHandPos();
                    final int nWidth = 12;
                    final int nHeight = 45;
                    final int nColomn = 4;
                    final int nRow = 150;
                    // These arguments match the column layout painted below: columns at x = 4 +
                    // 45*i from y = 150, with cards 12 px apart.
                    cardTouchedInField(nColomn, nRow, nHeight, nWidth);
                    cardDelayTouched();
                    int nAction = -1;
                    // In this else-if chain, at most one input is handled per frame, and undo
                    // comes first.
                    if (WasKeyPressedEx(17)) {
                        doUndo();
                    }
                    else if (WasKeyPressed_GameControl(7)) {
                        nAction = 3;
                    }
                    else if (WasKeyPressed_GameControl(9)) {
                        nAction = 7;
                    }
                    else if (WasKeyPressed_GameControl(13)) {
                        nAction = 8;
                    }
                    else if (WasKeyPressed_GameControl(15)) {
                        nAction = 9;
                    }
                    else if (WasKeyPressedEx(6) && !cGame.isAutoMoving) {
                        // Auto move is refused, with character animation 2, while the hand holds
                        // cards.
                        if (cGame.m_nCardsInHandStack != 0) {
                            SetCharacterAnim(2);
                            return;
                        }
                        cGame.m_nAutoMovingCount = 0;
                        cGame.isFastHandSpeed = false;
                        FlowerGarden_AutoMove();
                        System.out.println("AUTOOOOOOOOOOOOO");
                        nAction = 3;
                        if (!cGame.isAutoMoving) {
                            SetCharacterAnim(2);
                        }
                    }
                    else if (cGame.isTouchMoveL || WasKeyPressed_GameControl(3)) {
                        nAction = 1;
                    }
                    else if (cGame.isTouchMoveR || WasKeyPressed_GameControl(4)) {
                        nAction = 2;
                    }
                    else if (cGame.isTouchMoveU || WasKeyPressed_GameControl(1)) {
                        nAction = 3;
                    }
                    else if (WasKeyPressed_GameControl(2)) {
                        nAction = 4;
                    }
                    else if (cGame.isCardTouched || WasKeyPressedEx(5)) {
                        // On a double click nothing else is handled this frame.
                        if (is_dbl_clk()) {
                            return;
                        }
                        nAction = 5;
                        cGame.m_nRepaintTableMode = 1;
                    }
                    else if (cGame.isCardTouchHold || IsKeyDownEx(5)) {
                        nAction = 10;
                        cGame.m_nRepaintTableMode = 1;
                    }
                    else if (WasKeyPressedEx(16)) {
                        // The hint is shown only with an empty hand and a move available. It stays
                        // for 1000 ms or until any key is pressed.
                        if (cGame.m_nCardsInHandStack == 0 && IsFlowerGardenHasCombination()) {
                            cGame.isShowNextCombination = true;
                            cGame.m_nRepaintTableMode = 1;
                            Game_Timer_Start(1000L);
                            ResetKey();
                            Play_Sound(0, 24, 1, true);
                        }
                        else if (!cGame.isShowNextCombination) {
                            SetCharacterAnim(2);
                        }
                    }
                    if (cGame.isShowNextCombination && (Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1)) {
                        cGame.isShowNextCombination = false;
                        cGame.m_nRepaintTableMode = 1;
                    }
                    if (nAction != -1) {
                        moveHandFlowerGarden(nAction);
                    }
                    break;
                }
                case 203: {
                    createFlowerGardenInfo();
                    cGame.m_nInGameState = 200;
                    break;
                }
                case 204: {
                    calcNewFlowerGardenCoord(cGame.m_nCursorX, cGame.m_nCursorY, -1);
                    cGame.m_nInGameState = 205;
                    break;
                }
                case 205: {
                    ingameMoveHand();
                    createFlowerGardenInfo();
                    break;
                }
                case 206: {
                    if (cGame.isHandAnimOver) {
                        switch (cGame.m_nHandAction) {
                            case 5: {
                                // The target stack is chosen by the card's suit, not by
                                // m_nSuitStackPos. Undo is saved before any array changes.
                                final int nSuit = GetSuit(cGame.m_GameField[cGame.m_nCursorX][cGame.m_nCursorY]);
                                cGame.m_nUndoSuit = nSuit;
                                saveUndo(5, false);
                                final int nCards_In_Stack = Cards_In_Stack(cGame.m_nSuitStack[nSuit]);
                                cGame.m_nSuitStack[nSuit][nCards_In_Stack] = cGame.m_GameField[cGame.m_nCursorX][cGame.m_nCursorY];
                                bonusInfoEvents(5, cGame.m_GameField[cGame.m_nCursorX][cGame.m_nCursorY], -1);
                                cGame.m_GameField[cGame.m_nCursorX][cGame.m_nCursorY] = 0;
                                if (cGame.m_nHandPos == 0) {
                                    Move_ToLastCard(1, false);
                                    // The stars are centred on that suit stack. For suit 2: 2*45 +
                                    // 50 + 21 = 161.
                                    StartStarsAnim(0, nSuit * 45 + 50 + 21, 108);
                                }
                                else {
                                    // Taking a card from the reserve leaves a hole, so the reserve
                                    // is packed again before the cursor moves.
                                    rearrangeReservePile();
                                    Move_ToLastCard(1, false);
                                }
                                SetCharacterAnim(1);
                                ++cGame.m_nCardsStored;
                                SetHandAction(-1);
                                break;
                            }
                            case 4: {
                                int nCardCount = cGame.m_nCardsInHandStack;
                                int cursorY = cGame.m_nCursorY;
                                if (cGame.m_nCursorY < 0) {
                                    cGame.m_nCursorY = 0;
                                }
                                PutAllCards(false);
                                SetHandAction(-1);
                                // The repaint clip covers the column from row 0 down to the cursor
                                // row plus the number of cards dropped. It is needed only when
                                // more than one card landed.
                                if (nCardCount > 1) {
                                    final int n = 5;
                                    final int nLeft = cGame.m_nCursorX;
                                    final int nTop = 0;
                                    final int nRight = cGame.m_nCursorX;
                                    nCardCount += cGame.m_nCursorY;
                                    final int nBottom = nCardCount;
                                    calcCardClip(n, nLeft, nTop, nRight, nBottom);
                                }
                                createFlowerGardenInfo();
                                getFlowerGardenRec(cGame.m_nCursorX);
                                cGame.m_nCursorY = cGame.m_nLastRow;
                                cGame.m_nRepaintTableMode = 1;
                                break;
                            }
                            case 7: {
                                Solitaire_Turn_Deck();
                                SetHandAction(-1);
                                cGame.m_nHandPos = 2;
                                break;
                            }
                        }
                        // Every hand action returns to state 204 so the hand is placed again. The
                        // lose check runs only when the game was not won.
                        cGame.m_nInGameState = 204;
                        CheckWinFlowerGarden();
                        if (!cGame.isGameWin) {
                            CheckLoseFlowerGarden();
                        }
                        else {
                            cGame.m_nInGameState = 204;
                        }
                        Move_ToExistCard();
                        break;
                    }
                    break;
                }
                case 214: {
                    if (cGame.m_nAutoMovePos >= cGame.m_nAutoMoveSteps.length) {
                        cGame.isAutoMoving = false;
                        CheckWinFlowerGarden();
                        if (!cGame.isGameWin) {
                            CheckLoseFlowerGarden();
                            if (!cGame.isGameLosed) {
                                // When the remaining cards count as solved, another auto move is
                                // chained at fast hand speed. It rebuilds the step list, and
                                // position 0 is set again below.
                                if (isFlowerGardenSolvedCards()) {
                                    cGame.isFastHandSpeed = true;
                                    FlowerGarden_AutoMove();
                                    if (cGame.isAutoMoving) {
                                        Move_ToExistCard();
                                    }
                                }
                                // m_nCursorX is checked against -1 before it indexes m_GameField.
                                if (cGame.m_nCursorX != -1 && !cGame.isGameLosed && cGame.m_nHandPos == 0 && getCardCount(cGame.m_GameField[cGame.m_nCursorX]) == 0) {
                                    Move_ToLastCard(3, false);
                                }
                            }
                        }
                        cGame.m_nAutoMovePos = 0;
                        cGame.m_nInGameState = 204;
                        return;
                    }
                    // Opcode 2 reads three operands through pre-increments. The ++ after the
                    // switch then steps past the last operand to the next opcode.
                    switch (cGame.m_nAutoMoveSteps[cGame.m_nAutoMovePos]) {
                        case 2: {
                            cGame.m_nHandPos = cGame.m_nAutoMoveSteps[++cGame.m_nAutoMovePos];
                            cGame.m_nCursorX = cGame.m_nAutoMoveSteps[++cGame.m_nAutoMovePos];
                            cGame.m_nCursorY = cGame.m_nAutoMoveSteps[++cGame.m_nAutoMovePos];
                            cGame.m_nInGameState = 204;
                            break;
                        }
                        case 7: {
                            // Undo is saved as operation 8 before action 5 saves its own undo in
                            // state 206.
                            saveUndo(8, false);
                            SetHandAction(5);
                            // State 206 ends in 204. When play comes back to state 200, the
                            // isAutoMoving check sends it here again to go on with the steps.
                            cGame.m_nInGameState = 206;
                            break;
                        }
                    }
                    ++cGame.m_nAutoMovePos;
                    break;
                }
            }
            BackBufferUpdate();
        }
    }
    
    public static final void paintFlowerGarden(final Graphics graphics) {
        paintGameTable(graphics);
        Paint_Game_Statistic(graphics, true, true);
        // The deck's top card is not drawn while the deck is being turned (hand action 7).
        if (cGame.m_nCardsInDeckStack > 0 && cGame.m_nHandAction != 7) {
            boolean isSelected = false;
            if (cGame.isShowNextCombination && (cGame.m_nNextCombination == 3 || cGame.m_nNextCombination2 == 3)) {
                isSelected = true;
            }
            DrawCard(graphics, cGame.m_nDeckStack[cGame.m_nCardsInDeckStack - 1], 50, 75, isSelected, true);
        }
        DrawSuitStack(graphics, 50, 75, 45, false);
        if (cGame.m_nInGameState != 221) {
            // When setting 6 is non-zero, columns 0 and 1 show at most 6 cards. From column 2 on
            // the limit is 12. calcNewFlowerGardenCoord uses the same rule, so the two must change
            // together.
            int nMaxCard = 6;
            if (cGame.m_aryGlobalSettings[6] != 0) {
                nMaxCard = 6;
            }
            else {
                nMaxCard = 12;
            }
            for (int i = 0; i < 6; ++i) {
                cGame.m_nTempI = i;
                int hideType = 1;
                // Only the column under the hand, and only with the hand on the field, is drawn
                // with hide type 0.
                if (cGame.m_nHandPos == 0 && i == cGame.m_nCursorX) {
                    hideType = 0;
                }
                if (i == 2) {
                    nMaxCard = 12;
                }
                int cardSelected = -1;
                if (cGame.isShowNextCombination) {
                    if (cGame.m_nNextCombination == 0 && cGame.m_nNextCombinationX == i) {
                        cardSelected = cGame.m_nNextCombinationY;
                    }
                    else if (cGame.m_nNextCombination2 == 0 && cGame.m_nNextCombinationX2 == i) {
                        cardSelected = cGame.m_nNextCombinationY2;
                    }
                    // This marks the column top when the second hint target is an empty slot.
                    if (cGame.m_nNextCombination2 == 0 && cGame.m_nNextCombinationX2 == i && cGame.m_GameField[cGame.m_nNextCombinationX2][cGame.m_nNextCombinationY2] == 0) {
                        cGame.sprites[18].PaintFrame(graphics, cGame.m_nCardSize * -7 + 5, i * 45 + 4, 150, 0);
                    }
                }
                DrawCardStack(graphics, cGame.m_GameField[i], i * 45 + 4, 150, 12, nMaxCard, hideType, cardSelected);
            }
            cGame.m_nTempI = 6;
            drawCardStack(graphics, 6, cGame.m_GameField[6], 274, 75, cGame.m_nFlowerGardenCurrent, -1, false);
        }
    }
    
    /**
     * Builds a five-entry step list: [2, hand position, column, row, 7]. It does nothing when the
     * hand holds cards. Setting isAutoMoving makes state 200 switch to 214 on the next frame.
     */
    public static void FlowerGarden_AutoMove() {
        if (cGame.m_nCardsInHandStack <= 0) {
            for (int i = 0; i < 6; ++i) {
                getFlowerGardenRec(i);
                if (cGame.m_nLastRow != -1) {
                    final int nRank = GetRank(cGame.m_GameField[i][cGame.m_nLastRow]);
                    final int nSuit = GetSuit(cGame.m_GameField[i][cGame.m_nLastRow]);
                    // A card may go to its suit stack if it has rank 12, or if that stack is not
                    // empty and the card is one rank above its top card. Rank 0 may also follow
                    // 12, so the order is 12, 0, 1, 2 and so on. The [0] != 0 test comes first so
                    // an empty stack never indexes -1.
                    if ((nRank == 12 || cGame.m_nSuitStack[nSuit][0] != 0 && (nRank == 0
                            && GetRank(cGame.m_nSuitStack[nSuit][Cards_In_Stack(cGame.m_nSuitStack[nSuit]) - 1]) == 12
                            || nRank - GetRank(cGame.m_nSuitStack[nSuit][Cards_In_Stack(cGame.m_nSuitStack[nSuit]) - 1]) == 1))
                            && (!cGame.isAutoMoving || nRank == 12
                            || GetRank(cGame.m_GameField[cGame.m_nAutoMoveSteps[2]][cGame.m_nAutoMoveSteps[3]]) >= nRank)) {
                        cGame.m_nAutoMovePos = 0;
                        cGame.isAutoMoving = true;
                        System.out.println("AUTOMOVING 12");
                        cGame.m_nAutoMoveSteps = new int[5];
                        cGame.m_nAutoMoveSteps[0] = 2;
                        cGame.m_nAutoMoveSteps[1] = 0;
                        cGame.m_nAutoMoveSteps[2] = i;
                        cGame.m_nAutoMoveSteps[3] = cGame.m_nLastRow;
                        cGame.m_nAutoMoveSteps[4] = 7;
                        if (nRank == 12) {
                            return;
                        }
                    }
                }
            }
            // Reserve cards are searched after the columns and may replace a column candidate.
            // This relies on the reserve being packed at the front, with m_nFlowerGardenFreeCard
            // cards.
            for (int j = 0; j < cGame.m_nFlowerGardenFreeCard; ++j) {
                final int nRank2 = GetRank(cGame.m_GameField[6][j]);
                final int nSuit2 = GetSuit(cGame.m_GameField[6][j]);
                if ((nRank2 == 12 || cGame.m_nSuitStack[nSuit2][0] != 0 && (nRank2 == 0
                        && GetRank(cGame.m_nSuitStack[nSuit2][Cards_In_Stack(cGame.m_nSuitStack[nSuit2]) - 1]) == 12
                        || nRank2 - GetRank(cGame.m_nSuitStack[nSuit2][Cards_In_Stack(cGame.m_nSuitStack[nSuit2]) - 1]) == 1))
                        && (!cGame.isAutoMoving || nRank2 == 12
                        || GetRank(cGame.m_GameField[cGame.m_nAutoMoveSteps[2]][cGame.m_nAutoMoveSteps[3]]) >= nRank2)) {
                    cGame.m_nAutoMovePos = 0;
                    cGame.isAutoMoving = true;
                    System.out.println("AUTOMOVING 13");
                    cGame.m_nAutoMoveSteps = new int[5];
                    cGame.m_nAutoMoveSteps[0] = 2;
                    cGame.m_nAutoMoveSteps[1] = 5;
                    cGame.m_nAutoMoveSteps[2] = 6;
                    cGame.m_nAutoMoveSteps[3] = j;
                    cGame.m_nAutoMoveSteps[4] = 7;
                    if (nRank2 == 12) {
                        return;
                    }
                }
            }
        }
    }
    
    public static void calcNewFlowerGardenCoord(final int nCol, final int nRow, final int nSelected) {
        if (cGame.m_nHandPos == 1) {
            // For suit stack position 3 the hand x is 3*45 + 50 = 185.
            cGame.m_nHandX = cGame.m_nSuitStackPos * 45 + 50;
            cGame.m_nHandY = 75;
        }
        else if (6 == nCol) {
            final int nBeginX = 274;
            final int nBeginY = 75;
            cGame.m_nHandX = nBeginX + 10;
            // For reserve row 2 the hand y is 2*20 + 75 - 32 = 83.
            cGame.m_nHandY = nRow * 20 + nBeginY - 32;
        }
        else {
            int nMaxCard = 6;
            if (cGame.m_nCursorX >= 2 || cGame.m_aryGlobalSettings[6] == 0) {
                nMaxCard = 12;
            }
            SetHandToLastCard(4, 150, 45, 12, nMaxCard);
        }
    }
    
    public static void createFlowerGardenInfo() {
        // Layout of m_flowerGardenInfo: a 4-byte header (a short, then the nearest filled column
        // left and right of the cursor), then 7 bytes per column for columns 0..5 (100, column
        // index, last row, sequence flag, sequence row, first rank, last rank), then the left and
        // right suit-stack bytes. That is 4 + 6*7 + 2 = 48 bytes of the 50.
        if (cGame.m_nCursorX == 6) {}
        arWriteAttach(cGame.m_flowerGardenInfo, 0);
        arWriteSkip(2);
        final int nWriteOffset = 2;
        arWriteSkip(nWriteOffset);
        int nLeft = -1;
        int nRight = 7;
        for (int i = 0; i < 6; ++i) {
            int nSuiteRow = -1;
            int nLastRank = -1;
            int nFirstRank = -1;
            int nLastCard = -1;
            // Scans from the highest row upward over visible cards only. Each card above must be
            // exactly one rank higher than the one below it, or the scan stops. For ranks 9,5,4,3
            // in rows 0..3 this gives last card 3, first rank 3, last rank 5 and sequence flag 1.
            for (int j = cGame.m_GameField[i].length - 1; j >= 0; --j) {
                if (IsCardVisible(cGame.m_GameField[i][j])) {
                    if (nLastCard == -1) {
                        nLastCard = j;
                    }
                    final int nRank = GetRank(cGame.m_GameField[i][j]);
                    if (nLastRank != -1) {
                        if (nLastRank != nRank - 1) {
                            break;
                        }
                        nLastRank = nRank;
                        // nSuiteRow is set only once a second card joins the run, so a lone card
                        // writes sequence flag 0.
                        nSuiteRow = j;
                    }
                    if (nLastRank == -1) {
                        nFirstRank = nRank;
                        nLastRank = nRank;
                    }
                }
            }
            // nLeft ends as the highest filled column left of the cursor. nRight ends as the
            // lowest filled column right of it, or stays 7 when there is none.
            if (nLastCard != -1 && i > nLeft && i < cGame.m_nCursorX) {
                nLeft = i;
            }
            if (nLastCard != -1 && i > cGame.m_nCursorX && nRight > i) {
                nRight = i;
            }
            arWriteByte(100);
            arWriteByte(i);
            arWriteByte(nLastCard);
            int nIsSequence;
            if (nSuiteRow != -1) {
                nIsSequence = 1;
            }
            else {
                nIsSequence = 0;
            }
            arWriteByte(nIsSequence);
            final int nSequenceRow = nLastCard;
            arWriteByte(nSequenceRow);
            arWriteByte(nFirstRank);
            arWriteByte(nLastRank);
        }
        for (int k = 0; k < cGame.m_nSuitStack.length; ++k) {
            if (Cards_In_Stack(cGame.m_nSuitStack[k]) > 0) {
                // These two suit fields start at -1 and 4 and are not reset here. The loop only
                // moves them toward m_nSuitStackPos.
                if (k > cGame.m_nLSuit && k < cGame.m_nSuitStackPos) {
                    cGame.m_nLSuit = k;
                }
                if (k < cGame.m_nRSuit && k > cGame.m_nSuitStackPos) {
                    cGame.m_nRSuit = k;
                }
            }
        }
        arWriteByte(cGame.m_nLSuit);
        arWriteByte(cGame.m_nRSuit);
        // The header is written after the body, because the short and the two neighbour bytes are
        // known only after every column has been scanned.
        final int nWriteOffset2 = cGame.m_nWriteOffset;
        arWriteAttach(cGame.m_flowerGardenInfo, 0);
        arWriteShort(nWriteOffset2);
        arWriteByte(nLeft);
        int nRight2;
        if ((nRight2 = nRight) == 7) {
            nRight2 = -1;
        }
        // When no field column lies to the right and the reserve holds cards, the reserve (6)
        // becomes the right neighbour.
        if (nRight2 == -1 && cGame.m_nFlowerGardenFreeCard > 0) {
            nRight2 = 6;
        }
        int nRight3;
        if ((nRight3 = nRight2) == 7) {
            nRight3 = -1;
        }
        arWriteByte(nRight3);
    }
    
    public static void getFlowerGardenRec(final int iRec) {
        // 4-byte header, 7 bytes per column; skip the marker and column index bytes
        arReadAttach(cGame.m_flowerGardenInfo, 4 + iRec * 7 + 2);
        // The read order must match the column write order in createFlowerGardenInfo.
        cGame.m_nLastRow = arReadByte();
        cGame.m_bSequence = (arReadByte() == 1);
        cGame.m_nSequenceRow = arReadByte();
        cGame.m_nFirstSequenceRank = arReadByte();
        cGame.m_nLastSequenceRank = arReadByte();
    }
    
    static void putStackFromHand(final int n) {
        cGame.m_nLastCardPlaceX = -1;
        cGame.m_nLastCardPlaceY = -1;
        int i = 0;
        int cardCount = getCardCount(cGame.m_GameField[cGame.m_nCursorX]);
        while (i < cGame.m_nCardsInHandStack) {
            // Hand cards are appended after the column's current count, in hand order. The return
            // place is cleared because the drop is complete.
            cGame.m_GameField[cGame.m_nCursorX][cardCount++] = cGame.m_nHandStack[i];
            cGame.m_nHandStack[i] = 0;
            ++i;
        }
        if (cGame.m_nCursorY == -1) {
            cGame.m_nCursorY = 0;
        }
        cGame.m_nCardsInHandStack = 0;
    }
    
    static void getStackToHand(final int nCardCount) {
        cGame.m_nLastCardPlaceX = cGame.m_nCursorX;
        int nCard = 0;
        // An argument of -1 lifts the whole run from the cursor row down to the last row, but only
        // when the column holds a sequence. Otherwise it lifts a single card.
        if (nCardCount == -1) {
            getFlowerGardenRec(cGame.m_nCursorX);
            if (cGame.m_bSequence) {
                int nRow = cGame.m_nCursorY;
                while (nRow <= cGame.m_nLastRow) {
                    cGame.m_nHandStack[nCard++] = cGame.m_GameField[cGame.m_nCursorX][nRow];
                    cGame.m_GameField[cGame.m_nCursorX][nRow] = 0;
                    ++nRow;
                }
                // The row above the lifted card is stored for moveBack. It is -1 when row 0 was
                // lifted.
                cGame.m_nLastCardPlaceY = cGame.m_nCursorY - 1;
            }
            else {
                cGame.m_nHandStack[nCard++] = cGame.m_GameField[cGame.m_nCursorX][cGame.m_nCursorY];
                cGame.m_GameField[cGame.m_nCursorX][cGame.m_nCursorY] = 0;
                cGame.m_nLastCardPlaceY = cGame.m_nCursorY - 1;
            }
        }
        else {
            cGame.m_nHandStack[nCard++] = cGame.m_GameField[cGame.m_nCursorX][cGame.m_nCursorY];
            cGame.m_GameField[cGame.m_nCursorX][cGame.m_nCursorY] = 0;
            cGame.m_nLastCardPlaceY = cGame.m_nCursorY - 1;
        }
        cGame.m_nCardsInHandStack = nCard;
    }
    
    public static void rearrangeReservePile() {
        // The reserve may hold at most 20 visible cards. Their order is kept, and the remaining
        // slots are zeroed.
        final byte[] array = new byte[20];
        int n = 0;
        for (int i = 0; i < cGame.m_GameField[6].length; ++i) {
            if (IsCardVisible(cGame.m_GameField[6][i])) {
                array[n++] = cGame.m_GameField[6][i];
            }
            cGame.m_GameField[6][i] = 0;
        }
        System.arraycopy(array, 0, cGame.m_GameField[6], 0, n);
        cGame.m_nFlowerGardenFreeCard = n;
    }
    
    public static void placeCardToSuite() {
        // This uses the stack under the cursor rather than the card's suit. Only hand card 0 is
        // placed, and the hand count becomes 0.
        cGame.m_nSuitStack[cGame.m_nSuitStackPos][Cards_In_Stack(cGame.m_nSuitStack[cGame.m_nSuitStackPos])] = cGame.m_nHandStack[0];
        cGame.m_nHandStack[0] = 0;
        cGame.m_nCardsInHandStack = 0;
        cGame.m_nLastCardPlaceX = -1;
        cGame.m_nLastCardPlaceY = -1;
    }
    
    public static void moveBack() {
        cGame.m_nCursorX = cGame.m_nLastCardPlaceX;
        cGame.m_nCursorY = cGame.m_nLastCardPlaceY;
        // Column 6 is the reserve, so the hand position becomes 5. Any other column means the
        // field (0).
        cGame.m_nHandPos = ((cGame.m_nCursorX == 6) ? 5 : 0);
    }
}
