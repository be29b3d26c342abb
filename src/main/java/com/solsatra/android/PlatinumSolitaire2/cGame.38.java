package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine {
    public static int _state = 0;
    public static int _next_state = 0;
    static int m_nCursorX = 0;
    static int m_nCursorY = 0;
    public static int m_nHandPos;
    public static int m_nCardTakedFrom;
    public static int m_nCardsInHandStack = 0;
    public static int m_nHandStackFirstX = 0;
    public static int m_nInGameState = 0;
    public static boolean isDrawStarsAnim = false;
    public static GLLibPlayer gp_Stars = null;
    public static int m_nSuitStackPos = 0;
    public static byte[] m_flowerGardenInfo = new byte[50];
    public static boolean isGameWin = false;
    public static int m_nNextCombinationX;
    public static int m_nNextCombinationY;
    public static int m_nNextCombinationX2;
    public static int m_nNextCombinationY2;
    public static int m_nNextCombination = 0;
    public static int m_nNextCombination2 = 0;
    public static boolean isShowNextCombination = false;
    public static int[] m_nStarsPos = null;
    static byte[][] m_GameField = (byte[][]) null;
    public static byte[][] m_nSuitStack = (byte[][]) null;
    static int m_nFlowerGardenCurrent = 0;
    static int m_nFlowerGardenFreeCard = 0;
    static int m_nTempJ = 0;
    static int m_nLastRow = 0;
    static int m_nSequenceRow = 0;
    static boolean m_bSequence = false;
    static int m_nLSuit = -1;
    static int m_nLastCardPlaceX = -1;
    static int m_nLastCardPlaceY = -1;
    public static byte[] m_nHandStack = null;

    public static void moveHandFlowerGarden(int nDirection) {
        int nResponse = -1;
        switch (m_nHandPos) {
            case 5:
                if (m_nCardsInHandStack == 0 && (nDirection == 3 || nDirection == 4)) {
                    // Key 3 steps the reserve index down and key 4 steps it up. The index is then
                    // clamped to 0 .. m_nFlowerGardenFreeCard - 1; when m_nFlowerGardenFreeCard is
                    // 0 it ends at -1.
                    m_nFlowerGardenCurrent += nDirection == 3 ? -1 : 1;
                    if (m_nFlowerGardenCurrent < 0) {
                        m_nFlowerGardenCurrent = 0;
                    }
                    if (m_nFlowerGardenCurrent == m_nFlowerGardenFreeCard) {
                        m_nFlowerGardenCurrent = m_nFlowerGardenFreeCard - 1;
                    }
                    m_nCursorY = m_nFlowerGardenCurrent;
                    break;
                }
                if (m_nCardsInHandStack > 0 && (nDirection == 6 || nDirection == 7 || nDirection == 3)) {
                    if (m_nCardsInHandStack == 1) {
                        moveHandToSuite();
                    }
                    break;
                }
                if (nDirection == 5) {
                    if (m_nCardsInHandStack > 0) {
                        if (m_nLastCardPlaceX == m_nCursorX) {
                            // Post-increment: the card goes into slot m_nFlowerGardenFreeCard,
                            // then the count grows by one. This happens only when the card returns
                            // to the column it came from.
                            putStackFromHand(m_nFlowerGardenFreeCard++);
                            SetHandAction(4);
                        } else {
                            nResponse = 2;
                            moveBack();
                        }
                        break;
                    }
                    getStackToHand(1);
                    // The pile is rearranged before m_nCursorY is tested, so the test sees the
                    // cursor row after the rearrangement.
                    rearrangeReservePile();
                    if (m_nCursorY != -1) {
                        m_nLastCardPlaceX = m_nCursorX;
                        m_nLastCardPlaceY = m_nCursorY;
                        m_nHandStackFirstX = m_nCursorX;
                        TakeCard();
                        SetHandAction(3);
                    } else {
                        SetHandAction(-1);
                    }
                    break;
                }
                // remaining keys are handled as on a column
            case 0:
                if (nDirection == 8) {
                    getFlowerGardenRec(0);
                    m_nCursorY = m_nLastRow;
                    m_nCursorX = 0;
                    m_nHandPos = 0;
                } else if (nDirection == 9) {
                    if (m_nCardsInHandStack == 0) {
                        m_nCursorX = 7;
                        Move_ToLastCard(2, false);
                    } else {
                        if (m_nCardTakedFrom != 0 && m_nCardsInHandStack <= 1) {
                            m_nCursorX = 7;
                        } else {
                            m_nCursorX = 6;
                        }
                        Move_ToLastCard(2, true);
                    }
                    if (m_nCursorX == 6) {
                        m_nHandPos = 5;
                    }
                } else if (nDirection == 6) {
                    if (m_nCardsInHandStack == 1) {
                        moveHandToSuite();
                    }
                } else if (nDirection == 7) {
                    if (m_nCardsInHandStack == 0) {
                        m_nCursorX = 6;
                        m_nCursorY = 0;
                        m_nFlowerGardenCurrent = 0;
                        m_nHandPos = 5;
                    } else if (m_nCardsInHandStack == 1) {
                        moveHandToSuite();
                    }
                } else if (nDirection == 5) {
                    if (m_nCardsInHandStack <= 0) {
                        if (m_nCursorY != -1) {
                            m_nLastCardPlaceX = m_nCursorX;
                            m_nLastCardPlaceY = m_nCursorY;
                            m_nHandStackFirstX = m_nCursorX;
                            TakeCard();
                            SetHandAction(3);
                            m_nInGameState = 204;
                            return;
                        }
                        SetHandAction(-1);
                        m_nInGameState = 200;
                        return;
                    }
                    getFlowerGardenRec(m_nCursorX);
                    if (m_nLastRow == -1) {
                        SetHandAction(4);
                        m_nInGameState = 206;
                        return;
                    }
                    // An empty column (m_nLastRow == -1) takes any card. Otherwise the drop is
                    // accepted on the origin column, or where isCanPutCardFlowerGarden allows the
                    // top hand card on the cursor card.
                    if (m_nLastCardPlaceX == m_nCursorX || isCanPutCardFlowerGarden(m_nHandStack[getCardCount(m_nHandStack) - 1], m_GameField[m_nCursorX][m_nCursorY])) {
                        SetHandAction(4);
                        m_nInGameState = 206;
                        m_nHandPos = 0;
                        return;
                    }
                    SetCharacterAnim(2);
                    moveBack();
                } else if (!(nDirection == 4 || nDirection == 3 || nDirection == 10)) {
                    if (nDirection == 1 || nDirection == 2) {
                        if (m_nCardsInHandStack > 0) {
                            if (nDirection == 1) {
                                // With the card taken from column 0, the cursor is set to 6 before
                                // moving left.
                                if (m_nCursorX == 0 && m_nCardTakedFrom == 0) {
                                    m_nCursorX = 6;
                                }
                                Move_ToLastCard(2, true);
                            } else {
                                if (m_nCursorX == 5 && m_nCardTakedFrom == 0) {
                                    m_nCursorX++;
                                }
                                Move_ToLastCard(3, true);
                            }
                            if (m_nCursorX < 6) {
                                getFlowerGardenRec(m_nCursorX);
                                m_nCursorY = m_nLastRow == -1 ? 0 : m_nLastRow;
                            } else {
                                // The reserve cursor starts in the middle of the free cards, e.g.
                                // 7 free cards gives index 7 >> 1 = 3.
                                m_nFlowerGardenCurrent = m_nCursorY = m_nFlowerGardenFreeCard >> 1;
                            }
                            // Column 6 always maps to hand position 5, and every other column to
                            // 0.
                            m_nHandPos = m_nCursorX == 6 ? 5 : 0;
                        } else {
                            if (nDirection == 1) {
                                Move_ToLastCard(2, false);
                            } else {
                                Move_ToLastCard(3, false);
                            }
                            if (m_nCursorX == 6) {
                                m_nCursorY = m_nFlowerGardenCurrent = m_nFlowerGardenFreeCard >> 1;
                            } else {
                                getFlowerGardenRec(m_nCursorX);
                                m_nCursorY = m_bSequence ? m_nSequenceRow : m_nLastRow;
                            }
                            m_nHandPos = m_nCursorX == 6 ? 5 : 0;
                        }
                    }
                } else if (nDirection == 3 && m_nCardsInHandStack == 1) {
                    moveHandToSuite();
                } else if (m_nCardsInHandStack > 0) {
                    if (nDirection == 3) {
                        // Key 3 places a single card, only onto an empty slot or back onto the
                        // column the hand stack started from.
                        if (m_GameField[m_nCursorX][m_nCursorY] == 0 || m_nCursorX == m_nHandStackFirstX) {
                            PutOneCard(false, true);
                            m_nLastCardPlaceX = m_nCursorX;
                            m_nLastCardPlaceY = m_nCursorY;
                            m_nHandStackFirstX = m_nCursorX;
                        } else {
                            SetCharacterAnim(2);
                            moveBack();
                        }
                    } else if (isCardExist(m_GameField[m_nCursorX][m_nCursorY])
                            && isCanPutCardFlowerGarden(m_nHandStack[m_nCardsInHandStack - 1], m_GameField[m_nCursorX][m_nCursorY])) {
                        m_nLastCardPlaceX = m_nCursorX;
                        m_nLastCardPlaceY = m_nCursorY;
                        m_nHandStackFirstX = m_nCursorX;
                        TakeCard();
                        SetHandAction(3);
                        m_nInGameState = 204;
                    } else if (m_nHandStackFirstX != m_nCursorX) {
                        SetCharacterAnim(2);
                        moveBack();
                    }
                }
                break;
            case 1:
                if (nDirection == 8) {
                    getFlowerGardenRec(0);
                    m_nCursorY = m_nLastRow;
                    m_nCursorX = 0;
                    m_nHandPos = 0;
                    break;
                }
                if (nDirection == 9) {
                    if (m_nCardsInHandStack == 0) {
                        m_nCursorX = 7;
                        Move_ToLastCard(2, false);
                    } else if (m_nCardTakedFrom != 0 && m_nCardsInHandStack <= 1) {
                        moveBack();
                    } else {
                        m_nCursorX = 6;
                        Move_ToLastCard(2, true);
                    }
                    if (m_nCursorX == 6) {
                        m_nHandPos = 5;
                    } else {
                        m_nHandPos = 0;
                    }
                    break;
                }
                if (nDirection == 5) {
                    boolean isMoved = false;
                    if (m_nCardsInHandStack != 0) {
                        // Only a single card may go onto a suit stack.
                        if (m_nCardsInHandStack > 1) {
                            nResponse = 2;
                            moveBack();
                            break;
                        }
                        int nHandRank = GetRank(m_nHandStack[0]);
                        int nHandSuit = GetSuit(m_nHandStack[0]);
                        int nSuiteCount = Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]);
                        // An empty stack accepts only rank 12 of the suit matching
                        // m_nSuitStackPos. After that the suit is not checked, only the rank.
                        if (nSuiteCount == 0) {
                            if (nHandRank == 12 && nHandSuit == m_nSuitStackPos) {
                                isMoved = true;
                            } else {
                                nResponse = 2;
                                moveBack();
                            }
                        } else {
                            int nSuiteRank = GetRank(m_nSuitStack[m_nSuitStackPos][nSuiteCount - 1]);
                            // Rank 0 follows rank 12, and every later card must be exactly one
                            // rank higher, so a stack runs 12, 0, 1, ... 11.
                            if (nSuiteRank == 12 && nHandRank == 0) {
                                isMoved = true;
                            } else if (nHandRank - nSuiteRank == 1) {
                                isMoved = true;
                            } else {
                                nResponse = 2;
                                moveBack();
                            }
                        }
                    }
                    if (isMoved) {
                        SetHandAction(-1);
                        PutAllCards(false);
                        nResponse = 1;
                        CheckWinFlowerGarden();
                        if (isGameWin) {
                            m_nInGameState = 204;
                        }
                    }
                    break;
                }
                if (nDirection == 2) {
                    if (m_nCardsInHandStack == 0 && isCardExist(m_GameField[6][0])) {
                        m_nCursorX = 6;
                        m_nCursorY = 0;
                        m_nHandPos = 5;
                        break;
                    }
                    if (m_nCardTakedFrom == 5) {
                        moveBack();
                    }
                    break;
                }
                if (nDirection == 4) {
                    // Bytes 2 and 3 of m_flowerGardenInfo hold the left and right column
                    // candidates, where -1 means none. The left one wins when both are set.
                    arReadAttach(m_flowerGardenInfo, 0);
                    arReadSkip(2);
                    int cardRecL = arReadByte();
                    int cardRecR = arReadByte();
                    boolean isFound = false;
                    if (cardRecL != -1) {
                        m_nCursorX = cardRecL;
                        isFound = true;
                    } else if (cardRecR != -1) {
                        m_nCursorX = cardRecR;
                        isFound = true;
                    }
                    if (isFound) {
                        getFlowerGardenRec(m_nCursorX);
                        m_nCursorY = m_bSequence ? m_nSequenceRow : m_nLastRow;
                        m_nHandPos = m_nCursorX == 6 ? 5 : 0;
                    }
                }
                break;
            default:
                break;
        }
        // -1 means no character animation is played.
        if (nResponse != -1) {
            SetCharacterAnim(nResponse);
        }
        // Every path that ends with break lands in state 204. Paths that return have already set
        // 200, 204 or 206.
        m_nInGameState = 204;
    }

    /**
     * Returns false, changing nothing, unless exactly one card is in hand. On success the cursor
     * is parked at (-1, -1) and the hand moves to the suit stacks (position 1), on the stack of
     * the card's suit.
     */
    public static boolean moveHandToSuite() {
        if (m_nCardsInHandStack != 1) {
            return false;
        }
        if (m_nCardsInHandStack > 0) {
            m_nSuitStackPos = GetSuit(m_nHandStack[m_nCardsInHandStack - 1]);
        } else {
            m_nSuitStackPos = m_nLSuit == -1 ? 0 : m_nLSuit;
        }
        m_nCursorX = -1;
        m_nCursorY = -1;
        m_nHandPos = 1;
        return true;
    }

    /**
     * Counts visible cards only. getExistCardCount below counts every existing card, so the two
     * can differ.
     */
    static int getCardCount(byte[] Card) {
        int nRV = 0;
        for (int i = 0; i < Card.length; i++) {
            if (IsCardVisible(Card[i])) {
                nRV++;
            }
        }
        return nRV;
    }

    static int getExistCardCount(byte[] Card) {
        int nRV = 0;
        for (int i = 0; i < Card.length; i++) {
            if (isCardExist(Card[i])) {
                nRV++;
            }
        }
        return nRV;
    }

    /**
     * Vertical step between stacked cards is 12. It shrinks to 8 when the stack has more visible
     * cards than nTotalRows; -1 turns this off.
     */
    static int getCardStep(byte[] Card, int nTotalRows) {
        int nCardHeight = 12;
        int nRows = getCardCount(Card);
        if (nTotalRows != -1 && nRows > nTotalRows) {
            nCardHeight = 8;
        }
        return nCardHeight;
    }

    public static void drawCardStack(Graphics g, int nCol, byte[] Card, int x, int y, int nSelected, int nTotalRows, boolean requireDrawLast) {
        int nCardHeight = getCardStep(Card, nTotalRows);
        if (_state == 29 && nCol == 6) {
            nCardHeight = 20;
        }
        int cardCountVisible = 0;
        int nLastCard = getCardCount(Card);
        // The clip is read here and set again after the loop, around all card drawing.
        getClip(g);
        for (int i = 0; i < Card.length; i++) {
            // The loop index is kept in m_nTempJ while each card is drawn.
            m_nTempJ = i;
            if (IsCardVisible(Card[i])) {
                // A card is highlighted when a hint is showing and either hint points at this
                // column and row with its combination index at 0.
                boolean isSelected = isShowNextCombination
                        && (m_nNextCombination == 0 && m_nNextCombinationY == i && m_nNextCombinationX == nCol
                        || m_nNextCombination2 == 0 && m_nNextCombinationY2 == i && m_nNextCombinationX2 == nCol);
                if (nLastCard != i) {
                    DrawCard(g, Card[i], x, y, isSelected, true);
                }
                cardCountVisible++;
                if (requireDrawLast) {
                    // With requireDrawLast the step no longer depends on the stack size: 12 below
                    // the first visible card, then 2 below each later one.
                    nCardHeight = cardCountVisible == 1 ? 12 : 2;
                }
                y += nCardHeight;
                // The selected card gets 5 extra pixels of gap below it.
                if (nSelected == i) {
                    y += 5;
                }
            }
        }
        setClip(g);
    }

    /**
     * m_nStarsPos is a two-slot queue: [0],[1] is the first position and [2],[3] the second, with
     * (0,0) meaning empty. A first call fills slot one and a second call fills slot two. A call
     * with both slots full replaces slot one and empties slot two. gp_Stars must already exist.
     */
    public static void StartStarsAnim(int nAnimToStart, int nX, int nY) {
        // While stars are playing, new requests are dropped if state 107 is current or pending.
        if (isDrawStarsAnim && (_state == 107 || _next_state == 107)) {
            return;
        }
        if (m_nStarsPos == null) {
            m_nStarsPos = new int[4];
        }
        if (m_nStarsPos[0] == 0 && m_nStarsPos[1] == 0) {
            m_nStarsPos[0] = nX;
            m_nStarsPos[1] = nY;
        } else if (m_nStarsPos[2] != 0 || m_nStarsPos[3] != 0) {
            m_nStarsPos[0] = nX;
            m_nStarsPos[1] = nY;
            m_nStarsPos[2] = 0;
            m_nStarsPos[3] = 0;
        } else {
            m_nStarsPos[2] = nX;
            m_nStarsPos[3] = nY;
        }
        // A zero coordinate in slot one makes the effect start at slot two instead.
        if (m_nStarsPos[0] == 0 || m_nStarsPos[1] == 0) {
            gp_Stars.SetPos(m_nStarsPos[2], m_nStarsPos[3]);
        } else {
            gp_Stars.SetPos(m_nStarsPos[0], m_nStarsPos[1]);
        }
        gp_Stars.SetAnim(nAnimToStart, 1);
        isDrawStarsAnim = true;
    }

    /**
     * Call once per frame while isDrawStarsAnim is set. Each frame advances the player by 20.
     */
    public static void DrawStarsAnim(Graphics g) {
        GLLib.g = g;
        if (!gp_Stars.IsAnimOver()) {
            gp_Stars.Update(20);
            if (!gp_Stars.IsAnimOver()) {
                gp_Stars.Render();
            }
        } else if (m_nStarsPos[2] != 0 && m_nStarsPos[3] != 0) {
            gp_Stars.SetAnim(gp_Stars.GetAnim(), 1);
            gp_Stars.SetPos(m_nStarsPos[2], m_nStarsPos[3]);
            m_nStarsPos[2] = 0;
            m_nStarsPos[3] = 0;
        } else if (m_nStarsPos[0] == 0 || m_nStarsPos[1] == 0) {
            isDrawStarsAnim = false;
        } else {
            m_nStarsPos[0] = 0;
            m_nStarsPos[1] = 0;
        }
    }
}
