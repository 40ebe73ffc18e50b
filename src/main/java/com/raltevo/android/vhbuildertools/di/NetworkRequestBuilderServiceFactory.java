package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilderService;

public final class NetworkRequestBuilderServiceFactory implements Provider2 {
    /**
     * Needs only the module; the null check guarantees the request builder factory above always
     * receives a usable service.
     */
    public static NetworkRequestBuilderService provideNetworkRequestBuilderService(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideNetworkRequestBuilderService());
    }
}
