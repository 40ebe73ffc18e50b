/*
 * Checks the specials feed against a TestBackend whose data passes through salesBegan before it is
 * served. The first test reads the raw feed through SpecialsFeedApi, once inside runBlocking and
 * once by the reactive call read with blockingGet, and expects both to give equal sales. The
 * second test runs a SpecialsQuery through SpecialsQueryHandler, which maps the feed with
 * SaleItemMapper and hands the query's Result to a callback. Both tests build Retrofit from the
 * app's baseUrl string resource and rely on it reaching the backend started here.
 */
package com.raltevo.android.vhbuildertools.specials

import com.raltevo.android.vhbuildertools.airportlookup.AirportServiceImpl
import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.salemapping.SaleItemMapper
import com.raltevo.android.vhbuildertools.specialoffer.FlightSpecial
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.testing.TestBackend
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The Specials tab's feed, read from the specials API into the app's feed model. */
@RunWith(RobolectricTestRunner::class)
class SpecialsFeedTest {
    /**
     * Replaced for each test in start() and stopped in stop().
     */
    private lateinit var backend: BackendServer

    @Before
    fun start() {
        // The lambda passes the backend's data through salesBegan with 14; the first test then
        // expects every sale to be on sale and every period to be current.
        backend = TestBackend.start { _, data -> TestBackend.salesBegan(data, 14) }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFeedGivesTheSalesOnOfferWithTheirTravelPeriods() = runBlocking {
        val api = Retrofit.Builder().baseUrl(RuntimeEnvironment.getApplication().getString(R.string.baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(SpecialsFeedApi::class.java)
        val sales = api.fetchSpecialsFeed().sales
        // Ids are listed in feed order, and sales[0] below depends on that order.
        assertEquals(listOf(101, 102, 103), sales.map { it.id })
        val sydney = sales[0]
        assertEquals("SYD" to "MEL", sydney.originCode to sydney.destinationCode)
        assertEquals(CabinClass.Economy, sydney.cabin)
        // travelPeriods is nullable, so a missing list compares as null and fails the assertion
        // instead of throwing.
        assertEquals(listOf(89, 109), sydney.travelPeriods?.map { it.fromPrice })
        assertEquals("Choice", sydney.travelPeriods?.first()?.fareBrand?.name)
        // On an empty sales list all would pass, which is why the ids are checked first; orEmpty
        // treats a sale with no periods as having nothing to check.
        assertTrue(sales.all { it.isOnSale() && it.travelPeriods.orEmpty().all { period -> period.isCurrent() } })
        // the reactive form of the same request
        assertEquals(sales, api.getSpecialsFeed().blockingGet().sales)
    }

    @Test
    fun theFeedIsMappedIntoSpecialsWithTheirAirportsForTheQueries() {
        val context = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder().baseUrl(context.getString(R.string.baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(SpecialsFeedApi::class.java)
        // The logger drops everything, so this test checks nothing the handler logs.
        val handler = SpecialsQueryHandler(
            api, SaleItemMapper(AirportServiceImpl(context)),
            object : RemoteLogger { override fun log(data: LogData) = Unit }
        )
        // The handler answers through a callback, so a future carries its Result back to the test
        // thread.
        val answer = CompletableFuture<Result<List<String>>>()
        val toMelbourne = object : SpecialsQuery<List<String>> {
            // Keeps the specials bound for MEL and renders each one as origin name, starting
            // price, direction and number of travel periods, joined by colons.
            override fun process(specials: List<FlightSpecial>) =
                specials.filter { it.flight.destination.iataCode == "MEL" }
                    .map { "${it.flight.origin.name}:${it.fare.startingPrice}:${it.flight.direction}:${it.travelPeriods.size}" }
        }
        handler.execute(toMelbourne) { answer.complete(it) }
        // get waits at most ten seconds and then throws TimeoutException; getOrThrow rethrows a
        // failed Result. For example, "Sydney:89:ONE_WAY:2" is a one-way special from 89 with two
        // periods, which matches the first sale's periods priced 89 and 109.
        assertEquals(listOf("Sydney:89:ONE_WAY:2", "Sydney:79:ONE_WAY:1"), answer.get(10, TimeUnit.SECONDS).getOrThrow())
    }
}
