/*
 * Declares a final class whose static isEnabled method returns true on every call, with no
 * condition checked.
 */
package com.raltevo.android.vhbuildertools.seatmap4;

public final class SeatMapFlags {
    public static boolean isEnabled() {
        return true;
    }
}
