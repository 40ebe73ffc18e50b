/*
 * Static factory that caches nothing, so each call asks the module anew; whether callers share one
 * SharedContextManager is decided by the module, not by this class.
 */
package com.raltevo.android.vhbuildertools.providers;

public abstract class ConfigProvider implements dagger.internal.Factory {
    /**
     * Takes no dependencies besides the module; returns AnalyticsModule.provideSharedContextManager through Preconditions.checkNotNullFromProvides.
     */
    public static com.raltevo.android.vhbuildertools.sharedcontext.SharedContextManager provideConfig(
            AnalyticsModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSharedContextManager());
    }
}
