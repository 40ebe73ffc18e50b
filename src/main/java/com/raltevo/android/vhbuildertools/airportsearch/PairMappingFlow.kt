package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.SearchesViewState
import com.raltevo.android.vhbuildertools.airport.NFSPortGeographicalRegion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns a flow of two region lists into SearchesViewState values, one state per pair, keeping
 * upstream order and emitting nothing beyond what upstream emits.
 */
class PairMappingFlow(
    private val upstream: Flow<Pair<List<NFSPortGeographicalRegion>, List<NFSPortGeographicalRegion>>>
) : Flow<SearchesViewState> {
    override suspend fun collect(collector: FlowCollector<SearchesViewState>) {
        upstream.collect(PairMappingCollector(collector))
    }
}

// Wraps every upstream pair in a SearchesViewState before passing it on.
class PairMappingCollector(
    private val downstream: FlowCollector<SearchesViewState>
) : FlowCollector<Pair<List<NFSPortGeographicalRegion>, List<NFSPortGeographicalRegion>>> {
    /**
     * The pair is wrapped whole; the first and second lists keep their positions, which later
     * readers rely on as data.first and data.second.
     */
    override suspend fun emit(value: Pair<List<NFSPortGeographicalRegion>, List<NFSPortGeographicalRegion>>) {
        downstream.emit(SearchesViewState(value))
    }
}
