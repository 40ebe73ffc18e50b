/*
 * Wraps a flow of region-list results without changing any value. Successes, failures and empty
 * lists all pass on in upstream order, whereas NonEmptyResultFlow drops failures and empty lists.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.airport.NFSPortGeographicalRegion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultMappingFlow(
    private val upstream: Flow<Result<List<NFSPortGeographicalRegion>>>
) : Flow<Result<List<NFSPortGeographicalRegion>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<NFSPortGeographicalRegion>>>) {
        // A fresh collector is made for each collection, so separate downstream collectors stay
        // independent.
        upstream.collect(ResultMappingCollector(collector))
    }
}

// Passes every upstream value on to the downstream collector unchanged.
class ResultMappingCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value)
    }
}
