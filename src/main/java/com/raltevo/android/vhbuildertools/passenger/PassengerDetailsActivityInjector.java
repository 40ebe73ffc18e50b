/*
 * A one-method contract: inject takes the activity and returns nothing, so whatever implements it
 * fills the activity's fields in place.
 */
package com.raltevo.android.vhbuildertools.passenger;

import com.telmebex.vaapp.legacy.screens.passenger.PassengerDetailsActivity;

/**
 * Injection contract for PassengerDetailsActivity, which its base asks the activity component for.
 */
public interface PassengerDetailsActivityInjector {
    void inject(PassengerDetailsActivity passengerDetailsActivity);
}
