package com.raltevo.android.vhbuildertools.bagtracking4

import com.raltevo.android.vhbuildertools.baggage5.BaggageEventHistory
import com.raltevo.android.vhbuildertools.booking.NativeBagTrackingRequest
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.bagtracking5.NativeBagTrackingService
import java.time.Instant

/**
 * Use case for baggage tracking operations.
 */
class BagTrackingUseCase(
    private val nativeBagTrackingService: NativeBagTrackingService,
    private val featureFlagService: FeatureFlagService2
) {
    /**
     * Check if native baggage tracking is enabled.
     */
    fun isTrackingEnabled(): Boolean = nativeBagTrackingService.isActive()

    /**
     * Track baggage for the given request.
     */
    suspend fun trackBags(request: NativeBagTrackingRequest): Result<BaggageEventHistory> =
        nativeBagTrackingService.fetchBagEvents(request).mapCatching { requireNotNull(it) }

    /**
     * Check if baggage is marked as arrived at a given date.
     */
    fun isArrived(arrivalDate: Instant): Boolean =
        nativeBagTrackingService.isWithinWindow(arrivalDate)

    /**
     * Check if bag tracking feature flag is enabled.
     */
    fun isFeatureEnabled(): Boolean =
        featureFlagService.value(FeatureFlag.BooleanFlag.NativeBagTracking) == true

    /**
     * Clear bag tracking state.
     */
    fun clearTracking() = nativeBagTrackingService.stop()
}
