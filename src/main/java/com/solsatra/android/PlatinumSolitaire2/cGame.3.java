package com.solsatra.android.PlatinumSolitaire2;

public class cGame extends SceneEngine {
  
  // ------------------- COMMON ------------------------------------------------------------------
  static int m_nChooseGameButtonPos = 0;
  public static int m_nArrowOffsetStep = 1;
  public static int previousChooseGameButtonPos = 0;
  public static boolean updateChooseBG = false;
  static int m_nUndoOffset = 0;
  static int m_nUndoSize = 0;
  static int SOFT_KEY_Y_OFFSET = 0;
  
  // ------------------- LEVEL -------------------------------------------------------------------
  public static int        m_nCurrentGame;
  public static int        m_nInGameState;
  static byte[][]          m_GameField;
  public static int        m_nRepaintTableMode;
  
  public static int        m_nBonusSaveBaseCards;
  public static int        m_nAcesStored;
  public static byte[][]   m_nSuitStack;
  static int               m_nMainCard;
  public static int        m_nCardsInHandStack;
  public static int        m_nHandPos;
  public static GLLibPlayer gp_hand;
  public static int        m_nCurrentAction;
  public static int        m_nTutorialStep;
  public static short[]    m_currentTutorial;
  public static int        m_nTutorialMessage = -1;
  public static int        m_nTutorialMessageTitle;
  public static int        m_nTutorialDrawScene = -1;
  public static int        m_nTutorialDrawSceneY = 0;
  public static int        m_nTutorialShowBoxSceneID;
  public static boolean    m_bHandVisible = true;
  public static boolean    m_bTutorialMode;
  public static boolean    m_bTutorialhowAnimationBox;
  public static boolean    tutorialHasNotFinished;
  public static boolean    touchTutorial;
    
  static boolean      m_bUserInputSimulation;
  static boolean      m_bUserInputSimulationKeyDown;
  static int          m_nUserInputSimulationKey;
  static int          m_nCursorX;
  static int          m_nCursorY;
  public static byte[] m_tutorialSaveParam;
  static int          m_nCinematicID;
  static int          m_nCinematicStep;
  static int          m_nCinematicX;
  static int          m_nCinematicY;
  
  final static byte[][] m_locationInfo =   
      {
        {20, 26, 23, 33, 24, 32, 21, 30},
        {31, 22, 25, 33, 29, 32, 27, 28},
        {22, 21, 28, 33, 20, 32, 31, 24},
        {27, 23, 29, 33, 25, 32, 26, 30},
        {23, 31, 28, 33, 26, 32, 22, 30},
        {25, 27, 24, 33, 21, 32, 29, 20},
    }; 

    final static byte m_gameInfo[][] =  
    {
         {31, 33},
         {30, 31},
         {31, 34},
         {30, 31},
         {32, 33},
         {30, 34},
         {31, 31},
         {31, 33},
         {32, 33},
         {32, 31},
         {32, 31},
         {30, 34},
         {31, 34},
         {35, 34},
    };
  
    public static boolean isShowNextCombination;
 
  public static void Init_Tutorial() {

	  m_bTutorialhowAnimationBox = false;
	  m_nTutorialDrawScene = -1;

	  SetSoftKeys(-1, 7);

	  BackBufferUpdate();

	  m_bHandVisible = true;

      // start hasNotFinished (all tutorial) flag
      m_bTutorialMode = true;
      // This is copied after m_bTutorialMode is set, so both flags start true.
      tutorialHasNotFinished = m_bTutorialMode;

	  // Each tutorial begins in state 210.
	  m_nInGameState = 210;
	  
	  Play_Sound(0, 23, 1, true);
  }

