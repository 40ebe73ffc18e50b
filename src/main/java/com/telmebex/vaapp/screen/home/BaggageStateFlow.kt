/*
 * Maps each baggage list from the upstream flow to one baggage state, delegating the choice of
 * baggage to the home view model's interactor. Each collector starts its own upstream collection.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.mishandledbaggage2.IndividualMishandledBaggage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Shows the mishandled baggage found in each emitted list, or the default state when there is none.
class BaggageStateFlow(
    private val upstream: Flow<List<IndividualMishandledBaggage>>,
    private val home: HomeViewModel
) : Flow<BaggageState> {
    override suspend fun collect(collector: FlowCollector<BaggageState>) {
        upstream.collect { unhandledBaggage ->
            val missings = home.mishandledBaggageInteractor.getTopThreeBaggage(unhandledBaggage)
            val filtered = missings.toImmutableList()

            // An empty result, from an empty input or from the interactor, yields Default, so
            // exactly one state is emitted per upstream list.
            collector.emit(
                if (filtered.isNotEmpty()) {
                    BaggageState.ShowMishandledBaggage(filtered)
                } else {
                    BaggageState.Default
                },
            )
        }
    }
}
