/*
 * A contract for fetching a booking's baggage event history and for checking, querying or ending a
 * time-window tracking state.
 */
package com.raltevo.android.vhbuildertools.bagtracking5

import com.raltevo.android.vhbuildertools.baggage5.BaggageEventHistory
import com.raltevo.android.vhbuildertools.booking.NativeBagTrackingRequest
import java.time.Instant

interface NativeBagTrackingService {
    suspend fun fetchBagEvents(request: NativeBagTrackingRequest): Result<BaggageEventHistory?>
    fun stop()
    fun isActive(): Boolean
    fun isWithinWindow(date: Instant): Boolean
}
