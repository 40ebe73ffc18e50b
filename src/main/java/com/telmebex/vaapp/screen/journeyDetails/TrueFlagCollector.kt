/*
 * Emits true downstream only when the received value equals true, and false otherwise.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.FlowCollector

class TrueFlagCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value == true)
}
