/*
 * Checks MishandledBaggageViewModel's card rules with its collaborators replaced by stubs: an
 * empty ReporterDispatcher, a logger that ignores its data, and rules and an API that throw if
 * called. getTopThreeBaggage filters and trims the cards it is given. dismissBaggage removes one
 * card from mishandledBaggageState, which the test sets directly.
 */
package com.raltevo.android.vhbuildertools.bagtracking5

import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.analytics8.ReporterDispatcher
import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepositoryImpl
import com.raltevo.android.vhbuildertools.mishandledbaggage2.IndividualMishandledBaggage
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggage
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageViewModel
import com.raltevo.android.vhbuildertools.model.Flight
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mishandled-bag cards: bags older than a week drop out, a dismissed booking's card goes, at most three cards show. */
@RunWith(RobolectricTestRunner::class)
class MishandledBaggageRulesTest {
    /**
     * Any call to these rules throws, so the test fails if the card logic reaches them.
     */
    private val notUsedRules = object : BaggageTrackingRules {
        override fun isItineraryTrackable(itinerary: Trip.Itinerary) = error("not on this path")
        override fun isFlightTrackable(flight: Flight) = error("not on this path")
        override suspend fun isPnrTrackable(pnr: String) = error("not on this path")
    }
    /**
     * A dynamic Proxy implements the Retrofit interface with a handler that throws on every
     * method, so any network call fails the test.
     */
    private val noApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MishandledBaggageApi::class.java)) { _, _, _ -> error("no call") } as MishandledBaggageApi

    /**
     * Each daysAgo value becomes one bag whose id and tag come from its index and whose date is
     * that many days before now, as an ISO instant.
     */
    private fun card(pnr: String, vararg daysAgo: Long) = IndividualMishandledBaggage(
        pnr, ArrayList(daysAgo.mapIndexed { i, d -> MishandledBaggage(i, "tag$i", "Citizen", Instant.now().minus(d, ChronoUnit.DAYS).toString()) })
    )

    @Test
    fun oldBagsAndDismissedCardsDropOutAndAtMostThreeCardsShow() {
        val viewModel = MishandledBaggageViewModel(
            ReporterDispatcher(emptyList()),
            object : RemoteLogger { override fun log(data: LogData) = Unit },
            notUsedRules,
            MishandledBaggageRepositoryImpl(api = noApi, storageUtils = MishandledBaggageStorage(ApplicationProvider.getApplicationContext()))
        )
        // AAA111 has bags 1 and 9 days old, and BBB222 only a 12-day-old bag. CCC333, DDD444 and
        // EEE555 have one bag each, 0, 2 and 3 days old.
        val cards = listOf(card("AAA111", 1, 9), card("BBB222", 12), card("CCC333", 0), card("DDD444", 2), card("EEE555", 3))

        val shown = viewModel.getTopThreeBaggage(cards)
        // BBB222 has no bag within the week and drops out. Of the four remaining cards, the first
        // three in input order are kept, so EEE555 is cut.
        assertEquals(listOf("AAA111", "CCC333", "DDD444"), shown.map { it.pnr })
        // AAA111 keeps only its 1-day-old bag; the 9-day-old one is removed.
        assertEquals(1, shown.first().mishandledBaggage.size)

        // The state is set directly, so dismissBaggage works on a known list.
        viewModel.mishandledBaggageState.value = shown
        viewModel.dismissBaggage(shown[1])
        // The dismissed card is removed, and the other two keep their order.
        assertEquals(listOf("AAA111", "DDD444"), viewModel.mishandledBaggageState.value.map { it.pnr })
    }
}
