/*
 * Hands the AnalyticsEventListener to ServiceModule.provideAnalyticsPermissionService and returns
 * the PermissionAnalyticsService it builds. If the module returns null, checkNotNull throws a
 * NullPointerException, so callers only ever receive a non-null service.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.F8.PermissionAnalyticsService;

public abstract class AnalyticsTrackerFactory implements Provider {
    public static PermissionAnalyticsService provideAnalyticsTracker(ServiceModule serviceModule, AnalyticsEventListener analyticsEventListener) {
        return Preconditions.checkNotNull(serviceModule.provideAnalyticsPermissionService(analyticsEventListener));
    }
}
