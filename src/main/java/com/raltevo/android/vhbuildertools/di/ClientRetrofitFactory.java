/*
 * Makes a Retrofit from NavigationLinks and an already built OkHttpClient through
 * createRetrofitWithClient. The builder-based Retrofit factories take an OkHttpClient.Builder
 * instead; a null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ClientRetrofitFactory implements Provider {
    public static Retrofit provideClientRetrofit(NetworkModule networkModule, NavigationLinks navigationLinks, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNull(networkModule.createRetrofitWithClient(navigationLinks, okHttpClient));
    }
}
