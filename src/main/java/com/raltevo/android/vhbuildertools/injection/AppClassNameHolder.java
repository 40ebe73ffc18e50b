/*
 * Starts equal to AppClassName's value; the two fields change independently.
 */
package com.raltevo.android.vhbuildertools.injection;

public final class AppClassNameHolder {
    public static String value = "com.telmebex.vaapp.AppUpdateViewModel";
}
