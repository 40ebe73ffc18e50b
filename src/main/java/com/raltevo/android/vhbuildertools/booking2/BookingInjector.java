/*
 * Assigns the given analytics listener straight to a RetrieveBookingActivity's analyticsManager
 * field, replacing whatever it held; the value is stored exactly as passed.
 */
package com.raltevo.android.vhbuildertools.booking2;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.screen.retrieveBooking.RetrieveBookingActivity;

/**
 * Static field setter for RetrieveBookingActivity, which gets the analytics listener and nothing else.
 */
public final class BookingInjector {
    public static void inject(RetrieveBookingActivity instance, AnalyticsEventListener value) { instance.analyticsManager = value; }
}
