/*
 * Callback over a flight value: invoke forwards to onFlightChecked, which triggers the screen's
 * in-app review only when a.b returns true.
 */
package com.telmebex.vaapp.legacy.screens.reservationdetails

import com.raltevo.android.vhbuildertools.bd.e
import com.raltevo.android.vhbuildertools.qc.a

internal class FlightCheckAction(
    private val activity: ReservationActivity
) : Function1<e, Unit> {
    fun onFlightChecked(flight: e) {
        if (a.b(flight)) {
            activity.triggerInAppReview()
        }
    }

    override fun invoke(flight: e) {
        onFlightChecked(flight)
    }
}
