package com.raltevo.android.vhbuildertools.providers;

public abstract class PrimaryDataProvider implements dagger.internal.Factory {
    /**
     * Takes no dependencies besides the module; returns AnalyticsModule.provideActionHandler through Preconditions.checkNotNullFromProvides.
     */
    public static com.raltevo.android.vhbuildertools.dispatch.ActionHandler providePrimaryData(
            AnalyticsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActionHandler());
    }
}
