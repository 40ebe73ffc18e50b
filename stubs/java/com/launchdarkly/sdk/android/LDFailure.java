// Stand-in for the LaunchDarkly Android SDK (not served here): the failure type that the app's
// ConnectionListener names.
package com.launchdarkly.sdk.android;

public class LDFailure extends Exception {
    public LDFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
