/*
 * A one-method Java interface that Kotlin or Java components can implement; the activity type it
 * accepts is fixed, not generic.
 */
package com.raltevo.android.vhbuildertools.retrievebooking;

import com.telmebex.vaapp.screen.retrieveBooking.RetrieveBookingActivity;

/**
 * Injection contract for RetrieveBookingActivity, which the activity component implements.
 */
public interface RetrieveBookingInjector {
    void inject(RetrieveBookingActivity retrieveBookingActivity);
}
