/*
 * Returns the CustomTabsIntent from AppModule.provideCustomTabsIntent for the given Context;
 * CustomTabsIntentAltFactory supplies the other variant, and a null here throws
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class CustomTabsIntentFactory implements Provider {
    public static CustomTabsIntent provideCustomTabsIntent(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideCustomTabsIntent(context));
    }
}
