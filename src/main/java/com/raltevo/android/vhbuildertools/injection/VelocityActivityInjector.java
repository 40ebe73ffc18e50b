/*
 * Declares the one method through which a component fills the injected fields of a
 * VelocityActivity.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityActivity;

/**
 * Injection contract for VelocityActivity, which the activity component implements.
 */
public interface VelocityActivityInjector {
    void inject(VelocityActivity velocityActivity);
}
