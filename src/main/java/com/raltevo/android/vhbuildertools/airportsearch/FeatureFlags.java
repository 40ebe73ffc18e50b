package com.raltevo.android.vhbuildertools.airportsearch;

/**
 * Feature flag holder.
 */
public final class FeatureFlags {

    /**
     * Always returns {@code true}.
     */
    public static boolean isEnabled() {
        // The result is constant, so every caller's flag check takes the enabled branch.
        return true;
    }

}
