/*
 * Maps each emitted value to a Boolean: true stays true, and null or false becomes false.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.flow.FlowCollector

class RefreshingFlagCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value == true)
}
