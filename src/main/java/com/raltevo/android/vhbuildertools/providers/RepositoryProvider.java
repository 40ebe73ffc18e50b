/*
 * Static factory that turns an AnalyticsTracker, the type AssemblyProvider returns, into an
 * AnalyticsEventHandler; a null from the module throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.providers;

public abstract class RepositoryProvider implements dagger.internal.Factory {
    public static com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler provideRepository(
            AnalyticsModule instance,
            com.raltevo.android.vhbuildertools.analytics6.AnalyticsTracker analyticsTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTealiumEventHandler(analyticsTracker));
    }
}
