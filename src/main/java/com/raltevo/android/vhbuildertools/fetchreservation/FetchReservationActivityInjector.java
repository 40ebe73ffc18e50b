/*
 * Calling inject fills the activity's injected fields; until the component's implementation runs,
 * those fields hold their defaults.
 */
package com.raltevo.android.vhbuildertools.fetchreservation;

import com.telmebex.vaapp.reservation.FetchReservationActivity;

/**
 * Injection contract for FetchReservationActivity, which the activity component implements
 * (its inject(FetchReservationActivity)).
 */
public interface FetchReservationActivityInjector {
    void inject(FetchReservationActivity fetchReservationActivity);
}
