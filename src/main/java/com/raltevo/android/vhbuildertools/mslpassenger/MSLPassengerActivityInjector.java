/*
 * One inject method, supplied by the activity component, that fills MSLPassengerActivity's
 * injected members in place.
 */
package com.raltevo.android.vhbuildertools.mslpassenger;

import com.telmebex.vaapp.legacy.screens.msl.passenger.MSLPassengerActivity;

/**
 * Injection contract for MSLPassengerActivity: the activity component implements it, and the activity's base
 * asks it to inject the activity once its context is available.
 */
public interface MSLPassengerActivityInjector {
    void inject(MSLPassengerActivity activity);
}
