/*
 * A static setter writes the given listener straight into the activity's analyticsManager field
 * and replaces any earlier value; it makes no null check.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.screen.changeAppIcon.ChangeAppIconActivity;

/**
 * Static field setter for ChangeAppIconActivity, which gets the analytics listener and nothing else.
 */
public final class ChangeAppIconInjections {
    public static void setAnalyticsManager(ChangeAppIconActivity instance, AnalyticsEventListener value) { instance.analyticsManager = value; }
}
