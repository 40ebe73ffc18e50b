/*
 * Wraps the view model as a (String) -> Unit that forwards each destination identifier to
 * setCurrentTab.
 */
package com.telmebex.vaapp.screen.journeyDetails


internal class CurrentTabBridge(
    private val viewModel: JourneyDetailsViewModel
) : (String) -> Unit {

    override fun invoke(destinationIdentifier: String) {
        viewModel.setCurrentTab(destinationIdentifier)
    }
}
