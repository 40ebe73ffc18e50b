/*
 * Builds the AncillaryOffersService by giving ServiceModule the injected Retrofit instance;
 * checkNotNull turns a null module result into an immediate NullPointerException instead of a
 * later failure.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.ancillary.AncillaryOffersService;

import retrofit2.Retrofit;

public abstract class AncillaryOffersServiceFactory implements Provider {
    public static AncillaryOffersService provideAncillaryOffersService(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideAncillaryOffersService(retrofit));
    }
}
