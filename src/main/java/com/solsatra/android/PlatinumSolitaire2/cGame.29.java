package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine
{
    //  Variables
    public static byte [][]m_nSuitStack;                /**< Store suit cards */

    public static int m_nHandPos;             /**< Hand position*/
    public static int m_nHandX;               /**< Hand X position*/
    public static int m_nHandY;               /**< Hand Y position*/
    static int m_nSelectedCardX;
    static int m_nSelectedCardY;

    static int m_nCursorX;                    /**< Cursor X position */
    static int m_nCursorY;                    /**< Cursor Y position */

    /**< static byte array for game field \n
      * Each number in the array - index of the card in m_Deck.
    **/
    static byte [][]m_GameField;
    public static byte [][]m_GameFieldHidden;

    public static byte[] m_Deck;

    public static byte m_aryGlobalSettings[];
    
    static int m_nCardsLeftInDeck;           /**< Number of undealed cards */

    public static int m_nCurrentGame;
    public static int m_nInGameState;
    public static byte []m_nHandStack;

    static byte []m_pyramidFreeMoves = new byte[60];
    static int m_nNearLeftIndex = -1;
    static int m_nNearRightIndex = -1;
    static int m_nCornerLeftIndex = -1;
    static int m_nCornerRightIndex = -1;
    static int m_nPyramidFreeMovesCount = 0;

    public static int m_nTotal_Cards;
    static int m_nMainCard;
    static int m_nCurCard;
    public static boolean m_bUseCardFromDeck;
    public static boolean isGameWin;
    public static boolean isGameLosed;
    public static boolean isTouchMoveL;
    public static boolean isTouchMoveR;
    public static boolean isCardTouched;
    public static boolean isCardDelayTouched;
    
    public static int m_nNextCombination;
    public static int m_nNextCombination2;
    public static int m_nNextCombinationLastPos;
    public static int m_nNextCombinationX;
    public static int m_nNextCombinationY;
    public static int m_nNextCombinationX2;
    public static int m_nNextCombinationY2;
    public static boolean isShowNextCombination;

    static int m_currentPointerPressedX;
    static int m_currentPointerPressedY;

    static int m_nTempI;
    static int m_nCardSize;
    
    static public int m_nCardsStored;
    
    static int m_nRepaintX;
    static int m_nRepaintY;
    static int m_nRepaintW;
    static int m_nRepaintH;
    public static int m_nRepaintTableMode;
    
    //  Player
    public static GLLibPlayer gp_hand;
    public static ASpriteEx[] sprites;
 
    public static void Paint_Game_FreeCell( Graphics g )
    {
        int mx,c;
        
                paintGameTable(g);

                Paint_Game_Statistic( g, true, true );       
                
                DrawTempStack (g, 2, 75, 40);
                DrawSuitStack (g, 162, 75, 40, false);

                if ( m_nInGameState != 221 )
                {
                    if ( m_aryGlobalSettings[6] != 0 )
                        mx = 7;
                    else
                        mx = 18;

                    for(int i=0;i<8;i++)
                    {
                        c = 1;

                        if ( i == m_nCursorX )
                            c = 0;
                        // From column 3 on the spacing goes back to 18, so setting 6 only affects
                        // columns 0–2. Column 7 changes only when setting 7 is on.
                        if( i == 3 )
                            mx = 18;
                        if( i == 7 && m_aryGlobalSettings[7] != 0)
                            mx = 10;

                        int m_nLockedCard = -1;
                        
                        // During a hint, the hinted card in this column is passed in as the locked
                        // card.
                        if(isShowNextCombination)
                        {
                            if(m_nNextCombination == 0 && m_nNextCombinationX == i)
                                m_nLockedCard = m_nNextCombinationY;
                            else if(m_nNextCombination2 == 0 && m_nNextCombinationX2 == i)
                                m_nLockedCard = m_nNextCombinationY2;
                            
                            if(m_nNextCombination2 == 0 && m_nNextCombinationX2 == i && m_GameField[m_nNextCombinationX2][0] == 0)
                            {
                                sprites[18].PaintFrame(g, m_nCardSize*7 + 5, i*40+2, 150, 0);
                            }                

                        }
                        
                        m_nTempI = i;
                        DrawCardStack ( g, m_GameField[i], i*40+2, 150, 11, mx, c, m_nLockedCard );
                    }
                }                
    }
    
    public static void Init_Game_Deck()
    {
        m_nCurrentGame = 25;
        Init_Game();
        m_nSuitStack = null;
        m_nHandStack = null;     
        m_nCursorX = m_nCursorY = 0;
 
        m_GameField = new byte [4][13];
        m_GameFieldHidden = new byte [4][13];
        m_nTotal_Cards = 52;
        
        ResetDeck  ( 13, 4 );
        ShuffleDeck();
        MakeAllCardsVisible(true);
        int curCard = 0;
        for(int i=0;i<4;i++)
        {
            m_GameField[i][0] = m_Deck[curCard++];
            m_GameFieldHidden[i][0] = 0;
        }
        // Four cards are dealt at the start, which leaves 48 in the deck.
        m_nCardsLeftInDeck = m_nTotal_Cards - curCard;
        
        SaveAction((byte)0x82);

        SetHandToLastCard(65,150, 45, 12, 13);
        Post_Init_Game();
            
        gp_hand.SetPos(m_nHandX, m_nHandY);
    }
    
    public static void touchDeckHandPos()
    {
        // -1 means no pointer press is pending.
        if ( ( m_currentPointerPressedX == -1) )
            return;
        
        if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 65, 150, 315, 310))
        {      
            if( m_nHandPos != 0 )
            {
                m_nHandPos = 0;
                m_nCursorX = -1;
            }
        }

        else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 130, 75, 42, 66))
        {
            if( m_nCardsLeftInDeck > 0 )
            {
                if( m_nHandPos != 2 )
                {
                    m_nHandPos = 2;
                    m_nInGameState = 204;
                    isCardDelayTouched = true;
                }
                else
                    isCardTouched = true;
                // The pointer is cleared so later checks in this update don't handle the same
                // touch again.
                clearPointer();
            }
        }

    }
        
    public static void Update_Game_Deck()
    {
        touchInStateTutorial(0,0,320,480);
        
        // Leaving the game returns at once and skips the back-buffer update at the end.
        if(WasKeyPressedEx(19))
        {
            Switch_State(105, false, true);
            return;
        }
        
        switch ( m_nInGameState )
        {
            case 200: // hand moves over the table
                
                touchDeckHandPos();
                cardTouchedInField(65, 150, 45, 12);
                cardDelayTouched();
    
                if ( isCardTouched || WasKeyPressedEx(5) )
                {
                    isCardTouched = false;
                    if( m_nHandPos == 0 )
                    {                        
                        if ( isCardExist ( m_GameField[m_nCursorX][m_nCursorY] ) )
                        {
                            SetHandAction(5);
                            m_nInGameState = 206;
                        }
                    }
                    else if( m_nHandPos == 2 )
                    {
                        SetHandAction(5);
                        m_nInGameState = 206;
                    }
                }
                else if ( isTouchMoveR || WasKeyPressed_GameControl(4) )
                    Move_ToLastCard(3, false);
                else if ( isTouchMoveL || WasKeyPressed_GameControl(3) )
                    Move_ToLastCard(2, false);
                else if (WasKeyPressedEx(1) || WasKeyPressedEx(7) || WasKeyPressedEx(9) )
                {
                    if ( (m_nHandPos == 0) && (m_nCardsLeftInDeck > 0 ) )
                    {
                        m_nHandPos = 2;
                        m_nInGameState = 204;
                    }
                }
                else if ( WasKeyPressedEx(2))
                {
                    if (  m_nHandPos == 2 )
                    {
                        m_nHandPos = 0;
                        m_nInGameState = 204;
                        m_nCursorX = 0;
                        Move_ToLastCard(3, false);
                    }
                }
                else if( WasKeyPressedEx(13) )
                {
                    // The cursor starts outside the four stacks, at -1 here and at 4 below, so the
                    // move that follows searches inward from that end.
                    m_nCursorX = -1;
                    Move_ToLastCard(3, false);
                    m_nHandPos = 0;
                    m_nInGameState = 204;
                }

                if(WasKeyPressedEx(15))
                {
                    m_nCursorX = 4;
                    Move_ToLastCard(2, false);
                    m_nHandPos = 0;
                    m_nInGameState = 204;
                }
                else if(WasKeyPressedEx(17))
                    doUndo();
                else if(WasKeyPressedEx(18))
                {
                    if(m_nCardsLeftInDeck > 0)
                    {
                        saveUndo(15, false);
                        m_nSelectedCardX = -1;
                        m_nSelectedCardY = -1;

                        m_nInGameState = 202;
                        m_nCurCard = 0;
                    }
                }
                else if(WasKeyPressedEx(16))
                {
                    if( isDeckHasCombination() )
                    {
                        m_nSelectedCardX = -1;
                        m_nSelectedCardY = -1;

                        isShowNextCombination = true;
                        calcCardClip( 2, m_nNextCombinationX, m_nNextCombinationY, m_nNextCombinationX2, m_nNextCombinationY2 );
                        
                        // Keys are reset after the hint starts, since any key press further down
                        // dismisses it.
                        Game_Timer_Start( 1000 );
                        ResetKey();

                        Play_Sound(0, 24, 1, true);
                    }
                    else
                    {
                        // character reaction
                        SetCharacterAnim( 2 );
                    }
                }
                
                if (isShowNextCombination && (Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1 ) )
                {
                    isShowNextCombination = false;
                    m_nRepaintTableMode = 1;
                }
                
            break;
            
            case 203: // pair the selected card with the one under the cursor
                
                m_nRepaintTableMode = 1;
                
                {
                    // A pair is made only when a card is already selected and it shares a suit
                    // with the card under the cursor. Otherwise the cursor card becomes the new
                    // selection and the state goes back to 200.
                    if ( !( ((m_nSelectedCardX == -1) || (m_nSelectedCardY == -1)) ||
                            (GetSuit(m_GameField[m_nCursorX][m_nCursorY]) != GetSuit(m_GameField[m_nSelectedCardX][m_nSelectedCardY] )) ) )
                    {
                        // The undo state and the bonus events are saved before the two slots are
                        // zeroed, because both still need the card values.
                        saveUndo(9, false);
                        
                        bonusInfoEvents(5, m_GameField[m_nCursorX][m_nCursorY], -1);
                        bonusInfoEvents(5, m_GameField[m_nSelectedCardX][m_nSelectedCardY], -1);
                        
                        // The removed cursor card is kept in m_nMainCard so Paint_Game_Deck can
                        // draw it next to the deck.
                        m_nMainCard = m_GameField[m_nCursorX][m_nCursorY];
                        m_GameField[m_nCursorX][m_nCursorY] = 0;
                        m_GameField[m_nSelectedCardX][m_nSelectedCardY] = 0;

                        m_nCardsStored+=2;
                        
                        m_nSelectedCardX = m_nSelectedCardY = -1;
                        m_nInGameState = 204;
                        
                        Move_ToLastCard(1, true);
                        SetCharacterAnim( 1 );
                        
                        // Win and loss are only judged once the deck is empty. Until then a deal
                        // can still create new pairs.
                        if(m_nCardsLeftInDeck == 0)
                        {
                            CheckWinDeck();
                            if(isGameWin)
                                return;
                            else if(!isGameWin && !isDeckHasCombination())
                            {
                                isGameLosed = true;
                                return;
                            }
                        }
                    
                        // If the cursor's stack is now empty, the hand moves to a stack on the
                        // other side: rightward from columns 0–1, leftward from 2–3. When all four
                        // stacks are empty it goes to the deck instead.
                        if( !isCardExist(m_GameField[m_nCursorX][0]) )
                        {
                            if( (isCardExist( m_GameField[0][0]) || isCardExist( m_GameField[1][0]) || isCardExist( m_GameField[2][0]) || isCardExist( m_GameField[3][0])) )
                                if(m_nCursorX < 2)
                                    Move_ToLastCard(3, false);
                                else
                                    Move_ToLastCard(2, false);
                            else
                                m_nHandPos = 2;
                        }
                        
                        Play_Sound(0, 16, 1, true);
                        return;
                    }
                    
                    m_nSelectedCardX = m_nCursorX;
                    m_nSelectedCardY = m_nCursorY;
                    m_nInGameState =  200;
                }
                break;
            
            case 202: // deal one card from the deck onto each stack
                    
                if ( !Game_Timer_IsTimeElapsed() )
                    break;
                
                bonusInfoEvents(4, -1, -1);
                int cards_in_stack = Cards_In_Stack( m_GameField[m_nCurCard] );
                // The next undealt card sits at m_nTotal_Cards - m_nCardsLeftInDeck. After the
                // opening deal that is 52 - 48 = 4.
                m_GameField[m_nCurCard][cards_in_stack] = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
                calcCardClip(2, m_nCurCard, cards_in_stack,  m_nCurCard, cards_in_stack);        

                m_nCardsLeftInDeck --;
                m_nCurCard++;

                // A round always deals exactly four cards, and 48 divides by 4, so the deck count
                // goes 48, 44, ..., 0 and never runs out mid-round. With no pairs removed, each
                // stack grows from 1 to 1 + 12 = 13 cards, which exactly fills its row of 13.
                if ( m_nCurCard >= 4 )
                {
                    m_bUseCardFromDeck = true;
                    Move_ToLastCard(1, true);
                    if(m_nCardsLeftInDeck == 0)
                    {
                        SetSoftKeys(-1, -2);

                        m_nHandPos = 0;
                        m_nInGameState = 204;
                        m_nCursorX = -1;
                        Move_ToLastCard(3, false);

                        CheckWinDeck();
                        if(!isGameWin && !isDeckHasCombination())
                            isGameLosed = true;
                    }
                    return;
                }
                else
                    Game_Timer_Start(100);
            
            break;
            
            case 204: // place the hand for its new position

                switch ( m_nHandPos )
                {
                    case 2:
                        // These are the same coordinates the deck is drawn at in Paint_Game_Deck.
                        m_nHandX = 130;
                        m_nHandY = 75;
                    break;
                    
                    case 0:
                        SetHandToLastCard(65, 150, 45, 12, 13);
                    break;
                    
                }
                m_nInGameState = 205;
                
            break;
            
            case 205:
                
                ingameMoveHand();
            
            break;
            
            case 206: // act on the card or deck under the hand

                if ( m_nHandPos == 0 )
                {
                    // Touching the selected card again clears the selection instead of trying to
                    // pair it with itself.
                    if ((m_nHandPos == 0) && ( (m_nSelectedCardX == m_nCursorX) && (m_nSelectedCardY == m_nCursorY) ) )
                    {
                        m_nSelectedCardX = m_nSelectedCardY = -1;
                        m_nInGameState = 200;
                    }
                    else
                        m_nInGameState = 203;
                }
                else
                {
                    // Undo is saved before the deal starts, so the whole round can be undone.
                    saveUndo(12, false);
                    m_nSelectedCardX = m_nSelectedCardY = -1;

                    m_nInGameState = 202;
                    m_nCurCard = 0;
                }

            break;
        
        }
        
        BackBufferUpdate();
    }
    
    public static void Paint_Game_Deck(Graphics g)
    {
        paintGameTable(g);
        
        Paint_Game_Statistic( g, true, true );  
        
        m_nTempI = -1;

        if (m_nCardsLeftInDeck > 0 )
            DrawDeck(g, 130, 75, 1 );
        if ( m_nMainCard != 0 )
            DrawCard ( g, (byte)m_nMainCard, 175, 75, false, true );
        
        
        if ( m_nInGameState != 221 )
            for(int i=0;i<4;i++)
            {
                int c =  1;

                if ( i == m_nCursorX )
                    c = 0;

                int fake_selected = -1;
                // Only the top card of a stack can be marked, whether as a hint or as the selected
                // card.
                int max = Cards_In_Stack( m_GameField[i] )-1;

                if(isShowNextCombination == true && ((i == m_nNextCombinationX && max == m_nNextCombinationY) || (i == m_nNextCombinationX2 && max == m_nNextCombinationY2)))
                {
                    fake_selected = max;
                }
                
                if(i == m_nSelectedCardX && max == m_nSelectedCardY)
                    fake_selected = max;
                
                m_nTempI = i;
                DrawCardStack ( g, m_GameField[i], i * 45 + 65, 150, 12, 13, c, fake_selected );
            }
    }
    
    public static void calcFreeCellClip()
    {
        m_nRepaintX = 0;
        m_nRepaintY = 0;
        m_nRepaintW = 100;
        m_nRepaintH = 100;
        m_nRepaintTableMode = 2;
    }

    /**
     * Looks for two non-empty stacks whose top cards share a suit. Pairs are counted in the order
     * (0,1), (0,2), (0,3), (1,2) and so on. Only a pair whose count is above
     * m_nNextCombinationLastPos is returned, so repeated hint requests step through the matches.
     * The chosen pair is also written to the m_nNextCombination fields, and this happens on the
     * loss checks too.
     */
    public static boolean isDeckHasCombination()
    {
        int tmp_last_pos = 0;
        
        for(int i=0;i<3;i++)
        {
            // An empty stack is skipped, since Cards_In_Stack - 1 would give -1 as the index of
            // its top card.
            if(!isCardExist(m_GameField[i][0]))
                continue;
            
            for(int j=i+1;j<4;j++)                            
                if(isCardExist(m_GameField[j][0]))
                {
                    tmp_last_pos++;

                    if(tmp_last_pos > m_nNextCombinationLastPos)
                    {
                        if(GetSuit(m_GameField[i][Cards_In_Stack(m_GameField[i])- 1]) == GetSuit(m_GameField[j][Cards_In_Stack(m_GameField[j])- 1]))
                        {
                            m_nNextCombinationX = i;
                            m_nNextCombinationY = Cards_In_Stack(m_GameField[i]) - 1;
                            m_nNextCombinationX2 = j;
                            m_nNextCombinationY2 = Cards_In_Stack(m_GameField[j]) - 1;
                            m_nNextCombinationLastPos = tmp_last_pos;
                            return true;
                        }
                    }
                }
        }
        
        // When no match lies past the last one shown, the count goes back to zero and the search
        // runs once more from the start. It recurses at most once, because the counter is already
        // 0 on the second pass.
        if(m_nNextCombinationLastPos > 0)
        {
            m_nNextCombinationLastPos = 0;
            return isDeckHasCombination();        
        }
        
        return false;
    }

    
    public static void CheckWinDeck()
    {
        // 48 of the 52 cards are removed two at a time, which leaves four on the table.
        if( m_nCardsStored == 48 )
        {
            isGameWin = true;
        }
    }
    
    /**
     * The row index comes in nCursorY and the start column in nCursorX. Params 0 and 3 scan
     * forward, from column 0 or from nCursorX. Params 1 and 2 scan backward, from the row's end or
     * from nCursorX. The first non-zero slot is returned, or -1 if there is none.
     */
    static int getRowParam(int nParam, int nCursorY, int nCursorX)
    {
        int nRes = -1;
        int nBegin = 0;
        int nEnd = 0;
        int n = 0;

        if (nParam == 0 || nParam == 3)
        {
            if (nParam == 3)
                nBegin = nCursorX;
            else
                nBegin = 0;
            nEnd = m_GameField[nCursorY].length;
            n = 1;
        }
        if (nParam == 1 || nParam == 2)
        {
            if (nParam == 2)
                nBegin = nCursorX;
            else
                nBegin = m_GameField[nCursorY].length - 1;
            nEnd = -1;
            n = -1;
        }

        while ( true )
        {
            for ( int i = nBegin; i != nEnd; i += n)
            {
                if (m_GameField[nCursorY][i] != 0)
                    return i;
            }
            return nRes;
        }
    }

    /**
     * A pyramid card is open when its slot holds a card and either it is in the last row or both
     * cells below it are empty. Those cells are x and x+1 in row nY+1. A lower cell that falls
     * outside that row counts only through the other one.
     */
    static boolean isOpen(int nX, int nY)
    {
        if(m_GameField[nY][nX] == 0)
            return false;

        if(nY == m_GameField.length - 1)
            return m_GameField[nY][nX] != 0;            

        int nLx=nX, nRx=nX+1;
        int nCY  = nY + 1;

        if (nCY >= m_GameField.length)
            return false;

        int n = m_GameField[nCY].length;
        if ((nLx < 0) || (n <= nLx))
        {
            if(m_GameField[nCY][nRx] != 0)
                return false;
            else
                return true;
        }
        else if ((nRx < 0) || (n <= nRx))
        {
            if(m_GameField[nCY][nLx] != 0)
                return false;
            else
                return true;
        }
        else
        {
            if((m_GameField[nCY][nLx] != 0) || (m_GameField[nCY][nRx] != 0))
                return false;
            else
                return true;
        }

    }

    public static void Move_ToPyramidAngle(int nSide)
    {
    }

    /**
     * Lists every open card as (x, y) byte pairs in m_pyramidFreeMoves, which holds 60 bytes, so
     * there is room for 30 cards. The four index fields point at the x of a pair, and y follows at
     * index + 1. Every index stays -1 when nothing is open.
     */
    public static void pyramidInitFreeMoves(boolean isUseCurrentCard)
    {
        m_nPyramidFreeMovesCount = 0;
        m_nNearLeftIndex = -1;
        m_nNearRightIndex = -1;
        m_nCornerLeftIndex = -1;
        m_nCornerRightIndex = -1;

        // The starting bounds sit outside any column, so the first open card always sets each
        // index. Near-left becomes the largest x not above the cursor, and near-right the smallest
        // x not below it. For the corners, ties go to the card found later in the row order.
        int nNearLX = -10;
        int nNearRX = 100;
        int nCornerLX = 100;
        int nCornerRX = -1;

        for (int y = 0; y < m_GameField.length; y++)
            for (int x = 0; x < m_GameField[y].length; x++)
            {
                // Unless asked otherwise, the card under the cursor is left out, so a move never
                // lands on the card it started from.
                if (!isUseCurrentCard && (m_nCursorX == x) && (m_nCursorY == y))
                    continue;

                if (isOpen(x, y))
                {
                    if ((nNearLX < x) && (x <= m_nCursorX))
                    {
                        m_nNearLeftIndex = m_nPyramidFreeMovesCount;
                        nNearLX = x;
                    }
                    if ((nNearRX > x) && (x >= m_nCursorX))
                    {
                        m_nNearRightIndex = m_nPyramidFreeMovesCount;
                        nNearRX = x;
                    }

                    if (nCornerRX <= x)
                    {
                        nCornerRX = x;
                        m_nCornerRightIndex = m_nPyramidFreeMovesCount;
                    }
                    if (nCornerLX >= x)
                    {
                        nCornerLX = x;
                        m_nCornerLeftIndex = m_nPyramidFreeMovesCount;
                    }
                    m_pyramidFreeMoves[m_nPyramidFreeMovesCount++] = (byte)x;
                    m_pyramidFreeMoves[m_nPyramidFreeMovesCount++] = (byte)y;
                }
            }
    }

    /**
     * Moves the cursor to the nearest open card on the requested side. If there is none on that
     * side it wraps to the far corner: rightward wraps to the leftmost open card and leftward to
     * the rightmost. Returns whether the cursor moved.
     */
    public static boolean Move_ToNextCardPyramid(int nSide)
    {
        boolean bRes = false;
        pyramidInitFreeMoves(false);

        if (nSide == 3 || nSide == 8)
        {
            if (m_nNearRightIndex != -1)
            {
                m_nCursorX = m_pyramidFreeMoves[m_nNearRightIndex];
                m_nCursorY = m_pyramidFreeMoves[m_nNearRightIndex + 1];
                bRes = true;
            }
            else
                nSide = 9;
        }
        else if ((nSide == 2) || (nSide == 8))
        {
            if (m_nNearLeftIndex != -1)
            {
                m_nCursorX = m_pyramidFreeMoves[m_nNearLeftIndex];
                m_nCursorY = m_pyramidFreeMoves[m_nNearLeftIndex + 1];
                bRes = true;
            }
            else
                nSide = 10;
        }

        if (nSide == 9)
            if (m_nCornerLeftIndex != -1)
            {
                m_nCursorX = m_pyramidFreeMoves[m_nCornerLeftIndex];
                m_nCursorY = m_pyramidFreeMoves[m_nCornerLeftIndex + 1];
                bRes = true;
            }

        if (nSide == 10)
            if (m_nCornerRightIndex != -1)
            {
                m_nCursorX = m_pyramidFreeMoves[m_nCornerRightIndex];
                m_nCursorY = m_pyramidFreeMoves[m_nCornerRightIndex + 1];
                bRes = true;
            }

        return bRes;
    }

    /**
     * Ranks 0–11 score rank + 2 (rank 5 gives 7), rank 12 scores 1, and any other value scores 0.
     */
    public static int Pyramid_GetPoints( int nCard )
    {
        int nCardRank = GetRank (nCard );
        int nResult = 0;

        switch ( nCardRank )
        {
            case 0:
                nResult = 2;
                break;
            case 1:
                nResult = 3;
                break;
            case 2:
                nResult = 4;
                break;
            case 3:
                nResult = 5;
                break;
            case 4:
                nResult = 6;
                break;
            case 5:
                nResult = 7;
                break;
            case 6:
                nResult = 8;
                break;
            case 7:
                nResult = 9;
                break;
            case 8:
                nResult = 10;
                break;
            case 9:
                nResult = 11;
                break;
            case 10:
                nResult = 12;
                break;
            case 11:
                nResult = 13;
                break;
            case 12:
                nResult = 1;
                break;
        }
        return nResult;
    }

}
