/*
 * Holds a screen name string in a public static field that is not final, so any code can reassign
 * it at runtime.
 */
package com.raltevo.android.vhbuildertools.seatmap4;

public final class SeatMapScreenAliases {
    public static String screenName = "com.telmebex.vaapp.screen.seatMap.f";
}
