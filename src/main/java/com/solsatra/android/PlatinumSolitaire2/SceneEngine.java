/*
 * Interprets binary scene scripts and edits them in place. Each scene in m_scenes is a run of
 * records, each made of a header (one ignored byte, then type, layer ID, x and y as little-endian
 * shorts), the type's own 16-bit fields and one trailing short. drawScene walks the records and
 * paints sprites, strings, wrapped text pages, solid and gradient rectangles and nested scenes
 * relative to a base point. getSceneElementProperty loads one layer's fields into the static
 * m_nScene* variables, and setSceneElementProperty writes those variables back into the same byte
 * array, so a read, edit, write sequence changes one control. All of them move the shared static
 * sceneData/offset cursor, which drawScene saves and restores around nested scenes.
 */
package com.solsatra.android.PlatinumSolitaire2;

import javax.microedition.lcdui.Graphics;

public abstract class SceneEngine extends GLLib {
	/**
	 * Byte widths for skipBytes; apart from the header's leading byte, every record field is one
	 * 16-bit short.
	 */
	static final int	SKIP_BYTE									= 1;
	static final int	SKIP_SHORT									= 2;

	/**
	 * Values of the type short in each record header; the walkers switch on them, and each type
	 * owns a fixed number of shorts after the header.
	 */
	public static final int	CONTROL_TYPE_SPRITE							= 0x00;
	public static final int	CONTROL_TYPE_SELECT_RECT					= 0x01;
	public static final int	CONTROL_TYPE_SELECT_POINT					= 0x02;
	public static final int	CONTROL_TYPE_STRING							= 0x03;
	public static final int	CONTROL_TYPE_PAGE							= 0x04;
	public static final int	CONTROL_TYPE_FILL_RECT						= 0x05;
	public static final int	CONTROL_TYPE_FILL_GRADIENT_RECT				= 0x07;
	public static final int	CONTROL_TYPE_SCENE							= 0x08;

	public static final int	CONTROL_TYPE_PLAYER							= 0x06;

	/**
	 * Gradient directions for fillARGBGradientRect; any other value draws nothing.
	 */
	static final int		FILL_TYPE_LEFT_TO_RIGHT						= 0;

	static final int		FILL_TYPE_UP_TO_DOWN						= 1;

	public SceneEngine(Object application, Object display) {
		super(application, display);
	}

	/**
	 * One byte script per scene ID; setSceneElementProperty writes into these arrays directly, so
	 * its changes show in later draws.
	 */
	public static byte[][]	m_scenes;

	/**
	 * sceneData and offset form the single read/write cursor shared by every method below; the
	 * three scene walkers reset them before starting.
	 */
	static byte[]			sceneData;
	static boolean			m_bSceneVisible;
	/**
	 * Fields from the last header read: type, layer ID, and x, y relative to the scene's base
	 * point.
	 */
	static int				m_nSceneTypeID;
	static int				m_nSceneLayerID;
	static int				m_nSceneX;
	static int				m_nSceneY;

	static int				m_nSceneAnimationID;
	static int				m_nSceneAnimationType;
	static int				m_nSceneW;
	static int				m_nSceneH;
	static int				m_rcH;

	static boolean			m_bScenePalHilited;
	/**
	 * Palette indices: m_nScenePalDis is used normally and m_nScenePalHilight when
	 * m_bScenePalHilited is set; string records replace a stored 0 with 2, and sprite records keep
	 * the current palette when it is -1.
	 */
	static int				m_nScenePalHilight;
	static int				m_nScenePalDis;
	static int				m_nScenePalCurrent;

	static int				m_nSceneHAlign;
	static int				m_nSceneVAlign;

	public final static int	STRING_MAX_COUNT							= 10;

	/**
	 * Runtime text slots; a string or page record whose m_nSceneUseString is not -1 draws the slot
	 * at that index instead of text m_nSceneTextID, and draws nothing while the slot is null.
	 */
	static String[]			m_sSceneText								= new String[STRING_MAX_COUNT];
	static int				m_nSceneUseString;

	/**
	 * Page records: first line and line count passed to DrawPageB.
	 */
	static int				m_nSceneStartText;
	static int				m_nSceneMaxLine;

	static int				m_nSceneLineSpacing;

	/**
	 * Indexed by a record's sprite ID field; player records use the same field to index
	 * m_scenePlayers.
	 */
	public static ASprite	m_sceneSprites[];
	public static GLLibPlayer	m_scenePlayers[];

