/*
 * Filters a flow of region-list results so that only successful, non-empty lists reach the
 * collector. Failures and empty lists are dropped without any emission.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.airport.NFSPortGeographicalRegion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyResultFlow(
    private val upstream: Flow<Result<List<NFSPortGeographicalRegion>>>
) : Flow<Result<List<NFSPortGeographicalRegion>>> {
    override suspend fun collect(collector: FlowCollector<Result<List<NFSPortGeographicalRegion>>>) {
        // Each collection wraps its own downstream collector, so separate collectors share no
        // filtering state.
        upstream.collect(NonEmptyResultCollector(collector))
    }
}

class NonEmptyResultCollector(
    private val downstream: FlowCollector<Result<List<NFSPortGeographicalRegion>>>
) : FlowCollector<Result<List<NFSPortGeographicalRegion>>> {
    override suspend fun emit(value: Result<List<NFSPortGeographicalRegion>>) {
        // getOrNull gives null for a failure, so the comparison with true is false both for a
        // failure and for an empty list.
        if (value.getOrNull()?.isNotEmpty() == true) {
            downstream.emit(value)
        }
    }
}
