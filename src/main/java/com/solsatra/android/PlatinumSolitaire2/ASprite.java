/*
 * Load turns a serialized sprite into flat arrays for modules, frames and anims; fmodules and
 * aframes are numbered globally and reached through per-frame and per-anim start indexes. Painting
 * goes from frame to fmodule to module, and each module becomes an image only when first needed,
 * then stays cached per palette. The current palette _crt_pal is the state that palette escapes in
 * text switch. The font methods measure and lay out text with glyph-frame advances and the loaded
 * metrics, and SetCharMap must be called before any of them. The static temp_int buffer is shared
 * by all sprites.
 */
package com.solsatra.android.PlatinumSolitaire2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A sprite: palettes, modules (encoded pixel rectangles), frames (modules placed at offsets) and
 * animations (frames with durations and offsets). Module images are cached per palette as ARGB
 * images. A sprite that carries font metrics is also a font: characters map to glyph frames.
 * ASpriteEx decodes the module pixels (DecodeData) and paints modules (PaintModule).
 */
class ASprite {
	/** Anchor bits, the Graphics values. */
	private static final int ANCHOR_HCENTER = 1;
	private static final int ANCHOR_VCENTER = 2;
	private static final int ANCHOR_RIGHT = 8;
	private static final int ANCHOR_BOTTOM = 32;

	/** Marks the font metrics that may follow the anims section. */
	private static final int FONT_FLAG = 0xF0F0;

	/** Shared ARGB scratch buffer, at least as big as the largest module loaded so far. */
	static int[] temp_int;
	/** Shared decode buffer; ASpriteEx allocates it. */
	static byte[] temp_byte;
	/** Width of the last string measured by UpdateStringSize. */
	static int _text_w;

	short _data_format;
	int _palettes;
	int[][] _pal_int;
	/**
	 * Bits per colour index for I64RLE and the mask that extracts them, both derived from the
	 * palette size in Load.
	 */
	int _i64rle_color_mask;
	int _i64rle_color_bits;

	/**
	 * All modules' encoded bytes in one array; module m starts at its entry in the offset arrays.
	 */
	byte[] _modules_data;
	int[] _modules_data_off_int;
	/**
	 * Filled only when GLLibConfig.sprite_useModuleDataOffAsShort is set; offsets are read back
	 * unsigned, which covers 0..65535.
	 */
	short[] _modules_data_off_short;
	/** Cached module images, [palette][module]. */
	Image[][] _module_image_imageAA;

	/** First global aframe index of each anim. */
	short[] _anims_af_start;
	/** Number of aframes of each anim (read by GLLibPlayer). */
	short[] _anims_naf;
	/** Per global aframe: frame, duration in animation ticks, y offset (read by GLLibPlayer). */
	short[] _aframes_frame;
	short[] _aframes_time;
	short[] _aframes_oy;
	private short[] _aframes_ox;

	private int _nModules;
	private int[] _modules_w;
	private int[] _modules_h;

	private int _nFrames;
	private int[] _frames_nfm;
	/**
	 * Index of each frame's first fmodule in the global fmodule arrays.
	 */
	private int[] _frames_fm_start;
	private int[] _frames_w;
	private int[] _frames_h;
	private int[] _fmodules_id;
	private short[] _fmodules_ox;
	private short[] _fmodules_oy;

	/**
	 * Palette used by PaintModule; text drawing changes it at palette escapes and restores it
	 * afterwards.
	 */
	private int _crt_pal;

	private short[] _char_map;
	private int _char_spacing;
	private int _line_spacing;
	private int _line_height;

	ASprite() {
	}

