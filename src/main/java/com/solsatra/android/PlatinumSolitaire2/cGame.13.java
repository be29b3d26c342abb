package com.solsatra.android.PlatinumSolitaire2;

import com.solsatra.android.wrapper.IGP;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends SceneEngine {
    static int m_nChooseGameButtonPos = 0;
    static int m_nDealState = 0;
    static int m_nGameType;

    public static int m_nEmpireSuitFlag;
    public static int m_nIngameSubMenuIndex;
    static int m_nMainMenuY;
    static int m_nMainMenuScene;
    static int m_nMapCursorPosition;

    static int m_nCardSize;
    public static int m_nCardTakedFrom;
    public static int m_nCurrentGame;
    public static byte[] m_nDeckStack;
    public static int m_nCardsInDeckStack;
    public static int m_nHandAction;
    public static int m_nHandPos;
    public static byte[] m_nHandStack;
    public static int m_nCardsInHandStack;
    public static int m_nHandX; // Hand X position
    public static int m_nHandY; // Hand Y position
    static byte[][] m_GameField;
    public static int m_nInGameState;

    static int m_nRepaintX, m_nRepaintY, m_nRepaintW, m_nRepaintH;
    public static int m_nRepaintTableMode;

    public static boolean m_bIsDblClk;

    public static GLLibPlayer gp_hand;
    public static boolean isHandAnimOver;
    public static boolean isCardTouched;
    public static boolean isCardTouchHold;
    static int m_pointerCrtSelection;
    public static boolean isAutoMoving;

    public static boolean isCardDelayTouched;
    public static boolean isCardDelayTouchHold;
    public static boolean isTouchMoveR;
    public static boolean isTouchMoveL;
    public static int touchMove_d;

    public static boolean isFastHandSpeed;
    static int m_nCursorX;
    

    public static boolean m_bTutorialMode;
    
    public static short[] m_bonusSystemCurrent;
    public static boolean m_bRestoreGame;
    
    public static boolean touchTutorial;

    public static void DrawHand(Graphics g) {
        GLLib.g = g;
        // The hand animation advances 60 units per frame in fast mode and 20 otherwise, and only
        // while it is still running.
        if (!gp_hand.IsAnimOver()){
            gp_hand.Update(isFastHandSpeed ? 60 : 20);
        }
        
        // This catches the frame where a started action's animation finishes. It fires once
        // because SetHandAction clears isHandAnimOver when it starts a new action. In games 22,
        // 23, 25, 26 and 32, a manual put (action 5) then drops straight back to the idle hand
        // (-1).
        if (!isHandAnimOver && m_nHandAction != -1 && gp_hand.IsAnimOver()) {
            isHandAnimOver = true;
            if(!isAutoMoving && m_nHandAction == 5 && (m_nCurrentGame == 25 || m_nCurrentGame == 22 || m_nCurrentGame == 32 || m_nCurrentGame == 23 || m_nCurrentGame == 26) ){
                SetHandAction(-1);
            }
        }
        if(isAutoMoving)
            System.out.println("AUTOMOVING");
        int x_offset = 0, y_offset = 22;
        // The held card is drawn at an offset from the hand sprite. Card size 1 uses 7,11; every
        // other size uses 0,22.
        if (m_nCardSize == 1) {
            x_offset = 7;
            y_offset = 11;
        }
        if (m_nHandStack != null && m_nCardsInHandStack >= 1) {
            int x = gp_hand.posX + x_offset, y = gp_hand.posY + y_offset;
            // In state 26 during action 8, the card follows the hand's horizontal offset relative
            // to the first frame of the current animation, so it moves with the hand.
            if (_state == 26 && m_nHandAction == 8) {
                x += gp_hand.sprite.GetAFramesOX(gp_hand.sprite._anims_af_start[gp_hand.GetAnim()] + gp_hand.GetFrame()) - gp_hand.sprite.GetAFramesOX(gp_hand.sprite._anims_af_start[gp_hand.GetAnim()]);
                y = gp_hand.posY + 5;
            }
            // Frame m_nCardSize + 3 is painted under the top card to show that more than one card
            // is held.
            if (m_nCardsInHandStack > 1) {
                sprites[11].PaintFrame(g, m_nCardSize + 3, x, y, 0);
            }
            int nShowCard = m_nCardsInHandStack - 1;
            // Game 28 shows the bottom held card (index 0) instead of the last one.
            if (m_nCurrentGame == 28) {
                nShowCard = 0;
            }
            DrawCard(g, m_nHandStack[nShowCard], x, y, false, true);
        }
        // For card size 2 the hand is shifted by -14,-10 only for rendering and is restored right
        // after. posX/posY must stay unchanged for the next frame's card offset and repaint
        // rectangles, so the two SetPos calls must stay paired.
        if (m_nCardSize == 2) {
            gp_hand.SetPos(gp_hand.posX - 14, gp_hand.posY - 10);
        }

        gp_hand.Render();
        
        if(m_nCardSize == 2)
            gp_hand.SetPos(gp_hand.posX + 14, gp_hand.posY + 10);
    }

    public static void cardTouchedInField(int field_x, int field_y, int step_x, int step_y) {
        int x, y, i, j;

        // Once the pointer is released, any hold is over. This is repeated after the hit test
        // because the test can break out early.
        if (m_currentPointerReleasedX != -1) {
            isCardDelayTouchHold = false;
            isCardTouchHold = false;
        }

        // Touches are only taken while the hand holds nothing (m_nHandPos 0).
        if (m_nHandPos == 0 && m_pointerPosX != -1) {
            for (i = 0; i < m_GameField.length; ++i) {
                x = field_x + i * step_x;
                y = field_y;

                // Each column's hit area runs from field_y down to the screen bottom at y 480.
                if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY, x, y, step_x, 480 - y)) {
                    y = 0;

                    // Measure the column height. The scan stops at the first empty slot, hidden
                    // cards add step_y / 3 (integer division) and face-up cards add a full step_y.
                    for (j = 0; j < m_GameField[i].length; ++j) {
                        if (!isCardExist(m_GameField[i][j])) {
                            break;
                        }

                        if (!IsCardVisible(m_GameField[i][j])) {
                            y += (step_y / 3);  // hidden cards take a third of the step
                        } else {
                            y += step_y;
                        }

                    }

                    // A press more than 66 px below the column's last card is ignored. No touch
                    // flags are set, but the pointer is still cleared below.
                    if (m_currentPointerPressedY > field_y + y + 66) {
                        break;
                    }

                    // Touching the cursor's own column acts at once. Any other column is deferred
                    // until the cursor has moved there. For example, cursor 2 and touched column 5
                    // give touchMove_d = 3 with isTouchMoveR set.
                    if (i == m_nCursorX) {
                        isCardTouched = true;
                        isCardTouchHold = isCardTouched;

                    } else {
                        isCardDelayTouched = true;
                        isCardDelayTouchHold = true;
                        if (i > m_nCursorX) {
                            touchMove_d = i - m_nCursorX;
                            isTouchMoveR = true;
                        } else if (i < m_nCursorX) {
                            touchMove_d = m_nCursorX - i;
                            isTouchMoveL = true;
                        }
                    }
                    break;
                }
            }
            if (m_currentPointerReleasedX != -1) {
                isCardDelayTouchHold = false;
                isCardTouchHold = false;
            }
            // Every processed pointer event is consumed, whether it hit or missed.
            m_bIsDblClk = false;
            clearPointer();
        }
    }
    public static void cardDelayTouched(){
        // A deferred touch becomes a real touch only after the cursor movement flags are cleared
        // and the game is not in state 204. The hold carries over only when the hand is empty.
        if(isCardDelayTouched && m_nInGameState != 204 && !isTouchMoveR && !isTouchMoveL){
            isCardDelayTouched = false;
            isCardTouched = true;
            if(m_nCardsInHandStack == 0){
                if(isCardDelayTouchHold){
                    isCardDelayTouchHold = false;
                    isCardTouchHold = true;
                }
            }
        }
    }
    public static void touchInStateTutorial(int x, int y, int w, int h){
        // The flag is reset on every call, so it is true only on a frame where the pointer is
        // inside the rectangle during state 210.
        touchTutorial = false;
        if(m_pointerPosX != -1 && m_nInGameState == 210){
            if(isInRectangle(m_pointerPosX, m_pointerPosY, x, y, w, h)){
                touchTutorial = true;
            }
        }
    }
    public static void SetHandToLastCard(int field_x, int field_y, int step_x, int step_y, int maxCrads_visible) {
        int i, k;

        // When m_nCursorX is -1, only these initial values are set.
        m_nHandX = field_x + m_nCursorX * step_x;
        m_nHandY = field_y;
        k = 0;
        
        if(m_nCursorX != -1){
        for (i = 0; i < m_GameField[m_nCursorX].length; ++i) {
            if (!isCardExist(m_GameField[m_nCursorX][i])) {
                break;
            }

            // Hidden cards add step_y / 3. Face-up cards add a full step, but only the first
            // maxCrads_visible of them do.
            if (!IsCardVisible(m_GameField[m_nCursorX][i])) {
                m_nHandY += (step_y / 3);
            } else if (++k <= maxCrads_visible) {
                m_nHandY += step_y;
            }
        }
        
        // Here i is the number of cards in the column. Stepping back puts the hand on the last
        // card instead of below it: a full step when the column fits, half a step when it
        // overflows. For example, with step_y 20, 2 hidden and 3 visible cards and a max of 5: 6 +
        // 6 + 60 - 20 = 52 px below field_y.
        if (i > 0) {
            if(CardsVisible_In_Stack(m_GameField[m_nCursorX]) <= maxCrads_visible)
                m_nHandY -= step_y;
            else
                m_nHandY -= step_y>>1;
        }
        }
    }

    public static void SetHandAction(int action) {
        // Repeating the current action does nothing, so sound and animation are not restarted.
        if (m_nHandAction != action) {
            m_nHandAction = action;
            switch (action) {
                case 2: // Uncover
                    Play_Sound(1, 27, 1, true);
                    gp_hand.SetAnim(4, 1);
                    m_nRepaintX = gp_hand.posX - 15;
                    m_nRepaintY = gp_hand.posY - 20;
                    m_nRepaintW = 80;
                    m_nRepaintH = 70;
                    m_nRepaintTableMode = 4;
                    break;
                case 3: // Take From Talon
                    Play_Sound(1, 32, 1, true);
                    gp_hand.SetAnim(1, 1);
                    m_nCardTakedFrom = m_nHandPos;
                    break;
                case 4: // Move cards
                    if (m_nHandPos == 1) {
                        Play_Sound(0, 16, 1, true);
                    } else {
                        Play_Sound(1, 28, 1, true);
                    }
                    gp_hand.SetAnim(2, 1);
                    calcZoomClip();
                    m_nRepaintTableMode = 4;
                    break;
                case 5: // Put and collect
                case 6:
                    Play_Sound(1, 29, 1, true);
                    gp_hand.SetAnim(3, 1);
                    // The repaint rectangle for a put is only set in states 20, 24, 26 and 27.
                    if (_state == 24 || _state == 26 || _state == 20 || _state == 27) {
                        m_nRepaintX = gp_hand.posX - 45;
                        m_nRepaintY = gp_hand.posY - 20;
                        m_nRepaintW = 80;
                        m_nRepaintH = 70;
                        m_nRepaintTableMode = 2;
                    }
                    break;
                case 1: // Pick Up
                    Play_Sound(1, 32, 1, true);
                    // Undo is saved before the pick-up so it can be reverted. The animation is
                    // chosen from m_nTmpHandCard, which must be set before this call. Suits 2 and
                    // 3 use animation 17, other suits use 5.
                    saveUndo(4,false);
                    int anim = 5;                    
                    if(GetSuit(m_nTmpHandCard) == 2|| GetSuit(m_nTmpHandCard) == 3) anim = 17;
                    gp_hand.SetAnim(anim, 1);
                    m_nRepaintX = gp_hand.posX - 15;
                    m_nRepaintY = gp_hand.posY - 20;
                    m_nRepaintW = 80;
                    m_nRepaintH = 70;
                    m_nRepaintTableMode = 4;

                    bonusInfoEvents(7, -1, -1);
                    break;
                case 9: //unloading stack on deck
                case 7: // Take last card from stack
                    Play_Sound(1, 35, 1, true);
                    // This reuses the local anim declared in case 1, since a switch body shares
                    // one scope. The deck is checked for being non-empty before its top card is
                    // read.
                    anim = 6;
                    if(m_nCardsInDeckStack > 0 && (GetSuit(m_nDeckStack[m_nCardsInDeckStack - 1]) == 2 || GetSuit(m_nDeckStack[m_nCardsInDeckStack - 1]) == 3)) anim = 18;
                    
                    gp_hand.SetAnim(anim, 1);
                    m_nRepaintX = gp_hand.posX - 15;
                    m_nRepaintY = gp_hand.posY - 20;
                    m_nRepaintW = 80;
                    m_nRepaintH = 70;
                    m_nRepaintTableMode = 4;
                    break;
                case 8:
                    Play_Sound(1, 32, 1, true);
                    gp_hand.SetAnim(7, 1);
                    m_nRepaintX = gp_hand.posX - 15;
                    m_nRepaintY = gp_hand.posY - 20;
                    m_nRepaintW = 80;
                    m_nRepaintH = 70;
                    m_nRepaintTableMode = 4;
                    break;
                case -1:
                    gp_hand.SetAnim(0, -1);
                    if (_state == 24 || _state == 26 || _state == 27 || _state == 20 || (_state == 21 && m_nHandPos == 2)) {
                        m_nRepaintX = gp_hand.posX - 15;
                        m_nRepaintY = gp_hand.posY - 30;
                        m_nRepaintW = 80;
                        m_nRepaintH = 70;
                        m_nRepaintTableMode = 2;
                    }
                    // Idle returns early with isHandAnimOver true. Every other action falls
                    // through and clears it, so DrawHand can report when that action finishes.
                    isHandAnimOver = true;
                    return;
            }
            isHandAnimOver = false;
        }
    }
    
    static int m_nMotionX;

    static int m_pointerPosX;
    static int m_pointerPosY;
    static int m_currentPointerPressedX;
    static int m_currentPointerPressedY;
    static int m_currentPointerReleasedX;
    public static boolean isTouching;
    static int m_nMenuIndex;
    static int m_nMotionMenuDx;
    static int itemsCount;
    
    public static void Init_Main_Menu() {
        // With IGP the menu has one more item and uses scene 57 instead of 58.
        itemsCount = IGP.IsAvailable() ? 7 : 6;
        m_nMainMenuScene = IGP.IsAvailable() ? 57 : 58;
        SetSoftKeys(-1, -1);

        // Music is not restarted when coming back from state 5 or from options (110).
        if(_last_state != 5 && _last_state != 110)
            Play_Sound(0, 0, 1, true);
        
        if (IGP.IsAvailable()) {
            getSceneElementProperty(m_nMainMenuScene, 9);
            if (IGP.getMenuEntry() == 1) {
                m_nSceneTextID = 666;
            } else if (IGP.getMenuEntry() == 2) {
                m_nSceneTextID = 667;
            } else {
                m_nSceneTextID = 40;
            }
            setSceneElementProperty(m_nMainMenuScene, 9);
            
            getSceneElementProperty(m_nMainMenuScene, 2);
            m_nMainMenuY = m_nSceneY - 3;
        }
        
        setMainMenuInfo();

        BackBufferUpdate();
        
        // firstDraw makes Paint_Main_Menu rebuild the back buffer and reset the selection to -2.
        firstDraw = true;
    }

    public static void Update_Main_Menu() {
        boolean bConfirm = false;
        boolean bMove = false;
        
        if (m_pointerPosX != -1) {
            if (whichItemFocused(m_pointerPosX, m_pointerPosY, 48, IGP.IsAvailable() ? 128 : 150, 222, IGP.IsAvailable() ? 338 : 293, itemsCount)) {
                // Releasing over the item that is already highlighted confirms it. Any other touch
                // only highlights.
                if (m_currentPointerReleasedX != -1 && m_nMenuIndex == m_pointerCrtSelection) {
                    bConfirm = true;
                } else {
                    isTouching = true;
                    m_nMenuIndex = m_pointerCrtSelection;
                    setMainMenuInfo();
                }
            } else {
                isTouching = false;
                setMainMenuInfo(); // removes the highlight
            }
            clearPointer();
        }
        Paint_Main_Menu(_g);
        if(WasKeyPressed_GameControl(1)) {
            m_nMenuIndex--;
            // Starting from -2 (no selection), up gives -3 and wraps to the last item, and down
            // gives -1 and wraps to 0.
            if (m_nMenuIndex < 0 && (!firstDraw)) {
                m_nMenuIndex = itemsCount - 1;
            }
            bMove = true;
        } else  if(WasKeyPressed_GameControl(2)) {
            m_nMenuIndex++;
            if (((m_nMenuIndex > itemsCount - 1)||(m_nMenuIndex < 0)) && (!firstDraw)) {
                m_nMenuIndex = 0;
            }
            bMove = true;
        }
        
        if (bMove) {
            setMainMenuInfo();
        }
        
        if (bConfirm || WasKeyPressedEx(5) || WasKeyPressedEx(18)) {
            if (m_nMenuIndex >= 0) {
                int nextState = 7;
                
                m_bTutorialMode = false;
                Play_Sound(1, 34, 1, true);
                // if IGP library is unavailable the numerotation of menu items will be shifted
                if (m_nMenuIndex > 2 && !IGP.IsAvailable()) {
                    m_nMenuIndex++;
                }
                switch (m_nMenuIndex) {
                    case 0: // Quick Play
                        m_nMapCursorPosition = 3;
                        m_nGameType = 1;
                        break;
                        
                    case 1: // Choose Game
                        m_nGameType = 0;
                        m_nChooseGameButtonPos = 0;
                        nextState = 1;
                        break;
                        
                    case 2: // Card's Story
                        m_nGameType = 0;
                        Load_State(100);
                        return;
                        
                    case 3: // Get More
                        if (IGP.IsAvailable()) {
                            GLLibPlayer.Snd_Stop(0);
                            nextState = 14;
                        }
                        break;
                        
                    case 4: // Options
                        Switch_State(110, false, true);
                        return;
                        
                    case 5:
                        m_nGameType = 2;
                        nextState = 12;
                        m_nIngameSubMenuIndex = 0;
                        break;
                        
                    case 6: // Credits
                        nextState = 19;
                        break;
                }
                if (m_nMenuIndex > 2) {
                    m_nMenuIndex--;
                }
                firstDraw = true;
                Switch_State(nextState, true, true);
            }
        }
    }

    static boolean firstDraw = false;
    public static void setMainMenuInfo(){
        // Motion speed sets the drift: above 600 it is 20 px, above 400 it is 8, above 200 it is
        // 6, and otherwise 0. The drift runs opposite to the sign of m_nMotionX.
        int n = Math_Abs(m_nMotionX);

        m_nMotionMenuDx = 0;

        if (n > 600) {
            m_nMotionMenuDx = 20;
        } else if (n > 400) {
            m_nMotionMenuDx = 8;
        } else if (n > 200) {
            m_nMotionMenuDx = 6;
        }
        m_nMotionMenuDx *= m_nMotionX > 0 ? -1 : 1;

        for (int i = 0; i < itemsCount; ++i) {                
            getSceneElementProperty(m_nMainMenuScene, 6 + i);
            if(i == 3 && IGP.IsAvailable()){
                // With IGP, item 3 uses palettes 2 and 3 instead of 0, 1 and 3.
                m_nScenePalDis = i == m_nMenuIndex ? 3 : 2;
            }
            else{
                m_nScenePalDis = i == m_nMenuIndex ? (isTouching? 3 : 0) : 1;
            }

            int nW = 160;
            if (i != m_nMenuIndex) {
                m_nSceneX += m_nMotionMenuDx;
            } else {
                // The selected item slides 8 px per call toward 160 and snaps once it is within 5
                // px.
                if (Math_Abs(m_nSceneX - 160) < 5) {
                    m_nSceneX = 160;
                } else
                    if (m_nSceneX < 160) {
                    m_nSceneX += 8;
                } else if (m_nSceneX > 160) {
                    m_nSceneX -= 8;
                }
            }

            // Both bounds equal 160 when nW is 160 on the 320 px width, so every item ends at X
            // 160.
            if (m_nSceneX < nW) {
                m_nSceneX = nW;
            }

            if (m_nSceneX > 320 - nW) {
                m_nSceneX = 320 - nW;
            }
            setSceneElementProperty(m_nMainMenuScene, 6 + i);
                
            // Update Cards
            getSceneElementProperty(m_nMainMenuScene, 15 + i);                
            m_nSceneFrameID = i == m_nMenuIndex ? (isTouching? 2 : 0) : 1;
            setSceneElementProperty(m_nMainMenuScene, 15 + i);
            
        }
    }
    public static void Paint_Main_Menu(Graphics g) {
        if(m_nMainMenuScene == 57 || m_nMainMenuScene == 58)
        {            
            // All items are baked into the back buffer unhighlighted once. After that, each frame
            // blits the buffer and redraws only the selected item on top.
            if(firstDraw){
                g_graBackBuffer = g_imgBackBuffer.getGraphics();
                if (sprites[1] != null) {
                    sprites[1].PaintFrame(g_graBackBuffer, 0, 0, 0, 0);
                }
                for (int i = 0; i < itemsCount; ++i) {                
                    getSceneElementProperty(m_nMainMenuScene, 6 + i);            
                    m_nScenePalDis = 1;
                    setSceneElementProperty(m_nMainMenuScene, 6 + i);                

                    // Update Cards
                    getSceneElementProperty(m_nMainMenuScene, 15 + i);                
                    m_nSceneFrameID = 1;
                    setSceneElementProperty(m_nMainMenuScene, 15 + i);
                    m_nMenuIndex = -2;
                    isTouching = false;
                }
                
                drawScene(g_graBackBuffer, m_nMainMenuScene, 0, 0);                
                firstDraw = false;
            }
            _g.drawImage(g_imgBackBuffer, 0, 0, 0);
            
            if(m_nMenuIndex >= 0 && m_nMenuIndex < itemsCount){           
                        getSceneElementProperty(m_nMainMenuScene, 15 + m_nMenuIndex);        
                        m_sceneSprites[m_nSceneSpriteID].PaintFrame(_g, (isTouching? 2 : 0), m_nSceneX, m_nSceneY, 0);

                        getSceneElementProperty(m_nMainMenuScene, 6 + m_nMenuIndex);  
                        m_sceneSprites[m_nSceneSpriteID].SetCurrentPalette(isTouching ? 3 : 2);                                                   
                        m_sceneSprites[m_nSceneSpriteID].DrawString(_g, m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID), m_nSceneX, m_nSceneY, m_nSceneHAlign | m_nSceneVAlign);
            }
        }
        else     drawScene(_g, m_nMainMenuScene, 0, 0);
    }

    
    public static void Update_IGP()
    {
        boolean exit = false;
        int igpAction = 0;
        if (!exit) {
            // Keys are mapped to IGP actions. A true return from IGP.update goes back to state 3
            // with the music restarted.
            if (WasKeyPressed(1)) {
                igpAction = 21;
            } else if (WasKeyPressed(2)) {
                igpAction = 32;
            } else if (WasKeyPressed(3)) {
                igpAction = 23;
            } else if (WasKeyPressed(4)) {
                igpAction = 24;
            } else if (WasKeyPressed(19)) {
                igpAction = 26;
            } else if (WasKeyPressed(18) || WasKeyPressed(5)) {
                igpAction = 25;
            }
            exit = IGP.update(igpAction);
        }
        
        if (exit) {
            Play_Sound(0, 0, 1, true);
            Switch_State(3, false, true);
        }
        BackBufferUpdate();
    }
    
    public static void Init_Splash() {
        Play_Sound(0, 0, 1, true);
        SetSoftKeys(-1, -1);
        Paint_Splash();
    }

    public static ASprite m_copyright;
    public static void Update_Splash()
    {
        // Any pointer release, or a key code from 1 to 19, leaves the splash.
        if ((m_currentPointerReleasedX != -1)
            || (WasAnyKeyPressed() >= 1 && WasAnyKeyPressed() <= 19)) {
            Switch_State(3, true, true);
            clearPointer();
        }
        Paint_Splash();
    }
    public static void Destroy_Splash() {
            // This must run after the last Paint_Splash, which draws m_copyright in sub-state 0.
            m_copyright.FreeMemory();
            m_copyright = null;
    }
    public static void Paint_Splash()
    {
        if (_sub_state == 0)
        {
            sprites[1].PaintFrame(g_graBackBuffer, 0, 0, 0, 0);
            m_copyright.PaintFrame(g_graBackBuffer, 0, 160, 450, 0);
            _g.drawImage(g_imgBackBuffer, 0, 0, 0);
        } else
        {
            _g.drawImage(g_imgBackBuffer, 0, 0, 0);
            // The prompt blinks on bit 4 of m_nUpTime. It is shown for values 0 to 15, hidden for
            // 16 to 31, and the cycle repeats every 32.
            if (((m_nUpTime >> 3) & 2) == 0)
            {
                drawScene(_g, 55, 0, 0);
            }
        }
    }
    
    public static byte m_nTmpHandCard;

    public static Graphics _g;
    public static Graphics g_graBackBuffer;
    public static Image g_imgBackBuffer;

    public static int _last_state;
    public static int _next_state;
    public static int _state;
    public static int _sub_state;

    

    public static long m_nUpTime;
    public static ASpriteEx[] sprites;
    public static void init_game_after_dlg(){
        // A restored game, and game 33, keep their deal state and in-game state.
        if (!m_bRestoreGame && m_nCurrentGame != 33) {
            m_nDealState = 0;
            m_nInGameState = 221;
        }

        if (m_nGameType == 1)
        {
            m_bonusSystemCurrent = null;        
            // For game type 1 the bonus table is loaded from the record store "bnr" + (game - 20).
            // If that is missing, pack "/4" entry (game - 20) + 28 is read as shorts. The array
            // holds length / 2 entries, so an odd trailing byte is ignored.
            int nCurrentTutorial = m_nCurrentGame - 20;
            byte[] buf = rsOpen("bnr" + nCurrentTutorial);

            if (buf != null) {
                arReadAttach(buf, 0);
                m_bonusSystemCurrent = arReadShortArray();
            } else {
                Pack_Open("/4");
                byte[] buf1 = Pack_ReadData(nCurrentTutorial + 28);
                m_bonusSystemCurrent = new short[buf1.length >> 1];
                arReadAttach(buf1, 0);
                for (int n = 0; n < m_bonusSystemCurrent.length; ++n)                
                    m_bonusSystemCurrent[n] = arReadShort();                 
                Pack_Close();               
            }    
        } 
    }
    public static void Post_Init_Game(){
        // Soft keys are set only when the next state is the game itself.
        if (_next_state == m_nCurrentGame) {
            Init_SoftKeys(m_nCurrentGame);
        }
        
        // The restore runs once and then clears the flag. The suit flag for game 22 is read
        // afterward, so it reflects the restored layout.
        if (m_bRestoreGame) {
            restoreGame();
            m_bRestoreGame = false;
        }

        if (m_nCurrentGame == 22) {
            m_nEmpireSuitFlag = getSuitFlag();
        }
    }
}
