package com.solsatra.android.PlatinumSolitaire2;

public class cGame extends SceneEngine {
    public static boolean isGuardsCollarAutoFirstCheck = false;
    public static boolean isCardTouchHold = false;

    static int m_nCursorX;
    static int m_nCursorY;
    static int m_nMainCard;

    public static int m_nInGameState = 0;
    public static int m_nTotal_Cards;
    public static byte[] m_Deck;
    static int m_nCardsLeftInDeck;
    public static byte[] m_nDeckStack;
    public static int m_nCardsInDeckStack;
    public static int m_nHandStackFirstX;
    public static byte[] m_nHandStack;
    public static int m_nHandPos;
    public static int m_nTempStackPos;
    public static int m_nSuitStackPos;
    public static byte m_nTmpHandCard;
    public static int m_nHandX;
    public static int m_nHandY;

    static byte[][] m_GameField;
    public static byte[][] m_nSuitStack;
    public static byte[] m_nTempStack;
    public static GLLibPlayer gp_hand;

    public static int m_nCardsStored;
    public static boolean isCardTouched = false;
    public static boolean isTouchMoveR = false, isTouchMoveL = false;
    public static int touchMove_d = 0;

    public static int m_nAutoMovePos = 0;
    public static int[] m_nAutoMoveSteps;
    public static boolean isGameWin = false;

    public static boolean m_bHandsMade = false;
    public static int m_nHandAction = 0;
    public static int m_nCardsInHandStack = 0;
    static int m_nRepaintX;
    static int m_nRepaintY;
    static int m_nRepaintW;
    static int m_nRepaintH;
    public static int m_nRepaintTableMode;

    public static byte[] m_aryGlobalSettings = null;

    static int m_nUndoAutoTurnI;
    public static boolean isAutoMoving = false;
    public static boolean isHandAnimOver;

    public static boolean isShowNextCombination = false;

