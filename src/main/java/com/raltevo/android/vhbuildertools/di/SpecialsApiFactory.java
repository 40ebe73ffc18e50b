package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

import retrofit2.Retrofit;

/**
 * Provides the SpecialsFeedApi bound to the given Retrofit, failing fast on null.
 */
public final class SpecialsApiFactory implements Provider2 {
    public static SpecialsFeedApi provideSpecialsApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideSpecialsApi(retrofit));
    }
}
