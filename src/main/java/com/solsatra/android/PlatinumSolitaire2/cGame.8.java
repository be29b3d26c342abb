package com.solsatra.android.PlatinumSolitaire2;

import com.solsatra.android.wrapper.IGP;
import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shared static game state for all the solitaire variants. Cards are single bytes in the layout
 * described below, and screens are drawn into a back buffer that BackBufferRepaint copies to the
 * screen.
 */
public class cGame extends SceneEngine {

    /**
     * Screens are painted into this image through g_graBackBuffer, then copied to _g in one
     * drawImage call.
     */
    public static Image g_imgBackBuffer;
    public static Graphics g_graBackBuffer;

    public static int m_nRepaintTableMode;
    public static int m_nInGameState;
    /*
        card byte description
        ========================
        bit 0 - card exists
        bits 1-2 - suit
        bits 3-6 - rank
        bit 7 - is visible
    */

    public static ASpriteEx[] sprites;

    /**
     * One card byte per slot in the layout above; ResetDeck sizes it to m_nTotal_Cards.
     */
    public static byte m_Deck[];
    public static byte m_aryGlobalSettings[];
    public static int m_nTotal_Cards;

    static byte m_GameField[][];
    static GLLibPlayer m_arrows[];
    public static boolean isNeedRefreshBackBuffer;
    public static Graphics _g;

    public static int _state;
    public static int _next_state;
    public static int _sub_state;

    static int m_nGameType;
    public static boolean m_bTutorialMode;

    public static int m_nIngameSubMenuScene;

    // Level object data
    public static short[]   s_aryObjectID;
    /**
     * Byte offset of each object's record in s_aryLevelData, indexed by object index rather than
     * by id. Use ObjectID2Index to turn an id into an index.
     */
    public static short[]     s_aryObjectStart;
    public static int       s_nObjectCount;

    static int              s_nObjectPosX, s_nObjectPosY;
    static boolean          s_bObjectVisible;

    static int              s_nObjectPalette;
    static int              s_nObjectFrame;
    static int              s_nObjectAnim;

    public static byte[]      s_aryLevelData;
    public static int       m_nTutorialStep;
    public static byte[]    m_tutorCurrentData;

    /*
    Format of data
     0 : data size
     1..2 : object type (1 - card sprite, 2 - animation, 3 - sprite)
     3..4 : object id
     5..6 : obj pos x
     7..8 : obj pos y
     ... parameters of object
    */

    static long m_lTimer;

    public static boolean lastUpTimeUpdated;
    /**
     * -1 means no tutorial message box is drawn.
     */
    public static int m_nTutorialMessage                 =-1;
    /**
     * -1 means no tutorial scene or arrows are drawn.
     */
    public static int m_nTutorialDrawScene               =-1;
    public static int m_nTutorialShowBoxSceneID;
    public static int m_nTutorialDrawSceneY              =0;

    public static boolean m_bPaintBack = true;

    public static int m_nBetPos;

    static int m_nDealState = 0;

    public static GLLibPlayer gp_Stars;
    public static GLLibPlayer gp_character;
    public static GLLibPlayer gp_hand;
    public static boolean isDrawFirework;
    public static boolean isDrawStarsAnim;
    public static boolean m_bTutorialhowAnimationBox;
    public static boolean m_bZoomVisible;
    static int m_nCinematicX;
    static int m_nCinematicY;
    public static String m_sIngameMessage;
    public static boolean m_bHandVisible = true;
    public static boolean updateChooseBG = false;

