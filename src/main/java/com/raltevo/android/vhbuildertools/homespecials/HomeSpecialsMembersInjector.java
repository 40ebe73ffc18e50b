/*
 * Assigns HomeSpecialsViewModel's two fields after it has been built. Each call overwrites one
 * field, and the two calls can run in either order.
 */
package com.raltevo.android.vhbuildertools.homespecials;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;

/**
 * Static field setters for HomeSpecialsViewModel's two lateinit fields, which the view model
 * component calls after constructing it.
 */
public final class HomeSpecialsMembersInjector {
    /**
     * The interactor goes into homeSpecialsComponentInteractor.
     */
    public static void injectInteractor(HomeSpecialsViewModel instance, HomeSpecialsInteractor value) { instance.homeSpecialsComponentInteractor = value; }
    /**
     * The analytics listener goes into analyticsManager.
     */
    public static void injectAnalyticsManager(HomeSpecialsViewModel instance, AnalyticsEventListener value) { instance.analyticsManager = value; }
}
