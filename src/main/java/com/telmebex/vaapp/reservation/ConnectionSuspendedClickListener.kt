/*
 * Forwards any click to ReservationActivity.onConnectionSuspended with the captured
 * connected.onTransact, ignoring the clicked view.
 */
package com.telmebex.vaapp.reservation

import android.view.View

internal class ConnectionSuspendedClickListener(
    private val connected: ReservationActivity.onConnected
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ReservationActivity.onConnectionSuspended(connected.onTransact)
    }
}