	/**
	 * Reusable pixel buffer for fillARGBRect; it grows to width*height and never shrinks, and it
	 * must be allocated before the first fill because its length is read.
	 */
	static int[]			m_rgbRect;
	/**
	 * Packed ARGB colours of fill records; m_nSceneARGB1 is the gradient's end colour.
	 */
	static int	m_nSceneARGB;
	static int	m_nSceneARGB1;
	static boolean	m_bSceneRound;
	static int		m_nSceneFillType;
	static int		m_nSceneStep;

	static int				offset										= 0;
	static int				m_nSceneSpriteID							= 0;
	static int				m_nSceneFrameID								= 0;
	static int				m_nSceneTextID								= 0;

	/**
	 * Scene ID drawn by a nested-scene record, or -1 for none.
	 */
	static int	m_nSceneDrawSceneID;

	/**
	 * Reads two bytes low first and sign-extends through the short cast: bytes 0x34 0x12 give
	 * 0x1234, and bytes 0xFF 0xFF give -1, so -1 markers in the data survive.
	 */
	static int readShort() {
		return (short) (((sceneData[offset++]) & 0xFF) | ((sceneData[offset++] & 0xFF) << 8));
	}

	/**
	 * Inverse of readShort: stores the low 16 bits of v, low byte first, at the cursor and
	 * advances it by two.
	 */
	static void writeShort(int v) {
		sceneData[offset++] = (byte) (0xFF & v);
		sceneData[offset++] = (byte) (0xFF & (v >> 8));
	}

	/**
	 * Negative values move the cursor back, which the setter uses to rewind over fields it has
	 * just passed.
	 */
	static void skipBytes(int v) {
		offset += v;
	}

	/**
	 * Finds the first record whose layer ID equals controlId and overwrites its fields with the
	 * current m_nScene* values. Records that don't match are stepped over by byte counts that must
	 * equal what readVars consumes for each type after the header, so a change to a type's layout
	 * needs the same edit in both places.
	 */
	public static void setSceneElementProperty(int sceneId, int controlId) {
		offset = 0;
		sceneData = m_scenes[sceneId];
		int scriptSize = sceneData.length;
		while (offset < scriptSize) {
			// Header walk: skip the leading byte, read type and layer, then pass over x and y so
			// the cursor sits on the type's first field.
			skipBytes(SKIP_BYTE);
			m_nSceneTypeID = readShort();
			m_nSceneLayerID = readShort();
			skipBytes(SKIP_SHORT + SKIP_SHORT);
			switch (m_nSceneTypeID) {
				case CONTROL_TYPE_SPRITE: {
					if (controlId == m_nSceneLayerID) {
						// Rewind over x, y to write them; writeVars adds a trailing two-byte skip
						// after every group, so rewinding one short puts the cursor back on the
						// sprite's first field.
						skipBytes(-(SKIP_SHORT + SKIP_SHORT));
						writeVars(VAR_TYPE_HEADER);

						skipBytes(-(SKIP_SHORT));
						writeVars(VAR_TYPE_SPRITE);
						return;
					}
					// Four sprite shorts plus the trailing short: 10 bytes.
					skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT);
				}
					break;
				case CONTROL_TYPE_SELECT_RECT:
					// Select rectangles are only stepped over (width, height, trailing short),
					// even on a match; a match still ends the walk below.
					skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT);
					break;
				case CONTROL_TYPE_SELECT_POINT: {
					// A point has no fields, so this only consumes the trailing short.
					readVars(VAR_TYPE_POINT);
				}
					break;
				case CONTROL_TYPE_STRING: {
					if (controlId == m_nSceneLayerID) {
						skipBytes(-(SKIP_SHORT + SKIP_SHORT));
						writeVars(VAR_TYPE_HEADER);
						skipBytes(-(SKIP_SHORT));
						writeVars(VAR_TYPE_STRING);
					} else {
						// Nine string shorts plus the trailing short.
						skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT);
					}
				}
					break;

