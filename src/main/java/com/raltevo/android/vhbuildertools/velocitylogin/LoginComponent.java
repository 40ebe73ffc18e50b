/*
 * Member-injection contract: the implementation fills the injected fields of the LoginActivity
 * passed in.
 */
package com.raltevo.android.vhbuildertools.velocitylogin;

import com.telmebex.vaapp.legacy.screens.velocityAccount.login.LoginActivity;

/**
 * Injection contract for the legacy LoginActivity, which the activity component implements.
 */
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
