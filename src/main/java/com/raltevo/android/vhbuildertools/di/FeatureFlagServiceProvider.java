package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import com.raltevo.android.vhbuildertools.homebook.HomeBookInteractor;

public abstract class FeatureFlagServiceProvider implements dagger.internal.Factory {

    /**
     * Uses ServiceFactory. The home book interactor is built from the feature flag service alone,
     * and the result is passed through Preconditions.checkNotNullFromProvides.
     */
    public static HomeBookInteractor provide(ServiceFactory instance, FeatureFlagService2 featureFlagService) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagRepository(featureFlagService));
    }
}
