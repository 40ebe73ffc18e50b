package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.login5.LoginAnalytics;
import com.raltevo.android.vhbuildertools.preferences.UserPreferences.StatusPreferences;

public final class VelocityProfileProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * The returned type is LoginAnalytics, built by provideVelocityProfileService from the
     * analytics listener and the status preferences. Both arguments are passed through in the
     * order given.
     */
    public static LoginAnalytics provide(
            ServiceModule instance,
            AnalyticsEventListener analyticsManager,
            StatusPreferences velocityProfileStatus
    ) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideVelocityProfileService(analyticsManager, velocityProfileStatus));
    }
}
