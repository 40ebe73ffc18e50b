/*
 * Assembles an OkHttpClient.Builder by passing a ClientInfoInterceptor, an AuthInterceptor, a
 * TokenAuthenticator, an HttpLoggingInterceptor and the LoginManager to
 * NetworkModule.buildAuthClientBuilder.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.interceptors.AuthInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.ClientInfoInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.TokenAuthenticator;
import com.raltevo.android.vhbuildertools.login4.LoginManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LoginOkHttpBuilderFactory implements Provider {
    /**
     * The combining of these five collaborators happens entirely inside buildAuthClientBuilder.
     * This method only forwards them and throws a NullPointerException if no builder comes back.
     */
    public static OkHttpClient.Builder provideLoginOkHttpBuilder(NetworkModule networkModule, ClientInfoInterceptor clientInfoInterceptor, AuthInterceptor authInterceptor, TokenAuthenticator tokenAuthenticator, HttpLoggingInterceptor httpLoggingInterceptor, LoginManager loginManager) {
        return Preconditions.checkNotNull(networkModule.buildAuthClientBuilder(clientInfoInterceptor, authInterceptor, tokenAuthenticator, httpLoggingInterceptor, loginManager));
    }
}
