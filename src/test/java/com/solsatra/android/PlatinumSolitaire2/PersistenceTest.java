/*
 * Drives the game through GameRun taps and keys, and reads cGame's static fields to check that
 * these survive a restart: settings, statistics, unlocks, riddles, a saved game, the tutorial
 * flag, achievements and the diary. Every test begins at the main menu (state 3) through boot().
 * restart() stops the run and boots again, so whatever a test finds afterwards came back from the
 * record stores. The helpers chain in play order: instantList reaches the game list, playSolitaire
 * deals a game, and leaveGame returns to the menu. tearDown stops the run and restores the default
 * time zone, which the diary test changes.
 */
package com.solsatra.android.PlatinumSolitaire2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * What the game keeps in its record stores. Each test writes a record on the user's
 * path, starts the game again as a new process on the same files, and looks for it restored.
 */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersistenceTest {
	final GameRun game = new GameRun();
	/**
	 * Captured when the instance is built, before the test body runs, so tearDown can restore the
	 * default the test found.
	 */
	final TimeZone zone = TimeZone.getDefault();

	@Before
	public void boot() {
		toMainMenu();
	}

	@After
	public void tearDown() {
		game.stop();
		TimeZone.setDefault(zone);
	}

	private void toMainMenu() {
		game.start();
		// State 5 is the splash, and the tap leaves it for state 3. The long timeout covers the
		// first data load.
		assertTrue(game.waitState(5, 30000));
		game.tap(160, 240);
		assertTrue(game.waitState(3, 10000));
		game.frames(10);
	}

	private void restart() {
		game.stop();
		toMainMenu();
	}

	/** Taps (x, y) until the state leaves from (a first tap may only move the highlight). */
	private void confirm(int from, int x, int y) {
		// Makes at most three taps, stopping as soon as the state differs from from, and waits up
		// to one second after each. If the state never changes, the method returns without failing
		// and the caller's next wait reports it.
		for (int i = 0; i < 3 && cGame._state == from; i++) {
			game.tap(x, y);
			game.waitFor(() -> cGame._state != from, 1000);
		}
	}

	/**
	 * Taps until state to is reached and settled (info screens, hint pages, speeches), or a Yes/No
	 * dialog opens.
	 */
	private void tapUntil(int to, int x, int y) {
		// Done is either the target state with _sub_state 1 or any Yes/No dialog (state 8). A
		// dialog therefore ends the taps instead of being tapped through.
		java.util.function.BooleanSupplier done = () -> cGame._state == to && cGame._sub_state == 1 || cGame._state == 8;
		for (int i = 0; i < 20 && !done.getAsBoolean(); i++)
			if (!game.waitFor(done, 3000))
				game.tap(x, y);
		assertTrue(done.getAsBoolean());
		game.frames(5);
	}

	/** Main menu row 1 (Instant Play) to the list of games, past its info screen. */
	private void instantList() {
		confirm(3, 150, 200);
		// Row 1 may open the info screen (15), go straight to the list (1), or open a dialog (8),
		// as when a saved game is offered. Only state 15 is tapped past here.
		assertTrue(game.waitFor(() -> cGame._state == 15 || cGame._state == 1 || cGame._state == 8, 30000));
		game.frames(5);
		if (cGame._state == 15)
			tapUntil(1, 160, 240);
	}

	/** From the list, Solitaire in normal mode, declining the tutorial the first time. */
	private void playSolitaire() {
		confirm(1, 46, 102);
		assertTrue(game.waitState(18, 10000));
		game.frames(5);
		confirm(18, 40, 465);
		// The trailing check also accepts a hint page (state 2) that is still showing after the
		// wait, so the loop below can tap through every such page.
		assertTrue(game.waitFor(() -> cGame._state == 20 || cGame._state == 8, 60000) || cGame._state == 2);
		while (cGame._state == 2)
			tapUntil(20, 160, 440);
		// The first game brings the tutorial offer (dialog id 1); later games go straight to
		// m_nInGameState 200.
		game.waitFor(() -> cGame._state == 8 || cGame.m_nInGameState == 200, 30000);
		assertTrue("state " + cGame._state + "/" + cGame._sub_state + " in game " + cGame.m_nInGameState,
				cGame._state == 8 || cGame.m_nInGameState == 200);
		if (cGame._state == 8) {
			assertEquals("tutorial offer", 1, cGame.m_nYesNoId);
			// (160, 275) is No in these dialogs and (160, 236) is Yes, as leaveGame's save choice
			// shows.
			game.tap(160, 275);
		}
		assertTrue(game.waitFor(() -> cGame._state == 20 && cGame.m_nInGameState == 200, 30000));
	}

	/** House icon, Go to main menu, Yes, then Save Game? yes or no. */
	private void leaveGame(boolean save) {
		game.tap(20, 20);
		assertTrue(game.waitState(105, 5000));
		game.frames(5);
		game.tap(160, 383);
		// Each dialog is told apart by m_nYesNoId: 9 asks to go to the main menu, and 15 asks
		// whether to save.
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 9, 5000));
		game.frames(5);
		game.tap(160, 236);
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 15, 5000));
		game.frames(5);
		game.tap(160, save ? 236 : 275);
		assertTrue(game.waitState(3, 30000));
		game.frames(5);
	}

	@Test
	public void settingsAndSeenInfoScreensAreRestored() {
		// The row at y 345 leads to state 110, where the Owner row is tapped.
		confirm(3, 150, 345);
		assertTrue(game.waitState(110, 10000));
		game.frames(5);
		// no info screen seen yet: four rows, Owner second (186..236)
		game.tap(160, 211);
		assertEquals("owner off", 0, cGame.m_aryGlobalSettings[6]);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(3, 10000));
		// After Back, the stored cfg record must already hold the value in index 6.
		assertEquals(0, cGame.rsOpen("cfg")[6]);
		// Visiting Instant Play sets the seen flag in setting 3, which the restart must bring
		// back.
		instantList();
		restart();
		assertEquals("owner", 0, cGame.m_aryGlobalSettings[6]);
		assertEquals("instant info seen", 1, cGame.m_aryGlobalSettings[3]);
		assertTrue("diary info not seen", cGame.m_aryGlobalSettings[4] <= 0);
		// With the info screen marked seen, row 1 now goes straight to the list (state 1).
		confirm(3, 150, 200);
		assertTrue(game.waitState(1, 30000));
	}

	@Test
	public void statisticsAndPlayTimeAreRestored() {
		// Read before playing: Instant Play must leave the money the same after the restart.
		int money = cGame.m_nAccountMoney;
		instantList();
		playSolitaire();
		assertEquals("played once", 1, cGame.m_nAccountStats[0][1]);
		// Waits until m_nPlayedTime reaches 1000, the message's one second, so at least 1 is added
		// to the account time.
		assertTrue("a second played", game.waitFor(() -> cGame.m_nPlayedTime >= 1000, 15000));
		// Leaves without saving the game.
		leaveGame(false);
		int time = cGame.m_nAccountGameTime;
		assertTrue("time counted", time >= 1);
		restart();
		assertEquals(1, cGame.m_nAccountStats[0][1]);
		assertEquals(time, cGame.m_nAccountGameTime);
		assertEquals(money, cGame.m_nAccountMoney);
	}

	@Test
	public void unlocksCompletionsAndRiddlesAreRestored() {
		// games 0..2 of Paris completed as Destroy_Game completes a secured game, and a riddle
		// given as the Fortune end gives it
		cGame.m_nLocationIndex = 0;
		// m_nLocationIndex is set first because the completed games are counted in Paris's entry.
		for (int g = 0; g < 3; g++)
			cGame.completeGame(g);
		cGame.m_nRiddleIndex[0] = (byte) cGame.getFreeRiddleByNum(0);
		cGame.saveGamesFlag();
		byte[] locked = cGame.m_aryGamesLockedFlag.clone(), riddles = cGame.m_aryRiddlesFlag.clone();
		restart();
		assertArrayEquals(locked, cGame.m_aryGamesLockedFlag);
		// 7 is bits 0, 1 and 2, one bit for each of the completed games 0, 1 and 2.
		assertEquals(7, cGame.m_aryGamesComletedFlag[0]);
		assertArrayEquals(riddles, cGame.m_aryRiddlesFlag);
		assertTrue(cGame.m_nRiddleIndex[0] >= 0);
		// Completing game 2 leaves the unlock of game 3 pending in setting 1.
		assertEquals("pending unlock of game 3", 3, cGame.m_aryGlobalSettings[1]);
		// World Tour, Paris: the unlock animation ends and saves game 3 unlocked
		confirm(3, 150, 152);
		assertTrue(game.waitFor(() -> cGame._state == 15 || cGame._state == 7, 30000));
		if (cGame._state == 15)
			tapUntil(7, 160, 440);
		// Taps the selected city on the map, then tapUntil(6) passes the location's intro on the
		// way to its games.
		confirm(7, 161, 86);
		tapUntil(6, 160, 440);
		assertTrue(game.waitFor(() -> cGame.m_aryGlobalSettings[1] == -1, 20000));
		// 15 is the fresh 7 plus bit 3, so game 3 is now stored as unlocked.
		assertEquals(15, cGame.rsOpen("glk")[0]);
		// one of the four records missing: all four start afresh
		game.stop();
		cGame.rsClear("rdi");
		toMainMenu();
		assertEquals(7, cGame.m_aryGamesLockedFlag[0]);
		assertEquals(0, cGame.m_aryGamesLockedFlag[1]);
		assertEquals(0, cGame.m_aryGamesComletedFlag[0]);
		assertEquals(-1, cGame.m_nRiddleIndex[0]);
	}

	@Test
	public void aSavedGameIsOfferedAndResumed() {
		instantList();
		playSolitaire();
		// clone() of a two-dimensional array copies only the outer array, so each column is cloned
		// as well; otherwise later play would change the expected copy.
		byte[][] field = cGame.m_GameField.clone();
		for (int i = 0; i < field.length; i++)
			field[i] = field[i].clone();
		byte[] deck = cGame.m_Deck.clone();
		leaveGame(true);
		// Index 0 of sc_ins is 1 while a saved game exists; the tutorial test sees it fall to 0 on
		// abort.
		assertEquals("saved", 1, cGame.rsOpen("sc_ins")[0]);
		restart();
		instantList();
		// Dialog 16 offers the saved game, and Yes at y 236 loads it.
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 16, 10000));
		game.frames(5);
		game.tap(160, 236);
		// The wait ends only once the saved deck is in m_Deck, not just when play begins.
		assertTrue("the saved deck is back", game.waitFor(() -> cGame._state == 20 && cGame.m_nInGameState == 200
				&& java.util.Arrays.equals(deck, cGame.m_Deck), 60000));
		game.frames(5);
		for (int i = 0; i < field.length; i++)
			assertArrayEquals("column " + i, field[i], cGame.m_GameField[i]);
	}

	@Test
	public void theTutorialIsOfferedOnlyOnce() {
		instantList();
		playSolitaire();
		// Declining the offer in playSolitaire has written 1 to tut.
		assertEquals("declined", 1, cGame.rsOpen("tut")[0]);
		// closing the app keeps the game (ExitGame); the next start offers it, abort clears it
		restart();
		instantList();
		assertTrue(game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 16, 10000));
		game.frames(5);
		// No on dialog 16 aborts the saved game: the list (state 1) follows, and sc_ins is written
		// as 0.
		game.tap(160, 275);
		assertTrue(game.waitState(1, 10000));
		assertEquals("aborted", 0, cGame.rsOpen("sc_ins")[0]);
		game.frames(5);
		confirm(1, 46, 102);
		assertTrue(game.waitState(18, 10000));
		game.frames(5);
		confirm(18, 40, 465);
		// Hint pages are tapped through only while each one shows within two seconds.
		while (game.waitFor(() -> cGame._state == 2, 2000))
			tapUntil(20, 160, 440);
		assertTrue(game.waitFor(() -> cGame._state == 20 && cGame.m_nInGameState == 200 || cGame._state == 8, 30000));
		// A state 8 here would mean the tutorial was offered again.
		assertEquals("no tutorial offer", 20, cGame._state);
	}

	@Test
	public void achievementsAreRestored() {
		// an achievement of Golf, saved the way bonusProcess saves it (bonusSave) in a career game
		int current = cGame.m_nCurrentGame;
		cGame.bonusLoad();
		// Game type 1 with game 21 sets up a career Golf game without playing it, and
		// init_game_after_dlg fills m_bonusSystemCurrent for it.
		cGame.m_nGameType = 1;
		cGame.m_nCurrentGame = 21;
		cGame.init_game_after_dlg();
		short[] rest = cGame.m_bonusSystemCurrent.clone();
		// The changed copy stands as the table to be saved, and is compared after the restart.
		rest[0] = 0;
		cGame.m_bonusSystemCurrent = rest;
		// 1 << 3 is the prize bit that must come back in m_bonusPrize[1].
		cGame.bonusSave(1 << 3);
		// Puts back the game and its type, so nothing after this runs with the Golf set-up.
		cGame.m_nCurrentGame = current;
		cGame.m_nGameType = 0;
		restart();
		cGame.bonusLoad();
		assertEquals(1 << 3, cGame.m_bonusPrize[1]);
		cGame.m_nGameType = 1;
		cGame.m_nCurrentGame = 21;
		// The same set-up after the restart must now take its table from the saved record.
		cGame.init_game_after_dlg();
		assertArrayEquals("remaining table of the game", rest, cGame.m_bonusSystemCurrent);
		cGame.m_nCurrentGame = current;
		cGame.m_nGameType = 0;
	}

	@Test
	public void theDiaryKeepsYesterdaysGames() {
		// GMT-11:00 and, later, GMT+13:00 are 24 hours apart, so at any moment the second zone's
		// date is one day after the first's. That is why the restart under +13 reaches the next
		// day.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT-11:00"));
		// The diary the boot began is dated in the machine's zone, whose day may already be this
		// zone's next one; it begins again here.
		cGame.rsClear(cGame.DIARY_RMS_NAME);
		cGame.rsClear(cGame.DIARY_TODAY_RMS_NAME);
		restart();
		int day = cGame.m_nDate;
		instantList();
		playSolitaire();
		restart();
		assertEquals("same day: today's record is kept", day, cGame.m_nDate);
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+13:00"));
		restart();
		assertTrue("the next day", cGame.m_nDate != day);
		// The row at y 248 leads to state 100, past its info screen the first time; the later tap
		// there opens the diary (state 103).
		confirm(3, 150, 248);
		assertTrue(game.waitFor(() -> cGame._state == 15 || cGame._state == 100 && cGame._sub_state == 1, 30000));
		if (cGame._state == 15)
			tapUntil(100, 160, 240);
		confirm(100, 120, 144);
		assertTrue(game.waitState(103, 5000));
		game.frames(5);
		assertFalse("today: no game yet", cGame.m_sDiaryText.contains(GLLib.Text_GetString(TEXT.SHEET1_DIARY_PLAYED_TODAY)));
		// Left steps back one day, to the day the game was played.
		game.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(day, cGame.m_nCurrentDate);
		// The entry must be text 16, a colon and a newline, then the played-today text followed by
		// the count 1.
		assertTrue("yesterday's Solitaire", cGame.m_sDiaryText.contains(GLLib.Text_GetString(16) + ":\n" + GLLib.Text_GetString(TEXT.SHEET1_DIARY_PLAYED_TODAY) + "1"));
		assertNotNull(cGame.rsOpen("dr"));
	}
}
