package com.raltevo.android.vhbuildertools.providers;

import android.app.Application;

public final class ApplicationServiceProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Wraps AnalyticsModule.a with the Application and ThemeSource; the result is passed through
     * gg.e.d before it is returned.
     */
    public static com.raltevo.android.vhbuildertools.g9.AnalyticsSink provideApplicationService(
            AnalyticsModule instance, Application application,
            com.raltevo.android.vhbuildertools.themesource.ThemeSource themeSource) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.a(application, themeSource));
    }
}
