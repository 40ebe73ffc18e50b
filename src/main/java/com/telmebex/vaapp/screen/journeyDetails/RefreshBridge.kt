package com.telmebex.vaapp.screen.journeyDetails

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RefreshBridge(viewModel: JourneyDetailsViewModel) :
    FunctionReferenceImpl(
        0,
        viewModel,
        JourneyDetailsViewModel::class.java,
        "refresh",
        "refresh()V",
        0
    ),
    () -> Unit {

    /**
     * Calls refresh on the receiver held by the reference.
     */
    override fun invoke() {
        (receiver as JourneyDetailsViewModel).refresh()
    }
}
