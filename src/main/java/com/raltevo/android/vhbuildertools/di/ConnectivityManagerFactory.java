/*
 * Obtains the Android ConnectivityManager for the given Context through AppModule and returns it.
 * A null from the module is turned into a NullPointerException by checkNotNull.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ConnectivityManagerFactory implements Provider {
    public static ConnectivityManager provideConnectivityManager(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(appModule.provideConnectivityManager(context));
    }
}
