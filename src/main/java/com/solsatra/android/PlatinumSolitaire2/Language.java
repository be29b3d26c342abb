/*
 * Compile-time language flags: count is 1, and only EN is true.
 */
package com.solsatra.android.PlatinumSolitaire2;

interface Language {
    public static final int count = 1;

    public static final boolean EN = true,
            FR = false, IT = false,
            DE = false, ES = false,
            PT = false, BR = false,
            JP = false, KR = false,
            CN = false, RU = false;
}
