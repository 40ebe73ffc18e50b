// Stand-in (session-recording SDK core, not served): the SDK's object helper that its code names.
package com.soltefen.mobile.capture2;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** True when both are null or equal. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
