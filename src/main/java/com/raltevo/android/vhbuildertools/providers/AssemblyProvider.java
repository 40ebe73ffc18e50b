/*
 * Static factory that builds an AnalyticsTracker from an AnalyticsSink, a SharedContextManager and
 * a ThemeSource, forwarding them in this order to provideAnalyticsTracker.
 */
package com.raltevo.android.vhbuildertools.providers;

public abstract class AssemblyProvider implements dagger.internal.Factory {
    public static com.raltevo.android.vhbuildertools.analytics6.AnalyticsTracker provideAssembly(
            AnalyticsModule instance,
            com.raltevo.android.vhbuildertools.g9.AnalyticsSink analyticsSink,
            com.raltevo.android.vhbuildertools.sharedcontext.SharedContextManager sharedContextManager,
            com.raltevo.android.vhbuildertools.themesource.ThemeSource themeSource) {
        // A null from the module raises a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(analyticsSink, sharedContextManager, themeSource));
    }
}
