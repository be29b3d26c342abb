// Stand-in that replaces the MIDP-on-Android wrapper: the MIDP Display shows a Canvas's view as
// the activity's content.
package javax.microedition.lcdui;

import android.view.View;

import javax.microedition.midlet.MIDlet;

public class Display {
	/** A flag of the wrapper's serial-call queue; kept for the MIDlet that sets it. */
	public static boolean CALL_SERIALLY_ENQUEUED;

	private static Display current;
	private final MIDlet midlet;

	private Display(MIDlet midlet) {
		this.midlet = midlet;
	}

	/** The Display of the MIDlet (one per MIDlet). */
	public static Display getDisplay(MIDlet m) {
		if (current == null || current.midlet != m)
			current = new Display(m);
		return current;
	}

	/** Shows the canvas's view as the activity's content view, with the key focus. */
	public void setCurrent(Displayable d) {
		// Only a Canvas can be shown here; any other Displayable, which MIDP accepts, fails this
		// cast.
		final View v = ((Canvas) d).getView();
		midlet.runOnUiThread(new Runnable() {
			public void run() {
				midlet.setContentView(v);
				v.requestFocus();
			}
		});
	}
}
