package com.solsatra.android.PlatinumSolitaire2;
import javax.microedition.lcdui.Graphics;

public class cGame extends SceneEngine
{
	static public void Paint_Game_Yukon(Graphics g)
	{
		paintGameTable(g);
		Paint_Game_Statistic(g, true, true);

		int i;

		cGame.DrawSuitStack(g, 70, 75, 45, false);

		if (m_nInGameState != 221)
		{
			int nCardsLimit = 10;

			// Setting 6 caps the first two columns at 6 cards. The limit returns to 10 at column
			// 2, and only setting 7 caps column 6.
			if (m_aryGlobalSettings[6] != 0)
				nCardsLimit = 6;

			for (i=0; i<7; i++)
			{
				m_nTempI = i;

				if (i == 2)
					nCardsLimit = 10;

				if (i == 6)
				{
					if (m_aryGlobalSettings[7] != 0)
						nCardsLimit = 6;
				}

				int anim = 1;
				if (m_nHandPos == 0 && i == m_nCursorX)
				{
					anim = 0;

					// Use the scroll animation only once the column shows at least twice its limit
					// minus two cards, e.g. 18 for a limit of 10, and part of it is hidden.
					if (m_nVisibleCardsInStack >= nCardsLimit*2-2 )
						if (m_nCardStackHideOffset > 0)
						{
							anim = 2;
						}
				}

				int card_selected = -1;
				if (isShowNextCombination == true)
				{
					// The first hint wins when both hints point at this column.
					if (m_nNextCombination == 0 && m_nNextCombinationX == i)
						card_selected = m_nNextCombinationY;
					else
					if (m_nNextCombination2 == 0 && m_nNextCombinationX2 == i)
						card_selected = m_nNextCombinationY2;

					if (m_nNextCombination2 == 0 && m_nNextCombinationX2 == i)
					{
						// An empty first cell means the hinted target is an empty column, so a
						// marker frame is drawn there instead of a card.
						if (m_GameField[m_nNextCombinationX2][m_nNextCombinationY2] == 0)
						{
							sprites[18].PaintFrame(g, 5-7*m_nCardSize, 4+i*45, 150, 0);
						}
					}
				}

				cGame.DrawCardStack(g, m_GameField[i], 4+i*45, 150, 12, nCardsLimit, anim, card_selected);
			}
		}

	}

	public static void Draw_Column_UpArrow(Graphics g)
	{
	  int x = 4+m_nCursorX*45+5, y = 146, w = 32, h = 7;

	  cGame.setARGBColor(g, 0x902004F4);
	  // The offset steps through 0 to 3, advancing every 4 ticks. For example, an m_nUpTime of 13
	  // gives 3.
	  int arrow_offset = (int)((m_nUpTime>>2)%4);
	  g.fillTriangle(x,y-arrow_offset, x+w-(w>>1),y-h-arrow_offset,x+w,y-arrow_offset);
	}

		public static void Draw_Column_DnArrow(Graphics g)
	{
		int x = 4+m_nCursorX*45+5, y = m_nStackLastCard_Y+3, w = 32, h = 7;

		cGame.setARGBColor(g, 0x902004F4);
		int arrow_offset = (int)((m_nUpTime>>2)%4);
		g.fillTriangle(x,y+arrow_offset, x+w-(w>>1),y+h+arrow_offset,x+w,y+arrow_offset);
	}

	public static void Init_Game_Guards_Collar()
	{
		m_nCurrentGame = 28;
		Init_Game();

		m_nSuitStack = new byte[4][13];
		m_nCursorX = m_nCursorY = 0;
		m_GameField = new byte[4][52];
		m_GameFieldHidden = new byte[4][52];

		m_nTotal_Cards = 52;
		m_nHandStack = new byte[m_nTotal_Cards];
		m_nTempStack = new byte[13];

		ResetDeck(13, 4);

		ShuffleDeck();

		cGame.MakeAllCardsVisible(true);

		// Dealing order: 13 cards to m_nTempStack, one to each of the 4 columns, and one to its
		// suit's foundation. That leaves 52-18=34 cards for m_nDeckStack.
		int nDeck_counter = 0;

		int i;
		for (i=0; i< m_nTempStack.length; i++)
			m_nTempStack[i] = m_Deck[nDeck_counter++];

		for (i=0; i< m_GameField.length; i++)
		{
			m_GameField[i][0] = m_Deck[nDeck_counter++];
			m_GameFieldHidden[i][0] = 0;
		}

		m_nSuitStack[GetSuit(m_Deck[nDeck_counter])][0] = m_Deck[nDeck_counter];
		// The rank of the first foundation card is kept in m_nMainCard.
		m_nMainCard = GetRank(m_Deck[nDeck_counter++]);
		m_nCardsStored = 0;
		{


			m_nCardsLeftInDeck = m_nTotal_Cards-nDeck_counter;
			m_nDeckStack = new byte[m_nCardsLeftInDeck];
			SetHandToLastCard(125, 150, 45, 12, 12);
		}

		Post_Init_Game();

		gp_hand.SetPos(m_nHandX, m_nHandY);

		isGuardsCollarAutoFirstCheck = true;

		GuardsCollar_AutoMove(true);
	}

