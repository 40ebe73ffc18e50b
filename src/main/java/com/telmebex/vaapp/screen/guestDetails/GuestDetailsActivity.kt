package com.telmebex.vaapp.screen.guestDetails

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.buttons3.setAppContent
import com.raltevo.android.vhbuildertools.guestdetails.GuestDetailsScreen
import com.raltevo.android.vhbuildertools.guestdetails.TripViewModel
import com.raltevo.android.vhbuildertools.guestdetails2.GuestDetailsRouter

/**
 * The guests of one flight of a booking (Journey Details opens it): their names, programmes and
 * special service requests, each editable through PassengerEditActivity unless the flight is past.
 */
class GuestDetailsActivity : GuestDetailsHiltBase(), GlassboxDisplayable {

    override fun displayName(): String = "Guest Details Screen"

    private val viewModel: TripViewModel by viewModels()

    private val passengerNameRecord: String? get() = intent.getStringExtra("passengerNameRecord")
    private val flightId: String? get() = intent.getStringExtra("destinationIdentifier")
    private val isPastTrip: Boolean get() = intent.getBooleanExtra("pastFlight", false)
    private val isCharter: Boolean get() = intent.getBooleanExtra("isCharter", false)

    /** An edited guest is saved to the trip first, so the list is fetched again on return. */
    private val editGuestLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.loadTripBySurname(passengerNameRecord, intent.getStringExtra("passengerSurname"), flightId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setRouter(GuestDetailsRouter(this, resources, editGuestLauncher).listener)
        viewModel.loadTrip(passengerNameRecord, flightId)

        enableEdgeToEdge()

        setAppContent {
            val state by viewModel.uiState.collectAsState()
            GuestDetailsScreen(
                guestDetailsViewState = state,
                // Past and charter flights are shown read-only.
                isEditMode = !isPastTrip && !isCharter,
                onSheetShown = {},
                onDismissSheet = {},
                onEditClick = { passengers, selectedId ->
                    viewModel.openFlightDetails(passengerNameRecord.orEmpty(), selectedId, passengers, isPastTrip)
                },
                onSSRClick = {},
                onSSRLearnMoreClickEvent = { uri -> viewModel.openLink(uri) },
                onBackIconClick = { onBackPressedDispatcher.onBackPressed() }
            )
        }
    }
}
