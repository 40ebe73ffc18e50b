/*
 * Makes a Retrofit from NavigationLinks and an OkHttpClient.Builder, rather than a built client,
 * through createRetrofitForPrimaryUrl. A null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class PrimaryRetrofitFactory implements Provider {
    public static Retrofit providePrimaryRetrofit(NetworkModule networkModule, NavigationLinks navigationLinks, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNull(networkModule.createRetrofitForPrimaryUrl(navigationLinks, builder));
    }
}
