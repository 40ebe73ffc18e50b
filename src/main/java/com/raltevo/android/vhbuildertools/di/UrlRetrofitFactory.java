/*
 * Makes a Retrofit from NavigationLinks and an already built OkHttpClient through
 * createRetrofitForQuinaryUrl. Like ClientRetrofitFactory, it takes a finished client rather than
 * a builder; a null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class UrlRetrofitFactory implements Provider {
    public static Retrofit provideUrlRetrofit(NetworkModule networkModule, NavigationLinks navigationLinks, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(networkModule.createRetrofitForQuinaryUrl(navigationLinks, okHttpClient));
    }
}
