/*
 * Lists the review-screen search fields, each with a dotted "flightSearch." key returned by
 * getTrackingValue. Unlike the other tracking enums here it implements no interface, so it cannot
 * be passed where a TrackingState or TrackingAction is expected.
 */
package com.raltevo.android.vhbuildertools.tracking

enum class FlightSearchField(private val trackingValue: String) {
    SEARCH_REVIEW_SCREEN_LETS_FLY_DEPARTURE_PORT("flightSearch.portDeparture"),
    SEARCH_REVIEW_SCREEN_LETS_FLY_ARRIVAL_PORT("flightSearch.portArrival"),
    SEARCH_REVIEW_SCREEN_LETS_FLY_TRIP_TYPE("flightSearch.tripType"),
    SEARCH_REVIEW_SCREEN_LETS_FLY_DEPARTURE_DATE("flightSearch.dateDeparture"),
    SEARCH_REVIEW_SCREEN_LETS_FLY_RETURN_DATE("flightSearch.dateReturn"),
    SEARCH_REVIEW_SCREEN_LETS_FLY_ADULT("flightSearch.paxAdult"),
    SEARCH_REVIEW_SCREEN_LETS_FLY_CHILD("flightSearch.paxChild"),
    SEARCH_REVIEW_SCREEN_LETS_FLY_INFANT("flightSearch.paxInfant"),
    SEARCH_REVIEW_SCREEN_LETS_FLY_PROMO_CODE("flightSearch.promoCode");

    fun getTrackingValue(): String {
        return trackingValue
    }
}
