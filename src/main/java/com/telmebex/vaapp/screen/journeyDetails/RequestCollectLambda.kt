/*
 * Removes the trip with the given pnr and reports each result through onResult; with a null pnr,
 * nothing is requested and onResult is never called.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.CoroutineScope

internal class RequestCollectLambda(
    private val pnr: String?,
    private val viewModel: JourneyDetailsViewModel,
    private val onResult: (Resource<Unit>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        pnr?.let { pnr ->
            viewModel.interactor.removeTrip(pnr).collect(ResultCollector(onResult))
        }
    }
}
