package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardUIEvent
import com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardViewModel

internal class RecentFlightCardClickRef(private val vm: RecentFlightCardViewModel) : (RecentFlightCardUIEvent) -> Unit {
    /**
     * Forwards each recent flight card event unchanged to its view model.
     */
    override fun invoke(p: RecentFlightCardUIEvent) = vm.onRecentFlightCardClickEvent(p)
}
