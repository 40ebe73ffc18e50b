package com.raltevo.android.vhbuildertools.providers;

import android.app.Application;

public final class ApplicationGatewayProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Builds an AnalyticsEventHandler from the Application, the AdobeAnalyticsTracker and the
     * ThemeSource via AnalyticsModule.i.
     */
    public static com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler provideApplicationGateway(
            AnalyticsModule instance, Application application,
            com.raltevo.android.vhbuildertools.h9.AdobeAnalyticsTracker adobeAnalyticsTracker,
            com.raltevo.android.vhbuildertools.themesource.ThemeSource themeSource) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.i(application, adobeAnalyticsTracker, themeSource));
    }
}
