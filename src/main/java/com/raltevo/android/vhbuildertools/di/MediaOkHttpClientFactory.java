/*
 * Turns an OkHttpClient.Builder supplied by the caller, plus an ImageRequestInterceptor, into a
 * finished OkHttpClient through NetworkModule.buildMediaClient. A null client throws a
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.interceptors.ImageRequestInterceptor;

import okhttp3.OkHttpClient;

public abstract class MediaOkHttpClientFactory implements Provider {
    public static OkHttpClient provideMediaOkHttpClient(NetworkModule networkModule, OkHttpClient.Builder builder, ImageRequestInterceptor imageRequestInterceptor) {
        return Preconditions.checkNotNull(networkModule.buildMediaClient(builder, imageRequestInterceptor));
    }
}
