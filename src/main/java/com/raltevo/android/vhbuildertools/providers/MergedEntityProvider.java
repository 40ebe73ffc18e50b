/*
 * Static factory that builds a DataListener, the same type EntityProvider returns, from an event
 * recorder and an error recorder through the module.
 */
package com.raltevo.android.vhbuildertools.providers;

public abstract class MergedEntityProvider implements dagger.internal.Factory {
    /**
     * Takes the EventRecorder first and the ErrorRecorder second, matching the order
     * AppLoggingModule.provideNewRelicListener expects.
     */
    public static com.raltevo.android.vhbuildertools.data2.DataListener provideMergedEntity(
            AppLoggingModule instance,
            com.raltevo.android.vhbuildertools.monitoring.EventRecorder eventRecorder,
            com.raltevo.android.vhbuildertools.monitoring.ErrorRecorder errorRecorder) {
        // The two arguments have different types, so swapping them would not compile; a null
        // result throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNewRelicListener(eventRecorder, errorRecorder));
    }
}
