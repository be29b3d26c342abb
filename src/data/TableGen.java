/*
 * Builds pack "/4" by first reading int constants from three game sources into one name table. It
 * then reads tables.txt: entry lines select the output entry, and each word after them, a number
 * or a constant name, is added to that entry as a short. Entries never mentioned stay empty. Entry
 * 42 is always replaced by the computed cos table and cannot be written from the text file.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pack "/4": tutorial scripts (14..26), deck overrides (0..12, empty), bonus tables (28..40) and
 * the cos table (42). Entries 0..41 come from src/data/tables.txt, whose values are numbers or
 * names of the game's TUTOR, BONUS and TEXT constants; each value becomes one big-endian short,
 * as cGame reads them with arReadShort.
 */
class TableGen
{
	/**
	 * Entries 0..42; tables.txt may address only 0..41.
	 */
	static final int COUNT = 43;
	static final int COS_ENTRY = 42;
	/** Angle units in one turn (FORMATS.md). */
	static final int COS_N = 360;
	/** 1 << GLLibConfig.math_angleFixedPointBase. */
	static final int COS_ONE = 2048;

	static final String SRC = "src/main/java/com/solsatra/android/PlatinumSolitaire2/";
	/**
	 * Matches static final int in either modifier order, with an optional minus; constants lacking
	 * either modifier are not picked up.
	 */
	static final Pattern CONSTANT = Pattern.compile(
		"\\b(?:static\\s+final|final\\s+static)\\s+int\\s+(\\w+)\\s*=\\s*(-?\\d+)\\s*;");

	/** Returns entries 0..42 of "/4"; root is the project root. */
	static byte[][] entries(File root) throws Exception
	{
		// One map serves all three sources; the same name in two files is allowed only with the
		// same value.
		Map<String, Integer> names = new HashMap<>();
		readConstants(new File(root, SRC + "TUTOR.java"), names);
		readConstants(new File(root, SRC + "BONUS.java"), names);
		readConstants(new File(root, SRC + "TEXT.java"), names);

		ByteArrayOutputStream[] data = new ByteArrayOutputStream[COUNT];
		for (int i = 0; i < COUNT; i++)
			data[i] = new ByteArrayOutputStream();

		File tables = new File(root, "src/data/tables.txt");
		int entry = -1;
		int lineNo = 0;
		for (String line : Files.readAllLines(tables.toPath(), StandardCharsets.UTF_8))
		{
			lineNo++;
			int hash = line.indexOf('#');
			// Text from '#' on is a comment, and a line left empty is skipped.
			if (hash >= 0)
				line = line.substring(0, hash);
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty())
				continue;
			int w = 0;
			// entry N may be followed by values on the same line, hence w = 2 for the first value.
			if (words[0].equals("entry"))
			{
				// Repeating an entry number appends to the same buffer instead of starting it
				// over.
				entry = Integer.parseInt(words[1]);
				if (entry < 0 || entry >= COS_ENTRY)
					throw new Exception(tables + ":" + lineNo + ": entry " + entry + " out of 0.." + (COS_ENTRY - 1));
				w = 2;
			}
			for (; w < words.length; w++)
			{
				if (entry < 0)
					throw new Exception(tables + ":" + lineNo + ": value before the first entry line");
				int v = value(words[w], names, tables + ":" + lineNo);
				// Big-endian, and write keeps only the low 8 bits: 300 becomes 01 2C and -2
				// becomes FF FE.
				data[entry].write(v >> 8);
				data[entry].write(v);
			}
		}

		byte[][] out = new byte[COUNT][];
		for (int i = 0; i < COUNT; i++)
			out[i] = data[i].toByteArray();
		// Overwrites slot 42, which tables.txt cannot address.
		out[COS_ENTRY] = cosTable();
		return out;
	}

	/** A typed short[] array (type 2, s32 length, values): round(cos(2*PI*a/N) * 2048). */
	static byte[] cosTable() throws Exception
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(2);
		out.writeInt(COS_N);
		// cos(0) gives 2048, a = 60 gives 1024, a = 90 rounds to 0 and a = 180 gives -2048.
		for (int a = 0; a < COS_N; a++)
			out.writeShort((int) Math.round(Math.cos(2 * Math.PI * a / COS_N) * COS_ONE));
		out.flush();
		return bytes.toByteArray();
	}

	static int value(String word, Map<String, Integer> names, String where) throws Exception
	{
		int v;
		// Plain decimals are taken as numbers before any name lookup.
		if (word.matches("-?\\d+"))
			v = Integer.parseInt(word);
		else if (names.containsKey(word))
			v = names.get(word);
		else
			throw new Exception(where + ": unknown name " + word);
		// Named constants must also fit a short.
		if (v < Short.MIN_VALUE || v > Short.MAX_VALUE)
			throw new Exception(where + ": " + word + " does not fit a short");
		return v;
	}

	static void readConstants(File file, Map<String, Integer> names) throws Exception
	{
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Matcher m = CONSTANT.matcher(text);
		while (m.find())
		{
			Integer v = Integer.valueOf(m.group(2));
			Integer old = names.put(m.group(1), v);
			// Only different values fail; the same value seen twice is accepted.
			if (old != null && !old.equals(v))
				throw new Exception(file + ": " + m.group(1) + " has two values");
		}
	}
}
