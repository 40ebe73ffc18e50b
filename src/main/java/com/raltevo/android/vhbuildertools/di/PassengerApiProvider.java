package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.NotificationApi;

import retrofit2.Retrofit;

public abstract class PassengerApiProvider implements dagger.internal.Factory {

    /**
     * Creates the notification API from the shared Retrofit instance, and the result is passed
     * through Preconditions.checkNotNullFromProvides.
     */
    public static NotificationApi provide(ServiceModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBaggageApi(retrofit));
    }
}
