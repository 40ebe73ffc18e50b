/*
 * Assigns a CustomTabsIntent straight into VelocityActivity's customTabsIntent field, which is
 * reached from another package and so is public.
 */
package com.raltevo.android.vhbuildertools.login;

import androidx.browser.customtabs.CustomTabsIntent;

import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityActivity;

/**
 * Static field setter for VelocityActivity's own field, which the activity component calls after
 * the base activity fields.
 */
public final class LoginInjector {
    public static void setCustomTabsBuilder(VelocityActivity instance, CustomTabsIntent value) { instance.customTabsIntent = value; }
}
