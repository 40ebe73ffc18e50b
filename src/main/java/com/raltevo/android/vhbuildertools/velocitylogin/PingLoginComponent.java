/*
 * Member-injection contract: the implementation fills the injected fields of the PingLoginActivity
 * passed in.
 */
package com.raltevo.android.vhbuildertools.velocitylogin;

import com.telmebex.vaapp.legacy.screens.velocityAccount.login.PingLoginActivity;

/**
 * Injection contract for PingLoginActivity, which the activity component implements.
 */
public interface PingLoginComponent {
    void inject(PingLoginActivity pingLoginActivity);
}
