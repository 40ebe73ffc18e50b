package com.telmebex.vaapp.screen.journeyDetails

import kotlin.jvm.internal.FunctionReferenceImpl

internal class RefreshBridge(viewModel: TripDetailsViewModel) :
    FunctionReferenceImpl(
        0,
        viewModel,
        TripDetailsViewModel::class.java,
        "refresh",
        "refresh()V",
        0
    ),
    () -> Unit {

    /**
     * Calls refresh on the receiver held by the reference.
     */
    override fun invoke() {
        (receiver as TripDetailsViewModel).refresh()
    }
}
