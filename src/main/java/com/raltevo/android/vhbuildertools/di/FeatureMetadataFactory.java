/*
 * Builds the BaggageTrackingRules binding by passing AppMetadata, FeatureToggleService,
 * TripSyncManager and SelectedPassengerStore, in that order, to
 * ServiceModule.provideBaggageTrackingService.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules;
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.metadata.AppMetadata;
import com.raltevo.android.vhbuildertools.bagtracking3.SelectedPassengerStore;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;

public abstract class FeatureMetadataFactory implements Provider {
    /**
     * All four dependencies must already be resolvable in the graph; the result goes through
     * checkNotNull, so a module returning null fails here with NullPointerException rather than at
     * the injection site.
     */
    public static BaggageTrackingRules provideFeatureMetadata(ServiceModule instance, AppMetadata metadata, FeatureToggleService featureToggleService, TripSyncManager tripService, SelectedPassengerStore baggageTrackingPassengerSelectionStorageUtils) {
        return Preconditions.checkNotNull(instance.provideBaggageTrackingService(metadata, featureToggleService, tripService, baggageTrackingPassengerSelectionStorageUtils));
    }
}
