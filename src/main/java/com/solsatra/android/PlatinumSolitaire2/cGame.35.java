package com.solsatra.android.PlatinumSolitaire2;
import java.util.Calendar;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// This part handles the diary screens: drawing the scrolling diary text, the
// riddles grid, the day and phrase text, and reading and writing the diary records.
public class cGame extends SceneEngine {

    // ------------------------------------------------------------------------------------
    public static ASpriteEx[] sprites;
    // ------------------------------------------------------------------------------------
    // common members
    public static Graphics _g;
    public static Image g_imgBackBuffer;
    public static int _last_state;
    public static int _sub_state;
    // soft keys
    public static int m_nLSoftKey;
    static int m_nCurrentPhrase;

    public static void setDiaryPage() {
        int nRP_Start = 0;
        int nRP_End = 0;

        int nRP_UseString = -1;

        m_sSceneText[1] = m_sDayDetail;

        getSceneElementProperty(1, 3);
        int nLineCount = cGame.getScenePageLine(m_sDayDetail, 1, 3);
        int nTotalLineCount = m_nDiaryLeftLineCount + m_nDiaryRightLineCount;

        int nLP_UseString;
        int nLP_Start;
        int nLP_End;

        if (nLineCount <= m_nDiaryLeftLineCount) {
            // All lines fit on the left page, so it starts at 0 with -1 as its line limit. The
            // right page keeps UseString -1.
            nLP_UseString = 1;
            nLP_Start = 0;
            nLP_End = -1;
        } else {
            nLP_UseString = 1;
            // Each page spread shows both pages' lines. With 10 left and 12 right lines, page 2
            // starts the left page at line 44 and the right page at 54.
            nLP_Start = m_nCurrentPage * nTotalLineCount;
            nLP_End = m_nDiaryLeftLineCount;

            nRP_UseString = 1;
            nRP_Start = nLP_Start + m_nDiaryLeftLineCount;
            nRP_End = m_nDiaryRightLineCount;
        }

        // Each get loads the element's values into the shared m_nScene* fields. Only the three
        // assigned change before the set stores them back.
        getSceneElementProperty(1, 3);
        m_nSceneUseString = nLP_UseString;
        m_nSceneStartText = nLP_Start;
        m_nSceneMaxLine = nLP_End;
        setSceneElementProperty(1, 3);

        getSceneElementProperty(1, 4);
        m_nSceneUseString = nRP_UseString;
        m_nSceneStartText = nRP_Start;
        m_nSceneMaxLine = nRP_End;
        setSceneElementProperty(1, 4);
    }

    public static void Paint_DiaryScrollingText(Graphics g) {
        int nX;
        int nY;
        int nH;
        // Everything is drawn off-screen, and only the element 39 rectangle is copied to g, which
        // clips the scrolled content.
        Image imAux = Image.createImage(320, 480);
        Graphics gAux = imAux.getGraphics();
        if (m_bNeedRedrawDiaryScene) {
            drawScene(g, 39, 0, 0);
            m_bNeedRedrawDiaryScene = false;
        }
        getSceneElementProperty(39, 1);

        int ScrollX = m_nSceneX;
        int ScrollY = m_nSceneY;
        int ScrollW = m_nSceneW;
        int ScrollH = m_nSceneH;

        // 39
        nX = m_nSceneX;
        nY = m_nSceneY;
        nH = m_nSceneH;

        getSceneElementProperty(41, 4);
        int nWindowH = m_nSceneH;
        int nWindowY = m_nSceneY;
        int nWindowW = m_nSceneW;
        int nWindowX = m_nSceneX;

        getSceneElementProperty(41, 3);

        // place the scroll bar thumb according to the scroll position
        m_nSceneY = (nH >= m_nDiaryTextHeight) ? nWindowY : (m_nDiaryScrollPos * (nWindowH - m_nDiaryScrollHeight)) / (m_nDiaryTextHeight - nWindowH) + nWindowY;

        setSceneElementProperty(41, 3);

        drawScene(gAux, 41, nX, nY);

        nX += nWindowX;
        nY += nWindowY;

        final int nLineH = 16;
        final int nOffset = -4;
        // Shifts the ruled lines by the scroll remainder so they move with the text. A scroll of
        // 37 moves them up 37 % 16 = 5 px.
        int nLineY = nY - m_nDiaryScrollPos % nLineH + nOffset;

        // Runs one line past the window height so a partly scrolled-in line at the bottom is still
        // ruled.
        for (int n = 1; n <= nWindowH + nLineH; n += nLineH) {
            gAux.setColor(0xa397ba);
            gAux.drawLine(nX, nLineY + n, nX + nWindowW, nLineY + n);
        }

        if (m_nDiaryMenuIndex == 2) {
            drawScene(gAux, 54, 0, -4 - m_nDiaryScrollPos);
            g.drawRegion(imAux, ScrollX, ScrollY, ScrollW, ScrollH, 0, ScrollX, ScrollY, 0);
            return;
        }

        if (m_nDiaryMenuIndex == 3) {
            drawScene(gAux, 51, 0, 0);
            g.drawRegion(imAux, ScrollX, ScrollY, ScrollW, ScrollH, 0, ScrollX, ScrollY, 0);
            return;
        }

        short[] l_shTextWrapping = sprites[3].WraptextB(m_sDiaryText, cGame.m_nSceneW, 0);

        sprites[3].SetCurrentPalette(2);
        sprites[3].DrawPageB(gAux, m_sDiaryText, l_shTextWrapping, nX, nY - m_nDiaryScrollPos, 0, -1, 20);

        g.drawRegion(imAux, ScrollX, ScrollY, ScrollW, ScrollH, 0, ScrollX, ScrollY, 0);
    }

