package com.raltevo.android.vhbuildertools.providers;

public final class PrimaryDataProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Takes no dependencies besides the module; returns AnalyticsModule.d through gg.e.d.
     */
    public static com.raltevo.android.vhbuildertools.dispatch.ActionHandler providePrimaryData(
            AnalyticsModule instance) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.d());
    }
}
