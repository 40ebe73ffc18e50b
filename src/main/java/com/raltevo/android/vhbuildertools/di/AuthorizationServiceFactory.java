/*
 * Gets an AppAuth AuthorizationService for the given Context from AppModule and returns it. A null
 * from the module becomes a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class AuthorizationServiceFactory implements Provider {
    public static net.openid.appauth.AuthorizationService provideAuthorizationService(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(appModule.provideAuthorizationService(context));
    }
}
