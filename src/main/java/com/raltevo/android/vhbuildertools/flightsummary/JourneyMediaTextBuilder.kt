/*
 * Turns the first journey's final arrival into an image URL string: buildMediaText takes that
 * flight's airport code and scheduled arrival date as a pair, and formatMediaText resolves the
 * pair at W750 resolution.
 */
package com.raltevo.android.vhbuildertools.flightsummary

import com.raltevo.android.vhbuildertools.bindings.resolveUri
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.config.FlightImageHelper.ImageResolution
import com.raltevo.android.vhbuildertools.itinerary.Trip

object JourneyMediaTextBuilder {

    private fun formatMediaText(
        mediaConfig: FlightImageHelper,
        data: Pair<String, String>
    ): String {
        return mediaConfig.resolveUri(ImageResolution.W750, data).toString()
    }

    /**
     * Only the first journey is read, so every journey passed gets the same result; an empty
     * collection or an empty first journey throws NoSuchElementException.
     */
    fun buildMediaText(
        journey: Collection<List<Trip.Itinerary>>, mediaConfig: FlightImageHelper
    ): String {
        // Arrival of the last flight in the first journey
        val code = journey.first().last().arrival.port.code
        val arrivalTime = journey.first().last().arrival.schedule.scheduledDate.toString()
        val pair = Pair(code, arrivalTime)
        return formatMediaText(mediaConfig, pair)
    }
}
