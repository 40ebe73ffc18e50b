/*
 * Produces an OkHttpClient.Builder from a ClientInfoInterceptor, an ApiKeyInterceptor and an
 * HttpLoggingInterceptor by delegating to NetworkModule.buildAppClientBuilder.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.interceptors.ApiKeyInterceptor;
import com.raltevo.android.vhbuildertools.interceptors.ClientInfoInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class OkHttpBuilderWithLoggingFactory implements Provider {
    /**
     * The logging input has the same type that LoggingInterceptorFactory returns. If the module
     * yields null, checkNotNull throws a NullPointerException.
     */
    public static OkHttpClient.Builder provideOkHttpBuilderWithLogging(NetworkModule networkModule, ClientInfoInterceptor clientInfoInterceptor, ApiKeyInterceptor apiKeyInterceptor, HttpLoggingInterceptor httpLoggingInterceptor) {
        return Preconditions.checkNotNull(networkModule.buildAppClientBuilder(clientInfoInterceptor, apiKeyInterceptor, httpLoggingInterceptor));
    }
}
