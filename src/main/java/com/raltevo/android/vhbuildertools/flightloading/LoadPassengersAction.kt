/*
 * Pairs a record locator with a flight id, the same shape as LoadFlightsAction.
 */
package com.raltevo.android.vhbuildertools.flightloading

data class LoadPassengersAction(
    val recordLocator: String,
    val flightId: String,
)
