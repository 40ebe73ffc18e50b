/*
 * Abstracts creating a Firebase Performance Trace for a given TraceEvent.
 */
package com.raltevo.android.vhbuildertools.tracing

import com.google.firebase.perf.metrics.Trace

interface DefaultSessionService {

    fun createTrace(
        traceEvent: TraceEvent
    ): Trace
}