    /**
     * Runs once per frame. State 200 reads input, 204 computes the hand target from m_nHandPos and
     * then goes to 205, 205 moves the hand, 206 waits for the hand animation and then applies
     * m_nHandAction, and 214 plays one auto-move step.
     */
    public static void Update_Game_Guards_Collar() {
        // Tutorial touches are checked over the whole 320x480 area before anything else.
        touchInStateTutorial(0, 0, 320, 480);
        // Key 19 leaves for state 105 before the game state is processed.
        if (WasKeyPressedEx(19)) {
            Switch_State(105, false, true);
            return;
        }
        switch (m_nInGameState) {
            case 200:
                touchGuards_CollarHandPos();

                cardTouchedInField(125, 150, 45, 12);
                cardDelayTouched();
                // A running auto-move takes over the frame before any input is handled.
                if (isAutoMoving) {
                    m_nInGameState = 214;
                    return;
                }
                if (isCardTouched || WasKeyPressedEx(5)) {
                    m_bHandsMade = false;
                    isCardTouched = false;
                    // A double click only sets m_bHandsMade and performs no move.
                    if (is_dbl_clk()) {
                        m_bHandsMade = true;
                        return;
                    }
                    if (m_nHandPos == 0) {
                        // A single card taken from position 4 can be dropped straight onto an
                        // empty column.
                        if (m_nCardsInHandStack == 1 && m_nHandStackFirstX == -3 && m_GameField[m_nCursorX][0] == 0) {
                            SetHandAction(4);
                            m_nInGameState = 206;
                        } else if (m_nCardsInHandStack == 0) {
                            // m_nHandStackFirstX records where the held cards came from: a field
                            // column (0 or more), -2 for hand position 3, or -3 for hand position
                            // 4. Rejected drops use it to send the hand back to that source.
                            m_nHandStackFirstX = m_nCursorX;
                            m_nInGameState = 204;
                            TakeCard();
                            SetHandAction(3);
                        } else if (m_nHandStackFirstX != m_nCursorX && !isCanPutCardGuardsCollarBlackHole(m_nHandStack[0])) {
                            SetCharacterAnim(2);
                            if (m_nHandStackFirstX == -2) m_nHandPos = 3;
                            else if (m_nHandStackFirstX == -3) m_nHandPos = 4;
                            else if (m_nHandStackFirstX >= 0) {
                                // The cursor is restored to the source column so that the return
                                // move lands on it.
                                m_nCursorX = m_nHandStackFirstX;
                                m_nHandPos = 0;
                            }
                            m_nInGameState = 204;
                        } else {
                            SetHandAction(4);
                            m_nInGameState = 206;
                        }
                    } else if (m_nHandPos == 1) {
                        // Only a single held card can go to a suit stack. An empty stack takes
                        // only a card whose rank equals m_nMainCard. A stack topped by rank 12
                        // takes rank 0. Otherwise the card must be exactly one rank above the top;
                        // for example, a top of rank 5 takes rank 6.
                        if (m_nCardsInHandStack == 1 && ((m_nSuitStack[m_nSuitStackPos][0] == 0 && GetRank(m_nHandStack[0]) == m_nMainCard) ||
                                (isCardExist(m_nSuitStack[m_nSuitStackPos][0]) && GetRank(m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1]) == 12 && GetRank(m_nHandStack[0]) == 0) ||
                                (isCardExist(m_nSuitStack[m_nSuitStackPos][0]) && (m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1]) != 0 && (GetRank(m_nHandStack[0])) - (GetRank(m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1])) == 1))) {
                            SetHandAction(4);
                            m_nInGameState = 206;
                        } else {
                            SetCharacterAnim(2);
                            if (m_nHandStackFirstX == -2) m_nHandPos = 3;
                            else if (m_nHandStackFirstX == -3) m_nHandPos = 4;
                            else if (m_nHandStackFirstX >= 0) {
                                m_nCursorX = m_nHandStackFirstX;
                                m_nHandPos = 0;
                            }
                            m_nInGameState = 204;
                        }
                    } else if (m_nHandPos == 4) {
                        if (m_nCardsInHandStack == 0) {
                            m_nHandStackFirstX = -3;
                            m_nInGameState = 204;
                            TakeCard();
                            SetHandAction(3);
                        } else if (m_nCardsInHandStack == 1 && m_nHandStackFirstX == -3) {
                            // The position is advanced before the held card is put back onto
                            // position 4.
                            m_nTempStackPos++;
                            m_nInGameState = 206;
                            SetHandAction(4);
                        }
                    } else if (m_nHandPos == 2) {
                        if (m_nCardsLeftInDeck > 0) {
                            // The deck is dealt from the front. The index is total minus cards
                            // left: with 104 total and 40 left, index 64 is read. The counter
                            // drops only after the read, so the next draw takes index 65.
                            m_nTmpHandCard = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
                            SetHandAction(1);
                            m_nInGameState = 206;
                            m_nCardsLeftInDeck--;
                        }
                    } else if (m_nHandPos == 3) {
                        if (m_nCardsInDeckStack > 0 && m_nCardsInHandStack == 0) {
                            m_nHandStackFirstX = -2;
                            TakeCard();
                            SetHandAction(3);
                            m_nInGameState = 204;
                        } else if (m_nCardsInHandStack > 0 && m_nHandStackFirstX == -2) {
                            SetHandAction(4);
                            m_nInGameState = 206;
                        }
                    }
                } else if (isTouchMoveR || WasKeyPressed_GameControl(4)) {
                    if (m_nHandPos == 0) {
                        boolean bWayFlag = true;
                        // bWayFlag is false when the hand is empty; only then are empty columns
                        // skipped.
                        if (m_nCardsInHandStack == 0) bWayFlag = false;
                        if (isTouchMoveR) {
                            m_nCursorX += touchMove_d;
                            isTouchMoveR = false;
                        } else m_nCursorX++;
                        // Past the last column, the cursor goes to position 4 if its first slot
                        // holds a card, and otherwise wraps to column 0.
                        if (m_nCursorX > m_GameField.length - 1) {
                            if (m_nTempStack[0] != 0) {
                                m_nHandPos = 4;
                                m_nInGameState = 204;
                                return;
                            } else {
                                m_nCursorX = 0;
                            }
                        }

                        // With an empty hand, empty columns are skipped. cnt limits the search to
                        // one pass over the field, so it stops even if every column is empty.
                        if (!bWayFlag) {
                            int cnt = 0;
                            while (!isCardExist(m_GameField[m_nCursorX][0]) && cnt < m_GameField.length) {
                                cnt++;
                                m_nCursorX++;
                                if (m_nCursorX == m_GameField.length) {
                                    if (m_nTempStack[0] != 0) {
                                        m_nHandPos = 4;
                                        m_nInGameState = 204;
                                        return;
                                    } else {
                                        m_nCursorX = 0;
                                    }
                                }
                            }
                        }

                        Move_ToLastCard(1, bWayFlag);
                    } else if (m_nHandPos == 1) {
                        if (m_nCardsInHandStack == 0) {
                            if (m_nCardsLeftInDeck > 0) {
                                m_nHandPos = 2;
                                m_nInGameState = 204;
                            } else if (m_nCardsInDeckStack > 0) {
                                m_nHandPos = 3;
                                m_nInGameState = 204;
                            }
                        }
                    } else if (m_nHandPos == 4) {
                        m_nCursorX = 0;
                        if (m_nCardsInHandStack == 0) {
                            // Starts at column 0 and, with an empty hand, advances past empty
                            // columns.
                            for (int i2 = 0; i2 < m_GameField.length; i2++) {
                                if (m_GameField[m_nCursorX][0] == 0) m_nCursorX++;
                                else break;
                            }
                        }

                        m_nHandPos = 0;
                        m_nInGameState = 204;
                    } else if (m_nHandPos == 2) {
                        if (m_nCardsInDeckStack > 0) {
                            m_nHandPos = 3;
                            m_nInGameState = 204;
                        }
                    } else if (m_nHandPos == 3 && m_nCardsInHandStack == 1) {
                        m_nHandPos = 1;
                        m_nInGameState = 204;
                    }
                } else if (isTouchMoveL || WasKeyPressed_GameControl(3)) {
                    if (m_nHandPos == 0) {
                        boolean bWayFlag = true;
                        if (m_nCardsInHandStack == 0) bWayFlag = false;

                        if (isTouchMoveL) {
                            m_nCursorX -= touchMove_d;
                            isTouchMoveL = false;
                        } else m_nCursorX--;
                        // Mirror of the rightward wrap: below column 0, the cursor goes to
                        // position 4 if it holds a card, and otherwise wraps to the last column.
                        if (m_nCursorX < 0) {
                            if (m_nTempStack[0] != 0) {
                                m_nHandPos = 4;
                                m_nInGameState = 204;
                                return;
                            } else {
                                m_nCursorX = m_GameField.length - 1;
                            }
                        }

                        if (!bWayFlag) {
                            int cnt = 0;
                            while (!isCardExist(m_GameField[m_nCursorX][0]) && cnt < m_GameField.length) {
                                cnt++;
                                m_nCursorX--;
                                if (m_nCursorX < 0) {
                                    if (m_nTempStack[0] != 0) {
                                        m_nHandPos = 4;
                                        m_nInGameState = 204;
                                        return;
                                    } else {
                                        m_nCursorX = m_GameField.length - 1;
                                    }
                                }
                            }
                        }

                        Move_ToLastCard(1, bWayFlag);
                    } else if (m_nHandPos == 1) {
                        if (m_nCardsInHandStack == 0) {
                            if (m_nCardsInDeckStack > 0) {
                                m_nHandPos = 3;
                                m_nInGameState = 204;
                            } else if (m_nCardsLeftInDeck > 0) {
                                m_nHandPos = 2;
                                m_nInGameState = 204;
                            }
                        } else {
                            if (m_nHandStackFirstX == -2) {
                                m_nHandPos = 3;
                                m_nInGameState = 204;
                            }
                        }
                    } else if (m_nHandPos == 3) {
                        if (m_nCardsInHandStack == 0 && m_nCardsLeftInDeck > 0) {
                            m_nHandPos = 2;
                            m_nInGameState = 204;
                        }
                    } else if (m_nHandPos == 4) {
                        m_nCursorX = m_GameField.length - 1;
                        if (m_nCardsInHandStack == 0) {
                            // Starts at the last column and, with an empty hand, steps left past
                            // empty columns, stopping at column 0.
                            for (int i2 = m_nCursorX; i2 > 0; i2--) {
                                if (m_GameField[m_nCursorX][0] == 0) m_nCursorX--;
                                else break;
                            }
                        }

                        m_nHandPos = 0;
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressedEx(1)) {
                    if (m_nHandPos == 0 || m_nHandPos == 4) {
                        if (m_nCardsInHandStack == 1) {
                            m_nHandPos = 1;
                            m_nInGameState = 204;
                        } else if (m_nCardsInHandStack == 0) {
                            if (m_nCardsLeftInDeck > 0) {
                                m_nHandPos = 2;
                                m_nInGameState = 204;
                            } else if (m_nCardsInDeckStack > 0) {
                                m_nHandPos = 3;
                                m_nInGameState = 204;
                            }
                        } else if (m_nHandStackFirstX == m_nCursorX) {
                            PutOneCard(false, true);
                        }
                    }
                } else if (isCardTouchHold || WasKeyPressed_GameControl(2)
                        || (IsKeyDownEx(5) && m_nHandPos == 0)) {
                    // The repaint area is an 80x70 box starting 15 pixels left of and 20 pixels
                    // above the hand.
                    m_nRepaintX = gp_hand.posX - 15;
                    m_nRepaintY = gp_hand.posY - 20;
                    m_nRepaintW = 80;
                    m_nRepaintH = 70;
                    m_nRepaintTableMode = 2;

                    if (m_nHandPos == 0) {
                        if (m_nHandStackFirstX == m_nCursorX && isCardExist(m_GameField[m_nCursorX][m_nCursorY])) {
                            TakeCard();
                            SetHandAction(3);
                            m_nInGameState = 204;
                        }
                    } else if (m_nHandPos == 1) {
                        // Moves from the suit stack to the field column with the same index.
                        m_nCursorX = m_nSuitStackPos + 0;
                        m_nHandPos = 0;
                        m_nInGameState = 204;
                        Move_ToLastCard(1, true);
                        if (m_nCardsInHandStack == 0 && !isCardExist(m_GameField[m_nCursorX][0])) {
                            // When that column is empty and the hand holds nothing, mode 3 is used
                            // for the left half of the field and mode 2 for the right half.
                            if (m_nCursorX < m_GameField.length / 2) {
                                Move_ToLastCard(3, false);
                            } else {
                                Move_ToLastCard(2, false);
                            }
                        }
                    } else if (m_nHandPos == 2) {
                        if (Cards_In_Stack(m_nTempStack) <= 0) {
                            for (int i2 = 0; i2 < m_GameField.length; i2++) {
                                if (m_GameField[i2][0] != 0) {
                                    m_nCursorX = i2;
                                    m_nHandPos = 0;
                                    Move_ToLastCard(1, false);
                                    break;
                                }
                            }
                        } else {
                            m_nHandPos = 4;
                            m_nInGameState = 204;
                        }
                    } else if (m_nHandPos == 3) {
                        for (int i2 = 0; i2 < m_GameField.length; i2++) {
                            if (m_GameField[i2][0] != 0) {
                                m_nCursorX = i2;
                                m_nHandPos = 0;
                                Move_ToLastCard(1, false);
                                break;
                            }
                        }
                    }
                } else if (WasKeyPressedEx(7)) {
                    if (m_nHandPos == 0 || m_nHandPos == 1) {
                        if (m_nCardsInHandStack == 0) {
                            if (m_nCardsLeftInDeck > 0) {
                                m_nHandPos = 2;
                                m_nInGameState = 204;
                            } else if (m_nCardsInDeckStack > 0) {
                                m_nHandPos = 3;
                                m_nInGameState = 204;
                            }
                        } else {
                            if (m_nHandStackFirstX == -2) {
                                m_nHandPos = 3;
                                m_nInGameState = 204;
                            }
                        }
                    }
                } else if (WasKeyPressedEx(9)) {
                    if (m_nHandPos == 0 || m_nHandPos == 4 || m_nHandPos == 3) {
                        if (m_nCardsInHandStack == 1) {
                            m_nHandPos = 1;
                            m_nInGameState = 204;
                        } else if (m_nCardsInDeckStack > 0) {
                            m_nHandPos = 3;
                            m_nInGameState = 204;
                        } else if (m_nCardsLeftInDeck > 0) {
                            m_nHandPos = 2;
                            m_nInGameState = 204;
                        }
                    }
                } else if (WasKeyPressedEx(13)) {
                    if (m_nTempStack[0] != 0) {
                        m_nHandPos = 4;
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressedEx(15)) {
                    // Jumps straight to column 4.
                    m_nCursorX = 4;
                    if (m_nCardsInHandStack == 0) Move_ToLastCard(2, false);
                    else Move_ToLastCard(2, true);

                    m_nHandPos = 0;
                    m_nInGameState = 204;
                } else if (!WasKeyPressedEx(18)) {
                    if (WasKeyPressedEx(17)) {
                        doUndo();
                    } else if (WasKeyPressedEx(6) && !isAutoMoving) {
                        // Auto-move needs an empty hand; otherwise character animation 2 signals
                        // the refusal.
                        if (m_nCardsInHandStack == 0 && IsGuardsCollarHasCombination(true)) {
                            m_bHandsMade = true;
                            GuardsCollar_AutoMove();
                        } else {
                            SetCharacterAnim(2);
                        }
                    }
                }
                // The hint is shown only with an empty hand and lasts up to 1000 ms.
                if (WasKeyPressedEx(16)) {
                    if (m_nCardsInHandStack == 0 && IsGuardsCollarHasCombination(false)) {
                        isShowNextCombination = true;
                        m_nRepaintTableMode = 1;
                        Game_Timer_Start(1000L);
                        ResetKey();
                        Play_Sound(0, 24, 1, true);
                    } else {
                        SetCharacterAnim(2);
                    }
                }
                // The hint ends when the timer elapses or when any key is pressed.
                if (isShowNextCombination && (Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1)) {
                    isShowNextCombination = false;
                    m_nRepaintTableMode = 1;
                }
                break;
            case 205:
                ingameMoveHand();
                break;
            case 204:
                switch (m_nHandPos) {
                    case 0:
                        Move_ToLastCard(1, false);
                        int hand_y_max = 12;

                        // The limit is lowered from 12 to 10 only for column 3, and only when
                        // setting 7 is non-zero.
                        if (m_nCursorX == 3 && m_aryGlobalSettings[7] != 0) {
                            hand_y_max = 10;
                        }

                        SetHandToLastCard(125, 150, 45, 12, hand_y_max);
                        break;

                    case 1:
                        m_nHandY = 75;
                        // While cards are held, the target suit stack follows the suit of the
                        // first held card.
                        if (m_nCardsInHandStack > 0) m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                        // Suit stacks are 45 pixels apart starting at x 125; for example, suit 2
                        // gives x 215.
                        m_nHandX = 125 + m_nSuitStackPos * 45;
                        break;

                    case 2:
                        m_nHandY = 75;
                        m_nHandX = 25;
                        break;
                    case 3:
                        m_nHandY = 75;
                        m_nHandX = 70;
                        break;
                    case 4:
                        int Y;
                        // The hand goes to the top card. The offset is capped at 6 rows, or at 13
                        // when setting 6 is zero. For example, 9 cards give position 8, which is
                        // capped to 6, so y is 150 + 72 = 222.
                        m_nTempStackPos = Cards_In_Stack(m_nTempStack) - 1;
                        int limit = 6;
                        if (m_aryGlobalSettings[6] == 0) {
                            limit = 13;
                        }

                        Y = limit;
                        if (m_nTempStackPos < Y) Y = m_nTempStackPos;

                        m_nHandY = 150 + Y * 12;
                        m_nHandX = 25;
                        break;
                }
                m_nInGameState = 205;
                break;
            case 214:
                // When the script is used up, another auto-move search runs. Win and loss are
                // checked only when that search starts no new script, so a chain of auto-moves
                // ends before the game is judged.
                if (m_nAutoMovePos >= m_nAutoMoveSteps.length) {
                    isAutoMoving = false;
                    GuardsCollar_AutoMove(isGuardsCollarAutoFirstCheck);
                    if (!isAutoMoving) {
                        m_nInGameState = 204;
                        CheckWinGuardsCollar();
                        if (!isGameWin) {
                            CheckLoseGuardsCollar();
                        }
                        Move_ToExistCard();
                    }
                    return;
                }

                switch (m_nAutoMoveSteps[m_nAutoMovePos]) {
                    case 9:
                        // Step 9 lifts the field card under the cursor into the hand and clears
                        // its slot.
                        m_nTmpHandCard = m_GameField[m_nCursorX][m_nCursorY];
                        m_GameField[m_nCursorX][m_nCursorY] = 0;
                        SetHandAction(2);
                        SetCharacterAnim(1);
                        m_nInGameState = 206;
                        break;
                    case 10:
                        // Same front-of-deck read as the manual draw: the card is read first and
                        // the count is decremented after.
                        m_nTmpHandCard = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
                        SetHandAction(1);
                        m_nInGameState = 206;
                        m_nCardsLeftInDeck--;
                        break;
                    case 4:
                        m_nHandPos = 3;
                        m_nInGameState = 204;
                        break;
                    case 5:
                        m_nHandPos = 4;
                        m_nInGameState = 204;
                        break;
                    case 3:
                        m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                        m_nHandPos = 1;
                        m_nInGameState = 204;
                        break;
                    case 2:
                        m_nInGameState = 204;
                        break;
                    case 7:
                        SetHandAction(5);
                        m_nInGameState = 206;
                        break;
                    case 8:
                        SetHandAction(6);
                        m_nInGameState = 206;
                        break;
                    case 11:
                        SetHandAction(7);
                        m_nInGameState = 206;
                        break;
                    case 0:
                        TakeCard();
                        SetHandAction(3);
                        m_nInGameState = 204;
                        break;
                    case 1:
                        SetHandAction(4);
                        m_nInGameState = 206;
                        break;
                    case 6:
                        // the next step holds the target hand position
                        m_nHandPos = m_nAutoMoveSteps[m_nAutoMovePos + 1];
                        m_nAutoMovePos++;
                        m_nInGameState = 204;
                        SetHandAction(-1);
                        break;
                }
                // Runs after every step, so each frame in state 214 plays exactly one step (two
                // when step 6 consumes its parameter).
                m_nAutoMovePos++;
                break;
            case 206:
                if (isHandAnimOver) {
                    switch (m_nHandAction) {
                        case 1:
                            // The count is the index of the first free slot. The card is stored
                            // there and made visible before the count grows to include it.
                            m_nDeckStack[m_nCardsInDeckStack] = m_nTmpHandCard;
                            m_nDeckStack[m_nCardsInDeckStack] = SetVisible(m_nDeckStack[m_nCardsInDeckStack], true);
                            m_nCardsInDeckStack++;
                            GuardsCollar_AutoMove(false);
                            if (!isAutoMoving) CheckLoseGuardsCollar();
                            break;
                        case 4:
                            /* Cards stacking */
                            int count = m_nCardsInHandStack;

                            // The argument is true only when the drop target differs from the
                            // column the cards were taken from.
                            PutAllCards(m_nHandStackFirstX != m_nCursorX);

                            // The count is taken before the drop so that the clip covers every
                            // card that was placed.
                            if (count > 1) calcCardClip(5, m_nCursorX, 0, m_nCursorX, m_nCursorY + count);

                            if (m_nHandPos == 1) {
                                CheckWinGuardsCollar();
                                StartStarsAnim(0, m_nSuitStackPos * 45 + 125 + 21, 108);
                            }
                            // No auto-move or loss check runs once the game is won.
                            if (!isGameWin) {
                                GuardsCollar_AutoMove(false);
                                if (!isAutoMoving) CheckLoseGuardsCollar();
                            }
                            break;
                        case 5:
                            {
                                // The undo state is saved before any stack is changed, so undo
                                // restores the position before the card moved.
                                saveUndo(6, false);
                                int suit = 0;
                                if (m_nHandPos == 3) {
                                    suit = GetSuit(m_nDeckStack[m_nCardsInDeckStack - 1]);
                                    // The stack's card count doubles as the index of its first
                                    // free slot.
                                    m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit])] = m_nDeckStack[m_nCardsInDeckStack - 1];
                                    // m_nHandPos is set to 1 only for the bonusInfoEvents call and
                                    // restored right after. The source slot is cleared only after
                                    // the call, which still reads the card from it.
                                    m_nHandPos = 1;
                                    bonusInfoEvents(5, m_nDeckStack[m_nCardsInDeckStack - 1], suit);
                                    m_nHandPos = 3;
                                    m_nDeckStack[m_nCardsInDeckStack - 1] = 0;
                                    m_nCardsInDeckStack--;
                                    m_nCardsStored++;
                                } else if (m_nHandPos == 4) {
                                    int tempSize = Cards_In_Stack(m_nTempStack);
                                    // The top card sits at index tempSize - 1.
                                    suit = GetSuit(m_nTempStack[tempSize - 1]);
                                    m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit])] = m_nTempStack[tempSize - 1];
                                    m_nCardsStored++;
                                    m_nHandPos = 1;
                                    bonusInfoEvents(5, m_nTempStack[tempSize - 1], suit);
                                    m_nHandPos = 4;
                                    m_nTempStack[tempSize - 1] = 0;
                                } else if (m_nHandPos == 0) {
                                    suit = GetSuit(m_GameField[m_nCursorX][m_nCursorY]);
                                    m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit])] = m_GameField[m_nCursorX][m_nCursorY];
                                    m_nCardsStored++;
                                    m_nHandPos = 1;
                                    bonusInfoEvents(5, m_GameField[m_nCursorX][m_nCursorY], suit);
                                    m_nHandPos = 0;
                                    m_GameField[m_nCursorX][m_nCursorY] = 0;
                                }
                                StartStarsAnim(0, suit * 45 + 125 + 21, 108);
                                SetCharacterAnim(1);
                                Move_ToExistCard();
                                break;
                            }
                        case 6:
                            if (m_nHandPos == 4) {
                                int tempSize = Cards_In_Stack(m_nTempStack);
                                for (int n = 0; n < m_GameField.length; n++) {
                                    if (m_GameField[n][0] == 0) {
                                        // The column index is stored before saveUndo is called. If
                                        // no column is empty, nothing moves and no undo entry is
                                        // saved.
                                        m_nUndoAutoTurnI = n;
                                        saveUndo(7, false);
                                        m_GameField[n][0] = m_nTempStack[tempSize - 1];
                                        m_nTempStack[tempSize - 1] = 0;
                                        break;
                                    }
                                }
                            }
                            break;
                    }

                    // Every completed action resets the hand action and returns to target
                    // computation.
                    SetHandAction(-1);
                    m_nInGameState = 204;
                }
                break;
        }
        // Runs every frame, whatever state was processed.
        m_nRepaintTableMode = 1;
        BackBufferUpdate();
    }
}
