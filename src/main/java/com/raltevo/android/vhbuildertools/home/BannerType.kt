/*
 * Lists the kinds of home screen component, each carrying a private string key fixed per entry;
 * ComponentSet builds its ordered lists from these values.
 */
package com.raltevo.android.vhbuildertools.home

enum class BannerType(
    private val key: String
) {
    LOGIN("login"),
    OS_SUNSET_BANNER("os_sunset_banner"),
    COUNTDOWN_BANNER("countdown_banner"),
    OUTAGE("outage"),
    MISSING_BAGGAGE("missingBaggage"),
    RECENT("recent"),
    BOOK("book"),
    BAGGAGE_TRACKING("baggageTracking"),
    JOURNEY_TRACKER("flightReadinessToolTracker"),
    UPCOMING("upcoming"),
    RECOMMENDED("recommended"),
    UNKNOWN("unknown"),
}
