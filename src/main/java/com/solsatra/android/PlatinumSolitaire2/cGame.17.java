package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Graphics;

/*
 * This file shows one part of the cGame class. The part holds the game state fields and
 * the solitaire rules: drawing the suit and temp stacks, auto-move decisions, turning the
 * deck, win and lose checks, and searching for the next available combination.
 * Members used here but declared elsewhere in the class:
 *   public static void bonusInfoEvents(int nTypeCheck, int nCard, int nSuiteCard)
 *   public static final boolean isCardExist(int card)
 *   public static final int GetSuit(int card)
 *   public static final int GetRank(int card)
 *   public static final boolean IsCardVisible(int card)
 *   public static byte SetVisible(int card, boolean isVisible)
 *   public static void DrawCard(Graphics g, byte card, int x, int y, boolean isSelected, boolean isFull)
 *   public static boolean isCanPutCardSolitaireType(int activeCard, int passiveCard)
 *   public static int Cards_In_Stack(byte[] stack)
 *   public static int CardsVisible_In_Stack(byte[] stack)
 *   public static boolean IsFreeCellHasCombination()
 *   public static boolean IsGuardsCollarHasCombination(boolean isOnlySuitStack)
 *   public static void StartStarsAnim(int anim, int x, int y)
 *   public static void saveUndo(int nOperation, boolean bCheckFirstPosition)
 *   public static void Play_Sound(int channel, int id, int count, boolean isStop)
 */
public class cGame extends SceneEngine {
    public static ASpriteEx[] sprites;
    public static int _state;
    
    public static boolean isAutoMoving;
    /**
     * Step codes of the running auto-move, read from index m_nAutoMovePos.
     */
    public static int[] m_nAutoMoveSteps;
    public static int m_nAutoMovePos;
    static int m_nCardSize;
    public static int m_nCurrentGame;
    public static int m_nDeckTurnCounter;
    public static int m_nTotal_Cards;
    public static byte[] m_Deck, m_nHandStack, m_nDeckStack, m_nTempStack;
    public static byte[][] m_nSuitStack;
    static byte[][] m_GameField;
    public static boolean isGameWin;
    
    public static int m_nSuitStackPos;
    public static boolean isShowNextCombination;
    public static int m_nNextCombination;//0 - field, 1 - suit stack, 3 - deck, 4 - temp stack, -1 - none
    public static int m_nNextCombination2;//0 - field, 1 - suit stack, 3 - deck, 4 - temp stack, -1 - none

    public static boolean isGuardsCollarAutoFirstCheck;
    public static int m_nNextCombinationX, m_nNextCombinationY;
    public static int m_nNextCombinationX2, m_nNextCombinationY2;
    static int m_nCursorX, m_nCursorY;
    /**
     * Ordinal of the last hint shown by IsSolitaireHasCombination; 0 means searching from the
     * start.
     */
    public static int m_nNextCombinationLastPos;
    public static boolean isGameLosed;
    
    public static int m_nHandPos;
    public static int m_nCardsInDeckStack;
    public static int m_nCardsInHandStack;
    static int m_nCardsLeftInDeck, m_nMainCard;

    static int m_nTempI;
    static int m_nTempJ;
    static int m_nUndoAutoTurnI;
    static int m_nUndoAutoTurnSize;

