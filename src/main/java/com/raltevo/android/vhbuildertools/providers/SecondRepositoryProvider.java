package com.raltevo.android.vhbuildertools.providers;

public abstract class SecondRepositoryProvider implements dagger.internal.Factory {
    /**
     * Takes no dependencies besides the module; returns AppLoggingModule.provideEventRecorder as an EventRecorder.
     */
    public static com.raltevo.android.vhbuildertools.monitoring.EventRecorder provideSecondRepository(
            AppLoggingModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventRecorder());
    }
}
