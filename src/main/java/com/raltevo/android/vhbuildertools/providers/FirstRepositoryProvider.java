package com.raltevo.android.vhbuildertools.providers;

public final class FirstRepositoryProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Takes no dependencies besides the module; returns AppLoggingModule.b as an ErrorRecorder.
     */
    public static com.raltevo.android.vhbuildertools.recorder.ErrorRecorder provideFirstRepository(
            AppLoggingModule instance) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.b());
    }
}
