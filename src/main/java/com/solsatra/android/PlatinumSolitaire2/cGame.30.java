package com.solsatra.android.PlatinumSolitaire2;

public class cGame extends SceneEngine
{
	
	static byte m_GameField [][];
	public static byte m_nDeckStack[];
	public static int m_nCardsInDeckStack; // number of cards in deck stack
	public static int m_nCardsStored;
	public static int m_nCurrentGame;

	// Stores number of deck turns
	public static int m_nDeckTurnCounter;

	public static int oldtouchPyramidX;
	public static int oldtouchPyramidY;
	
	static int m_currentPointerPressedX;
	static int m_currentPointerPressedY;

	static int m_nSelectedCardX;
	static int m_nSelectedCardY;

	static int m_nCursorX;
	static int m_nCursorY;

	static int m_nCardsLeftInDeck;
	
	public static int m_nTotal_Cards;
	
	public static int m_nHandX;
	public static int m_nHandY;
	public static int m_nHandPos;
	
	// Deck
	public static byte m_Deck[];
	public static byte m_nHandStack[]; // cards in hand
	public static int m_nHandAction;
	public static int m_nCardsInHandStack;

	public static int m_nInGameState;
	
	public static int m_nRepaintTableMode;
	
	public static byte [][] m_GameFieldHidden;

	public static int [] m_nAutoMoveSteps;

	public static int m_nAutoMovePos;
	public static boolean isAutoMoving;

	public static boolean isShowNextCombination;
	public static boolean isCardTouched;
	public static boolean isCardDelayTouched;
	public static boolean isHandAnimOver;
	public static boolean isGameWin;

	public static GLLibPlayer gp_hand;

	public static void Init_Game_Pyramid()
	{
		
		// Remember current game mode
		m_nCurrentGame = 26;
		Init_Game();

		// Card held in hand
		m_nHandStack = new byte[1];

		m_nCursorX = 0;
		m_nCursorY = 6;
		
		m_nTotal_Cards = 52;
		
		// Reserve 7 rows of cards
		 m_GameField	= new byte [7][];
		 m_GameFieldHidden	= new byte [7][];
		
		// iterators
		int i, j;
		int k = 0;
		
		ResetDeck(13,4);
		
		MakeAllCardsVisible(true);
		
		ShuffleDeck();
		
		for ( i = 0; i< 7; i++)
		{
			// Row i holds i+1 cards, so each row's length equals its index plus one. The hand X
			// formula depends on this.
			m_GameField [i] = new byte [i+1];
			m_GameFieldHidden[i] = new byte [i+1];
			
			for( j = 0; j< m_GameField[i].length; j++ )
			{
				m_GameField[i][j] = m_Deck[k++];
				
				m_GameFieldHidden[i][j] = 0;
			}
		}
		
		m_nHandY = m_nCursorY * 12 + 150;
		// On the bottom row (length 7) this gives 139 - 6*22 = 7 for column 0, and Y = 6*12 + 150
		// = 222.
		m_nHandX = ( 139 - ((m_GameField[m_nCursorY].length -1)*22) + m_nCursorX * 45);

	    	// How many cards are left in deck
	    m_nCardsLeftInDeck	= m_nTotal_Cards - 28;

	    // The stack can hold at most every card that was not dealt into the pyramid.
	    m_nDeckStack 	= new byte [m_nCardsLeftInDeck];
		
		Post_Init_Game();
		
    	gp_hand.SetPos( m_nHandX,m_nHandY);
		
	}

