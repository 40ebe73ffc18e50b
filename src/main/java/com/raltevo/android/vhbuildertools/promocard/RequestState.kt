/*
 * Remembers the last promotion activation so that it can be resent. Idle means nothing has been
 * requested yet, and RetryPromotionApi keeps the request, its campaign fields and the expiry date.
 */
package com.raltevo.android.vhbuildertools.promocard

import com.raltevo.android.vhbuildertools.model2.LoyaltyPromotionRequest

sealed class RequestState {
    object Idle : RequestState()
    data class RetryPromotionApi(
        val request: LoyaltyPromotionRequest,
        val internalCampaignId: String?,
        val campaignDestination: String?,
        val vamaInternalDestination: String?,
        val offerExpiryDate:String?

    ) : RequestState()
}
