/*
 * Supplies the flight card data source by forwarding nine dependencies to
 * ServiceFactory.provideFlightSummaryRepository: trip sync, resources, context, a network request
 * builder, config, the experiment fetcher, member preferences and two mappers. The returned object
 * goes through checkNotNullFromProvides, so a null from the factory raises an exception instead of
 * reaching the caller.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;
import android.content.res.Resources;

import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher;
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper;
import com.raltevo.android.vhbuildertools.checkin.FlightCardMapper2;
import com.raltevo.android.vhbuildertools.flightcard4.FlightCardDataSource;
import com.raltevo.android.vhbuildertools.network.NetworkRequestBuilder;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.MemberPreferences;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;

public abstract class FlightCardServiceProvider implements dagger.internal.Factory {

    /**
     * Parameter names differ from their types; for example, aircraftNetworkService is a
     * NetworkRequestBuilder. The types show what each value is.
     */
    public static FlightCardDataSource provide(
            ServiceFactory instance,
            TripSyncManager tripService,
            Resources resources,
            Context context,
            NetworkRequestBuilder aircraftNetworkService,
            AppConfigStore config,
            ExperimentFetcher boxExperimentService,
            MemberPreferences profileSummary,
            FlightCardMapper2 flightCardTransformer,
            FlightAnalyticsMapper flightContextDataTransformer
    ) {
        // Arguments are passed by position in the order declared above, so both lists must change
        // together.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFlightSummaryRepository(
                tripService,
                resources,
                context,
                aircraftNetworkService,
                config,
                boxExperimentService,
                profileSummary,
                flightCardTransformer,
                flightContextDataTransformer
        ));
    }
}
