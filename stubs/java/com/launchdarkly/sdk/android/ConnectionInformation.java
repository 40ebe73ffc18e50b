// Stand-in for the LaunchDarkly Android SDK (not served here): the connection report type that the
// app's ConnectionListener names. Nothing reports a connection, there is no flag service.
package com.launchdarkly.sdk.android;

public interface ConnectionInformation {
}
