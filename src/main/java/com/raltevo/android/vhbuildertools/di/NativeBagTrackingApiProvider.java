package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.BaggageEventsApi;

import retrofit2.Retrofit;

public abstract class NativeBagTrackingApiProvider implements dagger.internal.Factory {

    /**
     * Creates the baggage events API from the shared Retrofit instance, and the result is passed
     * through Preconditions.checkNotNullFromProvides.
     */
    public static BaggageEventsApi provide(ServiceModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNativeBagTrackingApi(retrofit));
    }
}
