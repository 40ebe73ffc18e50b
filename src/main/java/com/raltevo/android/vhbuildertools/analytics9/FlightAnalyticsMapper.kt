/*
 * Builds flat string-to-string analytics parameter maps that describe a booked trip and one chosen
 * itinerary (flight) within it. buildBookingParams assembles the main map from the trip's
 * journeys, the itinerary, its passengers and a snapshot of the current theme state.
 * getBookingParams and getOnboardBookingParams wrap that map, and the onboard variant adds a
 * network label. getVelocityTierParams builds a smaller overlapping set whose flight status comes
 * from the injected resolver. The rest are private extension helpers that turn itineraries,
 * passengers and enums into joined strings, using "|" between journeys, ":" between flights and
 * "," between passengers or tags.
 */
package com.raltevo.android.vhbuildertools.analytics9

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.bindings.compactDateFormatter
import com.raltevo.android.vhbuildertools.bindings.compactTimeFormatter
import com.raltevo.android.vhbuildertools.checkin.FlightStatusResolver
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableMap
import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Extra
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.FlightInformation as Departure
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.EmployeeType
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.ItineraryStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.CheckInStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.PassengerType
import com.raltevo.android.vhbuildertools.itinerary.Trip.TripType
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightThemeHolder
import com.raltevo.android.vhbuildertools.recentflight.ThemeVariant
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The injected resolver is used only by getFlightStatus, and only getVelocityTierParams calls
 * that, so the booking-param methods never consult it.
 */
