package com.raltevo.android.vhbuildertools.airport

import android.location.Location
import com.raltevo.android.vhbuildertools.airportlookup.AirportServiceImpl
import com.raltevo.android.vhbuildertools.farewire.DateRange
import com.raltevo.android.vhbuildertools.farewire.FareWireApi
import com.raltevo.android.vhbuildertools.farewire.FareWireRequest
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The flight search's data: airports from the airport API and the bundled list, calendar fares from the fare API. */
@RunWith(RobolectricTestRunner::class)
class FlightSearchDataTest {
    private lateinit var backend: BackendServer
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        backend = BackendServer.startForApp()
        val context = RuntimeEnvironment.getApplication()
        retrofit = Retrofit.Builder().baseUrl(context.getString(R.string.baseUrl))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun originsAndDestinationsComeFromTheAirportApiByRegion() = runBlocking {
        val api = retrofit.create(AirportService::class.java)
        val origins = api.getOrigins().regions
        assertEquals(listOf("AU", "INT"), origins.map { it.regionCode })
        val originCodes = origins.flatMap { region -> region.airports.map { it.code } }
        // a port without routes is no origin
        assertTrue(originCodes.containsAll(listOf("SYD", "MEL", "DPS")) && "ADL" !in originCodes)

        val fromOol = api.getDestinations("OOL").regions
        assertEquals(listOf("SYD", "MEL"), fromOol.flatMap { region -> region.airports.map { it.code } })
        assertEquals("-33.9461", fromOol[0].airports[0].geoLocation.latitude)

        val unknown = runCatching { api.getDestinations("XXX") }.exceptionOrNull()
        assertEquals(404, (unknown as HttpException).code())
    }

    @Test
    fun bundledAirportsAreFoundByExactCodeAndByNearestLocation() {
        val airports = AirportServiceImpl(RuntimeEnvironment.getApplication())
        assertEquals("Melbourne", airports.findByIataCode("MEL")?.name)
        assertNull(airports.findByIataCode("mel"))
        // Coolangatta lies nearer the Gold Coast airport than Brisbane's
        val coolangatta = Location("test").apply { latitude = -28.17; longitude = 153.54 }
        assertEquals("OOL", airports.findNearest(coolangatta)?.iataCode)
        val kuta = Location("test").apply { latitude = -8.72; longitude = 115.17 }
        assertEquals("Bali (Denpasar)", airports.findNearest(kuta)?.name)
    }

    @Test
    fun calendarFaresGiveEachDayItsLowestFare() = runBlocking {
        val api = retrofit.create(FareWireApi::class.java)
        val days = api.fetchFares(FareWireRequest("SYD", "MEL", DateRange("2026-12-31", "2027-02-28"))).histograms!!
        assertEquals(60, days.size)
        assertEquals("2026-12-31", days.first().date)
        assertTrue(days.first().fares.isEmpty())
        assertEquals("89", days[1].fares.single().priceSpecification?.formattedTotalPrice)
        // on 28 February a second sale starts at a lower price
        assertEquals("79", days.last().fares.single().priceSpecification?.formattedTotalPrice)
    }
}
