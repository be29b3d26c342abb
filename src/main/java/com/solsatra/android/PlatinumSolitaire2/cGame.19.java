package com.solsatra.android.PlatinumSolitaire2;

public class cGame extends SceneEngine {

	// Variables used for mouse input
	static int m_currentPointerPressedX;

	static int m_currentPointerPressedY;

	public static boolean isCardTouched;

	public static boolean isCardDelayTouched;

	public static boolean isAdvancedAutoMove;

	public static int m_nCurrentGame;

	public static int m_nTotal_Cards;

	public static byte[] m_Deck;

	public static byte[] m_nDeckStack;

	public static int m_nHandPos;

	public static byte[] m_nTempStack;

	public static int m_nTempStackPos;

	public static byte[][] m_nSuitStack; // foundation piles, at most 13 cards each

	public static int m_nSuitStackPos; // where to put the hand

	public static int m_nCardsInDeckStack;

	public static int m_nCardsInHandStack;

	public static int m_nHandX;

	public static int m_nHandY;

	public static byte[] m_nHandStack; // cards that hand is holding

	public static int m_nInGameState;

	public static boolean m_bIsDblClk;

	public static boolean m_bIsWasDblClick;

	public static GLLibPlayer gp_hand;

	static byte[][] m_GameField;

	public static byte[][] m_GameFieldHidden;

	static int m_nCursorX;

	static int m_nCursorY; // 0-17

	static int m_nCardsLeftInDeck;
	
	static int m_nMainCard;

	public static void Init_Game_Solitaire() {
		m_nCurrentGame = 20;
		Init_Game();
		isAdvancedAutoMove = false;
		m_nSuitStack = new byte[4][13]; // in each deck
		// maximum 13 cards
		m_nHandStack = new byte[14];
		m_nCursorX = 0;
		m_nCursorY = 0;
		m_GameField = new byte[7][18];
		m_GameFieldHidden = new byte[7][18];

		m_nTotal_Cards = 52;

		int cardDeckInitPos = 0;

		/* DECK INIT */
		ResetDeck(13, 4);
		ShuffleDeck();

		// Column k is dealt k+1 cards, last column first, so the deal uses 28 cards. Only the last
		// card of each column is turned face up.
		for (int tempStack = 6; tempStack >= 0; tempStack--) {
			for (int curPile = 0; curPile <= tempStack; curPile++) {
				// get all the cards from the deck
				m_GameField[tempStack][curPile] = m_Deck[cardDeckInitPos++];
				m_GameFieldHidden[tempStack][curPile] = 0;
				if (curPile == tempStack) {
					m_GameField[tempStack][curPile] = SetVisible(
							m_GameField[tempStack][curPile], true);
				}

			}
		}
		// With 52 cards and 28 dealt, 24 cards are left for the deck stack.
		m_nCardsLeftInDeck = m_nTotal_Cards - cardDeckInitPos;
		m_nDeckStack = new byte[m_nCardsLeftInDeck];
		SetHandToLastCard(4, 150, 45, 12, 5);
		Post_Init_Game();
		gp_hand.SetPos(m_nHandX, m_nHandY);
		debug_create_sequence();

		
	}

	public static void touchSolitaireHandPos() {
		isCardTouched = false;

		if (m_currentPointerPressedX != -1) {
			if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY,
					4, 150, 315, 330)) {
				// Returns before clearPointer, so the press stays pending when the hand is already
				// on the field.
				if (m_nHandPos == 0) {
					return;
				}
				m_nHandPos = 0;
				m_nCursorX = -1;
			} else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY,
					120, 70, 180, 66) && m_nCardsInHandStack <= 1)
			{
				if (m_nHandPos != 1) {
					// A foundation offset of 0..179 pixels maps to pile 0..3. For example, x=210
					// gives 90*4/181 = 1.
					m_nSuitStackPos = ((m_currentPointerPressedX - 120) * 4) / 181;
					m_nHandPos = 1;
					m_nInGameState = 204;
					isCardDelayTouched = true;
				} else {
					// A second tap on the already selected foundation counts as a touch, while a
					// tap on another foundation does nothing.
					if (((m_currentPointerPressedX - 120) * 4) / 181 == m_nSuitStackPos)
					{
						isCardTouched = true;
					}

				}
				clearPointer();
			} else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY,
					15, 70, 42, 66) && m_nCardsInHandStack < 1)
			{
				if (m_nHandPos != 2) {
					m_nHandPos = 2;
					m_nInGameState = 204;
					isCardDelayTouched = true;
				} else {
					isCardTouched = true;
				}
				clearPointer();
			} else if (isInRectangle(m_currentPointerPressedX, m_currentPointerPressedY,
					62, 70, 42, 66) && m_nCardsInHandStack <= 1)
			{
				if (m_nHandPos != 3) {
					m_nHandPos = 3;
					m_nInGameState = 204;
					isCardDelayTouched = true;
				} else {
					isCardTouched = true;
				}
				clearPointer();
			}

		}
	}
	
	public static boolean is_dbl_clk()
	{

		// A double click is acted on only while the hand holds no cards.
		if (m_bIsDblClk && m_nCardsInHandStack == 0) {
			dbl_clk();
			return true;
		}

		return false;
	}


	public static void dbl_clk() {
		boolean isDblClik = false;
		int card = -1;
		int last_card2 = -1;
		switch (m_nHandPos) {
		case 0:
		case 5:
			card = m_GameField[m_nCursorX][m_nCursorY];
			break;
		case 3:
			card = m_nDeckStack[m_nCardsInDeckStack - 1];
			break;
		case 4:
			card = m_nTempStack[m_nTempStackPos];
			break;

		default:
			break;
		}

		int suit = GetSuit(card);
		if (Cards_In_Stack(m_nSuitStack[suit]) > 0) {
			last_card2 = m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit]) - 1];
		}

		//check which card can be move
		if ((card != -1)) {
			switch (m_nCurrentGame) {
			case 20:
			case 24:
			case 27:
			case 29:
				// An empty foundation accepts only rank 12, rank 0 follows rank 12, and otherwise
				// the card must be exactly one rank above the top card.
				if ((last_card2 == -1 && GetRank(card) == 12) || //take king or next card
						(GetRank(last_card2) == 12 && GetRank(card) == 0) || //take king or next card
						(GetRank(card) - GetRank(last_card2) == 1))
				{
					isDblClik = true;
				}
				break;
			case 28:
				// the first card of an empty pile must have the main card's rank
				if ((m_nSuitStack[suit][0] == 0 && GetRank(card) == m_nMainCard) ||
						(isCardExist(m_nSuitStack[suit][0])
						&& GetRank(m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit]) - 1]) == 12
						&& GetRank(card) == 0) ||
						(isCardExist(m_nSuitStack[suit][0])
						&& m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit]) - 1] != 0
						&& GetRank(card) - GetRank(m_nSuitStack[suit][Cards_In_Stack(m_nSuitStack[suit]) - 1]) == 1))
				{
					isDblClik = true;
				}
				break;
			default:
				break;
			}
		}

		if (isDblClik) {
			m_bIsDblClk = false;
			m_bIsWasDblClick = true;
			SetHandAction(5);
			m_nInGameState = 206;
		} else {
			// When no foundation accepts the card, character animation 2 plays instead of the
			// move.
			SetCharacterAnim(2);
		}
	}
}
