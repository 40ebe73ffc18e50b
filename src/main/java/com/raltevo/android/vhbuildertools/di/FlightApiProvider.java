package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.MetadataApi;

import retrofit2.Retrofit;

public final class FlightApiProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Creates the metadata API from the shared Retrofit instance, and the result is passed through
     * gg.e.d.
     */
    public static MetadataApi provide(ServiceModule instance, Retrofit retrofit) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideMetadataApi(retrofit));
    }
}
