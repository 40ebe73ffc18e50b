/*
 * Converts an AirportData record into an Airport by copying its code, name, country and region
 * fields and building a platform Location whose provider string is the airport name.
 */
package com.raltevo.android.vhbuildertools.airport2

import android.location.Location
import com.raltevo.android.vhbuildertools.airport3.Airport
import com.raltevo.android.vhbuildertools.flightcard3.AirportData

object AirportMapper {
    fun mapToAirport(airportData: AirportData) = Airport(
        iataCode = airportData.iataCode,
        name = airportData.airport,
        country = airportData.country,
        region = airportData.region,
        regionCode = airportData.regionCode,
        location = Location(airportData.airport).apply {
            // A new Location starts at zero coordinates, so latitude and longitude are set inside
            // apply before the Airport receives it.
            latitude = airportData.latitude
            longitude = airportData.longitude
        }
    )
}
