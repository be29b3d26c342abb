/*
 * Launches each game through play(pos, timeAttack), which walks the menus until state 20 + pos
 * reaches play state 200. Each test then gives taps in game coordinates and key events, calling
 * settle after every move so that checks read a resting position. Helpers such as golfColumn,
 * empirePair and freeCellSingle search the card fields of the random deal for a legal or an
 * illegal move instead of assuming fixed cards. The end-position helpers write nearly finished
 * layouts so that one more move leads to the win message (state 141, possibly after state 223) or
 * the lose message (state 140). A refusal is shown by sound 18 and unchanged stacks.
 */
package com.solsatra.android.PlatinumSolitaire2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Games 20 to 25 started from Instant Play, played by touch and keys, and their win
 * and loss checks. Positions a play would take long to reach are set in the game's own fields
 * (the stacks restoreGame fills) while the game waits for input in its play state 200.
 */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesATest {
	final GameRun game = new GameRun();

	@After
	public void tearDown() {
		game.stop();
	}

	/**
	 * From launch: splash, main menu row 1 (Instant Play), the first-time info screen, the game
	 * grid cell pos (tapped twice), screen 18 (mode row toggled to Time Attack if asked), OK, the
	 * loading hint, "tutorial?" No; returns once the deal has ended in play state 200.
	 */
	private void play(int pos, boolean timeAttack) {
		game.start();
		assertTrue("splash", game.waitState(5, 30000));
		game.tap(160, 240);
		assertTrue("main menu", game.waitState(3, 10000));
		game.frames(5);
		game.tap(160, 200);
		// The info screen (state 15) may come first; a centre tap dismisses it.
		assertTrue(game.waitFor(() -> cGame._state == 15 || cGame._state == 1, 10000));
		if (cGame._state == 15)
			game.tap(160, 240);
		assertTrue("game grid", game.waitState(1, 10000));
		game.frames(5);
		// The grid has 4 columns, 74 pixels apart, and rows 93 pixels apart. For example, pos 5 is
		// column 1, row 1, tapped at (120, 213).
		int x = 46 + 74 * (pos % 4), y = 120 + 93 * (pos / 4);
		game.tap(x, y);
		game.tap(x, y);
		assertTrue("mode and theme", game.waitState(18, 10000));
		game.frames(5);
		if (timeAttack)
			game.tap(300, 75);
		assertEquals(timeAttack, cGame.isGameModeTimeAttack);
		game.tap(40, 460);
		// The loading hint is state 2 with loading state 3; the tap below dismisses it.
		assertTrue("loading hint", game.waitFor(() -> cGame._state == 2 && cGame._loading_state == 3, 30000));
		game.tap(160, 240);
		// Either the tutorial yes/no dialog (state 8, id 1) or the game state follows. The tap at
		// (160, 275) answers the dialog.
		assertTrue(game.waitFor(() -> cGame._state == 8 || cGame._state == 20 + pos, 10000));
		if (cGame._state == 8) {
			assertEquals("tutorial?", 1, cGame.m_nYesNoId);
			game.tap(160, 275);
		}
		assertTrue("game state", game.waitState(20 + pos, 10000));
		if (timeAttack) {
			// In Time Attack, dialog state 109 comes before play and is dismissed by a centre tap.
			assertTrue("time dialog", game.waitState(109, 10000));
			game.tap(160, 240);
		}
		assertTrue("play state", game.waitFor(() -> cGame._state == 20 + pos && cGame.m_nInGameState == 200, 30000));
		settle();
	}

	/** Waits for the play state after a move. */
	private void settle() {
		game.frames(24); // the move under way: about 400 ms of game frames at 60 a second
		// A move can be followed by automatic moves, so play is only taken as settled when
		// isAutoMoving is false as well.
		assertTrue(game.waitFor(() -> cGame.m_nInGameState == 200 && !cGame.isAutoMoving, 10000));
		game.frames(5);
	}

	/** Asserts the "invalid" reaction: the owner's refusal and sound 18. */
	private void assertRefused() {
		// Only the sound is checked here; each caller asserts separately that the stacks did not
		// change.
		assertEquals("invalid sound", 18, cGame.m_nSoundID);
	}

	/** Waits for the win animation and the win message it leads to. */
	private void assertWon() {
		// State 141 is accepted here as well, in case the animation has already ended by the first
		// check.
		assertTrue("win animation, state " + cGame._state, game.waitFor(() -> cGame._state == 223 || cGame._state == 141, 15000));
		assertTrue("win message, state " + cGame._state, game.waitState(141, 30000));
	}

	private static int count(byte[] stack) {
		// Each helper takes a stack array as stored in cGame and relies on Cards_In_Stack to count
		// its cards.
		return cGame.Cards_In_Stack(stack);
	}

	private static int top(byte[] stack) {
		// The stack must not be empty, or the index -1 throws.
		return stack[count(stack) - 1];
	}

	private static byte card(int rank, int suit) {
		// Builds a card byte from rank and suit, already face up.
		return cGame.SetVisible(cGame.CreateCard(rank, suit), true);
	}

	// ---------------------------------------------------------------------------------------------
	// Solitaire (20)
	// ---------------------------------------------------------------------------------------------

	@Test
	public void solitaireDealsDrawsByTouchAndKeysAndRefusesAWrongColumn() {
		play(0, false);
		// Columns hold 1 to 7 cards, 28 in all, which leaves 52 - 28 = 24 in the stock.
		for (int i = 0; i < 7; i++)
			assertEquals("column " + i, i + 1, count(cGame.m_GameField[i]));
		assertEquals(24, cGame.m_nCardsLeftInDeck);
		// touch: the stock, then the hand draws one card onto the waste
		game.tap(36, 100);
		settle();
		assertEquals(23, cGame.m_nCardsLeftInDeck);
		assertEquals(1, cGame.m_nCardsInDeckStack);
		// keys: the hand is on the stock; fire draws again
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		assertEquals(22, cGame.m_nCardsLeftInDeck);
		assertEquals(2, cGame.m_nCardsInDeckStack);
		// a waste card on a column that does not take it is refused and stays in the hand
		byte waste = cGame.m_nDeckStack[1];
		int j = 0;
		// Finds the first column whose top card does not accept the waste card. All columns still
		// hold cards, so top() has a card to read. The loop has no bound of its own.
		while (cGame.isCanPutCardSolitaireType(waste, top(cGame.m_GameField[j])))
			j++;
		int before = count(cGame.m_GameField[j]);
		// The tap at (83, 100) picks up the waste card into the hand. Columns are then tapped at x
		// = 24 + 45 * j.
		game.tap(83, 100);
		settle();
		assertEquals(1, cGame.m_nCardsInHandStack);
		game.tap(24 + 45 * j, 160);
		settle();
		assertRefused();
		assertEquals(before, count(cGame.m_GameField[j]));
		// The refused card stays in the hand instead of returning to the waste.
		assertEquals(waste, cGame.m_nHandStack[0]);
	}

	@Test
	public void solitaireWinsWhenTheLastKingGoesUp() {
		play(0, false);
		// every foundation full but the king of suit 0, which is the one card left on the table
		for (int suit = 0; suit < 4; suit++)
			for (int i = 0; i < 13; i++)
				cGame.m_nSuitStack[suit][i] = suit == 0 && i == 12 ? 0 : card(i == 0 ? 12 : i - 1, suit);
		// Each foundation holds rank 12 at index 0, then ranks 0 to 10 upward, so only index 12 of
		// suit 0 is left empty. The whole table is then cleared.
		for (byte[] column : cGame.m_GameField)
			java.util.Arrays.fill(column, (byte) 0);
		// The one card left is rank 11 of suit 0, the card that fills index 12.
		cGame.m_GameField[0][0] = card(11, 0);
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 0;
		// Stock and waste are emptied, so this card is the only one outside the foundations.
		java.util.Arrays.fill(cGame.m_nDeckStack, (byte) 0);
		cGame.m_nCardsInDeckStack = 0;
		cGame.m_nCardsLeftInDeck = 0;
		game.tap(24, 160);
		settle();
		assertEquals("king in the hand", 1, cGame.m_nCardsInHandStack);
		// Placing the card on the suit 0 foundation completes all four.
		game.tap(140, 100);
		assertWon();
		assertEquals(11, cGame.GetRank(cGame.m_nSuitStack[0][12]));
	}

	@Test
	public void solitaireLosesWhenTheTimeAttackClockRunsOut() {
		play(0, true);
		// the remaining time as a restored time-attack game has it
		cGame.m_nPlayedTime = 1;
		assertTrue("lose message, state " + cGame._state + " " + cGame.m_nInGameState + " time " + cGame.m_nPlayedTime, game.waitState(140, 10000));
	}

	// ---------------------------------------------------------------------------------------------
	// Golf (21)
	// ---------------------------------------------------------------------------------------------

	/** The first column whose top card is (playable) or is not one rank from the waste card, or -1. */
	private static int golfColumn(boolean playable) {
		for (int i = 0; i < 7; i++) {
			int n = count(cGame.m_GameField[i]);
			if (n == 0)
				continue;
			// Ranks count as neighbours when 1 apart, or 12 apart, which wraps between ranks 0 and
			// 12.
			int diff = Math.abs(cGame.GetRank(cGame.m_nMainCard) - cGame.GetRank(cGame.m_GameField[i][n - 1]));
			if ((diff == 1 || diff == 12) == playable)
				return i;
		}
		return -1;
	}

	@Test
	public void golfDrawsByTouchPlaysByKeysAndRefusesAFarRank() {
		play(1, false);
		// 7 columns of 5 take 35 cards, one more is on the waste, and 16 stay in the stock: 52 in
		// all.
		assertEquals(16, cGame.m_nCardsLeftInDeck);
		for (int i = 0; i < 7; i++)
			assertEquals(5, count(cGame.m_GameField[i]));
		// touch: the stock turns its next card onto the waste
		byte next = cGame.m_Deck[52 - 16];
		game.tap(137, 108);
		settle();
		assertEquals(15, cGame.m_nCardsLeftInDeck);
		assertEquals(next, cGame.m_nMainCard);
		// keys: fire on the stock until a column can play, then down, arrows and fire play it
		while (golfColumn(true) < 0) {
			game.key(KeyEvent.KEYCODE_DPAD_CENTER);
			settle();
		}
		int p = golfColumn(true);
		// No column has been played yet, so each still holds 5 cards and index 4 is the top one.
		byte played = cGame.m_GameField[p][4];
		// Down moves the hand from the stock to the columns; arrows then step one column at a time
		// towards p.
		game.key(KeyEvent.KEYCODE_DPAD_DOWN);
		settle();
		for (int i = cGame.m_nCursorX; i != p; i += p > i ? 1 : -1)
			game.key(p > i ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
		settle();
		assertEquals(p, cGame.m_nCursorX);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		assertEquals(played, cGame.m_nMainCard);
		assertEquals(4, count(cGame.m_GameField[p]));
		// m_nCardsStored counts the cards played off the columns, one so far.
		assertEquals(1, cGame.m_nCardsStored);
		// a column card two or more ranks away is refused
		int far = golfColumn(false);
		int n = count(cGame.m_GameField[far]);
		int main = cGame.m_nMainCard;
		// Columns are tapped at x = 24 + 45 * far; in Golf the tap is at y = 180.
		game.tap(24 + 45 * far, 180);
		settle();
		assertRefused();
		assertEquals(n, count(cGame.m_GameField[far]));
		assertEquals(main, cGame.m_nMainCard);
	}

	@Test
	public void golfWinsWithEveryColumnEmpty() {
		play(1, false);
		for (byte[] column : cGame.m_GameField)
			java.util.Arrays.fill(column, (byte) 0);
		// The column's rank 3 is one rank from the waste card's rank 4, so playing it empties the
		// last column.
		cGame.m_GameField[0][0] = card(3, 1);
		cGame.m_nMainCard = card(4, 0);
		game.tap(24, 180);
		assertWon();
	}

	@Test
	public void golfLosesWithNoStockAndNoPlay() {
		play(1, false);
		// one stock card left, a 7, and only 2s on the table
		for (byte[] column : cGame.m_GameField)
			for (int j = 0; j < column.length; j++)
				column[j] = card(0, j % 4);
		cGame.m_nCardsLeftInDeck = 1;
		// With one card left, the next stock card is read from index 51. Rank 5 is five ranks from
		// 0, so nothing can play.
		cGame.m_Deck[51] = card(5, 0);
		game.tap(137, 108);
		assertTrue("lose message", game.waitState(140, 15000));
	}

	// ---------------------------------------------------------------------------------------------
	// Empire (22)
	// ---------------------------------------------------------------------------------------------

	/** Taps Empire cell slot (row 5 wide) in the grid at (50, 75). */
	private void tapEmpire(int slot) {
		// A grid of 5 columns 46 pixels apart and rows 71 pixels apart. Slot 7, for example, is
		// tapped at (162, 176).
		game.tap(70 + 46 * (slot % 5), 105 + 71 * (slot / 5));
		settle();
	}

	/** A pair of Empire cells where the first may move onto the second (or may not), or null. */
	private static int[] empirePair(boolean legal) {
		// Returns the first ordered pair of occupied cells for which isCanPutEmpire gives the
		// answer asked for.
		for (int a = 0; a < 15; a++)
			for (int b = 0; b < 15; b++)
				if (a != b && cGame.m_GameField[a][0] != 0 && cGame.m_GameField[b][0] != 0
						&& cGame.isCanPutEmpire(a, b) == legal)
					return new int[] { a, b };
		return null;
	}

	/** Moves the hand by keys to Empire slot: up/down a row at a time, right along the row. */
	private void empireKeysTo(int slot) {
		// The row is the cursor divided by 5; rows are stepped first.
		while (cGame.m_nCursorX / 5 != slot / 5) {
			game.key(cGame.m_nCursorX / 5 < slot / 5 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
			settle();
		}
		// Only right presses are used, at most five. A slot left of the cursor is reached only if
		// the row wraps, and the assertion checks the result.
		for (int i = 0; i < 5 && cGame.m_nCursorX != slot; i++) {
			game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
			settle();
		}
		assertEquals(slot, cGame.m_nCursorX);
	}

	@Test
	public void empireMovesOntoAMatchingNeighbourByTouchAndKeysAndRefusesAnOther() {
		play(2, false);
		for (int i = 0; i < 15; i++)
			assertTrue(cGame.isCardExist(cGame.m_GameField[i][0]));
		assertEquals(3, cGame.m_nCardsLeftInDeck);
		// touch: the first card moves onto its neighbour of the same rank or suit, which leaves
		int[] p = empirePair(true);
		byte moved = cGame.m_GameField[p[0]][0];
		tapEmpire(p[0]);
		tapEmpire(p[1]);
		assertEquals(moved, cGame.m_GameField[p[1]][0]);
		assertEquals(0, cGame.m_GameField[p[0]][0]);
		// Each accepted move adds one to m_nCardsStored.
		assertEquals(1, cGame.m_nCardsStored);
		// keys: the same with arrows and fire
		p = empirePair(true);
		moved = cGame.m_GameField[p[0]][0];
		empireKeysTo(p[0]);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		empireKeysTo(p[1]);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		assertEquals(moved, cGame.m_GameField[p[1]][0]);
		assertEquals(0, cGame.m_GameField[p[0]][0]);
		assertEquals(2, cGame.m_nCardsStored);
		// a card that is no neighbour or matches neither rank nor suit is refused
		p = empirePair(false);
		byte a = cGame.m_GameField[p[0]][0], b = cGame.m_GameField[p[1]][0];
		tapEmpire(p[0]);
		tapEmpire(p[1]);
		assertRefused();
		assertEquals(a, cGame.m_GameField[p[0]][0]);
		assertEquals(b, cGame.m_GameField[p[1]][0]);
		assertEquals(2, cGame.m_nCardsStored);
	}

	/** Empties the Empire grid and its reserve, then puts two cards of suit 0 in cells 0 and 1. */
	private static void empireEndPosition(int stored) {
		// Cells 0 and 1 are neighbours and share suit 0, so moving 0 onto 1 is legal. With the
		// reserve empty, no card refills the grid afterwards.
		for (byte[] cell : cGame.m_GameField)
			cell[0] = 0;
		cGame.m_GameField[0][0] = card(2, 0);
		cGame.m_GameField[1][0] = card(7, 0);
		cGame.m_nCardsLeftInDeck = 0;
		cGame.m_nCardsInDeckStack = 0;
		cGame.m_nDeckStack[0] = 0;
		cGame.m_nCardsStored = stored;
	}

	@Test
	public void empireWinsWithTheSeventeenthMove() {
		play(2, false);
		// 16 stored plus this move makes the seventeenth move the test name refers to.
		empireEndPosition(16);
		tapEmpire(0);
		tapEmpire(1);
		assertWon();
	}

	@Test
	public void empireLosesWhenNoPairIsLeftAndTheReserveIsEmpty() {
		play(2, false);
		empireEndPosition(5);
		// cell 14 is no neighbour of cell 1
		cGame.m_GameField[14][0] = card(5, 2);
		tapEmpire(0);
		tapEmpire(1);
		assertTrue("lose message", game.waitState(140, 15000));
	}

	// ---------------------------------------------------------------------------------------------
	// Monte Carlo (23)
	// ---------------------------------------------------------------------------------------------

	private void tapMonteCarlo(int x, int y) {
		// The same 46- by 71-pixel cells as Empire, but the grid starts at x = 90, and cells are
		// given as (column, row).
		game.tap(90 + 46 * x, 105 + 71 * y);
		settle();
	}

	/** Two Monte Carlo cells {x1, y1, x2, y2} that are (or are not) a touching pair of one rank. */
	private static int[] monteCarloPair(boolean pair) {
		byte[][] f = cGame.m_GameField;
		for (int i = 0; i < 25; i++)
			for (int j = 0; j < 25; j++) {
				// Index i gives column i % 5 and row i / 5; the field is indexed [column][row].
				int x1 = i % 5, y1 = i / 5, x2 = j % 5, y2 = j / 5;
				if (i == j || !cGame.isCardExist(f[x1][y1]) || !cGame.isCardExist(f[x2][y2]))
					continue;
				// Cells touch when they are at most one column and one row apart, diagonals
				// included.
				boolean is = Math.abs(x1 - x2) <= 1 && Math.abs(y1 - y2) <= 1 && cGame.GetRank(f[x1][y1]) == cGame.GetRank(f[x2][y2]);
				if (is == pair)
					return new int[] { x1, y1, x2, y2 };
			}
		return null;
	}

	private void monteCarloKeysTo(int x, int y) {
		for (int i = 0; i < 5 && cGame.m_nCursorY != y; i++) {
			game.key(cGame.m_nCursorY < y ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
			settle();
		}
		for (int i = 0; i < 5 && cGame.m_nCursorX != x; i++) {
			game.key(cGame.m_nCursorX < x ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
			settle();
		}
		assertEquals(x, cGame.m_nCursorX);
		assertEquals(y, cGame.m_nCursorY);
	}

	@Test
	public void monteCarloRemovesAPairByKeysRefillsByTouchAndKeepsAPairOfTwoRanks() {
		play(3, false);
		// 25 cards dealt into the grid leave 52 - 25 = 27.
		assertEquals(27, cGame.m_nCardsLeftInDeck);
		// keys: select one card of a touching pair, then the other
		int[] p = monteCarloPair(true);
		monteCarloKeysTo(p[0], p[1]);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		monteCarloKeysTo(p[2], p[3]);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		assertFalse(cGame.isCardExist(cGame.m_GameField[p[0]][p[1]]));
		assertFalse(cGame.isCardExist(cGame.m_GameField[p[2]][p[3]]));
		assertEquals(2, cGame.m_nCardsStored);
		// touch: the stock closes the gaps and refills the grid
		game.tap(41, 223);
		settle();
		assertEquals(25, cGame.m_nCardsLeftInDeck);
		for (int i = 0; i < 25; i++)
			assertTrue(cGame.isCardExist(cGame.m_GameField[i % 5][i / 5]));
		// two cards of different ranks (or apart) stay; the second becomes the selection
		p = monteCarloPair(false);
		byte a = cGame.m_GameField[p[0]][p[1]], b = cGame.m_GameField[p[2]][p[3]];
		tapMonteCarlo(p[0], p[1]);
		tapMonteCarlo(p[2], p[3]);
		assertEquals(a, cGame.m_GameField[p[0]][p[1]]);
		assertEquals(b, cGame.m_GameField[p[2]][p[3]]);
		assertEquals(2, cGame.m_nCardsStored);
		// A non-matching second tap does not remove the pair; it makes the second card the
		// selection.
		assertEquals(p[2], cGame.m_nSelectedCardX);
		assertEquals(p[3], cGame.m_nSelectedCardY);
	}

	/** Empties the Monte Carlo grid and stock, then puts a pair of 5s in the top-left corner. */
	private static void monteCarloEndPosition(int stored) {
		for (byte[] column : cGame.m_GameField)
			java.util.Arrays.fill(column, (byte) 0);
		// Two cards of rank 3, of suits 0 and 2, side by side in the top row.
		cGame.m_GameField[0][0] = card(3, 0);
		cGame.m_GameField[1][0] = card(3, 2);
		cGame.m_nCardsLeftInDeck = 0;
		cGame.m_nCardsStored = stored;
	}

	@Test
	public void monteCarloWinsWithTheLastPair() {
		play(3, false);
		// 50 stored plus this pair makes 52.
		monteCarloEndPosition(50);
		tapMonteCarlo(0, 0);
		tapMonteCarlo(1, 0);
		assertWon();
	}

	@Test
	public void monteCarloLosesWhenTheRefillLeavesNoPair() {
		play(3, false);
		monteCarloEndPosition(10);
		// A rank 9 card in the far corner has no partner. After the pair is removed, 12 are stored
		// and this one card is left.
		cGame.m_GameField[4][4] = card(9, 1);
		tapMonteCarlo(0, 0);
		tapMonteCarlo(1, 0);
		assertEquals(12, cGame.m_nCardsStored);
		// NEXT (left softkey) closes the gaps; the stock is empty and one card is left
		game.tap(40, 460);
		assertTrue("lose message", game.waitState(140, 15000));
	}

	// ---------------------------------------------------------------------------------------------
	// Free Cell (24)
	// ---------------------------------------------------------------------------------------------

	private static boolean run(int up, int dn) {
		// Suits 0 and 1 (sum 1) and suits 2 and 3 (sum 5) are treated as one colour. So up must be
		// exactly one rank above dn and from the other pair of suits; for example, suits 0 and 2
		// (sum 2) pass.
		int sum = cGame.GetSuit(up) + cGame.GetSuit(dn);
		return cGame.GetRank(up) - cGame.GetRank(dn) == 1 && sum != 1 && sum != 5 && cGame.GetSuit(up) != cGame.GetSuit(dn);
	}

	/** The first column from "from" whose top card does not continue a run (a single card to pick up). */
	private static int freeCellSingle(int from) {
		for (int i = from; i < 8; i++) {
			byte[] c = cGame.m_GameField[i];
			int n = count(c);
			// A column qualifies if it holds a single card, or if its top card does not continue a
			// run on the card below it.
			if (n == 1 || n > 1 && !run(c[n - 2], c[n - 1]))
				return i;
		}
		return -1;
	}

	private static int tempCount() {
		// A free cell that holds 0 is empty.
		int n = 0;
		for (byte b : cGame.m_nTempStack)
			if (b != 0)
				n++;
		return n;
	}

	private static boolean stored(int card) {
		for (byte[] s : cGame.m_nSuitStack)
			for (byte b : s)
				if (b == card)
					return true;
		return false;
	}

	private static boolean inTemp(int card) {
		for (byte b : cGame.m_nTempStack)
			if (b == card)
				return true;
		return false;
	}

	@Test
	public void freeCellMovesToFreeCellsByTouchAndKeysAndRefusesAWrongColumn() {
		play(4, false);
		// The 52 cards are split between the columns and the foundations.
		int total = 0;
		for (int i = 0; i < 8; i++)
			total += count(cGame.m_GameField[i]);
		for (byte[] s : cGame.m_nSuitStack)
			total += count(s);
		assertEquals(52, total);
		assertEquals(0, tempCount());
		// touch: a column's top card, then the free cells
		int i = freeCellSingle(0);
		int n = count(cGame.m_GameField[i]);
		byte moved = cGame.m_GameField[i][n - 1];
		game.tap(22 + 40 * i, 160);
		settle();
		assertEquals(1, cGame.m_nCardsInHandStack);
		// The free cells are at (20, 100). The card may also have moved on automatically to a
		// foundation, so either outcome passes.
		game.tap(20, 100);
		settle();
		assertTrue(inTemp(moved) || stored(moved));
		assertTrue(count(cGame.m_GameField[i]) < n);
		// keys: down to the first column, fire takes its top card, up and fire put it in a free cell
		game.key(KeyEvent.KEYCODE_DPAD_DOWN);
		settle();
		int k = cGame.m_nCursorX;
		n = count(cGame.m_GameField[k]);
		moved = cGame.m_GameField[k][n - 1];
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		assertEquals(moved, cGame.m_nHandStack[0]);
		game.key(KeyEvent.KEYCODE_DPAD_UP);
		settle();
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		assertTrue(inTemp(moved) || stored(moved));
		assertEquals(0, cGame.m_nCardsInHandStack);
		// a card put on a column top that is not one rank higher in the other colour is refused
		i = freeCellSingle(0);
		n = count(cGame.m_GameField[i]);
		moved = cGame.m_GameField[i][n - 1];
		int j = 0;
		// Skips the source column, empty columns and any top that would accept the card. The loop
		// has no bound of its own.
		while (j == i || count(cGame.m_GameField[j]) == 0 || run(top(cGame.m_GameField[j]), moved))
			j++;
		int before = count(cGame.m_GameField[j]);
		game.tap(22 + 40 * i, 160);
		settle();
		game.tap(22 + 40 * j, 160);
		settle();
		assertRefused();
		assertEquals(before, count(cGame.m_GameField[j]));
		assertEquals(moved, cGame.m_nHandStack[0]);
	}

	@Test
	public void freeCellWinsWithTheLastKingOnItsFoundation() {
		play(4, false);
		for (int suit = 0; suit < 4; suit++)
			for (int r = 0; r < 13; r++)
				cGame.m_nSuitStack[suit][r] = suit == 0 && r == 12 ? 0 : card(r == 0 ? 12 : r - 1, suit);
		for (byte[] column : cGame.m_GameField)
			java.util.Arrays.fill(column, (byte) 0);
		java.util.Arrays.fill(cGame.m_nTempStack, (byte) 0);
		cGame.m_GameField[0][0] = card(11, 0);
		// the hand on that card, as a restored game sets its cursor
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 0;
		game.tap(22, 160);
		settle();
		assertEquals(1, cGame.m_nCardsInHandStack);
		// The tap at (172, 100) puts the card on the suit 0 foundation.
		game.tap(172, 100);
		assertWon();
	}

	@Test
	public void freeCellLosesWithFreeCellsFullAndNoMove() {
		play(4, false);
		// only red cards from 3 to Q: no foundation and no column takes any of them
		for (byte[] s : cGame.m_nSuitStack)
			java.util.Arrays.fill(s, (byte) 0);
		for (byte[] column : cGame.m_GameField)
			java.util.Arrays.fill(column, (byte) 0);
		for (int i = 0; i < 8; i++)
			cGame.m_GameField[i][0] = card(1 + i, i % 2);
		// The rank 10 card on column 0 is the card moved below. Three free cells are filled and
		// the fourth is left empty.
		cGame.m_GameField[0][1] = card(10, 1);
		for (int i = 0; i < 3; i++)
			cGame.m_nTempStack[i] = card(1 + i, 1 - i % 2);
		cGame.m_nTempStack[3] = 0;
		cGame.m_nCursorX = 0;
		cGame.m_nCursorY = 1;
		// the last free cell takes the last move
		game.tap(22, 172);
		settle();
		game.tap(150, 100);
		assertTrue("lose message", game.waitState(140, 15000));
	}

	// ---------------------------------------------------------------------------------------------
	// The Deck (25)
	// ---------------------------------------------------------------------------------------------

	private void tapDeckColumn(int i) {
		// The four columns are at x = 85 + 45 * i.
		game.tap(85 + 45 * i, 160);
		settle();
	}

	/** Two columns whose top cards are (or are not) of one suit, or null. */
	private static int[] deckPair(boolean sameSuit) {
		for (int a = 0; a < 4; a++)
			for (int b = a + 1; b < 4; b++)
				if (count(cGame.m_GameField[a]) > 0 && count(cGame.m_GameField[b]) > 0
						&& (cGame.GetSuit(top(cGame.m_GameField[a])) == cGame.GetSuit(top(cGame.m_GameField[b]))) == sameSuit)
					return new int[] { a, b };
		return null;
	}

	private void deckKeysTo(int column) {
		for (int i = 0; i < 4 && cGame.m_nCursorX != column; i++) {
			game.key(cGame.m_nCursorX < column ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
			settle();
		}
		assertEquals(column, cGame.m_nCursorX);
	}

	@Test
	public void theDeckDealsByTouchPairsASuitByKeysAndKeepsTwoSuits() {
		play(5, false);
		for (int i = 0; i < 4; i++)
			assertEquals(1, count(cGame.m_GameField[i]));
		// One card on each of 4 columns leaves 52 - 4 = 48.
		assertEquals(48, cGame.m_nCardsLeftInDeck);
		// touch: the stock deals one card on each column
		game.tap(151, 108);
		settle();
		assertEquals(44, cGame.m_nCardsLeftInDeck);
		for (int i = 0; i < 4; i++)
			assertEquals(2, count(cGame.m_GameField[i]));
		// keys: fire on the stock deals until two tops share a suit; down, arrows and fire pair them
		while (deckPair(true) == null) {
			// Up puts the hand on the stock, so that fire deals from it.
			game.key(KeyEvent.KEYCODE_DPAD_UP);
			game.key(KeyEvent.KEYCODE_DPAD_CENTER);
			settle();
		}
		int[] p = deckPair(true);
		int na = count(cGame.m_GameField[p[0]]), nb = count(cGame.m_GameField[p[1]]);
		// Down moves the hand from the stock to the columns.
		game.key(KeyEvent.KEYCODE_DPAD_DOWN);
		settle();
		deckKeysTo(p[0]);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		deckKeysTo(p[1]);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		settle();
		assertEquals(na - 1, count(cGame.m_GameField[p[0]]));
		assertEquals(nb - 1, count(cGame.m_GameField[p[1]]));
		assertEquals(2, cGame.m_nCardsStored);
		// two tops of different suits stay; the second becomes the selection
		p = deckPair(false);
		na = count(cGame.m_GameField[p[0]]);
		nb = count(cGame.m_GameField[p[1]]);
		tapDeckColumn(p[0]);
		tapDeckColumn(p[1]);
		assertEquals(na, count(cGame.m_GameField[p[0]]));
		assertEquals(nb, count(cGame.m_GameField[p[1]]));
		assertEquals(2, cGame.m_nCardsStored);
		assertEquals(p[1], cGame.m_nSelectedCardX);
	}

	/** An empty stock and four single cards, the first two of suit 0. */
	private static void deckEndPosition(int stored) {
		for (byte[] column : cGame.m_GameField)
			java.util.Arrays.fill(column, (byte) 0);
		// Only columns 0 and 1 share a suit. Columns 2 and 3 have suits 1 and 2, so they cannot be
		// paired with each other.
		cGame.m_GameField[0][0] = card(4, 0);
		cGame.m_GameField[1][0] = card(8, 0);
		cGame.m_GameField[2][0] = card(4, 1);
		cGame.m_GameField[3][0] = card(4, 2);
		cGame.m_nCardsLeftInDeck = 0;
		cGame.m_nCardsStored = stored;
	}

	@Test
	public void theDeckWinsWithFortyEightRemoved() {
		play(5, false);
		// 46 stored plus this pair makes 48 removed.
		deckEndPosition(46);
		tapDeckColumn(0);
		tapDeckColumn(1);
		assertWon();
	}

	@Test
	public void theDeckLosesWithAnEmptyStockAndNoSuitPair() {
		play(5, false);
		// After the pair, only two cards of different suits are left and the stock is empty, so no
		// move remains.
		deckEndPosition(10);
		tapDeckColumn(0);
		tapDeckColumn(1);
		assertTrue("lose message", game.waitState(140, 15000));
	}
}
