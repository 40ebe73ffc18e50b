/*
 * Shows the past-trips list as a Compose screen inside an activity, with state and navigation
 * coming from a view model owned by the activity. The activity registers three activity-result
 * launchers and hands them to the view model's router before it sets content. The Compose tree
 * collects the view model's state and sends card, empty-state and back actions to view-model
 * methods. Each resume logs the screen to the tracker, then refreshes and loads trips.
 */
package com.telmebex.vaapp.screen.pastTripsList

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.headers.SetSystemBarColorWhiteWithDarkIcons
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.pasttrips.PastTripsListScreen
import com.raltevo.android.vhbuildertools.pasttrips.PastTripsViewModel
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.buttons3.setAppContent

class PastTripsListView : PastTripsBaseActivity(), GlassboxDisplayable {

    lateinit var analyticsManager: AnalyticsEventListener
    private val viewModel by viewModels<PastTripsViewModel>()

    /**
     * Registered in a property initializer, so registration happens while the activity is
     * constructed, before it reaches STARTED, as the activity result API requires.
     */
    private val journeyDetailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onJourneyDetailsResult(it)
    }

    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onLoginResult(it)
    }

    private val retrieveTripLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onRetrieveTripResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launchers go into the router before setAppContent, so they are in place before any
        // screen callback reaches the view model; the login launcher is stored as tripsLauncher.
        viewModel.router.journeyDetailsLauncher = journeyDetailsLauncher
        viewModel.router.tripsLauncher = loginLauncher
        viewModel.router.retrieveBookingLauncher = retrieveTripLauncher

        setAppContent {
            val state by viewModel.state.collectAsState()
            SetSystemBarColorWhiteWithDarkIcons()
            PastTripsListScreen(
                pastTripsViewState = state,
                onTripCardClick =
                    viewModel::navigateToTripDetails,
                onEmptySecondaryClick = viewModel::navigateBack,
                onEmptyPrimaryClick = viewModel::navigateToLogin,
                onBackPressed = { viewModel.navigateToActivity(this) },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // analyticsManager is lateinit and never assigned in this class, so it must be set before
        // the first resume or this access throws.
        TealiumTracker.trackState(analyticsManager, TrackingScreen.PAST_TRIPS)
        viewModel.refreshTrips()
        viewModel.loadTrips()
    }

    private fun onJourneyDetailsResult(it: ActivityResult) {
    }

    private fun onLoginResult(it: ActivityResult) {
    }

    private fun onRetrieveTripResult(it: ActivityResult) {
    }

    override fun displayName(): String {
        return "Past Trip List Screen"
    }

    companion object

}
