/*
 * Builds one itinerary entry for a single flight from the trip data. The flight is picked by its
 * id, and a boarding pass with the same flight id is used when one exists. Boarding-pass values
 * such as gate, estimated times, port and status take priority over the flight's own schedule.
 * Each private helper searches the data lists again by flight id and keeps no state, so the
 * helpers can be called in any order. A required field that is missing aborts the whole mapping
 * with IllegalArgumentException, not a partial entry.
 */
package com.raltevo.android.vhbuildertools.flightmapper

import com.raltevo.android.vhbuildertools.config.FlightStatus
import com.raltevo.android.vhbuildertools.data.TripDatabaseModel
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft
import com.raltevo.android.vhbuildertools.flightcard3.resolveAircraft
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.findFirstSegment
import com.raltevo.android.vhbuildertools.model.isQrFlight
import com.raltevo.android.vhbuildertools.model.isVaDoh
import com.raltevo.android.vhbuildertools.utils2.toTitleCase

import java.util.TimeZone

/**
 * Maps a flight of the trip data, together with its boarding pass and special service
 * requests, to an itinerary entry.
 */
object FlightMapper {
    /**
     * Returns a fully built entry or throws. It throws when the flight id is unknown, when
     * departure, arrival, schedule date, journey id or route, fare class, or marketing carrier
     * details are missing, and with NumberFormatException when a carrier flight number is not an
     * integer. Passengers and special needs are built by other mappers, which are given only the
     * flight id.
     */
    fun mapFlight(
        flightId: String,
        data: TripDatabaseModel
    ): Trip.Itinerary {
        // 1. Find the exact flight instance to display
        val flight = data.flights.find { it.flightId == flightId }
            ?: throw IllegalArgumentException("Flight Not Found")

        // 2. Resolve the first flight of the same journey
        val firstFlightOfJourney = data.flights.find { it.journeyId == flight.journeyId }
        // find returns the earliest flight in list order with the same journeyId, so this flag
        // depends on how data.flights is ordered. It is true only when the requested flight is
        // that earliest one.
        val isSameFlight = firstFlightOfJourney?.flightId == flight.flightId

        // 3. Optional: Find boarding pass (null if there is none)
        val boardingPass = data.boardingPasses.find { it.flightId == flightId }

        // A marketing carrier without a code makes the let yield null, and the elvis after it then
        // throws "Missing Marketing Carrier". A missing carrier and a missing code therefore fail
        // in the same way.
        return Trip.Itinerary(
            identifier = flight.flightId,
            type = mapFlightType(flight),
            journey = buildJourney(flight, firstFlightOfJourney),
            boardingTime = boardingPass?.boardingTime,
            departure = buildSchedule(
                boardingPass?.gate,
                flight.departure ?: throw IllegalArgumentException("Missing Departure Information"),
                boardingPass?.departure,
                boardingPass?.departureStatusText
            ),
            arrival = buildSchedule(
                boardingPass?.arrivalGate,
                flight.arrival ?: throw IllegalArgumentException("Missing Departure Information"),
                boardingPass?.arrival,
                boardingPass?.arrivalStatus
            ),
            marketingFlightNumber = flight.marketingFlightNumber ?: "",
            operatingFlightNumber = flight.operatingFlightNumber ?: "",

            marketingCarrier = flight.marketingCarrier?.let { carrier ->
                buildCarrier(
                    carrier.code ?: return@let null,
                    carrier.name ?: throw IllegalArgumentException("Missing Marketing Carrier"),
                    flight.marketingFlightNumber ?: throw IllegalArgumentException("Missing Marketing Carrier Flight Number")
                )
            } ?: throw IllegalArgumentException("Missing Marketing Carrier"),

            operatingCarrier = (flight.takeIf{
                // The operating carrier is null, not an error, unless both the carrier and its
                // flight number are present. Its display name falls back to operatedBy and then to
                // the carrier code, and the fallback is title-cased.
                flight.operatingCarrier != null && flight.operatingFlightNumber != null
                })?.let { operatingFlightIfAvailable->
                operatingFlightIfAvailable.operatingCarrier?.let { carrier ->
                    buildCarrier(
                        carrier.code ?: throw IllegalArgumentException("Missing Operating Carrier"),
                        operatingFlightIfAvailable.operatingCarrier?.name ?:
                        (operatingFlightIfAvailable.operatedBy ?: operatingFlightIfAvailable.operatingCarrier!!.code!!).toTitleCase(),
                        operatingFlightIfAvailable.operatingFlightNumber ?: throw IllegalArgumentException("Missing Operating Carrier Flight Number")
                    )
                } ?: throw IllegalArgumentException("Missing Operating Carrier")
            },

            passengers = FlightPassengerMapper.toFlightPassengers(data, flightId),
            ssrs = SpecialNeedMapper.collectSpecialNeeds(data) { it.flightId == flightId },
            aircraft = mapNameInfo(flight),
            cabin = Cabin.cabinClassFromPair(flight.cabin),
            fare = mapFareClass(flight),
            actionCode = mapEmployeeType(flight),
            priorityCode = data.ssrs.findFirstSegment(),
            counterCheckIn = flight.counterCheckIn?.let { mapCheckInTimes(it) },

            onlineCheckIn = flight.onlineCheckIn ?.let { mapCheckInTimes(it) }?: null,
            status = getFlightStatus(flightId, data),
            statusReason = getStatusText(flightId, data),
            isFirstOfJourney = isSameFlight,
        )
    }

