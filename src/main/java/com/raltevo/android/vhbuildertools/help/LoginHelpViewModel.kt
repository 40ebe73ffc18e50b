/*
 * Turns LoginHelpEvent inputs into an analytics call and a one-shot NavigationEvent. onEvent picks
 * the branch, and each branch except BackClicked first records a PRIMARY_CTA_TAP for the
 * "login-help" screen with the tapped button's name. Every branch then queues a NavigationEvent on
 * a buffered channel. The UI reads that channel through navigation, for example via
 * NavigationCollectorLambda, so each event is delivered once instead of being replayed.
 */
package com.raltevo.android.vhbuildertools.help

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.analytics3.DfkAnalyticEvent
import com.raltevo.android.vhbuildertools.analytics3.DfkTrackAction
import com.raltevo.android.vhbuildertools.analytics3.TrackType
import com.raltevo.android.vhbuildertools.loginanalytics.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class LoginHelpViewModel(
    val isVAApp: Boolean
) : ViewModel() {

    /**
     * With a buffered channel, send suspends only when the buffer is full, so events sent while no
     * collector is active wait until one starts.
     */
    private val navigationEvents = Channel<NavigationEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each element to only one collector, so two screens collecting at once
     * would split the events between them.
     */
    val navigation: Flow<NavigationEvent> = navigationEvents.receiveAsFlow()

    /**
     * The four track functions differ only in the button name they send; isVAApp chooses the
     * report suite passed as appName.
     */
    private fun trackContactSupport() {
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                trackType = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP),
                listOfCTAButtonNames = listOf("contactMemberSupport"),
                screenName = "login-help",
                appName = AnalyticsTracker.getReportSuite(isVAApp)
            )
        )
    }

    private fun trackForgotPassword() {
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                trackType = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP),
                listOfCTAButtonNames = listOf("forgotPassword"),
                screenName = "login-help",
                appName = AnalyticsTracker.getReportSuite(isVAApp)
            )
        )
    }

    private fun trackForgotVelocityNumber() {
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                trackType = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP),
                listOfCTAButtonNames = listOf("forgotVelocityNumber"),
                screenName = "login-help",
                appName = AnalyticsTracker.getReportSuite(isVAApp)
            )
        )
    }

    private fun trackVisitMemberSupport() {
        AnalyticsTracker.trackEvent(
            DfkAnalyticEvent(
                trackType = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP),
                listOfCTAButtonNames = listOf("visitMemberSupport"),
                screenName = "login-help",
                appName = AnalyticsTracker.getReportSuite(isVAApp)
            )
        )
    }

    private fun emitNavigation(event: NavigationEvent) {
        // Launching on Main inside viewModelScope lets onEvent return at once; a send still
        // pending is cancelled when the ViewModel is cleared, and its event is lost.
        viewModelScope.launch(Dispatchers.Main) { navigationEvents.send(event) }
    }

    fun onEvent(event: LoginHelpEvent) {
        when (event) {
            // Back is the only action that records no analytics event.
            LoginHelpEvent.BackClicked -> {
                emitNavigation(NavigationEvent.NavigateBack)
            }
            LoginHelpEvent.ForgotPasswordClicked -> {
                // Tracking runs before the navigation is queued, so the tap is logged even if the
                // send is later cancelled.
                trackForgotPassword()
                emitNavigation(NavigationEvent.NavigateToForgotPassword)
            }
            LoginHelpEvent.ForgotVelocityNumberClicked -> {
                trackForgotVelocityNumber()
                emitNavigation(NavigationEvent.NavigateToForgotVFFNumber)
            }
            LoginHelpEvent.VisitMemberSupportClicked -> {
                trackVisitMemberSupport()
                emitNavigation(NavigationEvent.NavigateToSupport)
            }
            LoginHelpEvent.ContactSupportClicked -> {
                trackContactSupport()
                emitNavigation(NavigationEvent.NavigateToContact)
            }
        }
    }
}
