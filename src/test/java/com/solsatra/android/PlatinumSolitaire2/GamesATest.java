package com.solsatra.android.PlatinumSolitaire2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * J34 to J39: games 20 to 25 started from Instant Play, played by touch and keys, and their win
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
		assertTrue(game.waitFor(() -> cGame._state == 15 || cGame._state == 1, 10000));
		if (cGame._state == 15)
			game.tap(160, 240);
		assertTrue("game grid", game.waitState(1, 10000));
		game.frames(5);
		int x = 46 + 74 * (pos % 4), y = 120 + 93 * (pos / 4);
		game.tap(x, y);
		game.tap(x, y);
		assertTrue("mode and theme", game.waitState(18, 10000));
		game.frames(5);
		if (timeAttack)
			game.tap(300, 75);
		assertEquals(timeAttack, cGame.isGameModeTimeAttack);
		game.tap(40, 460);
		assertTrue("loading hint", game.waitFor(() -> cGame._state == 2 && cGame._loading_state == 3, 30000));
		game.tap(160, 240);
		assertTrue(game.waitFor(() -> cGame._state == 8 || cGame._state == 20 + pos, 10000));
		if (cGame._state == 8) {
			assertEquals("tutorial?", 1, cGame.m_nYesNoId);
			game.tap(160, 275);
		}
		assertTrue("game state", game.waitState(20 + pos, 10000));
		if (timeAttack) {
			assertTrue("time dialog", game.waitState(109, 10000));
			game.tap(160, 240);
		}
		assertTrue("play state", game.waitFor(() -> cGame._state == 20 + pos && cGame.m_nInGameState == 200, 30000));
		game.frames(5);
	}

	/** Waits for the play state after a move. */
	private void settle() {
		game.run(400);
		assertTrue(game.waitFor(() -> cGame.m_nInGameState == 200 && !cGame.isAutoMoving, 10000));
		game.frames(5);
	}

	/** Asserts the "invalid" reaction: the owner's refusal and sound 18. */
	private void assertRefused() {
		assertEquals("invalid sound", 18, cGame.m_nSoundID);
	}

	/**
	 * Waits for the win animation, skips it by a tap, and waits for the win message (the release
	 * of the winning tap may already have skipped the animation).
	 */
	private void assertWon() {
		assertTrue("win animation", game.waitFor(() -> cGame._state == 223 || cGame._state == 141, 15000));
		if (cGame._state == 223)
			game.tap(160, 240);
		assertTrue("win message, state " + cGame._state, game.waitState(141, 15000));
	}

	private static int count(byte[] stack) {
		return cGame.Cards_In_Stack(stack);
	}

	private static int top(byte[] stack) {
		return stack[count(stack) - 1];
	}

	private static byte card(int rank, int suit) {
		return cGame.SetVisible(cGame.CreateCard(rank, suit), true);
	}

	// ---------------------------------------------------------------------------------------------
	// J34 Solitaire (20)
	// ---------------------------------------------------------------------------------------------

	@Test
	public void solitaireDealsDrawsByTouchAndKeysAndRefusesAWrongColumn() {
		play(0, false);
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
		while (cGame.isCanPutCardSolitaireType(waste, top(cGame.m_GameField[j])))
			j++;
		int before = count(cGame.m_GameField[j]);
		game.tap(83, 100);
		settle();
		assertEquals(1, cGame.m_nCardsInHandStack);
		game.tap(24 + 45 * j, 160);
		settle();
		assertRefused();
		assertEquals(before, count(cGame.m_GameField[j]));
		assertEquals(waste, cGame.m_nHandStack[0]);
	}

	@Test
	public void solitaireWinsWhenTheLastKingGoesUp() {
		play(0, true);
		// every foundation full but the king of suit 0, which is the one card left on the table
		for (int suit = 0; suit < 4; suit++)
			for (int i = 0; i < 13; i++)
				cGame.m_nSuitStack[suit][i] = suit == 0 && i == 12 ? 0 : card(i == 0 ? 12 : i - 1, suit);
		for (byte[] column : cGame.m_GameField)
			java.util.Arrays.fill(column, (byte) 0);
		cGame.m_GameField[0][0] = card(11, 0);
		java.util.Arrays.fill(cGame.m_nDeckStack, (byte) 0);
		cGame.m_nCardsInDeckStack = 0;
		cGame.m_nCardsLeftInDeck = 0;
		game.tap(24, 160);
		settle();
		assertEquals("king in the hand", 1, cGame.m_nCardsInHandStack);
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
	// J35 Golf (21)
	// ---------------------------------------------------------------------------------------------

	/** The first column whose top card is (playable) or is not one rank from the waste card, or -1. */
	private static int golfColumn(boolean playable) {
		for (int i = 0; i < 7; i++) {
			int n = count(cGame.m_GameField[i]);
			if (n == 0)
				continue;
			int diff = Math.abs(cGame.GetRank(cGame.m_nMainCard) - cGame.GetRank(cGame.m_GameField[i][n - 1]));
			if ((diff == 1 || diff == 12) == playable)
				return i;
		}
		return -1;
	}

	@Test
	public void golfDrawsByTouchPlaysByKeysAndRefusesAFarRank() {
		play(1, false);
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
		byte played = cGame.m_GameField[p][4];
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
		assertEquals(1, cGame.m_nCardsStored);
		// a column card two or more ranks away is refused
		int far = golfColumn(false);
		int n = count(cGame.m_GameField[far]);
		int main = cGame.m_nMainCard;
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
		cGame.m_Deck[51] = card(5, 0);
		game.tap(137, 108);
		assertTrue("lose message", game.waitState(140, 15000));
	}
}
