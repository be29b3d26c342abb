/*
 * Reads scenes.txt line by line and sends scene headers, raw byte lines and keyword records into
 * one buffer per scene number, then returns the buffers in scene order. record looks up the record
 * kind in KINDS and collects the line's key=value fields. take then pulls each field in the kind's
 * order, falling back to defaults, and writeShort stores it little-endian after a range check. The
 * current scene buffer is the only state carried from line to line, so records must follow a scene
 * line.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the scene pack "/2" (entries 0..103: engine scenes, cinematics, deal scripts) from the
 * readable table src/data/scenes.txt, whose head describes the record lines. Records are written
 * the way SceneEngine reads them: u8 0, s16 type, s16 layer id, s16 x, s16 y, the type's body
 * shorts and one trailing s16, all little-endian.
 */
class SceneGen
{
	/**
	 * Scene numbers 0..103; a scene line outside that range is rejected.
	 */
	static final int SCENE_COUNT = 104;

	/**
	 * Record kinds: scene type, then the body fields in stored order. A field written "name=v"
	 * has the default v; a bare name must be given. Every kind also takes id, x and y.
	 */
	static final Map<String, Object[]> KINDS = new HashMap<>();
	static {
		// Element 0 is the type code written after the leading zero byte; the rest are field specs
		// for take, in output order.
		KINDS.put("SPRITE", new Object[] {0, "slot", "frame=0", "vis=1", "pal=-1"});
		KINDS.put("RECT", new Object[] {1, "w", "h"});
		KINDS.put("POINT", new Object[] {2});
		KINDS.put("STRING", new Object[] {3, "font", "text=-1", "vis=1", "hi=0", "halign=1", "valign=2",
				"pal=1", "palhi=2", "us=-1"});
		KINDS.put("PAGE", new Object[] {4, "w", "h=0", "ls=-1", "font", "text=-1", "vis=1", "hi=0",
				"halign=4", "valign=16", "pal=1", "palhi=2", "us=-1", "start=0", "max=-1"});
		KINDS.put("FILL", new Object[] {5, "vis=1", "w", "h", "a=255", "r", "g", "b", "round=0"});
		// Deal header (deal_loadDealInfo): a type 0 record at (0,0), body 0, delay, max, pause.
		KINDS.put("DEAL", new Object[] {0, "ignored=0", "delay=0", "max=-1", "pause=0"});
	}

	static byte[][] scenes(File root) throws Exception
	{
		File src = new File(root, "src/data/scenes.txt");
		List<String> lines = Files.readAllLines(src.toPath(), StandardCharsets.UTF_8);
		ByteArrayOutputStream[] out = new ByteArrayOutputStream[SCENE_COUNT];
		ByteArrayOutputStream cur = null;
		int lineNo = 0;
		for (String line : lines) {
			lineNo++;
			int hash = line.indexOf('#');
			// Text after '#' is dropped; a blank or comment-only line splits into one empty token
			// and is skipped.
			String[] tok = (hash >= 0 ? line.substring(0, hash) : line).trim().split("\\s+");
			if (tok[0].isEmpty())
				continue;
			try {
				if (tok[0].equals("scene")) {
					int n = Integer.parseInt(tok[1]);
					// Each scene may be opened only once; a second scene line with the same number
					// fails instead of appending.
					if (n < 0 || n >= SCENE_COUNT || out[n] != null)
						throw new IllegalArgumentException("bad or repeated scene " + n);
					cur = out[n] = new ByteArrayOutputStream();
				} else if (cur == null) {
					throw new IllegalArgumentException("record before any scene line");
				} else if (tok[0].equals("raw")) {
					// raw lines copy hex bytes as they are, for example raw 0A ff writes 0x0A,
					// 0xFF.
					for (int i = 1; i < tok.length; i++)
						cur.write(Integer.parseInt(tok[i], 16));
				} else {
					record(cur, tok);
				}
			} catch (RuntimeException e) {
				throw new IllegalArgumentException(src + ":" + lineNo + ": " + e.getMessage(), e);
			}
		}
		byte[][] scenes = new byte[SCENE_COUNT][];
		// Scenes that were never opened become empty entries, so the result always has 104 of
		// them.
		for (int n = 0; n < SCENE_COUNT; n++)
			scenes[n] = out[n] == null ? new byte[0] : out[n].toByteArray();
		return scenes;
	}

	/** Writes one record line: KIND key=value ... */
	static void record(ByteArrayOutputStream o, String[] tok)
	{
		Object[] kind = KINDS.get(tok[0]);
		if (kind == null)
			throw new IllegalArgumentException("unknown record " + tok[0]);
		// A key given twice keeps its last value.
		Map<String, Integer> v = new HashMap<>();
		for (int i = 1; i < tok.length; i++) {
			int eq = tok[i].indexOf('=');
			if (eq <= 0)
				throw new IllegalArgumentException("expected key=value: " + tok[i]);
			v.put(tok[i].substring(0, eq), Integer.parseInt(tok[i].substring(eq + 1)));
		}
		boolean deal = tok[0].equals("DEAL");
		// SPRITE id=3 x=10 y=20 slot=5 writes 00, type 00 00, 03 00, 0A 00, 14 00, slot 05 00,
		// then the defaults frame 00 00, vis 01 00 and pal FF FF, and the trailing 00 00: 19
		// bytes.
		o.write(0);
		writeShort(o, (Integer) kind[0]);
		// DEAL records default id, x and y to 0; every other kind must give them.
		writeShort(o, take(v, deal ? "id=0" : "id"));
		writeShort(o, take(v, deal ? "x=0" : "x"));
		writeShort(o, take(v, deal ? "y=0" : "y"));
		for (int i = 1; i < kind.length; i++)
			writeShort(o, take(v, (String) kind[i]));
		writeShort(o, 0);
		// take removes each field it uses, so anything left is not part of the kind; the record's
		// bytes are already written, but the exception stops the whole build.
		if (!v.isEmpty())
			throw new IllegalArgumentException("unknown fields " + v.keySet() + " for " + tok[0]);
	}

	/** Removes and returns field "name" (spec "name" or "name=default"). */
	static int take(Map<String, Integer> v, String spec)
	{
		int eq = spec.indexOf('=');
		String name = eq < 0 ? spec : spec.substring(0, eq);
		// Removing the field, not just reading it, is what lets record find leftover fields.
		Integer value = v.remove(name);
		if (value == null) {
			if (eq < 0)
				throw new IllegalArgumentException("missing " + name);
			// Defaults are parsed from the spec text, so "pal=-1" gives -1.
			value = Integer.parseInt(spec.substring(eq + 1));
		}
		return value;
	}

	static void writeShort(ByteArrayOutputStream o, int v)
	{
		// Values must fit a signed short; 40000 fails here instead of being cut down.
		if (v < Short.MIN_VALUE || v > Short.MAX_VALUE)
			throw new IllegalArgumentException("value out of s16 range: " + v);
		// Low byte first: 300 (0x012C) becomes 2C 01 and -1 becomes FF FF.
		o.write(v & 0xFF);
		o.write((v >> 8) & 0xFF);
	}
}
