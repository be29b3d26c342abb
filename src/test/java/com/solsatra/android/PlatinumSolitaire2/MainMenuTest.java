/*
 * Walks each main-menu entry end to end on a fresh game, using only taps and keys sent through the
 * view, then checks the static `cGame` fields and the record stores "cfg", "sc_ins", "sc_car",
 * "act" and "glk". The helpers turn a row or grid position into screen coordinates. `confirm`
 * repeats a tap because the first one may only move the highlight, and `reach` waits until a state
 * has passed its initialisation (sub-state 1). Some tests stop the game partway and boot it again
 * with `toMenu` to see what the record stores kept across the restart.
 */
package com.solsatra.android.PlatinumSolitaire2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Instant Play, Get more, Options, Help, Credits and leaving the game: each from the start of the
 * program, by taps and keys through the view. Main menu rows (with IGP, 7 rows from y 128) are at y 152 + 48 * row.
 */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {
	/**
	 * Main-menu row indices; with y = 152 + 48 × row, OPTIONS (4) is tapped at y 344.
	 */
	static final int INSTANT = 1, GET_MORE = 3, OPTIONS = 4, HELP = 5, CREDITS = 6;
	final GameRun game = new GameRun();

	@Before
	public void boot() {
		toMenu();
	}

	@After
	public void tearDown() {
		game.stop();
	}

	/** Starts the program and leaves the splash for the main menu. */
	private void toMenu() {
		game.start();
		assertTrue(game.waitState(5, 30000));
		// The tap leaves the splash (state 5) for the main menu, state 3; sub-state 1 means its
		// initialisation is over.
		game.tap(160, 240);
		assertTrue(game.waitFor(() -> cGame._state == 3 && cGame._sub_state == 1, 10000));
		game.frames(5);
	}

	/** Waits for state s past its initialisation. */
	private void reach(int s) {
		// The message names the state actually reached when the 30 s wait times out.
		assertTrue("state " + s + " (is " + cGame._state + ")", game.waitFor(() -> cGame._state == s && cGame._sub_state == 1, 30000));
		game.frames(3);
	}

	/** Taps (x, y) until the state leaves from (a first tap may only move the highlight). */
	private void confirm(int from, int x, int y) {
		// At most three taps, each waiting up to 1 s for the state to change; a miss is not
		// asserted here but shows up in the caller's next `reach`.
		for (int i = 0; i < 3 && cGame._state == from; i++) {
			game.tap(x, y);
			game.waitFor(() -> cGame._state != from, 1000);
		}
	}

	private void menu(int row) {
		confirm(3, 160, 152 + 48 * row);
	}

	/** Game button pos of the 4x3 choose-game grid, tapped until it is confirmed. */
	private void pickGame(int pos) {
		// Four columns 74 px apart from x 46 and rows 93 px apart from y 102; pos 6 is column 2,
		// row 1, tapped at (194, 195).
		confirm(1, 46 + 74 * (pos % 4), 102 + 93 * (pos / 4));
	}

	/**
	 * Main menu to the instant game list, through the first-time info screen if it comes, or to
	 * the question about a saved game (8) if there is one.
	 */
	private void openInstant() {
		menu(INSTANT);
		// A tap can lead to the info screen (15), the saved-game question (8) or the ready game
		// list (1).
		assertTrue(game.waitFor(() -> cGame._state == 15 || cGame._state == 8 || cGame._state == 1 && cGame._sub_state == 1, 30000));
		if (cGame._state == 15) {
			game.frames(3);
			game.tap(160, 240);
		}
		assertTrue(game.waitFor(() -> cGame._state == 8 || cGame._state == 1 && cGame._sub_state == 1, 30000));
		game.frames(3);
	}

	/** Left softkey (OK / NEXT). */
	private void softLeft() {
		// Bottom-left corner of the 320 × 480 layout the other taps assume.
		game.tap(40, 462);
	}

	/** From the setup screen (18): OK, the loading hint page, and "No" to the tutorial question. */
	private void startFromSetup(int gameState) {
		softLeft();
		passLoading();
		// Question 1 may or may not come within 3 s; a tap at y 275 answers No, as it does for the
		// saved-game question.
		if (game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == 1, 3000)) {
			game.frames(3);
			game.tap(160, 275);
		}
		reach(gameState);
		game.frames(20);
	}

	/** Through the loading state, tapping its hint page away if it shows one. */
	private void passLoading() {
		assertTrue(game.waitFor(() -> cGame._state == 2, 10000));
		// Loading state 3 is the hint page waiting for a tap; loading may instead finish on its
		// own within the 60 s.
		assertTrue(game.waitFor(() -> cGame._state != 2 || cGame._loading_state == 3, 60000));
		if (cGame._state == 2)
			game.tap(160, 240);
		assertTrue(game.waitFor(() -> cGame._state != 2, 5000));
	}

	/** An instant game of Solitaire (20), Normal mode, on location 0. */
	private void startInstantSolitaire() {
		openInstant();
		pickGame(0);
		reach(18);
		startFromSetup(20);
	}

	private static int savedGameId(byte[] record) {
		// Bytes 1 and 2 hold the game id high byte first, e.g. {1, 0, 20} gives 20.
		return (record[1] & 0xff) << 8 | record[2] & 0xff;
	}

	// ---------------------------------------------------------------------------------------------
	// Instant Play

	@Test
	public void instantPlayShowsItsInfoOnceThenTheGameList() {
		menu(INSTANT);
		reach(15);
		// Entering writes byte 3 of "cfg" as 1, so a second entry skips the info screen, as the
		// end of this test shows.
		assertEquals("info seen, kept", 1, cGame.rsOpen("cfg")[3]);
		game.tap(160, 240);
		reach(1);
		assertEquals("instant", 0, cGame.m_nGameType);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
		menu(INSTANT);
		reach(1);
	}

	@Test
	public void resumeGivesBackTheSavedInstantGame() {
		startInstantSolitaire();
		// Cloning a two-dimensional array shares its rows, so each column is cloned too so later
		// play cannot change the copy.
		byte[][] field = cGame.m_GameField.clone();
		for (int i = 0; i < field.length; i++)
			field[i] = field[i].clone();
		game.stop(); // leaving saves the unfinished game
		toMenu();
		openInstant();
		assertEquals("Yes/No 16 LOAD GAME", 8, cGame._state);
		assertEquals(16, cGame.m_nYesNoId);
		// y 236 answers Yes and reloads the saved game through the loading state.
		game.tap(160, 236);
		passLoading();
		reach(20);
		game.frames(10);
		assertEquals(0, cGame.m_nGameType);
		for (int i = 0; i < field.length; i++)
			assertArrayEquals("column " + i + " as saved", field[i], cGame.m_GameField[i]);
	}

	@Test
	public void abortClearsTheSavedInstantGame() {
		startInstantSolitaire();
		game.stop();
		toMenu();
		openInstant();
		assertEquals(16, cGame.m_nYesNoId);
		// Answering No discards the save, which sets byte 0 of "sc_ins" to 0, so the next entry
		// asks nothing.
		game.tap(160, 275);
		reach(1);
		assertEquals("cleared record", 0, cGame.rsOpen("sc_ins")[0]);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
		menu(INSTANT);
		reach(1);
		assertEquals("no second question", 1, cGame._state);
	}

	@Test
	public void pickingAGameOpensItsSetupAndBackReturns() {
		openInstant();
		pickGame(6);
		reach(18);
		assertEquals(6, cGame.m_nChooseGameButtonPos);
		// The table-ware frame shifted right by one gives the game's grid position, so frames 12
		// and 13 both belong to game 6.
		assertEquals("table-ware frame of game 6", 6, cGame.m_nTableWareFrame >> 1);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(1);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
	}

	@Test
	public void timeAttackAndAThemeStartTheChosenGame() {
		cGame.m_aryGamesLockedFlag[2] = 7; // location 2 unlocked, as unlockLocation leaves it
		openInstant();
		pickGame(2);
		reach(18);
		assertFalse(cGame.isGameModeTimeAttack);
		// A tap right of the arrow row switches Normal to Time Attack.
		game.tap(300, cGame.m_nArrowY);
		assertTrue("Time Attack", cGame.isGameModeTimeAttack);
		// This tap moves the highlight to the theme row, where the same arrow steps through
		// locations.
		game.tap(160, 300);
		assertEquals("theme row", 1, cGame.m_nMapInstantState);
		game.tap(300, cGame.m_nArrowY);
		// Two steps right from location 0 reach location 2, which this test unlocked first.
		game.tap(300, cGame.m_nArrowY);
		assertEquals("location theme", 2, cGame.m_nLocationIndex);
		startFromSetup(22);
		assertTrue(cGame.isGameModeTimeAttack);
		assertEquals(2, cGame.m_nLocationIndex);
		assertEquals(22, cGame.m_nCurrentGame);
	}

	@Test
	public void lockedThemeCannotBeStarted() {
		openInstant();
		pickGame(0);
		reach(18);
		game.key(KeyEvent.KEYCODE_DPAD_DOWN);
		// Location 1 is not unlocked here, so choosing it removes the OK softkey (-1).
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(1, cGame.m_nLocationIndex);
		assertEquals("no OK softkey", -1, cGame.m_nLSoftKey);
		softLeft();
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		// Both the softkey tap and the select key are tried; half a second later the setup must
		// still be showing.
		game.run(500);
		assertEquals("still in setup", 18, cGame._state);
		game.key(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals("location 0 again", 0, cGame.m_nLocationIndex);
		assertEquals("OK back", 1, cGame.m_nLSoftKey);
	}

	// ---------------------------------------------------------------------------------------------
	// Options

	/** Options rows: 5 from y 111 (scene 50), 4 from y 136 (scene 62), 50 px each. */
	private void option(int row) {
		// Rows are 50 px from a top that depends on the row count; row 4 of 5 is tapped at 111 +
		// 200 + 25 = 336, row 1 of 4 at 136 + 50 + 25 = 211.
		int y = (cGame.m_nIngameSubMenuCount == 5 ? 111 : 136) + 50 * row + 25;
		game.tap(160, y);
	}

	@Test
	public void optionsAreToggledAndKeptInCfg() {
		menu(OPTIONS);
		reach(110);
		assertEquals("scene 62 without reset before any info screen", 4, cGame.m_nIngameSubMenuCount);
		// Rows 1 to 3 turn off global settings 6, 7 and 9, which start as on.
		option(1);
		option(2);
		option(3);
		assertEquals("owner off", 0, cGame.m_aryGlobalSettings[6]);
		assertEquals("zoom off", 0, cGame.m_aryGlobalSettings[7]);
		assertEquals("tableware off", 0, cGame.m_aryGlobalSettings[9]);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
		// After leaving Options, "cfg" holds the same settings at the same indices.
		byte[] cfg = cGame.rsOpen("cfg");
		assertEquals(0, cfg[6]);
		assertEquals(0, cfg[7]);
		assertEquals(0, cfg[9]);
		game.stop();
		toMenu();
		assertEquals("owner kept", 0, cGame.m_aryGlobalSettings[6]);
		menu(OPTIONS);
		reach(110);
		option(1);
		assertEquals("owner on again", 1, cGame.m_aryGlobalSettings[6]);
	}

	@Test
	public void soundIsSwitchedButNotKept() {
		menu(OPTIONS);
		reach(110);
		assertTrue(cGame.sound_enable);
		// Row 0 toggles sound and music 0 together; the third toggle leaves sound off, so finding
		// it on after the reboot shows boot turns it on.
		option(0);
		assertFalse(cGame.sound_enable);
		assertFalse("music stopped", GLLibPlayer.Snd_IsPlaying(0));
		option(0);
		assertTrue(cGame.sound_enable);
		assertTrue("title music again", GLLibPlayer.Snd_IsPlaying(0));
		option(0);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
		game.stop();
		toMenu();
		assertTrue("boot turns sound on", cGame.sound_enable);
	}

	@Test
	public void resetAllDataThroughYesNo() {
		openInstant(); // the info seen makes the reset row appear
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
		// progress as the game's own fields and saves hold it
		cGame.m_nAccountMoney = 777;
		cGame.saveAccountSettings();
		// Both values are written to their record stores, so the reset must overwrite saved data,
		// not just fields.
		cGame.m_aryGamesLockedFlag[1] = 7;
		cGame.saveGamesFlag();
		menu(OPTIONS);
		reach(110);
		assertEquals("scene 50 with reset", 5, cGame.m_nIngameSubMenuCount);
		option(4);
		reach(8);
		assertEquals("Erase Data?", 14, cGame.m_nYesNoId);
		game.tap(160, 236);
		reach(109);
		// The reset has already set the money in state 109, before the confirmation page is tapped
		// away.
		assertEquals(2000, cGame.m_nAccountMoney);
		game.tap(160, 240);
		reach(110);
		byte[] act = cGame.rsOpen("act");
		// "act" stores the money as a big-endian int in bytes 0 to 3.
		assertEquals("money saved", 2000, (act[0] & 0xff) << 24 | (act[1] & 0xff) << 16 | (act[2] & 0xff) << 8 | act[3] & 0xff);
		assertArrayEquals("only the first location", new byte[] { 7, 0, 0, 0, 0, 0 }, cGame.rsOpen("glk"));
		// Byte 3 goes from 1 (info seen) to -1, which also hides the reset row again.
		assertEquals("info flags cleared", -1, cGame.rsOpen("cfg")[3]);
		assertEquals("no reset row any more", 4, cGame.m_nIngameSubMenuCount);
	}

	@Test
	public void resetAnsweredNoKeepsTheData() {
		openInstant();
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
		cGame.m_nAccountMoney = 777;
		cGame.saveAccountSettings();
		menu(OPTIONS);
		reach(110);
		option(4);
		reach(8);
		game.tap(160, 275);
		reach(110);
		assertEquals(777, cGame.m_nAccountMoney);
		assertEquals(1, cGame.rsOpen("cfg")[3]);
	}

	// ---------------------------------------------------------------------------------------------
	// Help

	/** Help rows (scene 19): 8 rows from y 46, 48 px each. */
	private void helpRow(int row) {
		// Row centres are 24 px below the row tops: 46 + 24 = 70.
		confirm(12, 160, 70 + 48 * row);
	}

	@Test
	public void helpOpensItsEightTopicsAndBackReturns() {
		menu(HELP);
		reach(12);
		assertEquals(2, cGame.m_nGameType);
		assertEquals(19, cGame.m_nIngameSubMenuScene);
		assertEquals(8, cGame.m_nIngameSubMenuCount);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
	}

	@Test
	public void rulesOfTheChosenGame() {
		menu(HELP);
		reach(12);
		helpRow(0);
		reach(1);
		pickGame(5);
		reach(11);
		// Both texts are looked up by fixed base indices plus the chosen game's position, 5.
		assertEquals(cGame.Text_GetString(615 + 5), cGame.m_sSceneText[0]);
		assertEquals(cGame.Text_GetString(627 + 5), cGame.m_sSceneText[1]);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(1);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(12);
		assertEquals(19, cGame.m_nIngameSubMenuScene);
	}

	@Test
	public void tutorialStartedFromHelp() {
		menu(HELP);
		reach(12);
		helpRow(1);
		reach(1);
		assertEquals("tutorial list", 3, cGame.m_nGameType);
		pickGame(0);
		passLoading();
		reach(20);
		assertTrue("tutorial mode", cGame.m_bTutorialMode);
		assertEquals(0, cGame.m_nLocationIndex);
	}

	@Test
	public void helpTopicShowsAsScrollingTextAndBackRestoresTheSoftkeys() {
		menu(HELP);
		reach(12);
		// The right softkey is saved so leaving a topic can be checked to restore it.
		int rsk = cGame.m_nRSoftKey;
		helpRow(2);
		reach(11);
		assertEquals("Controls", cGame.Text_GetString(607), cGame.m_sSceneText[0]);
		assertEquals(cGame.Text_GetString(639), cGame.m_sSceneText[1]);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(12);
		assertEquals("softkeys restored", rsk, cGame.m_nRSoftKey);
		helpRow(7);
		reach(11);
		assertEquals("Riddles", cGame.Text_GetString(645), cGame.m_sSceneText[1]);
	}

	@Test
	public void scrollingTextMovesByBandsWithinItsLines() {
		menu(HELP);
		reach(12);
		helpRow(3);
		reach(11);
		// The furthest start line is the number of lines past one page, or 0 when the text fits.
		int max = Math.max(0, cGame.m_nLinesCount - cGame.m_nMaxLines);
		game.tap(160, 420);
		// One tap on the bottom band scrolls one line, or none when the text fits.
		assertEquals("a text within a page does not move", Math.min(1, max), cGame.m_nScrollTextStart);
		// a text three lines longer than the page, as the wrap of a long text counts it
		cGame.m_nScrollTextStart = 0;
		cGame.m_nLinesCount = cGame.m_nMaxLines + 3;
		for (int i = 0; i < 5; i++)
			game.tap(160, 420);
		// Five taps stop at 3, the furthest start for a text three lines longer than the page.
		assertEquals("bottom band down to the last page", 3, cGame.m_nScrollTextStart);
		game.tap(160, 60);
		assertEquals("top band up", 2, cGame.m_nScrollTextStart);
		game.tap(160, 240);
		assertEquals("the middle does nothing", 2, cGame.m_nScrollTextStart);
		game.key(KeyEvent.KEYCODE_DPAD_UP);
		game.key(KeyEvent.KEYCODE_DPAD_UP);
		game.key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals("not above the first line", 0, cGame.m_nScrollTextStart);
	}

	// ---------------------------------------------------------------------------------------------
	// Credits

	@Test
	public void creditsScrollWithTheVersionAndBackLeaves() {
		menu(CREDITS);
		reach(19);
		assertEquals("1.0.0", GloftPSO2.s_midletInstance.getAppProperty("MIDlet-Version"));
		int y = cGame.m_nAboutY;
		game.frames(20);
		assertTrue("scrolls up", cGame.m_nAboutY < y);
		game.tap(160, 420);
		game.tap(160, 420);
		// Two taps on the bottom band are clamped to a speed of -2, upward.
		assertEquals("bottom band: up at most 2 px a frame", -2, cGame.m_nAboutScrollSpeed);
		game.tap(160, 60);
		// A top tap against the upward motion brings the speed back to 0.
		assertEquals("top band against the motion stops it", 0, cGame.m_nAboutScrollSpeed);
		y = cGame.m_nAboutY;
		game.frames(10);
		// At speed 0 the text stays still for ten frames.
		assertEquals(y, cGame.m_nAboutY);
		game.tap(160, 60);
		game.tap(160, 60);
		game.tap(160, 60);
		// Three top taps from 0 are clamped at +2.
		assertEquals("down at most 2 px a frame", 2, cGame.m_nAboutScrollSpeed);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
		assertEquals("lines dropped for the next entry", null, cGame.m_aAboutStringY);
	}

	// ---------------------------------------------------------------------------------------------
	// Get more

	@Test
	public void getMoreIsLeftByATap() {
		menu(GET_MORE);
		reach(14);
		// Music 0 stops on entering Get more and plays again on returning to the menu.
		assertFalse("music stopped", GLLibPlayer.Snd_IsPlaying(0));
		game.tap(160, 240);
		reach(3);
		assertTrue("title music", GLLibPlayer.Snd_IsPlaying(0));
	}

	@Test
	public void getMoreIsLeftByBackOrSelect() {
		menu(GET_MORE);
		reach(14);
		game.key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("other keys stay", 14, cGame._state);
		game.key(KeyEvent.KEYCODE_BACK);
		reach(3);
		menu(GET_MORE);
		reach(14);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		reach(3);
	}

	// ---------------------------------------------------------------------------------------------
	// Leaving the game

	@Test
	public void leavingSavesTheUnfinishedGameAndFinishes() {
		startInstantSolitaire();
		// The activity is taken before stopping so it can be checked for finishing afterwards.
		GloftPSO2 activity = game.controller.get();
		game.stop();
		assertTrue(activity.isFinishing());
		byte[] saved = cGame.rsOpen("sc_ins");
		// Byte 0 set to 1 marks a saved game, and 20 is the Solitaire id started above.
		assertEquals("a saved game", 1, saved[0]);
		assertEquals(20, savedGameId(saved));
		// A missing store counts as holding no career record.
		assertTrue("no career record", cGame.rsOpen("sc_car") == null || cGame.rsOpen("sc_car")[0] != 1);
	}

	@Test
	public void leavingATutorialSavesNothing() {
		menu(HELP);
		reach(12);
		helpRow(1);
		reach(1);
		pickGame(0);
		passLoading();
		reach(20);
		game.stop();
		byte[] saved = cGame.rsOpen("sc_ins");
		// The tutorial leaves both stores either missing or without their saved-game mark.
		assertTrue(saved == null || saved[0] != 1);
		saved = cGame.rsOpen("sc_car");
		assertTrue(saved == null || saved[0] != 1);
	}
}
