package com.solsatra.android.PlatinumSolitaire2;

import java.util.Calendar;
import javax.microedition.lcdui.Graphics;

// This file shows one part of the cGame class. It covers the diary, calendar, achievement and
// scrolling-text scenes. The members below are declared elsewhere in the class and are used here:
//   static final byte[] m_diaryRiddlesPos
//   static final byte[][] m_locationInfo
//   public static int bitCount(int nValue)
//   public static void bonusLoad()
//   public static String getBonusText(int nGame, int nBonusType)
//   public static void BackBufferUpdate()
//   public static void SetSoftKeys(int l_key, int r_key)
//   public static void Switch_State(int nextState, boolean isUseDestructor, boolean isUseConstructor)
//   public static void Load_State(int nextState)
//   public static boolean WasKeyPressedEx(int keyFlag)
//   public static boolean WasKeyPressed_GameControl(int key)
//   public static boolean IsKeyDownEx(int keyFlag)
//   public static void loadDiary()
//   public static void setCurrentDayInfo()
//   public static boolean Update_ChooseAllGames()
//   public static int getRiddleLocation(int riddle)
//   public static int getRiddleGamePos(int riddle)
//   public static boolean isInRectangle(int posX, int posY, int rx, int ry, int rw, int rh)
//   public static boolean whichItemFocused(int pointerX, int pointerY, int menuX, int menuY, int menuW, int menuH, int menuItemLength)
//   public static void clearPointer()
//   public static void Play_Sound(int channel, int id, int count, boolean isStop)
//   public static String TimeToString(int sec)
//   public static String GetMoney(int money)
public class cGame extends SceneEngine
{
    public static int _last_state;

    public static void setInfoMenuDiary()
    {
        // Four menu entries. Each has three elements (ids i+1, i+10 and i+24) whose palette marks
        // the focused entry.
        for(int i = 0; i < 4; i++)
        {
            getSceneElementProperty(35, i + 1);
            m_nScenePalDis = cGame.m_nDiaryMenuIndex != i ? 0 : 2;
            setSceneElementProperty(35, i + 1);
            getSceneElementProperty(35, i + 10);
            m_nScenePalDis = cGame.m_nDiaryMenuIndex != i ? 1 : 0;
            setSceneElementProperty(35, i + 10);
            getSceneElementProperty(35, i + 24);
            m_nScenePalDis = cGame.m_nDiaryMenuIndex != i ? 0 : 1;
            setSceneElementProperty(35, i + 24);
        }

    }
    
    public static void updateMenuDiary()
    {
        boolean isTouchConfirm = false;
        if(cGame.m_pointerPosX != -1)
        {
            // A first touch only moves focus. A release on the already focused entry confirms it.
            if(whichItemFocused(cGame.m_pointerPosX, cGame.m_pointerPosY, 37, 110, 183, 272, 4))
                if(cGame.m_currentPointerReleasedX != -1 && cGame.m_nDiaryMenuIndex == cGame.m_pointerCrtSelection)
                    isTouchConfirm = true;
                else
                {
                    cGame.m_nDiaryMenuIndex = cGame.m_pointerCrtSelection;
                    setInfoMenuDiary();
                    BackBufferUpdate();
                }
            clearPointer();
        }
        if(WasKeyPressed_GameControl(1))
        {
            cGame.m_nDiaryMenuIndex--;
            if(cGame.m_nDiaryMenuIndex < 0)
                cGame.m_nDiaryMenuIndex = 3;
            setInfoMenuDiary();
            BackBufferUpdate();
        } else
        if(WasKeyPressed_GameControl(2))
        {
            cGame.m_nDiaryMenuIndex++;
            if(cGame.m_nDiaryMenuIndex >= 4)
                cGame.m_nDiaryMenuIndex = 0;
            setInfoMenuDiary();
            BackBufferUpdate();
        } else
        if(isTouchConfirm || WasKeyPressedEx(5) || WasKeyPressedEx(18))
        {
            Play_Sound(1, 34, 1, true);
            switch(cGame.m_nDiaryMenuIndex)
            {
            default:
                break;

            case 0:
                loadDiary();
                // The diary opens on today's date.
                cGame.m_nCurrentMonth = cGame.m_nMonth;
                cGame.m_nCurrentDayOfMonth = cGame.m_nDay;
                cGame.m_nCurrentYear = cGame.m_nYear;
                Switch_State(103, true, true);
                break;

            case 1:
                Switch_State(220, true, true);
                break;

            case 2:
                bonusLoad();
                Switch_State(102, false, true);
                break;

            case 3:
                Switch_State(103, true, true);
                break;
            }
        } else
        if(WasKeyPressedEx(19))
            Load_State(3);
    }

