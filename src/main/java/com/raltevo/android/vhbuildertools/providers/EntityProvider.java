/*
 * Static factory that keeps no cached instance, so each call returns whatever
 * provideCrashReportListener gives, after a null check.
 */
package com.raltevo.android.vhbuildertools.providers;

public abstract class EntityProvider implements dagger.internal.Factory {
    /**
     * Takes no dependencies besides the module; returns AppLoggingModule.provideCrashReportListener.
     */
    public static com.raltevo.android.vhbuildertools.data2.DataListener provideEntity(
            AppLoggingModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCrashReportListener());
    }
}
