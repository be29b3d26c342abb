/*
 * Games 26 to 31 are played end to end inside the running game loop that GameRun hosts. Each test
 * calls enter to boot and walk the menus to one game, writes a position straight into cGame's
 * static fields, then taps or presses keys and checks the fields again once settle has let the
 * hand come to rest. Because that state is static and shared, every test starts from enter, which
 * waits for a fresh deal before any field is changed. tearDown stops the run after each test. The
 * lose and win paths all follow one pattern: clear the table, plant the last cards, make one move,
 * then let loseAndRetry or win wait for the end screens.
 */
package com.solsatra.android.PlatinumSolitaire2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Games 26 to 31 started from Instant Play. Each job deals, takes a legal move by touch
 * and one by keys, sees an illegal one refused, then reaches the lose screen (140) and, after
 * RETRY, the win screens (223, 141). Positions that play would take long to reach are set in the
 * game's own fields, the ones restoreGame fills (m_GameField, m_Deck, m_nDeckStack, m_nSuitStack,
 * m_nTempStack, the counters, m_nMainCard).
 */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesBTest {
	/**
	 * JUnit builds a new test instance for each method, so each test gets its own GameRun;
	 * tearDown stops it so that the next start begins again from boot.
	 */
	final GameRun game = new GameRun();

	@After
	public void tearDown() {
		game.stop();
	}

	/** A face-up card as the game builds it (CreateCard + SetVisible). */
	static byte card(int rank, int suit) {
		// Rank indexes start at the 2: 0 is a 2, 9 a J, 11 a K and 12 the A, as the pyramid and
		// Black Hole comments read them. So card(3, 0) is a 5 of suit 0, and SetVisible turns it
		// face-up.
		return cGame.SetVisible(cGame.CreateCard(rank, suit), true);
	}

	/** A face-down card. */
	static byte hidden(int rank, int suit) {
		// The same byte as card() but without SetVisible, so the card lies face-down until play
		// uncovers it; Spider's uncovering check relies on this.
		return (byte) cGame.CreateCard(rank, suit);
	}

	/**
	 * Boot, main menu row 1 (Instant Play), the first-time info screen, the game grid (tap the
	 * game's button until it starts the setup screen), OK on screen 18, the hint page of the
	 * loading, No to the tutorial question; returns once the deal has ended in play state 200.
	 */
	private void enter(int pos) {
		// The splash (state 5) can be slow on first boot, hence the minute's wait; a tap on it
		// leads to the main menu, state 3.
		game.start();
		assertTrue(game.waitState(5, 60000));
		game.tap(160, 240);
		assertTrue(game.waitState(3, 20000));
		game.frames(10);
		// Row 1 of the main menu is Instant Play. The first time, the info screen (15) comes
		// before the game grid (1), so both are accepted and only 15 needs a tap.
		game.tap(160, 210);
		game.waitFor(() -> cGame._state == 15 || cGame._state == 1, 20000);
		if (cGame._state == 15) {
			game.frames(5);
			game.tap(160, 240);
		}
		assertTrue(game.waitState(1, 20000));
		game.frames(10);
		// The game's button is tapped up to four times while the grid is still showing. Its centre
		// is the cell origin 18 + 74·column, 74 + 93·row, plus 28. For pos 6 (column 2, row 1)
		// that gives (194, 195).
		for (int i = 0; i < 4 && cGame._state == 1; i++)
			game.tap(18 + 74 * (pos % 4) + 28, 74 + 93 * (pos / 4) + 28);
		assertTrue(game.waitState(18, 20000));
		game.frames(10);
		// The left softkey is the OK of the setup screen 18.
		game.tap(40, 460);
		// The loop runs at most 40 rounds of 10 frames, until the game's own state (20 + pos, e.g.
		// 26 for Pyramid) or the Yes/No state 8 appears. Loading sub-state 3 is the hint page that
		// waits for a tap, so it is tapped whenever it is seen.
		for (int i = 0; i < 40 && cGame._state != 20 + pos && cGame._state != 8; i++) {
			game.frames(10);
			if (cGame._state == 2 && cGame._loading_state == 3)
				game.tap(160, 240);
		}
		// Yes/No id 1 is the tutorial question; the lower button at y 275 answers No.
		if (cGame._state == 8) {
			assertEquals("tutorial?", 1, cGame.m_nYesNoId);
			game.tap(160, 275);
		}
		// Play counts as begun only when the deal state is 2 and the in-game state is 200; the
		// assert message shows which of these was missing.
		assertTrue("dealt", game.waitFor(() -> cGame._state == 20 + pos && cGame.m_nDealState == 2 && cGame.m_nInGameState == 200, 40000));
		settle();
	}

	/** Waits until the hand is back at rest in play state 200. */
	private void settle() {
		// The idle check runs three times with six spare frames in between, so a move that starts
		// in the frames just after the hand stopped is also waited out. A timed-out wait is not
		// asserted here; the caller's next assertion catches it.
		for (int i = 0; i < 3; i++) {
			game.waitFor(() -> cGame.m_nInGameState == 200 && !cGame.isCardDelayTouched && !cGame.isAutoMoving, 20000);
			game.frames(6);
		}
	}

	private void tapAndSettle(int x, int y) {
		game.tap(x, y);
		settle();
	}

	private void keyAndSettle(int code) {
		game.key(code);
		settle();
	}

	/** The touch keypad's right button, '0' (game key 6). */
	private void keypadZero() {
		// The touch keypad's '0' lies at (225, 465). Only three frames pass and there is no
		// settle, because callers either check the refusal sound at once or wait for an end screen
		// themselves.
		game.tap(225, 465);
		game.frames(3);
	}

	/** The lose screen is reached; its tap raises RETRY, whose Yes deals the same game again. */
	private void loseAndRetry(int id) {
		// 140 is the lose screen. A tap there raises the RETRY dialog (Yes/No id 13), and its
		// upper button at y 236 is Yes.
		assertTrue("lose screen", game.waitState(140, 20000));
		game.frames(20);
		game.tap(160, 100);
		assertTrue("retry? state " + cGame._state + " sub " + cGame._sub_state, game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 13, 20000));
		game.frames(5);
		game.tap(160, 236);
		// id is the game's own play state, e.g. 26 for Pyramid, so the same game must be dealt
		// again. Callers then plant the win position over this new deal.
		assertTrue("dealt again", game.waitFor(() -> cGame._state == id && cGame.m_nDealState == 2 && cGame.m_nInGameState == 200, 40000));
		settle();
	}

	private void win() {
		// The win animation is state 223. If it is still running after three frames a tap moves it
		// on; either way the win screen 141 must follow.
		assertTrue("win animation", game.waitState(223, 30000));
		game.frames(3);
		if (cGame._state == 223)
			game.tap(160, 100);
		assertTrue("win screen", game.waitState(141, 20000));
	}

	private static void assertInvalidSound() {
		// Sound id 18 is the one the game plays for a refused move; a refusal leaves the fields as
		// they were, so the tests check both.
		assertEquals("invalid sound", 18, cGame.m_nSoundID);
	}

	/** Pyramid pair-rectangles: bottom row card j at (4 + 45j, 222, 42, 66). */
	private static int pyramidX(int j) {
		// The point is 20 px into card j's 42-wide rectangle; for j = 2 that is 4 + 90 + 20 = 114.
		// The y of 250 used by callers lies inside 222..288.
		return 4 + 45 * j + 20;
	}

	@Test
	public void pyramid() {
		enter(6);
		// 28 cards are dealt into the pyramid, leaving 24 in the stock. The bottom row,
		// m_GameField[6], is 7 long, since 7 + 21 = 28.
		assertEquals(24, cGame.m_nCardsLeftInDeck);
		assertEquals(28, cGame.m_GameField[6].length + 21);
		// bottom row: 3, Q, A, K, 6, 5, 2 (A counts 1, K 13)
		byte[] row = { card(1, 0), card(10, 1), card(12, 2), card(11, 3), card(4, 0), card(3, 1), card(0, 2) };
		// The planted row overwrites the dealt bottom row; the rows above keep their dealt cards.
		System.arraycopy(row, 0, cGame.m_GameField[6], 0, 7);
		cGame.m_nRepaintTableMode = 1;
		// touch: Q then A sum to 13 and both go; the cursor moves on to the K
		tapAndSettle(pyramidX(1), 250);
		tapAndSettle(pyramidX(2), 250);
		assertEquals(0, cGame.m_GameField[6][1]);
		assertEquals(0, cGame.m_GameField[6][2]);
		assertEquals(2, cGame.m_nCardsStored);
		assertEquals(3, cGame.m_nCursorX);
		// keys: fire on the K under the cursor removes it alone
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(0, cGame.m_GameField[6][3]);
		assertEquals(3, cGame.m_nCardsStored);
		// 5 and 2 do not pair: both stay, the second is just selected instead
		tapAndSettle(pyramidX(5), 250);
		tapAndSettle(pyramidX(6), 250);
		// A pair that does not sum to 13 (5 + 2 = 7) removes nothing, so the stored count stays 3.
		// The second tapped card, index 6, becomes the selection.
		assertEquals(row[5], cGame.m_GameField[6][5]);
		assertEquals(row[6], cGame.m_GameField[6][6]);
		assertEquals(3, cGame.m_nCardsStored);
		assertEquals(6, cGame.m_nSelectedCardX);
		// '0' (auto-move) is refused in Pyramid
		keypadZero();
		assertInvalidSound();

		// lose: deck and stack empty, the two cards left make no pair; selecting one runs the check
		for (byte[] r : cGame.m_GameField)
			java.util.Arrays.fill(r, (byte) 0);
		// Only the 5 and the 3 are left, 5 + 3 = 8, and no stock or waste card remains. With 50
		// stored, these two make up the 52. Tapping the 3 at pyramidX(0) then finds no move.
		cGame.m_GameField[6][5] = row[5];
		cGame.m_GameField[6][0] = row[0];
		cGame.m_nCardsLeftInDeck = 0;
		cGame.m_nCardsInDeckStack = 0;
		cGame.m_nCardsStored = 50;
		cGame.m_nRepaintTableMode = 1;
		game.tap(pyramidX(0), 250);
		loseAndRetry(26);

		// win: one K left of 52
		for (byte[] r : cGame.m_GameField)
			java.util.Arrays.fill(r, (byte) 0);
		// A K counts 13 and goes alone. With 51 stored it is the 52nd card, so this one tap ends
		// the game in a win.
		cGame.m_GameField[6][6] = card(11, 3);
		cGame.m_nCardsLeftInDeck = 0;
		cGame.m_nCardsInDeckStack = 0;
		cGame.m_nCardsStored = 51;
		cGame.m_nRepaintTableMode = 1;
		game.tap(pyramidX(6), 250);
		win();
	}

	/** Black Hole pile slot s (row s / 7, column s % 7) at (5 + 46c, 75 + 106r). */
	private void tapPile(int s) {
		// The point is near the slot's centre: slot 8 is row 1, column 1, giving (5 + 46 + 23, 75
		// + 106 + 50) = (74, 231).
		tapAndSettle(5 + 46 * (s % 7) + 23, 75 + 106 * (s / 7) + 50);
	}

	/**
	 * The arguments are pairs of (slot, rank index). All 21 slots are cleared first, so any slot
	 * not named stays empty. Each named slot gets two Q fillers under a top card of the given rank
	 * in suit 1; for example (0, 6) puts an 8 on slot 0.
	 */
	private static void blackHoleField(int... topRanks) {
		for (int s = 0; s < 21; s++)
			java.util.Arrays.fill(cGame.m_GameField[s], (byte) 0);
		for (int i = 0; i < topRanks.length; i += 2) {
			byte[] pile = cGame.m_GameField[topRanks[i]];
			pile[0] = card(10, 2);
			pile[1] = card(10, 2);
			pile[2] = card(topRanks[i + 1], 1);
		}
		cGame.m_nRepaintTableMode = 1;
	}

	@Test
	public void blackHole() {
		enter(11);
		// 51 cards go into the piles and the 52nd is the hole card, m_nMainCard.
		assertEquals(51, cGame.m_nTotal_Cards);
		assertEquals(0, cGame.m_GameField[3][0]);
		// hole 7, piles: 0 top 8, 1 top J, 4 top 9, 5 top 10
		cGame.m_nMainCard = card(5, 0);
		blackHoleField(0, 6, 1, 9, 4, 7, 5, 8);
		// keys: fire on pile 0 under the cursor moves its 8 into the hole
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		// m_nMainCard is an int; the cast compares it in the same byte form that card() returns.
		// The 8 on the 7 is one rank up, so it moves and the hole becomes the 8.
		assertEquals(card(6, 1), (byte) cGame.m_nMainCard);
		assertEquals(0, cGame.m_GameField[0][2]);
		assertEquals(1, cGame.m_nCardsStored);
		// touch: pile 4's 9 follows the 8
		tapPile(4);
		assertEquals(card(7, 1), (byte) cGame.m_nMainCard);
		assertEquals(0, cGame.m_GameField[4][2]);
		// a J on a 9 is refused: the card stays
		tapPile(1);
		assertEquals(card(9, 1), cGame.m_GameField[1][2]);
		assertEquals(2, cGame.m_nCardsStored);

		// lose: after the 10, only a 4 is left
		blackHoleField(5, 8, 6, 2);
		tapPile(5);
		loseAndRetry(31);

		// win: the 51st card
		cGame.m_nMainCard = card(0, 0);
		blackHoleField(2, 1);
		cGame.m_nCardsStored = 50;
		tapPile(2);
		win();
	}

	/** Clears column c of m_GameField and lays the given cards from its top down. */
	private static void column(int c, byte... cards) {
		// The fill first clears any cards a longer earlier column left behind. Called with no
		// cards, it just empties the column, as column(5) and the win set-ups use it.
		java.util.Arrays.fill(cGame.m_GameField[c], (byte) 0);
		System.arraycopy(cards, 0, cGame.m_GameField[c], 0, cards.length);
		cGame.m_nRepaintTableMode = 1;
	}

	/** Spider column i: x = 2 + 32i, 32 wide, from y 150. */
	private void tapSpider(int c) {
		// x is the column's middle: for column 3, 2 + 96 + 16 = 114. y 160 lies 10 px below where
		// the columns start.
		tapAndSettle(2 + 32 * c + 16, 160);
	}

	@Test
	public void spider() {
		enter(10);
		assertEquals(50, cGame.m_nCardsLeftInDeck);
		assertEquals(6, cGame.Cards_In_Stack(cGame.m_GameField[0]));
		// 0: hidden 6, 5; 1: 7, 6 of the other suit; 2: 9; the rest 10s
		column(0, hidden(4, 2), card(3, 0));
		column(1, card(5, 0), card(4, 2));
		column(2, card(7, 0));
		for (int c = 3; c < 10; c++)
			column(c, card(8, 2));
		// Row 1 of column 0 is the face-up 5, so keys and touch start from the same card.
		cGame.m_nCursorY = 1;
		// touch: the 5 goes onto the 6 of column 1 (any suit); the hidden 6 turns up
		tapSpider(0);
		tapSpider(1);
		// The 5 lands at index 2 of column 1, above the 7 and the 6. Column 0's only card, index
		// 0, must now equal the face-up 6, which shows it was turned up.
		assertEquals(card(3, 0), cGame.m_GameField[1][2]);
		assertEquals(card(4, 2), cGame.m_GameField[0][0]);
		// keys: fire takes it, left, fire drops it on the turned 6
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_LEFT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(card(3, 0), cGame.m_GameField[0][1]);
		assertEquals(0, cGame.m_GameField[1][2]);
		// a 5 onto the 9 is refused: the hand goes back to column 0 holding it
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		assertInvalidSound();
		assertEquals(0, cGame.m_GameField[2][1]);
		assertEquals(0, cGame.m_nCursorX);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(card(3, 0), cGame.m_GameField[0][1]);

		// lose: stock empty; after the 5 goes onto the 6 only 9s are left on top
		cGame.m_nCardsLeftInDeck = 0;
		// With the stock at 0, column 0 is a hidden 9 under the 5, and every column from 2 on
		// shows a 9. Once the 5 leaves, the 9 turns up, and no 10 or 7 is there to take a 9 or the
		// 6-5.
		column(0, hidden(7, 0), card(3, 0));
		column(1, card(4, 2));
		for (int c = 2; c < 10; c++)
			column(c, card(7, 2));
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 1;
		tapSpider(0);
		// Column 1 is at x 2 + 32 + 16 = 50. There is no settle, because loseAndRetry waits for
		// screen 140 itself.
		game.tap(2 + 32 + 16, 160);
		loseAndRetry(30);

		// win: seven foundations full, the A completes a K..2 run that goes to the eighth
		for (int i = 0; i < 7; i++)
			for (int r = 0; r < 13; r++)
				cGame.m_nSuitStack[i][r] = card((r + 12) % 13, 0);
		// (r + 12) % 13 gives 12 (the A) for r = 0 and then 0 to 11, so each of the seven full
		// foundations reads A, 2, … K in suit 0.
		byte[] run = new byte[12];
		for (int r = 0; r < 12; r++)
			run[r] = card(11 - r, 0);
		for (int c = 0; c < 10; c++)
			column(c, card(7, 2));
		column(3, run);
		column(4, card(12, 0));
		cGame.m_nCardsLeftInDeck = 0;
		cGame.m_nCursorX = 4;
		cGame.m_nCursorY = 0;
		tapSpider(4);
		game.tap(2 + 32 * 3 + 16, 160);
		win();
	}

	/** Yukon column i: x = 4 + 45i, 45 wide, from y 150. */
	private void tapYukon(int c) {
		// For column 1, 4 + 45 + 22 = 71, the x used again for the lose move below.
		tapAndSettle(4 + 45 * c + 22, 160);
	}

	@Test
	public void yukon() {
		enter(7);
		// The deal gives column i i·1 + … cards; the first holds 1 and the last 11.
		assertEquals(1, cGame.Cards_In_Stack(cGame.m_GameField[0]));
		assertEquals(11, cGame.Cards_In_Stack(cGame.m_GameField[6]));
		// 0: 5 red; 1: hidden, 6 black; 2: 9 red; 3: 6 black; the rest 10 black
		column(0, card(3, 0));
		column(1, hidden(8, 1), card(4, 3));
		column(2, card(7, 1));
		column(3, card(4, 2));
		for (int c = 4; c < 7; c++)
			column(c, card(8, 2));
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 0;
		// touch: the red 5 goes onto the black 6
		tapYukon(0);
		tapYukon(1);
		// The 5 goes to index 2 of column 1, above the hidden card and the 6, and column 0 is left
		// empty.
		assertEquals(card(3, 0), cGame.m_GameField[1][2]);
		assertEquals(0, cGame.m_GameField[0][0]);
		// only a K goes to an empty column: refused, the hand goes back to column 1
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_LEFT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		assertInvalidSound();
		assertEquals(0, cGame.m_GameField[0][0]);
		assertEquals(1, cGame.m_nCursorX);
		// keys: right, right, fire drops it on the other black 6
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		// The 5 lands at index 1 of column 3, on the 6 of suit 2, and leaves column 1 with its
		// hidden card and the 6.
		assertEquals(card(3, 0), cGame.m_GameField[3][1]);
		assertEquals(0, cGame.m_GameField[1][2]);

		// lose: after the 5 goes onto the 6 nothing can move
		column(0, card(3, 0));
		column(1, card(4, 3));
		for (int c = 2; c < 7; c++)
			column(c, card(7, 1));
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 0;
		tapYukon(0);
		game.tap(4 + 45 + 22, 160);
		loseAndRetry(27);

		// win: three foundations full, the fourth up to Q; its K goes there from column 4
		for (int i = 0; i < 4; i++)
			for (int r = 0; r < 13; r++)
				cGame.m_nSuitStack[i][r] = card((r + 12) % 13, i);
		// Foundation i holds A..K of suit i. Clearing [3][12] takes the K of suit 3 off, and that
		// K is planted in column 4.
		cGame.m_nSuitStack[3][12] = 0;
		for (int c = 0; c < 7; c++)
			column(c);
		column(4, card(11, 3));
		cGame.m_nCursorX = 4;
		cGame.m_nCursorY = 0;
		tapYukon(4);
		// Foundations start at x 70 and are 45 apart, so foundation 3 is tapped at 225, 100.
		game.tap(70 + 3 * 45 + 20, 100);
		win();
	}

	/** Guard's Collar column i: x = 125 + 45i, 45 wide, from y 150. */
	private void tapCollar(int c) {
		// For column 1, 125 + 45 + 22 = 192, the x the lose move uses.
		tapAndSettle(125 + 45 * c + 22, 160);
	}

	/** Guard's Collar: the stock count, the waste, the reserve and the foundations, emptied. */
	private static void collarPiles(int stock, int mainRank) {
		// mainRank sets m_nMainCard, the base rank index the foundations start from; 0 makes the
		// base a 2. The waste, reserve and foundations are all emptied and the stock count is set
		// without touching m_Deck.
		cGame.m_nCardsLeftInDeck = stock;
		cGame.m_nCardsInDeckStack = 0;
		java.util.Arrays.fill(cGame.m_nDeckStack, (byte) 0);
		java.util.Arrays.fill(cGame.m_nTempStack, (byte) 0);
		for (byte[] s : cGame.m_nSuitStack)
			java.util.Arrays.fill(s, (byte) 0);
		cGame.m_nMainCard = mainRank;
	}

	@Test
	public void guardsCollar() {
		enter(8);
		settle();
		// 13 reserve, 4 columns and the base card dealt; 34 left in the stock
		assertEquals(34, cGame.m_nCardsLeftInDeck);
		// Each foundation that was started must begin with the base rank, and stored counts every
		// card already there. The remaining 52 − 34 − stored must be in the reserve and the four
		// columns.
		int base = cGame.m_nMainCard, stored = 0;
		for (byte[] s : cGame.m_nSuitStack)
			if (s[0] != 0) {
				assertEquals(base, cGame.GetRank(s[0]));
				stored += cGame.Cards_In_Stack(s);
			}
		assertTrue(stored >= 1);
		assertEquals(52 - 34 - stored, cGame.Cards_In_Stack(cGame.m_nTempStack) + cGame.Cards_In_Stack(cGame.m_GameField[0])
				+ cGame.Cards_In_Stack(cGame.m_GameField[1]) + cGame.Cards_In_Stack(cGame.m_GameField[2]) + cGame.Cards_In_Stack(cGame.m_GameField[3]));
		// base rank 2; reserve top Q; columns topped 5, 6, 9, 4
		collarPiles(20, 0);
		cGame.m_nTempStack[0] = card(10, 2);
		// Column 0 is an 8 under the 5, column 1 a K under the 6, column 2 a J under the 9, and
		// column 3 a 7 under the 4.
		column(0, card(6, 0), card(3, 0));
		column(1, card(11, 1), card(4, 3));
		column(2, card(9, 1), card(7, 1));
		column(3, card(5, 2), card(2, 2));
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 1;
		// touch: the 5 goes onto the 6 (one rank apart, any suit)
		tapCollar(0);
		tapCollar(1);
		assertEquals(card(3, 0), cGame.m_GameField[1][2]);
		assertEquals(0, cGame.m_GameField[0][1]);
		// a 5 onto the 9 is refused: the hand goes back to column 1
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		assertInvalidSound();
		assertEquals(0, cGame.m_GameField[2][2]);
		assertEquals(1, cGame.m_nCursorX);
		// keys: right, right, fire drops it on the 4
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		// From column 1, two rights reach column 3. The 5 on the 4 is one rank apart, which the
		// any-direction rule allows, and it lands at index 2.
		assertEquals(card(3, 0), cGame.m_GameField[3][2]);
		assertEquals(0, cGame.m_GameField[1][2]);

		// lose: stock, waste and reserve empty; after the 5 goes onto the 6 only 6, 9, J are left
		collarPiles(0, 0);
		column(0, card(3, 0));
		column(1, card(4, 3));
		column(2, card(7, 1));
		// card(9, 2) is the J. After the 5 goes onto the 6, the tops are that 6-5, a 9 and a J,
		// and with stock, waste and reserve empty, none of them can move.
		column(3, card(9, 2));
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 0;
		tapCollar(0);
		game.tap(125 + 45 + 22, 160);
		loseAndRetry(28);

		// win: base rank 2, three foundations full, the fourth up to K; its A goes there
		collarPiles(0, 0);
		for (int i = 0; i < 4; i++)
			for (int r = 0; r < 13; r++)
				cGame.m_nSuitStack[i][r] = card(r, i);
		cGame.m_nSuitStack[3][12] = 0;
		for (int c = 0; c < 4; c++)
			column(c);
		column(0, card(12, 3));
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 0;
		tapCollar(0);
		// Foundation 3 is at 125 + 135 + 20 = 280, y 100.
		game.tap(125 + 3 * 45 + 20, 100);
		win();
	}

	/** Flower Garden column i: x = 4 + 45i, 45 wide, from y 150. */
	private void tapGarden(int c) {
		tapAndSettle(4 + 45 * c + 22, 160);
	}

	/**
	 * Flower Garden: the bouquet (pile 6) and its count, the cursor on column 0's top card, then
	 * play state 203, where the game rebuilds its per-column info from the piles.
	 */
	private void garden(byte... bouquet) {
		// m_nFlowerGardenFreeCard must match the bouquet's length. Called with no cards, it
		// empties the bouquet.
		java.util.Arrays.fill(cGame.m_GameField[6], (byte) 0);
		System.arraycopy(bouquet, 0, cGame.m_GameField[6], 0, bouquet.length);
		cGame.m_nFlowerGardenFreeCard = bouquet.length;
		cGame.m_nHandPos = 0;
		cGame.m_nCursorX = 0;
		// The cursor is put on column 0's top card, or on row −1 if column 0 is empty.
		cGame.m_nCursorY = cGame.Cards_In_Stack(cGame.m_GameField[0]) - 1;
		cGame.m_nInGameState = 203;
		// settle waits until the game has left state 203 and is back at 200.
		settle();
	}

	@Test
	public void flowerGarden() {
		enter(9);
		for (int c = 0; c < 6; c++)
			assertEquals(6, cGame.Cards_In_Stack(cGame.m_GameField[c]));
		// Six columns of 6 plus the 16-card bouquet make 52, so nothing is left in the stock.
		assertEquals(16, cGame.m_nFlowerGardenFreeCard);
		assertEquals(16, cGame.Cards_In_Stack(cGame.m_GameField[6]));
		assertEquals(0, cGame.m_nCardsLeftInDeck);
		// columns topped 5, 6, 9, 6, 2, 2; a Q in the bouquet
		for (byte[] s : cGame.m_nSuitStack)
			java.util.Arrays.fill(s, (byte) 0);
		// Column 0 is a J under the 5, column 1 a K under the 6, column 2 a 10 under the 9, column
		// 3 an 8 under the 6, and columns 4 and 5 hold single 2s.
		column(0, card(9, 0), card(3, 0));
		column(1, card(11, 1), card(4, 3));
		column(2, card(8, 1), card(7, 1));
		column(3, card(6, 2), card(4, 2));
		column(4, card(0, 3));
		column(5, card(0, 1));
		garden(card(10, 1));
		// touch: the 5 goes onto the 6 (one rank down, any suit)
		tapGarden(0);
		tapGarden(1);
		assertEquals(card(3, 0), cGame.m_GameField[1][2]);
		assertEquals(0, cGame.m_GameField[0][1]);
		// a 5 onto the 9 is refused: the hand goes back to column 1
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		assertInvalidSound();
		assertEquals(0, cGame.m_GameField[2][2]);
		assertEquals(1, cGame.m_nCursorX);
		// keys: right, right, fire drops it on the other 6
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_RIGHT);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(card(3, 0), cGame.m_GameField[3][2]);
		assertEquals(0, cGame.m_GameField[1][2]);

		// lose: bouquet empty; after the 5 goes onto the 6 only J, 6-5 and 9s are left
		column(0, card(9, 0), card(3, 0));
		column(1, card(4, 3));
		for (int c = 2; c < 6; c++)
			column(c, card(7, c % 4));
		garden();
		tapGarden(0);
		game.tap(4 + 45 + 22, 160);
		loseAndRetry(29);

		// win: 51 stored, the K of the fourth foundation (A..Q) is the last card
		for (int i = 0; i < 4; i++)
			for (int r = 0; r < 13; r++)
				cGame.m_nSuitStack[i][r] = card((r + 12) % 13, i);
		// Foundations hold A..K as in the Yukon win. Clearing [3][12] frees the K of suit 3, which
		// is planted in column 0, and with 51 stored it is the last card.
		cGame.m_nSuitStack[3][12] = 0;
		cGame.m_nCardsStored = 51;
		for (int c = 0; c < 6; c++)
			column(c);
		column(0, card(11, 3));
		garden();
		tapGarden(0);
		// Flower Garden's foundations start at x 50, so foundation 3 is at 50 + 135 + 20 = 205.
		game.tap(50 + 3 * 45 + 20, 100);
		win();
	}

	// Rules and refusals of games 26 to 31 that the job tests above do not take.

	/** Pyramid: the waste goes back to the stock twice at most; a third time the stock tap does nothing. */
	@Test
	public void pyramidTurnsWasteTwiceAtMost() {
		enter(6);
		// A K at the bottom row's slot 0 can always be removed, so the empty stock never ends the
		// game and state 26 can be checked at the end.
		cGame.m_GameField[6][0] = card(11, 3);
		cGame.m_nCardsLeftInDeck = 0;
		java.util.Arrays.fill(cGame.m_nDeckStack, (byte) 0);
		cGame.m_nDeckStack[0] = card(4, 0);
		cGame.m_nCardsInDeckStack = 1;
		// A counter of 1 means one turn of the waste has been used; the stock tap at (41, 100) may
		// turn it once more.
		cGame.m_nDeckTurnCounter = 1;
		cGame.m_nRepaintTableMode = 1;
		// second turn: the 6 goes back to the stock
		tapAndSettle(41, 100);
		assertEquals(2, cGame.m_nDeckTurnCounter);
		assertEquals(1, cGame.m_nCardsLeftInDeck);
		assertEquals(0, cGame.m_nCardsInDeckStack);
		// it is drawn again
		tapAndSettle(41, 100);
		assertEquals(0, cGame.m_nCardsLeftInDeck);
		assertEquals(card(4, 0), cGame.m_nDeckStack[0]);
		// no third turn; the exposed K keeps the game going
		tapAndSettle(41, 100);
		assertEquals(2, cGame.m_nDeckTurnCounter);
		assertEquals(0, cGame.m_nCardsLeftInDeck);
		assertEquals(1, cGame.m_nCardsInDeckStack);
		assertEquals(26, cGame._state);
	}

	/** Spider: no deal while a column is empty; NEXT deals one card on each column once all are filled. */
	@Test
	public void spiderDealsOnlyWithoutEmptyColumn() {
		enter(10);
		column(5);
		// (22, 100) is the stock. With column 5 empty the deal is refused, and the stock and the
		// column keep their counts.
		tapAndSettle(22, 100);
		assertInvalidSound();
		assertEquals(50, cGame.m_nCardsLeftInDeck);
		assertEquals(0, cGame.m_GameField[5][0]);
		int first = cGame.Cards_In_Stack(cGame.m_GameField[0]);
		column(5, card(8, 2));
		// the left softkey NEXT
		game.tap(40, 460);
		settle();
		assertEquals(40, cGame.m_nCardsLeftInDeck);
		assertEquals(2, cGame.Cards_In_Stack(cGame.m_GameField[5]));
		assertEquals(first + 1, cGame.Cards_In_Stack(cGame.m_GameField[0]));
	}

	/**
	 * Guard's Collar: an empty foundation takes only the base rank; a foundation at A goes on
	 * with the 2; a column left empty takes the reserve's top card by itself.
	 */
	@Test
	public void guardsCollarFoundationsAndReserve() {
		enter(8);
		settle();
		// base rank 7; hearts 7..A on their foundation; reserve Q
		collarPiles(20, 5);
		for (int r = 5; r < 13; r++)
			cGame.m_nSuitStack[1][r - 5] = card(r, 1);
		cGame.m_nTempStack[0] = card(10, 2);
		column(0, card(0, 1));
		column(1, card(9, 0), card(3, 2));
		column(2, card(7, 0));
		column(3, card(8, 3));
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 0;
		// a 5 on an empty foundation is refused; it stays in the hand, fire puts it back
		tapCollar(1);
		// Foundation 2 is at 125 + 90 + 20 = 235 and is empty; it takes only a 7, so the 5 stays
		// in the hand stack.
		tapAndSettle(125 + 2 * 45 + 20, 100);
		assertInvalidSound();
		assertEquals(0, cGame.m_nSuitStack[2][0]);
		assertEquals(1, cGame.m_nCardsInHandStack);
		assertEquals(1, cGame.m_nCursorX);
		keyAndSettle(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals(card(3, 2), cGame.m_GameField[1][1]);
		// the 2 of hearts follows the A; its column, now empty, takes the reserve's Q
		tapCollar(0);
		// Foundation 1 is at 190. The 2 becomes its 9th card at index 8, column 0 is emptied, and
		// the reserve's Q fills that column, clearing the reserve's top slot.
		tapAndSettle(125 + 45 + 20, 100);
		assertEquals(9, cGame.Cards_In_Stack(cGame.m_nSuitStack[1]));
		assertEquals(card(0, 1), cGame.m_nSuitStack[1][8]);
		assertEquals(card(10, 2), cGame.m_GameField[0][0]);
		assertEquals(0, cGame.m_nTempStack[0]);
	}

	/** Black Hole: ranks wrap between A and 2 both ways (the dealt hole is the A of spades). */
	@Test
	public void blackHoleWrapsAceAndTwo() {
		enter(11);
		// The dealt hole must equal CreateCard(12, 3) exactly as that call returns it.
		assertEquals(cGame.CreateCard(12, 3), cGame.m_nMainCard);
		// piles: 0 top 2, 1 top A, 2 top K
		blackHoleField(0, 0, 1, 12, 2, 11);
		// Hole A → 2 wraps upward, then 2 → A on slot 1 wraps back down. Slot 2's K stays, and
		// state 31 shows play goes on.
		tapPile(0);
		assertEquals(card(0, 1), (byte) cGame.m_nMainCard);
		tapPile(1);
		assertEquals(card(12, 1), (byte) cGame.m_nMainCard);
		assertEquals(2, cGame.m_nCardsStored);
		assertEquals(31, cGame._state);
	}

	/** Flower Garden: any bouquet card may be played, not only its last; the bouquet closes up. */
	@Test
	public void flowerGardenBouquetInAnyOrder() {
		enter(9);
		column(0, card(9, 0), card(3, 0));
		garden(card(10, 1), card(2, 0), card(8, 3));
		// the 4 in the bouquet's middle row, then column 0's 5
		tapAndSettle(290, 75 + 20 + 10);
		assertEquals(1, cGame.m_nCardsInHandStack);
		tapGarden(0);
		assertEquals(card(2, 0), cGame.m_GameField[0][2]);
		assertEquals(2, cGame.m_nFlowerGardenFreeCard);
		// The bouquet closes up: the Q and the 10 move to indexes 0 and 1, index 2 is cleared, and
		// the count drops to 2.
		assertEquals(card(10, 1), cGame.m_GameField[6][0]);
		assertEquals(card(8, 3), cGame.m_GameField[6][1]);
		assertEquals(0, cGame.m_GameField[6][2]);
	}

	/** Flower Garden: '0' moves the Q home, and, with the columns in sequence, the K follows by itself: won. */
	@Test
	public void flowerGardenAutoFinish() {
		enter(9);
		for (int i = 0; i < 4; i++)
			for (int r = 0; r < 13; r++)
				cGame.m_nSuitStack[i][r] = card((r + 12) % 13, i);
		// Foundation 3 lacks its Q and K. With 50 stored, column 0 holds the K under the Q, so
		// once '0' sends the Q home the K is free.
		cGame.m_nSuitStack[3][11] = 0;
		cGame.m_nSuitStack[3][12] = 0;
		cGame.m_nCardsStored = 50;
		for (int c = 0; c < 6; c++)
			column(c);
		column(0, card(11, 3), card(10, 3));
		garden();
		keypadZero();
		win();
	}
}
