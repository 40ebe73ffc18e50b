/*
 * Turns a nullable Boolean flow into a Boolean flow, reading null as false, on each collect.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshingFlagFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(RefreshingFlagCollector(collector))
}
