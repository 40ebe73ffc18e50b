package com.raltevo.android.vhbuildertools.activation

import com.raltevo.android.vhbuildertools.t7.c

/**
 * No field has a default, so every offer must supply all three values.
 */
data class ActivationOffer(
    @c("promoCode") val promoCode: String,
    @c("offerExpiryDate") val offerExpiryDate: Long,
    @c("accounts") val accounts: List<String>
)
