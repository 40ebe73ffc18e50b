/*
 * Turns user actions on the past-trips screen into navigation. Each public method first records an
 * action for the PAST_TRIPS screen through TealiumTracker, then goes back, opens trip details,
 * opens login or opens booking retrieval. The launchers are nullable vars assigned from outside;
 * if one is still null when its method runs, the analytics event is recorded but no screen opens.
 */
package com.raltevo.android.vhbuildertools.pasttrips

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.reservation.FetchReservationActivity
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity
import com.telmebex.vaapp.screen.pastTripsList.PastTripsListView
import com.telmebex.vaapp.screen.retrieveBooking.RetrieveBookingActivity

class PastTripsNavigator(
    private val analyticsManager: AnalyticsEventListener,
    private val featureFlagService: FeatureFlagService2,
    private val context: Context,
    private val loginManager: LoginManager
) {
    /**
     * Must be assigned before openRetrieveBooking runs, since the call launches through it with a
     * safe call.
     */
    var retrieveBookingLauncher: ActivityResultLauncher<Intent>? = null
    var journeyDetailsLauncher: ActivityResultLauncher<Intent>? = null
    var tripsLauncher: ActivityResultLauncher<Intent>? = null

    fun navigateBack(activity: PastTripsListView) {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.PAST_TRIPS, AnalyticsEvent.PAST_TRIPS_BACK)
        // Back navigation is delegated to the passed activity, so the tracking call always happens
        // first.
        activity.onBackPressed()
    }

    fun openTripDetails(
        recordLocator: String?,
        destination: String?,
        mediaUrl: String?,
        identifier: String?,
        surname: String?
    ) {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.PAST_TRIPS, AnalyticsEvent.PAST_TRIPS_VIEW_TRIP)
        // The extra keys are plain strings, so they must match exactly what JourneyDetailsActivity
        // reads.
        val intent = Intent(context, JourneyDetailsActivity::class.java)
        intent.putExtra("passengerNameRecord", recordLocator)
        intent.putExtra("destinationIdentifier", identifier)
        intent.putExtra("passengerSurname", surname)
        // Always true here, marking the details screen as opened from past trips.
        intent.putExtra("isPastTripScreen", true)
        journeyDetailsLauncher?.launch(intent)
    }

    fun login() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.PAST_TRIPS, AnalyticsEvent.PAST_TRIPS_LOGIN)
        // Login uses no launcher; the login manager opens its screen from the stored context.
        loginManager.openLoginScreen(context)
    }

    fun openRetrieveBooking() {
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.PAST_TRIPS, AnalyticsEvent.PAST_TRIPS_RETRIEVE_BOOKING)
        // The value is compared with true so that both false and null select
        // FetchReservationActivity; only an explicit true opens RetrieveBookingActivity.
        val intent = if (featureFlagService.value(FeatureFlag.BooleanFlag.FeatureOne) == true) {
            Intent(context, RetrieveBookingActivity::class.java)
        } else {
            Intent(context, FetchReservationActivity::class.java)
        }
        retrieveBookingLauncher?.launch(intent)
    }
}
