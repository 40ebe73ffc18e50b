/*
 * Supplies the trip repository by handing the baggage tracking rules and the trip sync manager to
 * ServiceFactory, then passing the result through Preconditions.checkNotNullFromProvides.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules;
import com.raltevo.android.vhbuildertools.bagtracking3.TripRepository;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;

public abstract class BaggageTrackingServiceProvider implements dagger.internal.Factory {

    public static TripRepository provide(
            ServiceFactory instance,
            BaggageTrackingRules baggageTrackingService,
            TripSyncManager tripService
    ) {
        // If the factory returns null, checkNotNullFromProvides throws instead of returning it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBaggageTrackingRepository(baggageTrackingService, tripService));
    }
}
