/*
 * Runs the app's bag-tracking service and mishandled-baggage repository over Retrofit APIs aimed
 * at a BackendServer. The server starts on a free port before each test and stops after.
 * fetchBagEvents returns a Kotlin Result, so a server error comes back as a failed Result holding
 * Retrofit's HttpException instead of being thrown. The repository reports through a callback,
 * which the test bridges to a CompletableFuture so it can wait with a timeout. The second test
 * also checks that saving a booking's card removes it from the filtered list.
 */
package com.raltevo.android.vhbuildertools.bagtracking5

import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.baggage.BaggageEventsApi
import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi
import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil
import com.raltevo.android.vhbuildertools.bagtracking2.PushNudgePolicy
import com.raltevo.android.vhbuildertools.booking.MishandledBaggageRequest
import com.raltevo.android.vhbuildertools.booking.NativeBagTrackingRequest
import com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepositoryImpl
import com.raltevo.android.vhbuildertools.mishandledbaggage2.IndividualMishandledBaggage
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage
import com.telmebex.stubs.backend.BackendServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Track the bags of a booking and report mishandled ones: the app's bag-tracking service and
 * mishandled-baggage repository on their Retrofit APIs against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BagTrackingJobTest {
    private lateinit var server: BackendServer
    private lateinit var retrofit: Retrofit

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        // Gson converts the JSON bodies into the API's response types, and the base URL is the
        // server's address on its chosen port.
        retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theBagEventsOfABookingArriveForEachPassengerAndAnUnknownBookingFails() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // PushNudgePolicy reads the app's bag-tracking storage through the test context; this test
        // only uses the fetch path.
        val service = NativeBagTrackingServiceImpl(
            retrofit.create(BaggageEventsApi::class.java),
            PushNudgePolicy(NativeBagTrackingStorageUtil(context))
        )

        // getOrThrow rethrows a failed fetch so its cause appears in the test output, and !!
        // requires a non-null history.
        val history = service.fetchBagEvents(NativeBagTrackingRequest("ABC123", listOf("Citizen"), "2026-11-20T09:15:00")).getOrThrow()!!
        val bags = history.getPassengers()!!.single().getBaggages()!!
        // The bags are compared by tag as an ordered list.
        assertEquals(listOf("0795123456", "0795123457"), bags.map { it.getBagTag() })
        // The second bag's events go from CREATED to MISHANDLED, matching the bag the mishandled
        // report below names.
        assertEquals(listOf("CREATED", "MISHANDLED"), bags[1].getEvents()!!.map { it.getEventType() })

        // An unknown booking gives a failed Result whose exception carries HTTP status 404.
        val missing = service.fetchBagEvents(NativeBagTrackingRequest("ZZZ999", listOf("Citizen"), "")).exceptionOrNull()
        assertEquals(404, (missing as HttpException).code())
    }

    @Test
    fun aMishandledBagIsReportedUntilItsCardIsDismissed() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val repository = MishandledBaggageRepositoryImpl(
            api = retrofit.create(MishandledBaggageApi::class.java),
            storageUtils = MishandledBaggageStorage(context)
        )
        // The callback may run on another thread, so the future carries its Result back to the
        // test thread.
        val result = CompletableFuture<Result<List<IndividualMishandledBaggage>>>()

        repository.fetchMishandledBaggage(listOf(MishandledBaggageRequest("ABC123", listOf("Citizen")))) { result.complete(it) }

        // The wait is limited to ten seconds, getOrThrow rethrows a failure, and single() requires
        // exactly one card.
        val found = result.get(10, TimeUnit.SECONDS).getOrThrow().single()
        assertEquals("ABC123", found.pnr)
        // The card holds only the mishandled bag, identified by both its numeric id and its tag.
        assertEquals(listOf(1002 to "0795123457"), found.mishandledBaggage.map { it.bagID to it.bagTag })
        // Saving the card records its booking reference in MishandledBaggageStorage, which
        // getPnrList reads back.
        repository.saveBaggage(found)
        assertEquals(listOf("ABC123"), repository.getPnrList())
        // filterBaggage drops cards whose booking has been saved, so the same card now gives an
        // empty list.
        assertEquals(emptyList<IndividualMishandledBaggage>(), repository.filterBaggage(listOf(found)))
    }
}
