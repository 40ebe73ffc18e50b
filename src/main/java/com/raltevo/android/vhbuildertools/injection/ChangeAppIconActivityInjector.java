/*
 * One method through which an implementation fills the app-icon activity's injected fields.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.screen.changeAppIcon.ChangeAppIconActivity;

/**
 * Injection contract for ChangeAppIconActivity, which the activity component implements.
 */
public interface ChangeAppIconActivityInjector {
    void inject(ChangeAppIconActivity changeAppIconActivity);
}
