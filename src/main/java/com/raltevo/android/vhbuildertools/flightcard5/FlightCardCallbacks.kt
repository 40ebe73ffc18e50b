/*
 * Declares the two actions a flight card reports back to its host: refresh and dismiss.
 */
package com.raltevo.android.vhbuildertools.flightcard5

interface FlightCardCallbacks {
    fun onRefresh()

    fun onDismiss()
}
