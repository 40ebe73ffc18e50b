/*
 * Writes three dependencies straight into PingLoginActivity's public fields, one setter each, for
 * a component to call during injection.
 */
package com.raltevo.android.vhbuildertools.login;

import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.login4.LoginManager;
import com.raltevo.android.vhbuildertools.login5.LoginAnalytics;
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.PingLoginActivity;

/**
 * Static field setters for PingLoginActivity, which gets these three fields and none of the base
 * activity ones.
 */
public final class PingLoginInjections {
    public static void setLoginManager(PingLoginActivity instance, LoginManager value) { instance.loginManager = value; }
    public static void setLoginAnalytics(PingLoginActivity instance, LoginAnalytics value) { instance.loginAnalytics = value; }
    /**
     * setConfig stores the AppConfigStore in the field ciamHelper, so code reading that field gets
     * the config.
     */
    public static void setConfig(PingLoginActivity instance, AppConfigStore value) { instance.ciamHelper = value; }
}
