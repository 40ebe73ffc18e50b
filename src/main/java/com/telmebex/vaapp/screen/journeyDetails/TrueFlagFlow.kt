/*
 * Nullable Boolean flow exposed as non-null: each collect wraps the collector so null emits false.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueFlagFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(TrueFlagCollector(collector))
}
