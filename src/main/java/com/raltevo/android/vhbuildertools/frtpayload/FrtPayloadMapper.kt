/*
 * Builds the request bodies for flight readiness registration: a push-token update, and a full
 * subscription made from a trip. toFrtPayload narrows the trip to its upcoming itineraries via
 * FlightReadinessToolManager. It takes passengers, minus infants, and the check-in label from the
 * first of them, and maps every upcoming itinerary to a Flight. It then wraps these with the
 * record locator, token, platform name and activity id. Private helpers turn passenger check-in
 * states into a boolean, itinerary states into flight statuses, and the passenger list into a
 * summary label.
 */
package com.raltevo.android.vhbuildertools.frtpayload

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper.allCheckedInOrBoarded
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper.anyCheckedInOrBoarded
import com.raltevo.android.vhbuildertools.flight2.Activity
import com.raltevo.android.vhbuildertools.flight2.Airport
import com.raltevo.android.vhbuildertools.flight2.Carrier
import com.raltevo.android.vhbuildertools.flight2.CheckInInfo
import com.raltevo.android.vhbuildertools.flight2.CheckInStatus
import com.raltevo.android.vhbuildertools.flight2.Flight
import com.raltevo.android.vhbuildertools.flight2.FlightPortDetail
import com.raltevo.android.vhbuildertools.flight2.FrtPushTokenUpdateRequest
import com.raltevo.android.vhbuildertools.flight2.FrtRegistrationRequest
import com.raltevo.android.vhbuildertools.flight2.Passenger
import com.raltevo.android.vhbuildertools.flight2.PushTokenRequest
import com.raltevo.android.vhbuildertools.flight2.RecordLocator
import com.raltevo.android.vhbuildertools.flight2.SubscriptionRequest
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager.FlightStatus

@StabilityInferred(parameters = 1)
object FrtPayloadMapper {

    /**
     * Wraps the token and activity id as given, without checking them.
     */
    fun createPushRegistration(pushToken: String, frtActivityId: String): PushTokenRequest {
        val request = FrtPushTokenUpdateRequest(pushToken, frtActivityId)
        return PushTokenRequest(request)
    }

