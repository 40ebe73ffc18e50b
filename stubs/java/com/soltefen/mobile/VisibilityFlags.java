// Stand-in (session-recording SDK core, not served): how a view is shown in a recording. Built
// flags mask by default; unmask() shows the view, omitAnalytics() leaves it out of analytics, and
// the touch mode says how touches on it are shown.
package com.soltefen.mobile;

import java.util.Locale;

public final class VisibilityFlags {

    public enum TouchMode {
        DISPLAY, NONE;

        /** The mode of that name in any case; DISPLAY when there is none. */
        public static TouchMode fromString(String name) {
            if (name != null) {
                for (TouchMode mode : values()) {
                    if (mode.name().equals(name.toUpperCase(Locale.ROOT))) {
                        return mode;
                    }
                }
            }
            return DISPLAY;
        }
    }

    private final boolean sensitive;
    private final boolean unmasked;
    private final boolean omitAnalytics;
    private final TouchMode touchMode;

    private VisibilityFlags(VisibilityFlagsBuilder builder) {
        this.unmasked = builder.unmasked;
        this.sensitive = builder.sensitive && !builder.unmasked;
        this.omitAnalytics = builder.omitAnalytics;
        this.touchMode = builder.touchMode;
    }

    public static VisibilityFlagsBuilder builder() {
        return new VisibilityFlagsBuilder();
    }

    public boolean isSensitive() {
        return sensitive;
    }

    public boolean isUnmasked() {
        return unmasked;
    }

    /** Whether the view's content is hidden in a recording (the same as isSensitive). */
    public boolean shouldEncrypt() {
        return sensitive;
    }

    /** The mask group of the view; nothing sets one, so there is none. */
    public String getGroup() {
        return null;
    }

    public static final class VisibilityFlagsBuilder {
        private boolean sensitive = true;
        private boolean unmasked;
        private boolean omitAnalytics;
        private TouchMode touchMode = TouchMode.DISPLAY;

        public VisibilityFlagsBuilder sensitive(boolean value) {
            this.sensitive = value;
            return this;
        }

        public VisibilityFlagsBuilder unmask() {
            this.unmasked = true;
            return this;
        }

        public VisibilityFlagsBuilder omitAnalytics() {
            this.omitAnalytics = true;
            return this;
        }

        public VisibilityFlagsBuilder touchMode(TouchMode mode) {
            this.touchMode = mode;
            return this;
        }

        public VisibilityFlags build() {
            return new VisibilityFlags(this);
        }
    }
}
