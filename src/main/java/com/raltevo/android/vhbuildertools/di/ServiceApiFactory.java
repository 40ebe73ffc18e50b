/*
 * Builds a LoyaltyApi from the supplied Retrofit through ServiceModule.provideLoyaltyApi. A null
 * returned by the module throws a NullPointerException instead of being passed on.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyApi;

import retrofit2.Retrofit;

public abstract class ServiceApiFactory implements Provider {
    public static LoyaltyApi provideServiceApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideLoyaltyApi(retrofit));
    }
}
