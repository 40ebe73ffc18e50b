package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.seatmap4.DelayAction;

public final class ProfileServiceProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Takes no dependencies; it returns whatever provideStatusProvider builds, passed through
     * gg.e.d.
     */
    public static DelayAction provide(ServiceFactory instance) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideStatusProvider());
    }
}
