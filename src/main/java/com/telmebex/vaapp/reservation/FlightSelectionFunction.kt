/*
 * Toggles the selected flag of a flight id in the activity's setDefaultImpl map and pushes the new
 * state into the binding before refreshing it immediately.
 */
package com.telmebex.vaapp.reservation

import kotlin.jvm.internal.Lambda

internal class FlightSelectionFunction(
    private val connected: ReservationActivity.onConnected,
    private val impl: ReservationActivity.getDefaultImpl
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // The argument must be a String; anything else, null included, throws here.
        return (p1 as String).let { flightId ->
            val selected: Boolean = ReservationActivity.setInternalConnectionCallback(connected.onTransact)
                    .setDefaultImpl[flightId] ?: false
            // A missing entry counts as unselected, so the first call for a flight stores true.
            ReservationActivity.setInternalConnectionCallback(connected.onTransact)
                    .setDefaultImpl[flightId] = !selected
            (impl as ReservationActivity.getDefaultImpl.asBinder).onTransact.onTransact(!selected)
            (impl as ReservationActivity.getDefaultImpl.asBinder).onTransact.executePendingBindings()

        }
    }
}
