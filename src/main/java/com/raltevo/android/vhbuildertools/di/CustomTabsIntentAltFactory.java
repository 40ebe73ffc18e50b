/*
 * Returns the CustomTabsIntent built by AppModule.provideBrowserCustomTabsIntent, one of two such
 * bindings alongside CustomTabsIntentFactory, which calls provideCustomTabsIntent instead; null
 * results throw.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class CustomTabsIntentAltFactory implements Provider {
    public static CustomTabsIntent provideCustomTabsIntentAlt(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideBrowserCustomTabsIntent(context));
    }
}
