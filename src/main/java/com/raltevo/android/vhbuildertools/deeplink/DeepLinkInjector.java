/*
 * Writes the gate straight into the activity's bagTrackingGate field, which must be reachable from
 * this package. There is no null check, so a null gate is stored as given.
 */
package com.raltevo.android.vhbuildertools.deeplink;

import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.telmebex.vaapp.legacy.screens.reservationdeeplink.TripDetailDeepLinkActivity;

/**
 * Static field setter for TripDetailDeepLinkActivity's own field, which the activity component calls
 * after the BaseActivity fields.
 */
public final class DeepLinkInjector {
    public static void inject(TripDetailDeepLinkActivity instance, BagTrackingGate value) { instance.bagTrackingGate = value; }
}
