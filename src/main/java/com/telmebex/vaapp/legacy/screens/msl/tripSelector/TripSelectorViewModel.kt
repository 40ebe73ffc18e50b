package com.telmebex.vaapp.legacy.screens.msl.tripSelector

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.baggagerepository.BaggageTrackingSource
import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormPassenger
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem
import io.reactivex.Flowable as h
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.passengercards.MslEligibility
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.text.StringUtils
import kotlin.comparisons.compareValues

class TripSelectorViewModel(
    repository: BaggageTrackingSource,
    private val profileSummary: ProfilePreferences.MemberPreferences
) : ViewModel() {

    val initialLoading = MutableLiveData(false)

    val searchQuery = MutableLiveData("")

    val state = MutableLiveData(FlightListState.LOADING)

    /**
     * Each emission runs the eligibility filter, sort and state update in that order, so state is
     * posted before observers receive the list.
     */
    val flights = (fetchFlights(repository)
            .Y { pair -> filterAndSortFlights(pair) }
            .Y { list -> updateState(list) }).toLiveData()

    private var selectedFlightId: String? = null

    private val retryEvent = MutableLiveData<Unit>()
    val retryEventLiveData: MutableLiveData<Unit> get() = retryEvent

    val resetEvent = MutableLiveData<Unit>()
    val continueEnabled = MutableLiveData<Boolean>()

    val flightSummary = MutableLiveData<MSLEntryFormPassenger>()
    val multiSegmentFlight = MutableLiveData<FlightItem.FlightSummaryItem>()
    val clearSelectionEvent = MutableLiveData<Unit>()

    private fun postLoading() {
        state.postValue(FlightListState.LOADING)
    }

    private fun fetchFlights(repository: BaggageTrackingSource): h<Pair<List<FlightItem.FlightSummaryItem>, List<FlightItem.FlightSummaryItem>>> {
        // Loading is posted before the repository call so the view shows progress for each fetch.
        return h.T { postLoading() }
            .L { repository.loadBaggageData() }
    }

    private fun filterAndSortFlights(pair: Pair<List<FlightItem.FlightSummaryItem>, List<FlightItem.FlightSummaryItem>>): List<FlightItem.FlightSummaryItem> {
        val flights = pair.first
        val bookedFlights = pair.second

        // A flight is kept only when it is eligible against the booked flights in the pair's
        // second list.
        return flights
            .filter { MslEligibility.isEligible(it, bookedFlights) }
            .sortedWith(FlightTimeComparator())
    }

    // A previously selected flight that is no longer in the list clears the selection.
    private fun updateState(flights: List<FlightItem.FlightSummaryItem>): List<FlightItem.FlightSummaryItem> {
        if (flights.isNotEmpty() &&
            (selectedFlightId.isNullOrBlank() || flights.any { it.recordLocator == selectedFlightId })
        ) {
            state.postValue(FlightListState.AVAILABLE_FLIGHTS)
        } else if (flights.isNotEmpty() && flights.none { it.recordLocator == selectedFlightId }) {
            state.postValue(FlightListState.AVAILABLE_FLIGHTS)
            clearSelectionEvent.postValue(Unit)
            selectedFlightId = null
        } else if (flights.isEmpty() && !selectedFlightId.isNullOrBlank()) {
            state.postValue(FlightListState.FLIGHT_NOT_ELIGIBLE)
        } else {
            state.postValue(FlightListState.EMPTY_STATE)
        }
        return flights
    }

    fun reset() {
        resetEvent.postValue(Unit)
    }

    fun setSelectedFlightId(recordLocator: String?) {
        selectedFlightId = recordLocator
    }

    @VisibleForTesting
    fun matchesMembershipId(
        velocity: Passenger.Loyalty?,
        loggedInUserMembershipId: String?
    ) = velocity != null && !loggedInUserMembershipId.isNullOrEmpty() && (velocity.membershipId == loggedInUserMembershipId)

    fun updateContinueEnabled() {
        val state = state.value
        // LOADING and AVAILABLE_FLIGHTS both enable continue, since only the two empty outcomes
        // disable it.
        val isEnabled = state != FlightListState.EMPTY_STATE && state != FlightListState.FLIGHT_NOT_ELIGIBLE
        continueEnabled.postValue(isEnabled)
    }

    fun retry() {
        retryEvent.postValue(Unit)
    }

    fun selectFlight(flight: FlightItem.FlightSummaryItem) {
        // A single guest goes straight to a prefilled form; zero or several guests fall through to
        // the multi-segment path.
        if (flight.guestDataList.size == 1) {
            val guestData = flight.guestDataList.first()
            flightSummary.postValue(
                MSLEntryFormPassenger(
                    title = guestData.passenger.title,
                    firstName = guestData.passenger.givenName?.let { StringUtils.formatName(it) },
                    lastName = guestData.passenger.surname?.let { StringUtils.formatName(it) },
                    email = guestData.passenger.contactEmail,
                    phoneNumber = guestData.passenger.fullPhoneNumber,
                    loyaltyNumber = guestData.passenger.activeLoyalty?.membershipId,
                    recordLocator = guestData.passenger.recordLocator,
                    departureTime = flight.startTime,
                    flightNumber = flight.flightNumber,
                    seatNumber = guestData.seat,
                    passengerId = guestData.passenger.id,
                    boardingPassId = guestData.boardingPass?.flightId,
                    loggedInUser = matchesMembershipId(
                        guestData.passenger.activeLoyalty,
                        profileSummary.velocityNumber
                    )
                )
            )
        } else {
            multiSegmentFlight.postValue(flight)
        }
    }

    enum class FlightListState {
        LOADING,
        AVAILABLE_FLIGHTS,
        EMPTY_STATE,
        FLIGHT_NOT_ELIGIBLE
    }
    class FlightTimeComparator : Comparator<FlightItem.FlightSummaryItem> {
        override fun compare(o1: FlightItem.FlightSummaryItem, o2: FlightItem.FlightSummaryItem): Int {
            // compareValues orders a null start time before any non-null one.
            return compareValues(o1.startTime, o2.startTime)
        }
    }
}
