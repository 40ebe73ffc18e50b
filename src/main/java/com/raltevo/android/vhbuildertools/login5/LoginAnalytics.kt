/*
 * Declares the contract for reporting a login success or failure against a tracking screen.
 */
package com.raltevo.android.vhbuildertools.login5

import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

interface LoginAnalytics {
    fun trackLoginSuccess(analyticsState: TrackingScreen)
    fun trackLoginFailure(analyticsState: TrackingScreen)
}
