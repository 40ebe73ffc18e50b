/*
 * Returns the OkHttpClient.Builder that NetworkModule.createApiClientBuilder makes from the
 * ApiKeyInterceptor. A null builder is never passed on: checkNotNull throws a NullPointerException
 * instead.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;

import okhttp3.OkHttpClient;

public abstract class ApiOkHttpBuilderFactory implements Provider {
    public static OkHttpClient.Builder provideApiOkHttpBuilder(NetworkModule networkModule, ApiKeyInterceptor apiKeyInterceptor) {
        return Preconditions.checkNotNull(networkModule.createApiClientBuilder(apiKeyInterceptor));
    }
}
