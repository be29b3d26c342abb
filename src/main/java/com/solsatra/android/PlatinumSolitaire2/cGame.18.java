package com.solsatra.android.PlatinumSolitaire2;

public class cGame extends SceneEngine
{
   public static GLLibPlayer gp_hand;
   public static boolean isAutoMoving;
   public static boolean isFastHandAction;
   public static boolean isMoveHandInited;
   /**
    * A card value of 0 marks an empty slot. A column whose first entry is 0 is treated as empty.
    */
   static byte[][] m_GameField;
   public static int m_nAutoMovePos;
   public static int[] m_nAutoMoveSteps;
   public static int m_nCardsInDeckStack;
   public static byte[] m_nDeckStack;
   public static int m_nHandX;
   public static int m_nHandY;
   public static int m_nInGameState;
   static int m_nMainCard;
   public static int m_nNextCombination;
   public static int m_nNextCombination2;
   /**
    * Number of the last hint returned. Searches skip candidates up to it, so repeated calls step
    * through different moves.
    */
   public static int m_nNextCombinationLastPos;
   public static int m_nNextCombinationX;
   public static int m_nNextCombinationX2;
   public static int m_nNextCombinationY;
   public static int m_nNextCombinationY2;
   static int m_nRepaintH;
   static int m_nRepaintW;
   static int m_nRepaintX;
   static int m_nRepaintY;
   public static byte[][] m_nSuitStack;
   /**
    * IsFreeCellHasCombination reads it as four separate cells, while IsGuardsCollarHasCombination
    * uses only its top card.
    */
   public static byte[] m_nTempStack;

