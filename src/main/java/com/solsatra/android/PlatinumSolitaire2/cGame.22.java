package com.solsatra.android.PlatinumSolitaire2;

/**
 * Yukon game logic: the hand cursor, the hand stack, the seven table columns and four suit
 * foundations, driven by the m_nInGameState states 200, 204, 205, 206 and 214.
 */
public class cGame extends SceneEngine {
    public static byte[] m_aryGlobalSettings;
    public static boolean isAdvancedAutoMove;
    public static boolean isAutoMoving;
    public static boolean isGameWin;
    public static int m_nHandPos;
    public static boolean isCardTouched;
    public static boolean isCardDelayTouched;
    public static boolean isCardTouchHold;
    public static boolean isHandAnimOver;
    public static boolean isShowNextCombination;
    public static boolean isTouchMoveR;
    public static boolean isTouchMoveL;
    public static int m_nInGameState;
    static byte[][] m_GameField;
    public static int m_nVisibleCardsInStack;
    public static int m_nCardsStored;
    public static int m_nHandAction;
    public static int m_nHandX;
    public static int m_nHandY;
    public static byte[] m_nHandStack;
    public static int m_nHandStackFirstX;
    public static int m_nCardsInHandStack;
    public static byte[][] m_nSuitStack;
    public static int m_nSuitStackPos;
    public static int m_nUndoSuit;
    public static int m_nMaxCardsInStack;
    public static int[] m_nAutoMoveSteps;
    public static int m_nAutoMovePos;
    public static int m_nAutoMovingCount;
    public static int m_nRepaintTableMode;
    public static boolean isFastHandSpeed;
    public static int m_nCardStackHideOffset;
    public static GLLibPlayer gp_hand;
    static int m_nCursorX;
    static int m_nCursorY;
    static int m_currentPointerPressedX;
    static int m_currentPointerPressedY;
    static int m_nRepaintX;
    static int m_nRepaintY;
    static int m_nRepaintW;
    static int m_nRepaintH;

