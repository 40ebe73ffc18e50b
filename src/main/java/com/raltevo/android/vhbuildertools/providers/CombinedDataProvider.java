package com.raltevo.android.vhbuildertools.providers;

public final class CombinedDataProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Needs both the ActionHandler and the StateHandler, so those providers must be resolvable
     * before this one is called.
     */
    public static com.raltevo.android.vhbuildertools.adobe.AdobeAnalyticsClient provideCombinedData(
            AnalyticsModule instance,
            com.raltevo.android.vhbuildertools.dispatch.ActionHandler actionHandler,
            com.raltevo.android.vhbuildertools.dispatch.StateHandler stateHandler) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.f(actionHandler, stateHandler));
    }
}
