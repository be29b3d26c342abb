// Stand-in that replaces the MIDP-on-Android wrapper: the running MIDlet and the game's resources.
package com.solsatra.android.wrapper;

import android.content.Context;

import java.io.InputStream;

public class Utils {
	private static Context context;

	/** The running MIDlet. */
	public static Context getContext() {
		return context;
	}

	/** Called by the MIDlet when it is created. */
	public static void setContext(Context c) {
		context = c;
	}

	/** Opens the class-path resource name ("/1" is resource "1"). */
	public static InputStream getResourceAsStream(String name) {
		return Utils.class.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
	}
}