	public static void touchGuards_CollarHandPos()
	{
		// A value of -1 means no press is pending.
		if (m_currentPointerPressedX == -1) return;
		// check hand
		if (isInRectangle(m_currentPointerPressedX,m_currentPointerPressedY, 125,150,180,330)) // play field
		{
			if (m_nHandPos != 0)
			{
                m_nHandPos = 0;
				m_nCursorX = -1;
			}
		}
		else if (isInRectangle(m_currentPointerPressedX,m_currentPointerPressedY, 125,75,180,66) && m_nCardsInHandStack==1) // suit field
		{
            if (m_nHandPos != 1)
            {
                // The tap's x is scaled onto the foundation slots. For example, x=215 gives
                // 95*4/181=2.
                m_nSuitStackPos = (m_currentPointerPressedX-120)*4/181;
                m_nHandPos = 1;
                m_nInGameState = 204;
				isCardDelayTouched = true;
			}
			else if (m_nSuitStackPos == (m_currentPointerPressedX-120)*4/181)
			{
				isCardTouched = true;
			}
			clearPointer();
		}
		else if (isInRectangle(m_currentPointerPressedX,m_currentPointerPressedY, 25,75,42,66) && m_nCardsInHandStack<1)
		{
            if (m_nHandPos != 2)
            {
                m_nHandPos = 2;
                m_nInGameState = 204;
				isCardDelayTouched = true;
			}
			else
			{
				isCardTouched = true;
			}
			clearPointer();
		}
		else if (isInRectangle(m_currentPointerPressedX,m_currentPointerPressedY, 70,75,42,66) && m_nCardsInHandStack<=1)
		{
            if (m_nHandPos != 3)
            {
                m_nHandPos = 3;
                m_nInGameState = 204;
				isCardDelayTouched = true;
			}
			else
			{
				isCardTouched = true;
			}
			clearPointer();
		}
		else if (isInRectangle(m_currentPointerPressedX,m_currentPointerPressedY, 25,150,42,330) && m_nCardsInHandStack<=1)
		{
            if (m_nHandPos != 4)
            {
                m_nHandPos = 4;
                m_nInGameState = 204;
				isCardDelayTouched = true;
			}
			else
			{
				isCardTouched = true;
			}
			clearPointer();
		}
	}

	public static byte[] m_Deck;
	public static byte[] m_aryGlobalSettings;

	public static byte [] m_nHandStack, m_nTempStack, m_nDeckStack;
	static byte [][] m_GameField;
	public static byte [][] m_GameFieldHidden;

	public static byte [][] m_nSuitStack;
	public static int m_nTotal_Cards, m_nStackLastCard_Y, m_nVisibleCardsInStack, m_nCardStackHideOffset, m_nCurrentGame;
	static int m_nCardSize, m_nCardsLeftInDeck, m_nTempI, m_nMainCard;

	public static int m_nCardsStored;

	public static int m_nInGameState, m_nHandX, m_nHandY, m_nHandPos, m_nSuitStackPos, m_nCardsInHandStack;

	public static GLLibPlayer gp_hand;
	public static long m_nUpTime;
	static int m_nCursorX, m_nCursorY;
	public static int m_nNextCombination, m_nNextCombinationX, m_nNextCombinationY,
	m_nNextCombination2, m_nNextCombinationX2, m_nNextCombinationY2;

	static int m_currentPointerPressedX, m_currentPointerPressedY;

	public static boolean isCardTouched, isCardDelayTouched;

	public static ASpriteEx [] sprites;

	public static boolean isShowNextCombination, isGuardsCollarAutoFirstCheck;

}
