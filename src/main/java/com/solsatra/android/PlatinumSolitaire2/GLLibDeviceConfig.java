/*
 * Mutable starting values for a 240 by 320 screen and keys whose fire and direction codes are -5
 * and -1 to -4; soft keys match GLLibConfig.
 */
package com.solsatra.android.PlatinumSolitaire2;

class GLLibDeviceConfig {
   public static int screenWidth = 240;
   public static int screenHeight = 320;
   public static int keycodeLeftSoftkey = -6;
   public static int keycodeRightSoftkey = -7;
   public static int keycodeFire = -5;
   public static int keycodeUp = -1;
   public static int keycodeDown = -2;
   public static int keycodeLeft = -3;
   public static int keycodeRight = -4;
   public static boolean softkeyOKOnLeft = true;
}
