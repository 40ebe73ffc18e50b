/*
 * Turns reservation details into one flight summary card per flight, ordered by departure time.
 * Passengers are sorted by id and regrouped so each adult is followed by their linked infant. That
 * list, the boarding passes, the special service requests and the caller's inclusions then feed
 * the check-in messaging, the status display and the card builder for every flight. The card title
 * is always empty and all four inclusion click callbacks do nothing.
 */
package com.raltevo.android.vhbuildertools.passengercards

import android.content.Context
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.bindings.buildDisplay
import com.raltevo.android.vhbuildertools.bindings.checkInMessage
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem
import com.raltevo.android.vhbuildertools.flightcard3.groupPassengerItems
import com.raltevo.android.vhbuildertools.flightcard3.buildFlightCardItem
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.findFirstSegment
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tripfilter.FlightTypeChecker

/**
 * Builds the list of FlightItem.FlightSummaryItem, one per flight ordered by departure time.
 * Returns an empty list when there is no reservation.
 */
fun ReservationDetails.buildPassengerCards(
    context: Context,
    inclusions: List<Inclusion>,
    config: AppConfigStore,
    trackBaggageTrackingService: BaggageTrackingRules,
): List<FlightItem.FlightSummaryItem> {
    // With no reservation object nothing is built, even if flights exist; reservation.type is
    // needed for every card.
    val reservation = this.reservation ?: return emptyList()

    // sortedBy places flights with a null departure or a null dateTime before all dated flights.
    val sortedFlights = this.flights.sortedBy { it.departure?.dateTime }

    val passengers = this.passengers.sortedBy { it.id }
    // Each adult is followed by the infant travelling with them
    val normalizedPassengers = run {
        val result = mutableListOf<com.raltevo.android.vhbuildertools.model.Passenger>()
        // partition returns the matching items first, so infants is the first component. An infant
        // that no adult's infantAssociationId points to is left out of the result. For example,
        // ids 1 (adult linked to 3), 2 (adult) and 3 (infant) become 1, 3, 2.
        val (infants, adults) = passengers.partition {
            it.getPassengerType() == com.raltevo.android.vhbuildertools.model.Passenger.PassengerType.INFANT
        }
        for (adult in adults) {
            result += adult
            val infantId = adult.infantAssociationId
            if (infantId != null) {
                infants.firstOrNull { it.id == infantId }?.let { result += it }
            }
        }
        result.toList()
    }

    // Each card may show the track-bags item when any boarding pass in the reservation, not only
    // this flight's, is checked in and the tracking rules accept this flight.
    return sortedFlights.map { currentFlight ->
        val summaryData = this.boardingPasses
            .find { it.flightId == currentFlight.flightId }
            ?.displayStatusText ?: ""

        // The three values are taken by position and passed on below under the parameter names
        // shown there.
        val (boardingPassText, bpButtonState, checkInText) = currentFlight.checkInMessage(
            normalizedPassengers,
            this.boardingPasses, this.ssrs, context.resources, config,
            TrackingKey.URL_CHECKIN, null
        )

        val displayDetails = this.boardingPasses.buildDisplay(
            context, currentFlight, context.resources
        )

        // Only inclusions whose flightId matches this flight are attached to its card.
        val flightInclusions = inclusions.filter { it.flightId == currentFlight.flightId }

        // Each card receives just its own flight as flightsInPnr, not the whole reservation's
        // flight list.
        val flightsForCard = listOf(currentFlight)

        // This grouping uses every request and the passengers in their original order, not
        // normalizedPassengers, and it is rebuilt for each flight.
        val groupedItems = this.ssrs.groupPassengerItems(
            context.resources, this.passengers.toMutableList()
        )

        val nutritionSegment = this.ssrs.findFirstSegment()

        // Any fare brand other than one named "Lite" enables the seat inclusion, and so does a
        // null fareBrand.
        val isPlus = currentFlight.fareBrand?.name != "Lite"

        // The boarding pass status text goes in flightStatus while the title is always
        // empty.
        currentFlight.buildFlightCardItem(
            config = config,
            resources = context.resources,
            title = "",
            mediaHolder = null,
            statusDisplayDetails = displayDetails,
            flightsInPnr = flightsForCard,
            passengersSorted = normalizedPassengers,
            checkInOpenCloseText = boardingPassText,
            checkInButton = bpButtonState,
            boardingPassButton = checkInText,
            flightStatus = summaryData,
            priorityCode = nutritionSegment,
            boardingPasses = this.boardingPasses,
            flightInclusions = flightInclusions,
            ssrInclusionList = groupedItems,
            shouldEnableSeatInclusion = isPlus,
            onSeatInclusionClick = {},
            onFlightDetailInclusionClick = {},
            onMenuInclusionClick = {},
            onRateMyFlightInclusionClick = {},
            reservationType = reservation.type,
            shouldShowMenuItem = FlightTypeChecker.isEligibleCharterFlight(
                currentFlight,
                this.hasAnySsr()
            ),
            shouldShowTrackBagsItem = this.boardingPasses.any { bp ->
                bp.checkInStatus == BoardingPass.CheckInStatus.CHECKED_IN
            } && trackBaggageTrackingService.isFlightTrackable(
                currentFlight
            ),
        )
    }
}
