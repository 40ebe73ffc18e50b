/*
 * Routes user actions on the trips list to other screens, logging a Tealium action on the
 * trips-list screen before each move. Activity result launchers are not passed in the constructor;
 * they are supplied later through setters and may be null. Each open method records its event
 * first and then launches its intent through the matching launcher. Login goes through
 * LoginManager instead of a launcher, and pull-to-refresh is only tracked.
 */
package com.raltevo.android.vhbuildertools.trips2

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.reservation.FetchReservationActivity
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity
import com.telmebex.vaapp.screen.retrieveBooking.RetrieveBookingActivity

@StabilityInferred(parameters = 0)
class TripsListNavigator(
    private val context: Context,
    private val analyticsManager: AnalyticsEventListener,
    private val featureFlagService: FeatureFlagService2,
    private val loginManager: LoginManager
) {
    /**
     * Set from outside through its setter. While it is null, openJourneyDetails still tracks the
     * tap but opens nothing.
     */
    private var journeyDetailsLauncher: ActivityResultLauncher<Intent>? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var retrieveBookingLauncher: ActivityResultLauncher<Intent>? = null

    fun setJourneyDetailsLauncher(launcher: ActivityResultLauncher<Intent>?) {
        journeyDetailsLauncher = launcher
    }

    fun setResultLauncher(launcher: ActivityResultLauncher<Intent>?) {
        resultLauncher = launcher
    }

    fun setRetrieveBookingLauncher(launcher: ActivityResultLauncher<Intent>?) {
        retrieveBookingLauncher = launcher
    }

    fun openJourneyDetails(
        recordLocator: String?,
        destination: String?,
        mediaUrl: String?,
        identifier: String?,
        surname: String?,
        contextData: HashMap<String, String>
    ) {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.TRIPS_LIST, AnalyticsEvent.TRIPS_LIST_VIEW_TRIP, contextData)
        val intent = Intent(context, JourneyDetailsActivity::class.java).apply {
            // A null argument is stored as a null string extra rather than being skipped.
            putExtra("passengerNameRecord", recordLocator)
            putExtra("destinationIdentifier", identifier)
            putExtra("passengerSurname", surname)
        }
        // The safe call means an unset launcher drops the navigation silently, after the analytics
        // event has already been sent.
        journeyDetailsLauncher?.launch(intent)
    }

    fun openRetrieveBooking(isEmptyState: Boolean?, contextData: HashMap<String, String>) {
        // Only an explicit true counts as the empty state, so null falls through to the regular
        // trips-list event.
        val event = if (isEmptyState == true) AnalyticsEvent.EMPTY_TRIPS_RETRIEVE_BOOKING else AnalyticsEvent.TRIPS_LIST_RETRIEVE_BOOKING
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.TRIPS_LIST, event, contextData)
        // The flag result is compared with true, so a null or false value picks
        // FetchReservationActivity.
        val intent = if (featureFlagService.value(FeatureFlag.BooleanFlag.FeatureOne) == true) {
            Intent(context, RetrieveBookingActivity::class.java)
        } else {
            Intent(context, FetchReservationActivity::class.java)
        }
        retrieveBookingLauncher?.launch(intent)
    }

    fun trackAndLogin(isFromBanner: Boolean, contextData: HashMap<String, String>) {
        // When isFromBanner is false, the tap is attributed to the empty-trips login button.
        val event = if (isFromBanner) AnalyticsEvent.TRIPS_BANNER_LOGIN else AnalyticsEvent.EMPTY_TRIPS_LOGIN
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.TRIPS_LIST, event, contextData)
        // This opens login with the stored context directly, so no launcher result comes back to
        // this class.
        loginManager.openLoginScreen(context)
    }

    fun trackPullToRefresh(contextData: HashMap<String, String>) {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.TRIPS_LIST, AnalyticsEvent.TRIPS_LIST_PULL_TO_REFRESH, contextData)
    }
}
