/*
 * Shows the trips list as a Compose screen inside a fragment. On creation it gives three
 * activity-result launchers to the view model's router, so journey details, booking retrieval and
 * refunds can each start an activity. The UI collects the view model's state and sends every user
 * action back to the view model. Each resume records a screen view and refreshes the empty state.
 */
package com.telmebex.vaapp.screen.tripsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.buttons3.setAppContent
import com.raltevo.android.vhbuildertools.headers.SetSystemBarColorWhiteWithDarkIcons
import com.raltevo.android.vhbuildertools.trips2.TripsListViewModel2
import com.raltevo.android.vhbuildertools.trips2.TripsListScreen

class TripsListView : TripsListBaseFragment(), GlassboxDisplayable {

    /**
     * Scoped to this fragment by viewModels(), so the same instance, and the router it holds,
     * outlives a configuration change.
     */
    private val viewModel: TripsListViewModel2 by viewModels()

    /**
     * Registered as property initializers because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val tripsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onTripsResult(result)
        }

    private val bookingResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onBookingResult(result)
        }

    private val refundResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onRefundResult(result)
        }

    override fun displayName(): String? = "Trip List Screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Repeated on every onCreate, so a recreated fragment replaces the launchers that the
        // retained view model still holds from the previous instance.
        viewModel.tripsListRouter.setJourneyDetailsLauncher(tripsResultLauncher)
        viewModel.tripsListRouter.setRetrieveBookingLauncher(bookingResultLauncher)
        viewModel.tripsListRouter.setResultLauncher(refundResultLauncher)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setAppContent {
            // Collection pauses while the lifecycle is below STARTED, so the screen does not
            // consume state updates while it is in the background.
            val state = viewModel.uiState.collectAsStateWithLifecycle()

            SetSystemBarColorWhiteWithDarkIcons()

            TripsListScreen(
                upcomingTripsViewState = state.value,
                onFetchTripClick = { viewModel.routeToTrips() },
                onLoginSignUpClick = { viewModel.openTripsSummary() },
                onTripCardViewClick = { travelType, actionTitle, bookingReference, firstName, lastName ->
                    viewModel.openTripDetails(
                        travelType,
                        actionTitle,
                        bookingReference,
                        firstName,
                        lastName
                    )
                },
                onEmptyPrimaryClick = { viewModel.routeToTrips(isEmptyState = true) },
                onEmptySecondaryClick = { viewModel.openTripsSummary() },
                onRefresh = { viewModel.reloadTrips() }
            )
        }
    }

    companion object {

        // The activity results are not used.
        private fun onTripsResult(result: ActivityResult) {
        }

        private fun onBookingResult(result: ActivityResult) {
        }

        private fun onRefundResult(result: ActivityResult) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, including after any launched activity finishes,
        // not only on first display.
        viewModel.trackScreenView()
        viewModel.refreshEmptyState()
    }

}