    /**
     * Reads one record laid out as one size byte followed by size 16-bit values: type, id, x, y
     * and then size-4 parameters. For example, size 7 gives 3 parameters and a record of 1 + 14
     * bytes. params holds at most 14 values, so size must not exceed 18.
     */
    static void PaintObject(int id, int offx, int offy)
    {
        int start = s_aryObjectStart[id];
        int[] params = new int[14];
        int size  = s_aryLevelData[start++] & 255;
        int type  =  GetShort(s_aryLevelData, start); start += 2;
        start += 2; // object id
        int posx  =  GetShort(s_aryLevelData, start); start += 2;
        int posy  =  GetShort(s_aryLevelData, start); start += 2;
        posx+=offx; posy+=offy;

        // A size below 4 reads no parameters, and every missing parameter stays 0, which means
        // hidden.
        for(int i=0; i<size-4; i++)
        {
            params[i] = GetShort(s_aryLevelData, start); start += 2;
        }

        switch(type)
        {
        case 1:
            // Here any nonzero params[2] draws the object, while GetObjectParams treats only 1 as
            // visible.
            if(params[2] != 0)
            {   //params[0] - palette id
                sprites[11].SetCurrentPalette(params[0]);
                // Frame 1 of sprite 11 goes down first, and frame 52 + params[1] of sprite 10 is
                // drawn over it in the same palette.
                sprites[11].PaintFrame(g, 1 ,posx, posy, 0);
                sprites[10].SetCurrentPalette(params[0]);
                sprites[10].PaintFrame(g, 52 + params[1], posx, posy, 0, 0, 0);
            }
            break;
        case 2:
            {
                if(params[1] != 0)
                {
                    // Every type 2 object reuses the single gp_hand player, so its animation and
                    // position are overwritten here. Each paint also advances it by 20.
                    gp_hand.SetAnim(params[0], 1);
                    gp_hand.SetPos(posx, posy);
                    gp_hand.Update(20);
                    gp_hand.Render();
                }
            }
            break;
        case 3:
            {
                if(params[2] != 0)
                   sprites[18].PaintFrame(g, params[1], posx, posy, 0, 0, 0);
            }
            break;
        }

    }

    /**
     * Offset 5 skips the size byte, the type and the id to reach pos x.
     */
    static void GetObjectPos(int id)
    {
        int start = s_aryObjectStart[id];
        start += 5;
        s_nObjectPosX = GetShort(s_aryLevelData, start); start += 2;
        s_nObjectPosY = GetShort(s_aryLevelData, start);
    }

    static void SetObjectPos(int id, int x, int y)
    {
        int start = s_aryObjectStart[id];
        start += 5;
        // Coordinates are truncated to 16 bits when stored.
        SetShort(s_aryLevelData, start, (short)x); start += 2;
        SetShort(s_aryLevelData, start, (short)y);
    }

    /**
     * Copies the parameters into the s_nObject* statics. Types 1 and 3 need size of at least 7
     * (three parameters), and type 2 needs at least 6. A smaller size throws an index exception,
     * and a size under 4 throws on the negative array size.
     */
    static void GetObjectParams(int id)
    {
        int start = s_aryObjectStart[id];
        int size  = s_aryLevelData[start++] & 255;
        int type  =  GetShort(s_aryLevelData, start); start += 2;
        start += 6; // object id, pos x, pos y
        short[] params = new short[size-4];

        for(int i=0; i<size-4; i++)
        {
            params[i] = GetShort(s_aryLevelData, start); start += 2;
        }

        switch(type)
        {
        case 1:
            s_bObjectVisible = (params[2] == 1);
            s_nObjectPalette = params[0];
            s_nObjectFrame = params[1];
            break;
        case 2:
            s_bObjectVisible = (params[1] == 1);
            s_nObjectAnim = params[0];
            break;
        case 3:
            s_bObjectVisible = (params[2] == 1);
            s_nObjectPalette = params[0];
            s_nObjectFrame = params[1];
            break;
        }
    }

    /**
     * Writes the s_nObject* statics back into the record. Only the first two or three parameters
     * come from the statics, and every other parameter slot is written as 0. For an unknown type,
     * all parameters become 0.
     */
    static void SetObjectParams(int id)
    {
        int start = s_aryObjectStart[id];
        int size  = s_aryLevelData[start++] & 255;
        int type  =  GetShort(s_aryLevelData, start); start += 2;
        start += 6; // object id, pos x, pos y
        short[] params = new short[size-4];

        switch(type)
        {
        case 1:
            params[2] = (short)(s_bObjectVisible ? 1 : 0);
            params[0] = (short)s_nObjectPalette;
            params[1] = (short)s_nObjectFrame;
            break;
        case 2:
            params[1] = (short)(s_bObjectVisible ? 1 : 0);
            params[0] = (short)s_nObjectAnim;
            break;
        case 3:
            params[2] = (short)(s_bObjectVisible ? 1 : 0);
            params[0] = (short)s_nObjectPalette;
            params[1] = (short)s_nObjectFrame;
            break;
        }

        for(int i=0; i<size-4; i++)
        {
            SetShort(s_aryLevelData, start, params[i]); start += 2;
        }
    }

