/*
 * Checks PushNudgePolicy's date windows over the app's NativeBagTrackingStorageUtil, plus two
 * mappers that fill in defaults when server responses have missing parts. The nudge tests compare
 * stored and given instants against now, using offsets chosen well inside or outside each window.
 */
package com.raltevo.android.vhbuildertools.bagtracking5

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi
import com.raltevo.android.vhbuildertools.baggage2.BaggageMapper
import com.raltevo.android.vhbuildertools.baggage5.BaggageEventHistoryResponse
import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil
import com.raltevo.android.vhbuildertools.bagtracking2.PushNudgePolicy
import com.raltevo.android.vhbuildertools.booking.MishandledBaggageRequest
import com.raltevo.android.vhbuildertools.mapper.ResponseMapper
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under bag tracking: the push nudge's day windows, the event history mapping and the mishandled-bag mapping. */
@RunWith(RobolectricTestRunner::class)
class BagTrackingRulesTest {

    @Test
    fun theNudgeComesBackThirtyDaysAfterItWasDismissed() {
        val storage = NativeBagTrackingStorageUtil(ApplicationProvider.getApplicationContext())
        val policy = PushNudgePolicy(storage)
        // With no dismissal stored, the nudge counts as expired.
        assertTrue(policy.isNudgeExpired())

        // dismissNow stores the current time, which is inside the thirty-day window.
        policy.dismissNow()
        assertFalse(policy.isNudgeExpired())

        // A dismissal 31 days old is past thirty days, so the nudge is expired again.
        storage.markDismissed(Instant.now().minus(31, ChronoUnit.DAYS))
        assertTrue(policy.isNudgeExpired())
        // The expired date has been cleared from storage, so getDismissedDate returns null.
        assertEquals(null, storage.getDismissedDate())
    }

    @Test
    fun onlyAPastDateWithinTheLastWeekIsRecent() {
        val policy = PushNudgePolicy(NativeBagTrackingStorageUtil(ApplicationProvider.getApplicationContext()))
        // 3 days ago is inside the week, 10 days ago is outside it, and an hour ahead is in the
        // future, so only the first counts.
        assertTrue(policy.isRecentlyDismissed(Instant.now().minus(3, ChronoUnit.DAYS)))
        assertFalse(policy.isRecentlyDismissed(Instant.now().minus(10, ChronoUnit.DAYS)))
        assertFalse(policy.isRecentlyDismissed(Instant.now().plus(1, ChronoUnit.HOURS)))
    }

    @Test
    fun aResponseWithoutHistoryBecomesAnEmptyHistory() {
        // Gson leaves every field null for an empty object, yet mapOrEmpty still returns a history
        // with an empty passenger list.
        val response = Gson().fromJson("{}", BaggageEventHistoryResponse::class.java)
        assertEquals(0, ResponseMapper.mapOrEmpty(response).getPassengers()!!.size)
    }

    @Test
    fun mishandledBagsGetPlaceholdersAndOnlySupportedBookingsAreAsked() {
        // The input is a response with a null booking reference and one bag with all default
        // fields.
        val mapped = BaggageMapper.mapMishandledBaggage(
            listOf(MishandledBaggageApi.MishandledBaggageResponse(null, listOf(MishandledBaggageApi.MishandledBaggage())))
        ).single()
        // Missing fields become placeholders: an empty booking reference and bag id -1.
        assertEquals("", mapped.pnr)
        assertEquals(-1, mapped.mishandledBaggage.single().bagID)
        // Instant.parse throws unless the mapped date is an ISO-8601 instant, so even a bag with
        // no date gets a parseable one.
        Instant.parse(mapped.mishandledBaggage.single().bagMishandledEventDateTime)

        val asked = listOf(MishandledBaggageRequest("ABC123", listOf("Citizen")), MishandledBaggageRequest("XYZ789", listOf("Taylor")))
        // filterPaxByPnr keeps only requests whose booking is in the supported list, and an empty
        // list keeps none.
        assertEquals(listOf("XYZ789"), BaggageMapper.filterPaxByPnr(asked, listOf("XYZ789")).map { it.pnr })
        assertEquals(emptyList<MishandledBaggageRequest>(), BaggageMapper.filterPaxByPnr(asked, emptyList()))
    }
}
