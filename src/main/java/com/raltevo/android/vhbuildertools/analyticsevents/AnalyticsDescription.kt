/*
 * Wraps a plain string as a TrackingAction whose tracking value is that string, unchanged.
 */
package com.raltevo.android.vhbuildertools.analyticsevents

import com.raltevo.android.vhbuildertools.tracking.TrackingAction

/**
 * An action name given as text (a DFK event's element name).
 */
data class AnalyticsDescription(private val description: String) : TrackingAction {
    override fun getTrackingValue(): String = description
}
