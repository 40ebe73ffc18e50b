package com.raltevo.android.vhbuildertools.itinerary

/**
 * True when another airline than TelmeBex operates the flight.
 */
fun isPartnerItinerary(itinerary: Trip.Itinerary): Boolean =
    itinerary.operatingCarrier.let { it != null && it !is Trip.Itinerary.Carrier.TelmeBex }
