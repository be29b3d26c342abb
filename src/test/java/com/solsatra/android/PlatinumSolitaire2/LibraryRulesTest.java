/*
 * Checks the library's key handling, random range, pack and text reading, fixed-point
 * trigonometry, animation players and font layout on the data the game loads at boot. Each test
 * starts a fresh GameRun, waits for state 5 and only then reads the static `cGame`, `GLLib` and
 * `ASprite` fields. The game is stopped after every test.
 */
package com.solsatra.android.PlatinumSolitaire2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import javax.microedition.lcdui.Image;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The library rules the jobs rest on (keys, random numbers, packs, text, animation, fonts), on the
 * data the game itself loads at start-up.
 */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryRulesTest {
	final GameRun game = new GameRun();

	@Before
	public void boot() {
		game.start();
		// The sprites, keypad and texts the tests read have been loaded by the time the game
		// reaches state 5; the wait gives up after 30 s.
		assertTrue(game.waitState(5, 30000));
	}

	@After
	public void tearDown() {
		game.stop();
	}

	@Test
	public void aHeldKeyIsPressedOnceAndDownUntilReleased() {
		game.tap(160, 240);
		assertTrue(game.waitState(3, 10000));
		game.frames(5);
		int index = cGame.m_nMenuIndex;
		game.view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		game.frames(3);
		// When no row is highlighted (-1 or below), the first press lands on row 0; otherwise it
		// moves one row, e.g. from 2 to 3.
		assertEquals("pressed once", Math.max(index, -1) + 1, cGame.m_nMenuIndex);
		assertTrue(GLLib.IsKeyDown(2));
		// Key 2 is the library's code for the held DPAD_DOWN: after three frames it still reads as
		// down but no longer as newly pressed.
		assertFalse(GLLib.WasKeyPressed(2));
		game.frames(9);
		int held = cGame.m_nMenuIndex;
		// Nine more frames with the key held let the repeat move the highlight past the first
		// step.
		assertTrue("a held key repeats", held != Math.max(index, -1) + 1);
		game.view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
		game.frames(3);
		// The index is read only after the release has settled, so the next 20 frames must leave
		// it unchanged.
		held = cGame.m_nMenuIndex;
		game.frames(20);
		assertEquals("released", held, cGame.m_nMenuIndex);
		assertFalse(GLLib.IsKeyDown(2));
	}

	@Test
	public void randomNumbersStayInTheHalfOpenRange() {
		boolean[] seen = new boolean[3];
		for (int i = 0; i < 1000; i++)
			seen[GLLib.Math_Rand(0, 2)] = true;
		assertTrue(seen[0] && seen[1]);
		assertFalse(seen[2]);
	}

	@Test
	public void packsAndText() throws Exception {
		// the keypad is read from "/1" after Pack_Close
		assertNotNull(cGame.m_keypad);
		assertEquals(6, cGame.m_keypad.GetFrameCount());
		assertEquals("World Tour", GLLib.Text_GetString(TEXT.SHEET1_MAIN_MENU_WORLD_TOUR));
		GLLib.Math_Init("/4", 42, -1);
		// 360 × 29 = 10440 degrees reduces to 0, so the cosine tables give the same value.
		assertEquals("a full turn is reduced", GLLib.Math_Cos(0), GLLib.Math_Cos(360 * 29));
		// sin 270 is -1, so the fixed-point scale puts one at 2048.
		assertEquals(-2048, GLLib.Math_Sin(270));
	}

	@Test
	public void anAnimationPlayedOnceEnds() {
		GLLibPlayer player = new GLLibPlayer(cGame.sprites[45], 0, 0);
		// A count of 1 plays the animation once; -1 below loops it, so it never reports an end.
		player.SetAnim(0, 1);
		// The 200 updates of 40 bound the loop if the animation never ends.
		for (int i = 0; i < 200 && !player.IsAnimOver(); i++)
			player.Update(40);
		assertTrue(player.IsAnimOver());
		player.SetAnim(0, -1);
		for (int i = 0; i < 200; i++)
			player.Update(40);
		assertFalse(player.IsAnimOver());
	}

	@Test
	public void fontsWrapAndSwitchPalettes() {
		ASprite font = cGame.sprites[22];
		font.UpdateStringSize("ab cd");
		int width = ASprite._text_w;
		// The backslash-2 escape switches to palette 2, as the drawing check below shows, and adds
		// no width.
		font.UpdateStringSize("\\2ab cd");
		assertEquals("an escape takes no width", width, ASprite._text_w);
		// With the width of "ab cd" as the limit, the doubled text wraps into 2 lines; element 0
		// holds the line count.
		assertEquals(2, font.WraptextB("ab cd ab cd", width, 0)[0]);
		// Newlines force breaks, so three lines come back even with room for all the text at width
		// 200.
		assertEquals(3, font.WraptextB("ab\ncd\nab", 200, 0)[0]);

		Image img = Image.createImage(60, 30);
		font.SetCurrentPalette(0);
		font.DrawString(img.getGraphics(), "\\2HH", 0, 0, 0);
		assertEquals("the palette is restored", 0, font.GetCurrentPalette());
		int[] px = new int[60 * 30];
		img.getRGB(px, 0, 60, 0, 0, 60, 30);
		int[] pal = font._pal_int[2];
		boolean inkOfPalette2 = false;
		// Only palette 2's last colour is sought among the pixels, which shows the escape changed
		// the ink while drawing.
		for (int p : px)
			inkOfPalette2 |= p == pal[pal.length - 1];
		assertTrue(inkOfPalette2);
	}
}