    public static void DrawSuitStack(Graphics g, int x, int y, int step, boolean isEmptySuit)
    {
        // State 30 always draws at card size 2.
        if(_state == 30) m_nCardSize = 2;
        
        m_nTempI = -5;
        m_nTempJ = -5;
        
        boolean isNextCombinationStack = false;
        
        byte card;
        
        for (int i = 0; i < m_nSuitStack.length; i++) {
            isNextCombinationStack = false;
            if(isShowNextCombination && (m_nNextCombination == 1 && m_nNextCombinationX == i || m_nNextCombination2 == 1 && m_nNextCombinationX2 == i))
                isNextCombinationStack = true;
            
            if (isCardExist(m_nSuitStack[i][0])) {
                // A stack counts as filled when slot 0 holds a card. The top card is drawn at the
                // last filled index.
                card = m_nSuitStack[i][Cards_In_Stack(m_nSuitStack[i]) - 1];
                DrawCard(g, card, x + (i * step), y, isNextCombinationStack, true);
            } else
            {
                int p = i;
                // Stacks from index 4 on reuse the empty-stack frames of stacks 0-3.
                if(i<4)
                    p = i;
                else
                    p = i-4;
                
                // Each card size owns a block of 7 frames. Example: size 2, stack 5 gives frame 14
                // + 1 = 15. With isEmptySuit set, every empty stack uses offset 5 instead.
                if(!isEmptySuit)
                    sprites[18].PaintFrame(g, m_nCardSize * 7 + p, x + (i * step), y, 0);
                else
                    sprites[18].PaintFrame(g, m_nCardSize * 7 + 5, x + (i * step), y, 0);
                
                // An empty highlighted stack is drawn a second time with offset 5.
                if (isNextCombinationStack)
                    sprites[18].PaintFrame(g, m_nCardSize * 7 + 5, x + (i * step), y, 0);
            }
        }
    }

    public static void DrawTempStack(Graphics g, int x, int y, int step)
    {
        boolean isNextCombinationTemp = false;
        
        for (int i = 0; i < m_nTempStack.length; i++) {
            isNextCombinationTemp = false;
            if(isShowNextCombination && (m_nNextCombination == 4 && m_nNextCombinationX == i || m_nNextCombination2 == 4 && m_nNextCombinationX2 == i))
                isNextCombinationTemp = true;
            
            if (isCardExist(m_nTempStack[i])) {
                DrawCard(g, m_nTempStack[i], x + (i * step), y, isNextCombinationTemp, true);
            } else {
                // An empty temp cell uses offset 5. A highlight paints the same frame again.
                sprites[18].PaintFrame(g, m_nCardSize * 7 + 5, x + (i * step), y, 0);
                if (isNextCombinationTemp)
                    sprites[18].PaintFrame(g, m_nCardSize * 7 + 5, x + (i * step), y, 0);
            }
        }
    }
    
    public static void debug_create_sequence()
    {
    }

