package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.MarketingApi;

import retrofit2.Retrofit;

public final class BagApiProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Creates the marketing API from the shared Retrofit instance, and the result is passed
     * through gg.e.d.
     */
    public static MarketingApi provide(ServiceModule instance, Retrofit retrofit) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideMarketingApi(retrofit));
    }
}
