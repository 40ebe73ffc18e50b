package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.BaggageEventsApi;

import retrofit2.Retrofit;

public final class NativeBagTrackingApiProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Creates the baggage events API from the shared Retrofit instance, and the result is passed
     * through gg.e.d.
     */
    public static BaggageEventsApi provide(ServiceModule instance, Retrofit retrofit) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideNativeBagTrackingApi(retrofit));
    }
}
