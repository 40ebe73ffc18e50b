/*
 * Assembles a BaggageTrackingRepository from six dependencies, namely the AppConfigStore,
 * FlightReadinessToolManager, TripSyncManager, the FlightReadinessService type that
 * FlightReadinessServiceFactory builds from Retrofit, RemoteLogger and FeatureFlagService2, by
 * forwarding them to ServiceModule.provideFlightReadinessTool.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.FlightReadinessService;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager;
import com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;

public abstract class FlightReadinessToolFactory implements Provider {
    /**
     * The module call receives the arguments in their declared order; a null result throws
     * NullPointerException from checkNotNull instead of being injected into callers.
     */
    public static BaggageTrackingRepository provideFlightReadinessTool(ServiceModule instance, AppConfigStore config, FlightReadinessToolManager flightReadinessToolUtil, TripSyncManager tripService, FlightReadinessService flightReadinessToolApiService, RemoteLogger remoteLogger, FeatureFlagService2 featureFlagService) {
        return Preconditions.checkNotNull(instance.provideFlightReadinessTool(config, flightReadinessToolUtil, tripService, flightReadinessToolApiService, remoteLogger, featureFlagService));
    }
}
