package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

/**
 * Provides the AppAuth authorization service built by the app module from the given Context.
 */
public final class AuthorizationServiceFactory implements Provider2 {
    public static net.openid.appauth.f provideAuthorizationService(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(appModule.provideAuthorizationService(context));
    }
}
