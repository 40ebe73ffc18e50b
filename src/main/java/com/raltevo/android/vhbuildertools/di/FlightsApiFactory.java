/*
 * Builds a CheckinApi from the supplied Retrofit via ServiceModule.provideCheckinApi. The Retrofit
 * passed in determines the instance the API is built on; a null result throws a
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.CheckinApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class FlightsApiFactory implements Provider {
    public static CheckinApi provideFlightsApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideCheckinApi(retrofit));
    }
}
