/*
 * Defines the closed set of screenless SDK instructions, each holding only its payload.
 */
package com.raltevo.android.vhbuildertools.analytics3

import com.raltevo.android.vhbuildertools.analytics2.LegacyAnalyticEvent
import com.raltevo.android.vhbuildertools.h9.AuthenticatedContextData

/**
 * Instructions to the analytics SDKs that carry no screen: each handler acts on the kinds it supports.
 */
sealed class SdkAction {
    data class AddAdditionalParameters(val additionalParameters: Map<String, String>) : SdkAction()
    data class AnalyticsEvent(val analyticEvent: LegacyAnalyticEvent) : SdkAction()
    data class AuthenticatedEvent(val authenticatedContextData: AuthenticatedContextData) : SdkAction()
    data class JoinTrace(val traceId: String) : SdkAction()
    /**
     * Carries no data, so one shared object serves every clear instruction.
     */
    object ClearEvent : SdkAction()
}
