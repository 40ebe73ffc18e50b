/*
 * One method through which an implementation fills the injected members of the activity it is
 * handed.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.ssoContent.DXEnabledActivity;

/**
 * Injection contract for DXEnabledActivity, which its base asks the activity component for.
 */
public interface DXEnabledActivityInjector {
    void inject(DXEnabledActivity dxEnabledActivity);
}
