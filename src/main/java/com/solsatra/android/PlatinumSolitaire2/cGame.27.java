package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

// Spider and free-cell game-state update logic, their painting routines, and the touch handling
// for the free-cell layout.
// Members used here that are declared elsewhere in the class:
//   public static void bonusInfoEvents(int nTypeCheck, int nCard, int nSuiteCard)
//   public static void Game_Timer_Start(long lTimeMillis)
//   public static boolean Game_Timer_IsTimeElapsed()
//   public static final void ResetDeck(int maxRank, int maxSuit)
//   public static final boolean isCardExist(int card)
//   public static final boolean IsCardVisible(int card)
//   public static byte SetVisible(int card, boolean isVisible)
//   public static final void ShuffleDeck()
//   public static void BackBufferUpdate()
//   public static void SetSoftKeys(int l_key, int r_key)
//   public static void SetCharacterAnim(int anim)
//   public static void Switch_State(int nextState, boolean isUseDestructor, boolean isUseConstructor)
//   public static void DrawCardStack(Graphics g, byte[] stack, int x, int y, int step, int maxCardsVisible, int stackType, int cardSelected)
//   public static void DrawDeck(Graphics g, int x, int y, int nCounterAlign)
//   public static void TakeCard()
//   public static void PutOneCard(boolean isReverse, boolean bUndo)
//   public static void PutAllCards(boolean isReverse)
//   public static boolean isCanPutCardSpider(int activeCard, int passiveCard, boolean isSuitEquall)
//   public static void cardTouchedInField(int field_x, int field_y, int step_x, int step_y)
//   public static void cardDelayTouched()
//   public static void touchInStateTutorial(int x, int y, int w, int h)
//   public static void SetHandToLastCard(int field_x, int field_y, int step_x, int step_y, int maxCrads_visible)
//   public static void SetHandAction(int action)
//   public static void Post_Init_Game()
//   public static void Init_Game()
//   public static boolean WasKeyPressedEx(int keyFlag)
//   public static boolean WasKeyPressed_GameControl(int key)
//   public static boolean IsKeyDownEx(int keyFlag)
//   public static void calcCardClip(int nGame, int nX, int nY, int nX1, int nY1)
//   public static void Move_ToLastCard(int side, boolean isUseEmptyCell)
//   public static void DrawSuitStack(Graphics g, int x, int y, int step, boolean isEmptySuit)
//   public static void Solitaite_FreeCell_AutoMove()
//   public static boolean AutoTurnCards()
//   public static void Spider_AutoMove()
//   public static boolean IsSpiderHasCombination()
//   public static void ingameMoveHand()
//   public static void CheckWinSpider()
//   public static void CheckLoseSpider()
//   public static void touchSpiderHandPos()
//   public static void calcFreeCellClip()
//   public static void Paint_Game_Statistic(Graphics g, boolean isShowTime, boolean isShowCardsStored)
//   public static void paintGameTable(Graphics gr)
//   public static void SaveAction(byte action)
//   public static void StartStarsAnim(int anim, int x, int y)
//   public static void saveUndo(int nOperation, boolean bCheckFirstPosition)
//   public static void doUndo()
//   public static boolean isInRectangle(int posX, int posY, int rx, int ry, int rw, int rh)
//   public static void clearPointer()
//   public static void Play_Sound(int channel, int id, int count, boolean isStop)
public class cGame extends SceneEngine {
    public static byte[] m_Deck;
    static byte[][] m_GameField;
    public static byte[][] m_GameFieldHidden;
    static int m_nCardSize;
    public static byte[] m_nTempStack;
    public static byte[] m_nHandStack;
    static int m_nCardsLeftInDeck;
    public static byte[][] m_nSuitStack;
    public static int m_nHandAction;
    public static int m_nTotal_Cards;
    public static int m_nSuitStackPos;
    public static int m_nTempStackPos;
    public static int m_nCardsInHandStack;
    public static int m_nHandX;
    public static int m_nHandY;
    public static int m_nHandStackFirstX;
    public static boolean isCardTouched;
    static int m_nCursorX;
    static int m_nCursorY;
    public static int m_nInGameState;
    public static ASpriteEx[] sprites;
    public static boolean m_bTutorialMode;
    static int m_currentPointerPressedX;
    static int m_currentPointerPressedY;
    public static int m_nCurrentGame;
    static int m_nRepaintX;
    static int m_nRepaintY;
    static int m_nRepaintW;
    static int m_nRepaintH;
    public static int m_nRepaintTableMode;
    public static int m_nHandPos;
    public static GLLibPlayer gp_hand;
    static int m_nTempI;
    public static int m_nReplaceCount;
    public static boolean isCardTouchHold;
    public static boolean isCardDelayTouched;
    public static boolean isAdvancedAutoMove;
    public static int m_nAutoMovePos;
    public static int[] m_nAutoMoveSteps;
    public static byte[] m_aryGlobalSettings;
    public static int m_nAutoMovingCount;
    public static boolean isAutoMoving;
    public static boolean isHandAnimOver;
    public static boolean isTouchMoveL;
    public static boolean isTouchMoveR;
    public static boolean isGameWin;
    public static boolean isFastHandAction;

