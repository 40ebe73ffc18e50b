/*
 * Each event is built here and handed to the injected listener in the same call. The screen name
 * is resolved by screenOf from the search step and the entry point, and nothing is stored between
 * calls.
 */
package com.raltevo.android.vhbuildertools.flightsearch

import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.tracking.AnalyticsScreen
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction

/**
 * The flight search's analytics. The component builds it over the app's analytics listener and hands it to the
 * flight search's view model; each event names the search's screen as the way the search was opened reports it
 * (the flights tab, the navigation's screen, or the home screen's widget).
 */
class SearchAnalytics(private val analyticsManager: AnalyticsEventListener) {

    /** An action on one of the search's screens, with its context. */
    fun trackAction(
        screen: Screen,
        viewType: NfsViewType,
        action: SearchAnalyticAction,
        context: Map<String, String> = emptyMap()
    ) {
        // context defaults to empty, so callers with no extra data send an empty map rather than
        // null.
        analyticsManager.onEvent(TrackingEvent.StandardEvent(screenOf(screen, viewType), action, context))
    }

    /** One of the search's screens was shown. */
    fun trackScreenView(screen: Screen, viewType: NfsViewType) {
        analyticsManager.onEvent(TrackingEvent.ViewEvent(screenOf(screen, viewType)))
    }

    /**
     * Both levels of when are exhaustive with no else, so a new NfsViewType or Screen constant
     * stops compilation until it is mapped here.
     */
    private fun screenOf(screen: Screen, viewType: NfsViewType): AnalyticsScreen = when (viewType) {
        NfsViewType.FLIGHTS -> when (screen) {
            // DEEPLINK shares LANDING's name, so deep-link entries report as the landing screen;
            // e.g. (DEEPLINK, FLIGHTS) gives LANDING_SCREEN.
            Screen.LANDING, Screen.DEEPLINK -> AnalyticsScreen.LANDING_SCREEN
            Screen.PORTS -> AnalyticsScreen.SEARCH_PORTS_SCREEN
            Screen.CALENDAR -> AnalyticsScreen.SEARCH_CALENDAR_SCREEN
            Screen.REVIEW -> AnalyticsScreen.SEARCH_REVIEW_SCREEN
        }
        NfsViewType.NFS_SCREEN -> when (screen) {
            // Same steps as FLIGHTS, each mapped to its NAV counterpart.
            Screen.LANDING, Screen.DEEPLINK -> AnalyticsScreen.LANDING_NAV_SCREEN
            Screen.PORTS -> AnalyticsScreen.SEARCH_NAV_PORTS_SCREEN
            Screen.CALENDAR -> AnalyticsScreen.SEARCH_NAV_CALENDAR_SCREEN
            Screen.REVIEW -> AnalyticsScreen.SEARCH_NAV_REVIEW_SCREEN
        }
        NfsViewType.NFS_WIDGET -> when (screen) {
            // From the widget, the landing step reports as HOME_SCREEN, not as a landing screen;
            // the other steps use the MLP names.
            Screen.LANDING, Screen.DEEPLINK -> AnalyticsScreen.HOME_SCREEN
            Screen.PORTS -> AnalyticsScreen.SEARCH_MLP_PORTS_SCREEN
            Screen.CALENDAR -> AnalyticsScreen.SEARCH_MLP_CALENDAR_SCREEN
            Screen.REVIEW -> AnalyticsScreen.SEARCH_MLP_REVIEW_SCREEN
        }
    }
}
