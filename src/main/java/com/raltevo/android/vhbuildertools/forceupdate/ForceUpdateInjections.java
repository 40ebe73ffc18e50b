package com.raltevo.android.vhbuildertools.forceupdate;

import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity;

/**
 * Static field setters for ForceUpdateActivity; each writes one field directly.
 */
public final class ForceUpdateInjections {

    /** The component hands the analytics listener in under its provider's name. */
    public static void setDate(ForceUpdateActivity target, AnalyticsEventListener analyticsManager) {
        target.analyticsManager = analyticsManager;
    }

    public static void setUrlConfig(ForceUpdateActivity target, NavigationLinks urlConfig) {
        target.urlConfig = urlConfig;
    }
}
