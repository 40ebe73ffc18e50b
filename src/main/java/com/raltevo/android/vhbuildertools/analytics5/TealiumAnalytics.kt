/*
 * Sends analytics to the tealium instance. trackState builds view events and trackAction builds
 * link events, each by enriching the caller's metadata through TealiumDataMapper and merging it
 * with the shared context before passing it to tealium.s. The other overrides only write into
 * SharedContextManager, whose shared context is merged into every view or link event built later.
 * Consecutive view events with the same state are dropped.
 */
package com.raltevo.android.vhbuildertools.analytics5

import android.os.Build
import androidx.annotation.RequiresApi
import com.raltevo.android.vhbuildertools.analytics6.AnalyticsTracker
import com.raltevo.android.vhbuildertools.h9.AuthenticatedContextData
import com.raltevo.android.vhbuildertools.themesource.ThemeSource
import com.raltevo.android.vhbuildertools.payload.ContextPayload
import com.raltevo.android.vhbuildertools.q8.r
import com.raltevo.android.vhbuildertools.sharedcontext.SharedContextManager
import com.raltevo.android.vhbuildertools.tealium.ElementType2
import com.raltevo.android.vhbuildertools.tealium.TealiumDataMapper
import com.raltevo.android.vhbuildertools.a9.isVirginApp
import com.raltevo.android.vhbuildertools.z8.d
import com.raltevo.android.vhbuildertools.z8.e

class TealiumAnalytics(
    private val tealium: r,
    private val sharedContextManager: SharedContextManager,
    private val analyticConfiguration: ThemeSource,
) : AnalyticsTracker {
    /**
     * Holds the last state given to trackState, and only trackState reads or writes it, so a
     * repeated state is skipped until a different one arrives.
     */
    private var lastTrackingState: String? = null

    private val appVariant = analyticConfiguration.analyticsConfiguration.appName

    private val contextPayload: ContextPayload? = analyticConfiguration.contextPayload

    /**
     * The payload is pushed into shared context once, at construction; a null context payload leaves it
     * unchanged.
     */
    init {
        analyticConfiguration.contextPayload?.let { sharedContextManager.setContextPayload(it) }
    }

    /**
     * Merges the current shared context with the event metadata. On a duplicate key the metadata
     * value wins, because the right side of map + overrides the left. The merged copy then goes
     * through applyVelocityId with the app variant and isAdobe set to false.
     */
    private fun withSharedContext(metaData: Map<String, String?>): Map<String, String?> {
        return with(TealiumDataMapper) {
            (sharedContextManager.sharedContext() + metaData)
                .toMutableMap()
                .applyVelocityId(appVariant, isAdobe = false)
        }
    }

    private fun buildLinkEvent(trackingAction: String, metaData: Map<String, String?>): d =
        d(
            trackingAction,
            withSharedContext(metaData)
        )

    private fun buildViewEvent(trackingState: String, metaData: Map<String, String?>): e =
        e(
            trackingState,
            withSharedContext(metaData)
        )

    @RequiresApi(Build.VERSION_CODES.N)
    override fun clear() {
        sharedContextManager.clear()
    }

    override fun setAuthenticatedContextData(authenticatedContextData: AuthenticatedContextData) {
        if (authenticatedContextData != null) {
            sharedContextManager.setAuthenticatedContextData(authenticatedContextData)
        } else {
            sharedContextManager.clearAuthenticatedContextData()
        }
    }

    override fun trackQueryParameters(qpParameter: Map<String, String>) {
        sharedContextManager.setQueryParameters(qpParameter)
    }

    override fun trackState(trackingState: String, metaData: Map<String, String>) {
        // The state is recorded before the event is built, so if mapping throws, the same state is
        // still skipped on the next call.
        if (trackingState == lastTrackingState) return
        lastTrackingState = trackingState

        // This is checked on the caller's raw metadata, before enrichment can add or change the
        // element name.
        val elementTypeCheck = metaData["ev.eventElementName"].isNullOrEmpty()

        val tealiumMapper = TealiumDataMapper
        val enrichedView = with(tealiumMapper) {
            metaData
                .toMutableMap()
                .enrichEvent(appVariant, trackingState, ElementType2.View.value)
                .toMutableMap()
                .apply {
                    // These writes come after enrichEvent, so they override any event state or
                    // type that it or the caller set.
                    put("ev.eventState", ElementType2.View.value)
                    put("ev.eventType", ElementType2.View.value)
                }
                .addUserAgent(appVariant)
                .mapLegacyKeys()
        }

        val elementType =  enrichedView["ev.eventElementName"]?: trackingState

        // For the app variant where isVirginApp holds, or when the caller gave no element name,
        // the event is named by the state. Otherwise it takes the enriched element name. For
        // example, a different variant with ev.eventElementName = "Home" is named by the enriched
        // value of that key, and falls back to trackingState if enrichment removed it.
        val data = buildViewEvent(
                trackingState = when {
                    appVariant.isVirginApp -> trackingState
                    elementTypeCheck -> trackingState
                    else -> elementType
                },
                metaData = enrichedView
            )

        tealium.s(data)
    }

    override fun setTraceId(traceId: String) {
        tealium.r(traceId)
    }

    override fun trackAction(screenName: String, trackingAction: String, metaData: Map<String, String>) {

        val tealiumMapper = TealiumDataMapper
        val enrichedAction = with(tealiumMapper) {
            metaData
                .toMutableMap()
                .apply {
                    // The link type is only a default, set before enrichEvent. A caller-supplied
                    // ev.eventType is kept, and enrichEvent sees a type either way.
                    if (!containsKey("ev.eventType")) {
                        put("ev.eventType", ElementType2.Link.value)
                    }
                }
                .enrichEvent(appVariant, screenName, trackingAction )
                .addUserAgent(appVariant)
                .mapLegacyKeys()
        }

        // Unlike states, actions are not deduplicated. The event is named by the enriched element
        // name when one is present, otherwise by trackingAction.
        val data = buildLinkEvent(
                trackingAction = enrichedAction["ev.eventElementName"]?: trackingAction,
                metaData = enrichedAction
            )

        tealium.s(data)
    }
}
