/*
 * A one-method contract that ties the passenger selection activity to the component that injects
 * it.
 */
package com.raltevo.android.vhbuildertools.bagtracking;

import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionActivity;

/**
 * The activity component's injection of the bag-tracking passenger selection, through which its base
 * (BagTrackingHiltBase) injects it once a context is available.
 */
public interface BagTrackingComponent {
    /**
     * Takes the activity itself; the implementation fills its fields.
     */
    void inject(BagTrackingPassengerSelectionActivity bagTrackingPassengerSelectionActivity);
}
