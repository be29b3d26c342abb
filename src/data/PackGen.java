/*
 * Generates every pack file in one run: main hands each builder's byte arrays to pack, which puts
 * a count and an offset table in front, and write stores the result under a fixed name in the
 * output directory. The sprite, scene and table entries come from the sibling builders, which read
 * text sources under the project root. The MIME table, the placeholder sounds and the strings are
 * built here. The strings come from the comments on the int constants in the game's TEXT source,
 * so their order follows the constant values, not the file order.
 */
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes the game's data packs into the class-path root (FORMATS.md):
 * "0" MIME table, "1" sprites and fonts (SpriteGen), "2" scenes (SceneGen), "3" sounds,
 * "4" tutorial data, bonus tables and the cos table (TableGen), "EN" text.
 * Run by the build at generate-resources: {@code PackGen <projectRoot> <outputDir>}.
 */
public class PackGen
{
	/** Text ids 0..874. */
	static final int TEXT_COUNT = 875;

	/** Sounds "/3" 0..35. */
	static final int SOUND_COUNT = 36;

	/**
	 * Path relative to the project root; TableGen reads the same TEXT source for its constant
	 * names.
	 */
	static final String TEXT_JAVA = "src/main/java/com/solsatra/android/PlatinumSolitaire2/TEXT.java";

	public static void main(String[] args) throws Exception
	{
		// args[0] is the project root holding the src tree and args[1] the output directory; a
		// missing argument ends the run with an index error before any file is written.
		File root = new File(args[0]);
		File out = new File(args[1]);
		// mkdirs creates missing parents and does nothing when the directory exists; each pack
		// below then overwrites its file.
		out.mkdirs();
		// Packs "0" and "EN" hold a single entry each, so their offset table is just {0, length}.
		write(new File(out, "0"), pack(new byte[][] {mime()}));
		write(new File(out, "1"), pack(SpriteGen.entries(root)));
		write(new File(out, "2"), pack(SceneGen.scenes(root)));
		write(new File(out, "3"), pack(sounds()));
		write(new File(out, "4"), pack(TableGen.entries(root)));
		write(new File(out, "EN"), pack(new byte[][] {text(root)}));
	}

	/** Pack container: s32 count, s32 offset[count + 1] (relative to the data), data. */
	static byte[] pack(byte[][] entries) throws IOException
	{
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		o.writeInt(entries.length);
		// Offsets are running sums of entry lengths, so entry i spans offset[i]..offset[i+1]:
		// lengths 3, 0 and 5 give count 3, offsets 0, 3, 3, 8 and 28 bytes in all (4 + 4×4 + 8);
		// an empty entry shows as two equal offsets.
		int off = 0;
		for (byte[] e : entries) {
			o.writeInt(off);
			off += e.length;
		}
		// The closing offset equals the total data length, which lets a reader size the last
		// entry.
		o.writeInt(off);
		for (byte[] e : entries)
			o.write(e);
		o.flush();
		return bo.toByteArray();
	}

	static void write(File f, byte[] data) throws IOException
	{
		// try-with-resources closes the stream even when the write fails; an existing file is
		// truncated first.
		try (FileOutputStream o = new FileOutputStream(f)) {
			o.write(data);
		}
	}

	/** "/0" entry 0: s16 count, then each MIME type (writeUTF). Sound i uses type 0. */
	static byte[] mime() throws IOException
	{
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		// Both calls are big-endian, and writeUTF puts the string's u16 byte length in front of
		// it.
		o.writeShort(1);
		o.writeUTF("audio/x-wav");
		o.flush();
		return bo.toByteArray();
	}

