/*
 * Returns the EligibilityChecker that PresenterFactory.createSettingsPresenter builds.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.res.Resources;

import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.priorityinventory.PriorityTravelRepository;

public abstract class RepositoryProviderFactory implements Provider {
    /**
     * Resources, an AnalyticsEventListener, the AppConfigStore and a PriorityTravelRepository are
     * passed in that order; the repository is the only data source among them, and the others
     * supply text, analytics and configuration. A null result throws a NullPointerException
     * instead of being returned.
     */
    public static EligibilityChecker provideRepositoryProvider(PresenterFactory presenterFactory, Resources resources, AnalyticsEventListener analyticsEventListener, AppConfigStore appConfigStore, PriorityTravelRepository priorityTravelRepository) {
        return Preconditions.checkNotNull(presenterFactory.createSettingsPresenter(resources, analyticsEventListener, appConfigStore, priorityTravelRepository));
    }
}
