/*
 * Wraps a flow of region-list results and forwards only those whose list is present and non-empty.
 * Collecting the wrapper collects the upstream flow through a filtering collector.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.airport.NFSPortGeographicalRegion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(
    private val flow: Flow<Result<List<NFSPortGeographicalRegion>>>,
) : Flow<Result<List<NFSPortGeographicalRegion>>> {

    override suspend fun collect(
        collector: FlowCollector<Result<List<NFSPortGeographicalRegion>>>,
    ) {
        flow.collect(FlowMapperCollector(collector))
    }

    // Passes on only results that hold a non-empty list.
    class FlowMapperCollector<T>(
        private val collector: FlowCollector<T>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // A failed Result gives null from getOrNull, so failures are dropped along with empty
            // lists. The casts expect every value to be a Result holding a collection.
            val regions = (value as Result<*>).getOrNull() as Collection<*>?
            if (regions != null && regions.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }
}