	/** "/3" entries: u8 MIME index 0, then a silent WAV (0.1 s, 8 kHz, 8-bit mono PCM). */
	static byte[][] sounds() throws IOException
	{
		// 0.1 s at 8000 Hz is 800 one-byte samples.
		int rate = 8000, samples = rate / 10;
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		// The MIME index byte comes before the RIFF data and selects "audio/x-wav", the only type
		// mime() writes.
		o.writeByte(0);
		// WAV numbers are little-endian but DataOutputStream writes big-endian, so every int and
		// short below goes through reverseBytes.
		o.writeBytes("RIFF");
		// The RIFF size counts everything after this field: 4 ("WAVE") + 24 (fmt chunk) + 8 (data
		// header) + 800 samples = 836.
		o.writeInt(Integer.reverseBytes(36 + samples));
		o.writeBytes("WAVE");
		o.writeBytes("fmt ");
		o.writeInt(Integer.reverseBytes(16));
		o.writeShort(Short.reverseBytes((short) 1));	// PCM
		o.writeShort(Short.reverseBytes((short) 1));	// mono
		o.writeInt(Integer.reverseBytes(rate));
		// Byte rate = rate × channels × bytes per sample = 8000 × 1 × 1.
		o.writeInt(Integer.reverseBytes(rate));		// byte rate
		o.writeShort(Short.reverseBytes((short) 1));	// block align
		o.writeShort(Short.reverseBytes((short) 8));	// bits per sample
		o.writeBytes("data");
		o.writeInt(Integer.reverseBytes(samples));
		for (int i = 0; i < samples; i++)
			o.writeByte(0x80);	// 8-bit PCM silence
		o.flush();
		// One entry is 1 + 44 + 800 = 845 bytes; the same array fills all 36 slots, and pack
		// writes it out 36 times.
		byte[] one = bo.toByteArray();
		byte[][] r = new byte[SOUND_COUNT][];
		for (int i = 0; i < SOUND_COUNT; i++)
			r[i] = one;
		return r;
	}

	/**
	 * Captures name, decimal value and the optional text after //; with find() and the $ anchor
	 * the constant must end its line, and negative values never match.
	 */
	static final Pattern CONSTANT = Pattern.compile("\\bint\\s+(\\w+)\\s*=\\s*(\\d+)\\s*;\\s*(?://(.*))?$");

	/**
	 * "/EN" entry 0: s32 count, then each string (writeUTF). Each id gets the trailing comment of
	 * its TEXT constant (trimmed; a written "\n" becomes a line break, a written backslash + digit
	 * stays the palette escape), else the constant's name, else the id's number.
	 */
	static byte[] text(File root) throws IOException
	{
		String[] text = new String[TEXT_COUNT];
		String[] names = new String[TEXT_COUNT];
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				new FileInputStream(new File(root, TEXT_JAVA)), StandardCharsets.UTF_8))) {
			for (String l; (l = r.readLine()) != null;) {
				Matcher m = CONSTANT.matcher(l);
				if (!m.find())
					continue;
				// A later line with the same id overwrites the earlier one; ids from 875 up are
				// dropped.
				int id = Integer.parseInt(m.group(2));
				if (id >= TEXT_COUNT)
					continue;
				names[id] = m.group(1);
				// A blank or missing comment leaves text[id] null, so the fallback in the write
				// loop applies.
				if (m.group(3) != null && !m.group(3).trim().isEmpty())
					text[id] = unescape(m.group(3).trim());
			}
		}
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		// Strings follow in id order with no gaps; for example int MENU = 12; // Play\nnow (with a
		// written backslash-n) makes string 12 "Play", a line break, then "now".
		o.writeInt(TEXT_COUNT);
		for (int id = 0; id < TEXT_COUNT; id++)
			o.writeUTF(text[id] != null ? text[id] : names[id] != null ? names[id] : Integer.toString(id));
		o.flush();
		return bo.toByteArray();
	}

	/** A written "\n" (two chars) is a line break; "\" + digit is kept as the library's palette escape. */
	static String unescape(String s)
	{
		// Only the two-character backslash-n changes; other backslashes stay, so backslash + digit
		// reaches ASprite.isPaletteEscape unchanged at draw time.
		return s.replace("\\n", "\n");
	}
}
