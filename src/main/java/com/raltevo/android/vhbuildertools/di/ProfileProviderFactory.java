/*
 * Produces the BookingUpgradeProvider that ResourceProviderFactory later takes as input, by
 * calling PresenterFactory.createWebLinkPresenter.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.res.Resources;

import androidx.browser.customtabs.CustomTabsIntent;

import com.raltevo.android.vhbuildertools.upgrades.BookingUpgradeProvider;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.upgrade.FlightUrlRepository;

public abstract class ProfileProviderFactory implements Provider {
    /**
     * Resources, AppConfigStore, AnalyticsEventListener, CustomTabsIntent and FlightUrlRepository
     * are forwarded in this exact order, so any change to createWebLinkPresenter's signature must
     * be mirrored here. A null result throws a NullPointerException rather than reaching callers.
     */
    public static BookingUpgradeProvider provideProfileProvider(PresenterFactory presenterFactory, Resources resources, AppConfigStore appConfigStore, AnalyticsEventListener analyticsEventListener, CustomTabsIntent customTabsIntent, FlightUrlRepository flightUrlRepository) {
        return Preconditions.checkNotNull(presenterFactory.createWebLinkPresenter(resources, appConfigStore, analyticsEventListener, customTabsIntent, flightUrlRepository));
    }
}
