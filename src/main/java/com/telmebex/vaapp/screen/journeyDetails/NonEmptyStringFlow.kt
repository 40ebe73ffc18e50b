package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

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
