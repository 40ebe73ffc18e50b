package com.raltevo.android.vhbuildertools.providers;

public final class RepositoryProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Builds an AnalyticsEventHandler from the AnalyticsTracker produced by the assembly provider.
     */
    public static com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler provideRepository(
            AnalyticsModule instance,
            com.raltevo.android.vhbuildertools.analytics6.AnalyticsTracker analyticsTracker) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.k(analyticsTracker));
    }
}
