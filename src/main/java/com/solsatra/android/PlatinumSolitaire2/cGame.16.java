package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Graphics;

/*
 * Solitaire game logic: cursor movement across the table, the memory-game state machine,
 * and card counting helpers.
 */
public class cGame extends SceneEngine {
    // === GAME STATE=====
    public static int touchMove_d;
    public static boolean isTouchMoveL;
    public static boolean isTouchMoveR;
    public static boolean isAutoMoving;
    public static boolean isCardTouched;
    
    public static int m_nCurrentGame;
    public static int m_nLocationIndex = 2;
    public static int m_nCardsStored;
    public static byte m_Deck[];
    static int m_nCardsLeftInDeck;
    public static byte m_nDeckStack[];
    public static int m_nCardsInDeckStack;
    static int m_nCursorX;
    static int m_nCursorY;
    public static byte m_nTempStack[];
    public static boolean m_bIsWasDblClick;
    // 0 - hand on the game field
    // 2 - hand on the deck
    // 3 - hand on the deck stack
    // 4 - hand on tempStack
    public static int m_nHandPos;
    public static int m_nHandX, m_nHandY;
    public static byte m_nHandStack[];
    static int m_nSelectedCardX, m_nSelectedCardY;
    
    static int m_currentPointerPressedX, m_currentPointerPressedY;
    
    public static boolean isGameWin;
    public static boolean isGameLosed;
    
    public static int m_nStartingMoney;
    public static int m_nAccountMoney;
    public static int m_nPlayedTime;
    public static int m_nTotal_Cards;
    
    public static int m_nTempStackPos;
    public static int m_nInGameState;
    public static byte m_nSuitStack[][];
    
    static int m_nTempI, m_nTempJ;
    static int m_nRepaintX;
    static int m_nRepaintY;
    static int m_nRepaintW;
    static int m_nRepaintH;
    public static int m_nRepaintTableMode;
    
    public static int m_nHandAction;
    
    static byte m_GameField[][];
    public static byte m_GameFieldHidden[][];
    public static GLLibPlayer gp_hand;
    public static boolean isHandAnimOver;
    
    /**
     * Computes the repaint clip for the card range (x, y) - (x1, y1) of the given table layout.
     */
    public static void calcCardClip(int TableType, int x, int y,int x1, int y1) {
        int space_lo = 0, space_hi = 0;
        int offset_lo = 0, offset_hi = 0;

        switch (TableType) {
            case 0://memory
                space_lo = 45;
                space_hi = 70;
                offset_lo = 70;
                offset_hi = 75;
                break;
            case 1:
                space_lo = 45;
                space_hi = 12;
                offset_lo = 4;
                offset_hi = 170;
                break;
            case 2:
                space_lo = 45;
                space_hi = 12;
                offset_lo = 65;
                offset_hi = 150;
                break;
            case 3:
                space_lo = 45;
                space_hi = 12;
                offset_lo = 139;
                offset_hi = 150;
                break;
            case 4:
                space_lo = 40;
                space_hi = 11;
                offset_lo = 2;
                offset_hi = 150;
                break;
            case 5:
                space_lo = 45;
                space_hi = 12;
                offset_lo = 4;
                offset_hi = 150;
                break;
            default:
                break;
        }
        // Coordinates are swapped so that the range can be passed in either order.
        if (x > x1) {
            int temp = x1;
            x1 = x;
            x = temp;
        }
        if (y > y1) {
            int temp = y1;
            y1 = y;
            y = temp;
        }
        m_nRepaintX = x * (int)space_lo + offset_lo;//-> x1
        m_nRepaintY = y * (int)space_hi + offset_hi;//-> y1
        // cards are 31 x 45
        m_nRepaintW = (x1 - x + 1) * 31  + ((int)space_lo - 31) * ((x1-x) + 1);
        m_nRepaintH = (y1 - y + 1) * 45;
        
        m_nRepaintTableMode = 2;
    }
    
