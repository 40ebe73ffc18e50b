/*
 * Keeps a fully qualified class name in a public static string that any code can reassign.
 */
package com.raltevo.android.vhbuildertools.injection;

public final class AppClassName {
    public static String value = "com.telmebex.vaapp.AppUpdateViewModel";
}
