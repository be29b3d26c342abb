// Stand-in that replaces the MIDP-on-Android wrapper: an MIDP MIDlet run as an Android activity.
package javax.microedition.midlet;

import android.app.Activity;
import android.os.Bundle;

import com.solsatra.android.wrapper.Utils;

public abstract class MIDlet extends Activity {
	/** Set once notifyDestroyed has run, so onDestroy does not destroy the MIDlet again. */
	private boolean destroyed;

	protected abstract void startApp();

	protected abstract void pauseApp();

	protected abstract void destroyApp(boolean unconditional);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.setContext(this);
	}

	/** startApp runs on every resume: the first builds the game, later ones resume it. */
	@Override
	protected void onResume() {
		super.onResume();
		startApp();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseApp();
	}

	@Override
	protected void onDestroy() {
		if (!destroyed)
			destroyApp(true);
		super.onDestroy();
	}

	/** The MIDlet is done: finishes the activity. */
	public final void notifyDestroyed() {
		destroyed = true;
		finish();
	}

	/** The string resource named like the key with '-' as '_', or null if there is none. */
	public final String getAppProperty(String key) {
		int id = getResources().getIdentifier(key.replace('-', '_'), "string", getPackageName());
		return id == 0 ? null : getString(id);
	}
}
