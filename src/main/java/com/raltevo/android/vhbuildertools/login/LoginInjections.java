/*
 * Assigns a CustomTabsIntent straight into LoginActivity's customTabsIntent field, which is
 * reached from another package and so is public.
 */
package com.raltevo.android.vhbuildertools.login;

import androidx.browser.customtabs.CustomTabsIntent;

import com.telmebex.vaapp.legacy.screens.velocityAccount.login.LoginActivity;

/**
 * Static field setter for LoginActivity's own field, which the activity component calls after the
 * base activity fields.
 */
public final class LoginInjections {
    public static void setCustomTabsIntentBuilder(LoginActivity instance, CustomTabsIntent value) { instance.customTabsIntent = value; }
}