    public static void Paint_MenuDiary(Graphics g)
    {
        drawScene(g, 35, 0, 0);
    }

    public static void setInfoDiaryAchivSelect()
    {
        // Twelve game buttons. Elements i+1 and i+20 highlight the chosen one.
        for(int i = 0; i < 12; i++)
        {
            getSceneElementProperty(38, i + 1);
            m_nScenePalDis = cGame.m_nChooseGameButtonPos != i ? 0 : 2;
            setSceneElementProperty(38, i + 1);
            getSceneElementProperty(38, i + 20);
            m_nScenePalDis = cGame.m_nChooseGameButtonPos != i ? 0 : 2;
            setSceneElementProperty(38, i + 20);
        }

        getSceneElementProperty(38, 40);
        m_nSceneUseString = 0;
        // Each label keeps the element's own text id as a prefix and appends the value.
        cGame.m_sSceneText[0] = Text_GetString(cGame.m_nSceneTextID) + " " + Text_GetString(16 + cGame.m_nChooseGameButtonPos);
        setSceneElementProperty(38, 40);
        int nBonusState = cGame.m_bonusPrize[cGame.m_nChooseGameButtonPos];
        getSceneElementProperty(38, 41);
        m_nSceneUseString = 1;
        // The bonus state packs three 3-bit groups, and each shows as "count/3". For state
        // 0b101011: 011 gives 2/3, 101 gives 2/3, and 000 gives 0/3.
        cGame.m_sSceneText[1] = Text_GetString(cGame.m_nSceneTextID) + " " + bitCount(nBonusState & 7) + "/3";
        setSceneElementProperty(38, 41);
        getSceneElementProperty(38, 42);
        m_nSceneUseString = 2;
        cGame.m_sSceneText[2] = Text_GetString(cGame.m_nSceneTextID) + " " + bitCount(nBonusState >> 3 & 7) + "/3";
        setSceneElementProperty(38, 42);
        getSceneElementProperty(38, 43);
        m_nSceneUseString = 3;
        cGame.m_sSceneText[3] = Text_GetString(cGame.m_nSceneTextID) + " " + bitCount(nBonusState >> 6 & 7) + "/3";
        setSceneElementProperty(38, 43);
    }

    public static void updateDiaryAchivSelect()
    {
        if(Update_ChooseAllGames())
            setInfoDiaryAchivSelect();
        else
        if(WasKeyPressedEx(19))
            Switch_State(100, true, true);
        else
        if(isTouchConfirmed || WasKeyPressedEx(5) || WasKeyPressedEx(18))
            Switch_State(103, true, true);
        BackBufferUpdate();
    }

    public static void Paint_DiaryAchivSelect(Graphics g)
    {
        drawScene(g, 38, 0, 0);
    }

    public static void Init_DiaryCalendar()
    {
        SetSoftKeys(1, 0);
        getSceneElementProperty(40, 19);
        cGame.m_nSceneTextID = 518;
        setSceneElementProperty(40, 19);
        // Elements 19 to 25 receive the seven weekday labels, text ids 518 to 524 (element n gets
        // 499 + n).
        for(int i = 20; i < 26; i++)
        {
            getSceneElementProperty(40, i);
            cGame.m_nSceneTextID = (i + 519) - 20;
            setSceneElementProperty(40, i);
        }

        setCurrentDayInfo();
        BackBufferUpdate();
    }

    /**
     * Moves the selected day by d, rolling the month and year over at either end. initMonth does
     * the day fix-up, so d should stay within about a month.
     */
    public static void dayChange(int d)
    {
        cGame.m_nCurrentDayOfMonth += d;
        if(cGame.m_nCurrentDayOfMonth < 1)
        {
            cGame.m_nCurrentMonth--;
            if(cGame.m_nCurrentMonth < 0)
            {
                cGame.m_nCurrentMonth = 11;
                cGame.m_nCurrentYear--;
                // Field 1 is YEAR. Keeping the Calendar's year in step makes initMonth compute the
                // right first weekday after the year wraps.
                cGame.m_calendar.set(1, cGame.m_nCurrentYear);
            }
        } else
        if(cGame.m_nCurrentDayOfMonth > cGame.m_nDayCount)
        {
            cGame.m_nCurrentMonth++;
            if(cGame.m_nCurrentMonth > 11)
            {
                cGame.m_nCurrentMonth = 0;
                cGame.m_nCurrentYear++;
                cGame.m_calendar.set(1, cGame.m_nCurrentYear);
            }
        }
        initMonth(cGame.m_nCurrentMonth);
        setCurrentDayInfo();
    }

