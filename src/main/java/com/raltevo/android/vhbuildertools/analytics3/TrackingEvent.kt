/*
 * Defines the three kinds of tracking event and builds each event's metadata maps without their
 * null values when the event is constructed. Listeners read the renamed properties, not the
 * constructor parameters.
 */
package com.raltevo.android.vhbuildertools.analytics3

import com.raltevo.android.vhbuildertools.tracking.TrackingAction
import com.raltevo.android.vhbuildertools.tracking.TrackingState

/**
 * What an AnalyticsEventListener receives: an action on a screen, a screen view, or an instruction to the
 * analytics SDKs. Entries with a null value are left out of the metadata maps.
 */
sealed class TrackingEvent {
    class StandardEvent(
        screenNameTitle: TrackingState,
        eventElementName: TrackingAction,
        data: Map<String, String?> = emptyMap(),
        postEventData: Map<String, String?> = emptyMap()
    ) : TrackingEvent() {
        val trackingState: TrackingState = screenNameTitle
        val trackingAction: TrackingAction = eventElementName
        /**
         * Filtered once at construction into a new map, so later changes to a mutable map that was
         * passed in do not reach metaData.
         */
        val metaData: Map<String, String> = data.withoutNullValues()
        val tealiumAdditionalMetaData: Map<String, String> = postEventData.withoutNullValues()
    }

    class ViewEvent(
        screenNameTitle: TrackingState,
        data: Map<String, String?> = emptyMap(),
        postEventData: Map<String, String?> = emptyMap()
    ) : TrackingEvent() {
        val trackingState: TrackingState = screenNameTitle
        val metaData: Map<String, String> = data.withoutNullValues()
        val tealiumAdditionalMetaData: Map<String, String> = postEventData.withoutNullValues()
    }

    class SdkEvent(val sdkEventState: SdkAction) : TrackingEvent()
}

/**
 * Keeps each pair whose value is non-null. Example: {a=1, b=null} gives {a=1}, and an empty or
 * all-null map gives an empty one.
 */
private fun Map<String, String?>.withoutNullValues(): Map<String, String> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
