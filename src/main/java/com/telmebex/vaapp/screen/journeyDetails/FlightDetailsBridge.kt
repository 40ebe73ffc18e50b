package com.telmebex.vaapp.screen.journeyDetails


/**
 * The view model's setFlightDetails takes a Boolean and two Strings, while the function type takes only
 * the Boolean.
 */
internal class FlightDetailsBridge(
    private val viewModel: JourneyDetailsViewModel
) : (Boolean) -> Unit {

    /**
     * Only the Boolean is forwarded.
     */
    override fun invoke(isExpanded: Boolean) {
        viewModel.setFlightDetails(isExpanded)
    }
}
