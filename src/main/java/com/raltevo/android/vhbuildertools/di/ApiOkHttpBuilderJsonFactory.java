/*
 * Returns the OkHttpClient.Builder from NetworkModule.createApiClientBuilderAlt. This is a
 * separate module method from createApiClientBuilder, though it takes the same ApiKeyInterceptor;
 * a null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;

import okhttp3.OkHttpClient;

public abstract class ApiOkHttpBuilderJsonFactory implements Provider {
    public static OkHttpClient.Builder provideJsonOkHttpBuilder(NetworkModule networkModule, ApiKeyInterceptor apiKeyInterceptor) {
        return Preconditions.checkNotNull(networkModule.createApiClientBuilderAlt(apiKeyInterceptor));
    }
}
