package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.info.DefaultInfoService;

public final class MapServiceProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Takes no dependencies; the default info service is built by the module itself and passed
     * through gg.e.d.
     */
    public static DefaultInfoService provide(ServiceModule instance) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideDefaultInfoService());
    }
}
