/*
 * Builds a ReservationApi from the supplied Retrofit through ServiceModule.provideTripApi. Both
 * trip factories take this type, and a null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.ReservationApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class TripsApiFactory implements Provider {
    public static ReservationApi provideTripsApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideTripApi(retrofit));
    }
}