    /**
     * Maps a pointer press to a hand position: the table area returns the hand to the columns, and
     * the suit row selects a foundation slot. A consumed suit-row press is cleared.
     */
    public static void touchYukonHandPos() {
        isCardTouched = false;
        // -1 means no pointer press is pending this frame.
        if (m_currentPointerPressedX == -1) {
            return;
        }
        if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 4, 150, 315, 330)) {
            if (m_nHandPos != 0) {
                m_nHandPos = 0;
                m_nCursorX = -1;
            }
        } else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 70, 75, 180, 66) && m_nCardsInHandStack <= 1) {
            // Maps the 180-pixel-wide suit row onto slots 0..3. Dividing by 181 keeps the right
            // edge below 4: x=70 gives 0, x=249 gives 716/181 = 3.
            int touchPos = ((m_currentPointerPressedX - 70) * 4) / 181;
            if (m_nHandPos != 1) {
                m_nSuitStackPos = touchPos;
                m_nHandPos = 1;
                m_nInGameState = 204;
                // The first tap on the suit row only moves the hand there. A second tap on the
                // same slot sets isCardTouched and acts on it.
                isCardDelayTouched = true;
            } else if (m_nSuitStackPos == touchPos) {
                isCardTouched = true;
            }
            clearPointer();
        }
    }

    // Per-frame update of the Yukon table: reads touch and key input, moves the hand and cards,
    // runs auto-move and undo, and redraws the back buffer.
    public static void Update_Game_Yukon() {
        touchInStateTutorial(0, 0, 320, 480);
        if (WasKeyPressedEx(19)) {
            Switch_State(105, false, true);
            return;
        }
        switch (m_nInGameState) {
            case 200:
                // While auto-move is running, player input is ignored and the step script drives
                // the hand.
                if (isAutoMoving) {
                    m_nInGameState = 214;
                    return;
                }
                touchYukonHandPos();
                cardTouchedInField(4, 150, 45, 12);
                cardDelayTouched();
                if (WasAnyKeyPressed() > 0) {
                    // Columns 0 and 1 hold 6 visible cards and the others hold 10. This feeds the
                    // scroll threshold below.
                    m_nMaxCardsInStack = m_nCursorX < 2 ? 6 : 10;
                    m_nVisibleCardsInStack = CardsVisible_In_Stack(m_GameField[m_nCursorX]);
                }
                if (isCardTouched || WasKeyPressedEx(5)) {
                    // A double click ends this frame's input handling here, before any take or
                    // drop.
                    if (is_dbl_clk()) {
                        return;
                    }
                    if (m_nHandPos == 0) {
                        if (m_nCardsInHandStack == 0) {
                            m_nCardStackHideOffset = 0;
                            m_nHandStackFirstX = m_nCursorX;
                            m_nInGameState = 204;
                            TakeCard();
                            SetHandAction(3);
                        } else if (m_nHandStackFirstX != m_nCursorX && !isCanPutCardSolitaireType(m_nHandStack[m_nCardsInHandStack - 1], m_GameField[m_nCursorX][m_nCursorY])) {
                            SetCharacterAnim(2);
                            // -2 marks cards taken from outside the columns, so the hand goes back
                            // to position 3. A column index sends the hand back to that column's
                            // last card.
                            if (m_nHandStackFirstX == -2) {
                                m_nHandPos = 3;
                            } else if (m_nHandStackFirstX >= 0) {
                                m_nCursorX = m_nHandStackFirstX;
                                m_nHandPos = 0;
                                Move_ToLastCard(1, false);
                            }
                            m_nInGameState = 204;
                        } else {
                            SetHandAction(4);
                            m_nInGameState = 206;
                        }
                    } else if (m_nHandPos == 1) {
                        // A single held card goes onto the foundation slot in three cases: the
                        // slot is empty and the card has rank 12; the slot's top card has rank 12
                        // and the card has rank 0; or the card's rank is exactly one above the top
                        // card's rank.
                        if (m_nCardsInHandStack == 1 && (((m_nSuitStack[m_nSuitStackPos][0] == 0 && GetRank(m_nHandStack[0]) == 12) || (isCardExist(m_nSuitStack[m_nSuitStackPos][0]) && GetRank(m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1]) == 12 && GetRank(m_nHandStack[0]) == 0) || (isCardExist(m_nSuitStack[m_nSuitStackPos][0]) && m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1] != 0 && GetRank(m_nHandStack[0]) - GetRank(m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1]) == 1)))) {
                            SetHandAction(4);
                            m_nInGameState = 206;
                        } else if (m_nCardsInHandStack == 0 && isCardExist(m_nSuitStack[m_nSuitStackPos][0])) {
                            m_nInGameState = 204;
                            TakeCard();
                            SetHandAction(3);
                        } else {
                            SetCharacterAnim(2);
                            if (m_nHandStackFirstX == -2) {
                                m_nHandPos = 3;
                            } else if (m_nHandStackFirstX >= 0) {
                                m_nCursorX = m_nHandStackFirstX;
                                m_nHandPos = 0;
                                Move_ToLastCard(1, false);
                            }
                            m_nInGameState = 204;
                        }
                    }
                } else if (isTouchMoveR || WasKeyPressed_GameControl(4)) {
                    if (m_nHandPos == 0) {
                        m_nCardStackHideOffset = 0;
                        Move_ToLastCard(3, m_nCardsInHandStack != 0);
                    } else if (m_nHandPos == 1 && m_nCardsInHandStack == 0) {
                        // Cycles right through the four suit slots, wrapping 3 to 0 and skipping
                        // empty ones. The current slot is checked last, so if it is the only
                        // occupied one the hand stays put.
                        int tmp = m_nSuitStackPos + 1;
                        for (int i = 0; i < 4; i++) {
                            if (tmp > 3) {
                                tmp = 0;
                            }
                            if (m_nSuitStack[tmp][0] != 0) {
                                m_nSuitStackPos = tmp;
                                m_nInGameState = 204;
                                break;
                            }
                            tmp++;
                        }
                    }
                } else if (isTouchMoveL || WasKeyPressed_GameControl(3)) {
                    if (m_nHandPos == 0) {
                        m_nCardStackHideOffset = 0;
                        Move_ToLastCard(2, m_nCardsInHandStack != 0);
                    } else if (m_nHandPos == 1 && m_nCardsInHandStack == 0) {
                        int tmp = m_nSuitStackPos - 1;
                        for (int i = 0; i < 4; i++) {
                            if (tmp < 0) {
                                tmp = 3;
                            }
                            if (m_nSuitStack[tmp][0] != 0) {
                                m_nSuitStackPos = tmp;
                                m_nInGameState = 204;
                                break;
                            }
                            tmp--;
                        }
                    }
                } else if (WasKeyPressedEx(1)) {
                    if (m_nHandPos == 0) {
                        if (m_nCardsInHandStack == 1) {
                            m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                            m_nHandPos = 1;
                            m_nInGameState = 204;
                        } else if (m_nCardsInHandStack > 1) {
                            if (m_nHandStackFirstX == m_nCursorX) {
                                PutOneCard(false, true);
                            } else if (isCanPutCardSolitaireType(m_nHandStack[m_nCardsInHandStack - 1], m_GameField[m_nCursorX][m_nCursorY])) {
                                m_nInGameState = 206;
                                SetHandAction(4);
                            }
                        } else if (m_nCardsInHandStack == 0) {
                            // Once a column's visible run reaches 2*max-2 cards (18 when max is
                            // 10), this key scrolls the column instead. The offset stops at
                            // visible-max: with 20 visible and max 10 it rises to 10.
                            if (m_nVisibleCardsInStack >= (m_nMaxCardsInStack * 2) - 2) {
                                if (m_nVisibleCardsInStack - m_nMaxCardsInStack > m_nCardStackHideOffset) {
                                    m_nCardStackHideOffset++;
                                }
                            } else if (m_nCursorX <= 2 || m_nSuitStack[m_nCursorX - 3][0] == 0) {
                                int i = 0;
                                while (true) {
                                    if (i < 4) {
                                        if (m_nSuitStack[i][0] != 0) {
                                            m_nSuitStackPos = i;
                                            m_nHandPos = 1;
                                            m_nInGameState = 204;
                                            break;
                                        }
                                        i++;
                                    } else {
                                        break;
                                    }
                                }
                            } else {
                                m_nSuitStackPos = m_nCursorX - 3;
                                m_nHandPos = 1;
                                m_nInGameState = 204;
                            }
                        }
                    }
                } else if (isCardTouchHold || WasKeyPressed_GameControl(2) || (IsKeyDownEx(5) && m_nHandPos == 0)) {
                    m_nRepaintX = gp_hand.posX - 15;
                    m_nRepaintY = gp_hand.posY - 20;
                    m_nRepaintW = 80;
                    m_nRepaintH = 70;
                    m_nRepaintTableMode = 2;
                    if (m_nHandPos == 1) {
                        // Suit slot n sits above column n+3, so the hand drops back to that
                        // column.
                        m_nCursorX = m_nSuitStackPos + 3;
                        m_nHandPos = 0;
                        m_nInGameState = 204;
                        Move_ToLastCard(1, true);
                        // If the column under that suit slot is empty, the hand steps toward the
                        // table's centre to reach a column with cards.
                        if (m_nCardsInHandStack == 0 && !isCardExist(m_GameField[m_nCursorX][0])) {
                            if (m_nCursorX < m_GameField.length / 2) {
                                Move_ToLastCard(3, false);
                            } else {
                                Move_ToLastCard(2, false);
                            }
                        }
                    } else if (m_nHandPos == 0) {
                        if (m_nCardsInHandStack == 0 && m_nVisibleCardsInStack >= (m_nMaxCardsInStack * 2) - 2) {
                            if (m_nCardStackHideOffset > 0) {
                                m_nCardStackHideOffset--;
                            }
                        } else if (m_nHandStackFirstX == m_nCursorX && m_nCursorY >= 0 && IsCardVisible(m_GameField[m_nCursorX][m_nCursorY])) {
                            TakeCard();
                            SetHandAction(3);
                            m_nInGameState = 204;
                        }
                    }
                } else if (WasKeyPressedEx(7)) {
                    if (m_nHandPos == 0) {
                        if (m_nCardsInHandStack == 0) {
                            int i = 0;
                            while (true) {
                                if (i < 4) {
                                    if (m_nSuitStack[i][0] != 0) {
                                        m_nSuitStackPos = i;
                                        m_nHandPos = 1;
                                        m_nInGameState = 204;
                                        break;
                                    }
                                    i++;
                                } else {
                                    break;
                                }
                            }
                        } else {
                            m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                            m_nHandPos = 1;
                            m_nInGameState = 204;
                        }
                    }
                } else if (WasKeyPressedEx(9)) {
                    if (m_nHandPos == 0) {
                        if (m_nCardsInHandStack == 1) {
                            m_nHandPos = 1;
                            m_nInGameState = 204;
                        } else if (m_nCardsInHandStack == 0) {
                            int i = 3;
                            while (true) {
                                if (i >= 0) {
                                    if (m_nSuitStack[i][0] != 0) {
                                        m_nSuitStackPos = i;
                                        m_nHandPos = 1;
                                        m_nInGameState = 204;
                                        break;
                                    }
                                    i--;
                                } else {
                                    break;
                                }
                            }
                        }
                    } else if (m_nHandPos == 1 && m_nCardsInHandStack == 0) {
                        m_nSuitStackPos = 3;
                        // Picks the rightmost occupied slot, but stops at 0 even when every slot
                        // is empty.
                        while (Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) == 0 && m_nSuitStackPos > 0) {
                            m_nSuitStackPos--;
                        }
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressedEx(13)) {
                    m_nCursorX = -1;
                    if (m_nCardsInHandStack == 0) {
                        Move_ToLastCard(3, false);
                    } else {
                        Move_ToLastCard(3, true);
                    }
                    m_nHandPos = 0;
                    m_nInGameState = 204;
                } else if (WasKeyPressedEx(15)) {
                    // The cursor starts past the last column and moves left to land on the
                    // rightmost column with cards. Line 294 does the same from the left.
                    m_nCursorX = 7;
                    if (m_nCardsInHandStack == 0) {
                        Move_ToLastCard(2, false);
                    } else {
                        Move_ToLastCard(2, true);
                    }
                    m_nHandPos = 0;
                    m_nInGameState = 204;
                } else if (WasKeyPressedEx(17)) {
                    doUndo();
                } else if (WasKeyPressedEx(6) && !isAutoMoving) {
                    if (m_nCardsInHandStack != 0) {
                        SetCharacterAnim(2);
                        return;
                    } else if (!isAdvancedAutoMove) {
                        m_nAutoMovingCount = 0;
                        Solitaite_FreeCell_AutoMove();
                        return;
                    } else {
                        return;
                    }
                }
                if (WasKeyPressedEx(16)) {
                    if (m_nCardsInHandStack == 0 && IsSolitaireHasCombination()) {
                        isShowNextCombination = true;
                        m_nRepaintTableMode = 1;
                        Game_Timer_Start(1000);
                        ResetKey();
                        Play_Sound(0, 24, 1, true);
                    } else {
                        SetCharacterAnim(2);
                    }
                }
                // The hint stays on screen until the 1000 ms timer elapses or a key is pressed.
                if (isShowNextCombination && (Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1)) {
                    isShowNextCombination = false;
                    m_nRepaintTableMode = 1;
                }
                break;
            case 204:
                switch (m_nHandPos) {
                    case 0:
                        int maxCards = 6;
                        // Columns 0 and 1 show 6 cards only while setting 6 is non-zero. Column 6
                        // drops to 6 when setting 7 is non-zero. Line 89 applies the 6/10 split
                        // without these settings.
                        if (m_nCursorX >= 2 || m_aryGlobalSettings[6] == 0) {
                            maxCards = 10;
                        }
                        if (m_nCursorX == 6 && m_aryGlobalSettings[7] != 0) {
                            maxCards = 6;
                        }
                        SetHandToLastCard(4, 150, 45, 12, maxCards);
                        break;
                    case 1:
                        m_nHandY = 75;
                        if (m_nCardsInHandStack > 0) {
                            m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                        }
                        // Slot x positions match the touch mapping: slot 2 gives 2*45+70 = 160.
                        m_nHandX = (m_nSuitStackPos * 45) + 70;
                        break;
                    case 2:
                        m_nHandY = 50;
                        m_nHandX = 25;
                        break;
                    case 3:
                        m_nHandY = 50;
                        m_nHandX = 55;
                        break;
                }
                m_nInGameState = 205;
                break;
            case 205:
                ingameMoveHand();
                break;
            case 206:
                if (isHandAnimOver) {
                    switch (m_nHandAction) {
                        case 4:
                            // The count must be read before PutAllCards empties the hand, because
                            // the clip below needs how many cards were dropped.
                            int n = m_nCardsInHandStack;
                            PutAllCards(false);
                            SetHandAction(-1);
                            if (n > 1) {
                                calcCardClip(5, m_nCursorX, 0, m_nCursorX, m_nCursorY + n);
                            }
                            while (AutoTurnCards()) {
                                AutoTurnCards();
                            }
                            // The lose check only runs when the move did not win the game.
                            CheckWinSolitaireFreeCellYukon();
                            if (!isGameWin) {
                                CheckLoseYukon();
                                break;
                            }
                            break;
                        case 5:
                            if (m_nHandPos == 0) {
                                int suit = GetSuit(m_GameField[m_nCursorX][m_nCursorY]);
                                // Undo is saved before the card leaves the column, so it records
                                // the state from before the move.
                                m_nUndoSuit = suit;
                                saveUndo(5, false);
                                // The card is appended at the first free index of its suit's
                                // foundation.
                                m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit])] = m_GameField[m_nCursorX][m_nCursorY];
                                bonusInfoEvents(5, m_GameField[m_nCursorX][m_nCursorY], -1);
                                m_GameField[m_nCursorX][m_nCursorY] = 0;
                                m_nCardsStored++;
                                while (AutoTurnCards()) {
                                    AutoTurnCards();
                                }
                                CheckWinSolitaireFreeCellYukon();
                                if (!isGameWin) {
                                    CheckLoseYukon();
                                }
                                Move_ToLastCard(1, false);
                                // The stars are centred on the suit slot: suit 1 gives 45+70+21 =
                                // 136.
                                int starX = (suit * 45) + 70 + 21;
                                StartStarsAnim(0, starX, 108);
                                SetCharacterAnim(1);
                            }
                            Move_ToExistCard();
                            SetHandAction(-1);
                            break;
                    }
                    m_nInGameState = 204;
                }
                break;
            case 214:
                // Running past the last step ends auto-move and hands control back to the player.
                if (m_nAutoMovePos >= m_nAutoMoveSteps.length) {
                    m_nAutoMovePos = 0;
                    isAutoMoving = false;
                    m_nInGameState = 204;
                    Move_ToExistCard();
                    return;
                }
                boolean isMoveExist = false;
                switch (m_nAutoMoveSteps[m_nAutoMovePos]) {
                    case 0:
                        TakeCard();
                        SetHandAction(3);
                        m_nInGameState = 204;
                        break;
                    case 1:
                        SetHandAction(4);
                        m_nInGameState = 206;
                        break;
                    case 2:
                        int oldX = m_nCursorX;
                        int oldY = m_nCursorY;
                        int oldHandPos = m_nHandPos;
                        // Looks for any column whose top card can go onto foundation slot i, using
                        // the same rank rules as a manual drop. Here a card only matches the slot
                        // whose index equals its suit.
                        for (int i = 0; i < 4 && !isMoveExist; i++) {
                            int cardDN = -1;
                            int rankDN = -1;
                            if (isCardExist(m_nSuitStack[i][0])) {
                                cardDN = m_nSuitStack[i][Cards_In_Stack(m_nSuitStack[i]) - 1];
                                rankDN = GetRank(cardDN);
                            }
                            for (int k = 0; k < 7 && !isMoveExist; k++) {
                                if (isCardExist(m_GameField[k][0])) {
                                    int cardUP = m_GameField[k][Cards_In_Stack(m_GameField[k]) - 1];
                                    int suitUP = GetSuit(cardUP);
                                    if (suitUP == i) {
                                        int rankUP = GetRank(cardUP);
                                        if ((cardDN == -1 && rankUP == 12) || (rankDN != -1 && rankUP - rankDN == 1) || (rankDN == 12 && rankUP == 0)) {
                                            m_nHandPos = 0;
                                            m_nCursorX = k;
                                            Move_ToLastCard(1, false);
                                            m_nInGameState = 204;
                                            isMoveExist = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (isMoveExist) {
                            m_nAutoMovingCount++;
                            break;
                        } else {
                            m_nCursorX = oldX;
                            m_nCursorY = oldY;
                            m_nHandPos = oldHandPos;
                            isAutoMoving = false;
                            m_nInGameState = 200;
                            // The refusal animation plays only when auto-move found nothing at
                            // all.
                            if (m_nAutoMovingCount != 0) {
                                return;
                            }
                            SetCharacterAnim(2);
                            return;
                        }
                    case 3:
                        m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                        m_nHandPos = 1;
                        m_nInGameState = 204;
                        break;
                    case 7:
                        SetHandAction(5);
                        m_nInGameState = 206;
                        break;
                }
                // A step 7 taken once every card is visible speeds up the hand and restarts the
                // script at step 0 without advancing, so the sequence repeats until it runs out of
                // moves.
                if (m_nAutoMoveSteps[m_nAutoMovePos] == 7 && isSolitaire_AllCardsVisible()) {
                    isFastHandSpeed = true;
                    m_nAutoMovePos = 0;
                    break;
                }
                m_nAutoMovePos++;
                break;
            default:
                break;
        }
        // The early returns above skip this redraw for the frame they occur in.
        m_nRepaintTableMode = 1;
        BackBufferUpdate();
    }
}