    public static void Init_DiaryRiddlesMain() {
        // The cursor is kept only when returning from state 103, the state the select key opens.
        if (_last_state != 103) {
            m_nCursorX = 0;
            m_nCursorY = 0;
        }

        calcRiddlesStats();

        setDiaryRiddlesInfo();
    }

    public static void setDiaryRiddlesInfo() {
        // The grid is 9 columns by 8 rows, indexed row * 9 + column. The sign of an entry only
        // selects a colour, and its absolute value indexes the flags.
        if (m_aryRiddlesFlag[Math_Abs(m_diaryRiddlesPos[m_nCursorY * 9 + m_nCursorX])] == 2 || Math_Abs(m_diaryRiddlesPos[m_nCursorY * 9 + m_nCursorX]) == m_nRiddleIndex[0]) {
            SetSoftKeys(1, 0);
        } else {
            SetSoftKeys(-1, 0);
        }

        BackBufferUpdate();
    }

    public static void Update_DiaryRiddlesMain() {
        if (m_currentPointerReleasedX != -1) {
            if (isInRectangle(m_currentPointerReleasedX, m_currentPointerReleasedY, 19, 149, 270, 240)) {
                // Cells are 31 px apart. For example, x = 100 gives (100 - 19) / 31 = column 2.
                m_nCursorX = (m_pointerPosX - 19) / 31;
                m_nCursorY = (m_pointerPosY - 149) / 31;
                setDiaryRiddlesInfo();
            }
            clearPointer();
        }
        if (WasKeyPressedEx(18) || WasKeyPressedEx(5)) {
            if (m_nLSoftKey == 1) {
                Switch_State(103, true, true);
            }
        } else if (WasKeyPressedEx(19)) {
            Switch_State(100, true, true);
        } else if (WasKeyPressed_GameControl(3)) {
            m_nCursorX--;
            m_nCursorX = m_nCursorX < 0 ? 9 - 1 : m_nCursorX;
            setDiaryRiddlesInfo();
        } else if (WasKeyPressed_GameControl(4)) {
            m_nCursorX++;
            m_nCursorX = m_nCursorX >= 9 ? 0 : m_nCursorX;
            setDiaryRiddlesInfo();
        } else if (WasKeyPressed_GameControl(1)) {
            m_nCursorY--;
            m_nCursorY = m_nCursorY < 0 ? 8 - 1 : m_nCursorY;
            setDiaryRiddlesInfo();
        } else if (WasKeyPressed_GameControl(2)) {
            m_nCursorY++;
            m_nCursorY = m_nCursorY >= 8 ? 0 : m_nCursorY;
            setDiaryRiddlesInfo();
        }
    }

