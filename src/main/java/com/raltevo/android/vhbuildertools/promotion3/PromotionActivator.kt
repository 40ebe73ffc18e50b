/*
 * Declares a suspending promotion activation that takes a request and an optional campaign expiry
 * and reports the outcome as a Kotlin Result.
 */
package com.raltevo.android.vhbuildertools.promotion3

import com.raltevo.android.vhbuildertools.activation.ActivationResponse
import com.raltevo.android.vhbuildertools.model2.BaseResponse
import com.raltevo.android.vhbuildertools.model2.LoyaltyPromotionRequest

interface PromotionActivator {
    suspend fun activate(
        request: LoyaltyPromotionRequest,
        campaignExpiry: String?
    ): Result<BaseResponse<ActivationResponse>>
}
