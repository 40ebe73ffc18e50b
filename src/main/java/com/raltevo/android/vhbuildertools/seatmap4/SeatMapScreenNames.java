/*
 * Holds the same string as SeatMapScreenAliases in a public static field that is not final, so the
 * two can diverge if either is reassigned.
 */
package com.raltevo.android.vhbuildertools.seatmap4;

public final class SeatMapScreenNames {
    public static String screenName = "com.telmebex.vaapp.screen.seatMap.f";
}