    public static int _next_state;
    public static boolean isShowNextCombination;
    public static int m_nNextCombinationX;
    public static int m_nNextCombinationY;
    public static int m_nNextCombinationX2;
    public static int m_nNextCombinationY2;
    public static int m_nNextCombination;
    public static int m_nNextCombination2;

    /**
     * Per-frame Spider update. 200 reads input, 204 aims the hand, 205 moves it, 206 acts once the
     * hand animation ends, 202 deals a row and 214 plays auto-move steps. m_nHandPos 0 is the
     * field, 1 the suit stack and 2 the deck.
     */
    public static void Update_Game_Spider() {
        touchInStateTutorial(0, 0, 320, 480);
        // Key flag 19 switches to state 105 with the constructor but without the destructor.
        if (WasKeyPressedEx(19)) {
            Switch_State(105, false, true);
            return;
        }
        switch (m_nInGameState) {
            case 200:
                // Input is ignored while an auto-move script runs, and state 214 plays it step by
                // step.
                if (isAutoMoving) {
                    m_nInGameState = 214;
                    return;
                } else {
                    touchSpiderHandPos();
                    cardTouchedInField(2, 150, 32, 11);
                    cardDelayTouched();
                    if (isCardTouched || WasKeyPressedEx(5)) {
                        isCardTouched = false;
                        if (!(m_nHandPos == 0)) {
                            if (m_nHandPos == 1) {
                                SetCharacterAnim(1);
                                SetHandAction(4);
                                m_nInGameState = 206;
                            } else if (m_nHandPos == 2) {
                                Spider_ReplaceCards();
                            }
                        } else if (m_nCardsInHandStack == 0) {
                            m_nHandStackFirstX = m_nCursorX;
                            m_nInGameState = 204;
                            TakeCard();
                            SetHandAction(3);
                        } else if (m_nHandStackFirstX == m_nCursorX || isCanPutCardSpider(m_nHandStack[m_nCardsInHandStack - 1], m_GameField[m_nCursorX][m_nCursorY], false)) {
                            if (m_nHandStackFirstX != m_nCursorX) {
                                SetCharacterAnim(1);
                                StartStarsAnim(0, gp_hand.posX, gp_hand.posY);
                            }
                            SetHandAction(4);
                            m_nInGameState = 206;
                        } else {
                            SetCharacterAnim(2);
                            // An illegal drop sends the hand back to the source column, when one
                            // is recorded.
                            if (m_nHandStackFirstX >= 0) {
                                m_nCursorX = m_nHandStackFirstX;
                                m_nHandPos = 0;
                                Move_ToLastCard(1, false);
                            }
                            m_nInGameState = 204;
                        }
                    } else if (isTouchMoveR || WasKeyPressed_GameControl(4)) {
                        if (m_nHandPos == 0) {
                            // Empty columns count as stops only while cards are held.
                            Move_ToLastCard(3, !(m_nCardsInHandStack == 0));
                        }
                    } else if (isTouchMoveL || WasKeyPressed_GameControl(3)) {
                        if (m_nHandPos == 0) {
                            Move_ToLastCard(2, !(m_nCardsInHandStack == 0));
                        }
                    } else if (WasKeyPressedEx(1) || WasKeyPressedEx(7)) {
                        if (m_nHandPos == 0) {
                            if (m_nCardsInHandStack == 0) {
                                if (m_nCardsLeftInDeck > 0) {
                                    m_nHandPos = 2;
                                    m_nInGameState = 204;
                                }
                            } else if (m_nCardsInHandStack == 13) {
                                m_nHandPos = 1;
                                m_nInGameState = 204;
                            } else if (WasKeyPressedEx(1)) {
                                if (m_nHandStackFirstX == m_nCursorX) {
                                    PutOneCard(false, true);
                                } else if (isCanPutCardSpider(m_nHandStack[m_nCardsInHandStack - 1], m_GameField[m_nCursorX][m_nCursorY], false)) {
                                    m_nInGameState = 206;
                                    SetHandAction(4);
                                }
                            }
                        }
                    } else if (isCardTouchHold || WasKeyPressed_GameControl(2) || (IsKeyDownEx(5) && m_nHandPos == 0)) {
                        // Marks an 80 x 70 area, starting 15 px left of and 20 px above the hand,
                        // for a partial repaint.
                        m_nRepaintX = gp_hand.posX - 15;
                        m_nRepaintY = gp_hand.posY - 20;
                        m_nRepaintW = 80;
                        m_nRepaintH = 70;
                        m_nRepaintTableMode = 2;
                        if (m_nHandPos == 1) {
                            m_nHandPos = 0;
                            m_nInGameState = 204;
                        } else if (m_nHandPos == 0) {
                            if (m_nCursorY >= 0 && IsCardVisible(m_GameField[m_nCursorX][m_nCursorY])) {
                                // On the source column the grab grows by the next card only when
                                // that card continues the held run in the same suit.
                                if (m_nHandStackFirstX == m_nCursorX) {
                                    if (isCanPutCardSpider(m_nHandStack[m_nCardsInHandStack - 1], m_GameField[m_nCursorX][m_nCursorY], true)) {
                                        TakeCard();
                                        SetHandAction(3);
                                        m_nInGameState = 204;
                                    }
                                } else if (WasKeyPressed_GameControl(2) && m_GameField[m_nCursorX][m_nCursorY] != 0) {
                                    if (!(m_nCardsInHandStack == 0) && isCanPutCardSpider(m_nHandStack[m_nCardsInHandStack - 1], m_GameField[m_nCursorX][m_nCursorY], true)) {
                                        TakeCard();
                                        m_nHandStackFirstX = m_nCursorX;
                                        SetHandAction(3);
                                    }
                                    m_nInGameState = 204;
                                }
                            }
                        } else if (m_nHandPos == 2) {
                            // Starting from -1 makes the rightward search land on the first
                            // non-empty column. Key 15 below starts from 10 and searches left for
                            // the last of the ten columns.
                            m_nCursorX = -1;
                            Move_ToLastCard(3, false);
                            m_nHandPos = 0;
                            m_nInGameState = 204;
                        }
                    } else if (WasKeyPressedEx(13)) {
                        m_nCursorX = -1;
                        Move_ToLastCard(3, !(m_nCardsInHandStack == 0));
                        m_nHandPos = 0;
                        m_nInGameState = 204;
                    } else if (WasKeyPressedEx(15)) {
                        m_nCursorX = 10;
                        Move_ToLastCard(2, !(m_nCardsInHandStack == 0));
                        m_nHandPos = 0;
                        m_nInGameState = 204;
                    } else if (WasKeyPressedEx(18)) {
                        Spider_ReplaceCards();
                    } else if (WasKeyPressedEx(17)) {
                        doUndo();
                    } else if (WasKeyPressedEx(6) && !isAutoMoving) {
                        if (m_nCardsInHandStack == 0) {
                            // With advanced auto-move on, moves already run after each action, so
                            // this key does nothing.
                            if (!isAdvancedAutoMove) {
                                Spider_AutoMove();
                                if (!isAutoMoving) {
                                    SetCharacterAnim(2);
                                }
                            }
                        } else {
                            // Auto-move needs an empty hand. This refusal returns before
                            // BackBufferUpdate.
                            SetCharacterAnim(2);
                            return;
                        }
                    } else if (WasKeyPressedEx(16)) {
                        if (m_nCardsInHandStack == 0 && IsSpiderHasCombination()) {
                            isShowNextCombination = true;
                            // A value of 0 marks a hint end in the field. If either end lies
                            // there, the card clip of both positions is used.
                            if (m_nNextCombination == 0 || m_nNextCombination2 == 0) {
                                calcCardClip(4, m_nNextCombinationX, m_nNextCombinationY, m_nNextCombinationX2, m_nNextCombinationY2);
                            } else {
                                calcFreeCellClip();
                            }
                            int temp = 1000;
                            Game_Timer_Start(temp);
                            // Keys are reset so the press that opened the hint is not seen by the
                            // any-key check below, which would close it at once.
                            ResetKey();
                            Play_Sound(0, 24, 1, true);
                        } else {
                            SetCharacterAnim(2);
                        }
                    }
                    // The hint stays up for 1000 ms or until any key, then the whole table is
                    // repainted.
                    if (isShowNextCombination && (Game_Timer_IsTimeElapsed() || (WasAnyKeyPressed() > -1))) {
                        isShowNextCombination = false;
                        m_nRepaintTableMode = 1;
                        break;
                    }
                    break;
                }
            case 202:
                if (Game_Timer_IsTimeElapsed()) {
                    m_nRepaintTableMode = 1;
                    bonusInfoEvents(4, -1, -1);
                    // find the first free slot in the column
                    int nPosCount = 0;
                    // A 0 byte marks an empty slot, and the scan stops only there, so each column
                    // array needs a free slot after its last card.
                    while (true) {
                        if (m_GameField[m_nReplaceCount][nPosCount] == 0) {
                            break;
                        } else {
                            nPosCount++;
                        }
                    }
                    // The deck is dealt from the front. m_nTotal_Cards - m_nCardsLeftInDeck is the
                    // first undealt index, e.g. 104 total with 50 left reads m_Deck[54].
                    m_GameField[m_nReplaceCount][nPosCount] = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
                    m_GameField[m_nReplaceCount][nPosCount] = SetVisible(m_GameField[m_nReplaceCount][nPosCount], true);
                    m_nCardsLeftInDeck--;
                    // One card goes to each of the ten columns, 100 ms apart, and the deal ends
                    // after column 9.
                    if (m_nReplaceCount < 9) {
                        m_nReplaceCount++;
                        Game_Timer_Start(100);
                    } else {
                        if (m_nHandPos == 0) {
                            Move_ToLastCard(1, false);
                        } else if (m_nCardsLeftInDeck == 0) {
                            m_nCursorX = -1;
                            Move_ToLastCard(3, false);
                            m_nHandPos = 0;
                        }
                        m_nInGameState = 204;
                        if (m_nCardsLeftInDeck == 0) {
                            SetSoftKeys(-1, -2);
                        }
                        if (isAdvancedAutoMove && !isAutoMoving) {
                            Spider_AutoMove();
                        }
                        CheckLoseSpider();
                        return;
                    }
                }
                break;
            case 205:
                ingameMoveHand();
                break;
            case 204:
                switch (m_nHandPos) {
                    case 0:
                        int maxCards_visible = 6;
                        // These visible-card limits mirror the max_n rules in Paint_Game_Spider,
                        // so the hand lands on the card as it is drawn.
                        if (m_nCursorX >= 3 || m_aryGlobalSettings[6] == 0) {
                            maxCards_visible = 14;
                        }
                        if (m_nCursorX >= 8 && m_aryGlobalSettings[7] != 0) {
                            maxCards_visible = 10;
                        }
                        SetHandToLastCard(2, 150, 32, 11, maxCards_visible);
                        break;
                    case 1:
                        m_nHandY = 75;
                        m_nSuitStackPos = 0;
                        while (m_nSuitStack[m_nSuitStackPos][0] != 0) {
                            m_nSuitStackPos++;
                        }
                        // The hand goes over the first empty suit slot, with slots 32 px apart
                        // from x 50, e.g. slot 2 gives x 114. This matches DrawSuitStack at 50,
                        // 75.
                        m_nHandX = (m_nSuitStackPos * 32) + 50;
                        break;
                    case 2:
                        m_nHandY = 75;
                        m_nHandX = 2;
                        break;
                }
                // Held cards shift the hand 4 px left.
                if (m_nCardsInHandStack > 0) {
                    m_nHandX -= 4;
                }
                m_nInGameState = 205;
                break;
            case 206:
                if (isHandAnimOver) {
                    switch (m_nHandAction) {
                        case 4:
                            int nOldIndex = m_nCardsInHandStack;
                            PutAllCards(false);
                            // AutoTurnCards is repeated until it returns false, so every uncovered
                            // card is turned before the win and lose checks.
                            while (AutoTurnCards()) {
                                AutoTurnCards();
                            }
                            if (m_nHandPos == 1) {
                                m_nCursorX = -1;
                                Move_ToLastCard(3, false);
                                m_nHandPos = 0;
                                CheckWinSpider();
                            }
                            // Auto-move and the lose check are skipped once the game is won.
                            if (!isGameWin) {
                                if (isAdvancedAutoMove) {
                                    Spider_AutoMove();
                                }
                                CheckLoseSpider();
                            }
                            SetHandAction(-1);
                            // After a drop of more than one card, the clip spans rows 0 to
                            // m_nCursorY + nOldIndex of the cursor column, e.g. m_nCursorY 5 with
                            // 3 cards gives row 8.
                            if (nOldIndex > 1) {
                                calcCardClip(5, m_nCursorX, 0, m_nCursorX, m_nCursorY + nOldIndex);
                            }
                            break;
                        case 5:
                            SetHandAction(-1);
                            m_nReplaceCount = 0;
                            m_nInGameState = 202;
                            // Returns so state 202 is not overwritten by the 204 assignment below.
                            return;
                    }
                    m_nInGameState = 204;
                    break;
                }
                break;
            case 214:
                if (m_nAutoMovePos >= m_nAutoMoveSteps.length) {
                    m_nAutoMovePos = 0;
                    isAutoMoving = false;
                    // If the script left the cursor on no card, the hand moves to the next card to
                    // the right.
                    if (!isCardExist(m_GameField[m_nCursorX][m_nCursorY])) {
                        Move_ToLastCard(3, false);
                    }
                    m_nInGameState = 204;
                    AutoTurnCards();
                    CheckWinSpider();
                    CheckLoseSpider();
                    return;
                } else {
                    switch (m_nAutoMoveSteps[m_nAutoMovePos]) {
                        case 0:
                            TakeCard();
                            SetHandAction(3);
                            int maxCards_visible = 6;
                            if (m_nCursorX >= 3) {
                                maxCards_visible = 14;
                            }
                            SetHandToLastCard(2, 150, 32, 11, maxCards_visible);
                            ingameMoveHand();
                            // Step 0 is replayed every frame without advancing m_nAutoMovePos
                            // until the hand holds 13 cards. A whole run is therefore lifted one
                            // card per frame, with the fast hand action on.
                            if (m_nCardsInHandStack < 13) {
                                isFastHandAction = true;
                                BackBufferUpdate();
                                return;
                            }
                            m_nInGameState = 204;
                            isFastHandAction = false;
                            break;
                        case 1:
                            SetHandAction(4);
                            m_nInGameState = 206;
                            break;
                        case 2:
                            // Step 2 keeps its column index in the next array element. This
                            // pre-increment and the one after the switch skip both, e.g. {2, 5}
                            // moves the cursor to column 5 and advances the position by 2.
                            m_nCursorX = m_nAutoMoveSteps[++m_nAutoMovePos];
                            Move_ToLastCard(1, false);
                            break;
                        case 3:
                            m_nSuitStackPos = 0;
                            while (m_nSuitStack[m_nSuitStackPos][0] != 0) {
                                m_nSuitStackPos++;
                            }
                            m_nHandPos = 1;
                            m_nInGameState = 204;
                            break;
                    }
                    m_nAutoMovePos++;
                    break;
                }
        }
        BackBufferUpdate();
    }

