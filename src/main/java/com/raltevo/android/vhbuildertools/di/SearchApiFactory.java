package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.SeatMapApi;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

import retrofit2.Retrofit;

/**
 * Provides the SeatMapApi bound to the given Retrofit, with a null check on the result.
 */
public final class SearchApiFactory implements Provider2 {
    public static SeatMapApi provideSearchApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideSeatMapApi(retrofit));
    }
}
