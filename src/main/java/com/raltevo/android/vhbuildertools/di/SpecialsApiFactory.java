/*
 * Builds a SpecialsFeedApi from the supplied Retrofit via ServiceModule.provideSpecialsApi.
 * SpecialsRepositoryFactory consumes this type; a null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class SpecialsApiFactory implements Provider {
    public static SpecialsFeedApi provideSpecialsApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideSpecialsApi(retrofit));
    }
}
