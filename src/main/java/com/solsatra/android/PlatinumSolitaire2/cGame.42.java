package com.solsatra.android.PlatinumSolitaire2;

// This file shows part of the cGame class: the undo history, which records each move
// into a ring buffer and restores earlier states. It relies on the members listed below,
// which are declared elsewhere in the class.
//   public static final int GetSuit(int card)
//   public static final boolean IsCardVisible(int card)
//   public static void SetCharacterAnim(int anim)
//   public static int Cards_In_Stack(byte[] stack)
//   static void debug_println(String s)
//   static void arReadAttach(byte[] buf, int nOffset)
//   static byte arReadByte()
//   static void arWriteAttach(byte[] buf, int nOffset)
//   static void arWriteShort(int sh)
//   static void arWriteByte(int by)
//   static void undoSaveBonusOperation()
//   public static boolean undoProcess()
//   public static void Play_Sound(int channel, int id, int count, boolean isStop)
public class cGame extends SceneEngine {
	public static GLLibPlayer gp_hand;
	public static byte[] m_Deck;
	static byte[][] m_GameField;
	public static byte[] m_LastBonusCards;
	static boolean m_bFreeCellFix;
	public static boolean m_bHandsMade;
	public static boolean m_bIsEmpireUndo;
	static boolean m_bUndoLoadFix;
	public static boolean m_bUndoRedoOperation;
	public static boolean m_bUndoTempFix;
	public static byte[] m_bonusCards;
	public static int m_nCardsInDeckStack;
	public static int m_nCardsInHandStack;
	static int m_nCardsLeftInDeck;
	public static int m_nCardsStored;
	public static int m_nCurrentGame;
	static int m_nCursorX;
	static int m_nCursorY;
	public static byte[] m_nDeckStack;
	public static int m_nHandPos;
	public static byte[] m_nHandStack;
	public static int m_nHandStackFirstX;
	static int m_nMainCard;
	static int m_nSelectedCardX;
	static int m_nSelectedCardY;
	public static byte[][] m_nSuitStack;
	public static int m_nSuitStackPos;
	public static byte[] m_nTempStack;
	public static int m_nTempStackPos;
	public static int m_nTmpCardsStored;
	public static int m_nTotal_Cards;
	static int m_nUndoAutoTurnI;
	static int m_nUndoAutoTurnSize;
	static int m_nUndoCmdCount;
	static int m_nUndoCmdCurrent;
	static int m_nUndoCmdFirst;
	static int m_nUndoCmdLast;
	public static int m_nUndoSuit;
	static int m_nWriteOffset;
	static byte[] m_undoBuffer;
	static int[] m_undoCmd;
	static int m_nUndoOffset = 0;
	static int m_nUndoSize = 0;
	    