				case CONTROL_TYPE_PAGE: {
					if (controlId == m_nSceneLayerID) {
						// The cursor is already past x, y here, so a page match rewrites only the
						// page fields.
						writeVars(VAR_TYPE_PAGE);
					} else {
						// Fourteen page shorts plus the trailing short.
						skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT
								+ SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT);
					}
				}
					break;
				case CONTROL_TYPE_FILL_RECT: {
					if (controlId == m_nSceneLayerID) {
						skipBytes(-(SKIP_SHORT + SKIP_SHORT));
						writeVars(VAR_TYPE_HEADER);
						skipBytes(-(SKIP_SHORT));
						// Only visibility and size are rewritten; the colour channels and round
						// flag keep their stored bytes.
						writeVars(VAR_TYPE_FILL_RECT);
					} else {
						// Eight fill shorts (visibility, size, four colour channels, round flag)
						// plus the trailing short.
						skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT
								+ SKIP_SHORT);
					}
				}
					break;

				case CONTROL_TYPE_PLAYER: {
					if (controlId == m_nSceneLayerID) {

						skipBytes(-(SKIP_SHORT + SKIP_SHORT));
						writeVars(VAR_TYPE_HEADER);

						skipBytes(-(SKIP_SHORT));
						writeVars(VAR_TYPE_PLAYER);
						return;
					}
					// Five player shorts plus the trailing short.
					skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT);
				}
					break;
				case CONTROL_TYPE_FILL_GRADIENT_RECT: {
					if (controlId == m_nSceneLayerID) {

						// Only visibility and size are rewritten, and the cursor already sits past
						// x, y.
						writeVars(VAR_TYPE_FILL_GRADIENT_RECT);
					} else {
						// Thirteen gradient shorts (visibility, size, two four-channel colours,
						// fill type, step) plus the trailing short.
						skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT
								+ SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT);
					}
				}
					break;
				case CONTROL_TYPE_SCENE: {
					if (controlId == m_nSceneLayerID) {

						writeVars(VAR_TYPE_SCENE);
					} else {
						// Visibility and nested scene ID plus the trailing short.
						skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT);
					}
				}
					break;
				// An unknown type consumes no body bytes, so the next header is read straight
				// after this one.
				default:
					break;
			}
			// Types that did not return above stop here once the matching record is handled; with
			// no match the walk reaches the end of the data without writing anything.
			if (m_nSceneLayerID == controlId) {
				break;
			}

		}
	}

	/**
	 * Reads records in order into the m_nScene* fields and stops after the first whose layer ID
	 * equals controlId, so the fields then describe that control; with no match the fields hold
	 * whatever the last records set.
	 */
	public static void getSceneElementProperty(int sceneId, int controlId) {
		offset = 0;
		sceneData = m_scenes[sceneId];
		int scriptSize = sceneData.length;
		while (offset < scriptSize) {
			// The layer ID read here is compared only after the body is read, so the body fields
			// belong to the same record.
			readVars(VAR_TYPE_HEADER);
			switch (m_nSceneTypeID) {
				case CONTROL_TYPE_SPRITE: {
					readVars(VAR_TYPE_SPRITE);
				}
					break;
				case CONTROL_TYPE_SELECT_RECT: {
					readVars(VAR_TYPE_SELECT_RECT);
				}
					break;
				case CONTROL_TYPE_SELECT_POINT: {
					readVars(VAR_TYPE_POINT);
				}
					break;
				case CONTROL_TYPE_STRING: {
					readVars(VAR_TYPE_STRING);
				}
					break;

				case CONTROL_TYPE_PAGE: {
					readVars(VAR_TYPE_PAGE);
				}
					break;
				case CONTROL_TYPE_FILL_RECT: {
					readVars(VAR_TYPE_FILL_RECT);
				}
					break;

				case CONTROL_TYPE_PLAYER: {
					readVars(VAR_TYPE_PLAYER);

				}
					break;
				case CONTROL_TYPE_FILL_GRADIENT_RECT: {
					readVars(VAR_TYPE_FILL_GRADIENT_RECT);
				}
					break;
				case CONTROL_TYPE_SCENE: {
					readVars(VAR_TYPE_SCENE);
				}
					break;
				default:
					break;
			}
			if (m_nSceneLayerID == controlId) {
				break;
			}

		}
	}

	static final int	VAR_TYPE_HEADER								= 0x00;
	static final int	VAR_TYPE_SPRITE								= 0x01;
	static final int	VAR_TYPE_SELECT_RECT						= 0x02;
	static final int	VAR_TYPE_POINT								= 0x03;
	static final int	VAR_TYPE_STRING								= 0x04;
	static final int	VAR_TYPE_PAGE								= 0x05;
	static final int	VAR_TYPE_FILL_RECT							= 0x06;
	static final int	VAR_TYPE_PLAYER 							= 0x07;

	static final int VAR_TYPE_FILL_GRADIENT_RECT					= 0x08;

	static final int VAR_TYPE_SCENE					= 0x09;

	/**
	 * Writes the current m_nScene* values for one field group at the cursor, in the order readVars
	 * reads them, storing booleans as 1 or 0; for the header only x and y are written.
	 */
	static void writeVars(int v) {
		switch (v) {
			case VAR_TYPE_HEADER: {
				writeShort(m_nSceneX);
				writeShort(m_nSceneY);
			}
				break;
			case VAR_TYPE_SPRITE: {
				writeShort(m_nSceneSpriteID);
				writeShort(m_nSceneFrameID);
				writeShort(m_bSceneVisible ? 1 : 0);
				writeShort(m_nScenePalDis);
			}
				break;
			case VAR_TYPE_SELECT_RECT: {
				skipBytes(SKIP_SHORT);
			}
				break;
			case VAR_TYPE_POINT: {
				// nothing to do
			}
				break;
			case VAR_TYPE_STRING: {
				writeShort(m_nSceneSpriteID);
				writeShort(m_nSceneTextID);
				writeShort(m_bSceneVisible ? 1 : 0);
				writeShort(m_bScenePalHilited ? 1 : 0);
				writeShort(m_nSceneHAlign);
				writeShort(m_nSceneVAlign);
				writeShort(m_nScenePalDis);
				writeShort(m_nScenePalHilight);
				writeShort(m_nSceneUseString);
			}
				break;
			case VAR_TYPE_PAGE: {
				writeShort(m_nSceneW);
				writeShort(m_nSceneH);
				writeShort(m_nSceneLineSpacing);
				writeShort(m_nSceneSpriteID);
				writeShort(m_nSceneTextID);
				writeShort(m_bSceneVisible ? 1 : 0);
				writeShort(m_bScenePalHilited ? 1 : 0);
				writeShort(m_nSceneHAlign);
				writeShort(m_nSceneVAlign);

				writeShort(m_nScenePalDis);
				writeShort(m_nScenePalHilight);
				writeShort(m_nSceneUseString);
				writeShort(m_nSceneStartText);
				writeShort(m_nSceneMaxLine);
			}

				break;
			case VAR_TYPE_FILL_RECT: {
				writeShort(m_bSceneVisible ? 1 : 0);
				writeShort(m_nSceneW);
				writeShort(m_nSceneH);
				// Skips the four colour channel shorts; the trailing skip below then passes over
				// the round flag.
				skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT);
			}
				break;
			case VAR_TYPE_PLAYER: {
				writeShort(m_nSceneSpriteID);
				writeShort(m_nSceneFrameID);
				writeShort(m_bSceneVisible ? 1 : 0);
				writeShort(m_nSceneAnimationID);
				writeShort(m_nSceneAnimationType);

			}
				break;

			case VAR_TYPE_FILL_GRADIENT_RECT: {
				writeShort(m_bSceneVisible ? 1 : 0);
				writeShort(m_nSceneW);
				writeShort(m_nSceneH);
				// Skips both colours, the fill type and the step; the trailing skip below then
				// consumes the record's last short.
				skipBytes(SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT + SKIP_SHORT
						+ SKIP_SHORT);
			}
				break;
			case VAR_TYPE_SCENE: {
				writeShort(m_bSceneVisible ? 1 : 0);
				writeShort(m_nSceneDrawSceneID);

			}
				break;
			default:
				break;
		}
		// Every group, the header included, ends with this skip, which is why callers rewind one
		// short after writing the header.
		skipBytes(SKIP_SHORT);
	}

	/**
	 * Reads one field group at the cursor into the m_nScene* fields; a flag is true only when its
	 * stored short is exactly 1. Every group except the header then skips one trailing short.
	 */
	static void readVars(int v) {
		switch (v) {
			case VAR_TYPE_HEADER: {
				// Header layout: one ignored byte, then type, layer ID, x and y as shorts, 9 bytes
				// in all.
				skipBytes(SKIP_BYTE);
				m_nSceneTypeID = readShort();
				m_nSceneLayerID = readShort();
				m_nSceneX = readShort();
				m_nSceneY = readShort();
			}
				// the header has no trailing short to skip
				return;
			case VAR_TYPE_SPRITE: {
				m_nSceneSpriteID = readShort();
				m_nSceneFrameID = readShort();
				m_bSceneVisible = (readShort() == 1);
				// Both fields receive the stored palette short.
				m_nSceneAnimationID = m_nScenePalDis = readShort();

			}
				break;
			case VAR_TYPE_SELECT_RECT: {
				m_nSceneW = readShort();
				m_nSceneH = readShort();
			}
				break;
			case VAR_TYPE_POINT: {
				// nothing to do
			}
				break;
			case VAR_TYPE_STRING: {
				m_nSceneSpriteID = readShort();
				m_nSceneTextID = readShort();
				m_bSceneVisible = (readShort() == 1);
				m_bScenePalHilited = (readShort() == 1);
				m_nSceneHAlign = readShort();
				m_nSceneVAlign = readShort();
				m_nScenePalDis = readShort();
				m_nScenePalHilight = readShort();
				m_nSceneUseString = readShort();

				// A stored palette of 0 becomes 2 for strings only; pages keep 0.
				if (m_nScenePalDis == 0) {
					m_nScenePalDis = 2;
				}
				if (m_nScenePalHilight == 0) {
					m_nScenePalHilight = 2;
				}

			}
				break;
			case VAR_TYPE_PAGE: {
				m_nSceneW = readShort();
				m_nSceneH = readShort();
				m_nSceneLineSpacing = readShort();

				m_nSceneSpriteID = readShort();
				m_nSceneTextID = readShort();
				m_bSceneVisible = (readShort() == 1);
				m_bScenePalHilited = (readShort() == 1);
				m_nSceneHAlign = readShort();
				m_nSceneVAlign = readShort();

				m_nScenePalDis = readShort();
				m_nScenePalHilight = readShort();
				m_nSceneUseString = readShort();
				m_nSceneStartText = readShort();
				m_nSceneMaxLine = readShort();
			}

				break;
			case VAR_TYPE_FILL_RECT: {
				m_bSceneVisible = (readShort() == 1);
				m_nSceneW = readShort();
				m_nSceneH = readShort();
				int a = readShort();
				int r = readShort();
				int g = readShort();
				int b = readShort();
				// Channels are packed without masking, so the result is right only when each
				// stored value is 0 to 255; for example a=255, r=0, g=128, b=0 gives 0xFF008000.
				m_nSceneARGB = (a << 24) | (r << 16)
				| (g << 8) | b;
				m_bSceneRound = (readShort() == 1);
			}
				break;
			case VAR_TYPE_PLAYER: {
				m_nSceneSpriteID = readShort();
				m_nSceneFrameID = readShort();
				m_bSceneVisible = (readShort() == 1);
				m_nSceneAnimationID = (readShort());
				m_nSceneAnimationType = readShort();
			}
				break;

			case VAR_TYPE_FILL_GRADIENT_RECT: {
				m_bSceneVisible = (readShort() == 1);
				m_nSceneW = readShort();
				m_nSceneH = readShort();
				// Java evaluates the four reads left to right, so the shorts are taken as alpha,
				// red, green and blue, as in the fill rectangle.
				m_nSceneARGB = (readShort() << 24) | (readShort() << 16)
				| (readShort() << 8) | readShort();

				m_nSceneARGB1 = (readShort() << 24) | (readShort() << 16)
				| (readShort() << 8) | readShort();

				m_nSceneFillType = readShort();
				m_nSceneStep = readShort();
			}
				break;

			case VAR_TYPE_SCENE: {
				m_bSceneVisible = (readShort() == 1);
				m_nSceneDrawSceneID = readShort();

			}
				break;

			default:
				break;
		}
		skipBytes(SKIP_SHORT);
	}

	/**
	 * Measures text m_nSceneTextID with the current sprite, using the fields left by the last
	 * property read, and returns the sprite's _text_w after UpdateStringSize.
	 */
	public static int getSceneStringWidth() {
		m_sceneSprites[m_nSceneSpriteID].UpdateStringSize(Text_GetString(m_nSceneTextID));
		return m_sceneSprites[m_nSceneSpriteID]._text_w;
	}

	/**
	 * Performs the same measurement as getSceneStringWidth and returns the same width.
	 */
	public static int getSceneStringPageLine() {
		m_sceneSprites[m_nSceneSpriteID].UpdateStringSize(Text_GetString(m_nSceneTextID));
		return m_sceneSprites[m_nSceneSpriteID]._text_w;
	}

	/**
	 * Loads the control's fields, then returns the vertical step of one text line, its sprite's
	 * font height plus line spacing; for example 12 + 2 = 14.
	 */
	public static int getScenePageMaxLine(int sceneId, int controlId) {
		getSceneElementProperty(sceneId, controlId);
		return m_sceneSprites[m_nSceneSpriteID].GetFontHeight() + m_sceneSprites[m_nSceneSpriteID].GetLineSpacing();
	}

	/**
	 * Wraps text m_nSceneTextID to width m_nSceneW with height argument 0 and takes element 0 as
	 * the line count; 3 lines at font height 10 and spacing 2 give 3*10 + 2*2 = 34.
	 */
	public static int getScenePageTextHeight() {
		int line = m_sceneSprites[m_nSceneSpriteID].WraptextB(Text_GetString(m_nSceneTextID), m_nSceneW, 0)[0];
		return line * m_sceneSprites[m_nSceneSpriteID].GetFontHeight() + (line - 1) * m_sceneSprites[m_nSceneSpriteID].GetLineSpacing();
	}

	/**
	 * Wraps s into the control's m_nSceneW by m_nSceneH box and returns element 0 of the result,
	 * or -1 when WraptextB returns null.
	 */
	public static int getScenePageLine(String s, int sceneId, int controlId) {
		getSceneElementProperty(sceneId, controlId);
		short data[] = m_sceneSprites[m_nSceneSpriteID].WraptextB(s, m_nSceneW, m_nSceneH);
		if (data == null) {
			return -1;
		}
		return data[0];
	}

	/**
	 * Fills width*height buffer entries with color and blits them with drawRGB with alpha
	 * processing on, so the colour's top byte sets its translucency; the scan length equals width.
	 */
	static void fillARGBRect(Graphics g, int color, int x, int y, int width, int height, boolean bRound) {
		int cout = width * height;
		if (cout > m_rgbRect.length) {
			m_rgbRect = new int[cout];
		}
		while (--cout >= 0) {
			m_rgbRect[cout] = color;
		}
		g.drawRGB(m_rgbRect, 0, width, x, y, width, height, true);
	}

	public static void setARGBColor(Graphics g, int color) {

		g.setColor(color);
	}

	/**
	 * Draws bands 2 pixels thick, each a linear blend from colorTop toward colorBottom using
	 * integer division; for height 10 and red going from 255 to 0, the band at j = 4 gets 255 -
	 * 255*4/10 = 153. Colours pass through Graphics.setColor, which takes the low 24 bits as RGB.
	 */
	static void fillARGBGradientRect(Graphics g, int colorTop, int colorBottom, int x, int y, int width, int height, int type, int step) {
		int a0 = 0xff & (colorTop >> 24);
		int r0 = 0xff & (colorTop >> 16);
		int g0 = 0xff & (colorTop >> 8);
		int b0 = 0xff & (colorTop >> 0);

		int a1 = 0xff & (colorBottom >> 24);
		int r1 = 0xff & (colorBottom >> 16);
		int g1 = 0xff & (colorBottom >> 8);
		int b1 = 0xff & (colorBottom >> 0);

		// Band thickness; j steps by this, so the last band starts at the largest even offset
		// below the length.
		int n = 2;
		if (type == FILL_TYPE_UP_TO_DOWN) {
			for (int j = 0; j < height; j += n) {
				int stPx = width;
				int a = 0xff & (a0 - (a0 - a1) * j / height);
				int r = 0xff & (r0 - (r0 - r1) * j / height);
				int gg = 0xff & (g0 - (g0 - g1) * j / height);
				int b = 0xff & (b0 - (b0 - b1) * j / height);
				int color = (a << 24) | (r << 16)
						| (gg << 8) | b;

				setARGBColor(g, color);
				g.fillRect(x, y, stPx, n);
				y += n;
			}
		}
		if (type == FILL_TYPE_LEFT_TO_RIGHT) {
			for (int j = 0; j < width; j += n) {
				int stPy = height;
				int a = 0xff & (a0 - (a0 - a1) * j / width);
				int r = 0xff & (r0 - (r0 - r1) * j / width);
				int gg = 0xff & (g0 - (g0 - g1) * j / width);
				int b = 0xff & (b0 - (b0 - b1) * j / width);
				int color = (a << 24) | (r << 16)
						| (gg << 8) | b;

				setARGBColor(g, color);
				g.fillRect(x, y, n, stPy);
				x += n;
			}
		}
	}

	/**
	 * Draws a keypad frame where the first occurrence of iconName sits in a centred, wrapped text:
	 * frame 1 for /U, 2 for /A, and 0 otherwise. The y starts at baseY moved up by scroll lines
	 * and moves down one line per newline before the icon; with scroll 1, line height 10, spacing
	 * 2 and two earlier newlines, y is baseY - 12 + 24 = baseY + 12.
	 */
	public static void drawIcon(Graphics g, String text, String iconName, ASprite sp, int baseX, int baseY,int scroll) {
		int iconPos = 0;
		if ((iconPos = text.indexOf(iconName)) >= 0) {
			int stPos = 0;
			int posX = 0;
			int iconX = 0;
			int key = scroll;
			key = -key * (sp.GetLineSpacing() + sp.GetLineHeight()) + baseY;
			for (int i = 0; i < iconPos; i++) {
				int t = text.charAt(i);
				if (t == '\n') {
					stPos = i + 1;
					posX = 0;
					key += sp.GetLineSpacing() + sp.GetLineHeight();
				}
			}
			// measure the line holding the icon, remembering the width up to the icon
			for (int i = stPos; i < text.length(); i++) {
				int t = text.charAt(i);
				if (t == '\n') {
					break;
				}
				// A backslash pair subtracts the following character's advance and consumes both
				// characters, so the pair reduces the measured width.
				if (t == '\\') {
					int id = sp.GetCharFrame(text.charAt(i + 1));
					int w = sp.GetCharSpacing();
					posX -= (sp.GetFrameModuleX(id, 0) + w);
					i++;
					continue;
				} else {
					int id = sp.GetCharFrame(t);
					int w = sp.GetCharSpacing();
					// Each character advances by the x of its frame's first module plus the char
					// spacing; iconX keeps the running width up to the character before the icon.
					posX += (sp.GetFrameModuleX(id, 0) + w);
					if (i == iconPos - 1) {
						iconX = posX;
					}
				}
			}

			int drawicon = 0;
			if (iconName.equals("/U")) {
				drawicon = 1;
			} else if (iconName.equals("/A")) {
				drawicon = 2;
			}

			// The line is taken as centred on baseX, so its left edge is baseX - posX/2 and the
			// icon is drawn iconX further right.
			cGame.m_keypad.PaintFrame(g,
					drawicon,
					baseX - (posX >> 1) + iconX, key, 0);
		}
	}



	/**
	 * Walks every record of the scene and draws it at baseX, baseY plus the record's x, y. Each
	 * case calls readVars before any visibility test, so the cursor stays on record boundaries
	 * even for hidden controls.
	 */
	public static void drawScene(Graphics g, int sceneId, int baseX, int baseY) {
		sceneData = m_scenes[sceneId];
		int scriptSize = sceneData.length;
		offset = 0;
		while (offset < scriptSize) {
			readVars(VAR_TYPE_HEADER);
			int x = baseX + m_nSceneX;
			int y = baseY + m_nSceneY;
			switch (m_nSceneTypeID) {
				case CONTROL_TYPE_SPRITE: {
					readVars(VAR_TYPE_SPRITE);
					if (!m_bSceneVisible) {
						break;
					}
					// -1 keeps the sprite's current palette.
					if (m_nScenePalDis != -1) {
						m_sceneSprites[m_nSceneSpriteID].SetCurrentPalette(m_nScenePalDis);
					}
					m_sceneSprites[m_nSceneSpriteID].PaintFrame(g, m_nSceneFrameID, x, y, 0);
				}
					break;
				case CONTROL_TYPE_SELECT_RECT:
					readVars(VAR_TYPE_SELECT_RECT);
					break;
				case CONTROL_TYPE_SELECT_POINT: {
					readVars(VAR_TYPE_POINT);
				}
					break;
				case CONTROL_TYPE_STRING: {
					readVars(VAR_TYPE_STRING);
					if (!m_bSceneVisible) {
						break;
					}
					// Draws nothing when the chosen source is empty: a null slot, or text ID -1
					// when no slot is used.
					if ((m_nSceneUseString != -1) ? m_sSceneText[m_nSceneUseString] == null : m_nSceneTextID == -1) {
						break;
					}
					m_sceneSprites[m_nSceneSpriteID].SetCurrentPalette(m_bScenePalHilited ? m_nScenePalHilight : m_nScenePalDis);
					m_sceneSprites[m_nSceneSpriteID].DrawString(g, (m_nSceneUseString != -1) ? m_sSceneText[m_nSceneUseString] : Text_GetString(m_nSceneTextID), x, y, m_nSceneHAlign | m_nSceneVAlign);
				}
					break;

				case CONTROL_TYPE_PAGE: {
					readVars(VAR_TYPE_PAGE);
					if (!m_bSceneVisible) {
						break;
					}
					if ((m_nSceneUseString != -1) ? m_sSceneText[m_nSceneUseString] == null : m_nSceneTextID == -1) {
						break;
					}

					// A negative spacing leaves the sprite's own line spacing.
					if (m_nSceneLineSpacing > -1) {
						m_sceneSprites[m_nSceneSpriteID].SetLineSpacing(m_nSceneLineSpacing);
					}

					m_sceneSprites[m_nSceneSpriteID].SetCurrentPalette(m_bScenePalHilited ? m_nScenePalHilight : m_nScenePalDis);
					String text;
					if (m_nSceneUseString != -1) {
						text = m_sSceneText[m_nSceneUseString];
					} else {
						text = Text_GetString(m_nSceneTextID);
					}

					short[] a = m_sceneSprites[m_nSceneSpriteID].WraptextB(text, m_nSceneW, m_nSceneH);
					// Alignment bits match the Graphics anchors: RIGHT (8) moves x to the box's
					// right edge and HCENTER (1) to its middle, so a 100-wide box moves x by 50;
					// BOTTOM (0x20) and VCENTER (2) do the same for y with m_nSceneH.
					if ((m_nSceneHAlign & 8) != 0) {
						x += m_nSceneW;
					} else {
						if ((m_nSceneHAlign & 1) != 0) {
							x += m_nSceneW >> 1;
						}
					}

					if ((m_nSceneVAlign & 0x20) != 0) {
						y += m_nSceneH;
					} else {
						if ((m_nSceneVAlign & 2) != 0) {
							y += m_nSceneH >> 1;
						}
					}
					m_sceneSprites[m_nSceneSpriteID].DrawPageB(g, text, a, x, y, m_nSceneStartText, m_nSceneMaxLine, m_nSceneHAlign | m_nSceneVAlign);
					
                    int clX = g.getClipX();
                    int clY = g.getClipY();
                    int clw = g.getClipWidth();
                    int clh = g.getClipHeight();
					
					// Icons are placed from the shifted x, y and the game's current text scroll
					// position.
					drawIcon(g, text, "/H", m_sceneSprites[m_nSceneSpriteID], x + 1, y,cGame.m_nScrollTextStart);
					drawIcon(g, text, "/A", m_sceneSprites[m_nSceneSpriteID], x + 1, y,cGame.m_nScrollTextStart);
					drawIcon(g, text, "/U", m_sceneSprites[m_nSceneSpriteID], x + 1, y,cGame.m_nScrollTextStart);
				}
					break;
				case CONTROL_TYPE_FILL_RECT: {
					readVars(VAR_TYPE_FILL_RECT);
					if (!m_bSceneVisible) {
						break;
					}
					fillARGBRect(g, m_nSceneARGB, x, y, m_nSceneW, m_nSceneH, m_bSceneRound);
				}
					break;

				case CONTROL_TYPE_PLAYER: {
					// The record is still read so that the cursor moves past it.
					readVars(VAR_TYPE_PLAYER);
					// player controls are never rendered
					m_bSceneVisible = false;
					if (!m_bSceneVisible) {
						break;
					}
					if (m_nSceneSpriteID != -1) {

						Graphics gOld = cGame.g;
						cGame.SetCurrentGraphics(g);
						m_scenePlayers[m_nSceneSpriteID].SetPos(x, y);
						m_scenePlayers[m_nSceneSpriteID].Render();
						m_scenePlayers[m_nSceneSpriteID].Update(10);
						cGame.SetCurrentGraphics(gOld);
					}
				}
					break;
				case CONTROL_TYPE_FILL_GRADIENT_RECT: {
					readVars(VAR_TYPE_FILL_GRADIENT_RECT);
					if (!m_bSceneVisible) {
						break;
					}
					fillARGBGradientRect(g, m_nSceneARGB, m_nSceneARGB1, x, y, m_nSceneW, m_nSceneH, m_nSceneFillType, m_nSceneH);
				}
					break;

				case CONTROL_TYPE_SCENE: {
					readVars(VAR_TYPE_SCENE);
					if (!m_bSceneVisible) {
						break;
					}
					// The nested call also overwrites every m_nScene* field; restoring only the
					// cursor is enough because the next iteration reads a fresh header.
					if (m_nSceneDrawSceneID != -1) {
						// draw the nested scene, then restore this scene's read position
						int tmpOffset = offset;
						byte[] tmpSceneData = sceneData;
						// The nested scene is placed at this record's x, y offset from baseX and
						// baseY.
						drawScene(g, m_nSceneDrawSceneID, x, y);
						offset = tmpOffset;
						sceneData = tmpSceneData;
					}
				}
					break;
				default:
					break;
			}

		}
	}

}
