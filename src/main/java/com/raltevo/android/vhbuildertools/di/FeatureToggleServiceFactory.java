/*
 * Creates the FeatureToggleService from Retrofit, RemoteLogger and Context via ServiceModule;
 * DevelopmentFlagFactory and FeatureMetadataFactory take this service as input, so it must resolve
 * before them, and a null result throws NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;

import retrofit2.Retrofit;

public abstract class FeatureToggleServiceFactory implements Provider {
    public static FeatureToggleService provideFeatureToggleService(ServiceModule instance, Retrofit retrofit, RemoteLogger logger, Context context) {
        return Preconditions.checkNotNull(instance.provideFeatureToggleService(retrofit, logger, context));
    }
}