    public static void saveUndo(int nOperation, boolean bCheckFirstPosition) {
        // Nothing is recorded while doUndo is replaying, so the moves made by undoProcess do not
        // add records of their own.
        if(!m_bUndoRedoOperation && !m_bUndoTempFix) {
            if(m_bUndoLoadFix) {
                m_bUndoLoadFix = false;
                // This flag is one-shot: the call that sees it clears the history to empty (count
                // -1, offset 0) and records nothing for this operation.
                m_nUndoCmdCount = -1;
                m_nUndoOffset = 0;
            }
            else if(m_bIsEmpireUndo) {
                m_bIsEmpireUndo = false;
                m_nUndoCmdCount = -1;
                m_nUndoOffset = 0;
            }
            else {
                if(bCheckFirstPosition) {
                    if(m_nCurrentGame == 22 && m_nHandPos == 3) {
                        // Game 22 with the hand at position 3 records nothing. It arms the flag so
                        // that the next saveUndo call clears the history instead.
                        m_bIsEmpireUndo = true;
                        return;
                    }
                    else if(nOperation != 1 && m_nHandPos == 0 && m_nHandStackFirstX == m_nCursorX) {
                        debug_println("revert undo");
                        // Drops the records made while the hand was being filled, one slot per
                        // card held. The ring has 100 slots, so with m_nUndoCmdLast 2 and 5 cards
                        // in hand the index becomes -3, wrapped to 97.
                        m_nUndoCmdLast -= m_nCardsInHandStack;
                        if(m_nUndoCmdLast < 0) {
                            m_nUndoCmdLast += 100;
                        }

                        m_nUndoCmdCount -= m_nCardsInHandStack;
                        // The next record starts at the offset of the first dropped one and
                        // overwrites it.
                        m_nUndoOffset = m_undoCmd[m_nUndoCmdLast];
                        debug_println("m_nUndoOffset: " + m_nUndoOffset);
                        return;
                    }
                }

                // In game 24 only full snapshots (operation 16) are recorded
                if(m_nCurrentGame != 24 || nOperation == 16) {
                    m_bFreeCellFix = false;
                    debug_println("undoHistory: " + nOperation);
                    debug_println("m_nUndoOffset: " + m_nUndoOffset);
                    debug_println("nCardsInHandStack: " + m_nCardsInHandStack);
                    try {
                        if(nOperation != 3) {
                            // Operation 3 leaves m_nTmpCardsStored at the value taken by the
                            // previous record.
                            m_nTmpCardsStored = m_nCardsStored;
                        }

                        ++ m_nUndoCmdCount;
                        // Wrap to the buffer start while room for a full snapshot remains
                        if(m_nUndoOffset > 4400) {
                            m_nUndoOffset = 0;
                        }

                        // Each of the 100 slots holds the start offset of one record, and
                        // m_nUndoCmdLast wraps back to 0 after slot 99.
                        m_undoCmd[m_nUndoCmdLast] = m_nUndoOffset;
                        ++ m_nUndoCmdLast;
                        if(m_nUndoCmdLast >= 100) {
                            m_nUndoCmdLast = 0;
                        }

                        arWriteAttach(m_undoBuffer, m_nUndoOffset);
                        // Record layout: the operation byte, then whatever undoSaveBonusOperation
                        // writes, then the fields of the case below. The reader has to read them
                        // back in exactly this order.
                        arWriteByte(nOperation);
                        undoSaveBonusOperation();
                        switch(nOperation) {
                            case 1: {
                                arWriteByte(m_nHandPos);
                                arWriteByte(m_nCursorX);
                                arWriteByte(m_nCursorY);
                                arWriteByte(m_nCardsInHandStack);
                                arWriteByte(m_nCardsInDeckStack);
                                arWriteShort(gp_hand.posX);
                                arWriteShort(gp_hand.posY);
                                arWriteShort(m_nTempStackPos);
                                break;
                            }
                            case 2: {
                                arWriteByte(m_nHandPos);
                                arWriteByte(m_nCursorX);
                                arWriteByte(m_nCursorY);
                                arWriteByte(m_nCardsInHandStack);
                                arWriteByte(m_nCardsInDeckStack);
                                arWriteShort(gp_hand.posX);
                                arWriteShort(gp_hand.posY);
                                arWriteShort(m_nTempStackPos);
                                // Writes 1 or 0 for the visibility of the field card under the
                                // cursor, and -1 when the hand is not at position 0.
                                arWriteByte(m_nHandPos == 0 ? (IsCardVisible(m_GameField[m_nCursorX][m_nCursorY]) ? 1 : 0) : -1);
                                arWriteByte(m_nSuitStackPos);
                                break;
                            }
                            case 5: {
                                arWriteByte(m_nHandPos);
                                arWriteByte(m_nCursorX);
                                arWriteByte(m_nCursorY);
                                arWriteByte(m_nCardsInHandStack);
                                arWriteByte(m_nCardsInDeckStack);
                                arWriteShort(gp_hand.posX);
                                arWriteShort(gp_hand.posY);
                                arWriteByte(m_nUndoSuit);
                                break;
                            }
                            case 4: {
                                // Index is m_nTotal_Cards - m_nCardsLeftInDeck, for example 52 -
                                // 10 = 42. This needs at least one card left in the deck.
                                arWriteByte(m_Deck[m_nTotal_Cards - m_nCardsLeftInDeck]);
                                arWriteByte(m_nHandPos);
                                arWriteShort(gp_hand.posX);
                                arWriteShort(gp_hand.posY);
                                arWriteShort(m_nMainCard);
                                break;
                            }
                            case 3: {
                                arWriteByte(m_nUndoAutoTurnI);
                                arWriteByte(m_nUndoAutoTurnSize);
                                break;
                            }
                            case 7: {
                                arWriteByte(m_nUndoAutoTurnI);
                                break;
                            }
                            case 8: {
                                arWriteByte(m_nCursorX);
                                arWriteByte(m_nCursorY);
                                arWriteByte(m_nMainCard);
                                break;
                            }
                            case 9: {
                                arWriteByte(m_nCursorX);
                                arWriteByte(m_nCursorY);
                                arWriteShort(gp_hand.posX);
                                arWriteShort(gp_hand.posY);
                                arWriteByte(m_GameField[m_nCursorX][m_nCursorY]);
                                arWriteByte(m_nSelectedCardX);
                                arWriteByte(m_nSelectedCardY);
                                arWriteByte(m_GameField[m_nSelectedCardX][m_nSelectedCardY]);
                                arWriteByte(m_nMainCard);
                                break;
                            }
                            case 10: {
                                arWriteByte(m_nCursorX);
                                arWriteByte(m_nCursorY);
                                arWriteByte(m_nHandStack[0]);
                                arWriteShort(gp_hand.posX);
                                arWriteShort(gp_hand.posY);
                                break;
                            }
                            case 6: {
                                arWriteByte(m_nHandPos);
                                arWriteByte(m_nCursorX);
                                arWriteByte(m_nCursorY);
                                arWriteShort(gp_hand.posX);
                                arWriteShort(gp_hand.posY);

                                // Stays -1 unless the hand is at position 3, 4 or 0. Positions 3
                                // and 4 need a non-empty deck stack or temp stack.
                                int nSuit = -1;
                                if(m_nHandPos == 3) {
                                    nSuit = GetSuit(m_nDeckStack[m_nCardsInDeckStack - 1]);
                                }
                                else if(m_nHandPos == 4) {
                                    nSuit = GetSuit(m_nTempStack[Cards_In_Stack(m_nTempStack) - 1]);
                                }
                                else if(m_nHandPos == 0) {
                                    nSuit = GetSuit(m_GameField[m_nCursorX][m_nCursorY]);
                                }

                                arWriteByte(nSuit);
                                arWriteByte(m_bHandsMade ? 1 : 0);
                                // Cleared once written, so only the first operation-6 record after
                                // the flag is set carries 1.
                                m_bHandsMade = false;
                                break;
                            }
                            case 12: 
                            case 13:
                            case 14:
                            case 15:
                            case 16: {
                                // Cases 12 to 16 share one layout. Only 16 puts m_nCardsStored in
                                // front of it.
                                if(nOperation == 16) {
                                    arWriteByte(m_nCardsStored);
                                }

                                arWriteByte(m_nCardsInHandStack);
                                arWriteByte(m_nHandPos);
                                arWriteShort(gp_hand.posX);
                                arWriteShort(gp_hand.posY);
                                arWriteByte(m_nSelectedCardX);
                                arWriteByte(m_nSelectedCardY);
                                arWriteByte(m_nCardsLeftInDeck);
                                arWriteByte(m_nCardsInDeckStack);
                                arWriteByte(m_nCursorX);
                                arWriteByte(m_nCursorY);

                                int y;
                                // The whole field is stored column by column, one byte per slot,
                                // so a snapshot grows with the field size.
                                for(int x = 0; x < m_GameField.length; x++) {
                                    for(y = 0; y < m_GameField[x].length; y++) {
                                        arWriteByte(m_GameField[x][y]);
                                    }
                                }

                                // Game 24 also stores the temp and suit stacks
                                if(m_nCurrentGame == 24) {
                                    for(y = 0; y < m_nTempStack.length; y++) {
                                        arWriteByte(m_nTempStack[y]);
                                    }

                                    for(int n = 0; n < m_nSuitStack.length; n++) {
                                        for(y = 0; y < m_nSuitStack[n].length; y++) {
                                            arWriteByte(m_nSuitStack[n][y]);
                                        }
                                    }
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }

                        // The write cursor after this record becomes the start of the next one.
                        m_nUndoOffset = m_nWriteOffset;
                        m_nUndoSize = m_nWriteOffset;
                        // Keeps a copy of the bonus cards as of this record, which doUndo puts
                        // back.
                        System.arraycopy(m_bonusCards, 0, m_LastBonusCards, 0, m_bonusCards.length);
                    }
                    catch(Throwable thr) {
                        // On a failed write, m_nUndoCmdCount and m_nUndoCmdLast keep the values
                        // they were advanced to above.
                        thr.printStackTrace();
                        debug_println("saveIndo operation " + nOperation);
                        debug_println("m_nUndoOffset " + m_nUndoOffset);
                        debug_println("m_nUndoSize " + m_nUndoSize);
                    }
                }
            }
        }
    }

    public static void initUndo() {
        // A count of -1 means the history is empty.
        m_nUndoCmdCount = -1;
        m_nUndoOffset = 0;
        m_nUndoSize = 0;
        m_undoBuffer = new byte[5500];
        m_undoCmd = new int[100];

        // -1 marks a slot that has never held a record offset.
        for(int x = 0; x < 100; x++) {
            m_undoCmd[x] = -1;
        }

        m_bUndoRedoOperation = false;
        m_bUndoTempFix = false;
        m_nTmpCardsStored = 0;
        m_nUndoCmdFirst = 0;
        m_nUndoCmdCurrent = 0;
        m_nUndoCmdLast = 0;
    }

    public static void doUndo() {
        // When a single record exists and slot 0 holds operation 3, the history counts as empty
        // and nothing is undone.
        if(m_nUndoCmdCount == 0) {
            arReadAttach(m_undoBuffer, m_undoCmd[0]);
            if(arReadByte() == 3) {
                m_nUndoCmdCount = -1;
                m_nUndoOffset = 0;
            }
        }

        // Undo runs only when the hand holds no cards and at least one record exists.
        if(m_nCardsInHandStack == 0 && m_nUndoCmdCount >= 0) {
            m_bUndoRedoOperation = true;
            boolean bResult = undoProcess();
            // Once one undo has run, the whole history is dropped (offset 0, count -1). A second
            // undo does nothing until a new move is recorded.
            m_nUndoOffset = 0;
            m_bUndoRedoOperation = false;
            if(bResult) {
                SetCharacterAnim(2);
            }
            else {
                Play_Sound(1, 30, 1, true);
            }

            System.arraycopy(m_LastBonusCards, 0, m_bonusCards, 0, m_LastBonusCards.length);
            m_nUndoCmdCount = -1;
        }
        else {
            // When nothing can be undone, the character animation still plays.
            SetCharacterAnim(2);
        }
    }
}
