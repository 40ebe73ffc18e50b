package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi;

import retrofit2.Retrofit;

public abstract class MishandledBagApiProvider implements dagger.internal.Factory {

    /**
     * Creates the mishandled baggage API from the shared Retrofit instance, and the result is
     * passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MishandledBaggageApi provide(ServiceModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMishandledBaggageApi(retrofit));
    }
}