	public static boolean touchPyramidField()
	{

		boolean bTouched = false;

		int bComp[] = new int[]{-1, -1, -1, -1, -1, -1, -1};
		int bCompY[] = new int[]{-1, -1, -1, -1, -1, -1, -1};

		int nPosInCompX = 0;

		// Collect the uncovered card of each column
		for( int j = 6; j >=0 ; j--) {

			// Scanning each column from the bottom row up means row i is only reached when
			// [i+1][j] is empty, so checking [i+1][j+1] is enough to prove the card is uncovered.
			// At most one card per column is collected, which is why both arrays hold 7 entries.
			for (int i = 6 ; i >= j; i--) {

				boolean bAddPos = false;

				if ((i == 6) || (j == 6)) {

					if (isCardExist(m_GameField[i][j])) {
						bAddPos = true;
					}

				} else {
					if (isCardExist(m_GameField[i][j])) {
						if (isCardExist(m_GameField[i + 1][j + 1])) {
							break;
						}
						else {
							bAddPos = true;
						}
					}
				}

				if (bAddPos) {

					bComp[nPosInCompX] = j;
					bCompY[nPosInCompX] = i;

					nPosInCompX++;

					break;

				}

			}
		}


		for( int k = 0; k < nPosInCompX; k++){

			// Hit-test X is 139 - i*45/2 + j*45, while the hand uses 139 - i*22 + j*45. On row 6
			// that gives 4 + 45j for the hit test and 7 + 45j for the hand.
			int l_currentFieldDeckCardX = 139 - (bCompY[k]*45)/2 + (bComp[k] * 45);
			int l_currentFieldDeckCardY = (bCompY[k]*12) + 150;

			if (isInRectangle( m_currentPointerPressedX, m_currentPointerPressedY, l_currentFieldDeckCardX, l_currentFieldDeckCardY, 42, 66)) {

				// The first tap while the hand is on the deck or stack only moves it back to the
				// field. A tap on the card already under the cursor counts as a press.
				if (m_nHandPos != 0) {
					m_nHandPos = 0;
				} else if ((m_nCursorX == bComp[k])&&(m_nCursorY == bCompY[k])){
					isCardTouched = true;
				}

				m_nCursorX = bComp[k];
				m_nCursorY = bCompY[k];

				bTouched = true;
				// Candidates are tested in collection order, starting from column 6, so where
				// rectangles overlap the first match wins.
				return bTouched;

			}

		}


		// A miss forgets the last touched card, so the next hit on any card is treated as a new
		// target.
		oldtouchPyramidX = -1;
		oldtouchPyramidY = -1;

		return bTouched;
	}

	public static void touchPyramidHandPos()
	{
		isCardTouched = false;

		if ( m_currentPointerPressedX == -1 ) return;

		if (touchPyramidField()) {
			m_nInGameState = 204;

			// The delayed touch fires only when the cursor lands on a different card than the
			// previous touch.
			if ((m_nCursorX != oldtouchPyramidX)||(m_nCursorY != oldtouchPyramidY)){
				oldtouchPyramidX = m_nCursorX;
				oldtouchPyramidY = m_nCursorY;
				isCardDelayTouched = true;
			}
		}
		else if (isInRectangle( m_currentPointerPressedX, m_currentPointerPressedY, 20, 75, 42, 66)) {
			if (m_nHandPos != 2) {
				m_nHandPos = 2;
				m_nInGameState = 204;
				isCardDelayTouched = true;
			} else {
				isCardTouched = true;
			}
		} else if (isInRectangle( m_currentPointerPressedX, m_currentPointerPressedY, 65, 75, 42, 66)) {
			if (m_nHandPos != 3) {
				m_nHandPos = 3;
				m_nInGameState = 204;
				isCardDelayTouched = true;
			} else {
				isCardTouched = true;
			}
		}

		clearPointer();
	}

