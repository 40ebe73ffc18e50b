/*
 * Supplies LoginAnalytics by passing the analytics event listener and the status preferences to
 * ServiceModule.provideVelocityProfileService. checkNotNullFromProvides rejects a null result.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.login5.LoginAnalytics;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.StatusPreferences;

public abstract class VelocityProfileProvider implements dagger.internal.Factory {

    public static LoginAnalytics provide(
            ServiceModule instance,
            AnalyticsEventListener analyticsManager,
            StatusPreferences velocityProfileStatus
    ) {
        // The listener goes first and the status preferences second, as the module method expects.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVelocityProfileService(analyticsManager, velocityProfileStatus));
    }
}
