/*
 * Keeps four maps behind one lock and builds the merged context anew on each sharedContext call,
 * so a caller gets a snapshot that later setters do not change. Each setter replaces a whole map
 * instead of changing it in place. The visitor profile is the exception: it lives in a
 * process-wide StateFlow in the companion, outside the lock.
 */
package com.raltevo.android.vhbuildertools.sharedcontext

import com.raltevo.android.vhbuildertools.A8.c
import com.raltevo.android.vhbuildertools.auth.AuthContextData
import com.raltevo.android.vhbuildertools.h9.AuthenticatedContextData
import com.raltevo.android.vhbuildertools.payload.ContextPayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The analytics context shared by the trackers: the configuration's payload, the signed-in
 * member's data and the last query parameters, merged into one map that each event starts from.
 */
class SharedContextManager {

    /**
     * All four fields are replaced whole under the lock and never changed in place.
     */
    private var payload: Map<String, String> = emptyMap()
    private var authenticated: Map<String, String> = emptyMap()
    private var queryParameters: Map<String, String> = emptyMap()
    private var values: Map<String, String> = emptyMap()

    /**
     * Replaces the payload outright, so keys of an earlier payload that the new one lacks are
     * dropped.
     */
    @Synchronized
    fun setContextPayload(contextPayload: ContextPayload) {
        payload = contextPayload.values
    }

    /** Later parts win on a shared key: query parameters over member data over set values over the payload. */
    @Synchronized
    fun sharedContext(): Map<String, String> = payload + values + authenticated + queryParameters

    /** Sets one value of the shared context, e.g. the analytics visitor id; null removes it. */
    @Synchronized
    fun putValue(key: String, value: String?) {
        // Example: putValue("a", "1") followed by putValue("a", null) leaves values without "a",
        // and a payload entry under "a" shows through again in sharedContext.
        values = if (value == null) values - key else values + (key to value)
    }

    /** The visitor's analytics profile (audiences and attributes); empty until a profile arrives. */
    fun getAuthContext(): StateFlow<AuthContextData> = visitorContext

    /** The member's id and tier under the keys that TealiumDataMapper reads and hashes. */
    @Synchronized
    fun setAuthenticatedContextData(data: AuthenticatedContextData) {
        // The whole map is rebuilt, so when tierName is null the tier entry is left out and no
        // earlier tier survives.
        authenticated = listOfNotNull(
            "user.velocityId" to data.velocityNumber,
            data.tierName?.let { "user.velocityTier" to it },
        ).toMap()
    }

    @Synchronized
    fun clearAuthenticatedContextData() {
        authenticated = emptyMap()
    }

    @Synchronized
    fun setQueryParameters(parameters: Map<String, String>) {
        // toMap copies the map, so later changes to the caller's map do not reach the shared
        // context.
        queryParameters = parameters.toMap()
    }

    /** Drops member data and query parameters; the configuration's payload stays. */
    @Synchronized
    fun clear() {
        // Values set through putValue survive as well, like the payload.
        authenticated = emptyMap()
        queryParameters = emptyMap()
    }

    companion object {
        /** The visitor's profile as the analytics SDK last delivered it: one for the process. */
        private val visitorContext = MutableStateFlow(AuthContextData())

        fun updateVisitorProfile(visitorProfile: c) {
            // Only the audiences are carried over, and every other part of AuthContextData takes
            // its default.
            visitorContext.value = AuthContextData(audiences = visitorProfile.audiences)
        }
    }
}
