package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the shared HTTP logging interceptor that the builder factories here take in.
 */
public final class LoggingInterceptorFactory implements Provider2 {
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule networkModule) {
        return Preconditions.checkNotNull(networkModule.createLoggingInterceptor());
    }
}
