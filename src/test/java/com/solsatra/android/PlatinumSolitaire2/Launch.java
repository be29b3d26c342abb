/*
 * Plays a text script of taps, drags, keys and waits against a running game and takes a screenshot
 * each time the game's state changes. Each line is stripped of its comment and split into words,
 * and its numbers are parsed into an int array. After every command, and on every poll inside a
 * wait, the `watch` runnable compares `cGame._state` with the last state it saw. Two one-element
 * arrays hold the screenshot counter and that last state, because a lambda can only capture
 * effectively final locals.
 */
package com.solsatra.android.PlatinumSolitaire2;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs GloftPSO2 under Robolectric, plays the input script named
 * by -Dlaunch.script (one command a line: "tap x y", "drag x1 y1 x2 y2", "key code", "wait ms",
 * "state n" (wait until that state, 30 s at most), "shot name"; '#' starts a comment) and saves a
 * screenshot of the view under target/screens/ shortly after each change of the game's state. Without a
 * script, it lets the game run for -Dlaunch.seconds (default 15). Not part of the test suite.
 */
@RunWith(MidpRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void run() throws Exception {
		GameRun game = new GameRun().start();
		int[] shots = { 0 };
		// Starting at -1 makes the first call always take a shot, whatever state the game boots
		// into.
		int[] last = { -1 };
		Runnable watch = () -> {
			if (cGame._state != last[0]) {
				last[0] = cGame._state;
				// Fifteen frames let the new state draw before capturing it; the name is the
				// zero-padded counter plus the state, e.g. "03-state-20".
				game.frames(15);
				try {
					System.out.println("state " + last[0] + " -> " + game.shot(String.format("%02d-state-%d", shots[0]++, last[0])));
				} catch (Exception e) {
					// Runnable cannot throw checked exceptions, so a failing screenshot is
					// rethrown unchecked and ends the run.
					throw new RuntimeException(e);
				}
			}
		};
		String script = System.getProperty("launch.script");
		List<String> lines = script == null ? new ArrayList<>() : Files.readAllLines(Paths.get(script));
		if (script == null)
			lines.add("wait " + Integer.getInteger("launch.seconds", 15) * 1000);
		for (String line : lines) {
			// A blank or comment-only line splits to a single empty word and falls through to the
			// default case.
			String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
			int[] a = new int[w.length];
			for (int i = 1; i < w.length; i++)
				a[i] = w[0].equals("shot") ? 0 : Integer.parseInt(w[i]);
			switch (w[0]) {
				case "tap": game.tap(a[1], a[2]); break;
				case "drag": game.drag(a[1], a[2], a[3], a[4]); break;
				case "key": game.key(a[1]); break;
				// The condition never becomes true, so the wait always runs its full time,
				// watching for state changes throughout.
				case "wait": game.waitFor(() -> { watch.run(); return false; }, a[1]); break;
				case "state": game.waitFor(() -> { watch.run(); return cGame._state == a[1]; }, 30000); break;
				case "shot": System.out.println(game.shot(w[1])); break;
				default: break;
			}
			watch.run();
		}
		game.stop();
	}
}
