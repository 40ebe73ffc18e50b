/*
 * Static factory that hands its three dependencies to the module unchanged; the module's result is
 * returned unless it is null.
 */
package com.raltevo.android.vhbuildertools.providers;

import android.app.Application;

public abstract class ApplicationGatewayProvider implements dagger.internal.Factory {
    /**
     * Builds an AnalyticsEventHandler from the Application, the AdobeAnalyticsTracker and the
     * ThemeSource via AnalyticsModule.provideAdobeEventHandler.
     */
    public static com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler provideApplicationGateway(
            AnalyticsModule instance, Application application,
            com.raltevo.android.vhbuildertools.h9.AdobeAnalyticsTracker adobeAnalyticsTracker,
            com.raltevo.android.vhbuildertools.themesource.ThemeSource themeSource) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null never reaches consumers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdobeEventHandler(application, adobeAnalyticsTracker, themeSource));
    }
}