    /**
     * Dealing a new row needs every column to hold at least one card, cards left in the deck and
     * an empty hand. Otherwise animation 2 plays.
     */
    public static void Spider_ReplaceCards() {
        for (int y = 0; y < m_GameField.length; y++) {
            if (m_GameField[y][0] == 0) {
                SetCharacterAnim(2);
                return;
            }
        }
        if (m_nCardsLeftInDeck > 0 && m_nCardsInHandStack == 0) {
            // Undo is saved before the deal starts.
            saveUndo(14, false);
            SetHandAction(5);
            m_nInGameState = 206;
            return;
        }
        SetCharacterAnim(2);
    }

    public static void Paint_Game_Spider(Graphics g) {
        paintGameTable(g);
        Paint_Game_Statistic(g, true, true);
        m_nTempI = -1;
        // The deck is drawn only while cards remain.
        if (m_nCardsLeftInDeck > 0) {
            DrawDeck(g, 2, 75, -1);
        }
        DrawSuitStack(g, 50, 75, 32, true);
        if (m_nInGameState != 221) {
            int max_n = 14;
            if (!(m_aryGlobalSettings[6] == 0)) {
                max_n = 6;
            }
            int this_hidden;
            for (int i = 0; i < 10; i++) {
                m_nTempI = i;
                this_hidden = 1;
                // The column under the hand gets stackType 0, and every other column gets 1.
                if (m_nHandPos == 0 && i == m_nCursorX) {
                    this_hidden = 0;
                }
                if (i == 3) {
                    max_n = 14;
                }
                if (i >= 8 && m_aryGlobalSettings[7] != 0) {
                    max_n = 10;
                }
                int w = -1;
                if (isShowNextCombination) {
                    if (m_nNextCombination == 0 && m_nNextCombinationX == i) {
                        w = m_nNextCombinationY;
                    } else if (m_nNextCombination2 == 0 && m_nNextCombinationX2 == i) {
                        w = m_nNextCombinationY2;
                    }
                    // An empty hint column has no card to mark, so a sprite frame is painted at
                    // that column instead.
                    if (m_nNextCombination2 == 0 && m_nNextCombinationX2 == i && m_GameField[m_nNextCombinationX2][m_nNextCombinationY2] == 0) {
                        sprites[18].PaintFrame(g, m_nCardSize * 7 + 5, i * 32 + 2, 150, 0);
                    }
                }
                DrawCardStack(g, m_GameField[i], i * 32 + 2, 150, 11, max_n, this_hidden, w);
            }
        }
    }

