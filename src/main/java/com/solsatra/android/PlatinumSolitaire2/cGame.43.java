package com.solsatra.android.PlatinumSolitaire2;

public class cGame extends SceneEngine {
  public static int m_nRSoftKey;
  public static int m_nLSoftKey;
  public static int m_nOldRSoftKey;
  public static int m_nOldLSoftKey;

  public static int m_nHandAction = 0;

  static boolean m_bDrawLines = false;

  public static int m_nHandPos = 0;
  public static int m_nHandX;
  public static int m_nHandY;
  public static int m_nInGameState;
  public static int m_nCurrentGame;
  static byte[][] m_GameField;
  public static boolean isTouching = false;
  static int m_nCursorX = 0;
  static int m_nCursorY = 0;
  static int m_nSelectedCardX = 0;
  static int m_nSelectedCardY = 0;
  public static byte[] m_nTempStack;
  static int m_nLastRow;
  public static int m_nTempStackPos = 0;
  public static int m_nCardsStored = 0;

  public static byte[] m_nHandStack;
  public static byte[] m_nDeckStack;
  public static int m_nDeckTurnCounter = 0;

  public static ASpriteEx[] sprites;
  static int m_nMainCard = 0;

  static int m_nCardsLeftInDeck = 0;
  public static int m_nCardsInDeckStack = 0;

  public static byte[][] m_nSuitStack;

  static int m_nFlowerGardenFreeCard = 0;

  public static int m_nSuitStackPos = 0;
  public static GLLibPlayer gp_hand = null;

  public static int m_nTmpCardsStored = 0;
  public static boolean m_bHandVisible = true;
  static byte[] m_undoBuffer;
  static int m_nUndoOffset = 0;

  static int[] m_undoCmd;
  static int m_nUndoCmdLast;
  public static boolean m_bUndoTempFix = false;

  static int m_nRedoCmdCount = 0;
  static int m_nRedoCurCmd;

  public static short[] m_nYesNoButtons;
  static int m_nYesNoButtons_H;
  public static int m_nYesNoId;
  static int m_nYesNoIndex;
  public static int m_nYesNoItemsCount;
  public static int m_nYesNoText;
  static int m_nYesNoText_H;

