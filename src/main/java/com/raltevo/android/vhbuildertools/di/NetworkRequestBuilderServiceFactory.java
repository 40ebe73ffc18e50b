/*
 * Supplies the NetworkRequestBuilderService from ServiceModule with no other inputs;
 * NetworkRequestBuilderFactory takes this type as an argument, and null results throw
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilderService;

public abstract class NetworkRequestBuilderServiceFactory implements Provider {
    public static NetworkRequestBuilderService provideNetworkRequestBuilderService(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideNetworkRequestBuilderService());
    }
}
