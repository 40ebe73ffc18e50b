/*
 * Adapts the view model's flight-card click handler into a Function1 value, so each
 * JourneyDetailsEvent is forwarded unchanged and the Unit result is implicit.
 */
package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent

/**
 * Callable reference equivalent for function:
 * viewModel::onFlightCardClickEvent
 */
internal class FlightCardClickBridge(private val viewModel: JourneyDetailsViewModel) : Function1<JourneyDetailsEvent, Unit> {

    override fun invoke(event: JourneyDetailsEvent) {
        viewModel.onFlightCardClickEvent(event)
    }
}
