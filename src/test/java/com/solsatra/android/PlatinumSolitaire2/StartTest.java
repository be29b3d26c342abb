/*
 * Boots the game once and checks that the splash (state 5) arrives with 104 scenes loaded and that
 * a tap opens the main menu (state 3). It then checks that each down or up key moves m_nMenuIndex
 * by exactly one row.
 */
package com.solsatra.android.PlatinumSolitaire2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** From launch through the logo, the loading and the splash to the main menu. */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	final GameRun game = new GameRun();

	@After
	public void tearDown() {
		game.stop();
	}

	@Test
	public void launchReachesMainMenuAndKeysMoveTheHighlight() {
		game.start();
		assertTrue("splash", game.waitState(5, 30000));
		assertTrue("first data loaded", cGame.m_scenes != null && cGame.m_scenes.length == 104);
		game.tap(160, 240);
		assertTrue("main menu", game.waitState(3, 10000));
		game.frames(10);
		int index = cGame.m_nMenuIndex;
		game.key(android.view.KeyEvent.KEYCODE_DPAD_DOWN);
		game.key(android.view.KeyEvent.KEYCODE_DPAD_DOWN);
		// Math.max lifts any index below -1 to -1. So with no row highlighted, two presses land on
		// row 1.
		assertEquals("one row a press", Math.max(index, -1) + 2, cGame.m_nMenuIndex);
		game.key(android.view.KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(Math.max(index, -1) + 1, cGame.m_nMenuIndex);
	}
}
