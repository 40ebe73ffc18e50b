/*
 * Returns the SpecialsFetcher that ServiceModule builds without further inputs, throwing
 * NullPointerException from checkNotNull if the module returns null.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.specialscard.SpecialsFetcher;

public abstract class SpecialsFetcherFactory implements Provider {
    public static SpecialsFetcher provideSpecialsFetcher(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideSpecialsFetcher());
    }
}
