/*
 * Library settings held as public static fields that are not final, so each value below is only
 * the starting value set when the class is initialised, and any code in this package can overwrite
 * it at runtime. Because these fields are not compile-time constants, each read fetches the
 * current value instead of a copy inlined at compile time, unlike the same-named constants in
 * GLLibConfiguration. The class has no methods and no logic, so the fields only carry values
 * between whatever code writes and reads them.
 */
package com.solsatra.android.PlatinumSolitaire2;

/**
 * Package-private, so only classes in com.solsatra.android.PlatinumSolitaire2 can reach these
 * fields even though each field is declared public.
 */
class GLLibConfig {
   /**
    * Starts at 0. Many names from here down reappear in GLLibConfiguration with identical values;
    * editing only one copy lets code that reads the constant and code that reads this field see
    * different settings.
    */
   public static int lowMemoryLimit = 0;
   /**
    * Starts as a 320 by 480 portrait size, 153,600 pixels in all; GLLibDeviceConfig starts at 240
    * by 320 instead, so code reading one class or the other sees different dimensions.
    */
   public static int screenWidth = 320;
   public static int screenHeight = 480;
   /**
    * The two soft key codes are negative (-6 and -7) while the fire and direction codes are
    * positive, 19 to 23; all seven values differ, so a key code compared against these fields
    * matches at most one of them.
    */
   public static int keycodeLeftSoftkey = -6;
   public static int keycodeRightSoftkey = -7;
   /**
    * Fire is 23 and the directions run 19 up, 20 down, 21 left, 22 right; GLLibDeviceConfig gives
    * the same names -5 and -1 to -4.
    */
   public static int keycodeFire = 23;
   public static int keycodeUp = 19;
   public static int keycodeDown = 20;
   public static int keycodeLeft = 21;
   public static int keycodeRight = 22;
   public static boolean useSystemGc = true;
   public static boolean useFrameDT = true;
   public static boolean platformRequestOnExit = true;
   public static boolean disableNotifyDestroyed = false;
   public static boolean exitOnFailedAssert = false;
   public static boolean useSafeFillRect = false;
   public static boolean useDrawLineClippingBug = false;
   public static boolean useSafeDrawRegion = true;
   public static boolean useSoftwareDoubleBuffer = false;
   public static boolean useSoftwareDoubleBufferScaling = false;
   /**
    * Starts at 60, the same as FPSLimiter in GLLibConfiguration; sprite_animFPS further down is a
    * separate field starting at 25.
    */
   public static int FPSLimiter = 60;
   public static boolean useSleepInsteadOfYield = true;
   public static boolean useCallSerially = false;
   public static boolean useServiceRepaints = true;
   public static boolean useFakeInterruptHandling = false;
   public static int FakeInterruptThreshold = 3000;
   public static boolean useDrawPartialRGB = true;
   public static boolean useDrawRGBTranslationFix = false;
   public static boolean MIDP2forceNonFullScreen = false;
   public static boolean useNokiaS60SetClipBugfix = false;
   public static int alphaRectBufferSize = 16;
   public static boolean alphaRectUseImage = false;
   public static boolean useFillTriangleSoft = false;
   public static boolean softkeyOKOnLeft = true;
   public static boolean useKeyAccumulation = false;
   public static boolean useAbsoluteValueOfKeyCode = false;
   public static boolean useBugFixMultipleKeyPressed = false;
   public static boolean useFlashLightInsteadOfVibration = false;
   /**
    * Both fixed-point bases are plain ints, 12 and 11, differing by one; the same pair appears as
    * constants in GLLibConfiguration.
    */
   public static int math_fixedPointBase = 12;
   public static int math_angleFixedPointBase = 11;
   public static boolean math_AtanUseCacheTable = true;
   public static boolean text_useStringCache = true;
   public static boolean text_useInternalUTF8Converter = true;
   public static boolean sound_enable = true;
   /**
    * An int count of 2 among the sound_* booleans; it has no counterpart in GLLibConfiguration.
    */
   public static int sound_numberOfChannels = 2;
   public static boolean sound_enableThread = false;
   public static boolean sound_useJSR135 = true;
   public static boolean sound_useCachedPlayers = true;
   public static boolean sound_useRealizedPlayers = true;
   public static boolean sound_usePrefetchedPlayers = true;
   public static boolean sound_useSetMediaTimeBeforePlay = true;
   public static boolean sound_useFakeMediaDuration = false;
   public static boolean sound_useFreeChannelOnStop = false;
   public static boolean sound_useStopSoundsOnInterrupt = true;
   public static boolean sound_useSetLevel = true;
   public static boolean sound_debugVerbose = false;
   /**
    * Starts at 256, the same number PNG_BUFFER_SIZE starts at further down; the two are separate
    * fields and can be changed independently.
    */
   public static int pack_skipbufferSize = 256;
   public static boolean pack_keepLoaded = false;
   public static boolean pack_dbgDataAccess = false;
   public static boolean pack_useBlackBerryGZipDecompression = false;
   public static boolean pack_supportLZMADecompression = false;
   public static boolean rms_usePackRead = false;
   public static boolean rms_useSharing = false;
   public static boolean tileset_useTileShift = true;
   public static int tileset_maxLayerCount = 4;
   public static boolean tileset_useIndexAsShort = false;
   public static boolean tileset_usePixelEffects = false;
   /**
    * Starts at 25, independent of FPSLimiter at 60.
    */
   public static int sprite_animFPS = 25;
   public static boolean sprite_noFrameSkip = false;
   /**
    * MAX_SPRITE_PALETTES starts at 16 and MAX_FLIP_COUNT at 3; despite their upper-case names
    * these are mutable fields like the rest, not constants.
    */
   public static int MAX_SPRITE_PALETTES = 16;
   public static int MAX_FLIP_COUNT = 3;
   /**
    * Starts at 28800, matching GLLibConfiguration.TMP_BUFFER_SIZE; TMP_ALT_BUFFER_SIZE below
    * starts at -1, which is negative and so is not itself a valid array length.
    */
   public static int TMP_BUFFER_SIZE = 28800;
   public static int TMP_ALT_BUFFER_SIZE = -1;
   public static int PNG_BUFFER_SIZE = 256;
   /**
    * Starts at 8, separate from math_fixedPointBase at 12.
    */
   public static int FIXED_PRECISION = 8;
   public static boolean sprite_useNokiaUI = false;
   public static boolean sprite_useDynamicPng = false;
   public static boolean sprite_usePrecomputedCRC = false;
   public static boolean sprite_useBSpriteFlags = true;
   public static boolean sprite_useCreateRGB = true;
   public static boolean sprite_useGifHeader = false;
   public static boolean sprite_useLoadImageWithoutTransf = false;
   public static boolean sprite_useTransfRot = true;
   public static boolean sprite_useTransfFlip = true;
   public static boolean sprite_useTransMappings = false;
   public static boolean sprite_usePrecomputedFrameRect = true;
   public static boolean sprite_useBugFixImageOddSize = false;
   public static boolean sprite_useDrawRegionClipping = false;
   public static boolean sprite_useNokia7650DrawPixelBug = false;
   public static boolean sprite_drawPixelClippingBug = false;
   public static boolean sprite_fillRoundRectBug = false;
   public static boolean sprite_drawRegionFlippedBug = false;
   public static boolean sprite_useDrawStringSleep = false;
   public static int SLEEP_DRAWSTRINGB = 1;
   public static boolean sprite_useCreateRGBTransparencyBug = false;
   public static boolean sprite_drawRGBTransparencyBug = false;
   public static boolean sprite_useA870CreateRGBTransparencyFix = false;
   public static boolean sprite_useSingleDirectGraphics = false;
   public static boolean sprite_useSingleImageForAllModules = true;
   public static boolean sprite_fpsRegion = false;
   public static boolean sprite_useCacheFlipXY = false;
   public static boolean sprite_ModuleMapping_useModuleImages = true;
   public static boolean sprite_useCacheRGBArrays = false;
   public static boolean sprite_useManualCacheRGBArrays = false;
   public static boolean sprite_RGBArraysUseDrawRGB = false;
   public static boolean useDrawRGBClipNotOnScreenBugFix = false;
   public static boolean sprite_useTruncatedRGBBuffer = true;
   public static boolean sprite_useSkipFastVisibilityTest = false;
   public static boolean sprite_useModuleMapping = false;
   /**
    * Starts at 16 while sprite_useModuleMapping just above starts false.
    */
   public static int MAX_MODULE_MAPPINGS = 16;
   public static boolean sprite_useSingleArrayForFMAF = false;
   public static boolean sprite_useExternImage = false;
   public static boolean sprite_useModuleDataOffAsShort = false;
   public static boolean sprite_useCachePool = false;
   /**
    * All four sprite_usePixelFormat flags start true, and GLLibConfiguration declares the same
    * four as true constants.
    */
   public static boolean sprite_usePixelFormat8888 = true;
   public static boolean sprite_usePixelFormat4444 = true;
   public static boolean sprite_usePixelFormat1555 = true;
   public static boolean sprite_usePixelFormat0565 = true;
   /**
    * The seven plain encode-format flags from I2 to I256 start true, while the three A256 variants
    * below start false; GLLibConfiguration has constants for six of the seven, lacking I16, and
    * none for the A256 variants.
    */
   public static boolean sprite_useEncodeFormatI2 = true;
   public static boolean sprite_useEncodeFormatI4 = true;
   public static boolean sprite_useEncodeFormatI16 = true;
   public static boolean sprite_useEncodeFormatI64RLE = true;
   public static boolean sprite_useEncodeFormatI127RLE = true;
   public static boolean sprite_useEncodeFormatI256RLE = true;
   public static boolean sprite_useEncodeFormatI256 = true;
   public static boolean sprite_useEncodeFormatA256_I64RLE = false;
   public static boolean sprite_useEncodeFormatA256_I127RLE = false;
   public static boolean sprite_useEncodeFormatA256_I256RLE = false;
   public static boolean sprite_useNonInterlaced = false;
   public static boolean sprite_useModuleXY = false;
   public static boolean sprite_useModuleXYShort = true;
   public static boolean sprite_useModuleWHShort = true;
   public static boolean sprite_useIndexExFmodules = false;
   public static boolean sprite_useFMOffShort = true;
   public static boolean sprite_alwaysBsNfm1Byte = false;
   public static boolean sprite_useFMPalette = false;
   public static boolean sprite_useHyperFM = true;
   public static boolean sprite_alwaysBsNoFmStart = false;
   public static boolean sprite_useAfOffShort = true;
   public static boolean sprite_alwaysBsNoAfStart = false;
   public static boolean sprite_useIndexExAframes = false;
   public static boolean sprite_useOperationRecord = true;
   public static boolean sprite_useOperationRect = true;
   public static boolean sprite_useOperationMark = false;
   public static boolean sprite_useModuleUsageFromSprite = false;
   public static boolean sprite_fontUseOneFramePerLetter = false;
   public static boolean sprite_fontBackslashChangePalette = true;
   public static boolean sprite_useResize = false;
   /**
    * Declared int and set to 16 despite sharing the use prefix of the boolean flags around it, so
    * code must treat it as a number, not test it as a flag.
    */
   public static int sprite_useGenPalette = 16;
   public static boolean sprite_useMultipleModuleTypes = true;
   public static boolean sprite_useModuleColorAsByte = false;
   public static boolean sprite_useFrameRects = false;
   public static boolean sprite_alwaysBsSkipFrameRc = false;
   public static boolean sprite_useFrameCollRC = false;
   public static boolean sprite_useDeactivateSystemGc = false;
   public static boolean sprite_debugLoading = false;
   public static boolean sprite_debugErrors = false;
   public static boolean sprite_debugUsedMemory = false;
   public static boolean sprite_debugModuleUsage = false;
   public static boolean sprite_debugColision = false;
   public static boolean sprite_newTextRendering = true;
   public static boolean sprite_bufferTextPageFormatting = false;
   /**
    * Starts at 300, the same as GLLibConfiguration.MAX_WRAP_TEXT_INFO.
    */
   public static int MAX_WRAP_TEXT_INFO = 300;
   public static boolean sprite_useDynamicPaletteBlendingCache = false;
   public static boolean sprite_useBitmapFont = false;
   /**
    * Starts at 1; none of the xplayer_* fields below has a counterpart in GLLibConfiguration.
    */
   public static int xplayer_XPLAYER_VERSION = 1;
   public static boolean xplayer_ENABLE_DEBUG = true;
   public static boolean xplayer_ENABLE_TIMEOUT = false;
   /**
    * Initialised from a char literal, which Java widens to int: hex 7530 is 7*4096 + 5*256 + 3*16
    * = 30000.
    */
   public static int xplayer_CONN_TIMEOUT = '\u7530';
   public static boolean xplayer_HTTP_NO_CANCEL = false;
   public static boolean xplayer_USE_HTTP_POST = false;
   public static boolean xplayer_CARRIER_USSPRINT = false;
   public static boolean xplayer_CARRIER_USNEXTEL = false;
   public static boolean xplayer_CARRIER_USCINGULAR_ORANGE = false;
   public static boolean xplayer_CARRIER_USCINGULAR_BLUE = false;
   public static boolean xplayer_CARRIER_USVIRGIN = false;
   public static boolean xplayer_ENABLE_M7_SUPPORT = false;
   public static boolean xplayer_CARRIER_MXTELCEL = false;
   public static boolean xplayer_USE_BUG_FIX_MESSAGE_SIZE = false;
   public static boolean xplayer_ENABLE_MULTIPLAYER = false;
   public static boolean xplayer_ENABLE_DUAL_TCP = false;
   public static boolean xplayer_ENABLE_PLAYER_SPECIFIC_DATA = false;
   public static boolean xplayer_ENABLE_FIND_PLAYER = false;
   /**
    * Starts at 7000, well below the 30000 in xplayer_CONN_TIMEOUT; nothing in this class ties the
    * two together.
    */
   public static int xplayer_KEEP_ALIVE_TIME = 7000;
   /**
    * The three ScratchPad values and doja_Network_NoError all start at -1, while the three network
    * error values are 0, 1 and 4; those four network values all differ, so each can be told apart
    * from the others by equality.
    */
   public static int doja_ScratchPad_EOF = -1;
   public static int doja_ScratchPad_SaveGameFile = -1;
   public static int doja_ScratchPad_CreditsFile = -1;
   public static int doja_Network_NoError = -1;
   public static int doja_Network_ErrorNoNetwork = 0;
   public static int doja_Network_ErrorNoNetworkAccess = 1;
   public static int doja_Network_ErrorNoCredits = 4;
   /**
    * Starts at 400; pathfinding_Debug starts false.
    */
   public static int pathfinding_MaxNode = 400;
   public static boolean pathfinding_Debug = false;
   /**
    * pfx_useScreenBuffer is the only pfx flag that starts true; every pfx flag after it starts
    * false.
    */
   public static boolean pfx_useScreenBuffer = true;
   public static boolean pfx_useFullScreenEffectBlur = false;
   public static boolean pfx_useFullScreenEffectBlend = false;
   public static boolean pfx_useFullScreenEffectMultiplicative = false;
   public static boolean pfx_useEffectGlow = false;
   public static boolean pfx_glowUseOneBuffer = false;
   public static boolean pfx_useSpriteEffectAdditive = false;
   public static boolean pfx_useSpriteEffectMultiplicative = false;
   public static boolean pfx_useSpriteEffectGrayscale = false;
   public static boolean pfx_useSpriteEffectShine = false;
   public static boolean pfx_useSpriteEffectBlend = false;
   public static boolean pfx_useSpriteEffectScale = false;
}
