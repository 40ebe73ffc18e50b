/*
 * Each of the four setters assigns one value to one field of the given MoreFragment and returns
 * nothing. They share no state and do not depend on one another, so their order does not matter.
 * None checks either argument before assigning, and a second call replaces the value set by the
 * first.
 */
package com.raltevo.android.vhbuildertools.presentation;

import androidx.browser.customtabs.CustomTabsIntent;

import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.legacy.screens.more.MoreFragment;

/**
 * Static field setters for the More tab fragment's injected fields, which the fragment component
 * calls when the fragment attaches.
 */
public final class MoreFragmentInjector {
    public static void injectUrlConfig(MoreFragment instance, NavigationLinks value) { instance.urlConfig = value; }
    public static void injectCustomTabsIntent(MoreFragment instance, CustomTabsIntent value) { instance.customTabsIntent = value; }
    public static void injectAnalyticsManager(MoreFragment instance, AnalyticsEventListener value) { instance.analyticsManager = value; }
    public static void injectFlightReadinessToolUtil(MoreFragment instance, FlightReadinessToolManager value) { instance.flightReadinessToolUtil = value; }
}
