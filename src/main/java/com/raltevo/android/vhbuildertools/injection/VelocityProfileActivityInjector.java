/*
 * Declares the one method through which a component fills the injected fields of a
 * VelocityProfileActivity.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.profile.VelocityProfileActivity;

/**
 * Injection contract for VelocityProfileActivity, which the activity component implements.
 */
public interface VelocityProfileActivityInjector {
    void inject(VelocityProfileActivity velocityProfileActivity);
}
