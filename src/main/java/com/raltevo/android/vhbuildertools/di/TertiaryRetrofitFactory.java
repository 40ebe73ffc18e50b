package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit for the tertiary URL from the navigation links and a client builder.
 */
public final class TertiaryRetrofitFactory implements Provider2 {
    public static Retrofit provideTertiaryRetrofit(NetworkModule networkModule, NavigationLinks navigationLinks, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNull(networkModule.createRetrofitForTertiaryUrl(navigationLinks, builder));
    }
}