    /**
     * Handles calendar input: touch, arrows (one day, or seven days up and down), page switch and
     * back. Returns whether a redraw was queued.
     */
    public static boolean changeDate()
    {
        int d = 0;
        boolean bBufferUpdate = false;
        if(cGame.m_currentPointerReleasedX != -1)
        {
            if(isInRectangle(cGame.m_currentPointerReleasedX, cGame.m_currentPointerReleasedY, 59, 234, 210, 180))
            {
                // Calendar cells are 31 px square, starting at (59, 234).
                int xPos = (cGame.m_pointerPosX - 59) / 31;
                int yPos = (cGame.m_pointerPosY - 234) / 31;
                // Turns the tapped cell into a day offset. The cell number is row*7 + col + 1,
                // minus the first-day column, minus the current day. With the first day in column
                // 3, a tap at row 1 col 2 gives 10 - 3 = day 7. From day 5 that is d = 2. This
                // relies on m_nCol equalling m_nBeginCol between paints.
                d = ((yPos * 7 + (xPos + 1)) - (cGame.m_nCol + cGame.m_nCurrentDayOfMonth));
            }
            clearPointer();
        }
        if(WasKeyPressed_GameControl(3))
            d = -1;
        else
        if(WasKeyPressed_GameControl(4))
            d = 1;
        else
        if(WasKeyPressed_GameControl(1))
            d = -7;
        else
        if(WasKeyPressed_GameControl(2))
            d = 7;
        else
        if(WasKeyPressed(5) && cGame.m_nPageCount > 1)
        {
            // Page switching applies only when there is more than one page.
            cGame.m_nCalendarState = 1;
            bBufferUpdate = true;
        } else
        if(WasKeyPressed(19))
            Switch_State(3, true, true);
        if(d != 0)
        {
            dayChange(d);
            bBufferUpdate = true;
        }
        if(bBufferUpdate)
            BackBufferUpdate();
        return bBufferUpdate;
    }

    public static void Update_DiaryCalendar()
    {
        if(WasKeyPressedEx(18) || WasKeyPressedEx(5))
        {
            Switch_State(cGame._last_state, false, true);
        } else
        if(WasKeyPressedEx(19))
        {
            // Back discards the browsed date and restores today. Confirm keeps it.
            Switch_State(cGame._last_state, false, true);
            cGame.m_nCurrentYear = cGame.m_nYear;
            cGame.m_nCurrentMonth = cGame.m_nMonth;
            cGame.m_nCurrentDayOfMonth = cGame.m_nDay;
            cGame.m_nCurrentDate = cGame.m_nDate;
        } else
        {
            changeDate();
        }
    }

    public static void Paint_DiaryCalendar(Graphics g)
    {
        drawScene(g, 40, 0, 0);
        int nColCount = 7;
        int nRow = 0;
        int nRectY = 1;
        // m_nCol is used as the running column and wraps to a new row after 7 days. It is restored
        // at the end of the loop.
        for(int nDay = nRectY; nDay <= cGame.m_nDayCount; nDay++)
        {
            int nX = 31 + cGame.m_nCol * 30;
            int nY = 136 + nRow * 30;
            if(nDay == cGame.m_nCurrentDayOfMonth)
            {
                int m_nCol = cGame.m_nCol;
                g.setColor(0xffffff);
                // The highlight is drawn before m_nCol advances, so it frames the current day's
                // own column.
                g.drawRect(59 + cGame.m_nCol * 30, 233 + nRow * 30, 26, 26);
            }
            cGame.m_nCol++;
            sprites[22].SetCurrentPalette(cGame.m_nCol == 0 ? 1 : 2);
            
            sprites[22].DrawString(g, "" + nDay, nX + DAY_NUMBER_OFFSET_X, nY + DAY_NUMBER_OFFSET_Y, 3);
            if (cGame.m_nCol == nColCount)
            {
                nRow++;
                cGame.m_nCol = 0;
            }
        }
        
        // Restored so that touch mapping in changeDate sees the first-day column again.
        cGame.m_nCol = m_nBeginCol;
    }

