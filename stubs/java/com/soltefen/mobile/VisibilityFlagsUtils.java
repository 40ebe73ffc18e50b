// Stand-in (session-recording SDK core, not served): helpers on visibility flags.
package com.soltefen.mobile;

public final class VisibilityFlagsUtils {
    private VisibilityFlagsUtils() {
    }

    /** A builder that starts from the given flags (a fresh one for null). */
    public static VisibilityFlags.VisibilityFlagsBuilder toBuilder(VisibilityFlags flags) {
        return flags != null ? flags.toBuilder() : VisibilityFlags.builder();
    }
}
