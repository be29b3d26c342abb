// Stand-in that replaces the MIDP-on-Android wrapper: the JSR-135 media error.
package javax.microedition.media;

public class MediaException extends Exception {
	public MediaException(String reason) {
		super(reason);
	}
}
