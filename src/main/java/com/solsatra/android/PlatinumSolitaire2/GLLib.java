/*
 * Runs the game on a canvas: a daemon thread repaints at a fixed rate, and each paint call becomes
 * one frame. That frame first takes the key events gathered on other threads, then runs the game's
 * Game_update and Game_paint on the frame's Graphics. Frame, pause, interruption and key state are
 * static and shared by every caller; Init must run before any frame, and Quit ends the loop. Packs
 * are whole resources read into memory and split into entries by an offset table. The cos table
 * and the string table come from such entries, so Math_Init and Text_LoadTextFromPack must run
 * before Math_Cos and Text_GetString.
 */
package com.solsatra.android.PlatinumSolitaire2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The game's library layer: the frame loop, keys, packs, text, maths and a few drawing helpers.
 * The game (SceneEngine, cGame) extends it and runs one frame in Game_update().
 */
public abstract class GLLib extends Canvas {

	/** The running MIDlet, handed to IGP. */
	static MIDlet s_application;

	/** The Graphics of the frame being run; callers may replace it (SetCurrentGraphics). */
	static Graphics g;

	/** Frames run so far, +1 at the end of each frame. */
	static volatile int s_game_currentFrameNB;

	/** While set, the frame loop runs no frame. */
	static volatile boolean s_game_isPaused;

	/** Set on an interruption; stays set for the next frame, then GLLib clears it. */
	static volatile boolean s_game_interruptNotify;

	/** The game instance: packs are opened through its GetResourceAsStream. */
	private static GLLib s_instance;

	/** The frame thread; the loop runs while this is its own thread (Quit clears it). */
	private static volatile Thread s_frameThread;

	public GLLib(Object application, Object display) {
		// The application object must be a MIDlet, or this cast throws ClassCastException.
		s_application = (MIDlet) application;
		// The last constructed instance serves every static pack read; until one exists, Pack_Load
		// throws NullPointerException.
		s_instance = this;
	}

	// ---------------------------------------------------------------------------------------------
	// Game loop
	// ---------------------------------------------------------------------------------------------

	/**
	 * Makes this canvas current and starts the frame thread, which repaints (and so runs a frame
	 * through paint) GLLibConfig.FPSLimiter times a second while the game is not paused.
	 */
	public void Init() {
		s_game_isPaused = false;
		s_game_interruptNotify = false;
		// Clears keys so that events from before Init do not show up as presses in the first
		// frame.
		ResetKey();
		Display.getDisplay(s_application).setCurrent(this);
		Thread t = new Thread(this::Game_run, "GLLib frames");
		t.setDaemon(true);
		// Stored before start: the loop checks this field first, and would end at once if the
		// field did not name its thread.
		s_frameThread = t;
		t.start();
	}

	private void Game_run() {
		// The loop ends after its current frame once Quit clears the field, or once a later Init
		// replaces it with a new thread.
		while (s_frameThread == Thread.currentThread()) {
			long start = System.currentTimeMillis();
			try {
				if (!s_game_isPaused) {
					repaint();
					// serviceRepaints waits until paint has run, so the frame has finished before
					// its time is measured. While paused only the repaint is skipped; the loop
					// keeps ticking.
					serviceRepaints();
				}
			} catch (Throwable e) {
				// Anything thrown is printed and the loop carries on with the next frame.
				e.printStackTrace();
			}
			// Frame budget minus frame time: with an FPSLimiter of 20 the budget is 50 ms, so a 30
			// ms frame leaves a 20 ms sleep. An over-budget frame gives a negative wait, which
			// becomes 1 ms below.
			long wait = 1000 / GLLibConfig.FPSLimiter - (System.currentTimeMillis() - start);
			if (GLLibConfig.useSleepInsteadOfYield) {
				try {
					Thread.sleep(wait > 1 ? wait : 1);
				} catch (InterruptedException e) {
				}
			} else
				Thread.yield();
		}
	}

