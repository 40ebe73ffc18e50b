package com.raltevo.android.vhbuildertools.flightsummary

import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.bindings.weekdayLongYearFormatter
import kotlinx.collections.immutable.persistentListOf
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.tripsummary.JourneyHeaderModel
import com.raltevo.android.vhbuildertools.tripsummary.JourneySummaryItem
import com.raltevo.android.vhbuildertools.tripsummary.TripStatusModel
import com.raltevo.android.vhbuildertools.tripsummary.TripSummary
import com.raltevo.android.vhbuildertools.triplabel.TripLabelFormatter

/**
 * Utility object for mapping data models from domain-specific formats
 * into UI-friendly components used by the trip summary view.
 *
 * This includes constructing journey summaries, media URLs, and status labels
 * based on raw trip data.
 */
object TripSummaryMapper {

    /**
     * Converts a [Trip] domain model into a complete [TripSummary] UI representation.
     *
     * This function extracts journey information, maps it to [JourneySummaryItem]s,
     * builds the media URL using [mediaConfig], and sets the appropriate status label.
     *
     * @param trip The [Trip] object containing the itinerary.
     * @param mediaConfig Utility class for generating media URLs (e.g. airport images based on destination).
     * @return A fully mapped [TripSummary] UI model.
     */
    fun createPastTripSummary(trip: Trip, mediaConfig: FlightImageHelper): TripSummary {
        // Every journey must contain at least one segment; the header and summary items read
        // first() and last() without checks.
        val journeyList: List<List<Trip.Itinerary>> = trip.getItinerariesByJourney()
        val journeyHeader: JourneyHeaderModel = createJourneyHeader(trip, journeyList, mediaConfig)
        val journeySummaryList: List<JourneySummaryItem> = journeyList.map { journey ->
            createSummaryItem(
                journey,
                journeyList,
                mediaConfig,
                passengerNameRecord = trip.passengerNameRecord
            )
        }
        // Past and upcoming summaries differ only in this flag.
        val status = createTripStatus(trip, isPastTrip = true)

        return TripSummary(journeyHeader, journeySummaryList, status)
    }

    fun createUpcomingTripSummary(trip: Trip, mediaConfig: FlightImageHelper): TripSummary {
        val journeyList: List<List<Trip.Itinerary>> = trip.getItinerariesByJourney()
        val journeyHeader: JourneyHeaderModel = createJourneyHeader(trip, journeyList, mediaConfig)
        val journeySummaryList: List<JourneySummaryItem> = journeyList.map { journey ->
            createSummaryItem(
                journey,
                journeyList,
                mediaConfig,
                passengerNameRecord = trip.passengerNameRecord
            )
        }
        val status = createTripStatus(trip, isPastTrip = false)

        return TripSummary(journeyHeader, journeySummaryList, status)
    }

    /**
     * Formats the number of stops of an itinerary with the given number of flights
     * into a user-friendly label.
     *
     * Examples:
     * - 2 → "1 stop"
     * - 3 → "2 stops"
     *
     * @param count The number of flights in the itinerary.
     * @return A human-readable stop label, or null if there are no stops.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun formatStopsLabel(count: Int): String? {
        // Clamps to zero so a count of 0 or 1 flights, or a negative count, yields no label
        // instead of a negative stop count.
        val stopCount = (count - 1).takeIf { it > 0 } ?: 0
        return when {
            stopCount < 1 -> null
            // Singular wording applies only for exactly one stop; for example, 2 flights give "1
            // stop".
            stopCount == 1 -> "$stopCount stop"
            else -> "$stopCount stops"
        }
    }

    /**
     * Creates a journey header from the trip's itineraries.
     * depending on the trip type,
     * - multicity: trip type title, empty string as location and no image URL
     * - any other type (default): journey header with the destination name and image URL
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun createJourneyHeader(
        trip: Trip, journeys: List<List<Trip.Itinerary>>, mediaConfig: FlightImageHelper
    ): JourneyHeaderModel {
        return when (trip.getShape()) {
            // Multicity trips have no single destination, so no location name or image is set.
            Trip.TripType.MULTICITY -> JourneyHeaderModel(
                tripTypeTitle = ResourceIds.multiCityTitle,
                locationName = "",
                pnr = trip.passengerNameRecord,
                imageUrl = null
            )

            else -> JourneyHeaderModel(
                tripTypeTitle = ResourceIds.defaultTripTitle,
                locationName = journeys.first().last().arrival.port.name,
                pnr = trip.passengerNameRecord,
                imageUrl = JourneyMediaTextBuilder.buildMediaText(journeys, mediaConfig = mediaConfig)
            )
        }
    }

    /**
     * Maps trip status by using the label formatter to generate a user-facing string.
     */
    private fun createTripStatus(trip: Trip, isPastTrip: Boolean? = false): TripStatusModel? {
        return when (trip.getShape()) {
            // Multicity trips carry no status, so callers must handle a null status.
            Trip.TripType.MULTICITY -> null
            else -> TripStatusModel(
                label = persistentListOf(TripLabelFormatter.format(trip)),
                isPastJourney = isPastTrip
            )
        }
    }

    /**
     * Generates a concise summary item for a journey, suitable for overview UI.
     * Called for each of the journeys in the trip.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal fun createSummaryItem(
        itinerary: List<Trip.Itinerary>,
        journeys: List<List<Trip.Itinerary>>,
        mediaConfig: FlightImageHelper,
        passengerNameRecord: String,
    ): JourneySummaryItem {
        val arrivalLocationName = itinerary.last().arrival.port.name
        val departureLocationName = itinerary.first().departure.port.name
        val flightDateText =
            itinerary.first().departure.schedule.scheduledDate.format(weekdayLongYearFormatter)
        val stopInfo = formatStopsLabel(itinerary.size)

        // Every summary item gets the same image, taken from the first journey, whichever journey
        // this item describes.
        val planeImageUrl = JourneyMediaTextBuilder.buildMediaText(journeys, mediaConfig = mediaConfig)

        return JourneySummaryItem(
            arrivalLocationName = arrivalLocationName,
            arrivalCode = itinerary.last().identifier,
            departureLocationName = departureLocationName,
            flightDateText = flightDateText,
            transitText = stopInfo,
            pnr = passengerNameRecord,
            locationName = journeys.first().last().arrival.port.name,
            imageUrl = planeImageUrl,
            departureCode = itinerary.first().departure.port.code
        )
    }

    /**
     * Extension function to sort a list of trips by their earliest departure time,
     * latest first.
     *
     * @return Sorted list of trips.
     */
    fun List<Trip>.sortTrips(): List<Trip> =
        sortedByDescending { trip -> trip.itineraries.minOfOrNull { it.departure.schedule.scheduledDate.toEpochSecond() } }
}
