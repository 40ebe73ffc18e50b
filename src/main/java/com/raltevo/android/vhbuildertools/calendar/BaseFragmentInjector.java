/*
 * Writes the given analytics listener straight into a BaseRangeFragment's analyticsManager field,
 * so every subclass is served by this one setter; the value is stored as passed.
 */
package com.raltevo.android.vhbuildertools.calendar;

import com.raltevo.android.vhbuildertools.Rc.BaseRangeFragment;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;

/**
 * Static field setter for BaseRangeFragment's analytics listener, shared by the calendar, specials
 * filter and location input fragments.
 */
public final class BaseFragmentInjector {
    public static void injectAnalyticsManager(BaseRangeFragment instance, AnalyticsEventListener value) { instance.analyticsManager = value; }
}
