/*
 * One method through which an implementation fills the navigation activity's injected members when
 * it is handed the instance.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity;

/**
 * Injection contract for NavigationActivity, which its base asks the activity component for.
 */
public interface NavigationActivityInjector {
    void inject(NavigationActivity navigationActivity);
}
