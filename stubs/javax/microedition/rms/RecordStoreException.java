// Stand-in that replaces the MIDP-on-Android wrapper: the MIDP record store error.
package javax.microedition.rms;

/**
 * Carries only a message, unlike MIDP's RecordStoreException, which also has a no-argument
 * constructor.
 */
public class RecordStoreException extends Exception {
	public RecordStoreException(String message) {
		super(message);
	}
}
