package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.flow.Flow
import com.raltevo.android.vhbuildertools.flow.FlowCollector

// Passes on only the non-empty values of the wrapped flow.
class NonEmptyStringFlow(
    private val inner: Flow<String>
) : Flow<String> {

    /**
     * Filtering happens in each collection, so every collector gets the same non-empty stream.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        inner.collect(NonEmptyFilterCollector(collector))
    }
}
