/*
 * A single void method that takes the edit activity itself, so its implementation sets the
 * activity's dependencies on that instance rather than returning them.
 */
package com.raltevo.android.vhbuildertools.passenger;

import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditActivity;

/**
 * The activity component's injection of the passenger edit screen, through which its base
 * (PassengerEditActivityBase) injects it once a context is available.
 */
public interface PassengerEditActivityInjector {
    void inject(PassengerEditActivity passengerEditActivity);
}
