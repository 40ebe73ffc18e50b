/*
 * Connects the abstract hooks of the retrieve-booking base screen to a BookingViewModel. Retrieval
 * status and the booking reference are read from the view model, and retrieved data is handed back
 * to it. Retrieve taps, header close taps and each resume send analytics through the injected
 * listener. Closing finishes the screen, and when this is the task root it first starts
 * NavigationActivity. Choosing passengers opens bag-tracking passenger selection and then
 * finishes.
 */
package com.telmebex.vaapp.screen.retrieveBooking

import android.content.Intent
import androidx.activity.viewModels
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.booking2.BookingViewModel
import com.raltevo.android.vhbuildertools.retrieve.RETPassenger as Passenger
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingDataModel as RetrieveBookingData
import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingStatusState
import kotlinx.coroutines.flow.StateFlow
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.screen.bagTrackingPassengerSelection.BagTrackingPassengerSelectionActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RetrieveBookingActivity : RetrieveBookingBaseActivity(), GlassboxDisplayable {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes.
     */
    private val bookingViewModel: BookingViewModel by viewModels()

    /**
     * Hilt sets this by field injection, and reading it before injection throws.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsEventListener

    override fun getRetrieveError(): StateFlow<RetrieveBookingStatusState> {
        return bookingViewModel.uiState
    }

    override fun getBookingReference() = bookingViewModel.message

    override fun setBookingData(retrieveBookingDataModel: RetrieveBookingData) {
        bookingViewModel.addVelocity(retrieveBookingDataModel)
    }

    override fun onClosePressed(xTapped: Boolean) {
        // The tracking calls are extensions on the analytics manager declared inside the tracker object
        if (xTapped) with(TealiumTracker) {
            analyticsManager.trackAction(
                TrackingScreen.RETRIEVE_BOOKING,
                AnalyticsEvent.RETRIEVE_BOOKING_HEADER_CLOSE
            )
        }
        // As task root, finishing alone would leave no screen behind. CLEAR_TOP with SINGLE_TOP
        // reuses an existing NavigationActivity instead of stacking a new one.
        if (isTaskRoot) {
            startActivity(
                Intent(
                    this,
                    NavigationActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
        finish()
    }

    override fun navigateToPassengerSelection(passengers: List<Passenger>) {
        startActivity(
            Intent(this, BagTrackingPassengerSelectionActivity::class.java).apply {
                // Only the first passenger's reference and surname are passed on, and first()
                // throws on an empty list.
                putExtra("PNR", passengers.first().bookingReference)
                putExtra("SURNAME", passengers.first().surname)
            }
        )
        finish()
    }

    override fun retrieve(bookingRef: String, lastName: String) {
        with(TealiumTracker) {
            analyticsManager.trackAction(
                TrackingScreen.RETRIEVE_BOOKING,
                AnalyticsEvent.RETRIEVE_BOOKING_ACTION_RETRIEVE
            )
        }
        bookingViewModel.retrieveBooking(bookingRef, lastName, this)
    }

    override fun displayName() = "Retrieve Booking Screen"

    override fun retry() {
        // Retry only resets the view model's UI state and does not resend the request.
        bookingViewModel.resetUiState()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen tracks this state again.
        with(TealiumTracker) {
            analyticsManager.trackState(
                TrackingScreen.RETRIEVE_BOOKING
            )
        }
    }
}
