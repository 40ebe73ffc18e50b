/*
 * One method through which an implementation fills the given input activity's injected members.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.legacy.screens.specials.InputActivity;

/**
 * Injection contract for InputActivity, which the activity component fulfils.
 */
public interface InputActivityInjector {
    void inject(InputActivity inputActivity);
}
