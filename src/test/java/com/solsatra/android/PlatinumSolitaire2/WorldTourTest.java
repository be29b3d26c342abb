/*
 * Plays the World Tour through taps and keys on GameRun and checks cGame's static state. It covers
 * map moves, location intros, the eight-game grid, bets, Monte Carlo pairs, Memory, Fortune
 * Telling, riddles, unlocks, the cup and saved career games. Each test boots to the main menu, and
 * records() can first store chosen unlock, completion and money values. The helpers chain in play
 * order (openMap, enterLocation, startGame, toBet, then a game's own moves), with reach() tapping
 * through loading hint pages. Some tests rearrange m_GameField directly, so the pairs are known
 * before the taps.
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

/** The World Tour map, its locations, their games and the bet, from the program's start. */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorldTourTest {
	final GameRun game = new GameRun();

	@After
	public void tearDown() {
		game.stop();
	}

	/** Boots to the main menu. */
	private void boot() {
		game.start();
		assertTrue("splash", game.waitState(5, 30000));
		game.tap(160, 240);
		assertTrue("main menu", game.waitState(3, 10000));
		game.frames(5);
	}

	/** Waits for the state, tapping through a loading hint page on the way. */
	private void reach(int state) {
		// Accepts either the target or a loading hint page (state 2 with _loading_state 3). A hint
		// page gets one tap, and then the target has its own 30 seconds to appear.
		assertTrue("state " + state + " (at " + cGame._state + ")", game.waitFor(() -> cGame._state == state
				|| cGame._state == 2 && cGame._loading_state == 3, 30000));
		if (cGame._state == 2)
			game.tap(160, 240);
		assertTrue("state " + state + " (at " + cGame._state + ")", game.waitState(state, 30000));
		game.frames(3);
	}

	/** Main menu row 0 (World Tour), through the first-time info screen, to the map. */
	private void openMap() {
		game.tap(160, 150);
		// The first visit shows the info screen (15); later visits go straight to the map (7).
		assertTrue(game.waitFor(() -> cGame._state == 15 || cGame._state == 7, 10000));
		if (cGame._state == 15)
			game.tap(160, 240);
		reach(7);
	}

	/** From the map at the selected city: taps the location picture, through its intro, to its games. */
	private void enterLocation() {
		game.tap(160, 280);
		// Two waits: first for the tap to leave the map, then for the loading to show a hint page
		// or to finish. The intro (16) or the games (6) may also come directly.
		assertTrue(game.waitFor(() -> cGame._state == 2 || cGame._state == 16 || cGame._state == 6, 30000));
		assertTrue(game.waitFor(() -> cGame._state == 16 || cGame._state == 6
				|| cGame._state == 2 && cGame._loading_state == 3, 30000));
		if (cGame._state == 2)
			game.tap(160, 240);
		assertTrue(game.waitFor(() -> cGame._state == 16 || cGame._state == 6, 30000));
		// Each tap shows the next intro page, and the loop ends once the state leaves 16.
		while (cGame._state == 16) {
			game.tap(160, 240);
			game.frames(3);
		}
		reach(6);
	}

	/** Taps game button slot of the location's 4x2 grid (two taps: select, confirm) until the screen is left. */
	private void startGame(int slot) {
		// The slot grid has four columns 74 px apart from x 18 and two rows 93 px apart from y 74,
		// each tapped 28 px inside. Slot 2 gives (194, 102) and slot 5 gives (120, 195).
		int x = 18 + 74 * (slot % 4) + 28, y = 74 + 93 * (slot / 4) + 28;
		// Makes up to three taps, stopping once state 6 is left. On a locked slot the screen stays
		// and the loop simply ends, which the locked-game test relies on.
		for (int i = 0; i < 3 && cGame._state == 6; i++)
			game.tap(x, y);
	}

	/** Answers the first-play tutorial offer (yes/no 1) with No, if it comes, and waits for the bet screen. */
	private void toBet() {
		// Works in two steps, like reach(): it first accepts the bet (9), the tutorial offer or a
		// hint page; after the hint tap, only the bet or the offer.
		assertTrue(game.waitFor(() -> cGame._state == 9 || cGame._state == 8 && cGame.m_nYesNoId == 1
				|| cGame._state == 2 && cGame._loading_state == 3, 30000));
		if (cGame._state == 2)
			game.tap(160, 240);
		assertTrue(game.waitFor(() -> cGame._state == 9 || cGame._state == 8 && cGame.m_nYesNoId == 1, 30000));
		if (cGame._state == 8)
			game.tap(160, 275);
		reach(9);
	}

	/** Sets the career records as earlier play leaves them (unlocked / completed games per location), saved. */
	private void records(int[] unlocked, int[] completed, int money) {
		// Writes only the first six entries, one per location, so both arrays must hold at least
		// six.
		for (int i = 0; i < 6; i++) {
			cGame.m_aryGamesLockedFlag[i] = (byte) unlocked[i];
			cGame.m_aryGamesComletedFlag[i] = (byte) completed[i];
		}
		// Both the flags and the money are saved to their records, so a later reload or restart
		// sees these values.
		cGame.saveGamesFlag();
		cGame.m_nAccountMoney = money;
		cGame.saveAccountSettings();
	}

	/** Paris, Monte Carlo (slot 2), the lowest bet (100 for 4 cards), the owner's speech, dealt. */
	private void playMonteCarlo() {
		openMap();
		enterLocation();
		startGame(2);
		toBet();
		// The bottom-left button confirms the bet at position 0. State 17 is the owner's speech
		// and 23 is the game.
		game.tap(40, 465);
		reach(17);
		game.tap(160, 240);
		reach(23);
		assertTrue("dealt", game.waitFor(() -> cGame.m_nInGameState == 200, 30000));
		game.frames(5);
	}

	/**
	 * Moves three equal-rank pairs (of three ranks) of the dealt grid side by side at (0,0)-(1,0), (3,0)-(4,0) and
	 * (0,4)-(1,4) by swapping cells of m_GameField (the game's own field, a layout a deal can give).
	 */
	private int[][] threePairs() {
		// f is the live field, not a copy, so the swaps change the game itself.
		byte[][] f = cGame.m_GameField;
		int[][] cells = { { 0, 0 }, { 1, 0 }, { 3, 0 }, { 4, 0 }, { 0, 4 }, { 1, 4 } };
		int placed = 0;
		// Tries ranks 0 to 12 in order; each rank with at least two cards gives one pair, until
		// all six target cells are filled.
		for (int r = 0; r < 13 && placed < 6; r++) {
			java.util.List<int[]> same = new java.util.ArrayList<>();
			for (int x = 0; x < 5; x++)
				for (int y = 0; y < 5; y++)
					if (cGame.GetRank(f[x][y]) == r)
						same.add(new int[] { x, y });
			if (same.size() >= 2) { // one pair a rank, so no four of a kind comes in a row
				// the two cards, taken before a swap can move the second onto the first's old cell
				byte[] pair = { f[same.get(0)[0]][same.get(0)[1]], f[same.get(1)[0]][same.get(1)[1]] };
				for (int n = 0; n < 2; n++) {
					// find gets the card's cell as it is now. For example, with the pair at (2,0)
					// and (0,0), the first swap moves the second card to (2,0), and find then
					// looks it up there.
					int[] from = find(f, pair[n]), to = cells[placed++];
					byte t = f[to[0]][to[1]];
					f[to[0]][to[1]] = f[from[0]][from[1]];
					f[from[0]][from[1]] = t;
				}
			}
		}
		cGame.BackBufferUpdate();
		return cells;
	}

	/**
	 * Scans x then y and returns the first cell holding the card, or null when it is absent.
	 */
	private static int[] find(byte[][] f, byte card) {
		for (int x = 0; x < f.length; x++)
			for (int y = 0; y < f[x].length; y++)
				if (f[x][y] == card)
					return new int[] { x, y };
		return null;
	}

	/** Removes the Monte Carlo pair at cells[2p], cells[2p+1] by tapping the two cards. */
	private void removePair(int[][] cells, int p) {
		for (int n = 0; n < 2; n++) {
			int[] c = cells[2 * p + n];
			boolean first = n == 0;
			// Cell (x, y) maps to the screen point 70 + 46x + 20, 75 + 71y + 30, so cell (1,4) is
			// tapped at (136, 389).
			game.tap(70 + 46 * c[0] + 20, 75 + 71 * c[1] + 30);
			// the chosen card becomes the selection; the second one removes the pair
			assertTrue("card " + c[0] + "," + c[1], game.waitFor(() -> cGame._state != 23 || cGame.m_nInGameState == 200 && (first
					? cGame.m_nSelectedCardX == c[0] && cGame.m_nSelectedCardY == c[1] : cGame.m_GameField[c[0]][c[1]] == 0), 15000));
		}
		assertEquals(0, cGame.m_GameField[cells[2 * p][0]][cells[2 * p][1]]);
	}

	/** House icon, in-game menu row, yes. */
	private void menuRowYes(int row) {
		game.tap(20, 20);
		reach(105);
		// Rows are 50 px tall from y 108 and are tapped at their middle: row 1 at 183, row 5 at
		// 383.
		game.tap(160, 108 + 50 * row + 25);
		reach(8);
		game.tap(160, 236);
	}

	/** From Paris's games: starts slot 5 (Memory), declines the tutorial, waits until its cards are down. */
	private void playMemory() {
		openMap();
		enterLocation();
		startGame(5);
		// Makes up to six rounds. Each waits for Memory's play (state 32, in-game 200), a dialog,
		// state 109 or a hint page, and taps (160, 275) on anything but the game; on the tutorial
		// offer that tap answers No.
		for (int i = 0; i < 6 && !(cGame._state == 32 && cGame.m_nInGameState == 200); i++) {
			assertTrue(game.waitFor(() -> cGame._state == 32 && cGame.m_nInGameState == 200 || cGame._state == 8
					|| cGame._state == 109 || cGame._state == 2 && cGame._loading_state == 3, 30000));
			if (cGame._state != 32)
				game.tap(160, 275);
		}
		assertEquals(32, cGame.m_nCurrentGame);
	}

	/** Taps a Memory card at grid (x, y) until it is face up (a tap while the hand still ends its last move is not taken). */
	private void flip(int x, int y) {
		for (int i = 0; i < 3; i++) {
			game.tap(70 + 46 * x + 20, 75 + 71 * y + 30);
			// A cell of 0 also counts, because a pair that has been taken away leaves 0.
			if (game.waitFor(() -> cGame.IsCardVisible(cGame.m_GameField[x][y]) || cGame.m_GameField[x][y] == 0, 3000))
				return;
		}
		throw new AssertionError("card " + x + "," + y + " not turned");
	}

	/** From Paris's games: starts slot 3 (Fortune Telling), past its riddle dialog, skips the shuffle, waits for the pick. */
	private void playFortune() {
		openMap();
		enterLocation();
		startGame(3);
		// State 109 comes first and is tapped past; in state 33, the bottom-left tap skips the
		// shuffle.
		reach(109);
		game.tap(160, 240);
		reach(33);
		game.tap(40, 465);
		assertTrue("dealt and mixed", game.waitFor(() -> cGame.m_nReplaceCount == 4 && cGame.m_nInGameState == 200, 60000));
	}

	/** Picks the Fortune card at (x, y): the first tap brings the hand, the second picks. */
	private void pick(int x, int y) {
		// Cells are 61 px apart from x 79 and 71 px apart from y 146, tapped 28 and 32 px inside,
		// so cell (1,1) is tapped at (168, 249).
		int px = 79 + 61 * x + 28, py = 146 + 71 * y + 32;
		// The hand is brought only when the cursor is elsewhere, so a card already under the
		// cursor takes a single tap.
		if (cGame.m_nCursorX != x || cGame.m_nCursorY != y) {
			game.tap(px, py);
			assertTrue(game.waitFor(() -> cGame.m_nInGameState == 200 && cGame.m_nCursorX == x && cGame.m_nCursorY == y, 10000));
		}
		game.tap(px, py);
		// Leaving state 33 also ends the wait, because the last pick ends the game.
		assertTrue(game.waitFor(() -> cGame.IsCardVisible(cGame.m_GameField[x][y]) || cGame._state != 33, 10000));
	}

	/** Grid cells of the Fortune field holding a Joker (jokers) or not. */
	private java.util.List<int[]> fortuneCells(boolean jokers) {
		java.util.List<int[]> cells = new java.util.ArrayList<>();
		// Scans only a 3x2 grid. Comparing the test to jokers keeps the jokers when it is true and
		// every other card when it is false.
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 2; y++)
				if ((cGame.GetRank(cGame.m_GameField[x][y]) == 14) == jokers)
					cells.add(new int[] { x, y });
		return cells;
	}

	@Test
	public void openWorldTourShowsInfoOnceAndUnlocksParis() {
		boot();
		game.tap(160, 150);
		assertTrue("first-time info", game.waitState(15, 10000));
		// The first entry sets game type 1 and marks the info as seen in setting 2.
		assertEquals(1, cGame.m_nGameType);
		assertEquals(1, cGame.m_aryGlobalSettings[2]);
		game.tap(160, 240);
		reach(7);
		assertEquals("cursor on Paris", 3, cGame.m_nMapCursorPosition);
		assertEquals(0, cGame.m_nLocationIndex);
		assertFalse(cGame.isLocationLocked(0));
		assertTrue(cGame.isLocationLocked(1));
	}
	@Test
	public void keysAndTapsMoveTheCursorAroundTheMap() {
		boot();
		openMap();
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// After each move the check waits for m_nMapState to return to 0 before reading the
		// cursor.
		assertTrue(game.waitFor(() -> cGame.m_nMapState == 0, 5000));
		assertEquals(4, cGame.m_nMapCursorPosition);
		assertEquals("Moscow", 2, cGame.m_nLocationIndex);
		// (57, 183) lies 20 px inside the city drawn at (37, 163).
		game.tap(37 + 20, 163 + 20);
		assertTrue(game.waitFor(() -> cGame.m_nMapState == 0, 5000));
		assertEquals("tapped city 0", 0, cGame.m_nMapCursorPosition);
		assertEquals("Rio", 3, cGame.m_nLocationIndex);
		game.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(game.waitFor(() -> cGame.m_nMapState == 0, 5000));
		assertEquals("wraps to the last city", 5, cGame.m_nMapCursorPosition);
		assertEquals(cGame.m_nMapCursorNewX, cGame.m_nMapCursorX);
	}

	@Test
	public void enterParisShowsItsIntroOnceThenItsGames() {
		boot();
		openMap();
		game.tap(160, 280);
		reach(16);
		// The first argument only labels a failure with the TEXT class name.
		assertEquals(TEXT.class.getSimpleName(), GLLib.Text_GetString(675), cGame.m_sIngameMessage);
		game.tap(160, 240);
		assertEquals("second page", GLLib.Text_GetString(676), cGame.m_sIngameMessage);
		game.tap(160, 240);
		reach(6);
		assertEquals(0, cGame.m_nLocationIndex);
		// Bit 0 of setting 5 is set once the intro has been shown.
		assertEquals(1, cGame.m_aryGlobalSettings[5] & 1);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(7);
		// The one-element array lets the lambda record a state 16 seen at any poll, and |= keeps
		// it true once it is set.
		boolean[] intro = { false };
		game.tap(160, 280);
		assertTrue(game.waitFor(() -> (intro[0] |= cGame._state == 16) || cGame._state == 2 && cGame._loading_state == 3, 30000));
		game.tap(160, 240);
		assertTrue(game.waitFor(() -> (intro[0] |= cGame._state == 16) || cGame._state == 6, 30000));
		assertFalse("no intro the second time", intro[0]);
	}

	@Test
	public void backLeavesTheMapForTheMainMenu() {
		boot();
		openMap();
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
	}

	@Test
	public void browseTheEightGamesOfParis() {
		boot();
		openMap();
		enterLocation();
		assertEquals(0, cGame.m_nChooseGameButtonPos);
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		// Positions run 0 to 7 over two rows of four: right adds 1, down adds 4 (1 to 5), and
		// right from 7 wraps to 0.
		assertEquals(1, cGame.m_nChooseGameButtonPos);
		game.key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("down a row", 5, cGame.m_nChooseGameButtonPos);
		// Taps column 3 of row 1, which is slot 7.
		game.tap(18 + 74 * 3 + 28, 74 + 93 + 28);
		assertEquals(7, cGame.m_nChooseGameButtonPos);
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals("wraps", 0, cGame.m_nChooseGameButtonPos);
		assertTrue(cGame.isGameLocked(0, 7));
		assertFalse(cGame.isGameLocked(0, 2));
	}

	@Test
	public void startMonteCarloInParisGoesToTheBet() {
		boot();
		openMap();
		enterLocation();
		startGame(2);
		toBet();
		assertEquals(23, cGame.m_nCurrentGame);
		assertEquals("table ware of game 23", 3, cGame.m_nTableWareFrame >> 1);
		assertEquals(1, cGame.m_tutorialRunData[3]);
	}

	@Test
	public void backLeavesTheLocationForTheMap() {
		boot();
		openMap();
		enterLocation();
		game.key(KeyEvent.KEYCODE_BACK);
		reach(7);
	}

	@Test
	public void placeABetHearTheOwnerAndPlay() {
		boot();
		openMap();
		enterLocation();
		startGame(2);
		toBet();
		assertEquals(0, cGame.m_nBetPos);
		// Right (280, 300) raises the position by one and left (40, 300) lowers it. From 2, three
		// lowers go to 1, then 0, and stay at 0.
		game.tap(280, 300);
		assertEquals("plus", 1, cGame.m_nBetPos);
		assertEquals(150, cGame.m_nPlayerBet);
		assertEquals(8, cGame.m_nCardsForBet);
		game.tap(280, 300);
		game.tap(40, 300);
		game.tap(40, 300);
		game.tap(40, 300);
		assertEquals("minus stops at 0", 0, cGame.m_nBetPos);
		// Back to position 1 (150, 8 cards) before confirming, as the later checks expect.
		game.tap(280, 300);
		game.tap(40, 465);
		reach(17);
		int speech = cGame.m_nCharacterMess;
		assertTrue(speech == 689 || speech == 690);
		game.tap(160, 240);
		reach(23);
		assertTrue("dealt", game.waitFor(() -> cGame.m_nInGameState == 200, 30000));
		assertEquals(150, cGame.m_nPlayerBet);
		assertEquals(8, cGame.m_nCardsForBet);
		assertEquals(2000, cGame.m_nAccountMoney);
	}
	@Test
	public void secureTheBetWithFourCardsInMonteCarlo() {
		boot();
		playMonteCarlo();
		int[][] cells = threePairs();
		// After the first pair (2 cards) the bet is not yet secured. The second pair makes 4
		// stored cards, the lowest bet's 4.
		removePair(cells, 0);
		assertFalse(cGame.isBetSecured);
		removePair(cells, 1);
		reach(109);
		assertTrue(cGame.isBetSecured);
		assertEquals(4, cGame.m_nCardsStored);
		game.tap(160, 240);
		reach(23);
	}

	@Test
	public void threePairsWithoutTheDeckEarnTwoAchievements() {
		boot();
		playMonteCarlo();
		int[][] cells = threePairs();
		removePair(cells, 0);
		removePair(cells, 1);
		reach(109);
		game.tap(160, 240);
		reach(23);
		removePair(cells, 2);
		reach(107);
		assertEquals("remove 6 as a combo, remove 6 without the deck", 2, cGame.m_nBonus_achivBronze);
		assertEquals(1, cGame.m_nIMStackPos);
		cGame.bonusLoad();
		// 128 | 256 is bits 7 and 8, one for each of the two achievements counted above.
		assertEquals("saved bnsname", 128 | 256, cGame.m_bonusPrize[3]);
		assertTrue(cGame.rsOpen("bnr3") != null);
		game.tap(160, 240);
		game.tap(160, 240);
		reach(23);
	}

	/** Monte Carlo with two pairs removed (the bet secured), then "End game" to the owner's speech. */
	private void secureThenEndMonteCarlo() {
		playMonteCarlo();
		int[][] cells = threePairs();
		removePair(cells, 0);
		removePair(cells, 1);
		reach(109);
		game.tap(160, 240);
		reach(23);
		menuRowYes(1);
		reach(17);
	}

	@Test
	public void summaryPaysTheSecuredBetAndThePrize() {
		boot();
		secureThenEndMonteCarlo();
		assertTrue(cGame.m_nCharacterMess >= 705 && cGame.m_nCharacterMess < 711);
		game.tap(160, 240);
		reach(10);
		assertEquals(100, cGame.m_nPlayerBet);
		// 40 is 10 a card for the 4 stored cards; with the 100 bet returned the total is 140, and
		// 2000 + 140 = 2140.
		assertEquals("10 a card x 4", 40, cGame.m_nBonus_gamePrize);
		assertEquals(140, cGame.m_nBonus_totalPrize);
		assertEquals(2140, cGame.m_nAccountMoney);
		assertTrue(cGame.isGameCompleted(2, 0));
		game.tap(160, 240);
		reach(6);
		// Reloading from the record shows that the summary saved the new amount.
		cGame.loadAccountSettings();
		assertEquals("saved money", 2140, cGame.m_nAccountMoney);
	}

	@Test
	public void completingTheThirdGameUnlocksFortuneAndMiami() {
		boot();
		// Paris has slots 0 to 2 unlocked (7) and slots 0 to 1 completed (3), so Monte Carlo in
		// slot 2 becomes the third completion.
		records(new int[] { 7, 0, 0, 0, 0, 0 }, new int[] { 3, 0, 0, 0, 0, 0 }, 2000);
		secureThenEndMonteCarlo();
		game.tap(160, 240);
		reach(109);
		assertEquals("Miami unlocked", 7, cGame.m_aryGamesLockedFlag[1]);
		// Settings 0 and 1 hold the location and slot of the pending unlock.
		assertEquals("pending unlock: Paris slot 3", 0, cGame.m_aryGlobalSettings[0]);
		assertEquals(3, cGame.m_aryGlobalSettings[1]);
		game.tap(160, 240);
		reach(10);
		game.tap(160, 240);
		reach(6);
		assertTrue("unlock animation ends", game.waitFor(() -> cGame.m_aryGlobalSettings[0] == -1, 20000));
		// the game thread saves the flags just after it clears the pending unlock
		assertTrue(game.waitFor(() -> cGame.rsOpen("glk") != null && cGame.rsOpen("glk")[0] == 15, 5000));
		// The second byte of glk holds Miami's unlocked flags, also saved as 7.
		assertEquals(7, cGame.rsOpen("glk")[1]);
	}

	@Test
	public void theLastCareerGameBringsTheCupThenCredits() {
		boot();
		// Everything is unlocked (255) and completed, except that Paris's 0xFB lacks bit 2, Monte
		// Carlo's slot. Ending that game completes the tour.
		records(new int[] { 255, 255, 255, 255, 255, 255 }, new int[] { 0xFB, 255, 255, 255, 255, 255 }, 2000);
		secureThenEndMonteCarlo();
		game.tap(160, 240);
		reach(10);
		assertTrue(cGame.isShowCup);
		game.tap(160, 240);
		reach(222);
		// Center is pressed once the cup has landed, then again on state 19 to reach the menu.
		assertTrue("the cup has landed", game.waitFor(() -> cGame.m_nGameSolvedState == 5, 30000));
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		reach(19);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		reach(3);
	}

	@Test
	public void resumeTheSavedCareerGame() {
		boot();
		playMonteCarlo();
		int[][] cells = threePairs();
		removePair(cells, 0);
		byte[][] field = cGame.m_GameField.clone();
		for (int i = 0; i < field.length; i++)
			field[i] = field[i].clone();
		// Row 5 of the in-game menu leads to dialog 15, where Yes saves the game before the main
		// menu.
		menuRowYes(5);
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 15, 10000));
		game.tap(160, 236);
		reach(3);
		// Stopping and booting again gives a new run on the same records.
		game.stop();
		boot();
		game.tap(160, 150);
		assertTrue("load game?", game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 16, 20000));
		game.tap(160, 236);
		reach(23);
		assertTrue(game.waitFor(() -> cGame.m_nInGameState == 200, 20000));
		// One pair was removed before the save, so 2 cards are stored, with the bet still 100 for
		// 4 cards.
		assertEquals(2, cGame.m_nCardsStored);
		assertEquals(100, cGame.m_nPlayerBet);
		assertEquals(4, cGame.m_nCardsForBet);
		for (int i = 0; i < field.length; i++)
			assertTrue(java.util.Arrays.equals(field[i], cGame.m_GameField[i]));
	}

	@Test
	public void abortTheSavedCareerGameLosesTheBet() {
		boot();
		playMonteCarlo();
		menuRowYes(5);
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 15, 10000));
		game.tap(160, 236);
		reach(3);
		// No restart here: dialog 16 offers the saved game within the same run.
		game.tap(160, 150);
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 16, 20000));
		// No aborts the game and loses the bet: the summary shows -100, and 2000 - 100 = 1900.
		game.tap(160, 275);
		reach(10);
		assertEquals(-100, cGame.m_nPlayerBet);
		assertEquals(1900, cGame.m_nAccountMoney);
		game.tap(160, 240);
		reach(7);
		byte[] save = cGame.rsOpen("sc_car");
		// Either null or a first byte other than 1 means there is no saved career game.
		assertTrue("save cleared", save == null || save[0] != 1);
	}
	@Test
	public void memoryPlayedToTheEndPaysTheJackpot() {
		boot();
		// 7 | 1 << 5 is 39: slots 0 to 2 and Memory's slot 5 are unlocked.
		records(new int[] { 7 | 1 << 5, 0, 0, 0, 0, 0 }, new int[6], 2000);
		playMemory();
		byte[][] f = cGame.m_GameField;
		int[] cards = new int[16];
		// Reads the field as 16 cards, index a at column a / 4 and row a % 4; for example, a = 6
		// is (1, 2).
		for (int a = 0; a < 16; a++)
			cards[a] = f[a / 4][a % 4];
		for (int a = 0; a < 16; a++)
			for (int b = a + 1; b < 16; b++)
				if (cards[a] != 0 && cards[a] == cards[b]) {
					cards[a] = cards[b] = 0;
					flip(a / 4, a % 4);
					flip(b / 4, b % 4);
					int x = b / 4, y = b % 4;
					assertTrue("pair removed", game.waitFor(() -> cGame.m_GameField[x][y] == 0 && cGame.m_nInGameState == 200
							|| cGame._state != 32, 10000));
				}
		assertTrue("won", game.waitFor(() -> cGame._state == 223 || cGame._state == 141, 20000));
		assertEquals(16, cGame.m_nCardsStored);
		assertTrue("the falling cards end by themselves", game.waitState(141, 60000));
		game.frames(3);
		// With location 0, the message's 2000 + 2000 x location comes to 2000.
		assertEquals("jackpot 2000 + 2000 x location", 2000, cGame.m_nBonus_jackpot);
		assertTrue(cGame.isGameCompleted(5, 0));
		assertEquals("Memory unlocks slot 6", 6, cGame.m_aryGlobalSettings[1]);
		game.tap(160, 240);
		reach(17);
		game.tap(160, 240);
		reach(10);
		// The jackpot of 2000 added to the starting 2000 gives 4000.
		assertEquals(4000, cGame.m_nAccountMoney);
	}

	@Test
	public void fortuneTellingPlayedToTheEndGivesARiddleAndAFortune() {
		boot();
		// 255 unlocks every slot of Paris, Fortune's slot 3 included.
		records(new int[] { 255, 0, 0, 0, 0, 0 }, new int[6], 2000);
		playFortune();
		java.util.List<int[]> cards = fortuneCells(false);
		assertEquals("four cards, two jokers", 4, cards.size());
		pick(cards.get(0)[0], cards.get(0)[1]);
		pick(cards.get(1)[0], cards.get(1)[1]);
		reach(109);
		assertTrue(cGame.isGameCompleted(3, 0));
		game.tap(160, 240);
		reach(109);
		int riddle = cGame.m_nRiddleIndex[0];
		assertTrue("a riddle of Paris's first games", riddle >= 0 && riddle < 6);
		assertEquals(riddle, cGame.rsOpen("rdi")[0]);
		game.tap(160, 240);
		// Dialog 3 follows the riddle, and it is answered Yes at (160, 236).
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 3, 10000));
		game.tap(160, 236);
		reach(109);
		game.tap(160, 240);
		reach(6);
	}

	@Test
	public void theRiddleIsAnsweredByTheGameItNames() {
		boot();
		records(new int[] { 255, 0, 0, 0, 0, 0 }, new int[6], 2000);
		// as the end of Fortune Telling leaves it: riddle 4, which names Monte Carlo in Paris
		cGame.m_nRiddleIndex[0] = 4;
		cGame.saveGamesFlag();
		openMap();
		enterLocation();
		startGame(2);
		reach(109);
		assertEquals(GLLib.Text_GetString(284), cGame.m_sIngameMessage);
		assertEquals(2000, cGame.m_nBonus_riddle);
		// 2 in m_aryRiddlesFlag marks the riddle solved; the next test shows that an open riddle
		// keeps 1.
		assertEquals("solved", 2, cGame.m_aryRiddlesFlag[4]);
		// -1 in rdi means no riddle is pending.
		assertEquals(-1, cGame.rsOpen("rdi")[0]);
		game.tap(160, 240);
		toBet();
		assertEquals(2000, cGame.m_nBonus_riddle);
	}

	// ---- rules and error paths the jobs rest on ----

	@Test
	public void lockedLocationsAndGamesDoNotOpen() {
		boot();
		openMap();
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(game.waitFor(() -> cGame.m_nMapState == 0, 5000));
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		// run(1000) gives the game time to act on the key, yet the state must still be the map.
		game.run(1000);
		assertEquals("Moscow is locked", 7, cGame._state);
		game.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(game.waitFor(() -> cGame.m_nMapState == 0, 5000));
		enterLocation();
		// With the fresh flags of 7 (slots 0 to 2), slots 7 and 3 are locked, so neither tap
		// leaves state 6.
		startGame(7);
		startGame(3);
		game.run(1000);
		assertEquals(6, cGame._state);
	}

	@Test
	public void fortuneIsRefusedWhileARiddleIsPending() {
		boot();
		records(new int[] { 255, 0, 0, 0, 0, 0 }, new int[6], 2000);
		// A pending riddle keeps slot 3 from starting, even though all of Paris is unlocked.
		cGame.m_nRiddleIndex[0] = 0;
		cGame.saveGamesFlag();
		openMap();
		enterLocation();
		startGame(3);
		game.run(1000);
		assertEquals(6, cGame._state);
	}

	@Test
	public void aRiddleAnsweredByAnotherGameIsLost() {
		boot();
		// Riddle 0 is pending while Monte Carlo is played instead: the riddle is dropped (-1) with
		// no bonus, and its flag stays 1.
		cGame.m_nRiddleIndex[0] = 0;
		cGame.saveGamesFlag();
		openMap();
		enterLocation();
		startGame(2);
		reach(109);
		assertEquals(GLLib.Text_GetString(285), cGame.m_sIngameMessage);
		assertEquals(0, cGame.m_nBonus_riddle);
		assertEquals("still open", 1, cGame.m_aryRiddlesFlag[0]);
		assertEquals(-1, cGame.m_nRiddleIndex[0]);
	}

	@Test
	public void withoutTheFeeMiamiRefusesAndParisTopsUpThenTheBetRefuses() {
		boot();
		// Paris and Miami are unlocked, with only 150 money.
		records(new int[] { 7, 7, 0, 0, 0, 0 }, new int[6], 150);
		openMap();
		// Two left moves from Paris reach Miami (location 1).
		game.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(game.waitFor(() -> cGame.m_nMapState == 0, 5000));
		game.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertTrue(game.waitFor(() -> cGame.m_nMapState == 0, 5000));
		assertEquals("Miami", 1, cGame.m_nLocationIndex);
		enterLocation();
		startGame(0);
		reach(109);
		assertEquals(GLLib.Text_GetString(586), cGame.m_sIngameMessage);
		game.tap(160, 240);
		reach(6);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(7);
		// Set directly in memory and not saved, so only the running game sees 40.
		cGame.m_nAccountMoney = 40;
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(game.waitFor(() -> cGame.m_nMapState == 0, 5000));
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(game.waitFor(() -> cGame.m_nMapState == 0, 5000));
		enterLocation();
		startGame(2);
		// Starting a Paris game with 40 raises the money to 50, and the same refusal message as
		// Miami's follows.
		assertEquals("Paris tops up", 50, cGame.m_nAccountMoney);
		assertTrue(game.waitFor(() -> cGame._state == 109 || cGame._state == 8 || cGame._state == 2 && cGame._loading_state == 3, 30000));
		if (cGame._state == 2)
			game.tap(160, 240);
		if (game.waitFor(() -> cGame._state == 8, 3000))
			game.tap(160, 275);
		reach(109);
		assertEquals(GLLib.Text_GetString(586), cGame.m_sIngameMessage);
		game.tap(160, 240);
		reach(6);
	}

	@Test
	public void theBetStepsOnlyToWhatTheMoneyCoversAndBackAsks() {
		boot();
		records(new int[] { 7, 0, 0, 0, 0, 0 }, new int[6], 150);
		openMap();
		enterLocation();
		startGame(2);
		toBet();
		game.tap(280, 300);
		game.tap(280, 300);
		// With 150 the second plus is refused, because position 1 already costs 150, as placeABet
		// shows.
		assertEquals("150 covers position 1 only", 1, cGame.m_nBetPos);
		game.key(KeyEvent.KEYCODE_BACK);
		// Back asks with dialog 10, and Yes returns to the games.
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 10, 10000));
		game.tap(160, 236);
		reach(6);
	}

	@Test
	public void aLostBetLeavingTooLittleMoneyGives500AtTheSummary() {
		boot();
		// 100 is exactly the lowest bet, so losing it leaves 0.
		records(new int[] { 7, 0, 0, 0, 0, 0 }, new int[6], 100);
		playMonteCarlo();
		menuRowYes(1);
		reach(17);
		assertTrue("owner's speech for a lost bet", cGame.m_nCharacterMess >= 711);
		game.tap(160, 240);
		reach(10);
		assertEquals(0, cGame.m_nAccountMoney);
		assertFalse(cGame.isGameCompleted(2, 0));
		game.tap(160, 240);
		// The tap after the summary adds 500 to the empty account.
		assertEquals(500, cGame.m_nAccountMoney);
		assertEquals(GLLib.Text_GetString(598), cGame.m_sIngameMessage);
		game.tap(160, 240);
		reach(6);
	}

	@Test
	public void aJokerInFortuneTellingOffersAnotherGameAndCompletesNothing() {
		boot();
		records(new int[] { 255, 0, 0, 0, 0, 0 }, new int[6], 2000);
		playFortune();
		// A joker is picked first, then a card; dialog 4 follows, and No returns to the games.
		int[] joker = fortuneCells(true).get(0), card = fortuneCells(false).get(0);
		pick(joker[0], joker[1]);
		pick(card[0], card[1]);
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 4, 10000));
		assertFalse(cGame.isGameCompleted(3, 0));
		game.tap(160, 275);
		reach(6);
	}

	@Test
	public void memoryIsLostWhenItsTimeRunsOut() {
		boot();
		records(new int[] { 7 | 1 << 5, 0, 0, 0, 0, 0 }, new int[6], 2000);
		playMemory();
		// Set directly so that the time runs out, which leads to state 140 with no jackpot.
		cGame.m_nPlayedTime = 500;
		reach(140);
		assertEquals(GLLib.Text_GetString(269), cGame.m_sIngameMessage);
		assertEquals(0, cGame.m_nBonus_jackpot);
		assertFalse(cGame.isGameCompleted(5, 0));
	}
}
