// Stand-in that replaces the MIDP-on-Android wrapper: the MIDP error for a record store that does
// not exist.
package javax.microedition.rms;

/**
 * Also takes only a message, unlike MIDP's RecordStoreNotFoundException, which also has a
 * no-argument constructor.
 */
public class RecordStoreNotFoundException extends RecordStoreException {
	public RecordStoreNotFoundException(String message) {
		super(message);
	}
}
