/*
 * Supplies the counter name that incrementTraceMetric passes to Trace.incrementMetric.
 */
package com.raltevo.android.vhbuildertools.tracing

interface TraceMetric {
    val metricName: String
}
