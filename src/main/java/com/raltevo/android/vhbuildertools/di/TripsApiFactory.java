package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.ReservationApi;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

import retrofit2.Retrofit;

/**
 * Provides the ReservationApi by way of the module's trip API method.
 */
public final class TripsApiFactory implements Provider2 {
    public static ReservationApi provideTripsApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideTripApi(retrofit));
    }
}
