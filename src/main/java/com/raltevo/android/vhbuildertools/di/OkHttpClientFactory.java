package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;

import okhttp3.OkHttpClient;

/**
 * Turns a prepared builder into the API client, adding the API key interceptor in the module.
 */
public final class OkHttpClientFactory implements Provider2 {
    /**
     * A null client from the module raises at this point, not at first use.
     */
    public static OkHttpClient provideOkHttpClient(NetworkModule networkModule, OkHttpClient.Builder builder, ApiKeyInterceptor apiKeyInterceptor) {
        return Preconditions.checkNotNull(networkModule.buildApiClient(builder, apiKeyInterceptor));
    }
}
