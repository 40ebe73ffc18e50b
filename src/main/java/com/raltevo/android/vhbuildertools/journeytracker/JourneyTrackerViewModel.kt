/*
 * Holds a router set from outside and forwards the card's events to it. Every call goes through
 * router?., so events that arrive before setJourneyRouter are dropped without error.
 */
package com.raltevo.android.vhbuildertools.journeytracker

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightEvent
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardListener

/**
 * Turns the taps on Home's recent-flight card into its router's calls: trip details, bag tracking,
 * rating the flight (the survey of the trip) and the boarding passes. Taps without click data, or
 * before a router is set, do nothing.
 */
class JourneyTrackerViewModel : ViewModel() {

    private var router: RecentFlightCardListener? = null

    /**
     * Replaces any earlier router; nothing here sets it back to null.
     */
    fun setJourneyRouter(router: RecentFlightCardListener) {
        this.router = router
    }

    fun onRecentFlightEvent(event: RecentFlightEvent) {
        when (event) {
            is RecentFlightEvent.OnFlightMenuListItemClicked -> {
                // An item click with no data returns before the item type is checked.
                val data = event.data ?: return
                when (event.itemType) {
                    FlightMenuListItemDisplayModel.ItemType.TRIP_DETAILS -> router?.onTripClicked(data)
                    // Bag tracking goes to onDismissClicked and rating to onShareClicked; any
                    // other item type is ignored.
                    FlightMenuListItemDisplayModel.ItemType.BAGGAGE_TRACKING -> router?.onDismissClicked(data)
                    FlightMenuListItemDisplayModel.ItemType.RATE_MY_FLIGHT -> router?.onShareClicked(data)
                    else -> Unit
                }
            }

            is RecentFlightEvent.OnBoardingPassButtonClicked -> event.data?.let { router?.onDetailsClicked(it) }
        }
    }
}
