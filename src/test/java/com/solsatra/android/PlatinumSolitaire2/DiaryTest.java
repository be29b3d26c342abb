/*
 * Drives the diary screens of a live game through GameRun. Each test starts from a fresh launch
 * that boot() carries to the main menu (state 3), and tearDown stops it. The helpers build on each
 * other: confirm repeats a tap until the state changes, openDiary uses it to reach the diary menu
 * (state 100) past the one-time info screen (state 15), and diaryRow opens one of that menu's four
 * rows. Tests seed records through cGame's static methods and fields before opening the diary.
 * They then check both the state reached and the fields the pages read, such as m_sDiaryText, the
 * scroll position and the cursor.
 */
package com.solsatra.android.PlatinumSolitaire2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The diary ("Card's Story") from the main menu, and the rules its pages rest on. */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiaryTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets its own GameRun and activity
	 * controller.
	 */
	final GameRun game = new GameRun();

	@Before
	public void boot() {
		game.start();
		assertTrue(game.waitState(5, 30000));
		// A tap at the centre of the 320x480 game space leaves state 5 for the main menu.
		game.tap(160, 240);
		assertTrue(game.waitState(3, 10000));
		game.frames(10);
	}

	@After
	public void tearDown() {
		game.stop();
	}

	/** Taps (x, y) until the state leaves from (a first tap may only move the highlight). */
	private void confirm(int from, int x, int y) {
		// The state is checked before every tap, so a first tap that already changed it is not
		// followed by more. After three taps, each waiting up to 1 s, it returns without failing,
		// and the caller's own wait reports the problem.
		for (int i = 0; i < 3 && cGame._state == from; i++) {
			game.tap(x, y);
			game.waitFor(() -> cGame._state != from, 1000);
		}
	}

	/** Main menu row 2 (Diary), through the first-time info screen, to the diary menu. */
	private void openDiary() {
		confirm(3, 150, 248);
		// && binds tighter than ||, so this waits for either state 15, or state 100 with sub-state
		// 1.
		assertTrue(game.waitFor(() -> cGame._state == 15 || cGame._state == 100 && cGame._sub_state == 1, 30000));
		if (cGame._state == 15) {
			game.tap(160, 240);
			assertTrue(game.waitState(100, 5000));
		}
		game.frames(5);
	}

	/** Diary menu row (0 My Diary .. 3 My Stats) to the state it opens. */
	private void diaryRow(int row, int state) {
		// Rows are 68 pixels apart from y = 144, so row 3 (My Stats) is tapped at y = 144 + 204 =
		// 348.
		confirm(100, 120, 144 + 68 * row);
		assertTrue(game.waitState(state, 5000));
		game.frames(5);
	}

	@Test
	public void firstOpeningShowsTheInfoScreenOnceThenTheMenu() {
		confirm(3, 150, 248);
		assertTrue("info screen", game.waitState(15, 30000));
		// The flag is saved as soon as the info screen shows, and the second openDiary below
		// relies on it to go straight to state 100.
		assertEquals("seen flag saved", 1, cGame.rsOpen("cfg")[4]);
		game.tap(160, 240);
		assertTrue(game.waitState(100, 5000));
		game.frames(5);
		// Up from row 0 wraps to the last row, 3, and down from 3 wraps back to 0.
		game.key(KeyEvent.KEYCODE_DPAD_UP);
		assertEquals("keys wrap", 3, cGame.m_nDiaryMenuIndex);
		game.key(KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(0, cGame.m_nDiaryMenuIndex);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(3, 10000));
		openDiary();
		assertEquals("no second info screen", 100, cGame._state);
	}

	@Test
	public void dayPageShowsTodayTurnsDaysAndScrolls() {
		// today's record as games started and ended would leave it (setDiaryGameInfo)
		for (int g = 20; g < 32; g++) {
			// Twelve start/end pairs make today's entry long enough to need scrolling, which the
			// m_nDiaryVisibleHeight check relies on.
			cGame.setDiaryGameInfo(g, false);
			cGame.setDiaryGameInfo(g, true);
		}
		openDiary();
		diaryRow(0, 103);
		assertEquals("today", cGame.m_nDate, cGame.m_nCurrentDate);
		assertTrue(cGame.m_sDiaryText.contains(GLLib.Text_GetString(TEXT.SHEET1_DIARY_PLAYED_TODAY)));
		assertTrue("a long page scrolls", cGame.m_nDiaryVisibleHeight > 0);
		// The drag runs down the scrollbar at x = 295 in eight steps, from y = 170 to y = 430.
		game.drag(295, 170, 295, 430);
		assertTrue("the scrollbar drags the page", cGame.m_nDiaryScrollPos > cGame.m_nDiaryVisibleHeight / 2);
		game.key(KeyEvent.KEYCODE_DPAD_UP);
		// The tap at the top left turns to the previous day. That page must show from its top,
		// although the drag had scrolled today's page.
		game.tap(40, 90);
		assertTrue("previous day", cGame.m_nCurrentDate != cGame.m_nDate);
		assertTrue("the first day's phrase", cGame.m_sDiaryText.startsWith(GLLib.Text_GetString(TEXT.SHEET1_DIARY_FIRST)));
		assertEquals("turning the page rewinds it", 0, cGame.m_nDiaryScrollPos);
		// Right turns one day forward, back to today's date.
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(cGame.m_nDate, cGame.m_nCurrentDate);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(100, 5000));
	}

	@Test
	public void calendarPicksADateAndBackRestoresToday() {
		openDiary();
		diaryRow(0, 103);
		int today = cGame.m_nCurrentDayOfMonth;
		// The left softkey at the bottom opens the calendar (state 219).
		game.tap(40, 465);
		assertTrue("calendar softkey", game.waitState(219, 5000));
		game.frames(5);
		// first cell of the second row: day 8 - first weekday column
		game.tap(59 + 15, 234 + 31 + 15);
		assertEquals(8 - cGame.m_nCol, cGame.m_nCurrentDayOfMonth);
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		game.key(KeyEvent.KEYCODE_DPAD_DOWN);
		// Right adds a day and down adds a week: 8 - m_nCol + 1 + 7 = 16 - m_nCol.
		int picked = 16 - cGame.m_nCol;
		assertEquals("+1 then +7", picked, cGame.m_nCurrentDayOfMonth);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(game.waitState(103, 5000));
		game.frames(5);
		assertEquals("the page of the picked date", cGame.packDate(picked, cGame.m_nMonth, cGame.m_nYear), cGame.m_nCurrentDate);
		game.tap(40, 465);
		assertTrue(game.waitState(219, 5000));
		// Back from the calendar drops the moved selection and restores today, both as a day of
		// month and as the page date.
		game.key(KeyEvent.KEYCODE_DPAD_LEFT);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(103, 5000));
		game.frames(5);
		assertEquals("back restores today", today, cGame.m_nCurrentDayOfMonth);
		assertEquals(cGame.m_nDate, cGame.m_nCurrentDate);
	}

	@Test
	public void riddlePictureOpensOnlySolvedOrCurrentRiddles() {
		// riddle 0 solved, as the riddle check at a game start leaves it (finishRiddle, saveGamesFlag)
		cGame.finishRiddle(0);
		int cell = 0;
		// Finds the grid cell whose m_diaryRiddlesPos entry is 0 in absolute value, taken here as
		// the cell that holds riddle 0. The loop has no bound and throws if no entry is 0.
		while (Math.abs(cGame.m_diaryRiddlesPos[cell]) != 0)
			cell++;
		// Any other cell, which the test expects not to open.
		int other = cell == 0 ? 1 : 0;
		openDiary();
		diaryRow(1, 220);
		// There are 9 columns of 31-pixel cells from (19, 149). Cell 10, for example, is column 1,
		// row 1, tapped at (65, 195).
		game.tap(19 + 31 * (other % 9) + 15, 149 + 31 * (other / 9) + 15);
		assertEquals(other, cGame.m_nCursorY * 9 + cGame.m_nCursorX);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("an unsolved riddle does not open", 220, cGame._state);
		game.tap(19 + 31 * (cell % 9) + 15, 149 + 31 * (cell / 9) + 15);
		// The solved cell sets the left softkey to 1, and fire then opens its page in state 103.
		assertEquals(1, cGame.m_nLSoftKey);
		game.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(game.waitState(103, 5000));
		game.frames(5);
		assertTrue("riddle and answer", cGame.m_sDiaryText.contains(GLLib.Text_GetString(286))
				&& cGame.m_sDiaryText.contains(GLLib.Text_GetString(655)));
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(220, 5000));
		game.frames(5);
		// Returning from the page keeps the grid cursor on the cell that was opened.
		assertEquals("the cursor is kept", cell, cGame.m_nCursorY * 9 + cGame.m_nCursorX);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(100, 5000));
	}

	@Test
	public void achievementsOfAGameShowWhichAreUnlocked() {
		// two bronze achievements of Free Cell, as an achievement saves them (bonusSave)
		int current = cGame.m_nCurrentGame;
		// The achievements are loaded first so that bonusSave writes over the current data. The
		// game type and game 24 are then set, and init_game_after_dlg runs before saving, so the
		// save is filed under Free Cell.
		cGame.bonusLoad();
		cGame.m_nGameType = 1;
		cGame.m_nCurrentGame = 24;
		cGame.init_game_after_dlg();
		// Bits 0 and 2 set: the first and third achievements are unlocked and the second is not.
		// That gives the "2/3" summary and the row pattern checked below.
		cGame.bonusSave(0b101);
		// Restored so that opening the diary does not run with game 24 as the current game.
		cGame.m_nCurrentGame = current;
		openDiary();
		diaryRow(2, 102);
		game.key(KeyEvent.KEYCODE_DPAD_DOWN);
		// Game index 4 is the game whose state is 24, Free Cell.
		assertEquals("game 4 chosen", 4, cGame.m_nChooseGameButtonPos);
		assertTrue(cGame.m_sSceneText[1], cGame.m_sSceneText[1].endsWith("2/3"));
		// The second row of the game grid (rows 93 pixels apart) and its first 56-pixel cell,
		// tapped at its centre (46, 198).
		game.tap(18 + 28, 77 + 93 + 28);
		assertTrue(game.waitState(103, 5000));
		game.frames(5);
		for (int i = 1; i < 4; i++) {
			// For scene 54, getSceneElementProperty sets m_bSceneVisible for the element asked
			// for. Ids 11 to 13 are the unlocked icons of rows 1 to 3, and ids 31 to 33 the locked
			// ones.
			cGame.getSceneElementProperty(54, i + 10);
			assertEquals("row " + i + " unlocked icon", i != 2, cGame.m_bSceneVisible);
			cGame.getSceneElementProperty(54, i + 30);
			assertEquals("row " + i + " locked icon", i == 2, cGame.m_bSceneVisible);
		}
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(102, 5000));
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(100, 5000));
	}

	@Test
	public void statisticsCycleTheTwelveGames() {
		// Game 0 gets 3 games in slot 1 and 2 in slot 2. The page shows 3 played, and an accuracy
		// of 2 * 100 / 3 = 66, truncated, so "66%".
		cGame.m_nAccountStats[0][1] = 3;
		cGame.m_nAccountStats[0][2] = 2;
		openDiary();
		diaryRow(3, 103);
		assertEquals(0, cGame.m_nChooseGameButtonPos);
		assertEquals("played", "3", cGame.m_sSceneText[1]);
		assertEquals("accuracy", "66%", cGame.m_sSceneText[3]);
		// The left arrow wraps from game 0 to game 11. Game 11 has no record, so its accuracy
		// shows 0%.
		game.tap(40, 90);
		assertEquals("left wraps to the last game", 11, cGame.m_nChooseGameButtonPos);
		assertEquals("0%", cGame.m_sSceneText[3]);
		// The right arrow returns to game 0, and the right key then moves on to game 1.
		game.tap(280, 90);
		game.key(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(1, cGame.m_nChooseGameButtonPos);
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.waitState(100, 5000));
	}

	@Test
	public void backLeavesTheDiaryForTheMainMenu() {
		openDiary();
		// The right softkey leaves the diary menu for the main menu.
		game.tap(280, 465);
		assertTrue(game.waitState(3, 10000));
	}
}
