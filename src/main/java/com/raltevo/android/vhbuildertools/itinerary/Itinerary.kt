/*
 * Adds itinerary extensions. Two properties match the fare, or the operating carrier and ports,
 * against fixed codes. buildFlightContext passes the trip's first itinerary to the analytics
 * mapper and returns an empty map when the trip is null or has no itineraries.
 */
package com.raltevo.android.vhbuildertools.itinerary

import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import java.util.HashMap

val Trip.Itinerary.isLiteFare: Boolean
	get() = fare.name == "Lite" && fare.code == "LT"

val Trip.Itinerary.isHomeCarrierDohaItinerary: Boolean
	get() = operatingCarrier?.code == "VA" && (departure.port.code == "DOH" || arrival.port.code == "DOH")

fun Trip?.buildFlightContext(
    flightType: String,
    flightContextDataTransformer: FlightAnalyticsMapper
): HashMap<String, String> {
    return this?.itineraries?.firstOrNull()?.let {
        flightContextDataTransformer.buildBookingParams(
            trip = this,
            itinerary = it,
            flightType = flightType
        )
    } ?: hashMapOf()
}
