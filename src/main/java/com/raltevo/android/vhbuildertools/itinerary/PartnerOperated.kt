package com.raltevo.android.vhbuildertools.itinerary

/**
 * True when the flight is sold under the app's own carrier but flown by another one (its seats are chosen on
 * the operating carrier's pages); a flight without an operating carrier counts as the marketing carrier's own.
 */
fun isPartnerOperatedItinerary(itinerary: Trip.Itinerary): Boolean =
    itinerary.marketingCarrier is Trip.Itinerary.Carrier.TelmeBex &&
        itinerary.operatingCarrier is Trip.Itinerary.Carrier.Other