	/**
	 * Parses a sprite from data, starting at offset. All numbers are big-endian:
	 * <pre>
	 * u16 dataFormat        pixel encoding (22018 I256, 22258 I256RLE, 25840 I64RLE, 10225 I127RLE,
	 *                       5632 I16, 1024 I4, 512 I2), decoded by DecodeData
	 * u16 nPalettes P, u16 nColours C
	 * P x C x s32 ARGB      palette colours (alpha 0 = transparent)
	 * u16 nModules M
	 * M x (u16 w, u16 h)
	 * M x (s32 byteLength, byteLength bytes of encoded pixels)
	 * u16 nFrames F
	 * F x (u16 nFModules, nFModules x (u16 module, s16 ox, s16 oy))   fmodules numbered globally
	 * u16 nAnims A
	 * A x (u16 nAFrames, nAFrames x (u16 frame, u16 time, s16 ox, s16 oy))   aframes numbered globally;
	 *                       time in animation ticks (GLLibConfig.sprite_animFPS per second)
	 * fonts only: u16 0xF0F0, s16 charSpacing, s16 lineSpacing, s16 lineHeight
	 * </pre>
	 * For I64RLE, _i64rle_color_bits is the bit count of C - 1 (at least 1). In a font, fmodule 0
	 * of each glyph frame uses a 0x0 module and its ox is the glyph's advance width.
	 */
	void Load(byte[] data, int offset) {
		try {
			// The stream covers data from offset to the end, so a sprite may sit inside a larger
			// buffer.
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, offset, data.length - offset));

			_data_format = (short) in.readUnsignedShort();
			_palettes = in.readUnsignedShort();
			int colours = in.readUnsignedShort();
			_pal_int = new int[_palettes][colours];
			for (int p = 0; p < _palettes; p++)
				for (int c = 0; c < colours; c++)
					_pal_int[p][c] = in.readInt();
			// Smallest bit count whose range holds every colour index, at least 1: 16 colours need
			// 4 bits (mask 15) and 17 need 5.
			_i64rle_color_bits = 1;
			while ((1 << _i64rle_color_bits) < colours)
				_i64rle_color_bits++;
			_i64rle_color_mask = (1 << _i64rle_color_bits) - 1;

			_nModules = in.readUnsignedShort();
			_modules_w = new int[_nModules];
			_modules_h = new int[_nModules];
			int maxSize = 0;
			for (int m = 0; m < _nModules; m++) {
				_modules_w[m] = in.readUnsignedShort();
				_modules_h[m] = in.readUnsignedShort();
				maxSize = Math.max(maxSize, _modules_w[m] * _modules_h[m]);
			}
			// The static buffer only grows, so after several loads it fits the largest module of
			// any sprite; GetModuleImage relies on this.
			if (temp_int == null || temp_int.length < maxSize)
				temp_int = new int[maxSize];

			byte[][] chunks = new byte[_nModules][];
			int total = 0;
			for (int m = 0; m < _nModules; m++) {
				// Each module's chunk is read whole, because the total size is known only after
				// all length prefixes have been read.
				chunks[m] = new byte[in.readInt()];
				in.readFully(chunks[m]);
				total += chunks[m].length;
			}
			_modules_data = new byte[total];
			_modules_data_off_int = new int[_nModules];
			if (GLLibConfig.sprite_useModuleDataOffAsShort)
				_modules_data_off_short = new short[_nModules];
			for (int m = 0, off = 0; m < _nModules; m++) {
				_modules_data_off_int[m] = off;
				if (GLLibConfig.sprite_useModuleDataOffAsShort)
					_modules_data_off_short[m] = (short) off;
				// Chunks are joined in module order: lengths 10 and 6 give offsets 0 and 10.
				System.arraycopy(chunks[m], 0, _modules_data, off, chunks[m].length);
				off += chunks[m].length;
			}

			_nFrames = in.readUnsignedShort();
			_frames_nfm = new int[_nFrames];
			_frames_fm_start = new int[_nFrames];
			_frames_w = new int[_nFrames];
			_frames_h = new int[_nFrames];
			// Growable buffers for the global fmodule list, trimmed to the exact count after the
			// loop.
			int[] ids = new int[16];
			short[] oxs = new short[16];
			short[] oys = new short[16];
			int nfm = 0;
			for (int f = 0; f < _nFrames; f++) {
				int n = in.readUnsignedShort();
				_frames_nfm[f] = n;
				_frames_fm_start[f] = nfm;
				// Grows to at least double the size, so copying stays cheap over many frames.
				if (nfm + n > ids.length) {
					int len = Math.max(ids.length * 2, nfm + n);
					ids = Arrays.copyOf(ids, len);
					oxs = Arrays.copyOf(oxs, len);
					oys = Arrays.copyOf(oys, len);
				}
				int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, x1 = Integer.MIN_VALUE, y1 = Integer.MIN_VALUE;
				for (int i = 0; i < n; i++, nfm++) {
					ids[nfm] = in.readUnsignedShort();
					oxs[nfm] = in.readShort();
					oys[nfm] = in.readShort();
					int w = _modules_w[ids[nfm]];
					int h = _modules_h[ids[nfm]];
					// 0x0 modules, such as a font's advance module, don't count toward the frame
					// size.
					if (w > 0 && h > 0) {
						x0 = Math.min(x0, oxs[nfm]);
						y0 = Math.min(y0, oys[nfm]);
						x1 = Math.max(x1, oxs[nfm] + w);
						y1 = Math.max(y1, oys[nfm] + h);
					}
				}
				// A frame with no sized module keeps width and height 0.
				if (x1 > x0) {
					_frames_w[f] = x1 - x0;
					_frames_h[f] = y1 - y0;
				}
			}
			_fmodules_id = Arrays.copyOf(ids, nfm);
			_fmodules_ox = Arrays.copyOf(oxs, nfm);
			_fmodules_oy = Arrays.copyOf(oys, nfm);