   // Hint search: each candidate move is numbered, and the search resumes after the last one shown
   // (m_nNextCombinationLastPos); when nothing is found past it, the search restarts from the beginning.
   public static boolean IsFreeCellHasCombination() {
        int cardPos = 0;
        m_nNextCombination = - 1;
        m_nNextCombination2 = - 1;
        // scan freecell position
        for (int i = 0; i < 4; i++) {
            if (m_nTempStack[i] != 0) {
                int cardHere = m_nTempStack[i];
                int rank = GetRank(cardHere);
                int suit = GetSuit(cardHere);
                // These suit-stack checks do not look at the cursor, so a free cell card that fits
                // a suit stack is returned on every call while it fits.
                if ((rank == 12) && (m_nSuitStack[suit][0] == 0)) {
                    m_nNextCombination = 4;
                    m_nNextCombinationX = i;
                    m_nNextCombination2 = 1;
                    m_nNextCombinationX2 = suit;
                    m_nNextCombinationLastPos = cardPos;
                    return true;
                }
                if (m_nSuitStack[suit][0] != 0) {
                    int cardHere2 = m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit]) - 1];
                    int rank_2 = GetRank(cardHere2);
                    // Suit stacks wrap from rank 12 to 0. Otherwise the new card must be exactly
                    // one above the top, so a top of 3 takes a 4.
                    if (((rank == 0) && (rank_2 == 12)) || ((rank - rank_2) == 1)) {
                        m_nNextCombination = 4;
                        m_nNextCombinationX = i;
                        m_nNextCombination2 = 1;
                        m_nNextCombinationX2 = suit;
                        m_nNextCombinationLastPos = cardPos;
                        return true;
                    }
                }
                for (int j = 0; j < m_GameField.length; j++) {
                    // Every field column takes a number for each occupied free cell, whether or
                    // not it fits, so the numbering stays stable between calls.
                    cardPos++;
                    if (cardPos > m_nNextCombinationLastPos) {
                        if (m_GameField[j][0] == 0) {
                            if (rank == 11) {
                                m_nNextCombination = 4;
                                m_nNextCombinationX = i;
                                m_nNextCombination2 = 0;
                                m_nNextCombinationX2 = j;
                                m_nNextCombinationY2 = 0;
                                m_nNextCombinationLastPos = cardPos;
                                return true;
                            }
                        }
                        else {
                            int cardHere3 = m_GameField[j][Cards_In_Stack(m_GameField[j]) - 1];
                            if (IsCardVisible(cardHere3) && isCanPutCardSolitaireType(cardHere, cardHere3)) {
                                m_nNextCombination = 4;
                                m_nNextCombinationX = i;
                                m_nNextCombination2 = 0;
                                m_nNextCombinationX2 = j;
                                m_nNextCombinationY2 = Cards_In_Stack(m_GameField[j]) - 1;
                                m_nNextCombinationLastPos = cardPos;
                                return true;
                            }
                        }
                    }
                }
            }
        }

        //--= Main Field Stack =------------------------------------------------------------------------------------------------------------
        for (int i_4 = 0; i_4 < m_GameField.length; i_4++) {
            if (m_GameField[i_4][0] != 0) {
                int cardHere = m_GameField[i_4][Cards_In_Stack(m_GameField[i_4]) - 1];
                if (IsCardVisible(cardHere)) {

                    cardPos++;
                    if (cardPos > m_nNextCombinationLastPos) {

                        int suit = GetSuit(cardHere);
                        int rank = GetRank(cardHere);

                        if (Cards_In_Stack(m_nSuitStack[suit]) > 0) {
                            int cardHere2 = m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit]) - 1];
                            int rank_2 = GetRank(cardHere2);

                            if (((rank == 0) && (rank_2 == 12)) || ((rank - rank_2) == 1)) {
                                m_nNextCombination = 0;
                                m_nNextCombinationX = i_4;
                                m_nNextCombinationY = Cards_In_Stack(m_GameField[i_4]) - 1;
                                m_nNextCombination2 = 1;
                                m_nNextCombinationX2 = suit;
                                m_nNextCombinationLastPos = cardPos;
                                return true;
                            }
                        } else if (rank == 12) {
                            m_nNextCombination = 0;
                            m_nNextCombinationX = i_4;
                            m_nNextCombinationY = Cards_In_Stack(m_GameField[i_4]) - 1;
                            m_nNextCombination2 = 1;
                            m_nNextCombinationX2 = suit;
                            m_nNextCombinationLastPos = cardPos;
                            return true;
                        }
                    }
                }
            }
        }
        //----------------------------------------------------------------------------------------------------------------------------------

		for(int i_5 = 0;i_5 < m_GameField.length;i_5++)
		{
            int cardChild = 0;
 		    if(Cards_In_Stack(m_GameField[i_5])>0)
                cardChild = m_GameField[i_5][Cards_In_Stack(m_GameField[i_5]) - 1];

            for (int idxFrom = 0; idxFrom < m_GameField.length; idxFrom++) {
                if ((m_GameField[idxFrom][0] != 0) && (idxFrom != i_5)) {
                    int nCardsTotal = Cards_In_Stack(m_GameField[idxFrom]);

                    int max_num = FreeCell_MaxInHand();

                    // Walks from the top card down and never takes more than FreeCell_MaxInHand
                    // cards. With 3 allowed in a column of 7 cards, k runs 7, 6, 5.
                    for (int k = nCardsTotal; k > 0 && (nCardsTotal - k) < max_num; k--) {
                        int cardHere = m_GameField[idxFrom][k - 1];

                        // A lifted run only grows downward while each card fits on the one beneath
                        // it. k == nCardsTotal is skipped because index k would be past the top
                        // card.
                        if ((k != nCardsTotal) && !isCanPutCardSolitaireType(m_GameField[idxFrom][k], m_GameField[idxFrom][k - 1])) {
                            break;
                        }
                        cardPos++;
                        if (cardPos > m_nNextCombinationLastPos) {
                            // A rank 11 run goes to an empty column only when some card lies under
                            // it, so a whole column is never offered to an empty one.
                            if ((cardChild == 0) && (GetRank(cardHere) == 11) && ((k - 1) > 0)) {
                                m_nNextCombination = 0;
                                m_nNextCombination2 = 0;
                                m_nNextCombinationX = idxFrom;
                                m_nNextCombinationY = (k - 1);
                                m_nNextCombinationX2 = i_5;
                                m_nNextCombinationY2 = 0;
                                m_nNextCombinationLastPos = cardPos;
                                return true;
                            }
                            // Here the destination column is stored in X/Y and the source in
                            // X2/Y2, the reverse of the empty-column case above.
                            if (IsCardVisible(cardChild) && isCanPutCardSolitaireType(cardHere, cardChild)) {
                                m_nNextCombination = 0;
                                m_nNextCombination2 = 0;
                                m_nNextCombinationX = i_5;
                                m_nNextCombinationY = Cards_In_Stack(m_GameField[i_5]) - 1;
                                m_nNextCombinationX2 = idxFrom;
                                m_nNextCombinationY2 = (k - 1);
                                m_nNextCombinationLastPos = cardPos;
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // Resetting the cursor and calling once more wraps the hint search around. The second call
        // starts at 0, so it never recurses again and returns false when no move exists at all.
        if (m_nNextCombinationLastPos > 0) {
            // restart
            m_nNextCombinationLastPos = 0;

            return IsFreeCellHasCombination();
        }

      return(false);
   }

/**
 * Starts an auto-move for the first column whose top 13 cards form a full run ending in rank 12.
 */
public static void Spider_AutoMove() {
        for (int i = 0; i < m_GameField.length; i++) {
            int j = Cards_In_Stack(m_GameField[i]) - 1;
            // A column needs at least 13 cards with rank 12 on top. With j = 12 the check covers
            // indices 12 down to 0.
            if ((j >= 12) && (GetRank(m_GameField[i][j]) == 12)) {
                for (int v = 0; v < 12; v++) {
                    // Returns at the first pair that breaks the run, without looking at later
                    // columns.
                    if (!isCanPutCardSpider(m_GameField[i][j - v], m_GameField[i][(j - 1) - v], true)) {
                        return;
                    }
                }
                m_nAutoMovePos = 0;
                isAutoMoving = true;
                System.out.println("AUTOMOVING 11");

                // A new step list is built for each auto-move, and m_nAutoMovePos is reset so it
                // is read from the start.
                m_nAutoMoveSteps = new int[5];

                m_nAutoMoveSteps[0] = 2;
                m_nAutoMoveSteps[1] = i;
                m_nAutoMoveSteps[2] = 0;
                m_nAutoMoveSteps[3] = 3;
                m_nAutoMoveSteps[4] = 1;
                return;
            }
        }
    }

/**
 * Shares the cursor m_nNextCombinationLastPos with the other hint searches. Each candidate run
 * gets a number, and the search resumes past the last one returned.
 */
public static boolean IsSpiderHasCombination() {
        int cardPos = 0;
        int nFirstEmptyStack = -1;
        m_nNextCombination = -1;
        m_nNextCombination2 = -1;
        for (int j = 0; j < m_GameField.length; j++) {
            int cardChild = 0;
            if (Cards_In_Stack(m_GameField[j]) > 0) {
                cardChild = m_GameField[j][Cards_In_Stack(m_GameField[j]) - 1];
            } else {
                // only the first empty column is tried
                if (!(nFirstEmptyStack > j) && nFirstEmptyStack != -1) {
                    continue;
                }
                nFirstEmptyStack = j;
            }
            for (int i = 0; i < m_GameField.length; i++) {
                if ((m_GameField[i][0] != 0) && (i != j)) {
                    int nCardsTotal = Cards_In_Stack(m_GameField[i]);
                    for (int k = nCardsTotal; k > 0; k--) {
                        int cardHere = m_GameField[i][k - 1];
                        // The lifted run extends downward only while each card passes
                        // isCanPutCardSpider with true. The target card below is tested with false
                        // instead.
                        if ((k == nCardsTotal) || (isCanPutCardSpider(m_GameField[i][k], m_GameField[i][k - 1], true))) {
                            cardPos++;
                            if (cardPos > m_nNextCombinationLastPos) {
                                // An empty column only takes a run that does not already start at
                                // the bottom of its own column.
                                if ((cardChild == 0) && ((k - 1) > 0)) {
                                    m_nNextCombination = 0;
                                    m_nNextCombination2 = 0;
                                    m_nNextCombinationX = i;
                                    m_nNextCombinationY = (k - 1);
                                    m_nNextCombinationX2 = j;
                                    m_nNextCombinationY2 = 0;
                                    m_nNextCombinationLastPos = cardPos;
                                    return true;
                                } else if ((cardChild != 0) && (IsCardVisible(cardChild)) && (isCanPutCardSpider(cardHere, cardChild, false))) {
                                    m_nNextCombination = 0;
                                    m_nNextCombination2 = 0;
                                    m_nNextCombinationX = j;
                                    m_nNextCombinationY = Cards_In_Stack(m_GameField[j]) - 1;
                                    m_nNextCombinationX2 = i;
                                    m_nNextCombinationY2 = (k - 1);
                                    m_nNextCombinationLastPos = cardPos;
                                    return true;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        if (m_nNextCombinationLastPos > 0) {
            m_nNextCombinationLastPos = 0;
            return IsSpiderHasCombination();
        }
        return (false);
    }

    /**
     * With isOnlySuitStack set, only moves onto suit stacks are offered.
     */
    public static boolean IsGuardsCollarHasCombination(boolean isOnlySuitStack) {
        m_nNextCombination = -1;
        m_nNextCombination2 = -1;
        int nTempStackSize = Cards_In_Stack(m_nTempStack);
        int rank_2 = 0;
        // The temp stack top is candidate 1, so numbering starts at 1 here rather than 0.
        int cardPos = 1;
        if (nTempStackSize > 0) {
            // rank_2 is read before the cursor test because the field loop below also compares
            // against it.
            rank_2 = GetRank(m_nTempStack[nTempStackSize - 1]);
            if (cardPos > m_nNextCombinationLastPos) {
                int suit_1 = GetSuit(m_nTempStack[nTempStackSize - 1]);
                int nMainSuitStackSize = Cards_In_Stack(m_nSuitStack[suit_1]);

                if(nMainSuitStackSize > 0) {
                    int rank_4 = GetRank(m_nSuitStack[suit_1][nMainSuitStackSize - 1]);
                    // Unlike the deck and field checks, no wrap from 12 to 0 is accepted here.
                    if((rank_2 - rank_4)== 1) {
                        m_nNextCombination = 4;
                        m_nNextCombination2 = 1;
                        m_nNextCombinationX2 = suit_1;
                        m_nNextCombinationLastPos = cardPos;
                        return true;
                    }
                }
            }
        }
        // Counted even when the temp stack is empty, so the deck candidate always keeps the same
        // number.
        cardPos++;
        if (m_nCardsInDeckStack > 0 && cardPos > m_nNextCombinationLastPos) {
            int deckCard = m_nDeckStack[m_nCardsInDeckStack - 1];
            int r2 = GetRank(deckCard);
            int suit = GetSuit(deckCard);
            // An empty suit stack only accepts a card of rank m_nMainCard.
            if (r2 == m_nMainCard && m_nSuitStack[suit][0] == 0) {
                m_nNextCombination = 3;
                m_nNextCombination2 = 1;
                m_nNextCombinationX2 = suit;
                m_nNextCombinationLastPos = cardPos;
                return true;
            }
            if (m_nSuitStack[suit][0] != 0) {
                int suitCard = m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit]) - 1];
                int rank = GetRank(suitCard);
                if (((r2 == 0) && (rank == 12)) || ((r2 - rank) == 1)) {
                    m_nNextCombination = 3;
                    m_nNextCombination2 = 1;
                    m_nNextCombinationX2 = suit;
                    m_nNextCombinationLastPos = cardPos;
                    return true;
                }
            }
            if (!isOnlySuitStack) {
                for (int i = 0; i < m_GameField.length; i++) {
                    // Counted before the empty test, so empty columns still use up a number and
                    // the others keep theirs.
                    cardPos++;
                    if (cardPos > m_nNextCombinationLastPos && m_GameField[i][0] != 0) {
                        int r = GetRank(m_GameField[i][Cards_In_Stack(m_GameField[i]) - 1]);
                        // Field cards match one rank up or down, with 12 and 0 treated as
                        // neighbours.
                        if ((Math_Abs(r - r2) == 1) || ((r == 12) && (r2 == 0)) || ((r == 0) && (r2 == 12))) {
                            m_nNextCombination = 3;
                            m_nNextCombination2 = 0;
                            m_nNextCombinationX2 = i;
                            m_nNextCombinationY2 = (Cards_In_Stack(m_GameField[i]) - 1);
                            m_nNextCombinationLastPos = cardPos;
                            return true;
                        }
                    }
                }
            }
        }

        for (int i = 0; i < m_GameField.length; i++) {
            if (m_GameField[i][0] != 0) {
                int stackSize = Cards_In_Stack(m_GameField[i]);
                int cardHere = m_GameField[i][stackSize - 1];
                int rankHere = GetRank(cardHere);
                cardPos++;
                if (cardPos > m_nNextCombinationLastPos) {
                    // Moves a field card onto the temp stack. It is skipped when only suit-stack
                    // targets are wanted.
                    if (!isOnlySuitStack && nTempStackSize > 0 && (Math_Abs(rank_2 - rankHere) == 1 || (rank_2 == 12 && rankHere == 0) || ( rank_2 == 0 && rankHere == 12))) {
                        m_nNextCombination = 0;
                        m_nNextCombinationX = i;
                        m_nNextCombinationY = stackSize - 1;
                        m_nNextCombination2 = 4;
                        m_nNextCombinationLastPos = cardPos;
                        return true;
                    }
                    int cardSuit = GetSuit(cardHere);
                    if(Cards_In_Stack(m_nSuitStack[cardSuit]) > 0) {
                        int r3 = GetRank(m_nSuitStack[cardSuit][Cards_In_Stack(m_nSuitStack[cardSuit]) - 1]);

                        if(((rankHere == 0) && (r3 == 12)) || ((rankHere - r3)== 1)) {
                            m_nNextCombination = 0;
                            m_nNextCombinationX = i;
                            m_nNextCombinationY = (Cards_In_Stack(m_GameField[i]) - 1);
                            m_nNextCombination2 = 1;
                            m_nNextCombinationX2 = cardSuit;
                            m_nNextCombinationLastPos = cardPos;
                            return true;
                        }
                    } else if (rankHere == m_nMainCard) {
                        m_nNextCombination = 0;
                        m_nNextCombinationX = i;
                        m_nNextCombinationY = (Cards_In_Stack(m_GameField[i]) - 1);
                        m_nNextCombination2 = 1;
                        m_nNextCombinationX2 = cardSuit;
                        m_nNextCombinationLastPos = cardPos;
                        return true;
                    }
                }
            }
        }

        if (!isOnlySuitStack) {
            for (int i = 0; i < m_GameField.length; i++) {
                if (m_GameField[i][0] != 0) {
                    int s1Size = Cards_In_Stack(m_GameField[i]);
                    int ac1 = m_GameField[i][s1Size - 1];
                    int rank1 = GetRank(ac1);
                    // j starts at i + 1 so each pair of columns is tried once.
                    for (int j = i + 1; j < m_GameField.length; j++) {
                        if (m_GameField[j][0] != 0) {
                            int s2Size = Cards_In_Stack(m_GameField[j]);
                            int ac2 = m_GameField[j][s2Size - 1];
                            int rank2 = GetRank(ac2);
                            cardPos++;
                            if (cardPos > m_nNextCombinationLastPos && (Math_Abs(rank1 - rank2) == 1 || (rank1 == 12 && rank2 == 0) || (rank1 == 0 && rank2 == 12))) {
                                m_nNextCombination = 0;
                                m_nNextCombination2 = 0;
                                m_nNextCombinationX = i;
                                m_nNextCombinationY = s1Size - 1;
                                m_nNextCombinationX2 = j;
                                m_nNextCombinationY2 = s2Size - 1;
                                m_nNextCombinationLastPos = cardPos;
                                return true;
                            }
                        }
                    }
                }
            }
        }

        if (m_nNextCombinationLastPos > 0) {
            // restart
            m_nNextCombinationLastPos = 0;

            return IsGuardsCollarHasCombination(isOnlySuitStack);
        }

        return (false);
    }

    //
    //zoom clip and calc
    public static void calcZoomClip() {

		// The repaint box spans from the hand position less 30 to the target point, padded by 60
		// in width and 120 in height.
		int x = (gp_hand.posX - 30);
		int y = (gp_hand.posY - 30);

		if(gp_hand.posX < 160)
		{

		}

		if(x < m_nHandX) {
			m_nRepaintX = x;
			m_nRepaintW = m_nHandX;
		}
		else
		{
			m_nRepaintX = m_nHandX;
			m_nRepaintW = x;
		}

		if(y < m_nHandY)
		{
			m_nRepaintY = y;
			m_nRepaintH = m_nHandY;

		}
		else
		{
			m_nRepaintY = m_nHandY;
			m_nRepaintH = y;
		}

		// W and H held the far edge until here. Subtracting the near edge turns them into sizes: x
		// 70 and m_nHandX 200 give W = 130, then 190 after the padding.
		m_nRepaintW -= m_nRepaintX;
		m_nRepaintH -= m_nRepaintY;

		m_nRepaintW = ((m_nRepaintW)+60);
		m_nRepaintH = ((m_nRepaintH)+120);

	}

 public static void ingameMoveHand() {

        // first step goes halfway to the target, later steps (or a fast action) jump onto it
        if(!isMoveHandInited && !isFastHandAction) {
            // Shift binds looser than plus, so this is (posX + m_nHandX) >> 1, the midpoint. Going
            // from 100 toward 200, the hand lands on 150.
            gp_hand.SetPos(gp_hand.posX+m_nHandX >> 1,gp_hand.posY+m_nHandY >> 1);
            isMoveHandInited = true;
        }
        else gp_hand.SetPos(m_nHandX, m_nHandY);

        // Runs after SetPos, so the box is built from the position just set.
        calcZoomClip();

        // On arrival the state becomes 200 and the flag is cleared, so the next move again begins
        // with a half step.
        if(gp_hand.posX == m_nHandX && gp_hand.posY == m_nHandY){
			m_nInGameState = 200;
            isMoveHandInited = false;
        }
    }

}
