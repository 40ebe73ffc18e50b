/*
 * Wraps screen and action data into tracking events and hands them to an AnalyticsEventListener
 * through onEvent. Actions become a StandardEvent and screen views a ViewEvent, each carrying the
 * caller's data and a separate post-event metadata map. Each operation exists both as an extension
 * on the listener and as a function taking the listener first, which builds the same event or
 * forwards to the extension.
 */
package com.raltevo.android.vhbuildertools.tealium

import com.raltevo.android.vhbuildertools.analytics3.DfkAnalyticEvent
import com.raltevo.android.vhbuildertools.analytics3.TrackType
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.analyticsevents.AnalyticsDescription
import com.raltevo.android.vhbuildertools.analyticsevents.AnalyticsTitle
import com.raltevo.android.vhbuildertools.tracking.TrackingAction
import com.raltevo.android.vhbuildertools.tracking.TrackingState

object TealiumTracker {
    /**
     * Default arguments are evaluated on each call, so calls without data never share one map.
     */
    internal fun AnalyticsEventListener.trackAction(
        state: TrackingState,
        action: TrackingAction,
        additionalData: HashMap<String, String?> = hashMapOf(),
        tealiumAdditionalMetaData: HashMap<String, String?> = hashMapOf()
    ) {
        // The action becomes the event's element name, and the two maps go into data and
        // postEventData.
        onEvent(
            TrackingEvent.StandardEvent(
                screenNameTitle = state,
                eventElementName = action,
                data = additionalData,
                postEventData = tealiumAdditionalMetaData
            )
        )
    }

    /**
     * Like trackAction but without an element name, so a ViewEvent is built.
     */
    internal fun AnalyticsEventListener.trackState(
        state: TrackingState,
        additionalData: HashMap<String, String?> = hashMapOf(),
        tealiumAdditionalMetaData: HashMap<String, String?> = hashMapOf()
    ) {
        onEvent(
            TrackingEvent.ViewEvent(
                screenNameTitle = state,
                data = additionalData,
                postEventData = tealiumAdditionalMetaData
            )
        )
    }

    internal fun AnalyticsEventListener.trackEvent(
        analyticEventType: DfkAnalyticEvent,
        tealiumAdditionalMetaData: Map<String, String?> = emptyMap()
    ) {
        // The track type picks the event: TrackAction gives a StandardEvent with an element name,
        // and TrackState gives a ViewEvent; both wrap the screen name in AnalyticsTitle.
        when (analyticEventType.trackType) {
            is TrackType.TrackAction -> {
                // The element name comes from buildEventElementName wrapped in
                // AnalyticsDescription; the event's own metadata goes into data and the caller's
                // map into postEventData.
                onEvent(
                    TrackingEvent.StandardEvent(
                        screenNameTitle = AnalyticsTitle(analyticEventType.screenName),
                        eventElementName = AnalyticsDescription(analyticEventType.buildEventElementName()),
                        data = analyticEventType.additionalMetaData,
                        postEventData = tealiumAdditionalMetaData
                    )
                )
            }
            TrackType.TrackState -> {
                onEvent(
                    TrackingEvent.ViewEvent(
                        screenNameTitle = AnalyticsTitle(analyticEventType.screenName),
                        data = analyticEventType.additionalMetaData,
                        postEventData = tealiumAdditionalMetaData
                    )
                )
            }
        }
    }
    /*
     * The same calls with the listener as the first argument ("TealiumTracker.trackAction(analyticsManager, ...)"),
     * the form that most callers use.
     */
    @JvmName("trackActionOn")
    internal fun trackAction(
        listener: AnalyticsEventListener,
        state: TrackingState,
        action: TrackingAction,
        additionalData: Map<String, String?> = hashMapOf(),
        tealiumAdditionalMetaData: Map<String, String?> = hashMapOf()
    ) = listener.onEvent(TrackingEvent.StandardEvent(state, action, additionalData, tealiumAdditionalMetaData))

    /**
     * Positional arguments must follow ViewEvent's order of title, data and then post-event data,
     * the same fields named in the extension above.
     */
    @JvmName("trackStateOn")
    internal fun trackState(
        listener: AnalyticsEventListener,
        state: TrackingState,
        additionalData: Map<String, String?> = hashMapOf(),
        tealiumAdditionalMetaData: Map<String, String?> = hashMapOf()
    ) = listener.onEvent(TrackingEvent.ViewEvent(state, additionalData, tealiumAdditionalMetaData))

    /**
     * An extension receiver compiles to a first parameter, so this function would have the same
     * JVM signature as the trackEvent extension without its own JVM name; it simply forwards to
     * that extension.
     */
    @JvmName("trackEventOn")
    internal fun trackEvent(
        listener: AnalyticsEventListener,
        analyticEventType: DfkAnalyticEvent,
        tealiumAdditionalMetaData: Map<String, String?> = emptyMap()
    ) = listener.trackEvent(analyticEventType, tealiumAdditionalMetaData)
}
