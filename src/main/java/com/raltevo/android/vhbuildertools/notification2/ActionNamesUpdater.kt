/*
 * Invoked as a suspend function, it saves the reservations' record locators through the handler's
 * flight readiness service when FlightReadinessTool is on; the scope argument goes unused.
 */
package com.raltevo.android.vhbuildertools.notification2

import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import kotlinx.coroutines.CoroutineScope

internal class ActionNamesUpdater(
    private val pushNotificationHandler: PushNotificationHandler,
    private val reservations: List<ReservationDetails>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null flag value is not equal to true, so it counts as off.
        val isFlightReadinessEnabled = pushNotificationHandler.featureFlagService.value(FeatureFlag.Toggle.FlightReadinessTool) == true
        // Only pushes the booking keys when the feature flag is switched on
        if (isFlightReadinessEnabled) {
            // Missing locators become empty strings, so the list keeps one entry per reservation,
            // in order.
            val bookingKeys = reservations.map { it.reservation?.recordLocator ?: "" }
            pushNotificationHandler.flightReadinessToolService.saveRecordLocators(bookingKeys, pushNotificationHandler.context)
        }
    }
}
