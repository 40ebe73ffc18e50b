/*
 * Handles selection of a home component by stopping the matching performance trace through the
 * home view model's interactor.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.home.BannerType

// Stops the performance trace of the selected flight card.
internal fun handleComponentSelected(
    type: BannerType,
    home: HomeViewModel
) {
    // Only the upcoming and recent flight cards stop a trace, each its own event. Listing the
    // remaining types instead of using else means a new BannerType constant must be placed here.
    when (type) {
        BannerType.UPCOMING -> {
            home.interactor.trackTrace(
                HomePerformanceTracker.TraceEvent.HOME_UPCOMING_FLIGHT_CARD,
                HomePerformanceTracker.TraceAction.Stop
            )
        }
        BannerType.RECENT -> {
            home.interactor.trackTrace(
                HomePerformanceTracker.TraceEvent.HOME_RECENT_FLIGHT_CARD,
                HomePerformanceTracker.TraceAction.Stop
            )
        }
        BannerType.LOGIN,
        BannerType.OS_SUNSET_BANNER,
        BannerType.COUNTDOWN_BANNER,
        BannerType.OUTAGE,
        BannerType.MISSING_BAGGAGE,
        BannerType.BOOK,
        BannerType.BAGGAGE_TRACKING,
        BannerType.JOURNEY_TRACKER,
        BannerType.RECOMMENDED,
        BannerType.UNKNOWN -> { /* Intentionally empty: banner type has no on-select side effect. */ }
    }
}