    /**
     * Measures the scrollable content and sizes the scrollbar thumb. m_nDiaryVisibleHeight becomes
     * the maximum scroll offset. It is zero or negative when everything fits.
     */
    public static void initScroll()
    {
        cGame.m_nDiaryScrollPos = 0;
        sprites[3].SetLineSpacing(1);
        getSceneElementProperty(41, 4);
        int nPageHeight = cGame.m_nSceneH;
        if(cGame.m_nDiaryMenuIndex == 2)
        {
            // Bonus rows are scene elements rather than wrapped text, so element (54,20) gives the
            // content height.
            getSceneElementProperty(54, 20);
            cGame.m_nDiaryTextHeight = cGame.m_nSceneH;
        } else
        {
            sprites[3].WraptextB(cGame.m_sDiaryText, cGame.m_nSceneW, 0);
            // Height is the wrapped line count times the line pitch (font height plus line
            // spacing).
            cGame.m_nDiaryTextHeight = sprites[3].WraptextB(cGame.m_sDiaryText, cGame.m_nSceneW, cGame.m_nSceneH)[0] * (sprites[3].GetFontHeight() + sprites[3].GetLineSpacing());
        }
        cGame.m_nDiaryVisibleHeight = cGame.m_nDiaryTextHeight - nPageHeight;
        getSceneElementProperty(39, 1);
        int nH = cGame.m_nSceneH;
        getSceneElementProperty(41, 4);
        int nWindowH = cGame.m_nSceneH;
        int nWindowY = cGame.m_nSceneY;
        getSceneElementProperty(41, 3);
        // The thumb is scaled by visible/total height. With nH 200, a window of 276 and text 552,
        // the thumb is 100 px. It stays full height when the content fits.
        if(nH < cGame.m_nDiaryTextHeight)
            nWindowH = (nH * nWindowH) / cGame.m_nDiaryTextHeight;
        cGame.m_nSceneH = nWindowH;
        cGame.m_nDiaryScrollHeight = nWindowH;
        cGame.m_nSceneY = nWindowY;
        setSceneElementProperty(41, 3);
    }

