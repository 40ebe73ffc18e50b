/*
 * Static factory that turns the logger-package RemoteLogger into an AnalyticsEventHandler through
 * the module; that type differs from the logging-package RemoteLogger that
 * LinkedRepositoryProvider builds.
 */
package com.raltevo.android.vhbuildertools.providers;

public abstract class GatewayProvider implements dagger.internal.Factory {
    public static com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler provideGateway(
            AnalyticsModule instance,
            com.raltevo.android.vhbuildertools.logger.RemoteLogger remoteLogger) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoggerEventHandler(remoteLogger));
    }
}
