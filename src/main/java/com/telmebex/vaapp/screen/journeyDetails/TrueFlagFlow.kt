package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.flow.Flow
import com.raltevo.android.vhbuildertools.flow.FlowCollector

/**
 * Each upstream value is passed on through TrueFlagCollector.
 */
class TrueFlagFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(TrueFlagCollector(collector))
}