    public static void Paint_DiaryRiddlesMain(Graphics g) {
        if (_sub_state == 0) {

            drawScene(g, 42, 0, 0);

            getSceneElementProperty(42, 1);

            int nRiddleCount = getRiddlesCount(2);

            // With all 72 cells flagged 2, the whole picture frame is drawn instead of separate
            // cells.
            if (nRiddleCount == 9 * 8) {
                sprites[48].PaintFrame(g, 0, m_nSceneX, m_nSceneY, 0);
            } else {
                for (int j = 0; j < 8; ++j) {
                    for (int i = 0; i < 9; ++i) {
                        int m_nRiddle = m_aryRiddlesFlag[Math_Abs(m_diaryRiddlesPos[j * 9 + i])];

                        // Cell pitch is the element size plus a 1 px gap.
                        int x = m_nSceneX + m_nSceneW * i + i;
                        int y = m_nSceneY + m_nSceneH * j + j;
                        if (m_nRiddle == 2) {
                            if (sprites[48].GetFModules(0) != 1) {
                                sprites[48].PaintFModule(g, 0, i + j * 9, m_nSceneX, m_nSceneY, 0);
                            }

                        } else {
                            if (Math_Abs(m_diaryRiddlesPos[j * 9 + i]) == m_nRiddleIndex[0]) {
                                g.setColor(0x9F2020);
                            } else if (m_nRiddle == 0 || m_nRiddle == 1) {
                                if (m_diaryRiddlesPos[j * 9 + i] >= 0) {
                                    g.setColor(0xAA72BE);
                                } else {
                                    g.setColor(0xB2A18A);
                                }
                            }
                            g.fillRect(x, y, m_nSceneW, m_nSceneH);
                        }



                    }
                }
            }
        }

        _g.drawImage(g_imgBackBuffer, 0, 0, 0);

        _g.setColor(0xffffff);

        // The cursor frame sits 1 px outside the cell on every side. It is drawn each frame over
        // the back buffer, while the grid is painted only in sub-state 0.
        _g.drawRect(m_nSceneX + ((m_nSceneW) * m_nCursorX) + (m_nCursorX) - 1, m_nSceneY + ((m_nSceneH) * m_nCursorY) + (m_nCursorY) - 1, m_nSceneW + 1, m_nSceneH + 1);

    }

    public static int getPhrase(int nType, int nPercent) {
        int nPhrase = -1;
        switch (nType) {
            case 1:
                nPhrase = 476;
                break;
            case 2:
                // Percents 36 to 99 share base 491. Any other type, or a percent outside 0 to 100,
                // leaves the base at -1.
                if (nPercent == 0) {
                    nPhrase = 481;
                    break;
                }
                if (nPercent > 0 && nPercent <= 35) {
                    nPhrase = 486;
                    break;
                }
                if (nPercent > 35 && nPercent <= 60) {
                    nPhrase = 491;
                    break;
                }
                if (nPercent > 60 && nPercent <= 99) {
                    nPhrase = 491;
                    break;
                }
                if (nPercent == 100) {
                    nPhrase = 501;
                    break;
                }
                break;
            default:
                break;
        }
        return (nPhrase + Math_Rand(0, 5));
    }
    // ------------------------------------------------------------------------------------
    // diary members

    public static final int packDate(int nDay, int nMonth, int nYear) {
        // Day in bits 16 and up, month (zero-based from Calendar.MONTH) in bits 8-15, and only the
        // low byte of the year. For example, packDate(3, 1, 300) = 196608 + 256 + 44 = 196908.
        // Years 256 apart pack the same.
        return (nDay << 16) | (nMonth << 8) | (nYear & 0xff);
    }

    public static void initTodayDate() {
        m_calendar = Calendar.getInstance();
        m_nDay = m_calendar.get(Calendar.DAY_OF_MONTH);
        m_nMonth = m_calendar.get(Calendar.MONTH);
        m_nYear = m_calendar.get(Calendar.YEAR);

        m_nDate = packDate(m_nDay, m_nMonth, m_nYear);
    }
    // ------------------------------------------------------------------------------------
    // members declaration