    /**
     * Linear search over the first s_nObjectCount entries. It returns -1 for an unknown id, and -1
     * must not be passed on to the other object methods, which index s_aryObjectStart directly.
     */
    static int ObjectID2Index(int id)
    {
        for(int i=0; i<s_nObjectCount; i++)
        {
            if(s_aryObjectID[i] == id) return i;
        }
        return -1;
    }

    //Constructor
    cGame(Object app, Object display)
    {
        super(app, display);
        _state = 0;

        // Android menu (82) and back (4) key codes
        GLLib.Game_KeySetKeyCode(true, 82, 7);
        GLLib.Game_KeySetKeyCode(true, 4, 8);
    }

    // Loads a resource through the wrapper
    @Override
    public InputStream GetResourceAsStream(String s) { return Utils.getResourceAsStream(s); }

    @Override
    public void Init() {
        debug_getDeviceInfo();
        super.Init();
    }

    // NO IMPLEMENTATION FOR MOTION SENSOR
    public static void debug_motionSensor_simulator()
    {
    }

    public static void debug_motionSensor_paint(Graphics g, int nX, int nY) {
    }

    /**
     * Deadline is absolute wall-clock time in milliseconds.
     */
    public static void Game_Timer_Start( long lTimeMillis )
    {
        m_lTimer = System.currentTimeMillis() + lTimeMillis;
    }

    public static boolean Game_Timer_IsTimeElapsed( )
    {
        // Elapsed only once the deadline is strictly passed. After Game_Timer_Stop this is always
        // true.
        return (m_lTimer < System.currentTimeMillis());
    }

    public static long Game_Timer_GetTimeLeft( )
    {
        // Negative once the deadline has passed, and hugely negative after Game_Timer_Stop.
        return (m_lTimer - System.currentTimeMillis());
    }

    public static void Game_Timer_Stop( )
    {
        m_lTimer = 0;
    }

    /**
     * With buildCache set, images are cached for every palette before FreeCacheData runs.
     */
    public static ASpriteEx loadSprite(int nSpriteID,boolean buildCache) {
        ASpriteEx sprite = new ASpriteEx();
        byte[] data = Pack_ReadData(nSpriteID);
        sprite.Load(data, 0);
        if (buildCache) {
            for (int i = 0; i < sprite._palettes; i++)
                sprite.BuildCacheImages(i, 0, -1, -1);
            sprite.FreeCacheData();
        }
        return sprite;
    }

    public static ASpriteEx loadFont(int font,int map,boolean isBuildCache){
        ASpriteEx sprite = new ASpriteEx();
        byte[] data;
        data = Pack_ReadData(font);
        sprite.Load(data, 0);
        // The pack entry map must hold a short[]. Any other type makes this cast throw.
        sprite.SetCharMap((short[])Pack_ReadArray(map));
        if(isBuildCache){
            for (int i = 0; i < sprite._palettes; i++)
                sprite.BuildCacheImages(i, 0, -1, -1);
            sprite.FreeCacheData();
        }
        return sprite;
    }

    /**
     * Fills the deck rank by rank, moving to the next suit after each run of ranks and wrapping
     * the suit back to 0. Passing suits == 2 steps the suit by 2 over four suits, so only suits 0
     * and 2 appear. For example, ranks 13, suits 2 and 104 cards give eight runs alternating suit
     * 0 and suit 2. All cards start hidden.
     */
    public static final void ResetDeck(int ranks,int suits)
    {
        int rank = 0;
        int suit = 0;
        m_Deck = new byte[m_nTotal_Cards];
        int suit_plus = 1;
        if(suits==2)
        {
            suit_plus = 2;
            suits = 4;
        }
        for(int i=0;i<m_nTotal_Cards;i++)
        {
            m_Deck[i] = (byte)CreateCard(rank,suit);
            rank++;
            if(rank >= ranks)
            {
                rank = 0;
                suit += suit_plus;
                if(suit >= suits)
                    suit = 0;
            }

        }
    }

