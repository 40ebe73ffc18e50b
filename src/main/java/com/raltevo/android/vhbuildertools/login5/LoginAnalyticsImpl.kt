/*
 * Reports login outcomes to analytics. A failure sends one login-failure action straight away. A
 * success is deferred onto the supplied scope until the profile status stream yields a state with
 * a velocity number. It then sends an authenticated-context event built from that profile,
 * followed by the login-success action.
 */
package com.raltevo.android.vhbuildertools.login5

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.analytics3.SdkAction
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.h9.AuthenticatedContextData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import kotlinx.coroutines.rx2.asFlow
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

class LoginAnalyticsImpl(
    private val analyticsManager: AnalyticsEventListener,
    private val velocityProfileStatus: ProfilePreferences.StatusPreferences,
    private val externalScope: CoroutineScope,
) : LoginAnalytics {
    override fun trackLoginSuccess(analyticsState: TrackingScreen) {
        // Runs on the external scope so the caller returns at once; if no state with a velocity
        // number ever arrives, the coroutine stays suspended until the scope is cancelled.
        externalScope.launch {
            // Tracks once, with the first profile state that has a velocity number
            velocityProfileStatus.stateSubject.asFlow().filter { it.hasVelocityNumber }.first {
                // Missing profile values become empty strings and numbers are sent as their text,
                // so a points balance of 1200 goes out as "1200".
                val authenticatedContext = TrackingEvent.SdkEvent(
                    SdkAction.AuthenticatedEvent(
                        AuthenticatedContextData(
                            it.velocityNumber ?: "",
                            it.tierKind?.analyticsName ?: "",
                            it.pointsBalance?.toString() ?: "",
                            it.statusCreditsBalance?.toString() ?: "",
                            it.statusCreditsNeededToMaintainTier?.toString() ?: "",
                            it.statusCreditsNeededToUpgrade?.toString() ?: "",
                        ),
                    ),
                )
                // The authenticated-context event is sent before the login-success action, so both
                // carry the same profile snapshot in that order.
                analyticsManager.onEvent(authenticatedContext)
                TealiumTracker.trackAction(analyticsManager, analyticsState, AnalyticsEvent.LOGIN_SUCCESS)
                // Returning true makes first accept this element and stop collecting, so the
                // events are sent only once per call.
                true
            }
        }
    }

    override fun trackLoginFailure(analyticsState: TrackingScreen) {
        // Failure is tracked synchronously and carries no profile data.
        TealiumTracker.trackAction(analyticsManager, analyticsState, AnalyticsEvent.LOGIN_FAILURE)
    }
}
