package com.solsatra.android.PlatinumSolitaire2;
import java.lang.reflect.Array;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends SceneEngine {
    public static Graphics _g;
    public static Image g_imgBackBuffer;
    public static ASpriteEx[] sprites;
    public static int _state;
    public static int _last_state;
    public static int m_nRestoreLocationIndex;
    public static int m_nRestoreCurrentGame;
    public static int m_nLSoftKey;
    public static int m_nRSoftKey;
    public static int m_nOldLSoftKey;
    public static int m_nOldRSoftKey;
    public static boolean sound_enable;
    static int m_nYesNoText_H;
    static int m_nYesNoButtons_H;
    public static int m_nYesNoId;
    public static short[] m_nYesNoButtons;
    static int m_nYesNoIndex;
    public static int m_nYesNoItemsCount;
    public static int m_nYesNoText;
    public static int m_nLocationIndex = 2;
    public static int m_nCurrentGame;
    public static byte[] m_aryGamesLockedFlag;
    public static byte[] m_aryRiddlesFlag;
    public static byte[] m_nRiddleIndex;
    public static byte[] m_aryGamesComletedFlag;
    public static byte[] m_aryGlobalSettings;
    public static int[][] m_nAccountStats;
    public static int m_nAccountMoney;
    public static int m_nAccountGameTime;
    public static int m_nInGameState;
    public static int m_nDialogNextState;
    public static boolean m_bRestoreGame;
    public static boolean m_bRestoreSummary;
    public static String m_sIngameMessage;
    public static boolean isShowCup;
    public static GLLibPlayer[] gp_firework;
    public static boolean isDrawFirework;
    public static long m_nFireworkTime;
    public static boolean m_bDialogIsNeedLoad;
    public static boolean isDialogUseConstructor;
    public static boolean m_bPaintBack = true;
    static boolean isGameModeTimeAttack;
    static int m_nDealState = 0;
    public static byte[] m_tutorialRunData;
    public static boolean m_bTutorialMode;
    public static int m_nScrollTextStart;
    static boolean m_bDrawLines;
    public static int m_nLinesCount;
    public static int m_nMaxLines;
    static boolean firstDraw = false;
    static boolean m_bShowLocationUnlockMessage;
    public static boolean isFortuneWasPrepare;
    public static boolean isBetSecured;
    public static boolean isTouching;
    static int m_pointerPosX;
    static int m_pointerPosY;
    static int m_pointerCrtSelection;
    public static boolean isNeedUpdateAfterDialog;
    static int m_nGameType;
    static int m_currentPointerReleasedX;
    static boolean m_bBonusExecute;

    public static void Update_Yes_No() {
        boolean isTouchConfirm;
        // After an interruption the selection and touch state are cleared and the scene is rebuilt
        // before input is read.
        if (s_game_interruptNotify) {
            switch (m_nYesNoId) {
                case 0:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 14:
                case 17:
                case 18:
                    m_nYesNoIndex = -1;
                    isTouching = false;
                    break;
                default:
                    m_nYesNoIndex = -1;
                    isTouching = false;
                    break;
            }
            Update_Scene_YesNo();
        }
        _g.drawImage(g_imgBackBuffer, 0, 0, 0);
        isTouchConfirm = false;
        if (m_pointerPosX != -1) {
            if (whichItemFocused(m_pointerPosX, m_pointerPosY, 48, 218, 222, 76, 2)) {
                // A first tap on a button only selects it. A second tap on the already selected
                // button, with a release recorded, confirms it.
                if (m_currentPointerReleasedX == -1 || m_nYesNoIndex != m_pointerCrtSelection) {
                    isTouching = true;
                    m_nYesNoIndex = m_pointerCrtSelection;
                    Update_Scene_YesNo();
                } else {
                    isTouchConfirm = true;
                }
            } else {
                isTouching = false;
                Update_Scene_YesNo();
            }
            // The pointer is cleared after handling, so each tap is acted on once.
            clearPointer();
        }
        if (WasKeyPressedEx(1)) {
            // Key 1 moves forward through the buttons and key 2 moves back. Both wrap around at
            // the ends.
            m_nYesNoIndex++;
            if (m_nYesNoIndex >= m_nYesNoItemsCount) {
                m_nYesNoIndex = 0;
            }
            Update_Scene_YesNo();
        } else if (WasKeyPressedEx(2)) {
            m_nYesNoIndex--;
            if (m_nYesNoIndex < 0) {
                m_nYesNoIndex = m_nYesNoItemsCount - 1;
            }
            Update_Scene_YesNo();
        } else if (isTouchConfirm || WasKeyPressedEx(18) || WasKeyPressedEx(5)) {
            firstDraw = true;
            if (m_nYesNoIndex == 0) {
                switch (m_nYesNoId) {
                    case 0:
                    case 13:
                        saveResetGame(true);
                        Switch_State(m_nCurrentGame, false, true);
                        break;
                    case 1:
                        m_bTutorialMode = true;
                        Switch_State(m_nCurrentGame, false, true);
                        break;
                    case 2:
                        Init_Dialog(Text_GetString(282), 33, false, false);
                        break;
                    case 3:
                        Switch_State(m_nCurrentGame, false, false);
                        break;
                    case 4:
                    case 5:
                        Switch_State(m_nCurrentGame, false, true);
                        break;
                    case 6:
                        sound_enable = true;
                        Switch_State(5, false, true);
                        break;
                    case 7:
                        saveResetGame(true);
                        m_bBonusExecute = false;
                        if (m_nCurrentGame == 33) {
                            isFortuneWasPrepare = false;
                            firstDraw = true;
                            Load_State(6);
                        } else {
                            calcBonuses();
                            // A random offset is added to the base of one of two message blocks:
                            // 705 when the bet was secured, 711 otherwise.
                            int mess = Math_Rand(0, 6);
                            Show_CharacterMessage(mess + (isBetSecured ? 705 : 711), 10, false, true);
                            if (isBetSecured) {
                                showFireworks(5000);
                                Play_Sound(0, 7, 1, true);
                            } else {
                                Play_Sound(0, 6, 1, true);
                            }
                        }
                        Destroy_Game();
                        break;
                    case 8:
                        if (!m_bTutorialMode && m_nGameType != 3) {
                            saveGame();
                        }
                    // Case 8 has no break and falls through into case 9, so after the optional
                    // save it takes the same exit path as case 9.
                    case 9:
                        // Outside the tutorial, game types 0 and 1 open a second prompt (15)
                        // instead of leaving at once.
                        if (!m_bTutorialMode && (m_nGameType == 1 || m_nGameType == 0)) {
                            Init_Yes_No(15);
                            break;
                        }
                        m_bTutorialMode = false;
                        m_nGameType = -1;
                        Destroy_Game();
                        Load_State(3);
                        break;
                    case 10:
                        isFortuneWasPrepare = false;
                        m_nInGameState = 200;
                        Destroy_Game();
                        firstDraw = true;
                        Load_State(6);
                        break;
                    case 11:
                        if (m_nGameType == 3) {
                            Destroy_Game();
                            firstDraw = true;
                            Load_State(1);
                            m_bTutorialMode = false;
                        } else {
                            m_bTutorialMode = false;
                            m_bPaintBack = true;
                            m_nDealState = 0;
                            m_nInGameState = 221;
                            // Tutorial slots are indexed by current game minus 20, so this relies
                            // on m_nCurrentGame being at least 20.
                            int nCurrentTutorial = (m_nCurrentGame - 20) + 0;
                            m_tutorialRunData[nCurrentTutorial] = 1;
                            saveTutorialRunData();
                            Switch_State(m_nCurrentGame, false, true);
                        }
                        break;
                    case 12:
                        saveResetGame(true);
                        Destroy_Game();
                        firstDraw = true;
                        Load_State(1);
                        break;
                    case 14:
                        Reset_AllGameData();
                        Init_Dialog(Text_GetString(581), 110, false, true);
                        break;
                    case 15:
                        saveGame();
                        Destroy_Game();
                        Load_State(3);
                        break;
                    case 16:
                        m_bRestoreGame = true;
                        m_nLocationIndex = m_nRestoreLocationIndex;
                        Load_State(m_nRestoreCurrentGame);
                        break;
                    case 18:
                        calcBonuses();
                        Destroy_Game();
                        Switch_State(10, false, true);
                        break;
                }
            } else if (m_nYesNoIndex == 1) {
                switch (m_nYesNoId) {
                    case 0:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 17:
                    case 18:
                        Switch_State(_last_state, false, false);
                        isNeedUpdateAfterDialog = true;
                        SetSoftKeys(m_nOldLSoftKey, m_nOldRSoftKey);
                        break;
                    case 1:
                        int nCurrentTutorial2 = (m_nCurrentGame - 20) + 0;
                        m_tutorialRunData[nCurrentTutorial2] = 1;
                        saveTutorialRunData();
                        // Reusing the counter as 0 leaves tutorial mode switched off.
                        nCurrentTutorial2 = 0;
                        m_bTutorialMode = nCurrentTutorial2 != 0;
                        Switch_State(m_nCurrentGame, false, true);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 13:
                        saveResetGame(true);
                        Destroy_Game();
                        if (m_nGameType == 1) {
                            firstDraw = true;
                            Load_State(6);
                            break;
                        } else {
                            Load_State(1);
                            break;
                        }
                    case 6:
                        sound_enable = false;
                        Switch_State(5, false, true);
                        break;
                    case 15:
                        saveResetGame(true);
                        if (m_nGameType == 1) {
                            calcBonuses();
                            Switch_State(10, false, true);
                        } else {
                            Load_State(3);
                        }
                        Destroy_Game();
                        break;
                    case 16:
                        if (m_nGameType == 1) {
                            restoreGame();
                            m_bRestoreSummary = true;
                            Load_Element(19);
                            Load_Element(27);
                            calcBonuses();
                            Destroy_Game();
                            Switch_State(10, false, true);
                            // Returning here skips the click sound, the clearing of
                            // m_nYesNoButtons and the drawing of the box for this frame.
                            return;
                        }
                        saveResetGame(true);
                        Switch_State(_last_state, false, false);
                        isNeedUpdateAfterDialog = true;
                        SetSoftKeys(m_nOldLSoftKey, m_nOldRSoftKey);
                        break;
                }
            }
            Play_Sound(1, 34, 1, true);
            m_nYesNoButtons = null;
        }
        // Centres the box on y = 240. For example, 100 text plus 60 buttons gives y = 160.
        int y = 240 - ((m_nYesNoText_H + m_nYesNoButtons_H) >> 1);
        // -1073741824 is 0xC0000000, black at alpha 0xC0, drawn over the full 320 width. The extra
        // 10 pixels pad the top.
        fillARGBRect(_g, -1073741824, 0, y, 320, m_nYesNoText_H + m_nYesNoButtons_H + 10, false);
        drawScene(_g, 10, 160, m_nYesNoText_H + y + 10);
        sprites[22].SetCurrentPalette(1);
        short[] m_aryTextWrapping = sprites[22].WraptextB(Text_GetString(m_nYesNoText), 230, 0);
        sprites[22].DrawPageB(_g, Text_GetString(m_nYesNoText), m_aryTextWrapping, 160, y + 10, 0, -1, 17);
        if (m_bDrawLines) {
            // Separator lines are drawn at the top and bottom edges of the box.
            sprites[33].PaintFrame(_g, 0, 0, y, 0);
            sprites[33].PaintFrame(_g, 0, 0, m_nYesNoText_H + y + m_nYesNoButtons_H + 10, 0);
        }
        DrawSoftKeys(_g);
    }

    public static boolean isLocationLocked(int nLocation) {
        // A location counts as locked while none of its game bits are set.
        return m_aryGamesLockedFlag[nLocation] == 0;
    }

    public static void unlockLocation(int nLocation) {
        // Sets bits 0-2, opening games 0, 1 and 2 of the location.
        m_aryGamesLockedFlag[nLocation] |= 7;
        for (int i = 0; i < 3; i++) {
            addRiddlesForGame(nLocation, i);
        }
        saveGamesFlag();
        m_bShowLocationUnlockMessage = true;
    }

    public static boolean isGameLocked(int nLocation, int nGame) {
        // Each game is one bit of its location's byte, so games 0-7 fit in one byte.
        return ((m_aryGamesLockedFlag[nLocation] >> nGame) & 1) != 1;
    }

    public static boolean isGameCompleted(int nGame, int nLocation) {
        return ((m_aryGamesComletedFlag[nLocation] >> nGame) & 1) == 1;
    }

    public static void unlockGame(int nGame) {
        // Slots 0 and 1 record the location and game unlocked most recently.
        m_aryGlobalSettings[0] = (byte) m_nLocationIndex;
        m_aryGlobalSettings[1] = (byte) nGame;
        saveGlobalSettings();
        // Games 3 and 5 have no riddle slots.
        if (!(nGame == 3 || nGame == 5)) {
            addRiddlesForGame(m_nLocationIndex, nGame);
        }
        saveGamesFlag();
    }

    public static void completeGame(int nGame) {
        // Only the first completion of a game changes any flags.
        if (!isGameCompleted(nGame, m_nLocationIndex)) {
            m_aryGamesComletedFlag[m_nLocationIndex] = (byte) (m_aryGamesComletedFlag[m_nLocationIndex] | (1 << nGame));
            // Completing games 0, 1 and 2 unlocks game 3 and the next location, up to location 5.
            // Any other game below 8 unlocks the game after it.
            if (nGame <= 2 || nGame >= 8) {
                if (isGameCompleted(0, m_nLocationIndex) && isGameCompleted(1, m_nLocationIndex) && isGameCompleted(2, m_nLocationIndex)) {
                    if (isGameLocked(m_nLocationIndex, 3)) {
                        unlockGame(3);
                    }
                    if (m_nLocationIndex < 5 && isLocationLocked(m_nLocationIndex + 1)) {
                        unlockLocation(m_nLocationIndex + 1);
                    }
                }
            } else if (isGameLocked(m_nLocationIndex, nGame + 1)) {
                unlockGame(nGame + 1);
            }
            // The cup shows only once every game in every location is completed
            isShowCup = true;
            // The outer condition stops the scan as soon as one incomplete game is found.
            for (int i = 0; i < 6 && isShowCup; i++) {
                for (int j = 0; j < 8; j++) {
                    if (!isGameCompleted(j, i)) {
                        isShowCup = false;
                        break;
                    }
                }
            }
            saveGamesFlag();
        }
    }

    public static void resetGlobalSettings() {
        m_aryGlobalSettings = new byte[10];
        // -1 in slots 0-3 marks them as unset.
        for (int i = 0; i < 4; i++) {
            m_aryGlobalSettings[i] = -1;
        }
        m_aryGlobalSettings[5] = 0;
        m_aryGlobalSettings[6] = 1;
        m_aryGlobalSettings[7] = 1;
        m_aryGlobalSettings[9] = 1;
        m_aryGlobalSettings[8] = 0;
        isGameModeTimeAttack = false;
    }

    public static void loadGlobalSettings() {
        // Defaults are set first so they stay in place when no "cfg" record exists.
        resetGlobalSettings();
        byte[] buf = rsOpen("cfg");
        if (buf != null) {
            m_aryGlobalSettings = buf;
        }
        // Slot 8 holds the time-attack mode flag. A stored nonzero value turns the mode on.
        if (m_aryGlobalSettings[8] != 0) {
            isGameModeTimeAttack = true;
        } else {
            isGameModeTimeAttack = false;
        }
    }

    public static void saveGlobalSettings() {
        // Slot 8 is synced from the flag before writing, so the saved byte always matches the
        // current mode.
        if (isGameModeTimeAttack) {
            m_aryGlobalSettings[8] = 1;
        } else {
            m_aryGlobalSettings[8] = 0;
        }
        rsSave("cfg", m_aryGlobalSettings, 0, m_aryGlobalSettings.length);
    }

    public static void resetAccountSettings() {
        m_nAccountStats = (int[][]) Array.newInstance(int.class, new int[]{14, 3});
        // A new account starts with 2000 money and no play time.
        m_nAccountMoney = 2000;
        m_nAccountGameTime = 0;
    }

    public static void loadAccountSettings() {
        resetAccountSettings();
        byte[] buf = rsOpen("act");
        if (buf != null) {
            // Fields are read in exactly the order saveAccountSettings writes them. Any change
            // must be made to both.
            arReadAttach(buf, 0);
            m_nAccountMoney = arReadInt();
            m_nAccountGameTime = arReadInt();
            for (int n = 0; n < 14; n++) {
                for (int k = 0; k < 3; k++) {
                    m_nAccountStats[n][k] = arReadInt();
                }
            }
        }
    }

    public static void saveAccountSettings() {
        // 176 bytes is 44 ints: money, game time and 14*3 stats, 4 bytes each.
        byte[] buf = new byte[176];
        arWriteAttach(buf, 0);
        arWriteInt(m_nAccountMoney);
        arWriteInt(m_nAccountGameTime);
        for (int n = 0; n < 14; n++) {
            for (int k = 0; k < 3; k++) {
                arWriteInt(m_nAccountStats[n][k]);
            }
        }
        rsSave("act", buf, 0, buf.length);
    }

    public static void resetGamesFlags() {
        m_aryGamesLockedFlag = new byte[6];
        // 7 sets bits 0-2, which unlocks games 0, 1 and 2 of the first location.
        m_aryGamesLockedFlag[0] = 7;
        // 72 riddle slots is 6 locations times 12 slots.
        m_aryRiddlesFlag = new byte[72];
        for (byte i = 0; i < 3; i++) {
            addRiddlesForGame(0, i);
        }
        m_nRiddleIndex = new byte[1];
        // -1 means no riddle is currently chosen.
        m_nRiddleIndex[0] = -1;
        m_aryGamesComletedFlag = new byte[6];
    }

    public static void loadGamesFlags() {
        m_aryGamesLockedFlag = rsOpen("glk");
        m_aryGamesComletedFlag = rsOpen("gcm");
        m_aryRiddlesFlag = rsOpen("rdn");
        m_nRiddleIndex = rsOpen("rdi");
        // If any one of the four records is missing, all four are reset together so they stay
        // consistent.
        if (m_aryGamesLockedFlag == null || m_aryGamesComletedFlag == null || m_aryRiddlesFlag == null || m_nRiddleIndex == null) {
            resetGamesFlags();
        }
    }

    public static void saveGamesFlag() {
        rsSave("glk", m_aryGamesLockedFlag, 0, m_aryGamesLockedFlag.length);
        rsSave("gcm", m_aryGamesComletedFlag, 0, m_aryGamesComletedFlag.length);
        rsSave("rdn", m_aryRiddlesFlag, 0, m_aryRiddlesFlag.length);
        rsSave("rdi", m_nRiddleIndex, 0, m_nRiddleIndex.length);
    }

    public static void addRiddlesForGame(int nLocationIndex, int nGame) {
        int nIndex = getRiddleIndexForGame(nLocationIndex, nGame);
        // The bound keeps nIndex+1 inside the array, so an out-of-range game adds nothing.
        if (nIndex < m_aryRiddlesFlag.length - 1) {
            m_aryRiddlesFlag[nIndex] = 1;
            m_aryRiddlesFlag[nIndex + 1] = 1;
        }
    }

    public static void finishRiddle(int nRiddle) {
        // Riddle slot values are 0 for none, 1 for available and 2 for finished. getRiddlesCount
        // counts slots holding the given value.
        m_aryRiddlesFlag[nRiddle] = 2;
    }

    public static int getRiddlesCount(int type) {
        int count = 0;
        if (m_aryRiddlesFlag == null) {
            return 0;
        }
        for (int i = 0; i < m_aryRiddlesFlag.length; i++) {
            if (m_aryRiddlesFlag[i] == type) {
                count++;
            }
        }
        return count;
    }

    public static int getFreeRiddleByNum(int nIndex) {
        int cur = 0;
        for (int i = 0; i < m_aryRiddlesFlag.length; i++) {
            if (m_aryRiddlesFlag[i] == 1) {
                if (cur == nIndex) {
                    return i;
                }
                cur++;
            }
        }
        // Returns 0 when there are fewer than nIndex+1 free riddles, the same result as finding
        // slot 0.
        return 0;
    }

    // Two riddle slots per game; games 3 and 5 have no riddles of their own
    public static int getRiddleIndexForGame(int nLocation, int nGame) {
        int nIndex = (nLocation * 6) + nGame;
        if (nGame < 5) {
            if (nGame >= 3) {
                nIndex--;
            }
        } else {
            nIndex -= 2;
        }
        return nIndex * 2;
    }

    public static int getRiddleLocation(int riddle) {
        return riddle / 12;
    }

    /**
     * Returns the squeezed position, not the game number: slot 18 gives (18%12)/2 = 3, which is
     * game 4.
     */
    public static int getRiddleGamePos(int riddle) {
        return (riddle % 12) / 2;
    }

    public static int getLocationIndex(int cursorPos) {
        int result = 0;
        switch (cursorPos) {
            case 0:
                result = 3;
                break;
            case 1:
                result = 1;
                break;
            case 2:
                result = 5;
                break;
            // Cursor position 3 and any unlisted position map to location 0.
            case 4:
                result = 2;
                break;
            case 5:
                result = 4;
                break;
        }
        return result;
    }

    public static void Reset_AllGameData() {
        resetAccountSettings();
        resetGlobalSettings();
        resetGamesFlags();
        resetTutorialRunData();
        saveAccountSettings();
        saveGlobalSettings();
        saveGamesFlag();
        saveTutorialRunData();
        // Each reset is followed by a save, so stored data matches the fresh defaults.
        saveResetGame(false);
        resetBonus();
        resetDiaryToday();
        resetDiary();
    }

    public static void Init_Dialog(String sText, int nNextState, boolean isNeedLoad, boolean isUseConstructor) {
        m_sIngameMessage = sText;
        m_bDialogIsNeedLoad = isNeedLoad;
        isDialogUseConstructor = isUseConstructor;
        // -1 makes the dialog return to the state that was current when it opened.
        if (nNextState == -1) {
            m_nDialogNextState = _state;
        } else {
            m_nDialogNextState = nNextState;
        }
        Switch_State(109, false, true);
    }

    public static void showFireworks(int time) {
        // Sets the deadline until which finished fireworks are relaunched.
        m_nFireworkTime = System.currentTimeMillis() + ((long) time);
        for (int i = 0; i < gp_firework.length; i++) {
            gp_firework[i].SetAnim(0, 1);
            int x = Math_Rand(140, 180);
            int y = Math_Rand(80, 400);
            gp_firework[i].SetPos(x, y);
        }
        isDrawFirework = true;
    }

    public static void drawFireworks(Graphics g) {
        boolean isStop = true;
        for (int i = 0; i < gp_firework.length; i++) {
            if (!gp_firework[i].IsAnimOver()) {
                isStop = false;
                // Each firework updates at a different rate (40, 45, 50, ...), so the bursts fall
                // out of step.
                gp_firework[i].Update(i * 5 + 40);
                if (!gp_firework[i].IsAnimOver()) {
                    gp_firework[i].sprite.SetCurrentPalette(i);
                    gp_firework[i].Render();
                }
            } else if (System.currentTimeMillis() < m_nFireworkTime) {
                gp_firework[i].SetAnim(0, 1);
                int x = Math_Rand(140, 180);
                int y = Math_Rand(80, 400);
                gp_firework[i].SetPos(x, y);
            }
        }
        // Drawing ends only once every firework has finished after the deadline.
        if (isStop) {
            isDrawFirework = false;
        }
    }

    public static void Show_Scrolling_Text(String title, String text) {
        sprites[22].SetLineSpacing(3);
        // Scene fields are edited between a get and a set on the same element and property. Every
        // get here is paired with its set.
        getSceneElementProperty(18, 1);
        m_nSceneUseString = 0;
        m_sSceneText[0] = title;
        setSceneElementProperty(18, 1);
        getSceneElementProperty(18, 2);
        m_nSceneUseString = 1;
        m_sSceneText[1] = text;
        m_nLinesCount = m_sceneSprites[m_nSceneSpriteID].WraptextB(text, m_nSceneW, m_nSceneH)[0];
        // Visible lines equal the box height divided by line pitch. For example, height 300 with
        // spacing 3 and font 17 gives 15 lines.
        m_nMaxLines = m_nSceneH / (m_sceneSprites[m_nSceneSpriteID].GetLineSpacing() + m_sceneSprites[m_nSceneSpriteID].GetFontHeight());
        m_nSceneMaxLine = m_nMaxLines;
        // Text that fits uses alignment 2. Longer text uses 16 and scrolls.
        m_nSceneVAlign = m_nLinesCount <= m_nMaxLines ? 2 : 16;
        setSceneElementProperty(18, 2);
        // The current soft keys are stored so they can be restored when the text is closed.
        m_nOldLSoftKey = m_nLSoftKey;
        m_nOldRSoftKey = m_nRSoftKey;
        m_nScrollTextStart = 0;
        SetSoftKeys(-1, 0);
        setInfoScrollingText();
        Switch_State(11, false, true);
    }

    public static void setInfoScrollingText() {
        getSceneElementProperty(18, 2);
        m_nSceneStartText = m_nScrollTextStart;
        setSceneElementProperty(18, 2);
        getSceneElementProperty(18, 3);
        // The up arrow shows only when scrolled down at all.
        m_bSceneVisible = m_nScrollTextStart != 0;
        setSceneElementProperty(18, 3);
        getSceneElementProperty(18, 11);
        // The down arrow shows while lines remain below the view. With 20 lines and 15 visible,
        // that holds for starts 0-4.
        m_bSceneVisible = m_nScrollTextStart < m_nLinesCount - m_nMaxLines;
        setSceneElementProperty(18, 11);
        BackBufferUpdate();
    }
}
