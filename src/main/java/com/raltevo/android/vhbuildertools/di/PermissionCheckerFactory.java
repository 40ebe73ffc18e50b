/*
 * Combines notification and location permission providers with a PermissionAnalyticsService into a
 * PermissionRefresher by way of ServiceModule.provideAppPermissionsService.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.F8.LocationPermissionProvider;
import com.raltevo.android.vhbuildertools.F8.NotificationPermissionProvider;
import com.raltevo.android.vhbuildertools.F8.PermissionAnalyticsService;
import com.raltevo.android.vhbuildertools.F8.PermissionRefresher;

public abstract class PermissionCheckerFactory implements Provider {
    /**
     * Arguments reach the module in the order they arrive: notification, location, analytics;
     * checkNotNull then throws NullPointerException if the module yields null, so callers never
     * receive a null refresher.
     */
    public static PermissionRefresher providePermissionChecker(ServiceModule instance, NotificationPermissionProvider notificationPermissionCheckerService, LocationPermissionProvider locationPermissionCheckerService, PermissionAnalyticsService permissionAnalyticsService) {
        return Preconditions.checkNotNull(instance.provideAppPermissionsService(notificationPermissionCheckerService, locationPermissionCheckerService, permissionAnalyticsService));
    }
}
