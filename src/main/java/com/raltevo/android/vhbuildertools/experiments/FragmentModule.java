/*
 * Declares a final class whose static isEnabled method returns true on every call, with no
 * condition checked.
 */
package com.raltevo.android.vhbuildertools.experiments;

public final class FragmentModule {
    public static boolean isEnabled() {
        return true;
    }
}
