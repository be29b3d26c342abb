// Stand-in that replaces the MIDP-on-Android wrapper: an MIDP Canvas drawn into a 320x480 bitmap
// that an Android view shows scaled to its size.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.solsatra.android.wrapper.Utils;

public abstract class Canvas extends Displayable {
	public static final int KEY_NUM0 = 48;
	public static final int KEY_STAR = 42;
	public static final int KEY_POUND = 35;

	private static final int W = 320, H = 480;

	/** The backing bitmap the game paints into; guarded by itself. */
	private final Bitmap backing = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
	private volatile boolean repaintPending;

	protected abstract void paint(Graphics g);

	protected void keyPressed(int keyCode) {}

	protected void keyReleased(int keyCode) {}

	protected void pointerPressed(int x, int y) {}

	protected void pointerReleased(int x, int y) {}

	protected void pointerDragged(int x, int y) {}

	protected void showNotify() {}

	protected void hideNotify() {}

	/** Asks for a repaint; serviceRepaints performs it. */
	public void repaint() {
		// Nothing paints on its own: MIDP schedules a paint after repaint, while here it waits for
		// a serviceRepaints call.
		repaintPending = true;
	}

	/** Paints a pending repaint into the backing bitmap on the caller's thread, then has the view redrawn. */
	public void serviceRepaints() {
		if (!repaintPending)
			return;
		repaintPending = false;
		synchronized (backing) {
			paint(new Graphics(backing));
		}
		if (view != null)
			view.postInvalidate();
	}

	/** The Android view showing this canvas, created on first use. */
	public View getView() {
		if (view == null)
			view = new CanvasView();
		return view;
	}

	private class CanvasView extends View {
		private final Paint paint = new Paint();
		private final Rect dst = new Rect();

		CanvasView() {
			super(Utils.getContext());
			paint.setFilterBitmap(false);
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		protected void onDraw(android.graphics.Canvas c) {
			dst.set(0, 0, getWidth(), getHeight());
			synchronized (backing) {
				c.drawBitmap(backing, null, dst, paint);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			int x = getWidth() > 0 ? (int) (e.getX() * W / getWidth()) : (int) e.getX();
			int y = getHeight() > 0 ? (int) (e.getY() * H / getHeight()) : (int) e.getY();
			switch (e.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				pointerPressed(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				pointerDragged(x, y);
				break;
			case MotionEvent.ACTION_UP:
				pointerReleased(x, y);
				break;
			}
			return true;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent e) {
			if (e.getRepeatCount() == 0)
				keyPressed(keyCode);
			return true;
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent e) {
			keyReleased(keyCode);
			return true;
		}

		@Override
		protected void onWindowVisibilityChanged(int visibility) {
			super.onWindowVisibilityChanged(visibility);
			if (visibility == VISIBLE)
				showNotify();
			else
				hideNotify();
		}
	}
}
