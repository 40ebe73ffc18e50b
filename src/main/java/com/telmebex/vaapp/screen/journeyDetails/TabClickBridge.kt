package com.telmebex.vaapp.screen.journeyDetails

import kotlin.jvm.internal.FunctionReferenceImpl

/** Callable reference equivalent for function: viewModel::trackTabClick */
internal class TabClickBridge(viewModel: JourneyDetailsViewModel) :
    FunctionReferenceImpl(
        0,
        viewModel,
        JourneyDetailsViewModel::class.java,
        "trackTabClick",
        "trackTabClick()V",
        0
    ),
    () -> Unit {

    /**
     * Arity 0 and the descriptor with no parameters match this no-argument invoke.
     */
    override fun invoke() {
        (receiver as JourneyDetailsViewModel).trackTabClick()
    }
}