    public static void Init_DiaryScrollingText()
    {
        cGame.m_bNeedRedrawDiaryScene = true;
        cGame.m_nDiaryVisibleHeight = 100;
        SetSoftKeys(-1, 0);
        switch(cGame.m_nDiaryMenuIndex)
        {
        default:
            break;

        case 0:
            SetSoftKeys(9, 0);
            getSceneElementProperty(39, 2);
            cGame.m_nSceneTextID = 508;
            setSceneElementProperty(39, 2);
            getSceneElementProperty(39, 10);
            cGame.m_nSceneFrameID = 0;
            setSceneElementProperty(39, 10);
            initMonth(cGame.m_nCurrentMonth);
            setCurrentDayInfo();
            break;

        case 1:
            {
            getSceneElementProperty(39, 2);
            cGame.m_nSceneTextID = 509;
            setSceneElementProperty(39, 2);
            getSceneElementProperty(39, 3);
            // The grid is 9 cells wide, and the label shows the cell as a 1-based number.
            int cell = cGame.m_nCursorY * 9 + cGame.m_nCursorX;
            cGame.m_sSceneText[0] = Text_GetString(654) + " " + (cell + 1);
            cGame.m_nSceneUseString = 0;
            cGame.m_nSceneTypeID = 0;
            setSceneElementProperty(39, 3);
            getSceneElementProperty(39, 10);
            cGame.m_nSceneFrameID = 1;
            setSceneElementProperty(39, 10);
            // Entries may be negative, so the absolute value gives the riddle number.
            int m_nCurRiddle = Math_Abs(cGame.m_diaryRiddlesPos[cell]);
            cGame.m_sDiaryText = "\\1" + Text_GetString(654) + "\n\\2" + Text_GetString(286 + m_nCurRiddle);
            int lcaion_id = getRiddleLocation(m_nCurRiddle);
            int nGameId = getRiddleGamePos(m_nCurRiddle);
            // Remaps the game position before indexing m_locationInfo: 0 to 2 stay the same, 3
            // becomes 4, and 4 or more gain 2 (position 5 reads index 7).
            if(nGameId >= 4)
                nGameId += 2;
            else
            if(nGameId >= 3)
                nGameId++;
            nGameId = m_locationInfo[lcaion_id][nGameId] - 20;
            // Location and game details are added only when the riddle's flag is 2.
            if(m_aryRiddlesFlag[m_nCurRiddle] == 2)
                cGame.m_sDiaryText += "\n\n\\1" + Text_GetString(655) + "\n\\2" + Text_GetString(664) + " " + Text_GetString(530 + lcaion_id) + "\n" + Text_GetString(559) + " " + Text_GetString(16 + nGameId);
            initScroll();
            break;
            }

        case 2:
            cGame.m_sDiaryText = "";
            getSceneElementProperty(39, 2);
            cGame.m_nSceneTextID = 510;
            setSceneElementProperty(39, 2);
            getSceneElementProperty(39, 3);
            cGame.m_sSceneText[9] = Text_GetString(16 + cGame.m_nChooseGameButtonPos);
            cGame.m_nSceneUseString = 9;
            cGame.m_nSceneTypeID = 0;
            setSceneElementProperty(39, 3);
            getSceneElementProperty(39, 10);
            cGame.m_nSceneFrameID = 2;
            setSceneElementProperty(39, 10);
            getSceneElementProperty(41, 4);
            // Runs after m_sDiaryText is cleared. For menu 2 the height comes from element (54,20)
            // anyway.
            initScroll();
            for(int i = 1; i < 10; i++)
            {
                boolean isLocked;
                // Row i shows bonus bit i-1. A clear bit hides the unlocked elements and shows the
                // locked one.
                if((cGame.m_bonusPrize[cGame.m_nChooseGameButtonPos] & 1 << i - 1) == 0)
                    isLocked = true;
                else
                    isLocked = false;
                getSceneElementProperty(54, i);
                cGame.m_sSceneText[i - 1] = getBonusText(cGame.m_nChooseGameButtonPos, i - 1);
                // A one-line text gets a leading newline, so it sits on the element's second line.
                if(getScenePageLine(cGame.m_sSceneText[i - 1], 54, i) == 1)
                    cGame.m_sSceneText[i - 1] = "\n" + cGame.m_sSceneText[i - 1];
                cGame.m_nSceneUseString = i - 1;
                setSceneElementProperty(54, i);
                getSceneElementProperty(54, i + 10);
                cGame.m_bSceneVisible = !isLocked;
                setSceneElementProperty(54, i + 10);
                getSceneElementProperty(54, i + 20);
                cGame.m_bSceneVisible = !isLocked;
                cGame.m_nSceneFrameID = cGame.m_nChooseGameButtonPos;
                setSceneElementProperty(54, i + 20);
                getSceneElementProperty(54, i + 30);
                cGame.m_bSceneVisible = isLocked;
                setSceneElementProperty(54, i + 30);
            }

            break;

        case 3:
            setInfoDiaryStats();
            break;
        }
        getSceneElementProperty(39, 20);
        // Elements 20 and 21 are shown only for menus 0 and 3, the only menus where left and right
        // change the content.
        cGame.m_bSceneVisible = cGame.m_nDiaryMenuIndex == 0 || cGame.m_nDiaryMenuIndex == 3;
        setSceneElementProperty(39, 20);
        getSceneElementProperty(39, 21);
        cGame.m_bSceneVisible = cGame.m_nDiaryMenuIndex == 0 || cGame.m_nDiaryMenuIndex == 3;
        setSceneElementProperty(39, 21);
        BackBufferUpdate();
    }

