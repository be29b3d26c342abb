package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine {
    static byte[][]  m_GameField; // 10
    public static byte[][] m_GameFieldHidden;
    public static byte[][]   m_nSuitStack; // 8
    public static int       m_nCardsStored;
    public static byte[]    m_nDeckStack;
    public static int       m_nCardsInDeckStack;
    public static byte[]    m_nHandStack; // 13
    public static int       m_nCardsInHandStack;
    public static byte      m_nTmpHandCard;

    static int       m_nCardSize;
    public static int       m_nHandPos;
    public static int       m_nHandX;
    public static int       m_nHandY;
    static int       m_nCursorX;
    static int       m_nCursorY;
    public static GLLibPlayer gp_hand;

    public static boolean isMoveHandInited;
    public static boolean isHandAnimOver;

    public static int m_nHandAction;

    static int   m_nCardsLeftInDeck;
    public static int   m_nInGameState;

    public static byte[] m_Deck;
    public static int m_nTotal_Cards;

    public static boolean isCardTouched;
    public static boolean isCardDelayTouched;
    public static boolean isGameLosed;
    public static boolean isGameWin;
    public static int m_nNextCombinationX,  m_nNextCombinationX2;
    public static int  m_nNextCombination, m_nNextCombination2;
    public static int m_nNextCombinationLastPos;
    public static boolean isShowNextCombination;
    public static  int m_nRepaintTableMode;

    public static boolean isAdvancedAutoMove;
	public static ASpriteEx [] sprites;
	static int m_nTempI,m_nTempJ;

    // Empire related var
    static int  m_nSelectedCardX;
    static int  m_nSelectedCardY;

    public static int m_nCurrentGame;

    static int m_currentPointerPressedX;
    static int m_currentPointerPressedY;

    public static boolean isAutoMoving;

    public static int m_nEmpireSuitFlag;
    public static boolean m_bBonusEmpireClearAll;
    static boolean m_bBonusEmpireEmptyRow;

    public static void Update_Game_Empire()
    {
        touchInStateTutorial(0, 0, 320, 480);
	// Checked before any game state, so this key always leaves the game for state 105.
	if(WasKeyPressedEx(19))
	{
            Switch_State(105,false,true);
            return;
	}
        switch (m_nInGameState)
        {
            case 200: //iGame_INGAME

                // advanced auto move check
                if (isAutoMoving)
                {
                    m_nInGameState = 214;//iGame_Demo;
                    return;
                }

                touchEmpireHandPos();
                cardDelayTouched();
                
                // Touches and key 5 both skip navigation and go to the else branch, which performs
                // the action at the hand position.
                if (!isCardTouched && !WasKeyPressedEx(5))
                {
                    if (WasKeyPressed_GameControl(4))
                    {
                        if (m_nHandPos == 0)
                        {
                            if (m_nCursorX == 4)
                            {
                                m_nCursorX = -1;
                            }
                            else if (m_nCursorX == 9)
                            {
                                m_nCursorX = 4;
                            }
                            else if (m_nCursorX == 14)
                            {
                                m_nCursorX = 9;
                            }
                            Move_ToLastCard(3, true);
                        }
                    }
                    else if (WasKeyPressed_GameControl(3))
                    {
                        if (m_nHandPos == 0)
                        {
                            if (m_nCursorX == 0)
                            {
                                m_nCursorX = 5;
                            }
                            else if (m_nCursorX == 5)
                            {
                                m_nCursorX = 10;
                            }
                            else if (m_nCursorX == 10)
                            {
                                m_nCursorX = 15;
                            }
                            Move_ToLastCard(2, true);
                        }
                    }
                    else if (WasKeyPressed_GameControl(1))
                    {
                        if (m_nHandPos == 0)
                        {
                            if (m_nCursorX >= 5)
                            {
                                m_nCursorX-=5;
                            }
                            else
                            {
                                // Top row moving up: with an empty hand, more than 3 cards still
                                // in play, and a non-empty deck, the hand jumps to the deck stack
                                // (3) if it shows a card, or otherwise to the deck (2). If
                                // m_nCardsStored is 0, neither branch runs and the cursor stays
                                // put. In all other cases the cursor wraps to the bottom row.
                                if (m_nCardsInHandStack <= 0 && (m_nCardsStored + m_nCardsLeftInDeck > 3) && (m_nCardsLeftInDeck != 0))
                                {
                                    if (m_nCardsStored > 0 && m_nDeckStack[0] != 0)
                                    {
                                        m_nHandPos = 3;
                                    }
                                    else if (m_nCardsStored > 0 && m_nCardsLeftInDeck > 0)
                                    {
                                        m_nHandPos = 2;
                                    }

                                }
                                else
                                {
                                    m_nCursorX += 10; 
                                 }  
                            }                            
                        }
                        else if (m_nHandPos == 2 || m_nHandPos == 3)
                        {
                            m_nHandPos = 0;
                            m_nCursorX = 12;
                        }
                        m_nInGameState = 204;//iGame_MoveToPlace;  
                    }
                    else if (WasKeyPressed_GameControl(2))
                    {
                        if (m_nHandPos == 0)
                        {
                            if (m_nCursorX < 10)
                            {
                                m_nCursorX+=5;
                            }
                            else
                            {
                                // Mirror of the upward case. The bottom row either jumps to the
                                // deck positions or wraps to the top row with -10.
                                if (m_nCardsInHandStack <= 0 && (m_nCardsStored + m_nCardsLeftInDeck > 3) && (m_nCardsLeftInDeck != 0))
                                {
                                    if (m_nCardsStored > 0 && m_nDeckStack[0] != 0)
                                    {
                                        m_nHandPos = 3;
                                    }
                                    else if (m_nCardsStored > 0 && m_nCardsLeftInDeck > 0)
                                    {
                                        m_nHandPos = 2;
                                    }

                                }
                                else
                                {
                                    m_nCursorX -= 10;
                                }                                
                            }
                        }
                        else if (m_nHandPos == 2 || m_nHandPos == 3)
                        {
                            m_nHandPos = 0;
                            m_nCursorX = 2;
                        }
                        m_nInGameState = 204;//iGame_MoveToPlace;
                    }
                    else if (WasKeyPressedEx(7))
                    {
                        if (m_nHandPos == 0)
                        {
                            // Diagonal step on a 5-wide grid: -6 is one row up and one column
                            // left. Edge cells are remapped to fixed cells, and cells 4 and 10 do
                            // not move. The three other diagonal keys below use +/-4 and +6 in the
                            // same way.
                            switch (m_nCursorX)
                            {
                                case 0:case 1:case 2:
                                    m_nCursorX += 12;
                                    break;
                                case 3:
                                    m_nCursorX = 9;
                                    break;
                                case 4:case 10:
                                    break;
                                case 5:
                                    m_nCursorX = 11;
                                    break;
                                default:
                                    m_nCursorX -= 6;
                                    break;
                            }
                            m_nInGameState = 204;//iGame_MoveToPlace;
                        }
                    }
                    else if (WasKeyPressedEx(9))
                    {
                        if (m_nHandPos == 0)
                        {
                            switch (m_nCursorX)
                            {
                                case 0:case 14:
                                    break;
                                case 1:
                                    m_nCursorX = 5;
                                    break;
                                case 2:case 3:case 4:
                                    m_nCursorX += 8;
                                    break;
                                case 9:
                                    m_nCursorX = 13;
                                    break;
                                default:
                                    m_nCursorX -= 4;
                                    break;
                            }
                            m_nInGameState = 204;//iGame_MoveToPlace;
                        }
                    }
                    else if (WasKeyPressedEx(13))
                    {
                        if (m_nHandPos == 0)
                        {
                            switch (m_nCursorX)
                            {
                                case 0:case 14:
                                    break;
                                case 5:
                                    m_nCursorX = 1;
                                    break;
                                case 10:case 11:case 12:
                                    m_nCursorX -= 8;
                                    break;
                                case 13:
                                    m_nCursorX = 9;
                                    break;
                                default:
                                    m_nCursorX += 4;
                                    break;
                            }
                            m_nInGameState = 204;//iGame_MoveToPlace;
                        }
                    }
                    else if (WasKeyPressedEx(15))
                    {
                        if (m_nHandPos == 0)
                        {
                            switch (m_nCursorX)
                            {
                                case 4:case 10:
                                    break;
                                case 9:
                                    m_nCursorX = 3;
                                    break;
                                case 11:
                                    m_nCursorX = 5;
                                    break;
                                case 12:case 13:case 14:
                                    m_nCursorX -= 12;
                                    break;
                                default:
                                    m_nCursorX += 6;
                                    break;
                            }
                            m_nInGameState = 204;//iGame_MoveToPlace;  
                        }
                    } 
                    else if (WasKeyPressedEx(18))
                    {
                        // the menu key does nothing here
                    }
                    else if (WasKeyPressedEx(17))
                    {
                        doUndo();
                    }
                    else if (WasKeyPressedEx(6) && !isAutoMoving)
                    {
                        SetCharacterAnim(2);
                        return;
                    }
                    else if (WasKeyPressedEx(16))
                    {
                        // A hint is only offered with an empty hand. isEmpireHasCombination also
                        // chooses which pair the hint highlights.
                        if (m_nCardsInHandStack == 0 && isEmpireHasCombination())
                        {
                            m_nSelectedCardX = -1;
                            isShowNextCombination = true;
                            m_nRepaintTableMode = 1;
                            Game_Timer_Start(1000);                            
                            ResetKey();
                            Play_Sound(0, 24, 1, true);
                        }
                        else
                        {
                            SetCharacterAnim(2);
                        }                      
                    }
                }
                else
                {
                    // A card in the hand can only be put down on an empty field cell. Any other
                    // target just plays the refusal animation.
                    if (m_nHandStack[0] != 0)
                    {
                        if (m_nHandPos == 0 && m_GameField[m_nCursorX][0] == 0)
                        {
                            m_nInGameState = 206;//iGame_BeforePlaceAction;
                            SetHandAction(4);
                        }
                        else
                        {
                            SetCharacterAnim(2);
                        }
                    }
                    else if (m_nHandPos == 0)
                    {
                        if (m_GameField[m_nCursorX][0] != 0)
                        {
                            m_nInGameState = 206;//iGame_BeforePlaceAction;
                            SetHandAction(5);
                        }
                    }
                    else if (m_nHandPos == 2)
                    {
                        // Reads the card before m_nCardsLeftInDeck is decremented, so the index
                        // uses the count before the draw. Example: m_nTotal_Cards 52 with 40 left
                        // reads m_Deck[13].
                        m_nTmpHandCard = m_Deck[m_nTotal_Cards + (1) - m_nCardsLeftInDeck];
                        SetHandAction(1);
                        m_nInGameState = 206;//iGame_BeforePlaceAction;
                        m_nCardsLeftInDeck--;
                    }
                }
                
                // Checked every frame in state 200, so the hint clears when the timer runs out or
                // on any key press.
                if (isShowNextCombination && (Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1))
                {
                    isShowNextCombination = false;
                    m_nRepaintTableMode = 1;
                }
                break;
            case 204://iGame_MoveToPlace:
                switch (m_nHandPos)
                {
                    case 0:
                        Empire_SetHandPos();
                        break;
                    case 2:
                        // These coordinates match where Paint_Game_Empire draws the deck (95, 345)
                        // and the deck stack (140, 345).
                        m_nHandX = 95;
                        m_nHandY = 345;
                        break;
                    case 3:
                        m_nHandX = 140;
                        m_nHandY = 345;
                        break;
                }
                m_nInGameState = 205;//iGame_FromPlaceToPlace;
                break;
                case 205://iGame_FromPlaceToPlace :
                    ingameMoveHand();
                    if (m_nHandPos == 3)
                    {
                        // The card is taken only when isMoveHandInited is false after the move
                        // step, i.e. not while the hand move is still set up.
                        if (!isMoveHandInited)
                        {
                            TakeCard();
                            SetHandAction(3);
                        }
                    }
                    break;
            case 203://iGame_PutPileMulti:
                if (isCanPutEmpire(m_nCursorX, m_nSelectedCardX))
                {
                    // The undo snapshot must be taken before either cell is changed.
                    saveUndo(9, false);
                    // Called before the overwrite so it still receives the card that was in the
                    // target cell.
                    bonusInfoEvents(5, m_GameField[m_nCursorX][0], -1);
                    m_GameField[m_nCursorX][0] = m_GameField[m_nSelectedCardX][m_nSelectedCardY];
                    m_GameField[m_nSelectedCardX][m_nSelectedCardY] = 0;

                    if (!m_bBonusEmpireClearAll)
                    {
                        // The clear-all bonus is set once any suit bit (1, 2, 4 or 8) in
                        // m_nEmpireSuitFlag is missing from the current getSuitFlag() result. This
                        // equals (m_nEmpireSuitFlag & ~getSuitFlag() & 15) != 0. Once set it is
                        // never recomputed here.
                        int nTempSuit = getSuitFlag();
                        nTempSuit = ~nTempSuit;
                        m_bBonusEmpireClearAll = (m_nEmpireSuitFlag & nTempSuit & 1) != 0 || (m_nEmpireSuitFlag & nTempSuit & 2) != 0
                            || (m_nEmpireSuitFlag & nTempSuit & 4) != 0 || (m_nEmpireSuitFlag & nTempSuit & 8) != 0;
                    }
                    // a row counts as emptied once none of its 5 cells holds a card
                    for(int i=0;i<3 && !m_bBonusEmpireEmptyRow;i++)
                    {
                        for(int j=0;j<5;j++)
                        {
                           if(isCardExist(m_GameField[i * 5 + j][0]))
                           {
                               break;
                           }
                           else if(j == 5 - 1)
                               m_bBonusEmpireEmptyRow = true;
                        }
                    }
                    SetCharacterAnim(1);
                    int starX = 0;
                    int starY = 0;
                    int coef = 0;
                    if (m_nCursorX > 9)
                        coef = 2;
                    else if (m_nCursorX > 4)
                        coef = 1;
                    // coef is the row of the target cell. The star is placed 21 px right of and 4
                    // px below the cell origin. Example: cursor 7 gives row 1, column 2, so starX
                    // = 50 + 90 + 21 = 161 and starY = 75 + 140 - 66 = 149.
                    starX = 50 + (m_nCursorX - coef*5)*45 + 21;
                    starY = 75 + (coef + 1) * 70 - 66;
                    StartStarsAnim(0, starX, starY);
                    m_nCardsStored++;

                    // The end of the game is only judged once the deck and the single deck-stack
                    // slot are both empty. 17 stored pairs count as a win. Otherwise the board is
                    // lost when no legal pair remains.
                    if (m_nCardsLeftInDeck == 0 && m_nCardsInDeckStack == 0)
                    {
                        if (m_nCardsStored >= 17)
                        {
                            isGameWin = true;
                        }
                        else
                        {
                            if (!isEmpireHasCombination())
                            {
                                isGameLosed = true;
                            }
                        }
                    }
                    Play_Sound(0, 16, 1, true);
                }
                else
                {
                    SetCharacterAnim(2);
                }
                m_nSelectedCardX = -1;
                m_nSelectedCardY = -1;
                m_nInGameState = 204;//iGame_MoveToPlace;
                break;
            case 206://iGame_BeforePlaceAction:
                // Selection takes two presses. The first stores the cell, pressing the same cell
                // again cancels, and a different cell goes on to state 203 to try the pair.
                if (m_nHandAction == 5)
                {
                    if (m_nSelectedCardX == -1)
                    {
                        m_nInGameState = 200;//iGame_INGAME;
                        m_nSelectedCardX = m_nCursorX;
                        m_nSelectedCardY = 0;
                    }
                    else
                    {
                        if (m_nSelectedCardX == m_nCursorX)
                        {
                            m_nSelectedCardX = -1;
                            m_nInGameState = 200;//iGame_INGAME;
                        }
                        else
                        {
                            m_nInGameState = 203;//iGame_PutPileMulti;
                        }
                    }
                }
                else
                {
                    if (isHandAnimOver)
                    {
                        switch (m_nHandAction)
                        {
                            case 1:
                                bonusInfoEvents(6, -1, -1);
                                saveUndo(1, false);
                                // The deck stack holds one face-up card: the drawn card replaces
                                // any previous one and the count is forced to 1. The return keeps
                                // the hand action in place while the hand moves to position 3.
                                m_nDeckStack[0] = m_nTmpHandCard;
                                m_nCardsInDeckStack = 1;
                                m_nHandPos = 3;
                                m_nInGameState = 204;
                                return;                                
                            case 4:
                                saveUndo(10, false);
                                if (m_nHandPos == 0)
                                {
                                    m_GameField[m_nCursorX][0] = m_nHandStack[0];
                                    m_nHandStack[0] = 0;
                                    m_nCardsInHandStack = 0;
                                    if (m_nCardsLeftInDeck == 0 && m_nCardsInDeckStack == 0)
                                    {
                                        if (!isEmpireHasCombination())
                                        {
                                            isGameLosed = true;
                                        }
                                    }
                                }
                                break;
                        }
                        m_nInGameState = 200;//iGame_INGAME
                        SetHandAction(-1);
                    }
                }
                break;
            default:
                break;
            }

        // Early returns (key 19, auto-move, key 6, deck draw) skip this update for that frame.
        BackBufferUpdate();
    }

    public static void Paint_Game_Empire(Graphics g)
    {
        paintGameTable(g);
        Paint_Game_Statistic(g, true, true);
        m_nTempI = -1;
        m_nTempJ = 0;
        if (m_nCardsLeftInDeck > 0)
        {
            DrawDeck(g, 95, 345, 0);
        }
        if (m_nDeckStack[0] != 0)
        {
            DrawCard(g, m_nDeckStack[0], 140, 345, false, true);
        }
        if (m_nInGameState != 221)//iGame_Replay)
        {
            int x = 50;
            int y = 75;

            for (int i = 0; i < m_GameField.length; i++)
            {
                m_nTempI = i;
                if (i == 5 || i == 10)
                {
                    x = 50;
                    y += 70;
                }
                boolean cardSelected = false;
                // && binds tighter than ||, so the selected cell is always highlighted, while the
                // hint pair is highlighted only while isShowNextCombination is set.
                if (isShowNextCombination == true && ((m_nNextCombinationX == i) || (m_nNextCombinationX2 == i)) || (m_nSelectedCardX == i))
                {
                    cardSelected = true;
                }
                
                if (m_GameField[i][0] != 0)
                {
                    DrawCard(g, m_GameField[i][0], x, y, cardSelected, true);
                }
                else
                {
                    sprites[18].PaintFrame(g, 5, x, y, 0);
                }
                x += 45;
            }
        }
    }

    /**
     * Converts a cell index to the hand position. These are the same cell origins
     * Paint_Game_Empire uses: x = 50 + column * 45, y = 75 + row * 70. Example: cell 12 gives
     * (140, 215).
     */
    public static void Empire_SetHandPos()
    {
        if (m_nCursorX < 5)
        {
            m_nHandX = m_nCursorX * 45 + 50;
            m_nHandY = 75;
        }
        else if (m_nCursorX < 10)
        {
            m_nHandX = (m_nCursorX - 5) * 45 + 50;
            m_nHandY = 145;
        }
        else
        {
            m_nHandX = (m_nCursorX - 10) * 45 + 50;
            m_nHandY = 215;
        }
    }

    public static boolean isCardsCompatible(int card0, int card1)
    {
        return (GetRank(m_GameField[card0][0]) == GetRank(m_GameField[card1][0]) || GetSuit(m_GameField[card0][0]) == GetSuit(m_GameField[card1][0]));
    }

    /**
     * Tests whether the cards in cells card0 and card1 may be paired. Cells are numbered
     * row-major, five per row (0-4 top, 5-9 middle, 10-14 bottom). Both cells must hold a card,
     * and the cards must match by rank or suit. In the same row they must be adjacent or have only
     * empty cells between them. In neighbouring rows their columns may differ by at most one. Top
     * to bottom needs the same column with the middle cell empty. Passing the same cell twice
     * returns false.
     */
    public static boolean isCanPutEmpire(int card0, int card1)
    {    
        if (m_GameField[card0][0] != 0 && m_GameField[card1][0] != 0)
        {
            int minCard = 0;
            int maxCard = 0;
            if (card0 < card1)
            {
                minCard = card0;
                maxCard = card1;
            }
            else
            {
                minCard = card1;
                maxCard = card0;
            }

            if (minCard < 5)
            {
                if  (maxCard < 5)// both are in top line
                {
                    if (Math_Abs(minCard - maxCard) == 1)
                    {
                        if (isCardsCompatible(minCard, maxCard))
                        {
                            return true;
                        } 
                        else
                        {
                            return false;
                        }
                    }
                    else
                    {
                        // The pair is only checked once every cell strictly between them has been
                        // found empty. Any card in between rejects the move.
                        for (int i = minCard + 1; i < maxCard; i++)
                        {
                            if (m_GameField[i][0] != 0)
                            {
                                return false;
                            }
                            else if (i == maxCard - 1)
                            {
                                if (isCardsCompatible(minCard, maxCard))
                                {
                                    return true;
                                }
                                else
                                {
                                    return false;
                                }
                            }
                        }
                    }
                }
                else if (maxCard < 10)// min is on top line, max is on middle line
                {
                    // maxCard - 5 is the cell directly below minCard, so a result of -1, 0 or 1
                    // means a diagonal or vertical neighbour. Example: 2 and 8 give 8 - 5 - 2 = 1,
                    // allowed.
                    if (Math_Abs(maxCard - 5 - minCard) <= 1)
                    {
                        if (isCardsCompatible(minCard, maxCard))
                        {
                            return true;
                        } 
                    }
                    return false;
                } 
                else//min is top, max is bottom
                {
                    // Same column two rows apart, e.g. 1 and 11, is only allowed when the middle
                    // cell (6) is empty.
                    if (maxCard - 10 == minCard && m_GameField[maxCard - 5][0] == 0)
                    {
                        if (isCardsCompatible(minCard, maxCard))
                        {
                            return true;
                        }
                    }
                    return false;
                }
            }
            else if (minCard < 10)//both middle line
            {
                if (maxCard < 10)
                {
                    if (Math_Abs(minCard - maxCard) == 1)
                    {
                        if (isCardsCompatible(minCard, maxCard))
                        {
                            return true;
                        }
                        else
                        {
                            return false;
                        }
                    }
                    else
                    {
                        for (int i = minCard + 1; i < maxCard; i++)
                        {
                            if (m_GameField[i][0] != 0)
                            {
                                return false;
                            }
                            else if (i == maxCard - 1)
                            {
                                if (isCardsCompatible(minCard, maxCard))
                                {
                                    return true;
                                }
                                else
                                {
                                    return false;
                                }
                            }
                        }
                    }
                }
                else//min is mid, max is bottom
                {
                    // Middle to bottom uses the same column-difference rule as top to middle. A
                    // miss here falls through to the final return false.
                    if (Math_Abs(maxCard - 5 - minCard) <= 1)
                    {
                        if (isCardsCompatible(minCard, maxCard))
                        {
                            return true;
                        }
                    }
                }
            }
            else//both are in bottom line
            {
                if (Math_Abs(minCard - maxCard) == 1)
                {
                    if (isCardsCompatible(minCard, maxCard))
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    for (int i = minCard + 1; i < maxCard; i++)
                    {
                        if (m_GameField[i][0] != 0)
                        {
                            return false;
                        }
                        else if (i == maxCard - 1)
                        {
                            if (isCardsCompatible(minCard, maxCard))
                            {
                                return true;
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Finds a legal pair for the hint and the lose checks. Pairs (i, j) with i < j are numbered in
     * a fixed order, starting at 2 for (0, 1). Only pairs numbered past m_nNextCombinationLastPos
     * are tried, so repeated calls step through the available moves instead of always showing the
     * first. Side effect: it overwrites m_nNextCombinationX, X2 and LastPos even when called only
     * to test for a loss.
     */
    public static boolean isEmpireHasCombination()
    {
        int tmpCount = 1;
        m_nNextCombination = -1;
        m_nNextCombination2 = -1;
        for (int i = 0; i < m_GameField.length - 1; i++)
        {
            for (int j = i + 1; j < m_GameField.length; j++)
            {
                tmpCount++;
                if (tmpCount > m_nNextCombinationLastPos)
                {
                    if (isCanPutEmpire(i, j))
                    {
                        m_nNextCombinationX = i;
                        m_nNextCombinationX2 = j;
                        m_nNextCombinationLastPos = tmpCount;
                        return true;
                    }
                }
            }
        }
        // nothing after the last hint: search again from the start
        if (m_nNextCombinationLastPos > 0)
        {
            m_nNextCombinationLastPos = 0;
            return isEmpireHasCombination();
        }
        else
        {
            return false;
        }
    }

    /**
     * A suit stack counts as complete when its 13th slot (index 12) holds a card. The game is won
     * only when all stacks are complete.
     */
    public static void CheckWinSpider()
    {
        for (int i = 0; i < m_nSuitStack.length; i++)
        {
            if (m_nSuitStack[i][12] == 0)
            {
                return;
            }
        }
        isGameWin = true;
    }

    /**
     * A loss is only declared when the game is not won, the deck is empty, and no move remains.
     */
    public static void CheckLoseSpider()
    {
        if (!isGameWin && m_nCardsLeftInDeck == 0)
        {
            if (!IsSpiderHasCombination())
            {
                isGameLosed = true;
            }            
        }        
    }

    public static void Init_Game_Spider()
    {
        m_nCurrentGame = 30;
        Init_Game();
        m_nCardSize = 1;
        isAdvancedAutoMove = true;
        m_nSuitStack = new byte[8][13];
        m_nHandStack = new byte[13];
        m_nCursorX = 0;
        m_nCursorY = 5;
        m_GameField = new byte[10][104];
        m_GameFieldHidden = new byte[10][104];
        
        m_nTotal_Cards = 104;
        ResetDeck(13, 2);
        // >> binds tighter than <, so this loop runs for i < 52. It copies the first 52 cards in
        // reverse into slots 103 down to 52, giving two of every card before the shuffle.
        for (int i = 0; i<m_nTotal_Cards>>1; i++)
        {
            m_Deck[(m_nTotal_Cards - 1 - i)] = (byte)m_Deck[i];
        }
        ShuffleDeck();
        int curCard = 0;
        // Columns 0-3 get 6 cards and 4-9 get 5, which makes 54 dealt cards and leaves 50 in the
        // deck. Only the last card of each column is turned face up.
        for (int i = 0; i < 10; i++)
        {
            int size = 5;
            if (i < 4)
            {
                size = 6;
            }
            for (int j = 0; j < size; j++)
            {
                m_GameField[i][j] = (byte)m_Deck[curCard++];
                if (j == size - 1)
                {
                    m_GameField[i][j] = (byte)SetVisible(m_GameField[i][j], true);
                }
                m_GameFieldHidden[i][j] = 0;
            }
        }
        m_nCardsLeftInDeck = m_nTotal_Cards - curCard;
        SetHandToLastCard(2, 150, 32, 11, 6);
        
        // The hand position computed by SetHandToLastCard is applied to gp_hand only after
        // Post_Init_Game.
        Post_Init_Game();
        gp_hand.SetPos(m_nHandX,m_nHandY);   
    }

    public static void touchSpiderHandPos()
    {
        // -1 marks that no pointer press is pending.
        if (m_currentPointerPressedX != -1)
        {
            if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 2, 150, 320, 330))//the squares
            {
                if (m_nHandPos != 0)
                {
                    m_nHandPos = 0;
                    m_nCursorX = -1;
                }
            }
            else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 2, 75, 42, 66))//deck
            {
                // The deck reacts only with an empty hand and cards left. The first tap moves the
                // hand there, and a second tap while already there acts on it. clearPointer keeps
                // the same press from being handled twice.
                if (m_nCardsInHandStack < 1 && m_nCardsLeftInDeck > 0)
                {
                    if (m_nHandPos != 2)
                    {
                        m_nHandPos = 2;
                        m_nInGameState = 204;
                        isCardDelayTouched = true;
                    }
                    else
                    {
                        isCardTouched = true;
                    }
                    clearPointer();
                }
            }
        }
    }
}
