/*
 * Fixed fetch, error and success counters; metricName returns the lowercase string each entry
 * stores privately.
 */
package com.raltevo.android.vhbuildertools.tracing

enum class TraceMetricType(private val metricValue: String) : TraceMetric {
    FETCH(metricValue = "fetch"),
    ERROR(metricValue = "error"),
    SUCCESS(metricValue = "success");

    override val metricName: String
        get() = this.metricValue
}
