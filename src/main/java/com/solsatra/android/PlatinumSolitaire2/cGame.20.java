package com.solsatra.android.PlatinumSolitaire2;

/**
 * In-game solitaire update loop: reads keys and touches, moves the hand, and
 * plays out card moves and auto-moves.
 */
public class cGame extends SceneEngine {

    public static boolean m_bTutorialMode;

    public static boolean isAdvancedAutoMove;

    static int m_nGameType;

    public static boolean isShowNextCombination;

    static int m_nCursorX, m_nCursorY;

    public static int m_nCardsInDeckStack;

    public static int m_nCardsInHandStack;

    public static byte[] m_nDeckStack;

    static int m_nCardsLeftInDeck;

    static byte[][] m_GameField;

    public static byte[][] m_nSuitStack;

    public static byte[] m_nHandStack;

    public static byte[] m_Deck;

    /**
     * m_nHandStackFirstX records where the held cards came from: -3 a suit stack, -2 the deck
     * stack, 0 or more a field column. A refused drop sends the hand back there.
     */
    public static int m_nHandX, m_nHandY, m_nHandStackFirstX;

    public static boolean isCardTouched;

    public static boolean isCardTouchHold;

    /**
     * Hand location as the code uses it: 0 a field column (m_nCursorX, m_nCursorY), 1 the suit
     * stack at m_nSuitStackPos, 2 the undealt deck, 3 the deck stack.
     */
    public static int m_nHandPos;

    public static int m_nSuitStackPos;

    public static int m_nTotal_Cards;

    public static boolean isHandAnimOver;

    public static boolean isAutoMoving;

    public static int m_nAutoMovePos;

    /**
     * Step codes read by state 214. Code 6 is followed by three extra entries (hand position,
     * cursor X, cursor Y), and code 2 may overwrite the step after it.
     */
    public static int[] m_nAutoMoveSteps;

    public static int m_nAutoMovingCount;

    public static int m_nHandAction;

    /**
     * Holds a card while the hand animates it. Its source slot is already cleared, so the card
     * lives only here until state 206 stores it again.
     */
    public static byte m_nTmpHandCard;

    static int m_nRepaintX, m_nRepaintY, m_nRepaintW, m_nRepaintH;

    public static boolean isFastHandSpeed;

    public static byte[] m_aryGlobalSettings;

    public static int m_nCardsStored;

    public static int m_nUndoSuit;

    public static GLLibPlayer gp_hand;

    public static int m_nRepaintTableMode;

    public static int m_nInGameState;

    // FOR SOLITAIRE FIELD TOUCH
    public static boolean isTouchMoveL;

    public static boolean isTouchMoveR;

