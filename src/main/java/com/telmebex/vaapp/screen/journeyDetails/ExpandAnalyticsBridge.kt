package com.telmebex.vaapp.screen.journeyDetails

import kotlin.jvm.internal.FunctionReferenceImpl

/** Callable reference equivalent for function: viewModel::setExpandAnalytics */
internal class ExpandAnalyticsBridge(viewModel: JourneyDetailsViewModel) :
    FunctionReferenceImpl(
        1,
        viewModel,
        JourneyDetailsViewModel::class.java,
        "setExpandAnalytics",
        "setExpandAnalytics(Z)V",
        0
    ),
    (Boolean) -> Unit {

    /**
     * Arity 1 and the descriptor with a single Boolean parameter match this one-argument invoke.
     */
    override fun invoke(state: Boolean) {
        (receiver as JourneyDetailsViewModel).setExpandAnalytics(state)
    }
}
