/*
 * Takes the activity instance itself, so the component writes dependencies into that object rather
 * than returning them.
 */
package com.raltevo.android.vhbuildertools.mslonboarding;

import com.telmebex.vaapp.legacy.screens.msl.onboardingModal.MSLOnboardingModalActivity;

/**
 * Injection contract for MSLOnboardingModalActivity: the activity component implements it, and the activity's base
 * asks it to inject the activity once its context is available.
 */
public interface MSLOnboardingModalActivityInjector {
    void inject(MSLOnboardingModalActivity activity);
}
