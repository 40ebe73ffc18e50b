/*
 * Price number formatting options, defaulting to a dot decimal separator, a comma thousands
 * separator and zero decimal places.
 */
package com.raltevo.android.vhbuildertools.farewire

import com.google.gson.annotations.SerializedName as c

data class Price(
    @c("decimalSeparator")
    val decimalSeparator: String = ".",

    @c("thousandSeparator")
    val thousandSeparator: String = ",",

    @c("decimalPlaces")
    val decimalPlaces: Int = 0
)