  /**
   * Walks the undo command ring backwards from the slot before m_nUndoCmdLast, replaying recorded
   * steps until one of them ends the chain. It returns true when a slot holds a negative offset,
   * which means nothing is left to undo. It returns false after a chain has been replayed.
   */
  public static boolean undoProcess() {
    int op;
    int m_nOldUndoCmdLast = m_nUndoCmdLast - 1;
    boolean gameIsEnd = true;
    int m_nOldRedoCmdCount = 0;
    m_nRedoCmdCount = m_nOldRedoCmdCount;
    boolean firstCall = gameIsEnd;
    while(firstCall) {
      m_nOldRedoCmdCount++;
      m_nRedoCmdCount++;
      // The ring has 100 slots, so index -1 wraps to 99.
      if(m_nOldUndoCmdLast < 0)
        m_nOldUndoCmdLast = 99;
      m_nRedoCurCmd = m_nOldUndoCmdLast;
      // Post-decrement, so the next pass reads the next older command.
      int m_nUndoOffsetTmp = m_undoCmd[m_nOldUndoCmdLast--];
      if(m_nUndoOffsetTmp < 0) {
        // nothing left to undo
        return true;
      }
      arReadAttach(m_undoBuffer, m_nUndoOffsetTmp);
      op = arReadByte();
      undoRestoreBonusOperation();
      // A step ends the chain by clearing firstCall. Steps that leave it set (op 3, op 7, op 2, op
      // 5 in game 24, op 6 without the hands-made flag, snapshots with a nonzero arg1) cause the
      // older step to be replayed too, so a single undo can revert several recorded steps.
      switch(op) {
        case 1: {
          int nHandPos = arReadByte();
          int nCursorX = arReadByte();
          int nCursorY = arReadByte();
          arReadByte(); // skip
          arReadByte(); // skip
          int nX = arReadShort();
          int nY = arReadShort();
          int nTempStackPos = arReadShort();
          boolean bSetHand = true;
          // Case 0 restores the cursor and then falls into case 4 to restore the temp stack
          // position.
          switch(nHandPos) {
            case 0:
              m_nCursorY = nCursorY;
              m_nCursorX = nCursorX;
              // falls through
            case 4:
              m_nTempStackPos = nTempStackPos;
              break;
            case 1:
            case 3:
              m_nTempStackPos = nTempStackPos;
              break;
            case 2:
              m_GameField[nCursorX][nCursorY] = 0; // delete card from game field
              m_nHandAction = 4;
              bSetHand = false;
              break;
            case 5:
              m_nCursorX = 6;
              putStackFromHand(m_nFlowerGardenFreeCard);
              m_nFlowerGardenFreeCard = getCardCount(m_GameField[6]);
              m_nCursorY = getCardCount(m_GameField[m_nCursorX]) - 1;
              SetHandAction(-1);
              m_nHandPos = 5;
              calcNewFlowerGardenCoord(m_nCursorX, m_nCursorY, 0);
              gp_hand.SetPos(m_nHandX, m_nHandY);
              bSetHand = false;
              break;
            default:
              break;
          }
          if(bSetHand) {
            gp_hand.SetPos(nX, nY); // set hand position
            m_nHandAction = 4;
            m_nInGameState = 206;
            m_nHandPos = nHandPos; // hand from
          }
          m_bUndoTempFix = true;
          firstCall = false;
          break;
        }
        case 2: {
          int nHandPos = arReadByte();
          int nCursorX = arReadByte();
          int nCursorY = arReadByte();
          int nCardsInHandStack = arReadByte();
          arReadByte(); // skip
          int nX = arReadShort();
          int nY = arReadShort();
          arReadShort(); // skip
          int nLastCardFlag = arReadByte();
          // Rebuilds the cursor row from the picked cards. For example, nCursorY 3 with 2 cards
          // gives row 4 when the flag is 0 and row 5 otherwise.
          if(nLastCardFlag == 0) {
            m_nCursorY = nCursorY + nCardsInHandStack - 1;
          } else {
            m_nCursorY = nCursorY + nCardsInHandStack;
          }
          m_nCursorX = nCursorX;
          gp_hand.SetPos(nX, nY);
          int nSuitStackPos = arReadByte();
          m_nHandPos = nHandPos;
          if(nHandPos == 1) {
            m_nCardsStored--;
            m_nSuitStackPos = nSuitStackPos;
          }
          try {
            for (int n = 0; n < nCardsInHandStack; n++) {
              TakeCard();
            }
            // Each card beyond the first in a multi-card move counts as one more redo step. Three
            // cards add 2.
            if(nCardsInHandStack > 1) {
              m_nRedoCmdCount += nCardsInHandStack - 1;
            }
            // The decrement above can drop the count below zero, so it is clamped here.
            if(m_nCardsStored < 0) {
              m_nCardsStored = 0;
            }
          } catch (Throwable e) {
            // a failed card move leaves the rest of the undo as it is
          }
          if(m_nHandPos == 4) {
            m_nTempStackPos--;
          }
          SetHandAction(3);
          break;
        }
        case 3: {
          int i = arReadByte();
          int j = arReadByte();
          m_GameField[i][j] = SetVisible(m_GameField[i][j], false);
          break;
        }
        case 4: {
          arReadByte(); // skip
          m_nHandPos = arReadByte();
          int m_nHandX = arReadShort();
          int m_nHandY = arReadShort();
          int m_nHandNum = arReadShort();
          if(m_nCurrentGame == 31 || m_nCurrentGame == 21 || m_nCurrentGame == 25) {
            m_nMainCard = m_nHandNum;
          }
          gp_hand.SetPos(m_nHandX, m_nHandY); // set hand position
          m_nCardsLeftInDeck++;
          m_nCardsInDeckStack--;
          firstCall = false;
          break;
        }
        case 5: {
          int nHandPos = arReadByte();
          int nCursorX = arReadByte();
          int nCursorY = arReadByte();
          arReadByte(); // skip
          arReadByte(); // skip
          int nX = arReadShort();
          int nY = arReadShort();
          int suit = arReadByte();
          m_nCursorY = nCursorY;
          m_nCursorX = nCursorX;
          gp_hand.SetPos(nX, nY);
          m_nHandPos = nHandPos;
          // Index of the top card of the suit stack. Its card is moved back out, and the slot is
          // then cleared.
          int nn = Cards_In_Stack(m_nSuitStack[suit]) - 1;
          m_nCardsStored--;
          if(m_nHandPos == 0) {
            m_GameField[m_nCursorX][m_nCursorY] = m_nSuitStack[suit][nn];
          } else if(m_nHandPos == 3) {
            m_nCardsInDeckStack++;
            m_nDeckStack[m_nCardsInDeckStack - 1] = m_nSuitStack[suit][nn];
          } else if(m_nHandPos == 4) {
            m_nTempStack[m_nTempStackPos] = m_nSuitStack[suit][nn];
          } else if(m_nHandPos == 5) {
            m_nCursorY = getCardCount(m_GameField[6]);
            m_GameField[6][m_nCursorY] = m_nSuitStack[suit][nn];
            m_nLastRow++;
            m_nFlowerGardenFreeCard = getCardCount(m_GameField[6]);
          }
          m_nSuitStack[suit][nn] = 0;
          // In game 24 a suit-stack undo keeps walking back through older steps.
          if(m_nCurrentGame != 24) {
            firstCall = false;
          }
          break;
        }
        case 6: {
          m_nHandPos = arReadByte();
          m_nCursorX = arReadByte();
          m_nCursorY = arReadByte();
          gp_hand.posX = arReadShort();
          gp_hand.posY = arReadShort();
          int nSuit = arReadByte();
          boolean bHandsMade = arReadByte() == 1;
          if(m_nHandPos == 3) {
            m_nCardsInDeckStack++;
            m_nCardsStored--;
            m_nDeckStack[m_nCardsInDeckStack - 1] = m_nSuitStack[nSuit][Cards_In_Stack(m_nSuitStack[nSuit]) - 1];
            m_nSuitStack[nSuit][Cards_In_Stack(m_nSuitStack[nSuit]) - 1] = 0;
          } else if(m_nHandPos == 4) {
            int tempSize = Cards_In_Stack(m_nTempStack);
            m_nTempStack[tempSize] = m_nSuitStack[nSuit][Cards_In_Stack(m_nSuitStack[nSuit]) - 1];
            m_nSuitStack[nSuit][Cards_In_Stack(m_nSuitStack[nSuit]) - 1] = 0;
            m_nCardsStored--;
            m_nTempStackPos = getCardCount(m_nTempStack) - 1;
          } else if(m_nHandPos == 0) {
            // Without suit stacks, the card comes from the top of the deck stack.
            if(m_nSuitStack != null) {
              m_GameField[m_nCursorX][m_nCursorY] = m_nSuitStack[nSuit][Cards_In_Stack(m_nSuitStack[nSuit]) - 1];
              m_nSuitStack[nSuit][Cards_In_Stack(m_nSuitStack[nSuit]) - 1] = 0;
            } else {
              m_GameField[m_nCursorX][m_nCursorY] = m_nDeckStack[m_nCardsInDeckStack - 1];
              m_nCardsInDeckStack--;
            }
            m_nCardsStored--;
          }
          if(bHandsMade) {
            firstCall = false;
          }
          break;
        }
        case 7: {
          int i = arReadByte();
          int tempSize = Cards_In_Stack(m_nTempStack);
          m_nTempStack[tempSize] = m_GameField[i][0];
          m_GameField[i][0] = 0;
          m_nTempStackPos = getCardCount(m_nTempStack) - 1;
          break;
        }
        case 8: {
          m_nCursorX = arReadByte();
          m_nCursorY = arReadByte();
          m_GameField[m_nCursorX][m_nCursorY] = (byte) m_nMainCard; // put main card
          m_nMainCard = arReadByte();
          m_nInGameState = 204;
          firstCall = false;
          break;
        }
        case 9: {
          m_nCursorX = arReadByte();
          m_nCursorY = arReadByte();
          arReadSkip(2);
          arReadSkip(2);
          m_GameField[m_nCursorX][m_nCursorY] = arReadByte();
          m_nSelectedCardX = arReadByte();
          m_nSelectedCardY = arReadByte();
          m_GameField[m_nSelectedCardX][m_nSelectedCardY] = arReadByte();
          m_nMainCard = arReadByte(); // put main
          m_nHandPos = 0;
          m_nInGameState = 204;
          firstCall = false;
          break;
        }
        case 10: {
          m_nCursorX = arReadByte();
          m_nCursorY = arReadByte();
          m_nHandStack[0] = arReadByte();
          gp_hand.posX = arReadShort();
          gp_hand.posY = arReadShort();
          // Java evaluates both index expressions left to right, so the first byte read is the
          // column and the second is the row.
          m_GameField[arReadByte()][arReadByte()] = 0;
          m_nCardsLeftInDeck++;
          m_nHandPos = 2;
          m_nInGameState = 204;
          firstCall = false;
          break;
        }
        case 11: {
          m_nDeckTurnCounter--;
          Solitaire_Turn_Deck_Stack();
          m_nHandPos = 2;
          m_nInGameState = 204;
          firstCall = false;
          break;
        }
        case 12:
        case 13:
        case 14:
        case 15:
        case 16: {
          // Op 16 records one extra leading byte, the stored-card count. Every other snapshot op
          // starts directly with arg1.
          if(op == 16) {
            m_nCardsStored = arReadByte();
          }
          int arg1 = arReadByte();
          m_nHandPos = arReadByte();
          arReadSkip(2);
          arReadSkip(2);
          m_nSelectedCardX = arReadByte();
          m_nSelectedCardY = arReadByte();
          m_nCardsLeftInDeck = arReadByte();
          m_nCardsInDeckStack = arReadByte();
          m_nCursorX = arReadByte();
          m_nCursorY = arReadByte();
          m_nInGameState = 204;
          // The whole field is read row by row, so this read order has to match the order the
          // snapshot was written in.
          for (int i = 0; i< m_GameField.length; i++) {
            for (int j = 0; j< m_GameField[i].length; j++) {
              m_GameField[i][j] = arReadByte();
            }
          }
          // In game 24 the snapshot also carries the temp stack and every suit stack, in that
          // order, after the field.
          if(m_nCurrentGame == 24) {
            for (int i = 0; i< m_nTempStack.length; i++) {
              m_nTempStack[i] = arReadByte();
            }
            for (int i = 0; i< m_nSuitStack.length; i++) {
              for (int j = 0; j< m_nSuitStack[i].length; j++) {
                m_nSuitStack[i][j] = arReadByte();
              }
            }
          }
          // A nonzero arg1 keeps the walk going into the older step.
          firstCall = arg1 != 0;
          break;
        }
        default:
          break;
      }
      // After every step except ops 16, 3, 6, 5 and 4, and unless the hand was put back into state
      // 206, the stored-card count returns to m_nTmpCardsStored.
      if((op != 16) && (m_nInGameState != 206) && (op != 3)
          && (op != 6) && (op != 5)
          && (op != 4)) {
        m_nCardsStored = m_nTmpCardsStored;
      }
    }
    // The offset is reset only on this path. The early "nothing left" return leaves it unchanged.
    m_nUndoOffset = 0;
    return false;
  }

