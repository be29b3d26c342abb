// Stand-in that replaces the MIDP-on-Android wrapper: an MIDP record store kept as one file
// ("rms_" + name) in the activity's files folder, written on every change.
package javax.microedition.rms;

import com.solsatra.android.wrapper.Utils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class RecordStore {
	private final File file;
	/** Record i + 1 is records.get(i). */
	private final ArrayList<byte[]> records = new ArrayList<byte[]>();

	private RecordStore(File file) {
		this.file = file;
	}

	private static File fileOf(String name) {
		return new File(Utils.getContext().getFilesDir(), "rms_" + name);
	}

	/** Opens the store, creating it empty if it is absent and createIfNecessary is set. */
	public static RecordStore openRecordStore(String name, boolean createIfNecessary) throws RecordStoreException {
		// Each call builds a new object with its own record list, whereas MIDP returns the same
		// open store, so two handles overwrite each other's file.
		RecordStore rs = new RecordStore(fileOf(name));
		if (rs.file.exists()) {
			try (DataInputStream in = new DataInputStream(new FileInputStream(rs.file))) {
				for (int n = in.readInt(); n > 0; n--) {
					byte[] r = new byte[in.readInt()];
					in.readFully(r);
					rs.records.add(r);
				}
			} catch (IOException e) {
				throw new RecordStoreException(e.toString());
			}
		} else if (createIfNecessary) {
			rs.write();
		} else {
			throw new RecordStoreNotFoundException(name);
		}
		return rs;
	}

	public static void deleteRecordStore(String name) throws RecordStoreException {
		if (!fileOf(name).delete())
			throw new RecordStoreNotFoundException(name);
	}

	/** Changes are already written; nothing is left to do. */
	public void closeRecordStore() {
	}

	public int getNumRecords() {
		return records.size();
	}

	/** A copy of record id (ids start at 1), null if it is empty. */
	public byte[] getRecord(int id) {
		byte[] r = records.get(id - 1);
		return r.length == 0 ? null : r.clone();
	}

	/** Adds a record and returns its id. */
	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		records.add(copy(data, offset, numBytes));
		write();
		return records.size();
	}

	public void setRecord(int id, byte[] data, int offset, int numBytes) throws RecordStoreException {
		records.set(id - 1, copy(data, offset, numBytes));
		write();
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] r = new byte[numBytes];
		// Null data throws NullPointerException here even for zero bytes, while MIDP accepts null
		// for an empty record.
		System.arraycopy(data, offset, r, 0, numBytes);
		return r;
	}

	private void write() throws RecordStoreException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeInt(records.size());
			for (byte[] r : records) {
				out.writeInt(r.length);
				out.write(r);
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}
}
