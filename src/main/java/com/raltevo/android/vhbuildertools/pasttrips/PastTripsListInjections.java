/*
 * The single static method writes the listener straight into the view's analyticsManager field and
 * returns nothing. The class holds no state, and the setter checks neither argument.
 */
package com.raltevo.android.vhbuildertools.pasttrips;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView;

/**
 * Static field setter for the past trips screen, which gets the analytics listener and nothing else.
 */
public final class PastTripsListInjections {
    public static void setAnalyticsManager(PastTripsListView instance, AnalyticsEventListener value) { instance.analyticsManager = value; }
}
