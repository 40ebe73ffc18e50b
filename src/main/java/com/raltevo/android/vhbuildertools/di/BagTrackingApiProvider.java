package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.customerprofile.CustomerProfileApi;

import retrofit2.Retrofit;

public abstract class BagTrackingApiProvider implements dagger.internal.Factory {

    /**
     * Creates the customer profile API from the shared Retrofit instance, and the result is passed
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static CustomerProfileApi provide(ServiceModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCustomerProfileApi(retrofit));
    }
}
