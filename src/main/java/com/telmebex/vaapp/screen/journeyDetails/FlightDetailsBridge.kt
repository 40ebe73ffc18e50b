package com.telmebex.vaapp.screen.journeyDetails

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The descriptor lists a Boolean and two Strings, while the function type takes only the Boolean.
 */
internal class FlightDetailsBridge(
    private val viewModel: JourneyDetailsViewModel
) : AdaptedFunctionReference(
    1,
    viewModel,
    JourneyDetailsViewModel::class.java,
    "setFlightDetails",
    "setFlightDetails(ZLjava/lang/String;Ljava/lang/String;)V",
    0
), (Boolean) -> Unit {

    /**
     * Only the Boolean is forwarded.
     */
    override fun invoke(isExpanded: Boolean) {
        viewModel.setFlightDetails(isExpanded)
    }
}
