/*
 * Builds the NetworkRequestBuilder from a Context and a NetworkRequestBuilderService, the type
 * NetworkRequestBuilderServiceFactory supplies, so that binding must be available first; a null
 * result from ServiceModule throws NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder;
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilderService;

public abstract class NetworkRequestBuilderFactory implements Provider {
    public static NetworkRequestBuilder provideNetworkRequestBuilder(ServiceModule instance, Context context, NetworkRequestBuilderService networkRequestBuilderService) {
        return Preconditions.checkNotNull(instance.provideNetworkRequestBuilder(context, networkRequestBuilderService));
    }
}
