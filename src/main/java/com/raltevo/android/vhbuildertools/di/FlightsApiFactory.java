package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.api.CheckinApi;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

import retrofit2.Retrofit;

/**
 * Provides the CheckinApi bound to the given Retrofit, with a null check on the result.
 */
public final class FlightsApiFactory implements Provider2 {
    public static CheckinApi provideFlightsApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideCheckinApi(retrofit));
    }
}
