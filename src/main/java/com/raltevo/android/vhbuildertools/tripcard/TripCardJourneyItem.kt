/*
 * Display strings for one journey on a trip card; the stop count, media URL and passenger surname
 * may be absent.
 */
package com.raltevo.android.vhbuildertools.tripcard

internal data class TripCardJourneyItem(
    val journeyDestinationName: String,
    val journeyDestinationIdentifier: String,
    val originName: String,
    val departureDate: String,
    val numberOfStops: String?,
    val passengerNameRecord: String,
    val tripDestinationName: String,
    val mediaUrl: String?,
    val passengerSurname: String?
)
