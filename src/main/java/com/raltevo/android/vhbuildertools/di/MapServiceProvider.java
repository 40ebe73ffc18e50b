package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.info.DefaultInfoService;

public abstract class MapServiceProvider implements dagger.internal.Factory {

    /**
     * Takes no dependencies; the default info service is built by the module itself and passed
     * through Preconditions.checkNotNullFromProvides.
     */
    public static DefaultInfoService provide(ServiceModule instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultInfoService());
    }
}
