/*
 * One method through which an implementation fills the SSO contents activity's injected members.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity;

/**
 * Injection contract for SsoContentsActivity, which its base asks the activity component for.
 */
public interface SsoContentsActivityInjector {
    void inject(SsoContentsActivity ssoContentsActivity);
}
