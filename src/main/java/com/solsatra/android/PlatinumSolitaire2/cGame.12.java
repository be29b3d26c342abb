package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine
{
	public static int _state;
	
	public static Graphics _g;
    
    // Free cells
    public static byte[] m_nTempStack;
    public static int m_nTempStackPos;

    // The finish stacks
    public static byte[][] m_nSuitStack;
    public static int m_nSuitStackPos;
    
    public static int m_nTotal_Cards;

    // Game field - Common stacks
    static int m_nCardsLeftInDeck; // Cards left in the deck
    static byte[][] m_GameField;
    
    // Gamefield coordinates
    static int m_nCursorX;
    static int m_nCursorY;
    public static int m_nStackLastCard_Y;

    // The deck
    public static byte[] m_Deck;

    // Deck stack (randoms cards during the game)
    public static byte[] m_nDeckStack;
    public static int m_nCardsInDeckStack;

    // Hand Stack (hand's content)
    public static byte[] m_nHandStack;
    public static int m_nCardsInHandStack;
    
    public static int m_nHandPos; // 0: GameField, 1: SuitStack, 2: Deck, 3: Deck Stack, 4: Temp, 5: Hand
    public static int m_nHandStackFirstX;

    // Start time in seconds of each game in the time attack mode
    static short m_TimeAttackStartTime[] = {
	    8 * 60,
	    220,
	    280,
	    210,
	    600,
	    150,
	    270,
	    480,
        960,
        660,
        1200,
        360
	};

    public static long m_nIdleTime;
	public static int m_nPlayedTime;
    static int m_nGameType;
    public static int m_nCardsStored;
    public static boolean isBetSecured;

    // Tutorial info
    public static boolean m_bTutorialMode;
    static int m_nTutorSelectedCardX;
    static int m_nTutorSelectedCardY;
    static int m_nTutorSelectedCardX2;
    static int m_nTutorSelectedCardY2;
    public static boolean isShowNextCombination;
    
    // Sprites
    public static ASpriteEx[] sprites;

    static int m_nTempI; // Indices of the card being drawn, for the tutorial highlight
    static int m_nTempJ; // -- || -- 
    
    public static int m_nInGameState;
    public static int m_nCurrentGame;
    public static byte[] m_aryGlobalSettings;

    // Card size setting
    static int m_nCardSize; // 0, 1 or 2
    public static int m_nCardStackHideOffset; // Offset of the collapsed part of a card stack
    
    // Undo/Redo vars
    public static boolean m_bUndoRedoOperation;
    public static boolean m_bIsSameCardPlace;
    
    // Zoom Card vars
    public static boolean m_bZoomVisible;
    public static int m_nZoomCardX;
    public static int m_nZoomStep;
    public static int m_nZoomFrame;
    
    // Game mode
    static boolean isGameModeTimeAttack;

    // This function is used in order to draw a certain card stack
    public static void DrawCardStack(Graphics g,byte[] cardStack,int pos_X,int pos_Y,int cardStep,int maxCardDraw,int type,int cardSelected)
    {
        // An empty stack draws nothing.
        if (isCardExist(cardStack[0]))
        {
            int cardInStack = 0;
            int numOfCards = 0;
            
            // A 0 entry ends the stack, so cards after the first empty slot are neither counted
            // nor drawn. cardInStack counts all cards, numOfCards only the visible ones.
            for (int i = 0; i < cardStack.length; i ++)
            {
                if (cardStack[i] != 0)
                {
                    cardInStack ++;
                    
                    if (IsCardVisible(cardStack[i]))
                    {
                        numOfCards ++;
                    }
                }
                else
                {
                    break;
                }
            }

            // The collapsed part moves away from the selection. A selection in the upper half of
            // the visible cards switches to collapsing the bottom (type 1), and one in the lower
            // half to collapsing the top (type 0). Type 2 is never changed.
            if (cardSelected != -1)
            {
                if (cardSelected < (numOfCards >> 1))
                {
                    if (type == 0)
                    {
                        type = 1;
                    }
                }
                else
                {
                    if (type == 1)
                    {
                        type = 0;
                    }
                }
            }
            
            if (numOfCards <= maxCardDraw)
            {
                for (int i = 0; i < cardInStack; i++)
                {
                    // DrawHiddenCard compares m_nTempI and m_nTempJ with the tutorial target, so
                    // they must hold the current card's indices before it is called.
                    m_nTempJ = i;
                    
                    boolean isFull = false;
                    
                    if (i == cardInStack - 1)
                    {
                        isFull = true;
                    }
                    
                    if (IsCardVisible(cardStack[i]))
                    {
                        boolean isSel = false;
                        
                        if (i == cardSelected)
                        {
                            isSel = true;
                        }
                        
                        DrawCard(g, cardStack[i], pos_X, pos_Y, isSel, isFull);

                        pos_Y += cardStep;
                    }
                    else
                    {
                        DrawHiddenCard(g, pos_X, pos_Y, isFull);
                        // Hidden cards overlap more tightly, at one third of cardStep, e.g. 10
                        // pixels for a step of 30 or 31.
                        pos_Y += cardStep / 3;
                    }
                }
            }
            else
            {
                int start = 0;
                int line_w = 40;
                if (m_nCardSize == 1) line_w = 33;

                // This cannot run past the stack, because this branch needs more visible cards
                // than maxCardDraw, so a visible card is reached first.
                while (false == IsCardVisible(cardStack[start]))
                {
                    DrawHiddenCard(g, pos_X, pos_Y, false);
                    pos_Y += (cardStep / 3);
                    start ++;
                }

                if (type == 2)
                {
                    int nStackPointer = 0;
                    
                    for (int i = start; i < cardInStack; i ++)
                    {
                        m_nTempI = i;
                        
                        int nIndexEnd = cardInStack - 1;
                        
                        if ( i == (start + 1) && // Draw the top arrow !
                    		i < nIndexEnd && (m_nCardStackHideOffset + maxCardDraw) < numOfCards)
                        {
                            // Display arrow to show we collapsed the stack from the top
                            sprites[11].PaintFrame(g, m_nCardSize, pos_X, pos_Y, 0);
                            
                            g.setColor(0x878787);
                            g.drawLine(pos_X + 1, pos_Y + 3, pos_X + line_w, pos_Y + 3);
                            
                            pos_Y += (cardStep >> 1);

                            // Jumping i skips the middle of the stack. After the loop's i++, the
                            // next card drawn is index cardInStack - maxCardDraw -
                            // m_nCardStackHideOffset + 1. With 20 cards, 6 shown and an offset of
                            // 2, that is card 13.
                            i = cardInStack - maxCardDraw - m_nCardStackHideOffset;
                            
                            if (m_nCardsInHandStack == 0)
                                Draw_Column_UpArrow(_g);
                        }
                        else if (nStackPointer >= (maxCardDraw - 1) && i != nIndexEnd && m_nCardStackHideOffset > 0)
                        {
                            // Display arrow to show we collapsed the stack
                            sprites[11].PaintFrame(g, m_nCardSize, pos_X, pos_Y, 0);
                            
                            g.setColor(0x878787);
                            g.drawLine(pos_X + 1, pos_Y + 3, pos_X + line_w, pos_Y + 3);
                            
                            pos_Y += (cardStep >> 1);

                            // After the loop's i++, only the last card is drawn below this arrow,
                            // so the bottom of the stack stays visible however far it is scrolled.
                            i = cardInStack - 2;
                        }
                        else
                        {
                            boolean isSel = false;
                            
                            if (i == cardSelected)
                            {
                                isSel = true;
                            }
                            
                            boolean isFull = false;
                            
                            if (i == cardInStack - 1)
                            {
                                isFull = true;
                            }
                            
                            DrawCard(g, cardStack[i], pos_X, pos_Y, isSel, isFull);

                            pos_Y += cardStep;
                    		nStackPointer ++;

                            // Remember the position of the last card and draw the down arrow
                            if (i == cardInStack - 1 && m_nCardsInHandStack == 0)
                            {
                                // pos_Y has already been advanced by cardStep, so this is the top
                                // of the last card plus 66.
                                m_nStackLastCard_Y = pos_Y+66- cardStep;
                                Draw_Column_DnArrow(_g);
                            }
                        }
                    }
                }
                else
                {
                    for (int i = start; i < cardInStack; i ++)
                    {
                        // Display arrow to show we collapsed the stack from mid to bottom
                        if (type == 0 && i == (start + 1) && i < cardInStack - 1)
                        {
                            sprites[11].PaintFrame(g, m_nCardSize, pos_X, pos_Y, 0);
                            g.setColor(0x878787);
                            g.drawLine(pos_X + 1, pos_Y + 3, pos_X + line_w, pos_Y + 3);
                            
                            pos_Y += (cardStep >> 1);

                            // After i++, the last maxCardDraw - 1 cards are drawn. With 15 cards
                            // and 6 shown, that is cards 10 to 14.
                            i = cardInStack - maxCardDraw;
                            
                            if (_state == 27 && numOfCards >= ((maxCardDraw << 1) - 2) && m_nCardsInHandStack == 0)
                                Draw_Column_UpArrow(_g);
                        }
                        
                        else if (type == 1
                        		&& i == (start + maxCardDraw - 1) && i != cardInStack - 1)
                        {
                            sprites[11].PaintFrame(g, m_nCardSize, pos_X, pos_Y, 0);
                            
                            g.setColor(0x878787);
                            g.drawLine(pos_X + 1, pos_Y + 3, pos_X + line_w, pos_Y + 3);
                            
                            pos_Y += (cardStep >> 1);
                            // Cards start to start + maxCardDraw - 2 were drawn above the arrow;
                            // after i++ only the last card follows it.
                            i = cardInStack - 2;
                        }
                        else
                        {
                            boolean isSel = false;
                            
                            if (i == cardSelected)
                            {
                                isSel = true;
                            }
                            
                            DrawCard(g, cardStack[i], pos_X, pos_Y, isSel, true);
                            
                            pos_Y += cardStep;
                        }
                    }
                }
            }
        }
    }
    //// END DrawCardStack

    public static void DrawHiddenCard(Graphics g,int pos_X,int pos_Y, boolean isLastCard)
    {
        // This writes the shared size field, so in state 30 the size stays 2 for every later draw,
        // not only for this card.
        if (_state == 30)
        {
            m_nCardSize = 2;
        }
        
        int nFrame = 10 + (m_nCardSize << 1);
        
        if (!isLastCard)
        {
            int nNextFrame = nFrame + 1;
        }
        
        // Frame pairs per size are 10/11, 12/13 and 14/15. The even frame is used for the last
        // card of a stack, the odd one for cards covered by others.
        if (m_nCardSize == 0)
        {
            nFrame = (isLastCard) ? 10 : 11;
        }
        else if (m_nCardSize == 2)
        {
            nFrame = (isLastCard) ? 14 : 15;
        }
        else
        {
            nFrame = (isLastCard) ? 12 : 13;
        }
        
        sprites[12].PaintFrame(g, nFrame, pos_X, pos_Y, 0);
        
        if (true == m_bTutorialMode && false == isShowNextCombination &&
        ((m_nTempI == m_nTutorSelectedCardX && m_nTempJ == m_nTutorSelectedCardY) ||
        (m_nTempI == m_nTutorSelectedCardX2 && m_nTempJ == m_nTutorSelectedCardY2)))
        {
            int nFrame2 = -7 * m_nCardSize + 5;
            
            sprites[18].PaintFrame(g, nFrame2, pos_X, pos_Y, 0);
        }
    }
    //// END DrawHiddenCard

    public static void ShowZoomCard()
    {
        int nZoomCardValue = -1;

        switch (m_nHandPos)
        {
            case 0:
                    // Game 26 stores the field row first, so its indices are swapped.
                    if (m_nCurrentGame == 26)
                    {
                        nZoomCardValue = (int)m_GameField[m_nCursorY][m_nCursorX];
                    }
                    else
                    {
                        nZoomCardValue = (int)m_GameField[m_nCursorX][m_nCursorY];
                    }
                    break;
        
            case 1:
                    if (Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) > 0)
                    {
                        nZoomCardValue = (int)m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1];
                    }
                    break;
        
            case 2:
                    if (m_nCardsLeftInDeck > 0)
                    {
                        if (m_nCurrentGame == 26)
                        {
                            // The deck is dealt from the front. With 52 cards and 10 left, the top
                            // card is at index 42.
                            nZoomCardValue = (int)m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
                        }
                        else
                        {
                            return;
                        }
                    }
                    break;
        
            case 3:
                    if (m_nCardsInDeckStack > 0)
                    {
                        nZoomCardValue = (int)m_nDeckStack[m_nCardsInDeckStack - 1];
                    }
                    break;
        
            case 4:
                    nZoomCardValue = (int)m_nTempStack[m_nTempStackPos];
                    break;
                    
            case 5:
                    nZoomCardValue = (int)m_GameField[m_nCursorX][m_nCursorY];
                    break;
                    
            default:
                    return;
        }
        
        if (nZoomCardValue != -1)
        {
            if (IsCardVisible(nZoomCardValue))
            {
                if (GetRank(nZoomCardValue) == 14)
                {
                    // Rank 14 has no per-suit frame: suits 0 and 1 use frame 53, other suits frame
                    // 52.
                    m_nZoomFrame = (GetSuit(nZoomCardValue) < 2) ? 53: 52;
                }
                else
                {
                    // There are 13 frames per suit, e.g. suit 2, rank 5 gives frame 31.
                    m_nZoomFrame = GetSuit(nZoomCardValue) * 13 + GetRank(nZoomCardValue);
                }
                
                m_bZoomVisible = true;
                // The card slides in from x 340 by 5 per update and stops at 295, after 9 updates.
                m_nZoomCardX = 340;
                m_nZoomStep = -5;
            }
        }
    }
    //// END ShowZoomCard

    public static void HideZoomCard(boolean bFastHide)
    {
        if (bFastHide)
        {
            m_bZoomVisible = false;
        }
        else
        {
            m_nZoomStep = 5;
        }
    }
    //// END HideZoomCard

    public static void UpdateZoomCard()
    {
        // The zoomed card is shown only when enabled in the settings
        if (m_bZoomVisible == false && 
        	m_nGameType != 3 &&
        	m_bTutorialMode == false &&
        	m_nIdleTime >= 60 &&
        	_state >= 20 && _state < 34 &&
        	m_nInGameState == 200 &&
        	m_aryGlobalSettings[7] != 0)
        {
            ShowZoomCard();
        }
        else
        {
            if (m_bZoomVisible == true)
            {
                // State 34 keeps an already visible card, but a new one is only shown below 34.
                if (_state >= 20 && _state <= 34)
                {
                    // Hiding starts only after the slide-in has finished (step 0). Outside states
                    // 20 to 34 the card disappears at once.
                    if (m_nIdleTime < 60 && m_nZoomStep == 0)
                    {
                        HideZoomCard(false);
                    }
                }
                else
                {
                    HideZoomCard(true);
                }
                
                // While hiding, x grows by 5 per update; once past 340 the card is no longer
                // visible.
                m_nZoomCardX += m_nZoomStep;
                
                if (m_nZoomCardX <= 295)
                {
                    m_nZoomStep = 0;
                }
                else if (m_nZoomCardX > 340)
                {
                    m_bZoomVisible = false;
                }
            }
        }
    }
    //// END UpdateZoomCard

    public static void DrawZoomCard(Graphics g)
    {
        // Frame 54 is painted first and the card frame over it, both 40 pixels left of
        // m_nZoomCardX.
        sprites[49].PaintFrame(g, 54, m_nZoomCardX - 40, 416, 0);
        sprites[49].PaintFrame(g, m_nZoomFrame, m_nZoomCardX - 40, 416, 0);
    }

    public static void DrawDeck(Graphics g,int pos_X,int pos_Y, int nCounterAlign)
    {
        int nFrame = 10 + (m_nCardSize << 1);
        int nAlignX = 0, nAlignY = 0;
        int iAlign = 0;

        // -1 draws no counter. 1 puts it 2 pixels left of the deck and half the deck frame's
        // height down, with alignment 10. Any other value draws it at the deck position with
        // alignment 0.
        if (nCounterAlign != -1)
        {
            switch (nCounterAlign)
            {
            case 1:
                nAlignX = -2;
                nAlignY = sprites[12].GetFrameHeight(nFrame) >> 1;
                iAlign = 10;
                break;
            }
            
            // The counter is painted before the deck, so the deck frame covers any overlapping
            // part.
            sprites[22].DrawString(g, "" + m_nCardsLeftInDeck, pos_X + nAlignX, pos_Y + nAlignY, iAlign);
        }
        
        sprites[12].PaintFrame(g, nFrame, pos_X, pos_Y, 0);
    }
    //// END DrawDeck

    public static void DrawDeckRerack(Graphics g,int pos_X,int pos_Y)
    {
        sprites[18].PaintFrame(g, 4, pos_X, pos_Y, 0);
    }
    //// END DrawDeckRerack

    public static void TakeCard()
    {
        try
        {
            int tCard = -1;
            // The undo state is saved before anything changes. A failing step is swallowed by the
            // catch below and leaves earlier changes in place.
            saveUndo(1, true);
            
            if (m_nHandPos == 0)
            {
                m_nHandStack[m_nCardsInHandStack++] = m_GameField[m_nCursorX][m_nCursorY];
                tCard = (int) m_GameField[m_nCursorX][m_nCursorY];
                m_GameField[m_nCursorX][m_nCursorY] = 0;
                
                // Keep the cursor index in range
                if (m_nCursorY > 0)
                    --m_nCursorY;
            }
            else if (m_nHandPos == 3)
            {
                m_nHandStack[m_nCardsInHandStack++] = m_nDeckStack[m_nCardsInDeckStack - 1];
                
                tCard = (int) m_nDeckStack[m_nCardsInDeckStack - 1];
                m_nDeckStack[m_nCardsInDeckStack - 1] = 0;
                m_nCardsInDeckStack--;
            }
            else if (m_nHandPos == 4)
            {
                m_nHandStack[m_nCardsInHandStack++] = m_nTempStack[m_nTempStackPos];
                tCard = m_nTempStack[m_nTempStackPos];
                m_nTempStack[m_nTempStackPos] = 0;
            }
            else if (m_nHandPos == 1) // When you take last card (or any from finish stack)
            {
                m_nHandStack[m_nCardsInHandStack++] = m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1];
                tCard = (int) m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1];
                m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1] = 0;
                
                // Don't remove card from results if we are in Undo/Redo operation
                if (m_bUndoRedoOperation == false)
                {
                    --m_nCardsStored;
                }
            }

            // Called for every hand position, with -1 when nothing was taken.
            bonusInfoEvents(2, tCard, -1); // Take card
        }
        catch (Throwable ex) {}
    } // TakeCard
    
    public static void ResetGameStatistic()
    {
        // Reset game statistic information
	    if (isGameModeTimeAttack && m_nGameType == 0) {
	    	// The table holds seconds for games 20 to 31 and is converted to milliseconds, e.g.
	    	// game 20 starts at 480000.
	    	m_nPlayedTime = m_TimeAttackStartTime[m_nCurrentGame - 20] * 1000;
	    } else {
	    	m_nPlayedTime = 0;
	    }
		m_nCardsStored = 0;
		isBetSecured = false;
    }

    // Put one card to pos sent from user
    public static void PutOneCard(boolean isReverse, boolean bUndo)
    {
        // Save the Undo state only when asked
        if (bUndo)
        {
            saveUndo(2, true);
        }
        
        byte cardToPut = 0;
        
        if (m_nCardsInHandStack > 0)
        {
            // If the cursor slot already holds a card, the new card goes one slot above it.
            if (isCardExist(m_GameField[m_nCursorX][cGame.m_nCursorY]))
            {
                cGame.m_nCursorY++;
            }

            --m_nCardsInHandStack;

            // The hand state is cleared as soon as the last card leaves, before that card is
            // placed.
            if (m_nCardsInHandStack == 0)
            {
                m_nHandStackFirstX = -1;
                SetHandAction(-1);
            }
            
            if (isReverse == false)
            {
                cardToPut = m_nHandStack[m_nCardsInHandStack];
                m_GameField[m_nCursorX][cGame.m_nCursorY] = cardToPut;   
            }
            else
            {
                // Reverse order places the bottom hand card and shifts the rest down one. After
                // the decrement, the loop reads up to the old top slot, which is then cleared.
                cardToPut = m_nHandStack[0];
                m_GameField[m_nCursorX][cGame.m_nCursorY] = cardToPut;
                
                for (int i = 0; i < m_nCardsInHandStack; i ++)
                {
                    m_nHandStack[i] = m_nHandStack[i+1]; // Re-order the stack
                }
            }

            m_nHandStack[m_nCardsInHandStack] = 0;
            
            Move_ToLastCard(1, false);
        }
        
        // Called even with an empty hand, with cardToPut 0.
        bonusInfoEvents(1 , cardToPut ,-1); // Put card
    } // PutOneCard

    // Put all cards to selected place
    public static void PutAllCards(boolean isReverse)
    {
        try
        {
            // One undo entry covers the whole move, so PutOneCard is told not to save its own.
            saveUndo(2, true);
            
            if (m_nHandPos == 0) // Game field columns
            {
                // Mark when the cards are put back to the column they were taken from
                if(m_nHandStackFirstX == m_nCursorX)
                    m_bIsSameCardPlace = true;
                
                while (m_nCardsInHandStack > 0)
                {
                    PutOneCard(isReverse, false);
                }
                
                m_bIsSameCardPlace = false;
            }
            else if (m_nHandPos == 3)
            {
                // Only one card goes onto the deck stack, whatever the hand holds; a free cell
                // below takes one card the same way.
                m_nDeckStack[m_nCardsInDeckStack++] = m_nHandStack[--m_nCardsInHandStack]; // Put one card
                
                // The flag is true only while the bonus event is handled and is reset right after.
                m_bIsSameCardPlace = m_nHandStackFirstX <= -2; // Take, put, take, put etc
                
                bonusInfoEvents(1 , -1 , -1);  // Put last card
                
                m_bIsSameCardPlace = false;
            }
            else if (m_nHandPos == 1)
            {
                SetCharacterAnim(1);
                // Put all cards in the finish stack
                while (m_nCardsInHandStack > 0)
                {
                    if (_state == 29)
                        Play_Sound(0, 16, 1, true);

                    // Each card placed on a finish stack adds one to m_nCardsStored. The hand's
                    // top card goes on first.
                    ++m_nCardsStored;
                    
                    m_nCardsInHandStack--;
                    
                    m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos])] = m_nHandStack[m_nCardsInHandStack];
                    
                    m_nHandStack[m_nCardsInHandStack] = 0;
                    
                    m_bIsSameCardPlace = m_nHandStackFirstX <= -2;
                    
                    bonusInfoEvents(1 , (int)m_nSuitStack[m_nSuitStackPos][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1], m_nSuitStackPos);  // Put card
                    
                    m_bIsSameCardPlace = false;
                }
            }
            else if (m_nHandPos == 4)
            {
                m_nTempStack[m_nTempStackPos] = m_nHandStack[--m_nCardsInHandStack];
                
                m_nHandStack[m_nCardsInHandStack] = 0;
                
                m_bIsSameCardPlace = m_nHandStackFirstX <= -2;
                
                bonusInfoEvents(1 , -1 ,m_nTempStackPos);  // Put one card
                
                m_bIsSameCardPlace = false;
            }
            
            // The hand's origin column is forgotten after every put.
            m_nHandStackFirstX = -1;
        }
        catch (Throwable ex) {}
    } // PutAllCards

    /**
     * cardDN is the card being moved, cardUP the top of the destination. Only rank 11 may go onto
     * an empty column. Suits summing to 1 or 5 (0 with 1, 2 with 3) count as one colour, so only
     * the other suit pairs may stack.
     */
    public static boolean isCanPutCardSolitaireType(int cardDN, int cardUP)
    {
        // A hidden card can't take another card
        if (isCardExist(cardUP) && IsCardVisible(cardUP) == false)
        {
            return false;
        }

        // If it's king and the dest is empty
        if (GetRank(cardDN) == 11 && !isCardExist(cardUP))
        {
            return true;
        }
        else if (GetSuit(cardUP) != GetSuit(cardDN))
        {
            int cardSum = GetSuit(cardUP) + GetSuit(cardDN);

            // Game 27 also allows rank 12 on rank 0. In other games nothing may be put on rank 12.
            if(m_nCurrentGame == 27)
            {
                if (GetRank(cardDN) == 12 && GetRank(cardUP) == 0 && (cardSum != 1 && cardSum != 5))
                {
                    return true;
                }
            }
            else
            {
                if (GetRank(cardUP) == 12)
                {
                    return false;
                }
            }
            // In this case, it's automatically invalid for Black stack
            if (GetRank(cardUP) - GetRank(cardDN) == 1 && (cardSum != 1 && cardSum != 5))
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isCanPutCardFlowerGarden(int cardDN, int cardUP)
    {
        // Any existing card may go onto an empty column, and suit is never checked. Otherwise the
        // card must be one rank below cardUP, and nothing goes on rank 12.
        if (isCardExist(cardDN) && !isCardExist(cardUP))
        {
            return true;
        }
        else if (GetRank(cardUP) == 12)
        {
            return false;
        }
        else if (GetRank(cardUP) - GetRank(cardDN) == 1)
        {
            return true;
        }
        return false;
    }

    public static boolean isCanPutCardBlindAlleys()
    {
        // Needs a non-empty hand. The hand's top card is compared with the card under the cursor,
        // and an empty column accepts anything.
        int cardUP = m_GameField[m_nCursorX][m_nCursorY];
        int cardDN = m_nHandStack[m_nCardsInHandStack - 1];

        // A hidden card can't take another card
        if (isCardExist(cardUP) && IsCardVisible(cardUP) == false)
        {
            return false;
        }
        
        // Check for empty stack
        if (!isCardExist(cardUP))
            return true;
        
        if (GetSuit(cardUP) != GetSuit(cardDN))
        {
            int cardSum = GetSuit(cardUP) + GetSuit(cardDN);
            
            if (GetRank(cardUP) - GetRank(cardDN) == 1 && (cardSum != 1 && cardSum != 5))
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isCanPutCardFreeCell()
    {
        int cardUP = 0;
        int cardDN = 0;
        
        // A column counts as empty when its slot 0 is empty, and then any hand fits.
        if (!isCardExist(m_GameField[m_nCursorX][0]))
            return true;
        
        // take the first card
        cardUP = m_GameField[m_nCursorX][m_nCursorY];

        // Take the bottom hand card 
        cardDN = m_nHandStack[m_nCardsInHandStack - 1]; 

        if (GetSuit(cardUP) != GetSuit(cardDN))
        {
            int cardSum = GetSuit(cardUP) + GetSuit(cardDN);
            
            // In this case, it's automatically invalid for Black stack
            if (GetRank(cardUP) - GetRank(cardDN) == 1 && (cardSum != 1 && cardSum != 5))
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isCanPutCardGuardsCollarBlackHole(int cardDN)
    {
        int rankUP = GetRank(m_GameField[m_nCursorX][m_nCursorY]);
        int rankDN = GetRank(cardDN);

        // Rank may go one up or one down regardless of suit, and wraps between 12 and 0.
        if(Math_Abs(rankUP - rankDN) == 1 || (rankUP == 12 && rankDN == 0) || (rankDN == 12 && rankUP == 0))
        {
            return true;
        }
        return false;
    }
    
    public static boolean isCanPutCardSpider(int cardMove, int cardUP, boolean checkSuite)
    {
        // When the column is empty, don't check the rank and suit
        if (cardUP == 0) return true;

        if(!IsCardVisible(cardUP))
        {
            return false;
        }

        // Rank 11 may not go on rank 12, although the ranks differ by one.
        if (GetRank(cardUP) == 12 && (GetRank(cardMove) == 11))
        {
            return false;
        }
        
        if (GetRank(cardUP) - GetRank(cardMove) == 1)
        {
            if (checkSuite)
            {
                return (GetSuit(cardUP) == GetSuit(cardMove));
            }
            
            return true;
        }

        // Check if we can put ace to king
        if (GetRank(cardUP) == 0 && GetRank(cardMove) == 12)
        {
            // Wraps: rank 12 may go onto rank 0, with the same suit rule.
            if (checkSuite)
                return (GetSuit(cardUP) == GetSuit(cardMove));
            return true;
        }
        return false;
    }

    /**
     * The limit is 1, plus one per empty free cell, plus one per empty column beyond the first.
     * With 2 empty free cells and 3 empty columns it is 1 + 2 + 2 = 5. Assumes 4 free cells and 8
     * columns.
     */
    public static int FreeCell_MaxInHand()
    {
        int m_nMaxInHand = 1;
        int m_nColumnsEmpty = 0;
        
        for (int p = 0; p < 4; p ++)
        {
            if (m_nTempStack[p] == 0)
                m_nMaxInHand ++;
        }
        for (int p = 0; p < 8; p ++)
        {
            if (m_GameField[p][0] == 0)
                m_nColumnsEmpty ++;
        }
        
        if (m_nColumnsEmpty > 1)
        {
            m_nMaxInHand += m_nColumnsEmpty - 1;
        }
        
        return m_nMaxInHand;
    }
} // cGame
