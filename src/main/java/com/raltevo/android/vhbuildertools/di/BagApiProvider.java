package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.MarketingApi;

import retrofit2.Retrofit;

public abstract class BagApiProvider implements dagger.internal.Factory {

    /**
     * Creates the marketing API from the shared Retrofit instance, and the result is passed
     * through Preconditions.checkNotNullFromProvides.
     */
    public static MarketingApi provide(ServiceModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMarketingApi(retrofit));
    }
}
