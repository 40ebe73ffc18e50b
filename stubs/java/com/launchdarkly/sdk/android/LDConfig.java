// Stand-in for the LaunchDarkly Android SDK's configuration (the SDK is not served here): it holds the
// mobile key that the app sets. Members keep the names that the app calls.
package com.launchdarkly.sdk.android;

public final class LDConfig {
    final String mobileKey;

    private LDConfig(String mobileKey) {
        this.mobileKey = mobileKey;
    }

    public static final class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private String mobileKey;

        /**
         * Ignored here; LaunchDarkly adds environment attributes to contexts when Enabled.
         */
        public Builder(AutoEnvAttributes autoEnvAttributes) {
        }

        /** mobileKey. */
        public Builder c(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey);
        }
    }
}
