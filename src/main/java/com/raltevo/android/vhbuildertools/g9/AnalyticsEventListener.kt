package com.raltevo.android.vhbuildertools.g9

import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent

/**
 * An interface for classes that receives analytical data.
 */
interface AnalyticsEventListener {
    /**
     * Invoked with an event to track.
     *
     * @param eventAndItsContext The new event
     */
    fun onEvent(eventAndItsContext: TrackingEvent)
}
