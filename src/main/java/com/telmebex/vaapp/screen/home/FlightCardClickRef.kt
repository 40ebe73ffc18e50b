/*
 * Adapts a FlightCardViewModel into a callback that forwards each FlightDetailsAction to its
 * onFlightCardUiEvent handler.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightcard4.FlightCardViewModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetailsAction

internal class FlightCardClickRef(private val vm: FlightCardViewModel) : (FlightDetailsAction) -> Unit {
    override fun invoke(p: FlightDetailsAction) = vm.onFlightCardUiEvent(p)
}
