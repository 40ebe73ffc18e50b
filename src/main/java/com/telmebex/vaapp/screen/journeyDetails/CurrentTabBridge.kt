package com.telmebex.vaapp.screen.journeyDetails

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CurrentTabBridge(
    private val viewModel: JourneyDetailsViewModel
) : FunctionReferenceImpl(
    1,
    viewModel,
    JourneyDetailsViewModel::class.java,
    "setCurrentTab",
    "setCurrentTab(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    /**
     * The identifier is passed unchanged, and an empty string is forwarded as is.
     */
    override fun invoke(destinationIdentifier: String) {
        viewModel.setCurrentTab(destinationIdentifier)
    }
}