    public static void setInfoDiaryStats()
    {
        getSceneElementProperty(39, 2);
        cGame.m_nSceneTextID = 511;
        setSceneElementProperty(39, 2);
        getSceneElementProperty(39, 3);
        cGame.m_nSceneTextID = 16 + cGame.m_nChooseGameButtonPos;
        cGame.m_nSceneUseString = -1;
        setSceneElementProperty(39, 3);
        getSceneElementProperty(39, 10);
        cGame.m_nSceneFrameID = 3;
        setSceneElementProperty(39, 10);
        getSceneElementProperty(51, 1);
        cGame.m_sSceneText[0] = GetMoney(cGame.m_nAccountStats[cGame.m_nChooseGameButtonPos][0]);
        cGame.m_nSceneUseString = 0;
        setSceneElementProperty(51, 1);
        getSceneElementProperty(51, 2);
        cGame.m_sSceneText[1] = "" + cGame.m_nAccountStats[cGame.m_nChooseGameButtonPos][1];
        cGame.m_nSceneUseString = 1;
        setSceneElementProperty(51, 2);
        getSceneElementProperty(51, 3);
        cGame.m_sSceneText[2] = "" + cGame.m_nAccountStats[cGame.m_nChooseGameButtonPos][2];
        cGame.m_nSceneUseString = 2;
        setSceneElementProperty(51, 3);
        int i;
        // Percentage = 100 * [2] / [1], truncated, so 2 of 3 gives 66%. A zero [1] shows 0% rather
        // than dividing by zero.
        if(cGame.m_nAccountStats[cGame.m_nChooseGameButtonPos][1]!=0)
            i = (100 * cGame.m_nAccountStats[cGame.m_nChooseGameButtonPos][2]) / cGame.m_nAccountStats[cGame.m_nChooseGameButtonPos][1];
            else
            i = 0;
        getSceneElementProperty(51, 4);
        cGame.m_sSceneText[3] = i + "%";
        cGame.m_nSceneUseString = 3;
        setSceneElementProperty(51, 4);
        getSceneElementProperty(51, 5);
        cGame.m_sSceneText[4] = TimeToString(cGame.m_nAccountGameTime);
        cGame.m_nSceneUseString = 4;
        setSceneElementProperty(51, 5);
        getSceneElementProperty(51, 6);
        cGame.m_sSceneText[5] = GetMoney(cGame.m_nAccountMoney);
        cGame.m_nSceneUseString = 5;
        setSceneElementProperty(51, 6);
        cGame.m_sDiaryText = "";
        initScroll();
    }
    
    public static void Update_DiaryScrollingText()
    {
        boolean bBufferUpdate = false;
        int d = 0;
        if(cGame.m_pointerPosX != -1)
        {
            if(isInRectangle(cGame.m_pointerPosX, cGame.m_pointerPosY, 270, 163, 50, 276) && cGame.m_nDiaryVisibleHeight > 0)
            {
                // Dragging on the scrollbar maps y 163 to 439 onto 0 to the maximum offset. With a
                // maximum of 300 and y = 301, the offset is 300*138/277 = 149. It is ignored when
                // nothing overflows.
                cGame.m_nDiaryScrollPos = (cGame.m_nDiaryVisibleHeight * (cGame.m_pointerPosY - 163)) / 277;
                bBufferUpdate = true;
            } else
            if(isInRectangle(cGame.m_currentPointerReleasedX, cGame.m_currentPointerReleasedY, 0, 60, 80, 60))
                d = -1;
            else
            if(isInRectangle(cGame.m_currentPointerReleasedX, cGame.m_currentPointerReleasedY, 240, 60, 80, 60))
                d = 1;
            clearPointer();
        }
        if(WasKeyPressedEx(5) || WasKeyPressedEx(18))
        {
            switch(cGame.m_nDiaryMenuIndex)
            {
            // Only the diary entry has a confirm action.
            case 0:
                Switch_State(219, true, true);
                break;
            }
        } else
        if(WasKeyPressedEx(3))
            d = -1;
        else
        if(WasKeyPressedEx(4))
            d = 1;
        else
        if(IsKeyDownEx(1))
        {
            // Held keys scroll 6 px per update.
            if(cGame.m_nDiaryScrollPos > 0)
                cGame.m_nDiaryScrollPos -= 6;
            bBufferUpdate = true;
        } else
        if(IsKeyDownEx(2))
        {
            if(cGame.m_nDiaryScrollPos < cGame.m_nDiaryVisibleHeight)
                cGame.m_nDiaryScrollPos += 6;
            bBufferUpdate = true;
        } else
        if(WasKeyPressedEx(19))
            Switch_State(cGame.m_nDiaryMenuIndex == 0 ? 100 : _last_state, true, true);
        if(d != 0)
        {
            // Left and right change the day in the diary (menu 0) and cycle the 12 games in stats
            // (menu 3). Other menus only redraw.
            if(cGame.m_nDiaryMenuIndex == 0)
            {
                dayChange(d);
                initScroll();
            } else
            if(cGame.m_nDiaryMenuIndex == 3)
            {
                cGame.m_nChooseGameButtonPos += d;
                if(cGame.m_nChooseGameButtonPos < 0)
                    cGame.m_nChooseGameButtonPos = 11;
                else
                if(cGame.m_nChooseGameButtonPos > 11)
                    cGame.m_nChooseGameButtonPos = 0;
                setInfoDiaryStats();
            }
            bBufferUpdate = true;
            cGame.m_bNeedRedrawDiaryScene = true;
        }
        if(bBufferUpdate)
            BackBufferUpdate();
    }

