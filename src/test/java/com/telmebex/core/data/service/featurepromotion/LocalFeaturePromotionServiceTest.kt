/*
 * Reads the promotions resource through LocalFeaturePromotionService and checks which promotion it
 * picks for several app versions. It also checks that the seen mark carries over into a new
 * instance and that clearHasSeen removes it again.
 */
package com.telmebex.core.data.service.featurepromotion

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion
import com.telmebex.vaapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "What's new": the promotions bundled in res/raw/feature_promotions, chosen for the app's version and marked as seen. */
@RunWith(RobolectricTestRunner::class)
class LocalFeaturePromotionServiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val service = LocalFeaturePromotionService(context, R.raw.feature_promotions)

    /**
     * The fetch hands its result to a callback; reading it straight after needs that callback to
     * have run before the fetch returns, or the !! throws.
     */
    private fun mostRecentFor(version: String): Result<FeaturePromotion> {
        var result: Result<FeaturePromotion>? = null
        service.fetchMostRecentPromotionsForVersion(version) { result = it }
        return result!!
    }

    @Test
    fun theNewestPromotionUpToTheAppVersionIsShownOnce() {
        // 10.9 is older than 10.10 (as versions, not as text)
        assertEquals("10.2.0", mostRecentFor("10.9.3").getOrThrow().version)
        assertEquals("10.10.0", mostRecentFor("10.10.0").getOrThrow().version)
        // A version older than every bundled promotion gets LocalPayloadNotPresent rather than a
        // promotion.
        assertTrue(mostRecentFor("2.1").exceptionOrNull() is FeaturePromotionServiceError.LocalPayloadNotPresent)

        assertFalse(service.hasSeenPromotionsForVersion("10.2.0"))
        service.setHasSeen("10.2.0")
        // A fresh instance over the same resource sees the mark, so it is stored outside the
        // service object.
        assertTrue(LocalFeaturePromotionService(context, R.raw.feature_promotions).hasSeenPromotionsForVersion("10.2.0"))
        service.clearHasSeen(listOf("10.2.0"))
        assertFalse(service.hasSeenPromotionsForVersion("10.2.0"))
    }
}
