/*
 * Builds a StaffTravelApi from the supplied Retrofit through
 * ServiceModule.provideBaggageTrackingApi. It returns only a non-null result and throws a
 * NullPointerException otherwise.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.StaffTravelApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public abstract class BookingApiFactory implements Provider {
    public static StaffTravelApi provideBookingApi(ServiceModule serviceModule, Retrofit retrofit) {
        return Preconditions.checkNotNull(serviceModule.provideBaggageTrackingApi(retrofit));
    }
}
