/*
 * Converts an API trigger action into a loyalty promotion request, where any null code, provider
 * or member number becomes the text "null".
 */
package com.raltevo.android.vhbuildertools.actions

import com.raltevo.android.vhbuildertools.model2.LoyaltyPromotionRequest

fun ViewModelAction.TriggerApiCall.toRequest(memberNumber: String?): LoyaltyPromotionRequest {
    return LoyaltyPromotionRequest(
        this.code.toString(),
        this.provider.toString(),
        memberNumber.toString()
    )
}
