/*
 * Six static setters each write one value straight into a field of the activity and overwrite what
 * was there; none checks for null or creates anything, and the order of calls does not matter
 * because every setter touches a different field.
 */
package com.raltevo.android.vhbuildertools.injection;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.raltevo.android.vhbuildertools.inflightnetwork.InFlightNetworkModalBottomSheet;
import com.raltevo.android.vhbuildertools.upgrades.ActionsBuilder;
import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker;
import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions;
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity;

/**
 * Static field setters for JourneyDetailsActivity's own fields, which the activity component calls after
 * the BaseActivity fields; its view model factory is the one the activity component builds.
 */
public final class JourneyDetailsInjections {
    /**
     * Setter names follow the value's type while the field names differ: PlusGradeOptions goes
     * into flightUpgradeBottomSheetProvider, ActionsBuilder into manageBookingBottomSheetProvider,
     * and EligibilityChecker into staffPriorityBottomSheetProvider.
     */
    public static void setPlusGradeOptions(JourneyDetailsActivity instance, PlusGradeOptions value) { instance.flightUpgradeBottomSheetProvider = value; }
    public static void setViewModelFactory(JourneyDetailsActivity instance, ViewModelProvider.Factory value) { instance.factory = value; }
    public static void setActionsBuilder(JourneyDetailsActivity instance, ActionsBuilder value) { instance.manageBookingBottomSheetProvider = value; }
    public static void setEligibilityChecker(JourneyDetailsActivity instance, EligibilityChecker value) { instance.staffPriorityBottomSheetProvider = value; }
    public static void setInFlightNetworkModalBottomSheet(JourneyDetailsActivity instance, InFlightNetworkModalBottomSheet value) { instance.inFlightNetworkModalBottomSheet = value; }
    public static void setBagTrackingGate(JourneyDetailsActivity instance, BagTrackingGate value) { instance.bagTrackingGate = value; }
}
