/*
 * Deletes expired flight-readiness records, guarded by the FlightReadinessTool feature toggle.
 */
package com.telmebex.vaapp

import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag

class NotificationRegistrationTask(private val app: VirginApp) {

    suspend fun run(){
        val value = app.featureFlagService.value(FeatureFlag.Toggle.FlightReadinessTool)
        // Only an explicit true passes; a false or null toggle value skips the cleanup.
        if (value == true) {
            AppLogger.debug("####", "Check if registration needed for Live Notifications")
            app.flightReadinessToolService.deleteExpiredRecords()
        }
    }
}
