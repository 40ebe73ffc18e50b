/*
 * Builds an OkHttpClient.Builder from a PlusGradeInterceptor and an HttpLoggingInterceptor by
 * calling NetworkModule.buildPlusGradeClientBuilder. This method takes no ApiKeyInterceptor or
 * ClientInfoInterceptor, and a null builder throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.interceptors.PlusGradeInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public abstract class PlusGradeOkHttpBuilderFactory implements Provider {
    public static OkHttpClient.Builder providePlusGradeOkHttpBuilder(NetworkModule networkModule, PlusGradeInterceptor plusGradeInterceptor, HttpLoggingInterceptor httpLoggingInterceptor) {
        return Preconditions.checkNotNull(networkModule.buildPlusGradeClientBuilder(plusGradeInterceptor, httpLoggingInterceptor));
    }
}
