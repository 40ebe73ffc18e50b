/*
 * Groups a record locator and flight id with a list of PassengerWithInclusions.
 */
package com.raltevo.android.vhbuildertools.flightloading

import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions

data class LoadPassengersResult(
    val recordLocator: String,
    val flightId: String,
    val passengers: List<PassengerWithInclusions>
)
