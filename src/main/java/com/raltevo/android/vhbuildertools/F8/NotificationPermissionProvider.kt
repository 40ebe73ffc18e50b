/*
 * Declares one yes-or-no query for whether notifications are enabled.
 */
package com.raltevo.android.vhbuildertools.F8

interface NotificationPermissionProvider {
    fun isNotificationPermissionGranted(): Boolean
}
