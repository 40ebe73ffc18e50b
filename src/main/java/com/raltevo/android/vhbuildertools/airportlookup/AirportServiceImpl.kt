/*
 * Loads the bundled airports.json asset once, at construction, and answers all lookups from the
 * resulting in-memory list. Gson parses the raw records, AirportMapper converts each one, and
 * records it maps to null are dropped. IATA lookup is a linear exact match, and nearest lookup is
 * a linear scan using Location.distanceTo.
 */
package com.raltevo.android.vhbuildertools.airportlookup

import android.content.Context
import android.location.Location
import com.raltevo.android.vhbuildertools.airport3.Airport
import com.raltevo.android.vhbuildertools.flightcard3.AirportData
import com.raltevo.android.vhbuildertools.airport2.AirportMapper
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader

class AirportServiceImpl(private val context: Context) : AirportService {

    private val airports: List<Airport>

    /**
     * Reading and parsing happen on the constructing thread, so construction blocks on asset I/O
     * and throws if the file is missing or malformed.
     */
    init {
        val type = object : TypeToken<List<AirportData>>() {}.type
        val json =
            BufferedReader(InputStreamReader(context.assets.open("airports.json"), Charsets.UTF_8)).use { it.readText() }
        val raw: List<AirportData> = Gson().fromJson(json, type)
        airports = raw.mapNotNull { AirportMapper.mapToAirport(it) }
    }

    /**
     * The match is case-sensitive, and if codes repeat, the first one wins.
     */
    override fun findByIataCode(iataCode: String): Airport? =
        airports.firstOrNull { it.iataCode == iataCode }

    override fun findNearest(location: Location): Airport? {
        return if (airports.isEmpty()) {
            null
        } else {
            var nearestAirport = airports[0]
            var minDistance = location.distanceTo(airports[0].location)
            for (airport in airports.drop(1)) {
                val distance = location.distanceTo(airport.location)
                // Only a strictly smaller distance replaces the current pick, so ties keep the
                // earlier airport: with two at 500 m, the first in file order is returned.
                if (minDistance.compareTo(distance) > 0) {
                    nearestAirport = airport
                    minDistance = distance
                }
            }
            nearestAirport
        }
    }
}
