/*
 * Adds incrementBy to the trace counter named by the metric's metricName.
 */
package com.raltevo.android.vhbuildertools.tracing

import com.google.firebase.perf.metrics.Trace

fun Trace.incrementTraceMetric(traceMetric: TraceMetric, incrementBy: Long) {
    this.incrementMetric(traceMetric.metricName, incrementBy)
}