	/** One game frame: the game logic and drawing run on gr. */
	protected void paint(Graphics gr) {
		// g points at this paint call's Graphics; drawing through g outside a frame uses whichever
		// Graphics was stored last.
		g = gr;
		// Keys are taken before the game runs, so the whole frame sees one snapshot while event
		// threads keep adding to the pending state.
		Key_StartFrame();
		// Read before the game runs, so only a flag already set when the frame started is cleared
		// at its end.
		boolean interrupted = s_game_interruptNotify;
		try {
			Game_update();
			Game_paint();
		} catch (Exception e) {
			e.printStackTrace();
		}
		s_game_currentFrameNB++;
		// An interruption raised while this frame ran is kept for the next one.
		if (interrupted)
			s_game_interruptNotify = false;
	}

	/** Runs one frame of the game: its logic and its drawing on g. */
	abstract void Game_update() throws Exception;

	/** Drawing after Game_update; the game draws in Game_update, so nothing by default. */
	void Game_paint() throws Exception {
	}

	public void Pause() {
		// Only stops the repaints; the frame thread keeps looping.
		s_game_isPaused = true;
	}

	public void Resume() {
		s_game_isPaused = false;
		// The next frame sees s_game_interruptNotify set.
		s_game_interruptNotify = true;
		// Drops held keys, so a key that was down before the pause does not stay set in s_keyDown.
		ResetKey();
	}

	/**
	 * Stops the frame loop: waits (at most 2 s) for the frame being run to end, unless called
	 * from the frame thread itself, and drops the open pack.
	 */
	static void Quit() {
		Thread t = s_frameThread;
		// Cleared first, so the loop stops at its next check. When the frame thread calls this
		// itself (for example through Assert), it skips the join and its loop ends after this
		// frame.
		s_frameThread = null;
		if (t != null && t != Thread.currentThread()) {
			try {
				t.join(2000);
			} catch (InterruptedException e) {
			}
		}
		// s_pack_name is kept, so a later Pack_ReadData loads that pack again.
		s_pack_data = null;
	}

	/** Opens a resource of the game; packs and sounds are read through it. */
	public InputStream GetResourceAsStream(String name) {
		// getClass() is the game subclass, so a relative name resolves against its package; a name
		// starting with "/" resolves from the class-path root.
		return getClass().getResourceAsStream(name);
	}

	// ---------------------------------------------------------------------------------------------
	// Keys: game keys 1 up, 2 down, 3 left, 4 right, 5 fire, 6..15 NUM0..NUM9, 16 star, 17 pound,
	// 18 left softkey, 19 right softkey. Key events come from other threads: they gather in the
	// pending state, which the next frame takes at its start.
	// ---------------------------------------------------------------------------------------------

	private static final Object s_keyLock = new Object();
	/** Extra raw code -> game key mappings (Game_KeySetKeyCode). */
	private static final HashMap<Integer, Integer> s_keyExtraCodes = new HashMap<Integer, Integer>();
	/** Bit k = game key k: pressed / released since the last frame, held after the last event. */
	private static int s_keyPendingPressed, s_keyPendingReleased, s_keyPendingDown;
	/**
	 * -1 means no press is pending.
	 */
	private static int s_keyPendingLast = -1;
	/** The same for the frame being run. */
	private static int s_keyPressed, s_keyReleased, s_keyDown;
	private static int s_keyLast = -1;

	/** With set, keyCode gives gameKey from now on (ahead of the built-in mapping); without, it no longer does. */
	static void Game_KeySetKeyCode(boolean set, int keyCode, int gameKey) {
		// The map is read under the same lock by keyPressed and keyReleased.
		synchronized (s_keyLock) {
			if (set)
				s_keyExtraCodes.put(keyCode, gameKey);
			else
				s_keyExtraCodes.remove(keyCode);
		}
	}

