/*
 * Only true stays true; false and null are both forwarded as false.
 */
package com.telmebex.vaapp.legacy.screens.more

import kotlinx.coroutines.flow.FlowCollector

class BooleanNullSafeCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) =
        collector.emit(value == true)
}
