/*
 * Both setters overwrite a public field of the given activity with no check, so a null argument is
 * stored as it is and a later call replaces an earlier value.
 */
package com.raltevo.android.vhbuildertools.forceupdate;

import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity;

/**
 * Static field setters for ForceUpdateActivity; each writes one field directly.
 */
public final class ForceUpdateInjections {

    /** The component hands in its analytics listener. */
    public static void setAnalyticsManager(ForceUpdateActivity target, AnalyticsEventListener analyticsManager) {
        target.analyticsManager = analyticsManager;
    }

    /**
     * Same direct write as setAnalyticsManager, for the NavigationLinks field.
     */
    public static void setUrlConfig(ForceUpdateActivity target, NavigationLinks urlConfig) {
        target.urlConfig = urlConfig;
    }
}
