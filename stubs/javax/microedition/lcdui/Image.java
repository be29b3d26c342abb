// Stand-in that replaces the MIDP-on-Android wrapper: an MIDP Image backed by an ARGB_8888 bitmap.
package javax.microedition.lcdui;

import android.graphics.Bitmap;

public class Image {
	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** A mutable image, white as in MIDP. */
	public static Image createImage(int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(0xFFFFFFFF);
		return new Image(b);
	}

	/** An image from ARGB pixels, w per row; without processAlpha every pixel is opaque. */
	public static Image createRGBImage(int[] argb, int w, int h, boolean processAlpha) {
		int[] px = argb;
		if (!processAlpha) {
			px = new int[w * h];
			for (int i = 0; i < px.length; i++)
				px[i] = argb[i] | 0xFF000000;
		}
		return new Image(Bitmap.createBitmap(px, 0, w, w, h, Bitmap.Config.ARGB_8888));
	}

	/** A new Graphics drawing into this (mutable) image. */
	public Graphics getGraphics() {
		return new Graphics(bitmap);
	}

	/** Copies ARGB pixels of the region into rgb. */
	public void getRGB(int[] rgb, int offset, int scanlength, int x, int y, int w, int h) {
		bitmap.getPixels(rgb, offset, scanlength, x, y, w, h);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
