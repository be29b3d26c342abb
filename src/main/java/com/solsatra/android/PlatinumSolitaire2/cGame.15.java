package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

/**
 * This part of cGame runs Monte Carlo solitaire. It is a 5 x 5 field in which pairs of equal rank
 * that touch, diagonals included, are removed, and the gaps are then closed up and refilled from
 * the deck.
 */
public class cGame extends SceneEngine
{
    static long m_lLastFireKeyPressed;
    static long m_nFireDelay;
    static int m_nClickCount;
    /**
     * Set only when a fire-key click is resolved, and true when two presses fell within 200 ms of
     * each other.
     */
    public static boolean m_bIsDblClk;

    public static int m_nInGameState;
    public static int m_nRepaintTableMode;
    public static int m_nLSoftKey;
    public static int m_nCurrentGame;

    static int m_nCursorX, m_nCursorY;
    static int m_nClipX, m_nClipY, m_nClipW, m_nClipH;

    static int m_nTempI, m_nTempJ;

    public static int m_nHandX;
    public static int m_nHandY;
    /**
     * 0 means the hand points at a field cell given by m_nCursorX/m_nCursorY; 2 means it points at
     * the deck.
     */
    public static int m_nHandPos;
    public static GLLibPlayer gp_hand;
    public static boolean m_bHandVisible = true;
    static int m_nSelectedCardX;
    static int m_nSelectedCardY;

    public static boolean isCardTouched;
    public static boolean isCardDelayTouched;
    public static boolean isTouchOK;

    public static boolean isGameLosed;
    public static boolean isGameWin;
    public static boolean isShowNextCombination;

    /**
     * Number of the last pair returned by IsMonteCarloHasCombination, in that method's scan order.
     * Each call resumes after it, so repeated hints step through different pairs.
     */
    public static int m_nNextCombinationLastPos;
    public static int m_nNextCombinationX;
    public static int m_nNextCombinationX2;
    public static int m_nNextCombinationY;
    public static int m_nNextCombinationY2;

    /**
     * Indexed [column][row], with both from 0 to 4. A removed card leaves 0 in its cell.
     */
    static byte[][] m_GameField;
    public static byte[][] m_GameFieldHidden;
    public static byte[] m_Deck;
    /**
     * Cards are taken from m_Deck in order, so the next one is always at index m_nTotal_Cards -
     * m_nCardsLeftInDeck.
     */
    static int m_nCardsLeftInDeck;

    public static int m_nTotal_Cards;
    public static int m_nCardsStored;

    static int m_nUserInputSimulationKey;
    /**
     * One frame number is shared by all keys, so auto-repeat accepted on one key also delays
     * repeat on every other key.
     */
    public static long m_nLastFrameKeyPressed;
    public static long m_nCurTime;
    static boolean m_bUserInputSimulation;
    static boolean m_bUserInputSimulationKeyDown;

    static int m_currentPointerPressedX;
    static int m_currentPointerPressedY;