    /**
     * Free-cell setup: eight columns of 18 slots, four free cells and four suit stacks of 13.
     */
    public static void Init_Game_FreeCell() {
        m_nCurrentGame = 24;
        Init_Game();
        m_nCardSize = 1;
        m_nSuitStack = new byte[4][13];
        m_nTempStack = new byte[4];
        m_nHandStack = new byte[17];
        m_nCursorX = 0;
        m_nCursorY = 6;
        // The hand starts at column 0, row 6: x = 2 and y = 6 * 11 + 150 = 216.
        m_nHandY = (m_nCursorY * 11) + 150;
        m_nHandX = (m_nCursorX * 40) + 2;
        gp_hand.SetPos(m_nHandX, m_nHandY);
        m_GameField = new byte[8][18];
        m_GameFieldHidden = new byte[8][18];
        m_nTotal_Cards = 52;
        ResetDeck(13, 4);
        ShuffleDeck();
        int k = 0;
        int j = 0;
        // Cards are dealt row by row across eight columns. 52 = 6 x 8 + 4, so columns 0 to 3 get
        // seven cards and columns 4 to 7 get six.
        for (int i = 0; i < m_nTotal_Cards; i++) {
            if (k >= 8) {
                k = 0;
                j++;
            }
            m_GameField[k][j] = m_Deck[i];
            m_GameField[k][j] = SetVisible(m_GameField[k][j], true);
            m_GameFieldHidden[k][j] = 0;
            k++;
        }
        SaveAction((byte) -126);
        SetHandToLastCard(2, 150, 40, 11, 7);
        Post_Init_Game();
        gp_hand.SetPos(m_nHandX, m_nHandY);
        if (m_bTutorialMode) {
            isAdvancedAutoMove = false;
        } else {
            isAdvancedAutoMove = true;
        }
        // Tutorial games and a pending state 8 skip the opening auto-move.
        if (!isAdvancedAutoMove || _next_state == 8) {
            return;
        }
        m_nAutoMovingCount = 1;
        Solitaite_FreeCell_AutoMove();
    }

