package com.solsatra.android.PlatinumSolitaire2;

import java.lang.reflect.Array;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine {

    public static int               m_nHandPos;
    static int                      m_nCardSize;
    static byte[][]                 m_GameField;
    public static byte[][]          m_GameFieldHidden;
    public static byte[]            m_Deck;

    static int                      m_nCursorX;
    static int                      m_nCursorY;
    public static int               m_nTotal_Cards;
    public static int               m_nCardsStored;
    static int                      m_nMainCard;
    static int                      m_nTempI;

    public static int               m_nHandX;
    public static int               m_nHandY;
    public static int               m_nInGameState;

    public static boolean           isShowNextCombination;
    public static int               m_nNextCombination;
    public static int               m_nNextCombination2;
    public static int               m_nNextCombinationX;
    public static int               m_nNextCombinationY;
    public static int               m_nNextCombinationX2;
    public static int               m_nNextCombinationY2;
    public static int               m_nNextCombinationLastPos;

    public static boolean           isCardTouched;
    static int                      m_currentPointerPressedX;
    static int                      m_currentPointerPressedY;
    public static byte              m_nHandStack[];
    public static byte              m_nTempStack[];
    public static byte              m_nDeckStack[];
    public static int               m_nCardsInHandStack;
    public static int               m_nCardsInDeckStack;
    public static boolean           isAdvancedAutoMove;

    public static int               m_nCurrentGame;

    static int  m_nCardsLeftInDeck;

    public static int[]             m_nAutoMoveSteps;
    public static boolean           isAutoMoving;
    public static int               m_nAutoMovingCount;
    public static int               m_nAutoMovePos;
    public static boolean           isHandAnimOver;
    public static boolean           isGameWin;
    public static int               m_nRepaintTableMode;
    public static boolean           isGameLosed;
    
    public static ASpriteEx         sprites[];
    public static boolean           isCardDelayTouched;
    
    public static GLLibPlayer       gp_hand;

    public static byte[]            m_aryGlobalSettings;

    /**
     * Draws the Guards Collar table: stock at (25,75), waste at (70,75), suit stacks from
     * (125,75), then, unless the state is 221, the reserve stack at (25,150) and four field
     * columns 45 pixels apart starting at x 125.
     */
    public static void Paint_Game_Guards_Collar(Graphics g) {
        boolean isSelected;
        int selCard;
        int hideType;
        paintGameTable(g);
        Paint_Game_Statistic(g, true, true);
        if (m_nCardsLeftInDeck > 0) {
            DrawDeck(g, 25, 75, -1);
        } else {
            // With the stock empty, an empty-slot frame is drawn in its place.
            sprites[18].PaintFrame(g, 6, 25, 75, 0);
        }
        if (m_nCardsInDeckStack > 0) {
            isSelected = false;
            // Hint code 3 points at the waste and hint code 4 at the reserve stack. Hint code 0
            // points at a field column and card given by the hint X and Y.
            if (isShowNextCombination && (m_nNextCombination == 3 || m_nNextCombination2 == 3)) {
                isSelected = true;
            }
            DrawCard(g, m_nDeckStack[m_nCardsInDeckStack - 1], 70, 75, isSelected, true);
        }
        DrawSuitStack(g, 125, 75, 45, false);
        if (m_nInGameState != 221) {
            hideType = 1;
            // Only the pile under the hand is drawn with hide type 0; every other pile uses 1.
            if (m_nHandPos == 4) {
                hideType = 0;
            }
            selCard = -1;
            if (isShowNextCombination && (m_nNextCombination == 4 || m_nNextCombination2 == 4)) {
                selCard = Cards_In_Stack(m_nTempStack) - 1;
            }
            m_nTempI = -2;
            int maxCards = 13;
            // Global setting 6 caps the drawn height of the reserve stack at 6 cards instead of
            // 13. Setting 7 likewise caps column 3 at 10 instead of 12.
            if (m_aryGlobalSettings[6] != 0) {
                maxCards = 6;
            }
            DrawCardStack(g, m_nTempStack, 25, 150, 12, maxCards, hideType, selCard);
            for (int i = 0; i < 4; i++) {
                m_nTempI = i;
                int cardSelected = -1;
                if (isShowNextCombination) {
                    if (m_nNextCombination == 0 && m_nNextCombinationX == i) {
                        cardSelected = m_nNextCombinationY;
                    } else if (m_nNextCombination2 == 0 && m_nNextCombinationX2 == i) {
                        cardSelected = m_nNextCombinationY2;
                    }
                    // When the second hint target is an empty field slot, a frame is drawn over
                    // that column so the empty target still shows.
                    if (m_nNextCombination2 == 0 && m_nNextCombinationX2 == i && m_GameField[m_nNextCombinationX2][m_nNextCombinationY2] == 0) {
                        sprites[18].PaintFrame(g, m_nCardSize * -7 + 5, i * 45 + 125, 150, 0);
                    }
                }
                hideType = 1;
                if (m_nHandPos == 0 && i == m_nCursorX) {
                    hideType = 0;
                }
                int maxCards2 = 12;
                if (i == 3 && m_aryGlobalSettings[7] != 0) {
                    maxCards2 = 10;
                }
                DrawCardStack(g, m_GameField[i], i * 45 + 125, 150, 12, maxCards2, hideType, cardSelected);
            }
        }
    }

    /**
     * Black Hole deals 51 cards into 17 piles of three on a 7-by-3 grid of 21 slots. Slots 3, 9,
     * 10 and 11 stay empty around the centre card.
     */
    public static void Init_Game_Black_Hole() {
        int curCard;
        m_nCurrentGame = 31;
        Init_Game();
        m_nCardSize = 0;
        isAdvancedAutoMove = false;
        m_nHandStack = new byte[1];
        m_nCursorX = 0;
        m_nCursorY = 0;
        m_GameField = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{21, 3});
        m_GameFieldHidden = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{21, 3});
        for (int n = 0; n < m_GameFieldHidden.length; n++) {
            for (int k = 0; k < m_GameFieldHidden[n].length; k++) {
                m_GameFieldHidden[n][k] = 0;
            }
        }
        m_nTotal_Cards = 52;
        ResetDeck(13, 4);
        MakeAllCardsVisible(true);
        // The card of rank 12, suit 3 starts as the centre card, so it is skipped while dealing
        // and m_nTotal_Cards drops to 51.
        m_nMainCard = CreateCard(12, 3);
        // Reshuffles and redeals until at least one pile top can be played, so a new game never
        // starts already lost. Each check also moves the hint search position on.
        do {
            ShuffleDeck();
            curCard = 0;
            for (int i = 0; i < m_GameField.length; i++) {
                if (i != 3 && i != 9 && i != 10 && i != 11) {
                    int j = 0;
                    while (j < 3) {
                        // The starting main card is not dealt to the field
                        if (GetRank(m_Deck[curCard]) == 12 && GetSuit(m_Deck[curCard]) == 3) {
                            // The deck holds only one such card, so a single skip is enough and at
                            // most 52 deck entries are read.
                            curCard++;
                        }
                        byte[] column = m_GameField[i];
                        int nextCard = curCard + 1;
                        byte card = m_Deck[curCard];
                        column[j] = card;
                        j++;
                        curCard = nextCard;
                    }
                    m_GameFieldHidden[i][2] = 0;
                }
            }
        } while (!IsBlackHoleHasCombination());
        m_nCursorX = 0;
        m_nCursorY = 2;
        m_nTotal_Cards--;
        m_nCardsStored = 0;
        SetHandToLastCard(5, 75, 45, 12, 3);
        Post_Init_Game();
        gp_hand.SetPos(m_nHandX, m_nHandY);
    }
    
    /**
     * A first tap on a pile moves the cursor to its top card and starts the hand moving. A tap on
     * the pile already under the cursor plays it. Taps on the four gap slots or on empty piles are
     * ignored.
     */
    public static void touchBlack_HoleHandPos() {
        isCardTouched = false;
        if (m_currentPointerPressedX != -1 && isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 5, 75, 315, 315)) {
            // Cells are 46 by 106 pixels, seven per row. A tap at (100, 200) gives column 2, row
            // 1, slot 9, which is a gap.
            int xPos = (m_currentPointerPressedX - 5) / 46;
            int yPos = (m_currentPointerPressedY - 75) / 106;
            int Pos = (yPos * 7) + xPos;
            if (Pos != 3 && Pos != 9 && Pos != 10 && Pos != 11) {
                int y;
                if (m_nCursorX == Pos) {
                    isCardTouched = true;
                } else {
                    y = -1;
                    for (int i = 0; i < m_GameField[0].length; i++) {
                        if (isCardExist(m_GameField[Pos][i])) {
                            y = i;
                        }
                    }
                    if (y >= 0) {
                        m_nCursorX = Pos;
                        m_nCursorY = y;
                        m_nInGameState = 204;
                        isCardDelayTouched = true;
                    }
                }
            }
        }
        clearPointer();
    }
    
    public static void Update_Game_Black_Hole() {
        touchInStateTutorial(0, 0, 320, 480);
        if (WasKeyPressedEx(19)) {
            Switch_State(105, false, true);
        } else {
            switch (m_nInGameState) {
                case 200:
                    // While an automatic sequence runs, input is ignored and the sequence is
                    // stepped through in state 214.
                    if (isAutoMoving) {
                        m_nInGameState = 214;
                        return;
                    }
                    touchBlack_HoleHandPos();
                    cardDelayTouched();
                    if (isCardTouched || WasKeyPressed_GameControl(5)) {
                        if (m_nHandPos == 0 && m_GameField[m_nCursorX][m_nCursorY] != 0 && isCanPutCardGuardsCollarBlackHole(m_nMainCard)) {
                            m_nInGameState = 206;
                            SetHandAction(5);
                        }
                    } else if (WasKeyPressed_GameControl(4)) {
                        // Horizontal moves skip the gap slots and wrap within a row. Right from 2
                        // lands on 4, right from 8 lands on 12, and right from 6, 13 or 20 returns
                        // to the start of the row.
                        if (m_nHandPos == 0) {
                            switch (m_nCursorX) {
                                case 2:
                                    m_nCursorX = 4;
                                    break;
                                case 6:
                                case 13:
                                case 20:
                                    m_nCursorX -= 6;
                                    break;
                                case 8:
                                    m_nCursorX = 12;
                                    break;
                                default:
                                    m_nCursorX++;
                                    break;
                            }
                            if (m_GameField[m_nCursorX][0] != 0) {
                                Move_ToLastCard(1, false);
                            }
                            m_nInGameState = 204;
                        }
                    } else if (WasKeyPressed_GameControl(3)) {
                        // Left wraps from the start of a row to its end, and jumps from 4 to 2 and
                        // from 12 to 8 over the gaps.
                        if (m_nHandPos == 0) {
                            switch (m_nCursorX) {
                                case 0:
                                case 7:
                                case 14:
                                    m_nCursorX += 6;
                                    break;
                                case 4:
                                    m_nCursorX = 2;
                                    break;
                                case 12:
                                    m_nCursorX = 8;
                                    break;
                                default:
                                    m_nCursorX--;
                                    break;
                            }
                            if (m_GameField[m_nCursorX][0] != 0) {
                                Move_ToLastCard(1, false);
                            }
                            m_nInGameState = 204;
                        }
                    } else if (WasKeyPressed_GameControl(1)) {
                        // Up moves one row and wraps from the top row to the bottom. From 16 and
                        // 17 it would land on gaps 9 and 10, so it goes to 8 instead; from 18 it
                        // would land on 11, so it goes to 12.
                        if (m_nHandPos == 0) {
                            switch (m_nCursorX) {
                                case 16:
                                case 17:
                                    m_nCursorX = 8;
                                    break;
                                case 18:
                                    m_nCursorX = 12;
                                    break;
                                default:
                                    if (m_nCursorX > 6) {
                                        m_nCursorX -= 7;
                                        break;
                                    }
                                    m_nCursorX += 14;
                                    break;
                            }
                            if (m_GameField[m_nCursorX][0] != 0) {
                                Move_ToLastCard(1, false);
                            }
                            m_nInGameState = 204;
                        }
                    } else if (WasKeyPressed_GameControl(2)) {
                        // Down mirrors this. From 2 and 4 it would land on gaps 9 and 11, so it
                        // goes to 8 and 12. The bottom row wraps to the top.
                        if (m_nHandPos == 0) {
                            switch (m_nCursorX) {
                                case 2:
                                    m_nCursorX = 8;
                                    break;
                                case 4:
                                    m_nCursorX = 12;
                                    break;
                                default:
                                    if (m_nCursorX < 14) {
                                        m_nCursorX += 7;
                                        break;
                                    }
                                    m_nCursorX -= 14;
                                    break;
                            }
                            if (m_GameField[m_nCursorX][0] != 0) {
                                Move_ToLastCard(1, false);
                            }
                            m_nInGameState = 204;
                        }
                    } else if (WasKeyPressedEx(7)) {
                        m_nCursorX = -1;
                        Move_ToLastCard(3, false);
                        m_nInGameState = 204;
                    } else if (WasKeyPressedEx(9)) {
                        m_nCursorX = 7;
                        Move_ToLastCard(2, false);
                        m_nInGameState = 204;
                    } else if (WasKeyPressedEx(13)) {
                        m_nCursorX = 13;
                        Move_ToLastCard(3, false);
                        m_nInGameState = 204;
                    } else if (WasKeyPressedEx(15)) {
                        m_nCursorX = 21;
                        Move_ToLastCard(2, false);
                        m_nInGameState = 204;
                    } else if (WasKeyPressedEx(18)) {
                    } else if (WasKeyPressedEx(17)) {
                        doUndo();
                    } else if (WasKeyPressedEx(6) && !isAutoMoving) {
                        // Auto move is refused while the hand holds cards. If it finds no move,
                        // the same refusal animation plays.
                        if (m_nCardsInHandStack != 0) {
                            SetCharacterAnim(2);
                            return;
                        } else if (!isAdvancedAutoMove) {
                            m_nAutoMovingCount = 0;
                            BlackHole_AutoMove();
                            if (!isAutoMoving) {
                                SetCharacterAnim(2);
                            }
                        }
                        return;
                    }
                    if (WasKeyPressedEx(16)) {
                        // The hint stays on screen for 1000 ms or until any key is pressed.
                        if (IsBlackHoleHasCombination()) {
                            isShowNextCombination = true;
                            m_nRepaintTableMode = 1;
                            Game_Timer_Start(1000);
                            ResetKey();
                            Play_Sound(0, 24, 1, true);
                        } else {
                            SetCharacterAnim(2);
                        }
                    }
                    if (isShowNextCombination && (Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1)) {
                        isShowNextCombination = false;
                        m_nRepaintTableMode = 1;
                    }
                    break;
                case 204:
                    switch (m_nHandPos) {
                        case 0:
                            Black_Hole_SetHandPos();
                            break;
                    }
                    m_nInGameState = 205;
                    break;
                case 205:
                    ingameMoveHand();
                    break;
                case 206:
                    // The move is applied only after the hand animation ends. Undo is saved first
                    // so the whole move can be reverted.
                    if (isHandAnimOver) {
                        saveUndo(8, false);
                        bonusInfoEvents(5, m_GameField[m_nCursorX][m_nCursorY], -1);
                        // The taken card becomes the new centre card that later moves are matched
                        // against.
                        m_nMainCard = m_GameField[m_nCursorX][m_nCursorY];
                        m_GameField[m_nCursorX][m_nCursorY] = 0;
                        m_nCardsStored++;
                        if (m_GameField[m_nCursorX][0] != 0) {
                            Move_ToLastCard(1, false);
                        } else {
                            Move_ToLastCard(3, false);
                        }
                        // Storing all 51 dealt cards is a win. Otherwise the game is lost as soon
                        // as no pile top matches the new centre card.
                        if (m_nCardsStored >= 51) {
                            isGameWin = true;
                        } else if (!IsBlackHoleHasCombination()) {
                            isGameLosed = true;
                        }
                        SetHandAction(-1);
                        m_nInGameState = 204;
                    }
                    break;
                case 214:
                    // Auto move steps are a flat list of codes. Code 2 is followed by a column and
                    // a row to move the cursor to, and code 7 takes the card there. Once past the
                    // end, the sequence stops and the cursor falls back if its card is gone.
                    if (m_nAutoMovePos >= m_nAutoMoveSteps.length) {
                        m_nAutoMovePos = 0;
                        isAutoMoving = false;
                        if (!isCardExist(m_GameField[m_nCursorX][m_nCursorY])) {
                            Move_ToLastCard(3, false);
                        }
                        m_nInGameState = 204;
                        return;
                    }
                    switch (m_nAutoMoveSteps[m_nAutoMovePos]) {
                        case 2:
                            m_nCursorX = m_nAutoMoveSteps[m_nAutoMovePos + 1];
                            m_nCursorY = m_nAutoMoveSteps[m_nAutoMovePos + 2];
                            // Together with the increment after the switch, this steps over the
                            // code and both operands, three entries in all.
                            m_nAutoMovePos += 2;
                            m_nHandPos = 0;
                            m_nInGameState = 204;
                            break;
                        case 7:
                            saveUndo(8, false);
                            SetHandAction(5);
                            m_nInGameState = 206;
                            break;
                    }
                    m_nAutoMovePos++;
                    break;
                default:
                    break;
            }
            BackBufferUpdate();
        }
    }

    // Paint functions
    public static void Paint_Game_Black_Hole(Graphics g) {
        paintGameTable(g);
        Paint_Game_Statistic(g, true, true);
        DrawCard(g, (byte) m_nMainCard, 139, 193, false, true);
        if (m_nInGameState != 221) {
            int x = 5;
            int y = 75;
            for (int i = 0; i < m_GameField.length; i++) {
                m_nTempI = i;
                if (i == 7 || i == 14) {
                    x = 5;
                    y += 105;
                }
                int cardSelected = -1;
                if (isShowNextCombination && m_nNextCombinationX == i) {
                    cardSelected = m_nNextCombinationY;
                }
                DrawCardStack(g, m_GameField[i], x, y, 12, 3, 0, cardSelected);
                x += 45;
            }
        }
    }

    /**
     * Piles are 45 pixels apart and rows 105 apart, and each card after the first adds 12 pixels.
     * Cursor 15 on a three-card pile puts the hand at (50, 309).
     */
    public static void Black_Hole_SetHandPos() {
        m_nHandY = 75;
        int cardsCount = Cards_In_Stack(m_GameField[m_nCursorX]);
        if (cardsCount > 1) {
            m_nHandY += (cardsCount - 1) * 12;
        }
        if (m_nCursorX < 7) {
            m_nHandX = (m_nCursorX * 45) + 5;
        } else if (m_nCursorX < 14) {
            m_nHandX = ((m_nCursorX - 7) * 45) + 5;
            m_nHandY += 105;
        } else {
            m_nHandX = ((m_nCursorX - 14) * 45) + 5;
            m_nHandY += 210;
        }
    }

    /**
     * Searches pile tops for a rank one away from the centre card and stores the match for the
     * hint. The search starts after the last match found, so repeated hints cycle through
     * different piles.
     */
    public static boolean IsBlackHoleHasCombination() {
        int activeCardRank;
        m_nNextCombination = -1;
        m_nNextCombination2 = -1;
        int tmpCount = 0;
        int passiveCardRank = GetRank(m_nMainCard);
        for (int j = 0; j < m_GameField.length; j++) {
            tmpCount++;
            // tmpCount is the slot index plus one. Only piles with a card in slot 0 are checked.
            if (m_GameField[j][0] != 0 && tmpCount > m_nNextCombinationLastPos) {
                int stacksize = Cards_In_Stack(m_GameField[j]);
                activeCardRank = GetRank(m_GameField[j][stacksize - 1]);
                // Ranks one apart match, and King and Ace wrap around
                if (Math_Abs(passiveCardRank - activeCardRank) == 1 || (passiveCardRank == 12 && activeCardRank == 0) || (passiveCardRank == 0 && activeCardRank == 12)) {
                    m_nNextCombination = 0;
                    m_nNextCombinationX = j;
                    m_nNextCombinationY = stacksize - 1;
                    m_nNextCombinationLastPos = tmpCount;
                    return true;
                }
            }
        }
        // If nothing is found after the last match, the search restarts once from the first slot.
        // The recursion goes only one level deep, because the position is then 0.
        if (m_nNextCombinationLastPos > 0) {
            m_nNextCombinationLastPos = 0;
            return IsBlackHoleHasCombination();
        }
        return false;
    }

    /**
     * Empire deals one card to each of 15 slots, laid out five per row in three rows.
     */
    public static void Init_Game_Empire() {
        m_nCurrentGame = 22;
        Init_Game();
        m_nCardSize = 0;
        m_nHandStack = new byte[1];
        m_nDeckStack = new byte[1];
        m_nCursorX = 0;
        m_nCursorY = 0;
        m_GameField = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{15, 1});
        m_nTotal_Cards = 52;
        m_GameFieldHidden = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{15, 1});
        ResetDeck(13, 4);
        MakeAllCardsVisible(true);
        ShuffleDeck();
        int curCard = 0;
        int i = 0;
        while (i < m_GameField.length) {
            byte[] column = m_GameField[i];
            int nextCard = curCard + 1;
            byte card = m_Deck[curCard];
            column[0] = card;
            m_GameFieldHidden[i][0] = 0;
            i++;
            curCard = nextCard;
        }
        m_nTotal_Cards = 17;
        m_nCardsLeftInDeck = 3;
        m_nCursorX = 0;
        m_nCursorY = 0;
        m_nHandX = 50;
        m_nHandY = 75;
        Post_Init_Game();
        gp_hand.SetPos(m_nHandX, m_nHandY);
    }

    /**
     * A first tap selects and a second tap on the same target acts. Entering the field from
     * another hand position sets the cursor to -1, so the first tap there only selects.
     */
    public static void touchEmpireHandPos() {
        isCardTouched = false;
        if (m_currentPointerPressedX != -1) {
            if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 50, 75, 225, 210)) {
                if (m_nHandPos != 0) {
                    m_nHandPos = 0;
                    m_nCursorX = -1;
                }
                // Cells are 46 by 71 pixels, five per row. A tap at (150, 160) gives column 2, row
                // 1, slot 7.
                int xPos = (m_currentPointerPressedX - 50) / 46;
                int yPos = (m_currentPointerPressedY - 75) / 71;
                int Pos = (yPos * 5) + xPos;
                if (m_nCursorX == Pos) {
                    isCardTouched = true;
                } else {
                    m_nCursorX = Pos;
                    m_nInGameState = 204;
                    isCardDelayTouched = true;
                }
            } else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 95, 345, 42, 66) && m_nCardsInHandStack == 0 && m_nCardsInHandStack <= 0 && m_nCardsStored + m_nCardsLeftInDeck > 3 && m_nCardsLeftInDeck != 0) {
                if (m_nHandPos != 2) {
                    m_nHandPos = 2;
                    m_nInGameState = 204;
                    isCardDelayTouched = true;
                } else {
                    isCardTouched = true;
                }
            }
        }
        clearPointer();
    }
    
}
