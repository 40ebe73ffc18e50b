package com.raltevo.android.vhbuildertools.analytics8

import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.analytics7.AnalyticsEventHandler
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener

/**
 * Dispatches analytics events to a list of [AnalyticsEventHandler] instances.
 * Propagates tracking events to all configured reporters.
 */
class ReporterDispatcher(private val reporters: List<AnalyticsEventHandler>) : AnalyticsEventListener {

    /**
     * Calls reporters in list order; an empty list drops the event, and a throwing reporter stops
     * the rest.
     */
    override fun onEvent(eventAndItsContext: TrackingEvent) {
        reporters.forEach {
            it.handleEvent(eventAndItsContext)
        }

    }
}
