package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Graphics;

/**
 * Fortune-card game states, the card movement helper, the fortune end dialogs
 * and the in-game menu setup.
 */
public class cGame extends SceneEngine {

    static int     m_nGameType;
    public static int     m_nCurrentGame;

    public static int m_nHandX;
    public static int m_nHandY;
    public static boolean m_bTutorialMode;
    public static boolean m_bOldHandState;

    public static byte[] m_Deck;
    static byte[][] m_GameField;
    static int m_nCurCardY;
    static int m_nCurCardStepX;
    static int m_nCurCardStepY;
    static int m_nEmptyX;
    static int m_nEmptyY;
    static int m_nCardSize;
    public static int m_nReplaceSteps;
    public static int m_nReplaceCount;
    static int m_nChooseGameButtonPos = 0;
    public static int m_nHandPos;
    public static int m_nFortuneCard1;
    public static int m_nFortuneCard2;
    public static boolean m_bHandVisible = true;
    public static boolean isTouching;
    public static boolean isHandAnimOver;
    public static int m_nIngameMenuIndex;
    public static int m_nIngameMenuItemsCount;
    public static int m_nIngameMenuScene;
    public static int _last_state;

    public static boolean isCardTouched;

    static int     m_nCardsLeftInDeck;
    public static int     m_nInGameState;
    public static boolean isRiddleEnable;
    public static byte[] m_nRiddleIndex;
    public static ASpriteEx[] sprites;
    public static GLLibPlayer gp_shuffle;
    public static GLLibPlayer gp_cardReplace;
    public static int m_nTmpCard1;
    public static int m_nTmpCard2;
    public static boolean isFortuneWasPrepare;
    public static int m_nRepaintTableMode;

    static int m_nCurCardX;
    static int m_nEndCardY;

    static int m_nEndCardX;
    static int m_nCursorX;
    static int m_nCursorY;

