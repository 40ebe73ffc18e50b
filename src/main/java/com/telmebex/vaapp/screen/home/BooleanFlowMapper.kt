/*
 * Presents a flow of nullable booleans as a flow of plain booleans. Collecting it collects the
 * upstream through a MappingCollector, so each value is mapped as it passes and nothing is
 * buffered.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowMapper(
    private val upstream: Flow<Boolean?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts its own, separate collection of the upstream flow.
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
