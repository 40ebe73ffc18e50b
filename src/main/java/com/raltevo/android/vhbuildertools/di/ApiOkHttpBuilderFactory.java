package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;

import okhttp3.OkHttpClient;

/**
 * Creates a client builder holding the API key interceptor, for later factories to finish.
 */
public final class ApiOkHttpBuilderFactory implements Provider2 {
    public static OkHttpClient.Builder provideApiOkHttpBuilder(NetworkModule networkModule, ApiKeyInterceptor apiKeyInterceptor) {
        return Preconditions.checkNotNull(networkModule.createApiClientBuilder(apiKeyInterceptor));
    }
}
