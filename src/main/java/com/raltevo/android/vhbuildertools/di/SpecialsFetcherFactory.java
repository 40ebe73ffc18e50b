package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.raltevo.android.vhbuildertools.specialscard.SpecialsFetcher;

public final class SpecialsFetcherFactory implements Provider2 {
    /**
     * Needs only the module; any null the module returns is turned into an exception here rather
     * than reaching callers.
     */
    public static SpecialsFetcher provideSpecialsFetcher(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideSpecialsFetcher());
    }
}
