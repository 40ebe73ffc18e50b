/*
 * Asks the platform notification manager, on each call, whether notifications are enabled for this
 * app.
 */
package com.raltevo.android.vhbuildertools.F8

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationPermissionChecker(
    private val context: Context
) :
    NotificationPermissionProvider {
    override fun isNotificationPermissionGranted(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
