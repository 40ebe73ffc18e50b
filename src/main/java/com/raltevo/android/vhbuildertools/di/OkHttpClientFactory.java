/*
 * Finishes a caller-supplied OkHttpClient.Builder into an OkHttpClient, together with an
 * ApiKeyInterceptor, through NetworkModule.buildApiClient. A null result throws a
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;

import okhttp3.OkHttpClient;

public abstract class OkHttpClientFactory implements Provider {
    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, OkHttpClient.Builder builder, ApiKeyInterceptor apiKeyInterceptor) {
        return Preconditions.checkNotNull(networkModule.buildApiClient(builder, apiKeyInterceptor));
    }
}