    public static void Update_Game_Fortune() {
        // Leaves at once on key 19, so this tick does not run BackBufferUpdate.
        if (WasKeyPressedEx(19)) {
            Switch_State(105, false, true);
            return;
        }

        touchInStateTutorial(0, 0, 320, 480);
        switch (m_nInGameState) {
        case 202:
            // Update Mix Cards
            switch (m_nReplaceSteps) {
            case 0:
                // Init new replace animation
                m_nReplaceCount++;
                gp_cardReplace.SetPos(79, 146);

                int i = Math_Rand(0, 4);
                // On the second round the first swap is forced to 1 or 3, so each of those swaps
                // (0,0)-(0,1) or (0,1)-(1,0) can occur.
                if (m_nReplaceCount == 2) {
                    if (i % 2 == 0) {
                        i = 1;
                    } else {
                        i = 3;
                    }
                }

                switch (i) {
                case 0:
                    // Both cards are lifted out of the grid (set to 0) while the swap animation
                    // draws them. They are written back in exchanged cells once the animation
                    // ends.
                    m_nTmpCard1 = m_GameField[0][0];
                    m_GameField[0][0] = 0;

                    m_nTmpCard2 = m_GameField[1][0];
                    m_GameField[1][0] = 0;
                    break;
                case 1:
                    m_nTmpCard1 = m_GameField[0][0];
                    m_GameField[0][0] = 0;

                    m_nTmpCard2 = m_GameField[0][1];
                    m_GameField[0][1] = 0;
                    break;
                case 2:
                    m_nTmpCard1 = m_GameField[0][0];
                    m_GameField[0][0] = 0;

                    m_nTmpCard2 = m_GameField[1][1];
                    m_GameField[1][1] = 0;
                    break;
                case 3:
                    m_nTmpCard1 = m_GameField[0][1];
                    m_GameField[0][1] = 0;

                    m_nTmpCard2 = m_GameField[1][0];
                    m_GameField[1][0] = 0;
                    break;
                default:
                    break;
                }

                gp_cardReplace.SetAnim(10 + i, 1);
                m_nReplaceSteps++;
                break;
            case 1:
                // Animating
                if (!gp_cardReplace.IsAnimOver()) {
                    gp_cardReplace.Update(60);
                    if (gp_cardReplace.IsAnimOver()) {
                        // The swap is recovered from the animation number, so animation 10 + i
                        // must always be paired with the cell pair of swap i in step 0.
                        switch (gp_cardReplace.GetAnim() - 10) {
                        case 0:
                            m_GameField[0][0] = (byte) m_nTmpCard2;
                            m_GameField[1][0] = (byte) m_nTmpCard1;
                            break;
                        case 1:
                            m_GameField[0][0] = (byte) m_nTmpCard2;
                            m_GameField[0][1] = (byte) m_nTmpCard1;
                            break;
                        case 2:
                            m_GameField[0][0] = (byte) m_nTmpCard2;
                            m_GameField[1][1] = (byte) m_nTmpCard1;
                            break;
                        case 3:
                            m_GameField[0][1] = (byte) m_nTmpCard2;
                            m_GameField[1][0] = (byte) m_nTmpCard1;
                            break;
                        default:
                            break;
                        }
                    }
                } else
                    m_nReplaceSteps++;
                break;
            case 2:
                // Init second replace animation
                gp_cardReplace.SetPos(139, 146);

                i = Math_Rand(0, 4);
                // On the third round the second swap is always (1,0)-(2,1).
                if (m_nReplaceCount == 3) {
                    i = 2;
                }

                switch (i) {
                case 0:
                    m_nTmpCard1 = m_GameField[1][0];
                    m_GameField[1][0] = 0;

                    m_nTmpCard2 = m_GameField[2][0];
                    m_GameField[2][0] = 0;

                    break;
                case 1:
                    m_nTmpCard1 = m_GameField[1][0];
                    m_GameField[1][0] = 0;

                    m_nTmpCard2 = m_GameField[1][1];
                    m_GameField[1][1] = 0;

                    break;
                case 2:
                    m_nTmpCard1 = m_GameField[1][0];
                    m_GameField[1][0] = 0;

                    m_nTmpCard2 = m_GameField[2][1];
                    m_GameField[2][1] = 0;

                    break;
                case 3:
                    m_nTmpCard1 = m_GameField[1][1];
                    m_GameField[1][1] = 0;

                    m_nTmpCard2 = m_GameField[2][0];
                    m_GameField[2][0] = 0;
                    break;
                default:
                    break;
                }

                gp_cardReplace.SetAnim(10 + i, 1);
                m_nReplaceSteps++;
                break;
            case 3:
                // Animating
                if (!gp_cardReplace.IsAnimOver()) {
                    gp_cardReplace.Update(60);
                    if (gp_cardReplace.IsAnimOver()) {
                        switch (gp_cardReplace.GetAnim() - 10) {
                        case 0:
                            m_GameField[1][0] = (byte) m_nTmpCard2;
                            m_GameField[2][0] = (byte) m_nTmpCard1;
                            break;
                        case 1:
                            m_GameField[1][0] = (byte) m_nTmpCard2;
                            m_GameField[1][1] = (byte) m_nTmpCard1;
                            break;
                        case 2:
                            m_GameField[1][0] = (byte) m_nTmpCard2;
                            m_GameField[2][1] = (byte) m_nTmpCard1;
                            break;
                        case 3:
                            m_GameField[1][1] = (byte) m_nTmpCard2;
                            m_GameField[2][0] = (byte) m_nTmpCard1;
                            break;
                        default:
                            break;
                        }
                    }
                } else
                    m_nReplaceSteps++;
                break;
            default:
                // Each round is two swaps. Rounds repeat until m_nReplaceCount reaches 4 at the
                // end of a round, then the player picks cards.
                if (m_nReplaceCount < 4) {
                    m_nReplaceSteps = 0;
                } else {
                    m_nInGameState = 204;
                    m_nHandPos = 0;
                    SetHandAction(-1);
                    SetSoftKeys(-1, 7);
                }
                break;
            }
            break;
        case 200:
            // Waiting for the player to pick a card
            touchFortuneHandPos();

            // Any cursor key moves the cursor only while m_nHandPos is 0, and each move goes
            // through state 204 to reposition the hand.
            if (!isCardTouched && !WasKeyPressedEx(5)) {
                if (WasKeyPressed_GameControl(4)) {
                    if (m_nHandPos == 0) {
                        Move_ToNextCard(3);
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressed_GameControl(3)) {
                    if (m_nHandPos == 0) {
                        Move_ToNextCard(2);
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressed_GameControl(1)) {
                    if (m_nHandPos == 0) {
                        Move_ToNextCard(0);
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressed_GameControl(2)) {
                    if (m_nHandPos == 0) {
                        Move_ToNextCard(1);
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressed_GameControl(13)) {
                    if (m_nHandPos == 0) {
                        Move_ToNextCard(6);
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressed_GameControl(15)) {
                    if (m_nHandPos == 0) {
                        Move_ToNextCard(7);
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressed_GameControl(7)) {
                    if (m_nHandPos == 0) {
                        Move_ToNextCard(4);
                        m_nInGameState = 204;
                    }
                } else if (WasKeyPressed_GameControl(9)) {
                    if (m_nHandPos == 0) {
                        Move_ToNextCard(5);
                        m_nInGameState = 204;
                    }
                }

                break;
            }

            if (m_nFortuneCard1 != 0) {
                // Ignores the pick when both cards are already chosen, or when the cursor is on
                // the card already revealed. The field holds the card with its visible flag set,
                // which is the value stored in m_nFortuneCard1.
                if (m_nFortuneCard2 != 0 || m_GameField[m_nCursorX][m_nCursorY] == m_nFortuneCard1) {
                    break;
                }
            }

            m_nInGameState = 206;
            SetHandAction(5);
            break;
        case 204:
            // Place the hand over the cursor card
            m_nHandY = m_nCursorY * 70 + 146;
            m_nHandX = m_nCursorX * 60 + 79;
            m_nInGameState = 205;
            break;
        case 205:
            ingameMoveHand();
            m_bHandVisible = true;
            break;
        case 206:
            // Choosing a card
            m_nRepaintTableMode = 1;
            m_bHandVisible = true;

            if (isHandAnimOver) {
                SetHandAction(-1);
                // Hand position 2 starts a deal from the deck at (139,75) to the first slot
                // instead of revealing a card.
                if (m_nHandPos == 2) {
                    m_bHandVisible = false;
                    m_nInGameState = 216;
                    SetMovingCard(139, 75, 79, 146);
                } else {
                    m_GameField[m_nCursorX][m_nCursorY] = (byte) SetVisible(m_GameField[m_nCursorX][m_nCursorY], true);
                    if (m_nFortuneCard1 == 0) {
                        // The stored card includes its visible flag, matching what stays in
                        // m_GameField.
                        m_nFortuneCard1 = m_GameField[m_nCursorX][m_nCursorY];
                        m_nInGameState = 204;
                    } else {
                        m_nFortuneCard2 = m_GameField[m_nCursorX][m_nCursorY];
                        Switch_State(122, true, true);
                        return;
                    }
                }
            }
            break;
        case 211:
            // Animation of "SHUFFLE"
            if (!gp_shuffle.IsAnimOver()) {
                if (gp_shuffle.GetFrame() == 0)
                    SetSoftKeys(8, -2);

                // A sound plays on frames 14 and 26 of the shuffle. Key 18 skips the rest of the
                // animation and starts dealing.
                if (gp_shuffle.GetFrame() == 14 || gp_shuffle.GetFrame() == 26) {
                    Play_Sound(1, 26, 1, true);
                }

                gp_shuffle.Update(15);

                if (gp_shuffle.IsAnimOver() || WasKeyPressedEx(18)) {
                    SetSoftKeys(-1, -2);
                    SetMovingCard(139, 75, 79, 146);
                    m_nInGameState = 216;
                    Init_SoftKeys(33);
                }
            }
            break;
        case 217:
            // Show and hide the two aces one after another
            if (Game_Timer_IsTimeElapsed()) {
                if (m_GameField[0][1] == 0) {
                    Game_Timer_Start(1000);
                    m_GameField[0][1] = (byte) CreateCard(14, 0);
                    m_GameField[0][1] = (byte) SetVisible(m_GameField[0][1], true);
                    Play_Sound(1, 28, 1, true);
                } else if (m_GameField[2][1] == 0) {
                    Game_Timer_Start(2000);
                    m_GameField[2][1] = (byte) CreateCard(14, 3);
                    m_GameField[2][1] = (byte) SetVisible(m_GameField[2][1], true);
                    Play_Sound(1, 28, 1, true);
                } else if (IsCardVisible(m_GameField[0][1])) {
                    Game_Timer_Start(1000);
                    m_GameField[0][1] = (byte) SetVisible(m_GameField[0][1], false);
                } else if (IsCardVisible(m_GameField[2][1])) {
                    Game_Timer_Start(1000);
                    m_GameField[2][1] = (byte) SetVisible(m_GameField[2][1], false);
                } else
                    m_nInGameState = 202;
            }
            break;
        case 216:
            // Dealing a card from the deck to an empty place
            if (m_nCurCardX != m_nEndCardX) {
                m_nCurCardX += m_nCurCardStepX;
                if (m_nCurCardStepX > 0) {
                    // The snap fires when the next step would reach or pass the target, so the
                    // card lands exactly on the end point even when the distance is not a multiple
                    // of the step.
                    if (m_nCurCardX + m_nCurCardStepX >= m_nEndCardX) {
                        m_nCurCardX = m_nEndCardX;
                    }
                } else if (m_nCurCardStepX < 0) {
                    if (m_nCurCardX + m_nCurCardStepX <= m_nEndCardX) {
                        m_nCurCardX = m_nEndCardX;
                    }
                }
            }

            if (m_nCurCardY != m_nEndCardY) {
                m_nCurCardY += m_nCurCardStepY;
                if (m_nCurCardStepY > 0) {
                    // Vertical twin of the horizontal snap: from y 75 with step 5 the card reaches
                    // 145, and since 145 + 5 passes 146 it snaps to 146 on that tick.
                    if (m_nCurCardY + m_nCurCardStepY >= m_nEndCardY) {
                        m_nCurCardY = m_nEndCardY;
                    }
                } else if (m_nCurCardStepY < 0) {
                    if (m_nCurCardY + m_nCurCardStepY <= m_nEndCardY) {
                        m_nCurCardY = m_nEndCardY;
                    }
                }
            }

            if (m_nCurCardX == m_nEndCardX && m_nCurCardY == m_nEndCardY) {
                m_nInGameState = 200;

                // Deals the top card of the deck; m_nCardsLeftInDeck must be above zero here. A
                // value of 0 in m_GameField marks an empty slot.
                m_GameField[m_nEmptyX][m_nEmptyY] = m_Deck[m_nCardsLeftInDeck - 1];
                m_nCardsLeftInDeck--;

                // Picks the next empty slot, checking row 0 of each column and slot (1,1). Slots
                // (0,1) and (2,1) are never dealt here, so they are still 0 when state 217 places
                // the aces in them.
                for (int i = 0; i < m_GameField.length; i++) {
                    if (m_GameField[i][0] == 0) {
                        m_nEmptyX = i;
                        m_nEmptyY = 0;
                        SetMovingCard(139, 75, i * 60 + 79, 146);
                        m_nInGameState = 216;
                        SetHandAction(-1);
                        return;
                    }

                    if (m_GameField[1][1] == 0) {
                        m_nEmptyX = 1;
                        m_nEmptyY = 1;
                        SetMovingCard(139, 75, 139, 216);
                        m_nInGameState = 216;
                        SetHandAction(-1);
                        return;
                    }
                }

                m_nInGameState = 217;
            }
            break;
        default:
            break;
        }
        BackBufferUpdate();
    }

    public static void Paint_Game_Fortune(Graphics g) {
        paintGameTable(g);
        if (m_nInGameState == 211) {
            GLLib.g = g;

            if (!gp_shuffle.IsAnimOver()) {
                gp_shuffle.Render();
            }
        } else {
            int x = 79;
            int y = 146;

            DrawDeck(g, 139, 75, 0);

            for (int h = 0; h < 3; h++) {
                for (int k = 0; k < 2; k++) {
                    // An empty slot still advances y, so each card stays at its grid position.
                    if (!isCardExist(m_GameField[h][k])) {
                        y += 70;
                        continue;
                    }
                    if (IsCardVisible(m_GameField[h][k])) {
                        DrawCard(g, m_GameField[h][k], x, y, false, true);
                    } else {
                        DrawHiddenCard(g, x, y, true);
                    }
                    y += 70;
                }
                x += 60;
                y = 146;
            }

            m_nCardSize = 0;


            // The card in flight is drawn after the grid so it appears over the slots.
            if (m_nInGameState == 216) {
                DrawDeck(g, m_nCurCardX, m_nCurCardY, 0);
            }

            // Slots for the two chosen cards. A placeholder frame is drawn while a card is still
            // 0.
            if (m_nFortuneCard1 != 0) {
                DrawCard(g, (byte) m_nFortuneCard1, 117, 300, false, true);
            } else {
                sprites[18].PaintFrame(g, 5, 117, 300, 0);
            }

            if (m_nFortuneCard2 != 0) {
                DrawCard(g, (byte) m_nFortuneCard2, 162, 300, false, true);
            } else {
                sprites[18].PaintFrame(g, 5, 162, 300, 0);
            }

            m_nCardSize = 0;

            // gp_cardReplace is drawn last so swapping cards cover the grid. It draws through
            // GLLib.g, which must be set first.
            GLLib.g = g;
            if (!gp_cardReplace.IsAnimOver()) {
                gp_cardReplace.Render();
            }
        }
    }

    /**
     * Moves 4 px per tick horizontally and 5 px vertically toward the end point. An axis with
     * equal start and end gets step 0 and never moves.
     */
    public static void SetMovingCard(int startX, int startY, int endX, int endY) {
        m_nCurCardX = startX;
        m_nCurCardY = startY;
        m_nEndCardX = endX;
        m_nEndCardY = endY;

        if (startX < endX) {
            m_nCurCardStepX = 4;
        } else if (startX > endX) {
            m_nCurCardStepX = -4;
        } else {
            m_nCurCardStepX = 0;
        }

        if (startY < endY) {
            m_nCurCardStepY = 5;
        } else if (startY > endY) {
            m_nCurCardStepY = -5;
        } else {
            m_nCurCardStepY = 0;
        }
    }

    public static void Init_Game_Fortune_End() {
        m_bHandVisible = false;
        int rank1 = GetRank(m_nFortuneCard1);
        int rank2 = GetRank(m_nFortuneCard2);

        // Rank 14 is the ace, as created in state 217. Any ace leads to a yes/no dialog, and only
        // a draw without aces calls completeGame.
        if (rank1 == 14 && rank2 == 14) {
            Init_Yes_No(5);
        } else if (rank1 == 14 || rank2 == 14) {
            Init_Yes_No(4);
        } else {
            if (isRiddleEnable) {
                m_nInGameState = 1; // show a riddle next
                Init_Dialog(Text_GetString(279), -1, false, false);
            } else {
                m_nInGameState = 3; // go straight to the fortune text
            }

            completeGame(m_nChooseGameButtonPos);
        }

        m_nRepaintTableMode = 1;
        BackBufferUpdate();
    }

    public static void Update_Game_Fortune_End() {
        if (m_nInGameState == 1) {
            int count = getRiddlesCount(1);
            int i = Math_Rand(0, count);

            // The riddle index is kept in a byte, so riddle numbers must fit in it. It is saved at
            // once with saveGamesFlag.
            m_nRiddleIndex[0] = (byte) getFreeRiddleByNum(i);
            saveGamesFlag();

            Init_Dialog(Text_GetString(280) + "\n" + Text_GetString(m_nRiddleIndex[0] + 286), -1, false, false);

            m_nInGameState++;
        } else if (m_nInGameState == 2) {
            m_nCurrentGame = 122;
            Init_Yes_No(3);
            m_nInGameState++;
        } else if (m_nInGameState == 3) {
            // The fortune text comes from one of the two chosen cards, picked at random.
            int rand = m_nFortuneCard1;

            if (Math_Rand(0, 2) == 1) {
                rand = m_nFortuneCard2;
            }

            isFortuneWasPrepare = false;

            Init_Dialog(Text_GetString(GetRank(rand) + 360 + GetSuit(rand) * 4), 6, true, true);
            // m_nCurrentGame is set to 122 during the riddle question and reset to -1 once the
            // fortune is shown.
            m_nCurrentGame = -1;
        }

        BackBufferUpdate();
    }

    public static void Paint_Game_Fortune_End(Graphics g) {
        Paint_Game_Fortune(g);
    }

    public static void Init_InGame_Menu() {
        // Tutorial and game type 3 share scene 61 with five items. Other types outside 0 and 1
        // keep the previous scene and item count.
        if (m_bTutorialMode || m_nGameType == 3) {
            m_nIngameMenuScene = 61;
            m_nIngameMenuItemsCount = 5;
        } else {
            switch (m_nGameType) {
                case 0:
                    m_nIngameMenuScene = 59;
                    m_nIngameMenuItemsCount = 6;
                    break;
                case 1:
                    m_nIngameMenuScene = 60;
                    m_nIngameMenuItemsCount = 6;
                    break;
                default:
                    break;
            }
        }

        Init_SoftKeys(105);

        // Coming back from states 110 or 12 keeps the hand visibility saved earlier, because the
        // hand is hidden again just below.
        if (_last_state != 110 && _last_state != 12) {
            m_bOldHandState = m_bHandVisible;
        }
        m_bHandVisible = false;

        // Index -1 leaves no item highlighted.
        m_nIngameMenuIndex = -1;
        isTouching = false;

        GLLibPlayer.Snd_StopAllSounds();
        Play_Sound(1, 31, 1, true);
        setIngameMenuInfo();
    }

    public static void setIngameMenuInfo() {
        for (int i = 0; i < m_nIngameMenuItemsCount; i++) {
            // Each element is read, changed and written back, so its other properties are kept.
            // Item i uses element i + 1 for its palette and i + 10 for its frame, so more than
            // nine items would overlap.
            getSceneElementProperty(m_nIngameMenuScene, i + 1);
            // The selected item gets palette 3 while touched and 0 otherwise. All other items get
            // 1.
            m_nScenePalDis = (i == m_nIngameMenuIndex) ? (isTouching ? 3 : 0) : 1;
            setSceneElementProperty(m_nIngameMenuScene, i + 1);

            getSceneElementProperty(m_nIngameMenuScene, i + 10);
            m_nSceneFrameID = (i == m_nIngameMenuIndex) ? (isTouching ? 2 : 0) : 1;
            setSceneElementProperty(m_nIngameMenuScene, i + 10);
        }
        BackBufferUpdate();
    }

}
