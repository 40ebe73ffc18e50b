/*
 * Always returns true; the result depends on no input or state.
 */
package com.raltevo.android.vhbuildertools.entryform;

public final class MslFeatureGate {
    public static boolean isEnabled() {
        return true;
    }
}
