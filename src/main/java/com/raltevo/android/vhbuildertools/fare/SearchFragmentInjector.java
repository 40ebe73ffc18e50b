/*
 * Each method assigns one field of the passed fragment directly, with no check, so those fields
 * must be public and a null argument is stored as given.
 */
package com.raltevo.android.vhbuildertools.fare;

import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.legacy.screens.specials.SearchFragment;

/**
 * Static field setters for the specials SearchFragment's config and analytics listener.
 */
public final class SearchFragmentInjector {
    public static void injectConfig(SearchFragment instance, AppConfigStore value) { instance.config = value; }
    public static void injectAnalyticsManager(SearchFragment instance, AnalyticsEventListener value) { instance.analyticsManager = value; }
}
