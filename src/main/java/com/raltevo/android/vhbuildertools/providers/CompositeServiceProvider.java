package com.raltevo.android.vhbuildertools.providers;

public abstract class CompositeServiceProvider implements dagger.internal.Factory {
    /**
     * Passes three AnalyticsEventHandler arguments to AnalyticsModule.provideAnalyticsEventListener in the order given, so
     * swapping the parameters changes which handler lands in which slot.
     */
    public static com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener provideCompositeService(
            AnalyticsModule instance,
            com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler analyticsEventHandler,
            com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler analyticsEventHandler2,
            com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler analyticsEventHandler3) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsEventListener(analyticsEventHandler, analyticsEventHandler2, analyticsEventHandler3));
    }
}
