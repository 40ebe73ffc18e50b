/*
 * Static factory that combines an ActionHandler and a StateHandler into an AdobeAnalyticsClient
 * through the module; a null result throws a NullPointerException instead of being returned.
 */
package com.raltevo.android.vhbuildertools.providers;

public abstract class CombinedDataProvider implements dagger.internal.Factory {
    public static com.raltevo.android.vhbuildertools.adobe.AdobeAnalyticsClient provideCombinedData(
            AnalyticsModule instance,
            com.raltevo.android.vhbuildertools.dispatch.ActionHandler actionHandler,
            com.raltevo.android.vhbuildertools.dispatch.StateHandler stateHandler) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdobeAnalyticsClient(actionHandler, stateHandler));
    }
}
