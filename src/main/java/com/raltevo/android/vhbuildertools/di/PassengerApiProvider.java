package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.NotificationApi;

import retrofit2.Retrofit;

public final class PassengerApiProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Creates the notification API from the shared Retrofit instance, and the result is passed
     * through gg.e.d.
     */
    public static NotificationApi provide(ServiceModule instance, Retrofit retrofit) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideNotificationApi(retrofit));
    }
}