    public static byte[] m_diaryStory;
    public static byte[] m_diaryToday;
    public static byte[] m_aryRiddlesFlag;
    public static byte[] m_nRiddleIndex;
    public static byte[] m_diaryPicts;

    public static Calendar m_calendar;
    static int m_nWriteOffset;
    static int m_nReadOffset;
    static int m_nDay;
    static int m_nMonth;
    static int m_nYear;
    static int m_nFirstDayOfWeek;
    static int m_nDate;
    static int m_nCurrentMonth;
    static int m_nCurrentDayOfMonth;
    public static String m_sDay;
    public static String m_sDayDetail;
    static int m_nCurrentDate;
    public static int m_nCurrentPage;
    public static int m_nDiaryMenuIndex;
    public static int m_nDiaryScrollPos;
    public static int m_nDiaryScrollHeight;
    static int m_nCursorX;
    static int m_nCursorY;
    static int m_pointerPosX;
    static int m_pointerPosY;
    static int m_currentPointerReleasedX;
    static int m_currentPointerReleasedY;

    public static String m_sDiaryText;
    public static int m_nDiaryTextHeight;

    public static boolean m_bNeedRedrawDiaryScene;
    public static int m_nDiaryOffset;

    static int m_nDiaryLeftLineCount;
    static int m_nDiaryRightLineCount;

    public static void saveDiaryToday() {
        rsSave("drtd", m_diaryToday, 0, m_diaryToday.length);
    }

    public static void loadDiaryPicts() {
        m_diaryPicts = rsOpen("drpc");

        if (m_diaryPicts == null) {
            // An empty picts store holds a count of 0. Its 64 bytes leave room for 12 five-byte
            // records.
            m_diaryPicts = new byte[64];
            arWriteAttach(m_diaryPicts, 0);
            arWriteShort(0);
        }
    }

    public static void saveDiaryPicts() {
        rsSave("drpc", m_diaryPicts, 0, m_diaryPicts.length);
    }

    static int diaryPictsInfo(int nType, int nDate, int nVal) {
        int n;
        arReadAttach(m_diaryPicts, 0);

        int nPictsRecord = arReadShort();

        for (n = 0; n < nPictsRecord; ++n) {
            int nRecDate = arReadInt();
            int nRecPict = arReadByte();

            if (nRecDate == nDate) {
                switch (nType) {
                    case 1:
                    case 2:
                        // The pict byte was the last one read, so it sits at m_nReadOffset - 1 and
                        // is overwritten in place.
                        arWriteAttach(m_diaryPicts, m_nReadOffset - 1);
                        arWriteByte(nType == 2 ? 100 : nVal);
                        return 100;
                    case 3:
                        return nRecPict;
                    default:
                        break;
                }
            }
        }

        int nRecPict = 100;

        // no record for this date yet: append one
        if (nType == 1) {
            arWriteAttach(m_diaryPicts, 0);
            arWriteShort(nPictsRecord + 1);
            // Records are 5 bytes (int date + byte pict) after the 2-byte count, so this lands at
            // the end of the existing records.
            arWriteSkip(nPictsRecord * 5);
            arWriteInt(nDate);
            arWriteByte(nVal);
        }

        return nRecPict;
    }

    public static void resetDiaryToday() {
        rsClear("drtd");
        loadDiaryToday();
    }

    public static void loadDiaryToday() {
        m_diaryToday = rsOpen("drtd");

        boolean bInitDiary = true;

        if (m_diaryToday != null) {
            arReadAttach(m_diaryToday, 0);

            int nSize = arReadByte();
            int nDate = arReadInt();

            bInitDiary = (m_nDate != nDate);

            // a new day: move the stored day record into the diary story
            if (bInitDiary) {
                loadDiary();

                arReadAttach(m_diaryStory, 0);
                int nStorySize = arReadShort();
                int nRecord = arReadShort();

                // Copies the whole day record, size byte included (nSize + 1 bytes), to the end of
                // the story data. The story size short counts bytes from offset 2, so the data
                // ends at 2 + nStorySize.
                System.arraycopy(m_diaryToday, 0, m_diaryStory, 2 + nStorySize, nSize + 1);

                arWriteAttach(m_diaryStory, 0);
                // Story size grows by the copied record. For example, 10 + (7 + 1) gives 18 for a
                // day with no games.
                arWriteShort(nSize + 1 + nStorySize);
                arWriteShort(nRecord + 1);

                saveDiary();
            }
        } else {
            loadDiary();
            saveDiary();
        }

        if (bInitDiary) {
            // New today record: size 7 (4 date + 2 phrase + 1 game count), then 0 games. The
            // 100-byte buffer fits 31 three-byte game entries.
            m_diaryToday = new byte[100];
            arWriteAttach(m_diaryToday, 0);
            arWriteByte(7);
            arWriteInt(m_nDate);
            arWriteShort(getPhrase(1, 0)); // First phrase of the day
            arWriteByte(0);

            saveDiaryToday();
        }
    }

