/*
 * Maps each screen constant to a fixed string that getTrackingValue returns to TrackingState
 * callers. The search flow has plain landing, ports, calendar and review screens, four Nav
 * variants and three Mlp variants.
 */
package com.raltevo.android.vhbuildertools.tracking


enum class AnalyticsScreen(private val trackingValue: String) : TrackingState {
    LANDING_SCREEN("searchLanding"),
    SEARCH_PORTS_SCREEN("searchPorts"),
    SEARCH_CALENDAR_SCREEN("searchCalendar"),
    SEARCH_REVIEW_SCREEN("searchReview"),
    LANDING_NAV_SCREEN("searchNavLanding"),
    SEARCH_NAV_PORTS_SCREEN("searchNavPorts"),
    SEARCH_NAV_CALENDAR_SCREEN("searchNavCalendar"),
    SEARCH_NAV_REVIEW_SCREEN("searchNavNavReview"),
    SEARCH_MLP_PORTS_SCREEN("searchMlpPorts"),
    SEARCH_MLP_CALENDAR_SCREEN("searchMlpCalendar"),
    SEARCH_MLP_REVIEW_SCREEN("searchMlpReview"),
    HOME_SCREEN("home");

    override fun getTrackingValue(): String = trackingValue
}
