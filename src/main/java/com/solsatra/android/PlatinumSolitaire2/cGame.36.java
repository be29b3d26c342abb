package com.solsatra.android.PlatinumSolitaire2;
import java.lang.reflect.Array;

import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class cGame extends SceneEngine {
    public static int _state;
    public static int _sub_state;
    public static GLLibPlayer gp_hand;
    public static boolean isCardDelayTouched;
    public static boolean isCardTouched;
    public static boolean isGameLosed;
    public static boolean isGameWin;
    static boolean isTouchConfirmed;
    public static boolean isTouchMoveL;
    public static boolean isTouchMoveR;
    public static boolean isTouchMoveU;
    public static boolean isTouching;
    public static byte[] m_Deck;
    static byte[][] m_GameField;
    public static byte[][] m_GameFieldHidden;
    static boolean m_bUseBackImage;
    static int m_currentPointerPressedX;
    static int m_currentPointerPressedY;
    static int m_currentPointerReleasedX;
    static Image m_fileImage;
    static byte[] m_inAr;
    public static int m_nCardsInHandStack;
    static int m_nCardsLeftInDeck;
    public static int m_nCardsStored;
    public static int m_nCurrentGame;
    static int m_nCursorX;
    static int m_nCursorY;
    public static byte[] m_nDeckStack;
    static int m_nFileCurrent;
    static int m_nFilesCount;
    static int m_nFlowerGardenFreeCard;
    static int m_nGameType;
    public static int m_nHandPos;
    public static byte[] m_nHandStack;
    public static int m_nHandX;
    public static int m_nHandY;
    public static int m_nImageChooseState;
    public static int m_nInGameState;
    static int m_nReadOffset;
    public static byte[][] m_nSuitStack;
    public static int m_nSuitStackPos;
    public static int m_nTotal_Cards;
    static int m_nWriteOffset;
    static byte[] m_outAr;
    static int m_pointerPosX;
    static int m_pointerPosY;
    static short m_shOutSize;
    static StreamConnection m_stream;
    public static byte[] m_tutorialRunData;
    public static ASpriteEx[] sprites;
    public static boolean m_bHandVisible = true;
    static String[] m_names = new String[50];
    static int m_nChooseGameButtonPos = 0;

    public static boolean Update_ChooseAllGames() {
        int nDelta = 0;
        isTouchMoveL = false;
        isTouchMoveR = false;
        touchArrows();
        isTouchConfirmed = false;
        if (m_pointerPosX != -1) {
            // grid of game buttons: 4 per row, 3 rows (2 for game type 1)
            int lines = 3;
            int rows = 4;
            int imgy = 74;
            if (m_nGameType == 1) {
                lines = 2;
            }
            if (_state == 102) {
                imgy = 77;
            }
            if (isInRectangle(m_pointerPosX, m_pointerPosY, 18, imgy, rows * 74, lines * 93)) {
                // Cells are found by dividing by 75 and 94. Only the first 57 px of each cell
                // count as a button, so touches in the gaps clear isTouching. For example, x = 98
                // gives xPos 1 and an offset of 98 - 18 - 74 = 6, which is a hit.
                int xPos = (m_pointerPosX - 18) / 75;
                int yPos = (m_pointerPosY - imgy) / 94;
                if (m_pointerPosX - 18 - xPos * 74 < 57 && m_pointerPosY - imgy - yPos * 93 < 57) {
                    isTouching = true;
                    int nButton = xPos + rows * yPos;
                    // A tap on the button that is already selected confirms it once the pointer
                    // has been released. A tap on any other button moves the selection there by a
                    // delta.
                    if (nButton == m_nChooseGameButtonPos && m_currentPointerReleasedX != -1) {
                        isTouching = false;
                        isTouchConfirmed = true;
                    } else {
                        nDelta = nButton - m_nChooseGameButtonPos;
                    }
                } else {
                    isTouching = false;
                }
            } else {
                isTouching = false;
            }
            clearPointer();
        }
        // Arrow keys and touch arrows overwrite any touch delta. Left wins over right, and right
        // wins over down and up.
        if (!isTouchMoveL && !WasKeyPressed_GameControl(3)) {
            if (!isTouchMoveR && !WasKeyPressed_GameControl(4)) {
                if (WasKeyPressed_GameControl(2)) {
                    // Down is ignored on the last row. That row starts at button 4 when game type
                    // 1 shows 8 buttons, and at button 8 when the grid shows 12.
                    if (m_nChooseGameButtonPos < 4 && m_nGameType == 1 || m_nChooseGameButtonPos < 8 && m_nGameType != 1) {
                        nDelta += 4;
                    }
                } else if (WasKeyPressed_GameControl(1) && m_nChooseGameButtonPos >= 4) {
                    nDelta -= 4;
                }
            } else {
                nDelta = 1;
            }
        } else {
            nDelta = -1;
        }
        boolean bChanged;
        if (nDelta != 0) {
            m_nChooseGameButtonPos += nDelta;
            // Selection wraps around. Going left from button 0 lands on the last button (7 or 11),
            // and going right from the last button lands on 0.
            if (m_nChooseGameButtonPos < 0) {
                if (m_nGameType == 1) {
                    m_nChooseGameButtonPos = 7;
                } else {
                    m_nChooseGameButtonPos = 11;
                }
            } else if ((m_nChooseGameButtonPos > 7 && m_nGameType == 1) || m_nChooseGameButtonPos > 11) {
                m_nChooseGameButtonPos = 0;
            }
            bChanged = true;
        } else {
            BackBufferUpdate();
            bChanged = false;
        }
        // True only when the selection moved this frame.
        return bChanged;
    }

    public static void resetTutorialRunData() {
        m_tutorialRunData = new byte[15];
    }

    /**
     * A missing record or a failed read falls back to 15 zero bytes.
     */
    public static void loadTutorialRunData() {
        if (m_tutorialRunData == null) {
            m_tutorialRunData = rsOpen("tut");
        }
        if (m_tutorialRunData == null) {
            m_tutorialRunData = new byte[15];
        }
    }

    public static void saveTutorialRunData() {
        rsSave("tut", m_tutorialRunData, 0, m_tutorialRunData.length);
    }

    static void debug_println(String s) {}

    static void debug_trace(Throwable thr) {}

    static void debug_trace() {}

    /**
     * An offset of -1 keeps the current read offset, so reading continues where it stopped.
     */
    static void arReadAttach(byte[] buf, int nOffset) {
        m_inAr = buf;
        if (nOffset != -1) {
            m_nReadOffset = nOffset;
        }
    }

    static void arReadSkip(int nCount) {
        m_nReadOffset += nCount;
    }

    // values are stored big-endian
    static int arReadInt() {
        return (m_inAr[m_nReadOffset++] & 0xff) << 24 | (m_inAr[m_nReadOffset++] & 0xff) << 16
                | (m_inAr[m_nReadOffset++] & 0xff) << 8 | m_inAr[m_nReadOffset++] & 0xff;
    }

    static short arReadShort() {
        return (short) ((m_inAr[m_nReadOffset++] & 0xff) << 8 | m_inAr[m_nReadOffset++] & 0xff);
    }

    static char arReadChar() {
        return (char) ((m_inAr[m_nReadOffset++] & 0xff) << 8 | m_inAr[m_nReadOffset++] & 0xff);
    }

    static byte arReadByte() {
        return m_inAr[m_nReadOffset++];
    }

    /**
     * The 2-byte length prefix limits strings to 32767 bytes. Bytes are decoded with the platform
     * default charset, the same one arWriteString uses to encode.
     */
    static String arReadString() {
        int nLen = arReadShort();
        String s = new String(m_inAr, m_nReadOffset, nLen);
        m_nReadOffset += nLen;
        return s;
    }

    static void arRead(byte[] buf, int nOffset, int nLength) {
        System.arraycopy(m_inAr, m_nReadOffset, buf, nOffset, nLength);
        m_nReadOffset += nLength;
    }

    /**
     * A zero length reads back as null. Since arWriteArray writes 0 for null, null and empty
     * arrays both come back as null.
     */
    static byte[] arReadArray() {
        byte[] s = null;
        int nLen = arReadShort();
        if (nLen != 0) {
            byte[] s2 = new byte[nLen];
            arRead(s2, 0, nLen);
            return s2;
        }
        return s;
    }

    static short[] arReadShortArray() {
        short[] s = null;
        int nLen = arReadShort();
        if (nLen != 0) {
            short[] s2 = new short[nLen];
            for (int i = 0; i < nLen; i++) {
                s2[i] = arReadShort();
            }
            return s2;
        }
        return s;
    }

    /**
     * Reads nCount ints into ar starting at nOffset. A count of 0 or less reads nothing.
     */
    static void arReadIntArray(int[] ar, int nOffset, int nCount) {
        while (true) {
            nCount--;
            if (nCount >= 0) {
                ar[nOffset] = arReadInt();
                nOffset++;
            } else {
                return;
            }
        }
    }

    /**
     * An offset of -1 keeps the current write offset. The size counter restarts at 0 on every
     * attach.
     */
    static void arWriteAttach(byte[] buf, int nOffset) {
        m_outAr = buf;
        if (nOffset != -1) {
            m_nWriteOffset = nOffset;
        }
        m_shOutSize = 0;
    }

    static void arWriteSkip(int n) {
        m_nWriteOffset += n;
    }

    static void arWriteInt(int n) {
        m_outAr[m_nWriteOffset++] = (byte) ((n >>> 24) & 0xff);
        m_outAr[m_nWriteOffset++] = (byte) ((n >>> 16) & 0xff);
        m_outAr[m_nWriteOffset++] = (byte) ((n >>> 8) & 0xff);
        m_outAr[m_nWriteOffset++] = (byte) (n & 0xff);
        m_shOutSize = (short) (m_shOutSize + 4);
    }

    /**
     * Only the low 16 bits of sh are written, high byte first.
     */
    static void arWriteShort(int sh) {
        m_outAr[m_nWriteOffset++] = (byte) ((sh >>> 8) & 0xff);
        m_outAr[m_nWriteOffset++] = (byte) (sh & 0xff);
        m_shOutSize = (short) (m_shOutSize + 2);
    }

    static void arWriteByte(int by) {
        m_outAr[m_nWriteOffset++] = (byte) by;
        m_shOutSize = (short) (m_shOutSize + 1);
    }

    static int arWriteString(String s) {
        byte[] buf = s.getBytes();
        int nLen = buf.length;
        arWriteShort(nLen);
        arWrite(buf, 0, nLen);
        return nLen;
    }

    static void arWrite(byte[] buf, int nOffset, int nLength) {
        System.arraycopy(buf, nOffset, m_outAr, m_nWriteOffset, nLength);
        m_nWriteOffset += nLength;
    }

    /**
     * A null array is written as length 0.
     */
    static void arWriteArray(byte[] buf) {
        if (buf == null) {
            arWriteShort(0);
            return;
        }
        arWriteShort(buf.length);
        arWrite(buf, 0, buf.length);
    }

    static void arWriteShortArray(short[] buf) {
        if (buf == null) {
            arWriteShort(0);
            return;
        }
        int nLen = buf.length;
        arWriteShort(nLen);
        for (int i = 0; i < nLen; i++) {
            arWriteShort(buf[i]);
        }
    }

    /**
     * Writes nCount ints from ar starting at nOffset. A count of 0 or less writes nothing.
     */
    static void arWriteIntArray(int[] ar, int nOffset, int nCount) {
        while (true) {
            int nCount2 = nCount - 1;
            if (nCount > 0) {
                int nOffset2 = nOffset + 1;
                arWriteInt(ar[nOffset]);
                nCount = nCount2;
                nOffset = nOffset2;
            } else {
                return;
            }
        }
    }

    /**
     * Errors are ignored, including a store that does not exist.
     */
    static void rsClear(String recordStoreName) {
        try {
            RecordStore.deleteRecordStore(recordStoreName);
        } catch (Throwable th) {
        }
    }

    /**
     * Returns null when the store has no records or any error occurs. Only record 1 is read, and
     * the store is created if it is absent.
     */
    static byte[] rsOpen(String recordStoreName) {
        byte[] byteData = null;
        try {
            RecordStore rs = RecordStore.openRecordStore(recordStoreName, true);
            if (rs.getNumRecords() == 0) {
                rs.closeRecordStore();
            } else {
                byteData = rs.getRecord(1);
                rs.closeRecordStore();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return byteData;
    }

    /**
     * The first save adds the record, which RMS numbers 1. Later saves overwrite record 1. Errors
     * are printed and otherwise dropped.
     */
    static void rsSave(String recordStoreName, byte[] data, int offset, int numBytes) {
        try {
            RecordStore rs = RecordStore.openRecordStore(recordStoreName, true);
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, offset, numBytes);
            } else {
                rs.setRecord(1, data, offset, numBytes);
            }
            rs.closeRecordStore();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void updateImageChoose() {
        if (_sub_state == 0) {
            // A count of -1 means the file list has not been gathered yet. State 5 gathers it on
            // its next update.
            m_nFilesCount = -1;
            m_nImageChooseState = 5;
            BackBufferUpdate();
        } else if (_sub_state == 2) {
            // Errors while closing are ignored, and the stream is always dropped.
            if (m_stream != null) {
                try {
                    m_stream.close();
                } catch (Throwable th) {
                }
                m_stream = null;
            }
        } else {
            switch (m_nImageChooseState) {
                case 1:
                    int nDelta = 0;
                    SetSoftKeys(-1, 0);
                    if (WasKeyPressedEx(3)) {
                        nDelta = -1;
                    } else if (WasKeyPressedEx(4)) {
                        nDelta = 1;
                    } else if (WasKeyPressedEx(5) || WasKeyPressedEx(18)) {
                        m_bUseBackImage = true;
                        Switch_State(3, true, true);
                        BackBufferUpdate();
                    } else if (WasKeyPressedEx(19)) {
                        m_nImageChooseState = 4;
                        BackBufferUpdate();
                    }
                    if (nDelta != 0) {
                        // The file index wraps at both ends of the list.
                        m_nFileCurrent += nDelta;
                        if (m_nFileCurrent < 0) {
                            m_nFileCurrent = m_nFilesCount - 1;
                        }
                        if (m_nFileCurrent >= m_nFilesCount) {
                            m_nFileCurrent = 0;
                        }
                        m_nImageChooseState = 2;
                        BackBufferUpdate();
                        return;
                    }
                    return;
                case 2:
                    SetSoftKeys(-1, -1);
                    if (!fileApi(2)) {
                        Switch_State(3, true, true);
                        BackBufferUpdate();
                        return;
                    }
                    m_nImageChooseState = 1;
                    BackBufferUpdate();
                    return;
                case 4:
                    int nStep = 0;
                    if (WasKeyPressedEx(2)) {
                        nStep = 1;
                    } else if (WasKeyPressedEx(1)) {
                        nStep = -1;
                    } else if (WasKeyPressedEx(5) || WasKeyPressedEx(18)) {
                        m_nImageChooseState = 2;
                        BackBufferUpdate();
                    } else if (WasKeyPressedEx(19)) {
                        m_bUseBackImage = false;
                        Switch_State(3, true, true);
                    }
                    if (nStep != 0) {
                        m_nFileCurrent += nStep;
                        if (m_nFileCurrent < 0) {
                            m_nFileCurrent = m_nFilesCount - 1;
                        }
                        if (m_nFileCurrent >= m_nFilesCount) {
                            m_nFileCurrent = 0;
                        }
                        BackBufferUpdate();
                        return;
                    }
                    return;
                case 5:
                    SetSoftKeys(-1, 0);
                    if (WasKeyPressedEx(19)) {
                        m_nImageChooseState = 3;
                        BackBufferUpdate();
                        return;
                    }
                    // Key 18 forces the file list to be gathered again.
                    if (WasKeyPressedEx(18)) {
                        m_nFilesCount = -1;
                    }
                    if (m_nFilesCount == -1) {
                        boolean bRet = false;
                        if (fileApi(1)) {
                            if (m_stream != null) {
                                bRet = true;
                            } else {
                                bRet = false;
                            }
                        }
                        if (bRet) {
                            fileApi(3);
                            m_nImageChooseState = 4;
                        } else {
                            // A count of 0 is the marker the painter uses to show "files not
                            // found".
                            m_nFilesCount = 0;
                        }
                        BackBufferUpdate();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * This always returns false. So state 5 ends with no files found, and state 2 leaves for state
     * 3.
     */
    public static boolean fileApi(int nOperation) {
        return false;
    }

    public static void paintImageChoose(Graphics g) {
        switch (m_nImageChooseState) {
            case 1:
                SetSoftKeys(4, 0);
                g.setColor(0);
                // Each state clears the whole 320 x 480 screen to black before drawing.
                g.fillRect(0, 0, 320, 480);
                g.setColor(16777215);
                if (m_fileImage != null) {
                    // Anchor 3 is HCENTER | VCENTER, which centres the image on the screen.
                    g.drawImage(m_fileImage, 160, 240, 3);
                }
                g.setColor(0);
                // Black band behind the two header lines, each one font height plus a small gap.
                g.fillRect(0, 0, 320, (sprites[22].GetFontHeight() * 2) + 5);
                sprites[22].DrawString(g, m_names[m_nFileCurrent], 160, 0, 17);
                sprites[22].DrawString(g, "< " + m_nFileCurrent + "/" + m_nFilesCount + " >", 160, sprites[22].GetFontHeight() + 2, 17);
                return;
            case 2:
                g.setColor(0);
                g.fillRect(0, 0, 320, 480);
                sprites[22].DrawString(g, "create image...", 160, 240, 3);
                return;
            case 4:
                SetSoftKeys(4, 525);
                g.setColor(0);
                g.fillRect(0, 0, 320, 480);
                sprites[22].DrawString(g, "Select image", 160, 0, 17);
                for (int i = 0; i < m_nFilesCount; i++) {
                    // List entries are spaced 20 px apart, starting at y = 20.
                    sprites[22].DrawString(g, m_names[i], 20, (i * 20) + 20, 6);
                }
                return;
            case 5:
                g.setColor(0);
                g.fillRect(0, 0, 320, 480);
                sprites[22].DrawString(g, "Gather info", 160, 0, 17);
                if (m_nFilesCount == 0) {
                    sprites[22].DrawString(g, "files not found", 160, 240, 3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static void Init_Game_FlowerGarden() {
        m_nCurrentGame = 29;
        Init_Game();
        m_nSuitStack = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{4, 13});
        m_nHandStack = new byte[12];
        m_nCursorX = 0;
        m_nCursorY = 0;
        // There are 7 piles of up to 18 slots each. Piles 0-5 are the tableau and pile 6 holds the
        // free cards. An empty slot is 0.
        m_GameField = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{7, 18});
        m_GameFieldHidden = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{7, 18});
        m_nTotal_Cards = 52;
        ResetDeck(13, 4);
        ShuffleDeck();
        int nCurrentCard = 0;
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 6; j++) {
                byte[] pile = m_GameField[i];
                byte[] deck = m_Deck;
                int nNextCard = nCurrentCard + 1;
                pile[j] = deck[nCurrentCard];
                m_GameField[i][j] = SetVisible(m_GameField[i][j], true);
                m_GameFieldHidden[i][j] = 0;
                nCurrentCard = nNextCard;
            }
        }
        // The seventh pile holds the remaining 16 cards. With 6 x 6 = 36 dealt above, that is all
        // 52 cards, so the deck stack below is empty.
        m_nFlowerGardenFreeCard = 16;
        for (int j = 0; j < m_nFlowerGardenFreeCard; j++) {
            byte[] pile = m_GameField[6];
            byte[] deck = m_Deck;
            int nNextCard = nCurrentCard + 1;
            pile[j] = deck[nCurrentCard];
            m_GameField[6][j] = SetVisible(m_GameField[6][j], true);
            nCurrentCard = nNextCard;
        }
        debug_create_sequence();
        m_nCardsLeftInDeck = m_nTotal_Cards - nCurrentCard;
        m_nDeckStack = new byte[m_nCardsLeftInDeck];
        m_nCursorX = 0;
        // The cursor starts on the last dealt card of pile 0, at index 5 of its 6 cards.
        m_nCursorY = 5;
        calcNewFlowerGardenCoord(m_nCursorX, m_nCursorY, -1);
        gp_hand.SetAnim(0, 1);
        gp_hand.SetPos(m_nHandX, m_nHandY);
        m_nHandPos = 0;
        m_bHandVisible = true;
        createFlowerGardenInfo();
        Post_Init_Game();
        gp_hand.SetPos(m_nHandX, m_nHandY);
    }

    public static void touchFlowerGardenHandPos() {
        isCardTouched = false;
        // The move-up request is one-shot. It is set by the touch handling below and turned into a
        // card touch on the next call.
        if (isTouchMoveU) {
            isCardTouched = true;
            isTouchMoveU = false;
        }
        if (m_currentPointerPressedX != -1) {
            if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 4, 150, 270, 330)) {
                if (m_nHandPos != 0) {
                    m_nHandPos = 0;
                    m_nCursorX = -1;
                }
            } else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 50, 75, 180, 66) && m_nCardsInHandStack == 1) {
                if (m_nHandPos != 1) {
                    isTouchMoveU = true;
                }
                clearPointer();
            } else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, 274, 75, 42, 405) && m_nCardsInHandStack <= 1) {
                // Rows in the free-card column are 20 px tall, starting at y = 75. For example, y
                // = 140 gives row 3. Touches below the last card select the last card.
                int touchPos = (m_currentPointerPressedY - 75) / 20;
                int pilelength = 0;
                int x = 6;
                // The pile length ends at the first empty slot or at the end of the array.
                while (pilelength < m_GameField[x].length && isCardExist(m_GameField[x][pilelength])) {
                    pilelength++;
                }
                if (pilelength > 0) {
                    m_nCursorX = 6;
                    m_nCursorY = touchPos >= pilelength ? pilelength - 1 : touchPos;
                    // The first touch only moves the hand to the free-card column and sets the
                    // delayed flag. A second touch on the same row, or any touch while one card is
                    // held, picks the card. Otherwise only the selected row changes.
                    if (m_nHandPos != 5) {
                        m_nHandPos = 5;
                        isCardDelayTouched = true;
                    } else if (m_nSuitStackPos == touchPos || m_nCardsInHandStack == 1) {
                        isCardTouched = true;
                    } else {
                        m_nSuitStackPos = touchPos;
                    }
                    m_nInGameState = 204;
                }
                clearPointer();
            }
        }
    }

    public static final void CheckWinFlowerGarden() {
        // The game is won once all 52 cards have been stored.
        if (m_nCardsStored >= 52) {
            isGameWin = true;
        }
    }

    public static final void CheckLoseFlowerGarden() {
        if (!IsFlowerGardenHasCombination()) {
            isGameLosed = true;
        }
    }

    /**
     * True when each tableau pile (0-5) falls by exactly one rank from slot 0 upward; suits are
     * not checked. Ranks 9, 8, 7 pass and 9, 7 fails. Empty piles pass, and pile 6 is not checked.
     */
    public static boolean isFlowerGardenSolvedCards() {
        for (int y = 0; y < 6; y++) {
            if (m_GameField[y][0] != 0) {
                int x = 1;
                while (x < m_GameField[y].length && m_GameField[y][x] != 0) {
                    if (GetRank(m_GameField[y][x - 1]) - GetRank(m_GameField[y][x]) != 1) {
                        return false;
                    }
                    x++;
                }
            }
        }
        return true;
    }
}