    /**
     * Rank occupies bits 3-6, so a rank of 16 or more spills into the visible bit. For example,
     * rank 12, suit 3 gives 1 | 6 | 96 = 103.
     */
    public static int CreateCard(int rank,int suit)
    {
        int card = 0;
        card = card | 1;
        card = card | suit << 1;
        card = card |rank << 3;
        return card;
    }
    /**
     * Zeroing the byte clears the exists bit along with the visibility bit.
     */
    public static void RemoveCard(int selected_col,int selected_card)
    {
            m_GameField[selected_col][selected_card] = 0;
            m_GameField[selected_col][selected_card] = 0;

    }
    public static final boolean isCardExist(int chAux)
    {
        if((int)(chAux & 0xff & 1) == 1)
            return true;
        return false;
    }
    public static final int GetSuit(int intCard)
    {
        return  (int)((intCard & 6) >> 1);
    }
    public static final int GetRank(int card)
    {
        // Masking with 127 drops the visible bit first. For example, 231 (103 made visible) gives
        // 103 >> 3 = 12.
        return  (int)((card & 127)>>3);
    }
    public static final boolean  IsCardVisible(int card)
    {
        // The 0xff mask is required because a visible card stored as a byte is negative. Without
        // it, sign extension would make the shift give -1 instead of 1.
        return (((int)(card & 0xff) >> 7)==1)?true:false ;
    }
    /**
     * Visible cards come back as negative bytes, since bit 7 is the byte's sign bit.
     */
    public static byte SetVisible(int card,boolean visible)
    {
        byte nCard;
        if(visible)
            nCard = (byte)(card | (1 << 7));
        else
            nCard = (byte)(card & 127);
        return nCard;
    }
    public static final void ShuffleDeck( )
    {
        // Swaps each position with a randomly chosen one, so p must stay inside the deck.
        for(int i=0;i<m_nTotal_Cards;i++)
        {
            int p = Math_Rand(0,m_nTotal_Cards);
            byte card = m_Deck[i];
            m_Deck[i] = m_Deck[p];
            m_Deck[p] = card;
        }

        if(m_bTutorialMode)
        {
            int i=0;
            int j=0;
            // tutorial data holds (rank, suit) pairs that replace the first cards
            while(i<m_tutorCurrentData.length)
            {
                // Each replaced slot keeps the visibility bit of whatever card the shuffle left
                // there.
                boolean bVisible = IsCardVisible(m_Deck[j]);
                m_Deck[j] = (byte)CreateCard(m_tutorCurrentData[i++],(int)m_tutorCurrentData[i++]);
                m_Deck[j] = SetVisible(m_Deck[j], bVisible);

                j++;


            }
        }
    }

    public static void MakeAllCardsVisible( boolean bVisible )
    {
        // Uses m_Deck.length, which matches m_nTotal_Cards only as of the last ResetDeck.
        for( int i=0; i<m_Deck.length; i++ )
        {
            m_Deck[i] = SetVisible( m_Deck[i], bVisible );
        }
    }

    public static void BackBufferUpdate()
    {
        // Only sets the flag. Nothing is drawn until the next BackBufferRepaint.
        isNeedRefreshBackBuffer = true;
    }

