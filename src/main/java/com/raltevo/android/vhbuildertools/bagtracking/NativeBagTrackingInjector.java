/*
 * A single-method contract for injecting the native bag tracking activity.
 */
package com.raltevo.android.vhbuildertools.bagtracking;

import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity;

/**
 * Injection contract for NativeBagTrackingActivity (NativeBagTrackingBaseActivity asks its component for it).
 */
public interface NativeBagTrackingInjector {
    /**
     * Named injectActivity, unlike the inject of the other contracts.
     */
    void injectActivity(NativeBagTrackingActivity activity);
}
