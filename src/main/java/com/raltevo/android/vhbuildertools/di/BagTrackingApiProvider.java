package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.profileapi.CustomerProfileApi;

import retrofit2.Retrofit;

public final class BagTrackingApiProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Creates the customer profile API from the shared Retrofit instance, and the result is passed
     * through gg.e.d before it is returned.
     */
    public static CustomerProfileApi provide(ServiceModule instance, Retrofit retrofit) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideCustomerProfileApi(retrofit));
    }
}
