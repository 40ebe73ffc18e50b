package com.telmebex.vaapp.legacy.screens.navigation

import com.raltevo.android.vhbuildertools.Xg.K

internal class SessionRefreshLambda(
    private val activity: NavigationActivity
) {
    /**
     * The scope is accepted but not used; the refresh always passes true.
     */
    suspend operator fun invoke(scope: K) {
        activity.loginManager.refreshSession(activity, true)
    }
}
