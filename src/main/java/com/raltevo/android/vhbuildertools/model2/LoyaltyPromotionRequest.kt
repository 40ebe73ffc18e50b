/*
 * Request body for a promotion code, its provider and a member id; only promotionCode is publicly
 * readable.
 */
package com.raltevo.android.vhbuildertools.model2

import com.google.gson.annotations.SerializedName

data class LoyaltyPromotionRequest(
    @SerializedName("promotionCode")
    val promotionCode: String,

    @SerializedName("promotionProvider")
    private val promotionProvider: String,

    @SerializedName("memberId")
    private val memberId: String
)
