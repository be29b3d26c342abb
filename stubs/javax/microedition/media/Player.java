// Stand-in that replaces the MIDP-on-Android wrapper: a JSR-135 Player playing a file through
// android.media.MediaPlayer.
package javax.microedition.media;

import android.media.MediaPlayer;

import java.io.File;

public class Player {
	public static final int UNREALIZED = 100;
	public static final int REALIZED = 200;
	public static final int PREFETCHED = 300;
	public static final int STARTED = 400;
	public static final int CLOSED = 0;

	private final File file;
	private final MediaPlayer mp = new MediaPlayer();
	private volatile int state = UNREALIZED;
	/** -1 plays forever, n plays n times. */
	private int loopCount = 1;
	private int loopsLeft;

	Player(File file) {
		this.file = file;
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer m) {
				if (loopsLeft > 0) {
					loopsLeft--;
					m.start();
				} else if (state == STARTED) {
					state = PREFETCHED;
				}
			}
		});
	}

	public void realize() throws MediaException {
		// After close this returns quietly; JSR-135 throws IllegalStateException from realize,
		// prefetch and start on a closed player.
		if (state != UNREALIZED)
			return;
		try {
			mp.setDataSource(file.getPath());
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
		state = REALIZED;
	}

	public void prefetch() throws MediaException {
		realize();
		if (state != REALIZED)
			return;
		try {
			mp.prepare();
		} catch (Exception e) {
			throw new MediaException(e.toString());
		}
		state = PREFETCHED;
	}

	/** Plays from where it stopped (from the start once it has completed), loop count times. */
	public void start() throws MediaException {
		prefetch();
		if (state != PREFETCHED)
			return;
		loopsLeft = loopCount - 1;
		mp.setLooping(loopCount == -1);
		mp.start();
		state = STARTED;
	}

	/** Pauses the playback at the current time. */
	public void stop() throws MediaException {
		if (state != STARTED)
			return;
		mp.pause();
		state = PREFETCHED;
	}

	public void close() {
		if (state == CLOSED)
			return;
		state = CLOSED;
		mp.release();
		file.delete();
	}

	/** -1 loops forever, n plays n times. */
	public void setLoopCount(int count) {
		// Unchecked: JSR-135 rejects 0 and a started player; here 0 plays once, since loopsLeft
		// becomes -1.
		loopCount = count;
	}

	public int getState() {
		return state;
	}
}