    public static void resetDiary() {
        rsClear("dr");
    }

    public static void saveDiary() {
        rsSave("dr", m_diaryStory, 0, m_diaryStory.length);
        saveDiaryPicts();
    }

    public static void loadDiary() {
        int nSize;
        m_diaryStory = rsOpen("dr");

        if (m_diaryStory == null) {
            m_diaryStory = new byte[1000];
            arWriteAttach(m_diaryStory, 0);
            arWriteSkip(2); // record size
            arWriteShort(1); // record count
            arWriteByte(7); // info size
            // The first story record is dated the day before today. On the first of a month this
            // stores day 0.
            arWriteInt(packDate(m_nDay - 1, m_nMonth, m_nYear));
            arWriteShort(506); // initial phrase
            arWriteByte(0); // game count

            // Write data size
            nSize = m_nWriteOffset - 2;
            arWriteAttach(m_diaryStory, 0);
            arWriteShort(nSize);
        }
        loadDiaryPicts();
    }

    public static boolean setDiaryDay(int nDate) {
        boolean result = false;
        int nRecordOffset;
        arReadAttach(m_diaryStory, 0);
        arReadSkip(2); // skip record size

        int nRecordCount = arReadShort();

        for (int n = 0; n < nRecordCount; ++n) {
            nRecordOffset = m_nReadOffset;

            int nSize = arReadByte();
            int nOldDate = arReadInt();

            if (nOldDate == nDate) {
                // Keeps the offset of the size byte, which updateDayInfo re-attaches to and then
                // skips 5 bytes from.
                m_nDiaryOffset = nRecordOffset;
                return true;
            }

            // The size byte counts everything after itself. The 4-byte date is already read, so
            // nSize - 4 reaches the next record.
            arReadSkip(nSize - 4); // Skip to next record
        }
        return result;
    }

    public static void updateDayInfo(boolean bToday, boolean bInitDayDetail) {
        byte[] dayRecord;

        if (bToday) {
            dayRecord = m_diaryToday;
        } else {
            dayRecord = m_diaryStory;
        }
        int i = (bToday) ? 0 : m_nDiaryOffset;

        arReadAttach(dayRecord, i);

        // skip size + date
        arReadSkip(5);

        int nPhrase = arReadShort();
        int nGameCount = arReadByte();
        int nWinRate = 0;
        int nWinAll = 0;
        int nTotalAll = 0;
        StringBuffer sBuffer = new StringBuffer();
        for (int n = 0; n < nGameCount; ++n) {
            byte nGameId = arReadByte();
            // Game ids start at 20, and their names start at string 16. For example, id 22 uses
            // string 18.
            int nIndex = nGameId - 20;
            int nWinCount = arReadByte();
            int nTotal = arReadByte();
            nWinAll += nWinCount;
            nTotalAll += nTotal;
            if (bInitDayDetail) {
                if (nTotal != 0) {
                    // Integer percent, truncated. For example, 3 and 4 give 75.
                    nWinRate = (nWinCount * 100) / nTotal;
                }
                sBuffer.append("\n");
                nIndex += 16;
                sBuffer.append(Text_GetString(nIndex));
                sBuffer.append(":\n");
                sBuffer.append(Text_GetString(256) + nTotal + "\n");
                sBuffer.append(Text_GetString(257) + nWinRate + "%\n");

            }
        }

        nWinRate = 0;

        if (nTotalAll != 0) {
            nWinRate = (nWinAll * 100) / nTotalAll;
        }

        if (bInitDayDetail) {
            m_sDayDetail = sBuffer.toString();
        } else {
            // Phrase is rewritten from the day's overall win rate after every game result and
            // saved at once.
            nPhrase = getPhrase(2, nWinRate);
            arWriteAttach(m_diaryToday, 0);
            arWriteSkip(5); // skip - size + date
            arWriteShort(nPhrase); // Update Phrase

            saveDiaryToday();
        }

        m_nCurrentPhrase = nPhrase;
        debug_println("" + nWinRate);
    }

