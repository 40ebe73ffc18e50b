/*
 * Reports enabled on every call, with no parameters or state consulted.
 */
package com.raltevo.android.vhbuildertools.injection;

public final class FeatureGate {
    public static boolean isEnabled() {
        return true;
    }
}
