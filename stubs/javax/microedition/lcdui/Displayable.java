// Stand-in that replaces the MIDP-on-Android wrapper: an MIDP Displayable shown as an Android view.
package javax.microedition.lcdui;

import android.view.View;

public abstract class Displayable {
	/** The Android view showing this displayable, once created. */
	View view;

	/** Width of the shown view in pixels once laid out, else 320. */
	public int getWidth() {
		return view != null && view.getWidth() > 0 ? view.getWidth() : 320;
	}

	/** Height of the shown view in pixels once laid out, else 480. */
	public int getHeight() {
		return view != null && view.getHeight() > 0 ? view.getHeight() : 480;
	}
}
