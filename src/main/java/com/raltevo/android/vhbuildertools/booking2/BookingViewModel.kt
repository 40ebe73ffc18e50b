package com.raltevo.android.vhbuildertools.booking2

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.retrieve.RETPassenger
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingDataModel as RetrieveBookingData
import com.raltevo.android.vhbuildertools.retrieve.RetrieveBookingError
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingStatusState
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.telmebex.vaapp.VirginApp
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * ViewModel for booking retrieval screen.
 * Manages [RetrieveBookingStatusState] UI state and coordinates with [BookingLookup] interactor.
 *
 * Consumes [interactor] for [retrieveBooking] and [addVelocity] entry points while managing
 * UI state transitions: loading → success/error with detailed retrieve mapping.
 *
 */
class BookingViewModel(private val interactor: BookingLookup) : ViewModel() {

    val message = interactor.observeProfileId()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null,
        )
    private fun setAppStrings(activity: Activity) {
        val app = activity.application as VirginApp
        val passportLabel = activity.getString(ResourceIds.passportLabel)
        val visaLabel = activity.getString(ResourceIds.visaLabel)
        app.downloadPdf(passportLabel, visaLabel)
    }

    /**
     * State management for loading, success, and error states during booking retrieval.
     * MutableStateFlow allows updates from within coroutines in [retrieveBooking].
     */
    internal val uiState: MutableStateFlow<RetrieveBookingStatusState> =
        MutableStateFlow(RetrieveBookingStatusState.InitialState)

    private var retrieveJob: Job? = null

    /** Resets UI state to initial state. */
    fun resetUiState() {
        retrieveJob?.cancel()
        uiState.value = RetrieveBookingStatusState.InitialState
    }

    /**
     * Retrieves trip by booking reference and transforms it into [RetrieveBookingStatusState].
     *
     * Handles:
     * - Success: Maps the stored trip to domain models and updates UI state
     * - Failure: Maps to [RetrieveBookingError] representing user-facing errors
     */
    fun retrieveBooking(bookingRef: String, lastName: String, activity: Activity?) {
        val activityRef = activity?.let { WeakReference(it) }
        retrieveJob?.cancel()
        retrieveJob = viewModelScope.launch {
            // Loading state
            uiState.value = RetrieveBookingStatusState.LoadingState

            // Failure here is handled after the block below, which only runs on success.
            val searchBooking = interactor.fetchTrip(bookingRef, lastName)

            searchBooking.getOrNull()?.let {
                // This collect runs for each emission and keeps running, so the error after the
                // block is reached only when the fetch failed or the flow completes.
                interactor.observeTrip(bookingRef).collect {

                    // A null trip shows a server error for this emission but leaves the collector
                    // running for later ones.
                    if (it == null) {
                        uiState.value =
                            RetrieveBookingStatusState.ErrorState(RetrieveBookingError.SERVER_ERROR)
                        return@collect
                    }

                    val flightData = it
                    val hasCreditedFlights: Boolean =
                        ItineraryStatusHelper.hasUpcomingFlight(flightData)
                    // The app strings are only set when an activity was supplied and is still alive.
                    val currentActivity = activityRef?.get()
                    if (hasCreditedFlights && currentActivity != null && !currentActivity.isDestroyed) {
                        setAppStrings(currentActivity)
                    }
                    // Checked before any passenger mapping, so a flagged trip never reaches the
                    // success state.
                    if (it.isGroup) {
                        uiState.value =
                            RetrieveBookingStatusState.ErrorState(RetrieveBookingError.GROUP_BOOKING_ERROR)
                        return@collect
                    }

                    // Only the first itinerary's passengers are shown; first() throws when the
                    // trip has no itineraries.
                    val passenger = it.itineraries.first().passengers.map { passenger ->
                        AppLogger.d(
                            "####",
                            "Name: ${passenger.name.firstname} selection: ${passenger.bagTrackingPreference}"
                        )

                        // Every passenger gets the booking reference as passengerId. A missing
                        // name part prints as "null" in the name and initials, but is blank in the
                        // separate first and last name fields.
                        RETPassenger(
                            content = "${passenger.name.firstname} ${passenger.name.surname}",
                            initials =
                                "${passenger.name.firstname?.take(1)}${passenger.name.surname?.take(1)}".uppercase(),
                            bookingReference = bookingRef,
                            givenName = passenger.name.firstname ?: "",
                            surname = passenger.name.surname ?: "",
                            tierColorRes = passenger.loyaltyMembership?.tier?.colorRes
                                ?: ColorIds.colorRef50,
                            bagTrackingPreferences = passenger.bagTrackingPreference,
                            ignoreBagTracking = passenger.ignoreBagTracking
                        )
                    }

                    val isBaggageTrackingEnabled =
                        interactor.isBaggageTrackable(it.itineraries)

                    // The result becomes the prompt info that drives the pick-traveller dialog on
                    // the success screen.
                    val primaryPassenger = interactor.findBookingForProfile(bookingRef)
                    uiState.value = RetrieveBookingStatusState.SuccessState(
                        RetrieveBookingData(
                            passengers = passenger, // passenger data to show UI
                            showBagTrackingPaxScreen = isBaggageTrackingEnabled, // show/hide baggage tracking
                            addVelocityNumberPromptInfo = primaryPassenger // show pick traveler dialog or not
                        )
                    )
                }
            }

            // Set after the block so that a failed fetch replaces the loading state.
            if (searchBooking.isFailure) {
                uiState.value =
                    RetrieveBookingStatusState.ErrorState(RetrieveBookingError.SERVER_ERROR)
            }
        }
    }

    /**
     * Adds the Velocity details from [retrieveBookingDataModel]; shows an error state when that fails.
     */
    fun addVelocity(retrieveBookingDataModel: RetrieveBookingData) {
        viewModelScope.launch {
            // Only failure changes the state, so a successful add leaves the current screen state
            // as it is.
            val isSuccess = interactor.retrieveBookingData(retrieveBookingDataModel)
            if (!isSuccess) {
                uiState.value =
                    RetrieveBookingStatusState.ErrorState(
                        RetrieveBookingError.ADD_VELOCITY_ERROR
                    )
            }
        }
    }
}
