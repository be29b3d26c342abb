// Stand-in that replaces the MIDP-on-Android wrapper's in-game promotion (an ad service): a plain
// placeholder screen that is always available and is left with back, select or a tap.
package com.solsatra.android.wrapper;

import android.graphics.Bitmap;
import android.graphics.Paint;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IGP {
	private static final String WORD = "Promotion";
	private static int width = 320, height = 480;
	/** Whether the screen is open, and whether a tap (pointer released) came while it was. */
	private static boolean open, tapped;
	/** The word as ARGB pixels, made on first paint. */
	private static int[] wordPixels;
	private static int wordW, wordH;

	public static void initialize(MIDlet midlet, Canvas canvas, int w, int h) {
		width = w;
		height = h;
	}

	public static boolean IsAvailable() {
		return true;
	}

	public static int getMenuEntry() {
		return 0;
	}

	public static void enterIGP(String loadingText, int language) {
		open = true;
		tapped = false;
	}

	/** True (leave) on back (26), select (25) or after a tap. */
	public static boolean update(int action) {
		if (action == 26 || action == 25 || tapped) {
			open = false;
			tapped = false;
			return true;
		}
		return false;
	}

	/** Fills the screen with a plain colour and writes the word in its centre. */
	public static void paint(Graphics g) {
		if (wordPixels == null)
			makeWord();
		g.setClip(0, 0, width, height);
		g.setColor(0x203040);
		g.fillRect(0, 0, width, height);
		g.drawRGB(wordPixels, 0, wordW, (width - wordW) / 2, (height - wordH) / 2, wordW, wordH, true);
	}

	/** Renders the word in white on transparent pixels, since Graphics has no text. */
	private static void makeWord() {
		Paint p = new Paint();
		p.setColor(0xFFFFFFFF);
		p.setTextSize(28);
		Paint.FontMetricsInt fm = p.getFontMetricsInt();
		wordW = (int) Math.ceil(p.measureText(WORD)) + 1;
		wordH = fm.descent - fm.ascent;
		Bitmap b = Bitmap.createBitmap(wordW, wordH, Bitmap.Config.ARGB_8888);
		new android.graphics.Canvas(b).drawText(WORD, 0, -fm.ascent, p);
		wordPixels = new int[wordW * wordH];
		b.getPixels(wordPixels, 0, wordW, 0, 0, wordW, wordH);
		b.recycle();
	}

	public static void drawNewArrow(Graphics g, Image arrow, int x, int y, int anchor) {
		g.drawImage(arrow, x, y, anchor);
	}

	public static void updatePointerPressed(int x, int y) {
	}

	public static void updatePointerReleased(int x, int y) {
		if (open)
			tapped = true;
	}

	public static void updatePointerDragged(int x, int y) {
	}
}
