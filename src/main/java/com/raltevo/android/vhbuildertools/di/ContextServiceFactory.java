/*
 * Returns the AirportService that ServiceModule.provideAirportService builds from the injected
 * Context; a null return throws NullPointerException here rather than at the injection site.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.airportlookup.AirportService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ContextServiceFactory implements Provider {
    public static AirportService provideContextService(ServiceModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAirportService(context));
    }
}
