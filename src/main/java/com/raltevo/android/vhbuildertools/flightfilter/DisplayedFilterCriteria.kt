/*
 * Plain display values for the filter summary, built by FilterCriteria.toDisplayedFilterCriteria.
 */
package com.raltevo.android.vhbuildertools.flightfilter

data class DisplayedFilterCriteria(
    val origin: String,
    val destination: String,
    val locationTextColor: Int,
    val dateText: String,
    val filterText: String
)
