/*
 * Supplies the recent flight card source by forwarding the trip sync manager, resources, baggage
 * tracking rules and a card transformer to ServiceFactory.provideRecentFlightRepository. It throws
 * through checkNotNullFromProvides if the result is null.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.res.Resources;

import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules;
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardSource;
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardTransformer;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;

public abstract class RecentFlightServiceProvider implements dagger.internal.Factory {

    /**
     * TripSyncManager and BaggageTrackingRules are the same two types that
     * BaggageTrackingServiceProvider consumes, so both providers draw on the same bindings.
     */
    public static RecentFlightCardSource provide(
            ServiceFactory instance,
            TripSyncManager tripService,
            Resources resources,
            BaggageTrackingRules baggageTrackingService,
            RecentFlightCardTransformer recentFlightCardTransformer
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRecentFlightRepository(
                tripService,
                resources,
                baggageTrackingService,
                recentFlightCardTransformer
        ));
    }
}
