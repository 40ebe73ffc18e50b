/*
 * Flow type whose collect returns Nothing, so collectors leave it only through cancellation or
 * exceptions.
 */
package com.raltevo.android.vhbuildertools.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface EventFlow<T> : Flow<T> {

    // Collection never completes normally.
    override suspend fun collect(collector: FlowCollector<T>): Nothing
}
