/*
 * Six static setters, each assigning one dependency straight to a field of the given
 * NavigationActivity. Each setter touches a different field, so call order does not matter, and
 * nulls are stored unchecked. Several fields are named differently from their setters.
 */
package com.raltevo.android.vhbuildertools.navigation;

import androidx.browser.customtabs.CustomTabsIntent;

import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager;
import com.raltevo.android.vhbuildertools.metadata.AppMetadata;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences;
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity;

/**
 * Static field setters for NavigationActivity's own fields; each writes one field directly, under
 * the name the component calls it by.
 */
public final class NavigationInjections {

    /**
     * Receives a finished CustomTabsIntent and keeps it in customTabsIntent.
     */
    public static void setCustomTabsIntentBuilder(NavigationActivity target, CustomTabsIntent customTabsIntent) {
        target.customTabsIntent = customTabsIntent;
    }

    /**
     * The AppMetadata is kept in the field appServices.
     */
    public static void setAppMetadata(NavigationActivity target, AppMetadata appMetadata) {
        target.appServices = appMetadata;
    }

    public static void setFeatureToggleService(NavigationActivity target, FeatureToggleService featureToggleService) {
        target.featureToggleService = featureToggleService;
    }

    public static void setBagTrackingGate(NavigationActivity target, BagTrackingGate bagTrackingGate) {
        target.bagTrackingGate = bagTrackingGate;
    }

    /**
     * The manager is kept in flightReadinessToolUtil.
     */
    public static void setFlightReadinessToolManager(NavigationActivity target, FlightReadinessToolManager flightReadinessToolManager) {
        target.flightReadinessToolUtil = flightReadinessToolManager;
    }

    /**
     * Stores only the nested StatusPreferences type, in profileStatus.
     */
    public static void setStatusPreferences(NavigationActivity target, ProfilePreferences.StatusPreferences statusPreferences) {
        target.profileStatus = statusPreferences;
    }
}