  // Maps the pressed key to a board action for the current game, or -1 for none.
  static int getAction() {
	  int nAction = -1;
		  if (WasKeyPressed_GameControl(4)) {
			  if (m_nCurrentGame == 20) {
				  if (m_nHandPos == 0)
					  nAction = 3;
			  } else if (m_nCurrentGame == 23) {
				  if (m_nCursorX < 4)
					  nAction = 3;
			  } else
				  nAction = 3;
			  
		  } else if (WasKeyPressed_GameControl(3)) {
		        if (m_nCurrentGame == 20)
		        {
		            if (m_nHandPos == 0)
		            	nAction = 2;
		        }
		        else if (m_nCurrentGame == 23)
		        {
		            if (m_nCursorX > 0)
		            	nAction = 2;
		        }
		        else
		        	nAction = 2;
		  }
		  
		  else if (WasKeyPressed_GameControl(1)
				  && m_nCurrentGame != 25
				  && m_nCurrentGame != 30
				  && m_nCurrentGame != 26
				  && m_nCurrentGame != 21) {
		            if (m_nCurrentGame == 20)
		            {
		                if (m_nCardsInHandStack != 0)
		                	nAction = 0;
		            }
		            else if (m_nCurrentGame == 28)
		            {
		                if (m_nCardsInHandStack != 0)
		                	nAction = 0;
		            }
		            else if (m_nCurrentGame == 22)
		            {
		                if (m_nCursorX >= 5)
		                	nAction = 0;
		            }
		            else if (m_nCurrentGame == 31)
		            {
		                if (m_nCursorX > 6)
		                	nAction = 0;
		            }
		            else if (m_nCurrentGame == 23)
		            {
		                if (m_nCursorY != 0)
		                	nAction = 0;
		            }
		            else
		            	nAction = 0;
		  } else if (WasKeyPressed_GameControl(2)) {
	            if (m_nCurrentGame == 22)
	            {
	                if (m_nCursorX < 10)
	                	nAction = 1;
	            }
	            else if (m_nCurrentGame == 23)
	            {
	                if (m_nCursorY < 3)
	                	nAction = 1;
	            }
	            else if (m_nCurrentGame == 31)
	            {
	                if (m_nCursorX <= 6)
	                	nAction = 1;
	            }
	            else
	            	nAction = 1;
	        } else if (WasKeyPressed(13) && m_nCurrentGame != 31)
	        {
	            nAction = 6;
	      } else if (WasKeyPressed(15) && m_nCurrentGame != 31)
	        {
	        	nAction = 7;
	      } else  if (WasKeyPressed(7) && m_nCurrentGame != 25 && m_nCurrentGame != 30 && m_nCurrentGame != 26 && m_nCurrentGame != 21 && m_nCurrentGame != 31)
	        {
	            if (m_nCurrentGame == 20)
	            {
	                if (m_nCardsInHandStack != 0)
	                	nAction = 4;
	            }
	            else if (m_nCurrentGame == 28)
	            {
	                if (m_nCardsInHandStack != 0)
	                	nAction = 4;
	            }
	            else
	            	nAction = 4;
	        } 
	      else if (WasKeyPressed(9) && m_nCurrentGame != 25 && m_nCurrentGame != 30 && m_nCurrentGame != 26 && m_nCurrentGame != 21 && m_nCurrentGame != 31)
	        {
	            if (m_nCurrentGame == 20)
	            {
	                if (m_nCardsInHandStack != 0)
	                	nAction = 5;
	            }
	            else if (m_nCurrentGame == 28)
	            {
	                if (m_nCardsInHandStack != 0)
	                	nAction = 5;
	            }
	            else
	            	nAction = 5;
	      } else if (WasKeyPressedEx(5)) {
	    	   
	    	  // In game 24 an empty hand stack accepts key 5 only at cursor column 7.
	    	  if(m_nCurrentGame == 24){
	    		  if(m_nCardsInHandStack == 0)
	    		  {
	    			  if ( m_nCursorX == 7)
	    	  		   {
	    	  			   nAction = 5;
	    	  			   // This records the press so it can be simulated as input afterwards.
	    	  			   m_bUserInputSimulation = true;
	    	  			   m_nUserInputSimulationKey = 5;
	    	  		   }
	    			  
	    		  } else
	    		  {
	    			  nAction = 5;
	    			  m_bUserInputSimulation = true;
	    			  m_nUserInputSimulationKey = 5;
	    		  }
	    	  }else 
	    	  {
	    		  m_bUserInputSimulation = true;
	  			   m_nUserInputSimulationKey = 5;
	  			   nAction = 5;
	    	  }

	      } else if(IsKeyDown(5) && m_nCurrentGame == 30){
	    	  nAction = 5;
	    	  m_bUserInputSimulationKeyDown = true;
	    	  m_nUserInputSimulationKey = 5;
	      }

	  return nAction;
  }
  
   
  /**
   * Runs one frame of the tutorial script. It returns true once the script is finished and false
   * while it is still running. Key 19 leaves through state 105 without running any command.
   */
  static boolean tutorialProcessCommands() {
    boolean nextAction = false;
    
    if (WasKeyPressedEx(19))
    {
       Switch_State (105, false, true);
    }   
    else
    {      
      // Once the timer runs out, the combination hint is cleared and the table is fully repainted.
      if (isShowNextCombination && Game_Timer_IsTimeElapsed ())
      {      
          isShowNextCombination = false;
          m_nRepaintTableMode = 1;
      }
      
      switch (m_nCurrentAction) {
      case 39:
      {
        // show the tutorial box with a cinematic and save the hand state
        int textID = m_currentTutorial[++m_nTutorialStep];
        m_nTutorialMessageTitle = m_currentTutorial[++m_nTutorialStep];
        m_nCinematicID = m_currentTutorial[++m_nTutorialStep];
        m_nCinematicStep = m_currentTutorial[++m_nTutorialStep];
        m_nCinematicX = m_currentTutorial[++m_nTutorialStep];
        // This command has six operands, consumed in order: text, title, cinematic ID, cinematic
        // step, X and height.
        int cinematicH = m_currentTutorial[++m_nTutorialStep];
        
        getSceneElementProperty(m_nTutorialShowBoxSceneID, 2);
        m_nSceneTextID = textID;
        if (m_nSceneLineSpacing > -1)
        {
          m_sceneSprites[m_nSceneSpriteID].SetLineSpacing(m_nSceneLineSpacing);
        }
        m_nCinematicY = getScenePageTextHeight() + m_nSceneY + 4;
        setSceneElementProperty(m_nTutorialShowBoxSceneID, 2);
        
        getSceneElementProperty(16, 1);
        m_nSceneTextID = m_nTutorialMessageTitle;
        setSceneElementProperty(16, 1);
        
        int boxH = m_nCinematicY + cinematicH;
        
        getSceneElementProperty(16, 3);
        m_nSceneY = boxH;
        setSceneElementProperty(16, 3);
        getSceneElementProperty(16, 5);
        m_nSceneH = boxH;
        setSceneElementProperty(16, 5);
        getSceneElementProperty(16, 6);
        m_nSceneY = boxH - 10;
        setSceneElementProperty(16, 6);
        
        // Centres the box on the 480-pixel-high screen, for example a boxH of 200 gives a Y of
        // 140. The cinematic is then shifted by the same amount.
        m_nTutorialDrawSceneY = (480 - boxH) >> 1;
        m_nCinematicY += m_nTutorialDrawSceneY;
        
        if (m_tutorialSaveParam == null)
        {
          m_tutorialSaveParam = new byte[100];
        }
        // The hand is written as animation, posX, posY. Case 40 must read it back in this same
        // order.
        arWriteAttach(m_tutorialSaveParam, 0);
        arWriteInt(gp_hand.GetAnim());
        arWriteInt(gp_hand.posX);
        arWriteInt(gp_hand.posY);
        
        InitCinematics(m_nCinematicID);
        StartCinematic(m_nCinematicStep, true);
        
        m_bTutorialhowAnimationBox = true;
        
        nextAction = true;
      }
      break;
        
      case 40:
        // restore the hand state saved when the box was shown
        arReadAttach(m_tutorialSaveParam, 0);
        
        gp_hand.SetAnim(arReadInt());
        gp_hand.posX = arReadInt();
        gp_hand.posY = arReadInt();
                
        m_bTutorialhowAnimationBox = false;
        
        nextAction = true;
        break;
      case 43:
        // wait for key (OK)
        if((isScreenTouched() && m_nTutorialStep != 46) || WasKeyPressedEx(18) || WasKeyPressedEx(11) || WasKeyPressedEx(5))
        {
          // goto next step
          nextAction = true;
        }
        break;
        
      case 47:
        cGame.m_nTutorialShowBoxSceneID = m_currentTutorial[++m_nTutorialStep];
        nextAction = true;
        break;
     
      case 49:
      {
        // -- check repack limit --
        int limit = m_currentTutorial[m_nTutorialStep+1];
        int nCardsInGameField = 0;
        
        if(m_nCurrentGame == 32)
        {
          // Game 32 can hold empty slots inside a column, so every slot is tested. The other games
          // count with getCardCount per column.
          for(int col = 0; col < m_GameField.length; ++col)
            for(int row = 0; row < m_GameField[col].length; ++row)
            {
            	nCardsInGameField += (isCardExist(m_GameField[col][row])) ? 1 : 0;
            }
        }
        else
        {
            for(int col = 0; col < m_GameField.length; ++col)
            	nCardsInGameField += getCardCount(m_GameField[col]);
        }
        
        // The limit was only peeked at m_nTutorialStep+1. It is consumed here, on success or on
        // skip. Otherwise the step stays on this opcode and the check repeats next frame.
        if(nCardsInGameField <= limit)
        {
          nextAction = true;
          ++m_nTutorialStep;
        }
        else
          if(WasKeyPressedEx(18))
          {
            // exit from tutorial pass step
            nextAction = true;
            ++m_nTutorialStep;
          }
          else
          {
        	// While the condition is unmet, any board action or tutorial touch switches to state
        	// 200 so the player's move is carried out.
        	int action = getAction();
            if(action != -1 || touchTutorial)
            {
              m_nInGameState = 200;
            }
          }
      }
      break;

      case 50:
        // Only an operand of exactly 1 shows the hand.
        m_bHandVisible = (m_currentTutorial[++m_nTutorialStep] == 1) ? true : false;
        nextAction = true;
        break;
        
      case 52:
      {
        m_nTutorialMessage = m_currentTutorial[++m_nTutorialStep];
        m_nTutorialMessageTitle = m_currentTutorial[++m_nTutorialStep];
        
        int __maxY = 0;
        
        if(m_nTutorialMessage != -1)
        {
          m_nRepaintTableMode = 1;
          getSceneElementProperty(20, 4);
          m_sceneSprites[m_nSceneSpriteID].SetLineSpacing(m_nSceneLineSpacing);
          
          m_nSceneTextID = m_nTutorialMessage;
          
          __maxY = getScenePageTextHeight() + m_nSceneY;
          m_nSceneH = __maxY;
         
          setSceneElementProperty(20, 4);
        }
        
        if(m_nTutorialMessageTitle != -1)
        {         
          getSceneElementProperty(20, 1);
                    
          m_nSceneTextID = m_nTutorialMessageTitle;
          
          // The title's own height is used only when no message set __maxY.
          if(__maxY == 0)
          {
            __maxY = getScenePageTextHeight() + m_nSceneY;
          }
         
          setSceneElementProperty(20, 1);
        }
        
        if(m_nTutorialMessage != -1 || m_nTutorialMessageTitle != -1)
        {
          getSceneElementProperty(20, 28);
          int wW = getScenePageTextHeight() + 10 + 5;
          m_nSceneH = wW;
          setSceneElementProperty(20, 28);
          getSceneElementProperty(20, 5 );
          
          m_nSceneY = __maxY + 10;
          setSceneElementProperty(20, 5);
          
          // The box sits 50 pixels above the text bottom measured from the screen end, for example
          // a __maxY of 300 gives 130.
          m_nTutorialDrawSceneY = 480 - (__maxY + 40 + 10);
        }
       
        nextAction = true;
      }
      break;
        
      case 53:
        m_nTutorialDrawScene = m_currentTutorial[++m_nTutorialStep];
        // Drawing a scene resets its Y offset. A value of -1 keeps the previous offset.
        if(m_nTutorialDrawScene != -1)
        {
          m_nTutorialDrawSceneY = 0;
        }
        nextAction = true;
        break;
        
      case 55:
      {
        // show the message box of scene 22 centred on the screen
        Play_Sound(0, 22, 1, true);
        m_nTutorialDrawScene = 22;
        m_nTutorialDrawSceneY = 0;
        
        int textH = 0;
        getSceneElementProperty(22, 2);
        m_nSceneTextID = m_currentTutorial[++m_nTutorialStep];
        if(m_nSceneTextID != -1)
        {
          textH = getScenePageTextHeight() + m_nSceneY;
        }
        int textY = m_nSceneY;
        setSceneElementProperty(22, 2);
        
        // This skips the second operand of the command without reading it.
        ++m_nTutorialStep;
        
        getSceneElementProperty(22, 4);
        int offset = textY - m_nSceneY + 1;
        
        // textH stays 0 when the text ID is -1, which places the box at 240.
        m_nTutorialDrawSceneY = (480 - textH) >> 1;
        
        getSceneElementProperty(22, 5);
        m_nSceneH = textH + offset;
        setSceneElementProperty(22, 5);
        getSceneElementProperty(22, 3);
        m_nSceneY = offset + textH;
        setSceneElementProperty(22, 3);
        getSceneElementProperty(22, 28);
        m_nSceneY = textH;
        setSceneElementProperty(22, 28);
        
        nextAction = true;
      }
      break;
          
      case 59:
      {
          // wait until the given card is (or is not) at the given place
          int card1_id  = m_currentTutorial[m_nTutorialStep+1];
          int value    = m_currentTutorial[m_nTutorialStep+2];          
          int pileIndex = m_currentTutorial[m_nTutorialStep+3];
          int cardIndex = m_currentTutorial[m_nTutorialStep+4];
          boolean isVisibleOnBoard = (m_currentTutorial[m_nTutorialStep + 5] == 1);
          
          int cardId = CreateCard(card1_id, value);
          
          cardId = SetVisible(cardId, true);
          
          // The step passes when "card is at the slot" matches the expected flag. A flag of 0
          // therefore waits for the card to leave.
          if((cardId == m_GameField[pileIndex][cardIndex]) == isVisibleOnBoard)
          {
            nextAction = true;
            // This consumes the five operands: card, value, pile, index and visibility flag.
            m_nTutorialStep+=5;
          }
          else
            if(WasKeyPressedEx(18))
            {
              // exit from tutorial pass step
              nextAction = true;
              m_nTutorialStep+=5;
            }
            else
            {
              int action = getAction();
              if(action != -1 || touchTutorial)
              {
            	  m_nInGameState = 200;
              }
            }
      }        
      break;
          
      case 61:
      {
          int SuitStack_size = 0;

          for(int i = 0; i < m_nSuitStack.length; ++i)
          {
        	  SuitStack_size += getCardCount(m_nSuitStack[i]);
          }
          
          // There is one operand, the total number of cards the suit stacks must hold.
          if(SuitStack_size == m_currentTutorial[m_nTutorialStep+1])
          {
            nextAction = true;
            ++m_nTutorialStep;
          }
          else
            if(WasKeyPressedEx(18))
            {
              // exit from tutorial pass step
              nextAction = true;
              ++m_nTutorialStep;
            }
            else
            {
            	int action = getAction();
            	if(action != -1 || touchTutorial)
            	{
            		m_nInGameState = 200;
            	}
            }
      }
      break;     
          
      case 62:
      {
          // wait until both given cards are at their given places
          int card1_id  = m_currentTutorial[m_nTutorialStep+1];
          int value    = m_currentTutorial[m_nTutorialStep+2];
          int card_1_pile = m_currentTutorial[m_nTutorialStep+3];
          int card_1_idx  = m_currentTutorial[m_nTutorialStep+4];
          
          int card_1 = CreateCard(card1_id, value);
          card_1 = SetVisible(card_1, true);
          
          int card2_id = m_currentTutorial[m_nTutorialStep+5];
          value = m_currentTutorial[m_nTutorialStep+6];          
          int card_2_pile = m_currentTutorial[m_nTutorialStep+7];
          int card_2_idx  = m_currentTutorial[m_nTutorialStep+8];
          
          int card_2 = CreateCard(card2_id, value);
          card_2 = SetVisible(card_2, true);
          
          if(card_1 == m_GameField[card_1_pile][card_1_idx] && card_2 == m_GameField[card_2_pile][card_2_idx])
          {
            nextAction = true;
            // This consumes the eight operands, four per card: card, value, pile and index.
            m_nTutorialStep+=8;
          }
          else
            if(WasKeyPressedEx(18))
            {
              // exit from tutorial pass step
              nextAction = true;
              m_nTutorialStep+=8;
            }
            else
            {
            	int action = getAction();
            	if(action != -1 || touchTutorial)
            	{
            		m_nInGameState = 200;
            	}
            }
      }
      break;
      
      default:
        break;
      } // switch(m_nCurrentAction)
     
      // Every command leaves m_nTutorialStep on its last operand, so this single increment lands
      // on the next opcode. When the script is used up, true is returned before the array is read
      // past its end.
      if(nextAction)
      {
        ++m_nTutorialStep;
        if (m_nTutorialStep >= m_currentTutorial.length)
          return true;
        m_nCurrentAction = m_currentTutorial[m_nTutorialStep];      
      }            
      
      if (m_nTutorialStep >= m_currentTutorial.length)
        return true;
    
      BackBufferUpdate();
    
    }
    return false;
  }
  

  
 //Bit count
 public static int bitCount(int value)
 {
	 int count=0;
	 for(int i=0;i<16;i++)
	 {
		 if((value&(1<<i))!=0)
		 {
		 	count++;
         }
	 }
	 return count;
 }
  
