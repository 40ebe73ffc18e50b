/*
 * One method through which an implementation fills the check-in activity's injected members.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.screen.checkin.CheckInActivity;

/**
 * Injection contract for CheckInActivity, which the activity component fulfils.
 */
public interface CheckInActivityInjector {
    void inject(CheckInActivity checkInActivity);
}
