/*
 * Immutable value holder of nullable strings plus an integer fare price, all defaulting to null so
 * callers can pass any subset by name.
 */
package com.raltevo.android.vhbuildertools.specials2

data class SpecialsContentCardDisplayModel(
    val image: String? = null,
    val title: String? = null,
    val destinationCode: String? = null,
    val cabin: String? = null,
    val fareBrand: String? = null,
    val travelDirection: String? = null,
    val farePrice: Int? = null,
    val travelEndDate: String? = null,
    val startDate: String? = null,
    val connectingFlight: String? = null,
    val primaryActionText: String? = null,
    val subtitle: String? = null
)
