/*
 * Per-airport flags read by Gson from JSON; showPriceJourneyType is the only field that may be
 * null.
 */
package com.raltevo.android.vhbuildertools.airport

import com.google.gson.annotations.SerializedName as c

data class MetaData(
    @c("acceptPointPlusPay") val acceptPointPlusPay: Boolean,
    @c("ngbe") val ngbe: Boolean,
    @c("showPrice") val showPrice: Boolean,
    @c("showPriceJourneyType") val showPriceJourneyType: String?,
    @c("vipr") val vipr: Boolean
)