    /******************************************************************
     * Looks for the next pair of neighbouring cards with equal rank,
     * after the last pair found, and stores it in m_nNextCombination*.
     * return (true/false)
     ******************************************************************/
    public static boolean IsMonteCarloHasCombination()
    {
        // Every neighbouring pair where both cells hold a card gets the next number, in a fixed
        // order: horizontal pairs, then vertical pairs, then diagonal pairs. Only pairs numbered
        // above m_nNextCombinationLastPos can be returned.
        int posCount = 0;
        // Check horizontal combination
        for (int j = 0; j < 5; j++)
        {
            for (int i = 1; i < 5; i++)
            {
                if (isCardExist(m_GameField[i][j]) && isCardExist(m_GameField[i - 1][j]))
                {
                    posCount++;
                    if (posCount > m_nNextCombinationLastPos)
                    {
                        if (GetRank(m_GameField[i][j]) == GetRank(m_GameField[i - 1][j]))
                        {
                            m_nNextCombinationX2 = i;
                            m_nNextCombinationX = i - 1;
                            m_nNextCombinationY2 = j;
                            m_nNextCombinationY = j;
                            m_nNextCombinationLastPos = posCount;
                            return true;
                        }
                    }
                }
            }
        }

        // Check vertical combination
        for (int i = 0; i < 5; i++)
        {
            for (int j = 1; j < 5; j++)
            {
                if (isCardExist(m_GameField[i][j]) && isCardExist(m_GameField[i][j - 1]))
                {
                    posCount++;
                    if (posCount > m_nNextCombinationLastPos)
                    {
                        if (GetRank(m_GameField[i][j]) == GetRank(m_GameField[i][j - 1]))
                        {
                            m_nNextCombinationY2 = j;
                            m_nNextCombinationY = j - 1;
                            m_nNextCombinationX2 = i;
                            m_nNextCombinationX = i;
                            m_nNextCombinationLastPos = posCount;
                            return true;
                        }
                    }
                }
            }
        }

        // Check diagonal combination
        for (int j = 0; j < 4; j++)
        {
            for (int i = 0; i < 5; i++)
            {
                if (i > 0)
                {
                    if (!isCardExist(m_GameField[i][j]) || !isCardExist(m_GameField[i - 1][j + 1]))
                    {
                        continue;
                    }
                    posCount++;
                    if (posCount <= m_nNextCombinationLastPos)
                    {
                        continue;
                    }
                    if (GetRank(m_GameField[i][j]) == GetRank(m_GameField[i - 1][j + 1]))
                    {
                        m_nNextCombinationX = i;
                        m_nNextCombinationY = j;
                        m_nNextCombinationX2 = i - 1;
                        m_nNextCombinationY2 = j + 1;
                        m_nNextCombinationLastPos = posCount;
                        return true;
                    }
                }

                if (i < 4)
                {
                    if (isCardExist(m_GameField[i][j]) && isCardExist(m_GameField[i + 1][j + 1]))
                    {
                        posCount++;
                        if (posCount > m_nNextCombinationLastPos)
                        {
                            if (GetRank(m_GameField[i][j]) == GetRank(m_GameField[i + 1][j + 1]))
                            {
                                m_nNextCombinationX = i;
                                m_nNextCombinationY = j;
                                m_nNextCombinationX2 = i + 1;
                                m_nNextCombinationY2 = j + 1;
                                m_nNextCombinationLastPos = posCount;
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // Nothing was found after the last hint, so the scan restarts from the first pair. The
        // recursive call runs with the position at 0, so it cannot recurse again. It returns false
        // only when the field has no matching pair at all.
        if (m_nNextCombinationLastPos > 0)
        {
            m_nNextCombinationLastPos = 0;
            return IsMonteCarloHasCombination();
        }

        return false;
    }

    public static void touchMonte_CarloHandPos()
    {
        isCardTouched = false;
        isTouchOK = false;

        if (m_currentPointerPressedX != -1)
        {
            // The field starts at (70, 75). With offsets of at most 225 and 350, dividing by 46
            // and 71 gives 0 to 4. For example, a press at (200, 300) gives column 2, row 3.
            if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 70, 75, 225, 350))
            {
                int xPos = (m_currentPointerPressedX - 70) / 46;
                int yPos = (m_currentPointerPressedY - 75) / 71;

                // Only a second tap on the cell already under the cursor counts as choosing it. A
                // tap on another cell just moves the hand there.
                if (m_nCursorX == xPos && m_nCursorY == yPos)
                {
                    isCardTouched = true;
                }
                else
                {
                    m_nCursorX = xPos;
                    m_nCursorY = yPos;

                    m_nInGameState = 204;
                    isCardDelayTouched = true;
                }
            }
            else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 20, 190, 42, 66))
            {
                // Deck touched
                if (m_nCardsLeftInDeck > 0)
                {
                    isTouchOK = true;
                }
            }
        }
        // The press is consumed here, so one tap is handled once even if this runs again in a
        // later frame.
        clearPointer();
    }

    // --- -----------------------------------------------------------------------------------------
    /******************************************************************
       Name:		初始化发牌
       Entry:	
       Return:	
    ******************************************************************/
    // --- -----------------------------------------------------------------------------------------
    public static void Init_Game_Monte_Carlo()
    {
        // The value 23 also turns off double-click detection in WasKeyPressedEx, so fire acts on
        // the first press.
        m_nCurrentGame = 23;
        Init_Game();

        m_nCursorX = 0;
        m_nCursorY = 0;

        m_GameField = new byte[5][5];
        m_GameFieldHidden = new byte[5][5];

        m_nTotal_Cards = 52;
        ResetDeck(13, 4);
        MakeAllCardsVisible(true);


        // The deck is reshuffled and redealt until the field holds at least one pair, so a new
        // game never starts with no move. The check also moves the hint position onto the pair it
        // found.
        do
        {
            ShuffleDeck();

            // Deal 5 x 5 cards onto the field
            {
                int curCard = 0;
                for (int i = 0; i < 5; i++)
                {
                    for (int j = 0; j < 5; j++)
                    {
                        // The outer loop walks rows, so cards are dealt row by row from left to
                        // right into [column][row].
                        m_GameField[j][i] = m_Deck[curCard++];
                        m_GameFieldHidden[j][i] = (byte)0;
                    }
                }
                // 52 - 25 leaves 27 cards to refill from.
                m_nCardsLeftInDeck = m_nTotal_Cards - curCard;
            }
        }
        while (!IsMonteCarloHasCombination());
        // Cells are 45 by 70 pixels apart. For example, cursor (2, 3) puts the hand at (160, 285).
        m_nHandX = 70 + 45 * m_nCursorX;
        m_nHandY = 75 + 70 * m_nCursorY;
        Post_Init_Game();

        gp_hand.SetPos(m_nHandX, m_nHandY);
    }

    // --- -----------------------------------------------------------------------------------------
    /******************************************************************
       Name:		补牌
       Entry:	
       Return:	
    ******************************************************************/
    // --- -----------------------------------------------------------------------------------------
    public static void MonteCarlo_ReplaceCards()
    {
        // A refill is allowed only while the left soft key is 5.
        if (m_nLSoftKey == 5)
        {
            bonusInfoEvents(4, -1, -1);

            // The undo point is saved before anything changes, so undo restores the field from
            // before the refill.
            saveUndo(13, false);

            m_nSelectedCardX = -1;
            m_nSelectedCardY = -1;
            m_nInGameState = 202;

            if (m_nHandPos == 0)
            {
                m_bHandVisible = false;
            }

            StartStarsAnim(0, 41, 223);
        }
    }

    public static void Update_Game_Monte_Carlo()
    {
        // The whole 320 x 480 screen is passed to the tutorial touch handler.
        touchInStateTutorial(0, 0, 320, 480);

        // This leaves before the in-game states run, and it also skips BackBufferUpdate for this
        // frame.
        if (WasKeyPressedEx(19))
        {
            Switch_State(105, false, true);
            return;
        }

        switch (m_nInGameState)
        {
            case 200:   // read keyboard
                {
                    touchMonte_CarloHandPos();
                    cardDelayTouched();

                    m_bHandVisible = true;

                    // Fire while the hand is on the deck refills the field. On the field, an empty
                    // cell cannot be chosen.
                    if (isCardTouched || WasKeyPressedEx(5))
                    {
                        if (m_nHandPos == 0)
                        {
                            if (isCardExist(m_GameField[m_nCursorX][m_nCursorY]))
                            {
                                SetHandAction(5);
                                m_nInGameState = 206;
                            }
                        }
                        else
                        {
                            SetHandAction(5);
                            MonteCarlo_ReplaceCards();
                        }
                    }
                    else if (WasKeyPressed_GameControl(4))
                    {
                        // For key 4, the deck sits after column 4. From the deck the hand wraps to
                        // column 0. The deck stop is offered only when a refill is possible.
                        if (m_nHandPos == 2)
                        {
                            m_nCursorX = 0;
                            m_nHandPos = 0;
                        }
                        else if (m_nCardsLeftInDeck > 0 && m_nCursorX == 4 && m_nLSoftKey == 5)
                        {
                            m_nHandPos = 2;
                        }
                        else
                        {
                            Move_ToNextCard_WithEmpty(3);
                        }

                        m_nInGameState = 204;
                    }
                    else if (WasKeyPressed_GameControl(3))
                    {
                        // For key 3, the deck sits before column 0, and from the deck the hand
                        // wraps to column 4.
                        if (m_nHandPos == 0)
                        {
                            if (m_nCardsLeftInDeck > 0 && m_nCursorX == 0 && m_nLSoftKey == 5)
                            {
                                m_nHandPos = 2;
                            }
                            else
                            {
                                Move_ToNextCard_WithEmpty(2);
                            }
                        }
                        else
                        {
                            m_nCursorX = 4;
                            m_nHandPos = 0;
                        }

                        m_nInGameState = 204;
                    }
                    else if (WasKeyPressed_GameControl(1))
                    {
                        if (m_nHandPos == 0)
                        {
                            Move_ToNextCard_WithEmpty(0);
                        }
                        else
                        {
                            // From the deck, keys 1, 2, 15 and 9 send the hand to a corner cell
                            // instead of moving it.
                            m_nCursorX = 0;
                            m_nCursorY = 0;
                            m_nHandPos = 0;
                        }

                        m_nInGameState = 204;
                    }
                    else if (WasKeyPressed_GameControl(2))
                    {
                        if (m_nHandPos == 0)
                        {
                            Move_ToNextCard_WithEmpty(1);
                        }
                        else
                        {
                            m_nCursorX = 0;
                            m_nCursorY = 4;
                            m_nHandPos = 0;
                        }

                        m_nInGameState = 204;
                    }
                    else if (WasKeyPressed_GameControl(13))
                    {
                        // Keys 13 and 7 do nothing while the hand is on the deck.
                        if (m_nHandPos == 0)
                        {
                            Move_ToNextCard_WithEmpty(6);
                            m_nInGameState = 204;
                        }
                    }
                    else if (WasKeyPressed_GameControl(15))
                    {
                        if (m_nHandPos == 0)
                        {
                            Move_ToNextCard_WithEmpty(7);
                        }
                        else
                        {
                            m_nCursorX = 0;
                            m_nCursorY = 4;
                            m_nHandPos = 0;
                        }

                        m_nInGameState = 204;
                    }
                    else if (WasKeyPressed_GameControl(7))
                    {
                        if (m_nHandPos == 0)
                        {
                            Move_ToNextCard_WithEmpty(4);
                            m_nInGameState = 204;
                        }
                    }
                    else if (WasKeyPressed_GameControl(9))
                    {
                        if (m_nHandPos == 0)
                        {
                            Move_ToNextCard_WithEmpty(5);
                        }
                        else
                        {
                            m_nCursorX = 0;
                            m_nCursorY = 0;
                            m_nHandPos = 0;
                        }

                        m_nInGameState = 204;
                    }
                    else if (isTouchOK || WasKeyPressedEx(18))
                    {
                        // Refill by a deck tap or key 18. MonteCarlo_ReplaceCards still checks the
                        // soft key.
                        MonteCarlo_ReplaceCards();
                    }
                    else if (WasKeyPressedEx(17))
                    {
                        doUndo();
                        Init_SoftKeys(m_nCurrentGame);
                    }
                    else if (WasKeyPressedEx(16))
                    {
                        // Each request shows the next pair after the one shown last, wrapping
                        // around to the first.
                        if (IsMonteCarloHasCombination())
                        {
                            m_nRepaintTableMode = 1;
                            isShowNextCombination = true;

                            ResetKey();

                            // The hint stays highlighted for 1500 ms, or until any key is pressed.
                            Game_Timer_Start(1500);
                            Play_Sound(0, 24, 1, true);
                        }
                        else
                        {
                            SetCharacterAnim(2);
                        }
                    }

                    // While the hint is showing, the rest of the state is held back, so the
                    // highlight stays on screen.
                    if (isShowNextCombination && !(Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1))
                    {
                        break;
                    }

                    if (isShowNextCombination)
                    {
                        isShowNextCombination = false;
                        // The two hinted cells are clipped for repaint so their highlight is drawn
                        // away.
                        calcCardClip(0, m_nNextCombinationX, m_nNextCombinationY, m_nNextCombinationX2, m_nNextCombinationY2);
                        m_nRepaintTableMode = 1;
                    }

                    break;
                }

            case 202:       // Refill the field
                {
                    m_nRepaintTableMode = 1;
                    // One card moves per timer tick, which animates the refill. The timer is
                    // restarted at 100 ms after each move.
                    if (!Game_Timer_IsTimeElapsed())
                    {
                        break;
                    }

                    SetSoftKeys(-1, -2);

                    // Fill the first hole with the next card on the field, or with a card from the deck.
                    // One card is moved per timer tick.
                    for (int j = 0; j < 5; j++)
                    {
                        // Cells are scanned row by row. The first empty cell takes the next card
                        // found after it in the same order, so the cards close up toward the
                        // top-left.
                        for (int i = 0; i < 5; i++)
                        {
                            if (!isCardExist(m_GameField[i][j]))
                            {
                                int i2 = i;
                                int j2 = j;

                                // Search further  card.
                                while (!isCardExist(m_GameField[i2][j2]))
                                {
                                    if (i2 == 4)
                                    {
                                        if (j2 == 4)
                                        {
                                            if (m_nCardsLeftInDeck > 0) // Deck not empty.
                                            {
                                                // With no card after the hole, a card comes from the
                                                // deck. For example, with 27 cards left this takes
                                                // m_Deck[25], the first card not dealt.
                                                m_GameField[i][j] = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
                                                m_nCardsLeftInDeck--;

                                                Game_Timer_Start(100);
                                            }
                                            else    // Deck empty.
                                            {
                                                m_bHandVisible = true;
                                                m_nInGameState = 200;

                                                // lose check
                                                if (!IsMonteCarloHasCombination())
                                                {
                                                    isGameLosed = true;
                                                }
                                            }

                                            // Every branch here leaves the method, so
                                            // BackBufferUpdate is not called on this frame.
                                            return;
                                        }
                                        else
                                        {
                                            i2 = 0;
                                            j2++;
                                        }
                                    }
                                    else
                                    {
                                        i2++;
                                    }
                                }

                                if (!isCardExist(m_GameField[i2][j2])) //  lack of card
                                {
                                    continue;
                                }

                                // Moving the card leaves its old cell empty, and a later tick
                                // fills that cell.
                                m_GameField[i][j] = m_GameField[i2][j2];
                                m_GameField[i2][j2] = (byte)0;

                                Game_Timer_Start(100);
                                return;
                            }
                        }
                    }

                    // field is full
                    {
                        m_nRepaintTableMode = 1;

                        // If the refill was started from the deck, the hand goes back to the field
                        // and is repositioned through state 204.
                        if (m_nHandPos == 2)
                        {
                            m_nHandPos = 0;
                            m_nInGameState = 204;
                        }
                        else
                        {
                            m_nInGameState = 200;
                        }

                        // The loss check also moves the hint position onto the pair it found.
                        if (!IsMonteCarloHasCombination())
                        {
                            isGameLosed = true;
                            return;
                        }
                    }
                    break;
                }

            case 204:
                {
                    if (m_nHandPos != 2)
                    {
                        // Target pixel for the hand. The move itself happens in state 205.
                        m_nHandX = 70 + 45 * m_nCursorX;
                        m_nHandY = 75 + 70 * m_nCursorY;
                    }
                    else    // hand on the deck
                    {
                        // Same spot as the deck is drawn at and the deck touch area.
                        m_nHandX = 20;
                        m_nHandY = 190;
                    }

                    m_nInGameState = 205;
                    break;
                }

            case 205:   // Move hand to position
                {
                    ingameMoveHand();
                    break;
                }

            case 206:       // User chose a card
                {
                    // Choosing the selected card again clears the selection. So state 203 only
                    // ever compares two different cells.
                    if (m_nSelectedCardX == m_nCursorX && m_nSelectedCardY == m_nCursorY)  // Cancel selection
                    {
                        m_nSelectedCardX = -1;
                        m_nSelectedCardY = -1;
                        m_nInGameState = 200;
                        break;
                    }

                    m_nInGameState = 203;
                    break;
                }

            case 203:               // Try to remove the pair, then select the card under the cursor
                {
                    // A pair must be two cards of equal rank whose column and row each differ by
                    // at most 1. That includes diagonal neighbours, and both cells must still hold
                    // a card.
                    if (m_nSelectedCardX != -1 && m_nSelectedCardY != -1 &&
                        GetRank(m_GameField[m_nCursorX][m_nCursorY]) == GetRank(m_GameField[m_nSelectedCardX][m_nSelectedCardY])
                        && Math_Abs(m_nCursorX - m_nSelectedCardX) <= 1
                        && Math_Abs(m_nCursorY - m_nSelectedCardY) <= 1
                        && isCardExist(m_GameField[m_nCursorX][m_nCursorY]) && isCardExist(m_GameField[m_nSelectedCardX][m_nSelectedCardY]))
                    {
                        // The undo point is taken before the two cells are cleared.
                        saveUndo(9, false);
                        // events
                        bonusInfoEvents(3, m_GameField[m_nCursorX][m_nCursorY], -1);
                        bonusInfoEvents(3, m_GameField[m_nSelectedCardX][m_nSelectedCardY], -1);
                        // end events

                        // Two cards satisfy rule. Cut them out
                        m_GameField[m_nCursorX][m_nCursorY] = (byte)0;
                        m_GameField[m_nSelectedCardX][m_nSelectedCardY] = (byte)0;

                        // repaint
                        calcCardClip(0, m_nCursorX, m_nCursorY, m_nSelectedCardX, m_nSelectedCardY);

                        // Two cards are stored per pair, so a win takes 26 removals out of 52.
                        m_nCardsStored += 2;
                        m_nSelectedCardX = -1;
                        m_nSelectedCardY = -1;

                        // ... effect
                        StartStarsAnim(0, m_nCursorX * 45 + 70 + 21, m_nCursorY * 70 + 75 + 33);
                        SetSoftKeys(5, -2);

                        SetCharacterAnim(1);
                        Play_Sound(0, 16, 1, true);
                        if (m_nCardsStored == m_nTotal_Cards)   // win check
                        {
                            isGameWin = true;
                        }
                    }

                    calcCardClip(0, m_nCursorX, m_nCursorY, m_nSelectedCardX, m_nSelectedCardY);

                    m_nRepaintTableMode = 2;

                    // The cursor cell becomes the selection that the next chosen card is compared
                    // against.
                    m_nSelectedCardX = m_nCursorX;
                    m_nSelectedCardY = m_nCursorY;

                    m_nInGameState = 204;
                    break;
                }

            default:
                {
                    break;
                }
        }

        BackBufferUpdate();
    }

    // --- -----------------------------------------------------------------------------------------
    /******************************************************************
       Name:		Paint Monte carlo
       Entry:	
       Return:	
    ******************************************************************/
    // --- -----------------------------------------------------------------------------------------
    public static void Paint_Game_Monte_Carlo(Graphics g)
    {
        paintGameTable(g);
        Paint_Game_Statistic(g, true, true);

        int x = 70;
        int y = 75;

        if (m_nCardsLeftInDeck > 0)
        {
            DrawDeck(g, 20, 190, 1);
        }

        // Update field
        if (m_nInGameState != 221)
        {
            // Nothing on the field is drawn in state 221.
            for (int i = 0; i < 5; i++)
            {
                m_nTempI = i;
                for (int j = 0; j < 5; j++)
                {
                    m_nTempJ = j;
                    boolean isSel = false;

                    if (!isCardExist(m_GameField[i][j]))
                    {
                        // Empty cells still move y down by one cell, so cards stay in their rows.
                        y += 70;
                        continue;
                    }

                    // While a hint is showing, only the two hinted cells are highlighted and the
                    // selection is not.
                    if (isShowNextCombination)
                    {
                        if ((i == m_nNextCombinationX && j == m_nNextCombinationY) ||
                            (i == m_nNextCombinationX2 && j == m_nNextCombinationY2))
                        {
                            isSel = true;
                        }
                    }
                    else if (i == m_nSelectedCardX && j == m_nSelectedCardY)
                    {
                        isSel = true;
                    }

                    DrawCard(g, m_GameField[i][j], x, y, isSel, true);
                    y += 70;
                }

                x += 45;
                y = 75;
            }
        }
    }

    // --- -----------------------------------------------------------------------------------------
    /******************************************************************
       Name:		保存现场
       Entry:	clip 参数 
       Return:	
    ******************************************************************/
    // --- -----------------------------------------------------------------------------------------
    public static void getClip(Graphics gr)
    {
        // Stores the current clip rectangle in the m_nClip fields.
        m_nClipX = gr.getClipX();
        m_nClipY = gr.getClipY();
        m_nClipW = gr.getClipWidth();
        m_nClipH = gr.getClipHeight();
    }

    public static void setClip(Graphics gr)
    {
    }

    // --- -----------------------------------------------------------------------------------------
    /******************************************************************
       Name:		键盘区
       Entry:	
       Return:	
    ******************************************************************/
    // --- -----------------------------------------------------------------------------------------
    public static boolean WasKeyReleasedEx(int keyFlag)
    {
        boolean isRetValue;
        if (m_bUserInputSimulation)
        {
            // A simulated key answers true only for the key it names, then ends the simulation.
            // Queries for other keys leave it pending.
            m_bUserInputSimulation = m_nUserInputSimulationKey != keyFlag;
            isRetValue = m_nUserInputSimulationKey == keyFlag;
        }
        else
        {
            isRetValue = WasKeyReleased(keyFlag);
        }

        return isRetValue;
    }

    public static boolean WasKeyPressedEx(int keyFlag)
    {
        boolean isRetValue = false;

        // Key 19 maps to hardware key 8, or to key 7 when isHousePresent() is true. This mapping
        // is checked before any simulated input.
        if ((keyFlag == 19 && WasKeyPressed(8) && !isHousePresent()) || (keyFlag == 19 && WasKeyPressed(7) && isHousePresent()))
        {
            isRetValue = true;
        }
        else if (m_bUserInputSimulation)
        {
            m_bUserInputSimulation = m_nUserInputSimulationKey != keyFlag;
            isRetValue = m_nUserInputSimulationKey == keyFlag;
        }
        else
        {
            isRetValue = WasKeyPressed(keyFlag);

            // no double click detection on key 5 for these games
            if (m_nCurrentGame == 23 || m_nCurrentGame == 22 ||
                m_nCurrentGame == 26 || m_nCurrentGame == 25 || m_nCurrentGame == 31)
            {
                // These games return the raw press, so fire never waits for a second click.
                return isRetValue;
            }

            long lTime = System.currentTimeMillis();
            lTime = m_nCurTime;
            // Once a first press of key 5 is pending, this must be polled every frame so the
            // single click is reported after the 200 ms window.
            if (keyFlag == 5 && (isRetValue || m_nClickCount != 0))
            {
                if (m_nClickCount == 0)
                {
                    // A first press is held back and returns false until a second press or 200 ms
                    // decides the kind of click.
                    m_lLastFireKeyPressed = lTime;
                    m_nClickCount++;
                    isRetValue = false;
                }
                else
                {
                    m_nFireDelay = lTime - m_lLastFireKeyPressed;
                    // A second press inside 200 ms reports a double click at once. Without one,
                    // the call keeps returning false.
                    if (m_nFireDelay < 200)
                    {
                        if (isRetValue)
                        {
                            m_lLastFireKeyPressed = lTime;
                            m_nClickCount++;
                            m_bIsDblClk = m_nClickCount > 1;
                            m_nClickCount = 0;
                            isRetValue = true;
                        }
                    }
                    else if (m_nFireDelay >= 200)
                    {
                        // Once 200 ms pass, the held press is reported as one click. It returns
                        // true once, with m_bIsDblClk false when there was one press.
                        m_bIsDblClk = m_nClickCount > 1;
                        m_nClickCount = 0;
                        isRetValue = true;
                    }
                }
            }
        }

        return isRetValue;
    }

    /**
     * True when the key was pressed, or when it is held down and more than
     * 5 frames passed since the last accepted press.
     * @param key
     * @return
     */
    public static boolean WasKeyPressed_GameControl(int key)
    {
        // Auto-repeat: while a key is held, it fires again once more than 5 frames have passed.
        // For example, a key accepted at frame 100 fires again at frame 106.
        if (WasKeyPressedEx(key) || (IsKeyDownEx(key) && s_game_currentFrameNB - m_nLastFrameKeyPressed > 5))
        {
            m_nLastFrameKeyPressed = s_game_currentFrameNB;
            return true;
        }
        return false;
    }

    /**
     * Same as WasKeyPressedEx but without the key 19 mapping and without double-click handling.
     */
    public static boolean _WasKeyPressedEx(int keyFlag)
    {
        boolean isRetValue;
        if (m_bUserInputSimulation)
        {
            m_bUserInputSimulation = m_nUserInputSimulationKey != keyFlag;
            isRetValue = m_nUserInputSimulationKey == keyFlag;
        }
        else
        {
            isRetValue = WasKeyPressed(keyFlag);
        }

        return isRetValue;
    }

    public static boolean IsKeyDownEx(int keyFlag)
    {
        boolean isRetValue;
        if (m_bUserInputSimulationKeyDown)
        {
            // Simulated key-down has its own flag but shares the key with the press simulation.
            m_bUserInputSimulationKeyDown = m_nUserInputSimulationKey != keyFlag;
            isRetValue = m_nUserInputSimulationKey == keyFlag;
        }
        else
        {
            isRetValue = IsKeyDown(keyFlag);

            long lTime = m_nCurTime;
            // A held fire key counts as down only 200 ms or more after the last recorded fire
            // press, so a click is not read as a hold.
            if (keyFlag == 5 && isRetValue)
            {
                m_nFireDelay = lTime - m_lLastFireKeyPressed;
                isRetValue = m_nFireDelay >= 200;
            }
        }

        return isRetValue;
    }

}