  /**
   * In game 31, m_nAcesStored starts at 4 and drops for a column holding a rank-12 card. The outer
   * loop ends as soon as it has dropped.
   */
  static void calcAces() {
	  try {
		  if (m_nCurrentGame == 31) {
				m_nAcesStored = 4;
				for (int i = 0; i < m_GameField.length && m_nAcesStored == 4; ++i) {
					for (int j = 0; j < m_GameField[i].length; ++j) {
						if (GetRank (m_GameField[i][j]) == 12) {
							--m_nAcesStored;
							break;
						}
					}
				}
		} else if (m_nSuitStack != null) {
			m_nAcesStored = 0;    
			m_nBonusSaveBaseCards = 0;
			for (int i=0; i<m_nSuitStack.length; i++) {
				for (int j=0; j<getCardCount (m_nSuitStack[i]); j++)
					if (GetRank (m_nSuitStack[i][j]) == 12) {
						m_nAcesStored++;
						break;
					}
	
				if (m_nCurrentGame == 28)
				for (int j=0; j<getCardCount (m_nSuitStack[i]); j++)
					if (GetRank (m_nSuitStack[i][j]) == m_nMainCard) {
						++m_nBonusSaveBaseCards;
						break;
					}
			}
		}
	  } catch (Throwable e) {
		  
	  }
  }
  
  /**
   * This sets bit GetSuit(card) for the first card of each non-empty column, for example suits 1
   * and 3 give 10. A first card of 0 counts as empty.
   */
  static int getSuitFlag () {
	  int ret = 0;

	  for (int i = 0; i < m_GameField.length; ++i) {
		  if (m_GameField[i][0] == 0)
			  continue;
		  else
			  ret |= (1 << GetSuit(m_GameField[i][0]));
	  }

	  return ret;
  }
  
  public static boolean isEmpireRowEmpty (int row) {

      boolean ret = true;

      for (int row_pos = row * 5; row_pos < row * 6; row_pos++)
          if (IsCardVisible (m_GameField[row_pos][0]) )
          {
              ret = true;
              break;
          }

      return ret;
  }
  
}
