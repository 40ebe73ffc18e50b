/*
 * Adapts analytics calls to an Adobe client: screen views are sent as AdobeState and user actions
 * as AdobeAction. Each event map is first enriched through TealiumDataMapper, then merged in
 * buildPayload with shared context and audience attributes read from SharedContextManager. That
 * manager holds state across calls: the context payload set at construction, auth data, query
 * parameters and the visitor id. trackScreen also keeps lastScreen so that repeated views of one
 * screen are sent once.
 */
package com.raltevo.android.vhbuildertools.h9

import android.os.Build
import androidx.annotation.RequiresApi
import com.raltevo.android.vhbuildertools.analytics2.LegacyAnalyticEvent
import com.raltevo.android.vhbuildertools.themesource.ThemeSource
import com.raltevo.android.vhbuildertools.a9.AppVariant
import com.raltevo.android.vhbuildertools.a9.isVirginApp
import com.raltevo.android.vhbuildertools.tealium.ElementType2
import com.raltevo.android.vhbuildertools.tealium.TealiumDataMapper
import com.raltevo.android.vhbuildertools.sharedcontext.SharedContextManager
import com.raltevo.android.vhbuildertools.analytics11.AnalyticsService
import com.raltevo.android.vhbuildertools.tealium2.parseTealiumAttributes
import com.raltevo.android.vhbuildertools.adobe.AdobeAnalyticsClient
import com.raltevo.android.vhbuildertools.adobe.AdobeAction
import com.raltevo.android.vhbuildertools.adobe.AdobeState

class AdobeAnalyticsTracker(
    private val adobeAnalytic: AdobeAnalyticsClient,
    private val analyticConfiguration: ThemeSource,
    private val sharedContextManager: SharedContextManager,
) : AnalyticsService {

    /**
     * Read once at construction, so the variant used for every event stays fixed for this
     * tracker's lifetime.
     */
    private val reportSuite: AppVariant = analyticConfiguration.analyticsConfiguration.appName
    /**
     * Starts as null, so a first trackScreen call with a null screen is skipped, because null
     * equals null.
     */
    private var lastScreen: String? = null

    init {
        // The shared context is seeded only when the configuration supplies a payload; otherwise
        // it is left untouched.
        analyticConfiguration.contextPayload?.let {
            sharedContextManager.setContextPayload(it)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun reset() {
        sharedContextManager.clear()
    }

    override fun setAuthContext(authenticatedContextData: AuthenticatedContextData) {
        authenticatedContextData?.let {
            sharedContextManager.setAuthenticatedContextData(authenticatedContextData)
        } ?: sharedContextManager.clearAuthenticatedContextData()
    }

    override fun setQueryParameters(qpParameter: Map<String, String>) {
        sharedContextManager.setQueryParameters(qpParameter)
    }

    /**
     * Keys added later win: shared context overrides event keys, and audience data overrides both,
     * before applyVelocityId runs and any null values become empty strings.
     */
    private fun buildPayload(additionalData: Map<String, String?>): Map<String, String> {
        return with(TealiumDataMapper) {
            additionalData.toMutableMap().apply {
                val contextPayload = sharedContextManager.sharedContext()
                putAll(contextPayload)
                val audienceData = buildAudienceData()
                putAll(audienceData)
            }.applyVelocityId(reportSuite, true).mapValues { it.value.orEmpty() }
        }
    }

    private fun buildAudienceData(): Map<String, String> {
        val authContext = sharedContextManager.getAuthContext().value
        val parsedAttributes = authContext.parseTealiumAttributes()
        val baseAttributes = parsedAttributes.toPageAttributes()

        // With no audiences the set is empty, so "page.tealiumAudiences" is sent as an empty
        // string rather than left out.
        val audiences = authContext.audiences?.keys.orEmpty()
        val audiencesValue = audiences.joinToString(
            separator = ",",
            // Audience keys are reported with their prefix shortened
            transform = { key -> key.replace("virgin_main_", "a") }
        )

        return baseAttributes.toMutableMap().apply {
            put("page.tealiumAudiences", audiencesValue)
        }
    }

    override fun trackAction(screenName: String?, action: String?, additionalData: Map<String, String>) {
        with(TealiumDataMapper) {
            val event = additionalData.toMutableMap()

            // A caller-supplied event type is kept; otherwise the event is tagged as a link.
            if (!event.containsKey("ev.eventType")) {
                event["ev.eventType"] = ElementType2.Link.value
            }
            val processedEvent = event
                .enrichEvent(reportSuite, screenName.orEmpty(), action.orEmpty())
                .addUserAgent(reportSuite)
                .mapLegacyKeys()

            // Falls back to the raw action, or an empty string, when the mapped event has no
            // element name.
            val actionName = processedEvent["ev.eventElementName"] ?: action.orEmpty()

            adobeAnalytic.track(
                AdobeAction(
                    action = actionName, data = buildPayload(processedEvent),
                )
            )
        }
    }

    @Deprecated("Use DfkAnalyticEvent")
    override fun trackEvent(analyticEvent: LegacyAnalyticEvent) {
        throw NullPointerException()
    }

    override fun setUserId(value: String?) {
        // Only stored in the shared context; nothing is sent to Adobe by this call.
        sharedContextManager.putValue("adobe.visitorId", value)
    }

    override fun trackScreen(screen: String?, additionalData: Map<String, String>) {
        // Deduplication: calling trackScreen twice with "Home" sends one state, while "Home",
        // "Cart", "Home" sends three.
        if (screen != lastScreen) {
            lastScreen = screen

            // Checked on the caller's data before enrichment, so an element name added by the
            // mapper does not count.
            val elementName = additionalData["ev.eventElementName"]
            val hasElementName = elementName.isNullOrEmpty().not()

            with(TealiumDataMapper) {
                val processedEvent = additionalData.toMutableMap().enrichEvent(
                    reportSuite,
                    screen.orEmpty(),
                    ElementType2.View.value,
                ).toMutableMap().apply {
                    // Set after enrichEvent so that both keys are always the view value,
                    // overriding anything the caller passed.
                    this["ev.eventState"] = ElementType2.View.value
                    this["ev.eventType"] = ElementType2.View.value
                }.addUserAgent(reportSuite)
                    .mapLegacyKeys()

                val screenName =
                    processedEvent["ev.eventElementName"] ?: screen.orEmpty()
                // For the Virgin variant, or when the caller supplied an element name, the mapped
                // name is used; otherwise the raw screen string is used even if mapping produced a
                // name.
                val finalName = when {
                    reportSuite.isVirginApp || hasElementName -> screenName
                    else -> screen.orEmpty()
                }

                adobeAnalytic.track(
                    AdobeState(
                        state = finalName,
                        data = buildPayload(processedEvent),
                    )
                )
            }
        }
    }

    companion object
}
