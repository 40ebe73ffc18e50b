/*
 * Pairs a record locator with a flight id as one immutable value.
 */
package com.raltevo.android.vhbuildertools.flightloading

data class LoadFlightsAction(
    val recordLocator: String,
    val flightId: String,
)
