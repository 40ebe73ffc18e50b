/*
 * A callback contract for LaunchDarkly connection status, which reports either connection
 * information or an LDFailure.
 */
package com.raltevo.android.vhbuildertools.featureflags;

import com.launchdarkly.sdk.android.ConnectionInformation;
import com.launchdarkly.sdk.android.LDFailure;

public interface ConnectionListener {
    void onConnectionInformation(ConnectionInformation info);

    void onFailure(LDFailure failure);
}
