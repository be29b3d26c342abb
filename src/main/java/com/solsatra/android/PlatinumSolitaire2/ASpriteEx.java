/*
 * Extends the sprite class with module decoding and alpha handling. DecodeData unpacks one
 * module's stored pixels to one byte each, according to the sprite's data format. ApplyAlphaMask
 * rebuilds each module image with alpha read from a second sprite. PaintModule diverts drawing to
 * an effect path while the static _effect is nonzero. DecodeData and ApplyAlphaMask fill inherited
 * scratch buffers that each call overwrites.
 */
package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ASpriteEx extends ASprite {
	/**
	 * Static, so one nonzero value redirects module drawing for every instance.
	 */
	public static int _effect = 0;

	void PaintModule(Graphics g, int module_id, int x, int y, int trans) {
		if (_effect == 0)
			super.PaintModule(g, module_id, x, y, trans);
		else
			PaintModuleEffect(g, module_id, x, y, trans);
	}

	/**
	 * Empty here, so while _effect is set nothing is drawn unless a subclass overrides this.
	 */
	void PaintModuleEffect(Graphics g, int module_id, int x, int y, int trans) {
	}

	// reads pixels packed at 'width' per row, then spreads the rows out to 'scanlength' per row starting at 'offset'
	static void GetRgbWrapper(Image img, int data[], int offset, int scanlength, int x, int y, int width, int height) {
		img.getRGB(data, 0, width, x, y, width, height);
		// The rows, and the pixels of each row, are moved last to first, so none is overwritten
		// before it has been copied down to its wider position.
		int off = (offset + (scanlength - width) * height);
		// Example: width 2, scanlength 3, height 2 and offset 0 give off 2. Row 1 moves to start
		// at index 3 and its vacated slot is zeroed, while row 0 stays put.
		if (off != 0) {
			for (int row = height - 1; row >= 0; row--) {
				off -= (scanlength - width);
				int dst = row * width, i = width - 1;
				for (; i >= 0; i--) {
					data[dst + off + i] = data[dst + i];
					if (i < off)
						data[dst + i] = 0x0;
				}
			}
		}
	}

	void ApplyAlphaMask(int palette_id, ASpriteEx alpha_sprite) {
		// Only an alpha sprite of format 22018 is accepted, because its bytes are read below
		// directly as one index per pixel.
		if (alpha_sprite == null || alpha_sprite._modules_data == null || alpha_sprite._data_format != 22018)
			return;

		for (int module_id = 0; module_id < GetModuleCount(); module_id++) {
			// calculate data
			int w = GetModuleWidth(module_id);
			int h = GetModuleHeight(module_id);
			int size = w * h;

			int offset;
			// Short offsets are masked so they read as unsigned, reaching up to 65535.
			if (GLLibConfig.sprite_useModuleDataOffAsShort)
				offset = alpha_sprite._modules_data_off_short[module_id] & 0xFFFF;
			else
				offset = alpha_sprite._modules_data_off_int[module_id];

			// read ARGB data
			cGame.GetRgbWrapper(GetModuleImage(module_id, palette_id), temp_int, 0, w, 0, 0, w, h);

			// alpha decompress
			for (int i = 0, off = offset; i < size; i++) {
				// The low byte of the indexed palette-0 entry becomes the pixel's alpha, and the
				// colour channels are kept.
				int alpha = (alpha_sprite._pal_int[0][alpha_sprite._modules_data[off++] & 0xFF] & 0xFF);
				temp_int[i] = (temp_int[i] & 0x00FFFFFF) | (alpha << 24);
			}

			// set ARGB module image
			_module_image_imageAA[palette_id][module_id] = Image.createRGBImage(temp_int, w, h, true);
		}
	}

	/**
	 * Returns the shared temp_byte buffer of per-pixel palette indices. Only its first
	 * width*height entries belong to this module, and a format matching no branch leaves the
	 * buffer as it was.
	 */
	public byte[] DecodeData(int index) {
		int width = GetModuleWidth(index);
		int height = GetModuleHeight(index);
		int size = width * height;

		int offset;
		if (GLLibConfig.sprite_useModuleDataOffAsShort)
			offset = _modules_data_off_short[index] & 0xFFFF;
		else
			offset = _modules_data_off_int[index];

		if (temp_byte == null)
			temp_byte = new byte[GLLibConfig.TMP_BUFFER_SIZE];
		if (width * height > temp_byte.length)
			GLLib.Assert(false, "ERROR: sizeX x sizeY > temp_byte.length (" + width + " x " + height + " = " + width * height + " > " + temp_byte.length + ") !!!");

		if (GLLibConfig.sprite_useEncodeFormatI64RLE && _data_format == 25840) {
			for (int i = 0, off = offset; i < size;) {
				int entry = _modules_data[off++] & 0xFF;
				byte entry_color = (byte) ((entry) & (_i64rle_color_mask));
				// The post-decrement test writes run+1 pixels, so a run field of 0 still writes
				// one pixel.
				int entry_size = entry >> _i64rle_color_bits;

				while (entry_size-- >= 0)
					temp_byte[i++] = entry_color;
			}
		}
		else if (GLLibConfig.sprite_useEncodeFormatI127RLE && _data_format == 10225) {
			for (int i = 0, off = offset; i < size;) {
				int entry_size = _modules_data[off++] & 0xFF;
				// Example: 0x83 0x07 writes 7 three times, while a byte up to 0x7F is itself one
				// pixel.
				if (entry_size > 0x7F) {
					byte entry = (byte) (_modules_data[off++] & 0xFF);
					entry_size -= 0x80;

					while (entry_size-- > 0)
						temp_byte[i++] = entry;
				}
				else {
					temp_byte[i++] = (byte) entry_size;
				}
			}
		}
		else if (GLLibConfig.sprite_useEncodeFormatI256RLE && _data_format == 22258) {
			for (int i = 0, off = offset; i < size;) {
				int entry_size = _modules_data[off++] & 0xFF;

				// This is the opposite of the format above: 0x82 0x01 0x02 copies the literals 1
				// and 2, while 0x03 0x09 writes 9 three times.
				if (entry_size > 0x7F) {
					entry_size -= 0x80;
					while (entry_size-- > 0)
						temp_byte[i++] = (byte) (_modules_data[off++] & 0xFF);
				}
				else {
					byte entry = (byte) (_modules_data[off++] & 0xFF);
					while (entry_size-- > 0)
						temp_byte[i++] = entry;
				}
			}
		}
		else if (GLLibConfig.sprite_useEncodeFormatI16 && _data_format == 5632) {
			for (int i = 0, off = offset; i < size;) {
				// The high nibble comes first, and the masks drop the byte's sign extension.
				int entry = _modules_data[off++];

				temp_byte[i++] = (byte) ((entry >> 4) & 0x0F);
				temp_byte[i++] = (byte) ((entry >> 0) & 0x0F);
			}
		}
		else if (GLLibConfig.sprite_useEncodeFormatI4 && _data_format == 1024) {
			for (int i = 0, off = offset; i < size;) {
				int entry = _modules_data[off++];

				temp_byte[i++] = (byte) ((entry >> 6) & 0x03);
				temp_byte[i++] = (byte) ((entry >> 4) & 0x03);
				temp_byte[i++] = (byte) ((entry >> 2) & 0x03);
				temp_byte[i++] = (byte) ((entry >> 0) & 0x03);
			}
		}
		else if (GLLibConfig.sprite_useEncodeFormatI2 && _data_format == 512) {
			for (int i = 0, off = offset; i < size;) {
				int entry = _modules_data[off++];

				temp_byte[i++] = (byte) ((entry >> 7) & 0x01);
				temp_byte[i++] = (byte) ((entry >> 6) & 0x01);
				temp_byte[i++] = (byte) ((entry >> 5) & 0x01);
				temp_byte[i++] = (byte) ((entry >> 4) & 0x01);
				temp_byte[i++] = (byte) ((entry >> 3) & 0x01);
				temp_byte[i++] = (byte) ((entry >> 2) & 0x01);
				temp_byte[i++] = (byte) ((entry >> 1) & 0x01);
				temp_byte[i++] = (byte) ((entry >> 0) & 0x01);
			}
		}
		else if (GLLibConfig.sprite_useEncodeFormatI256 && _data_format == 22018) {
			for (int i = 0, off = offset; i < size;)
				temp_byte[i++] = (byte) (_modules_data[off++] & 0xFF);
		}
		return temp_byte;
	}
}