    fun toFrtPayload(
        trip: Trip,
        frtNotificationToken: String,
        frtActivityId: String,
        flightReadinessToolUtil: FlightReadinessToolManager,
    ): SubscriptionRequest {
        // Logs the itinerary counts and departure dates before and after filtering; the logging
        // does not affect the result.
        AppLogger.d("####", "toFrtPayLoad Number of Itineraries ${trip.itineraries.size}")
        trip.itineraries.forEach {
            AppLogger.d("####", "toFrtPayLoad Number of Itineraries ${it.departure.schedule.scheduledDate}")
        }
        val upcomingItineraries = FlightReadinessToolManager.getUpcomingItineraries(trip.itineraries)
        upcomingItineraries.forEach {
            AppLogger.d("####", "FILTERED Number of Itineraries ${it.departure.schedule.scheduledDate}")
        }
        // Passengers come from the first upcoming itinerary only; with no upcoming itineraries
        // this is null, so both passengers and flights end up empty.
        val itinerary = upcomingItineraries.firstOrNull()

        val passengers =
            filterOutInfants(itinerary?.passengers)?.map {
                // The first argument is positional and is true for checked in, priority list or on
                // board; missing names become empty strings.
                Passenger(
                    it.checkInStatus.isCheckedIn(),
                    firstName = it.name.firstname.orEmpty(),
                    lastName = it.name.surname.orEmpty(),
                )
            }.orEmpty()

        val flights = upcomingItineraries.map {
            // Dates are sent in toString form, and estimated dates and boarding time stay null
            // when absent. Missing check-in windows become 0, and a missing operating carrier gets
            // an empty name and code. flightId joins carrier code and number with a space, so XY
            // and 123 give "XY 123". checkinAllowed is computed from the whole trip, with only the
            // international flag varying per flight.
            Flight(
                arrival = FlightPortDetail(
                    port = Airport(it.arrival.port.code, it.arrival.port.name),
                    timezone = it.arrival.port.timezone.id.orEmpty(),
                    scheduledDateTime = it.arrival.schedule.scheduledDate.toString(),
                    terminal = it.arrival.port.terminal,
                    estimatedDateTime = it.arrival.schedule.estimatedDate?.toString(),
                    gate = it.arrival.port.gate,
                ),
                tripId = it.identifier,
                flightId = "${it.marketingCarrier.code} ${it.marketingFlightNumber}",
                marketingFlightNumber = it.marketingFlightNumber,
                operatingFlightNumber = it.operatingFlightNumber,
                marketingCarrier = Carrier(
                    it.marketingCarrier.name,
                    it.marketingCarrier.code,
                ),
                operatingCarrier = Carrier(
                    it.operatingCarrier?.name.orEmpty(),
                    it.operatingCarrier?.code.orEmpty(),
                ),
                departure = FlightPortDetail(
                    port = Airport(it.departure.port.code, it.departure.port.name),
                    timezone = it.departure.port.timezone.id.orEmpty(),
                    scheduledDateTime = it.departure.schedule.scheduledDate.toString(),
                    terminal = it.departure.port.terminal,
                    estimatedDateTime = it.departure.schedule.estimatedDate?.toString(),
                    gate = it.departure.port.gate,
                ),
                checkInInfo = CheckInInfo(
                    counterCheckin = CheckInStatus(it.counterCheckIn?.open ?: 0, it.counterCheckIn?.close ?: 0),
                    onlineCheckin = CheckInStatus(it.onlineCheckIn?.open ?: 0, it.onlineCheckIn?.close ?: 0),
                    isInternational = it.journey.isInternational,
                    checkinAllowed =
                        flightReadinessToolUtil.allowsOnlineCheckIn(
                            trip,
                            it.journey.isInternational,
                        ),
                ),
                status = it.status.mapFlightStatus()?.name,
                departureBoardingTime = it.boardingTime?.toString(),
            )
        }

        // The record locator pairs the reservation creation date with the passenger name record.
        val activity = Activity(
            RecordLocator(trip.reservationCreatedDate, trip.passengerNameRecord),
            passengers,
            flights,
        )

        // The label uses the first upcoming itinerary's passengers including infants, whereas the
        // passenger list above excludes them.
        return SubscriptionRequest(
            FrtRegistrationRequest(
                activity,
                frtNotificationToken,
                flightReadinessToolUtil.platformName,
                frtActivityId,
                getCheckInStatusLabel(upcomingItineraries.firstOrNull()?.passengers),
            ),
        )
    }

    /**
     * "All" is tested before "any", so a fully checked-in list gives CHECKED_IN and a mix gives
     * PARTIALLY_CHECKED_IN. A null list gives NOT_CHECKED_IN.
     */
    private fun getCheckInStatusLabel(passengers: List<Trip.Itinerary.Passenger>?): String = passengers?.let {
        if (allCheckedInOrBoarded(it)) {
            "CHECKED_IN"
        } else if (anyCheckedInOrBoarded(it)) {
            "PARTIALLY_CHECKED_IN"
        } else {
            "NOT_CHECKED_IN"
        }
    } ?: "NOT_CHECKED_IN"

    /**
     * Drops only passengers typed INFANT; null in gives null out, which toFrtPayload turns into an
     * empty list.
     */
    @VisibleForTesting
    fun filterOutInfants(itineraries: List<Trip.Itinerary.Passenger>?) = itineraries?.filter { it.type != Trip.Itinerary.Passenger.PassengerType.INFANT }

    /**
     * Priority-list and on-board states also count as checked in; every other state gives false.
     */
    private fun Trip.Itinerary.Passenger.CheckInStatus.isCheckedIn() = this == Trip.Itinerary.Passenger.CheckInStatus.CHECKED_IN ||
        this == Trip.Itinerary.Passenger.CheckInStatus.ON_PRIORITY_LIST ||
        this == Trip.Itinerary.Passenger.CheckInStatus.ON_BOARD

    /**
     * Only four itinerary statuses have flight equivalents; all others map to null, which leaves
     * the request's status field null.
     */
    private fun Trip.Itinerary.ItineraryStatus.mapFlightStatus(): FlightStatus? = when (this) {
        Trip.Itinerary.ItineraryStatus.DELAYED -> FlightStatus.DELAYED
        Trip.Itinerary.ItineraryStatus.CANCELLED -> FlightStatus.CANCELLED
        Trip.Itinerary.ItineraryStatus.LANDED -> FlightStatus.LANDED
        Trip.Itinerary.ItineraryStatus.DEPARTED -> FlightStatus.DEPARTED
        else -> null
    }
}
