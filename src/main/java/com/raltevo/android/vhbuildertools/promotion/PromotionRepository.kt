/*
 * Declares the promotion operations callers use: pruning expired offers as a suspending call, and
 * reading and activating offers synchronously.
 */
package com.raltevo.android.vhbuildertools.promotion

import com.raltevo.android.vhbuildertools.offers.PromoOffer

interface PromotionRepository {
    suspend fun pruneExpiredOffers(): Boolean
    fun getOffersForAccount(hashedAccountId: String?): List<PromoOffer>
    fun activatePromo(
        promoCode: String,
        campaignExpiry: String?,
        hashedAccountId: String?,
    )
}
