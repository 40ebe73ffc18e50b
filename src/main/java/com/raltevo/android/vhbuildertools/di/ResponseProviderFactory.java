/*
 * Returns the ActionsBuilder that PresenterFactory.createStringPresenter makes from Resources, a
 * Context, an AnalyticsEventListener and a CustomTabsIntent. It is the only presenter factory here
 * that takes a Context alongside Resources. A null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;
import android.content.res.Resources;

import androidx.browser.customtabs.CustomTabsIntent;

import com.raltevo.android.vhbuildertools.upgrades.ActionsBuilder;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ResponseProviderFactory implements Provider {
    public static ActionsBuilder provideResponseProvider(PresenterFactory presenterFactory, Resources resources, Context context, AnalyticsEventListener analyticsEventListener, CustomTabsIntent customTabsIntent) {
        return Preconditions.checkNotNull(presenterFactory.createStringPresenter(resources, context, analyticsEventListener, customTabsIntent));
    }
}
