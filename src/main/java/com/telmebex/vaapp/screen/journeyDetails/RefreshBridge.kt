package com.telmebex.vaapp.screen.journeyDetails


internal class RefreshBridge(private val viewModel: JourneyDetailsViewModel) : () -> Unit {

    /**
     * Calls refresh on the view model.
     */
    override fun invoke() {
        viewModel.refresh()
    }
}
