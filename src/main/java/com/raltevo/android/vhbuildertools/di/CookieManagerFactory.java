/*
 * Returns the WebView CookieManager that AppModule.provideCookieManager supplies, with no
 * arguments. A null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class CookieManagerFactory implements Provider {
    public static CookieManager provideCookieManager(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideCookieManager());
    }
}
