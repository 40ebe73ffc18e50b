/*
 * Holds a fully qualified class name in a public static field that is not final, so any code can
 * reassign it at runtime.
 */
package com.raltevo.android.vhbuildertools.experiments;

public final class ServiceModule {
    public static String activityName = "com.raltevo.android.vhbuildertools.experiments.SeatSelectionViewModel";
}
