/*
 * A single-method contract taking an MSLEntrySuccessActivity; what inject sets on it is up to the
 * implementing class, and the interface holds no state.
 */
package com.raltevo.android.vhbuildertools.confirmation;

import com.telmebex.vaapp.legacy.screens.msl.confirmationModal.MSLEntrySuccessActivity;

/**
 * Injection contract for MSLEntrySuccessActivity: the activity component implements it, and the activity's base
 * asks it to inject the activity once its context is available.
 */
public interface MSLEntrySuccessActivityInjector {
    void inject(MSLEntrySuccessActivity activity);
}
