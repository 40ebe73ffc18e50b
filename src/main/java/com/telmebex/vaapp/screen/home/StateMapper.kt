/*
 * Given an upcoming flight card state, streams the promotion content that the interactor returns
 * for it into the collector. Each emitted map runs from PromoBanner to non-null content and is
 * immutable.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class StateMapper(
    private val viewModel: HomeViewModel
) : suspend (FlowCollector<ImmutableMap<PromoBanner, Any>>, UpcomingFlightCardUiState) -> Unit {

    override suspend fun invoke(collector: FlowCollector<ImmutableMap<PromoBanner, Any>>, state: UpcomingFlightCardUiState) {
        val interactor = viewModel.interactor
        // The promotions are asked for with the flight's tracking parameters; those without content are left out.
        val params = viewModel.trackingParams.value
        val flow = interactor.upcomingFlightExperiences(state, params)
            .map { content -> content.filterValues { it != null }.mapValues { it.value!! }.toImmutableMap() }
        // emitAll keeps forwarding maps until the upstream completes.
        collector.emitAll(flow)
    }
}
