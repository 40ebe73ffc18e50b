/*
 * Checks the store that remembers activated offers, using a real ActivatedOffersCache through
 * PromotionRepositoryImpl. Activating an existing code adds members without changing its expiry,
 * and expiries become end-of-day times. An unreadable expiry falls back to about thirty days, and
 * pruning reports whether anything was removed.
 */
package com.raltevo.android.vhbuildertools.promotion

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

/** The store behind "activate an offer": what the Home recommendations remember per member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivatedOffersCacheTest {

    private val cache = ActivatedOffersCache(RuntimeEnvironment.getApplication())
    /**
     * Dispatchers.Unconfined runs the repository's work on the calling thread, so each call has
     * taken effect before the next line.
     */
    private val repository = PromotionRepositoryImpl(cache, Dispatchers.Unconfined)

    @Test
    fun activatingAgainAddsTheMemberOnceAndKeepsTheFirstExpiry() {
        repository.activatePromo("SALE", "2099-01-31", "member-a")
        // Same code, new member: member-b joins the offer, and the later expiry is ignored.
        repository.activatePromo("SALE", "2099-12-31", "member-b")
        // A repeated member is not added twice, and a null expiry leaves the stored one as it is.
        repository.activatePromo("SALE", null, "member-b")

        val offer = repository.getOffersForAccount("member-b").single()
        assertEquals(listOf("member-a", "member-b"), offer.accountIds)
        // The expiry is the last millisecond of the given day in the system zone: the start of the
        // next day minus 1 ms.
        val endOfDay = LocalDate.of(2099, 1, 31).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1
        assertEquals(endOfDay, offer.expiryMillis)
        assertTrue(repository.getOffersForAccount("member-c").isEmpty())
    }

    @Test
    fun expiredOffersArePrunedAndAnOfferWithoutExpiryLastsThirtyDays() = runBlocking {
        repository.activatePromo("OLD", "2000-01-01", "member-a")
        // An expiry that doesn't parse as a date still stores the offer, with the default
        // lifetime.
        repository.activatePromo("NEW", "not a date", "member-a")

        // Returns true because OLD's expiry has passed and it is removed.
        assertTrue(repository.pruneExpiredOffers())
        val left = repository.getOffersForAccount("member-a").single()
        assertEquals("NEW", left.promoCode)
        // Dividing by 86,400,000 ms per day turns the remaining time into days. The window up to
        // 30.0 allows for time passing since the activation.
        val days = (left.expiryMillis - System.currentTimeMillis()) / 86_400_000.0
        assertTrue(days in 29.9..30.0)
        // Nothing is left to remove, so the second prune reports false.
        assertFalse(repository.pruneExpiredOffers())
    }
}
