/*
 * Creates the analytics sink that matches a provider type and records it in a map keyed by that
 * provider.
 */
package com.raltevo.android.vhbuildertools.g9

import com.raltevo.android.vhbuildertools.analytics8.AnalyticsProvider
import com.raltevo.android.vhbuildertools.h9.NoOpAnalyticsTracker
import com.raltevo.android.vhbuildertools.analytics5.TealiumFactory

object AnalyticsRegistry {
    private val handlersByService = mutableMapOf<AnalyticsProvider, AnalyticsSink>()

    fun sinkFor(analyticsService: AnalyticsProvider): AnalyticsSink {
        // Each call builds a new sink. Tealium gets a factory-made sink, and AdobeAnalytic gets a
        // no-op tracker.
        return when (analyticsService) {
            is AnalyticsProvider.Tealium ->
                TealiumFactory().create(analyticsService)

            is AnalyticsProvider.AdobeAnalytic ->
                NoOpAnalyticsTracker()
        }.also {
            // A later call for an equal provider replaces the stored entry.
            handlersByService[analyticsService] = it
        }
    }
}
