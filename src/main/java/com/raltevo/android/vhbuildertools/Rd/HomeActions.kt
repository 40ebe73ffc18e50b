/*
 * Callbacks that a home screen invokes for its user interactions.
 */
package com.raltevo.android.vhbuildertools.Rd

import com.raltevo.android.vhbuildertools.flightdetails3.FlightData

interface HomeActions {
    fun onLoginClicked()
    fun onSignUpClicked()
    fun onLinkClicked(link: String)
    fun onFlightClicked(flightIdentifier: FlightData.FlightIdentifier)
    fun onRefresh()
}
