/*
 * Each static method assigns one value to one HomeView field and returns nothing. None checks for
 * null or for an earlier value, so a later call replaces an earlier one. Several method names
 * differ from the field they set, so when renaming either one, search by the field.
 */
package com.raltevo.android.vhbuildertools.home;

import com.raltevo.android.vhbuildertools.actionsheet.ActionSheetFragment;
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.inflightnetwork.InFlightNetworkModalBottomSheet;
import com.raltevo.android.vhbuildertools.upgrades.BookingUpgradeProvider;
import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker;
import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions;
import com.telmebex.vaapp.screen.home.HomeView;

/**
 * Static field setters for the Home tab fragment's injected fields; each writes one field, under
 * the name the fragment component calls it by.
 */
public final class HomeViewInjector {
    /**
     * Sets flightUpgradeBottomSheetProvider, not a field named after PlusGradeOptions.
     */
    public static void injectPlusGradeOptions(HomeView instance, PlusGradeOptions value) { instance.flightUpgradeBottomSheetProvider = value; }
    public static void injectAnalyticsManager(HomeView instance, AnalyticsEventListener value) { instance.analyticsManager = value; }
    /**
     * Puts the BookingUpgradeProvider into flightUpgradeProvider.
     */
    public static void injectBookingUpgradeProvider(HomeView instance, BookingUpgradeProvider value) { instance.flightUpgradeProvider = value; }
    /**
     * Puts the ActionSheetFragment into flightUpgradeActionSheet.
     */
    public static void injectActionSheet(HomeView instance, ActionSheetFragment value) { instance.flightUpgradeActionSheet = value; }
    public static void injectConfig(HomeView instance, AppConfigStore value) { instance.config = value; }
    public static void injectUrlConfig(HomeView instance, NavigationLinks value) { instance.urlConfig = value; }
    public static void injectInFlightNetworkModalBottomSheet(HomeView instance, InFlightNetworkModalBottomSheet value) { instance.inFlightNetworkModalBottomSheet = value; }
    /**
     * Puts the BagTrackingGate into developmentFlagService.
     */
    public static void injectBagTrackingGate(HomeView instance, BagTrackingGate value) { instance.developmentFlagService = value; }
    /**
     * Puts the EligibilityChecker into staffPriorityBottomSheetProvider.
     */
    public static void injectEligibilityChecker(HomeView instance, EligibilityChecker value) { instance.staffPriorityBottomSheetProvider = value; }
}
