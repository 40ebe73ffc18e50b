package com.telmebex.vaapp.screen.journeyDetails


/** Callable reference equivalent for function: viewModel::trackTabClick */
internal class TabClickBridge(private val viewModel: JourneyDetailsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.trackTabClick()
    }
}