    /**
     * Branches are tested in order, and both comparisons ignore case. A type of "FLIGHT" wins even
     * when the equipment code is "LCH". A null type or a null code simply fails its match.
     */
    private fun mapFlightType(flight: Flight): Trip.Itinerary.FlightType {
        return when {
            // Check against the CONSTANT "FLIGHT" in your Flight.type field
            "FLIGHT".equals(flight.type, ignoreCase = true) -> Trip.Itinerary.FlightType.FLIGHT

            // Check the specific code from the Equipment object
            "LCH".equals(flight.equipment?.code, ignoreCase = true) -> Trip.Itinerary.FlightType.BOAT

            else -> Trip.Itinerary.FlightType.OTHER
        }
    }

    /**
     * Gives the status note of the first boarding pass for the flight, or null when there is no
     * pass or no note.
     */
    private fun getStatusText(flightId: String, data: TripDatabaseModel) : String? =
        data.boardingPasses.find { it.flightId == flightId }?.statusNote?.let { note ->
            return note
        }

    /**
     * The return inside let exits the whole function, so the fallback below is reached only when
     * there is no pass or no displayStatus. A status not listed here also maps to
     * DEPARTING_ON_TIME.
     */
    private fun getFlightStatus(flightId: String, data: TripDatabaseModel) : Trip.Itinerary.ItineraryStatus {
        val statusVal = data.boardingPasses.find { it.flightId == flightId }?.displayStatus?.let { status ->
            return when(status){
                FlightStatus.DEPARTING_ON_TIME -> Trip.Itinerary.ItineraryStatus.DEPARTING_ON_TIME
                FlightStatus.ARRIVING_ON_TIME -> Trip.Itinerary.ItineraryStatus.ARRIVING_ON_TIME
                FlightStatus.DEPARTED -> Trip.Itinerary.ItineraryStatus.DEPARTED
                FlightStatus.LANDED -> Trip.Itinerary.ItineraryStatus.LANDED
                FlightStatus.DELAYED -> Trip.Itinerary.ItineraryStatus.DELAYED
                FlightStatus.CANCELLED -> Trip.Itinerary.ItineraryStatus.CANCELLED
                FlightStatus.DIVERTED -> Trip.Itinerary.ItineraryStatus.DIVERTED
                FlightStatus.DEPARTING_EARLY -> Trip.Itinerary.ItineraryStatus.DEPARTING_EARLY
                FlightStatus.ARRIVING_EARLY -> Trip.Itinerary.ItineraryStatus.ARRIVING_EARLY
                FlightStatus.FINAL_CALL -> Trip.Itinerary.ItineraryStatus.FINAL_CALL
                FlightStatus.ON_TIME -> Trip.Itinerary.ItineraryStatus.ON_TIME
                FlightStatus.BOARDING -> Trip.Itinerary.ItineraryStatus.BOARDING
                else -> Trip.Itinerary.ItineraryStatus.DEPARTING_ON_TIME
            }
        }
        return statusVal ?: Trip.Itinerary.ItineraryStatus.DEPARTING_ON_TIME
    }

