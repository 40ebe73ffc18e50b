/*
 * Each invocation asks the activity's login manager to open the login screen, passing the activity
 * and true.
 */
package com.telmebex.vaapp.legacy.screens.navigation

import kotlinx.coroutines.CoroutineScope

internal class SessionRefreshLambda(
    private val activity: NavigationActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.loginManager.openLoginScreen(activity, true)
    }
}
