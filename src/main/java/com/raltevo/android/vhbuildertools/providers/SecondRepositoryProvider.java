package com.raltevo.android.vhbuildertools.providers;

public final class SecondRepositoryProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Takes no dependencies besides the module; returns AppLoggingModule.c as an EventRecorder.
     */
    public static com.raltevo.android.vhbuildertools.recorder.EventRecorder provideSecondRepository(
            AppLoggingModule instance) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.c());
    }
}
