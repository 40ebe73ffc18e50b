/*
 * A single static setter that assigns the given intent straight to the activity's public
 * customTabsIntent field, without a null check, replacing any earlier value.
 */
package com.raltevo.android.vhbuildertools.mslpassenger;

import androidx.browser.customtabs.CustomTabsIntent;

import com.telmebex.vaapp.legacy.screens.msl.passenger.MSLPassengerActivity;

/**
 * Static field setter for MSLPassengerActivity's custom-tabs intent, which it writes directly.
 */
public final class MSLPassengerInjections {

    public static void setCustomTabsIntent(MSLPassengerActivity target, CustomTabsIntent customTabsIntent) {
        target.customTabsIntent = customTabsIntent;
    }
}
