/*
 * Turns two permission flags into one analytics event that carries app settings as extra
 * parameters, with each flag written as a status word.
 */
package com.raltevo.android.vhbuildertools.F8

import com.raltevo.android.vhbuildertools.analytics3.SdkAction
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener

class PermissionAnalyticsReporter(
    private val analyticsManager: AnalyticsEventListener
) : PermissionAnalyticsService {

    override fun reportPermissionStatus(
        notificationsEnabled: Boolean,
        isGeolocationEnabled: Boolean
    ) {
        // Both values go out together in a single map, so one call sets the notifications and
        // geolocation keys at once.
        analyticsManager.onEvent(
            TrackingEvent.SdkEvent(
                SdkAction.AddAdditionalParameters(
                    mapOf(
                        "app.appSettings.notifications" to notificationsEnabled.toStatus(),
                        "app.appSettings.geolocation" to isGeolocationEnabled.toStatus()
                    )
                )
            )
        )
    }

    /**
     * True becomes "enabled" and false becomes "disabled".
     */
    private fun Boolean.toStatus(): String =
        if (this) "enabled" else "disabled"
}
