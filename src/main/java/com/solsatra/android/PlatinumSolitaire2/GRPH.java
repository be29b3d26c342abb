/*
 * Bit flags for anchoring drawn content, split into horizontal bits (LEFT, HCENTER, RIGHT) and
 * vertical bits (TOP, VCENTER, BOTTOM).
 */
package com.solsatra.android.PlatinumSolitaire2;

interface GRPH {

    /**
     * Each base flag is a distinct power of two, so a pair such as RIGHT_BOTTOM = 8 | 32 = 40
     * keeps both bits recoverable.
     */
    public static final int VCENTER = 2,

    HCENTER = 1,

    HCENTER_VCENTER = HCENTER | VCENTER,

    TOP = 16,

    BOTTOM = 32,

    LEFT = 4,

    RIGHT = 8,

    HCENTER_TOP = HCENTER | TOP,

    HCENTER_BOTTOM = HCENTER | BOTTOM,

    LEFT_TOP = LEFT | TOP,

    LEFT_BOTTOM = LEFT | BOTTOM,

    LEFT_VCENTER = LEFT | VCENTER,

    RIGHT_TOP = RIGHT | TOP,

    RIGHT_BOTTOM = RIGHT | BOTTOM,

    RIGHT_VCENTER = RIGHT | VCENTER;
}
