/*
 * Builds a SeatMapApi from the supplied Retrofit via ServiceModule.provideSeatMapApi. Because of
 * checkNotNull, callers never see null; a null result raises a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.SeatMapApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class SearchApiFactory implements Provider {
    public static SeatMapApi provideSearchApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideSeatMapApi(retrofit));
    }
}
