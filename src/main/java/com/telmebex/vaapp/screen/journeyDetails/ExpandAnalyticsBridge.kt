/*
 * Wraps the view model as a (Boolean) -> Unit, passing each Boolean straight to setExpandAnalytics
 * without change.
 */
package com.telmebex.vaapp.screen.journeyDetails


/** Callable reference equivalent for function: viewModel::setExpandAnalytics */
internal class ExpandAnalyticsBridge(private val viewModel: JourneyDetailsViewModel) : (Boolean) -> Unit {

    override fun invoke(state: Boolean) {
        viewModel.setExpandAnalytics(state)
    }
}
