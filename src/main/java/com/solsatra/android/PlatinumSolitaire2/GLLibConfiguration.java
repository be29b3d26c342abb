/*
 * Library settings declared as interface fields, which Java makes implicitly public, static and
 * final; each is set from a literal, so each is a compile-time constant that the compiler copies
 * into any class that reads it, and a new value here takes effect there only after those classes
 * are recompiled. Every name here also appears in GLLibConfig with the same starting value, but
 * there it is a mutable field that can change at runtime, while these cannot.
 */
package com.solsatra.android.PlatinumSolitaire2;

/**
 * Has no methods, so a class implementing it gains only the right to use these constants by simple
 * name; the interface itself is visible only inside its package.
 */
interface GLLibConfiguration {
   int lowMemoryLimit = 0;
   /**
    * Fixed at 320 by 480, while GLLibDeviceConfig starts at 240 by 320, so the two classes
    * disagree on screen size.
    */
   int screenWidth = 320;
   int screenHeight = 480;
   int keycodeLeftSoftkey = -6;
   int keycodeRightSoftkey = -7;
   int keycodeFire = 23;
   int keycodeUp = 19;
   int keycodeDown = 20;
   int keycodeLeft = 21;
   int keycodeRight = 22;
   int FPSLimiter = 60;
   boolean useSleepInsteadOfYield = true;
   boolean useSoftwareDoubleBuffer = false;
   boolean useDrawPartialRGB = true;
   boolean useKeyAccumulation = false;
   boolean softkeyOKOnLeft = true;
   int math_fixedPointBase = 12;
   int math_angleFixedPointBase = 11;
   boolean text_useInternalUTF8Converter = true;
   boolean sound_enable = true;
   boolean sound_enableThread = false;
   boolean sound_useCachedPlayers = true;
   boolean sound_useRealizedPlayers = true;
   boolean sound_usePrefetchedPlayers = true;
   boolean sound_useFreeChannelOnStop = false;
   boolean sound_useStopSoundsOnInterrupt = true;
   boolean sprite_useCreateRGB = true;
   boolean sprite_useBSpriteFlags = true;
   boolean sprite_useTransfRot = true;
   boolean sprite_useDynamicPng = false;
   boolean sprite_useLoadImageWithoutTransf = false;
   boolean sprite_useTransfFlip = true;
   boolean sprite_usePrecomputedFrameRect = true;
   boolean sprite_newTextRendering = true;
   boolean sprite_useHyperFM = true;
   boolean sprite_useFMOffShort = true;
   boolean sprite_useAfOffShort = true;
   boolean sprite_useTruncatedRGBBuffer = true;
   boolean sprite_useModuleMapping = false;
   boolean sprite_usePixelFormat8888 = true;
   boolean sprite_usePixelFormat4444 = true;
   boolean sprite_usePixelFormat1555 = true;
   boolean sprite_usePixelFormat0565 = true;
   boolean sprite_useEncodeFormatI2 = true;
   boolean sprite_useEncodeFormatI4 = true;
   boolean sprite_useEncodeFormatI64RLE = true;
   boolean sprite_useEncodeFormatI127RLE = true;
   boolean sprite_useEncodeFormatI256RLE = true;
   boolean sprite_useEncodeFormatI256 = true;
   boolean sprite_useModuleWHShort = true;
   boolean sprite_useModuleXYShort = true;
   boolean sprite_useModuleDataOffAsShort = false;
   boolean sprite_useOperationRecord = true;
   boolean sprite_useOperationRect = true;
   boolean sprite_useMultipleModuleTypes = true;
   boolean sprite_useSingleImageForAllModules = true;
   /**
    * 28800, the same as GLLibConfig's starting value, but fixed here.
    */
   int TMP_BUFFER_SIZE = 28800;
   boolean sprite_fontBackslashChangePalette = true;
   boolean sprite_debugLoading = false;
   boolean sprite_debugErrors = false;
   boolean sprite_debugUsedMemory = false;
   boolean sprite_debugModuleUsage = false;
   boolean sprite_debugColision = false;
   int MAX_WRAP_TEXT_INFO = 300;
}