    /**
     * Moves the cursor one cell with wraparound even onto empty cells. Sides 0 to 3 are up, down,
     * left and right; 4 to 7 are the diagonals.
     */
    public static void Move_ToNextCard_WithEmpty(int side)
    {
        switch (side)
        {
            case 0:
                m_nCursorY--;
                if (m_nCursorY < 0)               m_nCursorY = m_GameField[0].length - 1;
            break;
            case 1:
                m_nCursorY++;
                if (m_nCursorY > m_GameField[0].length - 1)   m_nCursorY = 0;
            break;
            case 2:
                m_nCursorX--;
                if (m_nCursorX < 0)               m_nCursorX = m_GameField.length - 1;
            break;
            case 3:
                m_nCursorX++;
                if (m_nCursorX > m_GameField.length - 1)       m_nCursorX = 0;
            break;
            // Diagonal wraps use the column count for both axes, so they depend on a square field
            // such as the 4x4 memory grid. From (0,2), up/left lands on (1,3).
            case 4:// up/left
                m_nCursorY--;
                m_nCursorX--;
                if (m_nCursorX < 0) { m_nCursorX = m_GameField.length - m_nCursorY - 2; m_nCursorY = m_GameField.length -1;}
                if (m_nCursorY < 0) { m_nCursorY = m_GameField.length - m_nCursorX - 2; m_nCursorX = m_GameField.length -1;}
            break;
            case 5:// up/right
                m_nCursorY--;
                m_nCursorX++;
                if (m_nCursorY < 0) { m_nCursorY = m_nCursorX - 1; m_nCursorX = 0;}
                if (m_nCursorX > m_GameField.length - 1) 
                { m_nCursorX = m_nCursorY +1; m_nCursorY = m_GameField[0].length - 1;}
            break;
            case 6://dn/left
                m_nCursorX--;
                m_nCursorY++;
                if (m_nCursorY > m_GameField[0].length - 1)   { m_nCursorY = m_nCursorX + 1;m_nCursorX = m_GameField.length -1;}
                if (m_nCursorX < 0) { m_nCursorX = m_nCursorY - 1; m_nCursorY = 0;}
            break;
            case 7:// dn/right
                m_nCursorX++;
                m_nCursorY++;
                if (m_nCursorY > m_GameField[0].length - 1)   { m_nCursorY = m_GameField.length - m_nCursorX;m_nCursorX = 0;}
                if (m_nCursorX > (m_GameField.length - 1)) 
                { m_nCursorX = m_GameField.length - m_nCursorY;m_nCursorY = 0;}
            break;
            default:
            break;
        }
        
    }
    
    /**
     * Moves the cursor to the nearest existing card in the given direction (0 N, 1 S, 2 W, 3 E, 4
     * NW, 5 NE, 6 SW, 7 SE).
     */
    public static void Move_ToNextCard(int sides)
    {
        int dx=0, dy = 0, steps = 0;
        switch (sides)
        {
            case 0: dy = -1; steps = m_GameField[0].length; break; //N
            case 1: dy = 1; steps = m_GameField[0].length; break; //S
            case 2: steps = m_GameField.length;dx = -1; break; //W
            case 3: steps = m_GameField.length;dx = 1; break; //E
            case 4: // NW
                dx = -1;
                dy = -1;
                steps = m_GameField.length < m_GameField[0].length ? (int)(m_GameField.length) : m_GameField[0].length;
            break;
            case 5: // NE
                dx = 1;
                dy = -1;
                steps = m_GameField.length < m_GameField[0].length ? (int)(m_GameField.length) : m_GameField[0].length;
            break;
            case 6: //SW
                dx = -1;
                dy = 1;
                steps = m_GameField.length < m_GameField[0].length ? (int)(m_GameField.length) : m_GameField[0].length;
            break;
            case 7://SE
                dx = 1;
                dy = 1;
                steps = m_GameField.length < m_GameField[0].length ? (int)(m_GameField.length) : m_GameField[0].length;
            break;
            default:
            break;
        }
        
        int m_nTmpX = m_nCursorX;
        int m_nTmpY = m_nCursorY;
        
        // Only steps - 1 cells are scanned, so the search never wraps back onto the starting cell.
        // Each axis wraps on its own.
        for (int i = 0; i < steps - 1; i++)
        {
            m_nTmpX += dx;
            m_nTmpY += dy;
            if (m_nTmpX < 0)
                                m_nTmpX = m_GameField.length - 1;
            else if (m_nTmpX > m_GameField.length - 1)
                                                     m_nTmpX = 0;

            if (m_nTmpY < 0)
                                m_nTmpY = m_GameField[0].length - 1;
            else if (m_nTmpY > m_GameField[0].length - 1)
                                                           m_nTmpY = 0;

            if (isCardExist(m_GameField[m_nTmpX][m_nTmpY]))
            {
                m_nCursorX = m_nTmpX;
                m_nCursorY = m_nTmpY;
                return;
            }
        }

        // No card was found on the straight line. A horizontal move shifts one column and searches
        // north in it; a vertical move shifts one row and searches west. A diagonal move with no
        // card found leaves the cursor unchanged.
        if (dy == 0)
        {
            m_nCursorX += dx;
            if (m_nCursorX < 0)               
                m_nCursorX = m_GameField.length - 1;
            else if (m_nCursorX > m_GameField.length - 1)      
                m_nCursorX = 0;
            Move_ToNextCard(0);
            return;
        }
        if (dx == 0)
        {
            m_nCursorY += dy;
            if (m_nCursorY < 0)             
                m_nCursorY = m_GameField[0].length - 1;
            else if (m_nCursorY > m_GameField[0].length - 1)   
                m_nCursorY = 0;
            Move_ToNextCard(2);
        }
        
    }
    
