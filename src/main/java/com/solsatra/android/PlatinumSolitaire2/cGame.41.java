package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cGame extends SceneEngine
{
  public static Graphics g_graBackBuffer;
  public static Image g_imgBackBuffer;
  public static GLLibPlayer gp_gameUnlocking;
  public static boolean isTouching;
  public static int m_nDeckTurnCounter;
  public static int m_nCardsStored;
  public static int m_nTmpCardsStored;
  public static int m_nUsedTempStacks;
  public static boolean m_bFirstMove;
  public static boolean m_bUseCardFromDeck;
  static int m_nBonusCombo;
  public static boolean m_bFirstMoveCombo;
  static int m_nBonusStraight;
  public static boolean m_bLineComplete;
  public static int m_nBonusOp = -1;
  public static int m_nBonusPos = -1;
  public static int m_nBonusSuite = -1;
  public static int m_nBonusCardRank = -1;
  public static int m_nBonusLastOp = -1;
  public static int m_nBonusLastPos = -1;
  public static int m_nBonusLastSuite = -1;
  public static boolean isBetSecured;
  public static byte[] m_aryGlobalSettings;
  public static byte[] m_nRiddleIndex;
  static int m_nGameType;
  public static int m_nLocationIndex = 2;
  static byte[] m_chooseButtonPath;
  static byte[] m_locationInfoCurrent;
  static boolean firstDraw = false;
  static int m_nChooseGameButtonPos = 0;
  public static boolean updateChooseBG = false;
  static int m_nUndoSize = 0;
  static int m_nReadOffset;
  static byte[] m_undoBuffer;
  public static ASpriteEx[] sprites;
  
  /**
   * Draws the game selection screen: 8 slots when m_nGameType is 1, otherwise 12. The static part
   * is cached in g_imgBackBuffer, and only the selected button and its texts are drawn each frame.
   */
  public static void paintChooseGame(Graphics g)
  {
    int nGames = 12;
    if (m_nGameType == 1) {
      nGames = 8;
    }
    ASprite sprite;
    String s;
    int nX;
    int nY;
    int nHAlign;
    if (updateChooseBG)
    {
      // Only the unlocking animation of the newly unlocked game is painted this frame
      for (int n = 0; n < nGames; n++)
      {
        if ((m_nGameType == 1) && (m_aryGlobalSettings[0] == m_nLocationIndex) && (m_aryGlobalSettings[1] == n))
        {
          if (m_nGameType == 1) {
            getSceneElementProperty(5, m_chooseButtonPath[n]);
          } else {
            getSceneElementProperty(12, m_chooseButtonPath[n]);
          }
          // The first two frames of the unlocking animation use palette 1, later frames palette 0.
          if (gp_gameUnlocking.GetFrame() < 2) {
            m_sceneSprites[8].SetCurrentPalette(1);
          } else {
            m_sceneSprites[8].SetCurrentPalette(0);
          }
          sprites[27].PaintFrame(g, n + 1, m_nSceneX, m_nSceneY, 0);
          // 0xA0000000 is black with alpha 0xA0, dimming the 56x56 button under the animation.
          fillARGBRect(g, -1610612736, m_nSceneX, m_nSceneY, 56, 56, false);
          gp_gameUnlocking.SetPos(m_nSceneX, m_nSceneY);
          GLLib.g = g;
          gp_gameUnlocking.Render();
          // Returning here skips the back-buffer blit and the rest of the screen for this frame.
          return;
        }
      }
    }
    if (firstDraw)
    {
      // The static part of the screen is rendered once into the back buffer
      isTouching = false;
      firstDraw = false;
      g_graBackBuffer = g_imgBackBuffer.getGraphics();
      if (m_nGameType != 1) {
        Paint_FillBG(g_graBackBuffer);
      } else {
        sprites[27].PaintFrame(g_graBackBuffer, 0, 0, 0, 0);
      }
      if (m_nGameType == 1)
      {
        // Text elements are hidden before the scene goes into the back buffer. The same elements
        // are read again and drawn every frame further down, over the blitted image.
        getSceneElementProperty(5, 6);
        m_bSceneVisible = false;
        setSceneElementProperty(5, 6);
        drawScene(g_graBackBuffer, 5, 0, 0);
        // Slot 3, when unlocked, shows scene 7 with its texts while m_nRiddleIndex[0] is -1, or
        // scene 8 otherwise.
        if ((m_nChooseGameButtonPos == 3) && (!isGameLocked(m_nLocationIndex, m_nChooseGameButtonPos)))
        {
          if (m_nRiddleIndex[0] == -1)
          {
            getSceneElementProperty(7, 1);
            m_bSceneVisible = false;
            setSceneElementProperty(7, 1);
            getSceneElementProperty(7, 3);
            m_bSceneVisible = false;
            setSceneElementProperty(7, 3);
            getSceneElementProperty(7, 8);
            m_bSceneVisible = false;
            setSceneElementProperty(7, 8);
            int j;
            for (j = 10; j < 13; j++)
            {
              getSceneElementProperty(7, j);
              m_bSceneVisible = false;
              setSceneElementProperty(7, j);
            }
            j = 7;
            drawScene(g, j, 0, 0);
          }
          else
          {
            drawScene(g, 8, 0, 0);
          }
        }
        else
        {
          int j;
          for (j = 1; j < 4; j++)
          {
            getSceneElementProperty(6, j);
            m_bSceneVisible = false;
            setSceneElementProperty(6, j);
          }
          j = 6;
          getSceneElementProperty(j, 17);
          m_bSceneVisible = false;
          setSceneElementProperty(6, 17);
          getSceneElementProperty(6, 23);
          m_bSceneVisible = false;
          setSceneElementProperty(6, 23);
          getSceneElementProperty(6, 25);
          m_bSceneVisible = false;
          setSceneElementProperty(6, 25);
          drawScene(g_graBackBuffer, 6, 0, 0);
        }
      }
      else
      {
        for (int j = 1; j < 4; j++)
        {
          getSceneElementProperty(12, j);
          m_bSceneVisible = false;
          setSceneElementProperty(12, j);
        }
        drawScene(g_graBackBuffer, 12, 0, 0);
      }
      if (m_nGameType == 1) {
        drawScene(g_graBackBuffer, 6, 0, 0);
      }
      for (int n = 0; n < nGames; n++)
      {
        if (m_nGameType == 1) {
          getSceneElementProperty(5, m_chooseButtonPath[n]);
        } else {
          getSceneElementProperty(12, m_chooseButtonPath[n]);
        }
        int nPal = 0;
        if ((m_nGameType == 1) && (isGameLocked(m_nLocationIndex, n))) {
          nPal = 1;
        }
        // The slot being unlocked is left unpainted here so the animation can be drawn over it.
        // Since nPal is 1, firstDraw becomes true and the back buffer is rebuilt on the next frame
        // too.
        if ((m_nGameType == 1) && (m_aryGlobalSettings[0] == m_nLocationIndex) && (m_aryGlobalSettings[1] == n))
        {
          nPal = 1;
          firstDraw = nPal != 0;
        }
        else
        {
          m_sceneSprites[8].SetCurrentPalette(nPal);
          m_sceneSprites[9].SetCurrentPalette(nPal);
          m_sceneSprites[8].PaintFrame(g_graBackBuffer, 0, m_nSceneX, m_nSceneY, 0);
          if (m_nGameType == 1) {
            // For m_nGameType 1 the icon frame comes from m_locationInfoCurrent minus 20;
            // otherwise it is the slot index.
            m_sceneSprites[9].PaintFrame(g_graBackBuffer, m_locationInfoCurrent[n] - 20, m_nSceneX + 28, m_nSceneY + 27, 0);
          } else {
            m_sceneSprites[9].PaintFrame(g_graBackBuffer, n + 0, m_nSceneX + 28, m_nSceneY + 27, 0);
          }
        }
        // Completed marks in the cached image use palette 1; the selected button's mark uses
        // palette 0.
        int nPal1 = 1;
        if ((m_nGameType == 1) && (isGameCompleted(n, m_nLocationIndex)))
        {
          sprites[39].SetCurrentPalette(nPal1);
          sprites[39].PaintFrame(g_graBackBuffer, 0, m_nSceneX, m_nSceneY, 0);
        }
      }
    }
    // The cached screen is blitted first, then the selected button is drawn over its cached copy.
    g.drawImage(g_imgBackBuffer, 0, 0, 0);
    if (m_nGameType == 1) {
      getSceneElementProperty(5, m_chooseButtonPath[m_nChooseGameButtonPos]);
    } else {
      getSceneElementProperty(12, m_chooseButtonPath[m_nChooseGameButtonPos]);
    }
    int i = 2;
    if (isTouching) {
      i = 3;
    }
    // A locked slot keeps palette 1 even while touched; otherwise 3 while touching, 2 when idle.
    if ((m_nGameType == 1) && (isGameLocked(m_nLocationIndex, m_nChooseGameButtonPos))) {
      i = 1;
    }
    m_sceneSprites[8].SetCurrentPalette(i);
    m_sceneSprites[9].SetCurrentPalette(i);
    m_sceneSprites[8].PaintFrame(g, 0, m_nSceneX, m_nSceneY, 0);
    if (m_nGameType == 1) {
      m_sceneSprites[9].PaintFrame(g, m_locationInfoCurrent[m_nChooseGameButtonPos] - 20, m_nSceneX + 28, m_nSceneY + 27, 0);
    } else {
      m_sceneSprites[9].PaintFrame(g, m_nChooseGameButtonPos + 0, m_nSceneX + 28, m_nSceneY + 27, 0);
    }
    i = 0;
    sprites[38].PaintFrame(g, 0, m_nSceneX, m_nSceneY, 0);
    if ((m_nGameType == 1) && (isGameCompleted(m_nChooseGameButtonPos, m_nLocationIndex)))
    {
      sprites[39].SetCurrentPalette(i);
      sprites[39].PaintFrame(g, 0, m_nSceneX, m_nSceneY, 0);
    }
    if (m_nGameType == 1) {
      if ((m_nGameType == 1) && (m_nChooseGameButtonPos == 3) && (!isGameLocked(m_nLocationIndex, m_nChooseGameButtonPos)))
      {
        if (m_nRiddleIndex[0] == -1)
        {
          getSceneElementProperty(7, 1);
          // getSceneElementProperty has filled the m_nScene* fields. The text comes from
          // m_sSceneText when m_nSceneUseString is not -1, else from the text table by
          // m_nSceneTextID.
          sprite = m_sceneSprites[m_nSceneSpriteID];
          s = m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID);
          nX = m_nSceneX;
          nY = m_nSceneY;
          nHAlign = m_nSceneHAlign;
          sprite.DrawString(g, s, nX, nY, m_nSceneVAlign | nHAlign);
          getSceneElementProperty(7, 3);
          sprite = m_sceneSprites[m_nSceneSpriteID];
          s = m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID);
          nX = m_nSceneX;
          nY = m_nSceneY;
          nHAlign = m_nSceneHAlign;
          sprite.DrawString(g, s, nX, nY, m_nSceneVAlign | nHAlign);
          getSceneElementProperty(7, 8);
          sprite = m_sceneSprites[m_nSceneSpriteID];
          s = m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID);
          nX = m_nSceneX;
          nY = m_nSceneY;
          nHAlign = m_nSceneHAlign;
          sprite.DrawString(g, s, nX, nY, m_nSceneVAlign | nHAlign);
          for (int j = 10; j < 13; j++)
          {
            getSceneElementProperty(7, j);
            sprite = m_sceneSprites[m_nSceneSpriteID];
            s = m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID);
            nX = m_nSceneX;
            nY = m_nSceneY;
            nHAlign = m_nSceneHAlign;
            sprite.DrawString(g, s, nX, nY, m_nSceneVAlign | nHAlign);
          }
        }
        else
        {
          drawScene(g, 8, 0, 0);
        }
      }
      else
      {
        getSceneElementProperty(5, 6);
        m_sceneSprites[m_nSceneSpriteID].PaintFrame(g, m_nSceneFrameID, m_nSceneX, m_nSceneY, 0);
        for (int j = 1; j < 4; j++)
        {
          getSceneElementProperty(6, j);
          sprite = m_sceneSprites[m_nSceneSpriteID];
          s = m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID);
          nX = m_nSceneX;
          nY = m_nSceneY;
          nHAlign = m_nSceneHAlign;
          sprite.DrawString(g, s, nX, nY, m_nSceneVAlign | nHAlign);
        }
        getSceneElementProperty(6, 17);
        sprite = m_sceneSprites[m_nSceneSpriteID];
        s = m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID);
        nX = m_nSceneX;
        nY = m_nSceneY;
        nHAlign = m_nSceneHAlign;
        sprite.DrawString(g, s, nX, nY, m_nSceneVAlign | nHAlign);
        getSceneElementProperty(6, 23);
        sprite = m_sceneSprites[m_nSceneSpriteID];
        s = m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID);
        nX = m_nSceneX;
        nY = m_nSceneY;
        nHAlign = m_nSceneHAlign;
        sprite.DrawString(g, s, nX, nY, m_nSceneVAlign | nHAlign);
        getSceneElementProperty(6, 25);
        sprite = m_sceneSprites[m_nSceneSpriteID];
        s = m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID);
        nX = m_nSceneX;
        nY = m_nSceneY;
        nHAlign = m_nSceneHAlign;
        sprite.DrawString(g, s, nX, nY, m_nSceneVAlign | nHAlign);
      }
    }
    else
    {
      for (int j = 1; j < 4; j++)
      {
        getSceneElementProperty(12, j);
        sprite = m_sceneSprites[m_nSceneSpriteID];
        s = m_nSceneUseString != -1 ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID);
        nX = m_nSceneX;
        nY = m_nSceneY;
        nHAlign = m_nSceneHAlign;
        sprite.DrawString(g, s, nX, nY, m_nSceneVAlign | nHAlign);
      }
    }
    if (m_nGameType == 1) {
      // Drawn at y 480 after everything else, so it stays on top.
      sprites[19].PaintFrame(g, 0, 0, 480, 0);
    }
  }
  
  public static void debug_getDeviceInfo()
  {
    // Entries are label/key pairs, so the array must keep an even length. An undefined property
    // makes System.getProperty return null, which prints as "null".
    String[] prop = { "mem card: ", "dir.memorycard", "photos: ", "fileconn.dir.photos", "pict: ", "fileconn.dir.pictures", "jp: ", "com.sonyericsson.java.platform", "platform: ", "microedition.platform", "mem_name: ", "fileconn.dir.memorycard.name", "f ver: ", "microedition.io.file.FileConnection.version" };
    for (int n = 0; n < prop.length; n += 2) {
      debug_println(prop[n] + System.getProperty(prop[(n + 1)]));
    }
  }
  
  static int getCommandOffset(int nCmd)
  {
    int nRes = -1;
    // Records are scanned from the start to m_nUndoSize. Each record is one skipped byte, a
    // command id byte, a length (a short for command 12, a byte otherwise), then that many payload
    // bytes. Every match is recorded, so the offset returned is that of the last record with this
    // id, or -1 if none.
    arReadAttach(m_undoBuffer, 0);
    while (m_nReadOffset < m_nUndoSize)
    {
      arReadSkip(1);
      int nUndoCommandId = arReadByte();
      if (nUndoCommandId == nCmd) {
        // Two header bytes have just been read, so this is the record start; a record at offset 10
        // gives 12 - 2 = 10.
        nRes = m_nReadOffset - 2;
      }
      int nUndoSize;
      if (nUndoCommandId == 12) {
        nUndoSize = arReadShort();
      } else {
        nUndoSize = arReadByte();
      }
      arReadSkip(nUndoSize);
    }
    return nRes;
  }
  
  /**
   * Writes 11 shorts then 6 bytes (28 bytes). undoRestoreBonusOperation reads them back in this
   * exact order, so any change must be made in both methods.
   */
  static void undoSaveBonusOperation()
  {
    arWriteShort(m_nBonusCombo);
    arWriteShort(m_nBonusStraight);
    arWriteShort(m_nBonusOp);
    arWriteShort(m_nBonusPos);
    arWriteShort(m_nDeckTurnCounter);
    arWriteShort(m_nUsedTempStacks);
    arWriteShort(m_nBonusSuite);
    arWriteShort(m_nBonusLastOp);
    arWriteShort(m_nBonusLastPos);
    arWriteShort(m_nBonusLastSuite);
    arWriteShort(m_nBonusCardRank);
    arWriteByte(m_bUseCardFromDeck ? 1 : 0);
    arWriteByte(m_bFirstMove ? 1 : 0);
    arWriteByte(m_bLineComplete ? 1 : 0);
    arWriteByte(m_bFirstMoveCombo ? 1 : 0);
    arWriteByte(isBetSecured ? 1 : 0);
    arWriteByte(m_nCardsStored);
  }
  
  static void undoRestoreBonusOperation()
  {
    m_nBonusCombo = arReadShort();
    m_nBonusStraight = arReadShort();
    m_nBonusOp = arReadShort();
    m_nBonusPos = arReadShort();
    m_nDeckTurnCounter = arReadShort();
    m_nUsedTempStacks = arReadShort();
    m_nBonusSuite = arReadShort();
    m_nBonusLastOp = arReadShort();
    m_nBonusLastPos = arReadShort();
    m_nBonusLastSuite = arReadShort();
    m_nBonusCardRank = arReadShort();
    // A flag counts as set only when its byte is exactly 1.
    m_bUseCardFromDeck = arReadByte() == 1;
    m_bFirstMove = arReadByte() == 1;
    m_bLineComplete = arReadByte() == 1;
    m_bFirstMoveCombo = arReadByte() == 1;
    isBetSecured = arReadByte() == 1;
    // The stored card count goes into m_nTmpCardsStored, not m_nCardsStored.
    m_nTmpCardsStored = arReadByte();
  }
}
