package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

/**
 * Supplies AuthClientConfigs built by the app module from the given Context.
 */
public final class CacheFactory implements Provider2 {
    public static AuthClientConfigs provideCache(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(appModule.provideAuthClientConfigs(context));
    }
}
