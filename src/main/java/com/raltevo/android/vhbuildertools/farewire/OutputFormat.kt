/*
 * Gson model of date, language and price formatting options; every field has a default.
 */
package com.raltevo.android.vhbuildertools.farewire

import com.google.gson.annotations.SerializedName as c

data class OutputFormat(
    @c("datePattern")
    val datePattern: String = "MM/dd/yy",

    @c("languageCode")
    val languageCode: String = "en",

    @c("price")
    val price: Price = Price()
)
