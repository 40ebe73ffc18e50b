/*
 * Exposes a nullable Boolean flow as a non-null one by collecting the source through
 * BooleanNullSafeCollector, which turns null into false.
 */
package com.telmebex.vaapp.legacy.screens.more

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanNullSafeFlow(
    private val source: Flow<Boolean?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(
            BooleanNullSafeCollector(collector)
        )
}
