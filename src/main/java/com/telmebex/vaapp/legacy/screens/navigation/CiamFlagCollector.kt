/*
 * Each value passed to emit is cast to a nullable Boolean and handed to onFlagChanged, which acts
 * only when the login manager says that value calls for a logout. A true value posts a login event
 * built from the SSO URL, then logs out against the content view and afterwards marks the user
 * logged out and runs the delayed navigation. A false value resets the session through
 * NavigationActivity instead.
 */
package com.telmebex.vaapp.legacy.screens.navigation

import android.view.View
import com.raltevo.android.vhbuildertools.Gg.a
import com.raltevo.android.vhbuildertools.Lc.i0
import com.raltevo.android.vhbuildertools.Xg.K
import com.raltevo.android.vhbuildertools.ah.h
import com.raltevo.android.vhbuildertools.authentication.n

// Logs the user out when the CIAM feature flag changes.
internal class CiamFlagCollector<T>(
    private val activity: NavigationActivity,
    private val scope: K
) : h<T> {

    override suspend fun emit(value: T) {
        onFlagChanged(value as Boolean?)
    }

    suspend fun onFlagChanged(isCiamEnabled: Boolean?) {
        // Null values are ignored, so nothing is logged, posted or reset.
        if (isCiamEnabled == null) return
        if (activity.loginManager.shouldLogoutForCiamChange(isCiamEnabled)) {
            i0.d(
                K::class.java.simpleName,
                "Logout due to CIAM feature flag change - ciamEnabled = $isCiamEnabled"
            )

            if (isCiamEnabled) {
                // A missing SSO URL becomes an empty string before the event is built.
                val ssoUrl = activity.config.ssoUrl().orEmpty()
                activity.loginManager.loginEvents().post(n(ssoUrl))

                // The logout call takes a view, so the activity's content root is passed; the !!
                // throws if findViewById returns null.
                val rootView = activity.findViewById<View>(android.R.id.content)
                activity.authManager
                    .logout(rootView!!)
                    .A(a.c())
                    .y(
                        {
                            // The success and error callbacks run the same three steps, so the
                            // user ends up logged out whether or not logout succeeds.
                            activity.loginManager.setLoggedOut(true)
                            activity.updateLogoutState(true)
                            NavigationActivity.runDelayedNavigation(activity)
                        },
                        { _ ->
                            activity.loginManager.setLoggedOut(true)
                            activity.updateLogoutState(true)
                            NavigationActivity.runDelayedNavigation(activity)
                        }
                    )
            } else {
                NavigationActivity.resetSession(activity)
            }
        }
    }
}
