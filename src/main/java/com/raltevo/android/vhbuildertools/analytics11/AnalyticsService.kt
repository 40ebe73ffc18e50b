package com.raltevo.android.vhbuildertools.analytics11

import com.raltevo.android.vhbuildertools.analytics2.LegacyAnalyticEvent
import com.raltevo.android.vhbuildertools.h9.AuthenticatedContextData

/**
 * Screen and action names may be null, so implementations must tolerate missing names.
 */
interface AnalyticsService {

    /**
     * Track screen
     *
     * @param screen Screen name
     * @param additionalData Extra data sent with the event
     */
    fun trackScreen(screen: String?, additionalData: Map<String, String> = emptyMap())

    /**
     * Track event
     *
     * @param analyticEvent Predefined event to send
     */
    fun trackEvent(analyticEvent: LegacyAnalyticEvent)

    /**
     * Track action
     *
     * @param screenName Screen name
     * @param action Action name
     * @param additionalData Extra data sent with the event
     */
    fun trackAction(screenName: String?, action: String?, additionalData: Map<String, String> = emptyMap())

    /**
     * Null is an accepted value and must be handled by implementations.
     */
    fun setUserId(value: String?)

    fun setAuthContext(authenticatedContextData: AuthenticatedContextData)

    fun setQueryParameters(qpParameter: Map<String, String>)

    /**
     * Unit is declared explicitly. Callers rely on no return value.
     */
    fun reset(): Unit
}
