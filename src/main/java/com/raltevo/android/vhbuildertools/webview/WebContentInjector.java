/*
 * A static helper that sets one injected field of the activity directly.
 */
package com.raltevo.android.vhbuildertools.webview;

import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences;
import com.telmebex.vaapp.legacy.screens.webContent.AccountDeleteActivity;

/**
 * Static field setter for AccountDeleteActivity's own field (the stored card preferences it reads
 * the account type from), which the activity component calls after the base activity fields.
 */
public final class WebContentInjector {
    /**
     * A plain field assignment with no checks, so a null value is stored as given.
     */
    public static void inject(AccountDeleteActivity instance, ProfilePreferences.CardPreferences value) { instance.profileCard = value; }
}
