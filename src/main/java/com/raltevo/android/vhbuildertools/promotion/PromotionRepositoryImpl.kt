/*
 * Implements PromotionRepository by passing each call to ActivatedOffersCache. Only pruning moves
 * to the injected dispatcher; reads and activations run on the caller's thread.
 */
package com.raltevo.android.vhbuildertools.promotion

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PromotionRepositoryImpl(
    private val promotionCache: ActivatedOffersCache,
    private val dispatcher: CoroutineDispatcher,
) : PromotionRepository {

    override suspend fun pruneExpiredOffers(): Boolean {
        // Returns the cache's result, true only when expired offers were removed and saved.
        return withContext(dispatcher) {
            promotionCache.removeExpiredOffers()
        }
    }
    override fun getOffersForAccount(hashedAccountId: String?) = promotionCache.getOffersForAccount(hashedAccountId)

    override fun activatePromo(
        promoCode: String,
        campaignExpiry: String?,
        hashedAccountId: String?,
    ) = promotionCache.activatePromo(promoCode, campaignExpiry, hashedAccountId)
}
