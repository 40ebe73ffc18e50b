/*
 * One method through which an implementation fills the onboarding activity's injected members when
 * it is handed the instance.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.onboarding.OnboardingActivity;

/**
 * Injection contract for OnboardingActivity, which its base asks the activity component for.
 */
public interface OnboardingActivityInjector {
    void inject(OnboardingActivity onboardingActivity);
}
