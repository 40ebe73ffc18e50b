package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import com.raltevo.android.vhbuildertools.homebook.HomeBookInteractor;

public final class FeatureFlagServiceProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Uses ServiceFactory. The home book interactor is built from the feature flag service alone,
     * and the result is passed through gg.e.d.
     */
    public static HomeBookInteractor provide(ServiceFactory instance, FeatureFlagService2 featureFlagService) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideFeatureFlagRepository(featureFlagService));
    }
}
