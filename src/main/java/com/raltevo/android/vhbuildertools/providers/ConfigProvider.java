package com.raltevo.android.vhbuildertools.providers;

public final class ConfigProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Takes no dependencies besides the module; returns AnalyticsModule.g through gg.e.d.
     */
    public static com.raltevo.android.vhbuildertools.sharedcontext.SharedContextManager provideConfig(
            AnalyticsModule instance) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.g());
    }
}