@StabilityInferred(parameters = 1)
class FlightAnalyticsMapper(
    private val flightCardStatusTransformer: FlightStatusResolver
) {

    /**
     * Returns every key from getBookingParams plus "booking.flights.onboardNetwork"; currentTime
     * defaults to the moment of the call and only affects the days-to-departure value.
     */
    fun getOnboardBookingParams(
        trip: Trip,
        itinerary: Itinerary,
        onboardNetworkStatus: ConnectionStatus,
        flightType: String,
        currentTime: ZonedDateTime = ZonedDateTime.now()
    ): ImmutableMap<String, String> {

        // The immutable result is copied into a mutable map so the extra key can be added, then
        // frozen again on return.
        val params = getBookingParams(
            trip,
            itinerary,
            flightType,
            currentTime
        ).toMutableMap()

        params["booking.flights.onboardNetwork"] = onboardNetworkStatus.onboardNetworkLabel()
        return params.toImmutableMap()
    }

    /**
     * Immutable view of buildBookingParams for callers that only read the map.
     */
    fun getBookingParams(
        trip: Trip,
        itinerary: Itinerary,
        flightType: String,
        currentTime: ZonedDateTime = ZonedDateTime.now()
    ): ImmutableMap<String, String> {
        return buildBookingParams(
            trip = trip,
            itinerary = itinerary,
            flightType = flightType,
            currentTime = currentTime
        ).toImmutableMap()
    }

    /**
     * Returns a mutable HashMap so callers such as getOnboardBookingParams can add keys before
     * freezing it. The itinerary is expected to belong to trip; if it is in no journey,
     * "booking.flights.direction" becomes "-1" and "booking.flights.segment" becomes an empty
     * string.
     */
    fun buildBookingParams(
        trip: Trip,
        itinerary: Itinerary,
        flightType: String,
        currentTime: ZonedDateTime = ZonedDateTime.now()
    ): HashMap<String, String> {

        val itineraries: List<List<Itinerary>> = trip.getItinerariesByJourney()
        // The first journey supplies the trip-level origin, destination and departure date, while
        // the last journey supplies the return date. On a trip with a single journey both refer to
        // the same list, so the return date equals the departure date.
        val departureJourney = itineraries.firstOrNull()
        val returnJourney = itineraries.lastOrNull()
        // Read once per call, so the festive entry reflects the theme state at the moment the map
        // is built.
        val cachedThemeState = RecentFlightThemeHolder.themeState.value
        // Passenger counts come from the given itinerary only, not from the whole trip.
        val passengerCounts = PassengerCounts.fromItinerary(itinerary)

        // Several values read only the first passenger, such as the disruption title's extras and
        // the check-in state, so an itinerary with no passengers yields empty strings for them.
        // Direction is the index of the first journey containing the itinerary; for journeys
        // [[AAA-BBB, BBB-CCC], [CCC-AAA]] and itinerary CCC-AAA it is "1" and the segment is "0".
        val hm = hashMapOf<String, String>(
            "booking.flights.disruptMessageTitle" to disruptionMessage(
                itinerary.status,
                itinerary.passengers.firstOrNull()?.ssrs.orEmpty()
            ),
            "booking.flights.disruptMessageText" to itinerary.statusReason.orEmpty(),
            "booking.flights.flightStatus" to itinerary.status.name,
            "booking.flights.checkInState" to (itinerary.passengers.firstOrNull()?.checkInStatus)
                .checkInStateLabel(),
            "booking.flightType" to flightTypeName(itinerary.journey.isInternational),
            "booking.cityPair" to getCityPair(itinerary),
            "booking.flights.operatingAirline" to itinerary.getOperatingAirline(),
            "booking.operatingAirline" to getOperatingAirlines(trip).joinToString(":"),
            "booking.operatingAirlineType" to getOperatingAirlines(trip).operatingAirlineType(),
            "booking.flights.marketingAirline" to itinerary.marketingCarrier.code,
            "booking.flights.cityPair" to itinerary.journey.route,
            "booking.flights.view" to flightType,
            "booking.paxString" to passengerCounts.summary,
            "booking.numberOfAdults" to passengerCounts.adults.toString(),
            "booking.numberOfChildren" to passengerCounts.children.toString(),
            "booking.numberOfInfants" to passengerCounts.infants.toString(),
            "booking.flights.origin" to itinerary.departure.port.code,
            "booking.flights.destination" to itinerary.arrival.port.code,
            "booking.flights.departureDate" to itinerary.departure.formatDepartureDate(),
            "booking.flights.departureTime" to itinerary.departure.formatDepartureTime(),
            "booking.origin" to departureJourney?.firstOrNull()?.departure?.port?.code.orEmpty(),
            "booking.destination" to departureJourney?.lastOrNull()?.arrival?.port?.code.orEmpty(),
            "booking.departureDate" to departureJourney?.firstOrNull()?.departure?.formatDepartureDate()
                .orEmpty(),
            "booking.returnDate" to (returnJourney?.firstOrNull()
                ?.departure
                ?.formatDepartureDate()
                .orEmpty()),
            "booking.flights.daysToDepartureBooked" to currentTime.daysToDeparture(itinerary),
            "booking.flights.direction" to itineraries.indexOfFirst { it.contains(itinerary) }.toString(),
            "booking.tripType" to trip.getShape().tripTypeLabel(),
            "booking.flightSegments" to itineraries.joinJourneys(),
            "booking.flights.segment" to itineraries.getSegmentIndex(itinerary),
            "booking.seats" to trip.getSeatsForTrip(),
            "booking.flights.seats" to itinerary.getSeats(),
            "booking.flights.numberOfSeatsBooked" to itinerary.countSeatsBooked(),
            "booking.ancillariesProductName" to trip.getAncillariesProductName(),
            "booking.flights.ancillariesProductName" to itinerary.getAncillariesTags(),
            "booking.fareBrand" to itineraries.fareBrandsString(),
            "booking.flights.fareBrand" to itinerary.getFareBrand(),
            "booking.flights.paxFrequentFlyerTiers" to itinerary.getFrequentFlyerTiers(),
        ).apply {
            // The festive key is added only for a non-default theme, so under DEFAULT the map has
            // no such key at all rather than an empty value.
            if (cachedThemeState != ThemeVariant.DEFAULT) {
                put(
                    TrackingScreen.HOME_FESTIVE.getTrackingValue(),
                    cachedThemeState.featureFlagValues
                )
            }
            // Staff travel type is added only when a fare and employee combination matches;
            // otherwise the key is absent.
            getStaffTravelType(itinerary)?.let { put("booking.staffTravelType", it) }
        }

        return hm
    }

    /**
     * Unlike buildBookingParams, the flight status here is "PAST" for itineraries that
     * ItineraryStatusHelper reports as older than 48 hours, and otherwise the resolver's status
     * name, not the raw itinerary status. This map has no disruption title, passenger summary or
     * festive theme key.
     */
    fun getVelocityTierParams(
        tier: String,
        trip: Trip,
        itinerary: Itinerary,
        currentTime: ZonedDateTime = ZonedDateTime.now()
    ): ImmutableMap<String, String> {
        val itineraries: List<List<Itinerary>> = trip.getItinerariesByJourney()
        val departureJourney = itineraries.firstOrNull()

        val passengerCounts = PassengerCounts.fromItinerary(itinerary)

        return hashMapOf(
            "user.velocityTier" to tier,
            "booking.origin" to departureJourney?.firstOrNull()?.departure?.port?.code.orEmpty(),
            "booking.destination" to departureJourney?.lastOrNull()?.arrival?.port?.code.orEmpty(),
            "booking.operatingAirline" to getOperatingAirlines(trip).joinToString(":"),
            "booking.operatingAirlineType" to getOperatingAirlines(trip).operatingAirlineType(),
            "booking.tripType" to trip.getShape().tripTypeLabel(),
            "booking.fareBrand" to itineraries.fareBrandsString(),
            "booking.ancillariesProductName" to trip.getAncillariesProductName(),
            "booking.flights.departureDate" to itinerary.departure.formatDepartureDate(),
            "booking.flights.departureTime" to itinerary.departure.formatDepartureTime(),
            "booking.flights.origin" to itinerary.departure.port.code,
            "booking.flights.destination" to itinerary.arrival.port.code,
            "booking.flights.ancillariesProductName" to itinerary.getAncillariesTags(),
            "booking.flights.fareBrand" to itinerary.getFareBrand(),
            "booking.flights.flightStatus" to itinerary.getFlightStatus(),
            "booking.flights.checkInState" to (itinerary.passengers.firstOrNull()?.checkInStatus)
                .checkInStateLabel(),
            "booking.flightType" to flightTypeName(itinerary.journey.isInternational),
            "booking.flights.operatingAirline" to itinerary.getOperatingAirline(),
            "booking.flights.daysToDepartureBooked" to currentTime.daysToDeparture(itinerary),
            "booking.flights.paxFrequentFlyerTiers" to itinerary.getFrequentFlyerTiers(),
            "booking.flights.disruptMessageText" to itinerary.statusReason.orEmpty(),
            "booking.flightSegments" to itineraries.joinJourneys(),
            "booking.numberOfAdults" to passengerCounts.adults.toString(),
            "booking.numberOfChildren" to passengerCounts.children.toString(),
            "booking.numberOfInfants" to passengerCounts.infants.toString(),
        ).apply {
            getStaffTravelType(itinerary)?.let { put("booking.staffTravelType", it) }
        }.toImmutableMap()
    }

    private fun TripType.tripTypeLabel(): String = when (this) {
        TripType.SINGLE -> "One Way"
        TripType.RETURN -> "Return"
        TripType.MULTICITY -> "Multi-City"
    }

    /**
     * Journeys are separated by "|" and flights within a journey by ":", so [[AAA-BBB, BBB-CCC],
     * [CCC-AAA]] gives "AAA-BBB:BBB-CCC|CCC-AAA".
     */
    private fun List<List<Itinerary>>.joinJourneys(): String {
        return joinToString("|") { journey ->
            journey.joinToString(":") {
                "${it.departure.port.code}-${it.arrival.port.code}"
            }
        }
    }

    private fun getCityPair(itinerary: Itinerary): String =
        "${itinerary.departure.port.code}-${itinerary.arrival.port.code}"

    /**
     * The estimated date takes precedence over the scheduled one when present. ChronoUnit.DAYS
     * counts whole days only, so 47 hours ahead gives "1", and a departure already passed gives a
     * negative number.
     */
    private fun ZonedDateTime.daysToDeparture(itinerary: Itinerary): String {
        val departure = itinerary.departure.schedule.estimatedDate ?: itinerary.departure.schedule.scheduledDate
        return until(departure, ChronoUnit.DAYS).toString()
    }

    private fun flightTypeName(international: Boolean): String =
        if (international) FLIGHT_TYPE_INT else FLIGHT_TYPE_DOM

    /**
     * Formats the scheduled date, not the estimated one, so the date can differ from the value
     * used by daysToDeparture. A DateTimeException during formatting yields an empty string
     * instead of failing the whole map.
     */
    private fun Departure.formatDepartureDate(): String {
        return try {
            schedule.scheduledDate.format(compactDateFormatter)
        } catch (e: DateTimeException) {
            ""
        }
    }

    /**
     * Same fallback as formatDepartureDate, with the time formatter.
     */
    private fun Departure.formatDepartureTime(): String {
        return try {
            schedule.scheduledDate.format(compactTimeFormatter)
        } catch (e: DateTimeException) {
            ""
        }
    }

    /**
     * The result is one of "seats,baggage", "seats", "baggage" or an empty string; each tag
     * appears if any itinerary in the trip qualifies.
     */
    private fun Trip.getAncillariesProductName(): String {
        val seats = if (itineraries.any { it.hasSeats() }) "seats" else null
        val baggage = if (itineraries.any { it.hasBaggage() }) "baggage" else null
        return listOfNotNull(seats, baggage).joinToString(",")
    }

    /**
     * Same tagging as the trip-level version, but limited to this one itinerary.
     */
    private fun Itinerary.getAncillariesTags(): String {
        val seats = if (hasSeats()) "seats" else null
        val baggage = if (hasBaggage()) "baggage" else null
        return listOfNotNull(seats, baggage).joinToString(",")
    }

    /**
     * A seat counts as chosen when its selection is non-null, the same test countSeatsBooked uses.
     */
    private fun Itinerary.hasSeats(): Boolean = passengers.any { it.seat.selection != null }

    /**
     * Only a positive piece count counts as baggage; zero pieces does not.
     */
    private fun Itinerary.hasBaggage(): Boolean = passengers.any { it.ancillaryBaggage.pieces > 0 }

    private fun ConnectionStatus.onboardNetworkLabel(): String = when (this) {
        ConnectionStatus.NOT_CONNECTED -> "Connect"
        ConnectionStatus.CONNECTED -> "Connected"
        ConnectionStatus.PERMISSION_REQUIRED -> "Enable"
    }

    /**
     * Null covers both an itinerary with no passengers and a first passenger without a status, and
     * maps to an empty string.
     */
    private fun CheckInStatus?.checkInStateLabel(): String = when (this) {
        null -> ""
        CheckInStatus.NOT_CHECKED_IN -> "NOT_CHECKED_IN"
        CheckInStatus.CHECKED_IN -> "CHECKED_IN"
        CheckInStatus.ON_BOARD -> "ON_BOARD"
        CheckInStatus.ON_PRIORITY_LIST -> "ON_PRIORITY_LIST"
    }

    /**
     * The 48-hour check runs first, so an old itinerary reports "PAST" whatever the resolver would
     * return.
     */
    private fun Itinerary.getFlightStatus(): String =
        if (ItineraryStatusHelper.isOlderThan48Hours(this)) "PAST" else flightCardStatusTransformer.getFlightStatus(this).name

    /**
     * DELAYED and CANCELLED win regardless of extras. For any other status, "Flight rebooked" is
     * returned only when the extras include RE_ACCOMMODATED, and an empty string otherwise.
     */
    private fun disruptionMessage(flightStatus: ItineraryStatus, ssrs: Set<Extra>): String = when (flightStatus) {
        ItineraryStatus.DELAYED -> "Flight delayed"
        ItineraryStatus.CANCELLED -> "Flight cancelled"
        else -> "Flight rebooked".takeIf { ssrs.contains(Extra.RE_ACCOMMODATED) }.orEmpty()
    }

    /**
     * Both the fare code and the employee action code must match one of the four pairs; any other
     * combination, including a null fare code, returns null.
     */
    private fun getStaffTravelType(flight: Itinerary): String? {
        val fareBrandCode = flight.fare.code
        val emp = flight.actionCode

        return when {
            fareBrandCode == "DT" && emp == EmployeeType.EMPLOYEE_FIRM -> TRAVEL_TYPE_DT_FIRM
            fareBrandCode == "DT" && emp == EmployeeType.EMPLOYEE_STANDBY -> TRAVEL_TYPE_DT_STBY
            fareBrandCode == "ST" && emp == EmployeeType.EMPLOYEE_FIRM -> TRAVEL_TYPE_LE_FIRM
            fareBrandCode == "ST" && emp == EmployeeType.EMPLOYEE_STANDBY -> TRAVEL_TYPE_LE_STBY
            else -> null
        }
    }

    /**
     * Uses the same "|" and ":" layout as joinJourneys, with "NA" for flights whose fare code is
     * null, for example "AA:NA|BB".
     */
    private fun List<List<Itinerary>>.fareBrandsString(): String =
        this.joinToString("|") { journey ->
            journey.joinToString(":") { flight ->
                flight.getFareBrand()
            }
        }

    /**
     * Gives the itinerary's position inside its own journey, not across the whole trip, or an
     * empty string when no journey contains it.
     */
    private fun List<List<Itinerary>>.getSegmentIndex(itinerary: Itinerary): String {
        return firstOrNull { itinerary in it }?.indexOf(itinerary)?.toString().orEmpty()
    }

    /**
     * Counts passengers with a non-null seat selection, so passengers with no seat or a disabled
     * seat are left out.
     */
    private fun Itinerary.countSeatsBooked(): String {
        return passengers.count { it.seat.selection != null }.toString()
    }

    /**
     * Keeps one entry per itinerary, in trip order and including duplicates, with an empty string
     * where no operating carrier is set.
     */
    private fun getOperatingAirlines(trip: Trip): List<String> {
        return trip.itineraries.map { it.getOperatingAirline() }
    }

    /**
     * The all check runs first. An empty list passes all, so a trip without itineraries is
     * labelled VA_ONLY, and an empty carrier code counts as not "VA".
     */
    private fun List<String>.operatingAirlineType(): String {
        return when {
            all { it == "VA" } -> OPERATING_AIRLINE_VA_ONLY
            any { it == "VA" } -> OPERATING_AIRLINE_MIXED
            else -> OPERATING_AIRLINE_NON_VA_ONLY
        }
    }

    private fun Itinerary.getOperatingAirline(): String {
        return operatingCarrier?.code.orEmpty()
    }

    /**
     * Each passenger contributes the selected seat, an empty string when selection is possible but
     * not made, or "Disabled" when it is not available, so for three passengers the result could
     * be "12A,,Disabled".
     */
    private fun Itinerary.getSeats(): String {
        return passengers.joinToString(",") { passenger ->
            passenger.seat.selection?.selectedSeat
                ?: (if (passenger.seat.isSelectionAvailable) "" else "Disabled")
        }
    }

    private fun Itinerary.getFareBrand(): String {
        return fare.code ?: "NA"
    }

    /**
     * Itineraries are joined with ":" while passengers inside each are joined with ",", so the two
     * levels stay distinguishable.
     */
    private fun Trip.getSeatsForTrip(): String {
        return itineraries.joinToString(":") { it.getSeats() }
    }

    /**
     * Passengers without a loyalty tier are skipped, so the list may have fewer entries than there
     * are passengers.
     */
    private fun Itinerary.getFrequentFlyerTiers(): String {
        return passengers.mapNotNull { it.loyaltyMembership?.tier }.joinToString(",") { it.longCode }
    }

    /**
     * Lightweight tally of passenger mix derived from [Itinerary.passengers] for analytics display [summary].
     *
     * @property adults Number of [Passenger.PassengerType.ADULT] entries.
     * @property children Number of [Passenger.PassengerType.CHILD] entries.
     * @property infants Number of [Passenger.PassengerType.INFANT] entries.
     * @property summary Human-readable line (for example `2 ADT : 0 CHD : 1 INF`) stored under `booking.paxString`.
     */
    private data class PassengerCounts(
        val adults: Int,
        val children: Int,
        val infants: Int
    ) {
        /**
         * Computed once when the instance is built from the three counts.
         */
        val summary: String = "${adults} ADT : ${children} CHD : ${infants} INF"

        companion object {
            /**
             * Passengers are grouped by type and counted. Types not present map to 0, and types
             * other than the three listed are not counted anywhere.
             */
            fun fromItinerary(itinerary: Itinerary): PassengerCounts {
                val counts = itinerary.passengers.groupBy { it.type }.mapValues { it.value.size }
                return PassengerCounts(
                    counts[PassengerType.ADULT] ?: 0,
                    counts[PassengerType.CHILD] ?: 0,
                    counts[PassengerType.INFANT] ?: 0,
                )
            }
        }
    }

    /**
     * String values emitted into the analytics maps: flight type, staff travel type and
     * operating-airline mix labels.
     */
    private companion object {
        private const val FLIGHT_TYPE_DOM = "DOM"
        private const val FLIGHT_TYPE_INT = "INT"

        private const val TRAVEL_TYPE_DT_FIRM = "DT_FIRM"
        private const val TRAVEL_TYPE_DT_STBY = "DT_STBY"
        private const val TRAVEL_TYPE_LE_FIRM = "LE_FIRM"
        private const val TRAVEL_TYPE_LE_STBY = "LE_STBY"

        private const val OPERATING_AIRLINE_VA_ONLY = "VA_ONLY"
        private const val OPERATING_AIRLINE_NON_VA_ONLY = "NON_VA_ONLY"
        private const val OPERATING_AIRLINE_MIXED = "MIXED"
    }
}
