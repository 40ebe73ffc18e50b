package com.raltevo.android.vhbuildertools.providers;

public final class MergedEntityProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Takes the EventRecorder first and the ErrorRecorder second, matching the order
     * AppLoggingModule.d expects.
     */
    public static com.raltevo.android.vhbuildertools.data2.DataListener provideMergedEntity(
            AppLoggingModule instance,
            com.raltevo.android.vhbuildertools.recorder.EventRecorder eventRecorder,
            com.raltevo.android.vhbuildertools.recorder.ErrorRecorder errorRecorder) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.d(eventRecorder, errorRecorder));
    }
}
