/*
 * Four one-line static setters write dependencies straight into StartingActivity fields with no
 * checks, so those fields must be public and non-final across packages.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.bindings.DeepLinkResolver;
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import com.raltevo.android.vhbuildertools.metadata.AppMetadata;
import com.raltevo.android.vhbuildertools.logging.RemoteLogger;
import com.telmebex.vaapp.StartingActivity;

public final class StartingActivityInjections {
    /**
     * The AppMetadata lands in a field named appConfig, not metadata, so search by appConfig when
     * tracing its use.
     */
    public static void setMetadata(StartingActivity instance, AppMetadata value) { instance.appConfig = value; }
    public static void setIntentProcessor(StartingActivity instance, DeepLinkResolver value) { instance.intentProcessor = value; }
    public static void setFeatureFlagService(StartingActivity instance, FeatureFlagService2 value) { instance.featureFlagService = value; }
    public static void setRemoteLogger(StartingActivity instance, RemoteLogger value) { instance.remoteLogger = value; }
}
