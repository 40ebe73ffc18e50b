package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.MetadataApi;

import retrofit2.Retrofit;

public abstract class FlightApiProvider implements dagger.internal.Factory {

    /**
     * Creates the metadata API from the shared Retrofit instance, and the result is passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static MetadataApi provide(ServiceModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMetadataApi(retrofit));
    }
}
