package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.SearchesViewState
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a flow of two saved-search lists into SearchesViewState values, one state per pair, keeping
 * upstream order and emitting nothing beyond what upstream emits.
 */
class PairMappingFlow(
    private val upstream: Flow<Pair<List<NFSSearchWithPassengersAndPorts>, List<NFSSearchWithPassengersAndPorts>>>
) : Flow<SearchesViewState> {
    override suspend fun collect(collector: FlowCollector<SearchesViewState>) {
        upstream.collect(PairMappingCollector(collector))
    }
}

// Wraps every upstream pair in a SearchesViewState before passing it on.
class PairMappingCollector(
    private val downstream: FlowCollector<SearchesViewState>
) : FlowCollector<Pair<List<NFSSearchWithPassengersAndPorts>, List<NFSSearchWithPassengersAndPorts>>> {
    /**
     * The pair is wrapped whole; the first and second lists keep their positions, which later
     * readers rely on as data.first and data.second.
     */
    override suspend fun emit(value: Pair<List<NFSSearchWithPassengersAndPorts>, List<NFSSearchWithPassengersAndPorts>>) {
        downstream.emit(SearchesViewState(value))
    }
}
