package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine {
    /** The loaded sprites. */
    public static ASpriteEx[] sprites;

    /** The m_ game fields. */
    static byte[][] m_GameField;

    /** The m_ deck. */
    public static byte[] m_Deck;

    /** The m_ cards left in deck. */
    static int m_nCardsLeftInDeck;

    /** The m_ n main card. */
    static int m_nMainCard;

    /** The m_ cards in deck stack. */
    public static int m_nCardsInDeckStack;

    /** The m_ cards stored. */
    public static int m_nCardsStored;

    /** The m_ n deck turn counter. */
    public static int m_nDeckTurnCounter;

    /** The m_ n temp stack. */
    public static byte[] m_nTempStack;

    /** The m_ save buf. */
    static byte[] m_cards_save_buf;

    /** The m_ n write offset. */
    static int m_nWriteOffset;

    /** The m_ n game solved state. */
    public static int m_nGameSolvedState;

    /** The m_ n game solved speed. */
    public static int m_nGameSolvedSpeed;

    /** The m_ n total cards. */
    public static int m_nTotal_Cards;

    /** The m_ n current game. */
    public static int m_nCurrentGame;

    /** The is game win. */
    public static boolean isGameWin;

    /** The is game losed. */
    public static boolean isGameLosed;

    /** The m_ n restore current game. */
    public static int m_nRestoreCurrentGame;

    /** The m_ n restore location index. */
    public static int m_nRestoreLocationIndex;

    /** The m_ b restore game. */
    public static boolean m_bRestoreGame;

    /** The is game mode time attack. */
    static boolean isGameModeTimeAttack;

    /** The graphics used for drawing the scene. */
    public static Graphics _g;

    /** The hand player. */
    public static GLLibPlayer gp_hand;

    /** The is bet secured. */
    public static boolean isBetSecured;

    /** The is draw firework. */
    public static boolean isDrawFirework;

    /** The is draw stars anim. */
    public static boolean isDrawStarsAnim;

    /** The is need repaint falling. */
    public static boolean isNeedRepaintFalling;

    /** The last up time updated. */
    public static boolean lastUpTimeUpdated;

    /** The m_ money string buffer. */
    public static StringBuffer m_MoneyStringBuffer;

    /** The m_ time string buffer. */
    public static StringBuffer m_TimeStringBuffer;

    /** The m_ b show location unlock message. */
    static boolean m_bShowLocationUnlockMessage;

    /** The m_ b tutorial mode. */
    public static boolean m_bTutorialMode;

    /** The m_ b undo load fix. */
    static boolean m_bUndoLoadFix;

    /** The m_ n account money. */
    public static int m_nAccountMoney;

    /** The m_ n bet pos. */
    public static int m_nBetPos;

    /** The m_ n bonus achiv bronze. */
    public static int m_nBonus_achivBronze;

    /** The m_ n bonus achiv gold. */
    public static int m_nBonus_achivGold;

    /** The m_ n bonus achiv silver. */
    public static int m_nBonus_achivSilver;

    /** The m_ n bonus jackpot. */
    public static int m_nBonus_jackpot;

    /** The m_ n bonus riddle. */
    public static int m_nBonus_riddle;

    /** The m_ n cards for bet. */
    public static int m_nCardsForBet;

    /** The m_ n cards in hand stack. */
    public static int m_nCardsInHandStack;

    /** The m_ n current day of month. */
    static int m_nCurrentDayOfMonth;

    /** The m_ n current month. */
    static int m_nCurrentMonth;

    /** The m_ n current year. */
    static int m_nCurrentYear;

    /** The m_ n cursor x. */
    static int m_nCursorX;

    /** The m_ n cursor y. */
    static int m_nCursorY;

    /** The m_ n deck stack. */
    public static byte[] m_nDeckStack;

    /** The m_ n game type. */
    static int m_nGameType;

    /** The m_ n hand stack. */
    public static byte[] m_nHandStack;

    /** The m_ n hand stack first x. */
    public static int m_nHandStackFirstX;

    /** The m_ n hand x. */
    public static int m_nHandX;

    /** The m_ n hand y. */
    public static int m_nHandY;

    /** The m_ n played time. */
    public static int m_nPlayedTime;

    /** The m_ n player bet. */
    public static int m_nPlayerBet;

    /** The m_ n starting money. */
    public static int m_nStartingMoney;

    /** The m_ n suit stack. */
    public static byte[][] m_nSuitStack;

    /** The m_ n suit stack pos. */
    public static int m_nSuitStackPos;

    /** The m_ n location index. */
    public static int m_nLocationIndex = 2;

    /**
     * Save game.
     */
    public static void saveGame() {
        if (m_nCardsInHandStack != 0) {
        }

        // The whole record is built in this 2000-byte buffer, and every field below must fit in
        // it. rsSave stores only the first m_nWriteOffset bytes, which is how far the writes got.
        int nSize = 2000; /* Buffer size */
        m_cards_save_buf = new byte[nSize];
        arWriteAttach(m_cards_save_buf, 0);
        // Fields are written in a fixed order that restoreGame reads back one for one with the
        // same widths. Adding, removing or reordering a field here needs the same change in
        // restoreGame, or every later field is read from the wrong offset.
        arWriteByte(1); // Save check

        arWriteShort(m_nCurrentGame);
        arWriteByte(m_nLocationIndex);
        // The time is stored as its absolute value, and the live field is also changed to that
        // value.
        m_nPlayedTime = m_nPlayedTime < 0 ? -m_nPlayedTime : m_nPlayedTime;
        arWriteInt(m_nPlayedTime);
        arWriteShort(m_nHandX);
        arWriteShort(m_nHandY);
        arWriteShort(m_nCursorX);
        arWriteShort(m_nCursorY);

        arWriteShort(m_nTotal_Cards);
        arWriteShort(m_nCardsLeftInDeck);
        arWriteShort(m_nMainCard);
        arWriteShort(m_nCardsInDeckStack);
        arWriteShort(m_nCardsStored);
        arWriteShort(m_nDeckTurnCounter);

        arWriteArray(m_Deck);
        int n;
        // Each array list is stored as a count followed by its arrays, so the reader knows how
        // many rows to rebuild.
        arWriteByte(m_GameField.length);
        for (n = 0; n < m_GameField.length; n++) {
            arWriteArray(m_GameField[n]);
        }

        // Only the used part of m_nHandStack is stored, after its count. A count of 0 writes no
        // cards.
        arWriteByte(m_nCardsInHandStack);
        if (m_nCardsInHandStack != 0) {
            arWrite(m_nHandStack, 0, m_nCardsInHandStack);
        }
        arWriteByte(m_nHandStackFirstX);

        arWriteArray(m_nDeckStack);
        arWriteArray(m_nTempStack);

        // A null m_nSuitStack is stored as a count of 0.
        if (m_nSuitStack != null) {
            arWriteByte(m_nSuitStack.length);
            for (n = 0; n < m_nSuitStack.length; n++) {
                arWriteArray(m_nSuitStack[n]);
            }
        } else
            arWriteByte(0);
        arWriteByte(m_nSuitStackPos);

        arWriteByte(isGameModeTimeAttack ? 1 : 0);
        arWriteByte(m_nChooseGameButtonPos);

        // These fields exist only in type-1 records. restoreGame reads them only when m_nGameType
        // is 1, so the type must be the same at save and restore.
        if (m_nGameType == 1) {
            arWriteByte(isBetSecured ? 1 : 0);
            arWriteByte(m_bShowLocationUnlockMessage ? 1 : 0);
            // Bonuses
            arWriteInt(m_nBonus_achivGold);
            arWriteInt(m_nBonus_achivSilver);
            arWriteInt(m_nBonus_achivBronze);
            arWriteInt(m_nPlayerBet);
            arWriteByte(m_nBetPos);
            arWriteInt(m_nCardsForBet);
            arWriteInt(m_nAccountMoney);
            arWriteInt(m_nBonus_riddle);
            arWriteInt(m_nBonus_jackpot);
            arWriteByte(isShowCup ? 1 : 0);
            arWriteInt(m_nStartingMoney);
        }

        // Type 0 and the other types use separate records, so each type keeps its own saved game.
        rsSave(m_nGameType == 0 ? "sc_ins" : "sc_car", m_cards_save_buf, 0, m_nWriteOffset);
    }

    /**
     * Load game.
     * 
     * @return true, if successful
     */
    public static boolean loadGame() {
        // Returns true only when a record exists and its first byte is 1. Only the game number and
        // location are read into the m_nRestore* fields; the rest of the game state is left
        // untouched.
        boolean bGameReset = false;
        m_bRestoreGame = false;

        m_cards_save_buf = rsOpen((m_nGameType == 0) ? "sc_ins" : "sc_car");
        if (m_cards_save_buf != null) {
            arReadAttach(m_cards_save_buf, 0);
            if (arReadByte() == 1) {
                bGameReset = true;
            } else
                bGameReset = false;

            m_nRestoreCurrentGame = arReadShort();
            m_nRestoreLocationIndex = arReadByte();
        }

        return bGameReset;
    }

    /**
     * Set m_nGameType before calling.
     * 
     */
    public static void restoreGame() {
        // Must read in exactly the order saveGame writes.
        m_cards_save_buf = rsOpen((m_nGameType == 0) ? "sc_ins" : "sc_car");

        if (m_cards_save_buf != null) {
            arReadAttach(m_cards_save_buf, 0);
            if (arReadByte() == 1) {
            }

            m_nCurrentGame = arReadShort();
            m_nLocationIndex = arReadByte();
            m_nPlayedTime = (int) arReadInt() & 0xffffffff;
            m_nHandX = arReadShort();
            m_nHandY = arReadShort();

            m_nCursorX = arReadShort();
            m_nCursorY = arReadShort();

            m_nTotal_Cards = arReadShort();
            m_nCardsLeftInDeck = arReadShort();
            m_nMainCard = arReadShort();
            m_nCardsInDeckStack = arReadShort();
            m_nCardsStored = arReadShort();
            m_nDeckTurnCounter = arReadShort();

            m_Deck = arReadArray();
            int n, nSize = arReadByte();
            m_GameField = new byte[nSize][];
            for (n = 0; n < m_GameField.length; n++) {
                m_GameField[n] = arReadArray();
            }

            // A non-zero hand count is followed by that many card bytes. The hand action is set
            // only when gp_hand exists.
            m_nCardsInHandStack = arReadByte();
            if (m_nCardsInHandStack != 0) {
                m_bUndoLoadFix = true;
                if (m_nHandStack == null) {
                    m_nHandStack = new byte[m_nCardsInHandStack];
                }
                arRead(m_nHandStack, 0, m_nCardsInHandStack);
                if (cGame.gp_hand != null) {
                    SetHandAction(3);
                }
            }
            m_nHandStackFirstX = arReadByte();

            m_nDeckStack = arReadArray();
            m_nTempStack = arReadArray();

            int nSize1 = arReadByte();
            // A saved count of 0 leaves the existing m_nSuitStack unchanged.
            if (nSize1 != 0) {
                m_nSuitStack = new byte[nSize1][];
                for (n = 0; n < m_nSuitStack.length; n++) {
                    m_nSuitStack[n] = arReadArray();
                }
            }
            m_nSuitStackPos = arReadByte();

            isGameModeTimeAttack = arReadByte() == 1 ? true : false;
            m_nChooseGameButtonPos = arReadByte();

            if (m_nGameType == 1) {
                isBetSecured = (arReadByte() == 1);
                m_bShowLocationUnlockMessage = (arReadByte() == 1);

                // Bonuses
                m_nBonus_achivGold = arReadInt();
                m_nBonus_achivSilver = arReadInt();
                m_nBonus_achivBronze = arReadInt();
                m_nPlayerBet = arReadInt();
                m_nBetPos = arReadByte();
                m_nCardsForBet = arReadInt();
                m_nAccountMoney = arReadInt();
                m_nBonus_riddle = arReadInt();
                m_nBonus_jackpot = arReadInt();
                isShowCup = (arReadByte() == 1);
                m_nStartingMoney = arReadInt();
            }
        }
    }

    /** The m_n cup pos x. */
    public static int m_nCup_X,
    /** The m_n cup pos y. */
    m_nCup_Y,
    /** The m_n cup side. */
    m_nCup_Side,
    /** The m_n cup str1_ x. */
    m_nCupStr1_X,
    /** The m_n cup str1_ y. */
    m_nCupStr1_Y,
    /** The m_n cup str2_ x. */
    m_nCupStr2_X,
    /** The m_n cup str2_ y. */
    m_nCupStr2_Y,
    /** The m_n cup str3_ x. */
    m_nCupStr3_X,
    /** The m_n cup str3_ y. */
    m_nCupStr3_Y;

    /** The is show cup. */
    public static boolean isShowCup;

    /**
     * Inits the_ game solved.
     */
    public static void Init_GameSolved() {
        sprites[55].BuildCacheImages(0, 0, -1, -1);
        sprites[22].BuildCacheImages(4, 0, -1, -1);
        m_nCup_Side = 1;
        m_nGameSolvedState = 0;
        m_nGameSolvedSpeed = 10;

        // Each getSceneElementProperty call loads the element's properties into the shared scene
        // fields; m_nSceneY is copied from them before the next element is loaded.
        getSceneElementProperty(52, 1);
        // The three strings start off-screen and the cup starts above the screen.
        // Update_GameSolved slides them in at m_nGameSolvedSpeed per update.
        m_nCupStr1_X = -160;
        m_nCupStr1_Y = m_nSceneY;
        getSceneElementProperty(52, 2);
        m_nCupStr2_X = 480;
        m_nCupStr2_Y = m_nSceneY;
        getSceneElementProperty(52, 3);
        m_nCupStr3_X = -160;
        m_nCupStr3_Y = m_nSceneY;
        m_nCup_X = 160;
        m_nCup_Y = -160;

        SetSoftKeys(-1, -1);

        Play_Sound(0, 7, 1, true);

        BackBufferUpdate();
    }

    /**
     * Update_game solved.
     */
    public static void Update_GameSolved() {
        switch (m_nGameSolvedState) {
        case 0:
            // Moving from -160 at 10 per update, x is 170 after 33 updates and is clamped to 160.
            m_nCupStr1_X += m_nGameSolvedSpeed;
            if (m_nCupStr1_X > 160) {
                m_nCupStr1_X = 160;
                m_nGameSolvedState++;
                getSceneElementProperty(52, 1);
                // The element is shown only after its string has arrived. Get comes before set so
                // the element's other properties are written back unchanged.
                m_bSceneVisible = true;
                setSceneElementProperty(52, 1);

                BackBufferUpdate();
            }
            break;
        case 1:
            m_nCupStr2_X -= m_nGameSolvedSpeed;
            if (m_nCupStr2_X < 160) {
                m_nCupStr2_X = 160;
                m_nGameSolvedState++;
                getSceneElementProperty(52, 2);
                m_bSceneVisible = true;
                setSceneElementProperty(52, 2);

                BackBufferUpdate();
            }
            break;
        case 2:
            m_nCupStr3_X += m_nGameSolvedSpeed;
            if (m_nCupStr3_X > 160) {
                m_nCupStr3_X = 160;
                m_nGameSolvedState++;
                getSceneElementProperty(52, 3);
                m_bSceneVisible = true;
                setSceneElementProperty(52, 3);

                BackBufferUpdate();
            }
            break;
        case 3:
            m_nCup_Y += m_nGameSolvedSpeed;
            if (m_nCup_Y > 240) {
                StartStarsAnim(6, 160, 160);
                m_nCup_Y = 240;
                m_nGameSolvedState++;
                BackBufferUpdate();

                SetSoftKeys(-1, -1);
            }

            break;
        case 4:
            // The fireworks start only after the stars animation from state 3 has finished.
            if (!isDrawStarsAnim) {
                showFireworks(5000);
                m_nGameSolvedState++;
            }
            break;
        case 5:
            // The cup moves one pixel per update and turns when it is 4 away from 240. Starting at
            // 240 going down, it bobs between 236 and 244.
            m_nCup_Y += m_nCup_Side;
            if (Math_Abs(240 - m_nCup_Y) == 4)
                m_nCup_Side = -m_nCup_Side;

            if (WasKeyPressedEx(18) || WasKeyPressedEx(5)) {

                isDrawFirework = false;
                Load_State(19);
            }
        }
    }

    /**
     * Destroy_cup.
     */
    public static void Destroy_Cup() {
        // Hides the three string elements that Update_GameSolved made visible, keeping their other
        // properties.
        getSceneElementProperty(52, 1);
        m_bSceneVisible = false;
        setSceneElementProperty(52, 1);

        getSceneElementProperty(52, 2);
        m_bSceneVisible = false;
        setSceneElementProperty(52, 2);

        getSceneElementProperty(52, 3);
        m_bSceneVisible = false;
        setSceneElementProperty(52, 3);
    }

    /** The m_ n choose game button pos. */
    static int m_nChooseGameButtonPos = 0;

    /**
     * Exit game.
     */
    public static void ExitGame() {
        // Only games 20 to 33 that are still in progress are handled on exit. Won or lost games
        // are not saved.
        if (!isGameWin && !isGameLosed && m_nCurrentGame >= 20 && m_nCurrentGame < 34) {
            if (m_nGameType == 1 || m_nGameType == 0) { // For Car and Ins games only
                if (!m_bTutorialMode) { // Don't save during the tutorial
                    // A type-1 game with no bet is not saved. Its riddle bonus goes back to the
                    // account, capped at 9999999. Every other case, including all type-0 games,
                    // saves the game.
                    if (m_nGameType == 1 && m_nPlayerBet == 0) {// For Car game.
                        // Return the riddle bonus to the account
                        if (m_nBonus_riddle > 0) {
                            m_nAccountMoney += m_nBonus_riddle;
                            if (m_nAccountMoney > 9999999)
                                m_nAccountMoney = 9999999;
                            saveAccountSettings();
                        }
                    } else // Otherwise save the game
                        saveGame();
                }
            }
        }
    }

    /**
     * Time to string.
     * 
     * @param time
     *            the time in seconds
     * @return the string
     */
    public static String TimeToString(int time) {
        // Formats seconds as m:ss, or h:mm:ss from one hour up. Examples: 65 gives "1:05", 5 gives
        // "0:05", and 3725 gives "1:02:05".
        m_TimeStringBuffer.setLength(0);

        int min = 0;
        int hour = 0;
        if (time >= 60) {
            min = time / 60;
            time = time % 60;
        }
        if (min >= 60) {
            hour = min / 60;
            min = min % 60;
            m_TimeStringBuffer.append(hour + ":");
        }
        if (min < 10 && hour > 0)
            m_TimeStringBuffer.append("0");
        m_TimeStringBuffer.append(min + ":");
        if (time < 10)
            m_TimeStringBuffer.append("0");
        m_TimeStringBuffer.append(time);
        return m_TimeStringBuffer.toString();
    }

    /**
     * Gets the money.
     * 
     * @param money
     *            the int
     * @return the money
     */
    public static String GetMoney(int money) {
        m_MoneyStringBuffer.setLength(0);
        // The marker is put before the digits. For negative amounts, its first two characters and
        // a minus sign come first.
        String sFirstMark = "\\2$\\3";
        String sMiddleMark = ",";
        String sEndMark = "";
        int divLimit = 3;

        if (money < 0) {
            money = Math_Abs(money);
            m_MoneyStringBuffer.append(sFirstMark.substring(0, 2) + "-" + sFirstMark);
        } else
            m_MoneyStringBuffer.append(sFirstMark);

        // Digits are grouped in threes. For example, 999 gives "999", 12345 gives "12,345" and
        // 1234567 gives "1,234,567". Ten or more digits leave the leading group longer than three,
        // so 1234567890 gives "1234,567,890".
        String sMoney = "" + money;
        if (sMoney.length() > divLimit) {
            int nPos = 0;

            if (sMoney.length() > 6) {
                nPos = sMoney.length() - 6;
                m_MoneyStringBuffer.append(sMoney.substring(0, nPos) + sMiddleMark);
            }
            if (sMoney.length() > divLimit) {
                if (divLimit == 4 && money >= 10000)
                    divLimit = 3;
                m_MoneyStringBuffer.append(sMoney.substring(nPos, sMoney.length() - divLimit));
                nPos = sMoney.length() - divLimit;
            }
            if (nPos < sMoney.length())
                m_MoneyStringBuffer.append(sMiddleMark + sMoney.substring(nPos, sMoney.length()));
        } else
            m_MoneyStringBuffer.append(money);
        m_MoneyStringBuffer.append(sEndMark);

        return m_MoneyStringBuffer.toString();
    }

    /**
     * Gets the current date as a string.
     * 
     * @return the string
     */
    public static String GetStringDate() {
        // The month is added to 464 to pick the text id of the month name.
        return Text_GetString(m_nCurrentMonth + 464) + " " + m_nCurrentDayOfMonth + ", " + m_nCurrentYear;
    }

    /**
     * Inits the_ win all suits.
     */
    public static void Init_WinAllSuits() {
        m_nCurFrame = 0;
        m_nCurHolePos = 0;
        m_nFallingCardDir = 1;
        // Sets the falling layout for each game. Type 0 animates the suit stacks, and type 1
        // spirals cards from m_Deck around a fixed point. Any other game skips the animation and
        // goes straight to state 141.
        switch (m_nCurrentGame) {
        case 20:
            m_nFallingType = 0;
            m_nFallingStack_X = 120;
            m_nFallingStack_Y = 70;
            m_nFallingStackStep = 45;
            break;
        case 21:
        case 22:
        case 23:
        case 25:
        case 26:
        case 32:
            m_nFallingType = 1;
            m_nFallingCardX = 139;
            m_nFallingCardY = 207;
            break;
        case 24:
            m_nFallingType = 0;
            m_nFallingStack_X = 162;
            m_nFallingStack_Y = 75;
            m_nFallingStackStep = 40;
            break;
        case 27:
            m_nFallingType = 0;
            m_nFallingStack_X = 70;
            m_nFallingStack_Y = 75;
            m_nFallingStackStep = 45;
            break;
        case 28:
            m_nFallingType = 0;
            m_nFallingStack_X = 125;
            m_nFallingStack_Y = 75;
            m_nFallingStackStep = 45;
            break;
        case 29:
            m_nFallingType = 0;
            m_nFallingStack_X = 50;
            m_nFallingStack_Y = 75;
            m_nFallingStackStep = 45;
            break;
        case 30:
            m_nFallingType = 0;
            m_nFallingStack_X = 50;
            m_nFallingStack_Y = 75;
            m_nFallingStackStep = 32;
            break;
        case 31:
            m_nFallingType = 1;
            m_nFallingCardX = 139;
            m_nFallingCardY = 193;
            break;

        default:
            m_nFallingType = -1;
            Switch_State(141, false, true);
            return;
        }

        if (m_nFallingType == 0) {
            m_nFallingStackPos = 0;
            m_nFallingStack = 0;
        } else if (m_nFallingType == 1) {// 1-falling picture in polar coord system
            m_nR = 1;
            m_nAlpha = 0;
            try {
                // The math tables must be set up before Paint_WinAllSuits uses Math_Cos and
                // Math_Sin. A failure is only printed, and the animation still runs.
                Math_Init("/4", 42, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SetSoftKeys(-1, -1);
        // Runs one update right away so the first card position is set before the first paint.
        Update_WinAllSuits();
    }

    /**
     * Update_win all suits.
     */
    public static void Update_WinAllSuits() {
        if (lastUpTimeUpdated)
            cGame.drawScene(_g, 55, 0, 0);
        else
            cGame.BackBufferUpdate();

        // A touch or either key skips the rest of the animation.
        if (isScreenTouched() || WasKeyPressedEx(18) || WasKeyPressedEx(5)) {
            Switch_State(141, false, true);
        } else {
            // The animation steps once every 50 ms, however often this method is called.
            if (Game_Timer_IsTimeElapsed()) {// Advance every 50 milliseconds
                isNeedRepaintFalling = true;
                Game_Timer_Start(50L); // here we set the speed of falling cards

                if (m_nFallingType == 1) {// 1-falling picture in polar coord system
                    // Each step grows the radius by 8 and the angle by 100. The animation ends at
                    // frame 104, about 5.2 seconds.
                    m_nR += 8;
                    m_nAlpha += 100;
                    // The drawn card index runs back and forth over 0 to m_nTotal_Cards - 1 in
                    // m_Deck.
                    m_nCurHolePos += m_nFallingCardDir;
                    if (m_nCurHolePos < 0) {
                        m_nFallingCardDir = -m_nFallingCardDir;
                        m_nCurHolePos = 1;
                    } else if (m_nCurHolePos == m_nTotal_Cards) {
                        m_nFallingCardDir = -m_nFallingCardDir;
                        m_nCurHolePos = m_nTotal_Cards - 1;
                    }
                    if (m_nCurFrame >= 104) {
                        Switch_State(141, false, true);
                        return;
                    }
                } else if (m_nFallingType == 0) {// 0-use cards sprites with
                                                 // sprites module falling
                                                 // picture
                    if (m_nCurFrame == sprites[58].GetFrameCount()) {
                        // When a stack has played all frames of sprite 58, the next stack starts.
                        // After the last stack, the animation ends and the last frame is kept.
                        if (m_nFallingStack >= m_nSuitStack.length - 1) {
                            m_nCurFrame = sprites[58].GetFrameCount() - 1;
                            Switch_State(141, false, true);
                            isNeedRepaintFalling = false;
                            return;
                        } else {
                            m_nFallingStack++;
                            m_nCurFrame = 0;
                            m_nFallingStackPos = 0;
                            m_nFallingCardDir = -1;
                        }
                    }
                    isNeedRepaintFalling = true;
                    // Each stack is shifted right by its index times the step. In game 20, for
                    // example, stack 2 is drawn at 120 + 90 plus the module offset.
                    m_nFallingCardX = m_nFallingStack_X
                            + sprites[58].GetFModuleOX(m_nCurFrame) + m_nFallingStack
                            * m_nFallingStackStep;
                    m_nFallingCardY = m_nFallingStack_Y
                            + sprites[58].GetFModuleOY(m_nCurFrame);
                }
                m_nCurFrame++;
            }
        }
    }

    /**
     * Paint_win all suits.
     * 
     * @param g
     *            the graphics
     */
    public static void Paint_WinAllSuits(Graphics g) {
        // Draws only once per timer step, because the flag is cleared below.
        if (isNeedRepaintFalling) {
            if (m_nFallingType == 1) {// 1-falling picture in polar coord system
                // Because * binds tighter than >>, the product of radius and cosine is shifted by
                // 11 first and then divided by 15.
                DrawCard(g, m_Deck[m_nCurHolePos], m_nFallingCardX + (m_nR * GLLib.Math_Cos(m_nAlpha) >> 11) / 15,
                        m_nFallingCardY + (m_nR * GLLib.Math_Sin(m_nAlpha) >> 11) / 15, false, true);
            } else if (m_nFallingType == 0) {// 0-use cards sprites with sprites
                                             // module falling picture
                DrawCard(g, m_nSuitStack[m_nFallingStack][m_nSuitStack[m_nFallingStack].length - 1 - m_nFallingStackPos],
                        m_nFallingCardX, m_nFallingCardY, false, true);
                // The stack position moves here in paint, not in update. It bounces between 0 and
                // length - 1, changing once per drawn frame.
                m_nFallingStackPos += m_nFallingCardDir;
                if (m_nFallingStackPos < 0) {
                    m_nFallingCardDir = -m_nFallingCardDir;
                    m_nFallingStackPos = 1;
                } else if (m_nFallingStackPos > m_nSuitStack[m_nFallingStack].length - 1) {
                    m_nFallingCardDir = -m_nFallingCardDir;
                    m_nFallingStackPos = m_nSuitStack[m_nFallingStack].length - 2;
                }
            }
            isNeedRepaintFalling = false;
        }
    }

    /** The m_ n falling stack_ x. */
    public static int m_nFallingStack_X,
    /** The m_ n falling stack_ y. */
    m_nFallingStack_Y,
    /** The m_ n falling type. */
    m_nFallingType,
    /** The m_ n falling card x. */
    m_nFallingCardX,
    /** The m_ n falling card y. */
    m_nFallingCardY,
    /** The m_ n falling stack step. */
    m_nFallingStackStep,
    /** The m_ n radius. */
    m_nR,
    /** The m_ n alpha. */
    m_nAlpha,
    /** The m_ n falling card dir. */
    m_nFallingCardDir,
    /**
     * The m_ n cur frame.
     */
    m_nCurFrame,
    /**
     * The m_ n cur hole pos.
     */
    m_nCurHolePos,
    /**
     * The m_ n falling stack.
     */
    m_nFallingStack,
    /**
     * The m_ n falling stack pos.
     */
    m_nFallingStackPos;

}
