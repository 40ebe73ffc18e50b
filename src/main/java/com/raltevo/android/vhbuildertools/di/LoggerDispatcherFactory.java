/*
 * Produces FeatureFlagService2 by handing a CoroutineDispatcher and RemoteLogger to
 * ServiceModule.provideFeatureFlagService; FlightReadinessToolFactory takes this type as input,
 * and a null result throws NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import kotlinx.coroutines.CoroutineDispatcher;
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;

public abstract class LoggerDispatcherFactory implements Provider {
    public static FeatureFlagService2 provideLoggerDispatcher(ServiceModule instance, CoroutineDispatcher ioDispatcher, RemoteLogger logger) {
        return Preconditions.checkNotNull(instance.provideFeatureFlagService(ioDispatcher, logger));
    }
}
