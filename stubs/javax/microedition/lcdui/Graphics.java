// Stand-in that replaces the MIDP-on-Android wrapper: MIDP Graphics drawing on an
// android.graphics.Canvas over a bitmap, without antialiasing or filtering.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Paint;
import android.graphics.Rect;

public class Graphics {
	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private final android.graphics.Canvas canvas;
	/** Paint for shapes in the current colour. */
	private final Paint paint = crisp();
	/** Paint for images. */
	private final Paint imagePaint = crisp();
	private int clipX, clipY, clipW, clipH;

	/** A Graphics over the whole bitmap: clip on all of it, colour black. */
	Graphics(Bitmap target) {
		canvas = new android.graphics.Canvas(target);
		canvas.save();
		clipW = target.getWidth();
		clipH = target.getHeight();
		paint.setColor(0xFF000000);
	}

	private static Paint crisp() {
		Paint p = new Paint();
		p.setAntiAlias(false);
		p.setFilterBitmap(false);
		p.setDither(false);
		return p;
	}

	/** Sets the colour, 0xRRGGBB, opaque. */
	public void setColor(int rgb) {
		paint.setColor(0xFF000000 | rgb);
	}

	/** Replaces the clip with the rectangle. */
	public void setClip(int x, int y, int w, int h) {
		canvas.restoreToCount(1);
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	public int getClipX() {
		return clipX;
	}

	public int getClipY() {
		return clipY;
	}

	public int getClipWidth() {
		return clipW;
	}

	public int getClipHeight() {
		return clipH;
	}

	public void fillRect(int x, int y, int w, int h) {
		if (w <= 0 || h <= 0)
			return;
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	/** Outlines the rectangle; as in MIDP it covers w+1 by h+1 pixels. */
	public void drawRect(int x, int y, int w, int h) {
		if (w < 0 || h < 0)
			return;
		fillRect(x, y, w + 1, 1);
		fillRect(x, y + h, w + 1, 1);
		fillRect(x, y, 1, h + 1);
		fillRect(x + w, y, 1, h + 1);
	}

	/** Draws a one-pixel line, both end points included (Bresenham, so pixels match MIDP). */
	public void drawLine(int x1, int y1, int x2, int y2) {
		if (x1 == x2 || y1 == y2) {
			fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1) + 1, Math.abs(y2 - y1) + 1);
			return;
		}
		int dx = Math.abs(x2 - x1), dy = -Math.abs(y2 - y1);
		int sx = x1 < x2 ? 1 : -1, sy = y1 < y2 ? 1 : -1, err = dx + dy;
		while (true) {
			fillRect(x1, y1, 1, 1);
			if (x1 == x2 && y1 == y2)
				return;
			int e2 = 2 * err;
			if (e2 >= dy) {
				err += dy;
				x1 += sx;
			}
			if (e2 <= dx) {
				err += dx;
				y1 += sy;
			}
		}
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
	}

	/** Draws the image with its anchor point at (x,y); anchor 0 means TOP|LEFT. */
	public void drawImage(Image img, int x, int y, int anchor) {
		Bitmap b = img.bitmap;
		canvas.drawBitmap(b, anchorX(x, b.getWidth(), anchor), anchorY(y, b.getHeight(), anchor), imagePaint);
	}

	/** Copies a region of the image; only transform 0 (none) is used by the game. */
	public void drawRegion(Image src, int x_src, int y_src, int w, int h, int transform, int x_dest, int y_dest, int anchor) {
		int x = anchorX(x_dest, w, anchor), y = anchorY(y_dest, h, anchor);
		// The transform argument is ignored, so the region is never mirrored or rotated as MIDP
		// does for a non-zero transform.
		canvas.drawBitmap(src.bitmap, new Rect(x_src, y_src, x_src + w, y_src + h), new Rect(x, y, x + w, y + h), imagePaint);
	}

	/** Draws ARGB pixels; without processAlpha every pixel is opaque. */
	public void drawRGB(int[] rgb, int offset, int scanlength, int x, int y, int w, int h, boolean processAlpha) {
		if (w <= 0 || h <= 0)
			return;
		int[] px = new int[w * h];
		int opaque = processAlpha ? 0 : 0xFF000000;
		for (int r = 0; r < h; r++)
			for (int c = 0; c < w; c++)
				px[r * w + c] = rgb[offset + r * scanlength + c] | opaque;
		Bitmap b = Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
		canvas.drawBitmap(b, x, y, imagePaint);
		b.recycle();
	}

	/**
	 * Anchors go unchecked: MIDP throws IllegalArgumentException for an invalid one such as
	 * BASELINE on an image, while here it is drawn as if TOP.
	 */
	private static int anchorX(int x, int w, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		if ((anchor & RIGHT) != 0)
			return x - w;
		return x;
	}

	private static int anchorY(int y, int h, int anchor) {
		if ((anchor & VCENTER) != 0)
			return y - h / 2;
		if ((anchor & BOTTOM) != 0)
			return y - h;
		return y;
	}
}
