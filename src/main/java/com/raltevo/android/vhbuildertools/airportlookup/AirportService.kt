/*
 * Declares airport lookups by exact IATA code or by nearest location; both may return null.
 */
package com.raltevo.android.vhbuildertools.airportlookup

import android.location.Location
import com.raltevo.android.vhbuildertools.airport3.Airport

interface AirportService {
    fun findByIataCode(iataCode: String): Airport?
    fun findNearest(location: Location): Airport?
}
