/*
 * Presents a flow of nullable booleans as a flow of plain booleans in the same way as
 * BooleanFlowMapper: each value passes through a MappingCollector as it arrives, and null becomes
 * false.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanStateFlowMapper(
    private val upstream: Flow<Boolean?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to the upstream again and shares no state with other
        // collections.
        upstream.collect(MappingCollector<Boolean>(collector))
    }

    // Emits true only for a non-null true value.
    class MappingCollector<T>(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Boolean?> {

        override suspend fun emit(value: Boolean?) {
            downstream.emit(value == true)
        }
    }
}
