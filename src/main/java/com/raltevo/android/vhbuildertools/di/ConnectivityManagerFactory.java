package com.raltevo.android.vhbuildertools.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

/**
 * Supplies the ConnectivityManager taken from the given Context by the app module.
 */
public final class ConnectivityManagerFactory implements Provider2 {
    public static ConnectivityManager provideConnectivityManager(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(appModule.provideConnectivityManager(context));
    }
}
