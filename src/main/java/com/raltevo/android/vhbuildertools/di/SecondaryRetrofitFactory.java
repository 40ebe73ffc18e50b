/*
 * Makes a Retrofit from NavigationLinks and an OkHttpClient.Builder through
 * createRetrofitForSecondaryUrl. The builder input lets the module shape the client per Retrofit,
 * and a null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class SecondaryRetrofitFactory implements Provider {
    public static Retrofit provideSecondaryRetrofit(NetworkModule networkModule, NavigationLinks navigationLinks, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNull(networkModule.createRetrofitForSecondaryUrl(navigationLinks, builder));
    }
}