	public static void Update_Game_Pyramid()
	{
		
		touchInStateTutorial(0,0,320,480);
		
		if ( WasKeyPressedEx(19) )
		{
			Switch_State(105,false,true);
	        return;
		}

		switch(m_nInGameState)
		{
			// This section handles control
			case 200: // wait for input
			{

				touchPyramidHandPos();

				cardDelayTouched();

				if (isAutoMoving){
					m_nInGameState = 214;
					return;
				}

				// Handle move actions
				if (isCardTouched || WasKeyPressedEx(5) == true) {

					if (m_nHandPos == 0) {
						SetHandAction(5);
						m_nInGameState = 206;

					} else if (m_nHandPos == 2) {

                        if (m_nCardsLeftInDeck > 0) {

                            // A selection is pending: -2 is the stack top, and a non-negative pair
                            // is a field card. Pressing the deck then tries to pair with it in
                            // state 203 instead of drawing.
                            if (m_nSelectedCardX == -2 || (m_nSelectedCardX != -1 && m_nSelectedCardY != -1)) {
                                SetHandAction(5);
                            } else {

                                // The next deck card sits at index m_nTotal_Cards -
                                // m_nCardsLeftInDeck. With 24 left that is 52 - 24 = 28, the first
                                // card after the 28 dealt into the pyramid. A rank 11 card is not
                                // drawn; action 5 sends it to state 203, which removes it on its
                                // own.
                                if (GetRank(m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck])== 11){

                                    SetHandAction(5);
                                    StartStarsAnim( 0, gp_hand.posX, gp_hand.posY);

                                } else {

                                    saveUndo(4, false);
                                    SetHandAction(8);
                                    m_nHandStack[0] = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
                                    m_nCardsInHandStack = 1;

                                    m_nCardsLeftInDeck--;
                                }
                                m_nSelectedCardX = -1;
                                m_nSelectedCardY = -1;

                                // repaint table
                                m_nRepaintTableMode = 2;

                            }

                            m_nInGameState = 206;
                        } else {

                            // The deck may be turned only while the turn counter is below 2, and
                            // only when the stack has cards to turn back.
                            if ((m_nCardsInDeckStack > 0)&&(m_nDeckTurnCounter < 2)) {

                                SetHandAction(9);
                                m_nInGameState = 206;

                                m_nSelectedCardX = -1;
                                m_nSelectedCardY = -1;

                                // repaint table
                                m_nRepaintTableMode = 2;

                            }
                        }

					} else if (m_nHandPos == 3) {

						if (m_nCardsInDeckStack > 0) {
							SetHandAction(5);
							m_nInGameState = 206;
						}
					}

				} else if ( WasKeyPressedEx(13) )
				{
					Move_ToNextCardPyramid(9);
					m_nHandPos = 0;
					m_nInGameState = 204;

				} else if ( WasKeyPressedEx(15))
				{
					Move_ToNextCardPyramid(10);
					m_nHandPos = 0;
					m_nInGameState = 204;
				} else if(WasKeyPressed_GameControl(4)) //down
				{
					if (m_nHandPos == 0) {
						Move_ToNextCardPyramid(3);
					} else if( m_nHandPos == 2 && m_nCardsInDeckStack > 0)
					{
						m_nHandPos = 3;
					} else if( m_nHandPos == 3)
					{
						m_nHandPos = 2;
					}
					m_nInGameState = 204;
				} else if (WasKeyPressed_GameControl(3) )//up
				{
					if (m_nHandPos == 0) {
						Move_ToNextCardPyramid(2);
					} else if( m_nHandPos == 2 && m_nCardsInDeckStack > 0)
					{
						m_nHandPos = 3;
					} else if( m_nHandPos == 3)
					{
						m_nHandPos = 2;
					}
					m_nInGameState = 204;
				} else if ( WasKeyPressedEx(1) || WasKeyPressedEx(7))
				{

                    if (m_nHandPos == 0) {
                        if (m_nCardsLeftInDeck > 0){
                            m_nHandPos = 2;
                            m_nInGameState = 204;
                        }
                        else {

                            if (Cards_In_Stack(m_nDeckStack) > 0) {

                                m_nHandPos = 3;
                                m_nInGameState = 204;

                            }

                        }
                    }

				} else if ( WasKeyPressedEx(9))
				{
					if (m_nCardsInDeckStack > 0) {
						m_nHandPos = 3;
						m_nInGameState = 204;
					} else if (m_nCardsLeftInDeck > 0){
						m_nHandPos = 2;
						m_nInGameState = 204;
					}
				} else if ( WasKeyPressedEx(2)){

					if ((m_nHandPos == 2)||(m_nHandPos == 3)) {//deck pressed
						m_nHandPos = 0;
						m_nInGameState = 204;

						// The cursor card may have been removed while the hand was away, so the
						// cursor moves to a remaining card.
						if (m_GameField[m_nCursorY][m_nCursorX] == 0) {
							Move_ToNextCardPyramid(8);
						}
					}

				} else if (WasKeyPressedEx(18)) {

					if ((isAutoMoving == false)) {

						if (m_nCardsLeftInDeck > 0){

							// Only the draw records undo here. A deck turn records it when action
							// 9 runs in state 206.
							saveUndo(4, false);

							m_nAutoMovePos = 0;
							isAutoMoving = true;

							m_nAutoMoveSteps = new int [1];
							m_nAutoMoveSteps[0] = 10;

						}
						else if ((m_nCardsInDeckStack > 0) && (m_nDeckTurnCounter < 2)){
							m_nAutoMovePos = 0;
							isAutoMoving = true;

							m_nAutoMoveSteps = new int [1];
							m_nAutoMoveSteps[0] = 11;

						}

					}

				} else if (WasKeyPressedEx(6) && (isAutoMoving == false)){
					SetCharacterAnim(2);
					return;
				} else if (WasKeyPressedEx(17)){

					doUndo();

				} else if (WasKeyPressedEx(16)){

					if (isPyramidHasCombination()) {

						cGame.m_nSelectedCardY = -1;
						cGame.m_nSelectedCardX = -1;
						m_nRepaintTableMode = 2;

						isShowNextCombination = true;

						// show next combination
						setPyramydClip();

						Game_Timer_Start( 1500L );

						ResetKey();

						Play_Sound(0, 24, 1, true);

					} else {
						SetCharacterAnim(2);
					}

				}

				if(isShowNextCombination)
				{
					// The hint stays on for 1500 ms or until any key is pressed. setPyramydClip is
					// called both when it is shown and when it is cleared, so the table is redrawn
					// each time.
					if( Game_Timer_IsTimeElapsed() || WasAnyKeyPressed() > -1)
					{
						isShowNextCombination = false;
						setPyramydClip();
					}
				}
			}
			
			break;

			// Action handling	
			// cards events are handled
			case 203:

        if ((m_nHandPos == 0) && (GetRank(m_GameField[m_nCursorY][m_nCursorX]) == 11)) {

          saveUndo(12, false);

          bonusInfoEvents(3, m_GameField[m_nCursorY][m_nCursorX], -1);

          m_GameField[m_nCursorY][m_nCursorX] = 0;
          StartStarsAnim( 0, gp_hand.posX, gp_hand.posY);
          SetCharacterAnim(1);

          setPyramydClip();

          m_nCardsStored++;
          m_nSelectedCardX = -1;
          m_nSelectedCardY = -1;

          Move_ToNextCardPyramid(8);

          Play_Sound(0, 16, 1, true);
        }
        else if ( m_nHandPos == 2 ) {

            if ((m_nCardsLeftInDeck > 0) && (GetRank(m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck]) == 11)){

                bonusInfoEvents(3, m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck], -1);

                saveUndo(12, false);
                m_nCardsLeftInDeck--;

                m_nCardsStored++;
                m_nSelectedCardX = -1;
                m_nSelectedCardY = -1;

                setPyramydClip();
                // When the deck runs out, the hand moves to the stack if it still has cards.
                // Otherwise it returns to the field and skips to another card if the one under the
                // cursor is gone.
                if (m_nCardsLeftInDeck == 0) {
                    if (m_nCardsInDeckStack > 0) {
                        m_nHandPos = 3;
                    } else {
                        m_nHandPos = 0;
                        if (m_GameField[m_nCursorY][m_nCursorX] == 0) {
                            Move_ToNextCardPyramid(8);
                        }
                    }
                }

                Play_Sound(0, 16, 1, true);

                SetCharacterAnim(1);

            } else if ( (m_nSelectedCardX == -2) && ((Pyramid_GetPoints(m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck]) + Pyramid_GetPoints(m_nDeckStack[m_nCardsInDeckStack - 1] )) == 13 )) {

				saveUndo(12, false);
                StartStarsAnim( 0, gp_hand.posX, gp_hand.posY);
                m_nCardsInDeckStack--;
                m_nCardsLeftInDeck--;
                m_nCardsStored += 2;
                m_nSelectedCardX = -1;
                m_nSelectedCardY = -1;

                setPyramydClip();
                if (m_nCardsLeftInDeck == 0) {
                    if (m_nCardsInDeckStack > 0) {
                        m_nHandPos = 3;
                    } else {
                        m_nHandPos = 0;
                        if (m_GameField[m_nCursorY][m_nCursorX] == 0) {
                            Move_ToNextCardPyramid(8);
                        }
                    }
                }

                Play_Sound(0, 16, 1, true);

                SetCharacterAnim(1);

            } else if ( m_nSelectedCardX != -2 && m_nSelectedCardX != -1 && (Pyramid_GetPoints(m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck]) +
                    Pyramid_GetPoints(m_GameField[m_nSelectedCardY][m_nSelectedCardX])) == 13){

                saveUndo(12, false);

                bonusInfoEvents (3, m_GameField[m_nSelectedCardY][m_nSelectedCardX], -1);

                bonusInfoEvents (3, m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck], -1);
                m_GameField[m_nSelectedCardY][m_nSelectedCardX] = 0;

                StartStarsAnim( 0, gp_hand.posX, gp_hand.posY);

                setPyramydClip();

                m_nCardsLeftInDeck --;
                m_nCardsStored += 2;
                m_nSelectedCardX = -1;
                m_nSelectedCardY = -1;

                setPyramydClip();

                if (m_nCardsLeftInDeck == 0) {
                    if (m_nCardsInDeckStack > 0) {
                        m_nHandPos = 3;
                    } else {
                        m_nHandPos = 0;

                        if (m_GameField[m_nCursorY][m_nCursorX] == 0) {
                            Move_ToNextCardPyramid(8);
                        }
                    }
                }

                Play_Sound(0, 16, 1, true);

                SetCharacterAnim(1);

            } else {
                m_nSelectedCardX = -1;
                m_nSelectedCardY = -1;

                setPyramydClip();

            }

        } else if (m_nSelectedCardX == -2 && m_nHandPos == 0 &&

                (Pyramid_GetPoints(m_GameField[m_nCursorY][m_nCursorX]) +
                        Pyramid_GetPoints(m_nDeckStack[m_nCardsInDeckStack - 1]) == 13) ||

                (m_nSelectedCardX >= 0) && (m_nSelectedCardY >= 0) && (m_nHandPos == 3) &&
                        (Pyramid_GetPoints(m_GameField[m_nCursorY][m_nCursorX]) +
                                Pyramid_GetPoints(m_nDeckStack[m_nCardsInDeckStack - 1]) == 13)

                ) {

              saveUndo(12, false);

              bonusInfoEvents(3,m_GameField[m_nCursorY][m_nCursorX],-1);
              bonusInfoEvents(3,m_nDeckStack[m_nCardsInDeckStack - 1],-1);

              m_GameField[m_nCursorY][m_nCursorX] = 0;

              StartStarsAnim( 0, gp_hand.posX, gp_hand.posY);

                m_nCardsInDeckStack--;

                m_nCardsStored += 2;
                m_nSelectedCardX = -1;
                m_nSelectedCardY = -1;

                setPyramydClip();

              SetCharacterAnim(1);

              // If the stack was just emptied while the deck still has cards, the hand falls back
              // to the deck instead of the field.
              if ((m_nHandPos == 3) && (m_nCardsInDeckStack == 0) && (m_nCardsLeftInDeck > 0)) {
                m_nHandPos = 2;
              } else {
                m_nHandPos = 0;

                if (m_GameField[m_nCursorY][m_nCursorX] == 0) {
                    Move_ToNextCardPyramid(8);
                }

              }

              Play_Sound(0, 16, 1, true);

            } else if ( (m_nSelectedCardX != -2) && (m_nSelectedCardX != -1) && m_nSelectedCardY != -1

                    &&

                    !((m_nSelectedCardX == m_nCursorX) && (m_nSelectedCardY == m_nCursorY)) &&
                    (Pyramid_GetPoints(m_GameField[cGame.m_nCursorY][cGame.m_nCursorX]) +
                    Pyramid_GetPoints(m_GameField[m_nSelectedCardY][m_nSelectedCardX])) == 13){

                saveUndo(12, false);

                bonusInfoEvents (3, m_GameField[cGame.m_nCursorY][cGame.m_nCursorX], -1);
                m_GameField[cGame.m_nCursorY][cGame.m_nCursorX] = 0;

                bonusInfoEvents (3, m_GameField[m_nSelectedCardY][m_nSelectedCardX], -1);
                m_GameField[m_nSelectedCardY][m_nSelectedCardX] = 0;

                StartStarsAnim( 0, gp_hand.posX, gp_hand.posY);

                m_nCardsStored += 2;
                m_nSelectedCardX = -1;
                m_nSelectedCardY = -1;

								setPyramydClip();

                SetCharacterAnim(1);

                Move_ToNextCardPyramid(8);

                Play_Sound(0, 16, 1, true);

            } else if (m_nHandPos == 3) {
        // No pair was made with the hand on the stack, so the stack top becomes the selection
        // (-2).
        m_nSelectedCardX = -2;
      }
						else if( m_nHandPos == 0)
						{
              m_nSelectedCardX = m_nCursorX;
              m_nSelectedCardY = m_nCursorY;

							setPyramydClip();

            }

						// Each removal adds 1 or 2 to m_nCardsStored, and the game is won once all
						// 52 are stored.
						if(m_nCardsStored >= m_nTotal_Cards)
					    {
					    	// All cards stored
					    	isGameWin	= true;
					    }
					else
					{
						 CheckPyramidLose();
					}
					
					m_nInGameState = 204;
			break;				
			// end of player controlled actions
			/*--------------------------------------------------------
			 * 204 - set hand target position
			 *------------------------------------------------------
			 */
			case 204: // select cell
			{
				switch( m_nHandPos )
				{
					case 0:
						m_nHandY = m_nCursorY * 12 + 150;
						m_nHandX = ( 139 - ((m_GameField[m_nCursorY].length -1)*22) + m_nCursorX * 45);
						break;
					case 2:
						//set hand deck position on picked cards
						m_nHandY = 75;
						m_nHandX = 20;
						break;
					case 3:
						m_nHandY = 75;
						m_nHandX = 65;
						break;
					default:break;
				}
			
				m_nInGameState = 205;
			}
				
			break;
			/*-----------------------------------
			 * 205 - move hand
			 *---------------------------------*/	
			case 205:
			{
				ingameMoveHand();
				
			}
			break;
			
			/*----------------------------------
			 * 206 - handle hand action
			 *---------------------------------*/
			case 206:
			
				if( m_nHandAction == 5)
				{
					// Pressing again on the card that is already selected, or on the stack while
					// its top is selected, clears the selection without going through state 203.
					if(((m_nHandPos == 0) && (m_nSelectedCardX == m_nCursorX && m_nSelectedCardY == m_nCursorY)) ||
                            (m_nSelectedCardX == -2) && (m_nHandPos == 3) )// cur position is selected, deselect
                    {
						m_nSelectedCardX = -1;
						m_nSelectedCardY = -1;
						m_nInGameState = 200;
					}
					else
						m_nInGameState = 203;
					
					break;
				}
				
				// Other actions wait until the hand animation has finished before changing the
				// piles.
				if(isHandAnimOver)
				{
					switch( m_nHandAction )
					{
						case 8: // restore from hand to stack
							bonusInfoEvents(4,-1,-1);
							// The card held in the hand goes on top of the stack, at the current
							// count.
							m_nDeckStack[m_nCardsInDeckStack] = m_nHandStack[0];
							m_nCardsInHandStack = 0;
							m_nCardsInDeckStack++;
						
						CheckPyramidLose();
							
							SetHandAction(-1);										
						
							// No moves are left from the deck once it is empty and the stack is
							// either empty or has been turned twice.
							if ((m_nCardsLeftInDeck == 0)&&((m_nDeckTurnCounter >= 2)||(m_nCardsInDeckStack == 0))) {
                                SetSoftKeys(-1, -2);
                            }
            		break;
						case 9:// turn the deck
							saveUndo(11, false);
							Pyramid_Turn_Deck();

							SetHandAction(-1);
							break;
						default:break;
					}
					m_nInGameState = 204;
					
				}
					
			break;

			case 214:

				if (m_nAutoMovePos >= m_nAutoMoveSteps.length) {

					m_nAutoMovePos = 0;
					isAutoMoving = false;
					m_nInGameState = 204;

					return;
				}

				// Each step first sends the hand to the deck and returns without advancing
				// m_nAutoMovePos. State 200 sends control back here while isAutoMoving is set, and
				// the step then runs.
				switch(m_nAutoMoveSteps[m_nAutoMovePos]){

					case 10:

						if ((m_nHandPos != 2)){

							m_nHandPos = 2;
							m_nInGameState = 204;

							return;
						} else {

                            // Same as a manual draw: a rank 11 card is removed through action 5
                            // instead of going to the stack.
                            if (GetRank(m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck])== 11){

                                m_nInGameState = 206;
                                SetHandAction(5);

                            }
                            else {

                                SetHandAction(8);
                                m_nInGameState = 206;
                                m_nHandStack[0] = m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck];
                                m_nCardsLeftInDeck--;
                                m_nCardsInHandStack = 1;
                            }


						}

					break;
					case 11:
						if ((m_nHandPos != 2)){

							m_nHandPos = 2;
							m_nInGameState = 204;

							return;
						} else {
							SetHandAction(9);
							m_nInGameState = 206;

							m_nSelectedCardX = -1;
							m_nSelectedCardY = -1;

						}
					break;
					default:break;
				}

				m_nAutoMovePos++;
			break;

		}
		
		// The early returns above skip this and the back-buffer update.
		m_nRepaintTableMode = 1;
		
		BackBufferUpdate();

	}

}
