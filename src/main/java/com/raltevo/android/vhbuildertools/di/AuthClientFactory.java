/*
 * Supplies the AuthService binding: the static method forwards the Context and AuthClientConfigs
 * to AppModule.provideAppAuthManager and fails fast with a NullPointerException if that call
 * returns null.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.service.AuthService;
import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class AuthClientFactory implements Provider {
    public static AuthService provideAuthClient(AppModule instance, Context context, AuthClientConfigs authClientConfigs) {
        return Preconditions.checkNotNull(instance.provideAppAuthManager(context, authClientConfigs));
    }
}
