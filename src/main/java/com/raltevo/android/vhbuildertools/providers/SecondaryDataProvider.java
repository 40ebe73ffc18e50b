package com.raltevo.android.vhbuildertools.providers;

public abstract class SecondaryDataProvider implements dagger.internal.Factory {
    /**
     * Takes no dependencies besides the module; returns AnalyticsModule.provideStateHandler through Preconditions.checkNotNullFromProvides.
     */
    public static com.raltevo.android.vhbuildertools.dispatch.StateHandler provideSecondaryData(
            AnalyticsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStateHandler());
    }
}
