/*
 * Supplies the native auth manager by forwarding an AppAuth AuthorizationService, the config
 * store, the navigation links, the context, the cookie manager, the connectivity manager, a custom
 * tabs intent and the remote logger to ServiceModule.provideNativeAuthService. The result is
 * returned only if it is non-null, and checkNotNullFromProvides throws otherwise.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.CookieManager;

import androidx.browser.customtabs.CustomTabsIntent;

import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager;

public abstract class NativeAuthServiceProvider implements dagger.internal.Factory {

    /**
     * All collaborators arrive as parameters, including platform objects such as CookieManager and
     * ConnectivityManager. This method does not look any of them up itself.
     */
    public static AuthManager provide(
            ServiceModule instance,
            net.openid.appauth.AuthorizationService authService,
            AppConfigStore config,
            NavigationLinks urlConfig,
            Context context,
            CookieManager cookieManager,
            ConnectivityManager connectivityManager,
            CustomTabsIntent customTabsIntent,
            RemoteLogger remoteLogger
    ) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNativeAuthService(
                authService,
                config,
                urlConfig,
                context,
                cookieManager,
                connectivityManager,
                customTabsIntent,
                remoteLogger
        ));
    }
}
