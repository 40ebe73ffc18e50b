package com.raltevo.android.vhbuildertools.providers;

public final class SecondaryDataProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Takes no dependencies besides the module; returns AnalyticsModule.e through gg.e.d.
     */
    public static com.raltevo.android.vhbuildertools.dispatch.StateHandler provideSecondaryData(
            AnalyticsModule instance) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.e());
    }
}
