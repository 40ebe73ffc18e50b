/*
 * Gson model of one priced entry: the total in its own currency and in USD, a preformatted total,
 * and a sold-out flag.
 */
package com.raltevo.android.vhbuildertools.farewire

import com.google.gson.annotations.SerializedName as c

data class PriceSpecification(
    @c("totalPrice")
    val totalPrice: Double,

    @c("currencySymbol")
    val currencySymbol: String,

    @c("usdTotalPrice")
    val usdTotalPrice: Double,

    @c("currencyCode")
    val currencyCode: String,

    @c("formattedTotalPrice")
    val formattedTotalPrice: String,

    @c("soldOut")
    val soldOut: Boolean
)
