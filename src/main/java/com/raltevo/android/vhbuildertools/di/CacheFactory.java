/*
 * Gets an AuthClientConfigs for the given Context from AppModule.provideAuthClientConfigs. Because
 * of checkNotNull, a null result surfaces as a NullPointerException rather than a null value.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class CacheFactory implements Provider {
    public static AuthClientConfigs provideCache(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(appModule.provideAuthClientConfigs(context));
    }
}
