/*
 * Gson-serialized record pairing a promo code with its expiry time and account list.
 */
package com.raltevo.android.vhbuildertools.activation

import com.google.gson.annotations.SerializedName as c

data class ActivationOffer(
    @c("promoCode") val promoCode: String,
    @c("offerExpiryDate") val offerExpiryDate: Long,
    @c("accounts") val accounts: List<String>
)
