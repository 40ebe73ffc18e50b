package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;

import okhttp3.OkHttpClient;

/**
 * The alternate API client builder, also given the API key interceptor, kept apart from the plain
 * one.
 */
public final class ApiOkHttpBuilderJsonFactory implements Provider2 {
    public static OkHttpClient.Builder provideJsonOkHttpBuilder(NetworkModule networkModule, ApiKeyInterceptor apiKeyInterceptor) {
        return Preconditions.checkNotNull(networkModule.createApiClientBuilderAlt(apiKeyInterceptor));
    }
}
