/*
 * Works out a flight's status and its display state from an itinerary, using ItineraryStatusHelper
 * predicates. For home carrier Doha itineraries, the status comes straight from the helper's
 * getStatus. Other itineraries go through an ordered chain of checks. getFlightDisplayState calls
 * getFlightStatus only for Doha itineraries and merges that status with the helper's own
 * predicates. The class keeps no state.
 */
package com.raltevo.android.vhbuildertools.checkin

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.isHomeCarrierDohaItinerary

@StabilityInferred(parameters = 1)
class FlightStatusResolver {

    fun getFlightStatus(itinerary: Trip.Itinerary): FlightStatus {
        if (itinerary.isHomeCarrierDohaItinerary) {
            return ItineraryStatusHelper.getStatus(itinerary)
        }
        // The first match wins, so cancelled beats landed, landed beats departed, and so on. When
        // nothing matches, the check-in state is used.
        return when {
            itinerary.status == Trip.Itinerary.ItineraryStatus.CANCELLED ->
                FlightStatus.CANCELLED

            ItineraryStatusHelper.isArchivable(itinerary) ->
                FlightStatus.LANDED

            ItineraryStatusHelper.isDepartedStatus(itinerary) ->
                FlightStatus.DEPARTED

            ItineraryStatusHelper.allOnBoard(itinerary.passengers) ->
                FlightStatus.ON_BOARD

            else -> ItineraryStatusHelper.getCheckInState(itinerary)
        }
    }

    fun getFlightDisplayState(itinerary: Trip.Itinerary): FlightDisplayState {
        // For other itineraries this is null, so every comparison with flightStatus below is false
        // and only the helper predicates decide.
        val flightStatus = when {
            itinerary.isHomeCarrierDohaItinerary -> getFlightStatus(itinerary)
            else -> null
        }
        // The first match wins. For example, a Doha itinerary with status LANDED that has also
        // landed recently gets RECENTLY_LANDED, not POST_FLIGHT.
        return when {
            ItineraryStatusHelper.hasLandedRecently(itinerary) ->
                FlightDisplayState.RECENTLY_LANDED

            ItineraryStatusHelper.isPastArrivalCutoff(itinerary) ||
                    flightStatus == FlightStatus.LANDED -> FlightDisplayState.POST_FLIGHT

            ItineraryStatusHelper.isAllOnBoardDeparted(itinerary) ||
                    flightStatus == FlightStatus.DEPARTED -> FlightDisplayState.IN_FLIGHT

            ItineraryStatusHelper.isAllCheckedInBoarding(itinerary) ||
                    flightStatus == FlightStatus.ON_BOARD -> FlightDisplayState.ON_BOARD

            ItineraryStatusHelper.canBoard(itinerary) ||
                    flightStatus == FlightStatus.BOARDING -> FlightDisplayState.BOARDING

            ItineraryStatusHelper.allCheckedIn(itinerary.passengers) ->
                FlightDisplayState.ALL_CHECKED_IN

            ItineraryStatusHelper.anyCheckedIn(itinerary.passengers) ->
                FlightDisplayState.PARTIALLY_CHECKED_IN

            // The check-in window is tested against the itinerary's own onlineCheckIn data. When
            // no earlier state applies and the window is not open, the state is PRE_CHECK_IN.
            ItineraryStatusHelper.isInOnlineCheckInWindow(
                itinerary,
                itinerary.onlineCheckIn
            ) -> FlightDisplayState.CHECK_IN_OPEN

            else -> FlightDisplayState.PRE_CHECK_IN
        }
    }
}