	/** The game key of a raw key code, 0 for none. */
	private static int Key_GetGameKey(int keyCode) {
		// Extra mappings come first, so they can take over any built-in code. Callers hold
		// s_keyLock while this runs.
		Integer extra = s_keyExtraCodes.get(keyCode);
		if (extra != null)
			return extra;
		if (keyCode == GLLibConfig.keycodeUp)
			return 1;
		if (keyCode == GLLibConfig.keycodeDown)
			return 2;
		if (keyCode == GLLibConfig.keycodeLeft)
			return 3;
		if (keyCode == GLLibConfig.keycodeRight)
			return 4;
		if (keyCode == GLLibConfig.keycodeFire)
			return 5;
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM0 + 9)
			return 6 + keyCode - KEY_NUM0;
		if (keyCode == KEY_STAR)
			return 16;
		if (keyCode == KEY_POUND)
			return 17;
		if (keyCode == GLLibConfig.keycodeLeftSoftkey)
			return 18;
		if (keyCode == GLLibConfig.keycodeRightSoftkey)
			return 19;
		// Code 0 means the key is ignored, so bit 0 is never set.
		return 0;
	}

	protected void keyPressed(int keyCode) {
		synchronized (s_keyLock) {
			int k = Key_GetGameKey(keyCode);
			if (k == 0)
				return;
			// One bit per game key; keys 1 to 19 fit in an int. The bit stays set until the next
			// frame starts, however short the press was.
			s_keyPendingPressed |= 1 << k;
			s_keyPendingDown |= 1 << k;
			// When several keys are pressed between frames, the last one wins.
			s_keyPendingLast = k;
		}
	}

	protected void keyReleased(int keyCode) {
		synchronized (s_keyLock) {
			int k = Key_GetGameKey(keyCode);
			if (k == 0)
				return;
			s_keyPendingReleased |= 1 << k;
			// A press and release between two frames reach that frame as both pressed and
			// released, with the down bit clear.
			s_keyPendingDown &= ~(1 << k);
		}
	}

	/** Hands the key events gathered since the last frame to this frame. */
	private static void Key_StartFrame() {
		synchronized (s_keyLock) {
			// The pending state is taken and then cleared. s_keyPendingDown is kept, because held
			// keys stay down across frames.
			s_keyPressed = s_keyPendingPressed;
			s_keyReleased = s_keyPendingReleased;
			s_keyDown = s_keyPendingDown;
			s_keyLast = s_keyPendingLast;
			s_keyPendingPressed = 0;
			s_keyPendingReleased = 0;
			s_keyPendingLast = -1;
		}
	}

	static boolean WasKeyPressed(int gameKey) {
		// Read without the lock; these fields change only in Key_StartFrame and ResetKey.
		return (s_keyPressed & (1 << gameKey)) != 0;
	}

	static boolean WasKeyReleased(int gameKey) {
		return (s_keyReleased & (1 << gameKey)) != 0;
	}

	static boolean IsKeyDown(int gameKey) {
		return (s_keyDown & (1 << gameKey)) != 0;
	}

	/** The game key pressed this frame (the last one if several), or -1. */
	static int WasAnyKeyPressed() {
		// Also -1 in a frame that only had releases.
		return s_keyLast;
	}

	/** Forgets every key state, this frame's and the pending one. */
	static void ResetKey() {
		synchronized (s_keyLock) {
			s_keyPressed = s_keyReleased = s_keyDown = 0;
			s_keyPendingPressed = s_keyPendingReleased = s_keyPendingDown = 0;
			s_keyLast = s_keyPendingLast = -1;
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Screen / graphics
	// ---------------------------------------------------------------------------------------------

	static int GetScreenWidth() {
		// Comes from the configuration, not from the canvas's actual size.
		return GLLibConfig.screenWidth;
	}

	static int GetScreenHeight() {
		return GLLibConfig.screenHeight;
	}

	static void SetCurrentGraphics(Graphics gr) {
		// Drawing helpers use gr until the next frame's paint stores its own Graphics.
		g = gr;
	}

	static void SetColor(int rgb) {
		// g is null until the first frame, so a call before then throws NullPointerException.
		g.setColor(rgb);
	}

	static void FillRect(int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}

	// ---------------------------------------------------------------------------------------------
	// Maths
	// ---------------------------------------------------------------------------------------------

	/** cos of angle a (a full turn is the table's length), scaled by 1 << GLLibConfig.math_angleFixedPointBase. */
	private static short[] s_math_cosTable;
	/**
	 * Unseeded unless Math_RandSetSeed is called; the same seed repeats the same Math_Rand
	 * sequence.
	 */
	private static Random s_math_random = new Random();

	/**
	 * Reads the cos table (a typed short[] entry) from entry cosTableIdx of pack. The game uses no
	 * square root, so sqrtTableIdx (-1) is not read.
	 */
	static void Math_Init(String pack, int cosTableIdx, int sqrtTableIdx) {
		// Loads the pack directly, leaving the open pack alone. The cast throws ClassCastException
		// unless the entry is of type 2.
		s_math_cosTable = (short[]) Pack_ReadArray(Pack_Load(pack), cosTableIdx);
	}

	static int Math_Cos(int angle) {
		int n = s_math_cosTable.length;
		int a = angle % n;
		// Java's % keeps the sign of the dividend: with a 256-entry table, angle -10 gives -10,
		// which wraps to 246.
		if (a < 0)
			a += n;
		return s_math_cosTable[a];
	}

	static int Math_Sin(int angle) {
		// Shifts back a quarter turn, since cos(a - 90°) = sin a: with 256 entries, Math_Sin(64)
		// is Math_Cos(0).
		return Math_Cos(angle - s_math_cosTable.length / 4);
	}

	static int Math_Abs(int a) {
		return a < 0 ? -a : a;
	}

	static void Math_RandSetSeed(long seed) {
		s_math_random.setSeed(seed);
	}

	/** A uniform integer in [min, max); min when max <= min. */
	static int Math_Rand(int min, int max) {
		if (max <= min)
			return min;
		// Example: Math_Rand(2, 5) gives 2, 3 or 4.
		return min + s_math_random.nextInt(max - min);
	}

	// ---------------------------------------------------------------------------------------------
	// Packs
	// ---------------------------------------------------------------------------------------------

	/** The last pack opened by Pack_Open, and its bytes while it is open. */
	private static String s_pack_name;
	private static byte[] s_pack_data;

	/** MIME type of each sound, by the index a sound entry starts with (Pack_LoadMIME). */
	static String[] s_pack_mimeTypes;

	/**
	 * Opens pack name (e.g. "/1": the class-path resource 1) through the game's
	 * GetResourceAsStream and keeps it in memory until Pack_Close. A pack is, big-endian:
	 * <pre>
	 * s32 count
	 * s32 offset[count + 1]   entry i = data[offset[i] .. offset[i + 1]) (relative to data)
	 * u8  data[]
	 * </pre>
	 * A typed array entry (Pack_ReadArray) is: u8 type (1 byte[], 2 short[], 4 int[]), s32 length,
	 * then length big-endian elements.
	 */
	static void Pack_Open(String name) {
		// Loaded before the name is stored, so a failed load leaves the previous pack name and
		// data in place.
		s_pack_data = Pack_Load(name);
		s_pack_name = name;
	}

	/** Drops the open pack; the next Pack_ReadData / Pack_ReadArray reopens it (GLLibConfig.pack_keepLoaded is off). */
	static void Pack_Close() {
		s_pack_data = null;
	}

	/** Entry index of the open pack (reopening the last opened one if it was closed). */
	static byte[] Pack_ReadData(int index) {
		if (s_pack_data == null)
			Pack_Open(s_pack_name);
		// Each call returns a new copy of the entry's bytes.
		return Pack_ReadData(s_pack_data, index);
	}

	/** The typed array in entry index of the open pack (reopening the last opened one if it was closed). */
	static Object Pack_ReadArray(int index) {
		if (s_pack_data == null)
			Pack_Open(s_pack_name);
		return Pack_ReadArray(s_pack_data, index);
	}

	/** Reads the MIME table (entry 0 of pack: s16 count, then count UTF strings) into s_pack_mimeTypes. */
	static void Pack_LoadMIME(String pack) {
		try {
			// Reads the pack directly without touching the open pack; the count is a signed 16-bit
			// value.
			DataInputStream in = Pack_Entry(Pack_Load(pack), 0);
			String[] types = new String[in.readShort()];
			for (int i = 0; i < types.length; i++)
				types[i] = in.readUTF();
			// Stored only after every string has been read, so a failed read keeps the previous
			// table.
			s_pack_mimeTypes = types;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The whole pack resource name, read through the game's GetResourceAsStream. */
	private static byte[] Pack_Load(String name) {
		// try-with-resources closes the stream, including when an exception is thrown.
		try (InputStream in = s_instance.GetResourceAsStream(name)) {
			if (in == null)
				throw new IllegalArgumentException("no pack " + name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static int Pack_ReadInt(byte[] pack, int pos) {
		// Big-endian s32: bytes 00 00 01 02 give 258. The top byte needs no mask because shifting
		// it by 24 pushes out its sign extension.
		return (pack[pos] << 24) | ((pack[pos + 1] & 0xFF) << 16) | ((pack[pos + 2] & 0xFF) << 8) | (pack[pos + 3] & 0xFF);
	}

	private static byte[] Pack_ReadData(byte[] pack, int index) {
		int count = Pack_ReadInt(pack, 0);
		// Data begins after the count and its count + 1 offsets: with count 2, base = 4 + 12 = 16.
		int base = 4 + 4 * (count + 1);
		int start = Pack_ReadInt(pack, 4 + 4 * index);
		// index must lie in [0, count) for both offsets to be in the table. Example: offsets 0, 5,
		// 9 make entry 1 the pack bytes 21 to 24.
		int end = Pack_ReadInt(pack, 4 + 4 * (index + 1));
		byte[] data = new byte[end - start];
		System.arraycopy(pack, base + start, data, 0, data.length);
		return data;
	}

	private static DataInputStream Pack_Entry(byte[] pack, int index) {
		// Wrapping a copy of the entry means reading past its end throws EOFException, rather than
		// running into the next entry.
		return new DataInputStream(new ByteArrayInputStream(Pack_ReadData(pack, index)));
	}

	private static Object Pack_ReadArray(byte[] pack, int index) {
		try {
			DataInputStream in = Pack_Entry(pack, index);
			int type = in.readUnsignedByte();
			// Any type other than 1, 2 or 4 gives null.
			int length = in.readInt();
			switch (type) {
			case 1: {
				byte[] a = new byte[length];
				// Throws EOFException if the entry holds fewer than length bytes.
				in.readFully(a);
				return a;
			}
			case 2: {
				short[] a = new short[length];
				for (int i = 0; i < length; i++)
					a[i] = in.readShort();
				return a;
			}
			case 4: {
				int[] a = new int[length];
				for (int i = 0; i < length; i++)
					a[i] = in.readInt();
				return a;
			}
			}
			return null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Text
	// ---------------------------------------------------------------------------------------------

	private static String[] s_text;

	/** Loads the string table in entry index of pack: s32 count, then count UTF strings. */
	static void Text_LoadTextFromPack(String pack, int index) {
		try {
			DataInputStream in = Pack_Entry(Pack_Load(pack), index);
			// Unlike the MIME table, this count is an s32.
			String[] text = new String[in.readInt()];
			for (int i = 0; i < text.length; i++)
				text[i] = in.readUTF();
			s_text = text;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** String id of the table, null beyond it. */
	static String Text_GetString(int id) {
		// Ids at or past the end give null; the table must be loaded before this is called.
		if (id >= s_text.length)
			return null;
		return s_text[id];
	}

	// ---------------------------------------------------------------------------------------------
	// Debug
	// ---------------------------------------------------------------------------------------------

	/** Debug trace: not printed. */
	static void Dbg(String msg) {
	}

	/** Prints msg when cond is false; stops the game only if GLLibConfig.exitOnFailedAssert. */
	static void Assert(boolean cond, String msg) {
		if (cond)
			return;
		System.out.println(msg);
		// Quit stops the frame loop but does not throw, so Assert returns and its caller goes on.
		if (GLLibConfig.exitOnFailedAssert)
			Quit();
	}
}
