/*
 * Creates the FareWireApi from the injected Retrofit instance through
 * ServiceModule.provideDocumentApi; that module method chooses the implementation, and a null
 * return throws NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.farewire.FareWireApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class FareWireApiFactory implements Provider {
    public static FareWireApi provideFareWireApi(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideDocumentApi(retrofit));
    }
}
