/*
 * Produces a ReporterGate from ServiceModule.provideFlagRepository, combining the
 * FeatureToggleService with a BagTrackingGate, the type DevelopmentFlagServiceFactory returns, so
 * both must resolve first; a null result throws NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import com.raltevo.android.vhbuildertools.reporting.ReporterGate;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DevelopmentFlagFactory implements Provider {
    public static ReporterGate provideDevelopmentFlag(ServiceModule instance, FeatureToggleService featureToggleService, BagTrackingGate developmentFlagService) {
        return Preconditions.checkNotNull(instance.provideFlagRepository(featureToggleService, developmentFlagService));
    }
}
