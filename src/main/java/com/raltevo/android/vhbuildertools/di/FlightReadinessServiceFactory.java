package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.FlightReadinessService;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

import retrofit2.Retrofit;

public final class FlightReadinessServiceFactory implements Provider2 {
    public static FlightReadinessService provideFlightReadinessService(ServiceModule instance, Retrofit retrofit) {
        // The module's flight readiness API binding, created from Retrofit, supplies this service;
        // a null return throws immediately here.
        return Preconditions.checkNotNull(instance.provideFlightReadinessApi(retrofit));
    }
}
