/*
 * Enumerates user actions on the search landing, ports, calendar and review screens, each bound to
 * a colon-separated string that getTrackingValue returns through TrackingAction. The strings are
 * not unique. "header:back" and "ports:flyOrigin" each appear under four screens, and
 * "header:close" under three, so a value alone does not identify the constant that produced it.
 */
package com.raltevo.android.vhbuildertools.tracking


enum class SearchAnalyticAction(private val trackingValue: String) : TrackingAction {

    // Search Landing Screen
    LANDING_SCREEN_BACK("header:back"),
    /**
     * This value and selectDepartureDate carry no colon prefix, unlike most neighbours, so they
     * report a bare word.
     */
    LANDING_SCREEN_DOMESTIC_MULTI_CITY("domesticMultiCity"),
    LANDING_SCREEN_FLY_FROM("ports:flyOrigin"),
    LANDING_SCREEN_FLY_TO("ports:flyDestination"),
    /**
     * The two home-screen entries use a "book:" prefix instead of "ports:", so they stay distinct
     * from the landing-screen origin and destination values.
     */
    HOME_SCREEN_FLY_FROM("book:flyOrigin"),
    HOME_SCREEN_FLY_TO("book:flyDestination"),
    LANDING_SCREEN_SELECT_DEPARTURE_DATE("selectDepartureDate"),
    /**
     * Favourite and recent actions are grouped by their "favourite:" and "recent:" prefixes, while
     * the review screen's add-favourite action uses "header:favourite" instead.
     */
    LANDING_SCREEN_SEARCH_FAVOURITE("favourite:search"),
    LANDING_SCREEN_REMOVE_FAVOURITE("favourite:remove"),
    LANDING_SCREEN_DELETE_FAVOURITE("favourite:delete"),
    REVIEW_SCREEN_ADD_FAVOURITE("header:favourite"),
    LANDING_SCREEN_SEARCH_RECENT("recent:search"),
    LANDING_SCREEN_ADD_RECENT("recent:add"),
    LANDING_SCREEN_MAXIMUM_FAVOURITE("recent:maximum"),
    LANDING_SCREEN_DELETE_RECENT("recent:delete"),
    LANDING_SCREEN_CLEAR_ALL("recent:clear"),
    /**
     * The deeplink value names the landing screen inside the string itself.
     */
    LANDING_SCREEN_DEEPLINK("deeplink:searchLanding"),

    // Search Ports Screen
    SEARCH_PORTS_SCREEN_CLOSE("header:close"),
    SEARCH_PORTS_SCREEN_BACK("header:back"),
    SEARCH_PORTS_SCREEN_FLY_FROM("ports:flyOrigin"),
    SEARCH_PORTS_SCREEN_FLY_TO("ports:flyDestination"),
    /**
     * Nearest, suggested and results selections each put their own prefix before "selectPort", so
     * the source of a chosen port stays distinguishable.
     */
    SEARCH_PORTS_SCREEN_ASK_PERMISSION("nearest:ask"),
    SEARCH_PORTS_SCREEN_NEAREST_SELECT_PORT("nearest:selectPort"),
    SEARCH_PORTS_SCREEN_SUGGESTED_SELECT_PORT("suggested:selectPort"),
    /**
     * Opening and closing are reported as a pair of separate values sharing the "vipr:" prefix.
     */
    SEARCH_PORTS_SCREEN_VIPR_OPEN("vipr:open"),
    SEARCH_PORTS_SCREEN_VIPR_CLOSE("vipr:close"),
    SEARCH_PORTS_SCREEN_RESULT_SELECT_PORT("results:selectPort"),

    // Search Calendar Screen
    SEARCH_CALENDAR_SCREEN_CLOSE("header:close"),
    SEARCH_CALENDAR_SCREEN_BACK("header:back"),
    SEARCH_CALENDAR_SCREEN_FLY_ORIGIN("ports:flyOrigin"),
    SEARCH_CALENDAR_SCREEN_FLY_DESTINATION("ports:flyDestination"),
    SEARCH_CALENDAR_SCREEN_CLEAR("dates:clear"),
    /**
     * The points toggle reports on and off as two separate values rather than one value carrying a
     * state.
     */
    SEARCH_CALENDAR_SCREEN_USE_POINTS_ON("points:usePointsOn"),
    SEARCH_CALENDAR_SCREEN_USE_POINTS_OFF("points:usePointsOff"),
    /**
     * Disclaimer values nest a third segment, for example "points:pointsDisclaimer:open" next to
     * "...:close".
     */
    SEARCH_CALENDAR_SCREEN_USE_POINTS_DISCLAIMER_OPEN("points:pointsDisclaimer:open"),
    SEARCH_CALENDAR_SCREEN_USE_POINTS_DISCLAIMER_CLOSE("points:pointsDisclaimer:close"),
    SEARCH_CALENDAR_SCREEN_DATE("calendar:date"),
    SEARCH_CALENDAR_SCREEN_FARE_DISCLAIMER_OPEN("footer:fareDisclaimer:open"),
    SEARCH_CALENDAR_SCREEN_FARE_DISCLAIMER_CLOSE("footer:fareDisclaimer:close"),
    SEARCH_CALENDAR_SCREEN_NEXT("footer:next"),

    // Search Review Screen
    SEARCH_REVIEW_SCREEN_CLOSE("header:close"),
    SEARCH_REVIEW_SCREEN_BACK("header:back"),
    SEARCH_REVIEW_SCREEN_FLY_ORIGIN("ports:flyOrigin"),
    SEARCH_REVIEW_SCREEN_FLY_DESTINATION("ports:flyDestination"),
    SEARCH_REVIEW_SCREEN_DEPARTURE_DATE("dates:departDate"),
    SEARCH_REVIEW_SCREEN_RETURN_DATE("dates:returnDate"),
    /**
     * The child and infant info actions share the "passengers:" prefix and differ only in the
     * final word.
     */
    SEARCH_REVIEW_SCREEN_MORE_INFO_CHILD("passengers:moreInfoChild"),
    SEARCH_REVIEW_SCREEN_MORE_INFO_INFANT("passengers:moreInfoInfant"),
    SEARCH_REVIEW_SCREEN_PROMO_CODE("promo:select"),
    /**
     * The semicolon after the last constant is required by Kotlin because a member function
     * follows the entries.
     */
    SEARCH_REVIEW_SCREEN_LETS_FLY("footer:letsFly");

    override fun getTrackingValue(): String = trackingValue
}
