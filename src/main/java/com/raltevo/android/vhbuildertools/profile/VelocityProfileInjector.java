/*
 * inject writes the given listener straight into the activity's analyticsManager field, replacing
 * any value already there. The class holds no state and checks neither argument, so a null
 * listener is stored as is.
 */
package com.raltevo.android.vhbuildertools.profile;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.legacy.screens.profile.VelocityProfileActivity;

/**
 * Static field setter for VelocityProfileActivity, which gets the analytics listener and nothing
 * else (its base, BaseProfileActivity, declares it).
 */
public final class VelocityProfileInjector {
    public static void inject(VelocityProfileActivity instance, AnalyticsEventListener value) {
        instance.analyticsManager = value;
    }
}
