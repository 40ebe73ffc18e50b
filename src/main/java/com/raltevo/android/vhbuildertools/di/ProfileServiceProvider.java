package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.seatmap4.DelayAction;

public abstract class ProfileServiceProvider implements dagger.internal.Factory {

    /**
     * Takes no dependencies; it returns whatever provideStatusProvider builds, passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static DelayAction provide(ServiceFactory instance) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStatusProvider());
    }
}
