package com.raltevo.android.vhbuildertools.F8

import androidx.activity.result.ActivityResultLauncher

/**
 * A class that tracks the status of device permissions and reports them to analytics.
 *
 * This class is responsible for:
 * 1. Checking notification and location permissions
 * 2. Reporting these permission states to analytics
 */
class PermissionStatusTracker(
    private val notificationPermissionCheckerService: NotificationPermissionProvider,
    private val locationPermissionCheckerService: LocationPermissionProvider,
    private val permissionAnalyticsService: PermissionAnalyticsService
) : PermissionRefresher {

    /**
     * Refreshes and reports the current status of all tracked permissions.
     */
    override fun refresh() {
        // Each call sends a fresh analytics event, so repeated calls repeat the report.
        reportStatus()
    }

    /**
     * Nothing in this class reads or fills this map; refresh and reporting do not use it.
     */
    private val launchers = mutableMapOf<String, ActivityResultLauncher<String>>()

    /**
     * Reports the current status of all tracked permissions to the analytics service.
     */
    private fun reportStatus() {
        // Both checks run on every call and nothing is cached, so each refresh reports the state
        // at that moment, including changes made in system settings.
        permissionAnalyticsService.reportPermissionStatus(
            notificationPermissionCheckerService.isNotificationPermissionGranted(),
            locationPermissionCheckerService.isLocationPermissionGranted()
        )
    }

    companion object
}