    /**
     * isInternational defaults to false. QR check-in is decided by the first flight of the
     * journey, not by the requested flight, and it is false when that flight is null.
     */
    private fun buildJourney(flight: Flight, firstFlightOfJourney: Flight?): Trip.Itinerary.Journey {
        return Trip.Itinerary.Journey(
            identifier = flight.journeyId ?: throw IllegalArgumentException("Missing Journey ID"),
            route = flight.journeyRoute ?: throw IllegalArgumentException("Missing Journey Route"),
            isInternational = flight.isInternational ?: false,
            isQRCheckIn = firstFlightOfJourney?.let { flightIfAvailable -> flightIfAvailable.isVaDoh || flightIfAvailable.isQrFlight } == true
        )
    }

    /**
     * The scheduled date always comes from the flight and the estimated date from the boarding
     * pass. Port code and name prefer the pass, then the flight, then an empty string. Terminal
     * and timezone come from the flight only, and Java's TimeZone gives GMT for an id it does not
     * recognise.
     */
    private fun buildSchedule(
        gate: String?,
        scheduleInfo: Flight.Schedule,
        scheduleAlt: BoardingPass.Schedule?,
        status: String?
    ): Trip.Itinerary.FlightInformation = Trip.Itinerary.FlightInformation(
        Trip.Itinerary.FlightInformation.Schedule(
            scheduledDate = scheduleInfo.dateTime ?: throw IllegalArgumentException("Missing Schedule Date"),
            estimatedDate = scheduleAlt?.estimatedTime
        ),
        Trip.Itinerary.FlightInformation.Port(
            code = scheduleAlt?.port?.code ?: scheduleInfo.port?.code ?: "",
            name = scheduleAlt?.port?.name ?: scheduleInfo.port?.name ?: "",
            terminal = scheduleInfo.terminal,
            gate = gate,
            timezone = TimeZone.getTimeZone(scheduleInfo.timezone)
        ),
        statusText = status
    )

    /**
     * Check-in times are kept only when both open and close are present. If either is missing, the
     * result is null.
     */
    private fun mapCheckInTimes(times: Flight.CheckInTimes) : Trip.Itinerary.CheckInTimes? = if(times.open == null || times.close == null) null else  Trip.Itinerary.CheckInTimes(
        open = times.open, close = times.close
    )

    /**
     * Fare class is required. The brand name and code stay null when no fare brand is given.
     */
    private fun mapFareClass(flight: Flight): Trip.Itinerary.Fare {
        return Trip.Itinerary.Fare(
            fareClass =  flight.fareClass ?: throw IllegalArgumentException("Missing Fare Class"),
            name = flight.fareBrand?.name,
            code = flight.fareBrand?.code
        )
    }

    private fun buildCarrier(
        carrierCode: String,
        carrierName: String,
        flightNumber: String,
    ): Trip.Itinerary.Carrier {
        // The comparison is exact and case-sensitive, so only "VA" selects the TelmeBex variant.
        return if (carrierCode == "VA") {
            // Converting the number to an integer drops leading zeros. For example, code "VA" with
            // number "0423" gives "VA 423", while a non-numeric number throws
            // NumberFormatException.
            Trip.Itinerary.Carrier.TelmeBex(
                name = carrierName,
                flightNumber = "$carrierCode ${flightNumber.toInt()}",
                code = carrierCode
            )
        } else {
            Trip.Itinerary.Carrier.Other(
                name = carrierName,
                flightNumber = "$carrierCode ${flightNumber.toInt()}",
                code = carrierCode
            )
        }
    }

    /**
     * Only the exact codes "MM" and "HK" map to an employee type. Any other value, including null,
     * gives null.
     */
    private fun mapEmployeeType(flight: Flight) : Trip.Itinerary.EmployeeType? =
        when (flight.actionCode) {
            "MM" -> Trip.Itinerary.EmployeeType.EMPLOYEE_STANDBY
            "HK" -> Trip.Itinerary.EmployeeType.EMPLOYEE_FIRM
            else -> null
        }

    /**
     * The aircraft is resolved only when the equipment has a name. A missing name and a null
     * result from resolveAircraft both give DefaultAircraft with an empty string.
     */
    private fun mapNameInfo(flight: Flight) : Aircraft =
        if(flight.equipment?.name != null){
            resolveAircraft(flight.equipment!!) ?: Aircraft.DefaultAircraft("")
        }else {
            Aircraft.DefaultAircraft("")
        }
}
