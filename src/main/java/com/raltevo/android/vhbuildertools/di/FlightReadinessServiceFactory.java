/*
 * Builds the FlightReadinessService from Retrofit via ServiceModule.provideFlightReadinessApi;
 * FlightReadinessToolFactory consumes this type as one of its inputs, and null returns throw
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.FlightReadinessService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class FlightReadinessServiceFactory implements Provider {
    public static FlightReadinessService provideFlightReadinessService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideFlightReadinessApi(retrofit));
    }
}
