package com.raltevo.android.vhbuildertools.fare

/**
 * Holds the formatted header texts for one sale, as built by buildFareOverview.
 */
data class FareOverview(
    val originText: String,
    val destinationText: String,
    val viaText: String,
    val cabinTypeText: String,
    val offerEndDateText: String,
    val lowestPrice: String,
    val saleType: String
)
