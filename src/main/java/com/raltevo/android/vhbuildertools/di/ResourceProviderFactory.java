/*
 * Creates an ActionSheetFragment through PresenterFactory.createTitledAction from Resources, an
 * AnalyticsEventListener and a BookingUpgradeProvider, the type that ProfileProviderFactory
 * produces. That provider must therefore be available first. A null result throws a
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.res.Resources;

import com.raltevo.android.vhbuildertools.upgrades.BookingUpgradeProvider;
import com.raltevo.android.vhbuildertools.actionsheet.ActionSheetFragment;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ResourceProviderFactory implements Provider {
    public static ActionSheetFragment provideResourceProvider(PresenterFactory presenterFactory, Resources resources, BookingUpgradeProvider bookingUpgradeProvider, AnalyticsEventListener analyticsEventListener) {
        return Preconditions.checkNotNull(presenterFactory.createTitledAction(resources, bookingUpgradeProvider, analyticsEventListener));
    }
}
