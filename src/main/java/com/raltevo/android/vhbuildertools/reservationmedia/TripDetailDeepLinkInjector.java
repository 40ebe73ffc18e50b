/*
 * Declares one method, through which the implementing component fills the dependencies of the
 * given activity.
 */
package com.raltevo.android.vhbuildertools.reservationmedia;

import com.telmebex.vaapp.legacy.screens.reservationdeeplink.TripDetailDeepLinkActivity;

/**
 * Injection contract for TripDetailDeepLinkActivity, which the activity component implements.
 */
public interface TripDetailDeepLinkInjector {
    void inject(TripDetailDeepLinkActivity tripDetailDeepLinkActivity);
}
