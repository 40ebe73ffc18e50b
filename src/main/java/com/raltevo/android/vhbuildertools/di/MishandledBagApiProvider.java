package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi;

import retrofit2.Retrofit;

public final class MishandledBagApiProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Creates the mishandled baggage API from the shared Retrofit instance, and the result is
     * passed through gg.e.d before it is returned.
     */
    public static MishandledBaggageApi provide(ServiceModule instance, Retrofit retrofit) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideMishandledBaggageApi(retrofit));
    }
}