    /**
     * Maps a pending touch to the field, a suit slot or a free cell. The two card rows accept
     * touches only while the hand holds at most one card.
     */
    public static void touchFreeCellHandPos() {
        // -1 means no pointer press is pending.
        if (m_currentPointerPressedX != -1) {
            int i;
            if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 2, 150, 320, 330)) {
                if (m_nHandPos != 0) {
                    m_nHandPos = 0;
                    m_nCursorX = -1;
                }
            } else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 162, 75, 160, 66)
                    && m_nCardsInHandStack <= 1) {
                // map the touch x to one of the four suit slots
                if (m_nHandPos != 1) {
                    // Dividing by 161 rather than 160 keeps the slot index in 0..3 across the
                    // whole strip: x 162 gives 0, and x 322 gives 160*4/161 = 3.
                    m_nSuitStackPos = (m_currentPointerPressedX - 162) * 4 / 161;
                    m_nHandPos = 1;
                    m_nInGameState = 204;
                    isCardDelayTouched = true;
                } else if (m_nSuitStackPos == (m_currentPointerPressedX - 162) * 4 / 161) {
                    isCardTouched = true;
                }
                clearPointer();
            } else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 2, 75, 160, 66)
                    && m_nCardsInHandStack <= 1) {
                // map the touch x to one of the four free cells
                int nClickPos = (m_currentPointerPressedX - 2) * 4 / 161;
                // Coming from outside the free-cell row clears any earlier free-cell selection.
                if (m_nHandPos != 4) {
                    m_nTempStackPos = -1;
                }
                // With one held card the hand goes to the first empty free cell, or to the suit
                // stack if none is empty. An empty touched cell is preferred.
                if (m_nCardsInHandStack == 1) {
                    m_nHandPos = 1;
                    for (i = 0; i < m_nTempStack.length; i++) {
                        if (m_nTempStack[i] == 0) {
                            m_nHandPos = 4;
                            m_nTempStackPos = i;
                            break;
                        }
                    }
                    if (m_nTempStack[nClickPos] == 0) {
                        m_nTempStackPos = nClickPos;
                    }
                    SaveAction((byte) -126);
                    m_nInGameState = 204;
                    isCardDelayTouched = true;
                } else {
                    // With an empty hand the first occupied free cell is selected, or the touched
                    // cell instead if it holds a card.
                    i = 0;
                    while (i < m_nTempStack.length) {
                        if (isCardExist(m_nTempStack[i])) {
                            SaveAction((byte) -126);
                            m_nTempStackPos = i;
                            m_nHandPos = 4;
                            m_nInGameState = 204;
                            isCardDelayTouched = true;
                            break;
                        }
                        i++;
                    }
                    if (isCardExist(m_nTempStack[nClickPos])) {
                        m_nTempStackPos = nClickPos;
                    }
                }
                // The press is cleared so it is handled only once.
                clearPointer();
            }
        }
    }

}
