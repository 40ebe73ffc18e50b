/*
 * Starts a journey load for each pnr and surname pair it receives, unless the view model is set to
 * local fetch only.
 */
package com.telmebex.vaapp.screen.journeyDetails

internal class PairConsumerLambda(private val viewModel: JourneyDetailsViewModel) : suspend (Pair<String, String?>) -> Unit {

    override suspend fun invoke(pair: Pair<String, String?>) {
        val (pnr, lastName) = pair
        if (viewModel.localFetchOnly.not()) {
            viewModel.loadJourney(pnr, lastName)
        }
    }
}