    public static void setCurrentDayInfo() {
        m_nCurrentDate = packDate(m_nCurrentDayOfMonth, m_nCurrentMonth, m_nYear);

        boolean bRecord = false;
        boolean bToday = m_nDate == m_nCurrentDate;

        if (!bToday) {
            bRecord = setDiaryDay(m_nCurrentDate);
            // Another day with no record shows an empty detail and no phrase.
            if (!bRecord) {
                m_nCurrentPhrase = -1;
                m_sDay = "";
                m_sDayDetail = "";
            }
        }

        if (bRecord || bToday) {
            updateDayInfo(bToday, true);
        }

        getSceneElementProperty(39, 3);
        m_sSceneText[0] = GetStringDate();
        m_nSceneTypeID = 0;
        m_nSceneUseString = 0;
        setSceneElementProperty(39, 3);

        getSceneElementProperty(40, 26);
        m_nSceneTypeID = 0;
        m_nSceneUseString = 0;
        setSceneElementProperty(40, 26);

        // Text ids 647 to 653 are chosen by this 0-6 value.
        int nDayOfWeek = (m_nFirstDayOfWeek + m_nCurrentDayOfMonth) % 7;

        debug_println("day of week: " + nDayOfWeek);

        nDayOfWeek = (m_nFirstDayOfWeek + m_nCurrentDayOfMonth) % 7;

        debug_println("day of week1: " + nDayOfWeek);

        getSceneElementProperty(40, 6);
        m_nSceneTextID = 647 + nDayOfWeek;
        setSceneElementProperty(40, 6);

        if (m_nCurrentPhrase != -1) {
            // The phrase goes before the per-game detail in the scrolling text.
            m_sDayDetail = Text_GetString(m_nCurrentPhrase) + m_sDayDetail;
        }
        m_sDiaryText = m_sDayDetail;

        initScroll();
    }

    public static void setDiaryGameInfo(int nGame, boolean bWin) {
        debug_println("setDiaryGameInfo(" + nGame + ", " + bWin + ") " + Text_GetString((nGame - 20) + 16));

        arReadAttach(m_diaryToday, 0);
        int nSize = arReadByte();
        arReadSkip(6); // skip date+phrase

        int n, nGameCount = arReadByte();

        for (n = 0; n < nGameCount; ++n) {
            if (arReadByte() != nGame) {
                arReadSkip(2);
                continue;
            }
            // Update game info
            arWriteAttach(m_diaryToday, m_nReadOffset);
            int nWin = arReadByte();

            if (bWin) {
                arWriteByte(++nWin);
            } else {
                int nLoss = arReadByte() + 1;

                // Steps the write cursor over the win byte so only the third byte changes.
                arWriteSkip(1);
                arWriteByte(nLoss); // Update number of losses
            }
            updateDayInfo(true, false);
            return;
        }

        // A day record is a size byte followed by nSize bytes, so offset nSize + 1 is its end,
        // where the new 3-byte entry (id, win, third byte) is appended.
        arWriteAttach(m_diaryToday, nSize + 1);
        arWriteByte(nGame); // ID
        arWriteByte(bWin ? 1 : 0); // Win
        arWriteByte(!bWin ? 1 : 0); // Loss

        ++nGameCount; // Add new game

        // The size excludes its own byte. From a fresh record, the append starts at 8 and ends at
        // 11, so the new size is 10.
        int nNewSize = m_nWriteOffset - 1;

        arWriteAttach(m_diaryToday, 0);

        arWriteByte(nNewSize); // Update size
        // Skips the 4-byte date and 2-byte phrase to reach the game count byte.
        arWriteSkip(6);
        arWriteByte(nGameCount);

        updateDayInfo(true, false);
    }
}
