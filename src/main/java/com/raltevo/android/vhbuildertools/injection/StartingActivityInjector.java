/*
 * One-method contract whose implementation receives the StartingActivity to inject.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.StartingActivity;

public interface StartingActivityInjector {
    void inject(StartingActivity startingActivity);
}
