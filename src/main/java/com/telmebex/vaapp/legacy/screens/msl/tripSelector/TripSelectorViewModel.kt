/*
 * Loads flights and the passengers already entered from the baggage repository, keeps the eligible
 * flights ordered by start date and exposes them as LiveData. It derives a list state as a side
 * effect of each emission. LOADING is posted on subscription before the repository load, and
 * updateState then picks the final state from the list and the selection stored through
 * setSelectedFlightId. updateContinueEnabled derives continueEnabled from whatever state value is
 * current when it runs. selectFlight sends a one-guest flight to the entry form as a prefilled
 * passenger and any other flight to multiSegmentFlight.
 */
package com.telmebex.vaapp.legacy.screens.msl.tripSelector

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.baggagerepository.BaggageTrackingSource
import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormPassenger
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem
import io.reactivex.Flowable
import com.raltevo.android.vhbuildertools.model.MSLEnteredPassenger
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.passengercards.isMslEligible
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.utils2.toTitleCase
import kotlin.comparisons.compareValues

class TripSelectorViewModel(
    repository: BaggageTrackingSource,
    private val profileSummary: ProfilePreferences.MemberPreferences
) : ViewModel() {

    val mslEndDateVisible = MutableLiveData(false)

    val mslEndDateText = MutableLiveData("")

    val state = MutableLiveData(FlightListState.LOADING)

    /**
     * The chain is built at construction; each repository emission is filtered, sorted and passed
     * through updateState, which posts the state before the list reaches observers.
     */
    val flights = (fetchFlights(repository)
            .map { pair -> filterAndSortFlights(pair) }
            .map { list -> updateState(list) }).toLiveData()

    /**
     * Record locator of the chosen flight, compared with each flight's recordLocator in
     * updateState; null or blank means nothing is selected.
     */
    private var selectedFlightId: String? = null

    private val retryEvent = MutableLiveData<Unit>()
    val retryEventLiveData: MutableLiveData<Unit> get() = retryEvent

    val resetEvent = MutableLiveData<Unit>()
    val continueEnabled = MutableLiveData<Boolean>()

    val flightSummary = MutableLiveData<MSLEntryFormPassenger>()
    val multiSegmentFlight = MutableLiveData<FlightItem.FlightSummaryItem>()
    /**
     * Posted by updateState when a non-empty list no longer holds the selected flight.
     */
    val clearSelectionEvent = MutableLiveData<Unit>()

    private fun postLoading() {
        state.postValue(FlightListState.LOADING)
    }

    private fun fetchFlights(repository: BaggageTrackingSource): Flowable<Pair<List<FlightItem.FlightSummaryItem>, List<MSLEnteredPassenger>>> {
        // fromCallable runs postLoading once on subscription and emits its Unit, so LOADING is
        // posted before loadBaggageData starts; every item from the repository then flows on.
        return Flowable.fromCallable { postLoading() }
            .flatMap { repository.loadBaggageData() }
    }

    private fun filterAndSortFlights(pair: Pair<List<FlightItem.FlightSummaryItem>, List<MSLEnteredPassenger>>): List<FlightItem.FlightSummaryItem> {
        val flights = pair.first
        val enteredPassengers = pair.second

        // A flight is kept only when it is eligible against the passengers already entered, the
        // pair's second list.
        return flights
            .filter { it.isMslEligible(enteredPassengers) }
            .sortedWith(FlightTimeComparator())
    }

    // A previously selected flight that is no longer in the list clears the selection.
    private fun updateState(flights: List<FlightItem.FlightSummaryItem>): List<FlightItem.FlightSummaryItem> {
        // Example: flights [A, B] with no selection or with B selected give AVAILABLE_FLIGHTS;
        // with C selected the second branch also clears it; an empty list with C selected gives
        // FLIGHT_NOT_ELIGIBLE, and with nothing selected EMPTY_STATE.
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
        // Reads the last delivered state value; LOADING and AVAILABLE_FLIGHTS both enable
        // continue, and only the two empty states disable it.
        val state = state.value
        val isEnabled = state != FlightListState.EMPTY_STATE && state != FlightListState.FLIGHT_NOT_ELIGIBLE
        continueEnabled.postValue(isEnabled)
    }

    fun retry() {
        retryEvent.postValue(Unit)
    }

    fun selectFlight(flight: FlightItem.FlightSummaryItem) {
        // Exactly one guest fills an entry-form passenger directly; zero guests or several fall to
        // the else branch and go to multiSegmentFlight.
        if (flight.guestDataList.size == 1) {
            val guestData = flight.guestDataList.first()
            flightSummary.postValue(
                MSLEntryFormPassenger(
                    title = guestData.passenger.title,
                    firstName = guestData.passenger.givenName?.toTitleCase(),
                    lastName = guestData.passenger.surname?.toTitleCase(),
                    email = guestData.passenger.contactEmail,
                    phoneNumber = guestData.passenger.fullPhoneNumber,
                    velocityNumber = guestData.passenger.getActiveLoyalty()?.membershipId,
                    pnr = guestData.passenger.recordLocator,
                    pnrDateTime = flight.startDate,
                    flightCode = flight.flightNumber,
                    seat = guestData.seat,
                    passengerId = guestData.passenger.id,
                    flightId = guestData.boardingPass?.flightId,
                    toPreFillPassengerInfo = matchesMembershipId(
                        guestData.passenger.getActiveLoyalty(),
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
    /**
     * Orders flights by startDate ascending; compareValues places a null startDate before any
     * non-null one.
     */
    class FlightTimeComparator : Comparator<FlightItem.FlightSummaryItem> {
        override fun compare(o1: FlightItem.FlightSummaryItem, o2: FlightItem.FlightSummaryItem): Int {
            return compareValues(o1.startDate, o2.startDate)
        }
    }
}
