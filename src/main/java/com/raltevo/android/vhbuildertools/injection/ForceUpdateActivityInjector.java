/*
 * One method through which an implementation fills the force-update activity's injected members
 * when it is handed the instance.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity;

/**
 * Injection contract for ForceUpdateActivity, which its base asks the activity component for.
 */
public interface ForceUpdateActivityInjector {
    void inject(ForceUpdateActivity forceUpdateActivity);
}
