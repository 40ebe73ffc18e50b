/*
 * Asks PresenterFactory.createPlusGradeViewModel for a PlusGradeOptions, passing Resources, an
 * AnalyticsEventListener and a FlightUrlRepository. It returns the result unchanged. If the
 * factory method returns null, checkNotNull throws a NullPointerException, so callers can rely on
 * a non-null PlusGradeOptions.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.res.Resources;

import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.upgrade.FlightUrlRepository;

public abstract class PlusGradeProviderFactory implements Provider {
    public static PlusGradeOptions providePlusGradeProvider(PresenterFactory presenterFactory, Resources resources, AnalyticsEventListener analyticsEventListener, FlightUrlRepository flightUrlRepository) {
        return Preconditions.checkNotNull(presenterFactory.createPlusGradeViewModel(resources, analyticsEventListener, flightUrlRepository));
    }
}
