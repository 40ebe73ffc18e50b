package com.raltevo.android.vhbuildertools.di;

import android.webkit.CookieManager;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

/**
 * Supplies the WebView CookieManager from the app module, with no inputs needed.
 */
public final class CookieManagerFactory implements Provider2 {
    public static CookieManager provideCookieManager(AppModule appModule) {
        return Preconditions.checkNotNull(appModule.provideCookieManager());
    }
}
