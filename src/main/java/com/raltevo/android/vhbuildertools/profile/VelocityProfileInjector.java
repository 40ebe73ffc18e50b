package com.raltevo.android.vhbuildertools.profile;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.BaseActivity;
import com.telmebex.vaapp.legacy.screens.profile.VelocityProfileActivity;

/**
 * Static field setter for VelocityProfileActivity, which gets the analytics listener and nothing
 * else; like the base activity setters, it writes the field that SessionActivity and BaseActivity
 * both declare into both.
 */
public final class VelocityProfileInjector {
    public static void inject(VelocityProfileActivity instance, AnalyticsEventListener value) {
        instance.analyticsManager = value;
        ((BaseActivity) instance).analyticsManager = value;
    }
}
