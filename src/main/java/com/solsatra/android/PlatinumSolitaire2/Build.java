/*
 * Build-time switches: constant flags for debugging and optional device APIs, the MIDP and CLDC
 * levels and the text encoding. useCGMRC and jsr135 are not final, so they can change at run time.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface Build
{
	public static final boolean debug = false;
	public static final int midp = 20;
	public static final int cldc = 10;
	public static final boolean useIGP = true;
	public static final boolean useXplayer = false;
	public static final boolean nokiaUI = false;
	public static final boolean jsr184 = false;
	public static final boolean jsr234 = true;
	public static final boolean jsr082 = false;
	public static final boolean jsr075 = false;
	public static final String encoding = "UTF8";
	public static boolean useCGMRC = false;
	public static boolean jsr135 = true;
}