    /**
     * Moves the hand to another source when its current spot has no card. Priority is field, then
     * temp stack, then deck stack, then deck. Nothing happens once the game is over or during
     * auto-moving.
     */
    public static void Move_ToExistCard()
    {
        m_bIsWasDblClick = false;
        if ((isGameWin || isGameLosed) || isAutoMoving)
            return;
        boolean _isOK = false;
        switch (m_nHandPos)
        {
            case 0:
                if (!isCardExist(m_GameField[m_nCursorX][m_nCursorY]))
                {
                    // Steps toward the other half of the table: the left half moves right, the
                    // rest moves left. With 7 columns, 7 >> 1 = 3, so columns 0 to 2 step right.
                    Move_ToLastCard(m_nCursorX < (m_GameField.length >> 1) ? 3 : 2, false);
                    if (!isCardExist(m_GameField[m_nCursorX][m_nCursorY]))
                    {
                        // Game 28 uses only temp slot 0 and leaves m_nTempStackPos unchanged. The
                        // break here ends the switch.
                        if (m_nCurrentGame == 28)
                        {
                            if (m_nTempStack[0] != 0)
                            {
                                m_nHandPos = 4;
                                break;
                            }
                        }
                        else if (m_nTempStack != null)
                            for (int i = 0; i < m_nTempStack.length; i++)
                                if (isCardExist(m_nTempStack[i]))
                                {
                                    _isOK = true;
                                    m_nHandPos = 4;
                                    m_nTempStackPos = i;
                                    break;
                                }
                        if (!_isOK)
                        {
                            if (m_nDeckStack != null && m_nCardsInDeckStack > 0)
                                m_nHandPos = 3;
                            else if (m_Deck!= null && m_nCardsLeftInDeck > 0)
                                m_nHandPos = 2;
                        }
                    }
                }
            break;
            case 3:
            // The deck stack position is kept while it still holds cards. Once it is empty the
            // deck is preferred, then the field.
            if (m_nCardsInDeckStack <= 0)
            {
                if (m_nCardsLeftInDeck > 0)
                    m_nHandPos = 2;
                else
                {
                    if (!isCardExist(m_GameField[m_nCursorX][m_nCursorY]))
                    {
                        Move_ToLastCard(m_nCursorX < (m_GameField.length >> 1) ? 3 : 2, false);
                    }
                    if (isCardExist(m_GameField[m_nCursorX][m_nCursorY]))
                    {
                        m_nHandPos = 0;
                    }
                    else if (m_nCurrentGame == 28 && m_nTempStack[0] != 0)
                    {
                        m_nHandPos = 4;
                    }
                }
            }
            break;
        case 4:
            // Stays on the current temp slot while it still holds a card.
            if (m_nCurrentGame == 28 && m_nTempStack[0] != 0
                          ||
                         m_nCurrentGame != 28 && m_nTempStack[m_nTempStackPos] != 0)
                break;
            if (m_nCurrentGame != 28)
                for (int i = 0; i < m_nTempStack.length; i++)
                    if (isCardExist(m_nTempStack[i]))
                    {
                        _isOK = true;
                        m_nHandPos = 4;
                        m_nTempStackPos = i;
                        break;
                    }
            if (!_isOK)
            {
                if (!isCardExist(m_GameField[m_nCursorX][m_nCursorY]))
                {
                    Move_ToLastCard(m_nCursorX < (m_GameField.length >> 1) ? 3 : 2, false);
                }
                if (isCardExist(m_GameField[m_nCursorX][m_nCursorY]))
                {
                    m_nHandPos = 0;
                }
                else if (m_nDeckStack != null && m_nCardsInDeckStack > 0)
                    m_nHandPos = 3;
                else if (m_Deck!= null && m_nCardsLeftInDeck > 0)
                    m_nHandPos = 2;
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Moves the cursor one column left (2) or right (3) and then onto the last card of that
     * column. Sets state 204, which the memory update turns back into 200.
     */
    public static void Move_ToLastCard(int dir, boolean useEmpt)
    {
        m_nInGameState = 204;
        switch (dir)
        {
            case 2:
                // A pending touch move jumps by touchMove_d columns once, and its flag is cleared
                // so the next move is a single step.
                if (isTouchMoveL)
                {
                    m_nCursorX -= touchMove_d;
                    isTouchMoveL = false;
                }
                else
                    m_nCursorX--;

                if (m_nCursorX < 0)               m_nCursorX = m_GameField.length - 1;
                if (useEmpt == false)
                {
                    int n = 0;
                    // Skips columns whose top slot is empty. The search is limited to one pass, so
                    // a table with no cards stops instead of looping.
                    while (!isCardExist(m_GameField[m_nCursorX][0]) && n < m_GameField.length)
                    {
                        n++;
                        m_nCursorX--;

                        if (m_nCursorX < 0)
                            m_nCursorX = m_GameField.length - 1;
                    }
                }
                break;
            case 3:
                if (isTouchMoveR)
                {
                    m_nCursorX += touchMove_d;
                    isTouchMoveR = false;
                }
                else
                    m_nCursorX++;

                if (m_nCursorX > m_GameField.length - 1)      m_nCursorX = 0;
                if (useEmpt == false)
                {
                    int n=0;
                    while (!isCardExist(m_GameField[m_nCursorX][0]) && n < m_GameField.length)
                    {
                        n++;
                        m_nCursorX++;
                        if (m_nCursorX == m_GameField.length)
                            m_nCursorX = 0;
                    }
                }
                break;
            default:
                break;
        }
        // Picks the highest row holding a card, not the first gap. Row 0 is kept when the column
        // is empty.
        m_nCursorY = 0;
        if (m_nCursorX != -1)
            for (int i = 1; i < m_GameField[0].length; i++)
                if (isCardExist(m_GameField[m_nCursorX][i]))
                    m_nCursorY = i;
    }
    
    public static void Move_To_Near_Card()
    {
        if (m_nCursorX != -1)
        {
            for (int i = 0; i <= 7; i++)
            {
                Move_ToNextCard(i);
                if (isCardExist(m_GameField[m_nCursorX][m_nCursorY]))
                    return;
            }
        }
    }
    
    /**
     * Counts only the leading run of cards. Anything after the first empty slot is ignored.
     */
    public static int Cards_In_Stack(byte m_TempStack[])
    {
        int cr = 0;
        for (int i = 0; i < m_TempStack.length; i++)
        {
            if (!isCardExist(m_TempStack[i]))
                return cr;
            cr++;
        }
        return cr;
    }
    /**
     * Counts visible cards within the same leading run as Cards_In_Stack.
     */
    public static int CardsVisible_In_Stack(byte m_TempStack[])
    {
        int cr = 0;
        for (int i = 0; i < m_TempStack.length; i++)
        {
            if (!isCardExist(m_TempStack[i]))
                return cr;
            if (IsCardVisible(m_TempStack[i]))
                cr++;
        }
        return cr;
    }
    public static void Init_Game_Memory()
    {
        m_nCurrentGame = 32;
        Init_Game();
        m_nStartingMoney = m_nAccountMoney;
        // Time shrinks with location. Location 2 gives (95 - 20) * 1000 = 75000.
        m_nPlayedTime = (95 - (m_nLocationIndex * 10)) * 1000;

        m_nCursorX = m_nCursorY = 0;
        m_nSuitStack = null;
        m_nHandStack = null;
        m_GameField = new byte[4][4];
        m_GameFieldHidden = new byte[4][4];
        
        m_nTotal_Cards = 52;
        ResetDeck(13, 4);
        ShuffleDeck();
        
        // 8 pairs: the second half of the deck repeats the first half
        m_nTotal_Cards = 16;
        for (int j = 0; j < m_nTotal_Cards / 2; j++)
                m_Deck[m_nTotal_Cards / 2 +j] = m_Deck[j];
        ShuffleDeck();
        int cc = 0;
        
        for (int i = 0; i < 4; i++)
        {
                for (int j = 0; j < 4; j++)
                {
                    m_GameField[i][j] = cGame.m_Deck[cc++];
                    m_GameFieldHidden[i][j] = 0;
                }
        }
        
        Post_Init_Game();
        
        gp_hand.SetPos(m_nHandX, m_nHandY);
        m_nRepaintTableMode = 1;
    }
   public static void touchMemoryHandPos()
   {
       isCardTouched = false;
       if (m_currentPointerPressedX != -1)
        {
            if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 70, 75, 180, 280))
            {
                // Divisors 46 and 71 are one more than the drawing steps 45 and 70, so every point
                // in the 180 x 280 area maps to index 0 to 3. For example, x = 249 gives (249 -
                // 70) / 46 = 3.
                int xPos = (m_currentPointerPressedX - 70) / 46;
                int yPos = (m_currentPointerPressedY - 75) / 71;

                isCardTouched = true;
                // Any touch inside the grid selects. A touch on a new cell also moves the cursor
                // there first.
                if (m_nCursorX == xPos && m_nCursorY == yPos) {
                        isCardTouched = true;
                } else {
                        m_nCursorX = xPos;
                        m_nCursorY = yPos;
                }
            }
        }
        // The pointer is cleared on every call, so one press is handled only once.
        clearPointer();
       
   }
    public static void Update_Game_Memory()
    {

        // Leaving through key 19 returns early, skipping the back buffer update.
        if (WasKeyPressedEx(19))
        {
            Switch_State(105,false,true);
            return;
        }
        touchInStateTutorial(0, 0, 320, 480);
        switch (m_nInGameState)
        {
            case 200:
                touchMemoryHandPos();
                if (WasKeyPressed_GameControl(4)) {// move right
                        Move_ToNextCard_WithEmpty(3);
                } else if (WasKeyPressed_GameControl(3)) {// move left
                        Move_ToNextCard_WithEmpty(2);
                } else if (WasKeyPressed_GameControl(1)) {// move up
                        Move_ToNextCard_WithEmpty(0);
                } else if (WasKeyPressed_GameControl(2)) {// move down
                        Move_ToNextCard_WithEmpty(1);
                } else if (WasKeyPressed_GameControl(13)) {// move down/left
                        Move_ToNextCard_WithEmpty(6);
                } else if (WasKeyPressed_GameControl(15)) {// move down/right
                        Move_ToNextCard_WithEmpty(7);
                } else if (WasKeyPressed_GameControl(7)) {// move up/left
                        Move_ToNextCard_WithEmpty(4);
                } else if (WasKeyPressed_GameControl(9)) {// move up/right
                        Move_ToNextCard_WithEmpty(5);
                }
                else if (isCardTouched || WasKeyPressedEx(5))
                {
                          // A zero cell is an empty spot left by a matched pair. Selecting it only
                          // plays a character animation.
                          if (m_GameField[m_nCursorX][m_nCursorY] != 0)
                          {
                              SetHandAction(5);
                              m_nInGameState = 206;
                          }else 
                          {   
                              SetCharacterAnim(2);
                          }
                }
            break;
            case 201:
                    calcZoomClip();
                    m_nRepaintTableMode = 2;
                    // -1 in both selection coordinates means no card is open yet.
                    if (m_nSelectedCardX != -1 && m_nSelectedCardY != -1)
                    {
                        // Re-selecting the already open card just records it again. Only a
                        // different cell starts the one-second comparison.
                        if (m_nSelectedCardX != m_nCursorX || m_nSelectedCardY != m_nCursorY)
                        {
                            // second card opened: show it for a second before comparing
                            m_GameField[m_nCursorX][m_nCursorY] = SetVisible(m_GameField[m_nCursorX][m_nCursorY],true);
                            m_nInGameState = 203;
                            Game_Timer_Start(1000L);
                            BackBufferUpdate();
                            return;
                        }
                    }
                    m_nSelectedCardX = m_nCursorX;
                    m_nSelectedCardY = m_nCursorY;
                    m_GameField[m_nSelectedCardX][m_nSelectedCardY] = SetVisible(m_GameField[m_nSelectedCardX][m_nSelectedCardY],true);
                    m_nInGameState = 200;
            break;
            case 203:
                    if (Game_Timer_IsTimeElapsed())
                    {
                            // Rank and suit must both agree, because pairs are duplicates of the
                            // same card. Two cards of the same rank in different suits do not
                            // match.
                            if (GetRank(m_GameField[m_nCursorX][m_nCursorY]) == GetRank(m_GameField[m_nSelectedCardX][m_nSelectedCardY]) &&
                                     GetSuit(m_GameField[m_nCursorX][m_nCursorY]) == GetSuit(m_GameField[m_nSelectedCardX][m_nSelectedCardY]))
                                    {
                                        m_GameField[m_nCursorX][m_nCursorY] = 0;
                                        m_GameField[m_nSelectedCardX][m_nSelectedCardY] = 0;
                                        m_nCardsStored += 2;
                                        StartStarsAnim(0, gp_hand.posX, gp_hand.posY);
                                        SetCharacterAnim(1);
                                        // The game is won when all 16 cards, that is 8 pairs, are
                                        // stored.
                                        if (m_nCardsStored == m_nTotal_Cards)
                                        {
                                            isGameWin = true;
                                        }
                                        Play_Sound(0, 16, 1, true);
                                    }
                                    m_GameField[m_nCursorX][m_nCursorY] = SetVisible(m_GameField[m_nCursorX][m_nCursorY], false);
                                    m_GameField[m_nSelectedCardX][m_nSelectedCardY] = SetVisible(m_GameField[m_nSelectedCardX][m_nSelectedCardY], false);    
                            
                            // Clears the selection whether or not the pair matched, then repaints
                            // a fixed table area.
                            m_nSelectedCardX = m_nSelectedCardY = -1;
                            m_nRepaintX = 87;
                            m_nRepaintY = 42;
                            m_nRepaintW = 125;
                            m_nRepaintH = 182;
                            m_nRepaintTableMode = 2;
                            m_nInGameState = 200;
                    }
            break;
            case 204:
                m_nInGameState = 200;
            break;
            case 206:
               switch (m_nHandAction)
               {
                   case 5://select card
                        m_nInGameState = 201;
                   break;
                   default:
                   break;
               }
               // This check runs after the hand action, so a finished hand animation overrides the
               // move to 201 and returns to navigation.
               if (isHandAnimOver)
                    m_nInGameState = 200;
            break;
            default:
            break;
        }
        BackBufferUpdate();
        
    }

    public static void Paint_Game_Memory(Graphics gr)
    {
        paintGameTable(gr);
        Paint_Game_Statistic(gr, true, true);
        int gx = 70, gy = 75;
        
        // In state 221 only the table and statistics are drawn. Cards and the hand position are
        // skipped.
        if(m_nInGameState == 221)
        {
                return;
        }
        for (int i = 0; i < 4; i++)
        {
                m_nTempI = i;
                for (int j = 0; j < 4; j++)
                {
                    m_nTempJ = j;
                    // The hand is placed from the cell's drawing position, so it follows the
                    // cursor on each paint.
                    if (m_nCursorX == i && m_nCursorY == j)
                    {
                        m_nHandX = gx;
                        m_nHandY = gy;
                        gp_hand.SetPos(m_nHandX, m_nHandY);
                    }

                // Empty cells still advance the row, so the remaining cards keep their grid
                // positions.
                if (!(isCardExist(m_GameField[i][j])))
                        gy += 70;
                else
                {
                        if (!IsCardVisible(m_GameField[i][j]))
                                DrawHiddenCard(gr, gx, gy,true);
                        else
                            DrawCard(gr, m_GameField[i][j], gx, gy, false,true);
                        gy += 70;
                }
                }
                // Columns sit at x = 70 + 45 * i and rows at y = 75 + 70 * j. These match the
                // memory layout in calcCardClip and the touch area.
                gx += 45;
                gy = 75;
        }
    }
}
