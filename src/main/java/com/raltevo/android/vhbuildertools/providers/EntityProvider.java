package com.raltevo.android.vhbuildertools.providers;

public final class EntityProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Takes no dependencies besides the module; returns AppLoggingModule.a.
     */
    public static com.raltevo.android.vhbuildertools.data2.DataListener provideEntity(
            AppLoggingModule instance) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.a());
    }
}
