/*
 * Holds a fully qualified class name in a public, non-final static string.
 */
package com.raltevo.android.vhbuildertools.injection;

public final class ActivityClassName {
    public static String value = "com.raltevo.android.vhbuildertools.injection.TripLookupViewModel";
}
