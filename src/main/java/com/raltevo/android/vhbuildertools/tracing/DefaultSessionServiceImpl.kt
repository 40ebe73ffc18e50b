/*
 * Returns a new Firebase Performance trace named by eventName; it is not started, so callers start
 * and stop it.
 */
package com.raltevo.android.vhbuildertools.tracing

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance

internal class DefaultSessionServiceImpl : DefaultSessionService {
    override fun createTrace(traceEvent: TraceEvent): Trace =
        Firebase.performance.newTrace(traceEvent.eventName)
}
