/*
 * Creates the TripService from Retrofit through ServiceModule.provideAuthApi, so that module
 * method defines the binding; a null return throws NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.TripService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class TripServiceFactory implements Provider {
    public static TripService provideTripService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideAuthApi(retrofit));
    }
}
