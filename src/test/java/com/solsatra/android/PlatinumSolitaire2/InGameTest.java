/*
 * The in-game menu, hint, undo, auto-move, end screens, time attack, tutorial, interruption and
 * orientation handling of the instant games are driven through taps and key events that GameRun
 * feeds to the running view. Every test starts from boot: mainMenu reaches the main menu, start
 * walks to a game's mode screen and presses OK, play also declines the tutorial, and dealt waits
 * for play state 200 with no message showing. Positions are written while the in-game menu is
 * open, and RESUME then hands play back. Saved data is checked through rsOpen on the records
 * "sc_ins", "cfg" and "tut".
 */
package com.solsatra.android.PlatinumSolitaire2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The in-game menu, hint, undo, auto-move, win and loss, time
 * attack, the tutorial and interruptions, in instant games (main menu row 1 -> info -> choose
 * game -> screen 18 -> OK), from the program's start on input through the view.
 */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InGameTest {
	/**
	 * These are grid positions in the game list. A game's play state is 20 plus its position, so
	 * Golf plays in state 21.
	 */
	static final int SOLITAIRE = 0, GOLF = 1;
	/** Touch keypad buttons '*', '#', '0' and the left softkey (NEXT / OK), y in the keypad row. */
	static final int STAR = 125, POUND = 170, ZERO = 215, SOFT_L = 40, KEYPAD_Y = 462;
	/** Rows of the in-game menu (rect (48,108,222,300), 50 px a row) and of the Yes/No dialog. */
	static final int RESUME = 130, RESTART = 180, OPTIONS = 230, HELP = 280, CHANGE = 330, TO_MENU = 380;
	/**
	 * y of the Yes/No dialog's upper (Yes) and lower (No) buttons.
	 */
	static final int YES = 236, NO = 275;

	/**
	 * A new GameRun for each test, stopped in tearDown.
	 */
	final GameRun game = new GameRun();

	@After
	public void tearDown() {
		game.stop();
	}

	// ---- the in-game menu ----

	@Test
	public void houseIconAndMenuKeyOpenTheMenuResumeAndBackClose() {
		play(SOLITAIRE, false);
		// The house icon sits at (20, 20). Menu scene 59 belongs to instant games, and the hand is
		// hidden while the menu is up.
		game.tap(20, 20);
		assertTrue("house icon", game.waitState(105, 10000));
		game.frames(3);
		assertEquals("instant menu scene", 59, cGame.m_nIngameMenuScene);
		assertFalse("hand hidden", cGame.m_bHandVisible);
		game.tap(160, RESUME);
		assertTrue("resume", game.waitState(20, 10000));
		assertTrue(cGame.m_bHandVisible);
		// Android's MENU key opens the same menu, and BACK resumes play.
		game.key(KeyEvent.KEYCODE_MENU);
		assertTrue("Android MENU", game.waitState(105, 10000));
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue("BACK resumes", game.waitState(20, 10000));
	}

	@Test
	public void restartDealsAgainAndClearsTheSave() {
		play(GOLF, false);
		// NEXT draws one card from Golf's 16-card stock, leaving 15, so the restart can be seen to
		// deal a fresh stock.
		game.tap(SOFT_L, KEYPAD_Y); // NEXT: draw one card
		assertTrue(game.waitFor(() -> cGame.m_nCardsLeftInDeck == 15 && !cGame.isAutoMoving && cGame.m_nInGameState == 200, 10000));
		openMenu();
		game.tap(160, RESTART);
		assertYesNo(0);
		game.tap(160, YES);
		dealt(GOLF);
		assertEquals("a new deal", 16, cGame.m_nCardsLeftInDeck);
		// A 5-byte "sc_ins" record is what these tests treat as no saved game; a real save is
		// longer.
		assertEquals(5, cGame.rsOpen("sc_ins").length);
	}

	@Test
	public void optionsToggleOwnerAndBackSavesIt() {
		play(SOLITAIRE, false);
		openMenu();
		game.tap(160, OPTIONS);
		assertTrue(game.waitState(110, 10000));
		game.frames(3);
		assertEquals("Sound, Owner, Zoom", 17, cGame.m_nIngameSubMenuScene);
		byte owner = cGame.m_aryGlobalSettings[6];
		game.tap(160, 240); // row 1 of (48,166,222,150): Owner
		// Setting 6 is 0 or 1, so 1 − owner flips it. The same byte must then be found in the
		// "cfg" record after BACK.
		assertEquals(1 - owner, cGame.m_aryGlobalSettings[6]);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(105, 10000));
		assertEquals("saved", 1 - owner, cGame.rsOpen("cfg")[6]);
	}

	@Test
	public void helpShowsTheRulesOfThisGame() {
		play(SOLITAIRE, false);
		openMenu();
		game.tap(160, HELP);
		assertTrue(game.waitState(12, 10000));
		game.frames(3);
		assertEquals("Rules, Controls", 49, cGame.m_nIngameSubMenuScene);
		game.tap(160, 200); // row 0 of (48,158,222,192)
		assertTrue(game.waitState(11, 10000));
		// This call fills m_sSceneText for the page now showing. Its first entry must be text 615,
		// the rules of this game.
		cGame.getSceneElementProperty(18, 1);
		assertEquals(GLLib.Text_GetString(615), cGame.m_sSceneText[0]);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(12, 10000));
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(105, 10000));
	}

	@Test
	public void changeGameGoesBackToTheGameList() {
		play(SOLITAIRE, false);
		openMenu();
		game.tap(160, CHANGE);
		assertYesNo(12);
		// Index 1 means the cursor starts on NO. Saying Yes returns to the game list and resets
		// m_nCurrentGame to −1.
		assertEquals("starts on NO", 1, cGame.m_nYesNoIndex);
		game.tap(160, YES);
		assertTrue(game.waitState(1, 20000));
		assertEquals(-1, cGame.m_nCurrentGame);
	}

	@Test
	public void mainMenuWithSaveThenResumeRestoresTheGame() {
		play(GOLF, false);
		game.tap(SOFT_L, KEYPAD_Y);
		assertTrue(game.waitFor(() -> cGame.m_nCardsLeftInDeck == 15 && !cGame.isAutoMoving && cGame.m_nInGameState == 200, 10000));
		// The table is deep-copied because the game changes its column arrays in place.
		byte[][] field = copy(cGame.m_GameField);
		int main = cGame.m_nMainCard;
		openMenu();
		game.tap(160, TO_MENU);
		// Yes/No 9 asks to leave and 15 asks whether to save. Yes to both writes a record longer
		// than 5 bytes.
		assertYesNo(9);
		game.tap(160, YES);
		assertYesNo(15);
		game.tap(160, YES);
		assertTrue(game.waitState(3, 20000));
		assertTrue("saved", cGame.rsOpen("sc_ins").length > 5);

		game.frames(5);
		game.tap(160, 200); // Instant Play: the save is offered
		// With a save present, Instant Play asks 16 before the game list. Yes restores the same
		// columns, waste card and 15-card stock.
		assertYesNo(16);
		game.tap(160, YES); // Resume
		dealt(GOLF);
		assertArrayEquals(field, cGame.m_GameField);
		assertEquals(main, cGame.m_nMainCard);
		assertEquals(15, cGame.m_nCardsLeftInDeck);
	}

	// ---- hint, undo, auto-move by the touch keypad ----

	@Test
	public void starHighlightsAPlayableCard() {
		play(GOLF, false);
		drawUntilPlayable();
		game.tap(STAR, KEYPAD_Y);
		assertTrue("hint shown", cGame.isShowNextCombination);
		// The hinted card must be playable and must be the top of its column, index count − 1.
		assertTrue(playable(cGame.m_GameField[cGame.m_nNextCombinationX][cGame.m_nNextCombinationY]));
		assertEquals("the column's top card", Cards_In_Stack(cGame.m_nNextCombinationX) - 1, cGame.m_nNextCombinationY);
	}

	@Test
	public void poundUndoesThePlayedCard() {
		play(GOLF, false);
		drawUntilPlayable();
		byte[][] field = copy(cGame.m_GameField);
		int main = cGame.m_nMainCard;
		// '0' plays the playable card, which is shown by the stored count reaching 1. '#' must
		// then bring the table and the waste card back to their earlier values.
		game.tap(ZERO, KEYPAD_Y);
		assertTrue(game.waitFor(() -> cGame.m_nCardsStored == 1 && !cGame.isAutoMoving && cGame.m_nInGameState == 200, 15000));
		game.tap(POUND, KEYPAD_Y);
		assertTrue("undone", game.waitFor(() -> cGame.m_nCardsStored == 0 && cGame.m_nInGameState == 200, 10000));
		assertArrayEquals(field, cGame.m_GameField);
		assertEquals(main, cGame.m_nMainCard);
	}

	@Test
	public void zeroPlaysTheHintedCard() {
		play(GOLF, false);
		drawUntilPlayable();
		int deck = cGame.m_nCardsLeftInDeck;
		game.tap(ZERO, KEYPAD_Y);
		assertTrue("a card played", game.waitFor(() -> cGame.m_nCardsStored == 1 && !cGame.isAutoMoving && cGame.m_nInGameState == 200, 15000));
		// The stock count is unchanged, so the card came from a column and was not drawn.
		assertEquals("no draw", deck, cGame.m_nCardsLeftInDeck);
	}

	// ---- win and loss ----

	@Test
	public void winShowsTheAnimationTheMessageAndTheJackpotThenRetry() {
		play(GOLF, false);
		openMenu();
		// a position one move from the win, in the game's own fields: every column empty but
		// column 0, whose one card is next in rank to the waste card
		for (byte[] column : cGame.m_GameField)
			java.util.Arrays.fill(column, (byte) 0);
		// neighbour gives a rank one step from the waste card, so column 0's only card is playable
		// and removing it empties the table.
		cGame.m_GameField[0][0] = card(neighbour(cGame.GetRank(cGame.m_nMainCard)), 0);
		game.tap(160, RESUME);
		dealt(GOLF);
		// Column 0's card is at (26, 190). After the animation, screen 141 shows text 267, the
		// location's 1000 jackpot and fireworks, and the won counter, index 2, reaches 1.
		game.tap(26, 190);
		assertTrue("win animation", game.waitState(223, 15000));
		game.frames(5);
		game.tap(160, 240);
		assertTrue("win message", game.waitState(141, 10000));
		game.frames(5);
		assertEquals(GLLib.Text_GetString(267), cGame.m_sIngameMessage);
		assertEquals("jackpot of location 0", 1000, cGame.m_nBonus_jackpot);
		assertTrue("fireworks", cGame.isDrawFirework);
		assertEquals("won", 1, cGame.m_nAccountStats[GOLF][2]);
		game.tap(160, 240);
		assertYesNo(13);
		// Yes on RETRY deals Golf again: 16 in the stock and 5 cards in column 0.
		game.tap(160, YES); // retry: a new deal
		dealt(GOLF);
		assertEquals(16, cGame.m_nCardsLeftInDeck);
		assertEquals(5, Cards_In_Stack(0));
	}

	@Test
	public void lossByNoMovesShowsTheMessageThenRetry() {
		play(GOLF, false);
		openMenu();
		// the last card of the stock, and every column topped by a card of the same rank
		cGame.m_nCardsLeftInDeck = 1;
		// With the stock count at 1, the next draw takes m_Deck[51]. Every column shows that rank,
		// so after the draw no rank difference is 1 or 12.
		cGame.m_Deck[51] = card(5, 0);
		for (int i = 0; i < 7; i++) {
			java.util.Arrays.fill(cGame.m_GameField[i], (byte) 0);
			cGame.m_GameField[i][0] = card(5, i % 4);
		}
		game.tap(160, RESUME);
		dealt(GOLF);
		game.tap(SOFT_L, KEYPAD_Y);
		assertTrue("lose message", game.waitState(140, 15000));
		game.frames(5);
		assertEquals(GLLib.Text_GetString(268), cGame.m_sIngameMessage);
		game.tap(160, 240);
		assertYesNo(13);
		// No on RETRY leaves the game for the list, state 1.
		game.tap(160, NO);
		assertTrue("back to the list", game.waitState(1, 20000));
	}

	// ---- time attack and statistics ----

	@Test
	public void timeAttackCountsDownAndLosesByTimeAtZero() {
		play(SOLITAIRE, true);
		int t = cGame.m_nPlayedTime;
		// m_nPlayedTime is in milliseconds and starts at 480 s; a few seconds may already be gone
		// by the time play starts.
		assertTrue("from 480 s", t <= 480000 && t > 470000);
		assertTrue("counts down", game.waitFor(() -> cGame.m_nPlayedTime < t, 15000));
		openMenu();
		// Written while the menu holds the clock. Once play resumes, 1.5 s runs out, the loss text
		// 269 shows, and the time stays at 0.
		cGame.m_nPlayedTime = 1500; // the clock near its end
		game.tap(160, RESUME);
		assertTrue("lost by time", game.waitState(140, 20000));
		game.frames(5);
		assertEquals(GLLib.Text_GetString(269), cGame.m_sIngameMessage);
		assertEquals(0, cGame.m_nPlayedTime);
	}

	@Test
	public void clockRunsInPlayOnlyAndCountersCount() {
		play(GOLF, false);
		// Played counter, index 1, is already 1 once the deal ends.
		assertEquals("played", 1, cGame.m_nAccountStats[GOLF][1]);
		int t = cGame.m_nPlayedTime;
		assertTrue("clock runs", game.waitFor(() -> cGame.m_nPlayedTime > t, 15000));
		openMenu();
		int inMenu = cGame.m_nPlayedTime;
		// 1.5 s in the menu must leave the clock exactly where it was.
		game.run(1500);
		assertEquals("not in the menu", inMenu, cGame.m_nPlayedTime);
		game.tap(160, RESUME);
		dealt(GOLF);
		drawUntilPlayable();
		game.tap(ZERO, KEYPAD_Y);
		assertTrue("cards stored", game.waitFor(() -> cGame.m_nCardsStored == 1, 15000));
	}

	// ---- tutorial ----

	@Test
	public void tutorialRunsToItsEndAndIsNotOfferedAgain() {
		start(SOLITAIRE, false);
		assertYesNo(1);
		game.tap(160, YES);
		assertTrue(game.waitFor(() -> cGame._state == 20 && cGame.m_bTutorialMode, 20000));
		// In tutorial mode state 210 waits for a tap, so every pass taps it until the script
		// clears m_bTutorialMode. It then marks tutorial data 0 as done and saves it in "tut", so
		// the question is not asked again.
		assertTrue("script ran to its end", game.waitFor(() -> {
			if (cGame.m_bTutorialMode && cGame.m_nInGameState == 210)
				game.tap(160, 240);
			return !cGame.m_bTutorialMode;
		}, 120000));
		dealt(SOLITAIRE);
		assertEquals(1, cGame.m_tutorialRunData[0]);
		assertEquals("saved", 1, cGame.rsOpen("tut")[0]);
	}

	// ---- interruption and landscape ----

	@Test
	public void interruptionBringsTheGameToTheMenu() {
		play(SOLITAIRE, false);
		// Sound index 8 is the game's music on channel 0.
		assertEquals("game music", 8, GLLibPlayer.Snd_GetCurrentSoundIndex(0));
		interrupt();
		assertTrue("in-game menu", game.waitState(105, 10000));
		assertTrue(game.waitFor(() -> !cGame.m_bWaitResume, 10000));
		// the menu stops the music and plays its own sound, which drops the one to resume
		assertFalse(GLLibPlayer.Snd_IsPlaying(0));
		assertTrue(GLLibPlayer.Snd_IsPlaying(1));
		game.tap(160, RESUME);
		assertTrue(game.waitState(20, 10000));
	}

	@Test
	public void inTheMainMenuTheMusicComesBackAfter14Frames() {
		mainMenu();
		assertTrue("title music", GLLibPlayer.Snd_IsPlaying(0));
		interrupt();
		assertFalse("stopped while hidden", GLLibPlayer.Snd_IsPlaying(0));
		int frame = GLLib.s_game_currentFrameNB;
		// Once the resume is over and no sound is held for it, at least 14 frames must have passed
		// before the title music, index 0, plays again.
		assertTrue(game.waitFor(() -> !cGame.m_bWaitResume && cGame.s_playingSoundWhenInterupt == -1, 10000));
		assertTrue(GLLib.s_game_currentFrameNB - frame >= 14);
		assertTrue("back", GLLibPlayer.Snd_IsPlaying(0));
		assertEquals(0, GLLibPlayer.Snd_GetCurrentSoundIndex(0));
		assertEquals(3, cGame._state);
	}

	@Test
	public void landscapeShowsThePortraitMessageAndHoldsTheGame() {
		play(SOLITAIRE, false);
		android.view.View v = GloftPSO2.s_cGameInstance.getView();
		RuntimeEnvironment.setQualifiers("+land");
		// The qualifier change only takes effect when the controller reports the configuration
		// change.
		game.controller.configurationChange();
		assertTrue("wider than tall", game.waitFor(() -> v.getWidth() > v.getHeight(), 10000));
		long up = cGame.m_nUpTime;
		int time = cGame.m_nPlayedTime;
		game.run(1000);
		// While landscape, neither m_nUpTime nor the play clock moves over a second.
		assertEquals("the game holds", up, cGame.m_nUpTime);
		assertEquals(time, cGame.m_nPlayedTime);
		android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
		v.draw(new android.graphics.Canvas(shot));
		// The pixel at (2, 2) is opaque black, outside the message drawn in the middle.
		assertEquals("black around the message", 0xff000000, shot.getPixel(2, 2));
		RuntimeEnvironment.setQualifiers("+port");
		game.controller.configurationChange();
		// Back in portrait the view is taller than wide and m_nUpTime moves again.
		assertTrue(game.waitFor(() -> v.getWidth() < v.getHeight() && cGame.m_nUpTime > up, 10000));
	}

	// ---- the rules and error paths these jobs rest on ----

	@Test
	public void tutorialMenuHasFiveRowsAndSkipEndsTheTutorial() {
		start(SOLITAIRE, false);
		assertYesNo(1);
		game.tap(160, YES);
		assertTrue(game.waitFor(() -> cGame._state == 20 && cGame.m_bTutorialMode && cGame.m_nInGameState == 210, 20000));
		game.tap(20, 20);
		assertTrue(game.waitState(105, 10000));
		game.frames(3);
		// The tutorial's menu is scene 61 with 5 rows. Row 1 of the rectangle at y 134 is at 208,
		// Skip, which asks Yes/No 11.
		assertEquals(61, cGame.m_nIngameMenuScene);
		assertEquals(5, cGame.m_nIngameMenuItemsCount);
		game.tap(160, 208); // row 1 of (48,134,238,250): Skip tutorial
		assertYesNo(11);
		game.tap(160, YES);
		dealt(SOLITAIRE);
		assertFalse(cGame.m_bTutorialMode);
		// Skipping marks the tutorial as done in "tut" just as finishing it does.
		assertEquals("marked", 1, cGame.rsOpen("tut")[0]);
	}

	@Test
	public void careerMenuEndsTheGameWithTheSummary() {
		mainMenu();
		game.tap(160, 160); // World Tour
		// Each pass answers the screen showing: taps on hints and story pages, fire on the map, No
		// to the tutorial, and NEXT on the bet. It stops when a game from 20 to 33 is in play with
		// no message.
		boolean inGame = game.waitFor(() -> {
			if (cGame._state == 2 || cGame._state == 15 || cGame._state == 16 || cGame._state == 17)
				game.tap(160, 240); // loading hints, first-time pages, the owner's speech
			else if (cGame._state == 7 || cGame._state == 6)
				game.key(KeyEvent.KEYCODE_DPAD_CENTER); // enter Paris, then its first game
			else if (cGame._state == 8 && cGame.m_nYesNoId == 1)
				game.tap(160, NO);
			else if (cGame._state == 9)
				game.tap(SOFT_L, KEYPAD_Y); // the bet
			return cGame._state >= 20 && cGame._state < 34 && cGame.m_nInGameState == 200 && cGame.m_nIMStackPos == -1;
		}, 90000);
		assertTrue("state " + cGame._state + " " + cGame.m_nYesNoId + " " + cGame.m_nInGameState + " " + cGame.m_nIMStackPos, inGame);
		// Game type 1 is career play, whose menu is scene 60. There the RESTART row asks Yes/No 7,
		// which ends the game.
		assertEquals(1, cGame.m_nGameType);
		openMenu();
		assertEquals("career menu scene", 60, cGame.m_nIngameMenuScene);
		game.tap(160, RESTART);
		assertYesNo(7);
		game.tap(160, YES);
		assertTrue("summary", game.waitFor(() -> {
			if (cGame._state == 17)
				game.tap(160, 240);
			// State 17 pages are tapped through until the summary, state 10. m_nCurrentGame −1
			// shows the game was closed.
			return cGame._state == 10;
		}, 30000));
		assertEquals("-1 ends the game", -1, cGame.m_nCurrentGame);
	}

	@Test
	public void mainMenuWithoutSavingClearsTheSave() {
		play(GOLF, false);
		openMenu();
		game.tap(160, TO_MENU);
		assertYesNo(9);
		game.tap(160, YES);
		assertYesNo(15);
		// No on the save question clears the record to 5 bytes, so Instant Play goes straight to
		// the list.
		game.tap(160, NO);
		assertTrue(game.waitState(3, 20000));
		assertEquals("cleared", 5, cGame.rsOpen("sc_ins").length);
		game.frames(5);
		game.tap(160, 200);
		assertTrue("no save offered", game.waitState(1, 20000));
	}

	@Test
	public void hintWithoutAPlayableCardShowsNothing() {
		play(GOLF, false);
		openMenu();
		// every column topped by a card of the waste card's rank
		for (int i = 0; i < 7; i++)
			cGame.m_GameField[i][4] = card(cGame.GetRank(cGame.m_nMainCard), i % 4);
		game.tap(160, RESUME);
		dealt(GOLF);
		game.tap(STAR, KEYPAD_Y);
		assertFalse(cGame.isShowNextCombination);
		// With no hint, '0' draws from the stock (16 → 15) and stores nothing.
		game.tap(ZERO, KEYPAD_Y); // auto-move then draws instead
		assertTrue(game.waitFor(() -> cGame.m_nCardsLeftInDeck == 15 && !cGame.isAutoMoving, 15000));
		assertEquals(0, cGame.m_nCardsStored);
	}

	// ---- helpers ----

	private void mainMenu() {
		game.start();
		// sounds last a minute here, as the music does on a device
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		assertTrue("splash", game.waitState(5, 60000));
		game.tap(160, 240);
		assertTrue("main menu", game.waitState(3, 20000));
		game.frames(5);
	}

	/** Main menu row 1, the first-time info, the game at grid position pos, the mode, OK. */
	private void start(int pos, boolean timeAttack) {
		mainMenu();
		game.tap(160, 200);
		// The info screen 15 comes only the first time, so a false return is accepted.
		if (game.waitState(15, 10000)) {
			game.frames(5);
			game.tap(160, 240);
		}
		assertTrue("game list", game.waitState(1, 20000));
		game.frames(5);
		// Cell centre 18 + 28 = 46, 74 + 46 = 120; for Golf (pos 1) that is (120, 120). The second
		// tap starts the game.
		int x = 46 + 74 * (pos % 4), y = 120 + 93 * (pos / 4);
		game.tap(x, y);
		game.tap(x, y);
		assertTrue("mode and theme", game.waitState(18, 20000));
		game.frames(5);
		// One right on screen 18 toggles the mode; the assertion checks the toggle worked.
		if (cGame.isGameModeTimeAttack != timeAttack)
			game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(timeAttack, cGame.isGameModeTimeAttack);
		game.tap(SOFT_L, KEYPAD_Y);
		// the loading ends on a hint page that waits for a tap
		for (int i = 0; i < 60 && cGame._state != 8 && cGame._state != 20 + pos; i++) {
			game.run(500);
			if (cGame._state == 2)
				game.tap(160, 240);
		}
	}

	/** Starts the game, declines the tutorial and waits for the deal to end. */
	private void play(int pos, boolean timeAttack) {
		start(pos, timeAttack);
		assertYesNo(1);
		game.tap(160, NO);
		// the time dialog opens a frame after the deal ends, so play begins once it has come
		if (timeAttack)
			assertTrue("time dialog", game.waitState(109, 30000));
		dealt(pos);
	}

	/** Waits for play (state 200, no message), closing the time-attack dialog on the way. */
	private void dealt(int pos) {
		assertTrue("dealt", game.waitFor(() -> {
			if (cGame._state == 109)
				game.tap(160, 240);
			// m_nIMStackPos −1 means no in-game message is showing.
			return cGame._state == 20 + pos && cGame.m_nInGameState == 200 && cGame.m_nIMStackPos == -1;
		}, 30000));
		game.frames(3);
	}

	/** A phone interruption: the activity pauses and its window hides, then both come back. */
	private void interrupt() {
		// pause, hide, stop, then start, show, resume follows Android's lifecycle order. The held
		// sound is checked after stop, and 300 ms pass while hidden.
		game.controller.pause();
		game.view().dispatchWindowVisibilityChanged(View.GONE);
		game.controller.stop();
		assertTrue("sound kept to resume", cGame.s_playingSoundWhenInterupt != -1);
		game.run(300);
		game.controller.start();
		game.view().dispatchWindowVisibilityChanged(View.VISIBLE);
		game.controller.resume();
	}

	private void openMenu() {
		game.tap(20, 20);
		assertTrue("in-game menu", game.waitState(105, 10000));
		game.frames(3);
	}

	private void assertYesNo(int id) {
		assertTrue("Yes/No " + id, game.waitFor(() -> cGame._state == 8 && cGame.m_nYesNoId == id, 20000));
		game.frames(3);
	}

	/** Golf: draws with NEXT until a column's top card is next in rank to the waste card. */
	private void drawUntilPlayable() {
		// At most 16 draws, the whole stock as dealt. Each draw waits for the stock to drop by one
		// and for play to rest.
		for (int n = 0; n < 16 && !anyPlayable(); n++) {
			int left = cGame.m_nCardsLeftInDeck;
			game.tap(SOFT_L, KEYPAD_Y);
			assertTrue(game.waitFor(() -> cGame.m_nCardsLeftInDeck == left - 1 && !cGame.isAutoMoving && cGame.m_nInGameState == 200, 10000));
		}
		assertTrue("a playable card", anyPlayable());
	}

	private static boolean anyPlayable() {
		for (int i = 0; i < 7; i++)
			if (Cards_In_Stack(i) > 0 && playable(cGame.m_GameField[i][Cards_In_Stack(i) - 1]))
				return true;
		return false;
	}

	/** Golf's rule: one rank up or down from the waste card, King and Ace wrapping. */
	private static boolean playable(int c) {
		// Only rank difference matters. 12 joins the lowest and highest rank indexes, 0 and 12.
		int d = Math.abs(cGame.GetRank(c) - cGame.GetRank(cGame.m_nMainCard));
		return d == 1 || d == 12;
	}

	private static int Cards_In_Stack(int column) {
		return cGame.Cards_In_Stack(cGame.m_GameField[column]);
	}

	private static int neighbour(int rank) {
		// 12 is the top index, so it steps down; for example 5 → 6 and 12 → 11.
		return rank < 12 ? rank + 1 : rank - 1;
	}

	/** A face-up card as the game stores it: visible bit, rank, suit, present bit. */
	private static byte card(int rank, int suit) {
		// Example: card(3, 0) = 0x80 | 24 | 0 | 1 = 0x99, which as a byte is −103.
		return (byte) (0x80 | rank << 3 | suit << 1 | 1);
	}

	private static byte[][] copy(byte[][] a) {
		// Each column is cloned, so later in-place changes by the game leave the snapshot as it
		// was.
		byte[][] c = new byte[a.length][];
		for (int i = 0; i < a.length; i++)
			c[i] = a[i].clone();
		return c;
	}
}
