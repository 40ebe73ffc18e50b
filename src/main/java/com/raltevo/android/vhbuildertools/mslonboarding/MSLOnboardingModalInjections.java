/*
 * Four static setters, each assigning one argument straight to a field of the given activity with
 * no check, so a null is stored as is. The fields must be visible outside the activity's package
 * for this to compile. Each setter touches a different field, so call order does not change the
 * result.
 */
package com.raltevo.android.vhbuildertools.mslonboarding;

import androidx.browser.customtabs.CustomTabsIntent;

import com.raltevo.android.vhbuildertools.logging.RemoteLogger;
import com.raltevo.android.vhbuildertools.metadata.AppMetadata;
import com.raltevo.android.vhbuildertools.mslpassenger.MslPassengerRepository;
import com.telmebex.vaapp.legacy.screens.msl.onboardingModal.MSLOnboardingModalActivity;

/**
 * Static field setters for MSLOnboardingModalActivity; each writes one injected field directly.
 */
public final class MSLOnboardingModalInjections {

    /**
     * The metadata argument lands in the activity's field named metadata.
     */
    public static void setAppMetadata(MSLOnboardingModalActivity target, AppMetadata metadata) {
        target.metadata = metadata;
    }

    public static void setPassengerRepository(MSLOnboardingModalActivity target, MslPassengerRepository passengerRepository) {
        target.passengerRepository = passengerRepository;
    }

    public static void setCustomTabsIntent(MSLOnboardingModalActivity target, CustomTabsIntent customTabsIntent) {
        target.customTabsIntent = customTabsIntent;
    }

    public static void setRemoteLogger(MSLOnboardingModalActivity target, RemoteLogger remoteLogger) {
        target.remoteLogger = remoteLogger;
    }
}
