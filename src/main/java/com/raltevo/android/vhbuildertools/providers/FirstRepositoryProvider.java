package com.raltevo.android.vhbuildertools.providers;

public abstract class FirstRepositoryProvider implements dagger.internal.Factory {
    /**
     * Takes no dependencies besides the module; returns AppLoggingModule.provideErrorRecorder as an ErrorRecorder.
     */
    public static com.raltevo.android.vhbuildertools.monitoring.ErrorRecorder provideFirstRepository(
            AppLoggingModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideErrorRecorder());
    }
}
