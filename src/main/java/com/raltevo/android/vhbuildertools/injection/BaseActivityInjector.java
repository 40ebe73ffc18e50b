/*
 * One-method contract for injecting a SessionActivity, passed as a parameter named baseActivity.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.SessionActivity;

public interface BaseActivityInjector {
    void inject(SessionActivity baseActivity);
}
