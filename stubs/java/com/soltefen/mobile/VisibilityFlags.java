// Stand-in (session-recording SDK core, not served): how a view is shown in a recording. Built
// flags mask by default; unmask() shows the view, encrypt() keeps its content encrypted in a group,
// sensitiveByDefault() marks a mask that only the view's type decided, omitAnalytics() leaves it out
// of analytics, and the touch mode says how touches on it are shown. allAttributes() flags read every
// attribute of a view when rules are matched against it.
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

    private boolean sensitive;
    private boolean unmasked;
    private final boolean omitAnalytics;
    private final TouchMode touchMode;
    private final boolean encrypt;
    private final boolean sensitiveByDefault;
    private final boolean allAttributes;
    private final String group;

    private VisibilityFlags(VisibilityFlagsBuilder builder) {
        this.unmasked = builder.unmasked;
        this.sensitive = builder.sensitive && !builder.unmasked;
        this.omitAnalytics = builder.omitAnalytics;
        this.touchMode = builder.touchMode;
        this.encrypt = builder.encrypt && this.sensitive;
        this.sensitiveByDefault = builder.sensitiveByDefault && this.sensitive;
        this.allAttributes = builder.allAttributes;
        this.group = builder.group;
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

    /** Turns these flags into unmask flags. */
    public void setUnmask() {
        unmasked = true;
        sensitive = false;
    }

    /** Whether the view's content is kept encrypted (in its group) rather than only masked. */
    public boolean shouldEncrypt() {
        return encrypt;
    }

    public boolean isSensitiveByDefault() {
        return sensitiveByDefault;
    }

    /** The encryption group of the view, or null. */
    public String getGroup() {
        return group;
    }

    /** The screen that the flags are given for; the app gives none, so they go to the view's own screen. */
    public String getScreenName() {
        return null;
    }

    /** The selector that scopes the flags; the app gives none. */
    public String getSelector() {
        return null;
    }

    public boolean isSensitiveByTooltip() {
        return allAttributes;
    }

    public boolean isSensitiveByTextContent() {
        return allAttributes;
    }

    public boolean isSensitiveByHintContent() {
        return allAttributes;
    }

    public boolean isSensitiveByInputType() {
        return allAttributes;
    }

    public boolean isSensitiveByContentDescription() {
        return allAttributes;
    }

    public boolean isSensitiveByClassName() {
        return allAttributes;
    }

    public boolean isSensitiveByTag() {
        return allAttributes;
    }

    public static final class VisibilityFlagsBuilder {
        private boolean sensitive = true;
        private boolean unmasked;
        private boolean omitAnalytics;
        private TouchMode touchMode = TouchMode.DISPLAY;
        private boolean encrypt;
        private boolean sensitiveByDefault;
        private boolean allAttributes;
        private String group;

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

        public VisibilityFlagsBuilder encrypt() {
            this.encrypt = true;
            return this;
        }

        public VisibilityFlagsBuilder sensitiveByDefault() {
            this.sensitiveByDefault = true;
            return this;
        }

        public VisibilityFlagsBuilder allAttributes() {
            this.allAttributes = true;
            return this;
        }

        public VisibilityFlagsBuilder group(String group) {
            this.group = group;
            return this;
        }

        public VisibilityFlags build() {
            return new VisibilityFlags(this);
        }
    }

    /** A builder that starts from these flags. */
    VisibilityFlagsBuilder toBuilder() {
        VisibilityFlagsBuilder b = new VisibilityFlagsBuilder();
        b.sensitive = sensitive;
        b.unmasked = unmasked;
        b.omitAnalytics = omitAnalytics;
        b.touchMode = touchMode;
        b.encrypt = encrypt;
        b.sensitiveByDefault = sensitiveByDefault;
        b.allAttributes = allAttributes;
        b.group = group;
        return b;
    }
}
