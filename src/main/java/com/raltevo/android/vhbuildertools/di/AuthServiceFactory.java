/*
 * Creates an OfferApi by handing the supplied Retrofit to ServiceModule.provideFlightApi. The
 * caller picks which Retrofit is used, and a null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.offerapi.OfferApi;

import retrofit2.Retrofit;

public abstract class AuthServiceFactory implements Provider {
    public static OfferApi provideAuthService(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideFlightApi(retrofit));
    }
}
