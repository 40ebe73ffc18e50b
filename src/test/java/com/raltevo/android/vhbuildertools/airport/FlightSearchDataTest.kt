/*
 * Checks lookups in the airports list bundled with the app: exact matches by code, and the airport
 * nearest to a given location.
 */
package com.raltevo.android.vhbuildertools.airport

import android.location.Location
import com.raltevo.android.vhbuildertools.airportlookup.AirportServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The flight search's bundled airports list (the API's ports and fares: airportsearch.FlightSearchJobTest). */
@RunWith(RobolectricTestRunner::class)
class FlightSearchDataTest {
    @Test
    fun bundledAirportsAreFoundByExactCodeAndByNearestLocation() {
        val airports = AirportServiceImpl(RuntimeEnvironment.getApplication())
        assertEquals("Melbourne", airports.findByIataCode("MEL")?.name)
        // Codes match case-sensitively, so the lower-case form finds nothing.
        assertNull(airports.findByIataCode("mel"))
        // Coolangatta lies nearer the Gold Coast airport than Brisbane's
        val coolangatta = Location("test").apply { latitude = -28.17; longitude = 153.54 }
        assertEquals("OOL", airports.findNearest(coolangatta)?.iataCode)
        // Here the nearest match is checked by name, where the case above checks it by code.
        val kuta = Location("test").apply { latitude = -8.72; longitude = 115.17 }
        assertEquals("Bali (Denpasar)", airports.findNearest(kuta)?.name)
    }
}