  /**
   * Highlights only the button at m_nYesNoIndex. That button uses frame 2 while touched and frame
   * 0 otherwise, and the other button uses frame 1. An index of -1 leaves both buttons at frame 1.
   */
  public static void Update_Scene_YesNo() {
    getSceneElementProperty(10, 2);
    m_nSceneFrameID = m_nYesNoIndex == 0 ? isTouching ? 2
        : 0 : 1;
    setSceneElementProperty(10, 2);
    getSceneElementProperty(10, 4);
    m_nScenePalDis = m_nYesNoIndex == 0 ? isTouching ? 3 : 0
        : 1;
    setSceneElementProperty(10, 4);
    // ================== Update "NO" button state
    getSceneElementProperty(10, 6);
    m_nSceneFrameID = m_nYesNoIndex == 1 ? isTouching ? 2
        : 0 : 1;
    setSceneElementProperty(10, 6);
    getSceneElementProperty(10, 5);
    m_nScenePalDis = m_nYesNoIndex == 1 ? isTouching ? 3 : 0
        : 1;
    setSceneElementProperty(10, 5);
  }

  /**
   * Sets up the yes/no dialog for the given id. It picks the message text, the default selection
   * and the button labels, then measures the text, saves the soft keys and switches to state 8.
   */
  public static void Init_Yes_No(int id) {
    m_bDrawLines = true;
    m_bHandVisible = false;
    m_nYesNoId = id;
    m_nYesNoItemsCount = 2;
    m_nYesNoIndex = 0;
    isTouching = false;
    m_nYesNoButtons = new short[m_nYesNoItemsCount];
    m_nYesNoButtons[0] = 15;
    m_nYesNoButtons[1] = 14;
    // The current soft keys are saved before SetSoftKeys(-1, -1) clears them.
    m_nOldLSoftKey = m_nLSoftKey;
    m_nOldRSoftKey = m_nRSoftKey;
    switch(id) {
      case 0: {
        // An index of -1 starts the dialog with no button selected.
        m_nYesNoIndex = -1;
        isTouching = false;
        m_nYesNoText = 564;
        break;
      }
      case 1: {
        m_nYesNoText = 53;
        break;
      }
      case 2: {
        m_nYesNoText = 283;
        break;
      }
      case 3: {
        m_nYesNoText = 281;
        break;
      }
      case 4: {
        m_nYesNoText = 358;
        break;
      }
      case 5: {
        m_nYesNoText = 359;
        break;
      }
      case 6: {
        m_nYesNoIndex = -1;
        isTouching = false;
        m_nYesNoText = 568;
        break;
      }
      case 7: {
        m_nYesNoIndex = -1;
        isTouching = false;
        m_nYesNoText = 569;
        break;
      }
      case 17:
      case 8: {
        m_nYesNoIndex = -1;
        isTouching = false;
        m_nYesNoText = 571;
        break;
      }
      case 9: {
        m_nYesNoIndex = -1;
        isTouching = false;
        m_nYesNoText = 573;
        break;
      }
      case 10: {
        m_nYesNoIndex = -1;
        isTouching = false;
        m_nYesNoText = 572;
        break;
      }
      case 11: {
        m_nYesNoIndex = -1;
        isTouching = false;
        m_nYesNoText = 574;
        break;
      }
      case 12: {
        // This dialog starts with the second button selected.
        m_nYesNoIndex = 1;
        m_nYesNoText = 575;
        break;
      }
      case 13: {
        m_nYesNoText = 565;
        break;
      }
      case 14: {
        m_nYesNoIndex = -1;
        isTouching = false;
        m_nYesNoText = 576;
        break;
      }
      case 15: {
        m_nYesNoText = 577;
        break;
      }
      case 16: {
        // Only this id replaces the default button labels.
        m_nYesNoButtons[0] = 578;
        m_nYesNoButtons[1] = 579;
        m_nYesNoText = 580;
        break;
      }

      case 18: {
        m_nYesNoIndex = -1;
        isTouching = false;
        m_nYesNoText = 864;
        break;
      }
      default: {
        break;
      }
    }
    // Line spacing and palette are set before wrapping, so the height computed below uses the same
    // spacing.
    sprites[22].SetLineSpacing(3);
    sprites[22].SetCurrentPalette(2);
    short arr[] = sprites[22].WraptextB(Text_GetString(m_nYesNoText),
        230, 0);
    // Text height is the line count times the sum of font height and line spacing. For example, 3
    // lines with font height 12 and spacing 3 give 45.
    m_nYesNoText_H = arr[0] * sprites[22].GetFontHeight() + arr[0]
        * sprites[22].GetLineSpacing();
    getSceneElementProperty(10, 7);
    m_nYesNoButtons_H = m_nSceneH;
    // ================== Update "YES" button state
    getSceneElementProperty(10, 4); // Btn YES
    m_nSceneTextID = m_nYesNoButtons[0];
    setSceneElementProperty(10, 4);
    // ================== Update "NO" button state
    getSceneElementProperty(10, 5); // Btn NO
    m_nSceneTextID = m_nYesNoButtons[1];
    setSceneElementProperty(10, 5);
    SetSoftKeys(-1, -1);
    Play_Sound(0, 15, 1, true);
    Switch_State(8, false, true);
    // Called last so the button frames match the initial index chosen above.
    Update_Scene_YesNo();
  }

}
