/*
 * Contract for sending analytics. Screen states and user actions carry string-keyed metadata maps,
 * and separate setters supply a trace id and authenticated context data.
 */
package com.raltevo.android.vhbuildertools.analytics6

import com.raltevo.android.vhbuildertools.h9.AuthenticatedContextData

interface AnalyticsTracker {
    fun trackQueryParameters(qpParameter: Map<String, String>)
    fun trackState(trackingState: String, metaData: Map<String, String>)
    fun setTraceId(traceId: String)
    fun clear()
    /**
     * Unlike trackState, an action is tied to a named screen as well as to its metadata.
     */
    fun trackAction(screenName: String, trackingAction: String, metaData: Map<String, String>)
    fun setAuthenticatedContextData(authenticatedContextData: AuthenticatedContextData)
}
