package com.raltevo.android.vhbuildertools.flightsearch;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;

/**
 * The flight search's analytics. The component builds it over the app's analytics listener and hands it to the
 * flight search's view model.
 */
public final class SearchAnalytics {
    public final AnalyticsEventListener analyticsManager;

    public SearchAnalytics(AnalyticsEventListener analyticsManager) {
        this.analyticsManager = analyticsManager;
    }
}
