package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsFlightCardUIEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor string must name the same event type and arity 1, or reference equality and
 * reflection disagree with this invoke.
 */
internal class FlightCardClickBridge(viewModel: JourneyDetailsViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        JourneyDetailsViewModel::class.java,
        "onFlightCardClickEvent",
        "onFlightCardClickEvent(" +
                "Lcom/telmebex/vaapp/screen/journeyDetails/entities/JourneyDetailsFlightCardUIEvent;" +
                ")V",
        0
    ),
    Function1<JourneyDetailsFlightCardUIEvent, Unit> {

    /**
     * The receiver is the view model given to the constructor, so the cast cannot fail.
     */
    override fun invoke(event: JourneyDetailsFlightCardUIEvent) {
        (receiver as JourneyDetailsViewModel).onFlightCardClickEvent(event)
    }
}
