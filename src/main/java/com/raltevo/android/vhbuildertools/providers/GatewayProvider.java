package com.raltevo.android.vhbuildertools.providers;

public final class GatewayProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Builds an AnalyticsEventHandler from a RemoteLogger, so the logging graph must supply that
     * logger.
     */
    public static com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler provideGateway(
            AnalyticsModule instance,
            com.raltevo.android.vhbuildertools.remotelog.RemoteLogger remoteLogger) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.j(remoteLogger));
    }
}
