/*
 * Adapts a JourneyTrackerViewModel into a callback that forwards each RecentFlightEvent to its
 * onRecentFlightEvent handler.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.recentflight.RecentFlightEvent
import com.raltevo.android.vhbuildertools.journeytracker.JourneyTrackerViewModel

internal class RecentFlightCardClickRef(private val vm: JourneyTrackerViewModel) : (RecentFlightEvent) -> Unit {
    override fun invoke(p: RecentFlightEvent) = vm.onRecentFlightEvent(p)
}