    // ////////////////////////////////////////////////////////////////////////////
    public static void Update_Game_Solitaire() {
        // check game proper exiting
        if (WasKeyPressedEx(19)) {
            // In game type 3 and in tutorial mode this key does not leave the game and falls
            // through to normal play.
            if (m_nGameType != 3 && !m_bTutorialMode) {
                Switch_State(105, false, true);
                return;
            }
        }
        touchInStateTutorial(0, 0, 320, 480);

        // Per-frame state machine: 200 reads input, 204 sets the hand target for m_nHandPos and
        // goes to 205, 205 moves the hand, 206 applies m_nHandAction once the hand animation ends,
        // 214 replays m_nAutoMoveSteps. Every path not returning early ends in a repaint.
        switch (m_nInGameState) {
        case 200:
            // While auto moving, input is ignored and the frame goes straight to the step player.
            if (isAutoMoving) { // auto moving
                m_nInGameState = 214;
                return;
            }

            touchSolitaireHandPos();
            cardTouchedInField(4, 150, 45, 12);

            cardDelayTouched();

            if (isCardTouched || WasKeyPressedEx(5)) { // touch
                // A double click returns at once, skipping this frame's repaint.
                if (is_dbl_clk())
                    return;

                if (m_nHandPos == 0) {
                    if ((m_nCardsInHandStack == 0)
                            && !IsCardVisible(m_GameField[m_nCursorX][m_nCursorY])) {
                        // flip card
                        m_nInGameState = 206;

                        // Lift the face-down card out of the field; action 2 in state 206 puts it
                        // back face up.
                        m_nTmpHandCard = m_GameField[m_nCursorX][m_nCursorY];
                        m_GameField[m_nCursorX][m_nCursorY] = 0;
                        calcCardClip(5, m_nCursorX, m_nCursorY,
                                m_nCursorX, m_nCursorY);

                        SetHandAction(2);
                        SetCharacterAnim(1);
                    } else if (m_nCardsInHandStack == 0) {
                        // take card
                        m_nHandStackFirstX = m_nCursorX;
                        m_nInGameState = 204;
                        TakeCard();
                        SetHandAction(3);
                    } else {
                        // Dropping back on the source column is always accepted, so a pick-up can
                        // be undone without matching the placement rule.
                        if (m_nHandStackFirstX == m_nCursorX
                                || isCanPutCardSolitaireType(
                                        m_nHandStack[m_nCardsInHandStack - 1],
                                        m_GameField[m_nCursorX][m_nCursorY])) {
                            // put card
                            SetHandAction(4);
                            m_nInGameState = 206;
                        } else {
                            SetCharacterAnim(2);

                            // Refused drop: return the hand to the source recorded in
                            // m_nHandStackFirstX.
                            if (m_nHandStackFirstX == -3) {
                                m_nHandPos = 1;
                            } else if (m_nHandStackFirstX == -2) {
                                m_nHandPos = 3;
                            } else if (m_nHandStackFirstX >= 0) {
                                m_nCursorX = m_nHandStackFirstX;
                                m_nHandPos = 0;

                                Move_ToLastCard(1, false);
                            }
                            m_nInGameState = 204;
                        }
                    }

                } else if (m_nHandPos == 1) {
                    // Suit stacks take one card at a time. An empty stack takes rank 12, rank 0
                    // goes on rank 12, otherwise the rank must be exactly one above the top. The
                    // suit is not tested here; state 204 picks the stack from the held card's
                    // suit.
                    if (m_nCardsInHandStack == 1
                            && ((m_nSuitStack[m_nSuitStackPos][0] == 0 && GetRank(m_nHandStack[0]) == 12)
                                    || (isCardExist(m_nSuitStack[m_nSuitStackPos][0])
                                            && GetRank(m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1]) == 12 && GetRank(m_nHandStack[0]) == 0)
                                    || (isCardExist(m_nSuitStack[m_nSuitStackPos][0])
                                            && m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1] != 0 && GetRank(m_nHandStack[0])
                                            - GetRank(m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1]) == 1))) {
                        SetHandAction(4);
                        m_nInGameState = 206;
                    } else if (m_nCardsInHandStack == 0
                            && isCardExist(m_nSuitStack[m_nSuitStackPos][0])) {
                        // take card
                        m_nHandStackFirstX = -3;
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
                } else if (m_nHandPos == 2) {
                    if (m_nCardsLeftInDeck > 0) {
                        // move card to deck stack
                        m_nTmpHandCard = m_Deck[m_nTotal_Cards
                                - m_nCardsLeftInDeck];
                        SetHandAction(1);
                        m_nInGameState = 206;

                        // The count drops now, before the animation ends; the card waits in
                        // m_nTmpHandCard until action 1 pushes it onto the deck stack.
                        m_nCardsLeftInDeck--;
                    } else { // turn deck
                        SetHandAction(7);
                        m_nInGameState = 206;
                    }
                } else if (m_nHandPos == 3) {
                    // Cards are taken from the deck stack only with an empty hand; holding cards
                    // from it (-2) here means putting them back.
                    if (m_nCardsInDeckStack > 0 && m_nCardsInHandStack == 0) {
                        m_nHandStackFirstX = -2;

                        TakeCard();

                        SetHandAction(3);
                        m_nInGameState = 204;
                    } else if (m_nCardsInHandStack > 0
                            && m_nHandStackFirstX == -2) {
                        SetHandAction(4);
                        m_nInGameState = 206;
                    }
                }
            } else {
                // control
                if (isTouchMoveR
                        || WasKeyPressed_GameControl(4)) {
                    if (m_nHandPos == 0) {
                        Move_ToLastCard(3, m_nCardsInHandStack != 0);
                    } else if (m_nHandPos == 2) {
                        boolean isMoved = false;
                        if (m_nCardsInDeckStack > 0
                                || (m_nCardsInHandStack > 0 && m_nHandStackFirstX == -1)) {
                            m_nHandPos = 3;
                            isMoved = true;
                        } else {
                            // Nothing on the deck stack: jump to the first non-empty suit stack.
                            // If all are empty the hand stays and no retarget happens.
                            for (int i = 0; i < 4; i++) {
                                if (Cards_In_Stack(m_nSuitStack[i]) > 0) {
                                    m_nSuitStackPos = i;
                                    m_nHandPos = 1;
                                    isMoved = true;
                                    break;
                                }
                            }
                        }
                        if (isMoved)
                            m_nInGameState = 204;
                    } else if (m_nHandPos == 3) {
                        boolean isMoved = false;
                        if (m_nCardsInHandStack > 0) {
                            // With cards in hand, go to the suit stack matching the first held
                            // card.
                            m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                            m_nHandPos = 1;
                            isMoved = true;
                        } else {
                            for (int i = 0; i < 4; i++) {
                                if (Cards_In_Stack(m_nSuitStack[i]) > 0) {
                                    m_nSuitStackPos = i;
                                    m_nHandPos = 1;
                                    isMoved = true;
                                    break;
                                }
                            }
                        }
                        if (isMoved)
                            m_nInGameState = 204;
                    } else if (m_nHandPos == 1) {
                        if (m_nCardsInHandStack == 0) {
                            m_nSuitStackPos++;
                            // Skip empty suit stacks. Past the last one, wrap to the deck if
                            // undealt cards remain, else to the deck stack if it has a card.
                            while (m_nSuitStackPos < 4
                                    && Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) == 0)
                                m_nSuitStackPos++;

                            if (m_nSuitStackPos > 3) {
                                m_nSuitStackPos = 0;
                                if (m_nCardsLeftInDeck > 0)
                                    m_nHandPos = 2;
                                else if (isCardExist(m_nDeckStack[0]))
                                    m_nHandPos = 3;
                            }
                        }

                        // Retarget even when holding cards, so the hand snaps back to its stack.
                        m_nInGameState = 204;
                    }
                } else if (isTouchMoveL
                        || WasKeyPressed_GameControl(3)) {
                    if (m_nHandPos == 0)
                        Move_ToLastCard(2,
                                m_nCardsInHandStack != 0);
                    else if (m_nHandPos == 3
                            && m_nCardsInHandStack == 0) {
                        m_nHandPos = 2;
                        m_nInGameState = 204;
                    } else if (m_nHandPos == 1) {
                        if (m_nCardsInHandStack == 0) {
                            m_nSuitStackPos--;
                            // Mirror of the rightward walk. Falling below stack 0 moves to the
                            // deck stack first, then the deck.
                            while (m_nSuitStackPos >= 0
                                    && Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) == 0)
                                m_nSuitStackPos--;

                            if (m_nSuitStackPos < 0) {
                                m_nSuitStackPos = 0;

                                if (m_nCardsInDeckStack > 0)
                                    m_nHandPos = 3;
                                else if (m_nCardsLeftInDeck > 0)
                                    m_nHandPos = 2;
                            }
                        } else if (m_nHandStackFirstX == -2)
                            m_nHandPos = 3;

                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressedEx(1)) {
                    if (m_nHandPos == 0) {
                        if (m_nCardsInHandStack == 1) {
                            m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                            m_nHandPos = 1;
                            m_nInGameState = 204;
                        } else if (m_nCardsInHandStack > 1) {
                            // Several held cards over their own column: return one card instead of
                            // dropping the run.
                            if (m_nHandStackFirstX == m_nCursorX) // rollback
                                PutOneCard(false, true);
                            else if (isCanPutCardSolitaireType(
                                    m_nHandStack[m_nCardsInHandStack - 1],
                                    m_GameField[m_nCursorX][m_nCursorY])) {
                                m_nInGameState = 206;
                                SetHandAction(4);
                            }
                        } else if (m_nCardsLeftInDeck > 0) {
                            m_nHandPos = 2;
                            m_nInGameState = 204;
                        } else if (Cards_In_Stack(m_nDeckStack) > 0) {
                            m_nHandPos = 3;
                            m_nInGameState = 204;
                        } else if (m_nCardsInHandStack == 0) {
                            m_nHandPos = 1;
                            m_nInGameState = 204;
                        }
                    } else if (m_nHandPos == 1
                            && m_nCardsInHandStack == 0) {
                        if (m_nCardsLeftInDeck > 0) {
                            m_nHandPos = 2;
                            m_nInGameState = 204;
                        } else if (Cards_In_Stack(m_nDeckStack) > 0) {
                            m_nHandPos = 3;
                            m_nInGameState = 204;
                        }
                    }
                } else if (isCardTouchHold
                        || WasKeyPressed_GameControl(2)
                        || (IsKeyDownEx(5) && m_nHandPos == 0)) {
                    // Repaint an 80x70 area around the hand, offset 15 left and 20 up from its
                    // position.
                    m_nRepaintX = gp_hand.posX - 15;
                    m_nRepaintY = gp_hand.posY - 20;
                    m_nRepaintW = 80;
                    m_nRepaintH = 70;
                    m_nRepaintTableMode = 2;
                    if (m_nHandPos == 1) {
                        // Suit stack i maps to field column i + 3.
                        m_nCursorX = m_nSuitStackPos + 3;
                        m_nHandPos = 0;
                        m_nInGameState = 204;
                        Move_ToLastCard(1, true);
                        if (m_nCardsInHandStack == 0
                                && !isCardExist(m_GameField[m_nCursorX][0])) {
                            // Nothing held and the column is empty: step right from the left half
                            // and left from the right half. Direction 3 is right and 2 is left, as
                            // used by the arrow handling above.
                            if (m_nCursorX < (m_GameField.length / 2))
                                Move_ToLastCard(3, false);
                            else
                                Move_ToLastCard(2, false);
                        }
                    } else if (m_nHandPos == 0) {
                        // Holding from this column with a face-up card under the cursor: add that
                        // card to the hand too.
                        if (m_nHandStackFirstX == m_nCursorX && m_nCursorY >= 0
                                && IsCardVisible(m_GameField[m_nCursorX][m_nCursorY])) { // take
                                                                                         // next
                                                                                         // card
                            TakeCard();
                            SetHandAction(3);
                            m_nInGameState = 204;
                        }
                    } else if (m_nHandPos == 2) {
                        // Cursor at -1 so the rightward search starts before column 0.
                        m_nCursorX = -1;
                        Move_ToLastCard(3, false);
                        m_nHandPos = 0;
                        m_nInGameState = 204;
                    } else if (m_nHandPos == 3) {
                        m_nCursorX = 0;
                        if (m_nCardsInHandStack == 0)
                            Move_ToLastCard(3, false);
                        else
                            Move_ToLastCard(3, true);

                        m_nHandPos = 0;
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressedEx(7)) {
                    if (m_nHandPos == 0) {
                        if (m_nCardsInHandStack == 0) {
                            if (m_nCardsLeftInDeck > 0) {
                                m_nHandPos = 2;
                                m_nInGameState = 204;
                            } else if (Cards_In_Stack(m_nDeckStack) > 0) {
                                m_nHandPos = 3;
                                m_nInGameState = 204;
                            } else {
                                m_nHandPos = 1;
                                m_nInGameState = 204;
                            }
                        } else {
                            if (m_nHandStackFirstX == -2) {
                                m_nHandPos = 3;
                            } else {
                                m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                                m_nHandPos = 1;
                            }
                            m_nInGameState = 204;
                        }
                    } else if (m_nHandPos == 3
                            && m_nCardsLeftInDeck > 0) {
                        m_nHandPos = 2;
                        m_nInGameState = 204;
                    } else if (m_nHandPos == 1
                            && m_nCardsInHandStack == 0
                            && m_nCardsLeftInDeck > 0) {
                        m_nHandPos = 2;
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressedEx(9)) {
                    if (m_nHandPos == 0) {
                        if (m_nCardsInHandStack == 1) {
                            m_nHandPos = 1;
                            m_nInGameState = 204;
                        } else if (m_nCardsInHandStack == 0) {
                            // Search from the last suit stack down for one with cards.
                            for (int i = 3; i >= 0; i--) {
                                if (Cards_In_Stack(m_nSuitStack[i]) > 0) {
                                    m_nSuitStackPos = i;
                                    m_nHandPos = 1;
                                    m_nInGameState = 204;
                                    break;
                                }
                            }
                        }
                    } else if (m_nHandPos == 2
                            || m_nHandPos == 3) {
                        for (int i = 3; i >= 0; i--) {
                            if (Cards_In_Stack(m_nSuitStack[i]) > 0) {
                                m_nSuitStackPos = i;
                                m_nHandPos = 1;
                                m_nInGameState = 204;
                                break;
                            }
                        }
                    } else if (m_nHandPos == 1
                            && m_nCardsInHandStack == 0) {
                        // Stops at 0, so the index stays in range even when every suit stack is
                        // empty.
                        m_nSuitStackPos = 3;
                        while (Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) == 0
                                && m_nSuitStackPos > 0)
                            m_nSuitStackPos--;

                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressedEx(13)) {
                    // Cursor at -1 so the rightward search starts before the first column.
                    m_nCursorX = -1;
                    if (m_nCardsInHandStack == 0)
                        Move_ToLastCard(3, false);
                    else
                        Move_ToLastCard(3, true);

                    m_nHandPos = 0;
                    m_nInGameState = 204;
                } else if (WasKeyPressedEx(15)) {
                    // Cursor at 7, one past the last of the 7 columns, so the leftward search
                    // starts at the right edge.
                    m_nCursorX = 7;
                    if (m_nCardsInHandStack == 0)
                        Move_ToLastCard(2, false);
                    else
                        Move_ToLastCard(2, true);

                    m_nHandPos = 0;
                    m_nInGameState = 204;
                } else if (WasKeyPressedEx(18)) {
                    // this key does nothing here
                } else if (WasKeyPressedEx(17)) {
                    doUndo();
                } else if ((WasKeyPressedEx(6)) && !isAutoMoving) {
                    // Auto move needs an empty hand. Both outcomes return before the repaint.
                    if (m_nCardsInHandStack != 0) {
                        SetCharacterAnim(2);
                    } else if (!isAdvancedAutoMove) {
                        m_nAutoMovingCount = 0;
                        isFastHandSpeed = false;
                        Solitaite_FreeCell_AutoMove();
                    }
                    return;
                } else if (WasKeyPressedEx(16)) {
                    if (m_nCardsInHandStack == 0
                            && IsSolitaireHasCombination()) {

                        isShowNextCombination = true; // show the next move on the field
                        m_nRepaintTableMode = 1;

                        // The hint stays for 1000 ms or until any key press; see the check below.
                        Game_Timer_Start(1000L);

                        ResetKey();

                        Play_Sound(0, 24, 1, true);
                    } else
                        SetCharacterAnim(2);
                }
            }
            // Runs every frame in state 200, so the hint clears even when other input was handled.
            if (isShowNextCombination
                    && (Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1)) {

                isShowNextCombination = false;
                m_nRepaintTableMode = 1;
            }
            break;

        // set the hand target for its current position
        case 204:
            switch (m_nHandPos) {
            case 0:
                // Column height cap for the hand target: 18 by default, 5 only in the cases set by
                // the two settings flags.
                int maxCards = 5;
                if (m_nCursorX >= 2 || m_aryGlobalSettings[6] == 0)
                    maxCards = 18;
                if (m_nCursorX == 6 && m_aryGlobalSettings[7] != 0)
                    maxCards = 5;
                SetHandToLastCard(4, 150, 45, 12, maxCards);
                break;
            case 1:
                m_nHandY = 70;
                if (m_nCardsInHandStack > 0)
                    m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                // Suit stacks are 45 apart from x 120; stack 2 gives x 210.
                m_nHandX = m_nSuitStackPos * 45 + 120;
                break;
            case 2:
                m_nHandY = 70;
                m_nHandX = 15;
                break;
            case 3:
                m_nHandY = 70;
                m_nHandX = 62;
                break;
            default:
                break;
            }
            m_nInGameState = 205;
            break;

        case 205:
            ingameMoveHand();
            break;

        // solution auto moving
        case 214:
            // End of the step list: stop auto moving, turn up any exposed cards, and put the
            // cursor on an existing card.
            if (m_nAutoMovePos >= m_nAutoMoveSteps.length) {
                m_nAutoMovePos = 0;
                isAutoMoving = false;

                isFastHandSpeed = false;

                m_nInGameState = 204;

                AutoTurnCards();
                Move_ToExistCard();
                return;
            }

            boolean isMoveExist = false;

            switch (m_nAutoMoveSteps[m_nAutoMovePos]) {
            case 3:
                m_nSuitStackPos = GetSuit(m_nHandStack[0]);
                m_nHandPos = 1;
                m_nInGameState = 204;
            break;
            case 1:
                SetHandAction(4);
                m_nInGameState = 206;
            break;
            case 6:
                // Each pre-increment consumes one extra entry; the increment at the end of the
                // case moves past the last of the three.
                m_nHandPos = m_nAutoMoveSteps[++m_nAutoMovePos];
                m_nCursorX = m_nAutoMoveSteps[++m_nAutoMovePos];
                m_nCursorY = m_nAutoMoveSteps[++m_nAutoMovePos];
                m_nInGameState = 204;

                SetHandAction(-1);
            break;
            case 0:
                TakeCard();
                SetHandAction(3);
                m_nInGameState = 204;
            break;
            case 9:
                m_nTmpHandCard = m_GameField[m_nCursorX][m_nCursorY];
                m_GameField[m_nCursorX][m_nCursorY] = 0;
                SetHandAction(2);
                SetCharacterAnim(1);

                m_nInGameState = 206;
            break;
            case 10:
                m_nTmpHandCard = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
                SetHandAction(1);
                m_nInGameState = 206;

                m_nCardsLeftInDeck--;
            break;
            case 11:
                SetHandAction(7);
                m_nInGameState = 206;
            break;
            case 7:
                SetHandAction(5);
                m_nInGameState = 206;
            break;
            case 2: // search move
                int x = m_nCursorX;
                int y = m_nCursorY;
                int hpos = m_nHandPos;
                // For each suit: test the deck stack top first, then every column top. The break
                // below leaves the suit loop as soon as a move is found.
                for (int i = 0; i < 4 && isMoveExist == false; i++) {
                    int cardDN = -1;
                    int rankDN = -1;
                    if (isCardExist(m_nSuitStack[i][0])) { // card in suit stack
                        cardDN = (m_nSuitStack[i][Cards_In_Stack(m_nSuitStack[i]) - 1]);
                        rankDN = (GetRank(cardDN));
                    }

                    if (m_nCardsInDeckStack > 0) { // search move in d stack
                        int deckSuit = (GetSuit(m_nDeckStack[m_nCardsInDeckStack
                                - 1]));
                        int rankUP = GetRank(m_nDeckStack[m_nCardsInDeckStack - 1]);
                        if (deckSuit == i
                                && ((cardDN == -1 && rankUP == 12)
                                        || (cardDN != -1 && rankUP - rankDN == 1) || (rankDN == 12 && rankUP == 0))) {
                            m_nHandPos = 3;
                            m_nInGameState = 204;
                            isMoveExist = true;
                            break;
                        }
                    }

                    for (int j = 0; j < 7 && isMoveExist == false; j++) {
                        if (isCardExist(m_GameField[j][0])) {
                            int h = Cards_In_Stack(m_GameField[j]) - 1;
                            int cardUP = m_GameField[j][h];
                            int suitUP = GetSuit(cardUP);
                            if (suitUP == i) { // we can check for this suit
                                int rankUP = GetRank(cardUP);
                                // cardUP is set to -1 here, so the first test matches only an
                                // empty suit stack (cardDN still -1).
                                cardUP = -1;
                                if ((cardDN == cardUP && rankUP == 12)
                                        || (rankDN != -1 && rankUP - rankDN == 1)
                                        || (rankDN == 12 && rankUP == 0)) { // move
                                                                            // found
                                    m_nHandPos = 0;
                                    m_nCursorX = j;
                                    m_nCursorY = h;
                                    m_nInGameState = 204;
                                    isMoveExist = true;
                                }
                            }
                        }
                    }
                }
                // No card to store: deal if undealt cards remain, else turn the deck stack, by
                // overwriting the next step with 10 or 11.
                if (!isMoveExist) { // search turn deck or h stack
                    if (m_nCardsLeftInDeck > 0) {
                        m_nHandPos = 2;
                        isMoveExist = true;

                        m_nAutoMoveSteps[m_nAutoMovePos + 1] = 10;
                        m_nInGameState = 204;
                    } else if (m_nCardsInDeckStack > 0) {
                        m_nHandPos = 2;
                        isMoveExist = true;

                        m_nAutoMoveSteps[m_nAutoMovePos + 1] = 11;
                        m_nInGameState = 204;
                    }
                }
                // Nothing found: restore the cursor and hand position saved before the search and
                // stop auto moving.
                if (!isMoveExist) { // no other moves
                    m_nCursorX = x;
                    m_nCursorY = y;
                    m_nHandPos = hpos;

                    isAutoMoving = isMoveExist;
                    m_nInGameState = 200;
                    // The refusal animation plays only when this run made no move at all.
                    if (m_nAutoMovingCount == 0)
                        SetCharacterAnim(2);
                    return;
                } else {
                    isShowNextCombination = false;
                    m_nAutoMovingCount++;
                }
            break;
            default:
            break;
            }

            // all field cards are visible: restart the steps at fast hand speed
            if ((m_nAutoMoveSteps[m_nAutoMovePos] == 7)
                    && isSolitaire_AllCardsVisible()) {

                isFastHandSpeed = true;
                m_nAutoMovePos = 0;
                break;
            }
            m_nAutoMovePos++;
        break;

        // apply the hand action once its animation is over
        case 206:
            // Waits here until the hand animation ends; the action is applied once.
            if (isHandAnimOver) {
                switch (m_nHandAction) {
                // turn deck to hand
                case 7:
                    Solitaire_Turn_Deck();
                    SetHandAction(-1);
                    m_nHandPos = 2;
                break;

                // turn field card to open
                case 2:
                    // Put the lifted card back in its slot, face up.
                    m_GameField[m_nCursorX][m_nCursorY] = m_nTmpHandCard;
                    m_GameField[m_nCursorX][m_nCursorY] = SetVisible(
                            m_GameField[m_nCursorX][m_nCursorY], true);
                    calcCardClip(5, m_nCursorX, m_nCursorY,
                            m_nCursorX, m_nCursorY);

                    SetHandAction(-1);

                    StartStarsAnim(0, gp_hand.posX, gp_hand.posY);
                    break;

                // turn one top H card to other place
                case 1:
                    // Push onto the deck stack at the current count, then grow the count.
                    m_nDeckStack[m_nCardsInDeckStack] = m_nTmpHandCard;
                    m_nDeckStack[m_nCardsInDeckStack] = SetVisible(
                            m_nDeckStack[m_nCardsInDeckStack], true);
                    m_nCardsInDeckStack++;
                    SetHandAction(-1);

                    break;

                // put card to some stack
                case 4:
                    // Read the held count before PutAllCards empties the hand; the repaint spans
                    // from row 0 down to the old count plus cursor Y.
                    int OldStackSize = m_nCardsInHandStack;
                    PutAllCards(false);
                    SetHandAction(-1);
                    if (OldStackSize > 1)
                        calcCardClip(5, m_nCursorX, 0, m_nCursorX,
                                OldStackSize + m_nCursorY);

                    // A win is only possible after storing on a suit stack.
                    if (m_nHandPos == 1) // check for win game
                        CheckWinSolitaireFreeCellYukon();

                    if (m_nHandPos == 1)
                        StartStarsAnim(0, gp_hand.posX, gp_hand.posY);

                    AutoTurnCards();
                    break;

                case 5:
                    SetCharacterAnim(1);
                    int stackSuit = 0;
                    if (m_nHandPos == 0) {
                        stackSuit = GetSuit(m_GameField[m_nCursorX][m_nCursorY]);
                    } else
                        stackSuit = GetSuit(m_nDeckStack[m_nCardsInDeckStack - 1]);

                    // Save undo data, including the target suit, before any card moves.
                    m_nUndoSuit = stackSuit;
                    saveUndo(5, false);

                    if (m_nHandPos == 0) {
                        // move field to stack
                        stackSuit = GetSuit(m_GameField[m_nCursorX][m_nCursorY]);
                        // Append to the suit stack at its current size.
                        m_nSuitStack[stackSuit][Cards_In_Stack(m_nSuitStack[stackSuit])] = m_GameField[m_nCursorX][m_nCursorY];
                        bonusInfoEvents(5,
                                m_GameField[m_nCursorX][m_nCursorY], -1);
                        m_GameField[m_nCursorX][m_nCursorY] = 0;

                        // Repeat turning until AutoTurnCards returns false.
                        while (AutoTurnCards()) {
                            AutoTurnCards();
                        }

                        Move_ToLastCard(1, false);
                    } else {
                        // move deck stack to stack
                        stackSuit = GetSuit(m_nDeckStack[m_nCardsInDeckStack - 1]);
                        m_nSuitStack[stackSuit][Cards_In_Stack(m_nSuitStack[stackSuit])] = m_nDeckStack[m_nCardsInDeckStack - 1];
                        bonusInfoEvents(1,
                                m_nDeckStack[m_nCardsInDeckStack - 1], -1);
                        m_nDeckStack[m_nCardsInDeckStack - 1] = 0;
                        m_nCardsInDeckStack--;
                    }

                    m_nCardsStored++;
                    m_nSuitStackPos = stackSuit;

                    CheckWinSolitaireFreeCellYukon();

                    // Stars over the target suit stack: suit 1 gives x 186 (21 + 120 + 45).
                    if (!isFastHandSpeed)
                        StartStarsAnim(0, 21 + 120 + stackSuit * 45, 103);

                    Move_ToExistCard();
                    SetHandAction(-1);
                    break;

                default:
                    break;
                }

                // After any action the hand is retargeted for its position.
                m_nInGameState = 204;
            }
        break;

        default:
        break;
        }

        m_nRepaintTableMode = 1;
        BackBufferUpdate();
    }
}
