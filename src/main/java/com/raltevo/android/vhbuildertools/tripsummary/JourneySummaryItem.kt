package com.raltevo.android.vhbuildertools.tripsummary

/**
 * One journey of a trip's summary: where it leaves from and arrives, the date of its first
 * flight, its stops ("1 stop", none when direct) and the trip's booking reference, place and image.
 */
data class JourneySummaryItem(
    val arrivalLocationName: String,
    val arrivalCode: String,
    val departureLocationName: String,
    val flightDateText: String,
    val transitText: String?,
    val pnr: String,
    val locationName: String,
    val imageUrl: String,
    val departureCode: String,
)