			int nAnims = in.readUnsignedShort();
			_anims_af_start = new short[nAnims];
			_anims_naf = new short[nAnims];
			// Four shorts per aframe are packed here until the total count is known, then split
			// into the parallel arrays.
			short[] af = new short[64];
			int naf = 0;
			for (int a = 0; a < nAnims; a++) {
				int n = in.readUnsignedShort();
				_anims_af_start[a] = (short) naf;
				_anims_naf[a] = (short) n;
				if ((naf + n) * 4 > af.length)
					af = Arrays.copyOf(af, Math.max(af.length * 2, (naf + n) * 4));
				for (int i = 0; i < n; i++, naf++) {
					af[naf * 4] = (short) in.readUnsignedShort();
					af[naf * 4 + 1] = (short) in.readUnsignedShort();
					af[naf * 4 + 2] = in.readShort();
					af[naf * 4 + 3] = in.readShort();
				}
			}
			_aframes_frame = new short[naf];
			_aframes_time = new short[naf];
			_aframes_ox = new short[naf];
			_aframes_oy = new short[naf];
			for (int i = 0; i < naf; i++) {
				_aframes_frame[i] = af[i * 4];
				_aframes_time[i] = af[i * 4 + 1];
				_aframes_ox[i] = af[i * 4 + 2];
				_aframes_oy[i] = af[i * 4 + 3];
			}

