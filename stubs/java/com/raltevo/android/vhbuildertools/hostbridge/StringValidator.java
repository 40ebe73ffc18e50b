/*
 * Stand-in for the Adobe Mobile SDK's string helper (moved under this package in the tree; see
 * com.adobe.marketing.mobile.Extension in stubs/).
 */
package com.raltevo.android.vhbuildertools.hostbridge;

public final class StringValidator {
    private StringValidator() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
