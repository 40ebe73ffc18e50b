/*
 * Static setter that writes a CustomTabsIntent straight into MSLEntryFormActivity's public
 * customTabsIntent field, with no null check.
 */
package com.raltevo.android.vhbuildertools.entryform;

import androidx.browser.customtabs.CustomTabsIntent;

import com.telmebex.vaapp.legacy.screens.msl.entryForm.MSLEntryFormActivity;

public final class MSLEntryFormInjections {
    public static void setCustomTabsIntent(
            MSLEntryFormActivity target,
            CustomTabsIntent customTabsIntent) {
        target.customTabsIntent = customTabsIntent;
    }
}
