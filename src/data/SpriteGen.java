/*
 * Reads sprites.txt, splits it into blocks that start at sprite, sprites or charmap lines, and
 * turns each block into one or more encoded entries at the indexes the block names. build walks a
 * block's lines and expands {…} expressions through Expr, using the repeat index i, the variant k
 * and the block's let definitions. It fills a Sprite with palettes, modules, frames and anims, and
 * Sprite.bytes then writes it in the layout ASprite.Load parses, compressing modules with rle when
 * the format is I256RLE. Font lines render one module per glyph into the same Sprite. charMap
 * builds the table that maps char codes to those glyph frames, and both follow the order of
 * glyphChars.
 */
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the sprite table src/data/sprites.txt into the entries of pack "/1": placeholder sprites,
 * the three fonts (rendered glyph by glyph from the machine's DejaVu fonts) and the char map, all
 * in the sprite format of FORMATS.md. The table's syntax is described at its top.
 */
class SpriteGen
{
	/** Entries of pack "/1". */
	static final int ENTRIES = 81;

	/** Char codes covered by the char map, and so by every font's glyph frames. */
	static final int MAP_SIZE = 256;

	/** Colours of a font palette: 0 transparent, 1..15 the ink at increasing alpha. */
	static final int FONT_LEVELS = 16;

	/** One sprite being built. */
	static class Sprite
	{
		/**
		 * Defaults to I256RLE; a format line can pick another code, and bytes() then stores the
		 * module pixels unencoded.
		 */
		int format = 22258;
		/**
		 * Each palette is an ARGB array with a transparent index 0, as built by palette() and the
		 * ink line; lengths may differ.
		 */
		List<int[]> pals = new ArrayList<>();
		List<int[]> modSize = new ArrayList<>();
		List<byte[]> modPix = new ArrayList<>();
		/**
		 * A frame is a list of {module, ox, oy}; an anim is a list of {frame, time, ox, oy}.
		 */
		List<int[][]> frames = new ArrayList<>();
		List<int[][]> anims = new ArrayList<>();
		/**
		 * Set only by font(): {charSpacing, lineSpacing, lineHeight}, the order ASprite.Load reads
		 * after the 0xF0F0 marker.
		 */
		int[] fontMetrics;

		int addModule(int w, int h, byte[] pix)
		{
			modSize.add(new int[] {w, h});
			modPix.add(pix);
			// Returns the new module's index, which frames use to refer to it.
			return modSize.size() - 1;
		}

		byte[] bytes() throws IOException
		{
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			DataOutputStream o = new DataOutputStream(bo);
			// Every palette is written with the same colour count, that of the longest, and
			// shorter ones are padded with 0 (transparent); with no palettes the count is 1.
			int colours = 1;
			for (int[] p : pals)
				colours = Math.max(colours, p.length);
			o.writeShort(format);
			o.writeShort(pals.size());
			o.writeShort(colours);
			for (int[] p : pals)
				for (int c = 0; c < colours; c++)
					o.writeInt(c < p.length ? p[c] : 0);
			o.writeShort(modSize.size());
			for (int[] s : modSize) {
				o.writeShort(s[0]);
				o.writeShort(s[1]);
			}
			for (byte[] pix : modPix) {
				// Each module's byte length comes before its data, so ASprite.Load can copy the
				// chunks without decoding them.
				byte[] enc = format == 22258 ? rle(pix) : pix;
				o.writeInt(enc.length);
				o.write(enc);
			}
			o.writeShort(frames.size());
			for (int[][] f : frames) {
				o.writeShort(f.length);
				for (int[] fm : f) {
					o.writeShort(fm[0]);
					o.writeShort(fm[1]);
					o.writeShort(fm[2]);
				}
			}
			o.writeShort(anims.size());
			for (int[][] a : anims) {
				o.writeShort(a.length);
				for (int[] af : a) {
					o.writeShort(af[0]);
					o.writeShort(af[1]);
					o.writeShort(af[2]);
					o.writeShort(af[3]);
				}
			}
			// The marker and metrics are written only for fonts; ASprite.Load checks that at least
			// 8 bytes remain before looking for them.
			if (fontMetrics != null) {
				o.writeShort(0xF0F0);
				o.writeShort(fontMetrics[0]);
				o.writeShort(fontMetrics[1]);
				o.writeShort(fontMetrics[2]);
			}
			o.flush();
			return bo.toByteArray();
		}
	}

	/**
	 * I256RLE (22258): a byte below 0x80 is a run count followed by the repeated index, 0x80 + n
	 * is followed by n literal indexes.
	 */
	static byte[] rle(byte[] pix)
	{
		// Runs of 3 or more, and any run that reaches the end, become count + index; shorter runs
		// are gathered as literals until three equal pixels begin. Example: 5,5,5,5,1,2,2 encodes
		// as 04 05 83 01 02 02.
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		int i = 0;
		while (i < pix.length) {
			int run = 1;
			// Counts stay below 128, so a run byte never collides with the 0x80 literal marker.
			while (i + run < pix.length && pix[i + run] == pix[i] && run < 127)
				run++;
			if (run >= 3 || i + run == pix.length) {
				o.write(run);
				o.write(pix[i]);
				i += run;
				continue;
			}
			int start = i, n = 0;
			while (i < pix.length && n < 127) {
				// A literal block stops where three equal pixels begin and leaves them to the run
				// branch.
				if (i + 2 < pix.length && pix[i] == pix[i + 1] && pix[i] == pix[i + 2])
					break;
				i++;
				n++;
			}
			o.write(0x80 + n);
			o.write(pix, start, n);
		}
		return o.toByteArray();
	}

	/** Reads sprites.txt and builds the 81 entries of "/1" (an unlisted entry stays empty). */
	static byte[][] entries(File root) throws Exception
	{
		// Every slot starts empty, so indexes that no block names are written as zero-length
		// entries.
		byte[][] out = new byte[ENTRIES][];
		for (int i = 0; i < ENTRIES; i++)
			out[i] = new byte[0];
		List<String> lines = new ArrayList<>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				new FileInputStream(new File(root, "src/data/sprites.txt")), StandardCharsets.UTF_8))) {
			for (String l; (l = r.readLine()) != null;)
				lines.add(l);
		}
		// split into blocks, one per "sprite"/"sprites"/"charmap" line
		List<List<String>> blocks = new ArrayList<>();
		for (String raw : lines) {
			// Strips a # that starts the line or follows whitespace and is itself followed by
			// whitespace or the line end; #RRGGBB colours survive because hex digits follow their
			// #.
			String l = raw.replaceAll("(^|\\s)#(\\s.*)?$", "").trim();
			if (l.isEmpty())
				continue;
			if (l.startsWith("sprite ") || l.startsWith("sprites ") || l.startsWith("charmap "))
				blocks.add(new ArrayList<>());
			// Any non-blank line before the first header is an error.
			if (blocks.isEmpty())
				throw new IOException("sprites.txt: line outside a sprite: " + raw);
			blocks.get(blocks.size() - 1).add(l);
		}
		for (List<String> b : blocks) {
			String[] head = b.get(0).split("\\s+");
			if (head[0].equals("charmap")) {
				// charmap N ignores the rest of its block and writes the generated char map at
				// index N.
				out[Integer.parseInt(head[1])] = charMap();
			} else if (head[0].equals("sprite")) {
				out[Integer.parseInt(head[1])] = build(b, 0).bytes();
			} else {
				// sprites first count builds the block count times with k = 0..count-1 into
				// consecutive indexes, so sprites 10 3 fills 10, 11 and 12.
				int first = Integer.parseInt(head[1]), count = Integer.parseInt(head[2]);
				for (int k = 0; k < count; k++)
					out[first + k] = build(b, k).bytes();
			}
		}
		return out;
	}

	/** Builds one sprite from its block; k is the variant number of a "sprites" block. */
	static Sprite build(List<String> block, int k) throws Exception
	{
		Sprite s = new Sprite();
		// Lets hold unexpanded expression text that is evaluated each time the name is used, so a
		// let can depend on i and k; a later let of the same name replaces the earlier one.
		Map<String, String> lets = new HashMap<>();
		Font font = null;
		for (int n = 1; n < block.size(); n++) {
			String l = block.get(n);
			int count = 1;
			// repeat n line runs the rest of the line n times with i = 0..n-1; outside a repeat i
			// is 0.
			if (l.startsWith("repeat ")) {
				String[] p = l.split("\\s+", 3);
				count = Integer.parseInt(p[1]);
				l = p[2];
			}
			// A let is stored once even under repeat, and its text is not expanded here.
			if (l.startsWith("let ")) {
				String[] p = l.substring(4).split("=", 2);
				lets.put(p[0].trim(), p[1].trim());
				continue;
			}
			for (int i = 0; i < count; i++) {
				// Braces are expanded before splitting, so an expression can produce a number or a
				// whole colour token.
				String[] t = expand(l, i, k, lets).split("\\s+");
				switch (t[0]) {
				case "format":
					s.format = Integer.parseInt(t[1]);
					break;
				case "pal":
					s.pals.add(palette(t));
					break;
				case "mod":
					module(s, t);
					break;
				case "frame":
					s.frames.add(parts(t, 3));
					break;
				case "anim":
					s.anims.add(parts(t, 4));
					break;
				case "font":
					font = font(s, t);
					break;
				case "word":
					word(s, t);
					break;
				case "ink": {
					// ink #RRGGBB builds a 16-colour palette of that colour at rising alpha
					// c×255/15: level 1 has alpha 17, level 15 alpha 255, and index 0 stays 0.
					int rgb = (int) Long.parseLong(t[1].substring(1), 16) & 0xFFFFFF;
					int[] p = new int[FONT_LEVELS];
					for (int c = 1; c < FONT_LEVELS; c++)
						p[c] = ((c * 255 / (FONT_LEVELS - 1)) << 24) | rgb;
					s.pals.add(p);
					break;
				}
				default:
					throw new IOException("sprites.txt: unknown line: " + l);
				}
			}
		}
		return s;
	}

	/** "pal #RRGGBB #AARRGGBB #A..#B*n": colour 0 is always transparent, then the listed ones. */
	static int[] palette(String[] t)
	{
		// Colour 0 is added first, so the listed colours start at index 1.
		List<Integer> c = new ArrayList<>();
		c.add(0);
		for (int i = 1; i < t.length; i++) {
			String tok = t[i];
			if (tok.contains("..")) {
				// #A..#B*n gives n colours blended evenly from A to B, both ends included (n = 1
				// gives only A); #000000..#FFFFFF*3 gives FF000000, FF7F7F7F, FFFFFFFF.
				String[] ab = tok.split("\\.\\.|\\*");
				int a = colour(ab[0]), b = colour(ab[1]), n = Integer.parseInt(ab[2]);
				for (int j = 0; j < n; j++)
					c.add(mix(a, b, n == 1 ? 0 : j * 1000 / (n - 1)));
			} else {
				c.add(colour(tok));
			}
		}
		int[] p = new int[c.size()];
		for (int i = 0; i < p.length; i++)
			p[i] = c.get(i);
		return p;
	}

	static int colour(String tok)
	{
		String h = tok.substring(1);
		long v = Long.parseLong(h, 16);
		// Up to six hex digits are opaque (alpha 0xFF added); eight digits are taken as AARRGGBB.
		return (int) (h.length() <= 6 ? v | 0xFF000000L : v);
	}

	/** Channel-wise mix of a and b, f in 0..1000. */
	static int mix(int a, int b, int f)
	{
		// Each 8-bit channel, alpha included, is blended on its own with integer division, so f =
		// 500 between 0x00 and 0xFF gives 0x7F.
		int r = 0;
		for (int sh = 0; sh < 32; sh += 8) {
			int ca = (a >>> sh) & 0xFF, cb = (b >>> sh) & 0xFF;
			r |= ((ca + (cb - ca) * f / 1000) & 0xFF) << sh;
		}
		return r;
	}

	/** "mod WxH fill [border]": a filled rectangle, optionally with a 1-pixel border colour. */
	static void module(Sprite s, String[] t)
	{
		String[] wh = t[1].split("x");
		int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
		int fill = Integer.parseInt(t[2]);
		// Without a border index the edge uses the fill, which gives a uniform rectangle.
		int border = t.length > 3 ? Integer.parseInt(t[3]) : fill;
		byte[] pix = new byte[w * h];
		// Edge pixels take the border index: a 4x3 module with fill 1 and border 2 has only (1,1)
		// and (2,1) at 1.
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				pix[y * w + x] = (byte) (x == 0 || y == 0 || x == w - 1 || y == h - 1 ? border : fill);
		s.addModule(w, h, pix);
	}

	/** "word WxH index ttf size "text"": the text centred in a WxH module, ink where it covers half a pixel. */
	static void word(Sprite s, String[] t) throws Exception
	{
		String[] wh = t[1].split("x");
		int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]), index = Integer.parseInt(t[2]);
		// The text is t[5] with its quotes removed, so it must be a single token without
		// whitespace.
		String text = t[5].replace("\"", "");
		BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = im.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(Font.createFont(Font.TRUETYPE_FONT, new File(t[3])).deriveFont(Float.parseFloat(t[4])));
		FontMetrics fm = g.getFontMetrics();
		// x centres the string's advance width; the baseline sits one ascent below the top of a
		// vertically centred ascent + descent box.
		g.drawString(text, (w - fm.stringWidth(text)) / 2, (h - fm.getAscent() - fm.getDescent()) / 2 + fm.getAscent());
		g.dispose();
		byte[] pix = new byte[w * h];
		// Alpha of at least 128 becomes the given palette index and anything fainter index 0, so
		// the word has hard edges in one colour.
		for (int i = 0; i < pix.length; i++)
			pix[i] = (byte) ((im.getRGB(i % w, i / w) >>> 24) >= 128 ? index : 0);
		s.addModule(w, h, pix);
	}

	/** "frame m@x,y ..." -> {m, x, y}; "anim f:t[@x,y] ..." -> {f, t, x, y}. */
	static int[][] parts(String[] t, int n)
	{
		int[][] r = new int[t.length - 1][];
		for (int i = 1; i < t.length; i++) {
			// Fields split on @, : and comma: 2@4,-1 gives {2, 4, -1}, and an anim part 3:5 leaves
			// its offsets at 0.
			String[] p = t[i].split("[@:,]");
			int[] v = new int[n];
			for (int j = 0; j < p.length; j++)
				v[j] = Integer.parseInt(p[j]);
			if (n == 3 && p.length == 1)
				throw new IllegalArgumentException("frame module needs m@x,y: " + t[i]);
			r[i - 1] = v;
		}
		return r;
	}

	/**
	 * "font <ttf> <size> <lineSpacing> <charSpacing>": one glyph frame per char of the char map's
	 * glyph list. Fmodule 0 of each frame is module 0 (0x0) with ox = the advance; fmodule 1, when
	 * the glyph has ink, is the glyph's module at its place in the line box (top = line top).
	 */
	static Font font(Sprite s, String[] t) throws Exception
	{
		Font f = Font.createFont(Font.TRUETYPE_FONT, new File(t[1])).deriveFont(Float.parseFloat(t[2]));
		int lineSpacing = Integer.parseInt(t[3]), charSpacing = Integer.parseInt(t[4]);
		// The 1x1 image only supplies a Graphics for FontMetrics; ascent + descent becomes the
		// line height stored in the metrics.
		BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
		Graphics2D pg = probe.createGraphics();
		pg.setFont(f);
		FontMetrics fm = pg.getFontMetrics();
		int ascent = fm.getAscent(), lineHeight = fm.getAscent() + fm.getDescent();
		pg.dispose();
		// Module 0 is the empty 0x0 module that every glyph frame's fmodule 0 points to; that
		// fmodule's ox carries the advance.
		s.addModule(0, 0, new byte[0]);
		// Glyphs are drawn 8 px in from the edges, and the image is 8 px wider than adv + 2 pads,
		// leaving room for ink that overhangs the advance box, the ascent or the descent.
		int pad = 8, size = lineHeight + 2 * pad;
		for (char c : glyphChars()) {
			int adv = fm.charWidth(c);
			BufferedImage im = new BufferedImage(adv + 2 * pad + 8, size, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = im.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setFont(f);
			g.setColor(java.awt.Color.WHITE);
			// ' ' is never drawn, so it always gets a frame without ink.
			if (c != ' ')
				g.drawString(String.valueOf(c), pad, pad + ascent);
			g.dispose();
			// Bounding box of the pixels whose alpha rounds to a non-zero level; x1 stays -1 when
			// there are none.
			int x0 = im.getWidth(), y0 = size, x1 = -1, y1 = -1;
			for (int y = 0; y < size; y++)
				for (int x = 0; x < im.getWidth(); x++)
					if (level(im.getRGB(x, y)) > 0) {
						x0 = Math.min(x0, x);
						y0 = Math.min(y0, y);
						x1 = Math.max(x1, x);
						y1 = Math.max(y1, y);
					}
			if (x1 < 0) {
				// A glyph without ink still gets a frame, which keeps frame numbers in step with
				// glyphChars.
				s.frames.add(new int[][] {{0, adv, 0}});
				continue;
			}
			int w = x1 - x0 + 1, h = y1 - y0 + 1;
			byte[] pix = new byte[w * h];
			// Pixels are stored as levels 0..15, indexes into the ink palette.
			for (int y = 0; y < h; y++)
				for (int x = 0; x < w; x++)
					pix[y * w + x] = (byte) level(im.getRGB(x0 + x, y0 + y));
			int m = s.addModule(w, h, pix);
			// Offsets are relative to the pen position and the line top, because the baseline was
			// drawn at pad + ascent.
			s.frames.add(new int[][] {{0, adv, 0}, {m, x0 - pad, y0 - pad}});
		}
		s.fontMetrics = new int[] {charSpacing, lineSpacing, lineHeight};
		return f;
	}

	static int level(int argb)
	{
		// Rounds alpha to the nearest of 16 levels: 255 gives 15, 9 gives 1, 8 gives 0.
		return ((argb >>> 24) * (FONT_LEVELS - 1) + 127) / 255;
	}

	/** Glyph frames of every font, in order: ' ' first, then the printable chars below 256. */
	static List<Character> glyphChars()
	{
		List<Character> l = new ArrayList<>();
		// 32..126 and 160..255 make 95 + 96 = 191 glyphs; 127..159 are left out.
		for (int c = 32; c < MAP_SIZE; c++)
			if (c < 127 || c >= 160)
				l.add((char) c);
		return l;
	}

	/** Char map entry (typed short[]): map[c] = glyph frame; unprintable chars show the space. */
	static byte[] charMap() throws IOException
	{
		List<Character> g = glyphChars();
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(bo);
		// Type byte 2 and an s32 length of 256 come before the shorts, the same typed-array header
		// TableGen writes for the cos table.
		o.writeByte(2);
		o.writeInt(MAP_SIZE);
		for (int c = 0; c < MAP_SIZE; c++) {
			// indexOf gives the glyph frame number: 'A' (65) gives 33 and 160 gives 95; chars
			// without a glyph get frame 0, the space.
			int f = g.indexOf((char) c);
			o.writeShort(f < 0 ? 0 : f);
		}
		o.flush();
		return bo.toByteArray();
	}

	// ---- {expression} expansion -------------------------------------------------------------

	static final Pattern BRACES = Pattern.compile("\\{(x:)?([^}]*)\\}");

	/** Replaces each {expr} by its decimal value and each {x:expr} by a colour #RRGGBB / #AARRGGBB. */
	static String expand(String line, int i, int k, Map<String, String> lets)
	{
		Matcher m = BRACES.matcher(line);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// Values up to 0xFFFFFF print as #RRGGBB and larger ones as #AARRGGBB: {x:255} gives
			// #0000FF, {x:0x80FF0000} gives #80FF0000.
			long v = new Expr(m.group(2), i, k, lets).eval();
			String r = m.group(1) == null ? Long.toString(v)
				: String.format(v > 0xFFFFFF ? "#%08X" : "#%06X", v & 0xFFFFFFFFL);
			m.appendReplacement(sb, Matcher.quoteReplacement(r));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Integer expressions: + - * / % & (& binds like *), parentheses, numbers (0x.. hex), the variables i (repeat
	 * index) and k (variant), names set by "let", and pick(n, a0, a1, ...) = a_n.
	 */
	static class Expr
	{
		final String s;
		final int i, k;
		final Map<String, String> lets;
		/**
		 * Read position in s, moved forward by each parse method.
		 */
		int p;

		Expr(String s, int i, int k, Map<String, String> lets)
		{
			// Whitespace is removed up front, so the parser never has to skip blanks.
			this.s = s.replaceAll("\\s+", "");
			this.i = i;
			this.k = k;
			this.lets = lets;
		}

		long eval()
		{
			long v = sum();
			// Leftover characters mean the expression was not fully parsed.
			if (p != s.length())
				throw new IllegalArgumentException("bad expression: " + s);
			return v;
		}

		long sum()
		{
			// Precedence comes from call depth, since sum calls product and product calls unary:
			// 2+3*4 is 14, and one level folds left to right, so 10-4-3 is 3.
			long v = product();
			while (p < s.length() && (s.charAt(p) == '+' || s.charAt(p) == '-'))
				v = s.charAt(p++) == '+' ? v + product() : v - product();
			return v;
		}

		long product()
		{
			long v = unary();
			while (p < s.length() && "*/%&".indexOf(s.charAt(p)) >= 0) {
				char op = s.charAt(p++);
				long b = unary();
				// & shares the precedence of *, so 6&3*2 is (6&3)*2 = 4.
				v = op == '*' ? v * b : op == '/' ? v / b : op == '%' ? v % b : v & b;
			}
			return v;
		}

		long unary()
		{
			if (s.charAt(p) == '-') {
				p++;
				// Unary minus binds tightest: -2*3 is (-2)*3.
				return -unary();
			}
			if (s.charAt(p) == '(') {
				p++;
				long v = sum();
				// Steps over the closing parenthesis.
				p++;
				return v;
			}
			int st = p;
			if (s.startsWith("0x", p)) {
				p += 2;
				while (p < s.length() && Character.digit(s.charAt(p), 16) >= 0)
					p++;
				// 0x followed by hex digits, for example 0xFF = 255.
				return Long.parseLong(s.substring(st + 2, p), 16);
			}
			if (Character.isDigit(s.charAt(p))) {
				while (p < s.length() && Character.isDigit(s.charAt(p)))
					p++;
				return Long.parseLong(s.substring(st, p));
			}
			while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) || s.charAt(p) == '_'))
				p++;
			String name = s.substring(st, p);
			if (name.equals("pick")) {
				// All arguments are evaluated and element n + 1 of the list, which is a_n, is
				// returned: pick(1, 10, 20, 30) is 20.
				p++;
				List<Long> args = new ArrayList<>();
				args.add(sum());
				while (s.charAt(p) == ',') {
					p++;
					args.add(sum());
				}
				p++;
				return args.get((int) (args.get(0) + 1));
			}
			if (name.equals("i"))
				return i;
			if (name.equals("k"))
				return k;
			if (lets.containsKey(name))
				return new Expr(lets.get(name), i, k, lets).eval();
			throw new IllegalArgumentException("unknown name " + name + " in " + s);
		}
	}
}