    static boolean isLeapYear(int nYear)
    {
        // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400. For
        // example, 2024 and 2000 are leap years and 1900 is not.
        return nYear % 4 == 0 && nYear % 100 != 0 || nYear % 400 == 0;
    }

    /**
     * Rebuilds the month grid for nMonth. It also pulls a day that ran past either end of a month
     * into range and sets the column of the month's first weekday. A single call corrects only one
     * month of overflow.
     */
    public static void initMonth(int nMonth)
    {
        // This must run before m_nDayCount is replaced, so the overflow is measured against the
        // month being left. Jan 31 + 1 gives 32, and 32 - 31 gives Feb 1.
        if(cGame.m_nCurrentDayOfMonth > cGame.m_nDayCount)
            cGame.m_nCurrentDayOfMonth -= cGame.m_nDayCount;
        // Calendar field 2 is MONTH. The YEAR field was already set by dayChange when the year
        // wrapped.
        cGame.m_calendar.set(2, nMonth);
        cGame.m_nDayCount = cGame.DAY_IN_MONTH[nMonth];
        // Uses m_nCurrentYear, so dayChange must update the year before calling here.
        if(isLeapYear(cGame.m_nCurrentYear) && nMonth == 1)
            cGame.m_nDayCount++;
        // Underflow is fixed with the new month's length. Mar 1 - 1 gives 0, which becomes Feb 29
        // in a leap year or Feb 28 otherwise.
        if(cGame.m_nCurrentDayOfMonth < 1)
            cGame.m_nCurrentDayOfMonth += cGame.m_nDayCount;
        cGame.m_calendar.set(5, 1);
        // Sets DAY_OF_MONTH to 1 and reads DAY_OF_WEEK, where Sunday is 1, so column 0 is Sunday.
        cGame.m_nFirstDayOfWeek = cGame.m_calendar.get(7) - 1;
        // m_nBeginCol keeps the first-day column, because painting moves m_nCol and restores it
        // from m_nBeginCol afterwards.
        cGame.m_nBeginCol = cGame.m_nCol = cGame.m_nFirstDayOfWeek;
    }

    /**
     * Starts at 31 so the first initMonth overflow check has a month length to compare against.
     */
    static int m_nDayCount = 31;
    static int m_nBeginCol;
    static int m_nCol;
    public static int m_nAccountMoney;
    static int m_nChooseGameButtonPos = 0;
    static boolean isTouchConfirmed;
    public static int m_nDiaryMenuIndex;
    public static int m_nDiaryTextHeight;
    public static int m_nDiaryScrollPos;
    public static int m_nDiaryVisibleHeight;
    public static int m_nDiaryScrollHeight;
    public static int[][] m_nAccountStats;
    public static short[] m_bonusPrize;
    public static int m_nAccountGameTime;
    public static byte[] m_aryRiddlesFlag;
    public static boolean m_bNeedRedrawDiaryScene;
    static int m_nCalendarState;
    static int m_pointerPosX;
    static int m_pointerPosY;
    static int m_currentPointerReleasedX;
    static int m_currentPointerReleasedY;
    static int m_pointerCrtSelection;
    static int m_nDay;
    static int m_nMonth;
    static int m_nYear;
    static int m_nDate;
    static int m_nCurrentDate;
    static int m_nCurrentDayOfMonth;
    static int m_nCurrentMonth;
    static int m_nCurrentYear;
    public static int m_nPageCount;
    static int m_nCursorX;
    static int m_nCursorY;
    public static String m_sDiaryText;
    public static int DAY_NUMBER_OFFSET_X = 41;
    public static int DAY_NUMBER_OFFSET_Y = 107;
    public static Calendar m_calendar;
    /**
     * February is listed as 28 days; initMonth adds the leap day.
     */
    static final byte[] DAY_IN_MONTH = {
        31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 
        30, 31
    };
    static int m_nFirstDayOfWeek;
    public static ASpriteEx[] sprites;
}
