/*
 * Hosts a game run under Robolectric for the tests. start() first resets the static fields of the
 * listed game classes to a snapshot taken on the first call, then builds and sets up GloftPSO2;
 * stop() tears it down. All waiting goes through waitFor, which polls a condition against the wall
 * clock while idling the main looper and sleeping in 10 ms slices. waitState and frames are
 * conditions over cGame._state and GLLib's frame counter. The input helpers scale 320x480 game
 * coordinates to view pixels and dispatch through the decor view, leaving game frames between each
 * phase so the game sees the press and the release separately.
 */
package com.solsatra.android.PlatinumSolitaire2;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a run under Robolectric, shared by the launcher and the tests: builds the
 * GloftPSO2 activity, gives MediaPlayer's shadow a media-info provider so that sounds play, waits
 * (bounded) while the game thread runs, gives input through the activity's view as a user does,
 * and saves screenshots of the view.
 */
class GameRun {
	/** The game's static fields as a new process has them, taken before the first run. */
	private static Map<Field, Object> newProcess;
	/**
	 * This is null before start() and after stop(); view() and every input helper need it set.
	 */
	ActivityController<GloftPSO2> controller;

	/**
	 * Starts GloftPSO2 as in a new process: Robolectric keeps statics from one run to the next, so
	 * the game's static fields are first set back to their values before any run (the files stay).
	 */
	GameRun start() {
		// A long duration: the shadow posts its next event twice each time a looping player wraps
		// (handleMessage reschedules after the completion event restarted it), so short looping
		// music would double the main looper's messages every loop.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE / 2, 0));
		try {
			// The snapshot is static, so it is taken once per JVM and then reused by every later
			// start().
			if (newProcess == null) {
				newProcess = new LinkedHashMap<>();
				// Only static fields that are non-final, or final arrays, are kept. Final scalars
				// cannot be set, while the contents of final arrays can change and are restored in
				// place below.
				for (Class<?> c : new Class<?>[] { cGame.class, SceneEngine.class, GLLib.class, ASprite.class, ASpriteEx.class,
						GLLibPlayer.class, GloftPSO2.class, com.solsatra.android.wrapper.IGP.class })
					for (Field f : c.getDeclaredFields())
						if (Modifier.isStatic(f.getModifiers()) && !(Modifier.isFinal(f.getModifiers()) && !f.getType().isArray())) {
							f.setAccessible(true);
							// A deep copy, so that later runs writing into these arrays cannot
							// alter the snapshot.
							newProcess.put(f, copy(f.get(null)));
						}
			}
			for (Map.Entry<Field, Object> e : newProcess.entrySet()) {
				Field f = e.getKey();
				// Non-final fields get a fresh deep copy each time, which keeps the snapshot
				// untouched. A final array keeps its identity and has the snapshot's elements
				// copied into it; null snapshot values are skipped.
				if (!Modifier.isFinal(f.getModifiers()))
					f.set(null, copy(e.getValue()));
				else if (e.getValue() != null)
					System.arraycopy(copy(e.getValue()), 0, f.get(null), 0, Array.getLength(e.getValue()));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		// setup() takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(GloftPSO2.class).setup();
		return this;
	}

	/**
	 * Copies arrays of any depth, primitive ones included, through reflection. Non-array values
	 * are returned as they are, so objects held in arrays are shared, not copied.
	 */
	private static Object copy(Object v) {
		if (v == null || !v.getClass().isArray())
			return v;
		Object c = Array.newInstance(v.getClass().getComponentType(), Array.getLength(v));
		for (int i = 0; i < Array.getLength(v); i++)
			Array.set(c, i, copy(Array.get(v, i)));
		return c;
	}

	/** Destroys the activity (destroyApp saves and quits) and forgets the game instance. */
	void stop() {
		if (controller != null) {
			// The lifecycle runs in order: pause, stop, then destroy.
			controller.pause().stop().destroy();
			controller = null;
		}
		// The static references to the game instance and display are cleared together with the
		// controller.
		GloftPSO2.s_cGameInstance = null;
		GloftPSO2.s_display = null;
	}

	View view() {
		return controller.get().getWindow().getDecorView();
	}

	/** Lets the game run for ms milliseconds while the main looper serves the view. */
	void run(long ms) {
		// The condition never holds, so this always runs the full ms.
		waitFor(() -> false, ms);
	}

	/** Runs until the condition holds or timeoutMs passes; returns whether it holds. */
	boolean waitFor(BooleanSupplier condition, long timeoutMs) {
		// The wall clock is used because the game thread runs in real time, not on Robolectric's
		// clock.
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			// Advances the main looper by 10 ms, so that messages posted by the game or the view
			// run between checks.
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			if (condition.getAsBoolean())
				return true;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// The interrupt flag is restored, and the loop keeps going until the deadline.
				Thread.currentThread().interrupt();
			}
		}
		// One last check after the deadline, so a condition that became true during the final
		// sleep still counts.
		return condition.getAsBoolean();
	}

	boolean waitState(int state, long timeoutMs) {
		return waitFor(() -> cGame._state == state, timeoutMs);
	}

	/** Waits until the game has run a few more frames, so that input given so far is handled. */
	void frames(int n) {
		// The target is relative to the current frame count. If the game stalls, this returns
		// silently after 5 s.
		int target = GLLib.s_game_currentFrameNB + n;
		waitFor(() -> GLLib.s_game_currentFrameNB >= target, 5000);
	}

	private void touch(int action, int x, int y) {
		View v = view();
		// Scales game space to view pixels; for example, x = 160 in a 640-wide view becomes 320.
		float sx = x * v.getWidth() / (float) GLLibConfig.screenWidth;
		float sy = y * v.getHeight() / (float) GLLibConfig.screenHeight;
		long t = SystemClock.uptimeMillis();
		// The down time and event time are the same; the event is recycled once dispatched.
		MotionEvent e = MotionEvent.obtain(t, t, action, sx, sy, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		// Runs anything the dispatch posted to the main looper.
		ShadowLooper.idleMainLooper();
	}

	/** A tap at game coordinates (320x480 space): press, a few frames, release. */
	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// Frames between press and release let the game handle the press on its own frames before
		// the release arrives.
		frames(3);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(3);
	}

	void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(2);
		// Eight equal steps with integer division. From y = 170 to y = 430, the first step is at
		// 170 + 260 / 8 = 202.
		for (int i = 1; i <= 8; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(3);
	}

	/** A key press and release with an Android key code, through the view. */
	void key(int code) {
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		frames(3);
		view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(3);
	}

	/** Saves the activity's view as target/screens/name.png. */
	File shot(String name) throws Exception {
		ShadowLooper.idleMainLooper();
		View v = view();
		// Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
		// height before layout.
		Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
		v.draw(new android.graphics.Canvas(b));
		// A path relative to the working directory; missing parent folders are created.
		File f = new File("target/screens/" + name + ".png");
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}
}
