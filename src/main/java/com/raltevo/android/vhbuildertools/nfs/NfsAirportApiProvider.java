/*
 * Static factory that has Retrofit implement AirportService and passes the result through Dagger's
 * non-null check.
 */
package com.raltevo.android.vhbuildertools.nfs;

import com.raltevo.android.vhbuildertools.airport.AirportService;

import retrofit2.Retrofit;

/**
 * The flight search's airport API (the origins and the destinations of a port), created from the Retrofit of the
 * app's APIs that the fare API is created from; the airport search repository is built over it.
 */
public abstract class NfsAirportApiProvider implements dagger.internal.Factory {
    public static AirportService provide(Retrofit retrofit) {
        // Retrofit.create returns a proxy and throws if AirportService is not a valid service
        // interface.
        return dagger.internal.Preconditions.checkNotNullFromProvides(retrofit.create(AirportService.class));
    }
}
