// Stand-in that replaces the MIDP-on-Android wrapper: the JSR-135 Manager, making players over
// android.media.MediaPlayer.
package javax.microedition.media;

import com.solsatra.android.wrapper.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Manager {
	/** Writes the stream's bytes to a file in the cache folder and returns an unrealized player of it. */
	public static Player createPlayer(InputStream stream, String type) throws IOException, MediaException {
		File file = File.createTempFile("snd", null, Utils.getContext().getCacheDir());
		try (FileOutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[4096];
			for (int n; (n = stream.read(buf)) > 0;)
				out.write(buf, 0, n);
		}
		// The type is not used; MediaPlayer reads the format from the file itself.
		return new Player(file);
	}
}
