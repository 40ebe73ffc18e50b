/*
 * Decides which onboarding surface, if any, to show, and reports onboarding interactions to
 * analytics. The destination flow is re-evaluated whenever loggedInFlow changes. While
 * loggedInFlow holds false, destination picks the first pending surface from the config flags and
 * marks flags as seen during that evaluation. Once a dismiss, login or flight-search event emits
 * true, destination yields NONE. UI events enter through handleEvent, which routes each
 * OnboardingAction to a tracking call. On a first launch that shows full onboarding, the Play
 * install referrer is also fetched and reported.
 */
package com.raltevo.android.vhbuildertools.onboarding

import android.content.Context
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.raltevo.android.vhbuildertools.journey3.JourneyMode
import com.raltevo.android.vhbuildertools.journey3.JourneyStep
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager

class OnboardingViewModel(
    private val config: AppConfigStore,
    private val analyticsManager: AnalyticsEventListener,
    private val remoteLogger: RemoteLogger,
    private val context: Context,
) {

    /**
     * Starts false and this class only ever sets it to true. A StateFlow ignores a value equal to
     * its current one, so close events after the first do not re-evaluate destination.
     */
    private val loggedInFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * The checks run in a fixed order, so each evaluation chooses at most one surface. The seen
     * flags are written inside the transform, so each evaluation that starts from false consumes a
     * surface. On a fresh install with all three flags unseen, the first evaluation gives
     * ONBOARDING and marks the optimisation and journey tracker flags. A later evaluation gives
     * NFS, and after that NONE.
     */
    val destination = loggedInFlow.mapLatest {
        when {
            it -> OnboardingDestination.NONE
            isOnboardingPending() -> {
                // Runs before the flags are written. The referrer request itself is asynchronous
                // and reports back through listener callbacks.
                requestInstallReferrer()
                // The journey tracker flag is also set here, so full onboarding takes the place of
                // the journey tracker bottom sheet; the NFS flag stays unset.
                config.setOptimisationOnboardingSeen(true)
                config.setJourneyTrackerBottomSheetSeen(true)
                OnboardingDestination.ONBOARDING
            }

            isNfsPending() -> {
                config.setNfsOnboardingSeen(true)
                OnboardingDestination.NFS
            }

            isJourneyTrackerPending() -> OnboardingDestination.JOURNEY_TRACKER.also {
                config.setJourneyTrackerBottomSheetSeen(true)
            }

            else -> OnboardingDestination.NONE
        }
    }

    enum class OnboardingDestination {
        ONBOARDING,
        JOURNEY_TRACKER,
        NFS,
        NONE,
    }

    /**
     * Acts only when the config reports a first launch. The connection result arrives later on the
     * listener, after destination has already returned ONBOARDING.
     */
    private fun requestInstallReferrer() {
        if (config.isFirstLaunch(context)) {
            val installReferrerClient = InstallReferrerClient.newBuilder(context).build()
            installReferrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // On OK, the referrer string is sent as a state event for the make
                            // page under the install referrer key, and then the client is
                            // disconnected.
                            val response = installReferrerClient.installReferrer
                            TealiumTracker.trackState(
                                analyticsManager,
                                TrackingScreen.PAGE_ONBOARDING_MAKE,
                                hashMapOf(
                                    TrackingScreen.GOOGLE_INSTALL_REFERRER.getTrackingValue() to response.installReferrer,
                                ),
                            )
                            installReferrerClient.endConnection()
                        }

                        // Unavailable and unsupported results only leave a crash breadcrumb with a
                        // localised message; response codes other than these three trigger
                        // nothing.
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                            remoteLogger.log(
                                LogData.CrashBreadcrumbsData(
                                    context
                                        .getString(ResourceIds.INSTALL_REFERRER_SERVICE_UNAVAILABLE)
                                ),
                            )

                        InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                            remoteLogger.log(
                                LogData.CrashBreadcrumbsData(
                                    context
                                        .getString(ResourceIds.INSTALL_REFERRER_FEATURE_NOT_SUPPORTED),
                                ),
                            )
                    }
                }

                // Called if the connection drops after setup; only a breadcrumb is logged, and no
                // reconnect is attempted.
                override fun onInstallReferrerServiceDisconnected() {
                    remoteLogger.log(
                        LogData.CrashBreadcrumbsData(
                            context.getString(ResourceIds.INSTALL_REFERRER_SERVICE_DISCONNECTED),
                        ),
                    )
                }
            })
        }
    }

    /**
     * Maps a login state to a yes or no answer and treats an in-progress login as logged in. The
     * when is exhaustive, so a new LoginState value will not compile until it has a branch here.
     */
    fun isUserLoggedIn(loggedInStatus: AuthManager.LoginState): Boolean {
        return when (loggedInStatus) {
            AuthManager.LoginState.LOGGED_OUT -> false
            AuthManager.LoginState.LOGIN_EXPIRED -> false

            AuthManager.LoginState.LOGGING_IN -> true
            AuthManager.LoginState.LOGGED_IN -> true
        }
    }

    /**
     * Written as an expression over the sealed interface, so every action type needs a branch.
     * Only DismissClick, LoginClick and FlightSearchClick suspend, because they emit to
     * loggedInFlow; the rest only track. The pagerAction lambdas are not run here.
     */
    suspend fun handleEvent(event: OnboardingAction, onboardingType: JourneyMode) =
        when (event) {
            is OnboardingAction.DismissClick -> emitLoginDismissed(
                event.loginIsEnabled,
                onboardingType,
            )

            OnboardingAction.LoginClick -> emitLoginClick()
            is OnboardingAction.NextPress -> logNextPress(event.page)
            is OnboardingAction.NotificationClick -> logNotificationClick()

            is OnboardingAction.PageChange -> logPageView(event.page)
            OnboardingAction.FlightSearchClick -> emitNfsSearch()
            is OnboardingAction.GeoLocationClick -> logGeoLocationClick()
        }

    /**
     * Both events can fire together: with login disabled in NFSOnly mode, the guest-ready and
     * NFS-close actions are both tracked before onboarding is closed.
     */
    private suspend fun emitLoginDismissed(loginIsEnabled: Boolean, onboardingType: JourneyMode) {
        if (!loginIsEnabled) {
            TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.LOGIN,
                AnalyticsEvent.ONBOARDING_READY_GUEST,
            )
        }
        if (onboardingType == JourneyMode.NFSOnly) {
            TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.PAGE_ONBOARDING_NFS,
                AnalyticsEvent.ONBOARDING_NFS_CLOSE,
            )
        }
        loggedInFlow.emit(true)
    }

    /**
     * Tracks the login tap on the ready page, then closes onboarding the same way a dismiss does.
     */
    private suspend fun emitLoginClick() {
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.PAGE_ONBOARDING_READY,
            AnalyticsEvent.ONBOARDING_READY_LOGIN,
        )
        loggedInFlow.emit(true)
    }

    /**
     * Each step reports its own next action, except READY and NFS_THIRD_PAGE, which send nothing.
     */
    private fun logNextPress(page: JourneyStep) {
        when (page) {
            JourneyStep.MAKE -> TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.PAGE_ONBOARDING_MAKE,
                AnalyticsEvent.ONBOARDING_MAKE_NEXT,
            )

            JourneyStep.MANAGE -> TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.PAGE_ONBOARDING_MANAGE,
                AnalyticsEvent.ONBOARDING_MANAGE_NEXT,
            )

            JourneyStep.TRACK -> TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.PAGE_ONBOARDING_TRACK,
                AnalyticsEvent.ONBOARDING_TRACK_NEXT,
            )

            JourneyStep.READY -> {
                // No action tracked for this page
            }

            JourneyStep.NFS_FIRST_PAGE -> TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.PAGE_ONBOARDING_NFS,
                AnalyticsEvent.ONBOARDING_NFS_FIRST_PAGE_NEXT,
            )

            JourneyStep.NFS_SECOND_PAGE -> TealiumTracker.trackAction(
                analyticsManager,
                TrackingScreen.PAGE_ONBOARDING_NFS,
                AnalyticsEvent.ONBOARDING_NFS_SECOND_PAGE_NEXT,
            )

            JourneyStep.NFS_THIRD_PAGE -> {
                // No action tracked for this page
            }
        }
    }

    /**
     * All three NFS steps map to the same screen, so page views cannot tell those steps apart.
     */
    private fun logPageView(page: JourneyStep) {
        val screen = when (page) {
            JourneyStep.MAKE -> TrackingScreen.PAGE_ONBOARDING_MAKE
            JourneyStep.MANAGE -> TrackingScreen.PAGE_ONBOARDING_MANAGE
            JourneyStep.TRACK -> TrackingScreen.PAGE_ONBOARDING_TRACK
            JourneyStep.READY -> TrackingScreen.PAGE_ONBOARDING_READY
            JourneyStep.NFS_FIRST_PAGE -> TrackingScreen.PAGE_ONBOARDING_NFS
            JourneyStep.NFS_SECOND_PAGE -> TrackingScreen.PAGE_ONBOARDING_NFS
            JourneyStep.NFS_THIRD_PAGE -> TrackingScreen.PAGE_ONBOARDING_NFS
        }
        TealiumTracker.trackState(analyticsManager, screen)
    }

    /**
     * Each pending check negates a stored seen flag, so it stays true until destination writes the
     * matching flag.
     */
    private fun isJourneyTrackerPending() = !config.isJourneyTrackerBottomSheetSeen()

    private fun isNfsPending() = !config.isNfsOnboardingSeen()

    private fun isOnboardingPending() = !config.isOptimisationOnboardingSeen()

    private fun logGeoLocationClick() = TealiumTracker.trackAction(
        analyticsManager,
        TrackingScreen.PAGE_ONBOARDING_NFS,
        AnalyticsEvent.ONBOARDING_NFS_GEO_LOCATION,
    )

    private fun logNotificationClick() = TealiumTracker.trackAction(
        analyticsManager,
        TrackingScreen.PAGE_ONBOARDING_TRACK,
        AnalyticsEvent.ONBOARDING_TRACK_NOTIFY,
    )

    /**
     * Tracks the search tap and closes onboarding like a login or dismiss.
     */
    private suspend fun emitNfsSearch() {
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.PAGE_ONBOARDING_NFS,
            AnalyticsEvent.ONBOARDING_NFS_SEARCH,
        )
        loggedInFlow.emit(true)
    }
}