    /**
     * Does nothing unless BackBufferUpdate was called. The flag is cleared only at the very end,
     * so a request made while painting is dropped. The order is: game table into the back buffer,
     * then the screen for _state into the back buffer, then the copy to the screen, then overlays
     * drawn straight onto _g. Overlays drawn before the copy would be covered by it.
     */
    public static void BackBufferRepaint() {
        if (isNeedRefreshBackBuffer) {
            if (_next_state == 12 && m_nIngameSubMenuScene == 19) {
                DrawSoftKeys(g_graBackBuffer);
            } else {
                // While cards are being dealt, the table mode is 0; otherwise it is 1.
                if (cGame.m_nInGameState == 221 && cGame.m_nDealState == 1) {
                    m_nRepaintTableMode = 0;
                } else {
                    m_nRepaintTableMode = 1;
                }

                switch (m_nRepaintTableMode) {
                    case 1:
                        m_nRepaintTableMode = 0;
                        break;
                    case 2:
                        m_bPaintBack = true;
                        m_nRepaintTableMode = 0;
                        break;
                    case 3:
                        m_nRepaintTableMode = 0;
                        break;

                    case 4: {
                        m_bPaintBack = true;
                        if (cGame.gp_hand.GetAnim() == 0) {
                            break;
                        } else {
                            m_nRepaintTableMode = 0;
                        }
                        break;

                    }

                    default:
                        if (gp_character != null && gp_character.GetAnim() == 3) {
                        }
                        break;

                }
                // States 20 to 33 are the game tables. The overlay checks below use the same
                // range.
                switch (_state) {
                    case 20:
                        Paint_Game_Solitaire(g_graBackBuffer);
                        break;
                    case 21:
                        Paint_Game_Golf(g_graBackBuffer);
                        break;
                    case 22:
                        Paint_Game_Empire(g_graBackBuffer);
                        break;
                    case 23:
                        Paint_Game_Monte_Carlo(g_graBackBuffer);
                        break;
                    case 24:
                        Paint_Game_FreeCell(g_graBackBuffer);
                        break;
                    case 25:
                        Paint_Game_Deck(g_graBackBuffer);
                        break;
                    case 26:
                        Paint_Game_Pyramid(g_graBackBuffer);
                        break;
                    case 27:
                        Paint_Game_Yukon(g_graBackBuffer);
                        break;
                    case 28:
                        Paint_Game_Guards_Collar(g_graBackBuffer);
                        break;
                    case 29:
                        paintFlowerGarden(g_graBackBuffer);
                        break;
                    case 30:
                        Paint_Game_Spider(g_graBackBuffer);
                        break;
                    case 31:
                        Paint_Game_Black_Hole(g_graBackBuffer);
                        break;
                    case 32:
                        Paint_Game_Memory(g_graBackBuffer);
                        break;
                    case 33:
                        Paint_Game_Fortune(g_graBackBuffer);
                        break;
                }
                // Background painting is requested again only by a later table mode that sets it.
                m_bPaintBack = false;
                switch (_state) {
                    case 3:
                        DrawSoftKeys(g_graBackBuffer);
                        DrawSoftKeys(g_graBackBuffer);
                        break;
                    case 7:
                        paintMap(g_graBackBuffer);
                        break;
                    case 14:

                        IGP.paint(g_graBackBuffer);
                        break;

                    case 15:
                        Paint_InfoScreen(g_graBackBuffer);
                        break;
                    case 16:
                        Paint_LocationIntro(g_graBackBuffer);
                        break;
                    case 18:
                        Paint_MapInstantPlay(g_graBackBuffer);
                        DrawSoftKeys(g_graBackBuffer);
                        break;
                    case 19: {
                        if (_sub_state == 0) {
                            Paint_FillBG(g_graBackBuffer);
                            drawScene(g_graBackBuffer, 18, 0, 0);
                        }
                        break;
                    }

                    case 100:
                        Paint_MenuDiary(g_graBackBuffer);
                        break;
                    case 102:
                        Paint_DiaryAchivSelect(g_graBackBuffer);
                        break;
                    case 103:
                        Paint_DiaryScrollingText(g_graBackBuffer);
                        break;

                    case 219:
                        Paint_DiaryCalendar(g_graBackBuffer);
                        break;
                    case 222: {
                        drawScene(g_graBackBuffer, 52, 0, 0);
                        break;
                    }
                    case 122:
                        Paint_Game_Fortune_End(g_graBackBuffer);
                        break;
                    case 124:
                        paintImageChoose(g_graBackBuffer);
                        break;
                }

                // In state 2, or while updateChooseBG is set, the back buffer is not copied and
                // the screen keeps what was already drawn on _g.
                if (_state != 2 && !updateChooseBG)
                {
                    _g.drawImage(g_imgBackBuffer, 0, 0, 0);
                }

                // During the deal the hand is hidden; paint_deal draws over the table instead.
                if (m_bHandVisible && gp_hand != null && 221 != cGame.m_nInGameState && _state != 17 && _state != 107) {
                    DrawHand(_g);
                }
                if (m_nInGameState == 221 && (_state >= 20 && _state < 34)) {
                    paint_deal(_g);
                }

                if (_state == 109) {
                    DrawIngameMessage(m_sIngameMessage, _g, 160, 240, false);

                } else if (_state == 9) {
                    Paint_Game_Bet(_g);
                } else if (_state == 10) {
                    Paint_Game_Summary(_g);
                } else if (_state == 105) {
                    Paint_InGame_Menu(_g);
                } else if (_state == 110) {
                    Paint_InGame_Options(_g);
                } else if (_state == 11) {
                    Paint_Scrolling_Text(_g);
                } else if (_state == 220) {
                    Paint_DiaryRiddlesMain(g_graBackBuffer);
                } else if (_state == 17) {
                    Paint_CharacterMessage(_g);
                } else if (_state == 19) {
                    PaintAbout(_g);
                } else if (_state == 12) {
                    Paint_InGame_Help(_g);
                } else if (_state == 6) {
                    paintChooseGame(_g);
                } else if (_state == 1) {
                    paintChooseGame(_g);
                }

                if (_state == 140 || _state == 141) {
                    DrawIngameMessage(m_sIngameMessage, _g, 160, 240, false);
                }

                // The character appears only outside the tutorial, on a game table or in state
                // 109, when global setting 6 is nonzero and none of the listed state, game type or
                // next-state exclusions apply.
                if (!m_bTutorialMode && ((_state >= 20 && _state < 34) || _state == 109) &&
                        m_aryGlobalSettings[6] != 0 && _state != 31 && m_nGameType != 3 && _next_state != 8 && _next_state != 9) {
                    DrawCharacter(_g, 0, 480);
                }
                if (m_bZoomVisible) {
                    DrawZoomCard(_g);

                }
                if (m_bTutorialMode && (_state >= 20 && _state < 34)) {
                    if (m_nTutorialDrawScene != -1) {
                        drawScene(_g, m_nTutorialDrawScene, 0, m_nTutorialDrawSceneY);

                        // the arrows render to g, so point it at the screen for a moment
                        Graphics gSave = g;
                        g = _g;
                        {
                            for (int i = 0; i < m_arrows.length; i++) {
                                getSceneElementProperty(m_nTutorialDrawScene, i + 1);
                                if (m_nSceneAnimationID != -1) {
                                    if (m_arrows[i].GetAnim() != m_nSceneAnimationID)
                                        m_arrows[i].SetAnim(m_nSceneAnimationID, -1);
                                    m_arrows[i].SetPos(m_nSceneX, m_nSceneY);
                                    m_arrows[i].Update(5);
                                    m_arrows[i].Render();
                                }

                            }
                        }
                        g = gSave;
                        m_nSceneFrameID = m_nBetPos;
                    }
                    if (m_nTutorialMessage != -1) {
                        drawScene(_g, 20, 0, m_nTutorialDrawSceneY);
                    }

                    if (m_bTutorialhowAnimationBox) {
                        drawScene(_g, m_nTutorialShowBoxSceneID, 0, m_nTutorialDrawSceneY);
                        UpdateCinematic();
                        PaintCinematic(m_nCinematicX, m_nCinematicY);
                    }
                }
                if (_state == 107 && _next_state == 107) {
                    if (m_bHandVisible) {
                        DrawHand(_g);
                    }
                    drawScene(_g, 9, 0, 0);
                    DrawCharacter(_g, 0, 480);
                }
                if (isDrawStarsAnim && gp_Stars != null) {
                    DrawStarsAnim(_g);
                }

                if (m_nTutorialStep != 46 && (_state >= 20 && _state <= 34) && m_bTutorialMode && lastUpTimeUpdated) {
                    drawScene(g, 55, 0, 0);
                }
                // Soft keys are drawn after every overlay so they stay on top. Only fireworks are
                // drawn above them.
                DrawSoftKeys(_g);
                if (isDrawFirework) {
                    drawFireworks(_g);
                }
                isNeedRefreshBackBuffer = false;
            }
        }
    }

}
