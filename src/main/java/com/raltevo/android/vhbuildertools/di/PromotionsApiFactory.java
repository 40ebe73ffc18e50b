/*
 * Builds a PromotionsApi from the supplied Retrofit through ServiceModule.providePromotionsApi.
 * PromotionSummaryFactory consumes this type; a null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.loyalty.PromotionsApi;

import retrofit2.Retrofit;

public abstract class PromotionsApiFactory implements Provider {
    public static PromotionsApi providePromotionsApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.providePromotionsApi(retrofit));
    }
}