			// The font metrics are optional: they are read only when 8 or more bytes remain and
			// the next short is the marker.
			if (in.available() >= 8 && in.readUnsignedShort() == FONT_FLAG) {
				_char_spacing = in.readShort();
				_line_spacing = in.readShort();
				_line_height = in.readShort();
			}
		}
		catch (IOException e) {
			GLLib.Assert(false, "ASprite.Load: truncated sprite data (" + e + ")");
		}
	}

	/** Frees the whole sprite: pixels, palettes, images and char map. */
	void unload() {
		FreeMemory();
		_pal_int = null;
		_char_map = null;
	}

	/** Frees the pixel data and the cached images (used on mask sprites once applied). */
	void FreeMemory() {
		// With both data and images gone, GetModuleImage returns null and PaintModule draws
		// nothing for this sprite.
		_modules_data = null;
		_modules_data_off_int = null;
		_modules_data_off_short = null;
		_module_image_imageAA = null;
	}

	/** Drops the encoded module data; the cached images stay usable. */
	void FreeCacheData() {
		// Only images already built survive; modules not yet cached can no longer be built.
		_modules_data = null;
	}

	/**
	 * Builds the images of modules m1..m2 (m2 = -1: up to the last module) in palette pal. Modules
	 * of size 0 and modules that already have an image (alpha-masked ones, for example) are
	 * skipped. palCopy is not used (every caller passes -1).
	 */
	void BuildCacheImages(int pal, int m1, int m2, int palCopy) {
		if (m2 == -1)
			m2 = _nModules - 1;
		// Building the images now means later paints of these modules only draw cached images.
		for (int m = m1; m <= m2; m++)
			GetModuleImage(m, pal);
	}

	/**
	 * The image of module m in palette pal, built from the module data on first use and kept in
	 * _module_image_imageAA. null for a 0-sized module, or when the data is gone and no image was
	 * built.
	 */
	Image GetModuleImage(int m, int pal) {
		int w = _modules_w[m];
		int h = _modules_h[m];
		if (w <= 0 || h <= 0)
			return null;
		// The image table is created lazily, with one row per palette, made on the first use of
		// that palette.
		if (_module_image_imageAA == null)
			_module_image_imageAA = new Image[_palettes][];
		if (_module_image_imageAA[pal] == null)
			_module_image_imageAA[pal] = new Image[_nModules];
		Image img = _module_image_imageAA[pal][m];
		if (img == null && _modules_data != null) {
			byte[] idx = DecodeData(m);
			int[] colours = _pal_int[pal];
			int size = w * h;
			// Indexes map through the palette into the shared temp_int, which Load sized for the
			// largest module; createRGBImage with true keeps the alpha channel.
			for (int i = 0; i < size; i++)
				temp_int[i] = colours[idx[i] & 0xFF];
			img = Image.createRGBImage(temp_int, w, h, true);
			_module_image_imageAA[pal][m] = img;
		}
		return img;
	}

	/**
	 * Colour indexes of module m, one byte per pixel. This base version reads the uncompressed
	 * I256 format; ASpriteEx decodes every format.
	 */
	byte[] DecodeData(int m) {
		// The offset comes from whichever offset array the config flag selects; & 0xFFFF reads the
		// short one unsigned.
		int off = GLLibConfig.sprite_useModuleDataOffAsShort ? (_modules_data_off_short[m] & 0xFFFF) : _modules_data_off_int[m];
		byte[] out = new byte[_modules_w[m] * _modules_h[m]];
		System.arraycopy(_modules_data, off, out, 0, out.length);
		return out;
	}

	void SetCurrentPalette(int pal) {
		_crt_pal = pal;
	}

	int GetCurrentPalette() {
		return _crt_pal;
	}

	int GetModuleCount() {
		return _nModules;
	}

	int GetModuleWidth(int m) {
		return _modules_w[m];
	}

	int GetModuleHeight(int m) {
		return _modules_h[m];
	}

	int GetFrameCount() {
		return _nFrames;
	}

	/** Width of the bounding box of the frame's (non-empty) modules. */
	int GetFrameWidth(int f) {
		return _frames_w[f];
	}

	int GetFrameHeight(int f) {
		return _frames_h[f];
	}

	/** Number of fmodules in frame f. */
	int GetFModules(int f) {
		return _frames_nfm[f];
	}

	/** X offset of fmodule i (global index). */
	int GetFModuleOX(int i) {
		return _fmodules_ox[i];
	}

	int GetFModuleOY(int i) {
		return _fmodules_oy[i];
	}

	/** X offset of fmodule fm of frame f. */
	int GetFrameModuleX(int f, int fm) {
		return _fmodules_ox[_frames_fm_start[f] + fm];
	}

	/** X offset of aframe af (global index). */
	int GetAFramesOX(int af) {
		return _aframes_ox[af];
	}

	void PaintFrame(Graphics g, int frame, int x, int y, int flags) {
		// Fmodules are painted in stored order, so later ones draw over earlier ones.
		int fm = _frames_fm_start[frame];
		for (int n = _frames_nfm[frame]; n > 0; n--, fm++)
			PaintModule(g, _fmodules_id[fm], x + _fmodules_ox[fm], y + _fmodules_oy[fm], flags);
	}

	/** The frame's point (hx, hy) is placed at (x, y). */
	void PaintFrame(Graphics g, int frame, int x, int y, int flags, int hx, int hy) {
		// Shifting by (hx, hy) makes that frame point land on (x, y): hx = 5 at x = 20 puts the
		// frame origin at 15.
		PaintFrame(g, frame, x - hx, y - hy, flags);
	}

	/** Draws fmodule fm of frame f, the frame being at (x, y). */
	void PaintFModule(Graphics g, int frame, int fm, int x, int y, int flags) {
		int i = _frames_fm_start[frame] + fm;
		PaintModule(g, _fmodules_id[i], x + _fmodules_ox[i], y + _fmodules_oy[i], flags);
	}

	/** Draws module m in the current palette with its top-left corner at (x, y); flags unused (0). */
	void PaintModule(Graphics g, int m, int x, int y, int flags) {
		Image img = GetModuleImage(m, _crt_pal);
		// Anchor 0 is TOP|LEFT, so (x, y) is the image's top-left corner.
		if (img != null)
			g.drawImage(img, x, y, 0);
	}

	// ----------------------------------------------------------------------------------------
	// Fonts

	void SetCharMap(short[] map) {
		_char_map = map;
	}

	/** Glyph frame of character c; unmapped characters use the frame of ' '. */
	int GetCharFrame(int c) {
		// Negative entries and chars outside the map fall back to the frame of ' ', so the map
		// must cover index 32.
		if (c >= 0 && c < _char_map.length && _char_map[c] >= 0)
			return _char_map[c];
		return _char_map[' '];
	}

	int GetCharSpacing() {
		return _char_spacing;
	}

	int GetLineSpacing() {
		return _line_spacing;
	}

	void SetLineSpacing(int spacing) {
		_line_spacing = spacing;
	}

	int GetLineHeight() {
		return _line_height;
	}

	int GetFontHeight() {
		return _line_height;
	}

	/** Sets _text_w to the width of the widest line of s ('\n' splits lines). */
	void UpdateStringSize(String s) {
		// null measures as 0.
		_text_w = 0;
		if (s == null)
			return;
		int start = 0;
		// Running on to i == length flushes the last line: "ab", newline, "cde" measures the
		// larger of the widths of ab and cde.
		for (int i = 0; i <= s.length(); i++) {
			if (i == s.length() || s.charAt(i) == '\n') {
				_text_w = Math.max(_text_w, lineWidth(s, start, i));
				start = i + 1;
			}
		}
	}

	/**
	 * Draws s as one line at (x, y) aligned by the Graphics anchor (0 = TOP|LEFT). "\N" (backslash
	 * and digit) switches to palette N for the rest of the string; the palette is restored after.
	 */
	void DrawString(Graphics g, String s, int x, int y, int anchor) {
		if (s == null)
			return;
		int pal = _crt_pal;
		// '\n' is no line break here; it is drawn as whatever glyph its char map entry gives.
		drawLine(g, s, 0, s.length(), x, alignY(y, _line_height, anchor), anchor);
		// Escapes in s change _crt_pal while drawing, and restoring it keeps the caller's palette.
		_crt_pal = pal;
	}

	/** Draws the lines of s (split on '\n') as a block placed by the anchor, each line aligned by it. */
	void DrawPage(Graphics g, String s, int x, int y, int anchor) {
		if (s == null)
			return;
		int lines = 1;
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) == '\n')
				lines++;
		// Block height counts spacing only between lines: 3 lines of height 12 with spacing 2 give
		// 40, so VCENTER at y = 100 starts at 80.
		y = alignY(y, lines * _line_height + (lines - 1) * _line_spacing, anchor);
		int pal = _crt_pal;
		int start = 0;
		for (int i = 0; i <= s.length(); i++) {
			if (i == s.length() || s.charAt(i) == '\n') {
				drawLine(g, s, start, i, x, y, anchor);
				y += _line_height + _line_spacing;
				start = i + 1;
			}
		}
		_crt_pal = pal;
	}

	/**
	 * Word-wraps s to lines no wider than width, breaking at spaces (a word wider than the line is
	 * cut) and at '\n'. Returns {count, start0, end0, start1, end1, ...}: [0] is the number of lines,
	 * and line i is s.substring(wrap[1 + 2 * i], wrap[2 + 2 * i]) (end exclusive; the space or '\n'
	 * it broke at belongs to no line). Every line is counted whatever height is: callers divide by
	 * the line pitch themselves. null when s is null.
	 */
	short[] WraptextB(String s, int width, int height) {
		if (s == null)
			return null;
		int len = s.length();
		// Each break uses up a character or starts the next line further on, so there are at most
		// len + 1 lines; the array is trimmed at the end.
		short[] wrap = new short[1 + 2 * (len + 1)];
		int n = 0;
		int start = 0, w = 0, space = -1;
		int i = 0;
		while (i < len) {
			char c = s.charAt(i);
			if (c == '\n') {
				wrap[1 + 2 * n] = (short) start;
				wrap[2 + 2 * n++] = (short) i;
				start = ++i;
				w = 0;
				space = -1;
				continue;
			}
			// A palette escape takes two characters and no width.
			if (isPaletteEscape(s, i)) {
				i += 2;
				continue;
			}
			int adv = advance(c);
			// A space records a break point and still adds its width; a char that overflows breaks
			// the line only when the line already has width, so each line holds at least one char.
			if (c == ' ')
				space = i;
			else if (w + adv > width && w > 0) {
				// Breaks at the last space, which belongs to neither line, or cuts the word at the
				// current char when the line has no space.
				int end = space >= 0 ? space : i;
				wrap[1 + 2 * n] = (short) start;
				wrap[2 + 2 * n++] = (short) end;
				// Scanning resumes after the space and measures again the chars that followed it,
				// now on the new line; with width 20 and 8 px per char, "ab cd" gives {2, 0, 2, 3,
				// 5}.
				start = i = (space >= 0 ? space + 1 : i);
				w = 0;
				space = -1;
				continue;
			}
			w += adv;
			i++;
		}
		// The text after the last break is always a line, even when it is empty.
		wrap[1 + 2 * n] = (short) start;
		wrap[2 + 2 * n++] = (short) len;
		wrap[0] = (short) n;
		return Arrays.copyOf(wrap, 1 + 2 * n);
	}

	/**
	 * Draws lines startLine.. of a WraptextB result (maxLines lines, -1 = all remaining) as a block
	 * placed by the anchor, each line aligned by it. Palette escapes in the skipped lines still
	 * apply; the palette is restored after.
	 */
	void DrawPageB(Graphics g, String s, short[] wrap, int x, int y, int startLine, int maxLines, int anchor) {
		if (s == null)
			return;
		int end = wrap[0];
		// maxLines -1 draws all lines from startLine on.
		if (maxLines >= 0)
			end = Math.min(end, startLine + maxLines);
		int lines = end - startLine;
		if (lines <= 0)
			return;
		int pal = _crt_pal;
		// Scans the text before the first drawn line for escapes, so that line starts in the
		// palette that was active there.
		for (int i = 0, skip = wrap[1 + 2 * startLine]; i < skip; i++) {
			if (isPaletteEscape(s, i))
				_crt_pal = s.charAt(++i) - '0';
		}
		y = alignY(y, lines * _line_height + (lines - 1) * _line_spacing, anchor);
		for (int l = startLine; l < end; l++) {
			drawLine(g, s, wrap[1 + 2 * l], wrap[2 + 2 * l], x, y, anchor);
			y += _line_height + _line_spacing;
		}
		_crt_pal = pal;
	}

	/** Pen advance of character c: the glyph frame's fmodule 0 ox plus the char spacing. */
	private int advance(int c) {
		// With an advance of 7 and spacing 1, each char moves the pen 8 px.
		return GetFrameModuleX(GetCharFrame(c), 0) + _char_spacing;
	}

	private static boolean isPaletteEscape(String s, int i) {
		// Only when the config flag is on; a backslash at the very end or before a non-digit is
		// drawn as a char.
		if (!GLLibConfig.sprite_fontBackslashChangePalette || s.charAt(i) != '\\' || i + 1 >= s.length())
			return false;
		char d = s.charAt(i + 1);
		return d >= '0' && d <= '9';
	}

	private int lineWidth(String s, int from, int to) {
		int w = 0;
		for (int i = from; i < to; i++) {
			if (isPaletteEscape(s, i))
				i++;
			else
				w += advance(s.charAt(i));
		}
		return w;
	}

	private static int alignY(int y, int h, int anchor) {
		// VCENTER subtracts half the height (the shift rounds down) and BOTTOM all of it;
		// otherwise y is the top.
		if ((anchor & ANCHOR_VCENTER) != 0)
			return y - (h >> 1);
		if ((anchor & ANCHOR_BOTTOM) != 0)
			return y - h;
		return y;
	}

	/** Draws s[from, to) with its top at y, aligned horizontally by the anchor; escapes switch palette. */
	private void drawLine(Graphics g, String s, int from, int to, int x, int y, int anchor) {
		// HCENTER moves left by half the measured width and RIGHT by all of it; LEFT needs no
		// change.
		if ((anchor & ANCHOR_HCENTER) != 0)
			x -= lineWidth(s, from, to) >> 1;
		else if ((anchor & ANCHOR_RIGHT) != 0)
			x -= lineWidth(s, from, to);
		for (int i = from; i < to; i++) {
			if (isPaletteEscape(s, i)) {
				// The digit selects palette 0..9, which stays active for the rest of the string.
				_crt_pal = s.charAt(++i) - '0';
				continue;
			}
			int c = s.charAt(i);
			PaintFrame(g, GetCharFrame(c), x, y, 0);
			x += advance(c);
		}
	}
}
