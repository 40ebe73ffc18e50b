package com.raltevo.android.vhbuildertools.F8

/**
 * Interface for reporting permission status.
 */
interface PermissionAnalyticsService {
    /**
     * Reports the current status of notification and location permissions.
     * 
     * @param notificationsEnabled Whether notifications are enabled
     * @param isGeolocationEnabled Whether geolocation is enabled
     */
    fun reportPermissionStatus(
        notificationsEnabled: Boolean,
        isGeolocationEnabled: Boolean
    )
}
