/*
 * Supplies the native bag tracking service from the baggage events API, the bag tracking gate and
 * the push nudge policy. They are forwarded to ServiceModule.provideNativeBagTrackingService, and
 * the result is checked non-null.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.BaggageEventsApi;
import com.raltevo.android.vhbuildertools.bagtracking5.NativeBagTrackingService;
import com.raltevo.android.vhbuildertools.bagtracking2.PushNudgePolicy;
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;

public abstract class NativeBagTrackingServiceProvider implements dagger.internal.Factory {

    /**
     * developmentFlagService is a BagTrackingGate and nativeBagTrackingUtil is a PushNudgePolicy,
     * so go by the types, not the names.
     */
    public static NativeBagTrackingService provide(
            ServiceModule instance,
            BaggageEventsApi nativeBagTrackingApi,
            BagTrackingGate developmentFlagService,
            PushNudgePolicy nativeBagTrackingUtil
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNativeBagTrackingService(
                nativeBagTrackingApi,
                developmentFlagService,
                nativeBagTrackingUtil
        ));
    }
}
