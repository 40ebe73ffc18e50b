package com.raltevo.android.vhbuildertools.providers;

import android.app.Application;

public abstract class ApplicationServiceProvider implements dagger.internal.Factory {
    /**
     * Wraps AnalyticsModule.provideTealiumSink with the Application and ThemeSource; the result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static com.raltevo.android.vhbuildertools.g9.AnalyticsSink provideApplicationService(
            AnalyticsModule instance, Application application,
            com.raltevo.android.vhbuildertools.themesource.ThemeSource themeSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTealiumSink(application, themeSource));
    }
}
