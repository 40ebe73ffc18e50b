/*
 * Finishes a caller-supplied OkHttpClient.Builder into an OkHttpClient through
 * NetworkModule.buildVelocityClient, adding a HostInterceptor and the AppConfigStore. It is the
 * only client factory here that takes configuration, and a null result throws a
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.interceptors.HostInterceptor;

import okhttp3.OkHttpClient;

public abstract class VelocityOkHttpClientFactory implements Provider {
    public static OkHttpClient provideVelocityOkHttpClient(NetworkModule networkModule, OkHttpClient.Builder builder, HostInterceptor hostInterceptor, AppConfigStore appConfigStore) {
        return Preconditions.checkNotNull(networkModule.buildVelocityClient(builder, hostInterceptor, appConfigStore));
    }
}
