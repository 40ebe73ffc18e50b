/*
 * Passes each string on to the delegate collector unless it is empty; empty strings are dropped.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilterCollector(
    private val delegate: FlowCollector<String>
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            delegate.emit(value)
        }
    }
}
