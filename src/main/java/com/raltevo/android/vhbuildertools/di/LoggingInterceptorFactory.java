/*
 * Returns the HttpLoggingInterceptor made by NetworkModule.createLoggingInterceptor, with no
 * inputs. Its type is the logging input that several builder factories in this package take.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class LoggingInterceptorFactory implements Provider {
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule networkModule) {
        return Preconditions.checkNotNull(networkModule.createLoggingInterceptor());
    }
}