    public static void Solitaite_FreeCell_AutoMove()
    {
        if (m_nCardsInHandStack == 0) 
        {
            m_nAutoMovePos = 0;
System.out.println("AUTOMOVING4");
            isAutoMoving = true;
            m_nAutoMoveSteps = new int[2];
            m_nAutoMoveSteps[0] = 2;
            m_nAutoMoveSteps[1] = 7;
        } else if (m_nCardsInHandStack == 1)
        {
            int cardUP = -1, cardDN = 0;

            // Only hand positions 0, 3 and 4 read the held card. Any other position leaves cardDN
            // at 0.
            if (m_nHandPos == 0)
                cardDN = m_nHandStack[m_nCardsInHandStack - 1];
            else if (m_nHandPos == 3)
                cardDN = m_nHandStack[m_nCardsInHandStack - 1];
            else if (m_nHandPos == 4)
                cardDN = m_nHandStack[m_nCardsInHandStack - 1];

            int suit = GetSuit(cardDN);

            if (Cards_In_Stack(m_nSuitStack[suit]) > 0)
                cardUP = m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit]) - 1];

            // The move is allowed when the card is rank 12 on an empty suit stack, rank 0 on rank
            // 12, or exactly one rank above the stack top.
            if ((cardUP == -1 && GetRank(cardDN) == 12) || (GetRank(cardUP) == 12 && GetRank(cardDN) == 0)
                    || (GetRank(cardDN) - GetRank(cardUP) == 1))
            {
                m_nAutoMovePos = 0;
                isAutoMoving = true;
System.out.println("AUTOMOVING 5");
                m_nAutoMoveSteps = new int[2];
                m_nAutoMoveSteps[0] = 3;
                m_nAutoMoveSteps[1] = 1;
            }
        }
    }

    public static boolean AutoTurnCards()
    {
        for (int i = 0; i < m_GameField.length; i++) {
            if (m_GameField[i][0] != 0) {
                int size = Cards_In_Stack(m_GameField[i]) - 1;
                // Only the top card of a column is tested. At most one card is flipped per call,
                // and the method returns true right after it.
                if (!IsCardVisible(m_GameField[i][size])) {
                    // Set before saveUndo so the undo record can hold which column and index were
                    // flipped.
                    m_nUndoAutoTurnSize = size;
                    m_nUndoAutoTurnI = i;
                    saveUndo(3, false);
                    m_GameField[i][size] = SetVisible(m_GameField[i][size], true);

                    int visCards =  CardsVisible_In_Stack(m_GameField[i]);
                    int cardsLeftOnStack = size - visCards;
                    int nX = 0, nY = 0;

                    if (m_nCurrentGame == 20) {
                        // The stars land mid-way down the hidden part. Example, game 20, column 2,
                        // size 3, one visible card: nY = 150 + 12 + 24/2 + 33 = 207, nX = 4 + 90 +
                        // 21 = 115. Other games leave both at 0.
                        nY = 150 + (visCards * 12) + (cardsLeftOnStack * 12) / 2 + 33;
                        nX = 4 + (i * 45) + 21;
                    } else if (m_nCurrentGame == 30) {
                        nY = 150 + (visCards * 11) + (cardsLeftOnStack * 11) / 2 + 28;
                        nX = 2 + (i * 32) + 17;
                    } else if (m_nCurrentGame == 27) {
                        nY = 150 + (visCards * 12) + (cardsLeftOnStack * 12) / 2 + 28;
                        nX = 4 + (i * 45) + 17;
                    }
                    StartStarsAnim(0, nX, nY);
                    Play_Sound(1, 27, 1, true);

                    return true;
                }
            }
        }
        return false;
    }

    public static void CheckLoseGuardsCollar() {
        // A lose needs an empty deck and no combination anywhere, suit stacks included.
        if (m_nCardsLeftInDeck <= 0 && !IsGuardsCollarHasCombination(false)) {
            isGameLosed = true;
        }
    }

    public static void GuardsCollar_AutoMove() {
        isAutoMoving = true;
System.out.println("AUTOMOVING 6");
        m_nAutoMoveSteps = new int[4];
        m_nAutoMoveSteps[0] = 2;
        m_nAutoMoveSteps[1] = 7;
        m_nAutoMoveSteps[2] = 6;
        // The fourth step keeps the hand position from before it is replaced by the hint source
        // below.
        m_nAutoMoveSteps[3] = m_nHandPos;

        m_nHandPos = m_nNextCombination;

        if (m_nNextCombination == 0) 
        {
            // The cursor moves only when the hint is on the field. Other sources keep the old
            // cursor.
            m_nCursorX = m_nNextCombinationX;
            m_nCursorY = m_nNextCombinationY;
        }
    }

    public static void GuardsCollar_AutoMove(boolean isFirstCheck) {
        m_nAutoMovePos = 0;
        // Order of preference: deck top of the main rank, then temp top of the main rank, then an
        // empty field column for a temp card, then, on a first check only, a field column led by
        // the main rank.
        if (m_nCardsInDeckStack > 0 && GetRank(m_nDeckStack[m_nCardsInDeckStack - 1]) == m_nMainCard) {
            isAutoMoving = true;
System.out.println("AUTOMOVING 7");
            m_nAutoMoveSteps = new int[4];
            m_nAutoMoveSteps[0] = 4;
            m_nAutoMoveSteps[1] = 7;
            m_nAutoMoveSteps[2] = 6;
            m_nAutoMoveSteps[3] = m_nHandPos;
        } else {
            int tempSize = Cards_In_Stack(m_nTempStack);
            if (tempSize > 0) {
                if (GetRank(m_nTempStack[tempSize - 1]) == m_nMainCard) {
                    isAutoMoving = true;
System.out.println("AUTOMOVING 8");
                    m_nAutoMoveSteps = new int[4];
                    m_nAutoMoveSteps[0] = 5;
                    m_nAutoMoveSteps[1] = 7;
                    m_nAutoMoveSteps[2] = 6;
                    m_nAutoMoveSteps[3] = m_nHandPos;
                    return;
                } else {
                    for (int i = 0; i < m_GameField.length; i++) {
                        if (m_GameField[i][0] == 0) {
                            isAutoMoving = true;
System.out.println("AUTOMOVING 9");
                            m_nAutoMoveSteps = new int[4];
                            m_nAutoMoveSteps[0] = 5;
                            m_nAutoMoveSteps[1] = 8;
                            m_nAutoMoveSteps[2] = 6;
                            m_nAutoMoveSteps[3] = m_nHandPos;
                            return;
                        }
                    }
                }
            }

            if (isFirstCheck) {
                for (int i = 0; i < m_GameField.length; i++) {
                    // The flag is cleared before the last column is tested. If a match returns
                    // earlier it stays set, and the first check runs again on the next call.
                    if (i == m_GameField.length - 1) {
                        isGuardsCollarAutoFirstCheck = false;
                    }

                    if (GetRank(m_GameField[i][0]) == m_nMainCard) {
                        isAutoMoving = true;
System.out.println("AUTOMOVING 10");
                        m_nAutoMoveSteps = new int[2];
                        m_nCursorX = i;
                        m_nAutoMoveSteps[0] = 2;
                        m_nAutoMoveSteps[1] = 7;
                        return;
                    }
                }
            }

        }

    }

    public static boolean isSolitaire_AllCardsVisible() {
        for (int i = 0; i < m_GameField.length; i++) {
            // Only the bottom card of each column is tested.
            if (m_GameField[i][0] != 0 && !IsCardVisible(m_GameField[i][0]))
                return false;
        }
        return true;
    }

    public static void Solitaire_Turn_Deck()
    {
        // The undo state is saved before the waste moves back into the deck.
        saveUndo(11, false);

        for (int i = 0; i < m_nCardsInDeckStack; i++) {
            // The waste keeps its order in the tail of m_Deck. Example: 52 total, 24 in the stack
            // fills indices 28..51. When m_nCardsLeftInDeck starts at 0, this is the range
            // Solitaire_Turn_Deck_Stack reads back.
            m_Deck[(m_nTotal_Cards - m_nCardsInDeckStack) + i] = (byte) m_nDeckStack[i];
            m_nDeckStack[i] = 0;
            m_nCardsLeftInDeck++;
        }
        
        bonusInfoEvents(6, -1, -1);
       
        m_nCardsInDeckStack = 0;
        Play_Sound(1, 35, 1, true);
    }

    public static void Solitaire_Turn_Deck_Stack()
    {
        for (int i = 0; i < m_nCardsLeftInDeck; i++) {
            // Reads the last m_nCardsLeftInDeck slots of m_Deck in order and zeroes each slot it
            // takes.
            m_nDeckStack[i] = (byte) m_Deck[(m_nTotal_Cards - m_nCardsLeftInDeck) + i];
            m_Deck[(m_nTotal_Cards - m_nCardsLeftInDeck) + i] = 0;
            m_nCardsInDeckStack++;
        }
        m_nCardsLeftInDeck = 0;
        Play_Sound(1, 35, 1, true);
    }

    public static void _Solitaire_Turn_Deck_Stack()
    {
        for (int i = 0; i < m_nCardsLeftInDeck; i++) {
            // Unlike the method above, this reads from the front of m_Deck and appends after the
            // cards already in the stack.
            m_nDeckStack[m_nCardsInDeckStack++] = m_Deck[i];
            m_Deck[i] = 0;
        }
        m_nCardsLeftInDeck = 0;
        Play_Sound(1, 35, 1, true);
    }

    public static void Pyramid_Turn_Deck() {
        bonusInfoEvents(6, -1, -1);
        for (int i = 0; i < m_nCardsInDeckStack; i++) {
            // Cards are placed after those still in the deck, counted from the start of the
            // waste's span.
            m_Deck[(m_nTotal_Cards - m_nCardsInDeckStack) + m_nCardsLeftInDeck++] = m_nDeckStack[i];
            m_nDeckStack[i] = 0;
        }
        m_nCardsInDeckStack = 0;
        Play_Sound(1, 35, 1, true);
        // Counts how many times the deck has been turned.
        m_nDeckTurnCounter++;
    }

    public static void CheckWinSolitaireFreeCellYukon() {
        for (int i = 0; i < 4; i++) {
            if (Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) == 0
                    || GetRank(m_nSuitStack[i][Cards_In_Stack(m_nSuitStack[m_nSuitStackPos]) - 1]) != 11) {
                return;
            }
        }
        isGameWin = true;
    }

    public static void CheckLoseYukon() {
        if (!IsSolitaireHasCombination()) {
            isGameLosed = true;
        }
    }

    public static void CheckLoseFreeCell() {
        if (!IsFreeCellHasCombination()) {
            // Losing needs both: no move left and every temp cell filled. One empty cell keeps the
            // game going.
            for (int i = 0; i < m_nTempStack.length; i++) {
                if (m_nTempStack[i] == 0)
                    return;
            }
            isGameLosed = true;
        }
    }

    public static void CheckWinGuardsCollar() {
        // Only the first temp slot is checked for emptiness.
        if (m_nCardsLeftInDeck == 0 && m_nCardsInDeckStack == 0 && m_nTempStack[0] == 0) {
            for (int i = 0; i < m_GameField.length; i++) {
                if (m_GameField[i][0] != 0)
                    return;
            }
            isGameWin = true;
        }
    }

    public static boolean IsSolitaireHasCombination() {    
        // Cleared first so a false result leaves both hint sources at -1 and nothing highlighted.
        m_nNextCombination = -1;
        m_nNextCombination2 = -1;

        int i,j,suit;
        int card, rank;
        int tmpCount = 0; 
    
        tmpCount++;
        // Every candidate move gets an ordinal in tmpCount, starting with 1 for the deck top.
        // Candidates at or below m_nNextCombinationLastPos are skipped, so repeated calls show
        // each hint in turn instead of the same one.
        if(m_nCardsInDeckStack>0 && tmpCount>m_nNextCombinationLastPos) 
        {
            card = m_nDeckStack[m_nCardsInDeckStack-1];
            rank = GetRank(card);
            suit = GetSuit(card);
            
            // A rank 12 card may start an empty suit stack; the check below also lets rank 0
            // follow rank 12.
            if(rank==12 && m_nSuitStack[suit][0]==0)
            {
                m_nNextCombination = 3;
                m_nNextCombination2 = 1;
                m_nNextCombinationX2 = suit;
                m_nNextCombinationLastPos = tmpCount;
                return true;
            }
            
            if(m_nSuitStack[suit][0]!=0)
            {
                int sCard = m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit])-1];
                int sdr = GetRank(sCard);
                                
                if((rank==0 && sdr==12) || rank - sdr == 1)
                {
                    m_nNextCombination = 3;
                    m_nNextCombination2 = 1;
                    m_nNextCombinationX2 = suit;
                    m_nNextCombinationLastPos = tmpCount;
                    return true;
                }
            }
            
            // Each field column takes one ordinal, even an empty one that offers no move, so the
            // numbering stays the same between calls.
            for (i = 0; i < m_GameField.length; i++) {
                tmpCount++;
                if(tmpCount<=m_nNextCombinationLastPos) continue;
                
                if (m_GameField[i][0] == 0) {
                    // Only a rank 11 card may go to an empty column.
                    if(rank == 11)
                    {
                        m_nNextCombination = 3;
                        m_nNextCombination2 = 0;
                        m_nNextCombinationX2 = i;
                        m_nNextCombinationY2 = 0;  
                        m_nNextCombinationLastPos = tmpCount;
                        return true;
                    }
                } else {
                    
                    card = m_GameField[i][Cards_In_Stack(m_GameField[i]) - 1];
                    if (IsCardVisible(card) && isCanPutCardSolitaireType(m_nDeckStack[m_nCardsInDeckStack-1], card)) {
                        m_nNextCombination = 3;
                        m_nNextCombination2 = 0;
                        m_nNextCombinationX2 = i;
                        m_nNextCombinationY2 = Cards_In_Stack(m_GameField[i]) - 1;  
                        m_nNextCombinationLastPos = tmpCount;
                        return true;
                    }
                }
            }
            
        }
        
        //field cards to suit stacks
        for (i = 0; i < m_GameField.length; i++) {
            if (m_GameField[i][0] != 0) {
                card = m_GameField[i][Cards_In_Stack(m_GameField[i]) - 1];
                // Only a visible top card counts as a candidate and takes an ordinal.
                if (IsCardVisible(card)) {
                    tmpCount++;
                    if(tmpCount<=m_nNextCombinationLastPos) continue;
                    
                    int t = GetSuit(card);

                    if (Cards_In_Stack(m_nSuitStack[t]) > 0) {
                        int sc = m_nSuitStack[t][Cards_In_Stack(m_nSuitStack[t]) - 1];
                        int sr = GetRank(sc);
                        int r = GetRank(card);
                        if ((r == 0 && sr == 12) || r - sr == 1) {
                            m_nNextCombination = 0;
                            m_nNextCombinationX = i;
                            m_nNextCombinationY = Cards_In_Stack(m_GameField[i]) - 1;                  
                            m_nNextCombination2 = 1;
                            m_nNextCombinationX2 = t;
                            m_nNextCombinationLastPos = tmpCount;
                            return true;
                        }
                    } else if (GetRank(card) == 12) {
                        m_nNextCombination = 0;
                        m_nNextCombinationX = i;
                        m_nNextCombinationY = Cards_In_Stack(m_GameField[i]) - 1;                  
                        m_nNextCombination2 = 1;
                        m_nNextCombinationX2 = t;
                        m_nNextCombinationLastPos = tmpCount;
                        return true;
                    }
                }
            }
        }

        //to opened cards
        for (j = 0; j < m_GameField.length; j++) {
            int dropCard = 0;
            
            if (Cards_In_Stack(m_GameField[j]) > 0)
                dropCard = m_GameField[j][Cards_In_Stack(m_GameField[j]) - 1];
            
            for (i = 0; i < m_GameField.length; i++) {
                if (m_GameField[i][0] != 0 && i != j) {
                    int filledSize = Cards_In_Stack(m_GameField[i]);
                    for (int k = filledSize; k > 0; k--) {
                        card = m_GameField[i][k - 1];
                        if (IsCardVisible(card)) {
                            // In state 20, the upward scan stops at the first card that cannot
                            // take the card above it. Only cards that head a valid run are
                            // offered.
                            if (_state == 20 && k != filledSize && !isCanPutCardSolitaireType(m_GameField[i][k], m_GameField[i][k - 1]))
                                break;

                            tmpCount++;
                            if(tmpCount<=m_nNextCombinationLastPos) continue;
                            
                            // A rank 11 card is offered for an empty column only when cards lie
                            // beneath it. A column that already starts with it is not offered.
                            if (dropCard == 0 && GetRank(card) == 11 && k - 1 > 0) {
                                m_nNextCombination = 0;
                                m_nNextCombination2 = 0;
                                m_nNextCombinationX = i;
                                m_nNextCombinationY = k - 1;
                                m_nNextCombinationX2 = j;
                                m_nNextCombinationY2 = 0;
                                m_nNextCombinationLastPos = tmpCount;
                                return true;
                            }
                            
                            // In this branch X/Y hold the drop column and X2/Y2 the moved card,
                            // the reverse of the other field branches.
                            if (IsCardVisible(dropCard) && isCanPutCardSolitaireType(card, dropCard)) {
                                m_nNextCombination = 0;
                                m_nNextCombination2 = 0;
                                m_nNextCombinationX = j;
                                m_nNextCombinationY = Cards_In_Stack(m_GameField[j]) - 1;
                                m_nNextCombinationX2 = i;
                                m_nNextCombinationY2 = k - 1;
                                m_nNextCombinationLastPos = tmpCount;
                                return true;
                            }
                        } else
                            break;

                    }
                }
            }
        }

        //nothing found after the last shown one: search again from the start
        if(m_nNextCombinationLastPos>0)
        {
            m_nNextCombinationLastPos = 0;
            return IsSolitaireHasCombination();
        }
        
        return false;
    }
    
 
}
