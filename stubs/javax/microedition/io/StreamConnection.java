// Stand-in that replaces the MIDP-on-Android wrapper: the MIDP stream connection, of which the
// game only declares and closes one.
package javax.microedition.io;

import java.io.IOException;

/**
 * Declares only close; the MIDP interface also has the stream-opening methods.
 */
public interface StreamConnection {
	void close() throws IOException;
}
