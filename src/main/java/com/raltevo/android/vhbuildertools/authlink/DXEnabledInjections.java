/*
 * One static setter stores the gate straight into the activity's field, null included, so that
 * field has to be public to be reached from this package.
 */
package com.raltevo.android.vhbuildertools.authlink;

import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import com.telmebex.vaapp.legacy.screens.ssoContent.DXEnabledActivity;

/**
 * Static field setter for DXEnabledActivity's own field, which the activity component calls after
 * the base activity fields.
 */
public final class DXEnabledInjections {
    public static void setBagTrackingGate(DXEnabledActivity instance, BagTrackingGate value) { instance.bagTrackingGate = value; }
}
